package com.bridetra.warthunderballistix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does across the app's screens, as the tests drive it. */
final class Flows {
    static final String M72 = "Countries/USA/75mm M3/M72";
    static final String M61 = "Countries/USA/75mm M3/M61";
    static final String M735 = "Countries/USA/105mm M68/M735";
    static final String PZGR_39 = "Countries/Germany/75mm KwK 40/PzGr 39";
    static final String PZGR_40 = "Countries/Germany/75mm KwK 40/PzGr 40";
    static final String BR_350P = "Countries/Soviet Union/eng/76mm F-34/BR-350P";

    private Flows() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass as on a device, which draws a frame every 16 ms, so that animations run. */
    static void frames(Activity activity, long millis) {
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} started last, with its intent, and checks its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    /** Hands the result that {@code to} set back to the activity that started it. */
    static void returnResult(Activity to, Activity from) {
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Add on the main screen, with the picker answering the given shell file. */
    static void add(MainActivity main, String path) {
        main.findViewById(R.id.B_Add).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("filepath", path));
    }

    static List<String> texts(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static View item(RecyclerView list, int textId, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(textId)).getText().toString().equals(text)) {
                return item;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    static void tap(RecyclerView list, int textId, String text) {
        item(list, textId, text).performClick();
        idle();
    }
}
