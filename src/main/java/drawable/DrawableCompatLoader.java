package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a drawable with the styled loader when it is available, and otherwise with a plain themed
 * resource lookup.
 */
public final class DrawableCompatLoader {

    /** Cleared once the styled loader class is missing, so later loads skip it. */
    public static volatile boolean enabled = true;

    /**
     * Loads a drawable through the styled loader first and falls back to the plain resource lookup.
     *
     * @param context the caller's context
     * @param resTheme the context that owns the drawable
     * @param id the resource id of the drawable
     * @param theme the theme to apply, or null to use the theme of {@code resTheme}
     * @return the drawable with the given id
     */
    public static Drawable loadDrawable(Context context, Context resTheme, int id, Resources.Theme theme) {

        try {
            // Once enabled is false, the styled loader is skipped and only the lookup at the end
            // runs.
            if (enabled) {

                // A non-null theme is wrapped together with the owning context so that the styled
                // loader resolves attributes against that theme.
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resTheme, theme) : resTheme, id);
            }
        } catch (NoClassDefFoundError e) {
            // disable lookup on future loads and continue using regular loading
            enabled = false;
        } catch (IllegalStateException e) {
            // the drawable belongs to this app, so the failure is passed on
            if (context.getPackageName().equals(resTheme.getPackageName())) {
                // The failure is rethrown only when both contexts report the same package name.
                // Drawables from another package go through the context loader instead.
                throw e;
            }

            return ContextCompat.getDrawable(resTheme, id);
        } catch (Resources.NotFoundException e) {
            // continue with the plain resource lookup below
        }

        // without a target theme, use the theme of the owning context
        if (theme == null) {
            // A NotFoundException, or a disabled styled loader, ends up here.
            theme = resTheme.getTheme();
        }

        Resources resources = resTheme.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
