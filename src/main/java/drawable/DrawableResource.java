package drawable;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends DrawableWrapper<Drawable> {

    /**
     * Asserts that the supplied drawable is NOT null as a pre-condition when constructing DrawableResource
     *
     * @param drawable a non-null Drawable object
     */
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the runtime class of the wrapped drawable, not Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * Returns an estimated byte size for this resource.
     */
    @Override
    public final int getSize() {
        // this is a nasty estimation of drawable size.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {}
}
