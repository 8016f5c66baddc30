package app.seltara.ui.main;

import android.app.AlertDialog;

/**
 * Background loop that keeps re-running the installed-package check for as long as the activity it
 * holds is in use. The thread holds a strong reference to that activity, so the activity cannot be
 * collected until the thread ends.
 */
public final class MainActivity$onCreate$thread$1 extends Thread
{
    public final MainActivity this$0;

    public MainActivity$onCreate$thread$1(final MainActivity mainActivity) {
        super();
        this.this$0 = mainActivity;
    }

    // Shows a blocking dialog for each installed traffic-inspection or tampering tool.
    private static final void run$lambda_0(final MainActivity mainActivity) {
        // Each check stands alone, with no early return. If several listed packages are installed,
        // one tick opens several dialogs, each stacked on the earlier ones; each shows only once.
        if (mainActivity.appInstalledOrNot("com.guoshi.httpcanary")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HttpCanary - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            // A non-cancelable dialog cannot be dismissed with Back or by touching outside it.
            // Nothing in this method closes it either.
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.guoshi.httpcanary")) dialog.show();
        }
        else {
            // On a miss, the only effect is this log line.
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("com.guoshi.httpcanary.premium")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HttpCanary (Premium) - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.guoshi.httpcanary.premium")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("com.topjohnwu.magisk")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Magisk Manager - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.topjohnwu.magisk")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("org.meowcat.edxposed.manager")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 EdXposed Manager - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("org.meowcat.edxposed.manager")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 APK Editor Pro - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 App Cloner - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 App Cloner - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("com.packagesniffer.frtparlak")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Package Sniffer - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.packagesniffer.frtparlak")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("jp.co.taosoftware.android.packetcapture")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 tPacketCapture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("jp.co.taosoftware.android.packetcapture")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("com.minhui.networkcapture.pro")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 NetKeeper - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.minhui.networkcapture.pro")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("de.feuerbergsoftware.ssl_checker")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 SSL Toolkit - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("de.feuerbergsoftware.ssl_checker")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("app.greyshirts.sslcapture")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 Packet Capture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("app.greyshirts.sslcapture")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("com.minhui.networkcapture")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 NetCapture - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("com.minhui.networkcapture")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
        if (mainActivity.appInstalledOrNot("ch.rmy.android.http_shortcuts")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage("\u064a\u0631\u062c\u0649 \u062d\u0630\u0641 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 HTTP Request Shortcuts - \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            if (mainActivity.warned.add("ch.rmy.android.http_shortcuts")) dialog.show();
        }
        else {
            System.out.println("Your Phone Is Clean");
        }
    }

    /**
     * Every tick builds fresh dialogs, but a listed package's undismissable dialog is shown only
     * the first time it is found.
     */
    @Override
    public void run() {
        try {
            // Repeats the check once per second until the thread is interrupted.
            while (!isInterrupted()) {
                // Sleeping comes before checking, so the first check runs one second after start.
                // An interrupt during the sleep throws. The catch below then ends the thread, and
                // the interrupt flag is cleared.
                Thread.sleep(1000L);
                final MainActivity mainActivity = this.this$0;
                // The dialogs touch views, so the check is posted to the UI thread instead of
                // running here. The post does not wait, so a slow check can overlap the next tick.
                mainActivity.runOnUiThread(() -> run$lambda_0(mainActivity));
            }
        }
        catch (InterruptedException e) {
        }
    }
}
