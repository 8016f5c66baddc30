// Stand-in for ExoPlayer's Util under its obfuscated name (ExoPlayer is not served here): w builds the
// user agent from the app's name and version, a compares two values that may be null.
package e.d.b.b.o1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class b0 {
    public static String w(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
