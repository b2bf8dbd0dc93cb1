/*
 * Robolectric tests for the full-screen graph and for the info screens reached from the navigation
 * drawer. openFullScreen drives the main screen through adding two shells and a double tap on the
 * graph, then builds the FullScreenActivity that the tap started. The full-screen tests then fire
 * drawer items through drawer() and check that the series count, the angle labels and the legend
 * rows follow. The remaining tests open each info screen from the main drawer and read the armour
 * table under the default and the Russian locale.
 */
package com.bridetra.warthunderballistix;

import static com.bridetra.warthunderballistix.Flows.add;
import static com.bridetra.warthunderballistix.Flows.follow;
import static com.bridetra.warthunderballistix.Flows.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Two shells with three default angles each give the six series the full-screen tests start
     * from. The two clicks 100 ms apart act as the double tap. follow fails unless
     * FullScreenActivity is the last activity the main screen started.
     */
    private static FullScreenActivity openFullScreen() {
        MainActivity main = startMain();
        add(main, Flows.M72);
        add(main, Flows.PZGR_39);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.graph).performClick();
        SystemClock.sleep(100);
        main.findViewById(R.id.graph).performClick();
        return follow(main, FullScreenActivity.class);
    }

    /**
     * Both activities hold nav_view, so this serves either screen; performIdentifierAction on the
     * returned menu fires an item as a tap on it would.
     */
    private static Menu drawer(android.app.Activity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void doubleTapShowsEveryShellFullScreen() {
        // Six series are 2 shells × 3 angles. Index 3 is the first curve of PzGr 39, so it carries
        // the second series colour. The first legend row holds both shells, and the full-screen
        // label ends in two spaces.
        FullScreenActivity full = openFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        GraphView graph = full.findViewById(R.id.graph_fullscreen);
        assertEquals(6, graph.getSeries().size());
        assertEquals(full.getResources().getColor(R.color.colorSeries_2), graph.getSeries().get(3).getColor());
        TableRow row1 = full.findViewById(R.id.row1);
        assertEquals(2, row1.getChildCount());
        assertEquals("75mm M3 - M72 AP  ", ((TextView) row1.getChildAt(0)).getText().toString());
        assertEquals(3, ((LinearLayout) full.findViewById(R.id.Angle_container)).getChildCount());
    }

    @Test
    public void fullScreenAngleBoxesRedrawGraphAndLegendsAndOneStaysChecked() {
        FullScreenActivity full = openFullScreen();
        GraphView graph = full.findViewById(R.id.graph_fullscreen);
        LinearLayout angles = full.findViewById(R.id.Angle_container);

        // Unticking 30° leaves 2 shells × 2 angles = 4 series and two angle labels, the first now
        // 60°. The legend's first row still holds both shells.
        drawer(full).performIdentifierAction(R.id.drawer_item_angle30, 0);
        assertEquals(4, graph.getSeries().size());
        assertEquals(2, angles.getChildCount());
        assertEquals("60°", ((TextView) angles.getChildAt(0)).getText().toString());
        TableLayout legend = full.findViewById(R.id.Legend_container_fullscreen);
        assertEquals(2, ((TableRow) legend.getChildAt(0)).getChildCount());

        drawer(full).performIdentifierAction(R.id.drawer_item_angle60, 0);
        // Unticking 60° and then 90° would leave no angle, but the 90° box stays ticked, so one
        // curve per shell (2 series) and one label remain.
        drawer(full).performIdentifierAction(R.id.drawer_item_angle90, 0);
        assertTrue(((CheckBox) drawer(full).findItem(R.id.drawer_item_angle90).getActionView()).isChecked());
        assertEquals(2, graph.getSeries().size());
        assertEquals(1, angles.getChildCount());
    }

    @Test
    public void fullScreenZoomBoxesSetTheScaling() {
        FullScreenActivity full = openFullScreen();
        GraphView graph = full.findViewById(R.id.graph_fullscreen);
        assertTrue(graph.getViewport().isScalable());
        // isScalable follows the X box only. Ticking the Y box makes it true again, so the Y box
        // also switches this flag on.
        drawer(full).performIdentifierAction(R.id.drawer_item_zoom_x, 0);
        assertFalse(graph.getViewport().isScalable());
        drawer(full).performIdentifierAction(R.id.drawer_item_zoom_y, 0);
        assertTrue(graph.getViewport().isScalable());
    }

    @Test
    public void drawerItemsOpenHintProjectileAndArmourTypes() {
        MainActivity main = startMain();
        // follow checks only the activity started last, so each item is followed right after it is
        // fired and before the next one.
        drawer(main).performIdentifierAction(R.id.drawer_item_hint, 0);
        follow(main, HintActivity.class);
        drawer(main).performIdentifierAction(R.id.drawer_item_projectile_types, 0);
        follow(main, ProjectileTypesActivity.class);
        drawer(main).performIdentifierAction(R.id.drawer_item_armour_types, 0);
        follow(main, ArmourTypesActivity.class);
        drawer(main).performIdentifierAction(R.id.drawer_item_pen_calculator, 0);
        follow(main, PenetrationCalculatorActivity.class);
    }

    /**
     * Checks the layout before reading it: the first child of the container is a six-row table,
     * the container holds six children, and the sixth is the coefficient note. Returns the first
     * two cells of table row 1.
     */
    private static String[] armourTable(ArmourTypesActivity screen) {
        LinearLayout container = screen.findViewById(R.id.Armour_types_container);
        TableLayout table = (TableLayout) container.getChildAt(0);
        assertEquals(6, table.getChildCount());
        TableRow second = (TableRow) table.getChildAt(1);
        assertEquals(6, container.getChildCount());
        assertEquals(screen.getString(R.string.coef_explain), ((TextView) container.getChildAt(5)).getText().toString());
        return new String[] {((TextView) second.getChildAt(0)).getText().toString(),
                ((TextView) second.getChildAt(1)).getText().toString()};
    }

    @Test
    public void armourTypesShowsTheEnglishTableAndTheNotes() {
        MainActivity main = startMain();
        drawer(main).performIdentifierAction(R.id.drawer_item_armour_types, 0);
        String[] row = armourTable(follow(main, ArmourTypesActivity.class));
        assertEquals("Rolled homogeneous armour", row[0]);
        assertEquals("1.0 / 1.0 / 1.0", row[1]);
    }

    @Test
    @Config(qualifiers = "ru")
    public void armourTypesShowsTheRussianTableUnderARussianLocale() {
        MainActivity main = startMain();
        drawer(main).performIdentifierAction(R.id.drawer_item_armour_types, 0);
        assertEquals("Катаная гомогенная броня", armourTable(follow(main, ArmourTypesActivity.class))[0]);
    }
}
