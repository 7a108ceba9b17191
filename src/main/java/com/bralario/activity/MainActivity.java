/*
 * Hosts the home screen fragment and handles the menu's three items. Adding the PIN screen opens
 * another activity; the payment item calls into the fragment; logout goes through the AppConfig
 * balance-update listener before the login screen opens.
 */
package com.bralario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bralario.R;
import com.bralario.appsession.SessionManager;
import com.bralario.config.AppConfig;
import com.bralario.fragments.HomeFragment;
import com.bralario.secure.PinEnableDisActivity;

/**
 * Shows the home screen, with a menu for the PIN screen, the payment dialog and logging out.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing HomeFragment itself; adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, HomeFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_pin) {
            startActivity(new Intent(this, PinEnableDisActivity.class));
        } else if (item.getItemId() == R.id.menu_add_money) {
            ((HomeFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)).MoneyDialog();
        } else if (item.getItemId() == R.id.menu_logout) {
            // HomeFragment stores the logout token and finishes this activity.
            AppConfig.BALUPDATELISTENER.onUpdate(new SessionManager(getApplicationContext()), null, "log", "");
            // The login screen opens after the listener call.
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Items not handled here go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        // Marks the item as handled.
        return true;
    }
}
