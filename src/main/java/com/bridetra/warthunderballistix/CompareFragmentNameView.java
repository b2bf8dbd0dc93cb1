/*
 * A RelativeLayout that inflates compare_fragment_name and shows one projectile's name data in a
 * single TextView. The caller must call setArguments with a Bundle holding a string array of at
 * least three entries under KEY_PROJECTILE_NAME_DATA. The three entries are shown on separate
 * lines, and the third also picks an icon drawn above the text.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CompareFragmentNameView extends RelativeLayout {
    public static String KEY_PROJECTILE_NAME_DATA = "name_data";
    Context context;
    TextView tv_Name;
    public CompareFragmentNameView(Context c)
    {
        super(c);
        context=c;
        // The layout is inflated with a null root, so the XML root's own layout_ parameters are
        // not applied when it is added as this view's child.
        View v=inflate(context, R.layout.compare_fragment_name, null);
        tv_Name=(TextView) v.findViewById(R.id.TV_Name);
        addView(v);
    }
    public void setArguments(Bundle args) {
        // getStringArray returns null when the key is missing, and setName then throws a
        // NullPointerException on text[0].
        setName(args.getStringArray(KEY_PROJECTILE_NAME_DATA));
    }
    private void setName(String[] text) {
        // For example, {"A", "B", "APCR"} displays "A\nB\nAPCR" with the apcr drawable on top.
        tv_Name.setText(text[0]+"\n"+text[1]+"\n"+text[2]);
        // A type string that matches no case leaves the current compound drawables unchanged,
        // which on a fresh view means no icon. A null third entry throws a NullPointerException in
        // the switch.
        switch ((text[2])) {
            case "AP":  tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.ap), null, null); break;
            case "APC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apc), null, null); break;
            case "APBC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apbc), null, null); break;
            case "APCBC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apcbc), null, null); break;
            case "APHE": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.aphe), null, null); break;
            case "APHEC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.aphec), null, null); break;
            case "APHEBC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.aphebc), null, null); break;
            case "APHECBC": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.aphecbc), null, null); break;
            case "APCR": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apcr), null, null); break;
            case "APDS": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apds), null, null); break;
            case "APFSDS": tv_Name.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.drawable.apfsds), null, null); break;
        }
        // Zero padding places the icon directly against the text.
        tv_Name.setCompoundDrawablePadding(0);
    }
}
