// Stand-in for IC2's filled tin can: the food it gives.
package ic2.core.item;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.PlayerEntity;
import unnamed.World;

public class ItemTinCan extends Item {
	private final int healAmount;
	private final float saturationModifier;

	public ItemTinCan(int id, int healAmount, float saturationModifier) {
		super(id);
		this.healAmount = healAmount;
		this.saturationModifier = saturationModifier;
	}

	public int getHealAmount() {
		return healAmount;
	}

	public float getSaturationModifier() {
		return saturationModifier;
	}

	/** A tin can has no effect beside its food in the stand-in game. */
	public void func_77849_c(ItemStack stack, World world, PlayerEntity player) {
	}

	/** Likewise. */
	public void onEaten(PlayerEntity player) {
	}
}
