/*
 * Shows an in-memory list of live channels by name and starts PlayerActivity with the channel's
 * stream URL when one is tapped. The row count and binding both read whatever list nameList holds
 * at the time. The click launches through the adapter's stored context rather than the row's.
 */
package app.seltara.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.models.LiveModel;
import app.seltara.player.PlayerActivity;

import java.util.List;

public final class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveHolder> {
    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<LiveModel> nameList;

    public LiveAdapter(
            Context context,
            List<LiveModel> nameList
    ) {
        super();
        this.context = context;
        this.nameList = nameList;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final List<LiveModel> getNameList() {
        return nameList;
    }

    public final void setNameList(List<LiveModel> nameList) {
        // Swaps the reference only; rows already on screen keep their old content until the
        // adapter is notified of a change.
        this.nameList = nameList;
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    @Override
    public void onBindViewHolder(LiveHolder holder, int position) {
        holder.init(nameList.get(position));
    }

    @Override
    public LiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.single_live, parent, false);
        return new LiveHolder(view);
    }

    public final class LiveHolder extends RecyclerView.ViewHolder {
        private final TextView channelsName;
        private final CardView card;

        public LiveHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            channelsName = itemView.findViewById(R.id.name);
        }

        public final void init(LiveModel model) {
            channelsName.setText(model.getName());
            // Selection is what lets a marquee-ellipsized TextView scroll its text.
            channelsName.setSelected(true);

            card.setOnClickListener(v -> {
                // The URL goes in both the intent data and the "link" extra, alongside the
                // "userAgent" extra. getContext() reads the adapter field, so setContext changes
                // which context starts the player.
                getContext().startActivity(
                        new Intent(getContext(), PlayerActivity.class)
                                .setAction("com.google.android.exoplayer.demo.action.VIEW")
                                .setData(Uri.parse(model.getUrl()))
                                .putExtra("link", model.getUrl())
                                .putExtra("userAgent", model.getUserAgent())
                );
            });
        }
    }
}
