package app.crypto.jose;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.jcip.annotations.ThreadSafe;

/**
 * Helper for HMAC computation.
 */
@ThreadSafe
public final class HmacUtils {
	
	
	/**
	 * Computes the HMAC of the specified secret key and data with the
	 * specified HMAC algorithm.
	 *
	 * @param key           The secret key for the HMAC algorithm. Must 
	 *                      not be {@code null}.
	 * @param input         The data to compute the HMAC for. Must not
	 *                      be {@code null}.
	 * @param macProvider   The JCA security provider to use for the HMAC
	 *                      algorithm, {@code null} for default.
	 *
	 * @return The MAC.
	 *
	 * @throws JOSEException If the algorithm is not supported or the key
	 *                       is invalid.
	 */
	public static byte[] computeHmac(final SecretKeySpec key,
					                 final byte[] input,
					                 final Provider macProvider)
			throws JOSEException {

		// A fresh Mac is created on every call, so no state is shared between threads. The key's
		// own algorithm name picks the HMAC variant.
		Mac mac;
		try {
			// A null provider falls back to the default JCA provider lookup.
			if (macProvider != null) {
				mac = Mac.getInstance(key.getAlgorithm(), macProvider);
			} else {
				mac = Mac.getInstance(key.getAlgorithm());
			}
			mac.init(key);

		} catch (NoSuchAlgorithmException e) {
			// Both checked JCA failures are rethrown as JOSEException, with the original exception
			// kept as the cause.
			throw new JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);
		} catch (InvalidKeyException e) {
			throw new JOSEException("Invalid HMAC key: " + e.getMessage(), e);
		}

		// The whole input is fed in one update before doFinal.
		mac.update(input);

		return mac.doFinal();
	}
}
