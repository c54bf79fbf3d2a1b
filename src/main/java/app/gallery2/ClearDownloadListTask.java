/*
 * Overwrites the media list stored by AppDataManager with a new empty list, so any previously
 * saved entries are dropped.
 */
package app.gallery2;

import java.util.ArrayList;

import app.city.AppDataManager;

// 清空已保存的媒体列表
public final class ClearDownloadListTask implements Runnable {
    @Override
    public void run() {
        AppDataManager.getInstance().saveMediaList(new ArrayList<>());
    }
}
