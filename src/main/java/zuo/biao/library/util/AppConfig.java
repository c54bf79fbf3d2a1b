package zuo.biao.library.util;

import android.content.Context;

/**
 * App settings: the cloud service base URL of each server zone, the Stripe publishable keys, the
 * support addresses and the WiFi camera naming.
 * <p>
 * The base URL in use can be pointed elsewhere (e.g. at a local stand-in of the cloud service)
 * with the system property {@value #URL_BASE_PROPERTY}; while set it wins over every zone chosen
 * by {@link #setURLBASE(String)}.
 */
public class AppConfig {

	/** System property whose value, when set, replaces the base URL of every server zone. */
	public static final String URL_BASE_PROPERTY = "trailcam.url.base";

	private static AppConfig instance;

	public final String URL_BASE_US = "https://us.cloud.example";
	public final String URL_BASE_EU = "https://eu.cloud.example";
	public final String URL_BASE_US_TEST = "https://us-test.cloud.example";
	public final String URL_BASE_US_TEST_SZ = "https://us-test-sz.cloud.example";

	public final String URL_HELP_FAQ = "https://www.cloud.example/help-faq.html";
	public final String URL_HELP_FAQ_LOCAL = "help_faq.html";
	public final String URL_TERMS = "https://www.cloud.example/terms.html";
	public final String URL_PRIVACY_POLICY = "https://www.cloud.example/privacy-policy.html";
	public final String URL_OFFICE_SUPPORT = "https://www.cloud.example/support";

	public final String CONTACT_EMAIL = "support@cloud.example";
	public final String CONTACT_WEBSITE = "https://www.cloud.example";

	public final String STRIPE_PK_PRODUCT = "pk_live_placeholder";
	public final String STRIPE_PK_TEST = "pk_test_placeholder";

	/** Debug builds offer the test server zones. */
	public final boolean DEBUG = Boolean.getBoolean("trailcam.debug");
	/** 1 shows the feedback entry on the profile screen. */
	public final int SUPPORT_FEEDBACK = 1;
	/** Vendor sent with the push token, followed by "_development" or "_production". */
	public final String DEVICE_VENDERS = "trailcam";
	/** Folder under DCIM that holds saved media. */
	public final String GALLERY_FOLDER = "TrailCam";
	/** SSID prefixes of the WiFi cameras' hotspots. */
	public final String[] WIFI_PREFIX = {"TRAILCAM_", "TC_"};
	public final String WIFI_PASSWORD = "12345678";

	/** Base URL in use; follows {@link #setURLBASE(String)}. */
	public String URL_BASE = URL_BASE_US;
	/** Stripe publishable key in use; follows {@link #setSTRIPE_PK(String)}. */
	public String STRIPE_PK = STRIPE_PK_PRODUCT;

	public AppConfig() {
		String override = getURLBaseOverride();
		if (override != null) {
			URL_BASE = override;
		}
	}

	public AppConfig(Context context) {
		this();
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * @return the base URL set by the system property, else null
	 */
	public static String getURLBaseOverride() {
		String property = System.getProperty(URL_BASE_PROPERTY);
		return property == null || property.trim().isEmpty() ? null : property.trim();
	}

	public void setURLBASE(String urlBase) {
		String override = getURLBaseOverride();
		URL_BASE = override != null ? override : urlBase;
	}

	public String getURLBASE() {
		String override = getURLBaseOverride();
		return override != null ? override : URL_BASE;
	}

	public void setSTRIPE_PK(String stripePk) {
		STRIPE_PK = stripePk;
	}

	public String getSTRIPE_PK() {
		return STRIPE_PK;
	}
}
