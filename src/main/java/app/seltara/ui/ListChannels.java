package app.seltara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seltara.R;
import app.seltara.adapters.ChannelsAdapter;
import app.seltara.models.ChannelModel;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The list form of ListGrid: the channels whose "cat" is the "key" extra, in "cid" order.
 */
public final class ListChannels extends AppCompatActivity {
    private ChannelsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.backbutton).setOnClickListener(v -> finish());
        findViewById(R.id.search).setOnClickListener(v -> {
            Intent intent = new Intent(this, FindSearch.class);
            intent.putExtra("keyHost", "19388310");
            startActivity(intent);
        });
        ((TextView) findViewById(R.id.nameSearch)).setText(getIntent().getStringExtra("title"));
        RecyclerView recycler = findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        FirestoreRecyclerOptions<ChannelModel> options = new FirestoreRecyclerOptions.Builder<ChannelModel>()
                .setQuery(FirebaseFirestore.getInstance().collection("channels")
                        .whereEqualTo("cat", getIntent().getStringExtra("key")).orderBy("cid"), ChannelModel.class)
                .build();
        mAdapter = new ChannelsAdapter(options, (ProgressBar) findViewById(R.id.progress));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        mAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAdapter.stopListening();
    }
}
