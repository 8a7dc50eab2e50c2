/*
 * Constants that name window animation choices by style resource ID, mixing the app's own styles
 * with the platform toast style; 0 and -1 are plain markers, not style resources.
 */
package com.brarivel.lawyer.action;

import com.brarivel.lawyer.R;

public interface AnimAction {

    /** 无动画 */
    int ANIM_EMPTY = 0;
    /** 默认动画 */
    int ANIM_DEFAULT = -1;
    /** 缩放动画 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;
    /** 吐司动画 */
    int ANIM_TOAST = android.R.style.Animation_Toast;

    /** 左进左出 */
    int ANIM_LEFT = R.style.LeftAnimStyle;
    /** 右进右出 */
    int ANIM_RIGHT = R.style.RightAnimStyle;
    /** 上进上出 */
    int ANIM_TOP = R.style.TopAnimStyle;
    /** 下进下出 */
    int ANIM_BOTTOM = R.style.BottomAnimStyle;

    /** IOS 动画效果 */
    int ANIM_IOS = R.style.IOSAnimStyle;
}
