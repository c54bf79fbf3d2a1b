/*
 * Base for JWS providers that handle RSA signatures. A static block fills a fixed, ordered set of
 * three RS and three PS algorithms, and every instance hands that same set to BaseJwsAlgorithms.
 */
package app.crypto.jose;

import com.nimbusds.jose.JWSAlgorithm;

import app.core.BaseJwsAlgorithms;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base RSA provider.
 */
public abstract class RsaJwsProvider extends BaseJwsAlgorithms {


	/**
	 * The supported RSA algorithms.
	 */
	public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;


	static {
		Set<JWSAlgorithm> algs = new LinkedHashSet<>();
		algs.add(JWSAlgorithm.RS256);
		algs.add(JWSAlgorithm.RS384);
		algs.add(JWSAlgorithm.RS512);
		algs.add(JWSAlgorithm.PS256);
		algs.add(JWSAlgorithm.PS384);
		algs.add(JWSAlgorithm.PS512);
		// Made unmodifiable because the set is public and shared by all instances.
		SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
	}


	/**
	 * Creates a new base RSA provider.
	 */
	public RsaJwsProvider() {

		// Each subclass instance supports all six algorithms, with no per-instance choice.
		super(SUPPORTED_ALGORITHMS);
	}


}
