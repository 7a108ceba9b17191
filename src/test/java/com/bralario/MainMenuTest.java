/*
 * Robolectric test of the main screen's options menu after a retailer1 login. The PIN item starts
 * PinEnableDisActivity, and add money opens a dialog whose UPI option is visible. Logout resets
 * the API token to AppConfig.USER_TOKEN, finishes the main screen and starts LoginActivity.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.bralario.activity.LoginActivity;
import com.bralario.activity.MainActivity;
import com.bralario.config.AppConfig;
import com.bralario.secure.PinEnableDisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends ServerTestBase {

    @Test
    public void menuOpensPinScreenPaymentDialogAndLogsOut() {
        login("retailer1", "pass1");
        MainActivity main = (MainActivity) launchHome().getActivity();
        // The menu items are clicked through the action bar, so it must exist.
        assertNotNull(main.getSupportActionBar());

        shadowOf(main).clickMenuItem(R.id.menu_pin);
        assertEquals(PinEnableDisActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.menu_add_money);
        // The payment dialog is the most recent dialog shown.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.upi).getVisibility());

        shadowOf(main).clickMenuItem(R.id.menu_logout);
        assertEquals(AppConfig.USER_TOKEN, session.getUSER_API_TOKEN());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
