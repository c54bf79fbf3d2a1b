/*
 * Implements drag-to-select on the gallery ListView while select mode is on. A press records its
 * position and schedules a delayed main-looper message that carries a copy of the event. If that
 * message fires, the screen rectangles of the visible cells are collected and the cell under the
 * press point is toggled. From then on, each move that lands on a new cell toggles that cell, and
 * the move is consumed so the list does not scroll. A clear vertical swipe during the first moves
 * cancels the message instead and leaves the gesture to the list. Selection flags live on the
 * Gallery objects in the fragment's row lists, and each toggle posts GALLERY_ITEM_SELECT.
 */
package app.gallery2;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.model.GalleryRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.Log;

import app.device.adapter.GalleryAdapter;
import app.gallery2.GalleryWifiFragment.ItemViewCoorInfo;

public final class GalleryTouchSelector implements View.OnTouchListener {
    private static final String TAG = "GalleryWifiFragment";

    public final GalleryWifiFragment fragment;

    public float downX, downY;// 记录手指按下时的坐标
    /**
     * Wall-clock time of the press; MOVE measures the time since the press from it, and a lift
     * moves it to the lift time.
     */
    public long downTime;
    /**
     * Raw screen coordinates of the latest MOVE or UP, in the same space as the cell rectangles
     * from getLocationOnScreen.
     */
    public float rawX, rawY;
    /**
     * True once the delayed press message has run, meaning drag selection is active for this
     * gesture; both press and lift set it back to false.
     */
    public boolean handled = false;
    /**
     * Before selection starts, MOVE sets this to true only when more than 100 ms have passed since
     * the press.
     */
    public boolean shouldSelect = true;
    /**
     * Compared by identity in selectCellAt, so while the finger stays on one cell that cell is
     * toggled only once.
     */
    public RelativeLayout currentView = null;// 手指滑动到的当前view
    /**
     * Cleared on every press and filled by collectSelectableViews. While it is empty no cell can
     * be toggled and MOVE events go to the list.
     */
    public ArrayList<ItemViewCoorInfo> selectableViews = new ArrayList<>();// 可框选的单元

    /**
     * Counts MOVE events before selection starts; the first five only add to the travel totals.
     */
    public int moveCount = 0;
    /**
     * Sums of the absolute distance from the press point at each of those moves, not per-move
     * deltas; once totalDy passes 50 the press message is cancelled.
     */
    public float totalDx = 0, totalDy = 0;

    /**
     * Runs on the main looper so the press message can read and change views; what 1 is the only
     * message it acts on.
     */
    public static final class SelectHandler extends Handler {
        public final GalleryTouchSelector selector;

        public SelectHandler(GalleryTouchSelector selector, Looper looper) {
            super(looper);
            this.selector = selector;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Message 1 carries the copy of the press event taken in onTouch, and its arrival
            // marks the start of drag selection.
            if (msg.what == 1) {
                // The rectangles reflect where the cells sit when the message runs, 200 ms after
                // the press, not where they sat at the press itself.
                selector.collectSelectableViews();
                Log.d(TAG, "2 mSelectableViews size:" + selector.selectableViews.size());
                // The press point selects its own cell even if the finger has not moved yet.
                selector.selectCellAt(((MotionEvent) msg.obj));
                ((MotionEvent) msg.obj).recycle();
                // From here on MOVE skips the travel and timing checks and goes straight to
                // selection.
                selector.handled = true;
                selector.shouldSelect = true;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Shared by onTouch, which posts and cancels message 1, and by selectCellAt, which also
     * cancels it.
     */
    public SelectHandler handler = new SelectHandler(this, Looper.getMainLooper());

    public GalleryTouchSelector(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Appends one entry for each visible cell of each on-screen row, reading the row's view holder
     * from the row view's tag. Coordinates come from getLocationOnScreen, so they compare directly
     * with getRawX and getRawY. row is the adapter position, which selectCellAt uses as the index
     * into the tab's row list, and col is 1 to 3. The list is not cleared here; both callers
     * invoke this only while it is empty.
     */
    public final void collectSelectableViews() {
        // Positions run from the first to the last visible one inclusive, and the child index is
        // the position minus the first visible position.
        for (int i = fragment.lvGallery.getFirstVisiblePosition(); i < fragment.lvGallery.getLastVisiblePosition() + 1; i++) {
            View itemView = fragment.lvGallery.getChildAt(i - fragment.lvGallery.getFirstVisiblePosition());
            if (itemView != null) {
                GalleryAdapter.GalleryRowViewHolder vh = (GalleryAdapter.GalleryRowViewHolder) fragment.lvGallery.getChildAt(i - fragment.lvGallery.getFirstVisiblePosition()).getTag();
                // Hidden cells get no entry, so they can never be hit.
                if (vh.rlCell1.getVisibility() == View.VISIBLE) {
                    ItemViewCoorInfo ivi = fragment.new ItemViewCoorInfo();
                    ivi.rect = new Rect();
                    int[] localtionParmetr = new int[2];

                    ivi.imageView = vh.ivCell1;
                    ivi.rlView = vh.rlCell1;
                    ivi.rlView.getLocationOnScreen(localtionParmetr);
                    ivi.rect.left = localtionParmetr[0];
                    ivi.rect.top = localtionParmetr[1];
                    // The rectangle spans the cell from its top-left screen corner by its current
                    // size: a cell at (0, 300) that measures 360 x 240 covers x 0..360 and y
                    // 300..540.
                    ivi.rect.right = localtionParmetr[0] + ivi.rlView.getWidth();
                    ivi.rect.bottom = localtionParmetr[1] + ivi.rlView.getHeight();
                    ivi.row = i;
                    ivi.col = 1;
                    ivi.ivCheckBox = vh.ivCheckBox1;
                    ivi.ivCheckRec = vh.ivCheckRec1;
                    selectableViews.add(ivi);
                }

                if (vh.rlCell2.getVisibility() == View.VISIBLE) {
                    ItemViewCoorInfo ivi = fragment.new ItemViewCoorInfo();
                    ivi.rect = new Rect();
                    int[] localtionParmetr = new int[2];
                    ivi.imageView = vh.ivCell2;
                    ivi.rlView = vh.rlCell2;
                    ivi.rlView.getLocationOnScreen(localtionParmetr);
                    ivi.rect.left = localtionParmetr[0];
                    ivi.rect.top = localtionParmetr[1];
                    ivi.rect.right = localtionParmetr[0] + ivi.rlView.getWidth();
                    ivi.rect.bottom = localtionParmetr[1] + ivi.rlView.getHeight();
                    ivi.row = i;
                    ivi.col = 2;
                    ivi.ivCheckBox = vh.ivCheckBox2;
                    ivi.ivCheckRec = vh.ivCheckRec2;
                    selectableViews.add(ivi);
                }

                if (vh.rlCell3.getVisibility() == View.VISIBLE) {
                    ItemViewCoorInfo ivi = fragment.new ItemViewCoorInfo();
                    ivi.rect = new Rect();
                    int[] localtionParmetr = new int[2];
                    ivi.imageView = vh.ivCell3;
                    ivi.rlView = vh.rlCell3;
                    ivi.rlView.getLocationOnScreen(localtionParmetr);
                    ivi.rect.left = localtionParmetr[0];
                    ivi.rect.top = localtionParmetr[1];
                    ivi.rect.right = localtionParmetr[0] + ivi.rlView.getWidth();
                    ivi.rect.bottom = localtionParmetr[1] + ivi.rlView.getHeight();
                    ivi.row = i;
                    ivi.col = 3;
                    ivi.ivCheckBox = vh.ivCheckBox3;
                    ivi.ivCheckRec = vh.ivCheckRec3;

                    selectableViews.add(ivi);
                }
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Log.d(TAG, "onTouch");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouch: ACTION_DOWN");
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                shouldSelect = true;

                // A new gesture starts from clean drag state and drops any press message still
                // pending from the previous gesture.
                handled = false;
                selectableViews.clear();
                currentView = null;
                moveCount = 0;
                totalDx = 0;
                totalDy = 0;
                handler.removeMessages(1);
                // The message holds a copy because the framework reuses the original event after
                // dispatch. It fires 200 ms later unless a swipe or a hit on a cell removes it
                // first.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = MotionEvent.obtain(event);
                handler.sendMessageDelayed(msg, 200);// 延迟收集框选区域
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onTouch: ACTION_MOVE event.getX()：" + event.getRawX() + "  ACTION_MOVE event.getY()：" + event.getRawY());
                Log.d(TAG, "onTouch: lvGallery.getFirstVisiblePosition()：" + fragment.lvGallery.getFirstVisiblePosition() + "lvGallery.getLastVisiblePosition():" + fragment.lvGallery.getLastVisiblePosition());

                if (!handled) {
                    rawX = event.getRawX();
                    rawY = event.getRawY();

                    // 前几次移动只累计滑动距离
                    if (moveCount++ > 4) {
                        totalDx /= 4;
                        totalDy /= 4;
                        Log.d("TSS", "dy:" + totalDy + "  dx:" + totalDx);
                    } else {
                        totalDx += Math.abs(rawX - downX);
                        totalDy += Math.abs(rawY - downY);
                        if (totalDy > 50) {
                            handler.removeMessages(1);
                        }
                        // Returning false during these early moves lets the list scroll.
                        break;
                    }
                }

                // Reached from the sixth move on; handled is still false here if the press message
                // was cancelled or has not fired yet.
                if (!handled) {
                    long useTime = System.currentTimeMillis() - downTime;
                    if (useTime > 100) {
                        shouldSelect = true;
                    } else {
                        shouldSelect = false;
                    }
                }

                // If the press message fired but found no visible cells, collection is tried again
                // on each move.
                if (handled && shouldSelect) {
                    if (selectableViews == null || selectableViews.size() == 0) {
                        collectSelectableViews();
                    }
                }

                // With an empty cell list, for example after a cancelled press, nothing is
                // consumed and the list keeps scrolling.
                if (shouldSelect) {
                    if (selectableViews != null && selectableViews.size() > 0) {
                        Log.d(TAG, "mSelectableViews size:" + selectableViews.size());

                        selectCellAt(event);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                rawX = event.getRawX();
                rawY = event.getRawY();
                // Only a flick of more than 10 px vertically within 50 ms of the press cancels the
                // pending message here. A shorter tap lets the message fire after the lift and
                // toggle the pressed cell.
                if (Math.abs(rawY - downY) > 10 && ((System.currentTimeMillis() - downTime) < 50)) {
                    handler.removeMessages(1);
                }
                // Resets for the next gesture; selectableViews and currentView stay as they are
                // until the next press.
                downTime = System.currentTimeMillis();
                shouldSelect = true;
                handled = false;
                break;
        }
        return false;
    }

    /**
     * Toggles the first cell whose rectangle strictly contains the event's raw point. Edges are
     * excluded, so a point lying exactly on a border hits neither cell. The cell toggled last is
     * skipped, so holding or dragging inside one cell toggles it only once. The Gallery comes from
     * the row list of the visible tab, and the cell's views are restyled directly rather than
     * through the adapter.
     */
    public final void selectCellAt(MotionEvent event) {
        Iterator<ItemViewCoorInfo> iterator = selectableViews.iterator();
        while (iterator.hasNext()) {
            ItemViewCoorInfo ivi = iterator.next();
            boolean inRange = ivi.rect != null && (event.getRawX() > ivi.rect.left && event.getRawX() < ivi.rect.right && event.getRawY() > ivi.rect.top && event.getRawY() < ivi.rect.bottom);
            if (inRange) {
                if (ivi.rlView == currentView) {
                    Log.d(TAG, "the same view mCurrentView：" + currentView);
                    continue;
                }
                selectableViews.size();
                handler.removeMessages(1);
                currentView = ivi.rlView;
                Log.d(TAG, "1 EventBus send ivi.row:" + ivi.row + " ivi.col:" + ivi.col);
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", ivi.row);
                map.put("cellIndex", ivi.col);

                // Nothing changes while the fragment is hidden or one of the cell's views is
                // missing. currentView has already been updated, so that cell is not retried
                // during this drag.
                if (fragment.isVisible() && null != ivi.ivCheckBox && null != ivi.ivCheckRec && null != ivi.rlView && null != ivi.imageView) {
                    int position = (int) map.get("position");
                    int cellIndex = (int) map.get("cellIndex");
                    List<GalleryRow> rows;
                    if (fragment.rbInLocal.isChecked()) {
                        rows = fragment.localRows;
                    } else {
                        rows = fragment.deviceRows;
                    }
                    GalleryRow row = null;
                    // A position past the end of the row list leaves row null, and the cell is
                    // then skipped without error.
                    try {
                        row = rows.get(position);
                    } catch (Exception ex) {

                    }
                    Gallery gallery = null;
                    if (row != null) {
                        // col values 1 and 2 pick their own cells; any other value picks the
                        // third.
                        if (cellIndex == 1) {
                            gallery = row.getGallery1();
                        } else if (cellIndex == 2) {
                            gallery = row.getGallery2();
                        } else {
                            gallery = row.getGallery3();
                        }
                    }

                    // Outside select mode a hit only records currentView and toggles nothing.
                    if (fragment.selectMode && gallery != null) {

                        if (gallery.getSelected()) {
                            gallery.setSelected(false);
                            ivi.ivCheckBox.setImageDrawable(fragment.activity.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));
                            ivi.rlView.setBackground(null);
                            ivi.imageView.setScaleX(1);
                            ivi.imageView.setScaleY(1);
                        } else {
                            // A selected cell gets the checked box, the border background and a
                            // 0.9 scale on its image; deselecting restores the unchecked box, no
                            // background and scale 1.
                            gallery.setSelected(true);
                            ivi.ivCheckBox.setImageDrawable(fragment.activity.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));
                            ivi.rlView.setBackgroundResource(R.drawable.background_border);
                            ivi.imageView.setScaleX(0.9f);
                            ivi.imageView.setScaleY(0.9f);
                        }

                        // Tells GALLERY_ITEM_SELECT subscribers that the selection changed.
                        EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT");
                    }
                }
                // At most one cell is handled per event.
                break;
            }

        }
    }

}
