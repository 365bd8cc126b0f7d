/*
 * Drives the Pairs activity under Robolectric and checks dealing, matching, levels, theme choice
 * and sounds by reading the board's private fields through reflection instead of its pixels. Each
 * test calls start() first, since every helper reads the activity and board it stores. Taps go to
 * the board as touch events at cell centres, menu items are picked by title, and played sounds are
 * read from the shadow of the SoundPool inside Sounds.
 */
package org.ap.pairs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/** Each job of Pairs from its launcher activity, read through the board's own state. */
@RunWith(RobolectricTestRunner.class)
public class PairsTest {
	private Pairs pairs;
	private PairsImageView board;

	/**
	 * setup() runs the activity through create, start, resume and visible, so the board is laid
	 * out and already dealt when it is looked up.
	 */
	private void start() {
		pairs = Robolectric.buildActivity(Pairs.class).setup().get();
		board = pairs.findViewById(R.id.PairsImageView);
	}

	/**
	 * getDeclaredField searches only the owner's own class, so a field that the class inherits
	 * throws NoSuchFieldException here.
	 */
	private Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private PictureData[] cells() throws Exception {
		return (PictureData[]) field(board, "mPicArray");
	}

	/**
	 * Cells are laid out row by row, hCount per row; with hCount 3 and _size 100, pos 4 is column
	 * 1, row 1, tapped at (150, 150).
	 */
	private void tapCell(int pos) throws Exception {
		int size = (Integer) field(board, "_size");
		tap((pos % board.hCount) * size + size / 2, (pos / board.hCount) * size + size / 2);
	}

	/**
	 * Only ACTION_DOWN is sent, with no matching UP event.
	 */
	private void tap(float x, float y) {
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Titles must match exactly; when no item matches, nothing happens and the test fails later on
	 * its own asserts.
	 */
	private void choose(String title) {
		pairs.openOptionsMenu();
		Menu menu = shadowOf(pairs).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().equals(title))
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
	}

	/**
	 * createBitmap throws on a zero width or height, so this needs the board to have been laid
	 * out.
	 */
	private void draw() {
		board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** The drawable set that the dealt pictures come from: l, p, u, x or z. */
	private Set<Character> themes() throws Exception {
		Set<Character> themes = new HashSet<Character>();
		for (PictureData cell : cells()) {
			String description = shadowOf(cell._picture).getDescription();
			// The shadow's description holds the drawable path, and 9 is the length of
			// "drawable/", so this takes the first letter of the file name.
			themes.add(description.charAt(description.indexOf("drawable/") + 9));
		}
		return themes;
	}

	private ShadowSoundPool sounds() throws Exception {
		return shadowOf((SoundPool) field(Sounds.getInstance(pairs), "mSoundPool"));
	}

	/**
	 * Returns the first other cell that has the same pair id, and fails the test when there is
	 * none.
	 */
	private int partner(int pos) throws Exception {
		PictureData[] cells = cells();
		for (int i = 0; i < cells.length; i++)
			if (i != pos && cells[i]._picturePairId == cells[pos]._picturePairId)
				return i;
		throw new AssertionError("no partner for " + pos);
	}

	private int faceUp() throws Exception {
		int count = 0;
		for (PictureData cell : cells())
			if (cell.Selected || cell.Discovered)
				count++;
		return count;
	}

	@Test
	public void startDealsMediumBoardWithBanner() throws Exception {
		start();
		assertEquals(3, board.hCount);
		assertEquals(4, board.vCount);
		// Pair ids 1 to 6 index the array directly, leaving slot 0 unused.
		int[] perPair = new int[7];
		for (PictureData cell : cells()) {
			assertNotNull(cell._picture);
			perPair[cell._picturePairId]++;
		}
		for (int pair = 1; pair <= 6; pair++)
			assertEquals(2, perPair[pair]);
		assertEquals(0, faceUp());

		draw();
		int theme = ((MyApp) pairs.getApplication()).getState();
		// "lpux" has four letters, so the theme may not be 4 at start.
		assertTrue(theme >= 0 && theme < 4);
		assertEquals(Set.of("lpux".charAt(theme)), themes());

		View banner = pairs.findViewById(R.id.adView);
		// The banner must sit right under the board, be 50 pixels tall and end at board.height.
		assertEquals(board.getBottom(), banner.getTop());
		assertEquals(50, banner.getHeight());
		assertEquals(board.height, banner.getBottom());
	}

	@Test
	public void playKeepsPairsAndTurnsMismatchesBack() throws Exception {
		start();
		sounds().clearPlayed();
		int first = 0, second = partner(0);
		tapCell(first);
		// A second tap on the same cell leaves it selected and not discovered.
		tapCell(first);
		assertTrue(cells()[first].Selected);
		assertFalse(cells()[first].Discovered);
		// x is one pixel past the last column, so it hits no cell and the face-up count stays at
		// 1.
		tap(board.hCount * (Integer) field(board, "_size") + 1, 1);
		assertEquals(1, faceUp());
		tapCell(second);
		assertTrue(cells()[first].Discovered && cells()[second].Discovered);
		assertTrue(sounds().wasResourcePlayed(R.raw.ta));

		// third and fourth avoid the found pair and each other's pair, so they form a mismatch.
		int third = first + 1 == second ? first + 2 : first + 1;
		int fourth = 0;
		while (fourth == first || fourth == second || fourth == third || fourth == partner(third))
			fourth++;
		tapCell(third);
		tapCell(fourth);
		assertTrue(cells()[third].Selected && cells()[fourth].Selected);
		int fifth = partner(third);
		// While two mismatched cells are up, a third tap is ignored.
		tapCell(fifth);
		assertFalse(cells()[fifth].Selected);
		// Mismatched cells turn back later, not during the tap, so this polls every 50 ms for up
		// to 5 seconds.
		long deadline = System.currentTimeMillis() + 5000;
		while ((cells()[third].Selected || cells()[fourth].Selected) && System.currentTimeMillis() < deadline)
			Thread.sleep(50);
		assertEquals(2, faceUp());
		tapCell(fifth);
		assertTrue(cells()[fifth].Selected);
	}

	@Test
	public void lastPairPlaysTadaAndNextTouchDeals() throws Exception {
		start();
		sounds().clearPlayed();
		PictureData[] dealt = cells();
		// Cells already found as the partner of an earlier one are skipped.
		for (int pos = 0; pos < dealt.length; pos++)
			if (!dealt[pos].Discovered) {
				tapCell(pos);
				tapCell(partner(pos));
			}
		assertEquals(dealt.length, faceUp());
		assertTrue(sounds().wasResourcePlayed(R.raw.tada));

		// The same array object would mean no new deal, hence assertNotSame.
		tap(1, 1);
		assertNotSame(dealt, cells());
		assertEquals(0, faceUp());
	}

	@Test
	public void levelsFromMenuDealTableGrids() throws Exception {
		for (String orientation : new String[] {"port", "land"}) {
			// The "+" adds the orientation to the current qualifiers; a fresh activity is started
			// for each one.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			start();
			boolean portrait = orientation.equals("port");
			choose("Easy");
			assertEquals(portrait ? 2 : 3, board.hCount);
			assertEquals(portrait ? 3 : 2, board.vCount);
			assertEquals(6, cells().length);
			choose("Hard");
			// Hard deals 4 by 5 in portrait and 6 by 3 in landscape, so 20 or 18 cells.
			assertEquals(portrait ? 4 : 6, board.hCount);
			assertEquals(portrait ? 5 : 3, board.vCount);
			assertEquals(board.hCount * board.vCount, cells().length);
		}
	}

	@Test
	public void themeListStoresChoiceForNextDraw() throws Exception {
		start();
		choose("Options");
		Intent intent = shadowOf(pairs).getNextStartedActivity();
		assertEquals(PairsSelectionView.class.getName(), intent.getComponent().getClassName());
		PairsSelectionView selection = Robolectric.buildActivity(PairsSelectionView.class, intent).setup().get();
		ListView list = selection.getListView();
		String[] names = {"Trucks", "Utility vehicles", "Trains", "Baloons", "Tractors"};
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			ImageView icon = row.findViewById(R.id.iconView);
			assertEquals(R.drawable.ziconmenu1 + i, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Position 4 is Tractors, stored as state 4 and drawn from the z pictures.
		list.performItemClick(list.getChildAt(4), 4, 4);
		assertEquals(4, ((MyApp) selection.getApplication()).getState());
		assertTrue(selection.isFinishing());
		draw();
		assertEquals(Set.of('z'), themes());
	}

	@Test
	public void unknownSoundPlaysNothing() throws Exception {
		start();
		ShadowSoundPool played = sounds();
		played.clearPlayed();
		// An unknown name such as "bell" plays neither sound.
		Sounds.getInstance(pairs).playSound("bell");
		assertFalse(played.wasResourcePlayed(R.raw.ta) || played.wasResourcePlayed(R.raw.tada));
		Sounds.getInstance(pairs).playSound("tada");
		assertTrue(played.wasResourcePlayed(R.raw.tada));
	}
}
