package com.obrinex.catface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app as a device would under Robolectric: starts the launcher from the manifest, lets
 * the app's timers run on the main looper's clock, and builds each activity that a screen starts.
 * Used by the start (Launch) and the tests.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** The launcher activity, with the splash left to run its course: returns Home. */
    public static HomeActivity home() {
        reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            run(100);
        }
        return next(splash, HomeActivity.class);
    }

    /** Builds the activity that was started last (as `from` asked), after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Lets real time pass (the app's Rx timers run on their own threads) while the main looper keeps up. */
    public static void run(long ms) {
        for (long waited = 0; waited < ms; waited += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Taps the view as a user would and lets the screen answer. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(200);
    }

    /** Grants the camera and storage permissions that the app asks for. */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each test gets new storage folders and a new main looper, but two library statics outlive a
     * test: FileProvider's resolved roots, and ButterKnife's click gate (re-opened by a post that a
     * finished test never runs). Resets both, as a new process would have them.
     */
    @SuppressWarnings("unchecked")
    public static void reset() {
        ((Map<String, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
