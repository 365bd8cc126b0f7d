package org.ap.pairs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pairs from its launcher activity, read through the board's own state. */
@RunWith(RobolectricTestRunner.class)
public class PairsTest {
	private Pairs pairs;
	private PairsImageView board;

	private void start() {
		pairs = Robolectric.buildActivity(Pairs.class).setup().get();
		board = (PairsImageView) pairs.findViewById(R.id.PairsImageView);
	}

	private Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private PictureData[] cells() throws Exception {
		return (PictureData[]) field(board, "mPicArray");
	}

	private void draw() {
		board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** The drawable set that the dealt pictures come from: l, p, u, x or z. */
	private Set<Character> themes() throws Exception {
		Set<Character> themes = new HashSet<Character>();
		for (PictureData cell : cells()) {
			String description = shadowOf(cell._picture).getDescription();
			themes.add(description.charAt(description.indexOf("drawable/") + 9));
		}
		return themes;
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
		assertTrue(theme >= 0 && theme < 4);
		assertEquals(Set.of("lpux".charAt(theme)), themes());

		View banner = pairs.findViewById(R.id.adView);
		assertEquals(board.getBottom(), banner.getTop());
		assertEquals(50, banner.getHeight());
		assertEquals(board.height, banner.getBottom());
	}
}
