/*
 * Computes armour penetration estimates for four projectile kinds (AP/APC/APCBC, APCR, APFSDS and
 * jacketed APFSDS) from numbers typed into a portrait screen, and shows each result rounded to two
 * decimals. onCreate binds the views, loads three tab-separated asset tables through
 * MainActivity.getStringsFromAssetFile and wires the listeners. Each Calculate button reads its
 * own group of fields and runs one formula method, which writes straight into that group's result
 * views. The Insert buttons send the first column of a table to SelectProjectileParamsActivity,
 * and onActivityResult copies the chosen row back into the fields, telling the two pickers apart
 * by request code 0 or 1. Radio buttons and checkboxes keep each other consistent through
 * listeners, and Btn_Clicked lets later checkbox changes recompute the AP result.
 */
package com.bridetra.warthunderballistix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.List;

/**
 * Every widget is kept in a field so that the listeners and the formula methods share it; apart
 * from these views, the only state is the three asset lists and Btn_Clicked.
 */
public class PenetrationCalculatorActivity extends AppCompatActivity {

    /**
     * Result and input views for the AP/APC/APCBC and APCR sections; every formula parses its
     * inputs from these EditTexts at the moment it runs, so nothing is cached between presses.
     */
    TextView tv_Result;
    TextView tv_Result_APCR;
    TextView tv_APCR_Name;
    EditText Display_Caliber_APCR;
    EditText Display_Mass_APCR;
    EditText Display_APCR_Penetrator_Mass;
    EditText Display_Velocity_APCR;
    EditText Display_Angle_APCR;
    EditText Display_Caliber;
    EditText Display_Mass;
    EditText Display_Expl_Mass;
    EditText Display_Velocity;
    EditText Display_Angle;
    CheckBox ChB_useSlope;
    CheckBox ChB_capped;
    RadioButton rb_Slope_AP;
    RadioButton rb_Slope_APC;
    RadioButton rb_Slope_APBC;
    Button B_Calculate;
    Button B_Calculate_APFSDS;
    Button B_Calculate_APFSDSJ;
    Button B_Calculate_APCR;
    Button B_Insert_APCR;
    Button B_Insert_APFSDS;
    List<String> APCR_List;
    List<String> AP_Slope;
    List<String> APFSDS_List;
    EditText Display_APFSDS_Total_Length;
    EditText Display_APFSDS_Diameter;
    EditText Display_APFSDS_Frustum_Length;
    EditText Display_APFSDS_Frustum_Diameter;
    EditText Display_APFSDS_Density;
    EditText Display_APFSDS_BHNP;
    EditText Display_APFSDS_Impact_Velocity;
    EditText Display_Angle_APFSDS;
    EditText Display_APFSDS_Target_Density;
    EditText Display_APFSDS_BHNT;

    EditText Display_APFSDSJ_Total_Length;
    EditText Display_APFSDSJ_Mean_Diameter;
    EditText Display_APFSDSJ_Core_Diameter;
    EditText Display_APFSDSJ_Frustum_Length;
    EditText Display_APFSDSJ_Frustum_Diameter;
    EditText Display_APFSDSJ_Core_Density;
    EditText Display_APFSDSJ_Jacket_Density;
    EditText Display_APFSDSJ_Jacket_BHNP;
    EditText Display_APFSDSJ_Impact_Velocity;
    EditText Display_Angle_APFSDSJ;
    EditText Display_APFSDSJ_Target_Density;
    EditText Display_APFSDSJ_BHNT;

    /**
     * Result labels for APFSDS; each is rebuilt from a string resource plus a number on every
     * calculation.
     */
    TextView tv_Result_APFSDS_Plate;
    TextView tv_Result_APFSDS_LOS;
    TextView tv_Result_APFSDS_mass;
    TextView tv_Result_APFSDS_Lw;
    TextView tv_Result_APFSDS_Lw_D;
    TextView tv_Result_APFSDS_L_D;
    TextView tv_Result_APFSDS_Result_valid;
    TextView tv_APFSDS_Name;
    TextView tv_APFSDSJ_Name;
    /**
     * Penetrator material choice for APFSDS; the selection sets the material code and fills the
     * density field.
     */
    RadioButton rb_Tungsten;
    RadioButton rb_DU;
    RadioButton rb_Steel;
    TextView tv_Result_APFSDSJ_LOS;
    TextView tv_Result_APFSDSJ_Plate;
    TextView tv_Result_APFSDSJ_Lw;
    TextView tv_Result_APFSDSJ_Lw_D;
    TextView tv_Result_APFSDSJ_L_D;
    TextView tv_Result_APFSDSJ_Result_Steel;
    TextView tv_Result_APFSDSJ_Result_WHA_DU;
    RadioButton rb_Tungsten_APFSDSJ;
    RadioButton rb_DU_APFSDSJ;

    /**
     * Becomes true on the first AP Calculate press and is never reset, so from then on toggling
     * the capped checkbox recomputes the AP result at once.
     */
    private boolean Btn_Clicked = false;

    private AdView mAdView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme id comes from the default preferences, with the light theme as fallback, and
        // is applied before super.onCreate and setContentView so that the views are inflated with
        // it.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        setTheme(sharedPrefs.getInt("CURRENT_THEME",R.style.MyAppTheme_Light));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penetration_calculator);

        // Locks the screen to portrait.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Google Ads
        // Load base app Ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //get the adview
        mAdView = (AdView) findViewById(R.id.adViewPenetrCalculator);
        //generate adRequest
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        //load adRequest
        mAdView.loadAd(adRequest);

        // ------------------- AP/ APC /APCBC --------------------------------------------------------

        //assign views
        tv_Result = (TextView) findViewById(R.id.tv_pen_caluclator_Result);
        tv_Result_APCR = (TextView) findViewById(R.id.tv_pen_caluclator_APCR_Result);
        Display_Caliber = (EditText) findViewById(R.id.Display_pen_calc_Caliber);
        Display_Mass = (EditText) findViewById(R.id.Display_pen_calc_Mass);
        Display_Velocity = (EditText) findViewById(R.id.Display_pen_calc_Speed);
        Display_Expl_Mass = (EditText) findViewById(R.id.Display_pen_calc_ExplMass);
        Display_Angle = (EditText) findViewById(R.id.Display_pen_calc_Angle);
        ChB_useSlope = (CheckBox) findViewById(R.id.ChB_UseSlopeEffect);
        rb_Slope_AP = (RadioButton) findViewById(R.id.rb_Slope_AP);
        rb_Slope_APC = (RadioButton) findViewById(R.id.rb_Slope_APC);
        rb_Slope_APBC = (RadioButton) findViewById(R.id.rb_Slope_APBC);
        ChB_capped = (CheckBox) findViewById(R.id.ChB__pen_calc_APCBC);

        //link capped ap checkbox and the slope relevant rb´s
        ChB_capped.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking capped clears the uncapped and ballistic-capped slope options and, while
                // slope tables are in use, selects the capped one. Unchecking it clears the capped
                // slope option only while slope tables are in use, so the slope selection never
                // contradicts the checkbox.
                if(isChecked){
                    rb_Slope_AP.setChecked(false);
                    rb_Slope_APBC.setChecked(false);
                    if(ChB_useSlope.isChecked()) rb_Slope_APC.setChecked(true);
                }
                else {
                    if(ChB_useSlope.isChecked()){
                        rb_Slope_APC.setChecked(false);
                    }
                }

                // Runs only after Calculate has been pressed once. Defaults are filled in first
                // because calculate_penetration_ap parses every field, and an empty one would
                // throw.
                if( Btn_Clicked) {
                    check_displays();
                    calculate_penetration_ap();
                }
            }
        });

        // uncapped rb unchecks the capped checkbox
        rb_Slope_AP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selecting uncapped forces the capped box off, which in turn runs the capped
                // listener above.
                if(isChecked){
                    ChB_capped.setChecked(false);
                }
            }
        });

        // ballistic capped rb unchecks the capped checkbox
        rb_Slope_APBC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ballistic-capped counts as not capped, so the 1.112 uncapped divisor will apply.
                if(isChecked){
                    ChB_capped.setChecked(false);
                }
            }
        });

        // capped rb checks the capped checkbox
        rb_Slope_APC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selecting the capped slope option sets the capped box, so the 1.112 uncapped
                // divisor is skipped as well.
                if(isChecked){
                    ChB_capped.setChecked(true);
                }

            }
        });


        // enable the slope effect options
        ChB_useSlope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enables or disables the three slope options together with the box and selects
                // uncapped each time. When uncapped was not already selected, that selection fires
                // its listener and unchecks the capped box.
                rb_Slope_AP.setEnabled(isChecked);
                rb_Slope_AP.setChecked(true);
                rb_Slope_APC.setEnabled(isChecked);
                rb_Slope_APBC.setEnabled(isChecked);
            }
        });

        // ------------- APCR --------------------------------------------------------------------

        Display_Caliber_APCR = (EditText) findViewById(R.id.Display_pen_calc_APCR_Caliber);
        Display_Mass_APCR = (EditText) findViewById(R.id.Display_pen_calc_APCR_Mass);
        Display_APCR_Penetrator_Mass = (EditText) findViewById(R.id.Display_pen_calc_APCR_Penetrator_Mass);
        Display_Velocity_APCR = (EditText) findViewById(R.id.Display_pen_calc_APCR_Speed);
        Display_Angle_APCR = (EditText) findViewById(R.id.Display_pen_calc_APCR_Angle);
        tv_APCR_Name = (TextView) findViewById(R.id.tv_pen_calc_APCR_Name);

        // calculator button apc/ap
        B_Calculate = (Button) findViewById(R.id.B__pen_calc_Calculate);
        B_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before computing so that the capped-checkbox listener recalculates from now
                // on.
                Btn_Clicked = true;
                // Empty fields get defaults before parsing: 0.05 kg explosive, 3.14 kg mass, 0°,
                // 57 mm and 990 m/s.
                check_displays();
                calculate_penetration_ap();
            }
        });

        // read apcr params
        try {
            // Loads the APCR table; on an IOException only the stack trace is printed and the list
            // stays null.
            APCR_List = MainActivity.getStringsFromAssetFile("APCR Params.txt", getAssets());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // button apcr
        B_Calculate_APCR = (Button) findViewById(R.id.b__pen_calc_APCR_Calculate);
        B_Calculate_APCR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults are filled for every field, the penetrator mass included, before
                // parsing.
                check_displays_apcr();
                calculate_penetration_apcr();
            }
        });

        // insert values button
        B_Insert_APCR = (Button) findViewById(R.id.B_Insert_APCR);
        B_Insert_APCR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), SelectProjectileParamsActivity.class);

                String[] APCR_Names = new String[APCR_List.size()-1];

                for(int x = 1; x < APCR_List.size(); x++) {
                    String[] line = APCR_List.get(x).split("\t");
                    APCR_Names[x-1] = line[0];

                }

                i.putExtra("list", APCR_Names);

                // Request code 0 makes onActivityResult search the APCR table.
                startActivityForResult(i,0);
            }
        });

        // read Slope params
        try {
            // Slope table whose rows hold an angle followed by uncapped, capped and
            // ballistic-capped divisors, used only when the slope checkbox is on.
            AP_Slope = MainActivity.getStringsFromAssetFile("AP Slope Effects.txt", getAssets());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ---------------- APFSDS ---------------------------------------------------------------

        // read apfsds params
        try {
            APFSDS_List = MainActivity.getStringsFromAssetFile("APFSDS Params.txt", getAssets());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Display_APFSDS_Total_Length = (EditText) findViewById(R.id.Display_pen_calc_APFSDS_length);
        Display_APFSDS_Diameter = (EditText) findViewById(R.id.display_pen_calc_APFSDS_Diameter);
        Display_APFSDS_Frustum_Length = (EditText) findViewById(R.id.Display_pen_calc_APFSDS_Frustum_Length);
        Display_APFSDS_Frustum_Diameter = (EditText) findViewById(R.id.display_pen_calc_Frustum_Diameter);
        Display_APFSDS_Density = (EditText) findViewById(R.id.Display_pen_calc_APFSDS_Density);
        Display_APFSDS_BHNP = (EditText) findViewById(R.id.Display_pen_calc_APFSDS_BNHP);
        Display_APFSDS_Impact_Velocity = (EditText) findViewById(R.id.display_pen_calc_APFSDS_Speed);
        Display_APFSDS_Target_Density = (EditText) findViewById(R.id.Display_APFSDS_Target_Density);
        Display_APFSDS_BHNT = (EditText) findViewById(R.id.Display_APFSDS_BHNT);
        Display_Angle_APFSDS = (EditText) findViewById(R.id.Display_pen_calc_APFSDS_Angle);
        B_Calculate_APFSDS = (Button) findViewById(R.id.b__pen_calc_APFSDS_Calculate);
        B_Insert_APFSDS = (Button) findViewById(R.id.B_Insert_APFSDS);
        tv_Result_APFSDS_Plate = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDS_Result_Plate);
        tv_Result_APFSDS_LOS = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDS_Result_LOS);
        tv_Result_APFSDS_mass = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_penetrator_mass);
        tv_Result_APFSDS_Lw = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_WorkingLength);
        tv_Result_APFSDS_Lw_D = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_Lw_D);
        tv_Result_APFSDS_L_D = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_L_D);
        tv_Result_APFSDS_Result_valid = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_result_valid);
        tv_APFSDS_Name = (TextView) findViewById(R.id.tv_pen_calc_APFSDS_Name);
        rb_Tungsten = (RadioButton) findViewById(R.id.rb_Tungsten);
        rb_DU = (RadioButton) findViewById(R.id.rb_DU);
        rb_Steel = (RadioButton) findViewById(R.id.rb_Steel);

        B_Calculate_APFSDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Material code passed to the formula: 1 tungsten, 2 DU, 3 steel, or 0 when no
                // option is checked.
                int target_material_tungsten = 0;

                if(rb_Tungsten.isChecked()) target_material_tungsten = 1;
                if(rb_DU.isChecked()) target_material_tungsten = 2;
                if(rb_Steel.isChecked()) target_material_tungsten = 3;

                // Any exception, such as an empty or non-numeric field failing Double.parseDouble,
                // is swallowed here. Parsing happens before any view is written, so the previous
                // results stay on screen.
                try{
                    calculate_penetration_apfsds(target_material_tungsten);
                } catch( Exception e ) {
                }
            }
        });


        B_Insert_APFSDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(getApplicationContext(), SelectProjectileParamsActivity.class);

                String[] APFSDS_Names = new String[APFSDS_List.size()-1];

                for(int x = 1; x < APFSDS_List.size(); x++) {
                    String[] line = APFSDS_List.get(x).split("\t");
                    APFSDS_Names[x-1] = line[0];

                }

                i.putExtra("list", APFSDS_Names);

                // Request code 1 makes onActivityResult search the APFSDS table.
                startActivityForResult(i,1);
            }
        });

        // dynamically insert penetrator density
        rb_DU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    // Writes the DU density value into the penetrator density field; the user can
                    // still edit it afterwards.
                    Display_APFSDS_Density.setText("18600");
                }

            }
        });

        rb_Tungsten.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    Display_APFSDS_Density.setText("17500");
                }

            }
        });

        rb_Steel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    // Steel is the only APFSDS material whose formula uses penetrator hardness, so
                    // the BHNP field is enabled only while steel is selected.
                    Display_APFSDS_Density.setText("7850");

                    Display_APFSDS_BHNP.setEnabled(true);
                }
                else {
                    Display_APFSDS_BHNP.setEnabled(false);
                }
            }
        });


        // ---------------- APFSDS-Jacketed -------------------------------------------------------


        Display_APFSDSJ_Total_Length = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_length);
        Display_APFSDSJ_Mean_Diameter = (EditText) findViewById(R.id.display_pen_calc_APFSDSJ_Mean_Diameter);
        Display_APFSDSJ_Core_Diameter = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Core_Diameter);
        Display_APFSDSJ_Frustum_Length = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Frustum_Length);
        Display_APFSDSJ_Frustum_Diameter = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Frustum_Diameter);
        Display_APFSDSJ_Core_Density = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Core_Density);
        Display_APFSDSJ_Jacket_Density = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Jacked_Density);
        Display_APFSDSJ_Jacket_BHNP = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Jacked_Hardness);
        Display_APFSDSJ_Impact_Velocity = (EditText) findViewById(R.id.display_pen_calc_APFSDSJ_Speed);
        Display_APFSDSJ_Target_Density = (EditText) findViewById(R.id.Display_APFSDSJ_Target_Density);
        Display_APFSDSJ_BHNT = (EditText) findViewById(R.id.Display_APFSDSJ_BHNT);
        Display_Angle_APFSDSJ = (EditText) findViewById(R.id.Display_pen_calc_APFSDSJ_Angle);
        B_Calculate_APFSDSJ = (Button) findViewById(R.id.b__pen_calc_APFSDSJ_Calculate);
        tv_Result_APFSDSJ_Plate = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDSJ_Result_Plate);
        tv_Result_APFSDSJ_LOS = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS);
        tv_Result_APFSDSJ_Lw = (TextView) findViewById(R.id.tv_pen_calc_APFSDSJ_WorkingLength);
        tv_Result_APFSDSJ_Lw_D = (TextView) findViewById(R.id.tv_pen_calc_APFSDSJ_Lw_D);
        tv_Result_APFSDSJ_L_D = (TextView) findViewById(R.id.tv_pen_calc_APFSDSJ_L_D);
        tv_APFSDSJ_Name = (TextView) findViewById(R.id.tv_pen_calc_APFSDSJ_Name);
        tv_Result_APFSDSJ_Result_WHA_DU = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS_WHA_DU);
        tv_Result_APFSDSJ_Result_Steel = (TextView) findViewById(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS_Steel);
        tv_APFSDSJ_Name = (TextView) findViewById(R.id.tv_pen_calc_APFSDSJ_Name);
        rb_Tungsten_APFSDSJ = (RadioButton) findViewById(R.id.rb_Tungsten_APFSDSJ);
        rb_DU_APFSDSJ = (RadioButton) findViewById(R.id.rb_DU_APFSDSJ);

        // calculate apfsdsj
        B_Calculate_APFSDSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Material code for the core: 1 tungsten, 2 DU, or 0 when neither is checked.
                int target_material_tungsten = 0;

                if(rb_Tungsten_APFSDSJ.isChecked()) target_material_tungsten = 1;
                if(rb_DU_APFSDSJ.isChecked()) target_material_tungsten = 2;


                // As for APFSDS, a parse failure is swallowed before any result view changes.
                try{
                    calculate_penetration_apfsdsj(target_material_tungsten);
                } catch( Exception e ) {
                }

            }
        });

        // dynamically insert apfsdsj values
        rb_DU_APFSDSJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Fills the core density field only; the jacket density field is left as the
                    // user typed it.
                    Display_APFSDSJ_Core_Density.setText("18600");
                }

            }
        });

        rb_Tungsten_APFSDSJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    Display_APFSDSJ_Core_Density.setText("17500");
                }

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      // Request code 0 comes from the APCR picker and 1 from the APFSDS picker, and the chosen
      // row's name comes back in the "name" extra.
      super.onActivityResult(requestCode, resultCode, data);

      // check if the request code is zero, so the intent will be from the apcr selection
      if (requestCode == 0) {
        // check if the intent is fine
          if(resultCode==RESULT_OK){

            // get the string from the intent
            String result=data.getStringExtra("name");

            //search apcr list
              for( int i = 1; i < APCR_List.size(); i++ ) {

                // Only the row whose name column is the chosen name matches. Columns are
                // 1 caliber, 2 penetrator mass, 3 total mass and 4 velocity.
                if(APCR_List.get(i).split("\t")[0].equals(result)) {

                    String line = APCR_List.get(i);
                    // Commas become dots before splitting, so the copied values use the dot form
                    // the parsers expect while the tab stays the only separator.
                    line = line.replace(",", ".");

                    String[] elements = line.split("\t");

                    //set name
                    tv_APCR_Name.setText(result);

                    //insert params
                    Display_Caliber_APCR.setText(elements[1]);
                    Display_APCR_Penetrator_Mass.setText(elements[2]);
                    Display_Mass_APCR.setText(elements[3]);
                    Display_Velocity_APCR.setText(elements[4]);
                }
              }




          }
      }

        // check if the request code is one, so the intent will be from the apfsds selection
        if (requestCode == 1) {
            // check if the intent is fine
            if(resultCode==RESULT_OK){

                // get the string from the intent
                String result=data.getStringExtra("name");

                //search apfsds list
                for( int i = 1; i < APFSDS_List.size(); i++ ) {

                    // Same search by the name column over the APFSDS table.
                    if(APFSDS_List.get(i).split("\t")[0].equals(result)) {

                        String line = APFSDS_List.get(i);
                        line = line.replace(",", ".");

                        String[] elements = line.split("\t");

                        //set name
                        tv_APFSDS_Name.setText(result);

                        //insert params
                        switch (elements[7]){
                            // Column 7 holds the material word. Checking its radio button fires
                            // that button's listener, which overwrites the density field. A word
                            // other than DU, Tungsten or Steel leaves the material selection
                            // unchanged.
                            case "DU": rb_DU.setChecked(true); break;
                            case "Tungsten": rb_Tungsten.setChecked(true); break;
                            case "Steel": rb_Steel.setChecked(true); break;
                        }


                        // Columns 1 to 4 are total length, diameter, frustum length and frustum
                        // diameter, column 5 is BHNP and column 8 is impact velocity. BHNP is
                        // written even while its field is disabled for non-steel materials.
                        Display_APFSDS_Total_Length.setText(elements[1]);
                        Display_APFSDS_Diameter.setText(elements[2]);
                        Display_APFSDS_Frustum_Length.setText(elements[3]);
                        Display_APFSDS_Frustum_Diameter.setText(elements[4]);
                        Display_APFSDS_Frustum_Length.setText(elements[3]);
                        Display_APFSDS_BHNP.setText(elements[5]);
                        Display_APFSDS_Impact_Velocity.setText(elements[8]);
                    }
                }




            }
        }




    }


//---------------- functions AP / APC / APCBC --------------------------------------------------------------------------------------------------------------

    private void calculate_penetration_ap () {

        // impact velocity m/s
        double velocity = Float.parseFloat(Display_Velocity.getText().toString().replace(",","."));

        // projectile mass kg
        double mass = Float.parseFloat(Display_Mass.getText().toString().replace(",","."));

        // projectile explosive mass kg
        double expl_mass = Float.parseFloat(Display_Expl_Mass.getText().toString().replace(",","."));

        // projectile caliber mm
        double caliber = Float.parseFloat(Display_Caliber.getText().toString().replace(",","."));

        // projectile entry angle °
        double angle = Float.parseFloat(Display_Angle.getText().toString().replace(",","."));

        /*---------------- AP Formula -----------------------------------

        P_ap in RHA in mm =
        100 * (velocity m/s / 1900)^1.43 * mass^0.71 / (caliber / 100)^1.07 * cos(angle)^1.4
        uncapped projectiles are divided by 1.112, then an explosive mass factor is applied */


        // factor for velocity
        double functionValueA = 1;                          // base of pow
        // Velocity term (v/1900)^1.43. For the default 990 m/s, 990/1900 ≈ 0.521, and 0.521^1.43 ≈
        // 0.394.
        functionValueA /= 1900;                             // divide by base speed
        functionValueA *= velocity;                         // times actual velocity
        double a = Math.pow(functionValueA,1.43);          // pow 1.43

        // factor for mass and caliber
        double functionValueB = 1;                          // main value x
        // b = mass^0.71 / (caliber/100)^1.07; the defaults of 3.14 kg and 57 mm give 2.253 / 0.548
        // ≈ 4.11.
        functionValueB /= Math.pow((caliber/100),1.07);     // divide with caliber pow
        functionValueB *= Math.pow(mass,0.71);     // times mass pow
        double b = functionValueB;

        // factor for angle
        double c = 1;

        // c = cos(angle)^1.4 with the angle converted to radians: 0° gives 1, and 60° gives
        // 0.5^1.4 ≈ 0.379.
        double functionValueC = 1;
        functionValueC *= Math.cos(Math.toRadians(angle));   // cos of angle
        c = Math.pow(functionValueC,1.4);

        // used slope effect -> turn angle factor off
        if(ChB_useSlope.isChecked()) {
            // With slope tables on, the cosine term is dropped here because the table division
            // further down takes its place; it comes back there when no row lists the angle.
            c = 1;
        } else {
            c = Math.pow(functionValueC,1.4);           // pow 1.4
        }

        // print factors
        Log.d("cosh a", "" + a);
        Log.d("cosh b", "" + b);
        Log.d("cosh c", "" + c);

        // factor for base AP Penetration in RHA
        double k = 100;
        // With the defaults, a·b·100 ≈ 0.394 × 4.11 × 100 ≈ 162 mm before the angle, cap and
        // explosive steps.
        double result = a * b * k;

        // angle factor only when slope effect is not in use
        if(!ChB_useSlope.isChecked()){
            // Applied only without slope tables, matching the c reset above.
            result *= c;
        }

        // Capped Ap edit
        if (ChB_capped.isChecked()) {
        }
        else {
            // Uncapped shells are divided by 1.112, so 162 becomes about 146.
            result /= 1.112;
        }

        // explosives reduction factor
        // if %expl = <0.66 -> k=1
        // if %expl = <1.61 -> k=0.93
        // if %expl = <2.01 -> k=0.90
        // if %expl = <3.01 -> k=0.85
        // if %expl = <4.01 -> k=0.85
        // if %expl = >=4.01 -> k=0.85


        // caluclate %
        double expl_mass_percent = (expl_mass / mass) * 100;
        // Explosive share in percent; the defaults give 0.05 / 3.14 × 100 ≈ 1.59.
        Log.d("cosh expl_mass_percent", "" + expl_mass_percent);
        // factor for expl mass percent
        double k1 = 1;

        // k1 is 1 below 0.66, 0.93 below 1.61, 0.90 below 2.01 and 0.85 at or above 2.01, so the
        // default 1.59 gives 0.93. A NaN share, from zero explosive and zero mass, fails every
        // comparison and leaves k1 at 1.
        if(expl_mass_percent < 0.66 ) k1 = 1;
        else{
            if(expl_mass_percent < 1.61) k1 = 0.93;
            else {
                if (expl_mass_percent < 2.01) k1 = 0.90;
                else {
                    if (expl_mass_percent < 3.01) k1 = 0.85;
                    else {
                        if (expl_mass_percent < 4.01) k1 = 0.85;
                        else {
                            if (expl_mass_percent >= 4.01) k1 = 0.85;
                        }

                    }
                }
            }
        }

        Log.d("cosh k", "" + k1);

        // For the defaults with the capped box unchecked, 146 × 0.93 ≈ 135.4.
        result = result * k1;


// ---------- slope effects

// slope effect tables replace the angle factor
        if (ChB_useSlope.isChecked()) {
            // Set when a table row matches the angle; without one the cos^1.4 factor applies.
            boolean slope_found = false;

// check uncapped ap rb
            if (rb_Slope_AP.isEnabled() && rb_Slope_AP.isChecked()) {

// loop the ap file
                for(int i = 2; i < AP_Slope.size(); i++) {

// get values
                    String[] indata = AP_Slope.get(i).split("\t");
                    if (Float.parseFloat(indata[0]) == angle) {

// if angle is the same, divide the result by the matching effect
                        double offset = Float.parseFloat(indata[1].replace(",","."));
                        // Dividing by the tabulated effect stands in for the cos^1.4 factor that
                        // was skipped above.
                        result /= offset;
                        slope_found = true;
                    }
                }
            }


// check capped ap rb
            if(rb_Slope_APC.isEnabled() && rb_Slope_APC.isChecked()) {

// loop thru all slope values
                for(int i = 2; i < AP_Slope.size(); i++) {

// get values
                    String[] indata = AP_Slope.get(i).split("\t");
                    // Same lookup, using column 2, the capped divisor.
                    if(Float.parseFloat(indata[0]) == angle) {

// if angle is the same, divide the result with the slope effect
                        double offset = Float.parseFloat(indata[2].replace(",","."));
                        result /= offset;
                        slope_found = true;
                    }
                }
            }


// check ballistic capped ap rb
            if(rb_Slope_APBC.isEnabled() && rb_Slope_APBC.isChecked()) {

// loop thru all slope values
                for(int i = 2; i < AP_Slope.size(); i++) {

// get values
                    String[] indata = AP_Slope.get(i).split("\t");
                    // Same lookup, using column 3, the ballistic-capped divisor.
                    if(Float.parseFloat(indata[0]) == angle) {
                        double offset = Float.parseFloat(indata[3].replace(",","."));
                        result /= offset;
                        slope_found = true;
                    }
                }
            }

            if (!slope_found) result *= Math.pow(functionValueC,1.4);
        }

// print results
        tv_Result.setText( "" + (roundResult((float)result,2 )));

    }

// ---------------- functions APCR --------------------------------------------------------------------------------------------------------------

    private void calculate_penetration_apcr () {

        // impact velocity m/s
        double velocity = Float.parseFloat(Display_Velocity_APCR.getText().toString().replace(",","."));

        // projectile mass kg
        double mass = Float.parseFloat(Display_Mass_APCR.getText().toString().replace(",","."));

        // penetrator mass kg
        double penetrator_mass = Float.parseFloat(Display_APCR_Penetrator_Mass.getText().toString().replace(",","."));

        // projectile caliber mm
        double caliber = Float.parseFloat(Display_Caliber_APCR.getText().toString().replace(",","."));

        // projectile entry angle °
        double angle = Float.parseFloat(Display_Angle_APCR.getText().toString().replace(",","."));

        /*---------------- APCR Formula -----------------------------------

        P_APCR in RHA in mm =
        100 * (velocity m/s / 1900)^1.43 * (0.291 * mass)^0.71 / (caliber / 100)^1.07 * cos(angle)^1.4 / 1.112 * (1.005 + penetrator_mass / mass) */


        // factor for velocity
        double functionValueA = 1;                          // base of pow
        // Same velocity term as AP: (v/1900)^1.43.
        functionValueA /= 1900;                             // divide by base speed
        functionValueA *= velocity;                         // times actual velocity
        double a = Math.pow(functionValueA,1.43);          // pow 1.43

        // factor for mass and caliber
        double functionValueB = 1;                          // main value x
        // The mass term uses 0.291 × total mass instead of the full mass. With the default 3.14 kg
        // this becomes 0.914 kg, and b ≈ 0.938 / 0.548 ≈ 1.71.
        functionValueB /= Math.pow((caliber/100),1.07);     // divide with caliber pow
        functionValueB *= Math.pow((mass*0.291),0.71);     // times mass pow
        double b = functionValueB;


        // factor for angle
        double functionValueC = 1;
        // c holds cos(angle)^1.4. Unlike AP, there are no slope tables and no explosive factor
        // here.
        functionValueC *= Math.cos(Math.toRadians(angle));   // cos of angle
        double c = Math.pow(functionValueC,1.4);           // pow 1.4

        // print factors
        Log.d("apcr a", "" + a);
        Log.d("apcr b", "" + b);
        Log.d("apcr c", "" + c);

        // factor for AP Penetration in RHA
        double k = 100;

        // penetretor formfactor
        double form_factor = 1.005 + (penetrator_mass / mass);

        // The form factor is 1.005 plus the penetrator's share of total mass; a 1.0 kg penetrator
        // in a 3.14 kg shot gives 1.005 + 0.318 ≈ 1.323. The final result always applies the
        // uncapped 1.112 divisor.
        Log.d("apcr k", "" + form_factor);

        // final calculation result
        double result = a * b * c * k / 1.112 * form_factor;

// print results
        tv_Result_APCR.setText( "" + (roundResult((float)result,2 )));

    }


//---------------- verify data inputs AP / APC / APCBC --------------------------------------------------------------------------------------------------------------

    private void check_displays() {
// if any displays are empty, assign a default value

// if explosive mass empty
        if(Display_Expl_Mass.getText().toString().equals("")) Display_Expl_Mass.setText("0.05");

// if mass empty
        if(Display_Mass.getText().toString().equals("")) Display_Mass.setText("3.14");

// if angle empty
        if(Display_Angle.getText().toString().equals("")) Display_Angle.setText("0");

// if caliber empty
        if(Display_Caliber.getText().toString().equals("")) Display_Caliber.setText("57");

// if velocity empty
        if(Display_Velocity.getText().toString().equals("")) Display_Velocity.setText("990");
    }

//---------------- verify data inputs APCR --------------------------------------------------------------------------------------------------------------

    private void check_displays_apcr() {


// if mass empty
        if(Display_Mass_APCR.getText().toString().equals("")) Display_Mass_APCR.setText("3.14");

// if penetrator mass empty
        if(Display_APCR_Penetrator_Mass.getText().toString().equals("")) Display_APCR_Penetrator_Mass.setText("1.0");

// if angle empty
        if(Display_Angle_APCR.getText().toString().equals("")) Display_Angle_APCR.setText("0");

// if caliber empty
        if(Display_Caliber_APCR.getText().toString().equals("")) Display_Caliber_APCR.setText("57");

// if velocity empty
        if(Display_Velocity_APCR.getText().toString().equals("")) Display_Velocity_APCR.setText("990");
    }


//-----------------------------------calculate APFSDS Penetration---------------------------------------

    private double calculate_penetration_apfsds (int target_material_tungsten) {

        //Penetrator Total Length
        double pts_Pl = Double.parseDouble(Display_APFSDS_Total_Length.getText().toString().replace(",","."));

        //Penetrator Diameter
        double pts_Pd = Double.parseDouble(Display_APFSDS_Diameter.getText().toString().replace(",","."));

        //Frustum Length
        double pts_Fl = Double.parseDouble(Display_APFSDS_Frustum_Length.getText().toString().replace(",","."));

        //Frustum Diameter
        double pts_Fd = Double.parseDouble(Display_APFSDS_Frustum_Diameter.getText().toString().replace(",","."));

        //Penetrator Density
        double pts_pP = Double.parseDouble(Display_APFSDS_Density.getText().toString().replace(",","."));

        // Impact Velocity m/s
        double pts_VI = Double.parseDouble(Display_APFSDS_Impact_Velocity.getText().toString().replace(",","."));

        // impact angle
        double pts_Theta = Double.parseDouble(Display_Angle_APFSDS.getText().toString().replace(",","."));

        // impact velocity in km/s
        double pts_Vkm = pts_VI / 1000;

        // penetrator BHNP
        double pts_BHNP = Double.parseDouble(Display_APFSDS_BHNP.getText().toString().replace(",","."));

        // target density
        double pts_pT = Double.parseDouble(Display_APFSDS_Target_Density.getText().toString().replace(",","."));

        // target BHNT
        double pts_BHNT = Double.parseDouble(Display_APFSDS_BHNT.getText().toString().replace(",","."));



        // factors
        double pts_Ap = 0;
        // Material constants stay 0 unless the switch sets them. Ap multiplies the final product,
        // Bp and Cp feed the tungsten/DU hardness exponent, and X, A1 and A2 feed the steel
        // exponent.
        double pts_Bp = 0;
        double pts_Cp = 0;
        double pts_X = 0;
        double pts_A1 = 0;
        double pts_A2 = 0;


        // constants for steel / DU / Tungsten
        switch (target_material_tungsten) {
            // tungsten
            case 1: pts_Ap = 0.994; pts_Bp = 134.5; pts_Cp = -0.148; break;
            // DU
            case 2: pts_Ap = 0.825; pts_Bp = 90; pts_Cp = -0.0849; break;
            // Steel
            case 3: pts_Ap = 1.104; pts_X = 9874; pts_A1 = 0.3598; pts_A2 = -0.2342; break;
            // Code 0 keeps every constant at 0, so Ap = 0 and both LOS results come out as 0.
            default: target_material_tungsten = 0; break;
        }


        // penetrator working length
        double pts_Lw = pts_Pl - (pts_Fl * ( 1 - (Math.pow(pts_Fd / pts_Pd, 2) + pts_Fd / pts_Pd + 1) / 3));

        // penetrator Mass in kg
        double pts_Mp = ( pts_Lw * Math.PI * Math.pow(pts_Pd, 2) / 4 * pts_pP ) / Math.pow(10,9);

        // Lw / D
        double pts_Lw_D = pts_Lw / pts_Pd;
        // Lw shortens the total length by the volume the frustum lacks: with r = Fd/Pd, the
        // frustum counts as (r² + r + 1)/3 of a full cylinder. For example, Pl 600, Pd 25, Fl 60
        // and Fd 20 give r = 0.8 and a frustum factor of (0.64 + 0.8 + 1)/3 ≈ 0.813, so Lw = 600 −
        // 60 × 0.187 ≈ 588.8 mm. The mass is that cylinder's volume in mm³ times the density,
        // divided by 10⁹; at a density of 17500 this gives about 5.06 kg.
        Log.d("apfsds Lw", "" + pts_Lw );

        // T2
        double pts_T2 = 0.283 + 0.0656 * (pts_Lw / pts_Pd );
        // T2 is the hyperbolic cotangent of 0.283 + 0.0656·Lw/D. An Lw/D of 23.55 gives 1.828 and
        // coth ≈ 1.053, and T2 approaches 1 as rods get longer.
        pts_T2 = 1 / Math.tanh(pts_T2);

        // T3
        pts_Theta = (pts_Theta * Math.PI) / 180;

        // L / D
        double pts_L_D = pts_Pl / pts_Pd;
        // T3 = cos(θ)^−0.224 with θ now in radians; 60° gives 0.5^−0.224 ≈ 1.168, and near 90° the
        // cosine goes to zero so T3 becomes very large. L/D above uses the total length, not Lw.
        double pts_T3 = Math.pow(Math.cos(pts_Theta), -0.224);

        // T4
        double pts_T4 = Math.sqrt(pts_pP/pts_pT);

        // T5
        double pts_T5;
        if(target_material_tungsten == 3) {
            // T5 = exp(−X·BHNT^A1·BHNP^A2 / density / v²), with v in km/s. Faster impacts shrink
            // the exponent and push T5 toward 1.
            pts_T5 = -pts_X * Math.pow(pts_BHNT, pts_A1) * Math.pow(pts_BHNP, pts_A2) / pts_pP / Math.pow(pts_Vkm, 2);
            pts_T5 = Math.exp(pts_T5);
        }
        else {
            // The tungsten/DU exponent is −(Bp + Cp·BHNT)·BHNT / density / v². Unlike the steel
            // branch, it ignores the penetrator hardness.
            pts_T5 = -(pts_Bp + pts_Cp * pts_BHNT) * (( pts_BHNT / pts_pP ) / Math.pow(pts_Vkm, 2));
            pts_T5 = Math.exp(pts_T5);
        }

        Log.d("apfsds T2", "" + pts_T2 );
        Log.d("apfsds T3", "" + pts_T3 );
        Log.d("apfsds T4", "" + pts_T4 );
        Log.d("apfsds T5", "" + pts_T5 );

        //P(Lw)
        double pts_PLw = pts_Ap * pts_T2 * pts_T3 * pts_T4 * pts_T5;

        // P(Lw) is penetration per unit of working length, so LOS = P(Lw)·Lw in mm. The plate
        // figure multiplies by cos θ, which halves the LOS at 60°.
        Log.d("apfsds Plw", "" + pts_PLw );

        //LOS
        double pts_LOS = pts_PLw * pts_Lw;

        //LOS Plate
        double pts_LOS_Plate = pts_LOS * Math.cos(pts_Theta);


// print results

        tv_Result_APFSDS_Plate.setText(getString(R.string.tv_pen_calculator_Result_Plate));
        // Each label is reset from its string resource before the number is appended, so repeated
        // presses do not stack numbers onto the old text.
        tv_Result_APFSDS_LOS.setText(getString(R.string.tv_pen_calculator_Result_LOS));
        tv_Result_APFSDS_Plate.setText(tv_Result_APFSDS_Plate.getText() + " " + roundResult((float)pts_LOS_Plate,2));
        tv_Result_APFSDS_LOS.setText(tv_Result_APFSDS_LOS.getText() + " " + roundResult((float)pts_LOS,2));

        // static result strings

        tv_Result_APFSDS_Result_valid.setText(getString(R.string.tv_pen_calculator_result_valid));
        tv_Result_APFSDS_mass.setText(getString(R.string.tv_pen_calculator_mass));
        tv_Result_APFSDS_Lw.setText(getString(R.string.tv_pen_calculator_penetrator_working_length));
        tv_Result_APFSDS_Lw_D.setText(getString(R.string.tv_pen_calculator_Lw_D));
        tv_Result_APFSDS_L_D.setText(getString(R.string.tv_pen_calculator_L_D));

        // minimum impact velocity for a valid result
        double velocitytest = 0;
        // The printed speed is where the T5 exponent equals −1.5 (−1.3 for steel), that is where
        // T5 ≈ 0.22. Solving −k/v² = −1.5 gives v = sqrt(k/1.5), and multiplying by 1000 turns
        // km/s back into m/s. Code 0 leaves the speed at 0.
        if(target_material_tungsten == 1) velocitytest = Math.sqrt((pts_Bp+pts_Cp*pts_BHNT)*pts_BHNT/pts_pP/1.5)*1000;
        if(target_material_tungsten == 2) velocitytest = Math.sqrt((pts_Bp+pts_Cp*pts_BHNT)*pts_BHNT/pts_pP/1.5)*1000;
        if(target_material_tungsten == 3) velocitytest = Math.sqrt(pts_X/pts_pP*Math.pow(pts_BHNT,pts_A1)*Math.pow(pts_BHNP,pts_A2)/1.3)*1000;

        // The minimum speed goes on its own line; mass, working length and both length ratios are
        // appended after their labels.
        tv_Result_APFSDS_Result_valid.setText(tv_Result_APFSDS_Result_valid.getText() + "\n" + roundResult((float)velocitytest, 2) + " m/s");
        tv_Result_APFSDS_mass.setText(tv_Result_APFSDS_mass.getText() + " " + roundResult((float)pts_Mp, 2) + " kg");
        tv_Result_APFSDS_Lw.setText(tv_Result_APFSDS_Lw.getText() + " " + roundResult((float)pts_Lw, 2) + " mm");
        tv_Result_APFSDS_Lw_D.setText(tv_Result_APFSDS_Lw_D.getText() + " " + roundResult((float)pts_Lw_D, 2));
        tv_Result_APFSDS_L_D.setText(tv_Result_APFSDS_L_D.getText() + " " + roundResult((float)pts_L_D, 2));

        return pts_LOS;
    }




    //-----------------------------------calculate APFSDSJ Penetration---------------------------------------

    private double calculate_penetration_apfsdsj (int target_material_tungsten) {

        //Penetrator Total Length
        double pts_Pl = Double.parseDouble(Display_APFSDSJ_Total_Length.getText().toString().replace(",","."));

        //Penetrator Diameter
        double pts_Pd = Double.parseDouble(Display_APFSDSJ_Mean_Diameter.getText().toString().replace(",","."));

        //Core Diameter
        double pts_Cd = Double.parseDouble(Display_APFSDSJ_Core_Diameter.getText().toString().replace(",","."));

        //Frustum Length
        double pts_Fl = Double.parseDouble(Display_APFSDSJ_Frustum_Length.getText().toString().replace(",","."));

        //Frustum Diameter
        double pts_Fd = Double.parseDouble(Display_APFSDSJ_Frustum_Diameter.getText().toString().replace(",","."));

        //Core Density
        double pts_pPS = Double.parseDouble(Display_APFSDSJ_Core_Density.getText().toString().replace(",","."));

        // Impact Velocity m/s
        double pts_VI = Double.parseDouble(Display_APFSDSJ_Impact_Velocity.getText().toString().replace(",","."));

        // impact angle
        double pts_Theta = Double.parseDouble(Display_Angle_APFSDSJ.getText().toString().replace(",","."));

        // impact velocity in km/s
        double pts_Vkm = pts_VI / 1000;

        // jacked BHNP
        double pts_BHNP = Double.parseDouble(Display_APFSDSJ_Jacket_BHNP.getText().toString().replace(",","."));

        // jacked Density
        double pts_pP = Double.parseDouble(Display_APFSDSJ_Jacket_Density.getText().toString().replace(",","."));

        // target density
        double pts_pT = Double.parseDouble(Display_APFSDSJ_Target_Density.getText().toString().replace(",","."));

        // target BHNT
        double pts_BHNT = Double.parseDouble(Display_APFSDSJ_BHNT.getText().toString().replace(",","."));



        // factors
        double apfsdsj_Ap = 0;
        // Only tungsten and DU constants are set here, since the steel constants are written
        // inline further down. Code 0 leaves Ap, Bp and Cp at 0, so the core LOS is 0 and the
        // combined LOS reduces to the steel LOS times (1 − weight).
        double apfsdsj_Bp = 0;
        double apfsdsj_Cp = 0;


        // constants for DU / Tungsten
        switch (target_material_tungsten) {
            // tungsten
            case 1: apfsdsj_Ap = 0.994; apfsdsj_Bp = 134.5; apfsdsj_Cp = -0.148; break;
            // DU
            case 2: apfsdsj_Ap = 0.825; apfsdsj_Bp = 90; apfsdsj_Cp = -0.0849; break;
            default: target_material_tungsten = 0; break;
        }


        // penetrator working length WHA/DU
        double pts_Lw = pts_Pl - (pts_Fl * ( 1 - (Math.pow(pts_Fd / pts_Pd, 2) + pts_Fd / pts_Pd + 1) / 3));

        // INTERMEDIATE STEP 1
        tv_Result_APFSDSJ_Lw.setText(getString(R.string.tv_pen_calculator_penetrator_working_length));
        // Labels are rebuilt from their resources before the numbers are appended, as in the
        // APFSDS method. Lw/D and L/D both divide by the mean diameter.
        tv_Result_APFSDSJ_Lw_D.setText(getString(R.string.tv_pen_calculator_Lw_D));
        tv_Result_APFSDSJ_L_D.setText(getString(R.string.tv_pen_calculator_L_D));
        // Lw WHA/DU
        tv_Result_APFSDSJ_Lw.setText(tv_Result_APFSDSJ_Lw.getText() + " " + roundResult((float)pts_Lw, 2) + " mm");
        tv_Result_APFSDSJ_Lw_D.setText(tv_Result_APFSDSJ_Lw_D.getText() + " " + roundResult((float)(pts_Lw / pts_Pd), 2));
        tv_Result_APFSDSJ_L_D.setText(tv_Result_APFSDSJ_L_D.getText() + " " + roundResult((float)(pts_Pl / pts_Pd), 2));


        Log.d("apfsdsj Lw WHA/DU", "" + pts_Lw );

        // T2
        double pts_T2 = 0.283 + 0.0656 * pts_Lw / pts_Pd;
        // T2 and T3 use the mean diameter and the whole rod; the core diameter enters only in the
        // final weighting.
        pts_T2 = 1 / Math.tanh(pts_T2);

        // T3
        pts_Theta = (pts_Theta * Math.PI) / 180;
        // θ is converted to radians once here and reused by the steel pass and the plate result.
        double pts_T3 = Math.pow(Math.cos(pts_Theta), -0.224);

        // T4
        double pts_T4 = Math.sqrt(pts_pPS/pts_pT);

        // T5
        double pts_T5 = -(apfsdsj_Bp + apfsdsj_Cp * pts_BHNT) * (( pts_BHNT / pts_pPS ) / Math.pow(pts_Vkm, 2));
        // The core exponent uses the core density pPS and the target hardness, and T4 likewise
        // uses the core density.
        pts_T5 = Math.exp(pts_T5);


        Log.d("apfsdsj T2", "" + pts_T2 );
        Log.d("apfsdsj T3", "" + pts_T3 );
        Log.d("apfsdsj T4", "" + pts_T4 );
        Log.d("apfsdsj T5", "" + pts_T5 );

        //P(Lw) WHA/DU
        double pts_PLw = apfsdsj_Ap * pts_T2 * pts_T3 * pts_T4 * pts_T5;

        Log.d("apfsdsj Plw", "" + pts_PLw );

        // ------------------------- STEEL ---------------------------------------


        double pts_Lw_Steel = pts_Pl - (pts_Fl * ( 1 - (Math.pow(pts_Fd / pts_Pd, 2) + pts_Fd / pts_Pd + 1) / 3));

        // Lw Steel
        Log.d("apfsdsj Lw Steel", "" + pts_Lw_Steel);

        // T2
        double pts_T2_Steel = 0.283 + 0.0656 * pts_Lw_Steel / pts_Pd;
        // The steel pass repeats the same geometry formula, so its Lw, T2 and T3 equal the core
        // values; only the density, now the jacket density, and the exponent differ.
        pts_T2_Steel = 1 / Math.tanh(pts_T2_Steel);

        // T3
        double pts_T3_Steel = Math.pow(Math.cos(pts_Theta), -0.224);
        // T4
        double pts_T4_Steel = Math.sqrt(pts_pP/pts_pT);

        // T5
        double pts_T5_Steel = -9874 * Math.pow(pts_BHNT, 0.3598) * Math.pow(pts_BHNP, -0.2342) / pts_pP / Math.pow(pts_Vkm, 2);
        // The steel exponent uses the same 9874, 0.3598 and −0.2342 constants as the APFSDS steel
        // case, and multiplier 1.104, applied with the jacket density and the jacket hardness.
        pts_T5_Steel = Math.exp(pts_T5_Steel);

        Log.d("apfsdsj T2", "" + pts_T2_Steel );
        Log.d("apfsdsj T3", "" + pts_T3_Steel );
        Log.d("apfsdsj T4", "" + pts_T4_Steel );
        Log.d("apfsdsj T5", "" + pts_T5_Steel );

        //P(Lw) Steel
        double pts_PLw_Steel = pts_T2_Steel * 1.104 * pts_T3_Steel * pts_T4_Steel * pts_T5_Steel;

        // The full-steel P(Lw) times the shared working length gives the all-jacket LOS; the core
        // P(Lw) times Lw gives the all-core LOS.
        Log.d("apfsdsj Plw", "" + pts_PLw_Steel );

        double pts_LOS_Steel = pts_PLw_Steel * pts_Lw_Steel;
        double pts_LOS_WHA_DU = pts_PLw * pts_Lw;

        // The core/steel difference is weighted by cos(π·(Pd − Cd)/(2·Pd))^1.4. A full-width core
        // (Cd = Pd) gives weight 1 and the core result, and Cd = 0 gives cos(π/2) = 0 and the
        // steel result. For Pd 25 and Cd 15, cos(0.628) ≈ 0.809, and raised to 1.4 this is ≈
        // 0.743.
        Log.d("apfsdsj WHA/DU", "" + pts_LOS_WHA_DU );
        Log.d("apfsdsj Steel", "" + pts_LOS_Steel );

        // D(LOS): steel result plus the core share weighted by the core / mean diameter ratio
        double pts_LOS = ( pts_LOS_WHA_DU - pts_LOS_Steel ) * Math.pow(Math.cos((pts_Pd - pts_Cd) / 2 / pts_Pd * Math.PI), 1.4) + pts_LOS_Steel;

        //LOS Plate
        double pts_LOS_Plate = Math.cos(pts_Theta) * pts_LOS;


// print results

        tv_Result_APFSDSJ_Plate.setText(getString(R.string.tv_pen_calculator_Result_Plate));
        // As above, each label is reset from its string resource before the rounded value is
        // appended.
        tv_Result_APFSDSJ_LOS.setText(getString(R.string.tv_pen_calculator_Result_LOS));
        tv_Result_APFSDSJ_Plate.setText(tv_Result_APFSDSJ_Plate.getText() + " " + roundResult((float)pts_LOS_Plate,2));
        tv_Result_APFSDSJ_LOS.setText(tv_Result_APFSDSJ_LOS.getText() + " " + roundResult((float)pts_LOS,2));


        // results
        tv_Result_APFSDSJ_Result_Steel.setText(getString(R.string.tv_pen_calculator_APFSDSJ_penetration_LOS_Steel) + " " + roundResult((float)pts_LOS_Steel, 2));
        // Both end-point LOS values are shown next to the blend so that the effect of the
        // weighting is visible.
        tv_Result_APFSDSJ_Result_WHA_DU.setText(getString(R.string.tv_pen_calculator_APFSDSJ_penetration_LOS_WHA_DU) + " " + roundResult((float)pts_LOS_WHA_DU, 2));


        return pts_LOS;
    }



    // round result
    float roundResult(float value, int decimal) {

        // Scales by 10^decimal, rounds to an int with Math.round and scales back. For example,
        // 135.3749 with decimal 2 becomes 13537.49, then 13537, then 135.37. Because
        // Math.round(float) returns an int, scaled values beyond the int range clamp, which at 2
        // decimals happens above about 21 million.
        int a = (int)Math.pow(10, decimal);
        float result = Math.round(value * a);
        result /= a;
        return result;

    }


}
