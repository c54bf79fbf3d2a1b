/*
 * Fragment that shows one media item, passed in the arguments under MEDIA_VO, either as a zoomable
 * photo loaded with Glide or as a video played with ExoPlayer. onCreateView chooses the layout
 * from the item's type and thumbnail flag and, for photos, picks the image source from the current
 * device (Wi-Fi or not) and the url scheme, handing the results to separate listener and target
 * classes. onResume builds the player for videos on the first resume and picks an HTTP or local
 * data source by the same rules; onPause saves and clears play-when-ready, and onDestroy releases
 * the player. Filename and resolution labels are filled on the main thread through a handler keyed
 * by message type.
 */
package app.gallery;

import android.content.res.Configuration;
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

import app.city.AppDataManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.teltenex.trailcam.mobile.R;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import ui.task.BaseFragment;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.GlideUrlCacheKey;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ZLog;

import app.city.NetworkManager;
import androidx.compose.animation.PsExtractorsFactory;
public class GalleryViewFragment2 extends BaseFragment {

  /**
   * Message type for the photo resolution and filename labels; MSG_TITLE + 1 is the type for the
   * video filename label.
   */
  public static final int MSG_TITLE = 0;

  /**
   * Built in the first onResume for video items only; stays null for photos and is set back to
   * null by releasePlayer.
   */
  public SimpleExoPlayer player;
  public PlayerView playerView;
  public PhotoView photoView;
  public LinearLayout photoLayout;
  public LinearLayout playVideoLayout;
  public LinearLayout noMediaCacheLayout;
  public LinearLayout resolutionLayout;
  public LinearLayout filenameLayout;
  public LinearLayout filenameVideoLayout;
  public LinearLayout shootingTimeLayout;
  public LinearLayout shootingTimeVideoLayout;
  public TextView tvResolution;
  public TextView tvFilename;
  public TextView tvFilenameVideo;
  public SpinKitView spinnerView;
  public SpinKitView spinnerVideoView;
  public ImageView ivStatus;

  /**
   * Item being shown, read from the arguments in onCreateView; every later step assumes it is
   * non-null.
   */
  public MediaVo mediaVo;
  /**
   * Read while the view is created and on each resume. A later change in visibility does
   * not start or stop playback.
   */
  public boolean visibleToUser = false;
  /**
   * Reset to true on every view creation, and read back from the player when it is paused or
   * released.
   */
  public boolean playWhenReady;

  /**
   * Reapplies the background rule from onCreateView on rotation: black behind the photo in
   * landscape, no background otherwise.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    ZLog.d("GalleryViewFragment","orientation = " + newConfig.orientation);
    ScreenUtil.getScreenWidth(activity);
    final int orientation = newConfig.orientation;
    if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ScreenUtil.getScreenHeight(activity);
    }

    boolean blackBackground = ScreenUtils.isLandscape();
    if (blackBackground) {
      photoView.setBackgroundResource(R.color.black);
    } else {
      photoView.setBackground(null);
    }

    super.onConfigurationChanged(newConfig);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    setContentView(R.layout.gallery_viewer_fragment);

    // The arguments must carry a serializable MediaVo under MEDIA_VO; a fragment created without
    // arguments throws here.
    mediaVo = (MediaVo) getArguments().getSerializable("MEDIA_VO");
    playWhenReady = true;

    photoView = findView(R.id.photo_view);
    // Lets the user zoom the photo up to fifteen times its base scale.
    photoView.setMaximumScale(15);

    playerView = findView(R.id.exo_player);
    photoLayout = findView(R.id.ll_viewer_photo);
    playVideoLayout = findView(R.id.ll_play_video);
    noMediaCacheLayout = findView(R.id.ll_no_media_cache);
    resolutionLayout = findView(R.id.ll_resolution);
    filenameLayout = findView(R.id.ll_filename);
    LinearLayout mediainfoLayout = findView(R.id.ll_mediainfo);
    shootingTimeLayout = findView(R.id.ll_shooting_time);
    LinearLayout mediainfoVideoLayout = findView(R.id.ll_mediainfo_video);
    shootingTimeVideoLayout = findView(R.id.ll_shooting_time_video);
    LinearLayout resolutionVideoLayout = findView(R.id.ll_resolution_video);
    filenameVideoLayout = findView(R.id.ll_filename_video);

    spinnerView = findView(R.id.sk_sdp_loading);
    spinnerVideoView = findView(R.id.sk_sdp_loading_video);
    tvResolution = findView(R.id.tv_resolution);
    tvFilename = findView(R.id.tv_filename);
    TextView tvShootingTime = findView(R.id.tv_shootingtime);
    TextView tvResolutionVideo = findView(R.id.tv_resolution_video);
    tvFilenameVideo = findView(R.id.tv_filename_video);
    TextView tvShootingTimeVideo = findView(R.id.tv_shootingtime_video);
    ivStatus = findView(R.id.iv_status);

    boolean blackBackground = ScreenUtils.isLandscape();
    if (blackBackground) {
      photoView.setBackgroundResource(R.color.black);
    } else {
      photoView.setBackground(null);
    }

    if (null != shootingTimeLayout) {
      shootingTimeLayout.setVisibility(View.GONE);
    }
    if (null != shootingTimeVideoLayout) {
      shootingTimeVideoLayout.setVisibility(View.GONE);
    }

    // Types above 1 whose thumbnail flag is not true are treated as videos, with a null flag
    // counting as false: type 2 with a null flag shows the video layout, while type 2 with the
    // flag true, or type 0 or 1, shows the photo layout. onResume repeats this test.
    if (mediaVo.getType() > 1 && (null == mediaVo.getThumbnail() || !mediaVo.getThumbnail())) {
      photoLayout.setVisibility(View.GONE);
      playVideoLayout.setVisibility(View.VISIBLE);
    } else {
      photoLayout.setVisibility(View.VISIBLE);
      playVideoLayout.setVisibility(View.GONE);
      // The resolution and filename rows stay hidden until a MSG_TITLE message fills them.
      resolutionLayout.setVisibility(View.GONE);
      filenameLayout.setVisibility(View.GONE);

      // With no current device nothing is loaded and the status icon keeps whatever state the
      // layout gives it.
      Device device = AppDataManager.getInstance().getCurrentDevice();
      if (null != device) {

        if (device.isWifiDevice()) {
          if (mediaVo.getUrl().contains("http://")) {
            String itemUrl = mediaVo.getUrl();
            spinnerView.setVisibility(View.VISIBLE);
            // The thumbnail url is built from the item's id and the extension looked up by its
            // type, so id 7 gives a path ending in /thumb/7/ followed by that extension; a type
            // outside the exts array throws here, before the try.
            String thumbUrl = String.format(
                    "http://192.168.8.1:8080/thumb/%1$s/%2$s",
                    mediaVo.getId(),
                    GalleryFragment.exts[mediaVo.getType()]);
            BaseRequestOptions<RequestOptions> opt = new RequestOptions();

            boolean is9999 = PsExtractorsFactory.checkDeviceMatch(device);
            // Caching only applies to urls on the 192.168.8 subnet, and only when PsExtractorsFactory.checkDeviceMatch(device) is
            // false.
            boolean needCache = itemUrl.contains("192.168.8") && !is9999;
            if (needCache) {
              // With onlyRetrieveFromCache set, a cache miss is reported as a load failure instead
              // of starting a network fetch.
              opt.onlyRetrieveFromCache(true);
            }

            try {
              RequestManager requestManager = Glide.with(activity);
              // The memory category is set on the shared Glide instance, so LOW shrinks the memory
              // cache for every later load, not only this one.
              Glide.get(activity).setMemoryCategory(MemoryCategory.LOW);
              LazyHeaders.Builder builder = new LazyHeaders.Builder();
              // Each request asks the server to close the connection after its response.
              builder.addHeader("Connection", "close");
              LazyHeaders headers = builder.build();
              GlideUrl url = new GlideUrl(itemUrl, headers);
              // Signing with the item's uid puts the uid into the cache key, so one url under two
              // uids is cached twice, while the same uid reuses the cached image.
              opt.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                      signature(new com.bumptech.glide.signature.ObjectKey(mediaVo.getUid())).
                      centerInside().
                      dontAnimate();
              // The thumbnail request runs alongside the full one and is shown until the full
              // image arrives; GalleryImageListener learns the outcome before GalleryImageCallback
              // receives the drawable.
              RequestBuilder<Drawable> requestBuilder = requestManager.load(url).apply(opt).
                      thumbnail(GlideUtil.getLoadSignature(BaseApplication.instance.getApplicationContext(),
                              thumbUrl, mediaVo.getUid(), needCache)).
                      listener(new GalleryImageListener(this, itemUrl));
              requestBuilder.into(new GalleryImageCallback(this, itemUrl, device));
            } catch (Exception e) {
              e.printStackTrace();
              ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => read cache failed! 3");
              spinnerView.setVisibility(View.GONE);
            }
          } else {
            spinnerView.setVisibility(View.GONE);
            ScaledImageTarget target = new ScaledImageTarget(this);
            GlideUtil.loadLocal(activity, mediaVo.getUrl(), photoView, target);
          }
        } else {
          // Other devices accept http and https; the url is wrapped in GlideUrlCacheKey and loaded
          // fit to center, without a thumbnail or cache-only mode.
          if (mediaVo.getUrl().contains("http://") || mediaVo.getUrl().contains("https://")) {
            String itemUrl = mediaVo.getUrl();
            spinnerView.setVisibility(View.VISIBLE);
            GlideUrlCacheKey key = new GlideUrlCacheKey(itemUrl);
            BaseRequestOptions<RequestOptions> opt = new RequestOptions();
            opt.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().
                    dontAnimate();
            try {
              RequestManager requestManager = Glide.with(activity);
              Glide.get(activity).setMemoryCategory(MemoryCategory.LOW);
              RequestBuilder<Drawable> requestBuilder = requestManager.load(key).apply(opt).listener(new ImageLoadListener(this, itemUrl));
              requestBuilder.into(new ImageLoadTarget(this, itemUrl));
            } catch (Exception e) {
              spinnerView.setVisibility(View.GONE);
              e.printStackTrace();
              ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => read cache failed!");
            }

            // A visible page posts its mediaVo under the VIEWPAGER_SWITH_ITEM tag; the Wi-Fi
            // branch above posts nothing from onCreateView.
            if (visibleToUser) {
              EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
            }
          } else {
            spinnerView.setVisibility(View.GONE);
            String itemUrl = mediaVo.getUrl();
            ImageTarget target2 = new ImageTarget(this);
            GlideUtil.loadLocal(activity, mediaVo.getUrl(), photoView, target2);
            if (visibleToUser) {
              EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
            }
          }
        }

        // Hidden first, so a null status or any value other than 1, 2 and 99 leaves no icon.
        ivStatus.setVisibility(View.GONE);
        if (null != mediaVo.getStatus()) {
          switch (mediaVo.getStatus()) {
            case 1:
            case 2:
              ivStatus.setVisibility(View.VISIBLE);
              ivStatus.setImageResource(R.drawable.icon_sync_4g_hd);
              break;
            case 99:
              ivStatus.setVisibility(View.VISIBLE);
              ivStatus.setImageResource(R.drawable.icon_hd);
              break;
          }
        }
      }

      ZLog.d("GalleryViewFragment", "mediaVo.getUrl() = " + mediaVo.getUrl());
    }

    return view;
  }

  public static String buildFileName(GalleryViewFragment2 fragment) {
    // The long sum is narrowed to int, so ids outside int range wrap. Example: id 23 gives 100023,
    // which builds "100MEDIA/DSCF0023.<ext>". The remainder is zero-padded to four digits: id 5
    // gives "DSCF0005" and id 123 gives "DSCF0123".
    final int fileNumber = (int) (fragment.mediaVo.getId() + 100000L);
    return fileNumber / 1000 +
            "MEDIA/DSCF" +
            String.format(Locale.US, "%04d", fileNumber % 1000) +
            "." + GalleryFragment.exts[fragment.mediaVo.getType()];
  }

  /**
   * The player lives until the fragment itself is destroyed, not just its view, so a page whose
   * view is recreated keeps its player and attaches it in onResume.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    releasePlayer();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The player's own play-when-ready is saved before pausing, so a video the user paused stays
    // paused on the next resume and a playing one starts again.
    if (null != player) {
      playWhenReady = player.getPlayWhenReady();
      player.setPlayWhenReady(false);
    }
    // Pairs with the playerView.onResume calls in onResume.
    if (null != playerView) {
      playerView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The player is built once, on the first resume, and kept until releasePlayer in onDestroy.
    // Later resumes only reattach the player to the current view and restore its play state.
    if (null == player) {
      if (mediaVo.getType() > 1 && (null == mediaVo.getThumbnail() || !mediaVo.getThumbnail())) {
        // Shows the video filename label; the message is handled on the main looper after this
        // method returns.
        sendHandlerMessage(MSG_TITLE + 1, null);

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(activity, new DefaultRenderersFactory(activity));
        // the builder must not be built yet when its track selector is set
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
        builder.setTrackSelector(trackSelector);
        player = builder.build();
        player.addListener(playerListener);
        playerView.setPlayer(player);
        // A negative timeout keeps the controller shown until a touch hides it, since
        // hide-on-touch is enabled next.
        playerView.setControllerShowTimeoutMs(-1);
        playerView.setControllerHideOnTouch(true);
        // Playback starts on its own only when the page is visible at this point; playWhenReady is
        // true on a freshly created view.
        if (visibleToUser) {
          player.setPlayWhenReady(playWhenReady);
        }
        if (visibleToUser) {
          EventBus.getDefault().post(mediaVo, "VIEWPAGER_SWITH_ITEM");
        }
        // With no current device the player is built but never prepared, so it stays idle.
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if (null != device) {
          if (device.isWifiDevice()) {
            // On a Wi-Fi device an http url plays over HTTP unless it lies in the prefix checked
            // below; such a url plays only while NetworkManager reports the camera network and
            // checkDeviceMatch passes, and otherwise the no-cache layout replaces the video
            // layout.
            if (mediaVo.getUrl().contains("http://")) {
              // ip addr prefix: 192.168.8
              if ( !mediaVo.getUrl().contains("192.168.8") ||
                      (NetworkManager.isOnCameraNetwork() &&
                              PsExtractorsFactory.checkDeviceMatch(device))) {
                noMediaCacheLayout.setVisibility(View.GONE);
                playVideoLayout.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(mediaVo.getUrl());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                        .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
                player.prepare(mediaSource);
              } else {
                noMediaCacheLayout.setVisibility(View.VISIBLE);
                playVideoLayout.setVisibility(View.GONE);
              }
            } else {
              Uri uri = Uri.parse(mediaVo.getUrl());
              DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "fieldcam");
              ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                      .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
              player.prepare(mediaSource);
            }
          } else {
            // Other devices stream any http or https url directly, with no subnet or network
            // check.
            if (mediaVo.getUrl().contains("http://") || mediaVo.getUrl().contains("https://")) {
              noMediaCacheLayout.setVisibility(View.GONE);
              playVideoLayout.setVisibility(View.VISIBLE);
              Uri uri = Uri.parse(mediaVo.getUrl());
              ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                      .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
              player.prepare(mediaSource);
            } else {
              Uri uri = Uri.parse(mediaVo.getUrl());
              DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "fieldcam");
              ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                      .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
              player.prepare(mediaSource);
            }
          }
        }
      }

      // For photo items the player stays null, so every resume comes back through this branch and
      // only resumes the view.
      if (null != playerView) {
        playerView.onResume();
      }
    } else {
      // Later resumes send the filename message again and reattach the player, because onPause
      // left the view paused and onCreateView may have made a new player view since the player was
      // built.
      sendHandlerMessage(MSG_TITLE + 1, null);
      playerView.setPlayer(player);
      if (visibleToUser) {
        player.setPlayWhenReady(playWhenReady);
      }
      playerView.onResume();
    }
  }

  /**
   * onStart and onStop pair the register and unregister calls, so this fragment is on the bus only
   * while started.
   */
  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Bound to the main looper so handleMessage can touch views whichever thread calls
   * sendHandlerMessage.
   */
  public final MessageHandler messageHandler = new MessageHandler();

  private class MessageHandler extends Handler {

    public MessageHandler() {
      super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        // MSG_TITLE needs a non-null obj with the resolution text; a null obj throws inside the
        // try and is only logged, which leaves both rows hidden.
        case MSG_TITLE:
          try {
            if (null != tvResolution) {
              tvResolution.setText(msg.obj.toString());
              resolutionLayout.setVisibility(View.VISIBLE);
            }
            if (null != tvFilename) {
              tvFilename.setText(buildFileName(GalleryViewFragment2.this));
              filenameLayout.setVisibility(View.VISIBLE);
            }
          } catch (Exception e) {
            ZLog.e(e.getMessage());
          }
          break;
        // Video pages get only the filename; their resolution label is not filled here.
        case MSG_TITLE + 1:
          try {
            if (null != tvFilenameVideo) {
              tvFilenameVideo.setText(buildFileName(GalleryViewFragment2.this));
              filenameVideoLayout.setVisibility(View.VISIBLE);
            }
          } catch (Exception e) {
            ZLog.e(e.getMessage());
          }
          break;
        default:
          break;
      }
      super.handleMessage(msg);
    }
  }

  public final void releasePlayer() {
    if (null != player) {
      long position = player.getCurrentPosition();
      player.stop();
      // Play-when-ready is copied into the field before release, since stop leaves it unchanged;
      // clearing player afterwards lets a later onResume build a new one.
      playWhenReady = player.getPlayWhenReady();
      player.release();
      player = null;
    }
  }

  /**
   * Pending messages of the same type are dropped first, so when several arrive before the main
   * thread runs, only the newest label text is applied.
   */
  public final void sendHandlerMessage(int msgType, String msgObj) {
    messageHandler.removeMessages(msgType);
    Message msg = Message.obtain();
    msg.what = msgType;
    msg.obj = msgObj;
    messageHandler.sendMessage(msg);
  }

  /**
   * Added to the player when onResume builds it.
   */
  public final GalleryViewFragment2.PlayerListener playerListener = new GalleryViewFragment2.PlayerListener();

  /**
   * Only state changes do visible work: reaching STATE_READY hides the video spinner, and the
   * other callbacks log or do nothing.
   */
  private final class PlayerListener implements Player.Listener {
    // Player.Listener

    @Override
    public final void onEvents(Player player, Player.Events events) {}

    @Override
    public final void onTracksChanged(Tracks tracks) {
      Log.i("GalleryViewFragment", "onTracksChanged");
    }

    @Override
    public final void onRenderedFirstFrame() {}

    @Override
    public final void onLoadingChanged(boolean isLoading) {
      Log.i("GalleryViewFragment", "onLoadingChanged");
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      Log.i("GalleryViewFragment", "onPlayerStateChanged: playWhenReady = "
              + playWhenReady
              + " playbackState = "
              + playbackState);
      switch (playbackState) {
        case Player.STATE_IDLE:
          Log.i("GalleryViewFragment", "ExoPlayer idle!");
          break;
        case Player.STATE_READY:
          spinnerVideoView.setVisibility(View.GONE);
          Log.i("GalleryViewFragment", "ExoPlayer ready!");
          break;
        case Player.STATE_BUFFERING:
          Log.i("GalleryViewFragment", "Playback buffering!");
          break;
        case Player.STATE_ENDED:
          Log.i("GalleryViewFragment", "Playback ended!");
          break;
        default:
          break;
      }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public final void onPlayerError(PlaybackException e) {}

    @Override
    public final void onPositionDiscontinuity(int positionDiscontinuityReason) {}

    @Override
    public final void onCues(List<Cue> list) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {}

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      Log.i("GalleryViewFragment", "MainActivity.onPlaybackParametersChanged."
              + playbackParameters.toString());
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int errorCode) {

    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public final void onIsLoadingChanged(boolean value) {}

    @Override
    public final void onPlayWhenReadyChanged(boolean value, int state) {}

    @Override
    public final void onPlaybackStateChanged(int state) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo o, Player.PositionInfo n, int oldPos) {}
  }

  /**
   * Only stores the flag for onCreateView and onResume to read; a change after they have run posts
   * no switch event either.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.visibleToUser = isVisibleToUser;
  }

}
