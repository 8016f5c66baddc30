package app.seltara.utils;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.seltara.adapters.SearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AutoFitGridLayoutManagerTest {
    @Test
    public void spanCountFollowsTheWidth() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        AutoFitGridLayoutManager grid = new AutoFitGridLayoutManager(context, 280);
        list.setLayoutManager(grid);
        list.setAdapter(new SearchAdapter(context, new ArrayList<>(), new ProgressBar(context)));
        int[][] widthToSpans = {{1080, 3}, {600, 2}, {200, 1}};
        for (int[] c : widthToSpans) {
            list.measure(makeMeasureSpec(c[0], EXACTLY), makeMeasureSpec(800, EXACTLY));
            list.layout(0, 0, c[0], 800);
            assertEquals(c[1], grid.getSpanCount());
        }
    }
}
