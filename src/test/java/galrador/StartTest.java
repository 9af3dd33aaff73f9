/*
 * Checks what start-up registers: render indices 5 to 10 for the six armour items in list order,
 * and the quantum jetpack as the only jetpack and chest. It also checks the client tick handler,
 * the upgrades key in mc.z.W, and the packet handlers on channel galrador. Further tests check
 * that each armour texture path resolves as a resource, and that each tick copies movement keys
 * into moveForward and moveStrafe.
 */
package galrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import galrador.client.ClientPacketHandleric2ca;
import galrador.client.ClientTickHandleric2ca;
import galrador.client.KeyboardClientic2ca;
import galrador.client.UpgradesClientProxy;
import galrador.common.CommonPacketHandleric2ca;
import galrador.common.GALRADOR;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.ArmorItem;
import unnamed.ItemStack;
import unnamed.wm;

public class StartTest extends GameCase {
	/**
	 * The order here matters because the first test expects index 5 + i for the item at position
	 * i.
	 */
	private final List<ArmorItem> items = Arrays.asList(GALRADOR.exoSolarHelmet, GALRADOR.exoStaticBoots, GALRADOR.nanoSolarHelmet,
			GALRADOR.quantumSolarHelmet, GALRADOR.quantumStaticBoots, GALRADOR.quantumJetpack);

	@Test
	public void startRegistersItemsKeyTickHandlerListenerAndChannel() {
		for (int i = 0; i < items.size(); i++) {
			assertEquals(5 + i, items.get(i).renderIndex);
		}
		assertEquals(Arrays.asList(GALRADOR.quantumJetpack), GALRADOR.jetpacks);
		assertEquals(Arrays.asList(GALRADOR.quantumJetpack), GALRADOR.chests);
		assertTrue(TickRegistry.handlers.get(Side.CLIENT).stream().anyMatch(h -> h instanceof ClientTickHandleric2ca));
		assertTrue(Arrays.asList(mc.z.W).contains(KeyboardClientic2ca.upgradesKey));
		assertEquals("GALRADOR Upgrades Key", KeyboardClientic2ca.upgradesKey.c);
		assertEquals(41, KeyboardClientic2ca.upgradesKey.d);
		assertTrue(UpgradesClientProxy.firstLoad);
		// The client handler only has to be an instance of ClientPacketHandleric2ca. The server
		// handler must be exactly CommonPacketHandleric2ca, so a subclass would fail.
		assertTrue(Loader.clientHandlers.get("galrador") instanceof ClientPacketHandleric2ca);
		assertEquals(CommonPacketHandleric2ca.class, Loader.serverHandlers.get("galrador").getClass());
	}

	@Test
	public void everyArmourTextureIsInTheJar() {
		for (ArmorItem item : items) {
			String path = item.getArmorTextureFile((ItemStack) new wm(item.cp, 1, 0));
			// The path is looked up through GALRADOR.class, so a missing texture fails with the
			// path itself as the message.
			assertNotNull(path, GALRADOR.class.getResource(path));
		}
	}

	@Test
	public void eachTickReadsTheMovementKeys() {
		mc.z.I.e = true;
		mc.z.J.e = true;
		mc.tick();
		assertEquals(1.0F, KeyboardClientic2ca.moveForward, 0);
		assertEquals(1.0F, KeyboardClientic2ca.moveStrafe, 0);
		mc.z.K.e = true;
		mc.z.Q.e = true;
		mc.tick();
		assertEquals(0.0F, KeyboardClientic2ca.moveForward, 0);
		assertEquals(0.3F, KeyboardClientic2ca.moveStrafe, 1e-6);
	}
}
