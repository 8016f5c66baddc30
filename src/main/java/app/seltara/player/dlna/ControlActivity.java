package app.seltara.player.dlna;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.seltara.R;
import app.seltara.player.dlna.tasks.AutoPlayNextTask;
import app.seltara.player.dlna.tasks.InitMuteTask;
import app.seltara.player.dlna.tasks.MuteStatusTask;
import app.seltara.player.dlna.tasks.PauseTask;
import app.seltara.player.dlna.tasks.PlaySuccessTask;
import app.seltara.player.dlna.tasks.ResumeTask;
import app.seltara.player.dlna.tasks.SetDurationTask;
import app.seltara.player.dlna.tasks.ShowPlayTask;
import app.seltara.player.dlna.tasks.ToggleAutoIncreaseTask;

import j.a.d.e_2;

import java.util.Locale;

/**
 * Controls the renderer that AlokaConfig's control point drives: plays the "link" extra on it, sends
 * pause, resume, seek, volume and mute, and shows its position, duration, volume and mute. Each answer
 * comes to one of the callbacks below, which posts its task here.
 */
public class ControlActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static final int MSG_PROGRESS = 8002;
    static final int MSG_MEDIA_END = 8003;

    public int mMediaDuration;
    public boolean mStartAutoPlayed;
    public boolean mPaused;
    public boolean mPlaying;
    public Handler mHandler;
    public SeekBar sb_voice;
    public SeekBar sb_progress;
    public TextView tv_total;
    private TextView tv_current;
    private ImageView iv_play;
    private TextView tv_play;
    private ImageView iv_mute;
    private TextView tv_mute;
    private boolean mMuted;
    private e_2 mControlPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        mControlPoint = ((AlokaConfig) getApplication()).getControlPoint();
        mHandler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_PROGRESS) {
                mControlPoint.getPosition(new PositionCallback(this));
                mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000L);
            } else if (message.what == MSG_MEDIA_END) {
                mPlaying = false;
                stopAutoIncreasing();
                mControlPoint.stop(new StopCallback(this));
            }
            return true;
        });
        ((TextView) findViewById(R.id.tv_url)).setText(getIntent().getStringExtra("link"));
        tv_current = findViewById(R.id.tv_current);
        tv_total = findViewById(R.id.tv_total);
        sb_progress = findViewById(R.id.sb_progress);
        sb_voice = findViewById(R.id.sb_voice);
        sb_voice.setMax(100);
        iv_play = findViewById(R.id.iv_play);
        tv_play = findViewById(R.id.tv_play);
        iv_mute = findViewById(R.id.iv_mute);
        tv_mute = findViewById(R.id.tv_mute);
        sb_progress.setOnSeekBarChangeListener(this);
        sb_voice.setOnSeekBarChangeListener(this);
        iv_play.setOnClickListener(v -> {
            if (mPlaying) {
                mControlPoint.pause(new PauseCallback(this));
            } else if (mPaused) {
                mPaused = false;
                mPlaying = true;
                mControlPoint.resume(new ResumeCallback(this));
            } else {
                play();
            }
        });
        iv_mute.setOnClickListener(v -> mControlPoint.setMute(!mMuted,
                done -> mControlPoint.getMute(new MuteCallback(this))));
        mControlPoint.getMute(new InitMuteCallback(this));
        play();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void play() {
        mStartAutoPlayed = false;
        mControlPoint.play(getIntent().getStringExtra("link"), new PlayCallback(this));
    }

    /** Shows the play button when showPlay is true, the pause button otherwise. */
    public void showPlay(boolean showPlay) {
        iv_play.setImageResource(showPlay ? R.drawable.ic_play : R.drawable.ic_pause);
        tv_play.setText(showPlay ? "Play" : "Pause");
    }

    /** "1" is muted. */
    public void initMuteImg(String mute) {
        mMuted = "1".equals(mute);
        iv_mute.setImageResource(mMuted ? R.drawable.ic_mute : R.drawable.ic_volume);
        tv_mute.setText(mMuted ? "Unmute" : "Mute");
    }

    public void getVoice() {
        mControlPoint.getVolume(volume -> mHandler.post(() -> sb_voice.setProgress(volume)));
    }

    public void getMediaDuration() {
        mControlPoint.getMediaDuration(new DurationCallback(this));
    }

    /** Asks the renderer for its position every second. */
    public void startAutoIncreasing() {
        mHandler.removeMessages(MSG_PROGRESS);
        mHandler.sendEmptyMessage(MSG_PROGRESS);
    }

    public void stopAutoIncreasing() {
        mHandler.removeMessages(MSG_PROGRESS);
    }

    /** The media ends after delayMs; there is no next item, so the renderer is then stopped. */
    public void startAutoPlaying(int delayMs) {
        mHandler.sendEmptyMessageDelayed(MSG_MEDIA_END, delayMs);
    }

    public void stopAutoPlaying() {
        mHandler.removeMessages(MSG_MEDIA_END);
    }

    void showPosition(int seconds) {
        if (!sb_progress.isPressed()) {
            sb_progress.setProgress(seconds);
        }
        tv_current.setText(formatTime(seconds));
    }

    static String formatTime(int seconds) {
        return String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** "H:MM:SS" in seconds, or 0 when it is not a time. */
    static int parseTime(String time) {
        int seconds = 0;
        try {
            for (String part : time.split(":")) {
                seconds = seconds * 60 + (int) Float.parseFloat(part);
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return seconds;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sb_progress) {
            stopAutoPlaying();
            mStartAutoPlayed = false;
            mControlPoint.seek(seekBar.getProgress(), new SeekCallback(this));
        } else {
            mControlPoint.setVolume(seekBar.getProgress(), done -> getVoice());
        }
    }

    /**
     * Hears the mute state after the user toggles mute.
     */
    public static final class MuteCallback implements e_2.a<String> {
        public final ControlActivity activity;

        public MuteCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final String result) {
            this.activity.mHandler.post(new MuteStatusTask(this, result));
        }
    }

    /**
     * Hears whether the renderer started playing.
     */
    public static final class PlayCallback implements e_2.a<Boolean> {
        public final ControlActivity activity;

        public PlayCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Boolean result) {
            this.activity.mHandler.post(new PlaySuccessTask(this, result));
        }
    }

    /**
     * Hears whether the renderer paused.
     */
    public static final class PauseCallback implements e_2.a<Boolean> {
        public final ControlActivity activity;

        public PauseCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Boolean result) {
            this.activity.mHandler.post(new PauseTask(this, result));
        }
    }

    /**
     * Hears whether the renderer resumed.
     */
    public static final class ResumeCallback implements e_2.a<Boolean> {
        public final ControlActivity activity;

        public ResumeCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Boolean result) {
            this.activity.mHandler.post(new ResumeTask(this, result));
        }
    }

    /**
     * Hears the end of a seek; the position updates go on only while playing.
     */
    public static final class SeekCallback implements e_2.a<Boolean> {
        public final ControlActivity activity;

        public SeekCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Boolean result) {
            this.activity.mHandler.post(new ToggleAutoIncreaseTask(this));
        }
    }

    /**
     * Hears the position in seconds: shows it, then checks whether the media is about to end.
     */
    public static final class PositionCallback implements e_2.a<Integer> {
        public final ControlActivity activity;

        public PositionCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Integer result) {
            this.activity.mHandler.post(() -> this.activity.showPosition(result));
            this.activity.mHandler.post(new AutoPlayNextTask(this, result));
        }
    }

    /**
     * Hears the media duration as "H:MM:SS"; it is kept in seconds, then shown.
     */
    public static final class DurationCallback implements e_2.a<String> {
        public final ControlActivity activity;

        public DurationCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final String result) {
            this.activity.mMediaDuration = ControlActivity.parseTime(result);
            this.activity.mHandler.post(new SetDurationTask(this, result));
        }
    }

    /**
     * Hears the mute state when the screen opens.
     */
    public static final class InitMuteCallback implements e_2.a<String> {
        public final ControlActivity activity;

        public InitMuteCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final String result) {
            this.activity.mHandler.post(new InitMuteTask(this, result));
        }
    }

    /**
     * Hears whether the renderer stopped at the end of the media; then the play button shows.
     */
    public static final class StopCallback implements e_2.a<Boolean> {
        public final ControlActivity activity;

        public StopCallback(final ControlActivity controlActivity) {
            super();
            this.activity = controlActivity;
        }

        @Override
        public void onResult(final Boolean result) {
            this.activity.mHandler.post(new ShowPlayTask(this, result));
        }
    }
}
