/*
 * Runnable that shows a fetched duration and sizes the progress bar, or posts a RetryDurationTask
 * 1000 ms later when the value is unusable.
 */
package app.seltara.player.dlna.tasks;

import android.text.TextUtils;

import app.seltara.player.dlna.ControlActivity.DurationCallback;

public final class SetDurationTask implements Runnable {
    public final DurationCallback owner;
    public final String duration;

    public SetDurationTask(DurationCallback owner, String duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Needs a non-empty string other than "NOT_IMPLEMENTED" and a positive mMediaDuration; the
        // label shows the string, while the bar's max comes from mMediaDuration.
        if ((!TextUtils.isEmpty(this.duration)) && (!"NOT_IMPLEMENTED".equals(this.duration)) && (this.owner.activity.mMediaDuration > 0)) {
            this.owner.activity.tv_total.setText(this.duration);
            this.owner.activity.sb_progress.setMax(this.owner.activity.mMediaDuration);
            return;
        }
        this.owner.activity.mHandler.postDelayed(new RetryDurationTask(this.owner, this.duration), 1000L);
    }
}
