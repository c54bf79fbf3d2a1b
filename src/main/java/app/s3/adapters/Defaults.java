/*
 * Holds a shared SDK logger for this class and a four-minute timeout.
 */
package app.s3.adapters;

import software.amazon.awssdk.utils.Logger;

import java.time.Duration;

public final class Defaults {
	public static final Logger logger = Logger.loggerFor(Defaults.class);
	public static final Duration TIMEOUT = Duration.ofMinutes(4l);
}
