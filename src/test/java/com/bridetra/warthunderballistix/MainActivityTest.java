package com.bridetra.warthunderballistix;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithGraphButtonsAndDrawer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.graph));
        assertNotNull(activity.findViewById(R.id.B_Add));
        assertNotNull(activity.findViewById(R.id.B_Remove));
        assertNotNull(activity.findViewById(R.id.drawer_layout));
    }
}
