package com.renmetix.fashionshoesdesignidea;

/**
 * Only the type of a viewer field that nothing uses.
 */
public class CusromAdpt 
{
}
