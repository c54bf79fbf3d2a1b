/*
 * Partial JwsListener that adds an abstract callback receiving a result list.
 */
package app.core;

import java.util.ArrayList;

public abstract class JwsListenerBase implements JwsListener {
    public abstract void onResults(ArrayList arrayList);
}
