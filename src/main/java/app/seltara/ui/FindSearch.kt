/*
 * Shows the documents of the Firestore "channels" collection, ordered by "cid", as a grid of
 * SearchModel items, and lets the action-bar SearchView replace the grid with a list of matches.
 * onCreate fills one list for the grid adapter and a name-to-item map, both from the same
 * asynchronous query. Each text change in the search box passes that map to
 * SearchFirestore.getFieldValue and shows the returned list through a new adapter. onCreate also
 * starts a thread that checks once a second, on the UI thread, whether certain packages are
 * installed and shows a dialog that cannot be cancelled the first time each one is found.
 * onDestroy stops that thread.
 */
package app.seltara.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.seltara.R
import app.seltara.adapters.SearchAdapter
import app.seltara.models.SearchModel
import app.seltara.utils.AutoFitGridLayoutManager
import app.seltara.utils.SearchFirestore
import com.google.firebase.firestore.FirebaseFirestore

class FindSearch: AppCompatActivity() {

    /**
     * The list the current adapter shows: at first the grid list from onCreate, then the result
     * list of the latest search.
     */
    private lateinit var filtered: MutableList<SearchModel>
    private lateinit var mRecycler: RecyclerView
    private lateinit var searchAdapter: SearchAdapter
    private var search1: MutableList<SearchModel>? = null
    /**
     * Set to an empty list in onCreate and not read by the code here.
     */
    private var nameList: MutableList<SearchModel>? = null
    /**
     * Keys are channel names taken from the documents. A later document with the same name
     * replaces the earlier entry, and documents missing a name all share the single null key.
     */
    private lateinit var search: HashMap<String?, SearchModel>
    // The tools whose dialog this screen already shows; the dialog can't be closed.
    private val warned = HashSet<String>()
    /**
     * lateinit, so onCreate must assign it before onDestroy calls interrupt.
     */
    private lateinit var t: Thread

    /**
     * Builds a new adapter around the result of SearchFirestore.getFieldValue and switches to a
     * vertical LinearLayoutManager. The grid layout is set only in onCreate, so after the first
     * keystroke the items stay in a single column.
     */
    private fun searchInRecycler(query: String) {
        val bar = findViewById<ProgressBar>(R.id.progress)
        // On the first search this is the same object that onCreate fills through grid, so it
        // empties that list. Later searches clear only the previous result list.
        filtered.clear()
        filtered = SearchFirestore.getFieldValue(search,query)
        searchAdapter = SearchAdapter(this, filtered,bar)
        mRecycler.setLayoutManager(LinearLayoutManager(this))
        mRecycler.setAdapter(searchAdapter)
        searchAdapter.notifyDataSetChanged()
    }
    /**
     * Returns true when PackageManager knows the package and false when it throws
     * NameNotFoundException. GET_ACTIVITIES only changes what the returned info holds, not whether
     * the lookup succeeds.
     */
    private fun appInstalledOrNot(url: String): Boolean {
        val packageManager = packageManager
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Views and collections are set up before the query starts, because its callback uses grid,
     * search and searchAdapter. The polling thread starts last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<ImageView>(R.id.backbutton).setOnClickListener{finish()}
        val bar = findViewById<ProgressBar>(R.id.progress)
        search = HashMap<String?, SearchModel>()
        nameList = ArrayList()
        filtered = ArrayList()
        // The grid's list: a search points filtered at its own result list.
        val grid = filtered
        mRecycler = findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter wraps the same list object that grid refers to, so items added in the query
        // callback appear after notifyDataSetChanged.
        searchAdapter = SearchAdapter(this, filtered,bar)
        val dataBase = FirebaseFirestore.getInstance()
        // The documents come back sorted by "cid", but that field is never read into SearchModel.
        val colRef = dataBase.collection("channels").orderBy("cid")
        // The listener runs later on the main thread. If the task fails, nothing is added and the
        // grid stays empty without any message.
        colRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result is read only after isSuccessful has been checked.
                for (document in task.result.documents) {
                    val fr = document.getString("fr")
                    val ar = document.getString("ar")
                    val channelsID = document.getString("channelsID")
                    val logo = document.getString("logo")
                    val url = document.getString("url")
                    val us = document.getString("userAgent")

                    // A field missing from a document arrives from getString as null and is stored
                    // as null.
                    val att = SearchModel(fr, ar , logo, channelsID , url, us)

                    // This adds to the list the grid adapter shows. Search results are separate
                    // lists and do not get new documents.
                    grid.add(att)
                    // Each channel can be found by its French and its Arabic name
                    search[fr] = att
                    search[ar] = att
                    // Runs once per document, so 40 channels cause 40 full refreshes.
                    searchAdapter.notifyDataSetChanged()
                }
            }
        }
        // These run before the query returns, so the grid first appears empty and fills in from
        // the callback.
        mRecycler.setAdapter(searchAdapter)
        mRecycler.setHasFixedSize(false)
        mRecycler.setLayoutManager(AutoFitGridLayoutManager(this, 280))
        // Checks every second for installed traffic-capture and tampering tools and asks to remove them
        t = object : Thread() {
            // Each pass sleeps first, so the first check happens about one second after start. An
            // interrupt during sleep throws InterruptedException and ends run. An interrupt
            // between sleeps ends the loop at the next isInterrupted test.
            override fun run() {
                try {
                    while (!isInterrupted) {
                        sleep(1000)
                        // Every tick posts one block that looks up all the listed packages and
                        // builds any dialogs on the main thread.
                        runOnUiThread {
                            // A dialog is built on every tick while the package is present. It is
                            // shown only when warned.add returns true, which happens the first
                            // time that name is seen, and the dialogs from later ticks are thrown
                            // away. Without buttons and with setCancelable(false), a shown dialog
                            // cannot be dismissed by the user.
                            if (appInstalledOrNot("com.guoshi.httpcanary")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق HttpCanary - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.guoshi.httpcanary")) alertDialog.show()
                            } else {
                                // println goes to standard output, which Android sends to logcat.
                                // This prints one line per absent package every second.
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("com.guoshi.httpcanary.premium")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق HttpCanary (Premium) - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.guoshi.httpcanary.premium")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("com.topjohnwu.magisk")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق Magisk Manager - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.topjohnwu.magisk")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("org.meowcat.edxposed.manager")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق EdXposed Manager - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("org.meowcat.edxposed.manager")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق APK Editor Pro - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق App Cloner - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("com.packagesniffer.frtparlak")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق Package Sniffer - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.packagesniffer.frtparlak")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("jp.co.taosoftware.android.packetcapture")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق tPacketCapture - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("jp.co.taosoftware.android.packetcapture")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("com.minhui.networkcapture.pro")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق NetKeeper - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.minhui.networkcapture.pro")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("de.feuerbergsoftware.ssl_checker")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق SSL Toolkit - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("de.feuerbergsoftware.ssl_checker")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("app.greyshirts.sslcapture")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق Packet Capture - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("app.greyshirts.sslcapture")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("com.minhui.networkcapture")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق NetCapture - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("com.minhui.networkcapture")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                            if (appInstalledOrNot("ch.rmy.android.http_shortcuts")) {
                                val builder = AlertDialog.Builder(this@FindSearch)
                                    .setMessage("يرجى حذف التطبيق HTTP Request Shortcuts - لإستخدام هذا التطبيق")
                                val alertDialog = builder.create()
                                alertDialog.setCancelable(false)
                                if (warned.add("ch.rmy.android.http_shortcuts")) alertDialog.show()
                            } else {
                                println("Your Phone Is Clean")
                            }
                        }
                    }
                } catch (e: InterruptedException) {
                }
            }
        }
        t.start()
    }
    /**
     * Inflates the menu and connects the SearchView's listener so that every text change triggers
     * a search, not only submission.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        val searchItem = menu.findItem(R.id.app_bar_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Runs on every keystroke and deletion, and each call replaces the adapter and
                // layout manager.
                searchInRecycler(newText)
                // Returning false tells the SearchView the listener did not consume the change.
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The polling thread is stopped here so it does not keep checking after the activity is
     * destroyed. Blocks it has already posted with runOnUiThread may still run.
     */
    override fun onDestroy() {
        super.onDestroy()
        t.interrupt()
    }

}
