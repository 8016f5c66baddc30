/*
 * Runnable that updates the owner activity's mute image from a fetched mute value, with a fallback
 * when the value is missing.
 */
package app.seltara.player.dlna.tasks;

import android.util.Log;

import app.seltara.player.dlna.ControlActivity.MuteCallback;

public final class MuteStatusTask implements Runnable {
    public final MuteCallback owner;
    public final String muteValue;

    public MuteStatusTask(MuteCallback owner, String muteValue) {
        this.owner = owner;
        this.muteValue = muteValue;
    }

    @Override
    public final void run() {
        // A null value means the fetch failed; the image is then set from "1" only when the voice
        // seek bar's progress is 0, and otherwise left unchanged.
        if (this.muteValue == null) {
            Log.d("ControlActivity", "get mute failed...");
            if (this.owner.activity.sb_voice.getProgress() == 0) {
                this.owner.activity.initMuteImg("1");
            }
            return;
        }
        Log.d("ControlActivity", "get mute success");
        this.owner.activity.initMuteImg(this.muteValue);
    }
}
