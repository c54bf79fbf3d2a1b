/*
 * Collects the HMAC, RSA and EC JWS algorithms into one read-only set that is filled once at class
 * load.
 */
package jws.algorithms;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JOSEProvider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

import app.core.cache.CryptoConfig;
import app.crypto.jose.EcdsaProvider;
import app.crypto.jose.HmacProvider;
import app.crypto.jose.RsaJwsProvider;

/**
 * JWS algorithm registry.
 */
@ThreadSafe
public final class JwsAlgorithmRegistry implements JOSEProvider {


	/**
	 * The supported algorithms.
	 */
	public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;


	static {

		// Insertion order is kept (HMAC, then RSA, then EC) and an algorithm listed by more than
		// one provider appears once.
		Set<JWSAlgorithm> algs = new LinkedHashSet<>();

		algs.addAll(HmacProvider.SUPPORTED_ALGORITHMS);
		algs.addAll(RsaJwsProvider.SUPPORTED_ALGORITHMS);
		algs.addAll(EcdsaProvider.SUPPORTED_ALGORITHMS);

		// Callers get a view that rejects changes.
		SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
	}


	public final CryptoConfig cache = new CryptoConfig(0);
}
