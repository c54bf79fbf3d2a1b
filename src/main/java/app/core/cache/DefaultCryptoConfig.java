/*
 * Fixed CryptoConfig subclass whose constructor always passes zero to the parent.
 */
package app.core.cache;

public final class DefaultCryptoConfig extends CryptoConfig {
    public DefaultCryptoConfig() {
        super(0);
    }
}
