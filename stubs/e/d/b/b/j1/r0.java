// Stand-in for ExoPlayer's TrackGroupArray under its obfuscated name (ExoPlayer is not served here):
// the tracks one renderer can play, as one group of track labels; a is the number of groups.
package e.d.b.b.j1;

public final class r0 {
    public final int a;
    private final String[][] groups;

    public r0(String[]... groups) {
        this.a = groups.length;
        this.groups = groups;
    }

    public String[] b(int index) {
        return groups[index];
    }
}
