// Stand-in for ExoPlayer's DefaultTrackSelector under its obfuscated name (ExoPlayer is not served
// here): keeps the parameters given to k(...). c_3 is its Parameters, e_2 a SelectionOverride (a group
// and the chosen tracks in it).
package e.d.b.b.l1;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import e.d.b.b.j1.r0;

import java.util.Arrays;
import java.util.Map;

public class c_2 extends e_2 {
    public static final class c_3 {
        public final int q, r, s, t;
        public final boolean u, v, w;
        public final int x, y;
        public final boolean z;
        public final String a;
        public final int A, B;
        public final boolean C, D, E, F;
        public final String b;
        public final boolean c;
        public final int d;
        public final boolean e_3, G, H, I;
        public final int J;
        /** Per renderer index, the chosen override of each track group. */
        public final SparseArray<Map<r0, c_2.e_2>> K;
        /** The renderer indexes that are switched off. */
        public final SparseBooleanArray L;

        public c_3(int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
                   boolean exceedVideoConstraints, boolean allowVideoMixedMimeTypes, boolean allowVideoNonSeamless,
                   int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange,
                   String preferredAudioLanguage, int maxAudioChannelCount, int maxAudioBitrate,
                   boolean exceedAudioConstraints, boolean allowAudioMixedMimeTypes,
                   boolean allowAudioMixedSampleRates, boolean allowAudioMixedChannelCounts,
                   String preferredTextLanguage, boolean selectUndeterminedTextLanguage,
                   int disabledTextTrackSelectionFlags, boolean forceLowestBitrate,
                   boolean forceHighestSupportedBitrate, boolean exceedRendererCapabilities,
                   boolean tunneling, int tunnelingAudioSessionId,
                   SparseArray<Map<r0, c_2.e_2>> selectionOverrides, SparseBooleanArray rendererDisabledFlags) {
            q = maxVideoWidth;
            r = maxVideoHeight;
            s = maxVideoFrameRate;
            t = maxVideoBitrate;
            u = exceedVideoConstraints;
            v = allowVideoMixedMimeTypes;
            w = allowVideoNonSeamless;
            x = viewportWidth;
            y = viewportHeight;
            z = viewportOrientationMayChange;
            a = preferredAudioLanguage;
            A = maxAudioChannelCount;
            B = maxAudioBitrate;
            C = exceedAudioConstraints;
            D = allowAudioMixedMimeTypes;
            E = allowAudioMixedSampleRates;
            F = allowAudioMixedChannelCounts;
            b = preferredTextLanguage;
            c = selectUndeterminedTextLanguage;
            d = disabledTextTrackSelectionFlags;
            e_3 = forceLowestBitrate;
            G = forceHighestSupportedBitrate;
            H = exceedRendererCapabilities;
            I = tunneling;
            J = tunnelingAudioSessionId;
            K = selectionOverrides;
            L = rendererDisabledFlags;
        }
    }

    public static final class e_2 {
        public final int groupIndex;
        public final int[] tracks;

        public e_2(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof e_2 && ((e_2) other).groupIndex == groupIndex
                    && Arrays.equals(((e_2) other).tracks, tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + Arrays.hashCode(tracks);
        }
    }

    private c_3 parameters = new c_3(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
            true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, null, Integer.MAX_VALUE,
            Integer.MAX_VALUE, true, false, false, false, null, false, 0, false, false, true, false, 0,
            new SparseArray<>(), new SparseBooleanArray());

    public c_3 getParameters() {
        return parameters;
    }

    public void k(c_3 parameters) {
        this.parameters = parameters;
    }
}
