// Stands in for youth Banner's loader.ImageLoader (the library is not served):
// the app's way of putting one banner image (path as given to setImages) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
