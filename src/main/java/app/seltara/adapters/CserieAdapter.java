/*
 * Lists series documents from a Firestore query as grid cards with a localized name and a logo;
 * tapping a card opens SerieActivity for that series. onBindViewHolder hides the shared progress
 * bar and delegates to the holder's init, which fills the views and attaches the click listener.
 * The listener passes the series key and the localized title as extras.
 */
package app.seltara.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.models.CserieModel;
import app.seltara.ui.SerieActivity;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import java.util.Locale;

public final class CserieAdapter extends FirestoreRecyclerAdapter<CserieModel, CserieAdapter.CserieViewHolder> {
    private final ProgressBar progressBar;

    public CserieAdapter(
            FirestoreRecyclerOptions<CserieModel> options,
            ProgressBar progressBar
    ) {
        super(options);
        this.progressBar = progressBar;
    }

    @Override
    public void onBindViewHolder(
            CserieViewHolder holder,
            int position,
            CserieModel model
    ) {
        // The first bound row shows that query results have arrived, so the loading indicator is
        // dropped.
        progressBar.setVisibility(View.GONE);
        holder.init(model);
    }

    @Override
    public CserieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CserieViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_gridview, parent, false)
        );
    }

    public final class CserieViewHolder extends RecyclerView.ViewHolder {
        private final ImageView categoriesLogo;
        private final TextView categoriesLabel;
        private final CardView categoriesCard;

        public CserieViewHolder(View root) {
            super(root);
            categoriesLabel = root.findViewById(R.id.name);
            categoriesLogo = root.findViewById(R.id.logo);
            categoriesCard = root.findViewById(R.id.card);
        }

        public final void init(CserieModel model) {
            String lang = Locale.getDefault().getLanguage();
            // Any Arabic region matches, since only the language code is compared; all other
            // languages use the English name.
            if ("ar".equals(lang)) {
                categoriesLabel.setText(model.getAr());
            } else {
                categoriesLabel.setText(model.getEn());
            }
            // TextView marquee scrolling runs only while the view is selected, so this lets long
            // names scroll if the item layout enables marquee.
            categoriesLabel.setSelected(true);
            try {
                // Load errors are logged and ignored so the click listener is still attached.
                Glide.with(itemView).load(model.getLogo()).into(categoriesLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Context context = itemView.getContext();
            categoriesCard.setOnClickListener(v -> {
                Intent intent = new Intent(context, SerieActivity.class);
                intent.putExtra("key", model.getKey());
                String title;
                // Evaluated at tap time, so a locale change made since binding is reflected in the
                // title extra.
                if ("ar".equals(Locale.getDefault().getLanguage())) {
                    title = model.getAr();
                } else {
                    title = model.getEn();
                }
                intent.putExtra("title", title);
                context.startActivity(intent);
            });
        }
    }
}
