/*
 * Static helpers that build strings by appending their arguments in order, either into a new
 * StringBuilder or into one the caller passes in, and in some cases hand the result to a log call
 * or an exception factory. Methods that take a builder mutate it, so the caller's builder keeps
 * the appended text as well as the returned string. A few helpers fill maps, show a dialog, read a
 * binder from a parcel or do small arithmetic. No state is kept between calls.
 */
package app.util.helpers;

import android.app.Dialog;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.dynamic.IObjectWrapper;
import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;

import e.d.b.c.g.a.in;
import e.d.b.c.g.i.l0;
import e.d.d.y.l0.q;


import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Returns the open builder, not a String, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder concat(String p, String q) {
        return new StringBuilder().append(p).append(q);
    }

    public static StringBuilder concat3(String p, String q, String r) {
        return new StringBuilder().append(p).append(q).append(r);
    }

    public static HashMap mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Values are autoboxed to Integer in the raw map and written in order A to D, so a repeated
     * key keeps the later value; for example, keyA equal to keyC leaves valueC.
     */
    public static void fillMap4(int valueA, HashMap map, String keyA, int valueB, String keyB,
                                int valueC, String keyC, int valueD, String keyD) {
        map.put(keyA, valueA);
        map.put(keyB, valueB);
        map.put(keyC, valueC);
        map.put(keyD, valueD);
    }

    public static void showCancelableDialog(AlertDialog.Builder builder, String message, boolean cancelable) {
        Dialog dialog = builder.create();
        // Throws before setCancelable and show when create returned null, using message as the
        // expression text of that error.
        Intrinsics.checkNotNullExpressionValue(dialog, message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void putHandler(d_2 handlerGroup, int successCode,
                                  int errorCode, Map handlers, b_2 channel) {
        // Creates an instance of the inner class a bound to handlerGroup; an existing entry for
        // channel is replaced.
        handlers.put(channel, handlerGroup.new a(successCode, errorCode));
    }

    public static void logWarnInt(String message, int value,
                                  String tag) {
        Log.w(tag, message + value);
    }

    public static void logWarnConcat(String p, String q,
                                     String tag) {
        Log.w(tag, p + q);
    }

    /**
     * The exception is returned, not thrown, and carries neither a message nor a cause, so the
     * error text reaches only the log call made first.
     */
    public static RemoteException logAndCreateRemoteException(String tag, Throwable error) {
        in.zzc(tag, error);
        return new RemoteException();
    }

    public static void logInfo(String a,
                               String b, String c, String tag) {
        Logger.i(tag, new StringBuilder(a).append(b).append(c).toString());
    }

    /**
     * For example, a builder holding "a" with parts "b" and "c" and separator ':' ends up as
     * "ab:c".
     */
    public static void appendWithSeparator(
            StringBuilder builder,
            String part1,
            char sep,
            String part2) {
        builder.append(part1);
        builder.append(sep);
        builder.append(part2);
    }

    /**
     * Logs the whole builder, including any text it held before this call.
     */
    public static void appendAndLogWarn(StringBuilder builder, String text,
                                        String tag) {
        builder.append(text);
        Log.w(tag, builder.toString());
    }

    public static void appendAndLogVerbose(StringBuilder builder, String s,
                                           String suffix, IronLog logger) {
        builder.append(s);
        builder.append(suffix);
        logger.verbose(builder.toString());
    }

    public static void appendFour(StringBuilder builder, String a, String b,
                                  String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendThreeAndLogWarn(
            StringBuilder builder, String a, String b, String c, String tag) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        Log.w(tag, builder.toString());
    }

    /**
     * The binder is read before the parcel is recycled; the caller must not use the parcel
     * afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The r4 call runs before the lookup; list.get throws IndexOutOfBoundsException for an index
     * outside 0 to size - 1.
     */
    public static Object getListItem(l0 id, int expectedSize, List list, int index) {
        e.d.b.c.b.a.r4(id.name(), expectedSize, list);
        return list.get(index);
    }

    /**
     * Appends the class name of p and then label to the caller's builder, and returns, without
     * throwing, what q.b builds from that text.
     */
    public static RuntimeException wrapRuntimeException(
            Object p, StringBuilder builder, String label, q.c_2 exceptionType) {
        builder.append(p.getClass().getName());
        builder.append(label);
        return q.b(exceptionType, builder.toString());
    }

    /**
     * initialCapacity only presizes the builder; longer text still fits because the builder grows.
     */
    public static String buildString(int initialCapacity, String p, int q) {
        return new StringBuilder(initialCapacity).append(p).append(q).toString();
    }

    public static String buildString5(int initialCapacity, String p, int q, String r, int s) {
        return new StringBuilder(initialCapacity).append(p).append(q).append(r).append(s).toString();
    }

    /**
     * Linear mapping: delta 5, startX 2, dx 0.5 and startY 10 give (5 - 2) * 0.5 + 10 = 11.5.
     */
    public static float interpolate(float delta, float startX, float dx, float startY) {
        return (delta - startX) * dx + startY;
    }

    /**
     * Integer math multiplies before dividing, so the quotient truncates toward zero: 7 * 3 / 2 +
     * 1 = 21 / 2 + 1 = 11. A zero den throws ArithmeticException, and base * num wraps if it
     * exceeds the int range.
     */
    public static int scaleAndOffset(int base, int num, int den, int offset) {
        return base * num / den + offset;
    }

    public static String concatSized2(int initialCapacity, String p, String q) {
        return new StringBuilder(initialCapacity).append(p).append(q).toString();
    }

    public static String concatSized3(int initialCapacity, String p, String q, String r) {
        return new StringBuilder(initialCapacity).append(p).append(q).append(r).toString();
    }

    /**
     * The text starts with a space and uses each object's toString, so a missing adapter or layout
     * manager prints as null.
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String appendTwoValues(e.d.f.a.a p, StringBuilder builder) {
        builder.append(p.r0());
        builder.append(p.n0());
        return builder.toString();
    }

    /**
     * String concatenation turns a null p into "null" instead of throwing.
     */
    public static String concatInt(String p, int q) {
        return p + q;
    }

    public static String concatLong(String p, long q, String r) {
        return p + q + r;
    }

    public static String concatUri(String p, Uri q) {
        return p + q;
    }

    public static String concatFragment(String p, Fragment q, String r) {
        return p + q + r;
    }

    /**
     * Unlike concatPlain, a null p makes the StringBuilder constructor throw NullPointerException,
     * while p + q would print null.
     */
    public static String concatToBuilder(String p, String q) {
        return new StringBuilder(p).append(q).toString();
    }

    public static String concatPlain(String p, String q) {
        return p + q;
    }

    /**
     * String.valueOf maps a null p to "null", so ("abc", 5) gives 8 and (null, 5) gives 9.
     */
    public static int lengthPlusInt(String p, int q) {
        return String.valueOf(p).length() + q;
    }

    public static String concat3ToBuilder(String p, String q, String r) {
        return new StringBuilder(p).append(q).append(r).toString();
    }

    public static String concat3Plain(String p, String q, String r) {
        return p + q + r;
    }

    public static String appendIntAndString(StringBuilder builder, int number,
                                            String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String rest) {
        builder.append(a);
        builder.append(b);
        builder.append(rest);
        return builder.toString();
    }

    public static String appendFourToString(StringBuilder builder, String a, String b, String c,
                                            String suffix) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * String.format throws IllegalFormatException when format and args do not match, and then
     * builder is left unchanged.
     */
    public static String formatLocale(Locale locale, String format, Object[] args,
                                      StringBuilder builder) {
        builder.append(String.format(locale, format, args));
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder,
                                              String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithCapacity(int initialCapacity, String p, String q, String r,
                                                       String rest) {
        return new StringBuilder(initialCapacity).append(p).append(q).append(r).append(rest);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Date().getTime() is milliseconds since the epoch, the same value System.currentTimeMillis
     * would give.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    public static StringBuilder newBuilderStrInt(String prefix, int number,
                                                 String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilderStrLong(String prefix, long number,
                                                  String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
