package com.galtalor.shopsh;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after Razorpay reports a successful payment; the layout confirms it.
 */
public class Payment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }
}
