// Stands in for the org.simple.eventbus library (AndroidEventBus), which Maven Central does not serve.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small event bus. register(object) finds the object's methods marked with @Subscriber (in its
 * class and superclasses); post(event, tag) calls each registered method whose tag equals the
 * tag and whose parameter type takes the event, on the main thread: at once when posted on the
 * main thread, otherwise through the main Looper. An exception thrown by a subscriber method is
 * logged, and the other subscribers still get the event.
 */
public class EventBus {
    private static final String TAG = "EventBus";

    private static volatile EventBus defaultBus;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = new EventBus();
                }
            }
        }
        return defaultBus;
    }

    /** Hooks up the @Subscriber methods of subscriber. Registering the same object twice does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            List<Subscription> found = new ArrayList<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                    break;
                }
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1
                            || Modifier.isStatic(method.getModifiers()) || method.isBridge()) {
                        continue;
                    }
                    if (overridden(found, method)) {
                        continue;
                    }
                    method.setAccessible(true);
                    found.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
            subscriptions.addAll(found);
        }
    }

    private static boolean overridden(List<Subscription> found, Method method) {
        for (Subscription s : found) {
            if (s.method.getName().equals(method.getName())
                    && s.method.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    /** Removes every method of subscriber that register hooked up. */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            List<Subscription> gone = new ArrayList<>();
            for (Subscription s : subscriptions) {
                if (s.target == subscriber) {
                    gone.add(s);
                }
            }
            subscriptions.removeAll(gone);
        }
    }

    /** Posts event to every method registered for tag whose parameter type takes it. */
    public void post(Object event, String tag) {
        String key = tag == null ? Subscriber.DEFAULT_TAG : tag;
        for (Subscription s : subscriptions) {
            if (!s.tag.equals(key) || !s.accepts(event)) {
                continue;
            }
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null || Looper.myLooper() == mainLooper) {
                s.invoke(event);
            } else {
                mainHandler().post(() -> deliverIfRegistered(s, event));
            }
        }
    }

    private void deliverIfRegistered(Subscription s, Object event) {
        // An object unregistered before a queued delivery runs no longer gets it.
        if (subscriptions.contains(s)) {
            s.invoke(event);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag == null ? Subscriber.DEFAULT_TAG : tag;
            this.eventType = boxed(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event) {
            if (event == null) {
                return !method.getParameterTypes()[0].isPrimitive();
            }
            return eventType.isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                // One failing subscriber does not stop the delivery to the others.
                Log.e(TAG, "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Class<?> boxed(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            if (type == char.class) return Character.class;
            return Void.class;
        }
    }
}
