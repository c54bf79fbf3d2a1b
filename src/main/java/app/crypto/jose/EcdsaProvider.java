package app.crypto.jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;

import app.core.BaseJwsAlgorithms;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base ECDSA provider.
 */
public abstract class EcdsaProvider extends BaseJwsAlgorithms {


	/**
	 * The supported elliptic curve algorithms.
	 */
	public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;


	static {
		// Insertion order is kept, so iteration yields ES256, ES256K, ES384, ES512 in that order.
		// The set is exposed read-only.
		Set<JWSAlgorithm> algs = new LinkedHashSet<>();
		algs.add(JWSAlgorithm.ES256);
		algs.add(JWSAlgorithm.ES256K);
		algs.add(JWSAlgorithm.ES384);
		algs.add(JWSAlgorithm.ES512);
		SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
	}


	/**
	 * Creates a new base ECDSA provider.
	 *
	 * @param jwsAlg The JWS algorithm. Must not be {@code null}.
	 *
	 * @throws JOSEException If the EC JWS algorithm is not supported.
	 */
	public EcdsaProvider(final JWSAlgorithm jwsAlg)
			throws JOSEException {

		// The base class is given a one-element set holding only the requested algorithm.
		super(new HashSet<JWSAlgorithm>(Collections.singletonList(jwsAlg)));

		// This check runs after the base constructor, which has already received the unsupported
		// algorithm.
		if (! SUPPORTED_ALGORITHMS.contains(jwsAlg)) {
			throw new JOSEException("Unsupported EC DSA algorithm: " + jwsAlg);
		}
	}
}
