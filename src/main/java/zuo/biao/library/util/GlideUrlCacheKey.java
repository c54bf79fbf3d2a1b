package zuo.biao.library.util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

public class GlideUrlCacheKey extends GlideUrl {
    public GlideUrlCacheKey(String url, Headers headers) {
        super(url,headers);
    }

    public GlideUrlCacheKey(String url) {
        super(url);
    }

    /**
     * Everything from the last "?" is dropped, so "a/b.jpg?t=1" and "a/b.jpg?t=2" share one cache
     * entry. A URL without "?" is its own key.
     */
    @Override
    public String getCacheKey() {
        String url = this.toStringUrl();
        if (url.contains("?")) {
            String v = url.substring(0, url.lastIndexOf("?"));
            return v;
        } else {
            return url;
        }
    }
}
