/*
 * Lets Glide load string models by turning each string into a Uri and passing it to the Uri loader
 * that the registry provides for the wanted data type. The three factories differ only in that
 * data type: InputStream, AssetFileDescriptor or ParcelFileDescriptor. handles accepts every
 * string, and buildLoadData returns null when the string is empty or the inner loader rejects the
 * Uri.
 */
package app.loader2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;


public final class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
        Uri uri = this.parseUri(model);
        LoadData<Data> result = null;
        // A null result means this loader has nothing for the model. Examples are an empty string,
        // or a Uri whose scheme the inner loader does not handle.
        if (uri != null && this.uriLoader.handles(uri)) {
            result = this.uriLoader.buildLoadData(uri, width, height, options);
        }

        return result;
    }

    @Override
    public final boolean handles(String model) {
        return true;
    }

    // Absolute paths and strings without a scheme are treated as local files.
    private Uri parseUri(String model) {
        Uri uri = null;
        if (!TextUtils.isEmpty(model)) {
            // Example: /sdcard/a.jpg becomes a file Uri directly, without parsing.
            if (model.charAt(0) == '/') {
                uri = Uri.fromFile(new File(model));
            } else {
                uri = Uri.parse(model);
                // A relative name such as photos/a.jpg parses with no scheme and falls back to a
                // file Uri; anything with a scheme, such as content, is kept as parsed.
                if (uri.getScheme() == null) {
                    uri = Uri.fromFile(new File(model));
                }
            }
        }

        return uri;
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public final ModelLoader<String, InputStream> build(MultiModelLoaderFactory loaderRegistry) {
            // Each factory wraps the registry's Uri loader for its own data type.
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public final ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public final ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
