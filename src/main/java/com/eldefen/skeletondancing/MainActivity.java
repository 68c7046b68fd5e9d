/*
 * Serves as the home screen. In onCreate it wires seven image views to listener classes that each
 * receive this activity, then builds the adManager, interstitialAd and bannerAd objects.
 * Navigation goes through startActivityWithAd, which starts the target and then calls either
 * adManager or interstitialAd, depending on adManager.a(). The lifecycle callbacks forward pause,
 * resume and destroy to bannerAd and interstitialAd. A permission result with code 200 that is not
 * granted closes the activity.
 */
package com.eldefen.skeletondancing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import c.b.a.m;
import c.e.a.b_2;

import app.music.ui.ExitClickListener;
import app.music.ui.MainAdListener;
import app.music.ui.CreatedTabListener;
import app.music.ui.ListTabListener;
import app.music.ui.PlaylistTabListener;
import app.music.ui.RecordTabListener;
import app.music.ui.MusicTabListener;
import app.music.ui.ShareClickListener;
import app.music.ui.InterstitialRunnable;
import d.e.b.a.a.d_2;
import d.e.b.a.a.e_2;
import d.e.b.a.a.f_2;
import d.e.b.a.a.i;

public class MainActivity extends m {
  /**
   * Only onRequestPermissionsResult sets this. It starts false, so a result with any request code
   * other than 200 finishes the activity while it is still false.
   */
  public boolean permissionGranted = false ;

  public String[] permissions = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.ACCESS_FINE_LOCATION
  } ;

  public i adManager ;
  public f_2 bannerAd;
  public d.f.b.c.c.m interstitialAd ;

  /**
   * Starts the target first, then makes exactly one follow-up call: adManager.a.b() when
   * adManager.a() returns true, otherwise interstitialAd.m(). Neither field is null-checked, so
   * this relies on onCreate having run.
   */
  public final void startActivityWithAd(Intent intentLaunch)
  {
    startActivity( intentLaunch ) ;
    if (adManager.a()) {
      adManager.a.b();
    } else {
      interstitialAd.m() ;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Request code 200 must match the case in onRequestPermissionsResult, or the result is never
    // recognised and the activity finishes.
    b_2.a(this, permissions,200);

    View tabExit = findViewById(R.id.imageView2) ;
    tabExit.setOnClickListener(new ExitClickListener(this));

    View tabShare = findViewById(R.id.imageView3) ;
    tabShare.setOnClickListener(new ShareClickListener(this));

    View tabMusic = findViewById(R.id.imageView4) ;
    tabMusic.setOnClickListener(new MusicTabListener(this));

    View tabCreated = findViewById(R.id.imageView5);
    tabCreated.setOnClickListener(new CreatedTabListener(this));

    View tabList = findViewById(R.id.imageView57);
    tabList.setOnClickListener(new ListTabListener(this));

    View tabPlaylist = findViewById(R.id.imageView58);
    tabPlaylist.setOnClickListener(new PlaylistTabListener(this));

    View tabMixbox = findViewById(R.id.imageView67);
    tabMixbox.setOnClickListener(new RecordTabListener(this));

    // adManager, interstitialAd and bannerAd are all assigned before onCreate returns, and that is
    // before any click listener above can run on the UI thread.
    this.adManager = new i(this);
    this.adManager.a("YOUR_AD_UNIT_ID") ;

    d_2 rqAcceptAds = new d_2.a_2().a();
    this.adManager.a.a(rqAcceptAds.b);

    //interstitial ad
    d.f.b.c.c.m.a(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

    interstitialAd = new d.f.b.c.c.m(this);
    d.f.b.c.c.m.i();

    //main banner ad
    this.bannerAd =  new f_2(this) ;
    this.bannerAd.setAdSize(e_2.a);
    this.bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    d_2 adRequest = new d_2.a_2().a();
    this.bannerAd.a(adRequest);
    this.bannerAd.setAdListener(new MainAdListener(this));
  }

  public static void launchIntent(MainActivity mainAct, Intent intentLaunch )
  {
    mainAct.startActivityWithAd( intentLaunch ) ;
  }

  public final void openUrl( String url )
  {
    Uri address = Uri.parse( url );
    Intent openlink = new Intent(Intent.ACTION_VIEW, address );
    startActivity(openlink) ;
  }

  public static void openUrl(MainActivity mainAct, String url )
  {
    mainAct.openUrl( url );
  }

  public static f_2 getBannerAd(MainActivity actMain)
  {
    return actMain.bannerAd;
  }

  /**
   * Posts InterstitialRunnable to the UI thread, so callers on any thread can use it.
   */
  public void showInterstitial()
  {
    runOnUiThread( new InterstitialRunnable(this) );
  }

  @Override
  public void onBackPressed()
  {
    // Back does not close this screen directly. It opens ExitApp through the same ad-aware path as
    // the buttons.
    startActivityWithAd( new Intent(this.getApplicationContext(), ExitApp.class) )  ;
  }


  @Override
  public void onDestroy() {
    if ( this.bannerAd != null ) {
      this.bannerAd.a();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if ( this.bannerAd != null ) {
      this.bannerAd.b();
    }
    super.onPause();
    // bannerAd is null-checked in each lifecycle hook, but interstitialAd is called without a
    // check and relies on onCreate having set it.
    this.interstitialAd.k();
  }



  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 200:
        // Only the first grant result decides. An empty array, as when the request is interrupted,
        // counts as denied.
        permissionGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        break;
    }

    if (!permissionGranted) {
      finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if ( this.bannerAd != null ) {
      this.bannerAd.c();
    }
    this.interstitialAd.l();
  }
}
