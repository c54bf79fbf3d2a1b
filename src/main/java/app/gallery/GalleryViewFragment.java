/*
 * Shows one gallery item: a photo loaded through Glide into a zoomable PhotoView, or a video
 * played by an ExoPlayer. onCreateView reads the MediaVo from the "MEDIA_VO" argument, picks the
 * photo or video layout and starts the photo load. The video player is built in onResume and torn
 * down in releasePlayer, and playWhenReady carries the play intent across a pause or a rebuild.
 * Filename, resolution and shooting time are filled in on the main thread by infoHandler, which is
 * fed through sendUpdateMessage. isUserVisible, set by setUserVisibleHint, gates autoplay and the
 * "VIEWPAGER_SWITH_ITEM" EventBus post.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.task.BaseFragment;
import app.cache.MediaFactories;
import app.city.AppDataManager;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.Constant;
import zuo.biao.library.util.GlideUrlCacheKey;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.UrlUtil;
import zuo.biao.library.util.ZLog;

import androidx.compose.animation.PsExtractorsFactory;
/**
 * The view fields are public because the Glide targets and listeners in this package write to them
 * directly; for example, GalleryImageTarget toggles loadingView, layoutNoMediaCache and
 * layoutPhoto.
 */
public class GalleryViewFragment extends BaseFragment {
    static final String TAG = "GalleryViewFragment";
    public PhotoView photoView;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public LinearLayout layoutPhoto;
    public LinearLayout layoutPlayVideo;
    public LinearLayout layoutNoMediaCache;
    public LinearLayout layoutResolution;
    public LinearLayout layoutFilename;
    public LinearLayout layoutShootingTime;
    public LinearLayout layoutFilenameVideo;
    public LinearLayout layoutShootingTimeVideo;
    public SpinKitView loadingView;
    /**
     * Set once from the fragment arguments in onCreateView. The info handler and onResume read it
     * without a null check, so onCreateView must have run first.
     */
    public MediaVo mediaVo;
    /**
     * Saved by onPause and releasePlayer and reapplied in onResume, so a paused or rebuilt player
     * plays again only if it was playing before.
     */
    public boolean playWhenReady;
    public ImageView ivStatus;
    public TextView tvResolution;
    public TextView tvFilename;
    public TextView tvShootingTime;
    public TextView tvFilenameVideo;
    public TextView tvShootingTimeVideo;
    public SpinKitView loadingVideoView;
    /**
     * Read only in onCreateView and onResume, so a change while the page is already resumed does
     * not by itself start or stop playback here.
     */
    public boolean isUserVisible = false;

    /**
     * Builds a "widthxheight" string from the drawable's bitmap and stores it on mediaVo; for
     * example, a 4000 by 3000 image gives "4000x3000". Any failure in the conversion is swallowed
     * and the old resolution is kept. Message 0 is sent either way, so the photo info rows are
     * refreshed.
     */
    public static void updateResolution(GalleryViewFragment fragment, Drawable drawable) {
        try {
            Bitmap bm = ImageUtils.drawable2Bitmap(drawable);
            int width = bm.getWidth();
            int height = bm.getHeight();
            fragment.mediaVo.setResolution(width + "x" + height);
        } catch (Exception e) {
        }
        fragment.sendUpdateMessage(0);
    }

    /**
     * Saves the player's playWhenReady before releasing it, so a later onResume can rebuild the
     * player in the same state. Setting the field to null is what sends onResume down its build
     * path. With no player, this method does nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            player.getCurrentPosition();
            player.stop();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Only STATE_READY changes the UI, by hiding the video spinner once playback can start. Every
     * other callback and state is only logged.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.i(TAG, "MainActivity.onPlaybackParametersChanged." + playbackParameters.toString());
        }

        @Override
        public final void onTracksChanged(Tracks tracks) {
            Log.i(TAG, "onTracksChanged");
        }

        @Override
        public final void onLoadingChanged(boolean isLoading) {
            Log.i(TAG, "onLoadingChanged");
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playstate) {
            Log.i(TAG, "onPlayerStateChanged: playWhenReady = " + playWhenReady
                    + " playbackState = " + playstate);
            switch (playstate) {
                case Player.STATE_READY: {
                    loadingVideoView.setVisibility(View.GONE);
                    Log.i(TAG, "ExoPlayer ready!");
                    break;
                }
                case Player.STATE_BUFFERING: {
                    Log.i(TAG, "Playback buffering!");
                    break;
                }
                case Player.STATE_ENDED: {
                    Log.i(TAG, "Playback ended!");
                    break;
                }
                case Player.STATE_IDLE: {
                    Log.i(TAG, "ExoPlayer idle!");
                    break;
                }
            }
        }
    };

    /**
     * Adds 100000 to the numeric media id and splits the sum into a folder number and a file
     * number. For example, id 1234 gives 101234, which becomes "101MEDIA/DSCF0234." plus the
     * extension for the item's type. A non-numeric id throws NumberFormatException, which the info
     * handler's catch absorbs.
     */
    public static String getMediaFileName(GalleryViewFragment fragment) {
        int mediaId = Integer.valueOf(fragment.mediaVo.getMediaId()) + 100000;
        String FILE_DIR = mediaId / 1000 + "MEDIA";
        // The remainder is zero-padded to four digits, so id 5 (100005) gives "DSCF0005".
        String FILE_NAME = "DSCF" + String.format(Locale.US, "%04d", mediaId % 1000) + "." + GalleryFragment.exts[fragment.mediaVo.getType()];
        return FILE_DIR + "/" + FILE_NAME;
    }

    // what: 0 fills in the photo info, 1 the video info
    public final Handler infoHandler = new Handler(Looper.getMainLooper()) {
        // Each branch fills only the text views found in the layout and reveals their rows. The
        // shooting time is formatted, read as UTC, converted to local time and formatted again
        // with the system date pattern. The try covers the whole branch, so an exception logs and
        // leaves the remaining rows of that branch unfilled.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        if (tvResolution != null) {
                            // Thumbnails show the resolution stored by updateResolution; other
                            // items show the original resolution kept on the media.
                            if (mediaVo.getThumbnail()) {
                                tvResolution.setText(mediaVo.getResolution());
                            } else {
                                tvResolution.setText(mediaVo.getOrgResolution());
                            }
                            layoutResolution.setVisibility(View.VISIBLE);
                        }
                        if (tvFilename != null) {
                            tvFilename.setText(getMediaFileName(GalleryViewFragment.this));
                            layoutFilename.setVisibility(View.VISIBLE);
                        }
                        if (tvShootingTime != null) {
                            tvShootingTime.setText(TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(mediaVo.getShootTime())), TimeUtil.getSystemDefaultDateFormat(context)));
                            layoutShootingTime.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        ZLog.e(e.getMessage());
                    }
                    break;
                case 1:
                    try {
                        if (tvFilenameVideo != null) {
                            tvFilenameVideo.setText(getMediaFileName(GalleryViewFragment.this));
                            layoutFilenameVideo.setVisibility(View.VISIBLE);
                        }
                        if (tvShootingTimeVideo != null) {
                            tvShootingTimeVideo.setText(TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(mediaVo.getShootTime())), TimeUtil.getSystemDefaultDateFormat(context)));
                            layoutShootingTimeVideo.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        ZLog.e(e.getMessage());
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment receives EventBus events only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void sendUpdateMessage(final int which) {
        // Removing any pending message with the same what first makes rapid calls collapse into
        // one refresh. Posting through infoHandler keeps the view updates on the main thread,
        // whichever thread calls this.
        infoHandler.removeMessages(which);
        Message msg = Message.obtain();
        msg.what = which;
        infoHandler.sendMessage(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.gallery_viewer_4g_fragment);
        Bundle bundle = getArguments();
        // The fragment must be created with a serializable "MEDIA_VO" argument; with no arguments
        // bundle, this line throws.
        mediaVo = (MediaVo) bundle.getSerializable("MEDIA_VO");
        // Defaults to playing as soon as the video is ready. onPause and releasePlayer overwrite it.
        playWhenReady = true;
        photoView = findView(R.id.photo_view);
        // Lets the user zoom the photo up to 15 times its base scale.
        photoView.setMaximumScale(15);
        playerView = findView(R.id.exo_player);
        layoutPhoto = findView(R.id.ll_viewer_photo);
        layoutPlayVideo = findView(R.id.ll_play_video);
        layoutNoMediaCache = findView(R.id.ll_no_media_cache);
        layoutResolution = findView(R.id.ll_resolution);
        layoutFilename = findView(R.id.ll_filename);
        LinearLayout layoutMediaInfo = findView(R.id.ll_mediainfo);
        layoutShootingTime = findView(R.id.ll_shooting_time);
        LinearLayout layoutMediaInfoVideo = findView(R.id.ll_mediainfo_video);
        layoutShootingTimeVideo = findView(R.id.ll_shooting_time_video);
        LinearLayout layoutResolutionVideo = findView(R.id.ll_resolution_video);
        layoutFilenameVideo = findView(R.id.ll_filename_video);
        loadingView = findView(R.id.sk_sdp_loading);
        loadingVideoView = findView(R.id.sk_sdp_loading_video);
        tvResolution = findView(R.id.tv_resolution);
        tvFilename = findView(R.id.tv_filename);
        tvShootingTime = findView(R.id.tv_shootingtime);
        TextView tvResolutionVideo = findView(R.id.tv_resolution_video);
        tvFilenameVideo = findView(R.id.tv_filename_video);
        tvShootingTimeVideo = findView(R.id.tv_shootingtime_video);
        ivStatus = findView(R.id.iv_status);

        // Landscape gets a black backdrop behind the photo and portrait gets none;
        // onConfigurationChanged repeats this on rotation.
        if (ScreenUtils.isLandscape()) {
            photoView.setBackgroundResource(R.color.black);
        } else {
            photoView.setBackground(null);
        }
        // Types above 1 that are not flagged as thumbnails go straight to the video layout; a null
        // thumbnail flag counts as not a thumbnail. Playback for them is set up in onResume.
        if (mediaVo.getType() > 1 && (mediaVo.getThumbnail() == null || !mediaVo.getThumbnail())) {
            layoutPhoto.setVisibility(View.GONE);
            layoutPlayVideo.setVisibility(View.VISIBLE);
        } else {
            boolean isTLVideo = false;
            if (mediaVo != null) {
                ZLog.d(TAG, "isTLVideo " + JSON.toJSONString(mediaVo));
                // A thumbnail of type 2 or more is still treated as video when its S3 thumbnail
                // key contains "mp4" or "mov" in any letter case, for example "clip.MOV".
                if (mediaVo.getType() >= 2 && (mediaVo.getThumbnail() != null && mediaVo.getThumbnail())) {
                    if (mediaVo.getS3ThumbKey() != null && (mediaVo.getS3ThumbKey().toLowerCase().contains("mp4") || mediaVo.getS3ThumbKey().toLowerCase().contains("mov"))) {
                        isTLVideo = true;
                    }
                }
            }
            if (isTLVideo) {
                layoutPhoto.setVisibility(View.GONE);
                layoutPlayVideo.setVisibility(View.VISIBLE);
            } else {
                layoutPhoto.setVisibility(View.VISIBLE);
                layoutPlayVideo.setVisibility(View.GONE);
                // The resolution and filename rows stay hidden until infoHandler fills them in and
                // reveals them.
                layoutResolution.setVisibility(View.GONE);
                layoutFilename.setVisibility(View.GONE);
                Device device = AppDataManager.getInstance().getCurrentDevice();
                // With no current device, nothing is loaded, no status is set and no info message
                // is sent, so the photo area stays empty.
                if (device != null) {
                    if (device.isWifiDevice()) {
                        if (mediaVo.getUrl().contains("http://")) {
                            String url = mediaVo.getUrl();
                            loadingView.setVisibility(View.VISIBLE);
                            // Built from the media id and the type's extension, this URL feeds the
                            // quick preview request attached as the thumbnail below.
                            String thumbUrl = String.format("http://192.168.8.1:8080/thumb/%1$s/%2$s",
                                    mediaVo.getId(), GalleryFragment.exts[mediaVo.getType()]);
                            RequestOptions requestOptions = new RequestOptions();
                            boolean deviceMatched = PsExtractorsFactory.checkDeviceMatch(device);
                            // When the URL has the local host prefix but the device fails the
                            // match check, the request is limited to Glide's caches so that no
                            // network fetch is tried. The same flag is passed to the thumbnail
                            // request.
                            if (url.contains("192.168.8") && !deviceMatched) {
                                requestOptions.onlyRetrieveFromCache(true);
                            }
                            try {
                                RequestManager requestManager = Glide.with(context);
                                // Lowering Glide's memory category shrinks its memory cache and
                                // bitmap pool while this viewer loads large images.
                                Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
                                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                                // The "Connection: close" header asks the server to close the
                                // connection after each image instead of keeping it alive.
                                headersBuilder.addHeader("Connection", "close");
                                LazyHeaders headers = headersBuilder.build();
                                GlideUrl urlModel = new GlideUrl(url, headers);
                                // The uid signature becomes part of the cache key together with
                                // the URL, so items that share a URL keep separate cache entries.
                                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .signature(new ObjectKey(mediaVo.getUid())).centerInside().dontAnimate();
                                RequestBuilder requestBuilder = requestManager.load(urlModel).apply(requestOptions)
                                        .thumbnail(GlideUtil.getLoadSignature(BaseApplication.instance.getApplicationContext(), thumbUrl,
                                                mediaVo.getUid(), url.contains("192.168.8") && !deviceMatched))
                                        .listener(new SpinnerLoadListener(this, url));
                                // The device is passed so that, on failure, the target can compare
                                // it with the phone's current wifi device.
                                requestBuilder.into(new GalleryImageTarget(this, url, device));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ZLog.d(TAG, "GlideUtil.loadWithLoading() => read cache failed! 3");
                                loadingView.setVisibility(View.GONE);
                            }
                        } else {
                            loadingView.setVisibility(View.GONE);
                            GlideUtil.loadLocal(context, mediaVo.getUrl(), photoView, new FitWidthImageTarget(this));
                        }
                    } else {
                        if (mediaVo.getUrl().contains("http://") || mediaVo.getUrl().contains("https://")) {
                            String url = mediaVo.getUrl();
                            loadingView.setVisibility(View.VISIBLE);
                            GlideUrlCacheKey cacheKey = new GlideUrlCacheKey(url);
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().dontAnimate();
                            try {
                                RequestManager requestManager = Glide.with(context);
                                Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
                                RequestBuilder requestBuilder = requestManager.load(cacheKey).apply(requestOptions)
                                        .listener(new InfoHideLoadListener(this, url));
                                requestBuilder.into(new FallbackImageTarget(this, url));
                            } catch (Exception e) {
                                loadingView.setVisibility(View.GONE);
                                e.printStackTrace();
                                ZLog.d(TAG, "GlideUtil.loadWithLoading() => read cache failed!");
                            }
                            // Only the visible page posts itself on EventBus. The wifi branch
                            // above makes no such post.
                            if (isUserVisible) {
                                EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
                            }
                        } else {
                            loadingView.setVisibility(View.GONE);
                            mediaVo.getUrl();
                            GlideUtil.loadLocal(context, mediaVo.getUrl(), photoView, new ScaledImageTarget2(this));
                            if (isUserVisible) {
                                EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
                            }
                        }
                    }
                    // The status icon is left hidden in every case; statuses 99 and 1 or 2 only
                    // choose which icon it holds.
                    ivStatus.setVisibility(View.GONE);
                    if (mediaVo.getStatus() != null) {
                        switch (mediaVo.getStatus().intValue()) {
                            case 99:
                                ivStatus.setVisibility(View.GONE);
                                ivStatus.setImageResource(R.drawable.icon_hd);
                                break;
                            case 1:
                            case 2:
                                ivStatus.setVisibility(View.GONE);
                                ivStatus.setImageResource(R.drawable.icon_sync_4g_hd);
                                break;
                            default:
                                break;
                        }
                    }
                    // Fills the photo info rows from the MediaVo as it stands. updateResolution
                    // sends the same message again after storing a measured size.
                    sendUpdateMessage(0);
                }
            }
            ZLog.d(TAG, "mediaVo.getUrl() = " + mediaVo.getUrl());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and network resources; releasePlayer does nothing when no
        // player was built.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // The current intent is saved before the pause is forced; otherwise the next onResume
            // would always reapply false.
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null player means none has been built yet or it was released. Items of type 1 or less,
        // and items without a URL, get no player, leaving only playerView.onResume below.
        if (player == null) {
            if (mediaVo.getType() > 1) {
                if (mediaVo.getUrl() != null) {
                    // The cache directory must exist before a SimpleCache is created on it below.
                    FileUtils.createOrExistsDir(Constant.get4GCacheDir());
                    // Message 1 fills the video filename and shooting time rows.
                    sendUpdateMessage(1);
                    DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
                    // Buffers at least 2 seconds and at most 60 seconds ahead, and starts or
                    // restarts playback once 2 seconds are buffered.
                    loadControlBuilder.setBufferDurationsMs(2000, 60000, 2000, 2000);

                    Context applicationContext = getActivity().getApplicationContext();
                    File cacheDir = new File(Constant.get4GCacheDir());
                    // The factory is kept in the static MediaFactories.cacheFactory and built only
                    // when that field is null, so later video pages reuse one SimpleCache.
                    // SimpleCache allows only one instance per directory, and a second one on the
                    // same folder would throw.
                    CacheDataSource.Factory cacheDataSourceFactory = MediaFactories.cacheFactory;
                    if (cacheDataSourceFactory == null) {
                        // Least-recently-used eviction caps the cache at 52428800 bytes, dropping
                        // the content used longest ago first.
                        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(52428800);
                        ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(applicationContext);
                        SimpleCache simpleCache = new SimpleCache(cacheDir, evictor, databaseProvider);
                        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
                        // Allows a request to follow a redirect that switches between http and
                        // https.
                        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
                        // The spec's key, or else the URI without its query string (Mp4ExtractorFactory's
                        // key, whose Kotlin file cannot be built).
                        CacheKeyFactory cacheKeyFactory = dataSpec -> {
                            if (dataSpec.key != null) {
                                return dataSpec.key;
                            }
                            // Stripping the query string makes URLs that differ only in their
                            // query share one cache entry; for example, v.mp4?sig=1 and
                            // v.mp4?sig=2 both map to the key v.mp4.
                            String uriString = dataSpec.uri.toString();
                            int index = uriString.indexOf("?");
                            return index != -1 ? uriString.substring(0, index) : uriString;
                        };
                        cacheDataSourceFactory = new CacheDataSource.Factory();
                        cacheDataSourceFactory.setCache(simpleCache);
                        cacheDataSourceFactory.setCacheKeyFactory(cacheKeyFactory);
                        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory);
                        cacheDataSourceFactory.setFlags(-5);
                        MediaFactories.cacheFactory = cacheDataSourceFactory;
                    }
                    // The player resolves any media item it is given through the same cache-backed
                    // factory.
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getActivity().getApplicationContext());
                    DefaultLoadControl defaultLoadControl = loadControlBuilder.build();
                    player = playerBuilder.setLoadControl(defaultLoadControl).setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory, new DefaultExtractorsFactory())).build();
                    player.addListener(playerListener);
                    playerView.hideController();
                    playerView.setPlayer(player);
                    // Only the visible page applies the saved play intent; otherwise the player
                    // keeps ExoPlayer's default of not playing.
                    if (isUserVisible)
                        player.setPlayWhenReady(playWhenReady);
                    if (isUserVisible)
                        EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
                    // With no current device, the player is built and attached but nothing is
                    // prepared.
                    if (AppDataManager.getInstance().getCurrentDevice() != null) {
                        Uri uri = null;
                        if (mediaVo.getUrl().contains("http://")
                                || mediaVo.getUrl().contains("https://")) {
                            layoutNoMediaCache.setVisibility(View.GONE);
                            layoutPlayVideo.setVisibility(View.VISIBLE);
                            // The item is prepared only when UrlUtil yields a local key for the
                            // URL; with a null key, nothing is prepared.
                            String keyValue = UrlUtil.getLocalKeyValueForAwsUri(mediaVo.getUrl());
                            if (keyValue != null) {
                                ZLog.d("keypath:" + keyValue);
                                MediaItem.Builder mediaBuilder = new MediaItem.Builder();
                                mediaBuilder.setUri(mediaVo.getUrl() != null ? Uri.parse(mediaVo.getUrl()) : uri);
                                // The custom cache key becomes the data spec key, so the key
                                // factory above returns it instead of the stripped URI, and the
                                // cached video is found even if the URL changes.
                                mediaBuilder.setCustomCacheKey(keyValue);
                                MediaItem mediaItem = mediaBuilder.build();
                                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
                                player.prepare(mediaSource);
                            }

                        } else {
                            // URLs that are not http or https are read directly through
                            // DefaultDataSourceFactory, bypassing the video cache.
                            Uri vedioUri = Uri.parse(mediaVo.getUrl());
                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "camviewer");
                            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(vedioUri));
                            player.prepare(mediaSource);
                        }
                    }
                }
            }
            // Runs whether or not a player was built above.
            if (playerView != null) {
                playerView.onResume();
            }
        } else {
            // A player kept across onPause is reattached to the view. It plays again only if this
            // page is visible and it was playing before.
            sendUpdateMessage(1);
            playerView.setPlayer(player);
            if (isUserVisible)
                player.setPlayWhenReady(playWhenReady);
            playerView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onCreateView and onResume; it does not itself start or pause the player.
        isUserVisible = isVisibleToUser;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ZLog.d(TAG, "orientation = " + newConfig.orientation);
        ScreenUtil.getScreenWidth(context);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            ScreenUtil.getScreenHeight(context);
        }
        // Rotation reapplies the black backdrop for landscape or clears it for portrait, as in
        // onCreateView.
        if (ScreenUtils.isLandscape()) {
            photoView.setBackgroundResource(R.color.black);
        } else {
            photoView.setBackground(null);
        }
        super.onConfigurationChanged(newConfig);
    }
}
