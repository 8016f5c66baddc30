// Stand-in for ExoPlayer's DefaultRenderersFactory under its obfuscated name (see v0): a video, an audio
// and a text renderer; b is the extension renderer mode.
package e.d.b.b;

import android.content.Context;

public class z implements v0 {
    public int b;

    public z(Context context) {
    }

    @Override
    public String[] a() {
        return new String[] {"Video", "Audio", "Text"};
    }
}
