/*
 * Covers each user-facing job of the app end to end against the sample banner folder: launch
 * setup, category navigation and sounds, muting, the interstitial routes to and from the menu, the
 * rate prompt, buying ad removal, and the banners and end promo dialog. Each test launches through
 * AppTestBase and checks the activity's fields, the static sound pools through their shadows,
 * started intents and stored preferences. Ad-driven navigation is observed by moving the looper
 * clock forward by afterAdDelayMs.
 */
package com.valdelia.firstvehiclesforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import billing.play.iab.util.IabHelper;

/** One test for each of the app's jobs, through the app as it is launched. */
public class JobsTest extends AppTestBase {
    /**
     * Prefix of the store links the app opens; BannerManagerTest builds its expected links from it
     * too.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    @Test
    public void launchShowsTheMenuAndSetsUpAdsAndBilling() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A volume of 1 before launch lets the test see launch change it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);

        launch();

        assertEquals(View.VISIBLE, activity.gridMenu.getVisibility());
        assertEquals(9, activity.gridMenu.getChildCount());
        assertEquals(1, prefs("SCORE").getInt("PLAY_COUNT", 0));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Launch sets the music stream to two thirds of its maximum with integer division; a
        // maximum of 15 gives 10.
        assertEquals(2 * max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotNull(activity.bannerAd);
        // True on a plain first launch; in aLaunchAfterBuyingHasNoAds the same call returns false.
        assertTrue(activity.tryShowBackAd());
        assertNotNull(activity.billingHelper.billingHelper);
        assertFalse(activity.adsRemoved);
        assertEquals(View.VISIBLE, activity.removeAdsButton.getVisibility());
    }

    @Test
    public void aRecreatedActivityReleasesTheOldSoundPoolsAndPlaysThroughNewOnes() throws Exception {
        launch();
        // The nine static pools are captured before recreate replaces them.
        SoundPool[] old = {MainActivity.airSoundPool, MainActivity.farmSoundPool, MainActivity.militarySoundPool,
                MainActivity.emergencySoundPool, MainActivity.boatSoundPool, MainActivity.carSoundPool,
                MainActivity.motorSoundPool, MainActivity.constructionSoundPool, MainActivity.spareSoundPool};

        controller.recreate();
        idle();

        for (SoundPool pool : old) {
            // PlayerBase's mState: 0 is AudioPlaybackConfiguration.PLAYER_STATE_RELEASED.
            assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
        }
        // The controller now holds the new activity, so the field is refreshed before touching.
        activity = (MainActivity) controller.get();
        touchUp(activity.gridImages[0]);
        // The first name plays only after a delay, so 500 ms of clock must pass before checking.
        idleFor(500);
        assertTrue(played(MainActivity.airSoundPool, R.raw.propeller_plane));
    }

    @Test
    public void aMenuCellOpensItsCategoryAndSaysTheFirstName() throws Exception {
        launch();

        // Cell 0 is the Air category, which opens without an interstitial.
        touchUp(activity.gridImages[0]);

        assertEquals(1, activity.screenState);
        assertEquals(View.VISIBLE, activity.categoryLayout.getVisibility());
        assertEquals(View.GONE, activity.gridMenu.getVisibility());
        assertEquals("Air", activity.titleText.getText().toString());
        // Ten Air vehicles; on the first page only the next arrow shows.
        assertEquals(10, activity.categoryPager.getAdapter().getCount());
        assertEquals(View.GONE, activity.previousButton.getVisibility());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
        idleFor(500);
        assertTrue(played(MainActivity.airSoundPool, R.raw.propeller_plane));
    }

    @Test
    public void boatsOpenThroughTheCategoryInterstitial() throws Exception {
        launch();

        // Cell 5 is Boats, which waits on the category interstitial: adPending becomes 1 and the
        // menu stays until afterAdTask runs.
        touchUp(activity.gridImages[5]);

        assertEquals(1, activity.adPending);
        assertEquals(0, activity.screenState);
        idleFor(activity.afterAdDelayMs);
        assertEquals(1, activity.screenState);
        assertEquals("Boats", activity.titleText.getText().toString());
        // The category's list becomes the shared currentVehicles that pages and sounds read from.
        assertSame(MainActivity.boatVehicles, MainActivity.currentVehicles);
    }

    @Test
    public void arrowsPageThroughTheVehiclesAndSayEachName() throws Exception {
        launch();
        // Cell 2 opens the military category.
        touchUp(activity.gridImages[2]);

        touchUp(activity.nextButton);
        // The page change and its sound take effect only once the looper runs.
        idle();

        assertEquals(1, activity.categoryPager.getCurrentItem());
        assertTrue(played(MainActivity.militarySoundPool, R.raw.humvee));
        assertEquals(View.VISIBLE, activity.previousButton.getVisibility());

        // Position 7 is the last page here, so the next arrow hides.
        activity.categoryPager.setCurrentItem(7, false);
        idle();
        assertTrue(played(MainActivity.militarySoundPool, R.raw.spacecraft));
        assertEquals(View.GONE, activity.nextButton.getVisibility());

        touchUp(activity.previousButton);
        idle();
        assertEquals(6, activity.categoryPager.getCurrentItem());
        assertTrue(played(MainActivity.militarySoundPool, R.raw.rocket));
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
    }

    @Test
    public void thePlayButtonSaysTheNameAgain() throws Exception {
        launch();
        touchUp(activity.gridImages[1]);
        idleFor(500);
        // Forgets the first name's play, so only the play button's sound can pass the check.
        shadowOf(MainActivity.farmSoundPool).clearPlayed();

        touchUp(activity.playButton);

        assertTrue(played(MainActivity.farmSoundPool, R.raw.tractor));
    }

    @Test
    public void touchingAVehicleAnimatesItAndPlaysItsNoise() throws Exception {
        launch();
        touchUp(activity.gridImages[0]);
        idle();
        // page(0) finds the first vehicle's view by its label.
        ImageView picture = page(0).findViewById(R.id.item_image);

        touchUp(picture);

        Animation animation = picture.getAnimation();
        assertTrue(Arrays.asList(activity.wobbleAnims).contains(animation));
        // The noise is a separate resource from the name sound the category plays.
        assertTrue(played(MainActivity.airSoundPool, R.raw._propellerplane));
    }

    @Test
    public void muteSilencesTheAppAndLastsIntoTheNextCategory() throws Exception {
        launch();
        touchUp(activity.gridImages[0]);

        // Muting swaps the icon at once and silences the play button.
        touchUp(activity.soundToggle);
        assertEquals(R.drawable.option_nosound, imageOf(activity.soundToggle));
        idleFor(500);
        touchUp(activity.playButton);
        assertFalse(played(MainActivity.airSoundPool, R.raw.propeller_plane));

        touchUp(activity.menuButton);
        // The menu button goes through the back interstitial, so the clock must pass
        // afterAdDelayMs before the menu is back.
        idleFor(activity.afterAdDelayMs);
        touchUp(activity.gridImages[1]);
        idleFor(500);
        // Mute survives the category change, and the farm category's first name stays silent.
        assertEquals(R.drawable.option_nosound, imageOf(activity.soundToggle));
        assertFalse(played(MainActivity.farmSoundPool, R.raw.tractor));

        touchUp(activity.soundToggle);
        assertEquals(R.drawable.option_sound, imageOf(activity.soundToggle));
        touchUp(activity.playButton);
        assertTrue(played(MainActivity.farmSoundPool, R.raw.tractor));
    }

    @Test
    public void theMenuButtonAndTheBackKeyReturnToTheMenuThroughTheBackInterstitial() throws Exception {
        launch();
        touchUp(activity.gridImages[0]);
        // Forcing adPending to 1 shows that the menu button resets it to 0 for the return.
        activity.adPending = 1;

        touchUp(activity.menuButton);

        assertEquals(0, activity.adPending);
        // Still on the category until afterAdTask runs.
        assertEquals(1, activity.screenState);
        idleFor(activity.afterAdDelayMs);
        assertEquals(0, activity.screenState);
        assertEquals(View.VISIBLE, activity.gridMenu.getVisibility());
        assertEquals(View.GONE, activity.categoryLayout.getVisibility());

        touchUp(activity.gridImages[1]);
        // Back from a category takes the same route and does not finish the activity.
        activity.onBackPressed();
        idleFor(activity.afterAdDelayMs);
        assertEquals(0, activity.screenState);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRatePromptStoresTheAnswerAndOpensTheStoreForFourStars() throws Exception {
        openRatePrompt();

        assertTrue(activity.rateDialog.isShowing());
        // A press alone fills the star, since the star listeners act on any action.
        touch(activity.star4, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.star_filled, imageOf(activity.star4));
        // Lifting on view 608 stores RATE_TYPE 2 for four stars, closes the dialog and opens the
        // app's own store page.
        touchUp(activity.rateDialog.findViewById(608));
        assertEquals(2, prefs("SCORE").getInt("RATE_TYPE", -1));
        assertFalse(activity.rateDialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.valdelia.firstvehiclesforbaby", store.getDataString());
    }

    @Test
    public void removeAdsChangesNothingWhileUnpaidAndRemovesThemWhenPaid() throws Exception {
        launch();
        touchUp(activity.gridImages[0]);

        // While unpaid, confirming the dialog stores no BUY and keeps both ad views.
        touchUp(activity.removeAdsButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs("SCORE").getInt("BUY", 0));
        assertEquals(View.VISIBLE, activity.removeAdsButton.getVisibility());
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());

        // With no_ad marked paid, the same confirmation stores BUY 1 and hides the button and the
        // banner ad.
        IabHelper.setPaid("no_ad", true);
        touchUp(activity.removeAdsButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, prefs("SCORE").getInt("BUY", 0));
        assertEquals(View.GONE, activity.removeAdsButton.getVisibility());
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        // Three menu cells switch to other drawables once ads are gone.
        assertEquals(0x7f070051, imageOf(activity.gridImages[5]));
        assertEquals(0x7f07004e, imageOf(activity.gridImages[7]));
        assertEquals(0x7f070049, imageOf(activity.gridImages[8]));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLaunchAfterBuyingHasNoAds() throws Exception {
        // BUY 1 stored before launch means ads are removed from the start.
        prefs("SCORE").edit().putInt("BUY", 1).commit();

        launch();

        assertTrue(activity.adsRemoved);
        assertNull(activity.bannerAd);
        assertFalse(activity.tryShowBackAd());
        assertEquals(View.GONE, activity.removeAdsButton.getVisibility());
        // Neither the overlay nor the promo dialog is built for a buyer.
        assertNull(activity.menuOverlay);
        assertNull(activity.endPromoDialog);
        // Cell 5 shows the car drawable in this case.
        assertEquals(R.drawable.car, imageOf(activity.gridImages[5]));

        // Without interstitials both directions change screens at once, with no clock advance.
        touchUp(activity.gridImages[5]);
        assertEquals(1, activity.screenState);
        touchUp(activity.menuButton);
        assertEquals(0, activity.screenState);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void slidingBannersFromTheServerRotateAndOpenTheirLinks() throws Exception {
        // The sample folder's config gives three slides with only the first visible.
        launch();

        RelativeLayout overlay = activity.menuOverlay;
        assertEquals(3, overlay.getChildCount());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.GONE, overlay.getChildAt(1).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) overlay.getChildAt(0)).getDrawable()).getBitmap());
        // After 10 s of clock the second slide replaces the first.
        idleFor(10000);
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(1).getVisibility());

        overlay.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        // The second slide's link carries its package as both id and rdid.
        assertEquals(STORE + "com.example.firstanimals&rdid=com.example.firstanimals", link.getDataString());
    }

    @Test
    public void theEndPromoDialogTogglesOnBackAndItsButtonsAct() throws Exception {
        launch();
        // The sample end config stores CODE 3.
        assertEquals(3, prefs("SCORE").getInt("CODE", 0));

        // On the menu, back shows the dialog and a second back hides it.
        activity.onBackPressed();
        assertTrue(activity.endPromoDialog.isShowing());
        activity.onBackPressed();
        assertFalse(activity.endPromoDialog.isShowing());

        activity.onBackPressed();
        // View 101 records choice 1, dismisses the dialog and opens the promoted app's page.
        activity.endPromoDialog.findViewById(101).performClick();
        assertEquals(1, prefs("CHOICE").getInt("CHOICE_TYPE", 0));
        assertFalse(activity.endPromoDialog.isShowing());
        assertEquals(STORE + "com.example.firstshapes", shadowOf(activity).getNextStartedActivity().getDataString());

        // View 102 opens the same page.
        activity.endPromoDialog.findViewById(102).performClick();
        assertEquals(STORE + "com.example.firstshapes", shadowOf(activity).getNextStartedActivity().getDataString());

        // View 100 counts one no and finishes the activity.
        activity.endPromoDialog.findViewById(100).performClick();
        assertEquals(1, prefs("CHOICE").getInt("NO_COUNT", 0));
        assertTrue(activity.isFinishing());
    }
}
