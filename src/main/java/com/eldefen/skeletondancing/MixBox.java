/*
 * Runs the mixing screen. A song handed over through intent extras can be played, the microphone
 * can be recorded to outputFilePath, and twelve layout tiles each get a TileTouchListener with a
 * tile number and a sound list. Listener classes call back into the activity through the static
 * helpers recordAudio, stopRecording and playSound and through the soundPlayer getters, which lead
 * on to startRecording and playSoundOnce. mainPlayer and recorder are the shared media resources:
 * onDestroy frees both, and returnToMainActivity releases mainPlayer before going back. A denied
 * permission result with code 200 finishes the screen.
 */
package com.eldefen.skeletondancing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.b.a.m;
import c.e.a.b_2;

import app.music.ui.BackButtonListener;
import app.music.ui.IntentExtraKeys;
import app.music.ui.MixAdListener;
import app.music.ui.PlaybackCompletionListener;
import app.music.ui.RecordClickListener;
import app.music.ui.SettingsClickListener;
import app.music.ui.SongPlayListener;
import app.music.ui.TileTouchListener;
import d.e.b.a.a.d_2;
import d.e.b.a.a.e_2;
import d.e.b.a.a.f_2;
import d.e.b.a.a.i;

import java.util.ArrayList;

public class MixBox extends m
{
  /**
   * Static, so every MixBox instance records to the same path. startRecording passes it to the
   * recorder as it stands.
   */
  public static String outputFilePath ;
  /**
   * Created in the constructor, so it exists before onCreate. In this class only releasePlayer
   * stops and releases it.
   */
  public MediaPlayer mainPlayer ;
  /**
   * Null whenever no recording is active. startRecording replaces it, and both stopRecording and a
   * failed prepare set it back to null.
   */
  public MediaRecorder recorder ;
  public boolean permissionGranted = false;

  public RelativeLayout tileLayout1 ;
  public RelativeLayout tileLayout2 ;
  public RelativeLayout tileLayout3 ;
  public RelativeLayout tileLayout4 ;
  public RelativeLayout tileLayout5 ;
  public RelativeLayout tileLayout6 ;
  public RelativeLayout tileLayout7 ;
  public RelativeLayout tileLayout8 ;
  public RelativeLayout tileLayout9 ;
  public RelativeLayout tileLayout10 ;
  public RelativeLayout tileLayout11 ;
  public RelativeLayout tileLayout12 ;

  public MediaPlayer soundPlayer1 = null ;
  public MediaPlayer soundPlayer2 = null ;
  public MediaPlayer soundPlayer3 = null ;
  public MediaPlayer soundPlayer4 = null ;
  public MediaPlayer soundPlayer5 = null ;
  public MediaPlayer soundPlayer6 = null ;
  public MediaPlayer soundPlayer7 = null ;
  public MediaPlayer soundPlayer8 = null ;
  public MediaPlayer soundPlayer9 = null ;
  public MediaPlayer soundPlayer10 = null ;
  public MediaPlayer soundPlayer11 = null ;
  public MediaPlayer soundPlayer12 = null ;
  public int pendingTile = 0 ;

  public i adManager ;
  public f_2 bannerAd;
  public d.f.b.c.c.m interstitialAd ;

  public MixBox()
  {
    mainPlayer = new MediaPlayer() ;
    recorder = null  ;
  }

  /**
   * Static entry points let listener classes holding a MixBox reach the instance methods. Each one
   * just forwards its call.
   */
  public static void recordAudio(MixBox mixBox)
  {
    mixBox.startRecording();
  }

  public static void playSound(MixBox mixBox, MediaPlayer oldSoundPlayer, int rawId)
  {
    mixBox.playSoundOnce(oldSoundPlayer, rawId) ;
  }

  /**
   * Precondition: recorder must be non-null, which means a startRecording call whose prepare
   * succeeded. Clearing the field afterwards keeps onDestroy from releasing the same recorder a
   * second time.
   */
  public static void stopRecording(MixBox mixBox)
  {
    mixBox.recorder.stop();
    mixBox.recorder.release();
    mixBox.recorder = null;
  }

  /**
   * Stops the player only if it reports playing, then releases it. Any exception from these calls
   * is swallowed so the caller carries on, and a null player is ignored.
   */
  public void releasePlayer(MediaPlayer mediaPlayer)
  {
    if (mediaPlayer != null) {
      try {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
        }

        mediaPlayer.release();
      }
      catch (Exception e) { }
    }
  }

  /**
   * Releases mainPlayer before starting MainActivity, then makes the same
   * adManager-or-interstitialAd choice as MainActivity.startActivityWithAd.
   */
  public void returnToMainActivity()
  {
    try {
      releasePlayer(mainPlayer);
    } catch (Exception e)
    {
      //catch any issue in case no song playing
    }


    Intent newAct = new Intent( this.getApplicationContext(), MainActivity.class  ) ;
    startActivity( newAct ) ;
    if (adManager.a()) {
      adManager.a.b();
    } else {
      interstitialAd.m() ;
    }
  }

  /**
   * Only microphone access is asked for here, with the same code 200 that
   * onRequestPermissionsResult matches.
   */
  public String[] recordPermissions = {Manifest.permission.RECORD_AUDIO} ;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mix_box);

    b_2.a( this, recordPermissions, 200  );

    View button = findViewById(R.id.imageButton4);
    button.setOnClickListener(new BackButtonListener(this));

    // Both start empty, so a missing extras bundle leaves the play button without a listener.
    String songUrl = "" ;
    String songTitle = "" ;
    //listen for songs passed in
    Bundle mBundle = getIntent().getExtras();
    if (mBundle != null) {
      songUrl = mBundle.getString(IntentExtraKeys.KEY_SONG_URL) ;
      songTitle = mBundle.getString(IntentExtraKeys.KEY_SONG_TITLE) ;
    }

    ImageView btnPlay = findViewById(R.id.imageView31);
    // SongPlayListener is attached only when both URL and title are non-empty. Otherwise the title
    // keeps its layout text and no listener is set on the play button.
    if((songUrl.equals("")) || ( songTitle.equals("") ))
    {
    } else {
      TextView title = findViewById(R.id.textView18);
      title.setText(songTitle);

      //add listener for play button
      btnPlay.setOnClickListener(new SongPlayListener(this, btnPlay, songUrl));
    }

    button = findViewById(R.id.imageView32);
    button.setOnClickListener(new SettingsClickListener(this) ) ;

    ImageView btnRecord = findViewById(R.id.imageView5);
    btnRecord.setOnClickListener(new RecordClickListener(this, btnRecord));

    // Each tile is found by its own layout id and numbered 1 to 12, and that number is what its
    // TileTouchListener receives.
    setupTile(tileLayout1, R.id.re_1, 1);
    setupTile(tileLayout2, R.id.re_2, 2);
    setupTile(tileLayout3, R.id.re_3, 3);
    setupTile(tileLayout4, R.id.re_4, 4);
    setupTile(tileLayout5, R.id.re_5, 5);
    setupTile(tileLayout6, R.id.re_6, 6);
    setupTile(tileLayout7, R.id.re_7, 7);
    setupTile(tileLayout8, R.id.re_8, 8);
    setupTile(tileLayout9, R.id.re_9, 9);
    setupTile(tileLayout10, R.id.re_10, 10);
    setupTile(tileLayout11, R.id.re_11, 11);
    setupTile(tileLayout12, R.id.re_12, 12);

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
    this.bannerAd.setAdListener( new MixAdListener(this) ) ;
  }

  /**
   * Looks the tile up by idLayout. It calls IntentExtraKeys.getTileSounds() once per tile, so each
   * listener holds the list returned by its own call.
   */
  public final void setupTile(RelativeLayout ignoreLayout, int idLayout,int tile)
  {
    RelativeLayout tileLayout = findViewById(idLayout);
    ArrayList<Integer> indices = IntentExtraKeys.getTileSounds();
    tileLayout.setOnTouchListener(new TileTouchListener( this, tile, indices ) );
  }

  /**
   * These getters let listener classes read the current soundPlayer fields through a static call.
   * They return the field as it stands, including null.
   */
  public static MediaPlayer getSoundPlayer1(MixBox mixBox)
  {
    return mixBox.soundPlayer1 ;
  }

  public static MediaPlayer getSoundPlayer2(MixBox mixBox)
  {
    return mixBox.soundPlayer2 ;
  }

  public static MediaPlayer getSoundPlayer3(MixBox mixBox)
  {
    return mixBox.soundPlayer3  ;
  }

  public static MediaPlayer getSoundPlayer4(MixBox mixBox)
  {
    return mixBox.soundPlayer4 ;
  }

  public static MediaPlayer getSoundPlayer5(MixBox mixBox)
  {
    return mixBox.soundPlayer5 ;
  }

  public static MediaPlayer getSoundPlayer6(MixBox mixBox)
  {
    return mixBox.soundPlayer6 ;
  }

  public static MediaPlayer getSoundPlayer7(MixBox mixBox)
  {
    return mixBox.soundPlayer7 ;
  }

  public static MediaPlayer getSoundPlayer8(MixBox mixBox)
  {
    return mixBox.soundPlayer8 ;
  }

  public static MediaPlayer getSoundPlayer9(MixBox mixBox)
  {
    return mixBox.soundPlayer9 ;
  }

  public static MediaPlayer getSoundPlayer10(MixBox mixBox)
  {
    return mixBox.soundPlayer10 ;
  }

  public static MediaPlayer getSoundPlayer11(MixBox mixBox)
  {
    return mixBox.soundPlayer11 ;
  }

  public static MediaPlayer getSoundPlayer12(MixBox mixBox)
  {
    return mixBox.soundPlayer12 ;
  }

  public static f_2 getBannerAd(MixBox mixBox)
  {
    return mixBox.bannerAd;
  }
  
  @Override
  public void onBackPressed()
  {
    // Back goes through returnToMainActivity, so mainPlayer is released before MainActivity
    // starts.
    returnToMainActivity() ;
  }





  @Override
  public void onDestroy() {
    if ( this.bannerAd != null ) {
      this.bannerAd.a();
    }
    // releasePlayer tolerates a player that returnToMainActivity already released, since its catch
    // absorbs any exception.
    releasePlayer(mainPlayer);
    // recorder is non-null only while a recording is active, so this frees a recording still
    // running when the screen is destroyed.
    if (recorder != null) {
      recorder.release();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if ( this.bannerAd != null ) {
      this.bannerAd.b();
    }
    super.onPause();
    interstitialAd.k();
  }



  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 200:
        // As in MainActivity, only the first grant result counts, and an empty result array counts
        // as denied.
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
    interstitialAd.l();
  }

  // MediaRecorder needs this order: audio source, then output format, then output file and
  // encoder, then prepare, then start. Each call replaces the recorder field; a failed prepare
  // releases the recorder and leaves the field null.
  public final void startRecording()
  {
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
    recorder.setOutputFile(outputFilePath);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

    try {
      recorder.prepare();
    }
    catch(Exception e) {
      recorder.release();
      recorder = null;
      return;
    }

    recorder.start();
  }

  /**
   * MediaPlayer.create returns a player that is already prepared, so start can follow directly.
   * The completion listener is attached only after playback has started.
   */
  public final void playSoundOnce(MediaPlayer oldSoundPlayer, int soundId)
  {
    if( oldSoundPlayer != null)
    {
      try {
        oldSoundPlayer.stop();
      } catch (Exception e)
      {
        // just in case it has never been played
      }
      // release runs even when stop threw, so the old player is always freed.
      oldSoundPlayer.release();
    }

    MediaPlayer soundPlayer = MediaPlayer.create(this, soundId );
    soundPlayer.start();
    soundPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
  }

}
