// Stand-in for Minecraft 1.5's world under its readable name: day, weather, sky, biomes, rules, entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {
	public final WorldProvider provider = new WorldProvider();
	public final ChunkManager chunkManager = new ChunkManager();
	public final GameRules rules = new GameRules();
	public final List<mp> entities = new ArrayList<>();
	/** The height of the roof over a column "x,z"; a column without one sees the sky. */
	public final Map<String, Integer> roofs = new HashMap<>();
	public boolean day = true, raining, thundering;
	/** The flat ground's height. */
	public int groundY = 64;

	public boolean isDaytime() {
		return day;
	}

	public boolean canSeeSky(int x, int y, int z) {
		Integer roof = roofs.get(x + "," + z);
		return roof == null || y > roof;
	}

	public ChunkManager getChunkManager() {
		return chunkManager;
	}

	public boolean isRaining() {
		return raining;
	}

	public boolean isThundering() {
		return thundering;
	}

	public static class WorldProvider {
		/** No sky, under both names. */
		public boolean hasNoSky, f;
	}

	public static class ChunkManager {
		private static final Biome plains = new Biome();
		/** The biome of a column "x,z"; plains elsewhere. */
		public final Map<String, Biome> biomes = new HashMap<>();

		public Biome getBiomeGenAt(int x, int z) {
			return biomes.getOrDefault(x + "," + z, plains);
		}

		public Biome a(int x, int z) {
			return getBiomeGenAt(x, z);
		}
	}

	public static class GameRules {
		/** The rules that are on. */
		public final Set<String> on = new HashSet<>();

		public boolean b(String rule) {
			return on.contains(rule);
		}
	}
}
