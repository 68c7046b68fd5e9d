/*
 * Binds each SongItem of the list it was given to one row of the item_song layout. ArrayAdapter
 * works on that same list, so changes to it show once the adapter is notified.
 */
package app.music.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldefen.skeletondancing.MusicPlayer;
import com.eldefen.skeletondancing.R;

import java.util.ArrayList;

// One row a song: its picture, title, size and date.
public class SongAdapter extends ArrayAdapter<SongItem> {
  public SongAdapter(MusicPlayer musicAct, ArrayList<SongItem> songs) {
    super(musicAct, R.layout.item_song, songs);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    // A recycled row is only rebound, never cleared. This works because every field below is set
    // on each call, so no old song's values stay.
    if (row == null) {
      row = LayoutInflater.from(getContext()).inflate(R.layout.item_song, parent, false);
    }
    // The four lookups run on every bind. Each id must exist in item_song, or the set call hits a
    // null view.
    SongItem song = getItem(position);
    ((ImageView) row.findViewById(R.id.songPhoto)).setImageDrawable(song.photo);
    ((TextView) row.findViewById(R.id.songTitle)).setText(song.title);
    ((TextView) row.findViewById(R.id.songSize)).setText(song.size);
    ((TextView) row.findViewById(R.id.songDate)).setText(song.date);
    return row;
  }
}
