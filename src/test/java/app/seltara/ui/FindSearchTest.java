package app.seltara.ui;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {
    @Test
    public void typingFindsChannelsByFrenchOrArabicNameOnce() {
        TestData.firestore("""
                {"channels":{
                "a":{"fr":"Sport Un","ar":"رياضة Sport","cid":"1"},
                "b":{"fr":"Info","ar":"الأخبار","cid":"2"},
                "c":{"fr":"Canal Sport","ar":"قناة","cid":"3"}}}""");
        FindSearch activity = Robolectric.buildActivity(FindSearch.class).setup().get();
        Rows.of(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("sport", false);
        assertEquals(List.of("Canal Sport", "Sport Un"), Rows.texts(Rows.of(activity), R.id.name));
        search.setQuery("الأخبار", false);
        assertEquals(List.of("Info"), Rows.texts(Rows.of(activity), R.id.name));
    }
}
