/*
 * Runnable that starts auto-play of the next video at most once, when a progress value comes near
 * the owner activity's mMediaDuration.
 */
package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity.PositionCallback;

public final class AutoPlayNextTask implements Runnable {
    public final PositionCallback owner;
    public final int remainingSeconds;

    public AutoPlayNextTask(PositionCallback owner, int remainingSeconds) {
        this.owner = owner;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public final void run() {
        // Passes only for a positive duration, an unset mStartAutoPlayed and a value at most 3
        // below the duration; for example, duration 120 and value 118 give 118 >= 117 and a start
        // argument of (120 - 118) * 1000 = 2000.
        if ((this.remainingSeconds >= this.owner.activity.mMediaDuration - 3) && (this.owner.activity.mMediaDuration > 0) && (!this.owner.activity.mStartAutoPlayed)) {
            this.owner.activity.mStartAutoPlayed = true;
            Log.d("ControlActivity", "start auto play next video");
            this.owner.activity.stopAutoPlaying();
            this.owner.activity.startAutoPlaying((this.owner.activity.mMediaDuration - this.remainingSeconds) * 1000);
        }
    }
}
