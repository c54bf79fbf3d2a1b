/*
 * Holds two static, mutable ExoPlayer factories shared across the process; both stay null until
 * assigned.
 */
package app.cache;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class MediaFactories {
    public static CacheDataSource.Factory cacheFactory;
    public static ProgressiveMediaSource.Factory progressiveFactory;
}
