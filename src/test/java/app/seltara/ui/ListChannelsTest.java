package app.seltara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListChannelsTest {
    @Test
    public void showsOnlyTheCategoryChannelsInCidOrder() {
        TestData.firestore("""
                {"channels":{
                "a":{"fr":"News 3","cid":"3","cat":"news"},
                "b":{"fr":"Sport","cid":"1","cat":"sports"},
                "c":{"fr":"News 1","cid":"1","cat":"news"},
                "d":{"fr":"News 2","cid":"2","cat":"news"}}}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListChannels.class).putExtra("key", "news");
        ListChannels activity = Robolectric.buildActivity(ListChannels.class, intent).setup().get();
        assertEquals(List.of("News 1", "News 2", "News 3"), Rows.texts(Rows.of(activity), R.id.name));
    }
}
