/*
 * Runnable that passes its stored flag straight to the owner activity's showPlay, with no other
 * state change.
 */
package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity.StopCallback;

public final class ShowPlayTask implements Runnable {
    public final StopCallback owner;
    public final boolean playing;

    public ShowPlayTask(StopCallback owner, boolean playing) {
        this.owner = owner;
        this.playing = playing;
    }

    @Override
    public final void run() {
        this.owner.activity.showPlay(this.playing);
    }
}
