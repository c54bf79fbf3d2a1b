/*
 * Plays one video from a URL or a local path with ExoPlayer, and lets the user share or delete it
 * through a bottom menu. The player is built lazily in onResume and paused in onPause with its
 * play-when-ready flag saved. It is released in onDestroy, so playWhenReady carries the user's
 * choice across pauses. The menu answers in onActivityResult with code 1. Choosing delete opens a
 * ConfirmWindow that answers with code 2, which deletes the video from the camera, the gallery
 * service or local storage depending on videoSrc. Network deletions report back through
 * onRequestSucceeded or onRequestFailed.
 */
package com.teltenex.camera.wifi.activity;

import app.city.NetworkManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MultiMediaFactory;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.view.BottomMenuWindow;

import java.util.ArrayList;
import java.util.List;

import app.device.api.DeviceApi;
import callback.ApiCallback;

import listener.RequestCallback;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.ConfirmWindow;

public class ExoPlayerActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

    public static final String VIDEO_SRC = "VIDEO_SRC";
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME = "GALLERY_NAME";
    public String videoSrc;

    public String galleryName;
    public long galleryId;

    public TextView titleView;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    /**
     * Starts true so the first build autoplays; onPause and onDestroy store the player's current
     * flag back into it.
     */
    public boolean playWhenReady;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exo_player_activity);

        videoSrc = getIntent().getStringExtra(VIDEO_SRC);
        galleryId = getIntent().getLongExtra(GALLERY_ID, 0L);
        galleryName = getIntent().getStringExtra(GALLERY_NAME);
        playWhenReady = true;

        titleView = (TextView) findViewById(R.id.topbar_title);

        playerView = (PlayerView) findViewById(R.id.exo_player);

        // Without a name extra the title keeps the text from the layout.
        if (galleryName != null) {
            titleView.setText(galleryName);
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        v.getId();
    }

    @Override
    public void onForwardClick(View v) {
        // Request code 1 routes the menu's answer to the first case of onActivityResult.
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps only the low 16 bits, so a code with higher bits set, such as 0x00010002, still
        // matches case 2.
        requestCode &= 0x0000FFFF;
        // 如果返回数据界面按返回返回的空数据，放弃更新界面
        Boolean stopAudio = false;
        // A child closed without RESULT_OK changes nothing; with RESULT_OK, case 1 expects data to
        // be non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Action 1 shares the source as plain text and action 2 asks for confirmation;
                    // a missing action reads as 0 and does nothing.
                    int whichAction = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
                    if (whichAction == 1) {
                        // share to
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT",
                                getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                        shareIntent.putExtra("android.intent.extra.TEXT", videoSrc.trim());
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shareIntent);
                    } else if (whichAction == 2) {
                        // delete
                        String title = getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m);
                        // The count placeholder is filled with "1" because this screen deletes a
                        // single video.
                        String content = String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m), "1");
                        intent = ConfirmWindow.buildIntent(context, title, content);
                        toActivity(intent, 2, stopAudio);
                    }
                    break;
                case 2:
                    // Sources on the camera's local network are deleted on the device itself, and
                    // only while the phone is on the camera network; otherwise a toast says no
                    // device is connected.
                    if (videoSrc.contains("http://192.168.8")) {
                        if (NetworkManager.isOnCameraNetwork()) {
                            // Swaps the first "file" in the URL for "cmd/delete", so a path
                            // /file/a.mp4 becomes /cmd/delete/a.mp4; request code 2013 marks the
                            // reply.
                            String url = videoSrc.replaceFirst("file", "cmd/delete");
                            DeviceApi.postRequest(null, url, 2013, new ApiCallback(this));
                        } else {
                            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                        }
                    } else {
                        if (videoSrc.contains("http://")) {
                            // Other HTTP sources are removed from the gallery by id, while a
                            // progress dialog waits for the reply.
                            ArrayList<Long> ids = new ArrayList<>();
                            ids.add(galleryId);
                            DeviceApi.deleteGalleryItems(ids, DeviceApi.URL_GALLERY_DELETE, new ApiCallback(this));
                            showProgressDialog();
                        } else {
                            // Any other source is treated as a local file path: it is deleted at
                            // once, and the screen finishes with RESULT_OK and no gallery id.
                            ToolUtil.deleteFile(videoSrc);
                            intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String jsonStr) {
        // Code 403 puts galleryId in the result intent, while 2013, the camera deletion, finishes
        // with an empty one.
        if (requestCode == 403) {
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID, galleryId);
            setResult(RESULT_OK, intent);
            ExoPlayerActivity.this.finish();
        } else if (requestCode == 2013) {
            intent = new Intent();
            setResult(RESULT_OK, intent);
            ExoPlayerActivity.this.finish();
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception exception) {
        // A failure of any request dismisses the dialog and shows the video-delete failure toast.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
    }


    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
        if (player != null) {
            // Saves whether playback was wanted before pausing, so onResume restores that choice
            // instead of always autoplaying.
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Player.
        if (player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context));
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            // Hand the track selector to the builder before it is built
            builder.setTrackSelector(trackSelector);
            player = builder.build();
            playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
            // HTTP sources are read through MultiMediaFactory; all other sources are parsed as
            // URIs and read with DefaultDataSourceFactory under the "camviewer" user agent.
            if (videoSrc.contains("http://")) {
                Uri mediaUri = Uri.parse(videoSrc);
                ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(new MultiMediaFactory())
                        .createMediaSource(MediaItem.fromUri(mediaUri));
                player.prepare(audioSource);
            } else {
                Uri mediaUri = Uri.parse(videoSrc);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "camviewer");
                ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(mediaUri));
                player.prepare(audioSource);
            }
            if (playerView != null) {
                playerView.onResume();
            }
        } else {
            if (playerView != null) {
                playerView.onResume();
            }
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Reads playWhenReady before release so the last choice is kept, then drops the
            // reference so the released player is never reused.
            player.getCurrentPosition();
            player.stop();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

}
