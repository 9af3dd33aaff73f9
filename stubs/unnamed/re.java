// Stand-in for Minecraft 1.5's lightning bolt entity.
package unnamed;

public class re extends mp {
	public re(aab world, double x, double y, double z) {
		super(world);
		b(x, y, z);
	}
}
