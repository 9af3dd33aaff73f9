// Stand-in for IC2's ElectricItem: the charge is the stack's NBT int "charge".
package ic2.api.item;

import ic2.core.util.StackUtil;

import unnamed.ItemStack;
import unnamed.PlayerEntity;
import unnamed.bs;

public class ElectricItem {
	public static final Manager manager = new Manager();

	/** Answers the EU moved into the stack. */
	public static int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
		return move(stack, amount, tier, ignoreTransferLimit, simulate, 1);
	}

	/** Answers the EU taken out of the stack. */
	public static int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
		return move(stack, amount, tier, ignoreTransferLimit, simulate, -1);
	}

	/** Nothing moves for a higher tier than asked; the amount is bounded by the transfer limit unless ignored. */
	private static int move(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate, int sign) {
		IElectricItem item = (IElectricItem) stack.getItem();
		bs nbt = StackUtil.getOrCreateNbtData(stack);
		int charge = nbt.e("charge");
		if (item.getTier(stack) > tier) {
			return 0;
		}
		if (!ignoreTransferLimit) {
			amount = Math.min(amount, item.getTransferLimit(stack));
		}
		amount = Math.min(amount, sign > 0 ? item.getMaxCharge(stack) - charge : charge);
		if (!simulate) {
			nbt.a("charge", charge + sign * amount);
		}
		return amount;
	}

	public static boolean canUse(ItemStack stack, int amount) {
		return StackUtil.getOrCreateNbtData(stack).e("charge") >= amount;
	}

	/** Answers whether the amount was spent. */
	public static boolean use(ItemStack stack, int amount, PlayerEntity player) {
		if (!canUse(stack, amount)) {
			return false;
		}
		discharge(stack, amount, Integer.MAX_VALUE, true, false);
		return true;
	}

	public static class Manager {
		public int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
			return ElectricItem.discharge(stack, amount, tier, ignoreTransferLimit, simulate);
		}
	}
}
