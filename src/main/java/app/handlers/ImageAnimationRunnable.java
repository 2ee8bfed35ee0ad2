/*
 * Animates an image view's scale in one of three ways chosen by index. Index 0 grows it to 102.5%
 * over 170 ms and then runs a new instance with index 1, which settles it back to normal scale
 * over 190 ms, giving a short pulse. Any other index resets scale and rotation to rest within 100
 * ms.
 */
package app.handlers;

import android.widget.ImageView;


public final class ImageAnimationRunnable implements Runnable {

    public final int index;
    public final ImageView imageView;

    public ImageAnimationRunnable(ImageView imageView, int index) {
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        ImageView img = imageView;
        switch (index) {
            case 0: {
                img.animate()
                        .scaleX(1.025f)
                        .scaleY(1.025f)
                        .setDuration(170L)
                        .withEndAction(new ImageAnimationRunnable(img, 1))
                        .start();
                break;
            }
            case 1: {
                img.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(190L)
                        .start();
                break;
            }
            default: {
                img.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .rotation(0.0f)
                        .setDuration(100L)
                        .start();
                break;
            }
        }
    }
}
