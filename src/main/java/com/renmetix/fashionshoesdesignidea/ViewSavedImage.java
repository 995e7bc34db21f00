/*
 * Shows the user's saved images as full-screen swipeable pages and lets the user delete or share
 * the one in view. onCreate decodes one bitmap per entry from the paths in
 * MySavedArtActivity.listFile, wraps each in an ImageView kept in images, and gives that list to
 * ImagePagerAdapter on the ViewPager. Scrolling re-binds the delete and share buttons to the page
 * being shown. A confirmed delete removes the file, rescans its path and reopens
 * MySavedArtActivity, which is also where back leads. saveImageIntoSdcard stores a bitmap as a
 * uniquely named JPEG and adds it to the gallery.
 */
package com.renmetix.fashionshoesdesignidea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("all")
public class ViewSavedImage extends Activity 
{
	/**
	 * Page views in list order, one per loaded file; the adapter returns these same objects as
	 * page keys.
	 */
	List<ImageView> images;
	AdRequestHandler_Fb adhandler_fb;
	Context context;
	public static GridView grid;
	CusromAdpt c;
	String str;
	ImageView imageView,back_gallery,save,delete,share_gallery,home;
	boolean success = false;
	ViewPager viewpager;
	String applicationname;
    Typeface face;
	
	protected static Object[] listFile;

	MyCreationActivity cg;
	AdView adView;
	com.google.android.gms.ads.AdView adview, adview11;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_view_saved_image);


		face= Typeface.createFromAsset(getAssets(),
				"fonts/googlesansmedium.ttf");
		TextView tv=findViewById(R.id.textView1);
		tv.setTypeface(face);

		context = this;

		//////facebook ad////////////////////////////////
		adhandler_fb = new AdRequestHandler_Fb(context, ViewSavedImage.this);
		adhandler_fb.requestIntrestial_handler(context);

		// The AdMob banner loads at once; it is made visible from the Facebook error callback,
		// acting as the fallback banner.
		adview = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adview.loadAd(adRequest);
        ///////fb banner ad///////////////////////////////
		adView = new AdView(this, getApplicationContext().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		final LinearLayout bannerContainer = findViewById(R.id.banner_container);
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				adview.setVisibility(View.VISIBLE);

			}
			@Override
			public void onAdClicked(Ad ad) {

			}
			@Override
			public void onLoggingImpression(Ad ad) {

			}
			@Override
			public void onAdLoaded(Ad ad) {

			}
		});
		adView.loadAd();
		bannerContainer.addView(adView);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		File destDir = new File( Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+"/"+getResources().getString(R.string.save_name));




		SaveDataAdpter adpter=new SaveDataAdpter(context);

		images = new ArrayList<ImageView>();
		Bitmap bitmap;
		try 
		{

			// Loops adpter.getCount() times, reading MySavedArtActivity.listFile[i] each time, so
			// both counts must match. An exception ends the loop in the catch, and the pager shows
			// the pages made so far, the last one added without a bitmap.
			for (int i = 0; i < adpter.getCount(); i++) 
			{

				imageView = new ImageView(this);
				imageView.setScaleType(ScaleType.FIT_XY);
				images.add(imageView);

				// No sampling is set, so images decode at full size; an undecodable file gives
				// null and a blank page.
				bitmap = BitmapFactory.decodeFile(MySavedArtActivity.listFile[i].toString(), new BitmapFactory.Options());
				imageView.setImageBitmap(bitmap);

				applicationname = getResources().getString(R.string.app_name);
				
				// Replaced on every pass, so one listener remains; when there are no files the
				// button gets none.
				back_gallery = findViewById(R.id.back);
				back_gallery.setOnClickListener(new OnClickListener() {

					@Override	
					public void onClick(View v) 
					{

						onBackPressed();

					}
				});

			}

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		viewpager = findViewById(R.id.displayimage);
		ImagePagerAdapter pageradp = new ImagePagerAdapter(images);
		viewpager.setAdapter(pageradp);
		// Starts on the page index stored in Utils.position1.
		viewpager.setCurrentItem(Utils.position1);
		viewpager.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {


			}

			// Fires repeatedly during scrolling; each time the delete and share buttons get fresh
			// listeners bound to position, the first page now shown.
			@Override
			public void onPageScrolled(final int position, float arg1, int arg2) 
			{

				delete = findViewById(R.id.deleteImageview);
				delete.setOnClickListener(new OnClickListener() {

					// file is resolved when the listener is attached
					File fdelete = new File(MySavedArtActivity.listFile[position].toString());

					@Override	
					public void onClick(View v) 
					{

						final Dialog dialog=new Dialog(ViewSavedImage.this);
						dialog.setContentView(R.layout.deletedialog);
						TextView no=dialog.findViewById(R.id.noo);
						TextView yes=dialog.findViewById(R.id.yess);
						no.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
							}
						});
						yes.setOnClickListener(new OnClickListener() {
							
							@Override
							@SuppressLint("WrongConstant")
							public void onClick(View arg0) {
								// The interstitial is asked to show before deleting, whatever the
								// result of the delete.
								adhandler_fb.showInterstitial();
								dialog.dismiss();
								
								// If the file is gone or can't be deleted, only the toast is shown.
								if(fdelete.delete())
								{
								
								
								String 	mFileTodelete=fdelete.toString();
								
								// Scanning the removed path lets the media store drop it; the
								// callback only logs.
								MediaScannerConnection.scanFile(getApplicationContext(),
										new String[]{mFileTodelete}, null,
										new MediaScannerConnection.OnScanCompletedListener() {

										    public void onScanCompleted(String path, Uri uri) {
										        Log.i("ExternalStorage", "Scanned " + path + ":");
										        Log.i("ExternalStorage", "-> uri=" + uri);
										    }
										});

								// A new MySavedArtActivity replaces this screen, since images
								// still holds the deleted page.
								Intent intent = new Intent(ViewSavedImage.this,MySavedArtActivity.class);
								startActivity(intent);
								finish();
								}
								else{
									Toast.makeText(getApplicationContext(),"file not Deleted ",2000).show();
								}

							}
						});
						dialog.show();
					}
				});
				share_gallery = findViewById(R.id.share_icon);
				share_gallery.setOnClickListener(new OnClickListener() {

					@Override	
					public void onClick(View v) 
					{

						String	applicationname = getResources().getString(R.string.app_name);
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, applicationname);

						// Shares the file at the same position delete uses, always typed
						// image/jpg.
						Uri uri = Uri.fromFile(new File(MySavedArtActivity.listFile[position].toString()));
						shareIntent.setType("image/jpg");
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						startActivity(Intent.createChooser(shareIntent, "Share Image"));

					}
				});
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {				
			}
		});

	}

	/**
	 * Starts MySavedArtActivity and finishes this activity instead of returning to whatever was
	 * below.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(ViewSavedImage.this,MySavedArtActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the Facebook banner before teardown.
		adView.destroy();
		super.onDestroy();
	}


	/**
	 * Pages are the prebuilt ImageViews: instantiateItem attaches and returns the view itself, so
	 * isViewFromObject compares identity, and destroyItem only detaches, leaving the view in the
	 * list for reuse.
	 */
	class ImagePagerAdapter extends PagerAdapter
	{

		private List<ImageView> images;
		
		ImageView imageView;
		private ScaleGestureDetector SGD;
		public ImagePagerAdapter(List<ImageView> images)
		{
			this.images = images;

		}

		@Override
		public int getCount() 
		{
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) 
		{
			ImageView view = images.get(position);

			imageView=view;
			container.addView(view);
			return imageView;
		}

		public boolean isViewFromObject(View view, Object object) 
		{

			return view == object;

		}

		public boolean onTouchEvent(MotionEvent event)
		{
			SGD.onTouchEvent(event);
			return true;
		}	


		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));

		}
	}


	/**
	 * Saves b as a quality-100 JPEG in the save_name folder on external storage and adds it to the
	 * gallery. True only if compress succeeds and insertImage does not throw.
	 */
	public  boolean saveImageIntoSdcard(Bitmap b){
		FileOutputStream fos = null;
		try{

			File bill_dir = new File(Environment.getExternalStorageDirectory()
					+File.separator+getResources().getString(R.string.save_name));

			// A folder that can't be made makes the stream open below throw, giving false.
			if (!bill_dir.exists())
			{
				bill_dir.mkdirs();
			}
			String save_dir=Environment.getExternalStorageDirectory().toString()+"/"+getResources().getString(R.string.save_name)+"/";
			File f = new File(save_dir);
			// The random suffix is 0..9999, e.g. Image-37.jpg; a number already taken is drawn again.
			File destDir;
			do {
				destDir = new File(f+"/"+"Image-" + new Random().nextInt(10000) + ".jpg");
			} while (destDir.exists());
			// a failed write returns false, and nothing goes into the gallery
			try {
				fos = new FileOutputStream(destDir);
				if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					return false;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Copies the file into the gallery with its name as title and description.
			MediaStore.Images.Media.insertImage(getContentResolver(), destDir.getAbsolutePath(),destDir.getName() , destDir.getName() );
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		} finally{
			// Runs after every return, the early false ones too, flushing and closing any opened
			// stream.
			if (fos != null){
				try {
					fos.flush();
					fos.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
