/*
 * Runnable that shows the play button state opposite to the playing flag and, only while playing,
 * restarts progress auto-increase on the owner activity.
 */
package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity.ResumeCallback;

public final class ResumeTask implements Runnable {
    public final ResumeCallback owner;
    public final boolean playing;

    public ResumeTask(ResumeCallback owner, boolean playing) {
        this.owner = owner;
        this.playing = playing;
    }

    @Override
    public final void run() {
        this.owner.activity.showPlay(!this.playing);
        if (this.playing) {
            this.owner.activity.startAutoIncreasing();
        }
    }
}
