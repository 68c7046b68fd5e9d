/*
 * Holds a song's display strings, file path and picture, which the adapter and the players read
 * straight from its public fields.
 */
package app.music.ui;

import android.graphics.drawable.Drawable;

// A song of the player's lists; lists sort by title, ignoring case.
public class SongItem implements Comparable<SongItem> {
  public String title;
  public String path;
  public String size;
  public String date;
  public Drawable photo;

  public SongItem(String title, String path, String size, String date, Drawable photo) {
    this.title = title;
    this.path = path;
    this.size = size;
    this.date = date;
    this.photo = photo;
  }

  @Override
  public int compareTo(SongItem other) {
    // Case is ignored, so "abc" and "ABC" compare equal and keep their found order under a stable
    // sort. A null title here throws.
    return title.compareToIgnoreCase(other.title);
  }
}
