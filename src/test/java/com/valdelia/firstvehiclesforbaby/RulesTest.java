/*
 * Checks the activity's rules for the category grid, the rate prompt, the no_ad purchase and the
 * start-up volume, each test starting a fresh activity through launch() from AppTestBase. A test
 * first sets what the launch should find: a served banner folder, values in the SCORE preferences,
 * a SKU marked paid in IabHelper, or the music stream volume. It then acts with synthetic touches
 * or back presses. Last, it reads the activity's public fields, the SCORE preferences, the latest
 * toast or the next started intent. The SCORE keys PLAY_COUNT, RATE_TYPE and BUY carry the
 * prompt's and the purchase's state, and the tests read them back to see what an action stored.
 */
package com.valdelia.firstvehiclesforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import billing.play.iab.util.IabHelper;

/** The rules that the menu, the rate prompt, the purchase and the volume rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void onlyATouchUpOnACellOtherThanTheFourthOpensACategory() throws Exception {
        launch();

        // A down touch on a cell is consumed, yet only an up touch opens a category, so
        // screenState stays 0 here.
        assertTrue(touch(activity.gridImages[0], MotionEvent.ACTION_DOWN));
        assertEquals(0, activity.screenState);
        // Cell index 3 is the exception: its up touch is not consumed and nothing opens.
        assertFalse(touchUp(activity.gridImages[3]));
        assertEquals(0, activity.screenState);

        // Cell index 4 opens category 4, whose title text is Emergency.
        touchUp(activity.gridImages[4]);
        assertEquals(4, activity.selectedCategory);
        assertEquals("Emergency", activity.titleText.getText().toString());
    }

    @Test
    public void backOnTheFirstLaunchFinishesWithoutAPrompt() throws Exception {
        // The folder is created empty, so nothing in it can be served.
        serve(Files.createTempDirectory("nobanners"));
        launch();

        // With nothing stored in SCORE, back finishes the activity and the rate dialog stays
        // hidden.
        activity.onBackPressed();

        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoredRateAnswerStopsThePrompt() throws Exception {
        serve(Files.createTempDirectory("nobanners"));
        // With RATE_TYPE already 1 beside a play count of 5, back is expected to finish without
        // showing the dialog.
        prefs("SCORE").edit().putInt("PLAY_COUNT", 5).putInt("RATE_TYPE", 1).commit();
        launch();

        activity.onBackPressed();

        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePromptShowsOncePerActivityAndYesNeedsAStar() throws Exception {
        openRatePrompt();

        // With no star touched, an up touch on view 608 is not consumed, keeps the dialog open and
        // writes no RATE_TYPE.
        assertFalse(touchUp(activity.rateDialog.findViewById(608)));
        assertTrue(activity.rateDialog.isShowing());
        assertFalse(prefs("SCORE").contains("RATE_TYPE"));

        // Each answer overwrites RATE_TYPE: view 610 stores 1, then view 609 stores 0, and after
        // 609 the dialog is closed.
        touchUp(activity.rateDialog.findViewById(610));
        assertEquals(1, prefs("SCORE").getInt("RATE_TYPE", -1));
        touchUp(activity.rateDialog.findViewById(609));
        assertEquals(0, prefs("SCORE").getInt("RATE_TYPE", -1));
        assertFalse(activity.rateDialog.isShowing());

        // A second back in the same activity does not show the prompt again and finishes.
        activity.onBackPressed();
        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void threeStarsThankTheUserInsteadOfOpeningTheStore() throws Exception {
        openRatePrompt();

        // Touching star 3 gives a rating of three, so the following yes touch stores RATE_TYPE 2,
        // shows the success toast and starts no activity, unlike five stars.
        touch(activity.star3, MotionEvent.ACTION_DOWN);
        touchUp(activity.rateDialog.findViewById(608));

        assertEquals(2, prefs("SCORE").getInt("RATE_TYPE", -1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.successful),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fiveStarsOpenThisAppsStorePageWithAdsRemoved() throws Exception {
        // BUY 1 puts the prompt in the ads-removed state, and five stars must still open the store
        // URL made of JobsTest.STORE and this package name.
        prefs("SCORE").edit().putInt("BUY", 1).commit();
        openRatePrompt();

        touch(activity.star5, MotionEvent.ACTION_DOWN);
        touchUp(activity.rateDialog.findViewById(608));

        assertEquals(JobsTest.STORE + "com.valdelia.firstvehiclesforbaby",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void starsFillUpToTheRatingAndEmptyAfterIt() throws Exception {
        launch();

        // setRatingStars(n) fills stars 1 to n and empties the rest, so going from 5 down to 2
        // must empty stars 3, 4 and 5 and leave ratingLevel at 2.
        activity.setRatingStars(5);
        assertEquals(R.drawable.star_filled, imageOf(activity.star5));

        activity.setRatingStars(2);
        assertEquals(R.drawable.star_filled, imageOf(activity.star1));
        assertEquals(R.drawable.star_filled, imageOf(activity.star2));
        assertEquals(R.drawable.star, imageOf(activity.star3));
        assertEquals(R.drawable.star, imageOf(activity.star4));
        assertEquals(R.drawable.star, imageOf(activity.star5));
        assertEquals(2, activity.ratingLevel);
    }

    @Test
    public void aPurchaseFoundAtLaunchRemovesTheAds() throws Exception {
        // Marking no_ad paid makes IabHelper's inventory query at launch hold that purchase.
        IabHelper.setPaid("no_ad", true);

        launch();

        // The found purchase sets adsRemoved, stores BUY 1, hides the remove-ads button and the
        // banner, and changes the image of cell index 5.
        assertTrue(activity.adsRemoved);
        assertEquals(1, prefs("SCORE").getInt("BUY", 0));
        assertEquals(android.view.View.GONE, activity.removeAdsButton.getVisibility());
        assertEquals(android.view.View.GONE, activity.bannerAd.getVisibility());
        assertEquals(0x7f070051, imageOf(activity.gridImages[5]));
    }

    @Test
    public void theVolumeIsOnlyRaisedWhenUnderHalf() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division makes the set volume max / 2 (7 for a maximum of 15), and the test
        // expects launch to leave exactly that value, so a volume of max / 2 counts as not under
        // half.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);

        launch();

        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
