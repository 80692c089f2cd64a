package com.velrovo.ebocode.utlis;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video player's seek bar under a finger. */
@RunWith(RobolectricTestRunner.class)
public class WsingleSeekBarTest {

    @Test
    public void tapOutsideTheTrackAndReleaseKeepsTheProgress() {
        WsingleSeekBar bar = new WsingleSeekBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 1000, 100);
        bar.setProgressNum(40f);

        // a finger put down left of the track's hit box, lifted over the middle of the track
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 50, 0));

        assertEquals(40f, bar.getProgressNum(), 0f);
    }
}
