// Stand-in for Minecraft 1.5's ray trace result; f is the hit point.
package unnamed;

public class ara {
	public final arc f;

	public ara(arc hit) {
		f = hit;
	}
}
