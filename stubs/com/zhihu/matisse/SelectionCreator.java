// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
package com.zhihu.matisse;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

/**
 * Starts a new pick: resets the shared SelectionSpec and sets the kinds of media offered.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec selectionSpec;

    public SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.selectionSpec = SelectionSpec.getCleanInstance();
        this.selectionSpec.mimeTypeSet = mimeTypes;
    }

    /** The settings of this pick (the shared SelectionSpec). */
    public SelectionSpec getSelectionSpec() {
        return selectionSpec;
    }
}
