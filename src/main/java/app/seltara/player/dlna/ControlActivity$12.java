package app.seltara.player.dlna;

import app.seltara.player.dlna.tasks.SetDurationTask;

import j.a.d.e_2;

/**
 * Hears the media duration as "H:MM:SS"; it is kept in seconds, then shown.
 */
public final class ControlActivity$12 implements e_2.a<String> {
    public final ControlActivity this$0;

    public ControlActivity$12(final ControlActivity controlActivity) {
        super();
        this.this$0 = controlActivity;
    }

    @Override
    public void onResult(final String result) {
        this.this$0.mMediaDuration = ControlActivity.parseTime(result);
        this.this$0.mHandler.post(new SetDurationTask(this, result));
    }
}
