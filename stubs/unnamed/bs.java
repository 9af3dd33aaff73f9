// Stand-in for Minecraft 1.5's NBT compound under its obfuscated name; nested tags are kept, not copied.
package unnamed;

public class bs extends NbtTag {
	public boolean n(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public int e(String key) {
		return getInteger(key);
	}

	public bs l(String key) {
		Object value = values.get(key);
		return value instanceof bs ? (bs) value : null;
	}

	public void o(String key) {
		values.remove(key);
	}

	public boolean b(String key) {
		return hasKey(key);
	}

	public void a(String key, boolean value) {
		values.put(key, value);
	}

	public void a(String key, int value) {
		setInteger(key, value);
	}

	public void a(String key, bs value) {
		values.put(key, value);
	}
}
