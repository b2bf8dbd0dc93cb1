/*
 * Robolectric tests of the penetration calculator, each on a fresh activity from @Before. The
 * tests type into EditTexts, click the Calculate buttons and read the last number on each result
 * line. They cover AP shells with their defaults, the capped box, explosive-mass bands and the
 * slope table, then APCR, APFSDS and jacketed APFSDS. Presets reach the form through
 * SelectProjectileParamsActivity: the tests append a row to the activity's public list, follow the
 * picker, tap a name and hand its result back with returnResult.
 */
package com.bridetra.warthunderballistix;

import static com.bridetra.warthunderballistix.Flows.follow;
import static com.bridetra.warthunderballistix.Flows.returnResult;
import static com.bridetra.warthunderballistix.Flows.tap;
import static com.bridetra.warthunderballistix.Flows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PenetrationCalculatorTest {
    /**
     * Replaced before every test, so field contents and results never carry over between tests.
     */
    private PenetrationCalculatorActivity calculator;

    @Before
    public void open() {
        calculator = Robolectric.setupActivity(PenetrationCalculatorActivity.class);
    }

    /**
     * Setting "" empties a field, which the emptied-field test relies on.
     */
    private void type(int field, String text) {
        ((EditText) calculator.findViewById(field)).setText(text);
    }

    private String text(int view) {
        return ((TextView) calculator.findViewById(view)).getText().toString();
    }

    private void click(int view) {
        calculator.findViewById(view).performClick();
    }

    /** The last number that a result line shows. */
    private double number(int view) {
        // Matches signed integers and decimals. Keeping the last match skips any earlier numbers
        // on the line, so "at 30°: 109.09" yields 109.09. A line with no number leaves last null,
        // and parseDouble then throws NullPointerException.
        Matcher numbers = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text(view));
        String last = null;
        while (numbers.find()) {
            last = numbers.group();
        }
        return Double.parseDouble(last);
    }

    /**
     * Only explosive mass and angle are typed. Mass, calibre and speed keep what is in the fields;
     * if they are empty, the first Calculate fills the defaults 3.14, 57 and 990.
     */
    private double apResult(String explosiveMass, String angle) {
        type(R.id.Display_pen_calc_ExplMass, explosiveMass);
        type(R.id.Display_pen_calc_Angle, angle);
        click(R.id.B__pen_calc_Calculate);
        return number(R.id.tv_pen_caluclator_Result);
    }

    @Test
    public void apCalculateFillsTheDefaultsAndTheCappedBoxRecomputes() {
        // Calculate on an empty form fills every field with a default and gives 135.38.
        click(R.id.B__pen_calc_Calculate);
        assertEquals("0.05", text(R.id.Display_pen_calc_ExplMass));
        assertEquals("3.14", text(R.id.Display_pen_calc_Mass));
        assertEquals("0", text(R.id.Display_pen_calc_Angle));
        assertEquals("57", text(R.id.Display_pen_calc_Caliber));
        assertEquals("990", text(R.id.Display_pen_calc_Speed));
        assertEquals(135.38, number(R.id.tv_pen_caluclator_Result), 0.005);

        // Once a result exists, ticking the capped box recomputes without another Calculate:
        // 135.38 becomes 150.54.
        click(R.id.ChB__pen_calc_APCBC);
        assertEquals(150.54, number(R.id.tv_pen_caluclator_Result), 0.005);
    }

    @Test
    public void cappedBoxRecomputesOnlyAfterTheFirstCalculate() {
        // Before the first Calculate, the capped box does not compute, and the result stays empty.
        click(R.id.ChB__pen_calc_APCBC);
        assertEquals("", text(R.id.tv_pen_caluclator_Result));
    }

    @Test
    public void explosiveShareSetsTheFactorByBand() {
        // With the other inputs at their defaults and 0°, raising the explosive mass lowers the
        // result step by step, from 145.57 at 0.01 to 123.73 at 0.2.
        assertEquals(145.57, apResult("0.01", "0"), 0.005);
        assertEquals(135.38, apResult("0.05", "0"), 0.005);
        assertEquals(131.01, apResult("0.06", "0"), 0.005);
        assertEquals(123.73, apResult("0.2", "0"), 0.005);
    }

    @Test
    public void slopeTableDividesByTheColumnOfTheChosenOption() {
        RadioButton uncapped = calculator.findViewById(R.id.rb_Slope_AP);
        // The slope options stay disabled until the slope box is ticked, which enables them with
        // the uncapped option chosen.
        assertFalse(uncapped.isEnabled());
        click(R.id.ChB_UseSlopeEffect);
        assertTrue(uncapped.isEnabled());
        assertTrue(uncapped.isChecked());

        // With the uncapped column at 30°, the 0° value of 135.38 drops to 109.09.
        assertEquals(109.09, apResult("0.05", "30"), 0.005);
        // The slope option and the capped box stay in step: the capped option ticks the box
        // (124.83), and the APBC option unticks it (110.69), each recomputing at once.
        click(R.id.rb_Slope_APC);
        assertTrue(((CheckBox) calculator.findViewById(R.id.ChB__pen_calc_APCBC)).isChecked());
        assertEquals(124.83, number(R.id.tv_pen_caluclator_Result), 0.005);
        click(R.id.rb_Slope_APBC);
        assertFalse(((CheckBox) calculator.findViewById(R.id.ChB__pen_calc_APCBC)).isChecked());
        assertEquals(110.69, number(R.id.tv_pen_caluclator_Result), 0.005);
        // Ticking the capped box selects the capped column.
        click(R.id.ChB__pen_calc_APCBC);
        assertTrue(((RadioButton) calculator.findViewById(R.id.rb_Slope_APC)).isChecked());
        assertEquals(124.83, number(R.id.tv_pen_caluclator_Result), 0.005);
        // An angle that the table does not list takes the cosine factor instead.
        click(R.id.rb_Slope_AP);
        // 33° is not in the table, so this result comes from the cosine factor.
        assertEquals(105.82, apResult("0.05", "33"), 0.005);
    }

    @Test
    public void apcrCalculateAndInsertFromTheTable() {
        // Calculate on the empty APCR form fills mass 3.14 and penetrator mass 1.0 and gives
        // 80.20.
        click(R.id.b__pen_calc_APCR_Calculate);
        assertEquals("3.14", text(R.id.Display_pen_calc_APCR_Mass));
        assertEquals("1.0", text(R.id.Display_pen_calc_APCR_Penetrator_Mass));
        assertEquals(80.20, number(R.id.tv_pen_caluclator_APCR_Result), 0.005);

        // A later variant whose row holds the chosen name.
        calculator.APCR_List.add("M93 HVAP (76mm) late\t76.2\t1.3\t4.5\t1100");
        click(R.id.B_Insert_APCR);
        SelectProjectileParamsActivity picker = follow(calculator, SelectProjectileParamsActivity.class);
        RecyclerView list = picker.findViewById(R.id.RecyclerView);
        // The picker lists the three built-in rows, then the appended one.
        assertEquals(Arrays.asList("PzGr 40 (75mm)", "BR-350P (76mm)", "M93 HVAP (76mm)", "M93 HVAP (76mm) late"),
                texts(list, R.id.recycler_item_Name));
        // The tapped name is also the start of the appended row's name. The inserted values (1.24,
        // 4.26, 1036) differ from that row's 1.3, 4.5 and 1100, which shows the exact built-in row
        // was taken.
        tap(list, R.id.recycler_item_Name, "M93 HVAP (76mm)");
        returnResult(picker, calculator);
        assertEquals("M93 HVAP (76mm)", text(R.id.tv_pen_calc_APCR_Name));
        assertEquals("76.2", text(R.id.Display_pen_calc_APCR_Caliber));
        assertEquals("1.24", text(R.id.Display_pen_calc_APCR_Penetrator_Mass));
        assertEquals("4.26", text(R.id.Display_pen_calc_APCR_Mass));
        assertEquals("1036", text(R.id.Display_pen_calc_APCR_Speed));
        click(R.id.b__pen_calc_APCR_Calculate);
        assertEquals(76.28, number(R.id.tv_pen_caluclator_APCR_Result), 0.005);
    }

    /**
     * Shared rod inputs. Length 600 over diameter 25 gives the L/D of 24 checked below, and 60°
     * makes the LOS results twice the plate results.
     */
    private void typeRod() {
        type(R.id.Display_pen_calc_APFSDS_length, "600");
        type(R.id.display_pen_calc_APFSDS_Diameter, "25");
        type(R.id.Display_pen_calc_APFSDS_Frustum_Length, "60");
        type(R.id.display_pen_calc_Frustum_Diameter, "20");
        type(R.id.display_pen_calc_APFSDS_Speed, "1500");
        type(R.id.Display_pen_calc_APFSDS_Angle, "60");
    }

    @Test
    public void apfsdsGivesTheFormulasResultsForEachMaterial() {
        typeRod();
        // Each material option writes its density into the density field: 17500, 18600 and 7850
        // here.
        click(R.id.rb_Tungsten);
        assertEquals("17500", text(R.id.Display_pen_calc_APFSDS_Density));
        click(R.id.b__pen_calc_APFSDS_Calculate);
        // Plate 285.05 × 2 = LOS 570.11 at 60°. Working length 588.8 / 25 = Lw/D 23.55.
        assertEquals(285.05, number(R.id.tv_pen_caluclator_APFSDS_Result_Plate), 0.011);
        assertEquals(570.11, number(R.id.tv_pen_caluclator_APFSDS_Result_LOS), 0.011);
        assertEquals(5.06, number(R.id.tv_pen_calc_APFSDS_penetrator_mass), 0.011);
        assertEquals(588.8, number(R.id.tv_pen_calc_APFSDS_WorkingLength), 0.011);
        assertEquals(23.55, number(R.id.tv_pen_calc_APFSDS_Lw_D), 0.011);
        assertEquals(24.0, number(R.id.tv_pen_calc_APFSDS_L_D), 0.011);
        assertEquals(975.22, number(R.id.tv_pen_calc_APFSDS_result_valid), 0.011);

        click(R.id.rb_DU);
        assertEquals("18600", text(R.id.Display_pen_calc_APFSDS_Density));
        click(R.id.b__pen_calc_APFSDS_Calculate);
        assertEquals(603.04, number(R.id.tv_pen_caluclator_APFSDS_Result_LOS), 0.011);
        assertEquals(795.61, number(R.id.tv_pen_calc_APFSDS_result_valid), 0.011);

        // The hardness field is enabled only while steel is chosen; choosing tungsten again
        // disables it.
        EditText hardness = calculator.findViewById(R.id.Display_pen_calc_APFSDS_BNHP);
        assertFalse(hardness.isEnabled());
        click(R.id.rb_Steel);
        assertTrue(hardness.isEnabled());
        assertEquals("7850", text(R.id.Display_pen_calc_APFSDS_Density));
        click(R.id.b__pen_calc_APFSDS_Calculate);
        assertEquals(269.62, number(R.id.tv_pen_caluclator_APFSDS_Result_LOS), 0.011);
        assertEquals(1371.59, number(R.id.tv_pen_calc_APFSDS_result_valid), 0.011);
        click(R.id.rb_Tungsten);
        assertFalse(hardness.isEnabled());
    }

    @Test
    public void apfsdsWithAnEmptiedFieldKeepsTheOldResults() {
        typeRod();
        click(R.id.rb_Tungsten);
        click(R.id.b__pen_calc_APFSDS_Calculate);
        String plate = text(R.id.tv_pen_caluclator_APFSDS_Result_Plate);
        // With the length emptied, Calculate leaves the plate line unchanged, even though the
        // angle was changed to 0.
        type(R.id.Display_pen_calc_APFSDS_length, "");
        type(R.id.Display_pen_calc_APFSDS_Angle, "0");
        click(R.id.b__pen_calc_APFSDS_Calculate);
        assertEquals(plate, text(R.id.tv_pen_caluclator_APFSDS_Result_Plate));
    }

    @Test
    public void apfsdsInsertFillsTheFieldsAndTheMaterial() {
        // A later variant whose row holds the chosen name.
        calculator.APFSDS_List.add("3BM9 (115mm) late\t400\t38\t42\t30\t400\tmonobloc\tTungsten\t1750");
        click(R.id.B_Insert_APFSDS);
        SelectProjectileParamsActivity picker = follow(calculator, SelectProjectileParamsActivity.class);
        RecyclerView list = picker.findViewById(R.id.RecyclerView);
        // The tapped name is also the start of the appended row's name. The built-in row brings
        // steel and a hardness of 420, unlike the appended row's tungsten, so the material and
        // every field value show the exact built-in row was taken.
        tap(list, R.id.recycler_item_Name, "3BM9 (115mm)");
        returnResult(picker, calculator);
        assertEquals("3BM9 (115mm)", text(R.id.tv_pen_calc_APFSDS_Name));
        assertTrue(((RadioButton) calculator.findViewById(R.id.rb_Steel)).isChecked());
        assertEquals("7850", text(R.id.Display_pen_calc_APFSDS_Density));
        assertEquals("380", text(R.id.Display_pen_calc_APFSDS_length));
        assertEquals("40", text(R.id.display_pen_calc_APFSDS_Diameter));
        assertEquals("40", text(R.id.Display_pen_calc_APFSDS_Frustum_Length));
        assertEquals("32", text(R.id.display_pen_calc_Frustum_Diameter));
        assertEquals("420", text(R.id.Display_pen_calc_APFSDS_BNHP));
        assertEquals("1800", text(R.id.display_pen_calc_APFSDS_Speed));
        click(R.id.b__pen_calc_APFSDS_Calculate);
        assertEquals(286.99, number(R.id.tv_pen_caluclator_APFSDS_Result_LOS), 0.011);
    }

    @Test
    public void jacketedApfsdsShowsPlateLosAndBothEndLos() {
        // The same rod as typeRod, with a 15 mm core inside the 25 mm mean diameter.
        type(R.id.Display_pen_calc_APFSDSJ_length, "600");
        type(R.id.display_pen_calc_APFSDSJ_Mean_Diameter, "25");
        type(R.id.Display_pen_calc_APFSDSJ_Core_Diameter, "15");
        type(R.id.Display_pen_calc_APFSDSJ_Frustum_Length, "60");
        type(R.id.Display_pen_calc_APFSDSJ_Frustum_Diameter, "20");
        type(R.id.display_pen_calc_APFSDSJ_Speed, "1500");
        type(R.id.Display_pen_calc_APFSDSJ_Angle, "60");
        click(R.id.rb_Tungsten_APFSDSJ);
        assertEquals("17500", text(R.id.Display_pen_calc_APFSDSJ_Core_Density));
        click(R.id.b__pen_calc_APFSDSJ_Calculate);
        // At 60°, LOS 492.96 is twice plate 246.48. The steel and WHA/DU end values, 269.62 and
        // 570.11, equal the monobloc steel and tungsten LOS results for this rod in the earlier
        // test, and the working length is the same 588.8.
        assertEquals(246.48, number(R.id.tv_pen_caluclator_APFSDSJ_Result_Plate), 0.011);
        assertEquals(492.96, number(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS), 0.011);
        assertEquals(269.62, number(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS_Steel), 0.011);
        assertEquals(570.11, number(R.id.tv_pen_caluclator_APFSDSJ_Result_LOS_WHA_DU), 0.011);
        assertEquals(588.8, number(R.id.tv_pen_calc_APFSDSJ_WorkingLength), 0.011);
        // The core material option writes its density, 18600 for DU, into the core density field.
        click(R.id.rb_DU_APFSDSJ);
        assertEquals("18600", text(R.id.Display_pen_calc_APFSDSJ_Core_Density));
    }
}
