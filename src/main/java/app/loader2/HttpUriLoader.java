/*
 * Wraps a GlideUrl loader so that http and https Uris can be loaded like any other Uri model.
 * HttpStreamFactory takes that inner loader from the registry at build time, so the result depends
 * on which GlideUrl-to-InputStream loader is registered.
 */
package app.loader2;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;


/**
 * Sends http and https Uris to the GlideUrl loader. That loader does the fetching and builds the
 * key.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * The scheme match is case-sensitive, and a Uri without a scheme is not handled.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> glideUrlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public final boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        GlideUrl url = new GlideUrl(uri.toString());
        // Width, height and options are forwarded unchanged, so any sizing rules belong to the
        // inner loader.
        return this.glideUrlLoader.buildLoadData(url, width, height, options);
    }

    public static final class HttpStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory loaderRegistry) {
            // Asks the registry for the GlideUrl loader each time a loader is built.
            return new HttpUriLoader<>(loaderRegistry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
