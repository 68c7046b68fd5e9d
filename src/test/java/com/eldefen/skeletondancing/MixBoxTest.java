/*
 * Exercises the mix box under Robolectric with fake media: the handed-in song's play, pause and
 * resume, the tile sounds and their release, recording into the created folder, the settings and
 * back buttons, a denied microphone request and cleanup on destroy. setUp makes every data source
 * prepare and collects each MediaPlayer that is created, so the tests can inspect players the
 * screen keeps to itself.
 */
package com.eldefen.skeletondancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;

import app.music.ui.IntentExtraKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MixBoxTest {
  /**
   * JUnit makes a new test object for each test, so every test starts with an empty list, which
   * setUp's create listener then fills.
   */
  ArrayList<MediaPlayer> tilePlayers = new ArrayList<>();

  @Before
  public void setUp() {
    // Every data source, whatever its name, reports a 100000 ms duration and no preparation delay.
    // So prepare succeeds on "/music/song.mp3", although no such file exists.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    // Players are added in creation order, which the tile test relies on to tell tile 1's player
    // from tile 2's.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> tilePlayers.add(player));
  }

  @Test
  public void handedInSongPlaysPausesAndResumes() {
    Intent intent = new Intent()
            .putExtra(IntentExtraKeys.KEY_SONG_URL, "/music/song.mp3")
            .putExtra(IntentExtraKeys.KEY_SONG_TITLE, "Song");
    MixBox mixBox = Robolectric.buildActivity(MixBox.class, intent).setup().get();
    // The title extra shows in textView18 before any tap.
    assertEquals("Song", ((android.widget.TextView) mixBox.findViewById(R.id.textView18)).getText());

    // Three taps on the same button: the first loads and starts, the second pauses, the third
    // resumes without reloading.
    mixBox.findViewById(R.id.imageView31).performClick();
    assertTrue(mixBox.mainPlayer.isPlaying());
    mixBox.findViewById(R.id.imageView31).performClick();
    assertFalse(mixBox.mainPlayer.isPlaying());
    mixBox.findViewById(R.id.imageView31).performClick();
    assertTrue(mixBox.mainPlayer.isPlaying());

    // With no extras there is no song path, so the tap leaves the player stopped.
    MixBox empty = Robolectric.buildActivity(MixBox.class).setup().get();
    empty.findViewById(R.id.imageView31).performClick();
    assertFalse(empty.mainPlayer.isPlaying());
  }

  @Test
  public void tilesPlayTheirOwnSoundsAndReleaseThem() {
    MixBox mixBox = Robolectric.buildActivity(MixBox.class).setup().get();
    // Players made during setup are dropped here, so the list holds only those that the two
    // touches create.
    tilePlayers.clear();
    touch(mixBox, R.id.re_1);
    touch(mixBox, R.id.re_2);

    // Each touch makes a fresh player, loaded from that tile's own raw resource.
    assertEquals(2, tilePlayers.size());
    assertEquals(R.raw.tile1, shadowOf(tilePlayers.get(0)).getSourceResId());
    assertEquals(R.raw.tile2, shadowOf(tilePlayers.get(1)).getSourceResId());
    assertTrue(tilePlayers.get(0).isPlaying());
    // Firing completion must release the player, which the shadow reports as END.
    shadowOf(tilePlayers.get(0)).invokeCompletionListener();
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(tilePlayers.get(0)).getState());
  }

  @Test
  public void recordButtonRecordsIntoTheCreatedFolder() {
    MixBox mixBox = Robolectric.buildActivity(MixBox.class).setup().get();
    // In this screen imageView5 is the record button.
    mixBox.findViewById(R.id.imageView5).performClick();

    // The folder sits under external storage and takes the package's name.
    File folder = new File(Environment.getExternalStorageDirectory(), "com.eldefen.skeletondancing");
    assertTrue(folder.isDirectory());
    // The file must go straight into that folder and end in .mp3; the stamped name itself is not
    // checked.
    assertEquals(folder, new File(MixBox.outputFilePath).getParentFile());
    assertTrue(MixBox.outputFilePath.endsWith(".mp3"));
    // The shadow is taken now because the second click sets recorder back to null.
    ShadowMediaRecorder recorder = shadowOf(mixBox.recorder);
    assertEquals(MixBox.outputFilePath, recorder.getOutputPath());
    assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());

    mixBox.findViewById(R.id.imageView5).performClick();
    // Stopping must both release the recorder and clear the field, so the next tap starts a new
    // recording.
    assertNull(mixBox.recorder);
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
  }

  @Test
  public void settingsBackAndDeniedMicrophone() {
    MixBox mixBox = Robolectric.buildActivity(MixBox.class).setup().get();
    mixBox.findViewById(R.id.imageView32).performClick();
    Intent settings = shadowOf(mixBox).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The settings intent must point at this app's own details page through a package URI.
    assertEquals(Uri.parse("package:com.eldefen.skeletondancing"), settings.getData());

    mixBox.findViewById(R.id.imageButton4).performClick();
    assertEquals(MainActivity.class.getName(),
            shadowOf(mixBox).getNextStartedActivity().getComponent().getClassName());

    // The screen asks for its recording permissions at startup under code 200.
    assertEquals(200, shadowOf(mixBox).getLastRequestedPermission().requestCode);
    // A single denied result is enough to finish the screen.
    mixBox.onRequestPermissionsResult(200, mixBox.recordPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    assertTrue(mixBox.isFinishing());
  }

  @Test
  public void destroyingTheScreenReleasesTheSongAndTheMicrophone() {
    Intent intent = new Intent()
            .putExtra(IntentExtraKeys.KEY_SONG_URL, "/music/song.mp3")
            .putExtra(IntentExtraKeys.KEY_SONG_TITLE, "Song");
    ActivityController<MixBox> controller = Robolectric.buildActivity(MixBox.class, intent).setup();
    MixBox mixBox = controller.get();
    // The song is playing and the recorder running before teardown, so both have something to
    // release.
    mixBox.findViewById(R.id.imageView31).performClick();
    mixBox.findViewById(R.id.imageView5).performClick();
    ShadowMediaRecorder recorder = shadowOf(mixBox.recorder);
    // Pausing, stopping and destroying must release both the song's player and the active
    // recorder.
    controller.pause().stop().destroy();

    assertEquals(ShadowMediaPlayer.State.END, shadowOf(mixBox.mainPlayer).getState());
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
  }

  /**
   * MotionEvent.obtain builds a down event at 0,0 with zero times and no meta state. Dispatching
   * it on the tile reaches that tile's touch listener.
   */
  static void touch(MixBox mixBox, int tile) {
    mixBox.findViewById(tile).dispatchTouchEvent(
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
  }
}
