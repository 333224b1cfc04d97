// Stand-in for the outside library class com.youth.banner.loader.ImageLoader, written from the
// app's callers: the app subclasses it to draw one banner image into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Draws the image {@code path} (as given to Banner.setImages) into {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
