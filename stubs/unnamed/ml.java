// Stand-in for Minecraft 1.5's potion effect under its obfuscated name.
package unnamed;

public class ml extends PotionEffect {
	public ml(int id, int duration, int amplifier) {
		super(id, duration, amplifier);
	}
}
