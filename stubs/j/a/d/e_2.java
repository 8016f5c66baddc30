// Stand-in for a DLNA control point and the renderer it drives (a device; no DLNA stack is served
// here and none is rebuilt). It keeps the state the app sets (url, playing, paused, position, duration,
// volume, mute) and answers each query from it through the callback given. The renderer reports the
// media's duration with setMediaDuration, as a device would.
package j.a.d;

import android.os.SystemClock;

public class e_2 {
    /** Receives the renderer's answer. */
    public interface a<T> {
        void onResult(T result);
    }

    private String url;
    private boolean playing;
    private boolean paused;
    private long positionMs;
    private long playingSince;
    private String duration = "NOT_IMPLEMENTED";
    private int volume = 50;
    private boolean mute;

    public synchronized void play(String url, a<Boolean> callback) {
        this.url = url;
        positionMs = 0;
        playingSince = SystemClock.elapsedRealtime();
        playing = true;
        paused = false;
        callback.onResult(true);
    }

    public synchronized void pause(a<Boolean> callback) {
        boolean done = playing;
        if (done) {
            positionMs = position();
            playing = false;
            paused = true;
        }
        callback.onResult(done);
    }

    public synchronized void resume(a<Boolean> callback) {
        boolean done = paused;
        if (done) {
            playingSince = SystemClock.elapsedRealtime();
            playing = true;
            paused = false;
        }
        callback.onResult(done);
    }

    public synchronized void stop(a<Boolean> callback) {
        boolean done = url != null;
        playing = false;
        paused = false;
        positionMs = 0;
        callback.onResult(done);
    }

    public synchronized void seek(int seconds, a<Boolean> callback) {
        positionMs = seconds * 1000L;
        playingSince = SystemClock.elapsedRealtime();
        callback.onResult(url != null);
    }

    /** The position in whole seconds. */
    public synchronized void getPosition(a<Integer> callback) {
        callback.onResult((int) (position() / 1000));
    }

    /** The duration as "H:MM:SS", or "NOT_IMPLEMENTED" while the renderer does not know it. */
    public synchronized void getMediaDuration(a<String> callback) {
        callback.onResult(duration);
    }

    public synchronized void setMediaDuration(String duration) {
        this.duration = duration;
    }

    public synchronized void setVolume(int volume, a<Boolean> callback) {
        this.volume = Math.max(0, Math.min(100, volume));
        callback.onResult(true);
    }

    public synchronized void getVolume(a<Integer> callback) {
        callback.onResult(volume);
    }

    public synchronized void setMute(boolean mute, a<Boolean> callback) {
        this.mute = mute;
        callback.onResult(true);
    }

    /** "1" when muted, "0" when not. */
    public synchronized void getMute(a<String> callback) {
        callback.onResult(mute ? "1" : "0");
    }

    public synchronized String getUrl() {
        return url;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized boolean isMute() {
        return mute;
    }

    private long position() {
        return playing ? positionMs + SystemClock.elapsedRealtime() - playingSince : positionMs;
    }
}
