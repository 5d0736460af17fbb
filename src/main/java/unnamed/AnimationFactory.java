/*
 * Single-method factory that returns an Android Animation on each call.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * 创建动画
 */
interface AnimationFactory {
	Animation createAnimation();
}
