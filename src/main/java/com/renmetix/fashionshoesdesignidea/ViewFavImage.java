/*
 * Shows the favourite images as full-screen swipeable pages and lets the user delete or share the
 * one in view. onCreate decodes one bitmap per entry from the paths in FavouriteActivity.listFile,
 * wraps each in an ImageView kept in images, and hands that list to ImagePagerAdapter on the
 * ViewPager. The page listener re-binds the delete and share buttons to the page being shown. A
 * confirmed delete removes the file, rescans its path and reopens FavouriteActivity, which is also
 * where the back button leads. saveImageIntoSdcard writes a bitmap as a uniquely named JPEG and
 * adds it to the gallery.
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
public class ViewFavImage extends Activity 
{
	/**
	 * Prebuilt page views, one per loaded file in list order; the adapter hands out these same
	 * objects as its page keys.
	 */
	List<ImageView> images;
	AdRequestHandler_Fb adhandler_fb;
	Context context;
	public static GridView grid;
	CusromAdpt c;
	String str;
	ImageView imageView,back_gallery,save,delete,share_gallery;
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

		setContentView(R.layout.activity_view_saved_image11);


		face= Typeface.createFromAsset(getAssets(),
				"fonts/googlesansmedium.ttf");
		TextView tv=findViewById(R.id.textView1);
		tv.setTypeface(face);

		context = this;

		//////facebook ad////////////////////////////////
		adhandler_fb = new AdRequestHandler_Fb(context, ViewFavImage.this);
		adhandler_fb.requestIntrestial_handler(context);
        
	    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		File destDir = new File( Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+"/"+getResources().getString(R.string.save_name));
		SaveDataAdpter adpter=new SaveDataAdpter(context);

		// The AdMob banner is requested straight away; the Facebook error callback below makes it
		// visible, so it serves as the fallback when the Facebook banner fails.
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

		images = new ArrayList<ImageView>();
		Bitmap bitmap;
		try 
		{

			// Runs adpter.getCount() times and indexes FavouriteActivity.listFile[i] on each pass,
			// so the two must agree in length. If an index throws, the catch ends the loop and the
			// pager gets the pages built so far, the last one already added without a bitmap.
			for (int i = 0; i < adpter.getCount(); i++) 
			{

				imageView = new ImageView(this);
				imageView.setScaleType(ScaleType.FIT_XY);
				images.add(imageView);

				// Decodes at full size because the default Options do no sampling; a file that
				// can't be decoded yields null and a blank page.
				bitmap = BitmapFactory.decodeFile(FavouriteActivity.listFile[i].toString(), new BitmapFactory.Options());
				imageView.setImageBitmap(bitmap);

				applicationname = getResources().getString(R.string.app_name);
				
				// Each pass replaces the previous back listener, so one remains; with zero files
				// the button gets none.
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
		// Opens on the page index held in Utils.position1.
		viewpager.setCurrentItem(Utils.position1);
		viewpager.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {


			}

			// Called again and again while the pager moves; each call replaces the delete and
			// share listeners with new ones bound to position, the index of the first page
			// currently shown, so both buttons act on that page.
			@Override
			public void onPageScrolled(final int position, float arg1, int arg2) 
			{

				delete = findViewById(R.id.deleteImageview);
				delete.setOnClickListener(new OnClickListener() {

					// file is resolved when the listener is attached
					File fdelete = new File(FavouriteActivity.listFile[position].toString());

					@Override	
					@SuppressLint("WrongConstant") 
					public void onClick(View v) 
					{

						final Dialog dialog=new Dialog(ViewFavImage.this);
						dialog.setContentView(R.layout.favouritedelete);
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
								// The interstitial is asked to show before the delete is tried, so
								// it appears whether or not the file is removed.
								adhandler_fb.showInterstitial();
								dialog.dismiss();
								
								// A missing or undeletable file shows the toast and leaves the screen open.
								if(fdelete.delete())
								{
								
								
								String 	mFileTodelete=fdelete.toString();
								
								// Rescanning the removed path lets the media store drop its entry;
								// the callback only logs the path and uri.
								MediaScannerConnection.scanFile(getApplicationContext(),
										new String[]{mFileTodelete}, null,
										new MediaScannerConnection.OnScanCompletedListener() {

										    public void onScanCompleted(String path, Uri uri) {
										        Log.i("ExternalStorage", "Scanned " + path + ":");
										        Log.i("ExternalStorage", "-> uri=" + uri);
										    }
										});

								// A new FavouriteActivity replaces this screen, since images still
								// holds a page for the deleted file.
								Intent intent = new Intent(ViewFavImage.this,FavouriteActivity.class);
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

						// Uses the same position as delete; the MIME type is always image/jpg,
						// whatever the file's real format.
						Uri uri = Uri.fromFile(new File(FavouriteActivity.listFile[position].toString()));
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
	 * Instead of returning to whatever was below, starts FavouriteActivity and finishes this
	 * activity.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(ViewFavImage.this,FavouriteActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the Facebook banner before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}


	/**
	 * Serves the prebuilt ImageViews as pages: instantiateItem attaches the view at position and
	 * returns that same view as the key, so isViewFromObject is an identity check and destroyItem
	 * just detaches it. The views stay in the list, so a page can be attached again later.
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
	 * Writes b as a quality-100 JPEG under the save_name folder on external storage and registers
	 * it with the gallery. Returns true only when compress succeeds and insertImage does not
	 * throw; any exception gives false.
	 */
	public  boolean saveImageIntoSdcard(Bitmap b){
		FileOutputStream fos = null;
		try{

			File bill_dir = new File(Environment.getExternalStorageDirectory()
					+File.separator+getResources().getString(R.string.save_name));

			// If the folder can't be created, opening the stream below throws and the method
			// returns false.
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
			// Runs after every return above, the early false ones included, so any stream that was
			// opened is flushed and closed.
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
