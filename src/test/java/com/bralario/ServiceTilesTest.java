/*
 * Checks the home screen's service grid against the login flags of two users: which tiles show and
 * in what order, which screen a tap starts with which extras, and what the money dialog offers.
 * Tiles are addressed by id, not position: tileIds reads the ids from the adapter and tap turns an
 * id into its current position before clicking. Flag changes edit the stored LOGIN response
 * directly, and launchHome is called again wherever the test expects the grid to reflect them.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bralario.activity.LoadMoneyActivity;
import com.bralario.activity.OperatorsActivity;
import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.fragments.HomeFragment;
import com.bralario.ipaydmr.activity.MoneyIPayActivity;
import com.bralario.ipaykyc.KYCIPayActivity;
import com.bralario.usingupi.activity.UsingMobRobUPIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceTilesTest extends ServerTestBase {

    private static List<Integer> tileIds(HomeFragment home) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < home.adapter.getCount(); i++) {
            ids.add(home.adapter.getItem(i).getId());
        }
        return ids;
    }

    /**
     * The tile id is passed as the row id with no view; an id missing from the grid gives position
     * -1.
     */
    private static Intent tap(HomeFragment home, int tileId) {
        int position = tileIds(home).indexOf(tileId);
        home.gridviewtab.performItemClick(null, position, tileId);
        return nextStarted(home.getActivity());
    }

    @Test
    public void gridShowsTheEnabledServicesInOrderWithChatLast() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        // Each user's flags give a different set of tiles, and the chat tile 1000 comes last in
        // both lists.
        assertEquals(Arrays.asList(50, 16, 13, 1, 2, 1000), tileIds(home));
        assertEquals(View.VISIBLE, home.view.findViewById(R.id.tab).getVisibility());

        login("retailer2", "pass2");
        assertEquals(Arrays.asList(520, 16, 13, 3, 8, 4, 1000), tileIds(launchHome()));
    }

    @Test
    public void prepaidTileOpensOperatorsForPrepaid() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        Intent intent = tap(home, 1);
        assertEquals(OperatorsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(home.getString(R.string.TITLE_MOBILE_HOME), intent.getStringExtra(AppConfig.TITLE));
        assertEquals(AppConfig.Prepaid, intent.getStringExtra(AppConfig.SELECTTYPE));
    }

    @Test
    public void moneyTransferOpensKycOnlyWhenMandatoryAndNotApproved() throws Exception {
        login("retailer1", "pass1");
        assertEquals(MoneyIPayActivity.class.getName(), tap(launchHome(), 13).getComponent().getClassName());

        // With the mandatory flag forced on, retailer1 still opens money transfer, while retailer2
        // gets the KYC screen, so the mandatory flag alone does not send a user to KYC.
        session.setResponse(SessionManager.LOGIN, session.getResponse(SessionManager.LOGIN).put("ipaydmrkycmandatory", true));
        assertEquals(MoneyIPayActivity.class.getName(), tap(launchHome(), 13).getComponent().getClassName());

        login("retailer2", "pass2");
        assertEquals(KYCIPayActivity.class.getName(), tap(launchHome(), 13).getComponent().getClassName());
    }

    @Test
    public void chatTileOpensWhatsAppWithTheStoredNumber() {
        login("retailer1", "pass1");
        Intent intent = tap(launchHome(), 1000);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The phone number in the URI comes from the session data stored at login, with an empty
        // text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=", intent.getDataString());
    }

    @Test
    public void afterTheFlagsChangeATapStillOpensTheTappedTile() throws Exception {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        session.setResponse(SessionManager.LOGIN, session.getResponse(SessionManager.LOGIN).put("enableprepaid", false));

        // The grid is not rebuilt after the flag change, so position 3 with id 1 is still the
        // prepaid tile and the tap still starts the prepaid screen.
        home.gridviewtab.performItemClick(null, 3, 1);
        Intent intent = nextStarted(home.getActivity());
        assertEquals(AppConfig.Prepaid, intent.getStringExtra(AppConfig.SELECTTYPE));
    }

    @Test
    public void moneyDialogOffersOnlyTheEnabledChoices() {
        login("retailer1", "pass1");
        HomeFragment home = launchHome();
        home.MoneyDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // retailer1 gets no add-money choice, and upi closes the dialog before starting
        // LoadMoneyActivity; for retailer2 it is the other way round, and addmoney starts
        // UsingMobRobUPIActivity.
        assertEquals(View.GONE, dialog.findViewById(R.id.addmoney).getVisibility());
        dialog.findViewById(R.id.upi).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoadMoneyActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());

        login("retailer2", "pass2");
        home = launchHome();
        home.MoneyDialog();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.upi).getVisibility());
        dialog.findViewById(R.id.addmoney).performClick();
        assertEquals(UsingMobRobUPIActivity.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }
}
