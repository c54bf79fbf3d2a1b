// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads a picture into a view for the picker screen. */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
