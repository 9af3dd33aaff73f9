// Stand-in for Minecraft 1.5's item rarity.
package unnamed;

public enum Rarity {
	common, uncommon, rare
}
