/*
 * Flips a mismatched pair back face down when the Timer fires, then asks the view to redraw
 * through postInvalidate from the timer thread.
 */
package org.ap.pairs;

import android.view.View;

import java.util.TimerTask;

public class UpdateTimerTask extends TimerTask {
	int _pos=-1;
	int _selectedFirstInPairPos;
	private View _pairsView;
	private PictureData[] _mPicArray;

    public UpdateTimerTask(View pairsView, int pos, int selectedFirstInPairPos, PictureData[] mPicArray) {
    	_selectedFirstInPairPos = selectedFirstInPairPos;
    	_pos=pos;
    	// Keeps the array given at scheduling time, so a reset before the task fires leaves the
    	// new board untouched.
    	_mPicArray = mPicArray;
    	_pairsView=pairsView;
    }
    @Override
    public void run() {
		_mPicArray[_pos].Selected=false;
		_mPicArray[_selectedFirstInPairPos].Selected=false;
		_pairsView.postInvalidate();
    }
  }
