// Stand-in for an obfuscated Google Play services ads logger (not served here): logs an error.
package e.d.b.c.g.a;

import android.util.Log;

public class in {
    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
