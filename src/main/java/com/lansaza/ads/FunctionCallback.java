/*
 * Parameterless callback run when an interstitial step ends, whether an ad was shown or skipped.
 */
package com.lansaza.ads;

public interface FunctionCallback {
    void fun();
}
