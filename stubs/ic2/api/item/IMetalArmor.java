// Stand-in for IC2's IMetalArmor, in both forms; the readable one calls the obfuscated one.
package ic2.api.item;

import unnamed.ItemStack;
import unnamed.PlayerEntity;
import unnamed.sq;
import unnamed.wm;

public interface IMetalArmor {
	default boolean isMetalArmor(ItemStack stack, PlayerEntity player) {
		return isMetalArmor((wm) stack, (sq) player);
	}

	default boolean isMetalArmor(wm stack, sq player) {
		return false;
	}
}
