package com.bridetra.warthunderballistix;

import android.os.SystemClock;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener
{
    private long prevClickTime = 0;

    @Override
    public void onClick(View v)
    {
        _onClick(v);
    }

    private synchronized void _onClick(View v)
    {
        // if the diff bw two clicks is more then the specified gap its a new click
        if (SystemClock.elapsedRealtime() - prevClickTime > getGap()) {
            onSingleClick(v);
            prevClickTime = SystemClock.elapsedRealtime();
        } else {
            // else it is a double click; reset the time
            onDoubleClick(v);
            prevClickTime = 0;
        }
    }

    /**
     *
     * @return the gap between two clicks in millisecond , default is 400 milli seconds
     */
    public long getGap()
    {
        return 400;
    }

    public abstract void onDoubleClick(View view);

    public abstract void onSingleClick(View view);
}
