package galrador.common.item.armor;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.util.StackUtil;

import galrador.client.ClientProxyic2ca;
import galrador.common.GALRADOR;

import unnamed.aab;
import unnamed.bs;
import unnamed.sq;
import unnamed.wm;

/**
 * Quantum chest worn as a jetpack: the piece the flight, cloaking and overcharge upgrades sit on.
 * Without "flight", the upgrades key switches its own jetpack, which lifts a player who holds jump.
 */
public class ItemChestJetpackQuantum extends ItemArmorElectricUtility implements IJetpack {

	public ItemChestJetpackQuantum(int id, int renderIndex) {
		super(id, renderIndex, 1, 1000000, 1000, 3, false);
	}

	@Override
	public void onFlykeyPressed(wm stack, sq player) {
		bs nbt = StackUtil.getOrCreateNbtData(stack);
		nbt.a("jetpack", !nbt.n("jetpack"));
		ClientProxyic2ca.sendPlayerMessage(player, nbt.n("jetpack") ? "Jetpack ativado." : "Jetpack desativado.");
	}

	@Override
	public void onArmorTickUpdate(aab world, sq player, wm itemstack) {
		// While the jetpack is on, each tick with jump held lifts the player for turbineEUAmount EU.
		if (StackUtil.getOrCreateNbtData(itemstack).n("jetpack") && IC2.keyboard.isJumpKeyDown(player)
				&& ElectricItem.use(itemstack, GALRADOR.turbineEUAmount, player)) {
			player.motionY = 0.3D;
			player.T = 0.0F;
		}
	}

	@Override
	public double getDamageAbsorptionRatio() {
		return 0.9D;
	}

	@Override
	public int getEnergyPerDamage() {
		return 800;
	}

	@Override
	public String getArmorTextureFile(wm itemstack) {
		return "/armor/galrador/quantumjetpack_1.png";
	}

	@Override
	public int getItemTier() {
		return 3;
	}
}
