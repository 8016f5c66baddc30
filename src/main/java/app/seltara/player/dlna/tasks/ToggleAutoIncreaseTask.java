package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity$10;

public final class ToggleAutoIncreaseTask implements Runnable {
    public final ControlActivity$10 owner;

    public ToggleAutoIncreaseTask(ControlActivity$10 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Follows the playing flag: auto-increase starts while playing and stops otherwise.
        if (this.owner.this$0.mPlaying) {
            this.owner.this$0.startAutoIncreasing();
            return;
        }
        this.owner.this$0.stopAutoIncreasing();
    }
}
