/*
 * Inflates a static layout in onCreate and holds no state; back closes it through
 * AppCompatActivity's default handling.
 */
package com.quarotra.disableoutputaudio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms and privacy text; back closes it.
 */
public class Policy_Screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_screen);
    }
}
