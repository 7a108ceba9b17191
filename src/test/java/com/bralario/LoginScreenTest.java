/*
 * Robolectric tests of the login screen. Good credentials open the main screen, and the home
 * screen then shows the account's balance, six grid items and two banners, and can refresh with
 * the remembered login. An empty password is caught on the screen without a request. A wrong
 * password shows the server's message, and the OTP account opens the OTP screen.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bralario.activity.LoginActivity;
import com.bralario.activity.MainActivity;
import com.bralario.activity.OTPActivity;
import com.bralario.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends ServerTestBase {

    /**
     * Builds a fresh, fully set-up LoginActivity, fills both fields and presses the login button.
     */
    private static LoginActivity submit(String user, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.inputUser.setText(user);
        login.inputPassword.setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Waits until the login screen finishes, then returns the class name of the activity it
     * started.
     */
    private static String started(LoginActivity login) {
        waitFor(login::isFinishing);
        return nextStarted(login).getComponent().getClassName();
    }

    @Test
    public void typedCredentialsOpenTheHomeScreenWithTheAccountsData() {
        assertEquals(MainActivity.class.getName(), started(submit("retailer1", "pass1")));

        HomeFragment home = launchHome();
        assertEquals("\u20B9 1520.5", ((android.widget.TextView) home.view.findViewById(R.id.bal)).getText().toString());
        assertEquals(6, home.adapter.getCount());
        assertEquals(2, ((ViewGroup) home.bannerSlider.getChildAt(0)).getChildCount());

        // The refresh must log in again with the remembered credentials, giving a new token
        // without leaving the screen.
        String token = session.getUSER_API_TOKEN();
        home.view.findViewById(R.id.refresh_fab).performClick();
        waitFor(() -> !token.equals(session.getUSER_API_TOKEN()));
        assertFalse(home.getActivity().isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsTheScreen() {
        // An empty password shows errorinputlogin and no progress dialog.
        LoginActivity login = submit("retailer1", "");
        assertEquals(View.VISIBLE, login.errorinputlogin.getVisibility());
        assertFalse(login.pDialog.isShowing());

        // Fixing the empty field hides the error, and the server's refusal appears in a dialog
        // while the screen stays open.
        login.inputPassword.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        Dialog dialog = waitForDialog();
        assertEquals("Invalid user id or password", text(dialog, R.id.fancy_message));
        assertEquals(View.GONE, login.errorinputlogin.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void otpAccountOpensTheOtpScreen() {
        assertEquals(OTPActivity.class.getName(), started(submit("otpuser", "pass3")));
    }
}
