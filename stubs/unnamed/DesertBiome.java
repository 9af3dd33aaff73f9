// Stand-in for Minecraft 1.5's desert biome under its readable name; its twin is abb.
package unnamed;

public class DesertBiome extends Biome {
}
