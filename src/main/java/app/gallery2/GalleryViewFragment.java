/*
 * Shows one gallery item on a pager page: a photo loaded with Glide into a zoomable PhotoView, or
 * a video played with ExoPlayer. onCreateView reads the MediaVo argument and picks the photo or
 * video layout. For photos it starts a Glide load whose listener and target objects write back
 * into this fragment's public views. For videos the player is built in onResume, paused in onPause
 * and when the page is hidden, and released in onDestroy; playWhenReady and pausedByHint carry the
 * play state between those calls. Resolution and file-name labels are filled through
 * postUiMessage, which hands the work to a main-looper handler.
 */
package app.gallery2;

import app.city.NetworkManager;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import app.cache.CacheDataSourceFactory;
import app.cache.MediaFactories;
import app.city.AppDataManager;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;
import ui.task.BaseFragment;
import com.bumptech.glide.signature.ObjectKey;
import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.Constant;
import zuo.biao.library.util.GlideUrlCacheKey;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.UrlUtil;
import zuo.biao.library.util.ZLog;

import androidx.compose.animation.PsExtractorsFactory;
/**
 * fragment for viewpager item, used for view image
 */
public class GalleryViewFragment extends BaseFragment{


    public PhotoView photoView;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public boolean playWhenReady;
    public PlayerListener playerListener = new PlayerListener();
    public LinearLayout photoLayout;
    public LinearLayout playVideoLayout;
    public LinearLayout noMediaCacheLayout;

    public SpinKitView photoLoading;
    public SpinKitView videoLoading;
    public MediaVo mediaVo;
    public TextView filenameView;
    public LinearLayout filenameLayout;
    public TextView resolutionView;
    public LinearLayout resolutionLayout;
    public TextView filenameVideoView;
    public LinearLayout filenameVideoLayout;
    public LinearLayout shootingTimeLayout;
    public LinearLayout shootingTimeVideoLayout;
    public ImageView statusIcon;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setLayout(R.layout.gallery_viewer_fragment);

        // The arguments must hold a MediaVo under "MEDIA_VO"; every later branch reads mediaVo
        // without a null check.
        mediaVo = (MediaVo) getArguments().getSerializable("MEDIA_VO");
        // Starts true so that the first player built in onResume plays once the page is visible.
        // onPause and releasePlayer later store the player's own flag back here.
        playWhenReady = true;
        photoView = findView(R.id.photo_view);
        photoView.setMaximumScale(15f);
        playerView = findView(R.id.exo_player);
        photoLayout = findView(R.id.ll_viewer_photo);
        playVideoLayout = findView(R.id.ll_play_video);
        noMediaCacheLayout = findView(R.id.ll_no_media_cache);
        resolutionLayout =  findView(R.id.ll_resolution);
        filenameLayout =  findView(R.id.ll_filename);
        shootingTimeLayout =  findView(R.id.ll_shooting_time);
        LinearLayout mediaInfoLayout =  findView(R.id.ll_mediainfo);

        shootingTimeVideoLayout =  findView(R.id.ll_shooting_time_video);
        LinearLayout mediaInfoVideoLayout =  findView(R.id.ll_mediainfo_video);
        LinearLayout resolutionVideoLayout =  findView(R.id.ll_resolution_video);
        filenameVideoLayout =  findView(R.id.ll_filename_video);

        photoLoading = findView(R.id.sk_sdp_loading);
        videoLoading = findView(R.id.sk_sdp_loading_video);
        resolutionView= findView(R.id.tv_resolution);
        filenameView = findView(R.id.tv_filename);
        TextView shootingTimeView = findView(R.id.tv_shootingtime);
        TextView resolutionVideoView= findView(R.id.tv_resolution_video);
        filenameVideoView = findView(R.id.tv_filename_video);
        TextView shootingTimeVideoView = findView(R.id.tv_shootingtime_video);
        statusIcon = findView(R.id.iv_status);

        // Landscape gets a black backdrop and portrait clears it; onConfigurationChanged repeats
        // this check on rotation.
        if (ScreenUtils.isLandscape()) {
            photoView.setBackgroundResource(R.color.black);

        } else {
            photoView.setBackground(null);
        }
        if (shootingTimeLayout!=null)shootingTimeLayout.setVisibility(View.GONE);
        if (shootingTimeVideoLayout!=null)shootingTimeVideoLayout.setVisibility(View.GONE);

        // A type above 1 is a video unless its thumbnail flag is true. For example, type 2 with a
        // null flag takes the video layout, and its player is built in onResume; type 2 with the
        // flag true takes the photo path.
        if (mediaVo.getType()> 1 &&
                (mediaVo.getThumbnail()==null||!mediaVo.getThumbnail())){//video
            photoLayout.setVisibility(View.GONE);
            playVideoLayout.setVisibility(View.VISIBLE);
        }else{
            photoLayout.setVisibility(View.VISIBLE);
            playVideoLayout.setVisibility(View.GONE);
            resolutionLayout.setVisibility(View.GONE);
            filenameLayout.setVisibility(View.GONE);

            // With no current device nothing is loaded, and the status icon keeps its layout
            // default.
            Device device = AppDataManager.getInstance().getCurrentDevice();
            if (device!=null){
                if (device.isWifiDevice()){
                    // For Wi-Fi devices an http URL is fetched over the network; any other URL is
                    // read as a local file.
                    if (mediaVo.getUrl().contains("http://")){
                        String url = mediaVo.getUrl();
                        photoLoading.setVisibility(View.VISIBLE);


                        // The thumbnail address is built from the media id and the extension that
                        // GalleryWifiFragment.exts holds at index type. It is loaded as Glide's
                        // thumbnail request while the full image loads.
                        String thumbnailURL = String.format("http://192.168.8.1:8080/thumb/%1$s/%2$s",
                                mediaVo.getId(),GalleryWifiFragment.exts[mediaVo.getType()]);

                        RequestOptions requestOptions = new RequestOptions();

                        boolean newCam = PsExtractorsFactory.checkDeviceMatch(device);

                        // On camera-network URLs, when checkDeviceMatch rejects the device, Glide
                        // may only read its cache. A cache miss then fails, and
                        // WifiImageTarget.onLoadFailed decides which layout to show. The same
                        // condition is passed to the thumbnail request.
                        if (url.contains("192.168.8")){
                            if (!newCam) {
                                requestOptions.onlyRetrieveFromCache(true);
                            }
                        }

                        try {


                            RequestManager requestManager = Glide.with(context);
                            // MemoryCategory.LOW shrinks Glide's memory cache for the whole app,
                            // not just for this request.
                            Glide.get(context).setMemoryCategory(MemoryCategory.LOW);

                            LazyHeaders.Builder httpBuilder = new LazyHeaders.Builder();
                            httpBuilder.addHeader("Connection", "close");
                            LazyHeaders httpRequest = httpBuilder.build();
                            GlideUrl model = new GlideUrl(url, httpRequest);

                            // The uid signature is part of the cache key, so the same URL with a
                            // different uid gets its own cache entry.
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .signature(new ObjectKey(mediaVo.getUid())).centerInside().dontAnimate();
                            String sign = mediaVo.getUid();
                            RequestBuilder builder = requestManager.load(model).apply(requestOptions).
                                    thumbnail(GlideUtil.getLoadSignature(BaseApplication.instance.getApplicationContext(),
                                            thumbnailURL, sign,
                                            url.contains("192.168.8") && !newCam))
                                    .listener(new ImageRequestListener(this, url));
                            // ImageRequestListener hides the spinner on either outcome, then
                            // WifiImageTarget shows the image or the failure state.
                            builder.into(new WifiImageTarget(this, url, device));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => read cache failed! 3");
                            photoLoading.setVisibility(View.GONE);
                        }

                    }else{
                        photoLoading.setVisibility(View.GONE);
                        //Wifi 设备，直接加载本地缓存
                        LocalImageTarget target = new LocalImageTarget(this);
                        GlideUtil.loadLocal(context, mediaVo.getUrl(), photoView, target);
                    }
                }else{//camera device
                    // Non-Wi-Fi devices accept both http and https; anything else is loaded as a
                    // local path.
                    if (mediaVo.getUrl().contains("http://")||mediaVo.getUrl().contains("https://")){
                        //load http

                        String url = mediaVo.getUrl();
                        photoLoading.setVisibility(View.VISIBLE);

                        GlideUrlCacheKey glideUrl = new GlideUrlCacheKey(url);

                        RequestOptions options = new RequestOptions();

                        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().dontAnimate();
                        try {
                            RequestManager requestManager = Glide.with(context);
                            Glide.get(context).setMemoryCategory(MemoryCategory.LOW);

                            RequestBuilder builder = requestManager.load(glideUrl).apply(options).
                                    listener(new GalleryLoadListener(this,url));
                            builder.into(new GalleryImageTarget(this,url));
                        }catch (Exception e){
                            photoLoading.setVisibility(View.GONE);
                            e.printStackTrace();
                            ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => read cache failed!");
                        }

                        // Only the visible page posts VIEWPAGER_SWITH_ITEM, so neighbour pages
                        // that are built in advance stay silent.
                        if(userVisible){
                            EventBus.getDefault().post(mediaVo,"VIEWPAGER_SWITH_ITEM");
                        }


                    }else{
                        photoLoading.setVisibility(View.GONE);
                        String localImage =mediaVo.getUrl();
                        GalleryFitTarget target = new GalleryFitTarget(this);
                        GlideUtil.loadLocal(context, mediaVo.getUrl(), photoView,target);
                        if(userVisible){
                            EventBus.getDefault().post(mediaVo,"VIEWPAGER_SWITH_ITEM");
                        }
                    }

                }
                // Status 1 or 2 shows the sync icon and 99 shows the HD icon; null or any other
                // value leaves the icon hidden.
                statusIcon.setVisibility(View.GONE);
                if (mediaVo.getStatus()!=null){
                    int status = mediaVo.getStatus();
                    if (status == 1||status == 2) {
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.icon_sync_4g_hd);
                    } else if (status == 99) {
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.icon_hd);

                    }
                }

            }
            ZLog.d("GalleryViewFragment", "mediaVo.getUrl() = " + mediaVo.getUrl());

        }

        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here frees the player when the page is destroyed; releasePlayer also stores
        // its play flag.
        releasePlayer();
    }

    /**
     * Stores the player's play-when-ready flag in playWhenReady before releasing it. Setting
     * player to null is what makes the next onResume build a fresh player that restores that flag.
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
     * Only the photo backdrop changes here; it reapplies the landscape and portrait rule from
     * onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ZLog.d("GalleryViewFragment","orientation = "+newConfig.orientation);
        int width = ScreenUtil.getScreenWidth(context);
        int height;
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = ScreenUtil.getScreenHeight(context);
        }
        if (ScreenUtils.isLandscape()) {
            photoView.setBackgroundResource(R.color.black);

        } else {
            photoView.setBackground(null);

        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the player and its media source when none exists and the item is a video. Otherwise
     * it rebinds the existing player to the view and restores the saved play state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (player == null) {
            if (mediaVo.getType()>1
                    && (mediaVo.getThumbnail()==null||!mediaVo.getThumbnail())){
                // The cache directory must exist before SimpleCache opens it.
                FileUtils.createOrExistsDir(Constant.getWifiCacheDir());
                ZLog.d("initializePlayer");
                // Message 1 fills the video file-name label.
                postUiMessage(1,null);
                Context applicationContext = getActivity().getApplicationContext();

                File cacheDir = new File(Constant.getWifiCacheDir());
                // the cached factory is shared so the cache directory is opened only once
                ProgressiveMediaSource.Factory factory = MediaFactories.progressiveFactory;
                // The factory and its SimpleCache are created once, stored in MediaFactories, and
                // reused by every later page. ExoPlayer's SimpleCache rejects a second instance on
                // the same folder, so creating one per fragment would fail.
                if (factory == null) {
                    // This is the byte limit for the least-recently-used evictor, and it is also
                    // passed to CacheDataSourceFactory.
                    long maxCacheSize = 104857600;
                    LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
                    ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(applicationContext);
                    SimpleCache cache = new SimpleCache(cacheDir, evictor, databaseProvider);
                    new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
                    factory = new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(maxCacheSize, cache));
                    MediaFactories.progressiveFactory = factory;
                }

                player = new SimpleExoPlayer.Builder(getActivity().getApplicationContext()).build();
                player.addListener(playerListener);
                // Playback starts at window 0, position 0, and plays once with no repeat.
                player.seekTo(0,0);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);

                playerView.setPlayer(player);
                // A negative timeout keeps the controller visible until a touch hides it.
                playerView.setControllerShowTimeoutMs(-1);
                playerView.setControllerHideOnTouch(true);
                // A page built while hidden keeps the player's default of not playing.
                // setUserVisibleHint resumes playback only if pausedByHint was set.
                if (userVisible)player.setPlayWhenReady(playWhenReady);
                if (userVisible)EventBus.getDefault().post(mediaVo,"VIEWPAGER_SWITH_ITEM");


                Device device = AppDataManager.getInstance().getCurrentDevice();
                // A media source is set only for Wi-Fi devices; for other devices, or with no
                // device, the player stays empty.
                if (device!=null&&device.isWifiDevice()){
                    if (mediaVo.getUrl().contains("http://")){
                        //load http
                        if (!mediaVo.getUrl().contains("192.168.8")
                                || (NetworkManager.isOnCameraNetwork()
                                && PsExtractorsFactory.checkDeviceMatch(device))
                        ){
                            noMediaCacheLayout.setVisibility(View.GONE);
                            playVideoLayout.setVisibility(View.VISIBLE);

                            // The URL and uid are mapped to the URI that is actually played; when
                            // the mapping is null, nothing is prepared.
                            String url = UrlUtil.getLocalKeyValueForWifi(mediaVo.getUrl(),mediaVo.getUid());
                            if (url!=null){
                                ZLog.d("keypath:" + url);
                                Uri uri = Uri.parse(url);
                                MediaItem mediaItem = new MediaItem.Builder()
                                        .setUri(uri)
                                        .build();

                                // Using the shared factory routes the stream through the shared
                                // SimpleCache.
                                ProgressiveMediaSource mediaSource = factory.createMediaSource(mediaItem);
                                player.setMediaSource(mediaSource);
                                player.prepare();

                            }
                        }else{

                            noMediaCacheLayout.setVisibility(View.VISIBLE);
                            playVideoLayout.setVisibility(View.GONE);
                        }
                    }else{
                        // Non-http URLs are played directly through DefaultDataSourceFactory,
                        // without the cache, with "camviewer" as the user agent.
                        Uri uri = Uri.parse(mediaVo.getUrl());
                        DefaultDataSourceFactory dataSourceFactory3 = new DefaultDataSourceFactory(context, "camviewer");
                        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory3).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
                        player.prepare(source);
                    }
                }



            }
            if (playerView!=null){
                playerView.onResume();
            }

        } else {
            // A surviving player is reattached to the view, and the file-name label is refreshed.
            postUiMessage(1,null);
            playerView.setPlayer(player);
            if (userVisible)player.setPlayWhenReady(playWhenReady);
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player!=null){
            // The flag is read before pausing; reading it afterwards would always store false and
            // stop the video from resuming.
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
        if (playerView!=null){
            playerView.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart pairs with unregistration in onStop, so events arrive only while
        // the page is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This is the last visibility hint from the pager; it gates starting playback and posting the
     * switch event.
     */
    public boolean userVisible = false;
    /** Set when a hidden page paused playback, so showing the page again resumes it. */
    public boolean pausedByHint = false;

    /**
     * If a page is swiped away while playing, pausedByHint becomes true and the player pauses;
     * swiping back resumes playback and clears the flag. A video the user had paused leaves
     * pausedByHint false, so it stays paused.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (player != null) {
            if (!isVisibleToUser) {
                pausedByHint = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
            } else if (pausedByHint) {
                pausedByHint = false;
                player.setPlayWhenReady(true);
            }
        }
    }


    /**
     * Pending messages of the same kind are dropped first. If two resolution posts arrive before
     * the handler runs, only the last text is shown.
     */
    public void postUiMessage(int what, String obj) {
        messageHandler.removeMessages(what);
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        messageHandler.sendMessage(message);
    }
    /**
     * The handler is bound to the main looper, so Glide target callbacks can post to it and the
     * view changes still run on the UI thread.
     */
    class MessageHandler extends Handler{

        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                // Sets the resolution text and also shows the photo file name. A null msg.obj
                // makes toString throw; the error is caught and logged.
                case RESOLUTION_WHAT:
                    try{
                        if( resolutionView!=null){
                            resolutionView.setText(msg.obj.toString());
                            resolutionLayout.setVisibility(View.VISIBLE);
                        }

                        if (filenameView!=null){
                            filenameView.setText(formatFileName(GalleryViewFragment.this));
                            filenameLayout.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        ZLog.e(e.getMessage());
                    }
                    break;
                // Message 1 fills only the video file-name label.
                case 1:
                    try{

                        if (filenameVideoView!=null){
                            filenameVideoView.setText(formatFileName(GalleryViewFragment.this));

                            filenameVideoLayout.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        ZLog.e(e.getMessage());
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    }
    public MessageHandler messageHandler = new MessageHandler();
    public final static int RESOLUTION_WHAT=0;

    /**
     * Example: id 23 becomes 100023, which gives dir 100 and no 23, so the result is
     * "100MEDIA/DSCF0023." plus exts[type]. The type must be a valid index into exts.
     */
    public static String formatFileName(GalleryViewFragment fragment){
        int originId = (int)(fragment.mediaVo.getId()+100000);
        int dir = originId/1000;
        int no = originId%1000;

        return dir+"MEDIA/DSCF"+String.format(Locale.US, "%04d", no)+"."+ GalleryWifiFragment.exts[fragment.mediaVo.getType()];

    }

    /**
     * Most callbacks only log; reaching STATE_READY is the only event that hides the video
     * spinner.
     */
    private class PlayerListener implements Player.Listener {

        @Override
        public void onTracksChanged(Tracks tracks) {
            Log.i("GalleryViewFragment","onTracksChanged");

        }

        @Override
        public void onCues(List<Cue> cues) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.i("GalleryViewFragment","onLoadingChanged");
        }

        @Override
        public void onPlayerStateChanged(boolean fromJam, int playbackState) {
            Log.i("GalleryViewFragment","onPlayerStateChanged: playWhenReady = "
                    +String.valueOf(fromJam)+" playbackState = "+playbackState);
            switch (playbackState) {
                case Player.STATE_IDLE:
                    Log.i("GalleryViewFragment", "ExoPlayer idle!");
                    break;
                case Player.STATE_BUFFERING:

                    Log.i("GalleryViewFragment","Playback buffering!");
                    break;
                case Player.STATE_READY:
                    videoLoading.setVisibility(View.GONE);
                    Log.i("GalleryViewFragment", "ExoPlayer ready!");
                    break;
                case Player.STATE_ENDED:
                    Log.i("GalleryViewFragment", "Playback ended!");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onPositionDiscontinuity(
                Player.PositionInfo oldPosition,
                Player.PositionInfo newPosition,
                int reason) {

        }

        @Override
        public void onIsPlayingChanged(boolean playWhenReady) {

        }

        @Override
        public void onTimelineChanged(
                Timeline timeline,
                int reason) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean playWhenReady) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {

        }

        @Override
        public void onPlayerErrorChanged(PlaybackException playbackException) {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands flags) {

        }

        @Override
        public void onPlaybackStateChanged(int error) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters params) {
            Log.i("GalleryViewFragment", "MainActivity.onPlaybackParametersChanged."+params.toString());
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem,int playbackSuppressionReason) {

        }

        @Override
        public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

        }

    }

}
