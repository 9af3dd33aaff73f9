// Stand-in for Minecraft 1.5's item stack under its obfuscated name: a, the size, is set with stackSize.
package unnamed;

public class wm extends ItemStack {
	public int a;
	private final int damage;
	private bs tag;

	public wm(int id, int size, int damage) {
		super(id, size);
		this.a = size;
		this.damage = damage;
	}

	public Item b() {
		return getItem();
	}

	public int k() {
		return damage;
	}

	public bs q() {
		return tag;
	}

	public void d(bs tag) {
		this.tag = tag;
	}

	/** The display name: the item's class name, as the stand-in items have no names of their own. */
	public String s() {
		return getItem().getClass().getSimpleName();
	}
}
