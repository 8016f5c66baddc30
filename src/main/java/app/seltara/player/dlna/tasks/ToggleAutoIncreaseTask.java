/*
 * Runnable that starts or stops progress auto-increase according to the owner activity's mPlaying
 * flag as read when the task runs, not when it is created.
 */
package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity.SeekCallback;

public final class ToggleAutoIncreaseTask implements Runnable {
    public final SeekCallback owner;

    public ToggleAutoIncreaseTask(SeekCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.activity.mPlaying) {
            this.owner.activity.startAutoIncreasing();
            return;
        }
        this.owner.activity.stopAutoIncreasing();
    }
}
