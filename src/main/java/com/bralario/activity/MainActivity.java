package com.bralario.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralario.fragments.HomeFragment;

/**
 * The launcher: shows the home screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, HomeFragment.newInstance())
                    .commit();
        }
    }
}
