/*
 * Holds an unmodifiable view of the supported algorithm set plus a cache object for subclasses;
 * the set constructor rejects null, while the no-argument constructor leaves both fields null.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

import app.core.cache.CryptoConfig;

public abstract class BaseJwsAlgorithms implements com.nimbusds.jose.JOSEProvider {
    public Object cache;
    public Object supportedAlgorithms;

    public BaseJwsAlgorithms(Set algorithms) {
        cache = new CryptoConfig(0);
        if (algorithms == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        } else {
            this.supportedAlgorithms = Collections.unmodifiableSet(algorithms);
        }
    }

    public BaseJwsAlgorithms() {}
}
