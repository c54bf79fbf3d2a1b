// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * The settings of the current pick, shared between the caller and the picker screen.
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public int maxSelectable;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public int gridExpectedSize;
    public int orientation;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean showSingleMediaType;
    public int originalMaxSize;
    public int themeId;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The shared settings, put back to their defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        countable = false;
        maxSelectable = 1;
        maxImageSelectable = 0;
        maxVideoSelectable = 0;
        gridExpectedSize = 0;
        orientation = -1;
        thumbnailScale = 0.5f;
        imageEngine = null;
        showSingleMediaType = false;
        originalMaxSize = Integer.MAX_VALUE;
        themeId = 0;
    }
}
