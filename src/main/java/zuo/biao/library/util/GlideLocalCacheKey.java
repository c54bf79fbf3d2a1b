/*
 * Gives Glide a cache key for a local file path. The key is the UUID that
 * MediaUtils.getUuidFromMeta returns when it is non-blank. Otherwise it is the path with
 * everything from its last '?' removed, so "/d/a.jpg?v=2" becomes "/d/a.jpg".
 */
package zuo.biao.library.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.model.GlideUrl;

public class GlideLocalCacheKey extends GlideUrl {
    public GlideLocalCacheKey(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String localFullPath = this.toStringUrl();
        String uuid = MediaUtils.getUuidFromMeta(localFullPath, FileUtils.getFileExtension(localFullPath));

        if (! StringUtils.isTrimEmpty(uuid)) {
            return uuid;
        }
        else {
            if (localFullPath.contains("?")) {
                String v = localFullPath.substring(0, localFullPath.lastIndexOf("?"));
                return v;
            }
        }

        return localFullPath;
    }
}
