// Stand-in of the client's event bus: hands each posted event to every registered handler that takes it.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
	private static final class Subscriber {
		private final Object target;
		private final Method method;

		private Subscriber(Object target, Method method) {
			this.target = target;
			this.method = method;
		}
	}

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	/** Registers the object's @Subscribe methods, those of its superclasses included. */
	public void register(Object object) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
					method.setAccessible(true);
					subscribers.add(new Subscriber(object, method));
				}
			}
		}
	}

	public void unregister(Object object) {
		subscribers.removeIf(subscriber -> subscriber.target == object);
	}

	/** Calls each handler that takes the event; one that throws is reported and the others still run. */
	public void post(Object event) {
		// Handlers of a supertype also get the event, and handlers run in registration order; the
		// client's bus matches the exact class and orders handlers by priority.
		for (Subscriber subscriber : subscribers) {
			if (!subscriber.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				subscriber.method.invoke(subscriber.target, event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
