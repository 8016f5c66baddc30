/*
 * Turns the choices in a TrackSelectionDialog into new parameters for trackSelector when the
 * dialog is confirmed. Copies of the current override and disabled-flag collections are edited
 * index by index from the dialog. They are then passed, with every other current setting, into a
 * new parameters object that goes to trackSelector.k. The current object itself is not edited.
 */
package app.seltara.player.trackselection;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.seltara.player.TrackSelectionDialog;

import e.d.b.b.j1.r0;
import e.d.b.b.l1.c_2;
import e.d.b.b.l1.e_2;
import e.d.b.b.o1.b0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackOverrideListener implements DialogInterface.OnClickListener {
    public final c_2.c_3 parameters;
    public final e_2.a mappedTrackInfo;
    public final TrackSelectionDialog dialog;
    public final c_2 trackSelector;

    public TrackOverrideListener(c_2.c_3 parameters, e_2.a mappedTrackInfo, TrackSelectionDialog dialog, c_2 trackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = dialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        c_2.c_3 current = this.parameters;
        e_2.a trackInfo = this.mappedTrackInfo;
        TrackSelectionDialog selectionDialog = this.dialog;
        c_2 selector = this.trackSelector;
        SparseArray<Map<r0, c_2.e_2>> selectionOverrides = current.K;
        SparseArray<Map<r0, c_2.e_2>> overrides = new SparseArray<>();
        int i = 0;
        while (i < selectionOverrides.size()) {
            // Each inner map is copied into a new HashMap so the edits below do not touch the maps
            // held by the current parameters.
            overrides.put(selectionOverrides.keyAt(i), new HashMap<>(selectionOverrides.valueAt(i)));
            i += 1;
        }
        SparseBooleanArray disabledFlags = current.L.clone();
        // The loop covers indices 0 to trackInfo.a - 1 and builds the result only at the exit
        // check; entries at higher indices are carried over as copied.
        for (i = 0; ; i += 1) {
            if (i >= trackInfo.a) {
                // Copy every other setting, replacing the overrides and the disabled renderers
                selector.k(new c_2.c_3(current.q, current.r, current.s, current.t, current.u, current.v, current.w, current.x, current.y, current.z, current.a, current.A, current.B, current.C, current.D, current.E, current.F, current.b, current.c, current.d, current.e_3, current.G, current.H, current.I, current.J, overrides, disabledFlags));
                return;
            }
            Map<r0, c_2.e_2> rendererOverrides = overrides.get(i);
            if ((rendererOverrides != null) && (!rendererOverrides.isEmpty())) {
                // Clearing a non-empty entry means an index the dialog reports no overrides for
                // ends up with none; an empty map is kept and reused below.
                overrides.remove(i);
            }
            boolean isDisabled = selectionDialog.getIsDisabled(i);
            // Only changed flags are written: a true flag is stored and a false one is deleted,
            // since a missing key reads as false.
            if (disabledFlags.get(i) != isDisabled) {
                if (isDisabled) {
                    disabledFlags.put(i, true);
                } else {
                    disabledFlags.delete(i);
                }
            }
            List<c_2.e_2> dialogOverrides = selectionDialog.getOverrides(i);
            if (!dialogOverrides.isEmpty()) {
                r0 trackGroups = trackInfo.c[i];
                // Only the first override from the dialog is kept, stored under this index's entry
                // of trackInfo.c; it is written when the key is absent or when b0.a returns false
                // for the stored value.
                c_2.e_2 override = dialogOverrides.get(0);
                rendererOverrides = overrides.get(i);
                if (rendererOverrides == null) {
                    rendererOverrides = new HashMap<>();
                    overrides.put(i, rendererOverrides);
                }
                if ((!rendererOverrides.containsKey(trackGroups)) || (!b0.a(rendererOverrides.get(trackGroups), override))) {
                    rendererOverrides.put(trackGroups, override);
                }
            }
        }
    }
}
