// Stand-in for Minecraft 1.5's potion under its obfuscated name: p invisibility, H the id.
package unnamed;

public class mk extends Potion {
	public static final mk p = new mk(14);
	public final int H;

	public mk(int id) {
		super(id);
		H = id;
	}
}
