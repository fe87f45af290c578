/*
 * Stand-in for the ad SDK's ad sizes under their shrunk name: j is the standard banner.
 */
package K0;

import ads.BannerSize;

public final class g_2 {
    public static final BannerSize j = BannerSize.DEFAULT;
}
