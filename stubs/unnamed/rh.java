// Stand-in for Minecraft 1.5's dropped item entity; b is its pickup delay.
package unnamed;

public class rh extends mp {
	public final wm stack;
	public int b;

	public rh(aab world, double x, double y, double z, wm stack) {
		super(world);
		b(x, y, z);
		this.stack = stack;
	}
}
