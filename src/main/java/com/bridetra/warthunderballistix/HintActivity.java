/*
 * A dialog-styled hint screen that maps the stored app theme to the matching dialog theme, shows
 * activity_hint, and locks portrait orientation on every SDK except API 26 (Android 8.0).
 */
package com.bridetra.warthunderballistix;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class HintActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fallback is a dialog theme, which matches neither check below, so when no preference
        // is stored setTheme is never called here.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME", R.style.MyDialogTheme_Light);
        if (theme == R.style.MyAppTheme_Light) setTheme(R.style.MyDialogTheme_Light);
        if (theme == R.style.MyAppTheme_Dark) setTheme(R.style.MyDialogTheme_Dark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
