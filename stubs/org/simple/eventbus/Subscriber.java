// Stands in for the org.simple.eventbus library (AndroidEventBus), which Maven Central does not serve.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method that EventBus.register hooks up. The method gets every event
 * posted under its tag whose type fits its parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** The tag of events posted without one. */
    String DEFAULT_TAG = "";

    String tag() default DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
