/*
 * The mix box's recorder field holds the state. When it is null, a tap starts a recording; any
 * other value means the tap stops it. The path goes through the static MixBox.outputFilePath,
 * which the recorder uses as its output, so it is set just before recordAudio.
 */
package app.music.ui;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.eldefen.skeletondancing.MixBox;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The record button: starts recording into the folder that the music player's "Your created" tab
// lists, and stops on the next tap.
public class RecordClickListener implements View.OnClickListener {
  public MixBox mixBox;
  public ImageView btnRecord;

  public RecordClickListener(MixBox mixBox, ImageView btnRecord) {
    this.mixBox = mixBox;
    this.btnRecord = btnRecord;
  }

  @Override
  public void onClick(View v) {
    if (mixBox.recorder == null) {
      File folder = new File(Environment.getExternalStorageDirectory(), mixBox.getPackageName());
      // mkdirs does nothing when the folder exists, and its result is not read. The folder takes
      // the package's name.
      folder.mkdirs();
      // Locale.US keeps the digits ASCII whatever the device language. The stamp runs down to the
      // second, so two recordings started within one second get the same name.
      String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
      MixBox.outputFilePath = new File(folder, "mix_" + name + ".mp3").getAbsolutePath();
      MixBox.recordAudio(mixBox);
      // recordAudio may leave recorder null, so the button turns red only if recording really
      // began.
      btnRecord.setBackgroundColor(mixBox.recorder != null ? Color.RED : Color.TRANSPARENT);
    } else {
      MixBox.stopRecording(mixBox);
      btnRecord.setBackgroundColor(Color.TRANSPARENT);
    }
  }
}
