package app.seltara.player.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.seltara.R;
import app.seltara.player.PlayerActivity;

import j.a.d.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    private static final String LINK = "x://tv/live.m3u8";

    @Before
    public void resetControlPoint() {
        AlokaConfig.getInstance().setControlPoint(null);
    }

    private static ControlActivity cast() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("link", LINK)).setup().get();
        player.findViewById(R.id.cast).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LINK, intent.getStringExtra("link"));
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return control;
    }

    private static String text(ControlActivity control, int id) {
        return ((TextView) control.findViewById(id)).getText().toString();
    }

    private static void click(ControlActivity control, int id) {
        control.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void castPlaysPausesResumesMutesAndShowsDuration() {
        ControlActivity control = cast();
        e_2 renderer = AlokaConfig.getInstance().getControlPoint();
        assertNotNull(renderer);
        assertEquals(LINK, renderer.getUrl());
        assertTrue(renderer.isPlaying());
        assertEquals("Pause", text(control, R.id.tv_play));

        click(control, R.id.iv_play);
        assertTrue(renderer.isPaused());
        assertEquals("Play", text(control, R.id.tv_play));
        click(control, R.id.iv_play);
        assertTrue(renderer.isPlaying());
        assertEquals("Pause", text(control, R.id.tv_play));

        click(control, R.id.iv_mute);
        assertTrue(renderer.isMute());
        assertEquals("Unmute", text(control, R.id.tv_mute));
        click(control, R.id.iv_mute);
        assertFalse(renderer.isMute());
        assertEquals("Mute", text(control, R.id.tv_mute));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:00:00", text(control, R.id.tv_total));
        renderer.setMediaDuration("0:02:00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(120, ((SeekBar) control.findViewById(R.id.sb_progress)).getMax());
        assertEquals("0:02:00", text(control, R.id.tv_total));
    }

    @Test
    public void existingControlPointIsKeptAndMediaEndStopsUntilPlayAgain() {
        e_2 renderer = new e_2();
        renderer.setMediaDuration("0:00:10");
        AlokaConfig.getInstance().setControlPoint(renderer);
        ControlActivity control = cast();
        assertSame(renderer, AlokaConfig.getInstance().getControlPoint());
        assertEquals(LINK, renderer.getUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:00:05", text(control, R.id.tv_current));
        assertTrue(renderer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(renderer.isPlaying());
        assertEquals("Play", text(control, R.id.tv_play));

        click(control, R.id.iv_play);
        assertTrue(renderer.isPlaying());
        assertEquals("Pause", text(control, R.id.tv_play));
    }
}
