/*
 * Acts as a pass-through Glide loader whose data is the model itself. It accepts any model, keys
 * it by the model object and hands that same object to the callback straight away as local data.
 * The factory returns the shared singleton loader, cast to the requested model type. Neither the
 * loader nor the factory holds resources to release.
 */
package app.loader2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;


public final class ObjectLoader<Model> implements ModelLoader<Model, Model> {
    public static final ObjectLoader<?> instance = new ObjectLoader<>();

    @Deprecated
    public ObjectLoader() {
    }

    @Override
    public final LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        // ObjectKey relies on the model's equals and hashCode, so two equal models share a cache
        // key.
        return new LoadData<Model>(new ObjectKey(model), new ObjectFetcher<Model>(model));
    }

    @Override
    public final boolean handles(Model model) {
        return true;
    }

    public static final class ObjectFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ObjectFetcher(Model model) {
            this.model = model;
        }

        @Override
        public final Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass instance gives the subclass rather
            // than the declared type.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread; no work is deferred, so cancel and
            // cleanup have nothing to do.
            callback.onDataReady(this.model);
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static final class ObjectLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final ObjectLoaderFactory<?> instance = new ObjectLoaderFactory<>();

        @Deprecated
        public ObjectLoaderFactory() {
        }

        @Override
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory loaderRegistry) {
            return (ModelLoader<Model, Model>) ObjectLoader.instance;
        }

        @Override
        public final void teardown() {
        }
    }
}
