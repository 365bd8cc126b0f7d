/*
 * Lists the theme names. Tapping a row stores its position as MyApp's theme state and closes the
 * list, so the game view reloads its pictures on its next draw.
 */
package org.ap.pairs;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class PairsSelectionView extends ListActivity {
    String[] names = new String[] {"Trucks", "Utility vehicles", "Trains", "Baloons",
    		"Tractors" };
	
	@Override
	public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        setListAdapter(new MyArrayAdapter(this, names));
	}
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        setResult(Activity.RESULT_OK, new Intent());
        ((MyApp)this.getApplicationContext()).setState(position);

        this.finish();
    }
}
