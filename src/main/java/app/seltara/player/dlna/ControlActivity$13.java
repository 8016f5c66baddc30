package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.InitMuteTask;

import j.a.d.e_2;

/**
 * Hears the mute state when the screen opens.
 */
public final class ControlActivity$13 implements e_2.a<String> {
    public final ControlActivity this$0;

    public ControlActivity$13(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final String result) {
        this.this$0.mHandler.post(new InitMuteTask(this, result));
    }
}
