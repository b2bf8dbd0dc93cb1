/*
 * A RelativeLayout that only inflates compare_fragment_static_data and adds it as its single
 * child, with no data binding.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class CompareFragmentStaticDataView extends RelativeLayout {
    public CompareFragmentStaticDataView(Context c)
    {
        super(c);
        View v=inflate(c, R.layout.compare_fragment_static_data, null);
        addView(v);
    }
}
