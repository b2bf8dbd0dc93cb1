/*
 * A RelativeLayout that only inflates compare_fragment_static_name and adds it as its single
 * child, with no data binding.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class CompareFragmentStaticNameView extends RelativeLayout {
    public CompareFragmentStaticNameView(Context c)
    {
        super(c);
        View v=inflate(c, R.layout.compare_fragment_static_name, null);
        addView(v);
    }
}
