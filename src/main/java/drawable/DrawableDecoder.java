package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a source that is already a drawable. Width, height and options are ignored.
 */
public final class DrawableDecoder implements ResourceDecoder {

    @Override
    public final boolean handles(Object source, Options options) {
        // any drawable can be wrapped as it is
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        // a null drawable gives no resource
        Drawable drawable = (Drawable) source;
        // A non-null source that is not a Drawable fails at the cast.
        return drawable != null ? new DrawableResource(drawable) : null;
    }

}
