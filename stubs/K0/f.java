package K0;

import ads.BannerRequest;
import requests.RequestBuilder;

/**
 * Stand-in for the ad SDK's ad request under its shrunk name.
 */
public final class f extends BannerRequest {
    public f(RequestBuilder builder) {
        super(builder);
    }
}
