package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.ResumeTask;

import j.a.d.e_2;

/**
 * Hears whether the renderer resumed.
 */
public final class ControlActivity$9 implements e_2.a<Boolean> {
    public final ControlActivity this$0;

    public ControlActivity$9(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final Boolean result) {
        this.this$0.mHandler.post(new ResumeTask(this, result));
    }
}
