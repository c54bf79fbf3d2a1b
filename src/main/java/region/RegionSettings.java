package region;

/**
 * The cloud storage region the app's uploads use (named once at class load by GalleryPaths and
 * FeedbackPaths).
 */
public final class RegionSettings {

    public static String regionName;

    private RegionSettings() {
    }

    public static void setRegionName(String name) {
        regionName = name;
    }
}
