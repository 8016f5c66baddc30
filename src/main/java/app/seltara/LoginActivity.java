/*
 * Gates entry to MainActivity behind an access code. A saved "login" flag in the "Login"
 * preferences skips the screen; otherwise the typed code is compared with the "key" field of the
 * first document in the Firestore "login" collection. A match writes that flag, the code and an
 * "ads" flag, so later launches take the shortcut in onCreate. The get-code button and the update
 * dialog both pass a URL to setIntentView, which opens it with ACTION_VIEW. The update check
 * starts on every creation, and its result arrives through onUpdateCheckListener.
 */
package app.seltara;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.seltara.ui.main.MainActivity;
import app.seltara.update.UpdateHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LoginActivity extends AppCompatActivity implements UpdateHelper.onUpdateCheckListener {

    private EditText password;
    private InterstitialAd mInterstitialAd;
    private ImageView login;
    private Button getCode;
    private FirebaseAuth auth;
    private FirebaseFirestore db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Any value other than "true", including the default returned when nothing was saved,
        // keeps the user on this screen.
        String sh = sharedPreferences.getString("login", "No name defined");

        // Runs before the saved-login shortcut, so the check starts even when the activity is
        // about to finish.
        UpdateHelper.with(this).onUpdateCheck(this).check();

        // finish() does not return from onCreate, so the views and listeners below are still set
        // up on the finishing activity.
        if ("true".equals(sh)) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        getCode = findViewById(R.id.getKey);
        auth = FirebaseAuth.getInstance();

        getCode.setOnClickListener(v -> {
            // The target address is read from Remote Config on each click rather than cached.
            String urlPrem = FirebaseRemoteConfig.getInstance().getString("getCODE");
            setIntentView(urlPrem);
        });

        login.setOnClickListener(v -> {
            Dialog layoutDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_progress_bar, null);
            layoutDialog.setContentView(view);
            // Non-cancelable, so the user waits until the query callback dismisses it.
            layoutDialog.setCancelable(false);
            Window window = layoutDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutDialog.show();
            String password = this.password.getText().toString();
            db = FirebaseFirestore.getInstance();
            CollectionReference docRef = db.collection("login");
            // The whole collection is fetched and only its first document is used; only success
            // has a listener, so a failed query leaves the dialog showing.
            docRef.get().addOnSuccessListener(documentSnapshot -> {
                try {
                    // An empty collection makes get(0) throw; the catch below only logs it, and
                    // the dialog is not dismissed.
                    DocumentSnapshot document = documentSnapshot.getDocuments().get(0);
                    // The entered code is accepted only if it matches the stored key
                    boolean matches = String.valueOf(document.get(FieldPath.of("key"), DocumentSnapshot.ServerTimestampBehavior.NONE))
                            .equals(password);
                    if (matches) {
                        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("login", "true");
                        // These go to the same "Login" file that onCreate reads, so the "true"
                        // written here is what triggers the shortcut on the next launch.
                        editor.putString("code", password);
                        editor.putString("ads", "true");
                        editor.apply();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "Login Failed", Toast.LENGTH_LONG)
                                .show();
                    }
                    layoutDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    @Override
    public void onUpdateCheckListener(String urlApp) {
        AlertDialog alertDialog =
                new AlertDialog.Builder(
                        this,
                        R.style.ThemeOverlay_AppCompat_Dialog_Alert
                ).setTitle("إصدار جديد")
                        .setMessage("حمل الآن آخر إصدار من تطبيق Aloka +TV للإستفادة من مميزات جديدة.")
                        .setPositiveButton("تحميل", (dialog, which) ->
                                setIntentView(urlApp)
                        ).create();
        alertDialog.show();
        // Set after show(); the dialog has only the download button, so it stays until that button
        // is pressed.
        alertDialog.setCancelable(false);
    }

    /**
     * Throws ActivityNotFoundException if no installed app can handle the parsed URI.
     */
    private void setIntentView(String urlPrem) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlPrem));
        startActivity(intent);
    }
}
