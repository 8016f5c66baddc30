// Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served here; rendering is not rebuilt):
// opens the link through the HTTP data source it is given, reads the start of the stream to find its
// tracks (an HLS master playlist lists them), hands them to the track selector and reports its state.
// It draws and plays no media.
package e.d.b.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import e.d.b.b.j1.r0;
import e.d.b.b.l1.c_2;
import e.d.b.b.l1.e_2;
import e.d.b.b.n1.q;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class x0 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;

    /** Hears each change of state; error is set when the link could not be opened. */
    public interface a {
        void onPlayerStateChanged(int state, IOException error);
    }

    private final v0 renderersFactory;
    private final c_2 trackSelector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private a listener;
    private boolean playWhenReady;
    private volatile boolean released;

    public x0(Context context, v0 renderersFactory, c_2 trackSelector) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    public void prepare(Uri uri, q.b_2 dataSourceFactory) {
        setState(STATE_BUFFERING, null);
        new Thread(() -> {
            q source = dataSourceFactory.a();
            String head;
            try {
                source.a(uri);
                head = source.readText(64 * 1024);
            } catch (IOException e) {
                mainHandler.post(() -> setState(STATE_IDLE, e));
                return;
            } finally {
                source.close();
            }
            String[] renderers = renderersFactory.a();
            e_2.a tracks = new e_2.a(renderers, findTracks(renderers, head));
            mainHandler.post(() -> {
                trackSelector.onTracks(tracks);
                setState(STATE_READY, null);
            });
        }, "player-loader").start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {
        released = true;
    }

    private void setState(int state, IOException error) {
        if (released) {
            return;
        }
        if (listener != null) {
            listener.onPlayerStateChanged(state, error);
        }
    }

    /** One track group per renderer: the variants (video), audio renditions and subtitles listed. */
    private static r0[] findTracks(String[] renderers, String playlist) {
        List<List<String>> tracks = new ArrayList<>();
        for (int i = 0; i < renderers.length; i++) {
            tracks.add(new ArrayList<>());
        }
        for (String line : playlist.split("\r?\n")) {
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String resolution = attribute(line, "RESOLUTION");
                tracks.get(0).add(resolution != null ? resolution : attribute(line, "BANDWIDTH") + " bps");
            } else if (line.startsWith("#EXT-X-MEDIA:") && "AUDIO".equals(attribute(line, "TYPE"))) {
                tracks.get(1).add(attribute(line, "NAME"));
            } else if (line.startsWith("#EXT-X-MEDIA:") && "SUBTITLES".equals(attribute(line, "TYPE"))) {
                tracks.get(2).add(attribute(line, "NAME"));
            }
        }
        r0[] groups = new r0[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            groups[i] = tracks.get(i).isEmpty() ? new r0() : new r0(tracks.get(i).toArray(new String[0]));
        }
        return groups;
    }

    private static String attribute(String line, String name) {
        java.util.regex.Matcher matcher =
                java.util.regex.Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1);
    }
}
