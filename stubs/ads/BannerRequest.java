/*
 * Stand-in for the ad SDK's ad request, built from a request builder.
 */
package ads;

import requests.RequestBuilder;

public class BannerRequest {
    public final RequestBuilder builder;

    public BannerRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
