// Stand-in for Minecraft 1.5's biome: a plain biome.
package unnamed;

public class Biome {
}
