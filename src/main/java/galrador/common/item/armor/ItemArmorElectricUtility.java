package galrador.common.item.armor;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.util.StackUtil;

import net.minecraftforge.common.ISpecialArmor;

import unnamed.ArmorItem;
import unnamed.DamageSource;
import unnamed.ItemStack;
import unnamed.LivingEntity;
import unnamed.NbtTag;

/**
 * The base of the electric pieces: an IC2 electric item that absorbs damage for energy.
 */
public abstract class ItemArmorElectricUtility extends ArmorItem implements IElectricItem, ISpecialArmor {
	/** The share of a hit that each armour type (helmet, chest, legs, boots) takes, as full armour points split it. */
	private static final double[] TYPE_SHARE = {3 / 20D, 8 / 20D, 6 / 20D, 3 / 20D};

	private final int maxCharge;
	private final int transferLimit;
	private final int tier;
	private final boolean canProvideEnergy;

	public ItemArmorElectricUtility(int id, int renderIndex, int armorType, int maxCharge, int transferLimit, int tier, boolean canProvideEnergy) {
		super(id, renderIndex, armorType);
		this.maxCharge = maxCharge;
		this.transferLimit = transferLimit;
		this.tier = tier;
		this.canProvideEnergy = canProvideEnergy;
	}

	public abstract double getDamageAbsorptionRatio();

	public abstract int getEnergyPerDamage();

	public abstract int getItemTier();

	/** The stack's "maxCharge", written from the item's own when the stack has none. */
	@Override
	public int getMaxCharge(ItemStack stack) {
		NbtTag nbt = StackUtil.getOrCreateNbtData(stack);
		if (!nbt.hasKey("maxCharge")) {
			nbt.setInteger("maxCharge", maxCharge);
		}
		return nbt.getInteger("maxCharge");
	}

	@Override
	public int getTier(ItemStack stack) {
		return tier;
	}

	@Override
	public int getTransferLimit(ItemStack stack) {
		return transferLimit;
	}

	@Override
	public boolean canProvideEnergy(ItemStack stack) {
		return canProvideEnergy;
	}

	@Override
	public ISpecialArmor.ArmorProperties getProperties(LivingEntity entity, ItemStack stack, DamageSource source, double damage, int slot) {
		int energy = this.getEnergyPerDamage();
		// Up to what the stored energy pays for, as ItemBootsStaticQuantum reckons it for falls.
		int absorbed = energy > 0 ? 25 * ElectricItem.discharge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, true) / energy : 0;
		return new ISpecialArmor.ArmorProperties(0, TYPE_SHARE[armorType] * getDamageAbsorptionRatio(), absorbed);
	}

	@Override
	public void damageArmor(LivingEntity entity, ItemStack stack, DamageSource source, int damage, int slot) {
		ElectricItem.discharge(stack, damage * getEnergyPerDamage(), Integer.MAX_VALUE, true, false);
	}
}
