/*
 * Shows the Firestore categories collection, ordered by cid, as an auto-fitting grid. onCreateView
 * inflates content_main and calls initData, which connects the RecyclerView to a CategoryAdapter
 * built from a Firestore query. initData also asks for VPN consent when the remote vpn flag is on.
 * onStart and onStop start and stop the adapter's live listening. When the remote root flag is on
 * and RootBeer reports a rooted device, they instead show a dialog that ends the process. The
 * adapter created in initData is the state both lifecycle methods depend on.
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
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.adapters.CategoryAdapter;
import app.seltara.models.CategoryModel;
import app.seltara.ui.main.MainActivity;
import app.seltara.utils.AutoFitGridLayoutManager;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.scottyab.rootbeer.RootBeer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFragment extends Fragment {

    /**
     * Set in initData to the categories collection the query is built from.
     */
    private CollectionReference ref;
    private RecyclerView mRecycler;
    /**
     * Assigned in initData during onCreateView, which the fragment lifecycle runs before onStart,
     * so the null checks in onStart and onStop pass in normal use.
     */
    private CategoryAdapter mAdapter;

    private FirebaseFirestore mDatabase;

    /**
     * root must be the inflated content_main view containing progress and recyclerView ids; a
     * missing id throws before anything is connected.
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
            // Not fixed, so RecyclerView re-measures itself when adapter contents change.
            recyclerView.setHasFixedSize(false);
            RecyclerView recyclerView3 = this.mRecycler;
            if (recyclerView3 != null) {
                recyclerView3.setLayoutManager(new AutoFitGridLayoutManager(requireContext().getApplicationContext(), 280));
                FirebaseFirestore firebaseFirestore =
                        FirebaseFirestore.getInstance();
                Intrinsics.checkNotNullExpressionValue(firebaseFirestore, "getInstance()");
                CollectionReference collection = firebaseFirestore.collection("categories");
                Intrinsics.checkNotNullExpressionValue(collection, "database.collection(\"categories\")");
                this.ref = collection;
                // Firestore returns documents sorted ascending by cid, and orderBy leaves out any
                // document that has no cid field.
                Query query = collection.orderBy("cid");
                Intrinsics.checkNotNullExpressionValue(query, "ref.orderBy(\"cid\")");
                // Each document is converted to a CategoryModel by Firestore's object mapping.
                FirestoreRecyclerOptions<CategoryModel> p_options = new FirestoreRecyclerOptions.Builder<CategoryModel>()
                        .setQuery(query, CategoryModel.class).build();
                Intrinsics.checkNotNullExpressionValue(p_options,
                        "Builder<CategoryModel>()\n                .setQuery(query, CategoryModel::class.java)\n                .build()");
                // The progress bar is passed to the adapter instead of being kept in this
                // fragment.
                CategoryAdapter adapter = new CategoryAdapter(p_options, p_progress);
                this.mAdapter = adapter;
                RecyclerView recyclerView4 = mRecycler;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(adapter);
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                    String string = remoteConfig.getString("vpn");
                    Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"vpn\")");
                    // The flag must equal on exactly, case included; any other value, such as ON,
                    // skips the VPN check and only writes a fixed line to standard output.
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
        // VpnService.prepare returns an intent when user consent is still needed. A null result
        // means consent was already given, so the result handler is called directly with RESULT_OK
        // and both paths end in the same place.
        Intent prepare = VpnService.prepare(getContext());
        if (prepare != null) {
            startActivityForResult(prepare, 0);
        } else {
            onActivityResult(0, Activity.RESULT_OK, null);
        }
    }

    @Override
    public void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
        super.onActivityResult(p_requestCode, p_resultCode, p_data);
        // A refused consent dialog leads to nothing further.
        if (p_resultCode == Activity.RESULT_OK) {
            startServiceCompat(new Intent(getContext(), MainActivity.class));
        }
    }

    /**
     * setFlags replaces any flags already on the intent rather than adding to them, and this
     * method does not send the intent anywhere.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View root = layoutInflater.inflate(app.seltara.R.layout.content_main, p_container,
                false);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        initData(root);
        return root;
    }

    /**
     * With the root flag exactly on, RootBeer runs on every start. A rooted device gets the exit
     * dialog and listening is not started. Any other flag value starts listening directly.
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
                // Because the dialog is not cancelable, back presses and outside taps cannot close
                // it, so OK, which calls System.exit(0), is the only way out.
                new AlertDialog.Builder(getContext())
                        .setMessage("Your device is rooted. you can not use this app into rooted device.")
                        .setCancelable(false)
                        .setPositiveButton("ok", (DialogInterface dialog, int id) -> System.exit(0)).show();
            }else{
                FirestoreRecyclerAdapter<?, ?> firestoreRecyclerAdapter =
                        this.mAdapter;
                if (firestoreRecyclerAdapter != null) {
                    // Starts the Firestore snapshot listener, which keeps the list updated until
                    // stopListening is called.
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
     * Mirrors onStart so that a started listener is stopped. The root flag is read again here, so
     * if its value changes between onStart and onStop the two calls can take different branches.
     * On a rooted device with the flag on, the exit dialog is shown again instead of stopping.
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
