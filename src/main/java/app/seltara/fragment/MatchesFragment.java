/*
 * Lists the current day's matches from Firestore, ordered by time, in a vertical RecyclerView.
 * onCreateView inflates content_main and calls initData. initData queries the event/all/<date>
 * collection named by getDate, attaches a MatchesAdapter and asks for VPN consent when the remote
 * vpn flag is on. onStart and onStop start and stop the adapter's live listening. When the remote
 * root flag is on and RootBeer reports a rooted device, a dialog that ends the process is shown
 * instead. The adapter set in initData is the state both lifecycle methods depend on.
 */
package app.seltara.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.adapters.MatchesAdapter;
import app.seltara.models.MatchesModel;
import app.seltara.ui.main.MainActivity;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.scottyab.rootbeer.RootBeer;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MatchesFragment extends Fragment {

    private CollectionReference ref;
    private RecyclerView mRecycler;
    /**
     * Assigned in initData from onCreateView, which runs before onStart, so the null checks in
     * onStart and onStop pass in normal use.
     */
    private MatchesAdapter mAdapter;

    private FirebaseFirestore mDatabase;

    /**
     * root must contain progress and recyclerView views; a missing id throws before the list is
     * connected.
     */
    private final void initData(View root) {
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.mDatabase = instance;
        View findViewById = root.findViewById(app.seltara.R.id.progress);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.progress)");
        final ProgressBar p_progress = (ProgressBar) findViewById;
        View findViewById2 = root.findViewById(app.seltara.R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.recyclerView)");
        this.mRecycler = (RecyclerView) findViewById2;
        RecyclerView recyclerView;
        recyclerView = this.mRecycler;
        if (recyclerView != null) {
            // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
            // so updates skip a full re-measure of the list.
            recyclerView.setHasFixedSize(true);
            RecyclerView recyclerView3 = this.mRecycler;
            if (recyclerView3 != null) {
                recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
                FirebaseFirestore firebaseFirestore =
                        FirebaseFirestore.getInstance();
                Intrinsics.checkNotNullExpressionValue(firebaseFirestore, "getInstance()");
                // Each day's matches are a subcollection named by its date string under the all
                // document of event. The date is read only once here, so a view created before
                // midnight keeps showing that day's subcollection until the view is created again.
                CollectionReference collection = firebaseFirestore.collection("event").document("all").collection(getDate());
                Intrinsics.checkNotNullExpressionValue(collection, "database.collection(\"event\").document(\"all\").collection(getDate())");
                this.ref = collection;
                // Sorted ascending by the time field; documents that lack that field are not
                // returned by orderBy.
                Query query = collection.orderBy("time");
                Intrinsics.checkNotNullExpressionValue(query, "ref.orderBy(\"time\")");
                FirestoreRecyclerOptions<MatchesModel> p_options = new FirestoreRecyclerOptions.Builder<MatchesModel>()
                        .setQuery(query, MatchesModel.class).build();
                Intrinsics.checkNotNullExpressionValue(p_options,
                        "Builder<MatchesModel>()\n                .setQuery(query, MatchesModel::class.java)\n                .build()");
                // The progress bar goes to the adapter rather than being kept in this fragment.
                MatchesAdapter adapter = new MatchesAdapter(p_options, p_progress);
                this.mAdapter = adapter;
                RecyclerView recyclerView4 = mRecycler;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(adapter);
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                    String string = remoteConfig.getString("vpn");
                    Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"vpn\")");
                    // Only the exact value on runs the VPN check; any other value writes a fixed
                    // line to standard output and setup continues unchanged.
                    if (Intrinsics.areEqual(string, "on")) {
                        checkVPN();
                    } else {
                        System.out.print("App Codding By Jamie Lowe");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycler");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRecycler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRecycler");
            throw null;
        }
    }

    private final void checkVPN() {
        // A null intent means consent is already granted, so the handler is invoked directly with
        // RESULT_OK.
        Intent prepare = VpnService.prepare(getContext());
        if (prepare != null) {
            startActivityForResult(prepare, 0);
        } else {
            onActivityResult(0, Activity.RESULT_OK, null);
        }
    }

    /**
     * Formats the current moment in the device's default time zone as yyyy-MM-dd with zero
     * padding, so month 5, day 3 ends in -05-03. The result must match the Firestore subcollection
     * names exactly.
     */
    private final String getDate() {
        Calendar instance = Calendar.getInstance();
        // Locale.ENGLISH keeps ASCII digits, so the name stays the same on devices whose default
        // locale uses other numerals.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Adding zero days leaves the calendar at the current date.
        instance.add(Calendar.DATE, 0);
        String format = simpleDateFormat.format(instance.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(calendar.time)");
        return format;
    }

    @Override
    public void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
        super.onActivityResult(p_requestCode, p_resultCode, p_data);
        // A refused consent does nothing.
        if (p_resultCode == Activity.RESULT_OK) {
            startServiceCompat(new Intent(getContext(), MainActivity.class));
        }
    }

    /**
     * setFlags replaces any flags already on the intent, and the intent is not started by this
     * method.
     */
    private final void startServiceCompat(Intent intent) {
        try {
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup p_container,
                             Bundle p_savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        final View root = layoutInflater.inflate(app.seltara.R.layout.content_main, p_container,
                false);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        initData(root);
        return root;
    }

    /**
     * With the root flag exactly on, RootBeer runs on every start. A rooted device gets the exit
     * dialog and listening is not started. Any other flag value starts listening at once.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        String string = instance.getString("root");
        Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"root\")");
        if (Intrinsics.areEqual(string, "on")) {
            RootBeer rootBeer = new RootBeer(getContext());
            if(rootBeer.isRooted()){
                // Not cancelable, so back presses and outside taps cannot close it; OK, which
                // calls System.exit(0), is the only way out.
                new AlertDialog.Builder(getContext())
                        .setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false)
                        .setPositiveButton("ok", (DialogInterface dialog, int id) -> System.exit(0)).show();
            }else {
                FirestoreRecyclerAdapter<?, ?> firestoreRecyclerAdapter =
                        this.mAdapter;
                if (firestoreRecyclerAdapter != null) {
                    // Starts the Firestore snapshot listener, which keeps the match list updated
                    // until stopListening is called.
                    firestoreRecyclerAdapter.startListening();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        }else{
            FirestoreRecyclerAdapter<?, ?> firestoreRecyclerAdapter =
                    this.mAdapter;
            if (firestoreRecyclerAdapter != null) {
                firestoreRecyclerAdapter.startListening();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    /**
     * Mirrors onStart so that a started listener is stopped. The root flag is read again, so a
     * value that changed since onStart can send this call down a different branch. On a rooted
     * device with the flag on, the exit dialog is shown again instead.
     */
    @Override
    public void onStop() {
        super.onStop();
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        String string = instance.getString("root");
        Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"root\")");
        if (Intrinsics.areEqual(string, "on")) {
            RootBeer rootBeer = new RootBeer(getContext());
            if(rootBeer.isRooted()){
                new AlertDialog.Builder(getContext())
                        .setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false)
                        .setPositiveButton("ok", (DialogInterface dialog, int id) -> System.exit(0)).show();
            }else{
                FirestoreRecyclerAdapter<?, ?> firestoreRecyclerAdapter =
                        this.mAdapter;
                if (firestoreRecyclerAdapter != null) {
                    firestoreRecyclerAdapter.stopListening();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        }else{
            FirestoreRecyclerAdapter<?, ?> firestoreRecyclerAdapter =
                    this.mAdapter;
            if (firestoreRecyclerAdapter != null) {
                firestoreRecyclerAdapter.stopListening();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }
}
