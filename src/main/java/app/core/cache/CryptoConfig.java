/*
 * Holds an optional security provider and random source, both initially null.
 */
package app.core.cache;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoConfig {
    public Provider provider = null;
    public SecureRandom secureRandom = null;

    public CryptoConfig(int i) {
    }
}
