package com.bridetra.warthunderballistix;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows: registered in robolectric.properties, they replace Robolectric's own TabHost
 * shadow, which fakes addTab, so that the real TabHost builds its tab indicators and shows one tab
 * at a time.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
