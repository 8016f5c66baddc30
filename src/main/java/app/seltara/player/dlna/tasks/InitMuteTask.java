package app.seltara.player.dlna.tasks;

import app.seltara.player.dlna.ControlActivity$13;

public final class InitMuteTask implements Runnable {
    public final ControlActivity$13 owner;
    public final String muteValue;

    public InitMuteTask(ControlActivity$13 owner, String muteValue) {
        this.owner = owner;
        this.muteValue = muteValue;
    }

    @Override
    public final void run() {
        // The mute image is set before the volume is requested.
        this.owner.this$0.initMuteImg(this.muteValue);
        this.owner.this$0.getVoice();
    }
}
