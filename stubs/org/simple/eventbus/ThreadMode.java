// Stands in for the org.simple.eventbus library (AndroidEventBus), which Maven Central does not serve.
package org.simple.eventbus;

/**
 * The thread a subscriber method is called on: MAIN the main Looper.
 */
public enum ThreadMode {
    MAIN
}
