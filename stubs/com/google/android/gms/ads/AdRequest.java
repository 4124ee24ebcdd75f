/* Stand-in for AdMob's AdRequest (ad network not rebuilt; not served by Maven Central). */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
