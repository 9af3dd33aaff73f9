// Stand-in for Minecraft 1.5's item stack under its readable name; the game creates its twin wm only.
package unnamed;

public class ItemStack {
	public int itemId;
	public int stackSize;

	public ItemStack(int itemId, int stackSize) {
		this.itemId = itemId;
		this.stackSize = stackSize;
	}

	public Item getItem() {
		return Item.byId.get(itemId);
	}
}
