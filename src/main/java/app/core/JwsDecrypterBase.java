/*
 * Adds abstract prepare and reset hooks to the algorithm-set base.
 */
package app.core;

public abstract class JwsDecrypterBase extends BaseJwsAlgorithms {
    public abstract void prepare();

    public abstract void reset();
}
