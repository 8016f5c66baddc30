package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity;
import app.seltara.player.dlna.ControlActivity$8;

public final class PauseTask implements Runnable {
    public final ControlActivity$8 owner;
    public final boolean paused;

    public PauseTask(ControlActivity$8 owner, boolean paused) {
        this.owner = owner;
        this.paused = paused;
    }

    @Override
    public final void run() {
        // showPlay receives the paused flag.
        this.owner.this$0.showPlay(this.paused);
        if (this.paused) {
            this.owner.this$0.mPaused = true;
            owner.this$0.mPlaying = false;
            // Pending progress messages are removed so none fire while paused.
            this.owner.this$0.mHandler.removeMessages(ControlActivity.MSG_PROGRESS);
            return;
        }
        // When not paused, mPaused and mPlaying are left unchanged.
        this.owner.this$0.startAutoIncreasing();
    }
}
