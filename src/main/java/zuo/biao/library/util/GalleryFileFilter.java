package zuo.biao.library.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of a gallery folder whose names start with the given prefix (callers pass the
 * camera's product code or BLE MAC followed by "_", or "" for every file).
 */
public final class GalleryFileFilter implements FileFilter {

    private final String prefix;

    public GalleryFileFilter(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().startsWith(prefix);
    }
}
