/*
 * Shared setup for the Robolectric tests. Before each test it starts a StubServer, writes its
 * domain into the session preferences, and points the AppConfig PIN and AEPS URLs at it. It also
 * clears the static listener slots and banner list, because statics outlive a single test. The
 * helpers log in through the app's own LoginRequest, run the main looper until asynchronous
 * replies are handled, find the app's alert dialog and switch the shadow network and location.
 * Subclasses log in before building a screen, so the screen reads that user's settings from the
 * session.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralario.activity.MainActivity;
import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.fragments.HomeFragment;
import com.bralario.listener.RequestListener;
import com.bralario.requestmanager.LoginRequest;
import com.bralario.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Starts the stand-in server for each test and points the app at it: the session's domain and
 * AppConfig's fixed URLs.
 */
public abstract class ServerTestBase {

    protected StubServer server;
    protected Application app;
    protected SessionManager session;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // The domain is committed synchronously before the SessionManager is created, so getDomain
        // sees the server from the first read.
        app.getSharedPreferences(SessionManager.PREF_NAME, 0).edit().putString(AppConfig.DOMAIN, server.getDomain()).commit();
        session = new SessionManager(app);
        // These URLs are static fields, not read from the session, so each test rebuilds them from
        // the server's domain plus getV5().
        String base = server.getDomain() + session.getV5();
        AppConfig.ENABLEPIN_URL = base + "/enablepin";
        AppConfig.ENABLEPINVERIFY_URL = base + "/enablepinverify";
        AppConfig.DISABLEPIN_URL = base + "/disablepin";
        AppConfig.DISABLEPINVERIFY_URL = base + "/disablepinverify";
        AppConfig.GET_AEPS_DEVICELIST_URL = base + "/getsettingsaeps";
        // Left over from an earlier test, a listener or banner list would receive this test's
        // updates.
        AppConfig.BALUPDATELISTENER_LOC = null;
        AppConfig.BALUPDATELISTENER_MENU = null;
        Constant.BANNER = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the app's LoginRequest, as the login screen would. */
    protected void login(String user, String pass) {
        // The listener is called on the main thread, so nothing lands in statuses until waitFor
        // idles the looper.
        final List<String> statuses = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(session.PARAM_USERID(), user);
        params.put(session.PARAM_PASSWORD(), pass);
        // remember is true, so the user name and password are stored along with the login data and
        // settings.
        LoginRequest.getInstance(app).serverRequest(new RequestListener() {
            @Override
            public void onStatus(String status, String message) {
                statuses.add(status);
            }
        }, user, pass, true, session.getDomain() + session.getV5() + session.USER_LOGIN_URL(), params);
        waitFor(() -> !statuses.isEmpty());
        // Any first status other than SUCCESS, such as LOGINOTP or FAILED, fails the test here.
        assertEquals("SUCCESS", statuses.get(0));
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round idles the looper before testing the condition, so posted callbacks have run;
        // with 10 ms sleeps the 10000 ms deadline allows roughly a thousand rounds.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The app's alert dialog, if it is the latest dialog and showing. */
    protected static Dialog shownAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only dialogs inflated from fancy_alert_dialog have fancy_title, so a progress dialog
        // that is the latest one yields null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.fancy_title) != null ? dialog : null;
    }

    protected static Dialog waitForDialog() {
        waitFor(() -> shownAlert() != null);
        return shownAlert();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected void networkOff() {
        // With no active network info the ConnectivityManager shadow reports no connection for the
        // rest of the test.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Sets the overall switch and both providers, since Common.isLocationEnabled checks only the
     * GPS and network providers.
     */
    protected void setLocation(boolean on) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Opens the launcher and waits until the home screen's slider request has been answered. */
    protected HomeFragment launchHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Ends when the slider's first child has children or when an alert shows instead, such as
        // after a failed slider request.
        waitFor(() -> ((ViewGroup) home.bannerSlider.getChildAt(0)).getChildCount() > 0 || shownAlert() != null);
        return home;
    }

    /**
     * Robolectric removes the intent it returns, so a second call sees the next one, or null.
     */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
