package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.ToggleAutoIncreaseTask;

import j.a.d.e_2;

/**
 * Hears the end of a seek; the position updates go on only while playing.
 */
public final class ControlActivity$10 implements e_2.a<Boolean> {
    public final ControlActivity this$0;

    public ControlActivity$10(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final Boolean result) {
        this.this$0.mHandler.post(new ToggleAutoIncreaseTask(this));
    }
}
