package com.bralario.ipaykyc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class KYCIPayActivity extends AppCompatActivity {
}
