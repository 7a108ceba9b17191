package com.bralario.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class UsingMobRobUPIActivity extends AppCompatActivity {
}
