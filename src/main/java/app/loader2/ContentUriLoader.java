/*
 * Serves as a Glide model loader for Uris with the file, android.resource or content scheme,
 * turning each into a fetcher that reads through a ContentResolver. The loader only builds a cache
 * key from the Uri and asks its ContentOpener for a fetcher. Each of the three nested factories
 * acts as both the opener and the ModelLoaderFactory. Registering one of them with Glide gives a
 * loader whose output is an AssetFileDescriptor, a ParcelFileDescriptor or an InputStream. The
 * factories hold no resources, so teardown does nothing.
 */
package app.loader2;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;


public final class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Schemes accepted by handles; the set is unmodifiable and is compared case-sensitively
     * against Uri.getScheme.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    public final ContentOpener<Data> opener;

    public ContentUriLoader(ContentOpener<Data> contentOpener) {
        this.opener = contentOpener;
    }

    @Override
    public final LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The key is the Uri alone, so width, height and options affect neither the key nor the
        // fetcher; the same Uri requested at different sizes gets equal keys here.
        return new LoadData<Data>(new ObjectKey(uri), this.opener.openFetcher(uri));
    }

    @Override
    public final boolean handles(Uri uri) {
        // A Uri without a scheme gives null, which the set does not contain, so such Uris are
        // rejected.
        return SCHEMES.contains(uri.getScheme());
    }

    public static final class ContentAssetFileDescriptorFactory implements ContentOpener<AssetFileDescriptor>, ModelLoaderFactory<Uri, AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public ContentAssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            // The factory passes itself as the opener, so the loader's fetchers come from this
            // factory's openFetcher.
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> openFetcher(Uri model) {
            return new AssetFileDescriptorLocalUriFetcher(this.contentResolver, model);
        }
    }

    public static final class ContentParcelFileDescriptorFactory implements ContentOpener<ParcelFileDescriptor>, ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ContentParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> openFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(this.contentResolver, uri);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class ContentInputStreamFactory implements ContentOpener<InputStream>, ModelLoaderFactory<Uri, InputStream> {
        public final ContentResolver contentResolver;

        public ContentInputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory loaderRegistry) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<InputStream> openFetcher(Uri uri) {
            return new StreamLocalUriFetcher(this.contentResolver, uri);
        }
    }

    /**
     * Chooses the DataFetcher for a Uri; this ties a loader's Data type to a concrete way of
     * opening the content.
     */
    public interface ContentOpener<Data> {
        DataFetcher<Data> openFetcher(Uri uri);
    }
}
