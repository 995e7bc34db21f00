// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: why an ad did not load.
package com.facebook.ads;

public class AdError {
}
