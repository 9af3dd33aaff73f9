package galrador.common.item.armor;

import unnamed.sq;
import unnamed.wm;

/**
 * A chest piece with a jetpack of its own, switched by the upgrades key when it has no "flight".
 */
public interface IJetpack {

	void onFlykeyPressed(wm stack, sq player);
}
