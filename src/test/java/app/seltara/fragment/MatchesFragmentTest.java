package app.seltara.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;
import app.seltara.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {
    @Test
    public void todaysMatchesShowTheirUtcTimeInTheDeviceZoneInTimeOrder() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            TestData.firestore("{\"event/all/" + today + "\":{"
                    + "\"a\":{\"team1_en\":\"Late\",\"time\":\"21:00\"},"
                    + "\"b\":{\"team1_en\":\"Early\",\"time\":\"18:30\"}}}");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_matches, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // the replaced categories list may still be leaving the screen: take the shown fragment's list
            RecyclerView list = Rows.laidOut(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    .requireView().findViewById(R.id.recyclerView));
            assertEquals(List.of("20:30", "23:00"), Rows.texts(list, R.id.time));
            assertEquals(List.of("Early", "Late"), Rows.texts(list, R.id.team1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
