/* Stand-in for the Facebook audience network's Ad (ad network not rebuilt; not served by Maven Central). */
package com.facebook.ads;

public interface Ad {

    void destroy();
}
