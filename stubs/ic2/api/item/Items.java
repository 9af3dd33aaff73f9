// Stand-in for IC2's item lookup by name.
package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import unnamed.ItemStack;

public class Items {
	public static final Map<String, ItemStack> items = new HashMap<>();

	public static ItemStack getItem(String name) {
		return items.get(name);
	}
}
