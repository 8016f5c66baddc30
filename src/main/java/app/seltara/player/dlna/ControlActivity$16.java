package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.ShowPlayTask;

import j.a.d.e_2;

/**
 * Hears whether the renderer stopped at the end of the media; then the play button shows.
 */
public final class ControlActivity$16 implements e_2.a<Boolean> {
    public final ControlActivity this$0;

    public ControlActivity$16(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final Boolean result) {
        this.this$0.mHandler.post(new ShowPlayTask(this, result));
    }
}
