/*
 * Robolectric tests of the main screen. Shells enter through Flows.add, which answers the picker
 * with an asset path, and each shell yields one graph series per ticked angle, one legend entry
 * and one compare-table column. Other tests cover removal, the drawer's angle and zoom boxes and
 * their saved preferences, the dark-theme restart, the first-start drawer, and the double tap and
 * swipe on the graph. Default SharedPreferences persist for the length of a test, so a second
 * startMain within a test shows what the first screen saved. The static helpers at the end read
 * points, cells, colours and preferences, and build a swipe from raw touch events.
 */
package com.bridetra.warthunderballistix;

import static com.bridetra.warthunderballistix.Flows.M61;
import static com.bridetra.warthunderballistix.Flows.M72;
import static com.bridetra.warthunderballistix.Flows.M735;
import static com.bridetra.warthunderballistix.Flows.PZGR_39;
import static com.bridetra.warthunderballistix.Flows.add;
import static com.bridetra.warthunderballistix.Flows.idle;
import static com.bridetra.warthunderballistix.Flows.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithGraphButtonsAndDrawer() {
        // With no shells, Remove starts disabled while Add is enabled, and all three angle labels
        // are shown.
        MainActivity main = startMain();
        assertNotNull(main.findViewById(R.id.graph));
        assertTrue(main.findViewById(R.id.B_Add).isEnabled());
        assertFalse(main.findViewById(R.id.B_Remove).isEnabled());
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.Angle_container)).getChildCount());
    }

    @Test
    public void addingShellsDrawsCurvesLegendAndCompareTable() {
        MainActivity main = startMain();
        add(main, M72);
        add(main, PZGR_39);

        GraphView graph = main.findViewById(R.id.graph);
        // Two shells × three angles give six series, added shell by shell.
        assertEquals(6, graph.getSeries().size());
        // M72's curves come first: 90 degrees as in the file, 30 degrees divided by 2.1 and floored.
        assertEquals(91, first(graph.getSeries().get(0)).getY(), 0);
        assertEquals(43, first(graph.getSeries().get(1)).getY(), 0);
        // Series 0 to 2 belong to M72 and take the first series colour. Series 3 starts PzGr 39
        // and takes the second, so colours go by shell, not by curve.
        assertEquals(color(main, R.color.colorSeries_1), graph.getSeries().get(0).getColor());
        assertEquals(color(main, R.color.colorSeries_2), graph.getSeries().get(3).getColor());

        // One legend entry per shell, in adding order. The entry is tinted like its curves and
        // carries a compound drawable in slot 2, the right-hand side.
        LinearLayout legend = main.findViewById(R.id.Legend_container);
        assertEquals(2, legend.getChildCount());
        TextView first = (TextView) legend.getChildAt(0);
        assertEquals("75mm M3 - M72 AP", first.getText().toString());
        assertEquals(color(main, R.color.colorSeries_1), first.getCurrentTextColor());
        assertNotNull(first.getCompoundDrawables()[2]);
        assertEquals("75mm KwK 40 - PzGr 39 APHECBC", ((TextView) legend.getChildAt(1)).getText().toString());
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.Angle_container)).getChildCount());

        // Each container holds three children for two shells, so the shell columns start at index
        // 1. The name cell puts gun, shell and type on three lines.
        LinearLayout names = main.findViewById(R.id.CompareTableContainerNames);
        LinearLayout data = main.findViewById(R.id.CompareTableContainerData);
        assertEquals(3, names.getChildCount());
        assertEquals(3, data.getChildCount());
        assertEquals("75mm M3\n M72\nAP", cell(names.getChildAt(1), R.id.TV_Name).getText().toString());
        assertEquals("75.0", cell(data.getChildAt(1), R.id.TV_caliber).getText().toString());
        assertEquals("91", cell(data.getChildAt(1), R.id.TV_Penetration_0m).getText().toString());
        assertEquals("43", cell(data.getChildAt(1), R.id.TV_Penetration_0m_30).getText().toString());
        // PzGr 39 is faster and penetrates more, so its cells are the highlighted ones.
        int best = color(main, R.color.color_highlight_best_res);
        assertEquals(best, cell(data.getChildAt(2), R.id.TV_V0).getCurrentTextColor());
        assertEquals(best, cell(data.getChildAt(2), R.id.TV_Penetration_1000m_60).getCurrentTextColor());
        assertNotEquals(best, cell(data.getChildAt(1), R.id.TV_V0).getCurrentTextColor());
    }

    @Test
    public void oneShellIsNotHighlightedAndEqualValuesAreNot() {
        // A single shell has nothing to beat, so its cells stay unhighlighted.
        MainActivity main = startMain();
        add(main, M72);
        LinearLayout data = main.findViewById(R.id.CompareTableContainerData);
        int best = color(main, R.color.color_highlight_best_res);
        assertNotEquals(best, cell(data.getChildAt(1), R.id.TV_V0).getCurrentTextColor());

        // The same shell twice gives equal values everywhere. A tie highlights neither column.
        add(main, M72);
        assertNotEquals(best, cell(data.getChildAt(1), R.id.TV_V0).getCurrentTextColor());
        assertNotEquals(best, cell(data.getChildAt(2), R.id.TV_V0).getCurrentTextColor());
    }

    @Test
    public void theEighthShellDisablesAdd() {
        MainActivity main = startMain();
        // Seven shells still leave Add enabled. The eighth fills the last slot and disables it.
        for (int i = 0; i < 7; i++) {
            add(main, M72);
        }
        assertTrue(main.findViewById(R.id.B_Add).isEnabled());
        add(main, M61);
        assertFalse(main.findViewById(R.id.B_Add).isEnabled());
        // 24 series are 8 shells × 3 angles. Legend entry 7, the eighth shell, takes the eighth
        // colour.
        assertEquals(24, ((GraphView) main.findViewById(R.id.graph)).getSeries().size());
        assertEquals(color(main, R.color.colorSeries_8),
                ((TextView) ((LinearLayout) main.findViewById(R.id.Legend_container)).getChildAt(7)).getCurrentTextColor());

        // The restart of a theme switch keeps Add disabled for the eight reloaded shells.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.drawer_item_sw_DatkTheme, 0);
        // The restarted activity is built from the intent the theme switch started. With eight
        // shells reloaded, Remove is enabled and Add stays off.
        MainActivity restarted = Flows.follow(main, MainActivity.class);
        assertFalse(restarted.findViewById(R.id.B_Add).isEnabled());
        assertTrue(restarted.findViewById(R.id.B_Remove).isEnabled());
    }

    @Test
    public void removingAShellPacksTheSlotsAndRebuilds() {
        MainActivity main = startMain();
        add(main, M72);
        add(main, PZGR_39);
        add(main, M735);

        // The picker request must target RemoveActivity. Its answer names the shell in the "gun//
        // name//type//country" form that projectiles_list also uses.
        main.findViewById(R.id.B_Remove).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoveActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("remove", "75mm KwK 40// PzGr 39//APHECBC//Germany"));

        // With PzGr 39 gone from the middle, M735 moves up from slot 3 to slot 2. It takes the
        // second legend entry and colour, series 3 (first point 360) and compare column 2.
        LinearLayout legend = main.findViewById(R.id.Legend_container);
        assertEquals(2, legend.getChildCount());
        TextView second = (TextView) legend.getChildAt(1);
        assertEquals("105mm M68 - M735 APFSDS", second.getText().toString());
        assertEquals(color(main, R.color.colorSeries_2), second.getCurrentTextColor());
        GraphView graph = main.findViewById(R.id.graph);
        assertEquals(6, graph.getSeries().size());
        assertEquals(360, first(graph.getSeries().get(3)).getY(), 0);
        LinearLayout names = main.findViewById(R.id.CompareTableContainerNames);
        assertEquals(3, names.getChildCount());
        assertEquals("105mm M68\n M735\nAPFSDS", cell(names.getChildAt(2), R.id.TV_Name).getText().toString());
        assertEquals("360", cell(((LinearLayout) main.findViewById(R.id.CompareTableContainerData)).getChildAt(2),
                R.id.TV_Penetration_0m).getText().toString());
    }

    @Test
    public void anglesFollowTheDrawerAreSavedAndOneStaysChecked() {
        MainActivity main = startMain();
        add(main, M72);
        NavigationView nav = main.findViewById(R.id.nav_view);
        GraphView graph = main.findViewById(R.id.graph);
        View column = ((LinearLayout) main.findViewById(R.id.CompareTableContainerData)).getChildAt(1);

        // With one shell, unticking 30° leaves 2 series and two angle labels. It hides the Angle30
        // rows in the shell's column and writes false under CHB_ANGLE_30. The default of true in
        // the read makes the check fail unless the key was written.
        nav.getMenu().performIdentifierAction(R.id.drawer_item_angle30, 0);
        assertEquals(2, graph.getSeries().size());
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.Angle_container)).getChildCount());
        assertEquals(View.GONE, column.findViewById(R.id.Angle30).getVisibility());
        assertEquals(View.VISIBLE, column.findViewById(R.id.Angle60).getVisibility());
        assertFalse(prefs(main).getBoolean(MainActivity.CHB_ANGLE_30, true));

        nav.getMenu().performIdentifierAction(R.id.drawer_item_angle60, 0);
        // The 90° box stays ticked as the last one, which is saved as true; the default of false
        // proves the write. One series is left.
        nav.getMenu().performIdentifierAction(R.id.drawer_item_angle90, 0);
        assertTrue(((android.widget.CheckBox) nav.getMenu().findItem(R.id.drawer_item_angle90).getActionView()).isChecked());
        assertTrue(prefs(main).getBoolean(MainActivity.CHB_ANGLE_90, false));
        assertEquals(1, graph.getSeries().size());

        // A new screen reads the saved angles, so the re-added M72 draws only its 90° curve.
        MainActivity again = startMain();
        add(again, M72);
        assertEquals(1, ((GraphView) again.findViewById(R.id.graph)).getSeries().size());
    }

    @Test
    public void zoomBoxesSetTheScalingAndAreSaved() throws Exception {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        GraphView graph = main.findViewById(R.id.graph);
        // By default X zooms and Y does not. The Y flag is read from the viewport's private field.
        assertTrue(graph.getViewport().isScalable());
        assertFalse(scalableY(graph));

        // Unticking zoom X turns off X scaling and saves false. Ticking zoom Y turns on Y scaling
        // and saves true. Each read's default is the opposite of the expected value.
        nav.getMenu().performIdentifierAction(R.id.drawer_item_zoom_x, 0);
        assertFalse(graph.getViewport().isScalable());
        assertFalse(prefs(main).getBoolean(MainActivity.CHB_ZOOM_X, true));

        nav.getMenu().performIdentifierAction(R.id.drawer_item_zoom_y, 0);
        assertTrue(scalableY(graph));
        assertTrue(prefs(main).getBoolean(MainActivity.CHB_ZOOM_Y, false));

        // A fresh screen restores the saved Y scaling from preferences.
        assertTrue(scalableY((GraphView) startMain().findViewById(R.id.graph)));
    }

    @Test
    public void darkThemeSwitchRestartsWithTheSameShells() {
        MainActivity main = startMain();
        add(main, M72);
        add(main, PZGR_39);
        NavigationView nav = main.findViewById(R.id.nav_view);

        // The switch saves the dark style's resource id under CURRENT_THEME and finishes the
        // screen, so the new theme only shows after the restart.
        nav.getMenu().performIdentifierAction(R.id.drawer_item_sw_DatkTheme, 0);
        assertTrue(main.isFinishing());
        assertEquals(R.style.MyAppTheme_Dark, prefs(main).getInt(MainActivity.CURRENT_THEME, 0));

        // In the restarted screen, isLightTheme resolves to 0 (dark). Both shells come back in
        // their old order with all six series, the full compare table and the switch ticked.
        MainActivity restarted = Flows.follow(main, MainActivity.class);
        TypedValue light = new TypedValue();
        restarted.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        LinearLayout legend = restarted.findViewById(R.id.Legend_container);
        assertEquals(2, legend.getChildCount());
        assertEquals("75mm KwK 40 - PzGr 39 APHECBC", ((TextView) legend.getChildAt(1)).getText().toString());
        assertEquals(6, ((GraphView) restarted.findViewById(R.id.graph)).getSeries().size());
        assertEquals(3, ((LinearLayout) restarted.findViewById(R.id.CompareTableContainerData)).getChildCount());
        assertEquals(3, ((LinearLayout) restarted.findViewById(R.id.Angle_container)).getChildCount());
        assertTrue(((android.widget.Switch) ((NavigationView) restarted.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.drawer_item_sw_DatkTheme).getActionView()).isChecked());
    }

    @Test
    public void doubleTapOnTheGraphOpensTheFullScreenGraph() {
        MainActivity main = startMain();
        add(main, M72);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View graph = main.findViewById(R.id.graph);

        // One click alone starts nothing. The second click 100 ms later completes the double tap.
        graph.performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        SystemClock.sleep(100);
        graph.performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        // Each shell is sent as a key in projectiles_list plus a float[][] table per slot. Entry
        // [1][0] is 91, the first value of M72's 90° curve. One shell means no projectile2_data.
        assertEquals("75mm M3// M72//AP//USA", full.getStringArrayExtra("projectiles_list")[0]);
        assertEquals(91, ((float[][]) full.getSerializableExtra("projectile1_data"))[1][0], 0);
        assertFalse(full.hasExtra("projectile2_data"));
    }

    @Test
    public void swipeOnTheGraphMovesBetweenTheTabs() {
        MainActivity main = startMain();
        TabHost tabs = main.findViewById(R.id.TabHost);
        View graph = main.findViewById(R.id.graph);
        assertEquals(0, tabs.getCurrentTab());

        // A leftward drag of 500 px (600 to 100) moves to tab 1, and the same drag rightward
        // returns to tab 0. A 100 px drag (300 to 200) leaves the tab unchanged.
        fling(graph, 600, 100);
        assertEquals(1, tabs.getCurrentTab());
        fling(graph, 100, 600);
        assertEquals(0, tabs.getCurrentTab());
        fling(graph, 300, 200);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void firstStartOpensTheDrawerOnceAndBackClosesItBeforeFinishing() {
        // Only the first start opens the drawer. The first Back closes it, and the 1000 ms of
        // frames let the closing animation finish before the drawer's state is read. Only the
        // second Back finishes the screen.
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        main.onBackPressed();
        Flows.frames(main, 1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The second start in the same test finds the first start already recorded, so the drawer
        // stays closed.
        MainActivity second = startMain();
        assertFalse(((DrawerLayout) second.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /**
     * Returns the first point whose x lies between 0 and 5000, the value the tests match against
     * the 0 m cells, such as 91 for M72.
     */
    static DataPointInterface first(Series<?> series) {
        Iterator<? extends DataPointInterface> points = series.getValues(0, 5000);
        return points.next();
    }

    static TextView cell(View column, int id) {
        return column.findViewById(id);
    }

    static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * The activity saves its angle, zoom and theme keys in these default preferences.
     */
    static SharedPreferences prefs(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Viewport's scalableY flag is private, so it is read by reflection. A renamed field makes
     * getDeclaredField throw and fails the test.
     */
    private static boolean scalableY(GraphView graph) throws Exception {
        Field field = graph.getViewport().getClass().getDeclaredField("scalableY");
        field.setAccessible(true);
        return field.getBoolean(graph.getViewport());
    }

    /**
     * Sends down, move and up within 40 ms at y = 200, with the move at the midpoint: 600 to 100
     * passes through 350. Such a short time makes the drag a fast fling. idle runs any work the
     * gesture posted before the tab is checked.
     */
    private static void fling(View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, toX, 200, 0));
        idle();
    }
}
