package app.crypto.jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.KeyLengthException;

import app.core.BaseJwsAlgorithms;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base HMAC provider.
 */
public abstract class HmacProvider extends BaseJwsAlgorithms {
	
	
	/**
	 * The supported HMAC algorithms.
	 */
	public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;
	
	
	static {
		// Iteration order is HS256, HS384, HS512.
		Set<JWSAlgorithm> algs = new LinkedHashSet<>();
		algs.add(JWSAlgorithm.HS256);
		algs.add(JWSAlgorithm.HS384);
		algs.add(JWSAlgorithm.HS512);
		SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
	}
	
	
	/**
	 * The secret key.
	 */
	public final byte[] secretKey;
	
	
	/**
	 * Creates a new base HMAC provider.
	 *
	 * @param algs      The supported algorithms. Must not be 
	 *                  {@code null}.
	 * @param secretKey The shared secret or key. Must not be 
	 *                  {@code null}.
	 *
	 * @throws JOSEException If the secret key  length is shorter than 
	 *                       256 bits (32 bytes).
	 */
	public HmacProvider(final Set<JWSAlgorithm> algs,
			            final byte[] secretKey)
			throws JOSEException {

		// The caller's algorithm set goes to the base class as given; only the key length is
		// checked here.
		super(algs);

		// Check secret length
		if (secretKey.length < 32) {
			// Any key under 32 bytes fails with KeyLengthException, a JOSEException subtype.
			// Exactly 32 bytes passes.
			throw new KeyLengthException("The secret length must be at least 256 bits");
		}

		// The array is stored by reference, so later changes by the caller are seen here.
		this.secretKey = secretKey;
	}
}
