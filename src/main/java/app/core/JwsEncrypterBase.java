/*
 * Adds abstract prepare, finish and reset hooks to the algorithm-set base.
 */
package app.core;

public abstract class JwsEncrypterBase extends BaseJwsAlgorithms {
    public abstract void finish();

    public abstract void prepare();

    public abstract void reset();
}
