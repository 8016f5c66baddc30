package app.seltara.player.dlna.tasks;

import android.text.TextUtils;

import app.seltara.player.dlna.ControlActivity$12;

public final class SetDurationTask implements Runnable {
    public final ControlActivity$12 owner;
    public final String duration;

    public SetDurationTask(ControlActivity$12 owner, String duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // The duration is accepted only when non-empty, not "NOT_IMPLEMENTED", and mMediaDuration
        // is positive; the seek bar maximum then equals mMediaDuration.
        if ((!TextUtils.isEmpty(this.duration)) && (!"NOT_IMPLEMENTED".equals(this.duration)) && (this.owner.this$0.mMediaDuration > 0)) {
            this.owner.this$0.tv_total.setText(this.duration);
            this.owner.this$0.sb_progress.setMax(this.owner.this$0.mMediaDuration);
            return;
        }
        // Otherwise a retry is posted one second later.
        this.owner.this$0.mHandler.postDelayed(new RetryDurationTask(this.owner, this.duration), 1000L);
    }
}
