package galrador.common.item.armor;

import unnamed.ArmorItem;

/**
 * The base of the non-electric Exo pieces.
 */
public abstract class ItemArmorExoUtility extends ArmorItem {

	public ItemArmorExoUtility(int id, int renderIndex, int armorType) {
		super(id, renderIndex, armorType);
	}

	public abstract int getItemTier();
}
