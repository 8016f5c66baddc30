package app.seltara.models.sort;

import app.seltara.models.SearchModel;

import java.util.Comparator;

public final class FrNameComparator
  implements Comparator<SearchModel>
{
  public static final FrNameComparator INSTANCE = new FrNameComparator();
  
  @Override
  public final int compare(SearchModel first, SearchModel second)
  {
    // Natural compareTo order of getFr(); a null getFr() on first throws.
    return first.getFr().compareTo(second.getFr());
  }
}
