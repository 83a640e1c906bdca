/*
 * Shared Robolectric setup for the app tests. Before each test a BannerServer serves the sample
 * folder, the JVM's HTTP proxy properties send the app's requests to it, async work runs inline
 * and BannerManager's static fields are cleared; after each test the paid flag, proxy properties
 * and server are reset. launch starts the activity named by the launcher intent and drains the
 * main looper, so serve must come before launch to change what the app fetches. Touch and looper
 * helpers drive the UI from the tests.
 */
package com.valdelia.firstvehiclesforbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import banner.server.BannerServer;
import billing.play.iab.util.IabHelper;

/** Launches the app as Android does, from the manifest's launcher intent, with the banner server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Relative path, resolved against the working directory the tests run in.
     */
    static final Path SAMPLE_BANNERS = Paths.get("stubs/banners");

    BannerServer server;
    ActivityController<? extends Activity> controller;
    MainActivity activity;

    @Before
    public void startBannerServer() throws Exception {
        // Every test begins with the sample folder; a test may call serve again before launch to
        // replace it.
        serve(SAMPLE_BANNERS);
        // BannerManager's work runs where it is started, so that its result is posted before the test reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // What BannerManager kept from another test's server.
        BannerManager.marketPrefix = null;
        BannerManager.adId = null;
        BannerManager.adUrl = null;
        BannerManager.configVersion = 0;
        BannerManager.mainBitmap = null;
        BannerManager.yesBitmap = null;
        BannerManager.noBitmap = null;
    }

    @After
    public void stopBannerServer() {
        // Clears the no_ad paid flag a test may have set, so the next test starts unpaid.
        IabHelper.setPaid("no_ad", false);
        // Cleared so that later HTTP is not sent to a stopped server's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Points the app's banner host at a server of the given folder. */
    void serve(Path root) throws Exception {
        // Only one server runs at a time; switching folders stops the previous one first.
        if (server != null) {
            server.stop();
        }
        server = new BannerServer(root);
        // With these properties the JVM's default proxy selection sends plain HTTP connections to
        // this local port, whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /**
     * Opens the same preference files the app uses, so tests can seed values before launch and
     * check them afterwards.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the launcher activity is not a MainActivity, the cast below fails the test with a
        // ClassCastException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through creation to resume; idle then runs what was posted,
        // including BannerManager's results, before any field is read.
        controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        activity = (MainActivity) controller.get();
        return activity;
    }

    /** The page that the pager shows for a position of the current category. */
    View page(int position) {
        // Pager children need not be in position order, so the page is found by matching its
        // item_text to the vehicle's name; a page not yet created fails the test.
        String name = MainActivity.currentVehicles.get(position).vehicleName;
        for (int i = 0; i < activity.categoryPager.getChildCount(); i++) {
            View page = activity.categoryPager.getChildAt(i);
            if (name.equals(((TextView) page.findViewById(R.id.item_text)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page for " + name);
    }

    static int imageOf(ImageView view) {
        // The drawable resource id an ImageView's image was created from, for comparing with
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static boolean played(SoundPool pool, int rawId) {
        // True if the shadowed pool recorded a play of that raw resource since creation or the
        // last clearPlayed.
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    /** A second launch, with no promo dialog, and back on the menu: the rate prompt. */
    void openRatePrompt() throws Exception {
        // An empty temporary folder means no promo dialog; PLAY_COUNT 1 becomes 2 during launch,
        // making this the second launch.
        serve(Files.createTempDirectory("nobanners"));
        prefs("SCORE").edit().putInt("PLAY_COUNT", 1).commit();
        launch();
        activity.onBackPressed();
    }

    static void idle() {
        // Runs every message due now on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the main looper's clock forward, running posted tasks whose delay falls within the
        // span, such as afterAdTask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger lifted from the view. */
    static boolean touchUp(View view) {
        return touch(view, MotionEvent.ACTION_UP);
    }

    static boolean touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, the point is (1, 1) relative to the view, and
        // metaState is 0; the return says whether the view consumed it.
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
        return view.dispatchTouchEvent(event);
    }
}
