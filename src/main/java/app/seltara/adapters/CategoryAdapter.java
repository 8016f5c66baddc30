/*
 * Shows category documents from a Firestore query as cards with a localized label and a logo, and
 * opens a screen chosen by the category's type when a card is tapped. FirestoreRecyclerAdapter
 * supplies the model for each position; onBindViewHolder hides the shared progress bar and hands
 * the model to the holder's init, which sets the text, the image and the click listener. The
 * started screen receives the category key and the localized title as the "key" and "title"
 * extras.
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
import app.seltara.models.CategoryModel;
import app.seltara.ui.CseriesActivity;
import app.seltara.ui.ListChannels;
import app.seltara.ui.ListGrid;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public final class CategoryAdapter extends FirestoreRecyclerAdapter<CategoryModel, CategoryAdapter.CategoryViewHolder> {
    /**
     * Owned by the hosting screen; it is hidden as soon as any row binds, which shows that data
     * has arrived.
     */
    private final ProgressBar progressBar;

    public CategoryAdapter(
            FirestoreRecyclerOptions<CategoryModel> options,
            ProgressBar progressBar
    ) {
        super(options);
        this.progressBar = progressBar;
    }

    @Override
    public void onBindViewHolder(
            CategoryViewHolder holder,
            int position,
            CategoryModel model
    ) {
        // Repeated on every bind; setting GONE again has no further effect.
        progressBar.setVisibility(View.GONE);
        holder.init(model);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main, parent, false)
        );
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView categoriesLogo;
        private final TextView categoriesLabel;
        private final CardView categoriesCard;

        public CategoryViewHolder(View root) {
            super(root);
            categoriesLabel = root.findViewById(R.id.name);
            categoriesLogo = root.findViewById(R.id.logo);
            categoriesCard = root.findViewById(R.id.card);
        }

        public final void init(CategoryModel model) {
            // Only the language code is checked, so "ar" with any region selects the Arabic label
            // and every other language gets the English one.
            String lang = Locale.getDefault().getLanguage();
            if ("ar".equals(lang)) {
                categoriesLabel.setText(model.getAr());
            } else {
                categoriesLabel.setText(model.getEn());
            }
            try {
                // A failure while starting the image load is only logged, so the click listener
                // below is still attached.
                Glide.with(itemView).load(model.getLogo()).into(categoriesLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Context context = itemView.getContext();
            categoriesCard.setOnClickListener(v -> {
                Intent intent;
                String title;
                // Routing by type: "GridView" opens ListGrid, "SerieView" opens CseriesActivity,
                // "None" shows a message without navigating, and any other value, null included,
                // opens ListChannels.
                if ("GridView".equals(model.getType())) {
                    intent = new Intent(context, ListGrid.class);
                    intent.putExtra("key", model.getKey());
                    // The title is recomputed from the locale at click time, not taken from the
                    // label set during binding.
                    title = "ar".equals(Locale.getDefault().getLanguage()) ? model.getAr() : model.getEn();
                } else if ("None".equals(model.getType())) {
                    // Returning here skips the shared title extra and startActivity after the
                    // branches.
                    Snackbar.make(itemView, itemView.getResources().getText(R.string.None), Snackbar.LENGTH_LONG).show();
                    return;
                } else if ("SerieView".equals(model.getType())) {
                    intent = new Intent(context, CseriesActivity.class);
                    intent.putExtra("key", model.getKey());
                    title = "ar".equals(Locale.getDefault().getLanguage()) ? model.getAr() : model.getEn();
                } else {
                    intent = new Intent(context, ListChannels.class);
                    intent.putExtra("key", model.getKey());
                    title = "ar".equals(Locale.getDefault().getLanguage()) ? model.getAr() : model.getEn();
                }
                intent.putExtra("title", title);
                context.startActivity(intent);
            });
        }
    }
}
