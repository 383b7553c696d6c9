package com.ixdarix.yykywd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;

import backend.BackEnd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests: the stand-in server, waiting for the app's background calls, and
 * reading what a screen shows.
 */
public final class Tests {

    /** The stand-in server, freshly seeded; the app's base URL points at it. */
    public static BackEnd server() {
        return BackEnd.shared();
    }

    /** Stores what a password login of 张伟 (13800000001, 经理 of 销售一部, user 1) stores. */
    public static void logIn() {
        Hawk.put("id", "1");
        Hawk.put("name", "张伟");
        Hawk.put("phone", "13800000001");
        Hawk.put("level", "经理");
        Hawk.put("department", "销售一部");
        Hawk.put("type", 1);
        Hawk.put("flag", 1);
        Hawk.put("is_staff", 1);
    }

    /** Runs the main looper until the condition holds (network calls finish on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock, not looper time, because network replies come from
        // real threads and need real time to finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Each round first runs the main looper's due callbacks, then sleeps so background
            // threads can deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper (e.g. the splash's delay). */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The next activity started and not yet taken, waiting for it if need be. */
    public static Intent startedActivity() {
        // Peeking does not consume the intent. getNext then takes it, so a second call returns the
        // start after this one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are left out, even when they show a hint.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
