/*
 * Binds a list-style gallery where each list row shows a title, a subtitle and up to three media
 * cells, each drawn from one Gallery item. getView inflates or recycles the row layout, caches its
 * child views in a ViewHolder, resets per-row state, then calls bindCell once per cell slot.
 * bindCell has two paths chosen by localMode: local items are shown from their stored URL, while
 * remote items take a status from their file segments, may fetch a missing S3 URL and save it in
 * the background, and pick status badges from that status. Taps and long presses become EventBus
 * events through the listener classes set in getView.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.city.AppDataManager;
import app.gallery.GalleryFragment;
import app.gallery.GalleryS3Urls;
import dialog.MessageDialog;

import com.blankj.utilcode.util.ThreadUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.GalleryRow;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.ZLog;

final public class GalleryAdapter extends BaseAdapter {

    /**
     * Each row supplies a title, a subtitle and up to three Gallery items; getCount and getView
     * index this list directly.
     */
    public List<GalleryRow> rows;

    public Context context;

    /**
     * Created the first time an S3 URL fetch fails while tip text is available, then reused for
     * later failures; it is only shown when not already showing.
     */
    public MessageDialog dialog;

    /**
     * Data row holder
     *
     * @name ViewHolder
     */
    public final class ViewHolder {

        /**
         * Views looked up once per inflated row and kept as the row view's tag; the three numbered
         * groups are identical and map to cell slots 1 to 3 of a GalleryRow.
         */
        public LinearLayout llTitle;
        public TextView tvTitle;
        public TextView tvSubTitle;

        public RelativeLayout rlCell1;
        public ImageView ivCheckBox1;
        public ImageView ivCheckRec1;
        public ImageView ivCell1;
        public SpinKitView skCell1;
        public ImageView ivPlay1;
        public ImageView ivOriginal1;
        public ImageView ivOriginalHD1;
        public ImageView skOriginalLoading1;

        public RelativeLayout rlCell2;
        public ImageView ivCheckBox2;
        public ImageView ivCheckRec2;
        public ImageView ivCell2;
        public SpinKitView skCell2;
        public ImageView ivPlay2;
        public ImageView ivOriginal2;
        public ImageView ivOriginalHD2;
        public ImageView skOriginalLoading2;

        public RelativeLayout rlCell3;
        public ImageView ivCheckBox3;
        public ImageView ivCheckRec3;
        public ImageView ivCell3;
        public SpinKitView skCell3;
        public ImageView ivPlay3;
        public ImageView ivOriginal3;
        public ImageView ivOriginalHD3;
        public ImageView skOriginalLoading3;


        public GalleryRow data;
    }

    /**
     * Reassigned on every getView call to the holder of the row being bound, so after a pass it
     * refers to whichever row was bound last.
     */
    public ViewHolder holder;
    /**
     * Fixed at construction; true makes bindCell use only the stored URL and skip segment status,
     * URL fetching and saving.
     */
    public boolean localMode;
    /**
     * Gates the sync-tip dialog in bindCell: set true when a fetch fails and no dialog is shown
     * for it, and set false again by TipDialogListener.
     */
    public boolean tipShown;
    /**
     * When true, getView shows the check boxes and makes the cells unclickable instead of
     * attaching the event listeners.
     */
    public boolean selectionMode = false;// selection mode flag switch
    /**
     * Maps a Gallery id to its file segments; bindCell takes the highest segment status as that
     * gallery's status. When null, every remote gallery gets status 0.
     */
    public Map<Long, List<FileSegment>> segments;

    /**
     * The list and map are stored as given, not copied, so changes the caller makes to them appear
     * on the next redraw.
     */
    public GalleryAdapter(Context context, List rows, HashMap segments, boolean localMode) {
        this.tipShown = false;
        this.context = context;
        this.rows = rows;
        this.segments = segments;
        this.localMode = localMode;
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id follows the slot in the list rather than the row's
        // data.
        return position;
    }

    /**
     * Fills one cell slot from gallery, or hides the slot when gallery is null, as in a row with
     * fewer than three items. Visibility is set explicitly because the views may come from a
     * recycled row. The ivStatus argument receives the holder's skOriginalLoading view, used here
     * as the status badge. On the remote path the gallery itself is changed: its status always,
     * and its thumbnail URL after a fetch.
     */
    public final void bindCell(final Gallery gallery, ImageView ivPlay, RelativeLayout rlCell, ImageView ivCell,
                          SpinKitView skCell, ImageView ivCheckBox, ImageView ivCheckRec,
                          ImageView ivOriginal, ImageView ivOriginalHD, ImageView ivStatus) {
        if (gallery == null) {
            rlCell.setVisibility(View.GONE);
            return;
        }

        // Local path: no segment lookup and no fetching; the stored thumbnail URL is used, or the
        // full URL when no thumbnail is stored.
        if (localMode) {
            rlCell.setVisibility(View.VISIBLE);

            String url = gallery.getS3ThumbUrl();
            ZLog.e("url:" + url);
            if (url == null) {
                url = gallery.getS3Url();
                ZLog.e("url 2:" + url);
            }

            if (url != null) {
                GlideUtil.loadLocalThumb(BaseApplication.instance.getApplicationContext(), url, gallery.getType(), ivCell, null);
            }

            if (gallery.getSelected()) {
                ivCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                ivCheckRec.setVisibility(View.VISIBLE);
            } else {
                ivCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                ivCheckRec.setVisibility(View.GONE);
            }

            if (url != null) {
                // A case-insensitive substring test anywhere in the path, not only the extension:
                // "/dcim/img_01.jpg" uppercases to contain "JPG", so its badge is hidden, while
                // any other non-null URL shows a video badge.
                if (url.toUpperCase().contains("JPG") || url.toUpperCase().contains("JPEG")) {
                    ivStatus.setVisibility(View.GONE);
                } else {
                    ivStatus.setVisibility(View.VISIBLE);
                    // The snapshot_flag string picks the thumbnail-video badge when it appears in
                    // the path, and the original-video badge otherwise.
                    if (url.contains(context.getString(R.string.snapshot_flag))) {
                        ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_thum, null));
                    } else {
                        ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_original, null));
                    }
                }
            }

        } else {

            // Remote path: the status is the highest non-null status among this gallery's
            // segments, or 0 when there are none. Example: statuses [1, null, 3] give 3.
            List<FileSegment> galleryFiles = null;
            if (segments != null) {
                galleryFiles = segments.get(gallery.getId());
            }

            int ret = 0;
            if (galleryFiles != null) {
                for (FileSegment item : galleryFiles) {
                    if (item != null) {
                        if (item.getStatus() != null && item.getStatus() > ret) {
                            ret = item.getStatus();
                        }
                    }
                }
            }

            // Overwrites the gallery's status on every bind, so the badge choice below follows the
            // current segment map.
            gallery.setStatus(ret);

            rlCell.setVisibility(View.VISIBLE);

            String url = gallery.getS3ThumbUrl();
            if (url == null) {
                url = gallery.getS3Url();
            }

            // No URL yet: try to fetch one, then re-read the gallery fields the fetch may have
            // filled.
            if (url == null) {
                String tip = null;
                // The tip is the resource string formatted with today's date in the device's date
                // format; any failure leaves tip null, which later keeps the dialog from showing.
                try{
                    tip = context.getString(R.string.gallery_time_sync_tips);
                    tip = String.format(tip, android.text.format.DateFormat.getDateFormat(context).format(new Date(System.currentTimeMillis())));
                }
                catch (Exception ex) {
                    ZLog.e("ex:" + ex);
                    tip = null;
                }

                try{
                    // Uses the federation token held statically by GalleryFragment; any exception
                    // here is caught and leads to the tip handling below.
                    GalleryS3Urls.fillS3Url(GalleryFragment.federationToken, gallery);
                }
                catch(Exception ex){
                    ZLog.e("ex:" + ex);
                    // With tip text and tipShown false, the dialog is shown and the method
                    // returns, leaving this cell's image, check box and badges unbound for this
                    // pass. Otherwise only tipShown is set and binding goes on.
                    if (tip != null && !tipShown) {
                        if (dialog == null) {
                            dialog = new MessageDialog(context, context.getString(R.string.open_cellular_instant_sync_tips_title_t0r1a2c3a4m), tip, 0, new TipDialogListener(this));
                        }
                        if (!dialog.isShowing()) {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }
                        return;
                    } else {
                        tipShown = true;
                    }
                }

                url = gallery.getS3ThumbUrl();
                ZLog.d("url:" + url);
                if (url == null) {
                    url = gallery.getS3Url();
                    ZLog.e("url 2:" + url);
                }

                if (url != null) {
                    // Stores whichever URL was found, thumbnail or full, as the thumbnail URL,
                    // then saves the gallery on a cached background pool, keeping the database
                    // write off the UI thread.
                    gallery.setS3ThumbUrl(url);
                    ThreadUtils.getCachedPool().execute(new GallerySyncTask(gallery));
                }
            }

            if (url != null) {
                ivPlay.setVisibility(View.GONE);
                if (url.contains("http://") || url.contains("https://")) {
                    GlideUtil.loadS3(BaseApplication.instance.getApplicationContext(), url, gallery.getType(), ivCell, skCell, null);
                } else {
                    GlideUtil.loadLocalThumb(BaseApplication.instance.getApplicationContext(), url, gallery.getType(), ivCell, null);
                }

                // On the remote path the check box state is only refreshed here, when a URL
                // exists.
                if (gallery.getSelected()) {
                    ivCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                    ivCheckRec.setVisibility(View.VISIBLE);
                } else {
                    ivCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                    ivCheckRec.setVisibility(View.GONE);
                }
            }

            if (url == null) {
                url = "https://test";
            }

            // Statuses 1, 2 and 3 each hide both original markers and show a badge, with a video
            // drawable when type is above 1 and an image drawable otherwise.
            if (gallery.getStatus() == 1) {
                ivOriginal.setVisibility(View.GONE);
                ivOriginalHD.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);

                if (gallery.getType() > 1) {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sync_4g_video, null));
                } else {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sync_4g_hd, null));
                }
            } else if (gallery.getStatus() == 2) {
                ivOriginal.setVisibility(View.GONE);
                ivOriginalHD.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                if (gallery.getType() > 1) {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_original, null));
                } else {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hd, null));
                }
            } else if (gallery.getStatus() == 3) {
                ivOriginal.setVisibility(View.GONE);
                ivOriginalHD.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                if (gallery.getType() > 1) {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_break, null));
                } else {
                    ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hd_break, null));
                }
            } else if (gallery.getStatus() == 99) {
                ivStatus.setVisibility(View.GONE);
                if (gallery.getType() > 1) { // video
                    ivOriginal.setVisibility(View.VISIBLE);
                    ivOriginalHD.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                } else {                   // image
                    ivOriginal.setVisibility(View.GONE);
                    ivOriginalHD.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other status, including the 0 given when no segments exist: videos get a
                // thumbnail or original-video badge by whether the URL is remote; images keep the
                // badge visible with no drawable.
                ivOriginal.setVisibility(View.GONE);
                ivOriginalHD.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                if (gallery.getType() > 1) {
                    if (url.contains("http://") || url.contains("https://")) {
                        ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_thum, null));
                    } else {
                        ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_original, null));
                    }
                } else {
                    ivStatus.setImageDrawable(null);
                }
            }
        }
    }


    /**
     * Binds one GalleryRow into a recycled or newly inflated row view. Every per-row setting is
     * reset on each call because convertView may still show another row's state.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        // A null list, or a position at or past its end, returns no view.
        if (rows == null || position >= rows.size()) {
            return null;
        }

        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // First use of this row view: inflate it once, look up every child and keep them in
            // the tag so recycled views skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.item_gallery_row_view_4g, null, true);

            holder.llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvSubTitle = (TextView) view.findViewById(R.id.tv_title_sub);

            holder.rlCell1 = (RelativeLayout) view.findViewById(R.id.rl_cell_1);
            holder.ivCheckBox1 = (ImageView) view.findViewById(R.id.iv_checkbox_1);
            holder.ivCheckRec1 = (ImageView) view.findViewById(R.id.iv_checkrec_1);
            holder.ivCell1 = (ImageView) view.findViewById(R.id.iv_cell_1);
            holder.skCell1 = (SpinKitView) view.findViewById(R.id.sk_cell_1);
            holder.ivPlay1 = (ImageView) view.findViewById(R.id.iv_play_1);
            holder.ivOriginal1 = (ImageView) view.findViewById(R.id.iv_original_1);
            holder.ivOriginalHD1 = (ImageView) view.findViewById(R.id.iv_original_hd_1);
            holder.skOriginalLoading1 = (ImageView) view.findViewById(R.id.sk_original_loading_1);

            holder.rlCell2 = (RelativeLayout) view.findViewById(R.id.rl_cell_2);
            holder.ivCheckBox2 = (ImageView) view.findViewById(R.id.iv_checkbox_2);
            holder.ivCheckRec2 = (ImageView) view.findViewById(R.id.iv_checkrec_2);
            holder.ivCell2 = (ImageView) view.findViewById(R.id.iv_cell_2);
            holder.skCell2 = (SpinKitView) view.findViewById(R.id.sk_cell_2);
            holder.ivPlay2 = (ImageView) view.findViewById(R.id.iv_play_2);
            holder.ivOriginal2 = (ImageView) view.findViewById(R.id.iv_original_2);
            holder.ivOriginalHD2 = (ImageView) view.findViewById(R.id.iv_original_hd_2);
            holder.skOriginalLoading2 = (ImageView) view.findViewById(R.id.sk_original_loading_2);

            holder.rlCell3 = (RelativeLayout) view.findViewById(R.id.rl_cell_3);
            holder.ivCheckBox3 = (ImageView) view.findViewById(R.id.iv_checkbox_3);
            holder.ivCheckRec3 = (ImageView) view.findViewById(R.id.iv_checkrec_3);
            holder.ivCell3 = (ImageView) view.findViewById(R.id.iv_cell_3);
            holder.skCell3 = (SpinKitView) view.findViewById(R.id.sk_cell_3);
            holder.ivPlay3 = (ImageView) view.findViewById(R.id.iv_play_3);
            holder.ivOriginal3 = (ImageView) view.findViewById(R.id.iv_original_3);
            holder.ivOriginalHD3 = (ImageView) view.findViewById(R.id.iv_original_hd_3);
            holder.skOriginalLoading3 = (ImageView) view.findViewById(R.id.sk_original_loading_3);

            view.setTag(holder);
        } else
        // view!= null,change data
        {
            // Recycled view: its tag is the holder made when it was inflated.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        GalleryRow row = rows.get(position);

        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        Device.compareTo(AppDataManager.getCurrentWifiDevice(), currentDevice);


        // A null title hides the whole title bar; a null subtitle only blanks its text.
        if (row.getTitle() != null) {
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(row.getTitle());
        } else {
            holder.llTitle.setVisibility(View.GONE);
        }

        if (row.getSubTitle() != null) {
            holder.tvSubTitle.setText(row.getSubTitle());
        } else {
            holder.tvSubTitle.setText("");
        }

        // Clears old images first so a recycled row does not show the previous row's pictures
        // while new ones load, or when bindCell returns early.
        holder.ivCell1.setImageDrawable(null);
        holder.ivCell2.setImageDrawable(null);
        holder.ivCell3.setImageDrawable(null);

        if (selectionMode) {
            holder.ivCheckBox1.setVisibility(View.VISIBLE);
            holder.ivCheckBox2.setVisibility(View.VISIBLE);
            holder.ivCheckBox3.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckBox1.setVisibility(View.GONE);
            holder.ivCheckBox2.setVisibility(View.GONE);
            holder.ivCheckBox3.setVisibility(View.GONE);
        }

        // Spinners start hidden for every cell; of the load calls, only loadS3 is given the
        // spinner.
        holder.skCell1.setVisibility(View.GONE);
        holder.skCell2.setVisibility(View.GONE);
        holder.skCell3.setVisibility(View.GONE);

        view.getContext();

        // Slots 1 to 3 map to getGallery1 to getGallery3; a null item hides that slot.
        bindCell(row.getGallery1(), holder.ivPlay1, holder.rlCell1, holder.ivCell1, holder.skCell1, holder.ivCheckBox1, holder.ivCheckRec1, holder.ivOriginal1, holder.ivOriginalHD1, holder.skOriginalLoading1);
        bindCell(row.getGallery2(), holder.ivPlay2, holder.rlCell2, holder.ivCell2, holder.skCell2, holder.ivCheckBox2, holder.ivCheckRec2, holder.ivOriginal2, holder.ivOriginalHD2, holder.skOriginalLoading2);
        bindCell(row.getGallery3(), holder.ivPlay3, holder.rlCell3, holder.ivCell3, holder.skCell3, holder.ivCheckBox3, holder.ivCheckRec3, holder.ivOriginal3, holder.ivOriginalHD3, holder.skOriginalLoading3);

        // Selection mode turns off click and long-click handling on both the image and its
        // container; listeners attached on an earlier bind stay on the views but do not fire while
        // unclickable.
        if (selectionMode) {

            holder.ivCell1.setClickable(false);
            holder.ivCell2.setClickable(false);
            holder.ivCell3.setClickable(false);

            holder.rlCell1.setClickable(false);
            holder.rlCell2.setClickable(false);
            holder.rlCell3.setClickable(false);

            holder.ivCell1.setLongClickable(false);
            holder.ivCell2.setLongClickable(false);
            holder.ivCell3.setLongClickable(false);

            holder.rlCell1.setLongClickable(false);
            holder.rlCell2.setLongClickable(false);
            holder.rlCell3.setLongClickable(false);
        }
        else {
            // Setting a listener also makes the view clickable or long-clickable again, which
            // undoes selection mode on a recycled row. New listeners are made each bind so they
            // carry this row's position.
            holder.rlCell1.setOnClickListener(new RowCellClick1(position));
            holder.rlCell2.setOnClickListener(new RowCellClick2(position));
            holder.rlCell3.setOnClickListener(new RowCellClick3(position));

            holder.rlCell1.setOnLongClickListener(new RowCellLongClick1(position));
            holder.rlCell2.setOnLongClickListener(new RowCellLongClick2(position));
            holder.rlCell3.setOnLongClickListener(new RowCellLongClick3(position));

            // Image views get their own listeners, which post the same events as their containers'
            // listeners.
            holder.ivCell1.setOnClickListener(new ImageCellClick1(position));
            holder.ivCell2.setOnClickListener(new ImageCellClick2(position));
            holder.ivCell3.setOnClickListener(new ImageCellClick3(position));

            holder.ivCell1.setOnLongClickListener(new ImageCellLongClick1(position));
            holder.ivCell2.setOnLongClickListener(new ImageCellLongClick2(position));
            holder.ivCell3.setOnLongClickListener(new ImageCellLongClick3(position));
        }

        return view;
    }
}
