/*
 * Stand-in for Google Mobile Ads' AdSize: called members only. SMART_BANNER is full width and
 * 50 dp high.
 */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Always 50 dp here, while the real SMART_BANNER varies by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(float density) {
        return (int) (heightDp * density);
    }
}
