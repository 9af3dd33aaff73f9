// Stand-in for IC2's IElectricItem: an item that holds EU.
package ic2.api.item;

import unnamed.ItemStack;

public interface IElectricItem {
	boolean canProvideEnergy(ItemStack stack);

	int getMaxCharge(ItemStack stack);

	int getTier(ItemStack stack);

	int getTransferLimit(ItemStack stack);
}
