/* Stand-in for the SplashActivity of the com.clareinfotech AEPS SDK, which no registry serves:
 * the real one drives fingerprint devices and bank servers; this one only shows the
 * configuration it was started with. */
package com.clareinfotech.aepssdk.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.clareinfotech.aepssdk.util.config.AepsConfiguration;

public class SplashActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "configuration";

    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(getIntent().getSerializableExtra(EXTRA_CONFIGURATION)));
        setContentView(textView);
    }

    public static final class Companion {

        private Companion() {
        }

        public void start(Activity activity, AepsConfiguration configuration) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra(EXTRA_CONFIGURATION, configuration);
            activity.startActivity(intent);
        }
    }
}
