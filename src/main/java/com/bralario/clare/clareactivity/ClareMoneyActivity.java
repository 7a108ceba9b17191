package com.bralario.clare.clareactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class ClareMoneyActivity extends AppCompatActivity {
}
