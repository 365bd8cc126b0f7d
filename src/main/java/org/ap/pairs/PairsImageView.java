/*
 * Draws and runs a memory board of face-down cards whose pictures come in pairs. ResetGame sizes
 * the grid from the screen and level, then places each pair's bitmaps at shuffled cells. onDraw
 * paints a cell face up when it is selected or discovered and face down otherwise. The touch
 * listener turns taps into cell indices and keeps the first pick. On the second pick it either
 * marks both cards discovered or schedules an UpdateTimerTask to turn them back after one second.
 * The theme is shared through MyApp's state, and onDraw restarts the board when that state
 * changes.
 */
package org.ap.pairs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class PairsImageView extends View{
	/**
	 * Side length in pixels of one square cell; bitmap sizes, drawing offsets and touch mapping
	 * are all derived from it.
	 */
	private int _size = 100; 
	int width;
	int height;
	int vCount = 4;
	int hCount = 8;
	/**
	 * Row index into the size tables in ResetGame: 0 is easy, 1 medium and 2 hard.
	 */
	int _level = 1;
	private Bitmap deckPicture;
	int firstRun=1;
	/**
	 * Pair id and cell of the first face-up pick, or -1 while no pick is open.
	 */
	private int selectedPairId=-1;
	private int selectedFirstInPairPos=-1;
	private int discoveredCount=0;
	private Timer timer=null;
	private long lastTimeTouched=0;
	/**
	 * Set after a mismatch; taps are ignored until a second has passed since lastTimeTouched.
	 */
	private Boolean waitOneSecond = false;
	

	/**
	 * Row-major board: cell (x, y) is stored at index hCount * y + x.
	 */
	private PictureData[] mPicArray;
	
	public void setLevel(int level){
		_level=level;
		ResetGame();
	}
	
	public PairsImageView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
		this.setOnTouchListener(pictureTouchListener);
	}
	
	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh){
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 

		height = display.getHeight();
		width = display.getWidth();
		if(firstRun==1){
			ResetGame();
			firstRun=0;
		}
	}
	
	int _horizontalShift=0;
	private final Paint mPaint =  new Paint();
	
	public int GetRandomNumber(int maxsize)
	{
		Random r = new Random();
		int ret;
		// Returns the first free slot among ret, ret+1 and ret+2
		do{
			ret = r.nextInt(maxsize);
		}
		while(mPicArray[ret]!=null && (
				(++ret>=maxsize || mPicArray[ret]!=null) && (++ret>=maxsize || mPicArray[ret]!=null)
				)
		);

		return ret;
	}
	
    private void refreshLoop() {

        // Create thread
        Thread t = new Thread(new Runnable(){
            public void run() { 
               boolean _run=false;
               while(true) {
                  if(_run) {
                     try {
                        PairsImageView.this.postInvalidate();
                     } catch (Exception e) { 
                         e.printStackTrace();
                     } finally { 
                     }
                  }
               }
            }
        });
        t.start();
    }
	
	private void Greetings()
	{
        // Request a sound to be played.
        Sounds.getInstance(getContext()).playSound("tada");
	}

	private void PairFound()
	{
        // Request a sound to be played.
        Sounds.getInstance(getContext()).playSound("ta");
	}
	
	/**
	 * Theme index last used to load pictures; onDraw compares it with MyApp's state.
	 */
	int currentState = 0;
	
	/**
	 * Maps a touch coordinate to a cell index by integer division; for example, 450 with a
	 * 200-pixel cell gives 2.
	 */
	public int getPoss(float v)
	{
		return (int) (v / _size);
	}
	
	private View.OnTouchListener pictureTouchListener = new View.OnTouchListener() {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	    	// Once every pair is found, any touch starts a new board.
	    	if(discoveredCount==(vCount * hCount/2))
	    	{
	    		ResetGame();
	    	}
	    	else
	    		if(event.getAction() == MotionEvent.ACTION_DOWN)
	    		{
	    			invalidate();
	    			int _SelectedX = getPoss( event.getX());
	    			int _SelectedY = getPoss( event.getY());
	    			int pos=hCount * _SelectedY + _SelectedX;
	    			
	             	// The bounds check runs before mPicArray is indexed, so taps right of or below
	             	// the grid are dropped. Cards already face up are ignored, so tapping the
	             	// first pick again does nothing.
	             	if(_SelectedX < hCount && _SelectedY < vCount && !mPicArray[pos].Selected)
	            	{
	             		// During the one-second pause after a mismatch, touches return early; the
	             		// first touch after the pause clears the flag and carries on.
	             		if(waitOneSecond)
	             		{
	             			if((System.currentTimeMillis()-lastTimeTouched)<1000)
	             				return false;
	             			else
	             				waitOneSecond = false;
	             		}

	             		if(!mPicArray[pos].Discovered)
	            		{
	            			if(selectedPairId!=-1)
	            			{
	            				// Second pick: equal pair ids mean a match.
	            				if(mPicArray[pos]._picturePairId==selectedPairId)
	            				{
	            					Log.i("Pair discovered","");
	            					mPicArray[pos].Discovered =true;
	        	            		mPicArray[selectedFirstInPairPos].Discovered =true;
	        	            		discoveredCount++;
	            					// The last pair plays the closing sound; earlier pairs play
	            					// the short one.
	            					if(discoveredCount==(vCount * hCount/2))
	            					{
	            						Greetings();
	            					}else
	            						PairFound();
	            				}else{
	            					Log.i("Pair failed","");
	            					mPicArray[pos].Selected =true;
	        	            		invalidate();
	        	            		// Only one pending flip-back timer is kept, so an earlier one
	        	            		// is cancelled before the new one is scheduled.
	        	            		if(timer!=null)
	        	            			timer.cancel();
	        	            		timer = new Timer();
	        	            		
	        						lastTimeTouched = System.currentTimeMillis();
	        	            		timer.schedule(new UpdateTimerTask(v, pos, selectedFirstInPairPos,mPicArray), 1000);
	        	            		waitOneSecond = true;
	            				}
	            				// Either way the open pick is cleared, so the next tap starts a
	            				// new attempt.
	            				selectedPairId=-1;
	        	            	selectedFirstInPairPos=-1;
	            			}
	            			else{
	            				// First pick: remember its pair id and cell and show it face up.
	            				selectedPairId=mPicArray[pos]._picturePairId;
	            				mPicArray[pos].Selected =true;
	            				selectedFirstInPairPos=pos;
	            				Log.i("First item selected","");
	            			}
	            			invalidate();
	            		}
	            	}
	    		}
	    	return false;
	    }
	};
	
	public void ChooseTheme()
	{
		try{
			this.getContext().startActivity(new Intent(this.getContext(), PairsSelectionView.class));
		}
		catch(Exception ex){
		}

	}
	
	public void ResetGame()
	{
		discoveredCount = 0;
		selectedPairId=-1;
		selectedFirstInPairPos=-1;

		Boolean verticalOrientation=false;
		if(height>width)
			verticalOrientation=true;

		int maxSize=250;
		// Height kept free below the board; it is subtracted before dividing by rows.
		int bannerSize = 50;
		
		// Landscape rows hold {rows, columns}. Landscape medium on 800x480 gives 2 rows and 4
		// columns, so _size = (480-50)/2 = 215. Since 215*4 = 860 > 800, _size becomes 800/4 =
		// 200.
		int hSizes[][]={ {2,3}, {2,4},{3,6} };
		int vSizes[][]={ {2,3}, {3,4},{4,5} };

		// Portrait rows hold {columns, rows}. Portrait hard on 480x800 gives 4 columns and 5 rows,
		// so _size = 480/4 = 120. That is under (800-50)/5 = 150, so it stays 120 for a 20-cell
		// board of 10 pairs.
		if(verticalOrientation)
		{
			int columns = vSizes[_level][0];
			int rows = vSizes[_level][1];

			_size = width / columns;
			if(_size > ((height-bannerSize) / rows))
				_size = (height-bannerSize) / rows;

			vCount=rows;
			hCount=columns;
		}
		else{
			int rows = hSizes[_level][0];
			int columns = hSizes[_level][1];

			_size = (height-bannerSize) / rows;
			if((_size * columns)>width)
				_size  = width / columns;
			hCount=columns;
			vCount=rows;
		}
		if(_size > maxSize)
			_size = maxSize;
		Resources r = getContext().getResources();
		// Bitmaps are rendered at the current _size, so they are rebuilt on every reset.
		deckPicture = loadBitmap(r.getDrawable(R.drawable.deck));

		int matrixSize = vCount * hCount;
		 mPicArray = new PictureData[matrixSize];
	        
        // Sixteen picture indices are shuffled and trimmed from the front to at most matrixSize;
        // pair i takes numbers.get(i-1).
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        for(int i = 0; i < 16; i++) numbers.add(i);
        ArrayList<Integer> positions = new ArrayList<Integer>();
        for(int i = 0; i < matrixSize; i++) positions.add(i);
        Collections.shuffle(positions);
        Collections.shuffle(numbers);
        while(numbers.size()>matrixSize) numbers.remove(0);
        
        Integer []shuffledPositions = positions.toArray(new Integer[matrixSize]);

        // Pair i fills shuffled positions 2i-2 and 2i-1. Every size-table entry gives an even cell
        // count, so each cell receives exactly one card.
        for(int i = 1; i< matrixSize/2 +1; i++){
			try{
				mPicArray[shuffledPositions[i*2-2]] = new PictureData(i);
				mPicArray[shuffledPositions[i*2-2]]._picture = loadBitmap(GetDrawable(r, numbers.get(i-1)));

				mPicArray[shuffledPositions[i*2-1]] = new PictureData(i);
				mPicArray[shuffledPositions[i*2-1]]._picture = loadBitmap(GetDrawable(r, numbers.get(i-1)));
			}
			catch(Exception ex){
			}
        }
        
        this.invalidate();
	}

	public Drawable GetDrawable(Resources r, int i)
	{
		// Each theme uses a block of 16 ids counted from l1: theme 1 with index 3 gives l1 + 19.
		return r.getDrawable(R.drawable.l1+i+currentState*16);
	}
	
    public Bitmap loadBitmap(Drawable tile)
    {
        // Draws the drawable scaled into a new square bitmap of _size by _size.
        Bitmap bitmap = Bitmap.createBitmap(_size, _size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tile.setBounds(0, 0, _size, _size);
        tile.draw(canvas);
        return bitmap;
    }
	
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		// Picking a theme in PairsSelectionView changes MyApp's state; the next draw notices and
		// rebuilds the board with the new pictures.
		MyApp appState = ((MyApp)this.getContext().getApplicationContext());
		int newState=appState.getState();
		if(currentState!=newState)
		{
			currentState=newState;
			ResetGame();
		}
		
		for(int y=0;y<vCount;y++){
			for(int x=0;x<hCount;x++){
				int pos = hCount * y + x;
				// Selected or discovered cards show their picture; all others show the deck back.
				if(mPicArray[pos].Discovered || mPicArray[pos].Selected)
				{
					canvas.drawBitmap(mPicArray[pos]._picture, x*_size, y*_size, mPaint);
				}else
					canvas.drawBitmap(deckPicture, x*_size, y*_size, mPaint);
			}
		}
	}

	public void alert(String msg){
		new AlertDialog.Builder(this.getContext()).setMessage(msg).setNeutralButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).show();
	}

	/**
	 * Picks a random starting theme among indices 0 to 3 and stores it in MyApp.
	 */
	private void initView() {
		setFocusable( true );
		((MyApp)this.getContext().getApplicationContext()).setState(new Random().nextInt(4));
	}
}
