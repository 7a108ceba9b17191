/*
 * Handles sign-in: checks that the user id and password fields are filled, then, if a network is
 * connected, sends them with the stored device id, location and reg id through LoginRequest while
 * a non-cancelable progress dialog shows. LoginRequest reports back through onStatus, which closes
 * the dialog and either moves on to the home or OTP screen or shows the server's message in the
 * warning dialog. All fields are set in onCreate, which must run before any click or callback uses
 * them. Exceptions in the click handler and the callback are sent to Crashlytics and printed
 * instead of crashing the screen.
 */
package com.bralario.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bralario.R;
import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.config.CommonsObjects;
import com.bralario.fancydialog.Animation;
import com.bralario.fancydialog.FancyAlertDialogs;
import com.bralario.fancydialog.Icon;
import com.bralario.listener.RequestListener;
import com.bralario.requestmanager.LoginRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen and the app's start. A failed re-login on the home screen also comes here.
 * The reply comes back to onStatus.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Label written to the Crashlytics log before each recorded exception, so reports show which
     * screen failed.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * This activity itself, used for intents, dialogs, the network check and the request; dialogs
     * need an activity context, not the application one.
     */
    public Context CONTEXT;
    public ProgressDialog pDialog;
    /**
     * Supplies the request's key names, the stored device values and the server address.
     */
    public SessionManager session;
    public EditText inputUser;
    public EditText inputPassword;
    /**
     * Shown by validateLogin on empty input and hidden again when a later attempt passes.
     */
    public TextView errorinputlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_login);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // The back key cannot close the progress dialog while a request runs; only hideDialog in
        // onStatus does.
        pDialog.setCancelable(false);
        inputUser = findViewById(R.id.input_user);
        inputPassword = findViewById(R.id.input_password);
        errorinputlogin = findViewById(R.id.errorinputlogin);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (validateLogin()) {
                // The user id is trimmed but the password is sent exactly as typed, so spaces in
                // it count.
                login(inputUser.getText().toString().trim(), inputPassword.getText().toString());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * An empty user id or password shows the error and sends nothing.
     */
    public final boolean validateLogin() {
        // The user id is trimmed before the check but the password is not: a user id of "  " fails
        // (length 0), while a password of "  " passes (length 2).
        if (inputUser.getText().toString().trim().length() < 1 || inputPassword.getText().length() < 1) {
            errorinputlogin.setText(getString(R.string.err_msg_login));
            errorinputlogin.setVisibility(View.VISIBLE);
            return false;
        }
        errorinputlogin.setVisibility(View.GONE);
        return true;
    }

    /**
     * Sends the same parameters as HomeFragment.userLogin, with the typed user id and password.
     */
    public final void login(String user, String pass) {
        // Checked before the progress dialog opens, so going offline shows only the alert and
        // leaves no dialog to hide.
        if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            showDialog();
            Map<String, String> params = new HashMap<>();
            params.put(session.PARAM_USERID(), user);
            params.put(session.PARAM_PASSWORD(), pass);
            params.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
            params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
            params.put(session.PARAM_REG(), session.getRegID());
            params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // The address is the stored domain, then the v5 path, then "/login"; with no stored
            // values this rebuilds AppConfig.BASE_URL followed by "/login".
            LoginRequest.getInstance(CONTEXT).serverRequest(this, user, pass, true, session.getDomain() + session.getV5() + session.USER_LOGIN_URL(), params);
        } else {
            alert(getString(R.string.no_internet_connection));
        }
    }

    /**
     * SUCCESS opens the home screen and LOGINOTP the OTP screen, both finishing this one. Any other
     * status shows the server's message and the screen stays.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Done first so the progress dialog closes whatever the status is.
            hideDialog();
            // Matching is exact and case-sensitive; a null status throws here, which the catch
            // logs, after the dialog is already hidden.
            if (status.equals("SUCCESS")) {
                startActivity(new Intent(CONTEXT, MainActivity.class));
                finish();
            } else if (status.equals("LOGINOTP")) {
                startActivity(new Intent(CONTEXT, OTPActivity.class));
                finish();
            } else {
                alert(message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The app's warning dialog. Both buttons only close it.
     */
    public final void alert(String message) {
        // build() shows the dialog itself; no click listeners are set, so pressing a button only
        // dismisses it.
        new FancyAlertDialogs.Builder(CONTEXT)
                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                .setTitle(getString(R.string.oops))
                .setMessage(message)
                .setNegativeBtnText(getString(R.string.cancel))
                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                .setPositiveBtnText(getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                .setAnimation(Animation.POP).isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                .build();
    }

    public final void showDialog() {
        // The isShowing guard makes a repeated call harmless.
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    public final void hideDialog() {
        // Same guard, so calling this when no dialog is up does nothing.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
