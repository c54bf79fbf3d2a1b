/*
 * Looks up a named resource as an InputStream inside a PrivilegedAction, so it can run under
 * AccessController.doPrivileged, and uses the system class loader when the thread has no context
 * loader.
 */
package app.loader;

import java.security.PrivilegedAction;

import org.apache.commons.logging.impl.SimpleLog;

// Opens a resource stream, preferring the context class loader over the system one.
public final class ResourceStreamLoader implements PrivilegedAction {

    public final String resourceName;

    public ResourceStreamLoader(String resourceName) {
        this.resourceName = resourceName;
    }

    @Override
    public final Object run() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        if (loader != null) {
            // Yields null when the loader cannot find the resource.
            return loader.getResourceAsStream(this.resourceName);
        } else {
            return ClassLoader.getSystemResourceAsStream(this.resourceName);
        }
    }
}
