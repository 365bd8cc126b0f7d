/*
 * Hosts the pairs game: it hides the title bar, inflates the main layout, finds the game view and
 * starts an ad request. Its options menu hands the chosen item straight to the game view, either
 * as a difficulty level or as a request to open theme selection.
 */
package org.ap.pairs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Pairs extends Activity {
	PairsImageView _view;
	private static final int MENU_EASY = 0;
	private static final int MENU_MEDIUM= 1;
	private static final int MENU_HARD = 2;
	private static final int MENU_OPTIONS = 3;
	private static final int RESET = 5;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	try{
    		Log.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>","Initializing application <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	    	// Window features have to be requested before setContentView, so this call comes
	    	// first.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);

	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	    	_view = findViewById(R.id.PairsImageView);

	        AdView adView = this.findViewById(R.id.adView);
	        adView.loadAd(new AdRequest());

	        Log.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>","Initialization complete <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    	}
    	catch(Exception ex){
    		// A failure during setup is only logged; the activity stays open with whatever was
    		// built before it.
    		Log.d("Failed to initialize!!!!!!!!!:",ex.getMessage());
    	}
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	_view = findViewById(R.id.PairsImageView);
    	// Item ids 0 to 2 double as the level index that PairsImageView uses in its size tables,
    	// so Medium (1) selects the second row of each table.
    	if(item.getItemId()==MENU_OPTIONS)
    		_view.ChooseTheme();
    	else
    		_view.setLevel(item.getItemId());
        return true;
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    menu.add(Menu.NONE, MENU_EASY, Menu.NONE, "Easy");
	    menu.add(Menu.NONE, MENU_MEDIUM, Menu.NONE, "Medium");
	    menu.add(Menu.NONE, MENU_HARD, Menu.NONE, "Hard");
	    menu.add(Menu.NONE, MENU_OPTIONS, Menu.NONE, "Options");
	    return true;
	}

}
