package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity$11;

public final class AutoPlayNextTask implements Runnable {
    public final ControlActivity$11 owner;
    public final int remainingSeconds;

    public AutoPlayNextTask(ControlActivity$11 owner, int remainingSeconds) {
        this.owner = owner;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public final void run() {
        // Fires once per mStartAutoPlayed reset, when the duration is known and remainingSeconds
        // is within 3 of it. Duration 120 and 118 give startAutoPlaying(2000).
        if ((this.remainingSeconds >= this.owner.this$0.mMediaDuration - 3) && (this.owner.this$0.mMediaDuration > 0) && (!this.owner.this$0.mStartAutoPlayed)) {
            // The flag is set first, so later runs skip this block.
            this.owner.this$0.mStartAutoPlayed = true;
            Log.d("ControlActivity", "start auto play next video");
            this.owner.this$0.stopAutoPlaying();
            this.owner.this$0.startAutoPlaying((this.owner.this$0.mMediaDuration - this.remainingSeconds) * 1000);
        }
    }
}
