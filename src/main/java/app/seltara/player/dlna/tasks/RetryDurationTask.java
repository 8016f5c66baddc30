package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity$12;

/**
 * Logs the rejected duration string and the current mMediaDuration, then calls getMediaDuration
 * again.
 */
public final class RetryDurationTask implements Runnable {
    public final ControlActivity$12 owner;
    public final String duration;

    public RetryDurationTask(ControlActivity$12 owner, String duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Log.e("ControlActivity", "Get media duration failed, retry later.Duration:" + this.duration + "intLength:" + this.owner.this$0.mMediaDuration);
        owner.this$0.getMediaDuration();
    }
}
