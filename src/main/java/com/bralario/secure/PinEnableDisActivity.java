/*
 * Turns the account PIN on or off in two server steps: a request to the enable or disable
 * endpoint, then an OTP check against the matching verify endpoint. Every choice between enable
 * and disable reads the cached flag session.SETTINGS_RESPONSE().isEnablepin(), which this screen
 * never writes itself. After a successful verification it asks for fresh settings and redraws the
 * switch from that flag. All request results arrive through onStatus, keyed by a status string:
 * "PIN" opens the OTP panel, "PINV" confirms and starts the settings refresh, "SET" ends the
 * cycle, and anything else is shown as an error.
 */
package com.bralario.secure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bralario.R;
import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.config.CommonsObjects;
import com.bralario.fancydialog.Animation;
import com.bralario.fancydialog.FancyAlertDialogListener;
import com.bralario.fancydialog.FancyAlertDialogs;
import com.bralario.fancydialog.Icon;
import com.bralario.listener.RequestListener;
import com.bralario.requestmanager.SettingsRequest;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class PinEnableDisActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {


    public static final String TAG = PinEnableDisActivity.class.getSimpleName();
    public static long BACK_PRESS;
    /**
     * Set to this activity in onCreate; the network checks, dialogs and request singletons all
     * receive it.
     */
    public Context CONTEXT;
    /**
     * Not cancelable, so the user cannot dismiss it. Only hideDialog takes it down, and onStatus
     * calls that first.
     */
    public ProgressDialog pDialog;
    public SessionManager session;
    public LabeledSwitch labeledSwitch;
    public EditText inputOTP;

    public TextView errorinputotp;

    public Button btn_verify;
    /**
     * Holds this activity, set in onCreate, and is passed to every serverRequest call so each
     * result comes back to onStatus on this instance.
     */
    public RequestListener requestListener;

    /**
     * Builds the screen and wires the controls. The switch's shown state is set by the click
     * handler rather than left to the widget. When the PIN is cached as on, the handler shows the
     * switch off and asks for confirmation first. Otherwise it shows the switch on and sends the
     * enable request at once.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry. requestFocus switches this to always visible when
        // the OTP field needs input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_pinenabledis);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.enable_disable));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        labeledSwitch = findViewById(R.id.switch_btn);

        // Draws the cached PIN state before the click handler is attached, so the first tap starts
        // from the value the session holds.
        resetSwitch();
        labeledSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag still holds the old value here. enable_disable_pin reads it again, so
                // this branch leads to the disable endpoint and the else branch to the enable
                // endpoint.
                if (session.SETTINGS_RESPONSE().isEnablepin()) {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);

                    // Worked case: the PIN is cached on and the user taps, so the switch shows
                    // OFF. OK sends the disable request, and Cancel calls resetSwitch so the
                    // switch shows ON again.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.are))
                            .setMessage(getString(R.string.pin_disable))
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)

                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    enable_disable_pin();
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    resetSwitch();
                                }
                            }).build();
                } else {
                    // Enabling needs no confirmation. The switch shows ON before any answer, and a
                    // failure reply or a missing network puts it back through resetSwitch.
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                    enable_disable_pin();

                }

            }
        });


        btn_verify = findViewById(R.id.btn_verify);

        // The button label is set once here from the cached flag. Later replies in this screen do
        // not change it.
        if (session.SETTINGS_RESPONSE().isEnablepin()) {
            btn_verify.setText(getString(R.string.disable_pin));

        } else {
            btn_verify.setText(getString(R.string.enable_pin));

        }
        inputOTP = findViewById(R.id.input_otp);

        errorinputotp = findViewById(R.id.errorinputotp);

        // Both buttons route to onClick below. btn_en_dis resends the first-step request, and
        // btn_verify sends the entered OTP.
        findViewById(R.id.btn_en_dis).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);


    }

    /**
     * Any exception from either action is logged to Crashlytics and swallowed inside this method.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_en_dis) {
                enable_disable_pin();

            } else if (v.getId() == R.id.btn_verify) {
                // Verification is only sent for a non-blank code. The code is trimmed, so "  12 "
                // is sent as "12".
                if (validateOtp()) {
                    verifypin(inputOTP.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows the error text when the trimmed field is empty, for example a field
     * holding only spaces. On success it hides any earlier error. An exception also counts as
     * invalid.
     */
    public final boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().length() < 1) {
                errorinputotp.setText(getString(R.string.err_msg_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }


    public final void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually takes focus, overriding the
        // hidden mode set in onCreate.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();


    }


    /**
     * Sends the disable or enable request according to the cached flag, with the session token and
     * format parameters. The progress dialog stays up until onStatus hides it. Without a network
     * only an alert is shown, the session is not changed and the switch goes back to the cached
     * flag.
     */
    public final void enable_disable_pin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> map = new HashMap<>();
                // The token is stored under the parameter name the session supplies, not under a
                // fixed key.
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.SETTINGS_RESPONSE().isEnablepin()) {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DISABLEPIN_URL, map);

                } else {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.ENABLEPIN_URL, map);

                }
            } else {
                resetSwitch();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_network))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)

                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Sends the entered OTP to the verify endpoint that pairs with the first step, chosen by the
     * same cached flag: disable-verify when the PIN is cached on, enable-verify otherwise. The map
     * holds the session token, "otp" and the format. As in the first step, the progress dialog
     * stays up until onStatus. Without a network it only resets the switch and shows an alert.
     */
    public final void verifypin(String otp) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put("otp", otp);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.SETTINGS_RESPONSE().isEnablepin()) {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DISABLEPINVERIFY_URL, map);

                } else {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.ENABLEPINVERIFY_URL, map);

                }
            } else {
                resetSwitch();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_network))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)

                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Asks for fresh account settings at a URL made by joining the domain, version segment and
     * settings path exactly as the session returns them, so any separators must already be part of
     * those values. No progress dialog is shown, and without a network the switch is left as is.
     * The reply reaches onStatus.
     */
    public final void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.SETTINGS_URL(), map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_network))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Single callback for all three request kinds. The progress dialog is hidden before anything
     * else, so it closes on every status. That includes a status that then throws, such as a null
     * status, which is only logged.
     */
    @Override
    public void onStatus(String currentstatus, String message) {
        try {
            hideDialog();
            // The first step was accepted, so the OTP panel is shown and the server message is
            // toasted. The "" + message concatenation turns a null message into the text "null".
            if (currentstatus.equals("PIN")) {
                findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (currentstatus.equals("PINV")) {
                // Worked case: OTP "1234" is accepted for disabling. The success dialog shows, the
                // panel closes, the field is cleared, and userSettings fetches the new state,
                // whose reply arrives here as "SET".
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(getString(R.string.success))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)

                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).build();
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                inputOTP.setText("");
                userSettings();
            } else if (currentstatus.equals("SET")) {
                // resetSwitch re-reads the cached flag, so the switch shows the flag as it stands
                // once the settings reply has been handled.
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                resetSwitch();
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                // Lets the menu listener redraw from the session. The call is skipped when no
                // listener is registered.
                if (AppConfig.BALUPDATELISTENER_MENU != null) {
                    AppConfig.BALUPDATELISTENER_MENU.onUpdate(session, null, "MENU", "");
                }

            } else {
                // Any other status is treated as a failure. The switch goes back to the cached flag.
                // The OTP screen stays as it was, so the user can enter a new code after the field
                // is cleared.
                resetSwitch();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)

                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).build();
                inputOTP.setText("");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Shows the PIN state of the cached settings on the switch.
     */
    public final void resetSwitch() {
        // Called after a cancel, a missing network, any failure reply and "SET", so each path that
        // does not finish a change returns the switch to the cached value.
        if (session.SETTINGS_RESPONSE().isEnablepin()) {
            labeledSwitch.setLabelOn("ON");
            labeledSwitch.setOn(true);
        } else {
            labeledSwitch.setLabelOff("OFF");
            labeledSwitch.setOn(false);
        }
    }

    public final void showDialog() {
        // Guarded so that a second request while one is pending does not show the dialog again.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    public final void hideDialog() {
        // Guarded so onStatus can call it when no dialog is up, as after the settings request,
        // which never shows one.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
