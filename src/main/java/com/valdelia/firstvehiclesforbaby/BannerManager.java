/*
 * Downloads a remote banner config and a remote ad config, fetches the images they name, and adds
 * banner views and the promo-dialog decision to the owning MainActivity. startLoading runs
 * ConfigLoadTask. On a background thread, that task loads the banner config (large screens only)
 * and then its bitmaps, followed by the ad config and its dialog images. Each image step runs only
 * if its config was read to the end. Back on the UI thread, it adds either a rotating slide strip
 * or three square banners to the main layout and decides whether to call buildPromoDialog. The
 * static fields hold the chosen ad, the dialog bitmaps and the store URL prefix, so other classes
 * can read them without an instance.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;

public class BannerManager {

    /**
     * adUrl, adId, configVersion and the three dialog bitmaps are static, so every BannerManager
     * writes the same values and the last load to finish decides them.
     */
    public static String adUrl;
    public static int configVersion;
    public static String searchUrl;
    public static Bitmap mainBitmap;
    public static Bitmap yesBitmap;
    public static Bitmap noBitmap;
    public static String packageName = "com.valdelia.firstvehiclesforbaby";
    /**
     * marketPrefix and searchUrl are filled by the constructor through initStoreUrls, so they stay
     * null until the first BannerManager is created.
     */
    public static String marketPrefix;
    public static String adId;
    /**
     * These stay null when a download fails, which leaves the matching ImageView blank rather than
     * stopping the layout.
     */
    Bitmap bannerBitmap1;
    Bitmap bannerBitmap2;
    Bitmap bannerBitmap3;
    String adId1;
    String adId2;
    String adId3;
    String baseUrl = "http://www.banners.example/android/";
    String configFileName = "firstvehiclesforbaby_EN.txt";
    /**
     * bannerCount is 0 to 3, taken from the fourth banner-config line. A value of 0 selects the
     * three square banners; 1 to 3 selects that many rotating slides.
     */
    int bannerCount = 0;
    /**
     * slideIndex is the 1-based slide that the rotation shows on its next run. slideDelay is in
     * seconds and is multiplied by 1000 when posted.
     */
    int slideIndex = 1;
    int slideDelay = 10;
    ImageView bannerView1 = null;
    ImageView bannerView2 = null;
    ImageView bannerView3 = null;
    String link1;
    String link2;
    String link3;
    /**
     * Handler() binds to the Looper of the thread that constructs the manager, so the rotation's
     * view changes run on that thread.
     */
    Handler handler = new Handler();
    Runnable slideRunnable = new BannerRotateRunnable(this);
    String endDialogUrl = "http://www.banners.example/android/endDialog/";
    MainActivity activity;
    /**
     * These are set only after a config has been parsed to its end. ConfigLoadTask checks them
     * before using anything read from that config.
     */
    boolean bannerConfigLoaded = false;
    boolean adConfigLoaded = false;

    /**
     * Store URLs are resolved at once, so the static prefix exists before any config id is joined
     * to it.
     */
    public BannerManager(MainActivity activity) {
        this.activity = activity;
        initStoreUrls();
    }

    /**
     * Returns null on any failure (non-200 reply, connection error, or data BitmapFactory cannot
     * decode), so each caller only has to test the bitmap for null.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            InputStream stream = openStream(url);
            if (stream != null) {
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Returns null when the server does not answer with HTTP 200.
    private InputStream openStream(String Url) throws IOException {
        URLConnection connection = new URL(Url).openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP connection");
        }
        // Any failure from here on is rethrown as IOException, so the single catch in
        // downloadBitmap covers it. Redirects are followed before the status code is read.
        try {
            HttpURLConnection newURLConnection = (HttpURLConnection) connection;
            newURLConnection.setAllowUserInteraction(false);
            newURLConnection.setInstanceFollowRedirects(true);
            newURLConnection.setRequestMethod("GET");
            newURLConnection.connect();
            return newURLConnection.getResponseCode() == 200 ? newURLConnection.getInputStream() : null;
        } catch (Exception ex) {
            throw new IOException("Error connecting");
        }
    }

    /**
     * Chooses the store URL form once per instance. If the package manager finds
     * com.android.vending, market: scheme URIs are used. Any exception, including a missing
     * package, falls back to http store URLs.
     */
    private void initStoreUrls() {
        try {
            this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            marketPrefix = "market://details?id=";
            searchUrl = "market://search?q=pub:ExampleStudio";
        } catch (Exception e) {
            marketPrefix = "http://play.google.com/store/apps/details?id=";
            searchUrl = "http://play.google.com/store/search?q=pub:ExampleStudio";
        }
    }

    /**
     * Shows the slide at index (1 to 3) and hides the other two; any other index changes nothing.
     * The null checks cover slides that were never built, e.g. with bannerCount 2 only views 1 and
     * 2 exist.
     */
    public void setBannerState(int index) {
        if (index == 1) {
            if (this.bannerView1 != null) {
                this.bannerView1.setVisibility(View.VISIBLE);
            }
            if (bannerView2 != null) {
                bannerView2.setVisibility(View.GONE);
            }
            if (bannerView3 != null) {
                bannerView3.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            if (this.bannerView1 != null) {
                this.bannerView1.setVisibility(View.GONE);
            }
            if (bannerView2 != null) {
                bannerView2.setVisibility(View.VISIBLE);
            }
            if (bannerView3 != null) {
                bannerView3.setVisibility(View.GONE);
            }
        } else if (index == 3) {
            if (this.bannerView1 != null) {
                this.bannerView1.setVisibility(View.GONE);
            }
            if (bannerView2 != null) {
                bannerView2.setVisibility(View.GONE);
            }
            if (bannerView3 != null) {
                bannerView3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the URI through a browsable VIEW intent, with component and selector cleared so the
     * system resolver picks the target. Any failure, such as no app able to handle the URI, is
     * ignored and nothing opens.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setData(Uri.parse(url));
            this.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * A network that is still connecting also counts as available, so a later request can still
     * fail. The loaders cope with that by leaving their loaded flag false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Must run after loadBannerConfig. With bannerCount 0 it fetches three square images named
     * id.png; otherwise it fetches only the first bannerCount ids with the _banner.png suffix. For
     * example, bannerCount 2 downloads the adId1 and adId2 banners and leaves bannerBitmap3 null.
     */
    public void loadBanners() {
        if (!"".equals(this.adId1)) {
            if (this.bannerCount == 0) {
                this.bannerBitmap1 = downloadBitmap(this.baseUrl + this.adId1 + ".png");
                this.bannerBitmap2 = downloadBitmap(this.baseUrl + this.adId2 + ".png");
                this.bannerBitmap3 = downloadBitmap(this.baseUrl + this.adId3 + ".png");
            }
            if (this.bannerCount > 0) {
                this.bannerBitmap1 = downloadBitmap(this.baseUrl + this.adId1 + "_banner.png");
            }
            if (this.bannerCount > 1) {
                this.bannerBitmap2 = downloadBitmap(this.baseUrl + this.adId2 + "_banner.png");
            }
            if (this.bannerCount > 2) {
                this.bannerBitmap3 = downloadBitmap(this.baseUrl + this.adId3 + "_banner.png");
            }
        }
    }

    /**
     * Square layout, used when bannerCount is 0. Three bannerHeight squares are pinned left,
     * centre and right at the top of a bottom-aligned strip of height bannerHeight +
     * bannerHeight/4. With screenWidth 1200 the caller passes 200, giving a 250-pixel strip with
     * 100 pixels of side padding and 50 of bottom padding. The new strip replaces
     * activity.menuOverlay.
     */
    public void buildBannerLayout(int bannerHeight) {
        RelativeLayout mainLayout = (RelativeLayout) this.activity.findViewById(R.id.main);
        this.activity.menuOverlay = new RelativeLayout(this.activity);
        this.activity.menuOverlay.setPadding(bannerHeight / 2, 0, bannerHeight / 2, bannerHeight / 4);
        ImageView imageView1 = new ImageView(this.activity);
        imageView1.setImageBitmap(this.bannerBitmap1);
        ImageView imageView2 = new ImageView(this.activity);
        imageView2.setImageBitmap(this.bannerBitmap2);
        ImageView imageView3 = new ImageView(this.activity);
        imageView3.setImageBitmap(this.bannerBitmap3);
        imageView1.setOnClickListener(new FirstBannerClickListener(this));
        imageView2.setOnClickListener(new SecondBannerClickListener(this));
        imageView3.setOnClickListener(new ThirdBannerClickListener(this));
        RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (bannerHeight / 4) + bannerHeight);
        menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams l_params1 = new RelativeLayout.LayoutParams(bannerHeight, bannerHeight);
        l_params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        l_params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams l_params2 = new RelativeLayout.LayoutParams(bannerHeight, bannerHeight);
        l_params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        l_params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout.LayoutParams l_params3 = new RelativeLayout.LayoutParams(bannerHeight, bannerHeight);
        l_params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        l_params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.activity.menuOverlay.setLayoutParams(menuLayoutParams);
        imageView1.setLayoutParams(l_params1);
        imageView2.setLayoutParams(l_params2);
        imageView3.setLayoutParams(l_params3);
        this.activity.menuOverlay.addView(imageView1);
        this.activity.menuOverlay.addView(imageView2);
        this.activity.menuOverlay.addView(imageView3);
        mainLayout.addView(this.activity.menuOverlay);
    }

    /**
     * Fetches the three dialog images for the static adId chosen by loadAdConfig. onPostExecute
     * shows the dialog only when all three are non-null.
     */
    public void loadDialogImages() {
        if (!"".equals(adId)) {
            mainBitmap = downloadBitmap(this.endDialogUrl + adId + "_main.png");
            noBitmap = downloadBitmap(this.endDialogUrl + adId + "_no.png");
            yesBitmap = downloadBitmap(this.endDialogUrl + adId + "_yes.png");
        }
    }

    /**
     * Slide layout, used when bannerCount is 1 to 3. It builds only that many views, each 5 ×
     * bannerHeight wide and stacked at the same centred spot. With bannerHeight = screenWidth / 6,
     * e.g. 200 for 1200, each slide is 1000 wide and the two 100-pixel side paddings fill the
     * remaining 200.
     */
    public void buildSlideLayout(int bannerHeight) {
        RelativeLayout mainLayout = (RelativeLayout) this.activity.findViewById(R.id.main);
        this.activity.menuOverlay = new RelativeLayout(this.activity);
        this.activity.menuOverlay.setPadding(bannerHeight / 2, 0, bannerHeight / 2, bannerHeight / 4);
        if (this.bannerCount > 0) {
            this.bannerView1 = new ImageView(this.activity);
            this.bannerView1.setImageBitmap(this.bannerBitmap1);
            this.bannerView1.setOnClickListener(new FirstSlideClickListener(this));
            RelativeLayout.LayoutParams l_params = new RelativeLayout.LayoutParams(bannerHeight * 5, bannerHeight);
            l_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            l_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.bannerView1.setLayoutParams(l_params);
        }
        if (this.bannerCount > 1) {
            bannerView2 = new ImageView(this.activity);
            bannerView2.setImageBitmap(this.bannerBitmap2);
            bannerView2.setOnClickListener(new SecondSlideClickListener(this));
            RelativeLayout.LayoutParams l_params2 = new RelativeLayout.LayoutParams(bannerHeight * 5, bannerHeight);
            l_params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            l_params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerView2.setLayoutParams(l_params2);
        }
        if (this.bannerCount > 2) {
            bannerView3 = new ImageView(this.activity);
            bannerView3.setImageBitmap(this.bannerBitmap3);
            bannerView3.setOnClickListener(new ThirdSlideClickListener(this));
            RelativeLayout.LayoutParams l_params3 = new RelativeLayout.LayoutParams(bannerHeight * 5, bannerHeight);
            l_params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            l_params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerView3.setLayoutParams(l_params3);
        }
        RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (bannerHeight / 4) + bannerHeight);
        menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.activity.menuOverlay.setLayoutParams(menuLayoutParams);
        // Only the first slide starts visible. The others are added GONE so they take no space
        // until setBannerState reveals them.
        if (this.bannerView1 != null) {
            this.activity.menuOverlay.addView(this.bannerView1);
            this.bannerView1.setVisibility(View.VISIBLE);
        }
        if (bannerView2 != null) {
            this.activity.menuOverlay.addView(bannerView2);
            bannerView2.setVisibility(View.GONE);
        }
        if (bannerView3 != null) {
            this.activity.menuOverlay.addView(bannerView3);
            bannerView3.setVisibility(View.GONE);
        }
        mainLayout.addView(this.activity.menuOverlay);
    }

    /**
     * Parses the ad config, whose format depends on the first line. A 0 means: a version line, one
     * ignored line, a count n, then n URL lines and n id lines. One index from 0 to n-1 is drawn
     * at random and used for both lists, so the URL and id stay paired. Any other number is itself
     * the version and is followed by a single id, whose store link is built from marketPrefix.
     */
    public void loadAdConfig() {
        BufferedReader in = null;
        try {
            URL u = new URL(this.endDialogUrl + this.configFileName);
            in = new BufferedReader(new InputStreamReader(u.openStream()));
            Random rn = new Random();
            ArrayList<String> urlList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            // A parse error, a missing line, or n = 0 (which makes nextInt throw) ends in the
            // empty catch with adConfigLoaded still false. configVersion may already hold the
            // newly read value by then.
            int updateStrategy = Integer.parseInt(in.readLine());
            if (updateStrategy == 0) {
                configVersion = Integer.parseInt(in.readLine());
                in.readLine();
                int listSize = Integer.parseInt(in.readLine());
                int i = listSize;
                // The post-decrement loop runs its body exactly n times; for n = 3 it reads three
                // URL lines.
                while (true) {
                    int i2 = i - 1;
                    if (i <= 0) {
                        break;
                    }
                    urlList.add(in.readLine());
                    i = i2;
                }
                int i3 = listSize;
                while (true) {
                    int i4 = i3 - 1;
                    if (i3 <= 0) {
                        break;
                    }
                    idList.add(in.readLine());
                    i3 = i4;
                }
                int randIndex = rn.nextInt(listSize);
                String tmpUrl = urlList.get(randIndex);
                String tmpId = idList.get(randIndex);
                adId = tmpId;
                adUrl = tmpUrl;
            } else {
                configVersion = updateStrategy;
                String next = in.readLine();
                adId = next;
                adUrl = marketPrefix + next;
            }
            this.adConfigLoaded = true;
        } catch (Exception e) {
        } finally {
            closeReader(in);
        }
    }

    public void loadBannerConfig() {
        BufferedReader in = null;
        try {
            URL u = new URL(this.baseUrl + this.configFileName);
            in = new BufferedReader(new InputStreamReader(u.openStream()));
            this.adId1 = in.readLine();
            this.adId2 = in.readLine();
            this.adId3 = in.readLine();
            this.link1 = marketPrefix + this.adId1 + "&rdid=" + this.adId1;
            this.link2 = marketPrefix + this.adId2 + "&rdid=" + this.adId2;
            this.link3 = marketPrefix + this.adId3 + "&rdid=" + this.adId3;
            String line = in.readLine();
            if (line != null) {
                if (line.equals("1")) {
                    this.bannerCount = 1;
                } else if (line.equals("2")) {
                    this.bannerCount = 2;
                } else if (line.equals("3")) {
                    this.bannerCount = 3;
                }
                if (this.bannerCount > 0) {
                    // A missing or non-numeric delay line makes parseInt throw, so
                    // bannerConfigLoaded stays false and no banners are shown.
                    this.slideDelay = Integer.parseInt(in.readLine());
                    line = in.readLine();
                }
                // "0" means explicit links follow instead of store links
                if (line != null && line.equals("0")) {
                    this.link1 = in.readLine();
                    this.link2 = in.readLine();
                    this.link3 = in.readLine();
                }
            }
            this.bannerConfigLoaded = true;
        } catch (Exception e) {
        } finally {
            closeReader(in);
        }
    }

    /**
     * Close failures are ignored. The reader is null when opening the URL failed.
     */
    private void closeReader(BufferedReader in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * AsyncTask must be executed from the UI thread, so call this there; onPostExecute then builds
     * views on that thread.
     */
    public void startLoading() {
        new ConfigLoadTask().execute(null, null, null);
    }

    private class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // This runs off the UI thread, so all network I/O happens here. Bitmaps are fetched
            // only after their config has loaded, because their URLs are built from the config's
            // ids.
            if (isNetworkAvailable()) {
                if (BannerManager.this.activity.largeScreen) {
                    loadBannerConfig();
                    if (bannerConfigLoaded) {
                        loadBanners();
                    }
                }
                loadAdConfig();
                if (adConfigLoaded) {
                    loadDialogImages();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Network is checked again. If it dropped during the load, nothing is shown and the
            // saved code is not updated.
            if (isNetworkAvailable()) {
                // Without a loaded banner config there are no ids or links to show.
                if (BannerManager.this.activity.largeScreen && bannerConfigLoaded) {
                    // The rotation is posted only when bannerCount > 0, which keeps the modulus in
                    // BannerRotateRunnable from dividing by zero. The first switch comes after
                    // slideDelay seconds.
                    if (bannerCount > 0) {
                        buildSlideLayout(BannerManager.this.activity.screenWidth / 6);
                        handler.postDelayed(slideRunnable, slideDelay * 1000);
                    } else {
                        buildBannerLayout(BannerManager.this.activity.screenWidth / 6);
                    }
                    // The strip is still built but hidden when screenState > 0 or ads were
                    // removed.
                    if (BannerManager.this.activity.screenState > 0 || BannerManager.this.activity.adsRemoved) {
                        BannerManager.this.activity.menuOverlay.setVisibility(View.GONE);
                    }
                }
                // Without a loaded ad config, configVersion is stale or zero: the stored choice and code stay.
                if (!adConfigLoaded) {
                    return;
                }
                // If the version differs from getCode(), the stored choice is reset and the dialog
                // is shown whenever its images arrived. If the version is the same, the dialog
                // shows only while getChoiceType() is 0 and getNoCount() is below 1. Either way
                // the version is then saved, so a new version causes only one reset.
                if (BannerManager.configVersion != BannerManager.this.activity.getCode()) {
                    BannerManager.this.activity.resetChoiceSettings();
                    if (mainBitmap != null && BannerManager.yesBitmap != null && BannerManager.noBitmap != null) {
                        BannerManager.this.activity.buildPromoDialog();
                    }
                } else if (BannerManager.this.activity.getChoiceType() == 0 && BannerManager.this.activity.getNoCount() < 1 && mainBitmap != null && BannerManager.yesBitmap != null && BannerManager.noBitmap != null) {
                    BannerManager.this.activity.buildPromoDialog();
                }
                BannerManager.this.activity.saveCode(BannerManager.configVersion);
            }
        }
    }
}
