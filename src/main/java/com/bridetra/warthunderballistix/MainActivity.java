/*
 * Shows penetration curves and a comparison table for up to eight chosen projectiles, each kept in
 * one of eight numbered slots. A slot is a descriptor string in Projectiles plus the parsed table
 * and raw lines in the matching projectileN fields. Results from SelectActivity and RemoveActivity
 * fill or clear slots, and drawGraphs_Legends_and_Compare then rebuilds the graph series, the
 * legends and the compare table from every non-empty slot. Drawer checkboxes choose which of the
 * 90, 30 and 60 degree curves appear and whether the graph zooms, and are saved in shared
 * preferences. A theme change restarts the activity and passes the descriptors along, so onCreate
 * reloads each slot from assets.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Slot i (0..7) is spread across parallel members: Projectiles[i], projectile(i+1)_data,
 * projectile(i+1)_file_data, compare_fragment_data(i+1), compare_fragment_name(i+1) and colour
 * colorSeries_(i+1). Each switch below maps an index to one of these fields, so any change to a
 * slot has to be made in all eight cases. After a removal, normalizeArray keeps the filled slots
 * packed at the front, and setCompareTable depends on that.
 */
public class MainActivity extends AppCompatActivity  {
    //Тэги вкладок
    private static final String TAG_TAB_GRAPH = "Graph";
    /**
     * The tags only name the two tabs. Swiping moves between them by index (0 is the graph, 1 is
     * the table), not by tag.
     */
    private static final String TAG_TAB_COMPARE = "Compare";
    //Реклама
    private AdView mAdView;
    /**
     * The interstitial is only touched in onBackPressed, where it is shown only if isLoaded
     * reports true.
     */
    private InterstitialAd mInterstitialAd;
    //Ключи для SharedPreferences
    public static final String SWITCH_THEME_STATE = "SWITCH_THEME_STATE";
    /**
     * Holds the style resource id that onCreate passes to setTheme. SWITCH_THEME_STATE separately
     * stores whether the drawer switch is on, so the switch can be restored without comparing
     * style ids.
     */
    public static final String CURRENT_THEME = "CURRENT_THEME";
    /**
     * Intent extra key for the descriptor array. The theme switch puts the current Projectiles
     * under this key before restarting, and onCreate reads it back to rebuild every slot.
     */
    public static final String PROJECTILES = "projectiles";
    /**
     * Preference keys for the drawer checkboxes. When nothing is stored, onCreate defaults all
     * three angles and zoom X to checked and zoom Y to unchecked.
     */
    public static final String CHB_ANGLE_30 = "angle_30";
    public static final String CHB_ANGLE_60 = "angle_60";
    public static final String CHB_ANGLE_90 = "angle_90";
    public static final String CHB_ZOOM_X = "zoom_x";
    public static final String CHB_ZOOM_Y = "zoom_y";

    //Окно приложения
    HorizontalScrollView tabScrollViewHorizontal;
    TabHost tabHost;
    GraphView graph;
    GestureDetectorCompat SwipeDetector;
    /**
     * Holds one coloured TextView per filled slot, with the nation flag on the right. It is
     * cleared and refilled on every redraw.
     */
    LinearLayout LegendContainer;
    /**
     * Holds one swatch-and-label entry per checked angle, in the order 30, 60, 90. Only
     * setAngleLegend fills it.
     */
    LinearLayout AngleContainer;
    /**
     * The compare table is split into a names column container and a data column container. In
     * both, the static column comes first and is followed by one view per filled slot in slot
     * order.
     */
    LinearLayout CompareTableNamesContainer;
    LinearLayout CompareTableDataContainer;
    Button B_Add;
    Button B_Remove;
    //Заголовки таблицы сравнения
    CompareFragmentNameView compare_fragment_name1;
    CompareFragmentNameView compare_fragment_name2;
    CompareFragmentNameView compare_fragment_name3;
    CompareFragmentNameView compare_fragment_name4;
    CompareFragmentNameView compare_fragment_name5;
    CompareFragmentNameView compare_fragment_name6;
    CompareFragmentNameView compare_fragment_name7;
    CompareFragmentNameView compare_fragment_name8;
    CompareFragmentStaticNameView compare_fragment_static_name;
    //Данные таблицы сравнения
    CompareFragmentDataView compare_fragment_data1;
    CompareFragmentDataView compare_fragment_data2;
    CompareFragmentDataView compare_fragment_data3;
    CompareFragmentDataView compare_fragment_data4;
    CompareFragmentDataView compare_fragment_data5;
    CompareFragmentDataView compare_fragment_data6;
    CompareFragmentDataView compare_fragment_data7;
    CompareFragmentDataView compare_fragment_data8;
    CompareFragmentStaticDataView compare_fragment_static_data;
    //Переключатели
    Switch sw_drawer_DarkTheme;
    //ЧекБоксы
    CheckBox ChB_Angle_30;
    CheckBox ChB_Angle_60;
    CheckBox ChB_Angle_90;
    CheckBox ChB_Zoom_X;
    CheckBox ChB_Zoom_Y;

    /**
     * Default shared preferences. They hold the theme, the checkbox states and the first-run flag
     * "hasVisited".
     */
    SharedPreferences Settings;

    AssetManager assetManager;
    //Пути для чтения из Assets(Хранятся как строковые константы)
    final String path_NATIONS = "Countries";
    final String path_ONTANKS = "onTanks";

    //Данные снарядов
    float[][] projectile1_data;
    float[][] projectile2_data;
    float[][] projectile3_data;
    float[][] projectile4_data;
    float[][] projectile5_data;
    float[][] projectile6_data;
    float[][] projectile7_data;
    float[][] projectile8_data;

    /**
     * Raw lines of the slot's asset file. On add, the line at index 11 becomes the third field of
     * the descriptor.
     */
    List<String> projectile1_file_data = null;
    List<String> projectile2_file_data = null;
    List<String> projectile3_file_data = null;
    List<String> projectile4_file_data = null;
    List<String> projectile5_file_data = null;
    List<String> projectile6_file_data = null;
    List<String> projectile7_file_data = null;
    List<String> projectile8_file_data = null;

    /**
     * Eight matches the eight numbered data fields, views and series colours; raising it needs new
     * fields and new switch cases everywhere.
     */
    final int PROJECTILES_COUNT_MAX = 8;
    /**
     * Count of filled slots, kept by onActivityResult and by onCreate when it reloads the slots;
     * both enable and disable the add and remove buttons by it. setCompareTable declares a local
     * with the same name, so counting there leaves this field untouched.
     */
    int projectiles_count = 0;
    String[] Projectiles = new String[PROJECTILES_COUNT_MAX];//Путь-Название-НАЦИЯ

    /**
     * Order matters here. Preferences and the theme are read before super.onCreate and
     * setContentView so the inflated layout uses the stored theme. Slot loading needs
     * assetManager, the graph and the legend and table containers, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Настройки темы
        Settings = PreferenceManager.getDefaultSharedPreferences(this);
        assetManager = this.getAssets();
        // Without a stored theme id, the light theme is used.
        setTheme(Settings.getInt(CURRENT_THEME, R.style.MyAppTheme_Light));//Получить стиль текущей темы
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Реклама
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");//Initialize AdMob SDK
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is created, given its unit id from resources and loaded here.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.banner_ad_full_exit));
        mInterstitialAd.loadAd(adRequest);
        //Кнопка вызова меню шторки
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to the drawer, and syncState matches its indicator to the drawer's
        // current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        //Вкладки
        tabHost = (TabHost) findViewById(R.id.TabHost);
        // setup must run before addTab when the TabHost is taken from a layout rather than from a
        // TabActivity.
        tabHost.setup();
        TabHost.TabSpec tabSpec;
        // The graph tab is added first (index 0) and the table tab second (index 1).
        // GestureListener's bounds of 0 and 1 depend on this order.
        tabSpec = tabHost.newTabSpec(TAG_TAB_GRAPH);
        tabSpec.setContent(R.id.tab_graph);
        tabSpec.setIndicator(getResources().getString(R.string.tab_title_graph));
        tabHost.addTab(tabSpec);
        tabSpec = tabHost.newTabSpec(TAG_TAB_COMPARE);
        tabSpec.setContent(R.id.tab_table);
        tabSpec.setIndicator(getResources().getString(R.string.tab_title_table));
        tabHost.addTab(tabSpec);
        //Настройка внешнего вида вкладок
        TabWidget tabWidget = (TabWidget) tabHost.findViewById(android.R.id.tabs);
        // Restyles each tab title. It expects the default indicator layout, where the title
        // TextView is the second child of each tab view.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            ViewGroup tabChild = (ViewGroup) tabWidget.getChildAt(i);
            TextView tabTextView = (TextView) tabChild.getChildAt(1);
            tabTextView.setTextSize(getResources().getInteger(R.integer.tab_text_size));
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tabTextView.setAllCaps(false);
        }
        //Настройки VIEW
        graph = (GraphView) findViewById(R.id.graph);
        // A click listener that tells double clicks apart; a double click opens the full screen
        // graph with every filled slot's data.
        graph.setOnClickListener(onDoubleClickListener);
        // Manual bounds stop the viewport from fitting itself to the data. setGraphScales sets the
        // visible range after each redraw instead.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        // Ten horizontal and eight vertical grid labels, fixed no matter which projectiles are
        // shown.
        graph.getGridLabelRenderer().setNumHorizontalLabels(10);
        graph.getGridLabelRenderer().setNumVerticalLabels(8);
        SwipeDetector = new GestureDetectorCompat(this, new GestureListener());
        // Every touch on the graph goes through the swipe detector first. GestureListener returns
        // false from its callbacks, so the listener never consumes an event and the graph's own
        // scrolling, zooming and click handling still receive it.
        graph.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return SwipeDetector.onTouchEvent(event);
            }
        });

        tabScrollViewHorizontal = (HorizontalScrollView) findViewById(R.id.tabScrollHorizontal);
        LegendContainer = (LinearLayout) findViewById(R.id.Legend_container);
        AngleContainer = (LinearLayout) findViewById(R.id.Angle_container);

        CompareTableDataContainer = (LinearLayout) findViewById(R.id.CompareTableContainerData);
        CompareTableNamesContainer = (LinearLayout) findViewById(R.id.CompareTableContainerNames);
        //Добавление в контейнер панелек с данными
        compare_fragment_static_data = new CompareFragmentStaticDataView(this);
        compare_fragment_static_data.setId(R.id.compare_view_static_data);
        CompareTableDataContainer.addView(compare_fragment_static_data);
        compare_fragment_static_name = new CompareFragmentStaticNameView(this);
        compare_fragment_static_name.setId(R.id.compare_view_static_name);
        CompareTableNamesContainer.addView(compare_fragment_static_name);

        B_Add = (Button) findViewById(R.id.B_Add);
        B_Remove = (Button) findViewById(R.id.B_Remove);
        // Both buttons share one listener, which dispatches on the view id.
        B_Add.setOnClickListener(onButtonListener);
        B_Remove.setOnClickListener(onButtonListener);

        //Блок слушателей View
        //Слушатели шторки
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer rows and their embedded widgets share state. Tapping a row toggles its widget,
        // and the widget's change listener does the saving and redrawing.
        navigationView.setNavigationItemSelectedListener(NavigationItemSelected);
        sw_drawer_DarkTheme = (Switch) navigationView.getMenu().findItem(R.id.drawer_item_sw_DatkTheme).getActionView();
        // The stored state is set before the listener is attached, so restoring it neither writes
        // preferences nor restarts the activity.
        sw_drawer_DarkTheme.setChecked(Settings.getBoolean(SWITCH_THEME_STATE, false));
        sw_drawer_DarkTheme.setOnCheckedChangeListener(onCheckedChangeListener);
        //ChB углы
        ChB_Angle_30 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle30).getActionView();
        ChB_Angle_60 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle60).getActionView();
        ChB_Angle_90 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle90).getActionView();
        // States come from preferences before the listener is attached, so restoring them does not
        // trigger a redraw.
        ChB_Angle_30.setChecked(Settings.getBoolean(CHB_ANGLE_30, true));
        ChB_Angle_60.setChecked(Settings.getBoolean(CHB_ANGLE_60, true));
        ChB_Angle_90.setChecked(Settings.getBoolean(CHB_ANGLE_90, true));

        ChB_Angle_30.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Angle_60.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Angle_90.setOnCheckedChangeListener(onCheckedChangeListener);
        //ChB зум
        ChB_Zoom_X = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_zoom_x).getActionView();
        ChB_Zoom_Y = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_zoom_y).getActionView();
        ChB_Zoom_X.setChecked(Settings.getBoolean(CHB_ZOOM_X, true));
        // The viewport is set here directly because the change listener, attached next, is what
        // keeps it in sync later.
        ChB_Zoom_Y.setChecked(Settings.getBoolean(CHB_ZOOM_Y, false));
        graph.getViewport().setScalable(ChB_Zoom_X.isChecked());
        graph.getViewport().setScalableY(ChB_Zoom_Y.isChecked());

        ChB_Zoom_X.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Zoom_Y.setOnCheckedChangeListener(onCheckedChangeListener);
        //Экземпляры фрагментов
        compare_fragment_static_name = new CompareFragmentStaticNameView(this);
        compare_fragment_static_data = new CompareFragmentStaticDataView(this);

        // All eight data and name views are created up front and kept for the life of the
        // activity. They are added to the table only for filled slots.
        compare_fragment_data1 = new CompareFragmentDataView(this);
        compare_fragment_data2 = new CompareFragmentDataView(this);
        compare_fragment_data3 = new CompareFragmentDataView(this);
        compare_fragment_data4 = new CompareFragmentDataView(this);
        compare_fragment_data5 = new CompareFragmentDataView(this);
        compare_fragment_data6 = new CompareFragmentDataView(this);
        compare_fragment_data7 = new CompareFragmentDataView(this);
        compare_fragment_data8 = new CompareFragmentDataView(this);

        compare_fragment_name1 = new CompareFragmentNameView(this);
        compare_fragment_name2 = new CompareFragmentNameView(this);
        compare_fragment_name3 = new CompareFragmentNameView(this);
        compare_fragment_name4 = new CompareFragmentNameView(this);
        compare_fragment_name5 = new CompareFragmentNameView(this);
        compare_fragment_name6 = new CompareFragmentNameView(this);
        compare_fragment_name7 = new CompareFragmentNameView(this);
        compare_fragment_name8 = new CompareFragmentNameView(this);

        //Обработка проеций
        for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
            Projectiles[i] = "";
        }
        // The angle legend depends only on the checkboxes, so it is filled on every start.
        setAngleLegend();
        // The extra is present when the activity comes back from the theme switch. The data arrays
        // are not passed, so each slot's file is read from assets again.
        if (getIntent().getStringArrayExtra(PROJECTILES) != null) {
            Projectiles = getIntent().getStringArrayExtra(PROJECTILES);
            for (int i = 0; i < Projectiles.length; i++) {
                if (!Projectiles[i].equals("")) {
                    projectiles_count++;

                    String[] Atributes = Projectiles[i].split("//");
                    // The Soviet Union asset folder has language subfolders. The suffix is added
                    // only to this local array, so the stored descriptor keeps the plain nation
                    // name that the flag lookup matches. For example, a device language of "uk"
                    // gives "Soviet Union/rus" and "de" gives "Soviet Union/eng".
                    if (Atributes[3].equals("Soviet Union")) {
                        //Проверяем язык и добавляем к нации постфикс
                        if (Locale.getDefault().getLanguage().equals(new Locale("ru").getLanguage()) ||
                                Locale.getDefault().getLanguage().equals(new Locale("uk").getLanguage()))
                            Atributes[3] += "/rus";//Если русский
                        else
                            Atributes[3] += "/eng";//Если другой
                    }
                    // The slot index picks which pair of fields receives the file lines and the
                    // parsed table. A failed read is only printed, and the loop moves to the next
                    // slot.
                    try {
                        switch (i) {
                            case 0: {
                                // Builds the asset path from the descriptor fields. For fields
                                // "A", " B", "C", "USA" it gives "Countries/USA/A/B.txt". The trim
                                // removes the space that pathToName puts after "//".
                                projectile1_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile1_data = ParseDataFromFile.getData(projectile1_file_data);
                            }
                            break;
                            case 1: {
                                projectile2_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile2_data = ParseDataFromFile.getData(projectile2_file_data);
                            }
                            break;
                            case 2: {
                                projectile3_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile3_data = ParseDataFromFile.getData(projectile3_file_data);
                            }
                            break;
                            case 3: {
                                projectile4_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile4_data = ParseDataFromFile.getData(projectile4_file_data);
                            }
                            break;
                            case 4: {
                                projectile5_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile5_data = ParseDataFromFile.getData(projectile5_file_data);
                            }
                            break;
                            case 5: {
                                projectile6_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile6_data = ParseDataFromFile.getData(projectile6_file_data);
                            }
                            break;
                            case 6: {
                                projectile7_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile7_data = ParseDataFromFile.getData(projectile7_file_data);
                            }
                            break;
                            case 7: {
                                projectile8_file_data = getStringsFromAssetFile(path_NATIONS + "/" + Atributes[3] + "/" + Atributes[0] + "/" + Atributes[1].trim() + ".txt", assetManager);
                                projectile8_data = ParseDataFromFile.getData(projectile8_file_data);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Drawing starts only after every slot has been loaded. drawGraph takes a 1-based slot
            // number.
            for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
                if (!Projectiles[i].equals("")) {
                    drawGraph(i + 1);
                    //Цвета textView
                    TextView textView = new TextView(this);
                    // The descriptor is split again here, so Atributes[3] is the plain nation
                    // without the language suffix added in the loop above.
                    String[] Atributes = Projectiles[i].split("//");
                    Atributes = makeNormalNames(Atributes);
                    // With the underscores turned back into slashes, fields "A_B", " C", "D",
                    // "USA" read "A/B - C D". The leading space of the second field supplies the
                    // gap after the dash.
                    textView.setText(Atributes[0] + " -" + Atributes[1] + " " + Atributes[2]);
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    textView.setGravity(Gravity.CENTER);
                    // The text colour matches the colour drawGraph uses for this slot's curves, so
                    // each legend entry identifies its lines.
                    switch (i) {
                        case 0: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_1));
                        }
                        break;
                        case 1: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_2));
                        }
                        break;
                        case 2: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_3));
                        }
                        break;
                        case 3: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_4));
                        }
                        break;
                        case 4: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_5));
                        }
                        break;
                        case 5: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_6));
                        }
                        break;
                        case 6: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_7));
                        }
                        break;
                        case 7: {
                            textView.setTextColor(this.getResources().getColor(R.color.colorSeries_8));
                        }
                    }
                    //Иконки
                    switch (Atributes[3]) {
                        case "France": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_france_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "GB": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_gb_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "Germany": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_germany_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "Israel": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_israel_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "Italy": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_italy_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "Japan": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_japan_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "Soviet Union": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_ussr_mini), null); //left, top, right, bottom
                        }
                        break;
                        case "USA": {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_usa_mini), null); //left, top, right, bottom
                        }
                        break;

                    }
                    LegendContainer.addView(textView);
                }
            }//end for
            // Scales are set after every series has been added, so the padded bounds cover all
            // curves. The table is then built from the loaded data.
            setGraphScales();
            setCompareTable();
            B_Remove.setEnabled(projectiles_count > 0);
            B_Add.setEnabled(projectiles_count < PROJECTILES_COUNT_MAX);
        }//END IF

        // On the first launch only, the drawer opens so its options are visible, and the flag is
        // saved so this does not happen again.
        if (!Settings.getBoolean("hasVisited", false)) {
            drawer.openDrawer(Gravity.START);
            SharedPreferences.Editor editor = Settings.edit();
            editor.putBoolean("hasVisited", true);
            editor.apply();
        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, and the activity stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The interstitial is shown only once it has loaded, and the activity finishes in
            // either case.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the add button (SelectActivity) and 2 from the remove button
        // (RemoveActivity).
        super.onActivityResult(requestCode, resultCode, data);

        // SelectActivity returns this value when nothing was chosen. The early return also skips
        // the redraw at the end.
        String emptyProjID = "111";


        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // "filepath" is an asset path without the ".txt" extension, beginning with the
                // root folder and the nation.
                String fphat = data.getStringExtra("filepath");
                if(fphat.equals(emptyProjID))
                    return;

                // The first free slot gets the new projectile. With no free slot, searchFreeNumber
                // returns 0.
                int empty_projectile_id = searchFreeNumber();
                Projectiles[empty_projectile_id] = pathToName(data.getStringExtra("filepath"));
                switch (empty_projectile_id) {
                    case 0: {
                        try {
                            // Slot 0 takes the file lines and the parsed table. The descriptor is
                            // finished only after the read succeeds, because both appended fields
                            // come from the file and the path.
                            projectile1_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile1_data = ParseDataFromFile.getData(projectile1_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile1_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    // Cases 1 to 7 repeat case 0 for their own slot fields. The file line index 11
                    // and the nation segment are the same in every case.
                    case 1: {
                        try {
                            projectile2_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile2_data = ParseDataFromFile.getData(projectile2_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile2_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 2: {
                        try {
                            projectile3_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile3_data = ParseDataFromFile.getData(projectile3_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile3_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 3: {
                        try {
                            projectile4_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile4_data = ParseDataFromFile.getData(projectile4_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile4_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 4: {
                        try {
                            projectile5_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile5_data = ParseDataFromFile.getData(projectile5_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile5_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 5: {
                        try {
                            projectile6_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile6_data = ParseDataFromFile.getData(projectile6_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile6_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 6: {
                        try {
                            projectile7_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile7_data = ParseDataFromFile.getData(projectile7_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile7_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 7: {
                        try {
                            projectile8_file_data = getStringsFromAssetFile(data.getStringExtra("filepath") + ".txt", assetManager);
                            projectile8_data = ParseDataFromFile.getData(projectile8_file_data);
                            Projectiles[empty_projectile_id] += "//" + projectile8_file_data.get(11).trim();
                            Projectiles[empty_projectile_id] += "//" + getNathionFromPath(data.getStringExtra("filepath"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }//end switch
                // The count goes up once per accepted result. Reaching PROJECTILES_COUNT_MAX
                // disables Add, and any positive count enables Remove. For example, the eighth add
                // makes it 8 and greys out Add.
                projectiles_count++;
                if (projectiles_count > 0)
                    B_Remove.setEnabled(true);
                if (projectiles_count == PROJECTILES_COUNT_MAX)
                    B_Add.setEnabled(false);
            }
        }
        //REMOVE ACTIVITY
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String projectile = data.getStringExtra("remove");
                // "all" empties every slot string. The data arrays stay in memory, but every
                // method that reads them first checks that the slot string is non-empty.
                if (projectile.equals("all")) {
                    for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
                        Projectiles[i] = "";
                        projectiles_count = 0;
                        B_Remove.setEnabled(false);
                        B_Add.setEnabled(true);
                    }
                } else
                    for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
                        // The match is on the whole descriptor string. normalizeArray then shifts
                        // the later slots and their data down one place, and when the count
                        // reaches 0, Add is enabled and Remove disabled.
                        if (Projectiles[i].equals(projectile)) {
                            Projectiles[i] = "";
                            Projectiles = normalizeArray(Projectiles);//Убираем пустые строки
                            projectiles_count--;
                            if (projectiles_count == 0) {
                                B_Add.setEnabled(true);
                                B_Remove.setEnabled(false);
                            }
                        }
                    }
            }
        }//END REMOVE ACTIVITY

        // Runs after every result, cancelled ones included, so the graph, legends and table always
        // reflect the current slots.
        drawGraphs_Legends_and_Compare(getApplicationContext());


    }

    /**
     * Full rebuild. It removes every series and legend entry, redraws the angle legend, then draws
     * and labels each filled slot in slot order, and finishes with the scales and the table. The
     * context is used only to create the legend TextViews.
     */
    private void drawGraphs_Legends_and_Compare(Context context) {
        graph.removeAllSeries();
        LegendContainer.removeAllViews();
        AngleContainer.removeAllViews();
        // The angle legend depends only on the checkboxes, so it is rebuilt even when no slot is
        // filled.
        setAngleLegend();
        for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
            if (!Projectiles[i].equals("")) {
                drawGraph(i + 1);
                //Цвета textView
                TextView textView = new TextView(context);
                String[] Atributes = Projectiles[i].split("//");
                Atributes = makeNormalNames(Atributes);
                textView.setText(Atributes[0] + " -" + Atributes[1] + " " + Atributes[2]);
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textView.setGravity(Gravity.CENTER);
                // The colour choice is 1-based here and 0-based in onCreate, but both map slot i
                // to colorSeries_(i+1).
                switch (i + 1) {
                    case 1: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_1));
                    }
                    break;
                    case 2: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_2));
                    }
                    break;
                    case 3: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_3));
                    }
                    break;
                    case 4: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_4));
                    }
                    break;
                    case 5: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_5));
                    }
                    break;
                    case 6: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_6));
                    }
                    break;
                    case 7: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_7));
                    }
                    break;
                    case 8: {
                        textView.setTextColor(this.getResources().getColor(R.color.colorSeries_8));
                    }
                }
                //Иконки
                Log.d("nat000", Projectiles[0]);
                // Matched against the stored nation without any language suffix. A nation not
                // listed gets no flag.
                switch (Atributes[3]) {
                    case "France": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_france_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "GB": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_gb_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "Germany": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_germany_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "Israel": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_israel_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "Italy": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_italy_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "Japan": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_japan_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "Soviet Union": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_ussr_mini), null); //left, top, right, bottom
                    }
                    break;
                    case "USA": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.flag_usa_mini), null); //left, top, right, bottom
                    }
                    break;

                }
                LegendContainer.addView(textView);
            }
        }//end for
        // Same ending as in onCreate: the bounds are fitted after every series exists, then the
        // table is rebuilt with the current angle choices.
        setGraphScales();
        setCompareTable();
    }


    /**
     * Adds one entry per checked angle. Its left drawable is a swatch of the line style drawGraph
     * uses for that angle. The padding values are in pixels.
     */
    private void setAngleLegend() {
        if (ChB_Angle_30.isChecked()) {
            TextView textView = new TextView(this);
            textView.setText("30°");
            textView.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.legend_angle_30), null, null, null); //left, top, right, bottom
            textView.setCompoundDrawablePadding(10);
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(10, 0, 10, 0);
            AngleContainer.addView(textView);

        }
        if (ChB_Angle_60.isChecked()) {
            TextView textView = new TextView(this);
            textView.setText("60°");
            textView.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.legend_angle_60), null, null, null); //left, top, right, bottom
            textView.setCompoundDrawablePadding(10);
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(10, 0, 10, 0);
            AngleContainer.addView(textView);
        }
        if (ChB_Angle_90.isChecked()) {
            TextView textView = new TextView(this);
            textView.setText("90°");
            textView.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.legend_angle_90), null, null, null); //left, top, right, bottom
            textView.setCompoundDrawablePadding(10);
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(10, 0, 10, 0);
            AngleContainer.addView(textView);
        }
    }

    //Метод рисует линии на графике
    void drawGraph(int numOfProjectile) {
        // Adds up to three series for one slot, with numOfProjectile running from 1 to 8. The 90
        // degree curve is a plain line in the slot colour, and 30 and 60 degrees are dashed lines
        // in the same colour. Series are added in the order 90, 30, 60, so later ones draw over
        // earlier ones. The Paint objects are new on every call because each series keeps the
        // paint it was given, and a shared one would be recoloured by the next slot.
        LineGraphSeries<DataPoint> linePenetration90;
        DataPoint[] Point90;
        //Изменение цвета/толщены/стилей кривых
        Paint paint30 = new Paint();
        paint30.setStyle(Paint.Style.STROKE);
        paint30.setStrokeWidth(5);
        // 30 degrees gets long dashes (18 on, 8 off), and 60 degrees further down gets short dots
        // (5 on, 8 off). The pixel widths match the swatches in the angle legend.
        paint30.setPathEffect(new DashPathEffect(new float[]{18, 8}, 0));
        Paint paint60 = new Paint();
        paint60.setStyle(Paint.Style.STROKE);
        paint60.setStrokeWidth(5);
        paint60.setPathEffect(new DashPathEffect(new float[]{5, 8}, 0));
        //Сами кривые
        switch (numOfProjectile) {
            case 1: {
                // Each angle is drawn only while its checkbox is checked. check_Angle_Enabled
                // keeps at least one of them checked.
                if (ChB_Angle_90.isChecked()) {//Включен ли угол
                    Point90 = createPenetrationPoints(projectile1_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_1));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_1));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_1));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile1_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    // The series is drawn as one path so the custom paint's dash pattern runs
                    // along the whole curve.
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);

                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile1_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }
            }
            break;

            // Cases 2 to 8 repeat case 1 with that slot's data field and colorSeries index, and
            // any change to the line styling has to be made in all eight.
            case 2: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile2_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_2));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_2));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_2));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile2_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);

                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile2_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }
            }
            break;
            case 3: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile3_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_3));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_3));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_3));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile3_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);

                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile3_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }
            }
            break;
            case 4: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile4_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_4));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_4));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_4));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile4_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile4_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }

            }
            break;
            case 5: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile5_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_5));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_5));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_5));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile5_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);

                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile5_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }
            }
            break;
            case 6: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile6_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_6));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_6));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_6));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile6_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile6_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }

            }
            break;
            case 7: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile7_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_7));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_7));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_7));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile7_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile7_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }
            }
            break;
            case 8: {
                if (ChB_Angle_90.isChecked()) {
                    Point90 = createPenetrationPoints(projectile8_data, 90);
                    linePenetration90 = new LineGraphSeries<>(Point90);
                    graph.addSeries(linePenetration90);
                    linePenetration90.setColor(this.getResources().getColor(R.color.colorSeries_8));
                }//end if
                paint30.setColor(this.getResources().getColor(R.color.colorSeries_8));
                paint60.setColor(this.getResources().getColor(R.color.colorSeries_8));

                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] Point30 = createPenetrationPoints(projectile8_data, 30);
                    LineGraphSeries<DataPoint> linePenetration30 = new LineGraphSeries<>(Point30);
                    linePenetration30.setDrawAsPath(true);
                    linePenetration30.setCustomPaint(paint30);
                    graph.addSeries(linePenetration30);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] Point60 = createPenetrationPoints(projectile8_data, 60);
                    LineGraphSeries<DataPoint> linePenetration60 = new LineGraphSeries<>(Point60);
                    linePenetration60.setDrawAsPath(true);
                    linePenetration60.setCustomPaint(paint60);
                    graph.addSeries(linePenetration60);
                }

            }
            break;
        }//end Switch

    }//end void


    //ALL PENITRATION METHOD
    static DataPoint[] createPenetrationPoints(float[][] Data, int angle) {
        // Builds graph points from rows 0 and 1 of a parsed table. Data[0] sets the number of
        // points, so Data[1] must be at least as long. At 90 degrees the penetration is used as it
        // is. At 30 and 60 it is divided by Data[12][0] or Data[12][1] and floored, for example
        // 120 / 2.0 = 60.0 and 200 / 1.15 = 173.9, which floors to 173. Only 30, 60 and 90 fill
        // the array; any other angle leaves its entries null.
        DataPoint[] points;
        points = new DataPoint[Data[0].length];
        for (int i = 0; i < points.length; i++) {
            if (angle == 90)
                points[i] = new DataPoint(Data[0][i], Data[1][i]);
            if (angle == 30)
                points[i] = new DataPoint(Data[0][i], Math.floor(Data[1][i] / Data[12][0]));
            if (angle == 60)
                points[i] = new DataPoint(Data[0][i], Math.floor(Data[1][i] / Data[12][1]));
        }
        return points;
    }


    //****************************************************
    //Метод читает ассет файл и выводит содержимое в List<String>
    //****************************************************
    public static List<String> getStringsFromAssetFile(String path, AssetManager mgr) throws IOException {
        // Reads an asset as text lines in the platform default charset, without line terminators.
        // An empty file gives an empty list, and a missing asset throws IOException from open,
        // which goes to the caller.
        InputStream is = mgr.open(path);
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(reader);
        String line;
        List<String> lines = new ArrayList<String>();
        line = br.readLine();
        while (line != null) {
            lines.add(line);
            line = br.readLine();
        }
        br.close();

        return lines;
    }


    //Метод для установки масштабов графика
    void setGraphScales() {
        // Fits the viewport to the full data range (the true argument) with padding. For x data
        // from 0 to 2000 and y from 20 to 300, the view runs from -10 to 2100 on x and from 10 to
        // 310 on y, and zooming out stops at axis sizes 2010 and 310.
        graph.getViewport().setMaxX(graph.getViewport().getMaxX(true) + 100);
        graph.getViewport().setMinX(graph.getViewport().getMinX(true) - 10);
        graph.getViewport().setMaxY(graph.getViewport().getMaxY(true) + 10);
        graph.getViewport().setMinY(graph.getViewport().getMinY(true) - 10);
        graph.getViewport().setMaxXAxisSize(graph.getViewport().getMaxX(true) + 10);
        graph.getViewport().setMaxYAxisSize(graph.getViewport().getMaxY(true) + 10);
    }


    //Метод для поиска свободного номерв массиве проекций
    //Используем что бы заполнить пустую ячейку в массиве проекций
    int searchFreeNumber() {
        // Returns the index of the first empty slot, for example 1 for ["A", "", ...]. It returns
        // 0 when no slot is empty.
        for (int i = 0; i < Projectiles.length; i++) {
            if (Projectiles[i].equals("")) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps the last two path segments, joined by "// " with a trailing space that onCreate trims
     * when it rebuilds the file name. For "Countries/Soviet Union/rus/A/B" it gives "A// B", so
     * the language folder never reaches the descriptor.
     */
    String pathToName(String text) {
        String[] atributes = text.split("/");
        return atributes[atributes.length - 2] + "// " + atributes[atributes.length - 1];
    }

    /**
     * The nation is always the second path segment, right after the root folder. For example,
     * "Countries/USA/A/B" gives "USA".
     */
    String getNathionFromPath(String path) {
        String[] atributes = path.split("/");
        return atributes[1];
    }

    /**
     * Turns the underscores used in folder and file names back into slashes for display, for
     * example "A_B" into "A/B". It changes the given array in place and returns that same array.
     */
    static String[] makeNormalNames(String[] names) {
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].replace("_", "/");
        }
        return names;
    }

    /**
     * Reverse of makeNormalNames for a single string: every "/" becomes "_".
     */
    static String makeNOTNormalNames(String name) {
        return name.replace("/", "_");
    }


    //Вызывается для создания таблицы данных
    void setCompareTable() {
        // 161 rows by 8 columns. Rows 0 to 7 hold single values, then come three blocks of 51
        // penetration values: 8 to 58 at 90 degrees, 59 to 109 at 30 and 110 to 160 at 60. One
        // column per filled projectile, in slot order.
        float[][] compareArray = new float[161][8];
        // The local count is the next free column. Because filled slots are packed from 0, column
        // and slot index agree, which the later getPenetrationFromCompareArray calls and the
        // highlight step rely on.
        int projectiles_count = 0;
        for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {//<--Обходим проекции
            if (!Projectiles[i].equals("")) {//Если не пустая
                switch (i) {//Заносим данные проекции в общий массив сравнения
                    case 0:
                        compareArray = addToCompareArray(projectile1_data, projectiles_count, compareArray);
                        break;
                    case 1:
                        compareArray = addToCompareArray(projectile2_data, projectiles_count, compareArray);
                        break;
                    case 2:
                        compareArray = addToCompareArray(projectile3_data, projectiles_count, compareArray);
                        break;
                    case 3:
                        compareArray = addToCompareArray(projectile4_data, projectiles_count, compareArray);
                        break;
                    case 4:
                        compareArray = addToCompareArray(projectile5_data, projectiles_count, compareArray);
                        break;
                    case 5:
                        compareArray = addToCompareArray(projectile6_data, projectiles_count, compareArray);
                        break;
                    case 6:
                        compareArray = addToCompareArray(projectile7_data, projectiles_count, compareArray);
                        break;
                    case 7:
                        compareArray = addToCompareArray(projectile8_data, projectiles_count, compareArray);
                        break;
                    default: {
                        continue;
                    }
                }
                projectiles_count++;
            }
        }

        //Удаляем существующие Views таблицы
        CompareTableNamesContainer.removeAllViews();
        CompareTableDataContainer.removeAllViews();
        //Добавляем новые Views таблицы
        CompareTableDataContainer.addView(compare_fragment_static_data);
        CompareTableNamesContainer.addView(compare_fragment_static_name);

        //Вставляем в фрагменты таблицы данные
        for (int i = 0; i < PROJECTILES_COUNT_MAX; i++) {
            if (!Projectiles[i].equals("")) {
                Bundle bundle;
                switch (i) {
                    case 0: {
                        // The bundles are rebuilt only when this view last showed a different
                        // descriptor. The views are re-added and their angle rows toggled on every
                        // call anyway.
                        if (!compare_fragment_data1.Current_Projectile.equals(Projectiles[i])) {

                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            // The 90 degree values come straight from data row 1, and only the 30
                            // and 60 degree arrays are taken from compareArray. Those arrays are
                            // read before the highlight step below writes its marker values into
                            // compareArray.
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile1_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 0);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 0);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            // The three values at index 0 of data rows 8 to 10 go into the
                            // ricochet array. They are the same values as compareArray rows 5 to
                            // 7.
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile1_data[8][0];
                            RicoceData[1] = projectile1_data[9][0];
                            RicoceData[2] = projectile1_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            // Order of the projectile array: caliber parsed from the name, then
                            // rows 3, 2, 4, 5, 6 and 7 at index 0. Row 3 appears only here and is
                            // not in compareArray.
                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile1_data[3][0];
                            projectileData[2] = projectile1_data[2][0];
                            projectileData[3] = projectile1_data[4][0];
                            projectileData[4] = projectile1_data[5][0];
                            projectileData[5] = projectile1_data[6][0];
                            projectileData[6] = projectile1_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data1.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            // The name view receives all four descriptor fields with slashes
                            // restored for display.
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name1.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data1);
                        CompareTableNamesContainer.addView(compare_fragment_name1);

                        compare_fragment_data1.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data1.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data1.showPenetration90(ChB_Angle_90.isChecked());

                    }
                    break;
                    // Cases 1 to 7 repeat case 0 with their own slot fields and views. The column
                    // passed to getPenetrationFromCompareArray equals the slot index.
                    case 1: {
                        if (!compare_fragment_data2.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile2_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 1);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 1);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile2_data[8][0];
                            RicoceData[1] = projectile2_data[9][0];
                            RicoceData[2] = projectile2_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile2_data[3][0];
                            projectileData[2] = projectile2_data[2][0];
                            projectileData[3] = projectile2_data[4][0];
                            projectileData[4] = projectile2_data[5][0];
                            projectileData[5] = projectile2_data[6][0];
                            projectileData[6] = projectile2_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data2.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name2.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data2);
                        CompareTableNamesContainer.addView(compare_fragment_name2);

                        compare_fragment_data2.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data2.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data2.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 2: {
                        if (!compare_fragment_data3.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile3_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 2);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 2);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile3_data[8][0];
                            RicoceData[1] = projectile3_data[9][0];
                            RicoceData[2] = projectile3_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile3_data[3][0];
                            projectileData[2] = projectile3_data[2][0];
                            projectileData[3] = projectile3_data[4][0];
                            projectileData[4] = projectile3_data[5][0];
                            projectileData[5] = projectile3_data[6][0];
                            projectileData[6] = projectile3_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data3.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name3.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data3);
                        CompareTableNamesContainer.addView(compare_fragment_name3);
                        compare_fragment_data3.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data3.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data3.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 3: {
                        if (!compare_fragment_data4.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile4_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 3);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 3);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile4_data[8][0];
                            RicoceData[1] = projectile4_data[9][0];
                            RicoceData[2] = projectile4_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile4_data[3][0];
                            projectileData[2] = projectile4_data[2][0];
                            projectileData[3] = projectile4_data[4][0];
                            projectileData[4] = projectile4_data[5][0];
                            projectileData[5] = projectile4_data[6][0];
                            projectileData[6] = projectile4_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data4.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name4.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data4);
                        CompareTableNamesContainer.addView(compare_fragment_name4);
                        compare_fragment_data4.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data4.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data4.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 4: {
                        if (!compare_fragment_data5.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile5_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 4);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 4);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile5_data[8][0];
                            RicoceData[1] = projectile5_data[9][0];
                            RicoceData[2] = projectile5_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile5_data[3][0];
                            projectileData[2] = projectile5_data[2][0];
                            projectileData[3] = projectile5_data[4][0];
                            projectileData[4] = projectile5_data[5][0];
                            projectileData[5] = projectile5_data[6][0];
                            projectileData[6] = projectile5_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data5.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name5.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data5);
                        CompareTableNamesContainer.addView(compare_fragment_name5);
                        compare_fragment_data5.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data5.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data5.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 5: {
                        if (!compare_fragment_data6.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile6_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 5);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 5);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile6_data[8][0];
                            RicoceData[1] = projectile6_data[9][0];
                            RicoceData[2] = projectile6_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile6_data[3][0];
                            projectileData[2] = projectile6_data[2][0];
                            projectileData[3] = projectile6_data[4][0];
                            projectileData[4] = projectile6_data[5][0];
                            projectileData[5] = projectile6_data[6][0];
                            projectileData[6] = projectile6_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data6.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name6.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data6);
                        CompareTableNamesContainer.addView(compare_fragment_name6);
                        compare_fragment_data6.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data6.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data6.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 6: {
                        if (!compare_fragment_data7.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile7_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 6);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 6);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile7_data[8][0];
                            RicoceData[1] = projectile7_data[9][0];
                            RicoceData[2] = projectile7_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile7_data[3][0];
                            projectileData[2] = projectile7_data[2][0];
                            projectileData[3] = projectile7_data[4][0];
                            projectileData[4] = projectile7_data[5][0];
                            projectileData[5] = projectile7_data[6][0];
                            projectileData[6] = projectile7_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data7.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name7.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data7);
                        CompareTableNamesContainer.addView(compare_fragment_name7);
                        compare_fragment_data7.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data7.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data7.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                    case 7: {
                        if (!compare_fragment_data8.Current_Projectile.equals(Projectiles[i])) {
                            //Получаем фрагмент таблицы данных
                            bundle = new Bundle();
                            //Пытаемся занести в него данные проекции

                            bundle.putString(CompareFragmentDataView.KEY_CURRENT_PROJECTILE, Projectiles[i]);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_90_DATA, projectile8_data[1]);
                            float[] penetration30 = getPenetrationFromCompareArray(30, compareArray, 7);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_30_DATA, penetration30);
                            float[] penetration60 = getPenetrationFromCompareArray(60, compareArray, 7);
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PENETRATION_60_DATA, penetration60);
                            float[] RicoceData = new float[3];
                            RicoceData[0] = projectile8_data[8][0];
                            RicoceData[1] = projectile8_data[9][0];
                            RicoceData[2] = projectile8_data[10][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_RICOCHET_DATA, RicoceData);

                            float[] projectileData = new float[7];
                            projectileData[0] = getCaliber(Projectiles[i]);
                            projectileData[1] = projectile8_data[3][0];
                            projectileData[2] = projectile8_data[2][0];
                            projectileData[3] = projectile8_data[4][0];
                            projectileData[4] = projectile8_data[5][0];
                            projectileData[5] = projectile8_data[6][0];
                            projectileData[6] = projectile8_data[7][0];
                            bundle.putFloatArray(CompareFragmentDataView.KEY_PROJECTILE_DATA, projectileData);

                            compare_fragment_data8.setArgs(bundle);

                            //Получаем фрагмент таблицы названий проекций
                            bundle = new Bundle();
                            String[] projectileNameData = makeNormalNames(Projectiles[i].split("//"));
                            bundle.putStringArray(CompareFragmentNameView.KEY_PROJECTILE_NAME_DATA, projectileNameData);

                            compare_fragment_name8.setArguments(bundle);

                        }
                        //Добавляем фрагменты в View таблицы
                        CompareTableDataContainer.addView(compare_fragment_data8);
                        CompareTableNamesContainer.addView(compare_fragment_name8);
                        compare_fragment_data8.showPenetration30(ChB_Angle_30.isChecked());
                        compare_fragment_data8.showPenetration60(ChB_Angle_60.isChecked());
                        compare_fragment_data8.showPenetration90(ChB_Angle_90.isChecked());
                    }
                    break;
                }
            }
        }

        //Делаем выделение самых высоких значений в colums
        if (projectiles_count > 1) {
            for (int row = 0; row < compareArray.length; row++) {
                int hightst_value_column = 0;
                float current_hightest = compareArray[row][0];
                for (int column = 1; column < projectiles_count; column++) {
                    if (compareArray[row][column] == current_hightest) {
                        hightst_value_column = -1;
                    }
                    if (compareArray[row][column] > current_hightest) {
                        current_hightest = compareArray[row][column];
                        hightst_value_column = column;
                    }
                }
                // A marked cell is overwritten with -999. The penetration arrays have already been
                // copied into the bundles, so the marker never reaches the displayed values. The
                // scan below treats any -999 as a mark, so no real value may equal it.
                if (hightst_value_column > -1)
                    compareArray[row][hightst_value_column] = -999;
            }
        }
        //Создаем массив для хранения номеров rows, которые надо выделить
        ArrayList<Integer> numbers_of_rows_TO_HIGLIGHT = new ArrayList<>();
        // Collects, for each column, the compareArray row indices that hold the marker and passes
        // them to that slot's data view. The old highlight is removed first.
        for (int column = 0; column < projectiles_count; column++) {
            numbers_of_rows_TO_HIGLIGHT.clear();
            for (int row = 0; row < compareArray.length; row++) {
                if (compareArray[row][column] == -999)
                    numbers_of_rows_TO_HIGLIGHT.add(row);
            }
            // With one projectile the list is emptied, so its view ends up with no highlight at
            // all.
            if (projectiles_count == 1) {
                numbers_of_rows_TO_HIGLIGHT.clear();
            }
            switch (column) {
                case 0: {
                    compare_fragment_data1.removeHighlight();
                    compare_fragment_data1.setHighlight(numbers_of_rows_TO_HIGLIGHT);
                }
                break;
                case 1: {
                    compare_fragment_data2.removeHighlight();
                    compare_fragment_data2.setHighlight(numbers_of_rows_TO_HIGLIGHT);

                }
                break;
                case 2: {
                    compare_fragment_data3.removeHighlight();
                    compare_fragment_data3.setHighlight(numbers_of_rows_TO_HIGLIGHT);
                }
                break;
                case 3: {
                    compare_fragment_data4.removeHighlight();
                    compare_fragment_data4.setHighlight(numbers_of_rows_TO_HIGLIGHT);

                }
                break;
                case 4: {
                    compare_fragment_data5.removeHighlight();
                    compare_fragment_data5.setHighlight(numbers_of_rows_TO_HIGLIGHT);
                }
                break;
                case 5: {
                    compare_fragment_data6.removeHighlight();
                    compare_fragment_data6.setHighlight(numbers_of_rows_TO_HIGLIGHT);
                }

                break;
                case 6: {
                    compare_fragment_data7.removeHighlight();
                    compare_fragment_data7.setHighlight(numbers_of_rows_TO_HIGLIGHT);

                }
                break;
                case 7: {
                    compare_fragment_data8.removeHighlight();
                    compare_fragment_data8.setHighlight(numbers_of_rows_TO_HIGLIGHT);

                }
                break;
            }
        }
    }

    //В данный массив заносим данные проекции
    float[][] addToCompareArray(float[][] projectile_data, int projectile_number, float[][] compare_array) {
        //Заносим первые 8 значений
        compare_array[0][projectile_number] = projectile_data[2][0];
        // Rows 0 to 7 take index 0 of data rows 2 and 4 to 10, so data row 3 is left out of the
        // comparison. The three penetration loops then copy the first 51 values of row 1:
        // unchanged, divided by Data[12][0], and divided by Data[12][1]. Row 1 therefore needs at
        // least 51 values and row 12 at least two.
        compare_array[1][projectile_number] = projectile_data[4][0];
        compare_array[2][projectile_number] = projectile_data[5][0];
        compare_array[3][projectile_number] = projectile_data[6][0];
        compare_array[4][projectile_number] = projectile_data[7][0];
        compare_array[5][projectile_number] = projectile_data[8][0];
        compare_array[6][projectile_number] = projectile_data[9][0];
        compare_array[7][projectile_number] = projectile_data[10][0];
        //Заносим данные пробиваемости <- 0
        for (int i = 0; i < 51; i++) {
            compare_array[i + 8][projectile_number] = projectile_data[1][i];
        }
        //Заносим данные пробиваемости <- 30
        for (int i = 0; i < 51; i++) {
            // Without flooring, 200 / 1.15 goes into row 59 + i as 173.91...
            compare_array[i + 59][projectile_number] = projectile_data[1][i] / projectile_data[12][0];
        }
        //Заносим данные пробиваемости <- 60
        for (int i = 0; i < 51; i++) {
            compare_array[i + 110][projectile_number] = projectile_data[1][i] / projectile_data[12][1];
        }
        return compare_array;
    }

    //Возвращает полученные данные пробиваемости
    float[] getPenetrationFromCompareArray(int angle, float[][] compare_array, int projectile) {
        // Returns 51 values from one column, starting at row 59 for 30 degrees or row 110 for 60.
        // Any other angle starts at row 0, and setCompareTable calls it only with 30 and 60.
        int array_pos = 0;
        float[] dataPenetration;
        dataPenetration = new float[51];
        if (angle == 30) array_pos = 59;
        if (angle == 60) array_pos = 110;
        for (int i = 0; i < 51; i++) {
            dataPenetration[i] = compare_array[i + array_pos][projectile];
        }
        return dataPenetration;
    }

    /**
     * Takes the first descriptor field up to its first space and strips the two unit suffixes
     * before parsing. For example, "88mm X" gives 88. A name containing "28_20" gives 28 directly.
     * The first field must contain a space, and what stays after stripping must parse as a float.
     */
    float getCaliber(String Atributes) {

        String[] strings = Atributes.split("//");
        String caliber = strings[0].substring(0, strings[0].indexOf(" "));
        if (caliber.contains("28_20")) {
            return 28;
        }
        caliber = caliber.replace("\u043c\u043c", "");
        caliber = caliber.replace("mm", "");
        return Float.parseFloat(caliber);

    }

    //Метод проверяет, если все chB углов сняты, тогда включаем угол 90
    void check_Angle_Enabled() {
        // If every angle box is unchecked, 90 is checked again. That setChecked calls
        // onCheckedChangeListener again from inside the current call, so that nested call saves
        // and redraws before the outer call finishes. As a result, the 90 degree box cannot be
        // turned off while the other two are off.
        int activated_chbs = 0;
        if (ChB_Angle_30.isChecked()) activated_chbs++;
        if (ChB_Angle_60.isChecked()) activated_chbs++;
        if (ChB_Angle_90.isChecked()) activated_chbs++;
        if (activated_chbs == 0) {
            ChB_Angle_90.setChecked(true);
        }
    }

    /**
     * Packs the filled slots to the front and keeps every slot's data with its string. For
     * example, ["A", "", "C", "", ...] becomes ["A", "C", "", ...]: projectile2_data and
     * projectile2_file_data take slot 3's values, and slot 3 and later get null. The passed array
     * is overwritten in place and returned.
     */
    String[] normalizeArray(String[] projectiles) {
        String[] new_normal_projectiles = new String[projectiles.length];
        ArrayList<float[][]> helper_data = new ArrayList<>();
        ArrayList<List<String>> helper_file_data = new ArrayList<>();
        int count_normal_elements = 0;
        // The helper lists take each filled slot's data in slot order, so list index k belongs to
        // the k-th filled string.
        for (int i = 0; i < projectiles.length; i++) {
            new_normal_projectiles[i] = "";
            if (!projectiles[i].equals("")) {
                count_normal_elements++;
                new_normal_projectiles[count_normal_elements - 1] = projectiles[i];
                switch (i) {
                    case 0: {

                        helper_data.add(projectile1_data);
                        helper_file_data.add(projectile1_file_data);
                    }
                    break;
                    case 1: {

                        helper_data.add(projectile2_data);
                        helper_file_data.add(projectile2_file_data);
                    }
                    break;
                    case 2: {

                        helper_data.add(projectile3_data);
                        helper_file_data.add(projectile3_file_data);
                    }
                    break;
                    case 3: {

                        helper_data.add(projectile4_data);
                        helper_file_data.add(projectile4_file_data);
                    }
                    break;
                    case 4: {

                        helper_data.add(projectile5_data);
                        helper_file_data.add(projectile5_file_data);
                    }
                    break;
                    case 5: {

                        helper_data.add(projectile6_data);
                        helper_file_data.add(projectile6_file_data);
                    }
                    break;
                    case 6: {

                        helper_data.add(projectile7_data);
                        helper_file_data.add(projectile7_file_data);
                    }
                    break;
                    case 7: {

                        helper_data.add(projectile8_data);
                        helper_file_data.add(projectile8_file_data);
                    }
                    break;
                }
            }
        }
        //Добиваем массив вспомогалки пустыми значениями 
        for (int i = helper_data.size(); i < projectiles.length; i++) {
            helper_data.add(null);
            helper_file_data.add(null);
        }
        //Заносим в обычные массивы значения
        for (int i = 0; i < projectiles.length; i++) {

            // The packed strings and the data are written back at the same index, keeping strings
            // and arrays aligned.
            projectiles[i] = new_normal_projectiles[i];
            switch (i) {
                case 0: {
                    projectile1_data = helper_data.get(i);
                    projectile1_file_data = helper_file_data.get(i);
                }
                break;
                case 1: {
                    projectile2_data = helper_data.get(i);
                    projectile2_file_data = helper_file_data.get(i);
                }
                break;
                case 2: {
                    projectile3_data = helper_data.get(i);
                    projectile3_file_data = helper_file_data.get(i);
                }
                break;
                case 3: {
                    projectile4_data = helper_data.get(i);
                    projectile4_file_data = helper_file_data.get(i);
                }
                break;
                case 4: {
                    projectile5_data = helper_data.get(i);
                    projectile5_file_data = helper_file_data.get(i);
                }
                break;
                case 5: {
                    projectile6_data = helper_data.get(i);
                    projectile6_file_data = helper_file_data.get(i);
                }
                break;
                case 6: {
                    projectile7_data = helper_data.get(i);
                    projectile7_file_data = helper_file_data.get(i);
                }
                break;
                case 7: {
                    projectile8_data = helper_data.get(i);
                    projectile8_file_data = helper_file_data.get(i);
                }
                break;
            }
        }
        return projectiles;

    }

    NavigationView.OnNavigationItemSelectedListener NavigationItemSelected = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The toggle rows only flip their embedded widget, and the widget's change listener
            // does the work. The remaining rows open info activities. Returning true marks every
            // row as handled.
            switch (item.getItemId()) {
                case R.id.drawer_item_sw_DatkTheme : sw_drawer_DarkTheme.setChecked(!sw_drawer_DarkTheme.isChecked()); break;
                case R.id.drawer_item_angle30: ChB_Angle_30.setChecked(!ChB_Angle_30.isChecked()); break;
                case R.id.drawer_item_angle60: ChB_Angle_60.setChecked(!ChB_Angle_60.isChecked()); break;
                case R.id.drawer_item_angle90: ChB_Angle_90.setChecked(!ChB_Angle_90.isChecked()); break;
                case R.id.drawer_item_zoom_x: ChB_Zoom_X.setChecked(!ChB_Zoom_X.isChecked()); break;
                case R.id.drawer_item_zoom_y: ChB_Zoom_Y.setChecked(!ChB_Zoom_Y.isChecked()); break;
                case R.id.drawer_item_hint: {
                    Intent intent = new Intent(getApplicationContext(), HintActivity.class);
                    startActivity(intent);
                } break;
                case R.id.drawer_item_projectile_types: {
                    Intent intent = new Intent(getApplicationContext(), ProjectileTypesActivity.class);
                    startActivity(intent);
                } break;
                case R.id.drawer_item_armour_types: {
                    Intent intent = new Intent(getApplicationContext(), ArmourTypesActivity.class);
                    startActivity(intent);
                } break;
                case R.id.drawer_item_pen_calculator: {
                    Intent intent = new Intent(getApplicationContext(), PenetrationCalculatorActivity.class);
                    startActivity(intent);
                } break;
            }
            return true;
        }
    };

    View.OnClickListener onButtonListener = new View.OnClickListener() {
        // These fields belong to the anonymous listener and persist between clicks. If listing the
        // asset folder fails, the previous folder names are sent again, starting from an empty
        // array.
        String[] folderNames = {};
        Intent intent;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.B_Add: {
                    AssetManager assetManager = getApplicationContext().getAssets();
                    try {
                        // The folder names under the asset root are the nation list SelectActivity
                        // offers. Its pick comes back in onActivityResult under request code 1.
                        folderNames = assetManager.list(path_NATIONS);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(getApplicationContext(), SelectActivity.class);
                    intent.putExtra("nations_list", folderNames);
                    startActivityForResult(intent, 1);
                }
                break;
                case R.id.B_Remove: {
                    intent = new Intent(getApplicationContext(), RemoveActivity.class);
                    // RemoveActivity gets the whole slot array, empty strings included. It returns
                    // either one of these strings or "all" under request code 2.
                    intent.putExtra("projectiles_list", Projectiles);
                    startActivityForResult(intent, 2);
                }
            }
        }
    };

    /**
     * Opens the full screen graph. Only filled slots add their table, and a float[][] goes into
     * the intent as a Serializable extra. The full slot array is always sent, so the receiver can
     * tell which keys to expect.
     */
    OnDoubleClickListener onDoubleClickListener = new OnDoubleClickListener() {
        @Override
        public void onDoubleClick(View v) {
            Intent intent = new Intent(getApplicationContext(), FullScreenActivity.class);
            intent.putExtra("projectiles_list", Projectiles);
            if(!Projectiles[0].equals(""))
                intent.putExtra("projectile1_data",projectile1_data);
            if(!Projectiles[1].equals(""))
                intent.putExtra("projectile2_data",projectile2_data);
            if(!Projectiles[2].equals(""))
                intent.putExtra("projectile3_data",projectile3_data);
            if(!Projectiles[3].equals(""))
                intent.putExtra("projectile4_data",projectile4_data);
            if(!Projectiles[4].equals(""))
                intent.putExtra("projectile5_data",projectile5_data);
            if(!Projectiles[5].equals(""))
                intent.putExtra("projectile6_data",projectile6_data);
            if(!Projectiles[6].equals(""))
                intent.putExtra("projectile7_data",projectile7_data);
            if(!Projectiles[7].equals(""))
                intent.putExtra("projectile8_data",projectile8_data);
            startActivity(intent);
        }

        @Override
        public void onSingleClick(View v) {
        }
    };

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs first so that at least one angle stays checked before any state is saved.
            check_Angle_Enabled();
            // Matches the widget's id against the menu item ids, so the action view layouts have
            // to carry those same ids. An angle change saves all three states and rebuilds the
            // graph, legends and table.
            if(buttonView.getId()== R.id.drawer_item_angle30 || buttonView.getId()== R.id.drawer_item_angle60 || buttonView.getId()== R.id.drawer_item_angle90){
                SharedPreferences.Editor editor = Settings.edit();
                editor.putBoolean(CHB_ANGLE_30, ChB_Angle_30.isChecked());
                editor.putBoolean(CHB_ANGLE_60, ChB_Angle_60.isChecked());
                editor.putBoolean(CHB_ANGLE_90, ChB_Angle_90.isChecked());
                editor.apply();
                drawGraphs_Legends_and_Compare(getApplicationContext());
            }

            // Zoom changes save both flags and update the viewport directly, without a redraw.
            if(buttonView.getId()== R.id.drawer_item_zoom_x || buttonView.getId()== R.id.drawer_item_zoom_y){
                SharedPreferences.Editor editor = Settings.edit();
                editor.putBoolean(CHB_ZOOM_X, ChB_Zoom_X.isChecked());
                editor.putBoolean(CHB_ZOOM_Y, ChB_Zoom_Y.isChecked());
                editor.apply();
                graph.getViewport().setScalable(ChB_Zoom_X.isChecked());
                graph.getViewport().setScalableY(ChB_Zoom_Y.isChecked());
            }

            // The theme only applies in onCreate, so after saving it the activity finishes and
            // starts again.
            if(buttonView.getId()== R.id.drawer_item_sw_DatkTheme){
                if(sw_drawer_DarkTheme.isChecked()){
                    SharedPreferences.Editor editor = Settings.edit();
                    editor.putInt(CURRENT_THEME, R.style.MyAppTheme_Dark);
                    editor.putBoolean(SWITCH_THEME_STATE, true);
                    editor.apply();
                }
                else{
                    SharedPreferences.Editor editor = Settings.edit();
                    editor.putInt(CURRENT_THEME, R.style.MyAppTheme_Light);
                    editor.putBoolean(SWITCH_THEME_STATE, false);
                    editor.apply();
                }
                // The current intent is reused with the slot descriptors added, and onCreate then
                // reloads every slot from assets under the new theme.
                Intent intent = getIntent();
                intent.putExtra(PROJECTILES, Projectiles);
                finish();
                startActivity(intent);

            }
        }
    };

    /**
     * Turns horizontal flings on the graph into tab changes. Every callback returns false, so the
     * graph still gets every touch for its own scrolling and zooming.
     */
    class GestureListener implements GestureDetector.OnGestureListener {

        /**
         * Distances are in pixels and velocity in pixels per second, compared against the raw
         * event coordinates and fling velocity.
         */
        private static final int SWIPE_MIN_DISTANCE = 300;
        private static final int SWIPE_MAX_DISTANCE = 700;
        private static final int SWIPE_MIN_VELOCITY = 350;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false on down leaves the down event to the graph view.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            //Свайп вправо - предыдущая вкладка
            if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                if(tabHost.getCurrentTab()!=0)
                    tabHost.setCurrentTab(tabHost.getCurrentTab()-1);
            }

            //Свайп влево - следующая вкладка
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                // A leftward fling moves to the next tab, up to index 1, the last of the two tabs.
                if(tabHost.getCurrentTab()!= 1)
                    tabHost.setCurrentTab(tabHost.getCurrentTab()+1);
            }
            // The fling is not reported as consumed, so a swipe that also scrolled the graph keeps
            // that scroll.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }


}
