/*
 * Robolectric tests for the TormeVel activity: it must load the bundled page with its load
 * timeout, show the splash drawable for exactly 3000 ms, and give its WebView an initial scale
 * that depends on screen size. Each test builds the activity through start(), and the @After hook
 * destroys it.
 */
package com.tormevel.ForeursValdOr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TormeVelTest.ScaleShadow.class)
public class TormeVelTest {

    // ShadowWebView drops the initial scale; this keeps it.
    @Implements(WebView.class)
    public static class ScaleShadow extends ShadowWebView {
        /**
         * Last value passed to setInitialScale; it stays 0 if the activity never calls it.
         */
        int scale;

        @Implementation
        protected void setInitialScale(int scale) {
            this.scale = scale;
        }
    }

    private ActivityController<TormeVel> controller;

    // CordovaActivity gives appView the id 100.
    private WebView start() {
        // setup() runs create, start and resume, so the page load and splash have already begun,
        // and it stores the controller that destroy() needs.
        controller = Robolectric.buildActivity(TormeVel.class).setup();
        return controller.get().findViewById(100);
    }

    // SplashScreenInternal shows once until an activity is destroyed.
    @After
    public void destroy() {
        controller.destroy();
    }

    @Test
    public void launchLoadsPage() {
        assertEquals("file:///android_asset/www/Foreurs.html", shadowOf(start()).getLastLoadedUrl());
        // The default of 0 makes this fail when the extra is absent.
        assertEquals(120000, controller.get().getIntent().getIntExtra("loadurltimeoutvalue", 0));
    }

    @Test
    public void splashShowsFor3000Ms() {
        start();
        Dialog splash = ShadowDialog.getLatestDialog();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(R.drawable.splash, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
        // The main looper is paused, so idleFor moves the clock forward: at 2999 ms the dialog is
        // still up, and one more millisecond crosses 3000 and dismisses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertTrue(splash.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(splash.isShowing());
    }

    private int scaleOn(String qualifiers) {
        // Qualifiers must be set before start() so the activity sees that screen; with mdpi, dp
        // equal px.
        RuntimeEnvironment.setQualifiers(qualifiers);
        WebView appView = start();
        assertFalse(appView.isHorizontalScrollBarEnabled() || appView.getSettings().supportZoom());
        // Shadow.extract returns ScaleShadow because it is registered in @Config.
        return ((ScaleShadow) Shadow.extract(appView)).scale;
    }

    @Test
    public void fitsSmallerRatio() {
        assertEquals(225, scaleOn("w720dp-h1280dp-mdpi"));
        // a 320 px high screen counts 300 px: ceil(62.5)
        assertEquals(63, scaleOn("w480dp-h320dp-mdpi"));
    }
}
