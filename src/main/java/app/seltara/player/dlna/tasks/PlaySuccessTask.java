/*
 * Runnable run after a play request; on success it marks the activity as playing and starts
 * progress auto-increase.
 */
package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity.PlayCallback;

public final class PlaySuccessTask implements Runnable {
    public final PlayCallback owner;
    public final boolean success;

    public PlaySuccessTask(PlayCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public final void run() {
        Log.d("ControlActivity", "play success and start to get media duration");
        if (this.success) {
            owner.activity.mPlaying = true;
            owner.activity.startAutoIncreasing();
        }
        // Runs for both outcomes, so the play button is updated and a duration fetch starts even
        // when play failed.
        this.owner.activity.showPlay(!this.success);
        this.owner.activity.getMediaDuration();
    }
}
