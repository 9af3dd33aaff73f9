// Stand-in for IC2's StackUtil.
package ic2.core.util;

import unnamed.ItemStack;
import unnamed.bs;
import unnamed.wm;

public class StackUtil {
	/** The stack's tag, made and set when it has none. */
	public static bs getOrCreateNbtData(ItemStack stack) {
		wm twin = (wm) stack;
		if (twin.q() == null) {
			twin.d(new bs());
		}
		return twin.q();
	}
}
