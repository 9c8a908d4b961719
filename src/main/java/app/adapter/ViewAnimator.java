/*
 * Runs a list item's entry animation. The constructor applies defaults; animate picks an animation
 * by type, delays it according to the item index, then records that index.
 */
package app.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class ViewAnimator {
    public int index;
    public int lastPosition;
    public int duration;
    public int speed;
    public int animationType;

    public ViewAnimator(int index, int lastPosition, int duration, int speed, int animationType, int defaultsMask) {
        // each set bit in defaultsMask replaces the matching argument by its default
        if ((defaultsMask & 2) != 0) {
            // Bit 2 makes lastPosition -1, so any index of 0 or more will animate.
            lastPosition = -1;
        }
        if ((defaultsMask & 4) != 0) {
            duration = 100;
        }
        if ((defaultsMask & 8) != 0) {
            speed = 1;
        }
        if ((defaultsMask & 16) != 0) {
            animationType = 2;
        }
        this.index = index;
        this.lastPosition = lastPosition;
        this.duration = duration;
        this.speed = speed;
        this.animationType = animationType;
    }

    public final void animate(View viewToAnimate) {
        // Only an index beyond the last animated one runs; afterwards lastPosition equals index,
        // so a second call on the same instance is skipped.
        if (this.index > this.lastPosition) {
            Animation animation;
            // Type 1 scales up from the view's center, 2 slides in 800 px from the right, 3 rises
            // 500 px from below, 9 grows from zero height, and any other type slides in 800 px
            // from the left.
            int i = this.animationType;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 9) {
                            animation = new TranslateAnimation(-800.0f, 0.0f, 0.0f, 0.0f);
                        } else {
                            new AlphaAnimation(0.0f, 1.0f);
                            new TranslateAnimation(1, -0.02f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
                            animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0.2f, 0.2f);
                        }
                    } else {
                        animation = new TranslateAnimation(0.0f, 0.0f, 500.0f, 0.0f);
                    }
                } else {
                    animation = new TranslateAnimation(800.0f, 0.0f, 0.0f, 0.0f);
                }
            } else {
                animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            }
            // This uses integer division: index 4 with speed 10 gives 28/10 = 2, plus 1 = 3, so
            // the start offset below is 150 ms.
            long delay = ((long) this.index) * 7 / ((long) this.speed) + 1L;
            animation.setDuration((long) this.duration);
            animation.setFillAfter(true);
            animation.setStartOffset(delay * 50);
            viewToAnimate.startAnimation(animation);
            this.lastPosition = this.index;
        }
    }
}
