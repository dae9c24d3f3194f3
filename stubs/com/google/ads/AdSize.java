// Stand-in for the AdMob ad SDK's banner sizes: an ad service is not rebuilt here.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
