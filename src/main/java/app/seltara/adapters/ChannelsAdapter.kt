/*
 * Binds a live Firestore query of ChannelModel documents to list rows and sends a tap on a row to
 * one of three destinations. FirestoreRecyclerAdapter hands each model to onBindViewHolder, which
 * hides the shared loading spinner and passes the model to the holder's init. init fills in the
 * localized name and the logo, then sets a click listener. Depending on userAgent and channelsID,
 * the listener starts PlayerWeb, opens a ModalBottomSheet or starts PlayerActivity.
 */
package app.seltara.adapters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.seltara.R
import app.seltara.models.ChannelModel
import app.seltara.player.PlayerActivity
import app.seltara.player.PlayerWeb
import app.seltara.ui.main.ModalBottomSheet
import com.bumptech.glide.Glide
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import java.util.Locale

class ChannelsAdapter(
    options: FirestoreRecyclerOptions<ChannelModel?>,
    private val progressBar: ProgressBar
) : FirestoreRecyclerAdapter<ChannelModel, ChannelsAdapter.ChannelViewHolder>(options) {
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, model: ChannelModel) {
        // This runs on every bind, so the spinner disappears once any row is bound, and it stays
        // visible if the query yields no documents.
        progressBar.visibility = View.GONE
        holder.init(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main, parent, false)
        )
    }

    inner class ChannelViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        private val channelsLogo: ImageView = root.findViewById(R.id.logo)
        private val channelsCard: CardView = root.findViewById(R.id.card)
        private val channelsName: TextView = root.findViewById(R.id.name)
        /**
         * The context is used to start activities and, after a cast to FragmentActivity, to show
         * the bottom sheet.
         */
        private val context = itemView.context

        /**
         * init is called on each bind, and holders are recycled, so the listener set here replaces
         * the previous one and captures this row's model.
         */
        fun init(model: ChannelModel) {
            // The ar field is shown when the device language code is "ar"; fr is shown for every
            // other language.
            channelsName.text = if (Locale.getDefault().language == "ar") model.ar else model.fr
            try {
                // Any exception from the image load is only printed, and the name and click
                // handler are still set.
                Glide.with(itemView).load(model.logo).into(channelsLogo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            channelsCard.setOnClickListener {
                // A userAgent of "web" is checked first: the url goes to PlayerWeb under "lnk",
                // and channelsID is never read.
                val intent: Intent = if (model.userAgent =="web") {
                    Intent(context, PlayerWeb::class.java)
                        .putExtra("lnk", model.url)
                } else {
                    // Non-web rows need a non-null channelsID here, because !! throws on null. A
                    // non-empty ID opens the sheet with the ID under "key" and returns before
                    // startActivity.
                    if (model.channelsID!!.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("key", model.channelsID)
                        val sheet = ModalBottomSheet().apply { arguments = bundle }
                        // The cast requires the hosting context to be a FragmentActivity.
                        sheet.show((context as FragmentActivity).supportFragmentManager, sheet.tag)
                        return@setOnClickListener
                    }else {
                        // This branch is reached only when channelsID is empty. The url goes in as
                        // both the intent data and the "link" extra, together with userAgent.
                        Intent(context, PlayerActivity::class.java)
                            .setAction("com.google.android.exoplayer.demo.action.VIEW")
                            .setData(Uri.parse(model.url))
                            .putExtra("link", model.url)
                            .putExtra("userAgent", model.userAgent)
                    }
                }
                context.startActivity(intent)
            }
        }
    }
}
