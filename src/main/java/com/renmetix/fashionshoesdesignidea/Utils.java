package com.renmetix.fashionshoesdesignidea;

/**
 * Values that a list screen hands to the viewer it opens.
 */
public class Utils 
{
	/** The page a viewer opens on: the position of the image tapped in the list. */
	public static int position1;
}
