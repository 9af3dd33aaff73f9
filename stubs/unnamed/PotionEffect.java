// Stand-in for Minecraft 1.5's potion effect under its readable name; its twin is ml.
package unnamed;

public class PotionEffect {
	public final int id, duration, amplifier;

	public PotionEffect(int id, int duration, int amplifier) {
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
