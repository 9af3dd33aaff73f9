package galrador.common.item;

import ic2.core.util.StackUtil;

import unnamed.wm;

/**
 * The saved fly and cloak modes of a stack, and its charge, in the stack's NBT.
 */
public class ItemNBTHelper {

	public static boolean readFlyStatus(wm stack) {
		return StackUtil.getOrCreateNbtData(stack).n("flyStatus");
	}

	public static void saveFlyStatus(wm stack, boolean status) {
		StackUtil.getOrCreateNbtData(stack).a("flyStatus", status);
	}

	public static boolean readCloakStatus(wm stack) {
		return StackUtil.getOrCreateNbtData(stack).n("cloakStatus");
	}

	public static void saveCloakStatus(wm stack, boolean status) {
		StackUtil.getOrCreateNbtData(stack).a("cloakStatus", status);
	}

	public static int getCharge(wm stack) {
		return StackUtil.getOrCreateNbtData(stack).e("charge");
	}
}
