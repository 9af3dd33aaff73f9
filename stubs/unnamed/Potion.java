// Stand-in for Minecraft 1.5's potion under its readable name; its twin is mk.
package unnamed;

public class Potion {
	public static final Potion poison = new mk(19);
	public static final Potion wither = new mk(20);
	public final int id;

	public Potion(int id) {
		this.id = id;
	}
}
