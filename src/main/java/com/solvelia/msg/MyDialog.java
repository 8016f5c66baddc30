package com.solvelia.msg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a one-time dialog. Every text, color, intent action, package name and URI is rebuilt at
 * run time from a slice of encodedShorts.
 */
public class MyDialog {
    public static void ShowMyMsg(Context context) {
        // The flag defaults to true when it is absent, so the dialog appears on first run.
        // Preferences are the private file named by the empty string. The key read here
        // and the key cleared below must decode to the same string; otherwise the dialog is shown
        // on every call.
        if (context.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(ShortStringDecoder.decode(encodedShorts, 58, 8, 466), true)) {
            ShowMyMsgIn(context);
            // This is cleared as soon as show() has been called, not when the user presses a
            // button. Closing the app with the dialog open still counts as shown.
            context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean(ReflectionDecoder.decode(encodedShorts, 66, 8, 1152), false).apply();
        }
    }

    public static void ShowMyMsgIn(final Context ctx) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // logo() is called twice, here and for the title. Each call decodes the Base64 text and
        // builds a new bitmap.
        builder.setIcon(logo(ctx));
        TextView view = new TextView(ctx);
        view.setText(ShortStringDecoder.decode(encodedShorts, 74, 9, 3026));
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Padding, min/max height and height are raw pixels, not dp. setTextSize(20) below is in
        // sp.
        view.setPadding(60, 20, 20, 20);
        // Min, max and height are all 200, which pins the title to exactly 200 px. Text taller
        // than that is cut off.
        view.setMinHeight(200);
        view.setMaxHeight(200);
        view.setHeight(200);
        view.setCompoundDrawablesWithIntrinsicBounds(logo(ctx), null, null, null);
        //set logo and icon padding
        view.setCompoundDrawablePadding(20);
        view.setTextSize(20);
        //title text style (bold)
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // Color.parseColor throws IllegalArgumentException if the decoded slice is not a color
        // string it accepts.
        view.setBackgroundColor(Color.parseColor(ShortStringDecoder.decode(encodedShorts, 83, 7, 510)));
        view.setTextColor(Color.WHITE);
        builder.setCustomTitle(view);
        // The message slice is HTML markup, rendered as styled text.
        builder.setMessage(Html.fromHtml(HexXorDecoderLoop.decode(encodedShorts, 90, 239, 2308)));
        // Back and outside taps do not dismiss the dialog; only the two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml(HexXorDecoder.decode(encodedShorts, 329, 46, 2665)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GoToTel(ctx);
            }
        });
        // A null listener means this button only dismisses the dialog.
        builder.setNegativeButton(Html.fromHtml(ShortStringDecoder.decode(encodedShorts, 375, 38, 2193)), null);
        builder.create().show();
    }

    /**
     * Splits on a one-character separator from the table and decodes element [1], the text between
     * its first and second occurrence. If the separator is absent, indexing [1] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Drawable logo(Context ctx) {
        //add logo icon & make it as drawable
        byte[] ico = Base64.decode(("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOUlEQVR42u3OMQ0AAAgDsFnE/4+OuSAcTSqg2ckrERISEhISEhISEhISEhISEhISEhISEhISEhK6U8+P75dAStsDAAAAAElFTkSuQmCC").split(ShortStringDecoder.decode(encodedShorts, 575, 1, 2183))[1], Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image. The drawable then
        // has no bitmap to draw.
        Bitmap bp = BitmapFactory.decodeByteArray(ico, 0, ico.length);
        return new BitmapDrawable(ctx.getResources(), bp);
    }

    /**
     * Any exception from the first intent, such as ActivityNotFoundException, falls back to a
     * second action/URI pair. If that one also has no handler, its exception reaches the click
     * listener uncaught.
     */
    private static void GoToTel(Context ctx) {
        try {
            ctx.startActivity(goToTelegram(ctx));
        } catch (Exception e) {
            Intent i = new Intent(HexXorDecoderLoop.decode(encodedShorts, 0, 26, 2062));
            i.setData(Uri.parse(ReflectionDecoder.decode(encodedShorts, 26, 32, 2604)));
            ctx.startActivity(i);
        }
    }

    //build the intent used to open telegram, or the fallback intent when no package is found
    private static Intent goToTelegram(Context ctx) {
        // getPackageInfo throws NameNotFoundException when a package is missing. The first name is
        // tried, then the second. If both are missing, the outer catch falls through to the last
        // return.
        try {
            try {
                ctx.getPackageManager().getPackageInfo(ShortStringDecoder.decode(encodedShorts, 413, 22, 1365), 0);
            } catch (Exception ex) {
                ctx.getPackageManager().getPackageInfo(ReflectionDecoder.decode(encodedShorts, 493, 25, 2424), 0);
            }
            // Reached only when one of the two packages is installed.
            return new Intent(HexXorDecoderLoop.decode(encodedShorts, 435, 26, 810), Uri.parse(HexXorDecoderLoop.decode(encodedShorts, 461, 32, 3099)));
        } catch (Exception ex) {
        }

        // Returned when neither package is installed.
        return new Intent(ShortStringDecoder.decode(encodedShorts, 518, 26, 2776), Uri.parse(HexXorDecoderLoop.decode(encodedShorts, 544, 31, 1754)));
    }

    /**
     * Each string is a (start, length) slice XORed with its own base. The slices run back to back
     * from 0 to 576, so lengthening one text shifts every later start. Because (c ^ base) ^ base
     * == c, a char is encoded with the same base used to decode it. Negative entries keep their
     * low 16 bits through the char cast.
     */
    private static final short[] encodedShorts = {2159, 2144, 2154, 2172, 2145, 2151, 2154, 2080, 2151, 2144, 2170, 2155, 2144,
            2170, 2080, 2159, 2157, 2170, 2151, 2145, 2144, 2080, 2136, 2119, 2123, 2137, 2628, 2648, 2648, 2652, 2655,
            2582, 2563, 2563, 2648, 2633, 2624, 2633, 2635, 2654, 2637, 2625, 2562, 2625, 2633, 2563, 2664, 2678, 2669,
            2684, 2663, 2675, 2671, 2659, 2657, 2675, 2664, 2678, 438, 445, 444, 422, 417, 442, 445, 421, 1252, 1263,
            1262, 1268, 1267, 1256, 1263, 1271, 2966, 2952, 2963, 2946, 2969, 3068, 2961, 2973, 2975, 477, 458, 458,
            454, 447, 440, 440, 2360, 2402, 2411, 2410, 2416, 2362, 3886, 3891, 3884, 3918, 3910, 3875, 3886, 2340,
            3905, 3901, 3883, 3904, 3885, 2340, 3881, 3889, 3893, 3918, 3875, 2340, 3904, 3908, 2366, 2340, 2360, 2406,
            2362, 2360, 2402, 2411, 2410, 2416, 2340, 2407, 2411, 2408, 2411, 2422, 2361, 2342, 2343, 2352, 2352, 2364,
            2373, 2370, 2370, 2342, 2362, 2368, 2398, 2373, 2388, 2383, 2346, 2375, 2379, 2377, 2360, 2347, 2402, 2411,
            2410, 2416, 2362, 2360, 2347, 2406, 2362, 2346, 2340, 2360, 2406, 2362, 2360, 2402, 2411, 2410, 2416, 2340,
            2407, 2411, 2408, 2411, 2422, 2361, 2342, 2343, 2352, 2352, 2364, 2373, 2370, 2370, 2342, 2362, 2377, 2411,
            2400, 2340, 2406, 2429, 2340, 2348, 2397, 2373, 2380, 2381, 2373, 2395, 2400, 2430, 2349, 2360, 2347, 2402,
            2411, 2410, 2416, 2362, 2360, 2347, 2406, 2362, 2346, 2340, 3904, 3891, 3904, 3884, 2340, 3886, 3891, 3884,
            3918, 3910, 3875, 3886, 2340, 2360, 2406, 2362, 3884, 3893, 3916, 3905, 3918, 3916, 3905, 2340, 2344, 2340,
            3905, 3909, 3886, 3916, 3881, 3885, 2344, 2340, 3884, 3883, 3916, 3906, 2340, 3873, 3901, 3904, 3875, 3906,
            3875, 3886, 2340, 2338, 2340, 3905, 3875, 2340, 3901, 3904, 3918, 3911, 3905, 2340, 3875, 3904, 3875, 2340,
            3894, 3918, 3875, 3893, 3885, 2360, 2347, 2406, 2362, 2340, 3910, 3906, 3875, 3885, 2340, 3875, 3904, 3886,
            3918, 3904, 3918, 3880, 3893, 3875, 3905, 2340, 2368, 2398, 2373, 2388, 2383, 2346, 2375, 2379, 2377,
            -11975, -10941, 2346, 2360, 2347, 2402, 2411, 2410, 2416, 2362, 2645, 2571, 2647, 2645, 2575, 2566, 2567,
            2589, 2633, 2570, 2566, 2565, 2566, 2587, 2644, 2634, 2575, 2575, 2568, 2571, 2653, 2649, 2647, 2595, 2566,
            2560, 2567, 2633, 2621, 2572, 2565, 2572, 2574, 2587, 2568, 2564, 2645, 2630, 2575, 2566, 2567, 2589, 2647,
            2645, 2571, 2647, 2221, 2291, 2223, 2221, 2295, 2302, 2303, 2277, 2225, 2290, 2302, 2301, 2302, 2275, 2220,
            2226, 2211, 2216, 2215, 2210, 2295, 2295, 2223, 2258, 2301, 2302, 2274, 2292, 2221, 2238, 2295, 2302, 2303,
            2277, 2223, 2221, 2291, 2223, 1338, 1319, 1330, 1403, 1313, 1328, 1337, 1328, 1330, 1319, 1332, 1336, 1403,
            1336, 1328, 1318, 1318, 1328, 1339, 1330, 1328, 1319, 843, 836, 846, 856, 837, 835, 846, 772, 835, 836, 862,
            847, 836, 862, 772, 843, 841, 862, 835, 837, 836, 772, 892, 867, 879, 893, 3183, 3196, 3105, 3124, 3124,
            3177, 3198, 3176, 3188, 3191, 3181, 3198, 3108, 3199, 3188, 3190, 3194, 3186, 3189, 3110, 3167, 3137, 3162,
            3147, 3152, 3140, 3160, 3156, 3158, 3140, 3167, 3137, 2327, 2314, 2335, 2390, 2316, 2320, 2317, 2326, 2332,
            2333, 2314, 2332, 2327, 2335, 2390, 2331, 2320, 2329, 2324, 2324, 2333, 2335, 2314, 2329, 2325, 2745, 2742,
            2748, 2730, 2743, 2737, 2748, 2806, 2737, 2742, 2732, 2749, 2742, 2732, 2806, 2745, 2747, 2732, 2737, 2743,
            2742, 2806, 2702, 2705, 2717, 2703, 1714, 1710, 1710, 1706, 1760, 1781, 1781, 1710, 1727, 1718, 1727, 1725,
            1704, 1723, 1719, 1780, 1719, 1727, 1781, 1694, 1664, 1691, 1674, 1681, 1669, 1689, 1685, 1687, 1669, 1694,
            1664, 2219};

}
