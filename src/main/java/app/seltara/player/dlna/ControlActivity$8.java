package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.PauseTask;

import j.a.d.e_2;

/**
 * Hears whether the renderer paused.
 */
public final class ControlActivity$8 implements e_2.a<Boolean> {
    public final ControlActivity this$0;

    public ControlActivity$8(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final Boolean result) {
        this.this$0.mHandler.post(new PauseTask(this, result));
    }
}
