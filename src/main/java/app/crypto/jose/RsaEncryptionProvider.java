package app.crypto.jose;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.crypto.impl.BaseJWEProvider;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base RSA provider.
 */
public abstract class RsaEncryptionProvider extends BaseJWEProvider {
	
	
	/**
	 * The supported RSA algorithms.
	 */
	public static final Set<JWEAlgorithm> SUPPORTED_ALGORITHMS;

	
	/**
	 * The supported encryption methods.
	 */
	public static final Set<EncryptionMethod> SUPPORTED_ENCRYPTION_METHODS = ContentCryptoProvider.SUPPORTED_ENCRYPTION_METHODS;
	
	
	static {
		// Iteration order is RSA1_5, RSA-OAEP, RSA-OAEP-256.
		Set<JWEAlgorithm> algs = new LinkedHashSet<>();
		algs.add(JWEAlgorithm.RSA1_5);
		algs.add(JWEAlgorithm.RSA_OAEP);
		algs.add(JWEAlgorithm.RSA_OAEP_256);
		SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
	}

	
	/**
	 * Creates a new base RSA provider.
	 */
	public RsaEncryptionProvider() {
		// Every instance advertises all three RSA algorithms and every method in
		// ContentCryptoProvider.
		super(SUPPORTED_ALGORITHMS, ContentCryptoProvider.SUPPORTED_ENCRYPTION_METHODS);
	}
}
