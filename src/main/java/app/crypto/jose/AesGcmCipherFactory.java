package app.crypto.jose;

import javax.crypto.spec.SecretKeySpec;

import net.jcip.annotations.ThreadSafe;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Factory for AES/GCM authenticated (with AAD) ciphers.
 */
@ThreadSafe
public final class AesGcmCipherFactory {
	
	
	/**
	 * The default authentication tag bit length.
	 */
	public static final int AUTH_TAG_BIT_LENGTH = 128;
	
	
	/**
	 * Creates a new AES/GCM cipher with the specified Authenticated 
	 * Additional Data (AAD).
	 *
	 * @param aesKey            The AES key. Must not be {@code null}.
	 * @param isForEncryption   {@code true} for encryption, {@code false}
	 *                          for decryption.
	 * @param aadIV             The initialisation vector (IV). Must not be
	 *                          {@code null}.
	 * @param aad               The binary Additional Authenticated Data
	 *                          (AAD). Must not be {@code null}.
	 *
	 * @return The AES/GCM cipher. 
	 */
	public static GCMBlockCipher createGcmCipher(final SecretKeySpec aesKey,
						      					 final boolean isForEncryption,
						      					 final byte[] aadIV,
						      					 final byte[] aad) {

		// Every call builds a new engine and cipher, so instances are never shared between
		// callers.
		AESEngine aesEngine = new AESEngine(); // Default engine

		aesEngine.init(isForEncryption, new KeyParameter(aesKey.getEncoded()));

		GCMBlockCipher aesCipher = new GCMBlockCipher(aesEngine);
		
		// The tag length is fixed at 128 bits (16 bytes). The IV and AAD are bound into
		// authentication, so decryption needs the same values.
		aesCipher.init(isForEncryption, new AEADParameters(new KeyParameter(aesKey.getEncoded()), AUTH_TAG_BIT_LENGTH, aadIV, aad));
		
		return aesCipher;
	}
}
