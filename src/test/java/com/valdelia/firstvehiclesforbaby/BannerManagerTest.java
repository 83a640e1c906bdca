/*
 * Exercises BannerManager through full launches against purpose-built server folders. Each test
 * writes banner and end-dialog configs into a temporary tree, serves it, launches, then inspects
 * the menu overlay, BannerManager's statics, the end promo dialog and the SCORE and CHOICE
 * preferences. The fixed screen-size qualifier applies to every test here.
 */
package com.valdelia.firstvehiclesforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The banner server's two config formats and the end promo dialog's rules. */
@Config(qualifiers = "w360dp-h640dp")
public class BannerManagerTest extends AppTestBase {

    /** A banner server folder with the given configs, and a picture under each given name. */
    static Path banners(String bannerConfig, String endConfig, String... images) throws Exception {
        // Mirrors the paths the app requests: the banner config under android and the end-dialog
        // config under android/endDialog; a null config leaves its file missing, so the server has
        // nothing to answer with.
        Path root = Files.createTempDirectory("banners");
        Files.createDirectories(root.resolve("android/endDialog"));
        if (bannerConfig != null) {
            Files.write(root.resolve("android/firstvehiclesforbaby_EN.txt"), bannerConfig.getBytes(StandardCharsets.UTF_8));
        }
        if (endConfig != null) {
            Files.write(root.resolve("android/endDialog/firstvehiclesforbaby_EN.txt"), endConfig.getBytes(StandardCharsets.UTF_8));
        }
        for (String image : images) {
            // Each named picture is a copy of one sample png, so the pictures differ only by name.
            Files.copy(SAMPLE_BANNERS.resolve("android/com.example.firsttrains.png"), root.resolve("android/" + image));
        }
        return root;
    }

    @Test
    public void withoutACountThreeIconsShowWithStoreLinks() throws Exception {
        // Three package lines and no count: three icons, one per line, each linking to STORE plus
        // the id and an rdid of the same id.
        serve(banners("app.one\napp.two\napp.three\n", null, "app.one.png", "app.two.png", "app.three.png"));
        launch();

        RelativeLayout overlay = activity.menuOverlay;
        assertEquals(3, overlay.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, overlay.getChildAt(i).getVisibility());
            assertNotNull(((BitmapDrawable) ((ImageView) overlay.getChildAt(i)).getDrawable()).getBitmap());
        }
        overlay.getChildAt(2).performClick();
        // The third icon carries the third line's id in both places of its link.
        assertEquals(JobsTest.STORE + "app.three&rdid=app.three", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCountGivesThatManySlidesAndAZeroGivesExplicitLinks() throws Exception {
        // The 2 asks for two slides; a 7 and a 0 follow, then three explicit links, with only two
        // banner images present.
        serve(banners("app.one\napp.two\napp.three\n2\n7\n0\nhttp://one.example/\nhttp://two.example/\nhttp://three.example/\n",
                null, "app.one_banner.png", "app.two_banner.png"));
        launch();

        RelativeLayout overlay = activity.menuOverlay;
        assertEquals(2, overlay.getChildCount());
        // At 14 s of clock the second slide is showing alone, and 7 s later the first is back, so
        // the two alternate.
        idleFor(14000);
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(1).getVisibility());
        idleFor(7000);
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());

        // Because of the 0, the first slide opens the first listed link rather than a store page.
        overlay.getChildAt(0).performClick();
        assertEquals("http://one.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void strategyZeroPicksOneLinkAndIdPairFromTheList() throws Exception {
        // Strategy 0, then 7, a skipped line, a count of 2, two links and two ids; each id has its
        // three dialog images.
        serve(banners(null, "0\n7\nskipped\n2\nhttp://a.example/\nhttp://b.example/\nid.a\nid.b\n",
                "endDialog/id.a_main.png", "endDialog/id.a_no.png", "endDialog/id.a_yes.png",
                "endDialog/id.b_main.png", "endDialog/id.b_no.png", "endDialog/id.b_yes.png"));
        launch();

        // The second line of the end config becomes the stored CODE.
        assertEquals(7, prefs("SCORE").getInt("CODE", 0));
        // Whichever pair is picked, the link and the id must share an index: for id.a,
        // substring(3) is a, which names the a link.
        assertEquals("http://" + BannerManager.adId.substring(3) + ".example/", BannerManager.adUrl);
        assertNotNull(activity.endPromoDialog);
        // Building the dialog does not show it, so the test shows it before clicking view 102,
        // which must open adUrl.
        activity.endPromoDialog.show();
        activity.endPromoDialog.findViewById(102).performClick();
        assertEquals(BannerManager.adUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aServerThatAnswers404ShowsNoBannerAndNoDialog() throws Exception {
        // An empty folder has neither config, so nothing is built and the first back finishes the
        // activity.
        serve(Files.createTempDirectory("empty"));
        launch();

        assertNull(activity.menuOverlay);
        assertNull(activity.endPromoDialog);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSameVersionBuildsTheDialogOnlyWhileNoChoiceAndNoNoAreStored() throws Exception {
        // 3 matches the version the sample config serves, so stored choices are kept; each launch
        // builds a new activity and reassigns the field.
        prefs("SCORE").edit().putInt("CODE", 3).commit();
        assertNotNull(launch().endPromoDialog);

        // A single stored no suppresses the dialog.
        prefs("CHOICE").edit().putInt("NO_COUNT", 1).commit();
        assertNull(launch().endPromoDialog);

        // So does a stored choice type of 1 even with no stored no.
        prefs("CHOICE").edit().putInt("NO_COUNT", 0).putInt("CHOICE_TYPE", 1).commit();
        assertNull(launch().endPromoDialog);
    }

    @Test
    public void aNewVersionClearsTheStoredChoice() throws Exception {
        // A stored CODE of 2 differs from the served 3, so launch resets both choice values to 0,
        // builds the dialog despite the old choice and stores 3.
        prefs("SCORE").edit().putInt("CODE", 2).commit();
        prefs("CHOICE").edit().putInt("NO_COUNT", 4).putInt("CHOICE_TYPE", 1).commit();

        launch();

        assertNotNull(activity.endPromoDialog);
        assertEquals(0, prefs("CHOICE").getInt("CHOICE_TYPE", -1));
        assertEquals(0, prefs("CHOICE").getInt("NO_COUNT", -1));
        assertEquals(3, prefs("SCORE").getInt("CODE", 0));
    }
}
