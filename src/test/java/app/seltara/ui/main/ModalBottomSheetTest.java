package app.seltara.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;
import app.seltara.fragment.MatchesFragment;
import app.seltara.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ModalBottomSheetTest {
    @Test
    public void matchCardListsChannelLinksAndPlaysTappedOne() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        TestData.firestore("{\"event/all/" + day + "\":{\"m1\":{\"team1_en\":\"Home\",\"time\":\"18:30\",\"channelsID\":\"sport1\"}},"
                + "\"sport1\":{\"l1\":{\"name\":\"Server 1\",\"url\":\"http://tv/1.m3u8\",\"userAgent\":\"UA1\"},"
                + "\"l2\":{\"name\":\"Server 2\",\"url\":\"http://tv/2.m3u8\",\"userAgent\":\"UA2\"}}}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MatchesFragment()).commitNow();
        Rows.row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.CardMatches).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ModalBottomSheet sheet = (ModalBottomSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(ModalBottomSheet.class::isInstance).findFirst().get();
        RecyclerView links = (RecyclerView) sheet.requireView();
        assertEquals(List.of("Server 1", "Server 2"), Rows.texts(Rows.laidOut(links), R.id.name));
        Rows.row(links, 1).findViewById(R.id.card).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.google.android.exoplayer.demo.action.VIEW", intent.getAction());
        assertEquals("http://tv/2.m3u8", intent.getStringExtra("link"));
        assertEquals("UA2", intent.getStringExtra("userAgent"));
    }
}
