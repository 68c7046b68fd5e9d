/*
 * Drives the MusicPlayer activity under Robolectric. Each test clicks its tab, option and control
 * views, then checks the song list adapter, the intents it starts and the state of the shadow
 * media player. Songs come from three places: MediaStore rows added by addMediaStoreSong, files
 * under the app folder on external storage, or SongItems put straight into createdList. The
 * per-song dialog is reached through chooseOption. Several tests read package-visible MusicPlayer
 * fields directly, so renaming those fields breaks these tests.
 */
package com.eldefen.skeletondancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;

import app.music.ui.IntentExtraKeys;
import app.music.ui.SongItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
  ActivityController<MusicPlayer> controller;
  MusicPlayer player;

  @Before
  public void setUp() {
    // Every data source gets a 100000 ms duration and no preparation delay, so the shadow player
    // can prepare and start paths that do not exist.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    controller = Robolectric.buildActivity(MusicPlayer.class).setup();
    player = controller.get();
  }

  @Test
  public void musicTabListsTheDevicesSongsByTitle() {
    // The rows are added out of title order, so the row order checked below shows the tab sorts by
    // title.
    addMediaStoreSong("b.mp3", 3145728, 1700000000L);
    addMediaStoreSong("A.mp3", 1536, 1700000000L);
    // An equal CloseGuard error count means the click leaves nothing it opened reported as
    // unclosed.
    int openBefore = ShadowCloseGuard.getErrors().size();
    player.findViewById(R.id.re_music).performClick();
    assertEquals(openBefore, ShadowCloseGuard.getErrors().size());

    ListAdapter rows = player.songListView.getAdapter();
    assertEquals(2, rows.getCount());
    SongItem first = (SongItem) rows.getItem(0);
    assertEquals("A.mp3", first.title);
    // 1536 / 1024 = 1.5, shown with two decimals.
    assertEquals("1.50 Kb", first.size);
    // DATE_MODIFIED is in seconds, so the expected value multiplies by 1000 and formats in the
    // JVM's local time zone.
    assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aaa").format(new Date(1700000000000L)),
            first.date);
    assertEquals("b.mp3", ((SongItem) rows.getItem(1)).title);
    // textView42 is the empty-list message, hidden while rows exist.
    assertEquals(View.GONE, player.findViewById(R.id.textView42).getVisibility());
  }

  @Test
  public void createdTabListsTheMp3FilesOfTheAppFolder() throws Exception {
    File folder = new File(Environment.getExternalStorageDirectory(), "com.eldefen.skeletondancing");
    // The file in sub shows the scan enters subfolders, and notes.txt shows that non-mp3 files are
    // left out.
    new File(folder, "sub").mkdirs();
    new File(folder, "b.mp3").createNewFile();
    new File(folder, "sub/a.mp3").createNewFile();
    new File(folder, "notes.txt").createNewFile();
    player.findViewById(R.id.re_yourcreate).performClick();

    ListAdapter rows = player.songListView.getAdapter();
    assertEquals(2, rows.getCount());
    // a.mp3 sorts first although it lies deeper, so the order is by title and not by path.
    assertEquals("a.mp3", ((SongItem) rows.getItem(0)).title);
    assertEquals("b.mp3", ((SongItem) rows.getItem(1)).title);
  }

  @Test
  public void sizeAndDateFormats() {
    // 1024 stays in bytes, so Kb starts only above 1024. 3145728 is 3 × 1024², and 2147483648 (2 ×
    // 1024³) exceeds the int range, so parsing must take long values. Non-numeric input passes
    // through unchanged.
    assertEquals("1024 Byte", player.formatFileSize("1024"));
    assertEquals("1.50 Kb", player.formatFileSize("1536"));
    assertEquals("3.00 MB", player.formatFileSize("3145728"));
    assertEquals("2.00 GB", player.formatFileSize("2147483648"));
    assertEquals("n/a", player.formatFileSize("n/a"));
    // formatDate takes seconds: 86400 s becomes 86400000 ms.
    assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aaa").format(new Date(86400000L)),
            player.formatDate(86400L));
  }

  @Test
  public void songOptionsPlayAddDeleteAndClear() throws Exception {
    File folder = new File(Environment.getExternalStorageDirectory(), "com.eldefen.skeletondancing");
    folder.mkdirs();
    File song = new File(folder, "song.mp3");
    song.createNewFile();
    // The created tab makes song.mp3 row 0, the row chooseOption taps.
    player.findViewById(R.id.re_yourcreate).performClick();

    chooseOption(R.id.re_play);
    Intent mix = shadowOf(player).getNextStartedActivity();
    assertEquals(MixBox.class.getName(), mix.getComponent().getClassName());
    assertEquals(song.getAbsolutePath(), mix.getStringExtra(IntentExtraKeys.KEY_SONG_URL));
    assertEquals("song.mp3", mix.getStringExtra(IntentExtraKeys.KEY_SONG_TITLE));

    // Add-to-list copies the song into the playlist tab, which then shows one row and the clear
    // control.
    chooseOption(R.id.re_addlist);
    player.findViewById(R.id.re_playlist).performClick();
    assertEquals(1, player.songListView.getAdapter().getCount());
    assertEquals(View.VISIBLE, player.findViewById(R.id.re_clearplay).getVisibility());
    // button27 empties the playlist, and the empty message shows again.
    player.findViewById(R.id.button27).performClick();
    assertEquals(0, player.songListView.getAdapter().getCount());
    assertEquals(View.VISIBLE, player.findViewById(R.id.textView42).getVisibility());

    player.findViewById(R.id.re_yourcreate).performClick();
    // Delete removes the file from disk as well as its row.
    chooseOption(R.id.re_delete);
    assertFalse(song.exists());
    assertEquals(0, player.songListView.getAdapter().getCount());
  }

  @Test
  public void playlistPlaybackAndBack() {
    for (String title : new String[] {"a", "b", "c"}) {
      // These items are built in memory; their paths never exist, which works only because of the
      // media info set in setUp.
      player.createdList.add(new SongItem(title, "/music/" + title + ".mp3", "", "", null));
    }
    player.findViewById(R.id.re_playlist).performClick();
    // Position 2 selects "c", the last song, so the skips below test wrap-around.
    player.songListView.performItemClick(null, 2, 2);
    assertTrue(player.player.isPlaying());
    assertEquals("c", player.titleText.getText().toString());

    // From index 2, imageButton12 wraps to 0 ("a"), and imageButton11 then wraps back to 2 ("c").
    player.findViewById(R.id.imageButton12).performClick();
    assertEquals("a", player.titleText.getText().toString());
    player.findViewById(R.id.imageButton11).performClick();
    assertEquals("c", player.titleText.getText().toString());
    // Completion on the last song advances with wrap-around to index 0.
    shadowOf(player.player).invokeCompletionListener();
    assertEquals("a", player.titleText.getText().toString());
    assertEquals(0, player.playIndex);

    // imageButton10 toggles between pause and play on the same player.
    player.findViewById(R.id.imageButton10).performClick();
    assertFalse(player.player.isPlaying());
    player.findViewById(R.id.imageButton10).performClick();
    assertTrue(player.player.isPlaying());

    player.findViewById(R.id.imageButton9).performClick();
    assertEquals(MainActivity.class.getName(),
            shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    // END is the shadow state after release, so leaving via imageButton9 frees the player.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());
  }

  @Test
  public void destroyingTheScreenReleasesThePlayerAndStopsUpdates() {
    player.createdList.add(new SongItem("a", "/music/a.mp3", "", "", null));
    player.findViewById(R.id.re_playlist).performClick();
    player.songListView.performItemClick(null, 0, 0);
    // This runs the rest of the lifecycle, so teardown must release the player and remove both
    // handlers' pending runnables.
    controller.pause().stop().destroy();

    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());
    assertFalse(player.seekHandler.hasCallbacks(player.progressUpdater));
    assertFalse(player.updateHandler.hasCallbacks(player.refreshRunnable));
  }

  /**
   * Needs a list already shown with at least one row. Tapping row 0 opens the options dialog, and
   * every option must dismiss it.
   */
  void chooseOption(int option) {
    player.songListView.performItemClick(null, 0, 0);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.findViewById(option).performClick();
    assertFalse(dialog.isShowing());
  }

  /**
   * The size is in bytes and the modified time in seconds, matching the formatFileSize and
   * formatDate tests.
   */
  void addMediaStoreSong(String name, long size, long modified) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Audio.Media.TITLE, name);
    values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
    values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
    values.put(MediaStore.Audio.Media.SIZE, size);
    values.put(MediaStore.Audio.Media.DATE_MODIFIED, modified);
    player.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
  }
}
