/*
 * Runnable that shows the play state and, when paused, marks the owner activity as paused and not
 * playing; otherwise it restarts progress auto-increase.
 */
package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity;
import app.seltara.player.dlna.ControlActivity.PauseCallback;

public final class PauseTask implements Runnable {
    public final PauseCallback owner;
    public final boolean paused;

    public PauseTask(PauseCallback owner, boolean paused) {
        this.owner = owner;
        this.paused = paused;
    }

    @Override
    public final void run() {
        this.owner.activity.showPlay(this.paused);
        if (this.paused) {
            this.owner.activity.mPaused = true;
            owner.activity.mPlaying = false;
            // Pending progress messages are removed so none fire while paused.
            this.owner.activity.mHandler.removeMessages(ControlActivity.MSG_PROGRESS);
            return;
        }
        // The non-paused branch leaves mPaused and mPlaying as they were.
        this.owner.activity.startAutoIncreasing();
    }
}
