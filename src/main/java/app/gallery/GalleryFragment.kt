package app.gallery

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.StringUtils
import com.teltenex.camera.cellular.R
import com.teltenex.camera.cellular.model.GalleryRow
import app.billing.adapter.GalleryAdapter
import dialog.DialogCallbacks.DialogButtonListener
import dialog.MessageDialog2
import org.simple.eventbus.EventBus
import zuo.biao.library.model.Gallery
import zuo.biao.library.util.Log
import java.util.Comparator
import kotlin.math.abs

class GalleryFragment {
    private  class EmptyDialogListener  : DialogButtonListener {
        override fun onDialogButtonClick(which: Int, checked: kotlin.Boolean) {}
    }

    /** Shows the given dialog when run. */
    private class ShowDialogRunnable internal constructor(
        private val messageDlg2: MessageDialog2
    ) : Runnable {
        override fun run() {
            messageDlg2.show()
        }
    }

    /**
     * A null gallery, or one for which StringUtils.f is true on its name, sorts after the other;
     * otherwise names sort descending.
     */
    class GalleryNameComparator : Comparator<Gallery> {
        override fun compare(o1: Gallery?, o2: Gallery?): Int {
            if (o1 == null || StringUtils.isTrimEmpty(o1.name)) return 1

            if (o2 == null || StringUtils.isTrimEmpty(o2.name)) return -1

            // Arguments are swapped, so "b" comes before "a".
            return o2.name.compareTo(o1.name)
        }
    }

    class ReverseStringComparator :
        Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // Reversed natural order, e.g. "b" before "a".
            return o2.compareTo(o1)
        }
    }

    private  class NoOpDialogListener  : DialogButtonListener {
        override fun onDialogButtonClick(which: Int, checked: kotlin.Boolean) {}
    }


    private  class GalleryTouchListener(fragment: GalleryFragment?) :
        View.OnTouchListener {
        private var fragment: GalleryFragment? = null
        private var downX: kotlin.Float = 0f
        private var downY: kotlin.Float = 0f
        private var lastX: kotlin.Float = 0f
        private var lastY: kotlin.Float = 0f
        private var longPressed: kotlin.Boolean = false
        var canSelect: kotlin.Boolean = true
        var currentView: RelativeLayout? = null


        private var accumulatedDy: kotlin.Float = 0f
        private var longPressHandler: LongPressHandler? = null
        private var downTime = 0L

        /**
         * One visible grid cell: its screen rect, row (list position), col (1 to 3) and the views
         * to restyle when it toggles.
         */
        internal class ItemViewCoorInfo {
            var row: kotlin.Int = 0
            var col: kotlin.Int = 0
            var rect: Rect? = null
            var imageView: ImageView? = null
            var rlView: RelativeLayout? = null
            var ivCheckBox: ImageView? = null
            var ivCheckRec: View? = null
        }

        val selectableViews: MutableList<ItemViewCoorInfo> =
            ArrayList<ItemViewCoorInfo>()

        /** Number of move events since the last ACTION_DOWN. */
        var moveCount: kotlin.Int = 0

        var accumulatedDx: kotlin.Float = 0f
        /**
         * Runs on the main looper. Message what == 1 is the delayed long press armed by
         * ACTION_DOWN.
         */
        private class LongPressHandler(
            gtl: GalleryTouchListener?,
            looper: Looper?
        ) : Handler(looper!!) {
            private var touchListener: GalleryTouchListener? = null

            init {
                this.touchListener = gtl
            }

            override fun handleMessage(msg: Message) {
                // 处理长按事件
                if (msg.what == 1) {
                    touchListener!!.collectSelectableViews()
                    Log.d(
                        "GalleryFragment",
                        "2 mSelectableViews size:" + touchListener!!.selectableViews.size
                    )
                    // msg.obj is the ACTION_DOWN event, so the cell under the initial touch
                    // toggles first.
                    touchListener!!.toggleSelectedView(msg.obj as MotionEvent)
                    touchListener!!.longPressed = true
                    touchListener!!.canSelect = true
                }
                super.handleMessage(msg)
            }
        }

        init {
            this.fragment = fragment
            longPressHandler = LongPressHandler(
                this,
                Looper.getMainLooper()
            )
        }

        /**
         * Toggles at most one cell: the first whose screen rect strictly contains the raw touch
         * point. Edge pixels never match.
         */
        fun toggleSelectedView(event: MotionEvent?) {
            for (ivi in selectableViews) {
                //判断手指是否落在当前view里面
                val throughX = event!!.rawX
                val throughY = event.rawY
                val viewLr: Rect? = ivi.rect
                if (viewLr != null && throughX > viewLr.left && throughX < viewLr.right && throughY > viewLr.top && throughY < viewLr.bottom)
                    // Staying inside the current cell must not toggle it again on every move
                    // event.
                    if (ivi.rlView ==this.currentView) {
                        Log.d("GalleryFragment", "the same view mCurrentView：" + this.currentView)
                        continue
                    } else {
                        val size = selectableViews.size
                        // Recorded before the checks below, so a skipped cell still counts as
                        // current until the finger reaches another one.
                        this.currentView =ivi.rlView
                        Log.d(
                            "GalleryFragment",
                            "1 EventBus send ivi.row:" + ivi.row + " ivi.col:" + ivi.col
                        )
                        val map: MutableMap<String, Any?> = HashMap()
                        map.put("position", ivi.row)
                        map.put("cellIndex", ivi.col)

                        val fragment: GalleryFragment? =  fragment;
                        // The break ends the search at the first hit even when nothing is toggled.
                        if (!fragment!!.isVisible || ivi.ivCheckBox == null || ivi.ivCheckRec == null || ivi.rlView == null || ivi.imageView == null) {
                            // Fragment is not visible or view is not ready
                            break
                        }

                        val position = map.get("position") as Int
                        val cellIndex = map.get("cellIndex") as kotlin.Int
                        // position indexes deviceRows while localRadio is checked, and localRows
                        // otherwise.
                        val rows: MutableList<GalleryRow?> =  if (fragment.localRadio!!.isChecked) fragment.deviceRows!! else fragment.localRows!!
                        val row = rows.get(position)
                        // col 1 maps to gallery1, col 2 to gallery2, and any other value to
                        // gallery3.
                        val item = when (cellIndex) {
                            1 -> row!!.gallery1
                            2 -> row!!.gallery2
                            else -> row!!.gallery3
                        }

                        // Only in selection mode and only for a cell that holds an item. The
                        // checkbox image and the overlay follow the new selected flag.
                        if (fragment.selectionMode && item != null) {
                            if (item.getSelected()) {
                                item.setSelected(false)
                                ivi.ivCheckBox!!.setImageDrawable(fragment.getContext()!!.getResources().getDrawable(
                                    R.drawable.checkbox_secondary_unchecked,
                                    null
                                ))
                                ivi.ivCheckRec!!.setVisibility(View.GONE)
                            } else {
                                item.setSelected(true)
                                ivi.ivCheckBox!!.setImageDrawable(fragment.getContext()!!.getResources().getDrawable(
                                    R.drawable.checkbox_secondary_checked,
                                    null
                                ))
                                ivi.ivCheckRec!!.setVisibility(View.VISIBLE)
                            }

                            // Posted once per toggle, tagged "GALLERY_ITEM_SELECT".
                            EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT")
                        }
                        break
                    }
            }
        }

        /**
         * Appends and never clears; ACTION_DOWN empties the list. Only children that exist and
         * cells that are VISIBLE are added.
         */
        fun collectSelectableViews() {
            for (row in fragment!!.galleryList!!.firstVisiblePosition .. fragment!!.galleryList!!.lastVisiblePosition) {
                // Child index is relative to the first visible row. With firstVisiblePosition 10,
                // row 12 is child 2.
                if (fragment!!.galleryList!!.getChildAt(row - fragment!!.galleryList!!.firstVisiblePosition) == null) continue
                val viewHolder = fragment!!.galleryList!!.getChildAt(row - fragment!!.galleryList!!.firstVisiblePosition).getTag() as GalleryAdapter.ViewHolder

                if (viewHolder.rlCell1.getVisibility() == View.VISIBLE) {
                    val ivInfo1 = ItemViewCoorInfo()
                    val rect1 = Rect()
                    ivInfo1.rect = rect1
                    val viewPosition1 = IntArray(2)
                    ivInfo1.imageView = viewHolder.ivCell1
                    val rlView1 =viewHolder.rlCell1
                    ivInfo1.rlView = rlView1
                    // Screen coordinates, so the rect can be compared with MotionEvent.rawX and
                    // rawY.
                    rlView1.getLocationOnScreen(viewPosition1)
                    rect1.left = viewPosition1.get(0)
                    rect1.top = viewPosition1.get(1)
                    rect1.right = rect1.left + rlView1.width
                    rect1.bottom = rect1.top + rlView1.height
                    ivInfo1.row = row
                    ivInfo1.col = 1
                    ivInfo1.ivCheckBox = viewHolder.ivCheckBox1
                    ivInfo1.ivCheckRec = viewHolder.ivCheckRec1
                    selectableViews.add(ivInfo1)
                }

                if (viewHolder.rlCell2.getVisibility() == View.VISIBLE) {
                    val ivInfo2 = ItemViewCoorInfo()
                    val rect2 = Rect()
                    ivInfo2.rect = rect2
                    val viewPosition2 = IntArray(2)
                    ivInfo2.imageView = viewHolder.ivCell2
                    val rlView2 = viewHolder.rlCell2
                    ivInfo2.rlView = rlView2
                    rlView2.getLocationOnScreen(viewPosition2)
                    rect2.left = viewPosition2.get(0)
                    rect2.top = viewPosition2.get(1)
                    rect2.right = rect2.left + rlView2.width
                    rect2.bottom = rect2.top + rlView2.height
                    ivInfo2.row = row
                    ivInfo2.col = 2
                    ivInfo2.ivCheckBox = viewHolder.ivCheckBox2
                    ivInfo2.ivCheckRec = viewHolder.ivCheckRec2
                    selectableViews.add(ivInfo2)
                }

                if (viewHolder.rlCell3.getVisibility() == View.VISIBLE) {
                    val ivInfo3 = ItemViewCoorInfo()
                    val rect3 = Rect()
                    ivInfo3.rect = rect3
                    val viewPosition3 = IntArray(2)
                    ivInfo3.imageView = viewHolder.ivCell3
                    val rlView3 = viewHolder.rlCell3
                    ivInfo3.rlView = rlView3
                    rlView3.getLocationOnScreen(viewPosition3)
                    rect3.left = viewPosition3.get(0)
                    rect3.top = viewPosition3.get(1)
                    rect3.right = rect3.left + rlView3.width
                    rect3.bottom = rect3.top + rlView3.height
                    ivInfo3.row = row
                    ivInfo3.col = 3
                    ivInfo3.ivCheckBox = viewHolder.ivCheckBox3
                    ivInfo3.ivCheckRec = viewHolder.ivCheckRec3
                    selectableViews.add(ivInfo3)
                }
            }
        }

        // Down arms a delayed long press; after it, moving the finger toggles the cells passed over.
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // DOWN and UP always return false, so the list still receives them and can scroll.
            Log.d("GalleryFragment", "onTouch")
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("GalleryFragment", "onTouch: ACTION_DOWN")
                    downTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY
                    canSelect = true
                    longPressed = false
                    // Rects go stale once the list scrolls, so every gesture collects them again.
                    selectableViews.clear()
                    currentView = null
                    this.moveCount = 0
                    this.accumulatedDx = 0f
                    this.accumulatedDy = 0f
                    // Keeps a single long press pending per gesture.
                    longPressHandler!!.removeMessages(1)
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = event
                    longPressHandler!!.sendMessageDelayed(message, 200)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!longPressed) {
                        lastX = event.rawX
                        lastY = event.rawY
                        // The post-increment compares the old count, so moves 1 to 5 (counts 0 to
                        // 4) take this branch.
                        if (moveCount++ <= 4) {
                            accumulatedDx += abs((lastX - downX).toDouble()).toFloat()
                            accumulatedDy += abs((lastY - downY).toDouble()).toFloat()
                            // More than 50 px of summed vertical distance from the down point
                            // counts as a scroll and cancels the pending long press.
                            if (accumulatedDy > 50) {
                                longPressHandler!!.removeMessages(1)
                            }
                            return false
                        }
                        // The divided totals are only logged; selection does not read them.
                        accumulatedDx = accumulatedDx / 4.0f
                        accumulatedDy = accumulatedDy / 4.0f
                        Log.d(
                            "TSS",
                            "dy:" + accumulatedDy + "  dx:" + accumulatedDx
                        )
                    }
                    if (!longPressed) {
                        // Before the long press fires, moves become selectable only after 100 ms
                        // have passed since down.
                        canSelect = System.currentTimeMillis() - downTime > 100
                    }
                    // Recollects on each move while the long press found no cells.
                    if (longPressed && canSelect) {
                        if (selectableViews.size == 0) {
                            collectSelectableViews()
                        }
                    }
                    if (!canSelect) {
                        return false
                    }
                    if (selectableViews.size > 0) {
                        Log.d(
                            "GalleryFragment",
                            "mSelectableViews size:" + selectableViews.size
                        )
                        toggleSelectedView(event)
                        // Consuming the move stops the list from scrolling during a drag
                        // selection.
                        return true
                    }
                    return false
                }

                MotionEvent.ACTION_UP -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    // A pending long press is cancelled only by a release more than 10 px
                    // vertically from down within 50 ms.
                    if (abs((lastY - downY).toDouble()) > 10 && System.currentTimeMillis() - downTime < 50) {
                        longPressHandler!!.removeMessages(1)
                    }
                    downTime = System.currentTimeMillis()
                    canSelect = true
                    longPressed = false
                }
            }
            return false
        }
    }
}
