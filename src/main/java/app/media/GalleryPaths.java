/*
 * Builds gallery directory paths from AppConfig's folder name, creating each directory when
 * needed, and returns the Stripe publishable key from AppConfig. Loading the class first runs a
 * static block that queries the external app files path and sets RegionSettings to the US_WEST_2
 * region name.
 */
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
        PathUtils.getExternalAppFilesPath();
        RegionSettings.setRegionName(Regions.US_WEST_2.getName());
    }

    public static String getGalleryFolderPath() {
        AppConfig config = AppConfig.getInstance();

        // The path ends with a separator, for example <app files>/<folder>/. createOrExistsDir
        // leaves an existing directory as it is.
        String path = PathUtils.getExternalAppFilesPath() + File.separator + config.GALLERY_FOLDER + File.separator;
        FileUtils.createOrExistsDir(path);//创建目录
        return path;
    }
    public static String getGalleryFolderPathOrEmpty() {
        AppConfig config = AppConfig.getInstance();
        // Without an external DCIM path, return "" and create no directory.
        if (StringUtils.isTrimEmpty(PathUtils.getExternalDcimPath())) {
            return "";
        }
        // Same layout as the app-files variant, but rooted in the external DCIM directory.
        String path =  PathUtils.getExternalDcimPath() + java.io.File.separator + config.GALLERY_FOLDER + java.io.File.separator;
        FileUtils.createOrExistsDir(path);//创建目录
        return path;
    }

    /**
     * Returns the configured value as is, with no path work.
     */
    public static String getStripePublishableKey() {
        AppConfig config = AppConfig.getInstance();
        return config.STRIPE_PK;
    }
}
