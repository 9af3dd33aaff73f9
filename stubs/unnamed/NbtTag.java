// Stand-in for Minecraft 1.5's NBT compound under its readable name: a keyed store; its twin is bs.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NbtTag {
	protected final Map<String, Object> values = new HashMap<>();

	public int getInteger(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public boolean hasKey(String key) {
		return values.containsKey(key);
	}

	public void setInteger(String key, int value) {
		values.put(key, value);
	}
}
