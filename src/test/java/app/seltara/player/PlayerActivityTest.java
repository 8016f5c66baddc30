package app.seltara.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.seltara.R;
import app.seltara.Rows;
import app.seltara.TestData;
import app.seltara.ui.ListGrid;

import com.sun.net.httpserver.HttpServer;

import e.d.b.b.l1.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,AUDIO=\"aud\"\nlow.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,AUDIO=\"aud\"\nhigh.m3u8\n";
    private HttpServer server;
    private volatile String agent;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            agent = exchange.getRequestHeaders().getFirst("User-Agent");
            byte[] body = PLAYLIST.getBytes(StandardCharsets.UTF_8);
            boolean found = exchange.getRequestURI().getPath().equals("/live.m3u8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.m3u8";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static Intent tapChannel(String link, String userAgent) {
        TestData.firestore("{\"channels\":{\"c\":{\"fr\":\"Ch\",\"cid\":\"1\",\"cat\":\"sports\",\"channelsID\":\"\","
                + "\"url\":\"" + link + "\",\"userAgent\":\"" + userAgent + "\"}}}");
        ListGrid grid = Robolectric.buildActivity(ListGrid.class, new Intent().putExtra("key", "sports")).setup().get();
        Rows.row(grid.findViewById(R.id.recyclerView), 0).findViewById(R.id.card).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    private static TextView play(PlayerActivity player, String expected) throws InterruptedException {
        TextView status = player.findViewById(R.id.status);
        for (int i = 0; !status.getText().toString().startsWith(expected); i++) {
            assertTrue("status: " + status.getText(), i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status;
    }

    private PlayerActivity open(String link, String userAgent) {
        Intent intent = tapChannel(link, userAgent);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void channelRowPlaysLinkWithItsUserAgentThenEmptyOneGetsDefaultAndMissingLinkShowsError() throws Exception {
        play(open(url, "AlphaAgent/2.0"), "Playing");
        assertEquals("AlphaAgent/2.0", agent);

        TextView status = play(open(url.replace("live", "gone"), ""), "Error");
        assertEquals("Error: Response code: 404", status.getText().toString());
        assertTrue(agent, agent.startsWith("ExoPlayerDemo/"));
    }

    @Test
    public void webRowLoadsLinkInWebView() {
        Intent intent = tapChannel("http://tv/info.html", "web");
        assertEquals(PlayerWeb.class.getName(), intent.getComponent().getClassName());
        PlayerWeb web = Robolectric.buildActivity(PlayerWeb.class, intent).setup().get();
        assertEquals("http://tv/info.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static View chooseHighVideoAndNoAudio(PlayerActivity player) {
        player.findViewById(R.id.select_tracks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = player.getSupportFragmentManager().getFragments().stream()
                .filter(TrackSelectionDialog.class::isInstance).findFirst().get().requireView();
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, "1280x720", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        found.clear();
        dialog.findViewsWithText(found, "Disabled", View.FIND_VIEWS_WITH_TEXT);
        found.get(1).performClick();
        return dialog;
    }

    @Test
    public void trackDialogOverridesVideoAndDisablesAudioOnlyOnOk() throws Exception {
        PlayerActivity player = open(url, "MyAgent/1");
        play(player, "Playing");
        c_2.c_3 before = player.trackSelector.getParameters();
        chooseHighVideoAndNoAudio(player).findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, player.trackSelector.getParameters());
        assertTrue(player.getSupportFragmentManager().getFragments().stream().noneMatch(TrackSelectionDialog.class::isInstance));

        chooseHighVideoAndNoAudio(player).findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c_2.c_3 after = player.trackSelector.getParameters();
        assertEquals(new c_2.e_2(0, 1), after.K.get(0).get(player.trackSelector.getCurrentMappedTrackInfo().c[0]));
        assertTrue(after.L.get(1));
        assertFalse(after.L.get(0));

        player.findViewById(R.id.select_tracks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.getSupportFragmentManager().getFragments().stream().filter(TrackSelectionDialog.class::isInstance)
                .findFirst().get().requireView().findViewById(R.id.ok_button).performClick();
        c_2.c_3 kept = player.trackSelector.getParameters();
        assertEquals(new c_2.e_2(0, 1), kept.K.get(0).get(player.trackSelector.getCurrentMappedTrackInfo().c[0]));
        assertTrue(kept.L.get(1));
    }
}
