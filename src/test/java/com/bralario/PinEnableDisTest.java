/*
 * Drives the PIN enable and disable screen against the StubServer. Each test first logs in a user
 * whose cached settings set the switch's starting state: retailer1 starts with the PIN off and
 * retailer2 with it on. It then toggles the switch, reads the OTP the server recorded for that
 * user, and submits it through the verify button. The OTP, settings and dialog results arrive
 * asynchronously, so waitForOtpScreen, waitForDialog and waitFor run the main looper before any
 * assertion that depends on a reply.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.listener.BalUpdateListener;
import com.bralario.model.RechargeBean;
import com.bralario.secure.PinEnableDisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinEnableDisTest extends ServerTestBase {

    /**
     * Logging in first stores that user's settings in the session, so the activity built
     * afterwards starts from that user's PIN flag; setup() takes it through creation up to
     * resumed.
     */
    private PinEnableDisActivity openPin(String user, String pass) {
        login(user, pass);
        return Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();
    }

    /**
     * The OTP panel appears only once the OTP request has been answered, so this polls the looper
     * instead of asserting straight away.
     */
    private static void waitForOtpScreen(PinEnableDisActivity pin) {
        waitFor(() -> pin.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
    }

    /**
     * Fills the OTP field and presses verify, the same path a user takes; the screen itself
     * decides whether to send anything.
     */
    private void verify(PinEnableDisActivity pin, String otp) {
        pin.inputOTP.setText(otp);
        pin.findViewById(R.id.btn_verify).performClick();
    }

    /**
     * The verify button's text follows the switch, enable_pin for OFF and disable_pin for ON, and
     * the OTP panel stays hidden until the switch is toggled.
     */
    @Test
    public void opensWithTheSwitchFromTheCachedSettings() {
        PinEnableDisActivity pin = openPin("retailer1", "pass1");
        assertEquals("OFF", pin.labeledSwitch.getText().toString());
        assertEquals(pin.getString(R.string.enable_pin), pin.btn_verify.getText().toString());
        assertEquals(View.GONE, pin.findViewById(R.id.otp_screen).getVisibility());

        pin = openPin("retailer2", "pass2");
        assertEquals("ON", pin.labeledSwitch.getText().toString());
        assertEquals(pin.getString(R.string.disable_pin), pin.btn_verify.getText().toString());
    }

    @Test
    public void enablingSendsAnOtpVerifiesItAndRefreshesTheSettings() {
        // Collects each type the screen passes to the menu's listener slot, to show that the
        // screen tells the menu to refresh after a PIN change.
        final List<String> told = new ArrayList<>();
        AppConfig.BALUPDATELISTENER_MENU = new BalUpdateListener() {
            @Override
            public void onUpdate(SessionManager session, RechargeBean bean, String type, String strData) {
                told.add(type);
            }
        };
        PinEnableDisActivity pin = openPin("retailer1", "pass1");

        // Enabling asks no confirmation: the switch reads ON at once and the progress dialog
        // covers the OTP request.
        pin.labeledSwitch.performClick();
        assertEquals("ON", pin.labeledSwitch.getText().toString());
        assertTrue(pin.pDialog.isShowing());
        waitForOtpScreen(pin);
        assertEquals("OTP sent to your registered mobile number", ShadowToast.getTextOfLatestToast());

        // sentOtp gives the OTP the server issued for that user, so the correct code is submitted.
        verify(pin, server.sentOtp("retailer1"));
        Dialog success = waitForDialog();
        assertEquals(pin.getString(R.string.success), text(success, R.id.fancy_title));
        assertEquals("PIN enabled successfully", text(success, R.id.fancy_message));
        // The menu listener may be called after the success dialog appears, so its call is awaited
        // separately.
        waitFor(() -> !told.isEmpty());

        assertEquals("MENU", told.get(0));
        // After success the session's settings carry the new flag, the OTP panel is hidden again
        // and the field is emptied.
        assertTrue(session.SETTINGS_RESPONSE().isEnablepin());
        assertEquals("ON", pin.labeledSwitch.getText().toString());
        assertEquals(View.GONE, pin.findViewById(R.id.otp_screen).getVisibility());
        assertEquals("", pin.inputOTP.getText().toString());
    }

    @Test
    public void disablingAsksFirstAndCancelRestoresTheSwitch() {
        PinEnableDisActivity pin = openPin("retailer2", "pass2");

        // Disabling first shows a confirmation dialog, and the switch reads OFF while it is open;
        // the negative button puts it back to ON without showing progress.
        pin.labeledSwitch.performClick();
        assertEquals("OFF", pin.labeledSwitch.getText().toString());
        Dialog confirm = waitForDialog();
        assertEquals(pin.getString(R.string.are), text(confirm, R.id.fancy_title));
        assertEquals(pin.getString(R.string.pin_disable), text(confirm, R.id.fancy_message));
        confirm.findViewById(R.id.fancy_negative).performClick();
        assertEquals("ON", pin.labeledSwitch.getText().toString());
        assertFalse(pin.pDialog.isShowing());

        // The second attempt confirms with the positive button, which requests the OTP; verifying
        // it must turn off both the stored flag and the switch.
        pin.labeledSwitch.performClick();
        waitForDialog().findViewById(R.id.fancy_positive).performClick();
        waitForOtpScreen(pin);
        verify(pin, server.sentOtp("retailer2"));
        waitFor(() -> !session.SETTINGS_RESPONSE().isEnablepin() && pin.labeledSwitch.getText().toString().equals("OFF"));
    }

    @Test
    public void anEmptyOtpIsRefusedBeforeSending() {
        PinEnableDisActivity pin = openPin("retailer1", "pass1");
        // Only spaces count as an empty OTP: the inline error shows and the progress dialog never
        // opens, because the check runs before any request.
        verify(pin, "   ");
        assertEquals(View.VISIBLE, pin.errorinputotp.getVisibility());
        assertEquals(pin.getString(R.string.err_msg_otp), pin.errorinputotp.getText().toString());
        assertFalse(pin.pDialog.isShowing());
    }

    @Test
    public void aWrongOtpIsRefusedByTheServerAndCleared() {
        PinEnableDisActivity pin = openPin("retailer1", "pass1");
        pin.labeledSwitch.performClick();
        waitForOtpScreen(pin);

        // The server answers this code with Invalid OTP; the field is cleared but the panel stays
        // open for another try, and the flag and switch stay off.
        verify(pin, "12345");
        Dialog refused = waitForDialog();
        assertEquals(pin.getString(R.string.oops), text(refused, R.id.fancy_title));
        assertEquals("Invalid OTP", text(refused, R.id.fancy_message));
        assertEquals("", pin.inputOTP.getText().toString());
        assertEquals(View.VISIBLE, pin.findViewById(R.id.otp_screen).getVisibility());
        assertFalse(session.SETTINGS_RESPONSE().isEnablepin());
        assertEquals("OFF", pin.labeledSwitch.getText().toString());
    }

    @Test
    public void sendAgainSendsANewOtp() {
        PinEnableDisActivity pin = openPin("retailer1", "pass1");
        pin.labeledSwitch.performClick();
        waitForOtpScreen(pin);
        final String first = server.sentOtp("retailer1");

        // btn_en_dis requests a fresh OTP; the wait needs both a new recorded OTP and the progress
        // dialog gone, and only the new code is then submitted.
        pin.findViewById(R.id.btn_en_dis).performClick();
        waitFor(() -> !first.equals(server.sentOtp("retailer1")) && !pin.pDialog.isShowing());
        verify(pin, server.sentOtp("retailer1"));
        waitFor(() -> session.SETTINGS_RESPONSE().isEnablepin());
    }

    @Test
    public void withoutNetworkOnlyWarnsAndTheSwitchShowsThePinUnchanged() {
        PinEnableDisActivity pin = openPin("retailer2", "pass2");
        pin.labeledSwitch.performClick();
        waitForDialog().findViewById(R.id.fancy_positive).performClick();
        waitForOtpScreen(pin);
        // With the network cut after the OTP panel opened, verifying yields only an alert, and
        // after it is dismissed the switch still shows retailer2's PIN as on.
        networkOff();
        verify(pin, server.sentOtp("retailer2"));
        waitForDialog().findViewById(R.id.fancy_positive).performClick();
        assertEquals("ON", pin.labeledSwitch.getText().toString());

        // The shadow network stays off, so a toggle on retailer1 warns with no_network at once,
        // opens no progress dialog and falls back to OFF.
        pin = openPin("retailer1", "pass1");
        pin.labeledSwitch.performClick();
        Dialog dialog = waitForDialog();
        assertEquals(pin.getString(R.string.no_network), text(dialog, R.id.fancy_message));
        assertFalse(pin.pDialog.isShowing());
        assertEquals("OFF", pin.labeledSwitch.getText().toString());
    }
}
