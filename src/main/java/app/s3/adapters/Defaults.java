package app.s3.adapters;

import logging.LoggerFactory;
import util.ClassLogger;

import java.time.Duration;

public final class Defaults {
	public static final ClassLogger logger = new ClassLogger(LoggerFactory.getLogger(Defaults.class));
	/**
	 * A single four-minute Duration, shared by everything that reads Defaults.TIMEOUT.
	 */
	public static final Duration TIMEOUT = Duration.ofMinutes(4l);
}
