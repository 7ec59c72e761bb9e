// Stand-in of the client's config manager: a config interface answers the stored value of each item,
// else the item's default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
	private final Map<String, Object> values = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		InvocationHandler handler = (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			Object value = item == null ? null : values.get(group + "." + item.keyName());
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		};
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
	}

	/** Stores an item's value, of the item's own type. */
	public void setConfiguration(String group, String key, Object value) {
		// The value is kept as given and the proxy returns it unconverted, so it must already be
		// the item's type; the client stores a string and converts it back on read.
		values.put(group + "." + key, value);
	}
}
