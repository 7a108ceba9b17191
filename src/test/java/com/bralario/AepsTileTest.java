/*
 * Robolectric tests of the home screen's grid item with id 16, using helpers inherited from
 * ServerTestBase. Each test taps the item, sees a progress dialog and then checks the outcome.
 * With retailer1 and location on, the SDK splash screen starts with a configuration built from the
 * account's settings. With retailer2, the KYC screen starts. With location off, the location
 * listener is told "loc". A reply arriving after the fragment is removed starts nothing, and a
 * refused request shows a dialog titled with its status.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.fragments.HomeFragment;
import com.bralario.ipaykyc.KYCIPayActivity;
import com.bralario.listener.BalUpdateListener;
import com.bralario.model.RechargeBean;
import com.clareinfotech.aepssdk.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AepsTileTest extends ServerTestBase {

    /**
     * Scans adapter positions from 0 until the item id is 16, then clicks that position with a
     * null view.
     */
    private static void clickAeps(HomeFragment home) {
        int position = 0;
        while (home.adapter.getItem(position).getId() != 16) {
            position++;
        }
        home.gridviewtab.performItemClick(null, position, 16);
    }

    /**
     * The progress dialog must be showing straight after the click, which proves the request is
     * asynchronous. The helper returns the next recorded activity intent once the dialog hides, or
     * null when none was started.
     */
    private static Intent tapAeps(HomeFragment home) {
        clickAeps(home);
        assertTrue(home.pDialog.isShowing());
        waitFor(() -> !home.pDialog.isShowing());
        return nextStarted(home.getActivity());
    }

    @Test
    public void withLocationOnAndKycApprovedStartsTheSdkWithTheSettings() {
        login("retailer1", "pass1");
        setLocation(true);
        Intent intent = tapAeps(launchHome());

        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The configuration is checked through its toString text, so field order and formatting
        // matter; for example, enableDaily2fa and enableTxn2fa must appear next to each other.
        String configuration = intent.getSerializableExtra(SplashActivity.EXTRA_CONFIGURATION).toString();
        assertTrue(configuration, configuration.contains("provider=INSTANTPAY"));
        assertTrue(configuration, configuration.contains("enableDaily2fa=true, enableTxn2fa=false"));
        assertTrue(configuration, configuration.contains(
                "mainMenu=[CASH_WITHDRAWAL, AADHAR_PAY, BALANCE_ENQUIRY, MINI_STATEMENT, EKYC, DAILY_2FA_AEPS]"));
        assertTrue(configuration, configuration.contains("twofacharge=5, lat=19.0760, lng=72.8777"));
        // The retailer detail must carry the session's current API token.
        assertTrue(configuration, configuration.contains(
                "RetailerDetail(apiToken=" + session.getUSER_API_TOKEN() + ", aadhaarNumber=123412341234)"));
    }

    @Test
    public void withoutKycApprovalOpensTheKycScreen() {
        login("retailer2", "pass2");
        setLocation(true);
        Intent intent = tapAeps(launchHome());
        assertEquals(KYCIPayActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withLocationOffTellsTheLocationListener() {
        login("retailer1", "pass1");
        setLocation(false);
        final List<String> told = new ArrayList<>();
        // Records each strData, so the test can check that the listener was called exactly once
        // and with "loc".
        AppConfig.BALUPDATELISTENER_LOC = new BalUpdateListener() {
            @Override
            public void onUpdate(SessionManager session, RechargeBean bean, String type, String strData) {
                told.add(strData);
            }
        };
        HomeFragment home = launchHome();
        tapAeps(home);
        assertEquals(1, told.size());
        assertEquals("loc", told.get(0));
        assertNull(nextStarted(home.getActivity()));
    }

    @Test
    public void aReplyAfterTheScreenWasLeftStartsNothing() {
        login("retailer1", "pass1");
        setLocation(true);
        HomeFragment home = launchHome();
        Activity activity = home.getActivity();
        clickAeps(home);
        // Removes the fragment right after the click, before the reply arrives.
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        // Waits until the AEPS settings in the session are no longer the empty object, which shows
        // the reply was handled even after the screen was left.
        waitFor(() -> !session.getResponse(SessionManager.AEPS_SETTINGS).toString().equals("{}"));
        assertNull(nextStarted(activity));
    }

    @Test
    public void aRefusedRequestShowsItsStatusAsTitle() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        // The token is made invalid only after the home screen is up, so only the tile's own
        // request is refused.
        session.setApiToken("login", "expired", "");
        tapAeps(home);
        Dialog dialog = waitForDialog();
        assertEquals("ERROR", text(dialog, R.id.fancy_title));
        assertEquals("Invalid API token", text(dialog, R.id.fancy_message));
    }
}
