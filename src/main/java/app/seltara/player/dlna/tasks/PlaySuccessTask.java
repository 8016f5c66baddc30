package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity$7;

public final class PlaySuccessTask implements Runnable {
    public final ControlActivity$7 owner;
    public final boolean success;

    public PlaySuccessTask(ControlActivity$7 owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public final void run() {
        Log.d("ControlActivity", "play success and start to get media duration");
        // Only a successful start marks playback as running and starts auto-increase.
        if (this.success) {
            owner.this$0.mPlaying = true;
            owner.this$0.startAutoIncreasing();
        }
        // showPlay receives the inverse of success, and the duration is requested in both cases.
        this.owner.this$0.showPlay(!this.success);
        this.owner.this$0.getMediaDuration();
    }
}
