/*
 * LiveData observer that hands each new list to the gallery fragment's refresh and then logs its
 * size; the size call needs a non-null list.
 */
package app.gallery;

import java.util.List;

import androidx.lifecycle.Observer;
import zuo.biao.library.util.ZLog;

public final class ListObserver implements Observer<List> {
    public final GalleryFragment fragment;

    public ListObserver(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List lists) {
        // Update the UI
        fragment.refreshGallery(lists);
        ZLog.d("lists size:" + lists.size());
    }
}
