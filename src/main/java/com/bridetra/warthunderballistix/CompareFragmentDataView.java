/*
 * Shows one projectile's data in a comparison panel: the constructor inflates
 * compare_fragment_data, caches its TextViews and five LinearLayout containers, and adds the
 * inflated tree to this RelativeLayout. setArgs is the bundled entry point; it unpacks float
 * arrays and a string by the public KEY_ constants and passes them to setPenetrationData,
 * setRicochetData and setProjectileData, which write numbers into the cached views. setHighlight
 * colours and bolds cells chosen by a fixed numeric id, removeHighlight puts the container cells
 * back to the theme's text colour, and the three showPenetration methods hide or show one angle
 * row each. The constructor must have run before any setter, and highlights add up until
 * removeHighlight clears them.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CompareFragmentDataView extends RelativeLayout {
    //keys for setArgs
    public static String KEY_PENETRATION_30_DATA = "penetration_30_data";
    /**
     * Bundle key for the penetration array that setPenetrationData writes into the Angle60
     * container's children, one value per child; like the 30 key above it, the array must have at
     * least as many entries as that container has children.
     */
    public static String KEY_PENETRATION_60_DATA = "penetration_60_data";
    /**
     * Bundle key for the penetration array that ends up in the Angle90 container; setArgs reads it
     * first and passes it as the first argument of setPenetrationData.
     */
    public static String KEY_PENETRATION_90_DATA = "penetration_90_data";
    /**
     * Bundle key for the ricochet array; setRicochetData reads indexes 0, 1 and 2, so the array
     * needs at least three entries, and any beyond the third are ignored.
     */
    public static String KEY_RICOCHET_DATA = "ricochet_data";
    /**
     * Bundle key for the projectile array; setProjectileData reads indexes 0 to 6 in the order
     * caliber, mass, v0, explosive mass, TNT equivalent, fuse delay, fuse sensitivity, so seven
     * entries are needed.
     */
    public static String KEY_PROJECTILE_DATA = "projectile_data";
    /**
     * Bundle key for the string that setArgs copies into Current_Projectile; it is read with
     * getString, not as a float array like the other keys.
     */
    public static String KEY_CURRENT_PROJECTILE = "current_projectile";
    /**
     * Bundle key declared with the others; setArgs does not read it, so whatever a caller stores
     * under it is handled outside this class.
     */
    public static String KEY_BEST_RES = "best_res";

    /**
     * Starts as an empty string and is overwritten on every setArgs call; Bundle.getString returns
     * null for an absent key, so after setArgs this can be null rather than empty.
     */
    public String Current_Projectile = "";

    /**
     * Context given to the constructor, kept so removeHighlight can open the default
     * SharedPreferences; it is package-private, so other classes in this package can read or
     * replace it.
     */
    Context context;
    //penetration angle 90
    private TextView tv_angle_90,tv_angle_60,tv_angle_30;
    /**
     * One TextView per 100 m step from 0 m to 5000 m, 51 fields in this unsuffixed row;
     * setHighlight reaches them by ids 8 to 58, where id = 8 + distance / 100, so 1500 m is id 23.
     * setPenetrationData does not write these fields by name; it fills whatever TextViews the
     * containers hold.
     */
    private TextView tv_penetration_0m, tv_penetration_100m, tv_penetration_200m, tv_penetration_300m,
        tv_penetration_400m, tv_penetration_500m, tv_penetration_600m, tv_penetration_700m, tv_penetration_800m, tv_penetration_900m,
        tv_penetration_1000m, tv_penetration_1100m, tv_penetration_1200m, tv_penetration_1300m, tv_penetration_1400m, tv_penetration_1500m,
        tv_penetration_1600m, tv_penetration_1700m, tv_penetration_1800m, tv_penetration_1900m, tv_penetration_2000m, tv_penetration_2100m,
        tv_penetration_2200m,tv_penetration_2300m, tv_penetration_2400m, tv_penetration_2500m, tv_penetration_2600m, tv_penetration_2700m,
        tv_penetration_2800m, tv_penetration_2900m, tv_penetration_3000m, tv_penetration_3100m, tv_penetration_3200m, tv_penetration_3300m,
        tv_penetration_3400m, tv_penetration_3500m, tv_penetration_3600m, tv_penetration_3700m, tv_penetration_3800m, tv_penetration_3900m,
        tv_penetration_4000m, tv_penetration_4100m, tv_penetration_4200m, tv_penetration_4300m, tv_penetration_4400m, tv_penetration_4500m,
        tv_penetration_4600m, tv_penetration_4700m, tv_penetration_4800m, tv_penetration_4900m, tv_penetration_5000m;
    /**
     * The _30 row, again 51 cells from 0 m to 5000 m; setHighlight maps them to ids 59 to 109 with
     * id = 59 + distance / 100, so 2500 m is 59 + 25 = 84.
     */
    private TextView tv_penetration_0m_30, tv_penetration_100m_30, tv_penetration_200m_30, tv_penetration_300m_30,
        tv_penetration_400m_30, tv_penetration_500m_30, tv_penetration_600m_30, tv_penetration_700m_30, tv_penetration_800m_30,
        tv_penetration_900m_30, tv_penetration_1000m_30, tv_penetration_1100m_30, tv_penetration_1200m_30, tv_penetration_1300m_30,
        tv_penetration_1400m_30, tv_penetration_1500m_30, tv_penetration_1600m_30, tv_penetration_1700m_30, tv_penetration_1800m_30,
        tv_penetration_1900m_30, tv_penetration_2000m_30, tv_penetration_2100m_30, tv_penetration_2200m_30, tv_penetration_2300m_30,
        tv_penetration_2400m_30, tv_penetration_2500m_30, tv_penetration_2600m_30, tv_penetration_2700m_30, tv_penetration_2800m_30,
        tv_penetration_2900m_30, tv_penetration_3000m_30, tv_penetration_3100m_30, tv_penetration_3200m_30, tv_penetration_3300m_30,
        tv_penetration_3400m_30, tv_penetration_3500m_30, tv_penetration_3600m_30, tv_penetration_3700m_30, tv_penetration_3800m_30,
        tv_penetration_3900m_30, tv_penetration_4000m_30,tv_penetration_4100m_30, tv_penetration_4200m_30, tv_penetration_4300m_30,
        tv_penetration_4400m_30, tv_penetration_4500m_30, tv_penetration_4600m_30, tv_penetration_4700m_30, tv_penetration_4800m_30,
        tv_penetration_4900m_30, tv_penetration_5000m_30;
    /**
     * The _60 row, 51 cells; setHighlight maps them to ids 110 to 160 with id = 110 + distance /
     * 100, so 3000 m is 110 + 30 = 140 and 5000 m is 160.
     */
    private TextView tv_penetration_0m_60, tv_penetration_100m_60, tv_penetration_200m_60, tv_penetration_300m_60,
        tv_penetration_400m_60, tv_penetration_500m_60, tv_penetration_600m_60, tv_penetration_700m_60,
        tv_penetration_800m_60, tv_penetration_900m_60, tv_penetration_1000m_60, tv_penetration_1100m_60,
        tv_penetration_1200m_60, tv_penetration_1300m_60, tv_penetration_1400m_60, tv_penetration_1500m_60,
        tv_penetration_1600m_60, tv_penetration_1700m_60, tv_penetration_1800m_60, tv_penetration_1900m_60,
        tv_penetration_2000m_60, tv_penetration_2100m_60, tv_penetration_2200m_60, tv_penetration_2300m_60,
        tv_penetration_2400m_60, tv_penetration_2500m_60, tv_penetration_2600m_60, tv_penetration_2700m_60,
        tv_penetration_2800m_60, tv_penetration_2900m_60, tv_penetration_3000m_60,
        tv_penetration_3100m_60, tv_penetration_3200m_60, tv_penetration_3300m_60, tv_penetration_3400m_60,
        tv_penetration_3500m_60, tv_penetration_3600m_60,tv_penetration_3700m_60, tv_penetration_3800m_60,
        tv_penetration_3900m_60, tv_penetration_4000m_60, tv_penetration_4100m_60, tv_penetration_4200m_60,
        tv_penetration_4300m_60, tv_penetration_4400m_60, tv_penetration_4500m_60,
        tv_penetration_4600m_60, tv_penetration_4700m_60, tv_penetration_4800m_60,
        tv_penetration_4900m_60, tv_penetration_5000m_60;

    //projectile data
    private TextView tv_caliber, tv_mass, tv_v0, tv_mass_expl, tv_mass_tnt, tv_fuse_delay, tv_fuse_sens;
    //ricochet data
    private TextView tv_ricochet_0, tv_ricochet_50, tv_ricochet_100;

    //layout containers
    private LinearLayout DataContainer, AnglesContainer, PenetrationContainer30, PenetrationContainer60, PenetrationContainer90;

    /**
     * Builds the whole view tree at once: inflates the layout, looks up every cell, row container
     * and angle label by id, stores them in fields, then attaches the tree. Only this one-argument
     * constructor is declared, and LayoutInflater needs a (Context, AttributeSet) constructor to
     * build a view from XML, so this class has to be created in code. findViewById returns null
     * for an id the layout lacks; that null is stored without a check and only shows up when a
     * setter later uses the field.
     */
    public CompareFragmentDataView(Context context) {
        super(context);
        this.context=context;
        // The inflater is taken from the passed context, so theme attributes in the layout resolve
        // against that context's theme.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflater returns the layout's root view unattached, and layout_
        // attributes on that root are not applied; addView at the end then gives it this
        // RelativeLayout's default wrap-content parameters.
        View view = inflater.inflate(R.layout.compare_fragment_data,null);

        // The three angle labels are hidden and shown together with their rows by the
        // showPenetration methods; setHighlight never touches them.
        tv_angle_90 = (TextView) view.findViewById(R.id.tv_angle_90);
        tv_angle_60 = (TextView) view.findViewById(R.id.tv_angle_60);
        tv_angle_30 = (TextView) view.findViewById(R.id.tv_angle_30);

        // Unsuffixed row, looked up by TV_Penetration_<n>m ids; these fields are the targets of
        // setHighlight ids 8 to 58. Every lookup runs on the still-detached tree, which works
        // because findViewById searches the view's own descendants.
        tv_penetration_0m = (TextView) view.findViewById(R.id.TV_Penetration_0m);
        tv_penetration_100m = (TextView) view.findViewById(R.id.TV_Penetration_100m);
        tv_penetration_200m = (TextView) view.findViewById(R.id.TV_Penetration_200m);
        tv_penetration_300m = (TextView) view.findViewById(R.id.TV_Penetration_300m);
        tv_penetration_400m = (TextView) view.findViewById(R.id.TV_Penetration_400m);
        tv_penetration_500m = (TextView) view.findViewById(R.id.TV_Penetration_500m);
        tv_penetration_600m = (TextView) view.findViewById(R.id.TV_Penetration_600m);
        tv_penetration_700m = (TextView) view.findViewById(R.id.TV_Penetration_700m);
        tv_penetration_800m = (TextView) view.findViewById(R.id.TV_Penetration_800m);
        tv_penetration_900m = (TextView) view.findViewById(R.id.TV_Penetration_900m);
        tv_penetration_1000m = (TextView) view.findViewById(R.id.TV_Penetration_1000m);
        tv_penetration_1100m = (TextView) view.findViewById(R.id.TV_Penetration_1100m);
        tv_penetration_1200m = (TextView) view.findViewById(R.id.TV_Penetration_1200m);
        tv_penetration_1300m = (TextView) view.findViewById(R.id.TV_Penetration_1300m);
        tv_penetration_1400m = (TextView) view.findViewById(R.id.TV_Penetration_1400m);
        tv_penetration_1500m = (TextView) view.findViewById(R.id.TV_Penetration_1500m);
        tv_penetration_1600m = (TextView) view.findViewById(R.id.TV_Penetration_1600m);
        tv_penetration_1700m = (TextView) view.findViewById(R.id.TV_Penetration_1700m);
        tv_penetration_1800m = (TextView) view.findViewById(R.id.TV_Penetration_1800m);
        tv_penetration_1900m = (TextView) view.findViewById(R.id.TV_Penetration_1900m);
        tv_penetration_2000m = (TextView) view.findViewById(R.id.TV_Penetration_2000m);
        tv_penetration_2100m = (TextView) view.findViewById(R.id.TV_Penetration_2100m);
        tv_penetration_2200m = (TextView) view.findViewById(R.id.TV_Penetration_2200m);
        tv_penetration_2300m = (TextView) view.findViewById(R.id.TV_Penetration_2300m);
        tv_penetration_2400m = (TextView) view.findViewById(R.id.TV_Penetration_2400m);
        tv_penetration_2500m = (TextView) view.findViewById(R.id.TV_Penetration_2500m);
        tv_penetration_2600m = (TextView) view.findViewById(R.id.TV_Penetration_2600m);
        tv_penetration_2700m = (TextView) view.findViewById(R.id.TV_Penetration_2700m);
        tv_penetration_2800m = (TextView) view.findViewById(R.id.TV_Penetration_2800m);
        tv_penetration_2900m = (TextView) view.findViewById(R.id.TV_Penetration_2900m);
        tv_penetration_3000m = (TextView) view.findViewById(R.id.TV_Penetration_3000m);
        tv_penetration_3100m = (TextView) view.findViewById(R.id.TV_Penetration_3100m);
        tv_penetration_3200m = (TextView) view.findViewById(R.id.TV_Penetration_3200m);
        tv_penetration_3300m = (TextView) view.findViewById(R.id.TV_Penetration_3300m);
        tv_penetration_3400m = (TextView) view.findViewById(R.id.TV_Penetration_3400m);
        tv_penetration_3500m = (TextView) view.findViewById(R.id.TV_Penetration_3500m);
        tv_penetration_3600m = (TextView) view.findViewById(R.id.TV_Penetration_3600m);
        tv_penetration_3700m = (TextView) view.findViewById(R.id.TV_Penetration_3700m);
        tv_penetration_3800m = (TextView) view.findViewById(R.id.TV_Penetration_3800m);
        tv_penetration_3900m = (TextView) view.findViewById(R.id.TV_Penetration_3900m);
        tv_penetration_4000m = (TextView) view.findViewById(R.id.TV_Penetration_4000m);
        tv_penetration_4100m = (TextView) view.findViewById(R.id.TV_Penetration_4100m);
        tv_penetration_4200m = (TextView) view.findViewById(R.id.TV_Penetration_4200m);
        tv_penetration_4300m = (TextView) view.findViewById(R.id.TV_Penetration_4300m);
        tv_penetration_4400m = (TextView) view.findViewById(R.id.TV_Penetration_4400m);
        tv_penetration_4500m = (TextView) view.findViewById(R.id.TV_Penetration_4500m);
        tv_penetration_4600m = (TextView) view.findViewById(R.id.TV_Penetration_4600m);
        tv_penetration_4700m = (TextView) view.findViewById(R.id.TV_Penetration_4700m);
        tv_penetration_4800m = (TextView) view.findViewById(R.id.TV_Penetration_4800m);
        tv_penetration_4900m = (TextView) view.findViewById(R.id.TV_Penetration_4900m);
        tv_penetration_5000m = (TextView) view.findViewById(R.id.TV_Penetration_5000m);

        // The _30 row, looked up by ids ending in _30; setHighlight ids 59 to 109 land here.
        tv_penetration_0m_30 = (TextView) view.findViewById(R.id.TV_Penetration_0m_30);
        tv_penetration_100m_30 = (TextView) view.findViewById(R.id.TV_Penetration_100m_30);
        tv_penetration_200m_30 = (TextView) view.findViewById(R.id.TV_Penetration_200m_30);
        tv_penetration_300m_30 = (TextView) view.findViewById(R.id.TV_Penetration_300m_30);
        tv_penetration_400m_30 = (TextView) view.findViewById(R.id.TV_Penetration_400m_30);
        tv_penetration_500m_30 = (TextView) view.findViewById(R.id.TV_Penetration_500m_30);
        tv_penetration_600m_30 = (TextView) view.findViewById(R.id.TV_Penetration_600m_30);
        tv_penetration_700m_30 = (TextView) view.findViewById(R.id.TV_Penetration_700m_30);
        tv_penetration_800m_30 = (TextView) view.findViewById(R.id.TV_Penetration_800m_30);
        tv_penetration_900m_30 = (TextView) view.findViewById(R.id.TV_Penetration_900m_30);
        tv_penetration_1000m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1000m_30);
        tv_penetration_1100m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1100m_30);
        tv_penetration_1200m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1200m_30);
        tv_penetration_1300m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1300m_30);
        tv_penetration_1400m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1400m_30);
        tv_penetration_1500m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1500m_30);
        tv_penetration_1600m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1600m_30);
        tv_penetration_1700m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1700m_30);
        tv_penetration_1800m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1800m_30);
        tv_penetration_1900m_30 = (TextView) view.findViewById(R.id.TV_Penetration_1900m_30);
        tv_penetration_2000m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2000m_30);
        tv_penetration_2100m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2100m_30);
        tv_penetration_2200m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2200m_30);
        tv_penetration_2300m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2300m_30);
        tv_penetration_2400m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2400m_30);
        tv_penetration_2500m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2500m_30);
        tv_penetration_2600m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2600m_30);
        tv_penetration_2700m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2700m_30);
        tv_penetration_2800m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2800m_30);
        tv_penetration_2900m_30 = (TextView) view.findViewById(R.id.TV_Penetration_2900m_30);
        tv_penetration_3000m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3000m_30);
        tv_penetration_3100m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3100m_30);
        tv_penetration_3200m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3200m_30);
        tv_penetration_3300m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3300m_30);
        tv_penetration_3400m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3400m_30);
        tv_penetration_3500m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3500m_30);
        tv_penetration_3600m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3600m_30);
        tv_penetration_3700m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3700m_30);
        tv_penetration_3800m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3800m_30);
        tv_penetration_3900m_30 = (TextView) view.findViewById(R.id.TV_Penetration_3900m_30);
        tv_penetration_4000m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4000m_30);
        tv_penetration_4100m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4100m_30);
        tv_penetration_4200m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4200m_30);
        tv_penetration_4300m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4300m_30);
        tv_penetration_4400m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4400m_30);
        tv_penetration_4500m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4500m_30);
        tv_penetration_4600m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4600m_30);
        tv_penetration_4700m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4700m_30);
        tv_penetration_4800m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4800m_30);
        tv_penetration_4900m_30 = (TextView) view.findViewById(R.id.TV_Penetration_4900m_30);
        tv_penetration_5000m_30 = (TextView) view.findViewById(R.id.TV_Penetration_5000m_30);

        // The _60 row, looked up by ids ending in _60; setHighlight ids 110 to 160 land here.
        tv_penetration_0m_60 = (TextView) view.findViewById(R.id.TV_Penetration_0m_60);
        tv_penetration_100m_60 = (TextView) view.findViewById(R.id.TV_Penetration_100m_60);
        tv_penetration_200m_60 = (TextView) view.findViewById(R.id.TV_Penetration_200m_60);
        tv_penetration_300m_60 = (TextView) view.findViewById(R.id.TV_Penetration_300m_60);
        tv_penetration_400m_60 = (TextView) view.findViewById(R.id.TV_Penetration_400m_60);
        tv_penetration_500m_60 = (TextView) view.findViewById(R.id.TV_Penetration_500m_60);
        tv_penetration_600m_60 = (TextView) view.findViewById(R.id.TV_Penetration_600m_60);
        tv_penetration_700m_60 = (TextView) view.findViewById(R.id.TV_Penetration_700m_60);
        tv_penetration_800m_60 = (TextView) view.findViewById(R.id.TV_Penetration_800m_60);
        tv_penetration_900m_60 = (TextView) view.findViewById(R.id.TV_Penetration_900m_60);
        tv_penetration_1000m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1000m_60);
        tv_penetration_1100m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1100m_60);
        tv_penetration_1200m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1200m_60);
        tv_penetration_1300m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1300m_60);
        tv_penetration_1400m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1400m_60);
        tv_penetration_1500m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1500m_60);
        tv_penetration_1600m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1600m_60);
        tv_penetration_1700m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1700m_60);
        tv_penetration_1800m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1800m_60);
        tv_penetration_1900m_60 = (TextView) view.findViewById(R.id.TV_Penetration_1900m_60);
        tv_penetration_2000m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2000m_60);
        tv_penetration_2100m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2100m_60);
        tv_penetration_2200m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2200m_60);
        tv_penetration_2300m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2300m_60);
        tv_penetration_2400m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2400m_60);
        tv_penetration_2500m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2500m_60);
        tv_penetration_2600m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2600m_60);
        tv_penetration_2700m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2700m_60);
        tv_penetration_2800m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2800m_60);
        tv_penetration_2900m_60 = (TextView) view.findViewById(R.id.TV_Penetration_2900m_60);
        tv_penetration_3000m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3000m_60);
        tv_penetration_3100m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3100m_60);
        tv_penetration_3200m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3200m_60);
        tv_penetration_3300m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3300m_60);
        tv_penetration_3400m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3400m_60);
        tv_penetration_3500m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3500m_60);
        tv_penetration_3600m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3600m_60);
        tv_penetration_3700m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3700m_60);
        tv_penetration_3800m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3800m_60);
        tv_penetration_3900m_60 = (TextView) view.findViewById(R.id.TV_Penetration_3900m_60);
        tv_penetration_4000m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4000m_60);
        tv_penetration_4100m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4100m_60);
        tv_penetration_4200m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4200m_60);
        tv_penetration_4300m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4300m_60);
        tv_penetration_4400m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4400m_60);
        tv_penetration_4500m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4500m_60);
        tv_penetration_4600m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4600m_60);
        tv_penetration_4700m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4700m_60);
        tv_penetration_4800m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4800m_60);
        tv_penetration_4900m_60 = (TextView) view.findViewById(R.id.TV_Penetration_4900m_60);
        tv_penetration_5000m_60 = (TextView) view.findViewById(R.id.TV_Penetration_5000m_60);

        // Projectile cells written by setProjectileData from array indexes 0 to 6; caliber and
        // mass have no setHighlight id, the other five take ids 0 to 4.
        tv_caliber = (TextView) view.findViewById(R.id.TV_caliber);
        tv_mass = (TextView)  view.findViewById(R.id.TV_mass);
        tv_v0 = (TextView) view.findViewById(R.id.TV_V0);
        tv_mass_expl = (TextView) view.findViewById(R.id.TV_mass_expl);
        tv_mass_tnt = (TextView) view.findViewById(R.id.TV_mass_tnt);
        tv_fuse_delay = (TextView) view.findViewById(R.id.TV_fuse_delay);
        tv_fuse_sens = (TextView) view.findViewById(R.id.TV_fuse_sensitivity);

        // Ricochet cells written from ricochet array indexes 0, 1 and 2, and highlighted by ids 5,
        // 6 and 7.
        tv_ricochet_0 = (TextView) view.findViewById(R.id.TV_ricochet_0);
        tv_ricochet_50 = (TextView) view.findViewById(R.id.TV_ricochet_50);
        tv_ricochet_100 = (TextView) view.findViewById(R.id.TV_ricochet_100);

        // The containers are walked by child position instead of by field: setPenetrationData and
        // the showPenetration methods use the three Angle rows, and removeHighlight also walks
        // DataContainer and AnglesContainer, which is looked up under the PenetrationPlaceholder
        // id.
        DataContainer = (LinearLayout) view.findViewById(R.id.DataContainer);
        AnglesContainer = (LinearLayout) view.findViewById(R.id.PenetrationPlaceholder);
        PenetrationContainer30 = (LinearLayout) view.findViewById(R.id.Angle30);
        PenetrationContainer60 = (LinearLayout) view.findViewById(R.id.Angle60);
        PenetrationContainer90 = (LinearLayout) view.findViewById(R.id.Angle90);


        // Attaching comes last, so every field is set before the tree can be measured or drawn as
        // part of this view.
        this.addView(view);
    }

    /**
     *
     * @param args  A bundle containing the following necessary data:
     *              Penetration at 90 degrees;
     *              Penetration at 60 degrees;
     *              Penetration at 30 degrees;
     *              Ricochet Angles (0%, 50% & 100%);
     *              Projectile Data;
     */
    public void setArgs(Bundle args){
        // getFloatArray returns null for an absent key or a value of another type, and
        // setPenetrationData indexes each array without a null check, so all three penetration
        // keys must be present.
        float[] pen_data_90 = args.getFloatArray(KEY_PENETRATION_90_DATA);
        float[] pen_data_30 = args.getFloatArray(KEY_PENETRATION_30_DATA);
        float[] pen_data_60 = args.getFloatArray(KEY_PENETRATION_60_DATA);
        // Assigned before any view is written, so it changes even when a later setter throws
        // partway.
        Current_Projectile = args.getString(KEY_CURRENT_PROJECTILE);
        // The arrays are passed in the parameter order 90, 30, 60; all three have the same type,
        // so swapping two would still compile and put one angle's numbers in another angle's row.
        setPenetrationData(pen_data_90,pen_data_30,pen_data_60);

        // Ricochet runs only after all three penetration rows are written; if setPenetrationData
        // throws, the ricochet and projectile cells keep their earlier text.
        float[] ricochet_data = args.getFloatArray(KEY_RICOCHET_DATA);
        setRicochetData(ricochet_data);

        // Projectile data goes last; a missing KEY_PROJECTILE_DATA gives null here and fails
        // inside setProjectileData after the penetration and ricochet cells were already updated.
        float[] projectile_data = args.getFloatArray(KEY_PROJECTILE_DATA);
        setProjectileData(projectile_data);
    }

    /**
     * Writes each angle row by child position: child i of a container gets entry i of that angle's
     * array, cast to int, which truncates toward zero, so 87.9 shows as "87" and -0.5 as "0"; NaN
     * becomes "0" and values above the int range show as 2147483647. The loop bound is the
     * container's child count, not the array length, so extra entries are ignored and a shorter
     * array throws ArrayIndexOutOfBoundsException after the earlier cells were written. Every
     * child must be a TextView or the cast throws ClassCastException.
     */
    public void setPenetrationData (float[] pen_data_90, float[] pen_data_30, float[] pen_data_60){

        //90 deg
        for(int i=0;i<PenetrationContainer90.getChildCount(); i++){
            // The cast assumes the container holds nothing but TextViews; a divider or other child
            // placed in the row would break this loop and the matching loops in removeHighlight
            // and showPenetration90.
            TextView temp = (TextView) PenetrationContainer90.getChildAt(i);
            // Concatenating with the empty string turns the truncated int into its decimal text; a
            // cell left from an earlier call is simply overwritten.
            temp.setText(""+(int) pen_data_90[i]);
        }

        //30 deg
        for(int i=0;i<PenetrationContainer30.getChildCount(); i++){
            // Each row is filled on its own, so a failure in the 90 loop above stops this one from
            // running and leaves the 30 row with its old numbers.
            TextView temp = (TextView) PenetrationContainer30.getChildAt(i);
            temp.setText(""+(int) pen_data_30[i]);
        }

        //60 deg
        for(int i=0;i<PenetrationContainer60.getChildCount(); i++){
            // The 60 row is written last, although its array is the third parameter; the order
            // only matters when an earlier loop throws.
            TextView temp = (TextView) PenetrationContainer60.getChildAt(i);
            temp.setText(""+(int) pen_data_60[i]);
        }
    }

    /**
     * Writes the three ricochet cells as truncated whole numbers followed by a degree sign, so
     * 42.7 becomes "42°" and 0.99 becomes "0°". A null array throws NullPointerException before
     * any cell changes, and an array with fewer than three entries throws after the cells before
     * the missing index were already written.
     */
    public void setRicochetData (float[] ricochet_data){
        tv_ricochet_0.setText((int) ricochet_data[0]+"\u00b0");
        tv_ricochet_50.setText((int) ricochet_data[1]+"\u00b0");
        tv_ricochet_100.setText((int) ricochet_data[2]+"\u00b0");
    }

    /**
     * Writes seven projectile cells from fixed indexes. Only v0 is cast to int; the rest use
     * Java's float-to-string conversion, so 75 shows as "75.0", 0.0001 as "1.0E-4", and values of
     * ten million or more also switch to E notation. An array shorter than seven throws after the
     * earlier cells were written.
     */
    public void setProjectileData (float[] projectile_data){
        tv_caliber.setText("" + projectile_data[0]);
        tv_mass.setText("" + projectile_data[1]);
        // v0 is the one projectile value truncated to a whole number, so 792.9 shows as "792"; its
        // highlight id is 0 in setHighlight, while here it sits at array index 2.
        tv_v0.setText("" + (int)projectile_data[2]);
        // Explosive mass keeps the float format; for example a value of 0 appears as "0.0", not
        // "0".
        tv_mass_expl.setText(""+projectile_data[3]);
        tv_mass_tnt.setText(""+projectile_data[4]);
        tv_fuse_delay.setText(""+projectile_data[5]);
        tv_fuse_sens.setText(""+projectile_data[6]);
    }

    /**
     * Colours each listed cell with the highlight colour and makes it bold. Ids 0 to 4 are v0,
     * explosive mass, TNT, fuse delay and fuse sensitivity; 5 to 7 are the ricochet cells; 8 to
     * 58, 59 to 109 and 110 to 160 are the three penetration rows. Ids outside 0 to 160 match no
     * case and change nothing; a duplicate id applies the same style twice, and an empty list
     * changes nothing. Nothing is cleared first, so cells from earlier calls stay highlighted
     * until removeHighlight runs.
     */
    public void setHighlight(ArrayList<Integer> id){
        // The colour is looked up once, before the loop, and shared by every cell this call marks.
        int color = getContext().getResources().getColor(R.color.color_highlight_best_res);

        // Each element is unboxed for the switch; a null element in the list throws
        // NullPointerException there and stops the remaining ids from being applied.
        for(int i=0;i<id.size();i++){
            switch (id.get(i)){
                // These five ids do not follow the setProjectileData array order: highlight id =
                // array index - 2, so id 0 is v0 at index 2 and id 4 is fuse sensitivity at index
                // 6; caliber and mass, at indexes 0 and 1, cannot be highlighted.
                case 0: //v0
                    tv_v0.setTextColor(color);
                    // Passing a style makes TextView use the bold variant of the default family,
                    // or a synthetic bold if none exists, and replaces any typeface the layout
                    // set; removeHighlight later sets DEFAULT NORMAL, not the layout's typeface.
                    tv_v0.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 1: //explosive mass
                    tv_mass_expl.setTextColor(color);
                    tv_mass_expl.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 2://tnt equivalent
                    tv_mass_tnt.setTextColor(color);
                    tv_mass_tnt.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 3://fuse delay
                    tv_fuse_delay.setTextColor(color);
                    tv_fuse_delay.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 4://fuse sens
                    tv_fuse_sens.setTextColor(color);
                    tv_fuse_sens.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // Ricochet ids are the ricochet array index + 5, so ricochet_data[1], shown in
                // tv_ricochet_50, is id 6.
                case 5://ricochet 0
                    tv_ricochet_0.setTextColor(color);
                    tv_ricochet_0.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 6://ricochet 50
                    tv_ricochet_50.setTextColor(color);
                    tv_ricochet_50.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 7://ricochet 100
                    tv_ricochet_100.setTextColor(color);
                    tv_ricochet_100.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // From here the unsuffixed row begins; id - 8 is the distance in hundreds of
                // metres, so 8 is 0 m, 18 is 1000 m and 58 is 5000 m.
                case 8: //pen 0
                    tv_penetration_0m.setTextColor(color);
                    tv_penetration_0m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 9: //pen 100
                    tv_penetration_100m.setTextColor(color);
                    tv_penetration_100m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 10: //pen 200
                    tv_penetration_200m.setTextColor(color);
                    tv_penetration_200m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 11: //pen 300
                    tv_penetration_300m.setTextColor(color);
                    tv_penetration_300m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 12: //pen 400
                    tv_penetration_400m.setTextColor(color);
                    tv_penetration_400m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 13: //pen 500
                    tv_penetration_500m.setTextColor(color);
                    tv_penetration_500m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 14: //pen 600
                    tv_penetration_600m.setTextColor(color);
                    tv_penetration_600m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 15: //pen 700
                    tv_penetration_700m.setTextColor(color);
                    tv_penetration_700m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 16: //pen 800
                    tv_penetration_800m.setTextColor(color);
                    tv_penetration_800m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 17: //pen 900
                    tv_penetration_900m.setTextColor(color);
                    tv_penetration_900m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 18: //pen 1000
                    tv_penetration_1000m.setTextColor(color);
                    tv_penetration_1000m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 19: //pen 1100
                    tv_penetration_1100m.setTextColor(color);
                    tv_penetration_1100m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 20: //pen 1200
                    tv_penetration_1200m.setTextColor(color);
                    tv_penetration_1200m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 21: //pen 1300
                    tv_penetration_1300m.setTextColor(color);
                    tv_penetration_1300m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 22: //pen 1400
                    tv_penetration_1400m.setTextColor(color);
                    tv_penetration_1400m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 23: //pen 1500
                    tv_penetration_1500m.setTextColor(color);
                    tv_penetration_1500m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 24: //pen 1600
                    tv_penetration_1600m.setTextColor(color);
                    tv_penetration_1600m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 25: //pen 1700
                    tv_penetration_1700m.setTextColor(color);
                    tv_penetration_1700m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 26: //pen 1800
                    tv_penetration_1800m.setTextColor(color);
                    tv_penetration_1800m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 27: //pen 1900
                    tv_penetration_1900m.setTextColor(color);
                    tv_penetration_1900m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 28: //pen 2000
                    tv_penetration_2000m.setTextColor(color);
                    tv_penetration_2000m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 29: //pen 2100
                    tv_penetration_2100m.setTextColor(color);
                    tv_penetration_2100m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 30: //pen 2200
                    tv_penetration_2200m.setTextColor(color);
                    tv_penetration_2200m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 31: //pen 2300
                    tv_penetration_2300m.setTextColor(color);
                    tv_penetration_2300m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 32: //pen 2400
                    tv_penetration_2400m.setTextColor(color);
                    tv_penetration_2400m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 33: //pen 2500
                    tv_penetration_2500m.setTextColor(color);
                    tv_penetration_2500m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 34: //pen 2600
                    tv_penetration_2600m.setTextColor(color);
                    tv_penetration_2600m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 35: //pen 2700
                    tv_penetration_2700m.setTextColor(color);
                    tv_penetration_2700m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 36: //pen 2800
                    tv_penetration_2800m.setTextColor(color);
                    tv_penetration_2800m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 37: //pen 2900
                    tv_penetration_2900m.setTextColor(color);
                    tv_penetration_2900m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // Id 38: 38 - 8 = 30 steps of 100 m, so this is the 3000 m cell of the unsuffixed
                // row.
                case 38: //pen 3000
                    tv_penetration_3000m.setTextColor(color);
                    tv_penetration_3000m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 39: //pen 3100
                    tv_penetration_3100m.setTextColor(color);
                    tv_penetration_3100m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 40: //pen 3200
                    tv_penetration_3200m.setTextColor(color);
                    tv_penetration_3200m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 41: //pen 3300
                    tv_penetration_3300m.setTextColor(color);
                    tv_penetration_3300m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 42: //pen 3400
                    tv_penetration_3400m.setTextColor(color);
                    tv_penetration_3400m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 43: //pen 3500
                    tv_penetration_3500m.setTextColor(color);
                    tv_penetration_3500m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 44: //pen 3600
                    tv_penetration_3600m.setTextColor(color);
                    tv_penetration_3600m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 45: //pen 3700
                    tv_penetration_3700m.setTextColor(color);
                    tv_penetration_3700m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 46: //pen 3800
                    tv_penetration_3800m.setTextColor(color);
                    tv_penetration_3800m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 47: //pen 3900
                    tv_penetration_3900m.setTextColor(color);
                    tv_penetration_3900m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 48: //pen 4000
                    tv_penetration_4000m.setTextColor(color);
                    tv_penetration_4000m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 49: //pen 4100
                    tv_penetration_4100m.setTextColor(color);
                    tv_penetration_4100m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 50: //pen 4200
                    tv_penetration_4200m.setTextColor(color);
                    tv_penetration_4200m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 51: //pen 4300
                    tv_penetration_4300m.setTextColor(color);
                    tv_penetration_4300m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 52: //pen 4400
                    tv_penetration_4400m.setTextColor(color);
                    tv_penetration_4400m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 53: //pen 4500
                    tv_penetration_4500m.setTextColor(color);
                    tv_penetration_4500m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 54: //pen 4600
                    tv_penetration_4600m.setTextColor(color);
                    tv_penetration_4600m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 55: //pen 4700
                    tv_penetration_4700m.setTextColor(color);
                    tv_penetration_4700m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 56: //pen 4800
                    tv_penetration_4800m.setTextColor(color);
                    tv_penetration_4800m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 57: //pen 4900
                    tv_penetration_4900m.setTextColor(color);
                    tv_penetration_4900m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 58: //pen 5000
                    tv_penetration_5000m.setTextColor(color);
                    tv_penetration_5000m.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // The _30 row starts at 59 = 8 + 51, right after the last unsuffixed cell;
                // distance = (id - 59) * 100, so 59 is 0 m and 109 is 5000 m.
                case 59: //pen 30- 0
                    tv_penetration_0m_30.setTextColor(color);
                    tv_penetration_0m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 60: //pen 30- 100
                    tv_penetration_100m_30.setTextColor(color);
                    tv_penetration_100m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 61: //pen 30- 200
                    tv_penetration_200m_30.setTextColor(color);
                    tv_penetration_200m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 62: //pen 30- 300
                    tv_penetration_300m_30.setTextColor(color);
                    tv_penetration_300m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 63: //pen 30- 400
                    tv_penetration_400m_30.setTextColor(color);
                    tv_penetration_400m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 64: //pen 30- 500
                    tv_penetration_500m_30.setTextColor(color);
                    tv_penetration_500m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 65: //pen 30- 600
                    tv_penetration_600m_30.setTextColor(color);
                    tv_penetration_600m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 66: //pen 30- 700
                    tv_penetration_700m_30.setTextColor(color);
                    tv_penetration_700m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 67: //pen 30- 800
                    tv_penetration_800m_30.setTextColor(color);
                    tv_penetration_800m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 68: //pen 30- 900
                    tv_penetration_900m_30.setTextColor(color);
                    tv_penetration_900m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 69: //pen 30- 1000
                    tv_penetration_1000m_30.setTextColor(color);
                    tv_penetration_1000m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 70: //pen 30- 1100
                    tv_penetration_1100m_30.setTextColor(color);
                    tv_penetration_1100m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 71: //pen 30- 1200
                    tv_penetration_1200m_30.setTextColor(color);
                    tv_penetration_1200m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 72: //pen 30- 1300
                    tv_penetration_1300m_30.setTextColor(color);
                    tv_penetration_1300m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 73: //pen 30- 1400
                    tv_penetration_1400m_30.setTextColor(color);
                    tv_penetration_1400m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 74: //pen 30- 1500
                    tv_penetration_1500m_30.setTextColor(color);
                    tv_penetration_1500m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 75: //pen 30- 1600
                    tv_penetration_1600m_30.setTextColor(color);
                    tv_penetration_1600m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 76: //pen 30- 1700
                    tv_penetration_1700m_30.setTextColor(color);
                    tv_penetration_1700m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 77: //pen 30- 1800
                    tv_penetration_1800m_30.setTextColor(color);
                    tv_penetration_1800m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 78: //pen 30- 1900
                    tv_penetration_1900m_30.setTextColor(color);
                    tv_penetration_1900m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 79: //pen 30- 2000
                    tv_penetration_2000m_30.setTextColor(color);
                    tv_penetration_2000m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 80: //pen 30- 2100
                    tv_penetration_2100m_30.setTextColor(color);
                    tv_penetration_2100m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 81: //pen 30- 2200
                    tv_penetration_2200m_30.setTextColor(color);
                    tv_penetration_2200m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 82: //pen 30- 2300
                    tv_penetration_2300m_30.setTextColor(color);
                    tv_penetration_2300m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 83: //pen 30- 2400
                    tv_penetration_2400m_30.setTextColor(color);
                    tv_penetration_2400m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 84: //pen 30- 2500
                    tv_penetration_2500m_30.setTextColor(color);
                    tv_penetration_2500m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 85: //pen 30- 2600
                    tv_penetration_2600m_30.setTextColor(color);
                    tv_penetration_2600m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 86: //pen 30- 2700
                    tv_penetration_2700m_30.setTextColor(color);
                    tv_penetration_2700m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 87: //pen 30- 2800
                    tv_penetration_2800m_30.setTextColor(color);
                    tv_penetration_2800m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 88: //pen 30- 2900
                    tv_penetration_2900m_30.setTextColor(color);
                    tv_penetration_2900m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // Id 89: 89 - 59 = 30, the 3000 m cell of the _30 row.
                case 89: //pen 30- 3000
                    tv_penetration_3000m_30.setTextColor(color);
                    tv_penetration_3000m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 90: //pen 30- 3100
                    tv_penetration_3100m_30.setTextColor(color);
                    tv_penetration_3100m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 91: //pen 30- 3200
                    tv_penetration_3200m_30.setTextColor(color);
                    tv_penetration_3200m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 92: //pen 30- 3300
                    tv_penetration_3300m_30.setTextColor(color);
                    tv_penetration_3300m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 93: //pen 30- 3400
                    tv_penetration_3400m_30.setTextColor(color);
                    tv_penetration_3400m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 94: //pen 30- 3500
                    tv_penetration_3500m_30.setTextColor(color);
                    tv_penetration_3500m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 95: //pen 30- 3600
                    tv_penetration_3600m_30.setTextColor(color);
                    tv_penetration_3600m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 96: //pen 30- 3700
                    tv_penetration_3700m_30.setTextColor(color);
                    tv_penetration_3700m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 97: //pen 30- 3800
                    tv_penetration_3800m_30.setTextColor(color);
                    tv_penetration_3800m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 98: //pen 30- 3900
                    tv_penetration_3900m_30.setTextColor(color);
                    tv_penetration_3900m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 99: //pen 30- 4000
                    tv_penetration_4000m_30.setTextColor(color);
                    tv_penetration_4000m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 100: //pen 30- 4100
                    tv_penetration_4100m_30.setTextColor(color);
                    tv_penetration_4100m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 101: //pen 30- 4200
                    tv_penetration_4200m_30.setTextColor(color);
                    tv_penetration_4200m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 102: //pen 30- 4300
                    tv_penetration_4300m_30.setTextColor(color);
                    tv_penetration_4300m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 103: //pen 30- 4400
                    tv_penetration_4400m_30.setTextColor(color);
                    tv_penetration_4400m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 104: //pen 30- 4500
                    tv_penetration_4500m_30.setTextColor(color);
                    tv_penetration_4500m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 105: //pen 30- 4600
                    tv_penetration_4600m_30.setTextColor(color);
                    tv_penetration_4600m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 106: //pen 30- 4700
                    tv_penetration_4700m_30.setTextColor(color);
                    tv_penetration_4700m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 107: //pen 30- 4800
                    tv_penetration_4800m_30.setTextColor(color);
                    tv_penetration_4800m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 108: //pen 30- 4900
                    tv_penetration_4900m_30.setTextColor(color);
                    tv_penetration_4900m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 109: //pen 30- 5000
                    tv_penetration_5000m_30.setTextColor(color);
                    tv_penetration_5000m_30.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // The _60 row starts at 110 = 59 + 51; distance = (id - 110) * 100, so 110 is 0 m
                // and 160 is 5000 m, the largest id any case accepts.
                case 110: //pen 60- 0
                    tv_penetration_0m_60.setTextColor(color);
                    tv_penetration_0m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 111: //pen 60- 100
                    tv_penetration_100m_60.setTextColor(color);
                    tv_penetration_100m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 112: //pen 60- 200
                    tv_penetration_200m_60.setTextColor(color);
                    tv_penetration_200m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 113: //pen 60- 300
                    tv_penetration_300m_60.setTextColor(color);
                    tv_penetration_300m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 114: //pen 60- 400
                    tv_penetration_400m_60.setTextColor(color);
                    tv_penetration_400m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 115: //pen 60- 500
                    tv_penetration_500m_60.setTextColor(color);
                    tv_penetration_500m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 116: //pen 60- 600
                    tv_penetration_600m_60.setTextColor(color);
                    tv_penetration_600m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 117: //pen 60- 700
                    tv_penetration_700m_60.setTextColor(color);
                    tv_penetration_700m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 118: //pen 60- 800
                    tv_penetration_800m_60.setTextColor(color);
                    tv_penetration_800m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 119: //pen 60- 900
                    tv_penetration_900m_60.setTextColor(color);
                    tv_penetration_900m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 120: //pen 60- 1000
                    tv_penetration_1000m_60.setTextColor(color);
                    tv_penetration_1000m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 121: //pen 60- 1100
                    tv_penetration_1100m_60.setTextColor(color);
                    tv_penetration_1100m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 122: //pen 60- 1200
                    tv_penetration_1200m_60.setTextColor(color);
                    tv_penetration_1200m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 123: //pen 60- 1300
                    tv_penetration_1300m_60.setTextColor(color);
                    tv_penetration_1300m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 124: //pen 60- 1400
                    tv_penetration_1400m_60.setTextColor(color);
                    tv_penetration_1400m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 125: //pen 60- 1500
                    tv_penetration_1500m_60.setTextColor(color);
                    tv_penetration_1500m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 126: //pen 60- 1600
                    tv_penetration_1600m_60.setTextColor(color);
                    tv_penetration_1600m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 127: //pen 60- 1700
                    tv_penetration_1700m_60.setTextColor(color);
                    tv_penetration_1700m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 128: //pen 60- 1800
                    tv_penetration_1800m_60.setTextColor(color);
                    tv_penetration_1800m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 129: //pen 60- 1900
                    tv_penetration_1900m_60.setTextColor(color);
                    tv_penetration_1900m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 130: //pen 60- 2000
                    tv_penetration_2000m_60.setTextColor(color);
                    tv_penetration_2000m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 131: //pen 60- 2100
                    tv_penetration_2100m_60.setTextColor(color);
                    tv_penetration_2100m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 132: //pen 60- 2200
                    tv_penetration_2200m_60.setTextColor(color);
                    tv_penetration_2200m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 133: //pen 60- 2300
                    tv_penetration_2300m_60.setTextColor(color);
                    tv_penetration_2300m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 134: //pen 60- 2400
                    tv_penetration_2400m_60.setTextColor(color);
                    tv_penetration_2400m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 135: //pen 60- 2500
                    tv_penetration_2500m_60.setTextColor(color);
                    tv_penetration_2500m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 136: //pen 60- 2600
                    tv_penetration_2600m_60.setTextColor(color);
                    tv_penetration_2600m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 137: //pen 60- 2700
                    tv_penetration_2700m_60.setTextColor(color);
                    tv_penetration_2700m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 138: //pen 60- 2800
                    tv_penetration_2800m_60.setTextColor(color);
                    tv_penetration_2800m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 139: //pen 60- 2900
                    tv_penetration_2900m_60.setTextColor(color);
                    tv_penetration_2900m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                // Id 140: 140 - 110 = 30, the 3000 m cell of the _60 row; the three 3000 m cells
                // are ids 38, 89 and 140, each 51 apart.
                case 140: //pen 60- 3000
                    tv_penetration_3000m_60.setTextColor(color);
                    tv_penetration_3000m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 141: //pen 60- 3100
                    tv_penetration_3100m_60.setTextColor(color);
                    tv_penetration_3100m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 142: //pen 60- 3200
                    tv_penetration_3200m_60.setTextColor(color);
                    tv_penetration_3200m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 143: //pen 60- 3300
                    tv_penetration_3300m_60.setTextColor(color);
                    tv_penetration_3300m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 144: //pen 60- 3400
                    tv_penetration_3400m_60.setTextColor(color);
                    tv_penetration_3400m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 145: //pen 60- 3500
                    tv_penetration_3500m_60.setTextColor(color);
                    tv_penetration_3500m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 146: //pen 60- 3600
                    tv_penetration_3600m_60.setTextColor(color);
                    tv_penetration_3600m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 147: //pen 60- 3700
                    tv_penetration_3700m_60.setTextColor(color);
                    tv_penetration_3700m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 148: //pen 60- 3800
                    tv_penetration_3800m_60.setTextColor(color);
                    tv_penetration_3800m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 149: //pen 60- 3900
                    tv_penetration_3900m_60.setTextColor(color);
                    tv_penetration_3900m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 150: //pen 60- 4000
                    tv_penetration_4000m_60.setTextColor(color);
                    tv_penetration_4000m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 151: //pen 60- 4100
                    tv_penetration_4100m_60.setTextColor(color);
                    tv_penetration_4100m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 152: //pen 60- 4200
                    tv_penetration_4200m_60.setTextColor(color);
                    tv_penetration_4200m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 153: //pen 60- 4300
                    tv_penetration_4300m_60.setTextColor(color);
                    tv_penetration_4300m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 154: //pen 60- 4400
                    tv_penetration_4400m_60.setTextColor(color);
                    tv_penetration_4400m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 155: //pen 60- 4500
                    tv_penetration_4500m_60.setTextColor(color);
                    tv_penetration_4500m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 156: //pen 60- 4600
                    tv_penetration_4600m_60.setTextColor(color);
                    tv_penetration_4600m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 157: //pen 60- 4700
                    tv_penetration_4700m_60.setTextColor(color);
                    tv_penetration_4700m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 158: //pen 60- 4800
                    tv_penetration_4800m_60.setTextColor(color);
                    tv_penetration_4800m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 159: //pen 60- 4900
                    tv_penetration_4900m_60.setTextColor(color);
                    tv_penetration_4900m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
                case 160: //pen 60- 5000
                    tv_penetration_5000m_60.setTextColor(color);
                    tv_penetration_5000m_60.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    break;
            }
        }

    }

    /**
     * Undoes highlighting by walking containers by child position, not by the fields setHighlight
     * uses: every child of DataContainer except its last two, every child of AnglesContainer and
     * every child of the three Angle rows gets the theme text colour and the normal default
     * typeface. Cells outside these containers keep whatever style they had. Every child reached
     * must be a TextView, or the cast throws.
     */
    public void removeHighlight(){
        // Reads the default SharedPreferences through the stored context field, not through
        // getContext().
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Black is the default; it is replaced by white only when the stored CURRENT_THEME int
        // equals the dark style id exactly. An absent key returns the light style id given as the
        // default, so it gives black, as does any other stored value.
        int color = getResources().getColor(R.color.color_text_black);
        if (prefs.getInt("CURRENT_THEME", R.style.MyAppTheme_Light) == R.style.MyAppTheme_Dark)
            color = getResources().getColor(R.color.color_text_white);
        // The bound childCount - 2 leaves the last two children of DataContainer unchanged; with 9
        // children, indexes 0 to 6 are reset and 7 and 8 keep their colour and typeface. With
        // fewer than three children the bound is zero or negative and the loop body never runs.
        for (int e = 0; e < DataContainer.getChildCount()-2; e++) {
            TextView temp = (TextView) DataContainer.getChildAt(e);
            temp.setTextColor(color);
            temp.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }

        //angles
        for (int e = 0; e < AnglesContainer.getChildCount(); e++) {
            // All children of AnglesContainer are reset, not just ones setHighlight might have
            // marked; each must be a TextView for the cast to succeed.
            TextView temp = (TextView) AnglesContainer.getChildAt(e);
            temp.setTextColor(color);
            temp.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }

        //30 deg
        for (int e = 0; e < PenetrationContainer30.getChildCount(); e++) {
            // Each of the three penetration rows is reset in full, child by child, the same
            // positions setPenetrationData writes.
            TextView temp = (TextView) PenetrationContainer30.getChildAt(e);
            temp.setTextColor(color);
            temp.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }
        //60 deg
        for (int e = 0; e < PenetrationContainer60.getChildCount(); e++) {
            // Uses the same colour and typeface as the other rows, so after this call all five
            // containers share one uniform style.
            TextView temp = (TextView) PenetrationContainer60.getChildAt(e);
            temp.setTextColor(color);
            temp.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }
        //90 deg
        for (int e = 0; e < PenetrationContainer90.getChildCount(); e++) {
            // The 90 row is reset last; if an earlier loop threw, this row would keep its
            // highlight.
            TextView temp = (TextView) PenetrationContainer90.getChildAt(e);
            temp.setTextColor(color);
            temp.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }
    }

    /**
     * Shows or hides the 30 row: the angle label, the Angle30 container and each child cell get
     * the same visibility. GONE, unlike INVISIBLE, takes the views out of layout, so the rows
     * around it close the gap. The three show methods share no state, so any mix of rows can be
     * hidden.
     */
    public void showPenetration30(boolean show){
        int visibility;
        // true picks VISIBLE, false picks GONE; there is no path to INVISIBLE, so a hidden row
        // never keeps its space.
        if (show)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        // The label is set on its own, separately from the container, so label and row appear and
        // disappear together.
        tv_angle_30.setVisibility(visibility);
        PenetrationContainer30.setVisibility(visibility);

        // Each child is set too, not only the container, so passing true makes every cell visible
        // again even if one was hidden on its own elsewhere.
        for(int i=0;i<PenetrationContainer30.getChildCount(); i++){
            TextView temp = (TextView) PenetrationContainer30.getChildAt(i);
            temp.setVisibility(visibility);
        }

    }
    /**
     * Same steps as showPenetration30, applied to tv_angle_60 and the Angle60 container; hiding
     * this row leaves the 30 and 90 rows as they were.
     */
    public void showPenetration60(boolean show){
        int visibility;
        if (show)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        // The 60 label follows the row's visibility so a hidden row leaves no heading behind.
        tv_angle_60.setVisibility(visibility);
        PenetrationContainer60.setVisibility(visibility);

        // Every cell in the 60 row gets the same visibility as its container, so calling this with
        // true restores all of them.
        for(int i=0;i<PenetrationContainer60.getChildCount(); i++){
            TextView temp = (TextView) PenetrationContainer60.getChildAt(i);
            temp.setVisibility(visibility);
        }
    }
    /**
     * Same steps as the other two show methods, for tv_angle_90 and the Angle90 container; this
     * row is also the one setArgs fills first.
     */
    public void showPenetration90(boolean show){
        int visibility;
        if (show)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        // Label and container change together, so the 90 heading never shows above an empty gap.
        tv_angle_90.setVisibility(visibility);
        PenetrationContainer90.setVisibility(visibility);

        // Setting each child as well means a later call with true undoes any per-cell visibility,
        // just as in the 30 and 60 methods.
        for(int i=0;i<PenetrationContainer90.getChildCount(); i++){
            TextView temp = (TextView) PenetrationContainer90.getChildAt(i);
            temp.setVisibility(visibility);
        }
    }
}
