/*
 * Backs an AdapterView list in which each GalleryRow renders as an optional title bar over three
 * thumbnail cells. getView inflates one of two row layouts, caches its child views in a
 * GalleryRowViewHolder stored as the view's tag, and then rebinds every cell from the row's three
 * Gallery entries, because a recycled view still carries the previous row's images, badges and
 * listeners. Each present cell picks an image loader from the shape of its path, then draws the
 * selection and status badges. Outside select mode each cell gets fresh click and long-click
 * listeners that post the row index and cell number on the EventBus; selectMode is read on every
 * getView call.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.model.GalleryRow;

import java.util.List;

import androidx.compose.animation.PsExtractorsFactory;
import app.city.AppDataManager;
import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.ZLog;

public final class GalleryAdapter extends BaseAdapter {
    public Context context;
    /**
     * Read directly on every call rather than copied, so getCount, getItem and getView see the
     * caller's later changes to this list.
     */
    public List<GalleryRow> rows; // 列表数据列表
    /**
     * When true, every cell shows a checkbox and touch clicks on cells are turned off; a change
     * only shows once each row passes through getView again.
     */
    public boolean selectMode = false;

    public GalleryAdapter(Context context, List<GalleryRow> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the whole GalleryRow, which holds all three cells, not a single Gallery.
        return rows.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Reassigned on every getView call, so outside that method it refers to whichever row was
     * rendered last.
     */
    public GalleryRowViewHolder holder;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position returns the recycled view unchanged, which is null when nothing
        // was recycled.
        if (rows == null || position >= rows.size()) {
            return convertView;
        }
        // Inflation and child lookups happen only for a new view; a recycled view reuses the
        // holder cached in its tag.
        if (convertView == null) {
            holder = new GalleryRowViewHolder();
            View view;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is chosen when the view is inflated, so a recycled view keeps the layout
            // it was first built with even if the current device changes later.
            if (AppDataManager.getInstance().isCurrentDevice4G()) {
                view = inflater.inflate(R.layout.item_gallery_row_view_4g, null, true);
            } else {
                view = inflater.inflate(R.layout.item_gallery_row_view, null, true);
            }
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
            holder.skOriginalLoading1 = (ImageView) view.findViewById(R.id.sk_original_loading_1);
            holder.rlCell2 = (RelativeLayout) view.findViewById(R.id.rl_cell_2);
            holder.ivCheckBox2 = (ImageView) view.findViewById(R.id.iv_checkbox_2);
            holder.ivCheckRec2 = (ImageView) view.findViewById(R.id.iv_checkrec_2);
            holder.ivCell2 = (ImageView) view.findViewById(R.id.iv_cell_2);
            holder.skCell2 = (SpinKitView) view.findViewById(R.id.sk_cell_2);
            holder.ivPlay2 = (ImageView) view.findViewById(R.id.iv_play_2);
            holder.ivOriginal2 = (ImageView) view.findViewById(R.id.iv_original_2);
            holder.skOriginalLoading2 = (ImageView) view.findViewById(R.id.sk_original_loading_2);
            holder.rlCell3 = (RelativeLayout) view.findViewById(R.id.rl_cell_3);
            holder.ivCheckBox3 = (ImageView) view.findViewById(R.id.iv_checkbox_3);
            holder.ivCheckRec3 = (ImageView) view.findViewById(R.id.iv_checkrec_3);
            holder.ivCell3 = (ImageView) view.findViewById(R.id.iv_cell_3);
            holder.skCell3 = (SpinKitView) view.findViewById(R.id.sk_cell_3);
            holder.ivPlay3 = (ImageView) view.findViewById(R.id.iv_play_3);
            holder.ivOriginal3 = (ImageView) view.findViewById(R.id.iv_original_3);
            holder.skOriginalLoading3 = (ImageView) view.findViewById(R.id.sk_original_loading_3);
            convertView = view;
            // Storing the holder as the tag is what lets the else branch skip every findViewById
            // lookup on reuse.
            convertView.setTag(holder);
        } else {
            holder = (GalleryRowViewHolder) convertView.getTag();
        }
        GalleryRow item = rows.get(position);
        // 是不是4G版设备
        boolean isCurrent4G = PsExtractorsFactory.checkDeviceMatch(AppDataManager.getInstance().getCurrentDevice());
        // Title
        if (item.getTitle() == null) {
            // A null title hides the title bar; a non-null one must set it visible again, since
            // this view may have hidden it for an earlier row.
            holder.llTitle.setVisibility(View.GONE);
        } else {
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(item.getTitle());
        }
        if (item.getSubTitle() != null) {
            // Set to null explicitly when absent so a recycled row does not keep showing the
            // previous row's subtitle.
            holder.tvSubTitle.setText(item.getSubTitle());
        } else {
            holder.tvSubTitle.setText(null);
        }

        // Reset state shared by all three cells before binding: a recycled view still holds the
        // prior row's thumbnails, checkbox visibility and spinners, and the loaders below only run
        // for cells that have a path.
        holder.ivCell1.setImageDrawable(null);
        holder.ivCell2.setImageDrawable(null);
        holder.ivCell3.setImageDrawable(null);
        if (selectMode) {
            holder.ivCheckBox1.setVisibility(View.VISIBLE);
            holder.ivCheckBox2.setVisibility(View.VISIBLE);
            holder.ivCheckBox3.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckBox1.setVisibility(View.GONE);
            holder.ivCheckBox2.setVisibility(View.GONE);
            holder.ivCheckBox3.setVisibility(View.GONE);
        }
        holder.skCell1.setVisibility(View.GONE);
        holder.skCell2.setVisibility(View.GONE);
        holder.skCell3.setVisibility(View.GONE);
        final Context ctx = convertView.getContext();
        // 渲染3个cell
        // cell 1
        if (item.getGallery1() != null) {
            holder.rlCell1.setVisibility(View.VISIBLE);
            final Gallery gallery1 = item.getGallery1();
            // The thumbnail URL is tried first and the full URL second. If both are null, the cell
            // stays visible but blank, and no loader runs.
            String cachePathOrUrl1 = gallery1.getS3ThumbUrl();
            if (cachePathOrUrl1 == null) { // 优先加载缩略图
                cachePathOrUrl1 = gallery1.getS3Url();
            }
            // The play icon starts hidden; the loaders receive it and decide whether to show it.
            holder.ivPlay1.setVisibility(View.GONE);
            if (cachePathOrUrl1 != null) {
                if (cachePathOrUrl1.contains("http://") || cachePathOrUrl1.contains("https://")) {
                    if (cachePathOrUrl1.contains("192.168.8")) {
                        // Remote URLs containing the prefix tested above go to loadSignature with
                        // the item's user id and the negation of isCurrent4G, which comes from
                        // checkDeviceMatch, a separate check from the isCurrentDevice4G call that
                        // picked the layout; every other remote URL goes to loadS3.
                        GlideUtil.loadSignature(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl1,
                                gallery1.getType(),
                                holder.ivCell1,
                                holder.skCell1,
                                gallery1.getUserId(),
                                holder.ivPlay1,
                                !isCurrent4G);
                    } else {
                        ZLog.d("loadS3");
                        GlideUtil.loadS3(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl1,
                                gallery1.getType(),
                                holder.ivCell1,
                                holder.skCell1,
                                holder.ivPlay1);
                    }
                } else {// 本地缓存
                    ZLog.d("loadLocalThumb");
                    GlideUtil.loadLocalThumb(
                            BaseApplication.instance.getApplicationContext(),
                            cachePathOrUrl1,
                            gallery1.getType(),
                            holder.ivCell1,
                            holder.ivPlay1);
                }
            }
            // All four selection properties are set in both branches so a recycled cell never
            // keeps the other state; a scale of 0.9 shrinks the image to 90 percent, leaving room
            // for the background_border drawable on the container.
            if (gallery1.getSelected()) {
                holder.ivCheckBox1.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                holder.ivCheckRec1.setVisibility(View.VISIBLE);
                holder.rlCell1.setBackgroundResource(R.drawable.background_border);
                holder.ivCell1.setScaleX(0.9f);
                holder.ivCell1.setScaleY(0.9f);
            } else {
                holder.ivCheckBox1.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                holder.ivCheckRec1.setVisibility(View.GONE);
                holder.rlCell1.setBackground(null);
                holder.ivCell1.setScaleX(1f);
                holder.ivCell1.setScaleY(1f);
            }
            // Status 1 and 2 both show the loading indicator; 3 and 99 show their own icon and
            // hide it; any other value, such as 0, hides both.
            if (gallery1.getStatus() == 1) { // 加载中
                holder.ivOriginal1.setVisibility(View.GONE);
                holder.skOriginalLoading1.setVisibility(View.VISIBLE);
            } else if (gallery1.getStatus() == 2) {
                holder.ivOriginal1.setVisibility(View.GONE);
                holder.skOriginalLoading1.setVisibility(View.VISIBLE);
            } else if (gallery1.getStatus() == 3) { // 高清预览不可用
                holder.ivOriginal1.setVisibility(View.VISIBLE);
                holder.ivOriginal1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hd_break, null));
                holder.skOriginalLoading1.setVisibility(View.GONE);
            } else if (gallery1.getStatus() == 99) { // 转存4G HD版
                holder.ivOriginal1.setVisibility(View.VISIBLE);
                holder.ivOriginal1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sync_4g_hd, null));
                holder.skOriginalLoading1.setVisibility(View.GONE);
            } else {
                holder.ivOriginal1.setVisibility(View.GONE);
                holder.skOriginalLoading1.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the remaining cells of a
            // short row stay in their columns.
            holder.rlCell1.setVisibility(View.INVISIBLE);
        }
        // cell 2
        if (item.getGallery2() != null) {
            // Cell 2 repeats cell 1's steps on its own views, so a change to one cell's logic has
            // to be made in all three blocks.
            holder.rlCell2.setVisibility(View.VISIBLE);
            final Gallery gallery2 = item.getGallery2();
            String cachePathOrUrl2 = gallery2.getS3ThumbUrl();
            if (cachePathOrUrl2 == null) {
                cachePathOrUrl2 = gallery2.getS3Url();
            }
            holder.ivPlay2.setVisibility(View.GONE);
            if (cachePathOrUrl2 != null) {
                if (cachePathOrUrl2.contains("http://") || cachePathOrUrl2.contains("https://")) {
                    if (cachePathOrUrl2.contains("192.168.8")) {
                        GlideUtil.loadSignature(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl2,
                                gallery2.getType(),
                                holder.ivCell2,
                                holder.skCell2,
                                gallery2.getUserId(),
                                holder.ivPlay2,
                                !isCurrent4G);
                    } else {
                        ZLog.d("loadS3");
                        GlideUtil.loadS3(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl2,
                                gallery2.getType(),
                                holder.ivCell2,
                                holder.skCell2,
                                holder.ivPlay2);
                    }
                } else {
                    ZLog.d("loadLocalThumb");
                    GlideUtil.loadLocalThumb(
                            BaseApplication.instance.getApplicationContext(),
                            cachePathOrUrl2,
                            gallery2.getType(),
                            holder.ivCell2,
                            holder.ivPlay2);
                }
            }
            if (gallery2.getSelected()) {
                holder.ivCheckBox2.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                holder.ivCheckRec2.setVisibility(View.VISIBLE);
                holder.rlCell2.setBackgroundResource(R.drawable.background_border);
                holder.ivCell2.setScaleX(0.9f);
                holder.ivCell2.setScaleY(0.9f);
            } else {
                holder.ivCheckBox2.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                holder.ivCheckRec2.setVisibility(View.GONE);
                holder.rlCell2.setBackground(null);
                holder.ivCell2.setScaleX(1f);
                holder.ivCell2.setScaleY(1f);
            }
            // For cells 2 and 3, the status badge is updated even when no thumbnail or full URL
            // exists.
            if (gallery2.getStatus() == 1) {
                holder.ivOriginal2.setVisibility(View.GONE);
                holder.skOriginalLoading2.setVisibility(View.VISIBLE);
            } else if (gallery2.getStatus() == 2) {
                holder.ivOriginal2.setVisibility(View.GONE);
                holder.skOriginalLoading2.setVisibility(View.VISIBLE);
            } else if (gallery2.getStatus() == 3) { // 高清预览不可用
                holder.ivOriginal2.setVisibility(View.VISIBLE);
                holder.ivOriginal2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hd_break, null));
                holder.skOriginalLoading2.setVisibility(View.GONE);
            } else if (gallery2.getStatus() == 99) { // 转存4G HD版
                holder.ivOriginal2.setVisibility(View.VISIBLE);
                holder.ivOriginal2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sync_4g_hd, null));
                holder.skOriginalLoading2.setVisibility(View.GONE);
            } else {
                holder.ivOriginal2.setVisibility(View.GONE);
                holder.skOriginalLoading2.setVisibility(View.GONE);
            }
        } else {
            // An empty second cell keeps its space, as in cell 1.
            holder.rlCell2.setVisibility(View.INVISIBLE);
        }
        // cell 3
        if (item.getGallery3() != null) {
            // Cell 3 follows the same steps; unlike cells 1 and 2 it logs nothing before loading.
            holder.rlCell3.setVisibility(View.VISIBLE);
            final Gallery gallery3 = item.getGallery3();
            String cachePathOrUrl3 = gallery3.getS3ThumbUrl();
            if (cachePathOrUrl3 == null) {
                cachePathOrUrl3 = gallery3.getS3Url();
            }
            holder.ivPlay3.setVisibility(View.GONE);
            if (cachePathOrUrl3 != null) {
                if (cachePathOrUrl3.contains("http://") || cachePathOrUrl3.contains("https://")) {
                    if (cachePathOrUrl3.contains("192.168.8")) {
                        GlideUtil.loadSignature(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl3,
                                gallery3.getType(),
                                holder.ivCell3,
                                holder.skCell3,
                                gallery3.getUserId(),
                                holder.ivPlay3,
                                !isCurrent4G);
                    } else {
                        // Same remote fallback as the other cells when the URL lacks the prefix.
                        GlideUtil.loadS3(
                                BaseApplication.instance.getApplicationContext(),
                                cachePathOrUrl3,
                                gallery3.getType(),
                                holder.ivCell3,
                                holder.skCell3,
                                holder.ivPlay3);
                    }
                } else {
                    GlideUtil.loadLocalThumb(
                            BaseApplication.instance.getApplicationContext(),
                            cachePathOrUrl3,
                            gallery3.getType(),
                            holder.ivCell3,
                            holder.ivPlay3);
                }
            }
            if (gallery3.getSelected()) {
                holder.ivCheckBox3.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                holder.ivCheckRec3.setVisibility(View.VISIBLE);
                holder.rlCell3.setBackgroundResource(R.drawable.background_border);
                holder.ivCell3.setScaleX(0.9f);
                holder.ivCell3.setScaleY(0.9f);
            } else {
                holder.ivCheckBox3.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                holder.ivCheckRec3.setVisibility(View.GONE);
                holder.rlCell3.setBackground(null);
                holder.ivCell3.setScaleX(1f);
                holder.ivCell3.setScaleY(1f);
            }
            if (gallery3.getStatus() == 1) {
                holder.ivOriginal3.setVisibility(View.GONE);
                holder.skOriginalLoading3.setVisibility(View.VISIBLE);
            } else if (gallery3.getStatus() == 2) {
                holder.ivOriginal3.setVisibility(View.GONE);
                holder.skOriginalLoading3.setVisibility(View.VISIBLE);
            } else if (gallery3.getStatus() == 3) { // 高清预览不可用
                holder.ivOriginal3.setVisibility(View.VISIBLE);
                holder.ivOriginal3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_hd_break, null));
                holder.skOriginalLoading3.setVisibility(View.GONE);
            } else if (gallery3.getStatus() == 99) { // 转存4G HD版
                holder.ivOriginal3.setVisibility(View.VISIBLE);
                holder.ivOriginal3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sync_4g_hd, null));
                holder.skOriginalLoading3.setVisibility(View.GONE);
            } else {
                holder.ivOriginal3.setVisibility(View.GONE);
                holder.skOriginalLoading3.setVisibility(View.GONE);
            }
        } else {
            // An empty third cell keeps its space too.
            holder.rlCell3.setVisibility(View.INVISIBLE);
        }
        // In select mode only the clickable flags are cleared; listeners bound on earlier renders
        // stay attached but cannot fire from a touch.
        if (selectMode) {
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
        } else {
            // New listeners are made on every render so each carries the current position; a
            // recycled view's old listeners would post the wrong row. Setting a click or
            // long-click listener also marks the view clickable again, which undoes the
            // select-mode flags.
            holder.rlCell1.setOnClickListener(new CellRow1ClickListener(position));
            holder.rlCell2.setOnClickListener(new CellRow2ClickListener(position));
            holder.rlCell3.setOnClickListener(new CellRow3ClickListener(position));
            holder.rlCell1.setOnLongClickListener(new CellRow1LongClickListener(position));
            holder.rlCell2.setOnLongClickListener(new CellRow2LongClickListener(position));
            holder.rlCell3.setOnLongClickListener(new CellRow3LongClickListener(position));
            // The image views post the same payloads as their containers, so a tap sends the same
            // event whether it lands on the image or elsewhere in the cell.
            holder.ivCell1.setOnClickListener(new CellImage1ClickListener(position));
            holder.ivCell2.setOnClickListener(new CellImage2ClickListener(position));
            holder.ivCell3.setOnClickListener(new CellImage3ClickListener(position));
            // These long-press listeners return false, so after a long press the click listener
            // can also fire on release, posting the map after the bare position.
            holder.ivCell1.setOnLongClickListener(new CellImage1LongClickListener(position));
            holder.ivCell2.setOnLongClickListener(new CellImage2LongClickListener(position));
            holder.ivCell3.setOnLongClickListener(new CellImage3LongClickListener(position));
        }
        return convertView;
    }

    /**
     * 缓存ViewHolder
     */
    public final class GalleryRowViewHolder {
        public GalleryRow data;
        public LinearLayout llTitle;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public RelativeLayout rlCell1;
        public ImageView ivCheckBox1;
        /**
         * Shown only while the cell's item is selected.
         */
        public ImageView ivCheckRec1;
        /**
         * Image target for the loaders; the selection styling also changes its scale.
         */
        public ImageView ivCell1;
        /**
         * Spinner passed to the remote loaders; local loads never receive it.
         */
        public SpinKitView skCell1;
        public ImageView ivPlay1;
        /**
         * Badge shown for status 3 and 99, with its drawable swapped by getView.
         */
        public ImageView ivOriginal1;
        /**
         * Indicator shown for status 1 and 2 and hidden for every other status.
         */
        public ImageView skOriginalLoading1;
        public RelativeLayout rlCell2;
        public ImageView ivCheckBox2;
        public ImageView ivCheckRec2;
        public ImageView ivCell2;
        public SpinKitView skCell2;
        public ImageView ivPlay2;
        public ImageView ivOriginal2;
        public ImageView skOriginalLoading2;
        public RelativeLayout rlCell3;
        public ImageView ivCheckBox3;
        public ImageView ivCheckRec3;
        public ImageView ivCell3;
        public SpinKitView skCell3;
        public ImageView ivPlay3;
        public ImageView ivOriginal3;
        public ImageView skOriginalLoading3;
    }

}
