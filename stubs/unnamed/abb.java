// Stand-in for Minecraft 1.5's desert biome under its obfuscated name.
package unnamed;

public class abb extends DesertBiome {
}
