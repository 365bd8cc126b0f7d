/*
 * Lazily created singleton that loads two named sound clips into a SoundPool and plays them by
 * name.
 */
package org.ap.pairs;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sounds {
	  private SoundPool mSoundPool;
	  private HashMap<String, Integer> soundMap;
	  private Context mContext;
	  private static Sounds instance;
	  
	  /**
	   * The context from the first getInstance call is kept for every later load.
	   */
	  private Sounds(Context context) {
	    soundMap = new HashMap<String, Integer> ();
	    this.mContext = context;
	    mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	    addSound("tada");
	    addSound("ta");
	  }
	  private void addSound(String soundName) {
	    try {
	      // Looks up the raw resource id by field name on R.raw; a missing name is skipped and
	      // leaves no map entry.
	      addSound(soundName, R.raw.class.getField(soundName).getInt(null));
	    } catch (Exception e) { 
	    }
	  }
	  private void addSound(String soundName, int resId) {
	    soundMap.put(soundName, mSoundPool.load( mContext, resId, 1));
	  }

	  public void playSound(String soundName) {
	    try {
	      // An unknown name gives null from the map; the resulting exception is swallowed, so
	      // nothing plays.
	      mSoundPool.play(soundMap.get(soundName).intValue(),
	        0.99f, 0.99f, 1, 0, 1.0f);
	    } catch (NullPointerException e) { 
	    }
	  }

	  public static Sounds getInstance(Context context) {
	    if (instance == null) 
	      instance = new Sounds(context);
	    return instance;
	  }	
}
