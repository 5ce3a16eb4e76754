package bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's event bus. Subscribers register themselves; {@link #post} hands an event to every
 * registered {@link EventHandler} method whose parameter type accepts it, on the posting thread.
 * A handler that throws is logged and does not stop the delivery to the others.
 */
public final class Bus {
    private static final Bus DEFAULT = new Bus();

    /** Each registered subscriber with its handler methods; read under the bus monitor. */
    public final Map<Object, List<Method>> subscribedTypes = new HashMap<>();

    public static Bus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<Method> handlers = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
                handlers.add(method);
        }
        subscribedTypes.put(subscriber, handlers);
    }

    public synchronized void unregister(Object subscriber) {
        subscribedTypes.remove(subscriber);
    }

    public void post(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribedTypes.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            for (Method method : target.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event))
                    continue;
                // A handler may unregister others (a screen left): those get nothing more.
                synchronized (this) {
                    if (!subscribedTypes.containsKey(target.getKey()))
                        break;
                }
                try {
                    method.invoke(target.getKey(), event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Timber.e(e.getCause());
                }
            }
        }
    }
}
