package handler;

import android.animation.ValueAnimator;

/**
 * The content of a pull-to-refresh view: moves with the pull and scrolls by animation.
 */
public interface ScrollHandler {

    /** Moves the content (or the header/footer view with the given id) by translation pixels. */
    void updateTranslation(int translation, int headerId, int footerId);

    /** The listener that scrolls the content by offset pixels, or null when it cannot move that way. */
    ValueAnimator.AnimatorUpdateListener prepareScroll(int offset);
}
