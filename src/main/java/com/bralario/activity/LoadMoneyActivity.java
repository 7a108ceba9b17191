package com.bralario.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class LoadMoneyActivity extends AppCompatActivity {
}
