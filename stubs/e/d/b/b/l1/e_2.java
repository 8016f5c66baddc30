// Stand-in for ExoPlayer's MappingTrackSelector under its obfuscated name (ExoPlayer is not served
// here): keeps what the player last reported; a is that report (MappedTrackInfo): a renderers, named b,
// with the track groups c.
package e.d.b.b.l1;

import e.d.b.b.j1.r0;

public abstract class e_2 {
    public static final class a {
        public final int a;
        public final String[] b;
        public final r0[] c;

        public a(String[] rendererNames, r0[] rendererTrackGroups) {
            this.a = rendererNames.length;
            this.b = rendererNames;
            this.c = rendererTrackGroups;
        }
    }

    private a currentMappedTrackInfo;

    public a getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    public void onTracks(a mappedTrackInfo) {
        this.currentMappedTrackInfo = mappedTrackInfo;
    }
}
