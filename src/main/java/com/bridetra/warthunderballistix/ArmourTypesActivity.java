/*
 * Builds a screen listing armour types and their coefficients from a tab-separated text asset. The
 * saved theme is read from the default shared preferences and applied before the layout is
 * inflated. The device language then picks the asset: Russian or Ukrainian loads the _rus file,
 * and any other language loads the _eng file. createArmourTable turns each line into a two-column
 * row and then appends four explanatory strings from resources. The theme value is kept in a field
 * so the table can choose black or white text.
 */
package com.bridetra.warthunderballistix;

import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ArmourTypesActivity extends AppCompatActivity {
    LinearLayout ArmourContainer;
    List<String> armour_types;
    int theme;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView so that the inflated views
        // pick up the theme; the value is also stored in the field for createArmourTable.
        theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME", R.style.MyAppTheme_Light);
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_armour_types);
        ArmourContainer = (LinearLayout) findViewById(R.id.Armour_types_container);
        // Only the language code is compared, so any Russian or Ukrainian locale gets the Russian
        // file whatever its country.
        if((Locale.getDefault().getLanguage().equals((new Locale("ru")).getLanguage())) || (Locale.getDefault().getLanguage().equals((new Locale("uk")).getLanguage()))) {
            try {
                // If the asset cannot be read, the stack trace is printed and armour_types is left
                // unassigned when createArmourTable runs.
                armour_types = MainActivity.getStringsFromAssetFile("Armour Types_rus.txt", this.getAssets());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else try {
            armour_types = MainActivity.getStringsFromAssetFile("Armour Types_eng.txt", this.getAssets());
        } catch (IOException e) {
            e.printStackTrace();
        }
        createArmourTable(armour_types);
    }
    /**
     * Each line is split on tabs, and only its first two cells are shown; a line with fewer than
     * two cells throws ArrayIndexOutOfBoundsException at cells[1]. Row 0 is drawn bold as the
     * header.
     */
    void createArmourTable(List<String> data) {
        TableLayout stk = new TableLayout(getApplicationContext());
        stk.setStretchAllColumns(true);
        for (int i = 0; i < data.size(); i++) {
            String[] cells = data.get(i).split("\t");
            TableRow tbrow = new TableRow(getApplicationContext());
            TextView v1 = new TextView(getApplicationContext());
            v1.setGravity(Gravity.START);
            v1.setText(cells[0]);
            TextView v2 = new TextView(getApplicationContext());
            v2.setGravity(Gravity.START);
            v2.setText(cells[1]);
            if (i == 0) {
                v1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                v2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
            // Only the exact Light theme id gets black text; any other stored theme value gets
            // white text.
            if(theme == R.style.MyAppTheme_Light) {
                v1.setTextColor(getResources().getColor(R.color.color_text_black));
                v2.setTextColor(getResources().getColor(R.color.color_text_black));
            }
            else {
                v1.setTextColor(getResources().getColor(R.color.color_text_white));
                v2.setTextColor(getResources().getColor(R.color.color_text_white));
            }
            // The first column is given a width of 150 and the second 80, both in pixels;
            // setStretchAllColumns then lets both columns widen to fill the table.
            tbrow.addView(v1, 150, ViewGroup.LayoutParams.WRAP_CONTENT);
            tbrow.addView(v2, 80, ViewGroup.LayoutParams.WRAP_CONTENT);
            stk.addView(tbrow);
        }
        ArmourContainer.addView(stk);
        // An empty TextView works as a blank spacer line between the table and the coefficient
        // notes.
        TextView emptyS = new TextView(this);
        emptyS.setText("");
        ArmourContainer.addView(emptyS);
        TextView coef_explain1 = new TextView(this);
        coef_explain1.setText(getString(R.string.coef_KE));
        ArmourContainer.addView(coef_explain1);
        TextView coef_explain2 = new TextView(this);
        coef_explain2.setText(getString(R.string.coef_HEAT));
        ArmourContainer.addView(coef_explain2);
        TextView coef_explain3 = new TextView(this);
        coef_explain3.setText(getString(R.string.coef_SPAL));
        ArmourContainer.addView(coef_explain3);
        TextView coef_explain4 = new TextView(this);
        coef_explain4.setText(getString(R.string.coef_explain));
        ArmourContainer.addView(coef_explain4);
    }
}
