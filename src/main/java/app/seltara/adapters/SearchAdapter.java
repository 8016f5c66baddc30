/*
 * Shows a list of SearchModel rows in a RecyclerView and turns a tap on a row into one of three
 * actions. onCreateViewHolder inflates item_main into a SearchHolder. onBindViewHolder hands that
 * row's model to SearchHolder.init, which fills in the name and logo and sets the click listener,
 * and then hides the shared progress bar. Launches read the adapter's context at the moment of the
 * tap, so that context must be able to start activities, and for the bottom-sheet path it must be
 * a FragmentActivity.
 */
package app.seltara.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.models.SearchModel;
import app.seltara.player.PlayerActivity;
import app.seltara.player.PlayerWeb;
import app.seltara.ui.main.ModalBottomSheet;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this field each time they run, so a list passed to
     * setNameList is the one later binds use, indexed by adapter position.
     */
    private List<SearchModel> nameList;
    /**
     * Hidden the first time any row is bound; with an empty list no row binds and its visibility
     * is left as it was.
     */
    private final ProgressBar progressBar;

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    /**
     * All three arguments must be non-null; each check throws NullPointerException before any
     * field is assigned.
     */
    public SearchAdapter(Context context, List<SearchModel> nameList, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.context = context;
        this.nameList = nameList;
        this.progressBar = progressBar;
    }

    public final Context getContext() {return this.context;}

    /**
     * Click listeners that are already attached call getContext only when tapped, so a context set
     * here is also used for launches from rows already on screen.
     */
    public final void setContext(Context context) {Intrinsics.checkNotNullParameter(context, "<set-?>");this.context = context;}

    public final List<SearchModel> getNameList() {return this.nameList;}

    public final void setNameList(List<SearchModel> nameList) {Intrinsics.checkNotNullParameter(nameList, "<set-?>");this.nameList = nameList;}



    /**
     * Holds the logo, card and name views of one item_main row, looked up once when the holder is
     * created and reused each time the row is rebound to another model.
     */
    public final class SearchHolder extends RecyclerView.ViewHolder {
        private final ImageView channelsLogo;

        private final CardView channelsCard;
        private final TextView channelsName;
        /**
         * Context of the row view, used only for Glide image loading; activity and bottom-sheet
         * launches use the adapter's context instead.
         */
        private final Context contextADIL;

        public final ImageView getChannelsLogo() {return this.channelsLogo;
        }
        public final CardView getChannelsCard() {return this.channelsCard;}

        public final TextView getChannelsName() {return this.channelsName;}

        /**
         * Each lookup throws if item_main lacks the id, so the layout must contain an ImageView
         * logo, a CardView card and a TextView name.
         */
        public SearchHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.logo);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.logo)");
            this.channelsLogo = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.card);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.card)");
            this.channelsCard = (CardView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.name)");
            this.channelsName = (TextView) findViewById3;
            this.contextADIL = itemView.getContext();
        }

        /**
         * Runs on every bind, so it overwrites the text, image and click listener left over from
         * the model this row showed before.
         */
        public final void init(SearchModel model) {
            Intrinsics.checkNotNullParameter( model, "model" );
            // Only a default language code of exactly ar shows the getAr text; any other language,
            // for example en, falls through to getFr.
            if (Intrinsics.areEqual( Locale.getDefault().getLanguage(), "ar" )) {
                this.channelsName.setText( model.getAr() );
            } else {
                this.channelsName.setText( model.getFr() );
            }
            // An exception while starting the image load is printed and swallowed, so the row
            // still gets its click listener.
            try {
                Glide.with(this.contextADIL).load(model.getLogo()).into( this.channelsLogo );
            } catch (Exception e1) {e1.printStackTrace();}

            // The listener captures this bind's model, so a tap always acts on the model bound
            // most recently, checking the web user agent first and the channel ID second.
            channelsCard.setOnClickListener((View view1) -> {
                // A userAgent of exactly web opens PlayerWeb with the URL under the lnk extra; any
                // other value, including null, goes on to the channel-ID test.
                if (Intrinsics.areEqual(model.getUserAgent(), "web")) {
                    SearchAdapter.this.getContext().startActivity( (new Intent( SearchAdapter.this.getContext(), PlayerWeb.class )).putExtra("lnk", model.getUrl()) );
                }else{
                    CharSequence channelsID = model.getChannelsID();
                    // A null channel ID throws NullPointerException here, so every non-web model
                    // needs a channel ID, even if it is an empty one.
                    Intrinsics.checkNotNull( channelsID );
                    // An empty ID plays the URL directly: PlayerActivity receives it both as the
                    // intent data and under the link extra, along with the userAgent value.
                    if (channelsID.length() == 0) {
                        SearchAdapter.this.getContext().startActivity( (new Intent( SearchAdapter.this.getContext(), PlayerActivity.class )).setAction( "com.google.android.exoplayer.demo.action.VIEW" ).setData( Uri.parse( model.getUrl()) ).putExtra("link", model.getUrl()).putExtra("userAgent", model.getUserAgent()) );
                    } else {
                        // A non-empty ID is passed under key to a ModalBottomSheet instead of
                        // starting a player.
                        Bundle bundle = new Bundle();
                        bundle.putString( "key", model.getChannelsID() );
                        ModalBottomSheet modalBottomSheet = new ModalBottomSheet();
                        modalBottomSheet.setArguments( bundle );
                        // The cast throws ClassCastException unless the adapter's current context
                        // is a FragmentActivity.
                        modalBottomSheet.show( ((FragmentActivity) SearchAdapter.this.getContext()).getSupportFragmentManager(), modalBottomSheet.getTag() );
                    }
                }});
        }
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue( inflate, "view" );
        return new SearchHolder( inflate );
    }

    @Override
    public void onBindViewHolder(SearchHolder searchHolder, int i) {
        Intrinsics.checkNotNullParameter( searchHolder, "holder" );
        // Position i indexes nameList directly, so it must be below the list's current size.
        searchHolder.init( this.nameList.get( i ) );
        this.progressBar.setVisibility( View.GONE );
    }
}
