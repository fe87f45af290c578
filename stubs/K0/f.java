/*
 * Stand-in for the ad SDK's ad request under its shrunk name.
 */
package K0;

import ads.BannerRequest;
import requests.RequestBuilder;

public final class f extends BannerRequest {
    public f(RequestBuilder builder) {
        super(builder);
    }
}
