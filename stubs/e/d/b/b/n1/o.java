// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory under its obfuscated name (see q): makes data
// sources that send the given user agent.
package e.d.b.b.n1;

public class o implements q.b_2 {
    private final String userAgent;

    public o(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public q a() {
        return new q(userAgent);
    }
}
