/*
 * Orders Gallery items by name in descending string order. Null items and items with blank names
 * sort after all named ones, and two unnamed items compare as equal.
 */
package app.gallery2;

import com.blankj.utilcode.util.StringUtils;

import java.util.Comparator;

import zuo.biao.library.model.Gallery;

// Gallery 按名字逆序排列
public final class GalleryNameComparator implements Comparator {
    @Override
    public int compare(Object oldObj, Object newObj) {
        Gallery oldFile = (Gallery) oldObj;
        Gallery newFile = (Gallery) newObj;
        if (oldFile == null || StringUtils.isTrimEmpty(oldFile.getName())) {
            return (newFile == null || StringUtils.isTrimEmpty(newFile.getName())) ? 0 : 1;
        }
        if (newFile == null || StringUtils.isTrimEmpty(newFile.getName())) {
            return -1;
        }
        // 降序
        return newFile.getName().compareTo(oldFile.getName());
    }
}
