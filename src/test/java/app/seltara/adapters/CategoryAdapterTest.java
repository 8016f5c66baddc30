package app.seltara.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;
import app.seltara.ui.CseriesActivity;
import app.seltara.ui.ListChannels;
import app.seltara.ui.ListGrid;
import app.seltara.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
    @Test
    public void eachCategoryTypeOpensItsScreenAndNoneOnlyTellsTheUser() {
        TestData.firestore("""
                {"categories":{
                "a":{"en":"Sports","cid":"1","type":"GridView","key":"sports"},
                "b":{"en":"Series","cid":"2","type":"SerieView","key":"series"},
                "c":{"en":"News","cid":"3","type":"ListView","key":"news"},
                "d":{"en":"Soon","cid":"4","type":"None","key":"soon"}}}""");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = Rows.of(activity);
        Class<?>[] screens = {ListGrid.class, CseriesActivity.class, ListChannels.class};
        String[][] extras = {{"sports", "Sports"}, {"series", "Series"}, {"news", "News"}};
        for (int i = 0; i < 3; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(extras[i][0], next.getStringExtra("key"));
            assertEquals(extras[i][1], next.getStringExtra("title"));
        }
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView snack = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.None), snack.getText().toString());
    }
}
