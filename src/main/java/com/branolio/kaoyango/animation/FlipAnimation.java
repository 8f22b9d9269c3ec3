/*
 * Flips a view half a turn about a vertical or horizontal axis through (pivotX, pivotY) over 800
 * ms, passing each interpolated time to an optional listener. Past the midpoint the angle is
 * shifted by 180 degrees so the view shows its front rather than a mirror image, while the camera
 * shifts it along the Z axis, most at the midpoint.
 */
package com.branolio.kaoyango.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 翻转动画
 */
public final class FlipAnimation extends Animation {

	/** 摄像机 */
	private Camera camera;
	/** 中轴X */
	private final float pivotX;
	/** 中轴Y */
	private final float pivotY;
	/** 是否反转 */
	private final boolean reverse;
	/** 监听器 */
	private FlipListener listener;
	/** 是否绕Y轴旋转，否则绕X轴 */
	private boolean rotateAroundY = true;

	/**
	 * 
	 * @param pivotX 中轴x坐标
	 * @param pivotY 中轴y坐标
	 * @param reverse 旋转方向，true为180度，false为-180度
	 * @param rotateAroundY 是否绕Y轴旋转，否则绕X轴
	 */
	public FlipAnimation(float pivotX, float pivotY, boolean reverse,
			boolean rotateAroundY) {
		this.rotateAroundY = rotateAroundY;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.reverse = reverse;
		this.setDuration(800);
	}

	public void setListener(FlipListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 暴露出时间参数
		if (listener != null)
			listener.onTimeChanged(interpolatedTime);

		float degress = 0;
		if (reverse)
			degress = 180;
		else if (!reverse)
			degress = -180;
		// With reverse true, time 0.25 gives 45 degrees; with false it gives -45.
		final float degree = 0 + (degress) * interpolatedTime;

		final boolean centered = !(interpolatedTime > 0.5f);
            
            // 根据时间穿透Z轴的值
		float depthZ = (0.5f - Math.abs(interpolatedTime - 0.5f)) * 310f;
		final Matrix matrix = t.getMatrix();

		camera.save();
		// depthZ rises from 0 to 155 at time 0.5 and falls back to 0; time 0.25 gives 77.5.
		camera.translate(0, 0, depthZ);

		if (rotateAroundY) {
			// At time 0.75 with reverse true, the angle 135 becomes -45.
			if (centered)
				camera.rotateY(degree);
			else
				camera.rotateY(degree - 180f);
		} else {
			if (centered)
				camera.rotateX(degree);
			else
				camera.rotateX(degree - 180f);
		}

		camera.getMatrix(matrix);
		camera.restore();
            // 根据坐标原点移动
		matrix.preTranslate(-pivotX, -pivotY);
		// 执行矩阵变换
		matrix.postTranslate(pivotX, pivotY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// applyTransformation needs the camera created here, so initialize must run first.
		camera = new Camera();
	}
}
