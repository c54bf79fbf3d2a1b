/*
 * Holds one non-null drawable as a Glide resource. initialize prepares the bitmap behind a bitmap
 * drawable, or the first frame of a GIF drawable, for drawing. get hands out a fresh copy from the
 * drawable's constant state when it has one, and otherwise the held drawable itself.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableWrapper<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableWrapper(T drawable) {
        // A null drawable fails here, at construction, so every later method can dereference the
        // field without a check.
        com.bumptech.glide.util.Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        T current = drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof GifDrawable) {
            ((GifDrawable) current).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        // without a constant state the drawable itself is handed out, otherwise a new copy
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable drawable;
        if (constantState == null) {
            drawable = this.drawable;
        } else {
            drawable = constantState.newDrawable();
        }

        return drawable;
    }
}
