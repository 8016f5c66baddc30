package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.AutoPlayNextTask;

import j.a.d.e_2;

/**
 * Hears the position in seconds: shows it, then checks whether the media is about to end.
 */
public final class ControlActivity$11 implements e_2.a<Integer> {
    public final ControlActivity this$0;

    public ControlActivity$11(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final Integer result) {
        this.this$0.mHandler.post(() -> this.this$0.showPosition(result));
        this.this$0.mHandler.post(new AutoPlayNextTask(this, result));
    }
}
