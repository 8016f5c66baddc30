package app.seltara.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.seltara.R;
import app.seltara.player.dlna.AlokaConfig;
import app.seltara.player.dlna.ControlActivity;

import e.d.b.b.l1.c_2;
import e.d.b.b.o1.b0;
import e.d.b.b.x0;

import j.a.d.e_2;

/**
 * Plays the "link" extra (also the intent's data) with the "userAgent" extra, when one is given, as
 * AlokaConfig's user agent, else with the default one. Its buttons choose tracks and cast the link to a DLNA renderer.
 */
public final class PlayerActivity extends AppCompatActivity {
    private x0 player;
    c_2 trackSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        final AlokaConfig app = (AlokaConfig) getApplication();
        final Intent intent = getIntent();
        final String link = intent.getStringExtra("link");
        final String userAgent = intent.getStringExtra("userAgent");
        // A link without its own user agent gets the default that AlokaConfig sets at start.
        app.userAgent = userAgent != null && !userAgent.isEmpty() ? userAgent : b0.w(app, "ExoPlayerDemo");
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("channel"));
        final TextView status = findViewById(R.id.status);
        trackSelector = new c_2();
        player = new x0(this, app.buildRenderersFactory(false), trackSelector);
        player.setListener((state, error) -> status.setText(error != null ? "Error: " + error.getMessage()
                : state == x0.STATE_READY ? "Playing" : state == x0.STATE_BUFFERING ? "Buffering" : "Stopped"));
        player.prepare(Uri.parse(link), app.buildHttpDataSourceFactory());
        player.setPlayWhenReady(true);

        findViewById(R.id.select_tracks).setOnClickListener(v -> {
            if (trackSelector.getCurrentMappedTrackInfo() != null) {
                TrackSelectionDialog.createForTrackSelector(trackSelector).show(getSupportFragmentManager(), null);
            }
        });
        findViewById(R.id.cast).setOnClickListener(v -> {
            if (app.getControlPoint() == null) {
                app.setControlPoint(new e_2());
            }
            startActivity(new Intent(this, ControlActivity.class).putExtra("link", link));
        });
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
