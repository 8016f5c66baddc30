/*
 * Runnable posted one second after a duration value was rejected; it logs the rejected string with
 * the current mMediaDuration and asks the owner activity to fetch the duration again.
 */
package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity.DurationCallback;

public final class RetryDurationTask implements Runnable {
    public final DurationCallback owner;
    public final String duration;

    public RetryDurationTask(DurationCallback owner, String duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Log.e("ControlActivity", "Get media duration failed, retry later.Duration:" + this.duration + "intLength:" + this.owner.activity.mMediaDuration);
        owner.activity.getMediaDuration();
    }
}
