package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity$16;

/**
 * Passes the stored playing flag to showPlay on the thread that runs it.
 */
public final class ShowPlayTask implements Runnable {
    public final ControlActivity$16 owner;
    public final boolean playing;

    public ShowPlayTask(ControlActivity$16 owner, boolean playing) {
        this.owner = owner;
        this.playing = playing;
    }

    @Override
    public final void run() {
        this.owner.this$0.showPlay(this.playing);
    }
}
