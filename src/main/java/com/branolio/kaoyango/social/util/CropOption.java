/*
 * Holds a title, an icon and an intent together as one option, with public fields and no
 * behaviour.
 */
package com.branolio.kaoyango.social.util;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
