package app.seltara.models.sort;

import app.seltara.models.SearchModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FrNameComparator
  implements Comparator<SearchModel>
{
  public static final FrNameComparator INSTANCE = new FrNameComparator();
  
  @Override
  public final int compare(SearchModel first, SearchModel second)
  {
    // Natural compareTo order of getFr(); a missing name sorts first.
    return ComparisonsKt.compareValues(first.getFr(), second.getFr());
  }
}
