/*
 * Click listener whose only action is to dismiss the given TrackSelectionDialog, for any view it
 * is attached to.
 */
package app.seltara.player.trackselection;

import android.view.View;

import app.seltara.player.TrackSelectionDialog;

public final class TrackDismissListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public TrackDismissListener(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
