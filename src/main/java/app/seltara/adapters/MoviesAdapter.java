/*
 * Lists movie documents from a Firestore query as cards with name, genre and thumbnail, and starts
 * playback when a card is tapped. onBindViewHolder hides the shared progress bar and passes the
 * model to the holder's init, which fills the views and attaches the click listener. The model's
 * user-agent field doubles as a mode switch: the value "web" sends the URL to PlayerWeb, and any
 * other value goes to PlayerActivity as the actual user agent.
 */
package app.seltara.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.models.MoviesModel;
import app.seltara.player.PlayerActivity;
import app.seltara.player.PlayerWeb;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

public final class MoviesAdapter extends FirestoreRecyclerAdapter<MoviesModel, MoviesAdapter.MoviesViewHolder> {
    private final ProgressBar progressBar;

    public MoviesAdapter(
            FirestoreRecyclerOptions<MoviesModel> options,
            ProgressBar progressBar
    ) {
        super(options);
        this.progressBar = progressBar;
    }

    @Override
    public void onBindViewHolder(
            MoviesViewHolder holder,
            int position,
            MoviesModel model
    ) {
        // Hidden on the first bind, once query results have reached the adapter.
        progressBar.setVisibility(View.GONE);
        holder.init(model);
    }

    @Override
    public MoviesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoviesViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_movies, parent, false)
        );
    }

    public final class MoviesViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView genre;
        private final ImageView logo;
        private final CardView card;

        public MoviesViewHolder(View root) {
            super(root);
            name = root.findViewById(R.id.channels_name);
            genre = root.findViewById(R.id.genre);
            logo = root.findViewById(R.id.channels_logo);
            card = root.findViewById(R.id.channels_card);
        }

        public final void init(MoviesModel model) {
            name.setText(model.getName());
            genre.setText(model.getGenre());
            // The selected state lets the name scroll if its layout uses marquee ellipsizing.
            name.setSelected(true);
            try {
                // A failed load start is only logged, so the click listener below is still
                // attached.
                Glide.with(itemView).load(model.getThumbnail()).into(logo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Context context = itemView.getContext();
            card.setOnClickListener(v -> {
                // Compared case-sensitively, so "Web" or a null value takes the PlayerActivity
                // branch.
                if ("web".equals(model.getUserAgent())) {
                    // PlayerWeb receives the URL under "lnk", not the "link" key used for
                    // PlayerActivity.
                    context.startActivity(
                            new Intent(context, PlayerWeb.class)
                                    .putExtra("lnk", model.getUrl()));
                } else {
                    // Also passes the movie name as "channel", which the live-channel launch in
                    // LiveAdapter does not send.
                    context.startActivity(
                            new Intent(context, PlayerActivity.class)
                                    .setAction("com.google.android.exoplayer.demo.action.VIEW")
                                    .setData(Uri.parse(model.getUrl()))
                                    .putExtra("link", model.getUrl())
                                    .putExtra("userAgent", model.getUserAgent())
                                    .putExtra("channel", model.getName())
                    );
                }
            });
        }
    }
}
