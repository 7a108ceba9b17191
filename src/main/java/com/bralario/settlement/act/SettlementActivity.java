package com.bralario.settlement.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the home screen starts.
 */
public class SettlementActivity extends AppCompatActivity {
}
