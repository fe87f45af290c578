package ads;

import requests.RequestBuilder;

/**
 * Stand-in for the ad SDK's ad request, built from a request builder.
 */
public class BannerRequest {
    public final RequestBuilder builder;

    public BannerRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
