package app.seltara.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.adapters.LiveAdapter;
import app.seltara.models.LiveModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stream links of one channel: the LiveModel documents of the collection named by the
 * "key" argument. A tap plays the link (LiveAdapter).
 */
public final class ModalBottomSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.bottom_sheet_links, container, false);
        final RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final List<LiveModel> links = new ArrayList<>();
        final LiveAdapter adapter = new LiveAdapter(requireContext(), links);
        recyclerView.setAdapter(adapter);
        FirebaseFirestore.getInstance().collection(requireArguments().getString("key")).get()
                .addOnSuccessListener(result -> {
                    for (DocumentSnapshot document : result.getDocuments()) {
                        links.add(document.toObject(LiveModel.class));
                    }
                    adapter.notifyDataSetChanged();
                });
        return root;
    }
}
