/*
 * Logs varargs messages to logcat and, when enabled, appends them to a per-day file on a
 * background thread. The five level methods feed log, which picks the tag, joins the arguments
 * with spaces and prints them, then passes the message to write. write builds the line and the
 * file name on the caller's thread and queues the append on a single-thread executor, so lines
 * land in call order. Every step reads the one static Config, whose setters chain.
 */
package zuo.biao.library.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App logger. Each line goes to logcat and, with log2File on, is appended to a file in the
 * configured dir named prefix + day + "." + extension. The feedback upload zips that dir.
 */
public final class ZLog {

	private static final Config CONFIG = new Config();
	/**
	 * One worker thread runs the appends one after another, so lines from several threads do not
	 * interleave within the file.
	 */
	private static final ExecutorService FILE_WRITER = Executors.newSingleThreadExecutor();

	private ZLog() {
	}

	public static Config getConfig() {
		return CONFIG;
	}

	public static void v(Object... contents) {
		log(android.util.Log.VERBOSE, contents);
	}

	public static void d(Object... contents) {
		log(android.util.Log.DEBUG, contents);
	}

	public static void i(Object... contents) {
		log(android.util.Log.INFO, contents);
	}

	public static void w(Object... contents) {
		log(android.util.Log.WARN, contents);
	}

	public static void e(Object... contents) {
		log(android.util.Log.ERROR, contents);
	}

	/**
	 * One argument is the message under the global tag; with more, the first is the tag and the
	 * rest form the message. A Throwable is written with its stack trace.
	 */
	private static void log(int level, Object... contents) {
		if (!CONFIG.logSwitch || contents == null) {
			return;
		}
		String tag = CONFIG.globalTag;
		int start = 0;
		// A leading String is the tag only when more arguments follow; e.g. ("Net", "fail", 3)
		// logs "fail 3" under Net, while ("fail") logs under the global tag.
		if (contents.length > 1 && contents[0] instanceof String) {
			tag = (String) contents[0];
			start = 1;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = start; i < contents.length; i++) {
			if (i > start) {
				sb.append(' ');
			}
			sb.append(toText(contents[i]));
		}
		String msg = sb.toString();
		try {
			android.util.Log.println(level, tag, msg);
		} catch (RuntimeException ignored) {
			// logcat is not there on a plain JVM
		}
		// File output needs both the switch and a dir; with no dir set, lines go to logcat only.
		if (CONFIG.log2FileSwitch && CONFIG.dir != null) {
			write(level, tag, msg);
		}
	}

	private static String toText(Object o) {
		if (o instanceof Throwable) {
			StringWriter sw = new StringWriter();
			((Throwable) o).printStackTrace(new PrintWriter(sw));
			return sw.toString();
		}
		return String.valueOf(o);
	}

	private static void write(int level, String tag, String msg) {
		final Date now = new Date();
		final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
		// The level letter maps android codes 2 to 7 onto "VDIWEA"; e.g. WARN, 5, picks index 3,
		// 'W', and out-of-range values clamp to the ends.
		final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
				+ " " + "VDIWEA".charAt(Math.max(0, Math.min(5, level - 2))) + "/" + tag + ": " + msg + "\n";
		// The name uses the day of the call, so each day's lines go to their own file, e.g.
		// util-yyyy-MM-dd.txt with the defaults.
		final File file = new File(CONFIG.dir, CONFIG.filePrefix + day + "." + CONFIG.fileExtension);
		FILE_WRITER.execute(new Runnable() {
			@Override
			public void run() {
				// Missing directories are created before the file is opened.
				File dir = file.getParentFile();
				if (dir != null && !dir.exists()) {
					dir.mkdirs();
				}
				// The file is opened in append mode and closed after each line; write errors are
				// dropped.
				try (FileWriter writer = new FileWriter(file, true)) {
					writer.write(line);
				} catch (IOException ignored) {
				}
			}
		});
	}

	/**
	 * Settings of {@link ZLog}; MyApplication sets them at start.
	 */
	public static final class Config {
		private String dir;
		private boolean logSwitch = true;
		private boolean log2FileSwitch;
		private boolean singleTagSwitch;
		private boolean borderSwitch;
		private String globalTag = "ZLog";
		private String filePrefix = "util-";
		private String fileExtension = "txt";
		private int saveDays = -1;

		public Config setDir(String dir) {
			this.dir = dir;
			return this;
		}

		public String getDir() {
			return dir;
		}

		public Config setLogSwitch(boolean logSwitch) {
			this.logSwitch = logSwitch;
			return this;
		}

		public Config setLog2FileSwitch(boolean log2FileSwitch) {
			this.log2FileSwitch = log2FileSwitch;
			return this;
		}

		public Config setSingleTagSwitch(boolean singleTagSwitch) {
			this.singleTagSwitch = singleTagSwitch;
			return this;
		}

		public Config setBorderSwitch(boolean borderSwitch) {
			this.borderSwitch = borderSwitch;
			return this;
		}

		public Config setGlobalTag(String globalTag) {
			this.globalTag = globalTag;
			return this;
		}

		public Config setFilePrefix(String filePrefix) {
			this.filePrefix = filePrefix;
			return this;
		}

		public Config setFileExtension(String fileExtension) {
			// The leading dot is stripped, so ".txt" and "txt" give the same name; a null
			// extension throws here.
			this.fileExtension = fileExtension.startsWith(".") ? fileExtension.substring(1) : fileExtension;
			return this;
		}

		public Config setSaveDays(int saveDays) {
			this.saveDays = saveDays;
			return this;
		}
	}
}
