/*
 * Inflates activity_surah_pendek as its whole screen and reads nothing from the starting intent;
 * eachStepScreenShowsItsStep expects it to contain suratpendek_guide.
 */
package com.lanvania.tuntunansholat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Step screen opened from the clSuratpendek row of {@link MainActivity}; it shows the step's name and guide.
 */
public class SurahPendekActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_pendek);
    }
}
