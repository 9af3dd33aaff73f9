// Stand-in for Minecraft 1.5's world under its obfuscated name: I remote; t is provider.
package unnamed;

public class aab extends World {
	public boolean I;
	public final WorldProvider t = provider;

	public boolean v() {
		return isDaytime();
	}

	public boolean l(int x, int y, int z) {
		return canSeeSky(x, y, z);
	}

	public ChunkManager u() {
		return getChunkManager();
	}

	public boolean P() {
		return isRaining();
	}

	public boolean O() {
		return isThundering();
	}

	public GameRules N() {
		return rules;
	}

	public void d(mp entity) {
		entities.add(entity);
	}
}
