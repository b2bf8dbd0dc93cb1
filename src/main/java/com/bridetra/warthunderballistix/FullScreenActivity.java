/*
 * Shows, full-screen and in landscape, a GraphView of curves built by
 * MainActivity.createPenetrationPoints for at most eight projectile slots, with a colour-and-flag
 * legend per projectile and a legend for the angles drawn. onCreate applies the theme, wires the
 * graph, the legend rows and the drawer checkboxes, then calls drawGraphs_and_Legends. That method
 * reads each slot's data from the launching Intent, has drawGraph add one series per checked
 * angle, fills both legends, and pads the axes with graphSetScales. Changing an angle checkbox
 * clears every series and legend view and rebuilds them all; the zoom checkboxes only switch
 * viewport scaling.
 */
package com.bridetra.warthunderballistix;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the full-screen graph; its checkbox fields are read during every redraw, so
 * onCreate must assign them before the first draw.
 */
public class FullScreenActivity extends AppCompatActivity {


    GraphView graph;
    /**
     * One entry per slot from the "projectiles_list" extra; an empty string marks an unused slot,
     * and index i pairs with the extra "projectile(i+1)_data" and colour colorSeries_(i+1).
     */
    private String[] Projectiles_list;
    /**
     * Per-slot data arrays, reloaded from the Intent extras on each redraw and passed with an
     * angle to MainActivity.createPenetrationPoints.
     */
    private float[][] projectile1_data;
    private float[][] projectile2_data;
    private float[][] projectile3_data;
    private float[][] projectile4_data;
    private float[][] projectile5_data;
    private float[][] projectile6_data;
    private float[][] projectile7_data;
    private float[][] projectile8_data;
    /**
     * Projectile legend: rows 1 to 4 each take two labels, so eight labels fill it.
     */
    TableLayout LegendContainer;
    TableRow row1;
    TableRow row2;
    TableRow row3;
    TableRow row4;
    /**
     * Holds one label per checked angle, rebuilt on each redraw.
     */
    LinearLayout AngleContainer;
    /**
     * These CheckBoxes are the action views of the drawer menu items, not views from the activity
     * layout.
     */
    CheckBox ChB_Angle_30;
    CheckBox ChB_Angle_60;
    CheckBox ChB_Angle_90;
    CheckBox ChB_Zoom_X;
    CheckBox ChB_Zoom_Y;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value is a style resource id; when the key is missing the default matches
        // neither test below, so setTheme is not called.
        int CURRENT_THEME = prefs.getInt("CURRENT_THEME", R.style.MyAppTheme_Light_NoActionBar_FullScreen);

        // Maps the stored base theme to its full-screen, no-action-bar variant; this runs before
        // super.onCreate and setContentView so the inflated views pick it up.
        if (CURRENT_THEME == R.style.MyAppTheme_Light) {setTheme(R.style.MyAppTheme_Light_NoActionBar_FullScreen);}
        if (CURRENT_THEME == R.style.MyAppTheme_Dark) {setTheme(R.style.MyAppTheme_Dark_NoActionBar_FullScreen);}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        // Fixed landscape orientation gives the graph its widest layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Must be read before drawGraphs_and_Legends, which loops over this array.
        Projectiles_list = this.getIntent().getStringArrayExtra("projectiles_list");

        graph = (GraphView) findViewById(R.id.graph_fullscreen);
        // Ten labels per axis, manual bounds so graphSetScales can set the visible range, and
        // scrolling on both axes.
        graph.getGridLabelRenderer().setNumVerticalLabels(10);
        graph.getGridLabelRenderer().setNumHorizontalLabels(10);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);

        LegendContainer = (TableLayout) findViewById(R.id.Legend_container_fullscreen);
        row1 = (TableRow) findViewById(R.id.row1);
        row2 = (TableRow) findViewById(R.id.row2);
        row3 = (TableRow) findViewById(R.id.row3);
        row4 = (TableRow) findViewById(R.id.row4);
        AngleContainer = (LinearLayout) findViewById(R.id.Angle_container);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(NavigationItemSelected);

        // The checkboxes live inside the NavigationView menu items, so they are fetched via each
        // item's action view.
        ChB_Angle_30 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle30).getActionView();
        ChB_Angle_60 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle60).getActionView();
        ChB_Angle_90 = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_angle90).getActionView();


        // Initial angle state comes from shared preferences, all three defaulting to checked; this
        // class reads these keys but never writes them.
        ChB_Angle_30.setChecked(prefs.getBoolean("angle_30", true));
        ChB_Angle_60.setChecked(prefs.getBoolean("angle_60", true));
        ChB_Angle_90.setChecked(prefs.getBoolean("angle_90", true));

        // Listeners are attached after setChecked so that seeding the initial state does not
        // trigger a redraw before the graph is drawn.
        ChB_Angle_30.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Angle_60.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Angle_90.setOnCheckedChangeListener(onCheckedChangeListener);

        ChB_Zoom_X = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_zoom_x).getActionView();
        ChB_Zoom_Y = (CheckBox) navigationView.getMenu().findItem(R.id.drawer_item_zoom_y).getActionView();

        // Zoom defaults: horizontal zoom on, vertical zoom off; the viewport is set directly below
        // because the listener is not yet attached.
        ChB_Zoom_X.setChecked(prefs.getBoolean("zoom_x", true));
        ChB_Zoom_Y.setChecked(prefs.getBoolean("zoom_y", false));

        graph.getViewport().setScalable(ChB_Zoom_X.isChecked());
        graph.getViewport().setScalableY(ChB_Zoom_Y.isChecked());

        ChB_Zoom_X.setOnCheckedChangeListener(onCheckedChangeListener);
        ChB_Zoom_Y.setOnCheckedChangeListener(onCheckedChangeListener);

        // First draw; later redraws come only from the angle checkbox listener.
        drawGraphs_and_Legends();
    }

    /**
     * Builds one legend label per non-empty slot, draws that slot's series, then places the
     * legends and rescales the axes. Empty slots are skipped but keep their index, so colours and
     * data keys follow the slot while legend_list is compacted. Example: ["A//…", "", "B//…"]
     * draws series in colours 1 and 3, and both labels go to row1.
     */
    private void drawGraphs_and_Legends() {

        List<TextView> legend_list = new ArrayList<>();

        for (int i=0; i<Projectiles_list.length; i++) {
            TextView tL = new TextView(this.getApplicationContext());
            if (!Projectiles_list[i].equals("")) {
                // Splits the entry on "//" and passes the pieces through
                // MainActivity.makeNormalNames; the result needs at least four parts, since [0] to
                // [2] form the label and [3] picks the flag.
                String[] strings = MainActivity.makeNormalNames(Projectiles_list[i].split("//"));
                tL.setText(strings[0]+" -"+strings[1]+" "+strings[2]+"  ");
                tL.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tL.setGravity(Gravity.CENTER);

                // The slot index picks colour, extras key and drawGraph number; a slot past index
                // 7 still gets a label but no colour and no series.
                switch (i) {
                    case 0:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_1));
                        projectile1_data = (float[][]) getIntent().getExtras().get("projectile1_data");
                        drawGraph(1);
                        break;
                    case 1:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_2));
                        projectile2_data = (float[][]) getIntent().getExtras().get("projectile2_data");
                        drawGraph(2);
                        break;
                    case 2:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_3));
                        projectile3_data = (float[][]) getIntent().getExtras().get("projectile3_data");
                        drawGraph(3);
                        break;
                    case 3:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_4));
                        projectile4_data = (float[][]) getIntent().getExtras().get("projectile4_data");
                        drawGraph(4);
                        break;
                    case 4:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_5));
                        projectile5_data = (float[][]) getIntent().getExtras().get("projectile5_data");
                        drawGraph(5);
                        break;
                    case 5:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_6));
                        projectile6_data = (float[][]) getIntent().getExtras().get("projectile6_data");
                        drawGraph(6);
                        break;
                    case 6:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_7));
                        projectile7_data = (float[][]) getIntent().getExtras().get("projectile7_data");
                        drawGraph(7);
                        break;
                    case 7:
                        tL.setTextColor(getResources().getColor(R.color.colorSeries_8));
                        projectile8_data = (float[][]) getIntent().getExtras().get("projectile8_data");
                        drawGraph(8);
                        break;
                }

                // Adds a small flag at the right of the label; any country string not listed here
                // leaves the label without a flag.
                switch (strings[3]) {
                    case "USA":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_usa_mini), null);
                        break;
                    case "GB":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_gb_mini), null);
                        break;
                    case "France":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_france_mini), null);
                        break;
                    case "Germany":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_germany_mini), null);
                        break;
                    case "Soviet Union":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_ussr_mini), null);
                        break;
                    case "Italy":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_italy_mini), null);
                        break;
                    case "Japan":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_japan_mini), null);
                        break;
                    case "Israel":
                        tL.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.flag_israel_mini), null);
                        break;
                }
                legend_list.add(tL);
            }
        }

        // graphSetScales must come last because it reads the data range of all series just added.
        setLegend(legend_list);
        setAngleLegend();
        graphSetScales();
    }

    /**
     * Adds the series for one projectile number (1 to 8) using its data field, which
     * drawGraphs_and_Legends must load first; other numbers add nothing. The 90° curve is a solid
     * line in the series colour, 30° and 60° are dashed paths in the same colour, added in the
     * order 90, 30, 60, each only if its checkbox is checked.
     */
    void drawGraph(int projectile_num) {

        // A fresh Paint per call, so series of different projectiles never share one paint object
        // and each keeps its own colour.
        Paint paint_30 = new Paint();
        paint_30.setStyle(Paint.Style.STROKE);
        paint_30.setStrokeWidth(5);
        // Dash pattern 18 px on, 8 px off marks 30°; the 60° paint below uses 5 on, 8 off, giving
        // a dotted look.
        paint_30.setPathEffect(new DashPathEffect(new float[]{18, 8}, 0));

        Paint paint_60 = new Paint();
        paint_60.setStyle(Paint.Style.STROKE);
        paint_60.setStrokeWidth(5);
        paint_60.setPathEffect(new DashPathEffect(new float[]{5, 8}, 0));

        switch (projectile_num) {
            case 1:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile1_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_1));
                }
                // The dashed paints are coloured even when neither dashed angle is checked; the
                // cost is negligible.
                paint_30.setColor(getResources().getColor(R.color.colorSeries_1));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_1));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile1_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    // setDrawAsPath is set so the custom dashed paint is drawn as a path.
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile1_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 2:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile2_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_2));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_2));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_2));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile2_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile2_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 3:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile3_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_3));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_3));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_3));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile3_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile3_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 4:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile4_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_4));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_4));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_4));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile4_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile4_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 5:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile5_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_5));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_5));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_5));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile5_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile5_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 6:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile6_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_6));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_6));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_6));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile6_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile6_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 7:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile7_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_7));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_7));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_7));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile7_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile7_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
            case 8:
                if (ChB_Angle_90.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile8_data, 90);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    graph.addSeries(series);
                    series.setColor(getResources().getColor(R.color.colorSeries_8));
                }
                paint_30.setColor(getResources().getColor(R.color.colorSeries_8));
                paint_60.setColor(getResources().getColor(R.color.colorSeries_8));
                if (ChB_Angle_30.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile8_data, 30);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_30);
                    graph.addSeries(series);
                }
                if (ChB_Angle_60.isChecked()) {
                    DataPoint[] dataPoints = MainActivity.createPenetrationPoints(projectile8_data, 60);
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                    series.setDrawAsPath(true);
                    series.setCustomPaint(paint_60);
                    graph.addSeries(series);
                }
                break;
        }
    }

    /**
     * Pads the viewport around the complete data range (getMaxX(true) and similar) taken over all
     * series. Example: data X 0 to 1500 and Y 20 to 300 gives X -10 to 1600 and Y 10 to 310, with
     * max axis sizes 1510 and 310. The extra 100 on the right leaves room past the last point.
     */
    private void graphSetScales() {

        graph.getViewport().setMaxX(graph.getViewport().getMaxX(true)+100);
        graph.getViewport().setMinX(graph.getViewport().getMinX(true)-10);
        graph.getViewport().setMaxY(graph.getViewport().getMaxY(true)+10);
        graph.getViewport().setMinY(graph.getViewport().getMinY(true)-10);
        // getMaxX(true) still returns the data maximum, not the padded bound just set, so these
        // sizes use data max plus 10.
        graph.getViewport().setMaxXAxisSize(graph.getViewport().getMaxX(true)+10);
        graph.getViewport().setMaxYAxisSize(graph.getViewport().getMaxY(true)+10);
    }

    /**
     * Places labels by position in the compacted list, two per row, left to right; the switch
     * ignores a ninth or later label.
     */
    private void setLegend(List<TextView> legend_list) {

        for (int i=0; i<legend_list.size(); i++) {
            switch (i) {
                case 0:
                    row1.addView(legend_list.get(0));
                    break;
                case 1:
                    row1.addView(legend_list.get(1));
                    break;
                case 2:
                    row2.addView(legend_list.get(2));
                    break;
                case 3:
                    row2.addView(legend_list.get(3));
                    break;
                case 4:
                    row3.addView(legend_list.get(4));
                    break;
                case 5:
                    row3.addView(legend_list.get(5));
                    break;
                case 6:
                    row4.addView(legend_list.get(6));
                    break;
                case 7:
                    row4.addView(legend_list.get(7));
                    break;
            }
        }
    }

    /**
     * Adds one label per checked angle in the order 30°, 60°, 90°, each with its line-style sample
     * drawable on the left; callers must empty AngleContainer first or labels pile up.
     */
    private void setAngleLegend() {

        if (ChB_Angle_30.isChecked()) {
            TextView tV = new TextView(this);
            tV.setText("30°");
            tV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.legend_angle_30), null, null, null);
            tV.setCompoundDrawablePadding(10);
            tV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tV.setGravity(Gravity.CENTER);
            tV.setPadding(10,0,10,0);
            AngleContainer.addView(tV);
        }
        if (ChB_Angle_60.isChecked()) {
            TextView tV = new TextView(this);
            tV.setText("60°");
            tV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.legend_angle_60), null, null, null);
            tV.setCompoundDrawablePadding(10);
            tV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tV.setGravity(Gravity.CENTER);
            tV.setPadding(10,0,10,0);
            AngleContainer.addView(tV);
        }
        if (ChB_Angle_90.isChecked()) {
            TextView tV = new TextView(this);
            tV.setText("90°");
            tV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.legend_angle_90), null, null, null);
            tV.setCompoundDrawablePadding(10);
            tV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tV.setGravity(Gravity.CENTER);
            tV.setPadding(10,0,10,0);
            AngleContainer.addView(tV);
        }
    }


    /**
     * Tapping a drawer row toggles its checkbox; setChecked then fires onCheckedChangeListener,
     * which does the redraw or zoom change, so this handler only flips state.
     */
    NavigationView.OnNavigationItemSelectedListener NavigationItemSelected = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.drawer_item_angle30:
                    ChB_Angle_30.setChecked(!ChB_Angle_30.isChecked());
                    break;
                case R.id.drawer_item_angle60:
                    ChB_Angle_60.setChecked(!ChB_Angle_60.isChecked());
                    break;
                case R.id.drawer_item_angle90:
                    ChB_Angle_90.setChecked(!ChB_Angle_90.isChecked());
                    break;
                case R.id.drawer_item_zoom_x:
                    ChB_Zoom_X.setChecked(!ChB_Zoom_X.isChecked());
                    break;
                case R.id.drawer_item_zoom_y:
                    ChB_Zoom_Y.setChecked(!ChB_Zoom_Y.isChecked());
                    break;
            }
            // Returning true marks the item as handled.
            return true;
        }
    };


    /**
     * Branches compare the CheckBox's own view id with the menu item ids, so they only match if
     * each action-view CheckBox carries the same id as its menu item.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // For an angle change, first make sure at least one angle is on, then clear every
            // series and legend view before redrawing, since drawing only appends.
            if (buttonView.getId() == R.id.drawer_item_angle30 || buttonView.getId() == R.id.drawer_item_angle60 || buttonView.getId() == R.id.drawer_item_angle90) {
                // If this forces 90° on, that setChecked re-enters this listener and redraws;
                // because each pass clears everything first, the outer pass redraws again without
                // duplicates. Example: unchecking 60° while 30° and 90° are off draws twice and
                // ends with only 90° shown.
                check_Angle_Enabled();
                graph.removeAllSeries();
                row1.removeAllViews();
                row2.removeAllViews();
                row3.removeAllViews();
                row4.removeAllViews();
                AngleContainer.removeAllViews();
                drawGraphs_and_Legends();
            }
            // Zoom toggles only change viewport scaling; no redraw is needed.
            if (buttonView.getId() == R.id.drawer_item_zoom_x) {
                graph.getViewport().setScalable(ChB_Zoom_X.isChecked());
            }
            if (buttonView.getId() == R.id.drawer_item_zoom_y) {
                graph.getViewport().setScalableY(ChB_Zoom_Y.isChecked());
            }
        }
    };


    /**
     * Keeps at least one angle selected: if all three are unchecked, 90° is checked again, which
     * fires the checkbox listener for it.
     */
    void check_Angle_Enabled() {

        int activated_chbs=0;
        if (ChB_Angle_30.isChecked()) activated_chbs++;
        if (ChB_Angle_60.isChecked()) activated_chbs++;
        if (ChB_Angle_90.isChecked()) activated_chbs++;

        if (activated_chbs==0) ChB_Angle_90.setChecked(true);
    }
}
