package app.seltara.models.sort;

import app.seltara.models.SearchModel;

import java.util.Comparator;

public final class ArNameComparator
  implements Comparator<SearchModel>
{
  public static final ArNameComparator INSTANCE = new ArNameComparator();
  
  @Override
  public final int compare(SearchModel first, SearchModel second)
  {
    // Natural compareTo order of getAr(); a null getAr() on first throws.
    return first.getAr().compareTo(second.getAr());
  }
}
