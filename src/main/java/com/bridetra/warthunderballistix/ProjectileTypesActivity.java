/*
 * A screen that applies the stored theme (Light by default) before super.onCreate, shows
 * activity_projectile_types, and locks to portrait on every SDK level.
 */
package com.bridetra.warthunderballistix;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ProjectileTypesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME", R.style.MyAppTheme_Light));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectile_types);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
