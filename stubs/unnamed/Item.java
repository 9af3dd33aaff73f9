// Stand-in for Minecraft 1.5's item, with the id registry that stacks find their item in; cp is itemId.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Item {
	public static final Map<Integer, Item> byId = new HashMap<>();
	public final int cp, itemId;

	public Item(int id) {
		cp = itemId = id;
		byId.put(id, this);
	}
}
