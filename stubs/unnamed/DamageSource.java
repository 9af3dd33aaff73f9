// Stand-in for Minecraft 1.5's damage source.
package unnamed;

public class DamageSource {
	public static final DamageSource fall = new DamageSource("fall");
	public final String name;

	public DamageSource(String name) {
		this.name = name;
	}
}
