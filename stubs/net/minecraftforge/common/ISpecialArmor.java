// Stand-in for Forge's ISpecialArmor: armour that decides what it absorbs.
package net.minecraftforge.common;

import unnamed.DamageSource;
import unnamed.ItemStack;
import unnamed.LivingEntity;

public interface ISpecialArmor {
	ArmorProperties getProperties(LivingEntity entity, ItemStack armor, DamageSource source, double damage, int slot);

	void damageArmor(LivingEntity entity, ItemStack stack, DamageSource source, int damage, int slot);

	class ArmorProperties {
		public final int Priority;
		public final double AbsorbRatio;
		/** In 1/25 of a damage point. */
		public final int AbsorbMax;

		public ArmorProperties(int priority, double ratio, int max) {
			Priority = priority;
			AbsorbRatio = ratio;
			AbsorbMax = max;
		}
	}
}
