package com.renmetix.fashionshoesdesignidea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The README's start command, run only by name: copies the images of the folder given as -Dimages
 * into the app's folder, opens each launcher screen of the manifest as a phone's launcher does and
 * prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.save_name));
		dir.mkdirs();
		for (File image : new File(System.getProperty("images")).listFiles(File::isFile)) {
			Files.copy(image.toPath(), new File(dir, image.getName()).toPath());
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
			GridView grid = screen.findViewById(R.id.gridView);
			System.out.println("== " + screen.getTitle() + " (" + grid.getCount() + " images)");
			for (int i = 0; i < grid.getCount(); i++) {
				System.out.println("   " + ((File) grid.getItemAtPosition(i)).getName());
			}
		}
	}
}
