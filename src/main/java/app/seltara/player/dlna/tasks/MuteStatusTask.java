package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity$6;

public final class MuteStatusTask implements Runnable {
    public final ControlActivity$6 owner;
    public final String muteValue;

    public MuteStatusTask(ControlActivity$6 owner, String muteValue) {
        this.owner = owner;
        this.muteValue = muteValue;
    }

    @Override
    public final void run() {
        // A null value means the mute query failed; the image then changes, to "1", only when the
        // volume bar is at zero.
        if (this.muteValue == null) {
            Log.d("ControlActivity", "get mute failed...");
            if (this.owner.this$0.sb_voice.getProgress() == 0) {
                this.owner.this$0.initMuteImg("1");
            }
            return;
        }
        Log.d("ControlActivity", "get mute success");
        this.owner.this$0.initMuteImg(this.muteValue);
    }
}
