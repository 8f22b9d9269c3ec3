package com.branolio.kaoyango.social.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the icon cropper: a sampled decode of a picked image, and a scale to the icon
 * size.
 */
public class ImageEditHelper {

    /**
     * Scales the bitmap to exactly the given size.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Decodes the image at the Uri, sampled down by a power of two while both sides stay at least
     * the requested size, so a camera photo does not fill the memory.
     */
    public static Bitmap decodeSampledBitmapFromResource(Context context, Uri uri, int reqWidth, int reqHeight)
            throws FileNotFoundException {
        // The first pass reads only the size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);

        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return decode(context, uri, options);
    }

    /**
     * A stream can be read once, so each pass opens its own.
     */
    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options)
            throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
