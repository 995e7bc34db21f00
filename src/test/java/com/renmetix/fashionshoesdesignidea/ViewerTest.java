/*
 * Runs every test twice, once per list screen and the viewer it opens. Each run first writes three
 * one-byte files into the app's folder; openImage1 then taps position 1 in the real grid, checks
 * which viewer the tap asked for, and builds that viewer from the recorded intent. The tests drive
 * the viewer's buttons, dialog and back key and check the files, the started intents and whether
 * the viewer finishes.
 */
package com.renmetix.fashionshoesdesignidea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Each list screen and the viewer it opens, driven as the user does it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ViewerTest {
	/**
	 * The run name is the list screen class, the first value of each pair.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{MySavedArtActivity.class, ViewSavedImage.class},
				{FavouriteActivity.class, ViewFavImage.class}});
	}

	private final Class<? extends Activity> listScreen;
	private final Class<? extends Activity> viewerScreen;
	private File dir;

	public ViewerTest(Class<? extends Activity> listScreen, Class<? extends Activity> viewerScreen) {
		this.listScreen = listScreen;
		this.viewerScreen = viewerScreen;
	}

	@Before
	public void writeImages() throws Exception {
		// The same folder SaveDataAdpter lists, so the list screen sees exactly these three files.
		dir = new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.save_name));
		dir.mkdirs();
		for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
			// The bytes are not an image; the tests only need names, a count and files to delete
			// or share.
			Files.write(new File(dir, name).toPath(), new byte[] {1});
		}
	}

	/** Taps image 1 in the list screen and opens the viewer that the tap starts. */
	private Activity openImage1() {
		Activity list = Robolectric.setupActivity(listScreen);
		GridView grid = list.findViewById(R.id.gridView);
		assertEquals(3, grid.getCount());
		// Position 1 sets Utils.position1 to 1, which is b.jpg in the sorted list, and starts the
		// screen's viewer.
		grid.performItemClick(null, 1, 1);
		// Robolectric records a started activity instead of launching it; this takes that intent.
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(viewerScreen.getName(), opened.getComponent().getClassName());
		Activity viewer = Robolectric.buildActivity(viewerScreen, opened).setup().get();
		// Runs the tasks queued on the main thread during setup before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return viewer;
	}

	private void assertRestartedList(Activity viewer) {
		// Leaving a viewer must both start its list screen again and finish the viewer.
		assertEquals(listScreen.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void browseOpensOnTheTappedImage() {
		Activity viewer = openImage1();
		ViewPager pager = viewer.findViewById(R.id.displayimage);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertNotNull(((TextView) viewer.findViewById(R.id.textView1)).getTypeface());
	}

	@Test
	public void yesDeletesTheShownImageAndRestartsTheList() {
		Activity viewer = openImage1();
		viewer.findViewById(R.id.deleteImageview).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yess).performClick();
		File shown = new File(dir, "b.jpg");
		assertFalse(shown.exists());
		// The deleted path is also handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shown.toString()));
		assertRestartedList(viewer);
	}

	@Test
	public void noOnlyClosesTheDialogAndAGoneFileShowsTheToast() {
		Activity viewer = openImage1();
		viewer.findViewById(R.id.deleteImageview).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.noo).performClick();
		assertFalse(dialog.isShowing());
		File shown = new File(dir, "b.jpg");
		// Removing b.jpg behind the viewer's back makes the next Yes fail: the exact toast text,
		// trailing space included, appears, and the viewer neither finishes nor starts anything.
		assertTrue(shown.delete());

		viewer.findViewById(R.id.deleteImageview).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yess).performClick();
		assertEquals("file not Deleted ", ShadowToast.getTextOfLatestToast());
		assertFalse(viewer.isFinishing());
		assertEquals(null, shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void shareSendsTheShownImage() {
		Activity viewer = openImage1();
		viewer.findViewById(R.id.share_icon).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		assertEquals(Uri.fromFile(new File(dir, "b.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(viewer.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backIconAndBackKeyRestartTheList() {
		Activity viewer = openImage1();
		viewer.findViewById(R.id.back).performClick();
		assertRestartedList(viewer);

		// A second viewer is needed because the first one is already finishing.
		viewer = openImage1();
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertRestartedList(viewer);
	}

	@Test
	public void saveWritesTheBitmapIntoTheAppFolder() throws Exception {
		Activity viewer = openImage1();
		// Called by reflection, so each viewer class must have a public
		// saveImageIntoSdcard(Bitmap).
		viewerScreen.getMethod("saveImageIntoSdcard", Bitmap.class)
				.invoke(viewer, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Matches names such as Image-7.jpg or Image-4321.jpg, never the a, b and c files.
		File[] saved = dir.listFiles((d, name) -> name.matches("Image-\\d{1,4}\\.jpg"));
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
	}

	@Test
	public void failedFacebookBannerShowsTheAdMobBanner() {
		Activity viewer = openImage1();
		// The Facebook stub reports an error on every load; after it the container holds one view
		// and the AdMob banner is visible.
		assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.banner_container)).getChildCount());
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void missingFolderListsNothing() {
		// The files go first, because a folder that is not empty cannot be deleted.
		for (File file : dir.listFiles()) {
			file.delete();
		}
		dir.delete();
		Activity list = Robolectric.setupActivity(listScreen);
		assertEquals(0, ((GridView) list.findViewById(R.id.gridView)).getCount());
		// listFile is rewritten by each list onCreate, so it is empty here too.
		assertEquals(0, MySavedArtActivity.listFile.length);
	}
}
