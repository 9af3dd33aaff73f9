// Stand-in for Minecraft 1.5's vector: c, d, e are x, y, z.
package unnamed;

public class arc {
	public final double c, d, e;

	public arc(double x, double y, double z) {
		c = x;
		d = y;
		e = z;
	}
}
