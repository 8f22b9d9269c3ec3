package com.branolio.kaoyango.animation;

/**
 *FlipAnimation动画监听器
 * @hide for FlipAnimation
 */
public  interface FlipListener {
            /**
             *默认动画执行在0->1过程中通过本函数回调通知
             * @param interpolatedTime 动画当前待执行时间
             */
	    public void onTimeChanged(float interpolatedTime);
}
