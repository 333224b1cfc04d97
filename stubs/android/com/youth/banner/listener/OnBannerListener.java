// Stand-in for the outside library class com.youth.banner.listener.OnBannerListener, written from
// the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at {@code position} (0-based, in the order of Banner.setImages) was tapped. */
    void OnBannerClick(int position);
}
