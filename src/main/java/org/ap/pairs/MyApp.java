package org.ap.pairs;

import android.app.Application;

/**
 * Application named in the manifest. Its state is the chosen theme, 0 to 4.
 */
public class MyApp extends Application {
	private int _state;

	public int getState(){
		return _state;
	}

	public void setState(int state){
		_state = state;
	}
}
