package app.seltara.models.sort;

import app.seltara.models.SearchModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ArNameComparator
  implements Comparator<SearchModel>
{
  public static final ArNameComparator INSTANCE = new ArNameComparator();
  
  @Override
  public final int compare(SearchModel first, SearchModel second)
  {
    // Natural compareTo order of getAr(); a missing name sorts first.
    return ComparisonsKt.compareValues(first.getAr(), second.getAr());
  }
}
