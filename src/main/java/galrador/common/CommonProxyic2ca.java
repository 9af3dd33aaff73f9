package galrador.common;

import unnamed.PlayerEntity;
import unnamed.sq;

/**
 * The server side's proxy: it registers nothing and has no client player.
 */
public class CommonProxyic2ca {

	public void registerThings() {
	}

	public int addArmor(String prefix) {
		return 0;
	}

	public sq getPlayerInstance() {
		return null;
	}

	public void removePotion(PlayerEntity player, int potionId) {
		((sq) player).o(potionId);
	}
}
