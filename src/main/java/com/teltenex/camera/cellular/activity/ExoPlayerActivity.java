/*
 * Plays one video with ExoPlayer and lets the user share or delete it through a bottom menu and a
 * confirmation screen. onCreate reads the source, gallery id and title from the launching intent.
 * onResume builds and prepares the player on first use, while onPause and onDestroy save
 * playWhenReady so the next resume can restore it. The forward button opens BottomMenuWindow as
 * request 1, choosing delete opens ConfirmWindow as request 2, and confirming deletes the video on
 * the device, through the gallery API, or as a local file. The two network deletes, tagged 2013
 * and 403, finish the activity from onRequestSucceeded.
 */
package com.teltenex.camera.cellular.activity;

import app.city.NetworkManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.compose.animation.ActivityDataSourceFactory;
import app.city.DeviceApi;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.view.BottomMenuWindow;

import java.util.ArrayList;

import listener.RequestCallback;
import callback.ApiCallback;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.ConfirmWindow;

public class ExoPlayerActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

    /**
     * Intent extra keys the caller uses to pass the video source, the gallery id (read with
     * default 0) and the top bar title; GALLERY_ID is also the key of the id returned after a
     * gallery delete.
     */
    public static final String VIDEO_SRC = "VIDEO_SRC";
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME = "GALLERY_NAME";

    public String videoSource;
    public long galleryId;
    public String galleryName;

    public TextView tvTitleBarTitle;
    public SimpleExoPlayer player;
    /**
     * Whether playback runs once the player is ready; it starts true and is captured from the
     * player on pause and destroy so the next onResume applies the same choice.
     */
    public boolean playWhenReady;
    public PlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exo_player_activity);
        Intent intent = getIntent();
        videoSource = intent.getStringExtra(VIDEO_SRC);
        galleryId   = intent.getLongExtra(GALLERY_ID,0L);
        galleryName = intent.getStringExtra(GALLERY_NAME);

        // True here so the first onResume, which creates the player, starts playback as soon as
        // the source is prepared.
        playWhenReady = true;

        tvTitleBarTitle = (TextView) findViewById(R.id.topbar_title);
        playerView = (PlayerView) findViewById(R.id.exo_player);

        // Without a title extra the top bar keeps the text from the layout.
        if (null != galleryName){
            tvTitleBarTitle.setText(galleryName);
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        int id = v.getId();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // player stays null until the first onResume; here it is released and set back to null so
        // the activity never keeps a released instance.
        if (null != player) {
            long currentPosition = player.getCurrentPosition();
            player.stop();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != playerView){
            playerView.onPause();
        }
        if (null != player){
            // The current value is saved before being forced to false; without this, onResume
            // would always come back paused instead of restoring the user's play or pause state.
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A player is built only when none exists, so a plain pause and resume keeps the prepared
        // source and position and only re-applies playWhenReady.
        if (null == player){
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context,new DefaultRenderersFactory((context)));
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            builder.setTrackSelector(trackSelector);
            player = builder.build();
            playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
            if (videoSource.contains("http://")){
                Uri uri = Uri.parse(videoSource);
                ActivityDataSourceFactory httpDataSourceFactory = new ActivityDataSourceFactory();
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                player.prepare(mediaSource);
            }else {
                Uri uri = Uri.parse(videoSource);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,"examplecam");
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                player.prepare(mediaSource);
            }
            if (null != playerView){
                playerView.onResume();
            }
        } else {
            // With an existing player only the view is resumed and the saved play state restored;
            // nothing is prepared again.
            if (null != playerView){
                playerView.onResume();
            }
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public void onForwardClick(View v) {
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits so codes carrying upper bits still match, e.g. 0x10002 becomes 2.
        requestCode &= 0xffff;
        if (resultCode == RESULT_OK) {
            // requestCode 1: bottom menu, 2: delete confirmation
            if (requestCode == 1
            ) {
                int action = data.getIntExtra("BOTTOM_MENU_ACTION",0);
                // action 1: share, 2: delete
                if (action == 1){
                    // The source string itself is shared as plain text, not the media file.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, videoSource.trim());
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                }else if (action == 2){
                    // The message template is formatted with "1" as its only argument, and the
                    // user's answer comes back as request 2.
                    toActivity(intent = ConfirmWindow.buildIntent(context,getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m),String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m),"1")),2,false);
                }
            } else if (requestCode == 2){
                // Sources with this prefix are deleted on the device by a POST, and only when
                // NetworkManager reports the camera network; otherwise a toast is shown and
                // nothing is deleted.
                if (videoSource.contains("http://192.168.8")){
                    boolean isInSet = NetworkManager.isOnCameraNetwork();
                    if (!isInSet){
                        showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    }else {
                        // Replaces the first "file", e.g. ".../file/a.mp4" becomes
                        // ".../cmd/delete/a.mp4".
                        String deleteRequestUrl = videoSource.replaceFirst("file", "cmd/delete");
                        DeviceApi.postRequest(null,deleteRequestUrl,2013,new ApiCallback(this));
                    }
                }else if (videoSource.contains("http://")){ //删除云相册数据
                    // The gallery delete sends a one-element id list, and the progress dialog
                    // stays up until onRequestSucceeded or onRequestFailed dismisses it.
                    ArrayList<Long> aids = new ArrayList<>();
                    aids.add(galleryId);
                    DeviceApi.deleteRequest(aids,DeviceApi.getGalleryUrl(),403,new ApiCallback(this));
                    showProgressDialog();
                }else {
                    // A local file is deleted synchronously, and the activity closes at once with
                    // RESULT_OK and no extras.
                    ToolUtil.deleteFile(videoSource);
                    setResult(RESULT_OK,intent = new Intent());
                    finish();
                }
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String resultData) {
        // 403 marks the gallery delete, whose result carries GALLERY_ID so the caller can tell
        // which item went; 2013 marks the device delete, which returns RESULT_OK with no extras;
        // other codes are ignored.
        if (requestCode == 403){
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID,galleryId);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            if (requestCode == 2013){
                setResult(RESULT_OK,intent = new Intent());
                finish();
            }
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception e) {
        // Reached for either delete request, so the dialog is dismissed even on the device path,
        // which never showed one; the activity stays open.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
    }
}
