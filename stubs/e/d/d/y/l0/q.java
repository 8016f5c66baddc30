// Stand-in for an obfuscated Firestore internal exception helper (not served here): makes the runtime
// exception of the given kind with the message.
package e.d.d.y.l0;

public class q {
    public enum c_2 { INVALID_ARGUMENT, ILLEGAL_STATE }

    public static RuntimeException b(c_2 type, String message) {
        return type == c_2.INVALID_ARGUMENT ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }
}
