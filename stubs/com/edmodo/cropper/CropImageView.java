/* Stand-in for the image cropper view com.edmodo.cropper.CropImageView, which no registry serves. */
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap scaled to fit, with a crop window over it. A drag inside the window moves it, a
 * drag at a corner resizes it; with a fixed aspect ratio the window stays square. The window starts
 * as the largest centred one, so a crop without any touch still gives a sensible picture.
 */
public class CropImageView extends View {

    /** How far from a corner, in dp, a touch still grabs it. */
    private static final float CORNER_TOUCH_DP = 24f;
    /** Smallest window side, in bitmap pixels. */
    private static final float MIN_SIDE = 32f;
    private static final int NONE = -1;
    private static final int MOVE = 4;

    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    /** The crop window, in bitmap pixels. */
    private final RectF window = new RectF();
    /** Bitmap to view: scale, then offset to centre. */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private final Matrix matrix = new Matrix();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /** NONE, MOVE, or the grabbed corner: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xffffffff);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
        updateMatrix();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
        invalidate();
    }

    /**
     * The part of the bitmap under the crop window, or null when no bitmap is set.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    private void resetWindow() {
        if (bitmap == null) {
            window.setEmpty();
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float cw = fixedAspectRatio ? Math.min(w, h) : w;
        float ch = fixedAspectRatio ? Math.min(w, h) : h;
        window.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(window);
        matrix.mapRect(image);
        matrix.mapRect(crop);
        // Darken the image outside the window.
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Touch points in bitmap pixels.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = grab(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveWindow(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    resizeWindow(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int grab(float x, float y) {
        float reach = CORNER_TOUCH_DP * getResources().getDisplayMetrics().density / scale;
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                return i;
            }
        }
        return window.contains(x, y) ? MOVE : NONE;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
        dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
        window.offset(dx, dy);
    }

    /**
     * Moves the grabbed corner to the point; the opposite corner stays where it is.
     */
    private void resizeWindow(float x, float y) {
        boolean right = dragMode == 1 || dragMode == 2;
        boolean bottom = dragMode == 2 || dragMode == 3;
        float anchorX = right ? window.left : window.right;
        float anchorY = bottom ? window.top : window.bottom;
        float maxW = right ? bitmap.getWidth() - anchorX : anchorX;
        float maxH = bottom ? bitmap.getHeight() - anchorY : anchorY;
        float w = clamp(right ? x - anchorX : anchorX - x, maxW);
        float h = clamp(bottom ? y - anchorY : anchorY - y, maxH);
        if (fixedAspectRatio) {
            w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        }
        window.left = right ? anchorX : anchorX - w;
        window.right = right ? anchorX + w : anchorX;
        window.top = bottom ? anchorY : anchorY - h;
        window.bottom = bottom ? anchorY + h : anchorY;
    }

    private static float clamp(float side, float max) {
        return Math.min(Math.max(side, Math.min(MIN_SIDE, max)), max);
    }
}
