/*
 * Keeps the gallery viewer's current-item state in step with the pager: on each page selection it
 * resolves the page to an asset, stores the asset and its id on the activity, then asks the
 * activity to refresh.
 */
package app.cellular.listener;

import androidx.viewpager.widget.ViewPager;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

public final class GalleryPageChangeListener2 implements ViewPager.OnPageChangeListener{
  
  public final GalleryViewerActivity activity;
  public GalleryPageChangeListener2(GalleryViewerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
  }
  
  @Override
  public void onPageSelected(int position) {
    // The pager position is not an asset index; pageIndexList maps it to one, so position must be
    // a valid index there and the mapped value a valid index into assetList.
    this.activity.currentIndex = ((Integer) (this.activity.pageIndexList.get(position)));
    this.activity.currentAsset = this.activity.assetList.get(this.activity.currentIndex);
    this.activity.currentAssetId = this.activity.currentAsset.getId();
    this.activity.refreshCurrentAsset();
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {
    
  }
}
