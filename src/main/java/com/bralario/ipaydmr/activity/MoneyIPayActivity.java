package com.bralario.ipaydmr.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class MoneyIPayActivity extends AppCompatActivity {
}
