// Stand-in for the OneSignal push service under its obfuscated name (not served here): keeps the log
// levels and app id that AlokaConfig sets; no notification is ever received.
package e.f;

import android.content.Context;

public class e3 {
    public enum r { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static r g = r.WARN;
    public static r f = r.NONE;
    private static Context context;
    private static String appId;

    public static void A(Context context) {
        e3.context = context.getApplicationContext();
    }

    public static void P(String appId) {
        e3.appId = appId;
    }
}
