package com.renmetix.fashionshoesdesignidea;

/**
 * Second start screen: the same grid of the app's folder (and the same listFile), opening a tapped
 * image in ViewFavImage.
 */
public class FavouriteActivity extends MySavedArtActivity 
{
	@Override
	Class<?> viewer() 
	{
		return ViewFavImage.class;
	}
}
