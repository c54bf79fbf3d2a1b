/*
 * Builds ExoPlayer data sources that fetch media over HTTP through a SimpleCache, storing fetched
 * bytes in cache fragments of at most fragmentSize bytes. Each createDataSource call makes a new
 * CacheDataSource and wraps it. On open, the wrapper clears the don't-cache-if-length-unknown flag
 * and routes the URI through ApiClient.resolve. It then delegates reading, getUri and close, and
 * reports no response headers.
 */
package app.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class CacheDataSourceFactory implements DataSource.Factory {

    //视频cache分块大小
    public final long fragmentSize;
    /**
     * Not final, so reassigning it affects only sources created later, not ones already built.
     */
    public SimpleCache cache;
    public final DefaultHttpDataSource.Factory httpFactory;

    public CacheDataSourceFactory(long fragmentSize, SimpleCache cache) {
        this.fragmentSize = fragmentSize;
        this.cache = cache;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent("TC");
        this.httpFactory = factory;
    }

    @Override
    public DataSource createDataSource() {
        // Cached spans are read back through FileDataSource, and new bytes go to a CacheDataSink
        // split at fragmentSize. Flags 0 enables none of the optional cache behaviors, and no
        // event listener is set.
        CacheDataSource dataSource = new CacheDataSource(
                cache,
                httpFactory.createDataSource(),
                new FileDataSource(),
                new CacheDataSink(cache, fragmentSize, CacheDataSink.DEFAULT_BUFFER_SIZE),
                0,
                null);
        return new CacheDataSourceWrapper(dataSource);
    }

    public static final class CacheDataSourceWrapper implements DataSource {
        public final CacheDataSource cacheDataSource;

        public CacheDataSourceWrapper(CacheDataSource cacheDataSource) {
            this.cacheDataSource = cacheDataSource;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            cacheDataSource.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // 长度未知时也写入缓存
            DataSpec.Builder b = dataSpec.buildUpon();
            // The &~ clears only that bit, so flags FLAG_ALLOW_GZIP |
            // FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN become FLAG_ALLOW_GZIP.
            b.setFlags(dataSpec.flags &~ DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN);
            // The camera's fixed address goes where the app's HTTP entry sends it (camera.url).
            b.setUri(app.city.ApiClient.resolve(dataSpec.uri.toString()));
            // Reassigning the parameter makes the wrapped source open the rewritten spec, not the
            // caller's.
            dataSpec = b.build();
            return cacheDataSource.open(dataSpec);
        }

        @Override
        public int read(byte[] bytes, int i, int i1) throws IOException {
            return cacheDataSource.read(bytes, i, i1);
        }

        @Override
        public Uri getUri() {
            return cacheDataSource.getUri();
        }

        @Override
        public Map getResponseHeaders() {
            // Always empty, whatever headers the HTTP response carried.
            return Collections.emptyMap();
        }

        @Override
        public void close() throws IOException {
            cacheDataSource.close();
        }
    };

}
