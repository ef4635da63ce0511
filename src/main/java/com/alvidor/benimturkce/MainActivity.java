package com.alvidor.benimturkce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start: lists the screens by name and opens the tapped one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        openOnTap(R.id.countries, CountriesActivity.class);
        openOnTap(R.id.date, DateActivity.class);
        openOnTap(R.id.directions, DirectionsActivity.class);
        openOnTap(R.id.food_and_drinks, FoodAndDrinksActivity.class);
        openOnTap(R.id.favorites, FavoritesActivity.class);
    }

    /** Makes the view with the given id start the given screen when tapped. */
    private void openOnTap(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
