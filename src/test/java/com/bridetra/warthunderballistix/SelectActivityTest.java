/*
 * Robolectric tests that drive the shell picker and the remove screen from the main screen's Add
 * and Remove buttons. They find list rows by their text through the Flows helpers and check each
 * list level and the result code the screen finishes with. They then check the main screen's
 * graph, legend and compare table once that result is handed back. The picker walks three levels:
 * nations, then guns with the tanks that carry them, then shells with their type.
 */
package com.bridetra.warthunderballistix;

import static com.bridetra.warthunderballistix.Flows.follow;
import static com.bridetra.warthunderballistix.Flows.returnResult;
import static com.bridetra.warthunderballistix.Flows.startMain;
import static com.bridetra.warthunderballistix.Flows.tap;
import static com.bridetra.warthunderballistix.Flows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    /**
     * The row's main text view, which holds the nation, gun or shell name depending on the level
     * shown.
     */
    private static final int NAME = R.id.recycler_item_Name;
    /**
     * The row's second text view: at gun level it lists the tanks, but at shell level it holds the
     * shell type instead, as the assertions after each tap show.
     */
    private static final int ON_TANKS = R.id.recycler_item_onTanks;

    /**
     * Needs a main screen from startMain; clicking Add is expected to start exactly the
     * SelectActivity that follow then returns.
     */
    private static SelectActivity openPicker(MainActivity main) {
        main.findViewById(R.id.B_Add).performClick();
        return follow(main, SelectActivity.class);
    }

    private static RecyclerView list(SelectActivity picker) {
        return picker.findViewById(R.id.RecyclerView);
    }

    @Test
    public void pickingNationGunAndShellAddsItToTheMainScreen() {
        MainActivity main = startMain();
        SelectActivity picker = openPicker(main);
        RecyclerView list = list(picker);
        assertEquals(Arrays.asList("Germany", "Soviet Union", "USA"), texts(list, NAME));
        // Relative drawables are ordered start, top, end, bottom, so index 0 checks that the
        // nation row carries a drawable at its start.
        assertNotNull(((TextView) Flows.item(list, NAME, "USA").findViewById(NAME)).getCompoundDrawablesRelative()[0]);

        tap(list, NAME, "USA");
        assertEquals(Arrays.asList("75mm M3", "105mm M68"), texts(list, NAME));
        assertEquals(Arrays.asList("M4 Sherman, M3 Lee", "M60A1, M1"), texts(list, ON_TANKS));

        tap(list, NAME, "75mm M3");
        // At shell level the picker's title switches to the chosen gun's name.
        assertEquals("75mm M3", picker.getTitle().toString());
        assertEquals(Arrays.asList("M61", "M72"), texts(list, NAME));
        assertEquals(Arrays.asList("APHECBC", "AP"), texts(list, ON_TANKS));
        // Plain compound drawables are ordered left, top, right, bottom, so index 2 checks for a
        // drawable on the right of the shell row.
        assertNotNull(((TextView) Flows.item(list, NAME, "M72").findViewById(NAME)).getCompoundDrawables()[2]);

        tap(list, NAME, "M72");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        returnResult(picker, main);
        // A single added shell is expected to give three graph series.
        assertEquals(3, ((GraphView) main.findViewById(R.id.graph)).getSeries().size());
        LinearLayout legend = main.findViewById(R.id.Legend_container);
        // A legend entry reads gun, " - ", shell name, a space and the shell type.
        assertEquals("75mm M3 - M72 AP", ((TextView) legend.getChildAt(0)).getText().toString());
        // The table keeps one child even with no shells, as the remove-all test shows, so two
        // children here mean one shell row.
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.CompareTableContainerData)).getChildCount());
    }

    @Test
    public void searchFiltersTheListAndTappingNoneCancels() {
        MainActivity main = startMain();
        SelectActivity picker = openPicker(main);
        RecyclerView list = list(picker);
        EditText search = picker.findViewById(R.id.SearchView);

        // Filtering ignores case: "us" matches "USA" but neither "Germany" nor "Soviet Union".
        search.setText("us");
        assertEquals(Arrays.asList("USA"), texts(list, NAME));
        // Clearing the text brings back all three nations.
        search.setText("");
        assertEquals(3, texts(list, NAME).size());
        // With no match, the list holds a single NONE row rather than being empty.
        search.setText("zz");
        assertEquals(Arrays.asList("NONE"), texts(list, NAME));

        // Tapping NONE finishes with RESULT_CANCELED, and the graph is expected to stay empty.
        tap(list, NAME, "NONE");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(picker, main);
        assertEquals(0, ((GraphView) main.findViewById(R.id.graph)).getSeries().size());
    }

    @Test
    public void backStepsFromShellsToGunsToNationsThenReturnsWithoutAdding() {
        MainActivity main = startMain();
        SelectActivity picker = openPicker(main);
        RecyclerView list = list(picker);
        tap(list, NAME, "Germany");
        tap(list, NAME, "75mm KwK 40");
        assertEquals(Arrays.asList("PzGr 39", "PzGr 40"), texts(list, NAME));

        // Each back press steps up one level, from shells to guns and then to nations, without
        // finishing the picker.
        picker.onBackPressed();
        assertEquals(Arrays.asList("75mm KwK 40"), texts(list, NAME));
        assertEquals(Arrays.asList("Pz.IV F2, StuG III F"), texts(list, ON_TANKS));
        picker.onBackPressed();
        assertEquals(Arrays.asList("Germany", "Soviet Union", "USA"), texts(list, NAME));
        assertTrue(!picker.isFinishing());

        // Only a back press at nation level finishes the picker. Its result carries "111" as the
        // filepath extra, after which the legend stays empty and Add remains enabled.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals("111", shadowOf(picker).getResultIntent().getStringExtra("filepath"));
        returnResult(picker, main);
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.Legend_container)).getChildCount());
        assertTrue(main.findViewById(R.id.B_Add).isEnabled());
    }

    @Test
    public void sovietUnionListsTheEnglishGunsByDefault() {
        SelectActivity picker = openPicker(startMain());
        RecyclerView list = list(picker);
        // Without a locale qualifier, the Soviet guns come out in their English names.
        tap(list, NAME, "Soviet Union");
        assertEquals(Arrays.asList("76mm F-34"), texts(list, NAME));
        assertEquals(Arrays.asList("T-34 (1941), KV-1"), texts(list, ON_TANKS));
        tap(list, NAME, "76mm F-34");
        assertEquals(Arrays.asList("APHEBC", "APCR"), texts(list, ON_TANKS));
        // Back from the guns leaves the language folder as well as the nation.
        picker.onBackPressed();
        picker.onBackPressed();
        assertEquals(Arrays.asList("Germany", "Soviet Union", "USA"), texts(list, NAME));
    }

    /**
     * The ru qualifier selects the Russian resources, so gun, tank and shell names come out in
     * Cyrillic while shell types stay in Latin letters.
     */
    @Test
    @Config(qualifiers = "ru")
    public void sovietUnionListsTheRussianGunsUnderARussianLocaleAndLoadsTheirShells() {
        MainActivity main = startMain();
        SelectActivity picker = openPicker(main);
        RecyclerView list = list(picker);
        tap(list, NAME, "Soviet Union");
        assertEquals(Arrays.asList("76мм Ф-34"), texts(list, NAME));
        assertEquals(Arrays.asList("Т-34 (1941), КВ-1"), texts(list, ON_TANKS));
        tap(list, NAME, "76мм Ф-34");
        assertEquals(Arrays.asList("БР-350А", "БР-350П"), texts(list, NAME));
        assertEquals(Arrays.asList("APHEBC", "APCR"), texts(list, ON_TANKS));

        tap(list, NAME, "БР-350П");
        returnResult(picker, main);
        LinearLayout legend = main.findViewById(R.id.Legend_container);
        assertEquals("76мм Ф-34 - БР-350П APCR", ((TextView) legend.getChildAt(0)).getText().toString());
        // The legend entry for this shell carries a right-hand drawable.
        assertNotNull(((TextView) legend.getChildAt(0)).getCompoundDrawables()[2]);
        TextView caliber = ((LinearLayout) main.findViewById(R.id.CompareTableContainerData)).getChildAt(1)
                .findViewById(R.id.TV_caliber);
        // The caliber column shows 76.0, read from the leading number of "76мм Ф-34".
        assertEquals("76.0", caliber.getText().toString());

        // The theme switch reloads the shell from the Russian folder again.
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.drawer_item_sw_DatkTheme, 0);
        // Switching the theme starts a new MainActivity, which is checked in place of the old one.
        MainActivity restarted = follow(main, MainActivity.class);
        assertEquals(3, ((GraphView) restarted.findViewById(R.id.graph)).getSeries().size());
        // The restarted screen again has three series, and the first point of the first series has
        // y 142.
        assertEquals(142, MainActivityTest.first(((GraphView) restarted.findViewById(R.id.graph)).getSeries().get(0)).getY(), 0);
    }

    @Test
    public void removeListsTheShellsInSlotColoursAndRemovesTheTappedOne() {
        MainActivity main = startMain();
        // Shells are added in this order, which sets both their row order and their slot colours
        // below.
        Flows.add(main, Flows.M72);
        Flows.add(main, Flows.PZGR_39);
        main.findViewById(R.id.B_Remove).performClick();
        RemoveActivity remove = follow(main, RemoveActivity.class);
        RecyclerView list = remove.findViewById(R.id.recycler_remove);
        // Remove rows join gun, shell, type and nation, with three spaces after the gun and two
        // after the others, in the order the shells were added.
        assertEquals(Arrays.asList("75mm M3   M72  AP  USA", "75mm KwK 40   PzGr 39  APHECBC  Germany"),
                texts(list, R.id.item_Name));
        // The second shell's row is drawn in the second series colour.
        assertEquals(main.getResources().getColor(R.color.colorSeries_2),
                ((TextView) Flows.item(list, R.id.item_Name, "75mm KwK 40   PzGr 39  APHECBC  Germany")).getCurrentTextColor());

        // Tapping a row removes only that shell. The other shell stays in the legend, and the
        // graph still has three series.
        tap(list, R.id.item_Name, "75mm M3   M72  AP  USA");
        returnResult(remove, main);
        LinearLayout legend = main.findViewById(R.id.Legend_container);
        assertEquals(1, legend.getChildCount());
        assertEquals("75mm KwK 40 - PzGr 39 APHECBC", ((TextView) legend.getChildAt(0)).getText().toString());
        assertEquals(3, ((GraphView) main.findViewById(R.id.graph)).getSeries().size());
    }

    @Test
    public void removeAllEmptiesTheGraphAndTheTable() {
        MainActivity main = startMain();
        Flows.add(main, Flows.M72);
        Flows.add(main, Flows.M735);
        main.findViewById(R.id.B_Remove).performClick();
        RemoveActivity remove = follow(main, RemoveActivity.class);
        // Remove all clears every shell in one step.
        remove.findViewById(R.id.B_RemoveAll).performClick();
        returnResult(remove, main);

        assertEquals(0, ((GraphView) main.findViewById(R.id.graph)).getSeries().size());
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.Legend_container)).getChildCount());
        // The compare table goes back to its single child, Add is enabled again and Remove is
        // disabled.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.CompareTableContainerData)).getChildCount());
        assertTrue(main.findViewById(R.id.B_Add).isEnabled());
        assertTrue(!main.findViewById(R.id.B_Remove).isEnabled());
        // After the result comes back, the main screen starts no further activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
