// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
// The library's resource ids that the app reads; its picker theme is a platform theme here.
package com.zhihu.matisse;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        /** The dark picker theme. */
        public static final int Matisse_Dracula = android.R.style.Theme_Material_NoActionBar;
    }
}
