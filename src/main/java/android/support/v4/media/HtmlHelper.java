/*
 * Converts an HTML string to styled text through Html.fromHtml with flags 0.
 */
package android.support.v4.media;

import android.text.Html;
import android.text.Spanned;

public final class HtmlHelper {

    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html, 0);
    }
}
