package app.media;

import com.amazonaws.regions.Regions;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

import region.RegionSettings;

import zuo.biao.library.util.AppConfig;

public final class GalleryPaths {

    static {
        PathUtils.a();
        RegionSettings.setRegionName(Regions.US_WEST_2.getName());
    }

    public static String getGalleryFolderPath() {
        AppConfig config = AppConfig.getInstance();

        // The returned path always ends with a separator.
        String path = PathUtils.a() + File.separator + config.GALLERY_FOLDER + File.separator;
        FileUtils.e(path);//创建目录
        return path;
    }
    public static String getGalleryFolderPathOrEmpty() {
        AppConfig config = AppConfig.getInstance();
        // If StringUtils.f rejects PathUtils.b(), return "" and create no directory.
        if (StringUtils.f(PathUtils.b())) {
            return "";
        }
        String path =  PathUtils.b() + java.io.File.separator + config.GALLERY_FOLDER + java.io.File.separator;
        FileUtils.e(path);//创建目录
        return path;
    }

    public static String getStripePublishableKey() {
        AppConfig config = AppConfig.getInstance();
        return config.STRIPE_PK;
    }
}
