/*
 * Displays the activity_favorites layout only; unlike the other screens here, it builds no word
 * list and plays no audio.
 */
package com.alvidor.benimturkce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FavoritesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
    }

}
