package app.seltara.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CseriesActivityTest {
    @Test
    public void aSeriesOfTheCategoryOpensItsEpisodes() {
        TestData.firestore("""
                {"Cserie":{
                "x":{"en":"Elsewhere","cat":"movies","cid":"1","key":"other"},
                "s":{"en":"First series","cat":"series","cid":"2","key":"first"}},
                "Serie":{
                "o":{"fr":"Other episode","cat":"other","cid":"1"},
                "e":{"fr":"Episode 1","cat":"first","cid":"1"}}}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CseriesActivity.class).putExtra("key", "series");
        CseriesActivity series = Robolectric.buildActivity(CseriesActivity.class, intent).setup().get();
        RecyclerView list = Rows.of(series);
        assertEquals(List.of("First series"), Rows.texts(list, R.id.name));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent next = shadowOf(series).getNextStartedActivity();
        assertEquals(SerieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("key"));
        SerieActivity episodes = Robolectric.buildActivity(SerieActivity.class, next).setup().get();
        assertEquals(List.of("Episode 1"), Rows.texts(Rows.of(episodes), R.id.name));
    }

    @Test
    public void leavingASeriesScreenStopsItsFragments() {
        TestData.firestore("{}");
        for (Class<? extends AppCompatActivity> screen : List.of(CseriesActivity.class, SerieActivity.class)) {
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity(screen, new Intent().putExtra("key", "series")).setup();
            Fragment fragment = new Fragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
            controller.pause().stop();
            assertEquals(screen.getName(), Lifecycle.State.CREATED, fragment.getLifecycle().getCurrentState());
            controller.destroy();
        }
    }
}
