/*
 * Runnable that applies a mute value to the owner activity's mute image and then calls getVoice,
 * in that order, each time it runs.
 */
package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity.InitMuteCallback;

public final class InitMuteTask implements Runnable {
    public final InitMuteCallback owner;
    public final String muteValue;

    public InitMuteTask(InitMuteCallback owner, String muteValue) {
        this.owner = owner;
        this.muteValue = muteValue;
    }

    @Override
    public final void run() {
        this.owner.activity.initMuteImg(this.muteValue);
        this.owner.activity.getVoice();
    }
}
