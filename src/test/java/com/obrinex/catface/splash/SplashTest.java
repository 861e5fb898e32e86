/*
 * Checks the launch path through the splash screen, and the app-open ad when the user returns to
 * the app. Every check reads Robolectric's captured log. `logged` reports whether any entry under
 * a tag begins with a given text. The tests show that ads are requested and fail at launch, that
 * PURCHASED stops those requests, that an error from the ticker starts Home once, and that coming
 * back to the app logs the app-open failure.
 */
package com.obrinex.catface.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obrinex.catface.AppFlow;
import com.obrinex.catface.CatFaceApplication;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Launch: the splash requests its ads (unless PURCHASED), they fail, and it leaves for Home; and
 * the app-open ad on return to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * This is a prefix match, so extra detail after the expected start of the message is allowed.
     */
    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void launchRequestsTheAdsAndLandsOnHomeWhenTheyFail() {
        AppFlow.home();
        assertTrue(logged("AdsAppOpen", "Load Ads"));
        assertTrue(logged("binbon", "onAdFailedToLoad"));
    }

    @Test
    public void purchasedMakesNoAdRequests() {
        // The flag is written to the app's prefs before anything launches, so the splash already
        // sees it on its first screen.
        CatFaceApplication.get(RuntimeEnvironment.getApplication()).getPrefs().putBoolean("PURCHASED", true);
        AppFlow.home();
        assertFalse(logged("AdsAppOpen", "Load Ads"));
        assertFalse(logged("binbon", "onAdFailedToLoad"));
    }

    @Test
    public void tickerErrorWithNoAdReadyStartsHomeOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent from the package manager is the same one a home screen would use to
        // open the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Calls the ticker's error callback directly while no ad is ready.
        splash.onError();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second read of the app's start queue is null, which shows Home was started only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void returnToTheAppTellsTheScreenTheAppOpenAdFailed() {
        HomeActivity home = AppFlow.home();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // the user leaves the app from Home, then comes back to it
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        // Pausing and stopping alone must not log the app-open failure; only the return does.
        assertFalse(logged("AdsDebug", "onAppOpenFailed"));
        // Restart, start and resume, in that order, are how the platform brings a stopped activity
        // back to the foreground.
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        // The failure is expected within 100 ms of AppFlow.run after the return.
        AppFlow.run(100);
        assertTrue(logged("AdsDebug", "onAppOpenFailed"));
    }
}
