package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity$9;

public final class ResumeTask implements Runnable {
    public final ControlActivity$9 owner;
    public final boolean playing;

    public ResumeTask(ControlActivity$9 owner, boolean playing) {
        this.owner = owner;
        this.playing = playing;
    }

    @Override
    public final void run() {
        // showPlay receives the inverse of playing, and auto-increase starts only when playing.
        this.owner.this$0.showPlay(!this.playing);
        if (this.playing) {
            this.owner.this$0.startAutoIncreasing();
        }
    }
}
