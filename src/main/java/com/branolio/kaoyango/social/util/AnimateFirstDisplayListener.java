/*
 * Fades an image view in the first time a given URI finishes loading; later loads of the same URI
 * show with no animation. The URI list is static, so this holds across every instance of this
 * listener.
 */
package com.branolio.kaoyango.social.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片首次显示时播放淡入动画
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Shared by all instances and never pruned, so it gains one entry per distinct URI. The
     * synchronized wrapper guards each single call.
     */
    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // The cast requires the target view to be an ImageView; any other view throws
            // ClassCastException.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 1000);
                displayedImages.add(imageUri);
            }
        }
    }
}
