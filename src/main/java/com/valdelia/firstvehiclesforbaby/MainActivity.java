/*
 * Runs a children's vehicle picture-and-sound app in one activity: a grid menu of vehicle
 * categories and, for the chosen category, a swipeable pager of vehicle pages that play sounds and
 * animations when touched. onCreate reads the saved purchase flag, measures the screen, loads
 * animations, sound pools and per-category vehicle and color lists, then builds the grid, the
 * category screen and the rating dialog, mostly in code. A category choice goes through
 * selectCategory, which points the shared current list, pool and color fields at one group, before
 * showGameScreen builds a pager adapter that reads them. Interstitial and banner ads are requested
 * only while the purchase flag is unset, and two SharedPreferences files keep counters and flags
 * between launches.
 */
package com.valdelia.firstvehiclesforbaby;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds all UI state, sound ids and ad objects as fields; the many listener and runnable objects
 * it creates are each constructed with a reference to this activity.
 */
public class MainActivity extends FragmentActivity {
	
	/**
	 * Ad unit id for the interstitial tried when Back leaves the category screen.
	 */
	final String interstitialUnitId = "<BACK_INTERSTITIAL_AD_UNIT_ID>";
	/**
	 * Ad unit id for the interstitial tried when opening category 5, 7 or 8.
	 */
	final String categoryUnitId = "<CATEGORY_INTERSTITIAL_AD_UNIT_ID>";
	private InterstitialAd categoryInterstitial;
	private InterstitialAd backInterstitial;
	/**
	 * Reassigned by every preference helper to either the CHOICE or the SCORE file before reading
	 * or writing, so its value depends on whichever helper ran last.
	 */
	SharedPreferences prefs;
	/**
	 * Category number 1 to 8 as used by selectCategory and playCategorySound; the groupNames
	 * lookup subtracts one from it.
	 */
	int selectedCategory;
	/**
	 * Set in onCreate when the stored BUY value is above zero; the ad methods check it first, so
	 * while it is true the interstitial fields are never created and stay null.
	 */
	public Boolean adsRemoved = false;
	int screenWidth;
	int screenHeight;
	/**
	 * Only read in buildCategoryScreen, where true hides the remove-ads button just as adsRemoved
	 * does.
	 */
	public Boolean adsHidden = false;
	DisplayMetrics displayMetrics;
	RemoveAdsBilling billingHelper;
	/**
	 * Last value passed to setRatingStars, stored even when it lies outside 1 to 5.
	 */
	int ratingLevel;
	/**
	 * Created together with the activity on the main thread, so tasks posted to it run on the UI
	 * thread.
	 */
	Handler uiHandler = new Handler();
	
	ImageView menuButton;
	ImageView removeAdsButton;
	TextView titleText;
	ImageView soundToggle;
	ImageView previousButton;
	ImageView nextButton;
	ImageView playButton;
	View dividerView;
	ViewPager categoryPager;
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	
	/**
	 * Width and height in pixels applied to the promo dialog window each time onBackPressed shows
	 * it; set by buildPromoDialog.
	 */
	int promoDialogSize;
	
	public Animation shakeAnim;
	public Animation scaleAnim;
	public Animation clockwiseAnim;
	public Animation dropAnim;
	public Animation dropBounceAnim;
	public Animation bounceAnim;
	
	public Animation shake2Anim;
	public Animation clockwise2Anim;
	
	/**
	 * One-shot animations picked at random for vehicles whose music icon is hidden; filled by
	 * loadResources.
	 */
	public Animation[] itemAnims;
	/**
	 * The two animations picked for vehicles whose music icon is visible.
	 */
	public Animation[] wobbleAnims;
	
	public GridLayout gridMenu;
	public ImageView[] gridImages;
	public int[] groupImageIds;
	/**
	 * True when ads are enabled and the screen is at least 1.6 times taller than wide.
	 */
	public boolean largeScreen = false;
	/**
	 * The grid has gridColumns by gridRows slots but holds gridCells views, because three of the
	 * views span two slots each.
	 */
	public int gridColumns = 3;
	public int gridRows = 4;
	public int gridCells = 9;
	
	/**
	 * Delay in milliseconds before firstSoundTask runs after a category opens.
	 */
	int pageDelayMs = 500;
	/**
	 * Minimum stored PLAY_COUNT before Back on the menu offers the rating dialog.
	 */
	int ratePlayThreshold = 2;
	int afterAdDelayMs = 100;
	
	/**
	 * Dialog size in pixels, computed in buildRateDialog as five sixths of the width and two
	 * fifths of the height, and applied to the window after each show.
	 */
	int rateDialogWidth;
	int rateDialogHeight;
	
	Dialog rateDialog;
	/**
	 * Set the first time the rating dialog appears, so it is offered at most once per activity
	 * instance.
	 */
	boolean rateShown;
	
	Dialog endPromoDialog;
	
	RelativeLayout menuOverlay;
	
	Typeface titleFont;
	
	/**
	 * Screen height divided by width; 1920 by 1080 gives about 1.78, which counts as tall (at
	 * least 1.6) in buildGridMenu and onCreate.
	 */
	double screenRatio;
	
	ViewGroup categoryLayout;
	AdView bannerAd;
	
	/**
	 * Each category has its own SoundPool, and a sound id only plays in the pool that loaded it;
	 * currentSoundPool points at the pool selectCategory chose.
	 */
	public static SoundPool boatSoundPool;
	public static SoundPool carSoundPool;
	public static SoundPool motorSoundPool;
	public static SoundPool constructionSoundPool;
	public static SoundPool currentSoundPool;
	/**
	 * Stream id returned by the most recent play call, used by onBackPressed to stop that sound
	 * when leaving the category screen.
	 */
	int playingStreamId;
	
	/**
	 * Created in loadResources and released in onDestroy together with the category pools.
	 */
	public static SoundPool spareSoundPool;
	
	/**
	 * False at start, so sound plays until toggleSound flips it; both play methods return early
	 * while it is true.
	 */
	boolean soundMuted;
	
	/**
	 * Sound ids returned by SoundPool.load; each block of ids belongs to the pool of its category
	 * and is played by playCategorySound through currentSoundPool.
	 */
	int propellerPlaneSoundId;
	int helicopterSoundId;
	int biplaneSoundId;
	int seaplaneSoundId;
	int jetAirlinerSoundId;
	int blimpSoundId;
	int privateJetSoundId;
	int jumboJetSoundId;
	
	int tractorSoundId;
	int forageHarvesterSoundId;
	int combineHarvesterSoundId;
	int sugarcaneHarvesterSoundId;
	int cropPlaneSoundId;
	
	int jetFighterSoundId;
	int heavyLiftHelicopterSoundId;
	int satelliteSoundId;
	int spaceRocketSoundId;
	int spaceCraftSoundId;
	int tankSoundId;
	
	int fireTruckSoundId;
	int ambulanceSoundId;
	int policeCarSoundId;
	int policeMotorcycleSoundId;
	
	int canoeSoundId;
	int cruiseShipSoundId;
	int ferrySoundId;
	int riverBoatSoundId;
	int sailBoatSoundId;
	int submarineSoundId;
	int tugBoatSoundId;
	int speedBoatSoundId;
	int yachtSoundId;
	
	int bicycleSoundId;
	int carSoundId;
	int scooterSoundId;
	int busSoundId;
	int sportsCarSoundId;
	int garbageTruckSoundId;
	int monsterTruckSoundId;
	int highSpeedTrainSoundId;
	int streetcarSoundId;
	
	int dirtBikeSoundId;
	int formulaCarSoundId;
	int goKartSoundId;
	int jetSkiSoundId;
	int monsterTruckRaceSoundId;
	int nascarSoundId;
	int powerBoatSoundId;
	int rallyCarSoundId;
	int superBikeSoundId;
	int snowmobileSoundId;
	
	int bulldozerSoundId;
	int backhoeSoundId;
	int forkliftSoundId;
	int trencherSoundId;
	int asphaltPaverSoundId;
	int concreteMixerSoundId;
	int excavatorSoundId;
	int dumpTruckSoundId;
	
	/**
	 * Per-category vehicle lists; the pager shows whichever one currentVehicles points to, one
	 * page per entry.
	 */
	public static ArrayList<VehicleSound> airVehicles;
	public static ArrayList<VehicleSound> farmVehicles;
	public static ArrayList<VehicleSound> militaryVehicles;
	public static ArrayList<VehicleSound> emergencyVehicles;
	public static ArrayList<VehicleSound> boatVehicles;
	public static ArrayList<VehicleSound> carVehicles;
	public static ArrayList<VehicleSound> motorVehicles;
	public static ArrayList<VehicleSound> constructionVehicles;
	
	public static ArrayList<VehicleSound> currentVehicles;
	
	/**
	 * Color resource ids, one per page; a category's color list must be at least as long as its
	 * vehicle list, because the pager reads both at the same position.
	 */
	public static ArrayList<Integer> airColors;
	public static ArrayList<Integer> farmColors;
	public static ArrayList<Integer> militaryColors;
	public static ArrayList<Integer> emergencyColors;
	public static ArrayList<Integer> boatColors;
	public static ArrayList<Integer> carColors;
	public static ArrayList<Integer> motorColors;
	public static ArrayList<Integer> constructionColors;
	
	public static ArrayList<Integer> currentColors;
	
	/**
	 * Category titles from the group_array resource; showGameScreen reads entry selectedCategory -
	 * 1.
	 */
	public static String[] groupNames;
	
	public static SoundPool airSoundPool;
	public static SoundPool farmSoundPool;
	public static SoundPool militarySoundPool;
	public static SoundPool emergencySoundPool;
	
	// track the screen state (0 = menu, 1 = category pager)
	int screenState = 0;
	
	/**
	 * Builds a child-directed ad request and starts loading the back interstitial; returns at once
	 * when ads are removed, since backInterstitial is then never created.
	 */
	public void requestBackInterstitial()
	{
		if(adsRemoved)
		{
			return;
		}
		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.tagForChildDirectedTreatment(true);
		AdRequest interstitialRequest = adRequestBuilder.build();	
		backInterstitial.loadAd(interstitialRequest);
	}
	
	/**
	 * Same steps as requestBackInterstitial for the category interstitial; the early return
	 * likewise keeps the null field untouched after a purchase.
	 */
	public void requestCategoryInterstitial()
	{
		if(adsRemoved)
		{
			return;
		}
		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.tagForChildDirectedTreatment(true);
		AdRequest interstitialRequest = adRequestBuilder.build();
		categoryInterstitial.loadAd(interstitialRequest);
	}
	
	final Runnable afterAdTask = new AfterAdRunnable(this);
	
	/**
	 * Posted through uiHandler each time a category opens; the same Runnable instance is reused
	 * for every opening.
	 */
	final Runnable firstSoundTask = new FirstSoundRunnable(this);
	
	// display the vehicle pager of the selected category
	public void showGameScreen()
	{
		// selectCategory must already have set currentVehicles and currentColors, because the new
		// adapter reads them for every page and for its page count.
		screenState = 1;
		
		gridMenu.setVisibility(View.GONE);
		if(menuOverlay != null)
		{
			menuOverlay.setVisibility(View.GONE);
		}
		categoryLayout.setVisibility(View.VISIBLE);
		
		// The toggle icon is refreshed here as well as in toggleSound, so the button matches
		// soundMuted each time the screen opens.
		if(soundMuted)
		{
			soundToggle.setImageResource(R.drawable.option_nosound);
		}
		else
		{
			soundToggle.setImageResource(R.drawable.option_sound);
		}
		
		// firstSoundTask runs pageDelayMs (500 ms) after the screen is shown.
		uiHandler.postDelayed(firstSoundTask, pageDelayMs);
		
		// A fresh adapter per opening makes the pager build its pages from the newly selected
		// lists instead of keeping pages of the previous category.
		pagerAdapter = new CategoryPagerAdapter();
		categoryPager.setAdapter(pagerAdapter);
		categoryPager.setCurrentItem(0, true);
		
		// Page 0 is shown first, so only the forward arrow is visible.
		previousButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.VISIBLE);
		
		// Categories are numbered from 1, so selectedCategory 1 reads groupNames[0]; a value of 0
		// would index -1 and throw.
		titleText.setText(groupNames[selectedCategory - 1]);
	}
	
	// display the game menu
	public void showMenuScreen()
	{
		// The overlay comes back only when it exists and ads are on; showGameScreen hides it
		// without those checks.
		screenState = 0;
		
		gridMenu.setVisibility(View.VISIBLE);
		if(menuOverlay != null)
		{
			if(!adsRemoved)
			{
				menuOverlay.setVisibility(View.VISIBLE);
			}
		}
		categoryLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Writes both CHOICE keys back to 0 with a synchronous commit, the same value the getters
	 * return for a missing key.
	 */
	public void resetChoiceSettings()
	{
		prefs = this.getSharedPreferences("CHOICE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("CHOICE_TYPE", 0);
		editor.putInt("NO_COUNT", 0);
		editor.commit();
	}
	
	/**
	 * Stores BUY = 1 in SCORE; onCreate reads it through getBuyFlag on a later creation to set
	 * adsRemoved, while this call itself leaves adsRemoved unchanged.
	 */
	public void markPurchased()
	{
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("BUY", 1);
		editor.commit();
	}
	
	/**
	 * Reads NO_COUNT through getNoCount (which points prefs at the same file) and writes it back
	 * plus one; a missing key counts as 0, so the first call stores 1.
	 */
	public void incrementNoCount()
	{
		prefs = this.getSharedPreferences("CHOICE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("NO_COUNT", getNoCount() + 1);
		editor.commit();
	}
	
	/**
	 * Called once per onCreate, so PLAY_COUNT counts activity creations: 1 after the first launch,
	 * 2 after the second, which reaches ratePlayThreshold.
	 */
	public void incrementPlayCount()
	{
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("PLAY_COUNT", getPlayCount() + 1);
		editor.commit();
	}
	
	public void showSuccessToast()
	{		
		// Inflates the custom_toast layout and fills its text view with the success string.
		View alertLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_container));

		TextView text = (TextView) alertLayout.findViewById(R.id.text);
		text.setText(getResources().getText(R.string.successful));
		
        Toast toast = new Toast(getApplicationContext());
        // Anchored at the bottom and raised by a third of the screen height, 640 pixels on a
        // 1920-pixel-high screen.
        toast.setGravity(Gravity.BOTTOM, 0, screenHeight/3);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(alertLayout);
        toast.show();
	}
	
	/**
	 * The music icon's visibility, set earlier by setVehicleVisible, decides which animation set
	 * is used: wobble animations for vehicles with a sound, item animations otherwise.
	 */
	public void playRandomAnimation(ImageView musicIcon, ImageView itemImage)
	{
		// A new Random is made per call and keeps no memory of earlier picks, so the same
		// animation can come up twice in a row.
		Random rand = new Random();	
		
		Animation randomAnim;
		
		if(musicIcon.getVisibility() == View.VISIBLE)
		{
			// select one of the wobble animations
			int index = rand.nextInt(2);
			// nextInt(2) gives 0 or 1, covering both wobbleAnims entries.
			randomAnim = wobbleAnims[index];
		}
		else
		{
			// select one of the item animations
			int index = rand.nextInt(6);
			// nextInt(6) gives 0 to 5, the slots loadResources fills with animations.
			randomAnim = itemAnims[index];
		}
		
		itemImage.startAnimation(randomAnim);
	}
	
	/**
	 * Hides the icon, then shows it only when the vehicle's displayed name equals one of the
	 * listed string resources; these are the vehicles at the positions where playCategorySound
	 * plays a sound. Names are compared as localized strings fetched again on each call.
	 */
	public void setVehicleVisible(VehicleSound vehicle, ImageView musicIcon)
	{
		musicIcon.setVisibility(View.INVISIBLE);
		
		if(vehicle.vehicleName.equals(getResources().getString(R.string.propellerplane)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.helicopter)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.biplane)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.seaplane)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.jetairliner)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.blimp)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.privatejet)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.jumbojet)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.combineharvester)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.cropduster)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.forageharvester)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.sugarcaneharvester)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.tractor)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.heavylifthelicopter)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.jetfighter)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.satellite)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.spacecraft)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.spacerocket)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.tank)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.ambulance)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.firetruck)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.policecar)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.policemotorcycle)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.canoe)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.cruiseship)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.ferry)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.riverboat)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.sailboat)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.speedboat)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.submarine)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.tugboat)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.yacht)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.bike)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.car)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.citybus)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.garbagetruck)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.highspeedtrain)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.motorcycle)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.scooter)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.sportcar)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.streetcar)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.dirtbike)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.formulacar)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.gokart)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.jetski)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.monstertruck)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.nascar)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.powerboat)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.rallycar)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.snowmobile)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.superbike)) ||
			
			vehicle.vehicleName.equals(getResources().getString(R.string.asphaltpaver)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.backhoe)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.bulldozer)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.concretemixer)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.dumptruck)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.excavator)) ||			
			vehicle.vehicleName.equals(getResources().getString(R.string.forklift)) ||
			vehicle.vehicleName.equals(getResources().getString(R.string.trencher))
		)
		{
			// Only reached on a match; any other vehicle keeps the icon invisible, which also
			// steers playRandomAnimation to the item animations.
			musicIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns true to consume the touch for every index except 4; only ACTION_UP picks a category,
	 * and other actions of the same gesture are consumed without effect.
	 */
	public boolean onCategoryTouch(MotionEvent event, int groupIndex)
	{
		// cell 4 does not open a category
		if(groupIndex == 4)
		{
			return false;
		}
		
		// shift the index of the cells after it
		if(groupIndex > 4)
		{
			// Example: index 6 becomes category 5, one of the categories that try an interstitial
			// before opening.
			groupIndex--;
		}
		
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			selectedCategory = groupIndex;
			
			// select the appropriate sound pool and sound list
			selectCategory(selectedCategory);
			
			// Categories 5, 7 and 8 try the category interstitial first; adPending is set to 1
			// just before the attempt and onBackPressed resets it to 0.
			if(selectedCategory == 5 || selectedCategory == 7 || selectedCategory == 8)
			{
				adPending = 1;
				
				// When an ad shows, the method returns without calling showGameScreen here; when
				// none is loaded, tryShowCategoryAd starts a new load and the category opens at
				// once.
				if(tryShowCategoryAd())
				{
					return true;
				}
			}
			
			showGameScreen();
		}
		
		return true;
	}
	
	/**
	 * Points the three shared current fields at one category's vehicle list, sound pool and color
	 * list; values outside 1 to 8 leave them as they were, so a following showGameScreen would
	 * show the previous category's pages.
	 */
	public void selectCategory(int selectedGroup)
	{
		if(selectedGroup == 1)
		{
			// update the sound list and color list
			currentVehicles = airVehicles;
			currentSoundPool = airSoundPool;
			currentColors = airColors;
		}
		else if(selectedGroup == 2)
		{
			// update the sound list and color list
			currentVehicles = farmVehicles;
			currentSoundPool = farmSoundPool;
			currentColors = farmColors;
		}
		else if(selectedGroup == 3)
		{
			// update the sound list and color list
			currentVehicles = militaryVehicles;
			currentSoundPool = militarySoundPool;
			currentColors = militaryColors;
		}
		else if(selectedGroup == 4)
		{
			// update the sound list and color list
			currentVehicles = emergencyVehicles;
			currentSoundPool = emergencySoundPool;
			currentColors = emergencyColors;
		}
		else if(selectedGroup == 5)
		{
			// update the sound list and color list
			currentVehicles = boatVehicles;
			currentSoundPool = boatSoundPool;
			currentColors = boatColors;
		}
		else if(selectedGroup == 6)
		{
			// update the sound list and color list
			currentVehicles = carVehicles;
			currentSoundPool = carSoundPool;
			currentColors = carColors;
		}
		else if(selectedGroup == 7)
		{
			// update the sound list and color list
			currentVehicles = motorVehicles;
			currentSoundPool = motorSoundPool;
			currentColors = motorColors;
		}
		else if(selectedGroup == 8)
		{
			// update the sound list and color list
			currentVehicles = constructionVehicles;
			currentSoundPool = constructionSoundPool;
			currentColors = constructionColors;
		}
	}
	
	/**
	 * Appends one color id per page in page order. The lists get 10, 12, 8, 10, 12, 18, 11 and 13
	 * entries, the same as the number of registerVehicles calls with group numbers 1 to 8. Colors
	 * repeat within and across lists, and each call appends again rather than replacing.
	 */
	public void populateColorLists()
	{
		airColors.add(R.color.blue);
		airColors.add(R.color.orange);
		airColors.add(R.color.pink);
		airColors.add(R.color.purple);
		airColors.add(R.color.green);
		airColors.add(R.color.yellow);
		airColors.add(R.color.brown);
		airColors.add(R.color.blue);
		airColors.add(R.color.red);
		airColors.add(R.color.orange);
		
		farmColors.add(R.color.green);
		farmColors.add(R.color.blue);
		farmColors.add(R.color.orange);
		farmColors.add(R.color.purple);
		farmColors.add(R.color.yellow);
		farmColors.add(R.color.brown);
		farmColors.add(R.color.pink);
		farmColors.add(R.color.blue);
		farmColors.add(R.color.purple);
		farmColors.add(R.color.orange);
		farmColors.add(R.color.pink);
		farmColors.add(R.color.blue);
		
		militaryColors.add(R.color.blue);
		militaryColors.add(R.color.brown);
		militaryColors.add(R.color.green);
		militaryColors.add(R.color.orange);
		militaryColors.add(R.color.red);
		militaryColors.add(R.color.yellow);
		militaryColors.add(R.color.purple);
		militaryColors.add(R.color.pink);
		
		emergencyColors.add(R.color.orange);
		emergencyColors.add(R.color.blue);
		emergencyColors.add(R.color.red);
		emergencyColors.add(R.color.yellow);
		emergencyColors.add(R.color.purple);
		emergencyColors.add(R.color.brown);
		emergencyColors.add(R.color.green);
		emergencyColors.add(R.color.pink);
		emergencyColors.add(R.color.blue);
		emergencyColors.add(R.color.red);
		
		boatColors.add(R.color.red);
		boatColors.add(R.color.purple);
		boatColors.add(R.color.yellow);
		boatColors.add(R.color.green);
		boatColors.add(R.color.purple);
		boatColors.add(R.color.blue);
		boatColors.add(R.color.yellow);
		boatColors.add(R.color.orange);
		boatColors.add(R.color.pink);
		boatColors.add(R.color.red);
		boatColors.add(R.color.green);
		boatColors.add(R.color.blue);
		
		carColors.add(R.color.red);
		carColors.add(R.color.purple);
		carColors.add(R.color.yellow);
		carColors.add(R.color.orange);		
		carColors.add(R.color.blue);
		carColors.add(R.color.pink);		
		carColors.add(R.color.green);		
		carColors.add(R.color.brown);
		carColors.add(R.color.yellow);
		carColors.add(R.color.orange);	
		carColors.add(R.color.purple);
		carColors.add(R.color.green);		
		carColors.add(R.color.blue);
		carColors.add(R.color.pink);
		carColors.add(R.color.yellow);
		carColors.add(R.color.green);
		carColors.add(R.color.red);
		carColors.add(R.color.brown);
		
		motorColors.add(R.color.yellow);
		motorColors.add(R.color.brown);
		motorColors.add(R.color.purple);
		motorColors.add(R.color.orange);
		motorColors.add(R.color.red);
		motorColors.add(R.color.green);
		motorColors.add(R.color.blue);
		motorColors.add(R.color.yellow);
		motorColors.add(R.color.pink);
		motorColors.add(R.color.brown);		
		motorColors.add(R.color.blue);		
		
		constructionColors.add(R.color.brown);
		constructionColors.add(R.color.green);
		constructionColors.add(R.color.purple);
		constructionColors.add(R.color.orange);
		constructionColors.add(R.color.yellow);
		constructionColors.add(R.color.blue);
		constructionColors.add(R.color.purple);
		constructionColors.add(R.color.red);
		constructionColors.add(R.color.pink);
		constructionColors.add(R.color.orange);
		constructionColors.add(R.color.green);
		constructionColors.add(R.color.pink);
		constructionColors.add(R.color.brown);
	}
	
	/**
	 * Plays the sound id stored on the vehicle at this pager position through the current pool, at
	 * full left and right volume, priority 0, no loop and normal rate; the returned stream id
	 * replaces playingStreamId.
	 */
	public void playItemSound(int itemIndex)
	{
		if(soundMuted)
		{
			return;
		}
		
		// itemIndex must lie within currentVehicles, otherwise get throws
		// IndexOutOfBoundsException.
		VehicleSound item = currentVehicles.get(itemIndex);
		playingStreamId = currentSoundPool.play(item.streamId, 1, 1, 0, 0, 1);
	}
	
	/**
	 * Maps a pager position to one of the loaded sound ids for the selected category; positions
	 * without a branch play nothing and leave playingStreamId unchanged. The ids only work in the
	 * pool that loaded them, which is the pool selectCategory stored in currentSoundPool for the
	 * same category number.
	 */
	public void playCategorySound(int itemIndex)
	{
		if(soundMuted)
		{
			return;
		}
		
		// The positions line up with the order registerVehicles lists each group; in category 1,
		// positions 4 and 8 have no branch and stay silent.
		if(selectedCategory == 1)
		{
			if(itemIndex == 0) // propeller plane
			{
				playingStreamId = currentSoundPool.play(propellerPlaneSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 1) // helicopter
			{
				playingStreamId = currentSoundPool.play(helicopterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 2) // biplane
			{
				playingStreamId = currentSoundPool.play(biplaneSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 3) // seaplane
			{
				playingStreamId = currentSoundPool.play(seaplaneSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 5) // jet airliner
			{
				playingStreamId = currentSoundPool.play(jetAirlinerSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 6) // blimp
			{
				playingStreamId = currentSoundPool.play(blimpSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 7) // private jet
			{
				playingStreamId = currentSoundPool.play(privateJetSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 9) // jumbo jet
			{
				playingStreamId = currentSoundPool.play(jumboJetSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 2)
		{
			// Farm positions 1 to 7 have no sound.
			if(itemIndex == 0) // tractor
			{
				playingStreamId = currentSoundPool.play(tractorSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 8) // forage harvester
			{
				playingStreamId = currentSoundPool.play(forageHarvesterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 9) // combine harvester
			{
				playingStreamId = currentSoundPool.play(combineHarvesterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 10) // sugarcane harvester
			{
				playingStreamId = currentSoundPool.play(sugarcaneHarvesterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 11) // crop dusting plane
			{
				playingStreamId = currentSoundPool.play(cropPlaneSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 3)
		{
			// In category 3, positions 1 and 4 have no sound.
			if(itemIndex == 0) // jet fighter
			{
				playingStreamId = currentSoundPool.play(jetFighterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 2) // heavy lift helicopter
			{
				playingStreamId = currentSoundPool.play(heavyLiftHelicopterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 3) // army tank
			{
				playingStreamId = currentSoundPool.play(tankSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 5) // satellite
			{
				playingStreamId = currentSoundPool.play(satelliteSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 6) // space rocket
			{
				playingStreamId = currentSoundPool.play(spaceRocketSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 7) // space craft
			{
				playingStreamId = currentSoundPool.play(spaceCraftSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 4)
		{
			// Only positions 0, 1, 2 and 7 of category 4 have sounds.
			if(itemIndex == 0) // fire truck
			{
				playingStreamId = currentSoundPool.play(fireTruckSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 1) // police car
			{
				playingStreamId = currentSoundPool.play(policeCarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 2) // ambulance
			{
				playingStreamId = currentSoundPool.play(ambulanceSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 7) // police motorcycle
			{
				playingStreamId = currentSoundPool.play(policeMotorcycleSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 5)
		{
			// Category 5 plays nothing at positions 7, 9 and 11.
			if(itemIndex == 0) // sail boat
			{
				playingStreamId = currentSoundPool.play(sailBoatSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 1) // canoe
			{
				playingStreamId = currentSoundPool.play(canoeSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 2) // yacht
			{
				playingStreamId = currentSoundPool.play(yachtSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 3) // ferry
			{
				playingStreamId = currentSoundPool.play(ferrySoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 4) // river boat
			{
				playingStreamId = currentSoundPool.play(riverBoatSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 5) // tug boat
			{
				playingStreamId = currentSoundPool.play(tugBoatSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 6) // speed boat
			{
				playingStreamId = currentSoundPool.play(speedBoatSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 8) // submarine
			{
				playingStreamId = currentSoundPool.play(submarineSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 10) // cruise ship
			{
				playingStreamId = currentSoundPool.play(cruiseShipSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 6)
		{
			if(itemIndex == 0) // car
			{
				playingStreamId = currentSoundPool.play(carSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 5) // bus
			{
				playingStreamId = currentSoundPool.play(busSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 8) // street car
			{
				playingStreamId = currentSoundPool.play(streetcarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 9) // high speed train
			{
				playingStreamId = currentSoundPool.play(highSpeedTrainSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 10) // bicycle
			{
				playingStreamId = currentSoundPool.play(bicycleSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 11) // monster truck
			{
				playingStreamId = currentSoundPool.play(monsterTruckSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 12) // scooter
			{
				playingStreamId = currentSoundPool.play(scooterSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 14) // sports car
			{
				playingStreamId = currentSoundPool.play(sportsCarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 15) // garbage truck
			{
				playingStreamId = currentSoundPool.play(garbageTruckSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 7)
		{
			// Category 7 uses monsterTruckRaceSoundId, the monster truck file loaded a second time
			// into the motor pool, because ids from carSoundPool cannot be played through
			// motorSoundPool.
			if(itemIndex == 0) // nascar
			{
				playingStreamId = currentSoundPool.play(nascarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 1) // rally car
			{
				playingStreamId = currentSoundPool.play(rallyCarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 3) // formula car
			{
				playingStreamId = currentSoundPool.play(formulaCarSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 4) // dirt bike
			{
				playingStreamId = currentSoundPool.play(dirtBikeSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 5) // go kart
			{
				playingStreamId = currentSoundPool.play(goKartSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 6) // jet ski
			{
				playingStreamId = currentSoundPool.play(jetSkiSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 7) // super bike
			{
				playingStreamId = currentSoundPool.play(superBikeSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 8) // snowmobile
			{
				playingStreamId = currentSoundPool.play(snowmobileSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 9) // monster truck
			{
				playingStreamId = currentSoundPool.play(monsterTruckRaceSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 10) // power boat
			{
				playingStreamId = currentSoundPool.play(powerBoatSoundId, 1, 1, 0, 0, 1);
			}
		}
		
		else if(selectedCategory == 8)
		{
			// Construction positions 2, 5, 6, 10 and 12 have no sound.
			if(itemIndex == 0) // bulldozer
			{
				playingStreamId = currentSoundPool.play(bulldozerSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 1) // excavator
			{
				playingStreamId = currentSoundPool.play(excavatorSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 3) // backhoe
			{
				playingStreamId = currentSoundPool.play(backhoeSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 4) // trench digger
			{
				playingStreamId = currentSoundPool.play(trencherSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 7) // concrete mixer truck
			{
				playingStreamId = currentSoundPool.play(concreteMixerSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 8) // dump truck
			{
				playingStreamId = currentSoundPool.play(dumpTruckSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 9) // asphalt paver
			{
				playingStreamId = currentSoundPool.play(asphaltPaverSoundId, 1, 1, 0, 0, 1);
			}
			else if(itemIndex == 11) // forklift
			{
				playingStreamId = currentSoundPool.play(forkliftSoundId, 1, 1, 0, 0, 1);
			}
		}
	}
	
	/**
	 * Stores the value under CHOICE_TYPE; getChoiceType returns 0 until a value is saved or after
	 * resetChoiceSettings.
	 */
	public void saveChoiceType(int choiceType)
	{
		prefs = this.getSharedPreferences("CHOICE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("CHOICE_TYPE", choiceType);
		editor.commit();
	}
	
	/**
	 * Stores an int under CODE in the SCORE file, read back by getCode with default 0.
	 */
	public void saveCode(int providedCode)
	{
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("CODE", providedCode);
		editor.commit();
	}
	
	/**
	 * Any nonzero RATE_TYPE stops onBackPressed from offering the rating dialog, since that check
	 * only goes on while getRateType returns 0.
	 */
	public void saveRateType(int rateType)
	{
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("RATE_TYPE", rateType);
		editor.commit();
	}
	
	/**
	 * Passes each vehicle's localized name, picture and category number (1 to 8, the numbering
	 * selectCategory uses) to VehicleSound.addSound with this activity. The order within each
	 * group is the order the position checks in playCategorySound and the entries of the color
	 * lists follow, so inserting a vehicle means updating both.
	 */
	public void registerVehicles()
	{
		VehicleSound.addSound(getResources().getString(R.string.propellerplane), R.drawable.pic_propellerplane, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.helicopter), R.drawable.pic_helicopter, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.biplane), R.drawable.pic_biplane, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.seaplane), R.drawable.pic_seaplane, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.hotairballoon), R.drawable.pic_hotairballoon, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.jetairliner), R.drawable.pic_jetairliner, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.blimp), R.drawable.pic_blimp, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.privatejet), R.drawable.pic_privatejet, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.cargoplane), R.drawable.pic_cargoplane, 1, this);
		VehicleSound.addSound(getResources().getString(R.string.jumbojet), R.drawable.pic_jumbojet, 1, this);
		
		VehicleSound.addSound(getResources().getString(R.string.tractor), R.drawable.pic_tractor, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.trailer), R.drawable.pic_trailer, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.baler), R.drawable.pic_baler, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.tractorloader), R.drawable.pic_tractorloader, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.plow), R.drawable.pic_plow, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.tractorplanter), R.drawable.pic_tractorplanter, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.spreader), R.drawable.pic_spreader, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.sprayer), R.drawable.pic_sprayer, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.forageharvester), R.drawable.pic_forageharvester, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.combineharvester), R.drawable.pic_combineharvester, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.sugarcaneharvester), R.drawable.pic_sugarcaneharvester, 2, this);
		VehicleSound.addSound(getResources().getString(R.string.cropduster), R.drawable.pic_cropduster, 2, this);
		
		VehicleSound.addSound(getResources().getString(R.string.jetfighter), R.drawable.pic_jetfighter, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.humvee), R.drawable.pic_humvee, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.heavylifthelicopter), R.drawable.pic_heavylifthelicopter, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.tank), R.drawable.pic_tank, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.warship), R.drawable.pic_warship, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.satellite), R.drawable.pic_satellite, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.spacerocket), R.drawable.pic_spacerocket, 3, this);
		VehicleSound.addSound(getResources().getString(R.string.spacecraft), R.drawable.pic_spacecraft, 3, this);
		
		VehicleSound.addSound(getResources().getString(R.string.firetruck), R.drawable.pic_firetruck, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.policecar), R.drawable.pic_policecar, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.ambulance), R.drawable.pic_ambulance, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.laddertruck), R.drawable.pic_laddertruck, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.policevehicle), R.drawable.pic_policevehicle, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.brushtruck), R.drawable.pic_brushtruck, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.airambulance), R.drawable.pic_airambulance, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.policemotorcycle), R.drawable.pic_policemotorcycle, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.policehelicopter), R.drawable.pic_policehelicopter, 4, this);
		VehicleSound.addSound(getResources().getString(R.string.towtruck), R.drawable.pic_towtruck, 4, this);
		
		VehicleSound.addSound(getResources().getString(R.string.sailboat), R.drawable.pic_sailboat, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.canoe), R.drawable.pic_canoe, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.yacht), R.drawable.pic_yacht, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.ferry), R.drawable.pic_ferry, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.riverboat), R.drawable.pic_riverboat, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.tugboat), R.drawable.pic_tugboat, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.speedboat), R.drawable.pic_speedboat, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.hydrofoil), R.drawable.pic_hydrofoil, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.submarine), R.drawable.pic_submarine, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.sailingship), R.drawable.pic_sailingship, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.cruiseship), R.drawable.pic_cruiseship, 5, this);
		VehicleSound.addSound(getResources().getString(R.string.containership), R.drawable.pic_containership, 5, this);
		
		VehicleSound.addSound(getResources().getString(R.string.car), R.drawable.pic_car, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.suv), R.drawable.pic_suv, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.minivan), R.drawable.pic_minivan, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.pickuptruck), R.drawable.pic_pickuptruck, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.van), R.drawable.pic_van, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.citybus), R.drawable.pic_citybus, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.schoolbus), R.drawable.pic_schoolbus, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.taxi), R.drawable.pic_taxi, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.streetcar), R.drawable.pic_streetcar, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.highspeedtrain), R.drawable.pic_highspeedtrain, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.bike), R.drawable.pic_bike, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.motorcycle), R.drawable.pic_motorcycle, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.scooter), R.drawable.pic_scooter, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.limousine), R.drawable.pic_limousine, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.sportcar), R.drawable.pic_sportcar, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.garbagetruck), R.drawable.pic_garbagetruck, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.mailtruck), R.drawable.pic_mailtruck, 6, this);
		VehicleSound.addSound(getResources().getString(R.string.tractortrailer), R.drawable.pic_tractortrailer, 6, this);
		
		VehicleSound.addSound(getResources().getString(R.string.nascar), R.drawable.pic_nascar, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.rallycar), R.drawable.pic_rallycar, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.dragster), R.drawable.pic_dragster, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.formulacar), R.drawable.pic_formulacar, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.dirtbike), R.drawable.pic_dirtbike, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.gokart), R.drawable.pic_gokart, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.jetski), R.drawable.pic_jetski, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.superbike), R.drawable.pic_superbike, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.snowmobile), R.drawable.pic_snowmobile, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.monstertruck), R.drawable.pic_monstertruck, 7, this);
		VehicleSound.addSound(getResources().getString(R.string.powerboat), R.drawable.pic_powerboat, 7, this);
		
		VehicleSound.addSound(getResources().getString(R.string.bulldozer), R.drawable.pic_bulldozer, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.excavator), R.drawable.pic_excavator, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.loader), R.drawable.pic_loader, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.backhoe), R.drawable.pic_backhoe, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.trencher), R.drawable.pic_trencher, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.crane), R.drawable.pic_crane, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.mobilecrane), R.drawable.pic_mobilecrane, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.concretemixer), R.drawable.pic_concretemixer, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.dumptruck), R.drawable.pic_dumptruck, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.asphaltpaver), R.drawable.pic_asphaltpaver, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.roadroller), R.drawable.pic_roadroller, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.forklift), R.drawable.pic_forklift, 8, this);
		VehicleSound.addSound(getResources().getString(R.string.waterwagon), R.drawable.pic_waterwagon, 8, this);
	}
	
	// retrieve the stored choice type
	public int getChoiceType()
	{
		// Default 0 also means an unset value, so a stored 0 and a missing key read the same.
		prefs = this.getSharedPreferences("CHOICE", Context.MODE_PRIVATE);
		return prefs.getInt("CHOICE_TYPE", 0);
	}
	
	// retrieve the stored buy flag
	public int getBuyFlag()
	{
		// Any positive value makes onCreate set adsRemoved; markPurchased writes 1.
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		return prefs.getInt("BUY", 0);
	}
	
	// retrieve the stored number of no selections
	public int getNoCount()
	{
		// Raised by incrementNoCount and reset by resetChoiceSettings.
		prefs = this.getSharedPreferences("CHOICE", Context.MODE_PRIVATE);
		return prefs.getInt("NO_COUNT", 0);
	}
	
	/**
	 * Compared with ratePlayThreshold in onBackPressed.
	 */
	public int getPlayCount()
	{
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		return prefs.getInt("PLAY_COUNT", 0);
	}
	
	// retrieve the stored code
	public int getCode()
	{	
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		return prefs.getInt("CODE", 0);
	}
	
	public int getRateType()
	{	
		// Read in onBackPressed; the rating dialog is only considered while this is 0.
		prefs = this.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		return prefs.getInt("RATE_TYPE", 0);
	}
	
	/**
	 * Builds one page per entry of currentVehicles when the pager asks for it and removes it on
	 * request; the page view itself is the key object the pager keeps for each position.
	 */
	class CategoryPagerAdapter extends PagerAdapter
	{
		/**
		 * Outer instance handed to each page's image touch listener.
		 */
		final MainActivity activity = MainActivity.this;
		
		private CategoryPagerAdapter()
		{
		}
		
		@Override
		public Object instantiateItem(View container, int position)
		{
			ViewGroup viewLayout = null;
			LayoutInflater mInflater = getLayoutInflater();
			// Inflated without a parent so the pager can attach it below; the same position also
			// picks the background color, so currentColors needs an entry for each page.
			viewLayout = (ViewGroup) mInflater.inflate(R.layout.item_layout, null);
			
			// getColor turns the stored resource id into a color value; a position past the end of
			// currentColors throws.
			viewLayout.setBackgroundColor(getResources().getColor(currentColors.get(position)));
			
			VehicleSound currentItem = currentVehicles.get(position);
			
			ImageView musicIcon = (ImageView) viewLayout.findViewById(R.id.music_image);
			// Runs before the touch listener can fire, since playRandomAnimation reads the icon
			// visibility set here.
			setVehicleVisible(currentItem, musicIcon);
			
			TextView itemTitle = (TextView) viewLayout.findViewById(R.id.item_text);
			itemTitle.setText(currentItem.vehicleName);
			itemTitle.setTypeface(titleFont);
			
			ImageView itemImage = (ImageView) viewLayout.findViewById(R.id.item_image);
			itemImage.setBackgroundResource(currentItem.imageId);
			
			ViewGroup.LayoutParams imgParams = itemImage.getLayoutParams();
			// The picture is a square 13/18 of the screen width, 780 by 780 pixels on a
			// 1080-pixel-wide screen; integer division truncates.
			imgParams.height = (screenWidth * 13)/18;
			imgParams.width = imgParams.height;
			itemImage.setLayoutParams(imgParams);
			
			itemImage.setLongClickable(true);
			// The listener receives the page position, which playItemSound and playCategorySound
			// treat as an index into the current category.
			itemImage.setOnTouchListener(new ImageTouchListener(this, musicIcon, itemImage, position));

			// Detaches the view if it already has a parent, since addView throws for a child that
			// is attached elsewhere.
			if(viewLayout.getParent() != null)
				((ViewGroup)viewLayout.getParent()).removeView(viewLayout);
			
			((ViewPager) container).addView(viewLayout, 0);
			
			// The returned view is the object later handed back to destroyItem and isViewFromObject.
			// It was added to the pager at child index 0.
			return viewLayout;
		}

		/**
		 * Removes the page view that instantiateItem returned for that position.
		 */
		@Override
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager) container).removeView((ViewGroup) object);
		}

		/**
		 * Pages are their own key objects, so an identity comparison is enough.
		 */
		@Override
		public boolean isViewFromObject(View container, Object object)
		{
			return container == ((ViewGroup) object);
		}

		/**
		 * Reads the list at call time, so it reflects whichever category selectCategory last
		 * chose.
		 */
		@Override
		public int getCount()
		{
			return currentVehicles.size();
		}
	}
	
	/**
	 * Set to 1 when opening category 5, 7 or 8 tries an interstitial, and reset to 0 in
	 * onBackPressed.
	 */
	int adPending = 0;
	
	/**
	 * Offers the result to the billing helper first; only a result it does not handle goes on to
	 * the default FragmentActivity handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Logged with an empty tag.
	    Log.d("", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

	    // Pass on the activity result to the helper for handling
	    if (!billingHelper.onActivityResult(requestCode, resultCode, data)) {
	        // not handled, so handle it ourselves
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    else {
	        Log.d("", "onActivityResult handled by IABUtil.");
	    }
	}
	
	/**
	 * Works in stages: from the category screen it stops the current sound and returns to the
	 * menu, possibly behind an interstitial; on the menu it toggles the promo dialog when one
	 * exists; otherwise it may show the rating dialog once before letting the activity close.
	 */
	@Override
	public void onBackPressed()
	{	
		if(screenState != 0)
		{
			// Stops the last stream started through the current pool so the sound does not carry
			// on over the menu.
			currentSoundPool.stop(playingStreamId);
			
			// Back from the category screen clears the pending ad marker.
			adPending = 0;
			
			// If the back interstitial shows, the menu switch does not happen here and screenState
			// stays 1.
			if(tryShowBackAd())
			{
				return;
			}
			
			showMenuScreen();
		}

		else
		{
			// While a promo dialog exists, Back on the menu only shows or dismisses it and never
			// exits or reaches the rating check.
			if(endPromoDialog != null)
			{
				if(endPromoDialog.isShowing())
				{
					endPromoDialog.dismiss();
				}
				else
				{
					endPromoDialog.show();
					// The size is set after show, giving a square window of promoDialogSize pixels
					// per side.
					endPromoDialog.getWindow().setLayout(promoDialogSize, promoDialogSize);
				}
				
				return;
			}
			
			// activate the rate dialog if the user has opened the app a minimum number of times
			
			if(!rateShown)
			{
				// The rating dialog needs all three: not yet shown in this instance, RATE_TYPE
				// still 0, and PLAY_COUNT of at least ratePlayThreshold. On the first launch
				// PLAY_COUNT is 1, so Back exits; on the second it is 2 and the dialog appears
				// instead of exiting.
				int ratingType = getRateType();
				
				if(ratingType == 0)
				{
					int playCount = getPlayCount();
					
					if(playCount >= ratePlayThreshold)
					{
						rateShown = true;
						rateDialog.show();
						// Sized after show to rateDialogWidth by rateDialogHeight; the return
						// keeps the activity open.
						rateDialog.getWindow().setLayout(rateDialogWidth, rateDialogHeight);
						return;
					}
				}
			}
			
			// Reached when no dialog took the press; the default handling finishes the activity.
			super.onBackPressed();
		}
	}
	
	/**
	 * Order matters: the purchase flag is read before any ad setup, the screen size before the
	 * layout builders, loadResources before buildGridMenu because the grid reads groupImageIds,
	 * and showMenuScreen only after both the grid and the category views exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		// A BUY value above zero switches off the ad setup in this class for this instance.
		if(getBuyFlag() > 0)
		{
			adsRemoved = true;
		}
		
		// adjustVolume may raise the music volume; any exception from it is swallowed so startup
		// continues.
		try
		{
			adjustVolume();
		}
		catch(Exception e)
		{
		}
		
		Display display = getWindowManager().getDefaultDisplay();
		
		// Pixel size of the default display; these two values feed every size calculation in the
		// builders.
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
		
		displayMetrics = new DisplayMetrics();
	    // The metrics supply the density for turning the 50 or 90 dp navigation allowance into
	    // pixels.
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    
		// Cast to double so the ratio is not truncated to an int; 1920 / 1080.0 gives about 1.78.
		screenRatio = screenHeight/(double)screenWidth;
		
		// Font read from the app's assets and used for the category title and each page title.
		titleFont = Typeface.createFromAsset(getAssets(), "DK_Prince_Frog.otf");

		// The ads SDK is initialised before either interstitial is created.
		MobileAds.initialize(this, "<ADMOB_APP_ID>");
		
		// Both return at once when ads are removed, leaving the interstitial fields null.
		initBackAd();
		initCategoryAd();
		
		loadResources();
		buildGridMenu();
		buildCategoryScreen();
		buildRateDialog();
		
		// With ads on, a banner manager starts loading and three menu cells switch to their ad
		// images; buildGridMenu has already set images, so the ImageViews are updated directly as
		// well as the id array.
		if(!adsRemoved)
		{
			// largeScreen is only set in this branch, so it stays false after a purchase whatever
			// the screen shape.
			if(screenRatio >= 1.6)
			{
				largeScreen = true;
			}
			
			new BannerManager(MainActivity.this).startLoading();
			
			groupImageIds[5] = R.drawable.menu_boats_ads;
			groupImageIds[7] = R.drawable.menu_race_ads;
			groupImageIds[8] = R.drawable.menu_construction_ads;
			gridImages[5].setImageResource(groupImageIds[5]);
			gridImages[7].setImageResource(groupImageIds[7]);
			gridImages[8].setImageResource(groupImageIds[8]);
		}
		
		showMenuScreen();
		
		// The billing helper is created after the UI exists; onActivityResult and onDestroy call
		// it, so both rely on onCreate having reached this line.
		billingHelper = new RemoveAdsBilling(this);
		billingHelper.setUpBilling();
		
		// Counted last, so a Back press in this same session already sees the new value.
		incrementPlayCount();
	}
	
	/**
	 * Disposes the billing helper and releases all nine static pools; after release their sound
	 * ids can no longer be played.
	 */
	@Override
	protected void onDestroy()
	{
	    super.onDestroy();
	    billingHelper.dispose();
	    // The pools are static; they are released here, before the next onCreate replaces them.
	    airSoundPool.release();
	    farmSoundPool.release();
	    militarySoundPool.release();
	    emergencySoundPool.release();
	    boatSoundPool.release();
	    carSoundPool.release();
	    motorSoundPool.release();
	    constructionSoundPool.release();
	    spareSoundPool.release();
	}
	
	/**
	 * Only calls the superclass.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	/**
	 * Builds a 3-column, 4-row GridLayout of nine category images sized from the screen width and
	 * places it vertically. Example at 1080 by 1920 pixels, density 3: cells are 360 pixels, the
	 * menu 1080 by 1440, the navigation allowance 150 (640 dp is not above 720), banner room 180 +
	 * 45 = 225; the spare 480 exceeds 225 and the ratio is 1.78, so menuTop = 150 + (1920 - 1815)
	 * / 2 = 202.
	 */
	public void buildGridMenu()
	{
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.main);
		
		int menuWidth = screenWidth;
		// Four rows of width/3 squares give a height of width × 4/3.
		int menuHeight = menuWidth * 4/3;
		int imageDimension = menuWidth/gridColumns;
		
		// 50 dp in pixels, rounded up; screens taller than 720 dp use 90 dp instead.
		int navigationHeight = (int) Math.ceil(50 * displayMetrics.density);
		
		float dpHeight = screenHeight / displayMetrics.density;
		
		if(dpHeight > 720)
		{
			navigationHeight = (int) Math.ceil(90 * displayMetrics.density);
		}
		
		// Room kept for a banner: a sixth of the width plus a quarter of that as padding.
		int bannerHeight = screenWidth/6;
		int remainingHeight = screenHeight - menuHeight;
		int bannerPadding = bannerHeight/4;
		int menuTop = 0;
		
		bannerHeight = bannerHeight + bannerPadding;
		
		// If the banner room does not fit below the menu, the menu is simply centred; otherwise it
		// is centred in the space left after the banner and, on tall screens, also after the
		// navigation allowance, which is then added back as a top offset.
		if(remainingHeight <= bannerHeight)
		{
			menuTop = (screenHeight - menuHeight)/2;
		}
		else
		{
			if(screenRatio < 1.6)
			{
				menuTop = (screenHeight - (menuHeight + bannerHeight))/2;
			}
			else
			{
				menuTop = navigationHeight + (screenHeight - (menuHeight + bannerHeight + navigationHeight))/2;
			}
		}
		
		gridMenu = new GridLayout(this);
		// Id 1 gives the grid an id for RelativeLayout rules.
		gridMenu.setId(1);
		gridMenu.setColumnCount(gridColumns);
		gridMenu.setRowCount(gridRows);
		
		gridImages = new ImageView[gridCells];
		
		for(int i = 0; i < gridCells; i++)
		{
			gridImages[i] = new ImageView(this);
			// Each image gets a touch listener built with its own cell index.
			gridImages[i].setOnTouchListener(new CategoryTouchListener(this, i));
		}
		
		gridImages[0].setBackgroundColor(getResources().getColor(R.color.orange));
		gridImages[1].setBackgroundColor(getResources().getColor(R.color.green));
		gridImages[2].setBackgroundColor(getResources().getColor(R.color.yellow));
		gridImages[3].setBackgroundColor(getResources().getColor(R.color.white));
		gridImages[4].setBackgroundColor(getResources().getColor(R.color.purple));
		gridImages[5].setBackgroundColor(getResources().getColor(R.color.green));
		gridImages[6].setBackgroundColor(getResources().getColor(R.color.blue));
		gridImages[7].setBackgroundColor(getResources().getColor(R.color.pink));
		gridImages[8].setBackgroundColor(getResources().getColor(R.color.yellow));
		
		// Images come from groupImageIds, so loadResources must have run first.
		gridImages[0].setImageResource(groupImageIds[0]);
		gridImages[1].setImageResource(groupImageIds[1]);
		gridImages[2].setImageResource(groupImageIds[2]);
		gridImages[3].setImageResource(groupImageIds[3]);
		gridImages[4].setImageResource(groupImageIds[4]);
		gridImages[5].setImageResource(groupImageIds[5]);
		gridImages[6].setImageResource(groupImageIds[6]);
		gridImages[7].setImageResource(groupImageIds[7]);
		gridImages[8].setImageResource(groupImageIds[8]);
		
		// Placement with spans: cell 0 covers two columns of row 0, cell 5 two rows of column 0
		// and cell 6 two columns of row 2; with the six single cells the nine views fill all
		// twelve slots. Each size passed matches its span, such as imageDimension*2 wide for two
		// columns.
		addGridCell(gridMenu, gridImages[0], 0, 0, 1, 2, imageDimension*2, imageDimension);
		addGridCell(gridMenu, gridImages[1], 0, 2, 1, 1, imageDimension, imageDimension);
		addGridCell(gridMenu, gridImages[2], 1, 0, 1, 1, imageDimension, imageDimension);
		addGridCell(gridMenu, gridImages[3], 1, 1, 1, 1, imageDimension, imageDimension);
		addGridCell(gridMenu, gridImages[4], 1, 2, 1, 1, imageDimension, imageDimension);
		
		addGridCell(gridMenu, gridImages[5], 2, 0, 2, 1, imageDimension, imageDimension*2);
		addGridCell(gridMenu, gridImages[6], 2, 1, 1, 2, imageDimension*2, imageDimension);
		addGridCell(gridMenu, gridImages[7], 3, 1, 1, 1, imageDimension, imageDimension);
		addGridCell(gridMenu, gridImages[8], 3, 2, 1, 1, imageDimension, imageDimension);
		
		RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams
	    		(menuWidth, menuHeight);
		
		// Only the top margin positions the grid, which is aligned to the parent's top.
		centeredParams.setMargins(0, menuTop, 0, 0);
		centeredParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		gridMenu.setLayoutParams(centeredParams);
		
		mainLayout.addView(gridMenu);	
	}
	
	/**
	 * Adds a view to the grid at the given row and column with the given spans and an exact pixel
	 * size.
	 */
	private void addGridCell(GridLayout layout, View view,
            int row, int column, int rowSpan, int columnSpan, int width, int height) {
        GridLayout.Spec rowSpec = GridLayout.spec(row, rowSpan);
        GridLayout.Spec columnSpec = GridLayout.spec(column, columnSpan);
 
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = width;
        params.height = height;
        params.rowSpec = rowSpec;
        params.columnSpec = columnSpec;
        
 
        layout.addView(view, params);
    }
	
	/**
	 * Builds the category screen in code as a RelativeLayout added to the main layout: a top bar,
	 * the vehicle pager, the previous, play and next row, a divider and, with ads on, a banner at
	 * the bottom. It stays visible until showMenuScreen hides it.
	 */
	public void buildCategoryScreen()
	{
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.main);
		
		categoryLayout = new RelativeLayout(this);
		
		// Locals shadow the fields with the same values.
		int screenWidth  = MainActivity.this.screenWidth;
	    int screenHeight = MainActivity.this.screenHeight;
	    
	    // The dp height, rounded up, picks a navigation allowance of 50 or 90 dp, which is then
	    // turned back into pixels and rounded up again.
	    int dpHeight = (int)Math.ceil(screenHeight / displayMetrics.density);
		int navigationHeight = 50;
		if(dpHeight > 720)
		{
			navigationHeight = 90;
		}
		
		navigationHeight = (int)Math.ceil(navigationHeight * displayMetrics.density);
		
		int navButtonSize = screenHeight/20;
		int arrowSize = screenHeight/15;
		int titleSize = (screenHeight/25);
		int buttonMarginX = screenWidth/40;
		int buttonMarginY = screenHeight/60;
		// The pager gets what remains after five vertical margins, the top buttons, the arrow row
		// and the navigation allowance. Example at 1080 by 1920, density 3: margins 5 × 32 = 160,
		// buttons 96, arrows 128, navigation 150, so the pager is 1920 - 534 = 1386 pixels high.
		int pageHeight = screenHeight - (buttonMarginY*4 + navButtonSize + arrowSize + navigationHeight + buttonMarginY);
		
		// The banner is created and loaded here only with ads on; the later bannerAd != null check
		// decides whether it is added.
		if(!adsRemoved)
		{
			bannerAd = new AdView(this);
			bannerAd.setAdUnitId("<BANNER_AD_UNIT_ID>");
			bannerAd.setAdSize(AdSize.SMART_BANNER);
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			bannerAd.setLayoutParams(adParams);
			
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			// Marked for child-directed treatment, as are the interstitial requests.
			adRequestBuilder.tagForChildDirectedTreatment(true);
			AdRequest adRequest = adRequestBuilder.build();			
			bannerAd.loadAd(adRequest);
		}
		
		menuButton = new ImageView(this);
		// Fixed ids 201 to 209 let RelativeLayout rules such as RIGHT_OF and BELOW refer to these
		// views; each id is set before getId is read for a rule.
		menuButton.setId(201);
		menuButton.setImageResource(R.drawable.menuicon);
		removeAdsButton = new ImageView(this);
		removeAdsButton.setId(202);
		removeAdsButton.setImageResource(R.drawable.removeads);
		// Hidden when ads are removed or adsHidden is set.
		if(adsRemoved || adsHidden)
		{
			removeAdsButton.setVisibility(View.GONE);
		}
		else
		{
			removeAdsButton.setVisibility(View.VISIBLE);
		}
		titleText = new TextView(this);
		titleText.setId(203);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		titleText.setTypeface(titleFont);
		soundToggle = new ImageView(this);
		soundToggle.setId(204);
		// Starts with the sound-on icon; showGameScreen resets it from soundMuted on each opening.
		soundToggle.setImageResource(R.drawable.option_sound);
		
		previousButton = new ImageView(this);
		previousButton.setId(205);
		previousButton.setImageResource(R.drawable.option_left);
		nextButton = new ImageView(this);
		nextButton.setId(206);
		nextButton.setImageResource(R.drawable.option_right);
		playButton = new ImageView(this);
		playButton.setId(207);
		playButton.setImageResource(R.drawable.option_play);
		dividerView = new View(this);
		dividerView.setId(208);
		dividerView.setBackgroundColor(getResources().getColor(R.color.grey));
		
		categoryPager = new ViewPager(this);
		categoryPager.setId(209);
		categoryPager.setOnPageChangeListener(new PageChangeListener(this));
		
		previousButton.setOnTouchListener(new PreviousPageTouchListener(this));
		nextButton.setOnTouchListener(new NextPageTouchListener(this));
		playButton.setOnTouchListener(new PlayTouchListener(this));
		soundToggle.setOnTouchListener(new SoundToggleTouchListener(this));
		
		menuButton.setOnTouchListener(new MenuTouchListener(this));
		removeAdsButton.setOnTouchListener(new RemoveAdsTouchListener(this));
		
		RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
		
		RelativeLayout.LayoutParams menuIconParams = new RelativeLayout.LayoutParams(navButtonSize, navButtonSize);
		menuIconParams.setMargins(buttonMarginX, buttonMarginY, 0, 0);
		menuIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		menuIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams leftIconParams = new RelativeLayout.LayoutParams(navButtonSize, navButtonSize);
		leftIconParams.setMargins(buttonMarginX, buttonMarginY, 0, 0);
		// The remove-ads button sits right of the menu button; no other view is laid out against
		// it, so hiding it moves nothing else.
		leftIconParams.addRule(RelativeLayout.RIGHT_OF, menuButton.getId());
		leftIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleTextParams.setMargins(0, buttonMarginY, 0, 0);
		titleTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		
		RelativeLayout.LayoutParams sndIconParams = new RelativeLayout.LayoutParams(navButtonSize, navButtonSize);
		sndIconParams.setMargins(0, buttonMarginY, buttonMarginX, 0);
		sndIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		sndIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		
		
		RelativeLayout.LayoutParams categoryPagerParams = new RelativeLayout.LayoutParams(screenWidth, pageHeight);
		categoryPagerParams.setMargins(0, buttonMarginY, 0, buttonMarginY);
		// The pager hangs below the sound toggle, so its top follows the toggle's size and margin.
		categoryPagerParams.addRule(RelativeLayout.BELOW, soundToggle.getId());
		
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
		leftParams.setMargins(buttonMarginX, 0, 0, 0); 
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The three bottom controls all hang below the pager: previous on the left, play centred,
		// next on the right.
		leftParams.addRule(RelativeLayout.BELOW, categoryPager.getId());
		
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
		rightParams.setMargins(0, 0, buttonMarginX, 0); 
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightParams.addRule(RelativeLayout.BELOW, categoryPager.getId());
		
		RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
		playParams.setMargins(0, 0, 0, 0); 
		playParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		playParams.addRule(RelativeLayout.BELOW, categoryPager.getId());
		
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, buttonMarginY);
		dividerParams.setMargins(0, buttonMarginY, 0, 0);
		dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// The divider is a bar buttonMarginY high, placed one margin below the play button.
		dividerParams.addRule(RelativeLayout.BELOW, playButton.getId());
		
		categoryLayout.setLayoutParams(fillParams);
		
		menuButton.setLayoutParams(menuIconParams);
		removeAdsButton.setLayoutParams(leftIconParams);
		titleText.setLayoutParams(titleTextParams);
		soundToggle.setLayoutParams(sndIconParams);
		
		categoryPager.setLayoutParams(categoryPagerParams);
		
		previousButton.setLayoutParams(leftParams);
		nextButton.setLayoutParams(rightParams);
		playButton.setLayoutParams(playParams);
		dividerView.setLayoutParams(dividerParams);
		
		// Children are added after all layout params are set; the banner goes last, so it is drawn
		// over earlier children where they overlap.
		categoryLayout.addView(menuButton);
		categoryLayout.addView(removeAdsButton);
		categoryLayout.addView(soundToggle);
		categoryLayout.addView(titleText);
		categoryLayout.addView(categoryPager);
		categoryLayout.addView(previousButton);
		categoryLayout.addView(nextButton);
		categoryLayout.addView(playButton);
		categoryLayout.addView(dividerView);
		
		if(bannerAd != null)
		{
			categoryLayout.addView(bannerAd);
		}
		
		// Added to the same main layout as the grid; showGameScreen and showMenuScreen switch
		// between the two by visibility.
		mainLayout.addView(categoryLayout);
	}
	
	/**
	 * Builds the rating dialog in code: app icon, question text, a row of five stars and No, Later
	 * and Yes buttons along the bottom. Example at 1080 by 1920 pixels: dialog 900 by 768, icon
	 * 192 with 38-pixel margins, stars 109 pixels with 10-pixel gaps, buttons 225 by 90 with
	 * 75-pixel spacing and 45-pixel text.
	 */
	public void buildRateDialog()
	{
		int screenWidth  = MainActivity.this.screenWidth;
	    int screenHeight = MainActivity.this.screenHeight;
	    
	    rateDialogWidth = 5 * screenWidth/6;
	    rateDialogHeight = 2 * screenHeight/5;
	    
	    int rateIconSize = rateDialogHeight/4;	    
	    int rateIconMargin = rateIconSize/5;
	    
	    int buttonMargin = screenWidth/24;
	    int titleTextSize = rateIconSize/4;
	    
	    // Stars are four sevenths of a quarter of the dialog height: (768 / 4) × 4 / 7 = 109 in
	    // the example.
	    int starSize = (rateDialogHeight/4) * 4/7;
	    int starMargin = starSize/10;
	    
	    int dialogButtonWidth = rateDialogWidth/4;
	    int dialogButtonHeight = 2 * dialogButtonWidth/5;
	    int dialogButtonSpacing = dialogButtonWidth/3;
	    int buttonTextSize = dialogButtonHeight/2;
	    int buttonMargin2 = dialogButtonHeight/2;
	    
	    rateDialog = new Dialog(this);
	    // The title feature is requested before setContentView, as Dialog requires.
	    rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    ViewGroup dialogLayout = null;

		dialogLayout = new RelativeLayout(this);
		dialogLayout.setBackgroundColor(getResources().getColor(R.color.white));
		
		ImageView iconImage = new ImageView(this);
		iconImage.setId(601);
		iconImage.setImageResource(R.drawable.icon);
		
		TextView rateText = new TextView(this);
		rateText.setId(602);
		rateText.setText(R.string.app_quit_title);
		rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		rateText.setTextColor(getResources().getColor(R.color.ui_dark_gray));
		rateText.setGravity(Gravity.CENTER);
		
		star1 = new ImageView(this);
		star1.setId(603);
		star1.setImageResource(R.drawable.star);
		// Each star has its own listener class; setRatingStars updates the images.
		star1.setOnTouchListener(new Star1TouchListener(this));
		star2 = new ImageView(this);
		star2.setId(604);
		star2.setImageResource(R.drawable.star);
		star2.setOnTouchListener(new Star2TouchListener(this));
		star3 = new ImageView(this);
		star3.setId(605);
		star3.setImageResource(R.drawable.star);
		star3.setOnTouchListener(new Star3TouchListener(this));
		star4 = new ImageView(this);
		star4.setId(606);
		star4.setImageResource(R.drawable.star);
		star4.setOnTouchListener(new Star4TouchListener(this));
		star5 = new ImageView(this);
		star5.setId(607);
		star5.setImageResource(R.drawable.star);
		star5.setOnTouchListener(new Star5TouchListener(this));
		
		TextView yesText = new TextView(this);
		yesText.setId(608);
		yesText.setText(R.string.yes);
		yesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		yesText.setTextColor(getResources().getColor(R.color.white));
		yesText.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_blue_button));	
		yesText.setGravity(Gravity.CENTER);
		// Yes, Later and No each have a separate listener.
		yesText.setOnTouchListener(new RateTouchListener(this));
		
		TextView laterText = new TextView(this);
		laterText.setId(609);
		laterText.setText(R.string.later);
		laterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		laterText.setTextColor(getResources().getColor(R.color.white));
		laterText.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_gray_button));	
		laterText.setGravity(Gravity.CENTER);
		laterText.setOnTouchListener(new RateLaterTouchListener(this));
		
		TextView noText = new TextView(this);
		noText.setId(610);
		noText.setText(R.string.no);
		noText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		noText.setTextColor(getResources().getColor(R.color.white));
		noText.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_gray_button));	
		noText.setGravity(Gravity.CENTER);
		noText.setOnTouchListener(new RateNoTouchListener(this));
		
		LayoutParams dialogParams = new LayoutParams(
		  		rateDialogWidth, rateDialogHeight);
		
		LayoutParams iconParams = new LayoutParams(
		  		rateIconSize, rateIconSize);
		iconParams.setMargins(0, rateIconMargin, 0, 0);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		LayoutParams textParams = new LayoutParams(
		  		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(buttonMargin, rateIconMargin, buttonMargin, rateIconMargin);
		textParams.addRule(RelativeLayout.BELOW, iconImage.getId());
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		// the middle star is centered, the others are placed around it
		LayoutParams star1Params = new LayoutParams(
		  		starSize, starSize);
		star1Params.setMargins(0, 0, 0, 0);
		star1Params.addRule(RelativeLayout.BELOW, rateText.getId());
		// Star1 is placed relative to star2, which in turn hangs off the centred star3.
		star1Params.addRule(RelativeLayout.LEFT_OF, star2.getId());
		
		LayoutParams star2Params = new LayoutParams(
		  		starSize, starSize);
		star2Params.setMargins(starMargin, 0, 0, 0);
		star2Params.addRule(RelativeLayout.BELOW, rateText.getId());
		star2Params.addRule(RelativeLayout.LEFT_OF, star3.getId());
		
		LayoutParams star3Params = new LayoutParams(
		  		starSize, starSize);
		star3Params.setMargins(starMargin, 0, starMargin, 0);
		star3Params.addRule(RelativeLayout.BELOW, rateText.getId());
		star3Params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		LayoutParams star4Params = new LayoutParams(
		  		starSize, starSize);
		star4Params.setMargins(0, 0, starMargin, 0);
		star4Params.addRule(RelativeLayout.BELOW, rateText.getId());
		// The right-hand stars chain off star3 the same way.
		star4Params.addRule(RelativeLayout.RIGHT_OF, star3.getId());
		
		LayoutParams star5Params = new LayoutParams(
		  		starSize, starSize);
		star5Params.setMargins(0, 0, 0, 0);
		star5Params.addRule(RelativeLayout.BELOW, rateText.getId());
		star5Params.addRule(RelativeLayout.RIGHT_OF, star4.getId());
		
		LayoutParams textParams2 = new LayoutParams(
		  		dialogButtonWidth, dialogButtonHeight);
		textParams2.setMargins(0, 0, 0, buttonMargin2);
		// textParams2 goes to No left of Later, textParams3 to the centred Later button and
		// textParams4 to Yes right of Later.
		textParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		textParams2.addRule(RelativeLayout.LEFT_OF, laterText.getId());
		
		LayoutParams textParams3 = new LayoutParams(
		  		dialogButtonWidth, dialogButtonHeight);
		textParams3.setMargins(dialogButtonSpacing, 0, dialogButtonSpacing, buttonMargin2);
		textParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		textParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		LayoutParams textParams4 = new LayoutParams(
				dialogButtonWidth, dialogButtonHeight);
		textParams4.setMargins(0, 0, 0, buttonMargin2);
		textParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		textParams4.addRule(RelativeLayout.RIGHT_OF, laterText.getId());
		
		dialogLayout.setLayoutParams(dialogParams);
		iconImage.setLayoutParams(iconParams);
		rateText.setLayoutParams(textParams);
		star1.setLayoutParams(star1Params);
		star2.setLayoutParams(star2Params);
		star3.setLayoutParams(star3Params);
		star4.setLayoutParams(star4Params);
		star5.setLayoutParams(star5Params);
		yesText.setLayoutParams(textParams4);
		laterText.setLayoutParams(textParams3);
		noText.setLayoutParams(textParams2);
		
		dialogLayout.addView(iconImage);
		dialogLayout.addView(rateText);
		dialogLayout.addView(star1);
		dialogLayout.addView(star2);
		dialogLayout.addView(star3);
		dialogLayout.addView(star4);
		dialogLayout.addView(star5);
		dialogLayout.addView(noText);
		dialogLayout.addView(laterText);
		dialogLayout.addView(yesText);
		
		rateDialog.setContentView(dialogLayout);
		// White window background behind the white layout.
		rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);	
	}
	
	/**
	 * Replaced by showGameScreen each time a category opens.
	 */
	PagerAdapter pagerAdapter;
	
	/**
	 * Creates the back interstitial with its unit id and listener and starts the first load; with
	 * ads removed the field stays null.
	 */
	public void initBackAd()
	{
		if(adsRemoved)
		{
			return;
		}
		
		backInterstitial = new InterstitialAd(this);
		backInterstitial.setAdUnitId(interstitialUnitId);
		backInterstitial.setAdListener(new BackAdListener(this));	
		requestBackInterstitial();
	}
	
	/**
	 * Same setup for the category interstitial.
	 */
	public void initCategoryAd()
	{
		if(adsRemoved)
		{
			return;
		}
		
		categoryInterstitial = new InterstitialAd(this);
		categoryInterstitial.setAdUnitId(categoryUnitId);
		categoryInterstitial.setAdListener(new CategoryAdListener(this));
		requestCategoryInterstitial();
	}
	
	/**
	 * Returns true only when a loaded ad is being shown; when none is ready it starts another load
	 * and returns false so the caller goes on without an ad.
	 */
	public boolean tryShowBackAd()
	{
		if(adsRemoved)
		{
			return false;
		}
		
		if(backInterstitial.isLoaded())
		{
			backInterstitial.show();
			return true;
		}
		
		requestBackInterstitial();

		return false;
		
	}
	
	/**
	 * Same contract as tryShowBackAd, for the category interstitial.
	 */
	public boolean tryShowCategoryAd()
	{
		if(adsRemoved)
		{
			return false;
		}
		
		if(categoryInterstitial.isLoaded())
		{
			categoryInterstitial.show();
			return true;
		}
		
		requestCategoryInterstitial();

		return false;
	}
	
	/**
	 * Asks whether to remove ads; only Yes has a listener, and No just closes the dialog.
	 */
	public void showRemoveAdsDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(R.string.remove_ads)
		       .setPositiveButton(R.string.yes, new PurchaseDialogClickListener(this))
		       .setNegativeButton(R.string.no, null);
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Builds the exit promo dialog from the endpromo_dialog layout and three images set from
	 * BannerManager's static bitmaps: a main picture with two half-width buttons below it. With a
	 * 1080-pixel width the unit is 150, so the main image is 900 by 750, each button 450 by 150,
	 * and promoDialogSize is 900, used for both window sides in onBackPressed.
	 */
	public void buildPromoDialog()
	{
		int screenUnit = 5 * screenWidth/36;
		int dialogWidth = screenUnit * 6;
		int dialogHeight = screenUnit * 5;
		
		int mainWidth = dialogWidth;
		int mainHeight = dialogHeight;
		
		int buttonWidth = mainWidth/2;
		int buttonHeight = screenUnit;

		promoDialogSize = dialogWidth;
		
		endPromoDialog = new Dialog(this);
		endPromoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		ViewGroup dialogLayout = null;
		LayoutInflater mInflater = getLayoutInflater();
		dialogLayout = (ViewGroup) mInflater.inflate(R.layout.endpromo_dialog, null);
		
		ImageView noImage = new ImageView(this);
		noImage.setId(100);
		noImage.setPadding(0, 0, 0, 0);
		noImage.setImageBitmap(BannerManager.noBitmap);
		// The left image gets an exit listener; the right and main images get promo listeners.
		noImage.setOnClickListener(new ExitClickListener(this));
		
		ImageView yesImage = new ImageView(this);
		yesImage.setId(101);
		yesImage.setPadding(0, 0, 0, 0);
		yesImage.setImageBitmap(BannerManager.yesBitmap);
		yesImage.setOnClickListener(new PromoYesClickListener(this));
		
		ImageView mainImage = new ImageView(this);
		mainImage.setId(102);
		mainImage.setImageBitmap(BannerManager.mainBitmap);
		mainImage.setOnClickListener(new PromoMainClickListener(this));
		
		
		LayoutParams mainParams = new LayoutParams(
		  		mainWidth, mainHeight);
		mainParams.setMargins(0, 0, 0, 0);
		mainParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		LayoutParams textParams = new LayoutParams(
				buttonWidth, buttonHeight);
		textParams.setMargins(0, 0, 0, 0);
		textParams.addRule(RelativeLayout.BELOW, mainImage.getId());
		textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		
		LayoutParams textParams2 = new LayoutParams(
				buttonWidth, buttonHeight);
		textParams2.setMargins(0, 0, 0, 0);
		textParams2.addRule(RelativeLayout.BELOW, mainImage.getId());
		textParams2.addRule(RelativeLayout.RIGHT_OF, noImage.getId());
		
		mainImage.setLayoutParams(mainParams);
		noImage.setLayoutParams(textParams);
		yesImage.setLayoutParams(textParams2);
		
		dialogLayout.addView(mainImage);
		dialogLayout.addView(noImage);
		dialogLayout.addView(yesImage);
		
		endPromoDialog.setContentView(dialogLayout);
		// Transparent window background so only the images show.
		endPromoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	/**
	 * Loads animations, names and menu images, creates the per-category lists and nine
	 * single-stream sound pools, loads each category's sounds into its own pool, then fills the
	 * vehicle and color lists. SoundPool loads finish in the background, so a play just after
	 * startup may return 0 and stay silent.
	 */
	public void loadResources()
	{
		shakeAnim = AnimationUtils.loadAnimation(this,R.anim.shake);
		scaleAnim = AnimationUtils.loadAnimation(this,R.anim.scale);
		clockwiseAnim = AnimationUtils.loadAnimation(this,R.anim.clockwise);
		dropAnim = AnimationUtils.loadAnimation(this,R.anim.drop);
		dropBounceAnim = AnimationUtils.loadAnimation(this,R.anim.dropbounce);
		bounceAnim = AnimationUtils.loadAnimation(this,R.anim.bounce);
		
		shake2Anim = AnimationUtils.loadAnimation(this,R.anim.shake2);
		clockwise2Anim = AnimationUtils.loadAnimation(this,R.anim.clockwise2);
		
		itemAnims = new Animation[7];
		wobbleAnims = new Animation[2];
		
		itemAnims[0] = shakeAnim;
		itemAnims[1] = scaleAnim;
		itemAnims[2] = clockwiseAnim;
		itemAnims[3] = dropAnim;
		itemAnims[4] = dropBounceAnim;
		itemAnims[5] = bounceAnim;
		
		wobbleAnims[0] = shake2Anim;
		wobbleAnims[1] = clockwise2Anim;
		
		// Needs at least eight entries for showGameScreen's lookup of categories 1 to 8.
		groupNames = this.getResources().getStringArray(R.array.group_array);
		
		// Nine image ids, one per grid cell in cell order; onCreate overwrites indices 5, 7 and 8
		// when ads are on.
		groupImageIds = new int[9];
		
		groupImageIds[0] = R.drawable.air;
		groupImageIds[1] = R.drawable.farm;
		groupImageIds[2] = R.drawable.military;
		groupImageIds[3] = R.drawable.emergency;
		groupImageIds[4] = R.drawable.boat;
		groupImageIds[5] = R.drawable.car;
		groupImageIds[6] = R.drawable.motor;
		groupImageIds[7] = R.drawable.construction;
		groupImageIds[8] = R.drawable.overlay;
		
		airVehicles = new ArrayList<VehicleSound>();
		farmVehicles = new ArrayList<VehicleSound>();
		militaryVehicles = new ArrayList<VehicleSound>();
		emergencyVehicles = new ArrayList<VehicleSound>();
		boatVehicles = new ArrayList<VehicleSound>();
		carVehicles = new ArrayList<VehicleSound>();
		motorVehicles = new ArrayList<VehicleSound>();
		constructionVehicles = new ArrayList<VehicleSound>();
		
		airColors = new ArrayList<Integer>();
		farmColors = new ArrayList<Integer>();
		militaryColors = new ArrayList<Integer>();
		emergencyColors = new ArrayList<Integer>();
		boatColors = new ArrayList<Integer>();
		carColors = new ArrayList<Integer>();
		motorColors = new ArrayList<Integer>();
		constructionColors = new ArrayList<Integer>();
		
		// Each pool allows one stream at a time, so starting a sound in a pool that is already
		// playing stops the older stream.
		airSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		farmSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		militarySoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		emergencySoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		boatSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		carSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		motorSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		constructionSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		spareSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
		
		// Sound ids are per pool: these eight only work with airSoundPool.
		propellerPlaneSoundId = airSoundPool.load(this, R.raw._propellerplane, 1);
		helicopterSoundId = airSoundPool.load(this, R.raw._helicopter, 1);
		biplaneSoundId = airSoundPool.load(this, R.raw._biplane, 1);
		seaplaneSoundId = airSoundPool.load(this, R.raw._seaplane, 1);
		jetAirlinerSoundId = airSoundPool.load(this, R.raw._jetairliner, 1);
		blimpSoundId = airSoundPool.load(this, R.raw._blimp, 1);
		privateJetSoundId = airSoundPool.load(this, R.raw._privatejet, 1);
		jumboJetSoundId = airSoundPool.load(this, R.raw._jumbojet, 1);
		
		combineHarvesterSoundId = farmSoundPool.load(this, R.raw._combineharvester, 1);
		cropPlaneSoundId = farmSoundPool.load(this, R.raw._cropplane, 1);
		forageHarvesterSoundId = farmSoundPool.load(this, R.raw._forageharvester, 1);
		sugarcaneHarvesterSoundId = farmSoundPool.load(this, R.raw._sugarcaneharvester, 1);
		tractorSoundId = farmSoundPool.load(this, R.raw._tractor, 1);
		
		heavyLiftHelicopterSoundId = militarySoundPool.load(this, R.raw._heavylifthelicopter, 1);
		jetFighterSoundId = militarySoundPool.load(this, R.raw._jetfighter, 1);
		satelliteSoundId = militarySoundPool.load(this, R.raw._satellite, 1);
		spaceCraftSoundId = militarySoundPool.load(this, R.raw._spacecraft, 1);
		spaceRocketSoundId = militarySoundPool.load(this, R.raw._spacerocket, 1);
		tankSoundId = militarySoundPool.load(this, R.raw._tank, 1);
		
		ambulanceSoundId = emergencySoundPool.load(this, R.raw._ambulance, 1);
		fireTruckSoundId = emergencySoundPool.load(this, R.raw._firetruck, 1);
		policeCarSoundId = emergencySoundPool.load(this, R.raw._policecar, 1);
		policeMotorcycleSoundId = emergencySoundPool.load(this, R.raw._policemotorcycle, 1);
		
		canoeSoundId = boatSoundPool.load(this, R.raw._canoe, 1);
		cruiseShipSoundId = boatSoundPool.load(this, R.raw._cruiseship, 1);
		ferrySoundId = boatSoundPool.load(this, R.raw._ferry, 1);
		riverBoatSoundId = boatSoundPool.load(this, R.raw._riverboat, 1);
		sailBoatSoundId = boatSoundPool.load(this, R.raw._sailboat, 1);
		speedBoatSoundId = boatSoundPool.load(this, R.raw._speedboat, 1);
		submarineSoundId = boatSoundPool.load(this, R.raw._submarine, 1);
		tugBoatSoundId = boatSoundPool.load(this, R.raw._tugboat, 1);
		yachtSoundId = boatSoundPool.load(this, R.raw._yacth, 1);
		
		bicycleSoundId = carSoundPool.load(this, R.raw._bicycle, 1);
		carSoundId = carSoundPool.load(this, R.raw._car, 1);
		busSoundId = carSoundPool.load(this, R.raw._bus, 1);
		garbageTruckSoundId = carSoundPool.load(this, R.raw._garbagetruck, 1);
		highSpeedTrainSoundId = carSoundPool.load(this, R.raw._highspeedtrain, 1);
		monsterTruckSoundId = carSoundPool.load(this, R.raw._monstertruck, 1);
		scooterSoundId = carSoundPool.load(this, R.raw._scooter, 1);
		sportsCarSoundId = carSoundPool.load(this, R.raw._sportscar, 1);
		streetcarSoundId = carSoundPool.load(this, R.raw._streetcar, 1);
		
		dirtBikeSoundId = motorSoundPool.load(this, R.raw._dirtbike, 1);
		formulaCarSoundId = motorSoundPool.load(this, R.raw._formulacar, 1);
		goKartSoundId = motorSoundPool.load(this, R.raw._gokart, 1);
		jetSkiSoundId = motorSoundPool.load(this, R.raw._jetski, 1);
		// The monster truck file is loaded a second time here because an id from carSoundPool
		// cannot be played through motorSoundPool.
		monsterTruckRaceSoundId = motorSoundPool.load(this, R.raw._monstertruck, 1);
		nascarSoundId = motorSoundPool.load(this, R.raw._nascar, 1);
		powerBoatSoundId = motorSoundPool.load(this, R.raw._powerboat, 1);
		rallyCarSoundId = motorSoundPool.load(this, R.raw._rallycar, 1);
		snowmobileSoundId = motorSoundPool.load(this, R.raw._snowmobile, 1);
		superBikeSoundId = motorSoundPool.load(this, R.raw._superbike, 1);
		
		asphaltPaverSoundId = constructionSoundPool.load(this, R.raw._asphaltpaver, 1);
		backhoeSoundId = constructionSoundPool.load(this, R.raw._backhoe, 1);
		bulldozerSoundId = constructionSoundPool.load(this, R.raw._bulldozer, 1);
		concreteMixerSoundId = constructionSoundPool.load(this, R.raw._concretemixer, 1);
		dumpTruckSoundId = constructionSoundPool.load(this, R.raw._dumptruck, 1);
		excavatorSoundId = constructionSoundPool.load(this, R.raw._excavator, 1);
		asphaltPaverSoundId = constructionSoundPool.load(this, R.raw._asphaltpaver, 1);
		forkliftSoundId = constructionSoundPool.load(this, R.raw._forklift, 1);
		trencherSoundId = constructionSoundPool.load(this, R.raw._trencher, 1);
		
		// Vehicles are registered only after the lists exist, and colors are appended once per
		// call of this method.
		registerVehicles();
		populateColorLists();
	}
	
	/**
	 * Fills stars 1 to rating and empties the rest. Ratings 1 to 4 fall through to the line after
	 * the switch that empties star5; rating 5 fills all five and returns early; any other value
	 * returns without touching the images. Example: 3 fills stars 1 to 3, empties star4 in the
	 * switch and star5 after it.
	 */
	public void setRatingStars(int rating)
	{
		ratingLevel = rating;
		
		switch(rating)
		{
		case 1:
			star1.setImageResource(R.drawable.star_filled);
			star2.setImageResource(R.drawable.star);
			star3.setImageResource(R.drawable.star);
			star4.setImageResource(R.drawable.star);
			break;
		case 2:
			star1.setImageResource(R.drawable.star_filled);
			star2.setImageResource(R.drawable.star_filled);
			star3.setImageResource(R.drawable.star);
			star4.setImageResource(R.drawable.star);
			break;
		case 3:
			star1.setImageResource(R.drawable.star_filled);
			star2.setImageResource(R.drawable.star_filled);
			star3.setImageResource(R.drawable.star_filled);
			star4.setImageResource(R.drawable.star);
			break;
		case 4:
			star1.setImageResource(R.drawable.star_filled);
			star2.setImageResource(R.drawable.star_filled);
			star3.setImageResource(R.drawable.star_filled);
			star4.setImageResource(R.drawable.star_filled);
			break;
		case 5:
			star1.setImageResource(R.drawable.star_filled);
			star2.setImageResource(R.drawable.star_filled);
			star3.setImageResource(R.drawable.star_filled);
			star4.setImageResource(R.drawable.star_filled);
			star5.setImageResource(R.drawable.star_filled);
			return;
		default:
			return;
		}
		
		star5.setImageResource(R.drawable.star);
	}
	
	/**
	 * Raises the music volume to two thirds of the maximum only when it is below half; flags 0
	 * change it without showing any volume UI. Example with maximum 15: level 6 is below 7, so it
	 * becomes 10; level 7 stays.
	 */
	public void adjustVolume()
	{
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		if(currentLevel < (maxLevel/2))
		{
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2 * maxLevel/3, 0);
		}
	}
	
	/**
	 * Flips soundMuted and swaps the toggle icon; a sound already playing keeps going, and both
	 * play methods check the flag before starting a new one.
	 */
	public void toggleSound()
	{
		soundMuted = !soundMuted;
		
		if(soundMuted)
		{
			soundToggle.setImageResource(R.drawable.option_nosound);
		}
		else
		{
			soundToggle.setImageResource(R.drawable.option_sound);
		}
	}
}
