/*
 * Checks how the lines of a shell file become a float table, how the penetration curve is scaled
 * for each slope angle, and how the caliber is read from a stored entry name. shellFile builds the
 * input parsed by the first two tests.
 */
package com.bridetra.warthunderballistix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jjoe64.graphview.series.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellDataTest {
    /**
     * Lines are distances, then penetration at those distances, then nine named values, then the
     * type name, then a tab-separated pair of divisors. Each line i is expected in data[i].
     */
    private static List<String> shellFile(String type, String divisors) {
        List<String> lines = new ArrayList<>(Arrays.asList("0\t100\t200", "120\t110\t100", "Muzzle velocity\t619",
                "Mass\t6,32", "Explosive mass\t0", "TNT equivalent\t0", "Fuse delay\t0", "Fuse sensitivity\t0",
                "Ricochet 0%\t47", "Ricochet 50%\t60", "Ricochet 100%\t70"));
        lines.add(type);
        lines.add(divisors);
        return lines;
    }

    @Test
    public void parsingReadsCurvesCommaDecimalsTypeCodesAndDivisors() {
        float[][] data = ParseDataFromFile.getData(shellFile("APDS", "2,0\t1.15"));
        assertArrayEquals(new float[] {0, 100, 200}, data[0], 0);
        assertArrayEquals(new float[] {120, 110, 100}, data[1], 0);
        // "6,32" is read with the comma as decimal point, giving 6.32.
        assertEquals(6.32f, data[3][0], 0);
        // The type name is stored as a code; APDS is tenth in the list below, so it becomes 10.
        assertEquals(10, data[11][0], 0);
        assertArrayEquals(new float[] {2.0f, 1.15f}, data[12], 0);

        // Codes run from 1 to 11 in this order, with AP as 1 and APFSDS as 11.
        String[] types = {"AP", "APC", "APBC", "APCBC", "APHE", "APHEC", "APHEBC", "APHECBC", "APCR", "APDS", "APFSDS"};
        for (int code = 1; code <= types.length; code++) {
            assertEquals(types[code - 1], code, ParseDataFromFile.getData(shellFile(types[code - 1], "2\t1"))[11][0], 0);
        }
    }

    @Test
    public void curvesDivideAndFloorForTheSlopedAnglesOnly() {
        float[][] data = ParseDataFromFile.getData(shellFile("AP", "2.0\t1.15"));
        // At 90 degrees the curve is used unchanged (120). At 30 it is divided by the first
        // divisor: 120 / 2.0 = 60.
        assertEquals(120, MainActivity.createPenetrationPoints(data, 90)[0].getY(), 0);
        assertEquals(60, MainActivity.createPenetrationPoints(data, 30)[0].getY(), 0);
        // At 60 the second divisor is used and the result floored: 100 / 1.15 = 86.96, kept as 86
        // at distance 200.
        DataPoint sixty = MainActivity.createPenetrationPoints(data, 60)[2];
        assertEquals(200, sixty.getX(), 0);
        assertEquals(86, sixty.getY(), 0);
        // An angle of 45 is not one of these and yields a null first point.
        assertNull(MainActivity.createPenetrationPoints(data, 45)[0]);
    }

    @Test
    public void caliberIsReadFromTheGunName() {
        MainActivity main = Flows.startMain();
        // The caliber is the gun name's leading number: "28_20mm" gives 28, and the Cyrillic "мм"
        // unit works like "mm".
        assertEquals(75, main.getCaliber("75mm M3// M72//AP//USA"), 0);
        assertEquals(105, main.getCaliber("105mm M68// M735//APFSDS//USA"), 0);
        assertEquals(76, main.getCaliber("76мм Ф-34// БР-350П//APCR//Soviet Union"), 0);
        assertEquals(28, main.getCaliber("28_20mm sPzB 41// PzGr 41//APCR//Germany"), 0);
    }
}
