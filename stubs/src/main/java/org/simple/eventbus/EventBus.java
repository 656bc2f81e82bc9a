// Stand-in for AndroidEventBus's EventBus: delivers a posted event to every registered @Subscriber
// method whose tag matches and whose parameter accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds the subscriber's @Subscriber methods, its superclasses' included; a second call adds nothing. */
    public void register(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.target.get() == subscriber) {
                    return;
                }
            }
            // a method overridden in a subclass is taken once (private ones are not overridden)
            Set<String> seen = new HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c.getName()); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber a = m.getAnnotation(Subscriber.class);
                    if (a != null && m.getParameterTypes().length == 1 && (Modifier.isPrivate(m.getModifiers())
                            || seen.add(m.getName() + m.getParameterTypes()[0].getName()))) {
                        m.setAccessible(true);
                        subscriptions.add(new Subscription(subscriber, m, a));
                    }
                }
            }
        }
    }

    private static boolean isFramework(String name) {
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Object target = subscriptions.get(i).target.get();
                if (target == null || target == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    /**
     * Only this tagged form exists here; AndroidEventBus also offers post(event), which posts
     * under its default tag.
     */
    public void post(Object event, String tag) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.type.isInstance(event)) {
                    matching.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : matching) {
            final Object target = s.target.get();
            if (target == null) {
                continue;
            }
            final Object e = event;
            // Only MAIN and POST exist here; AndroidEventBus also has ASYNC, which runs the
            // subscriber on a worker thread.
            if (s.mode == ThreadMode.MAIN && !onMain) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        s.invoke(target, e);
                    }
                });
            } else {
                s.invoke(target, event);
            }
        }
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Subscription(Object target, Method method, Subscriber a) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = a.tag();
            this.mode = a.mode();
            this.type = boxed(method.getParameterTypes()[0]);
        }

        void invoke(Object target, Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        private static Class<?> boxed(Class<?> c) {
            if (!c.isPrimitive()) {
                return c;
            }
            if (c == boolean.class) return Boolean.class;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
