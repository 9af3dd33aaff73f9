package galrador;

import galrador.client.KeyboardClientic2ca;
import galrador.common.GALRADOR;

import ic2.api.item.ElectricItem;
import ic2.core.util.StackUtil;

import net.minecraft.client.Minecraft;

import unnamed.wm;

/**
 * Starts the stand-in game with the mod loaded for the client, puts on a solar helmet and an
 * upgraded jetpack chest, runs ticks in the sun, presses the upgrades key, and prints what comes back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Minecraft mc = Minecraft.start(GALRADOR.class);
		wm helmet = new wm(GALRADOR.quantumSolarHelmet.cp, 1, 0);
		wm chest = new wm(GALRADOR.quantumJetpack.cp, 1, 0);
		StackUtil.getOrCreateNbtData(chest).a("flight", true);
		ElectricItem.charge(chest, 5000, Integer.MAX_VALUE, true, false);
		mc.g.bK.b[3] = helmet;
		mc.g.bK.b[2] = chest;
		for (int i = 0; i < 20; i++) {
			mc.tick();
		}
		System.out.println("chest after 20 ticks in the sun: " + StackUtil.getOrCreateNbtData(chest).e("charge") + " EU");
		KeyboardClientic2ca.upgradesKey.e = true;
		mc.tick();
		KeyboardClientic2ca.upgradesKey.e = false;
		mc.tick();
		for (int i = 0; i < 5; i++) {
			mc.tick();
		}
		System.out.println("flying: " + mc.g.ce.b + "; chest after 5 flying ticks: " + StackUtil.getOrCreateNbtData(chest).e("charge") + " EU");
		for (String line : mc.g.chat) {
			System.out.println("chat: " + line);
		}
	}
}
