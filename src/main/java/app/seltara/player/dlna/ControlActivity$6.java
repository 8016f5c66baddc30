package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.MuteStatusTask;

import j.a.d.e_2;

/**
 * Hears the mute state after the user toggles mute.
 */
public final class ControlActivity$6 implements e_2.a<String> {
    public final ControlActivity this$0;

    public ControlActivity$6(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final String result) {
        this.this$0.mHandler.post(new MuteStatusTask(this, result));
    }
}
