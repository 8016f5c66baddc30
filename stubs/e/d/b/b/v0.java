// Stand-in for ExoPlayer's RenderersFactory under its obfuscated name (ExoPlayer is not served here; a
// renderer is not rebuilt): names the renderers a player gets.
package e.d.b.b;

public interface v0 {
    String[] a();
}
