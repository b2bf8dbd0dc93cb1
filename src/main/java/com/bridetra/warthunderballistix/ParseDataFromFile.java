/*
 * Turns tab-separated lines into a jagged float matrix whose layout depends on row position. Rows
 * 0 and 1 are fully numeric. Each middle row keeps only its second field, in column 0. The
 * second-to-last row maps a projectile type name to a code from 1 to 11. The last row holds two
 * numbers. Commas are accepted as decimal separators everywhere except rows 0 and 1.
 */
package com.bridetra.warthunderballistix;

import android.util.Log;

import java.util.List;

public class ParseDataFromFile {

    public static float[][] getData(List<String> source) {
        return DataToMatrix(source);
    }

    private static float[][] DataToMatrix(List<String> data) {
        String delims = "\t";
        String[] tokens;
        float[][] returned;
        // Each row gets as many floats as its line has tokens, so the rows can differ in length.
        returned = new float[data.size()][];
        for (int i = 0; i < data.size(); i++) {
            String s = data.get(i);
            tokens = s.split(delims);
            returned[i] = new float[tokens.length];
            // These rows are parsed without replacing commas, so a token like "1,5" throws
            // NumberFormatException here.
            if((i == 0) || (i == 1)) for(int j = 0; j < tokens.length; j++) {
                returned[i][j] = Float.parseFloat(tokens[j]);
            }
            // For example, "x\t2,5" becomes 2.5 in column 0. A row with only one field keeps all
            // zeros.
            if((i > 1) && (tokens.length > 1)) {
                Log.d("1488", "" + tokens.length);
                Log.d("1488", "" + s);
                Log.d("1488", "" + i);
                tokens[1] = tokens[1].replace(",", ".");
                returned[i][0] = Float.parseFloat(tokens[1]);
            }
            // This runs after the middle-row parsing, so a recognised type name overwrites column
            // 0; for example, "APDS" gives 10. An unrecognised name leaves the earlier value in
            // place.
            if(i == data.size() - 2) {
               switch (tokens[0]) {
                   case "AP": returned[i][0] = 1;  break;
                   case "APC": returned[i][0] = 2;  break;
                   case "APBC": returned[i][0] = 3;  break;
                   case "APCBC": returned[i][0] = 4;  break;
                   case "APHE": returned[i][0] = 5;  break;
                   case "APHEC": returned[i][0] = 6;  break;
                   case "APHEBC": returned[i][0] = 7;  break;
                   case "APHECBC": returned[i][0] = 8;  break;
                   case "APCR": returned[i][0] = 9;  break;
                   case "APDS": returned[i][0] = 10;  break;
                   case "APFSDS": returned[i][0] = 11;  break;
               }
            }
            // The last row needs at least two fields, and both are parsed with commas turned into
            // dots.
            if(i == data.size() - 1) {
                tokens[0] = tokens[0].replace(",", ".");
                tokens[1] = tokens[1].replace(",", ".");
                returned[i][0] = Float.parseFloat(tokens[0]);
                returned[i][1] = Float.parseFloat(tokens[1]);
            }
        }
        // This reads returned[1][1], so the input needs at least two rows, with at least two
        // fields in row 1.
        Log.d("penetr2", returned[1][0] + " " + returned[1][1]);
        return returned;
    }
}
