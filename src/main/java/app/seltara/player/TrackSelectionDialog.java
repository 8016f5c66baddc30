package app.seltara.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.seltara.R;
import app.seltara.player.trackselection.TrackDismissListener;
import app.seltara.player.trackselection.TrackOverrideListener;

import e.d.b.b.j1.r0;
import e.d.b.b.l1.c_2;
import e.d.b.b.l1.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Per renderer with tracks, a switch that disables it and a choice of its tracks ("Auto" or one
 * track), both as the track selector's parameters now have them. OK hands the choice to the track selector (TrackOverrideListener); Cancel closes
 * (TrackDismissListener).
 */
public final class TrackSelectionDialog extends AppCompatDialogFragment {
    private c_2 trackSelector;
    private e_2.a mappedTrackInfo;
    private final List<Switch> disableSwitches = new ArrayList<>();
    private final List<RadioGroup> trackChoices = new ArrayList<>();

    public static TrackSelectionDialog createForTrackSelector(c_2 trackSelector) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle("Tracks");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.track_selection_dialog, container, false);
        LinearLayout renderers = root.findViewById(R.id.renderers);
        c_2.c_3 parameters = trackSelector.getParameters();
        for (int i = 0; i < mappedTrackInfo.a; i++) {
            Switch disable = new Switch(getContext());
            RadioGroup choice = new RadioGroup(getContext());
            disableSwitches.add(disable);
            trackChoices.add(choice);
            r0 groups = mappedTrackInfo.c[i];
            if (groups.a == 0) {
                continue;
            }
            TextView name = new TextView(getContext());
            name.setText(mappedTrackInfo.b[i]);
            renderers.addView(name);
            disable.setText("Disabled");
            disable.setChecked(parameters.L.get(i));
            renderers.addView(disable);
            RadioButton auto = new RadioButton(getContext());
            auto.setText("Auto");
            auto.setId(View.generateViewId());
            choice.addView(auto);
            choice.check(auto.getId());
            Map<r0, c_2.e_2> overrides = parameters.K.get(i);
            c_2.e_2 chosen = overrides == null ? null : overrides.get(groups);
            String[] tracks = groups.b(0);
            for (int track = 0; track < tracks.length; track++) {
                RadioButton button = new RadioButton(getContext());
                button.setText(tracks[track]);
                button.setId(View.generateViewId());
                button.setTag(track);
                choice.addView(button);
                if (chosen != null && chosen.tracks[0] == track) {
                    choice.check(button.getId());
                }
            }
            renderers.addView(choice);
        }
        TrackOverrideListener overrideListener = new TrackOverrideListener(parameters, mappedTrackInfo, this, trackSelector);
        root.findViewById(R.id.ok_button).setOnClickListener(v -> {
            overrideListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
        root.findViewById(R.id.cancel_button).setOnClickListener(new TrackDismissListener(this));
        return root;
    }

    public boolean getIsDisabled(int rendererIndex) {
        return disableSwitches.get(rendererIndex).isChecked();
    }

    /** The chosen track of the renderer's first group, or none for "Auto". */
    public List<c_2.e_2> getOverrides(int rendererIndex) {
        RadioGroup choice = trackChoices.get(rendererIndex);
        View checked = choice.findViewById(choice.getCheckedRadioButtonId());
        if (checked == null || checked.getTag() == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new c_2.e_2(0, (Integer) checked.getTag()));
    }
}
