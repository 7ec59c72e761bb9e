// Stand-in of the client's config value that holds a stored object, such as a gear setup, or none.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
	private final T value;

	public ConfigStorageBox() {
		this(null);
	}

	public ConfigStorageBox(T value) {
		this.value = value;
	}

	public T selected(Class<T> type) {
		return type.cast(value);
	}

	public boolean isSelected() {
		return value != null;
	}
}
