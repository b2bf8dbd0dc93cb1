// Stand-in for the Mobile Ads request, which is not served: it carries nothing, as no ad network is
// asked here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
