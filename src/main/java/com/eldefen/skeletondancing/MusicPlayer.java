/*
 * Runs the music library screen. It fills musicList either from the system media store or by
 * recursively scanning a folder on external storage, and builds each SongItem with a formatted
 * size, a formatted date and album art. It then shows musicList or createdList in one ListView
 * through SongAdapter. Three tab layouts and the clear button get listener classes, and
 * highlightTab marks the active tab. player is the shared MediaPlayer: before it is released on
 * leaving or destruction, progressUpdater is removed from seekHandler and refreshRunnable from
 * updateHandler. Leaving goes back to MainActivity with the same adManager-or-interstitialAd step
 * as the other screens.
 */
package com.eldefen.skeletondancing;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.b.a.m;

import app.music.ui.AddToPlaylistListener;
import app.music.ui.BackClickListener;
import app.music.ui.ClearPlaylistClickListener;
import app.music.ui.CreatedTabClickListener;
import app.music.ui.DeleteSongListener;
import app.music.ui.MusicAdListener;
import app.music.ui.MusicCompletionListener;
import app.music.ui.MusicItemClickListener;
import app.music.ui.MusicTabClickListener;
import app.music.ui.NextClickListener;
import app.music.ui.PlayOptionListener;
import app.music.ui.PlayPauseClickListener;
import app.music.ui.PlaylistItemClickListener;
import app.music.ui.PlaylistTabClickListener;
import app.music.ui.PreviousClickListener;
import app.music.ui.ProgressUpdateRunnable;
import app.music.ui.RefreshRunnable;
import app.music.ui.SongAdapter;
import app.music.ui.SongItem;
import d.e.b.a.a.d_2;
import d.e.b.a.a.e_2;
import d.e.b.a.a.f_2;
import d.e.b.a.a.i;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

public class MusicPlayer extends m
{
  /**
   * Created with the activity, before onCreate attaches MusicCompletionListener. Both
   * returnToMainActivity and onDestroy release it.
   */
  public MediaPlayer player = new MediaPlayer();
  public ProgressBar progressBar;
  public ImageButton playPauseButton;
  public Handler seekHandler;
  public Handler updateHandler;
  /**
   * Text that onCreate puts on the clear button.
   */
  public String clearPlaylistLabel = "Clear playlist";
  public TextView titleText;
  public ImageView coverImage;

  public RelativeLayout tabPlaylist;
  public RelativeLayout tabMusic;
  public RelativeLayout tabCreated;
  public ArrayList<SongItem> musicList;
  public ArrayList<SongItem> createdList ;
  public ListView songListView;
  public int playIndex = 0 ;
  public int selectedIndex = 0 ;
  /**
   * Both runnables are built at field initialization, before the handlers exist. onCreate creates
   * seekHandler and updateHandler before running either runnable for the first time.
   */
  public Runnable progressUpdater = new ProgressUpdateRunnable( this ) ;
  public Runnable refreshRunnable = new RefreshRunnable( this ) ;
  /**
   * Cleanup comes first. Removing queued runs of progressUpdater and refreshRunnable before
   * releasing player means none remain after the release.
   */
  public final void returnToMainActivity()
  {
    try {
      stopProgressUpdates();
      updateHandler.removeCallbacks(refreshRunnable);

      // If stop throws, release still runs.
      if (player != null) {
        try {
          player.stop();
        } catch (Exception e) {}
        player.release();
      }
    } catch (Exception e)
    {
      //in case no sound playing yet to avoid crash
    }


    Intent newAct = new Intent( this.getApplicationContext(), MainActivity.class  ) ;
    startActivity( newAct ) ;
    // Makes the same two-way choice on adManager.a() as MainActivity.startActivityWithAd, after
    // MainActivity has been started.
    if ( adManager.a() )
    {
      adManager.a.b();
    } else {
      interstitialAd.m() ;
    }

    if (new Random().nextInt(1) == 0) {

      if ( adManager.a() ) {

        adManager.a.b();

      } else {

        if (interstitialAd != null)
        {
          interstitialAd.j();
          interstitialAd.m();
        }
      }
    }
  }

  public i adManager ;
  public f_2 bannerAd;
  public d.f.b.c.c.m interstitialAd ;

  /**
   * Resets all three tabs to the base color before coloring tabSelected, so when tabSelected is
   * one of the three fields exactly one tab shows the selected shade.
   */
  public static void highlightTab(MusicPlayer thisAct, RelativeLayout tabSelected )
  {
    //reset
    thisAct.tabPlaylist.setBackgroundColor( Color.parseColor( "#0391eb" )  ) ;
    thisAct.tabMusic.setBackgroundColor( Color.parseColor( "#0391eb" )  ) ;
    thisAct.tabCreated.setBackgroundColor( Color.parseColor( "#0391eb" )  ) ;

    //apply position
    tabSelected.setBackgroundColor( Color.parseColor( "#0377c1" )  ) ;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_music_player);
    progressBar = findViewById(R.id.progressBar);
    titleText = findViewById(R.id.textView19);

    ImageButton backButton = findViewById( R.id.imageButton9 ) ;
    backButton.setOnClickListener(new BackClickListener(this));

    playPauseButton = findViewById(R.id.imageButton10);
    playPauseButton.setOnClickListener(new PlayPauseClickListener(this)) ;

    createdList = new ArrayList<SongItem>();
    musicList = new ArrayList<SongItem>() ;
    songListView = findViewById(R.id.listview);

    // The same clear-playlist layout is passed to all three tab listeners and to the clear
    // button's listener.
    RelativeLayout tab = findViewById( R.id.re_clearplay ) ;
    tabPlaylist = findViewById( R.id.re_playlist ) ;
    tabPlaylist.setOnClickListener(new PlaylistTabClickListener(this, tab ));

    tabMusic = findViewById( R.id.re_music ) ;
    tabMusic.setOnClickListener(new MusicTabClickListener(this, tab ));

    tabCreated = findViewById( R.id.re_yourcreate ) ;
    tabCreated.setOnClickListener(new CreatedTabClickListener(this, tab ));

    ImageButton button = findViewById(R.id.imageButton12);
    button.setOnClickListener(new NextClickListener(this) );
    button = findViewById(R.id.imageButton11);
    button.setOnClickListener(new PreviousClickListener(this));

    player.setOnCompletionListener(new MusicCompletionListener(this));

    // seekHandler is set before the first startProgressUpdates call. stopProgressUpdates, called
    // from returnToMainActivity and onDestroy, dereferences it.
    seekHandler = new Handler();
    startProgressUpdates();

    Button clearButton = findViewById(R.id.button27);
    clearButton.setText(clearPlaylistLabel);
    clearButton.setOnClickListener( new ClearPlaylistClickListener(this, tab)  );

    // updateHandler is set before refreshRunnable first runs, and both returnToMainActivity and
    // onDestroy remove refreshRunnable from it.
    updateHandler = new Handler();    // Initialize Handler
    coverImage = findViewById( R.id.imageView15 ) ;

    refreshRunnable.run();

    this.adManager = new i(this);
    this.adManager.a("YOUR_AD_UNIT_ID") ;

    d_2 rqAcceptAds = new d_2.a_2().a();
    this.adManager.a.a(rqAcceptAds.b);

    //interstitial ad
    d.f.b.c.c.m.a(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
    interstitialAd = new d.f.b.c.c.m(this);

    //main banner ad
    this.bannerAd = new f_2(this) ;
    // This screen uses banner size e_2.g, while MainActivity and MixBox use e_2.a.
    this.bannerAd.setAdSize(e_2.g);
    this.bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    d_2 adRequest = new d_2.a_2().a();
    this.bannerAd.a(adRequest);
    this.bannerAd.setAdListener(new MusicAdListener(this));
  }

  public static f_2 getBannerAd(MusicPlayer musicAct)
  {
    return musicAct.bannerAd ;
  }

  public static void goBack(MusicPlayer musicPlayer)
  {
    musicPlayer.returnToMainActivity();
  }

  public final Bitmap extractAlbumArt( String mediaUrl )
  {
    Bitmap artBitmap = null;
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    try
    {
      mmr.setDataSource(mediaUrl);

      byte[] artBytes =  mmr.getEmbeddedPicture();


      // When the file has no embedded picture, getEmbeddedPicture returns null and reading its
      // length throws. The catch then leaves artBitmap null, so callers keep their default
      // drawable.
      artBitmap = BitmapFactory.decodeByteArray(artBytes, 0, artBytes.length);
    }
    catch(Exception ex) {}
    // release has its own try, so a failure there cannot discard a bitmap that was already
    // decoded.
    try {
      mmr.release();
    } catch (Exception ex) {}
    return artBitmap;
  }

  /**
   * Takes seconds since the epoch and scales them to the milliseconds that Date needs, so 90
   * becomes 90000. The pattern gives month/day/year and a 12-hour time with an AM/PM marker, in
   * the default locale and time zone. Any exception yields the empty string.
   */
  public final String formatDate(long seconds )
  {
    String dateFormat = "";
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");

    try {
      long millis = seconds * 1000L ;
      dateFormat +=  formatter.format(new Date(millis));
    }
    catch ( Exception e) {}

    return dateFormat ;
  }

  /**
   * Inflates the option dialog and shows it, then wires the play, add-to-playlist and delete rows.
   * Each listener gets the same song and the shown dialog instance.
   */
  public void showSongOptions(SongItem selectedSong)
  {
    AlertDialog.Builder dialogOption = new AlertDialog.Builder(this);

    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View content = inflater.inflate(R.layout.dialog_item_listplay, null);
    dialogOption.setView(content);

    dialogOption.create();

    AlertDialog showDialog = dialogOption.show();

    RelativeLayout tab = content.findViewById(R.id.re_play);
    tab.setOnClickListener(new PlayOptionListener(this, selectedSong,showDialog));

    tab = content.findViewById(R.id.re_addlist);
    tab.setOnClickListener(new AddToPlaylistListener(this, selectedSong, showDialog));

    tab = content.findViewById(R.id.re_delete);
    tab.setOnClickListener(new DeleteSongListener(this, selectedSong, showDialog));



  }

  public static void loadMediaStoreSongs(MusicPlayer musicAct)
  {
    // Clearing first makes this a full reload, not an append, when the tab is shown again.
    if (musicAct.musicList.size() > 0)
    {
      musicAct.musicList.clear();
    }

    //retrieve list of songs
    ContentResolver musicResolver = musicAct.getContentResolver();
    Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    // With no projection, selection or sort order, every column of every external audio row comes
    // back. The final order is set later by Collections.sort.
    Cursor musicCursor = musicResolver.query(musicUri, null, null, null, null);

    if (musicCursor != null )
    {
      try {
        //we will have multiple results - iterate through
        if (musicCursor.moveToFirst()) {
          //get columns
          int idColumn = musicCursor.getColumnIndex( MediaStore.Audio.Media._ID);
          int titleColumn = musicCursor.getColumnIndex( MediaStore.Audio.Media.TITLE);
          int dateColumn = musicCursor.getColumnIndex( MediaStore.Audio.Media.DATE_MODIFIED);
          int sizeColumn = musicCursor.getColumnIndex( MediaStore.Audio.Media.SIZE);
          int dispNameColumn = musicCursor.getColumnIndex( MediaStore.Audio.Media.DISPLAY_NAME);

          do {
            String thisPath =
                    musicCursor.getString( musicCursor.getColumnIndex( MediaStore.Audio.Media.DATA ) );
            long thisId = musicCursor.getLong(idColumn);
            String thisTitle = musicCursor.getString(titleColumn);
            String thisFileName = musicCursor.getString(dispNameColumn);
            // DATE_MODIFIED is stored in seconds, which is the unit formatDate expects.
            long mdate = musicCursor.getLong( dateColumn );
            // Size is read as text because formatFileSize parses it from a string.
            String fileSize = musicCursor.getString(sizeColumn);

            // Each row starts with the default music icon and switches to a BitmapDrawable only
            // when album art decodes.
            Drawable defaultPhoto = musicAct.getResources().getDrawable( R.drawable.i_node_music );

            try {
              Bitmap artBitmap = musicAct.extractAlbumArt(thisPath);
              if( artBitmap != null )
              {
                defaultPhoto = new BitmapDrawable( musicAct.getResources(), artBitmap );
              }
            }
            catch (Exception e) {}

            musicAct.musicList
                    .add(new SongItem(thisFileName, thisPath, musicAct.formatFileSize(fileSize), musicAct.formatDate( mdate ), defaultPhoto));
          }
          while (musicCursor.moveToNext());
        }

      }
      catch(Exception e)
      {
      }
      // Closed after the try, so the cursor is freed even when a row threw.
      musicCursor.close();

    }
    if (musicAct.musicList.size() > 0)
    {
      // Sorting uses SongItem's own comparison, so the shown order follows that comparison, not
      // the query.
      Collections.sort( musicAct.musicList );
    }

  }





  /**
   * Replaces musicList with the .mp3 files found under a folder named after the package at the
   * root of external storage.
   */
  public static void scanFolderSongs(MusicPlayer thisAct )
  {
    if (thisAct.musicList.size() > 0)
    {
      thisAct.musicList.clear();
    }

    //retrieve list of songs
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.eldefen.skeletondancing" ;
    thisAct.scanFolder( new File(path) );
  }

  public void scanFolder(File directory )
  {
    // listFiles gives null for a folder that can't be listed, which then adds nothing.
    File[] children = directory.listFiles();
    if(directory.isDirectory() && children != null) {
      for (File child : children)
      {
        if (child.isDirectory())
        {
          // Subfolders are scanned depth-first into the same musicList before the remaining
          // siblings.
          scanFolder( child );
        }
        else
        {
          // The match is case-sensitive, so a name ending in .MP3 is skipped.
          if ( child.getName().endsWith( ".mp3") )
          {
            // Each file has its own try, so one unreadable file is skipped and the loop goes on.
            try
            {
              String title = child.getName();
              String thisPath = child.getAbsolutePath();
              long mdate = child.lastModified() ;
              String fileSize = Long.toString( child.length() ) ;

              Drawable defaultPhoto = getResources().getDrawable( R.drawable.i_node_music );

              try {
                Bitmap artBitmap = extractAlbumArt( thisPath );
                if( artBitmap != null )
                {
                  defaultPhoto = new BitmapDrawable( getResources(), artBitmap );
                }
              }
              catch (Exception e) {}

              // lastModified is in milliseconds, so it is divided by 1000 for formatDate. Integer
              // division truncates: 1500 ms becomes 1 second.
              musicList.add(new SongItem(title, thisPath, formatFileSize(fileSize), formatDate( mdate / 1000L ), defaultPhoto));

            }
            catch(Exception e)
            {
            }
          }
        }

      }

      // This sort runs at every directory level, so the list is sorted again after each nested
      // scan. The last sort, at the top folder, gives the final order.
      if (musicList.size() > 0)
      {
        Collections.sort(musicList);
      }
    }


  }


  /**
   * Divides by 1024 at each step while the value is strictly greater than 1024, up to TB, with two
   * decimals. For example, "1536" becomes 1.5, shown as "1.50 Kb", while "1024" is not greater and
   * stays "1024 Byte". If parsing fails, for null or non-numeric text, the input comes back
   * unchanged.
   */
  public final String formatFileSize(String size)
  {
    String fileSize = size;

    try
    {
      DecimalFormat df = new DecimalFormat("#0.00");
      double gSize = 1024.0;
      double sizeCheck = Long.parseLong( size ) ;
      // Set only after a successful parse, so the failure path still returns the raw input.
      fileSize = size + " Byte";
      if( sizeCheck > gSize )
      {
        sizeCheck /= gSize;
        fileSize =  df.format( sizeCheck )  + " Kb";
        if( sizeCheck > gSize )
        {
          sizeCheck /= gSize;
          fileSize =  df.format( sizeCheck )  + " MB";
          if( sizeCheck > gSize )
          {
            sizeCheck /= gSize;
            fileSize =  df.format( sizeCheck )  + " GB";
            if( sizeCheck > gSize)
            {
              sizeCheck /= gSize;
              fileSize =  df.format( sizeCheck )  + " TB";
            }
          }
        }
      }
    }
    catch(Exception ex) {}

    return fileSize;
  }


  @Override
  public void onBackPressed()
  {
    returnToMainActivity();
  }



  @Override
  public void onDestroy() {
    if ( this.bannerAd != null ) {
      this.bannerAd.a();
    }
    // Same order as returnToMainActivity: callbacks are removed before player is released.
    stopProgressUpdates();
    updateHandler.removeCallbacks(refreshRunnable);
    player.release();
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
  public void onResume() {
    super.onResume();
    if ( this.bannerAd != null ) {
      this.bannerAd.c();
    }
    interstitialAd.l();
  }

  /**
   * A plain ArrayAdapter is set first and the empty-message view is shown. Only a non-empty list
   * swaps in SongAdapter and hides the message, so an empty list leaves the message visible.
   */
  public void showMusicList()
  {
    TextView emptyView = findViewById(R.id.textView42);
    ArrayAdapter<SongItem> adapter = new ArrayAdapter<SongItem>(this, android.R.layout.activity_list_item, musicList );
    songListView.setAdapter(adapter);

    emptyView.setVisibility( View.VISIBLE);

    if ( musicList.size() > 0 )
    {
      SongAdapter songAdt = new SongAdapter(this, musicList);
      songListView.setAdapter(songAdt);

      emptyView.setVisibility( View.GONE);
    }


    // Items here get MusicItemClickListener, while showCreatedList uses PlaylistItemClickListener.
    songListView.setOnItemClickListener(new MusicItemClickListener(this));
  }

  public void showCreatedList()
  {
    TextView emptyView = findViewById(R.id.textView42);
    ArrayAdapter<SongItem> adapter = new ArrayAdapter<SongItem>(this, android.R.layout.activity_list_item, createdList );
    songListView.setAdapter(adapter);

    emptyView.setVisibility( View.VISIBLE);

    if ( createdList.size() > 0 )
    {
      SongAdapter songAdt = new SongAdapter(this, createdList);
      songListView.setAdapter(songAdt);

      emptyView.setVisibility( View.GONE);
    }


    songListView.setOnItemClickListener(new PlaylistItemClickListener(this));
  }

  /**
   * Runs the updater once, right away, on the calling thread. Any later runs depend on what
   * ProgressUpdateRunnable schedules.
   */
  public void startProgressUpdates() {
    progressUpdater.run();
  }

  /**
   * Only removes queued runs of progressUpdater from seekHandler. A run already in progress is not
   * interrupted.
   */
  public void stopProgressUpdates() {
    seekHandler.removeCallbacks(progressUpdater);
  }
}
