/*
 * Binds a live Firestore query of MatchesModel documents to match rows and opens a
 * ModalBottomSheet when a row is tapped. onBindViewHolder hides the shared spinner and calls the
 * holder's init. init converts the stored kick-off time to local time, fills in the team names for
 * the device language, loads both team logos and sets the click listener. Each step that can throw
 * is wrapped on its own, so a bad time or logo still leaves the rest of the row bound.
 */
package app.seltara.adapters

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
import app.seltara.models.MatchesModel
import app.seltara.ui.main.ModalBottomSheet
import com.bumptech.glide.Glide
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class MatchesAdapter(
    options: FirestoreRecyclerOptions<MatchesModel?>,
    private val progressBar: ProgressBar
) : FirestoreRecyclerAdapter<MatchesModel, MatchesAdapter.MatchesViewHolder>(options) {
    override fun onBindViewHolder(holder: MatchesViewHolder, position: Int, model: MatchesModel) {
        // Any bind hides the spinner, so it stays visible only when the query returns nothing.
        progressBar.visibility = View.GONE
        holder.init(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesViewHolder {
        return MatchesViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_matches, parent, false))
    }

    inner class MatchesViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        private val team1:TextView= root.findViewById(R.id.team1)
        private val team2:TextView= root.findViewById(R.id.team2)
        private val time:TextView= root.findViewById(R.id.time)
        private val logo_team1:ImageView = root.findViewById(R.id.logo_team1)
        private val logo_team2:ImageView = root.findViewById(R.id.logo_team2)
        private val CardMatches:CardView = root.findViewById(R.id.CardMatches)
        fun init(model: MatchesModel){
            try {
                // the match time is stored in UTC; show it in the device's time zone
                val date: String = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
                // Today's date, in the device zone, is appended so that the conversion uses
                // today's UTC offset, including any daylight-saving shift. For example, a time of
                // "20:00" becomes "20:00 " followed by today's date.
                val str = "${model.time} $date"
                val sd = SimpleDateFormat("HH:mm yyyy-MM-dd",Locale.ENGLISH).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
                // If model.time is not in HH:mm form, parse throws and the catch leaves the time
                // view with its previous text.
                val multiTimeZoneDate = sd.parse(str)!!
                sd.timeZone = TimeZone.getDefault()
                val format = SimpleDateFormat("HH:mm",Locale.ENGLISH).apply { this.timeZone = TimeZone.getDefault() }
                // This reuses the same formatter, now set to the device zone; on a UTC+2 device
                // "20:00" comes out as "22:00" followed by a date.
                val result = sd.format(multiTimeZoneDate)
                // parse(String) reads only the leading HH:mm and ignores the trailing date, and
                // reformatting yields just the local time, for example "22:00".
                val time2 = format.parse(result)!!
                val x = format.format(time2)
                time.text =x
            }catch (e:Exception){e.printStackTrace()}
            // The _ar name fields are used when the device language is "ar"; otherwise the _en
            // fields are used.
            if (Locale.getDefault().language == "ar"){
                team1.text=model.team1_ar
                team2.text=model.team2_ar
            }else{
                team1.text=model.team1_en
                team2.text=model.team2_en
            }
            try {
                // Each logo load has its own guard, so a failure on one team's logo does not stop
                // the other from loading.
                Glide.with(itemView).load(model.logo_team1).into(logo_team1)
            }catch (e:Exception){e.printStackTrace()}
            try {
                Glide.with(itemView).load(model.logo_team2).into(logo_team2)
            }catch (e:Exception){e.printStackTrace()}
            val context = itemView.context
            // There is no player route here: every tap opens the sheet, passing channelsID as
            // "key" without checking it for null or empty. The cast needs a FragmentActivity
            // context.
            CardMatches.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("key",model.channelsID)
                val sheet = ModalBottomSheet().apply { arguments = bundle }
                sheet.show((context as FragmentActivity).supportFragmentManager, sheet.tag)
            }
        }
    }
}
