/*
 * Robolectric tests of the home screen's data and refresh button, using helpers inherited from
 * ServerTestBase. They cover the balances, sales, last recharge and marquee shown from the stored
 * login reply, including screens with no login or with malformed stored values. They also cover a
 * refresh that logs in again with the stored user and password and then shows the server's data,
 * opens the OTP or login screen, or warns when the server or network is down. The remaining tests
 * cover the report button and onUpdate.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.bralario.activity.LoginActivity;
import com.bralario.activity.OTPActivity;
import com.bralario.activity.ReportServicesActivity;
import com.bralario.appsession.SessionManager;
import com.bralario.fragments.HomeFragment;
import com.bralario.model.RechargeBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTestBase {

    /**
     * Reads the text of a view found inside the fragment's root view.
     */
    private static String text(HomeFragment home, int id) {
        return ((android.widget.TextView) home.view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredBalancesSalesAndLastRecharge() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();

        // Balances show with a rupee sign and a space; the separate dmr_bal appears only when the
        // account has one.
        assertEquals("\u20B9 1520.5", text(home, R.id.bal));
        assertEquals(View.VISIBLE, home.dmr_bal.getVisibility());
        assertEquals("\u20B9 300.25", text(home, R.id.dmr_bal));
        assertEquals("4200.00", text(home, R.id.today_sales));
        assertEquals("Airtel", text(home, R.id.recharge_provider));
        assertEquals("9876543210", text(home, R.id.recharge_mn));
        assertEquals("\u20B9 199", text(home, R.id.recharge_amount));
        // The stored time is shown reformatted with the weekday, the full month name and AM or PM.
        assertEquals("Tue 15 December 2026 10:30:AM", text(home, R.id.recharge_time));
        assertEquals("SUCCESS", text(home, R.id.recharge_status));
        // SUCCESS is drawn in green #259b24, and FAILED in Color.RED in the next test.
        assertEquals(Color.parseColor("#259b24"), home.rechargestatus.getCurrentTextColor());
        assertTrue(text(home, R.id.marqueetext).startsWith("Welcome Retailer One"));
    }

    @Test
    public void withoutSeparateDmrBalanceHidesItAndShowsFailedInRed() {
        login("retailer2", "pass2");
        HomeFragment home = launchHome();

        assertEquals("\u20B9 75.0", text(home, R.id.bal));
        // Both the dmr_bal value and its label are hidden.
        assertEquals(View.GONE, home.dmr_bal.getVisibility());
        assertEquals(View.GONE, home.view.findViewById(R.id.dmr_bal_text).getVisibility());
        assertEquals("FAILED", text(home, R.id.recharge_status));
        assertEquals(Color.RED, home.rechargestatus.getCurrentTextColor());
    }

    @Test
    public void opensBeforeAnyLoginAndKeepsAnUnparsableTimeAsText() throws Exception {
        // With no stored login the screen still opens, showing 0.0, an empty time and no marquee.
        HomeFragment home = launchHome();
        assertEquals("\u20B9 0.0", text(home, R.id.bal));
        assertEquals("", text(home, R.id.recharge_time));
        assertEquals(View.GONE, home.marqueeText.getVisibility());

        // A time that cannot be parsed, such as "yesterday", is shown exactly as stored.
        session.setResponse(SessionManager.LOGIN, new JSONObject().put("time", "yesterday"));
        home = launchHome();
        assertEquals("yesterday", text(home, R.id.recharge_time));
    }

    @Test
    public void aBalanceThatIsNoNumberKeepsTheScreenAndARefreshFillsIt() throws Exception {
        login("retailer1", "pass1");
        // An empty balance cannot be read as a number, yet the screen opens, with the time left in
        // its stored unformatted form.
        session.setResponse(SessionManager.LOGIN, session.getResponse(SessionManager.LOGIN).put("balance", ""));
        HomeFragment home = launchHome();
        assertEquals("2026-12-15T10:30:00", text(home, R.id.recharge_time));

        // A refresh brings back both the numeric balance and the formatted time.
        home.view.findViewById(R.id.refresh_fab).performClick();
        waitFor(() -> text(home, R.id.bal).equals("\u20B9 1520.5"));
        assertEquals("Airtel", text(home, R.id.recharge_provider));
        assertEquals("Tue 15 December 2026 10:30:AM", text(home, R.id.recharge_time));
    }

    @Test
    public void refreshLogsInAgainAndShowsTheServersData() throws Exception {
        login("retailer1", "pass1");
        // Local edits to the stored reply show first and must be replaced by the server's values
        // after the refresh.
        session.setResponse(SessionManager.LOGIN,
                session.getResponse(SessionManager.LOGIN).put("balance", "1").put("provider", "Vi"));
        HomeFragment home = launchHome();
        // The balance string "1" is shown as "₹ 1.0", because it is printed as a decimal number.
        assertEquals("\u20B9 1.0", text(home, R.id.bal));
        String token = session.getUSER_API_TOKEN();

        home.view.findViewById(R.id.refresh_fab).performClick();
        // The loading indicator shows at once, before the reply arrives.
        assertEquals(View.VISIBLE, home.view.findViewById(R.id.aviLoadingIndicatorView).getVisibility());
        waitFor(() -> text(home, R.id.bal).equals("\u20B9 1520.5"));

        assertEquals("Airtel", text(home, R.id.recharge_provider));
        // A new API token proves that the refresh logged in again.
        assertNotEquals(token, session.getUSER_API_TOKEN());
        assertEquals(View.GONE, home.view.findViewById(R.id.aviLoadingIndicatorView).getVisibility());
        // After the reply, the indicator is hidden and the window takes touches again, with
        // FLAG_NOT_TOUCHABLE cleared.
        assertEquals(0, home.getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void refreshOfTheOtpAccountOpensOtpScreen() {
        // Stores the credentials without logging in, so the refresh is the first login for this
        // account.
        session.setUser("otpuser", "pass3");
        HomeFragment home = launchHome();
        home.view.findViewById(R.id.refresh_fab).performClick();
        waitFor(() -> home.getActivity().isFinishing());
        // The home screen finishes and the OTP screen starts.
        assertEquals(OTPActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void refreshWithAWrongPasswordOpensLoginScreen() {
        login("retailer1", "pass1");
        // The stored password is changed after a good login, so only the refresh's login fails.
        session.setUser("retailer1", "wrong");
        HomeFragment home = launchHome();
        home.view.findViewById(R.id.refresh_fab).performClick();
        waitFor(() -> home.getActivity().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void refreshWithTheServerDownShowsTheWarning() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        // With the server stopped, the refresh fails and the oops warning shows, with the
        // indicator hidden again.
        server.stop();
        home.view.findViewById(R.id.refresh_fab).performClick();
        Dialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.oops), text(dialog, R.id.fancy_title));
        assertEquals(View.GONE, home.view.findViewById(R.id.aviLoadingIndicatorView).getVisibility());
    }

    @Test
    public void withoutNetworkWarnsAndSendsNothing() throws Exception {
        login("retailer1", "pass1");
        String token = session.getUSER_API_TOKEN();
        // Without a network, the warning shows on launch with Cancel and OK, and OK dismisses it.
        networkOff();
        HomeFragment home = launchHome();
        Dialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.oops), text(dialog, R.id.fancy_title));
        assertEquals(home.getString(R.string.no_internet_connection), text(dialog, R.id.fancy_message));
        assertEquals(home.getString(R.string.cancel), text(dialog, R.id.fancy_negative));
        assertEquals(home.getString(R.string.ok), text(dialog, R.id.fancy_positive));
        dialog.findViewById(R.id.fancy_positive).performClick();
        assertFalse(dialog.isShowing());

        // A refresh without a network warns again and neither shows the indicator nor blocks
        // touches.
        home.view.findViewById(R.id.refresh_fab).performClick();
        assertTrue(waitForDialog().isShowing());
        assertEquals(View.GONE, home.view.findViewById(R.id.aviLoadingIndicatorView).getVisibility());
        assertEquals(0, home.getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The pause and the empty wait give any request that had been sent time to return before
        // the unchanged token proves that none was sent.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(token, session.getUSER_API_TOKEN());
    }

    @Test
    public void aReplyAfterTheScreenWasLeftIsDropped() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        String token = session.getUSER_API_TOKEN();
        home.view.findViewById(R.id.refresh_fab).performClick();
        // Removes the fragment right after the refresh click. The reply still reaches the session
        // and changes the token, and its arrival must not crash the app.
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        waitFor(() -> !token.equals(session.getUSER_API_TOKEN()));
    }

    @Test
    public void reportOpensReportScreen() {
        HomeFragment home = launchHome();
        home.view.findViewById(R.id.report).performClick();
        assertEquals(ReportServicesActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void onUpdateWithARechargeRefreshesAndWithLogLogsOut() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        String token = session.getUSER_API_TOKEN();

        // A recharge with an empty type triggers a refresh, which gives a new token, and the
        // screen stays open.
        home.onUpdate(session, new RechargeBean(), "", "");
        waitFor(() -> !token.equals(session.getUSER_API_TOKEN()));
        assertFalse(home.getActivity().isFinishing());

        // The type "log" sets the token to "00" and finishes the activity.
        home.onUpdate(session, null, "log", "");
        assertEquals("00", session.getUSER_API_TOKEN());
        assertTrue(home.getActivity().isFinishing());
    }
}
