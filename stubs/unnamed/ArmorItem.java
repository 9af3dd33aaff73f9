// Stand-in for Minecraft 1.5's armour item; each readable method calls its obfuscated twin.
package unnamed;

public class ArmorItem extends Item {
	public final int renderIndex;
	/** 0 helmet, 1 chest, 2 legs, 3 boots. */
	public final int armorType;

	public ArmorItem(int id, int renderIndex, int armorType) {
		super(id);
		this.renderIndex = renderIndex;
		this.armorType = armorType;
	}

	public void onArmorTickUpdate(World world, PlayerEntity player, ItemStack stack) {
		onArmorTickUpdate((aab) world, (sq) player, (wm) stack);
	}

	public void onArmorTickUpdate(aab world, sq player, wm stack) {
	}

	public String getArmorTextureFile(ItemStack stack) {
		return getArmorTextureFile((wm) stack);
	}

	/** Null: the game's own texture for the render index. */
	public String getArmorTextureFile(wm stack) {
		return null;
	}

	public int getItemEnchantability() {
		return c();
	}

	public int c() {
		return 0;
	}

	public Rarity getRarity(ItemStack stack) {
		return Rarity.common;
	}
}
