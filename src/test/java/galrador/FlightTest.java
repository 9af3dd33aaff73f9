/*
 * Tests the flight and jetpack modes of the quantum jetpack chest. With the flight tag, the
 * upgrades key toggles ce.b, ce.c and the saved fly status, and sends flyToggle. Without the tag,
 * it toggles the jetpack, which lifts while M is held. Flying ticks cost turbineEUAmount and end
 * on low charge or a removed chest. Other tests check the keyState and worldLoad packets, and feed
 * hand-built payloads straight to the registered handlers.
 */
package galrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;

import galrador.client.KeyboardClientic2ca;
import galrador.common.GALRADOR;
import galrador.common.item.ItemNBTHelper;

import ic2.core.IC2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import unnamed.cg;
import unnamed.dk;
import unnamed.wm;

public class FlightTest extends GameCase {

	private static String lastChat() {
		return mc.g.chat.get(mc.g.chat.size() - 1);
	}

	/**
	 * Callers start with flight already switched on by the single press, or refused when the
	 * charge is under 10 EU.
	 */
	private static wm flyingChest(int charge) {
		wm chest = wear(2, GALRADOR.quantumJetpack, charge, "flight");
		press(KeyboardClientic2ca.upgradesKey);
		return chest;
	}

	@Test
	public void upgradesKeySwitchesFlightAndSavesIt() throws Exception {
		wm chest = flyingChest(5000);
		assertTrue(mc.g.ce.b && mc.g.ce.c && ItemNBTHelper.readFlyStatus(chest));
		assertEquals("Modo de v\u00f4o habilitado.", lastChat());
		assertTrue(sent().contains("flyToggle"));
		press(KeyboardClientic2ca.upgradesKey);
		assertFalse(mc.g.ce.b || mc.g.ce.c || ItemNBTHelper.readFlyStatus(chest));
		assertEquals("Modo de v\u00f4o desativado.", lastChat());
	}

	@Test
	public void flightIsRefusedUnder10EU() {
		// A charge of 9 EU is one short of the 10 EU the press needs, so neither ce.b nor the
		// saved status turns on.
		wm chest = flyingChest(9);
		assertFalse(mc.g.ce.b || ItemNBTHelper.readFlyStatus(chest));
		assertTrue(lastChat().startsWith("N\u00e3o h\u00e1 energia"));
	}

	@Test
	public void upgradesKeyWithoutFlightSwitchesTheJetpackWhichLiftsForEnergy() throws Exception {
		wm chest = wear(2, GALRADOR.quantumJetpack, 5000);
		press(KeyboardClientic2ca.upgradesKey);
		assertEquals("Jetpack ativado.", lastChat());
		assertTrue(sent().contains("flyToggle"));
		// motionY is zeroed first, so the 0.3 read afterwards comes from that one tick with M
		// held.
		mc.g.motionY = 0;
		mc.z.M.e = true;
		mc.tick();
		mc.z.M.e = false;
		assertEquals(0.3, mc.g.motionY, 0);
		assertEquals(5000 - GALRADOR.turbineEUAmount, charge(chest));
	}

	@Test
	public void flyingDrainsHoldsUnder262AndEndsOutOfEnergyOrUndressed() {
		wm chest = flyingChest(5000);
		// At y 270, one flying tick pulls v back to 262 and costs turbineEUAmount. With ce.d set,
		// the same height is kept at 270.
		mc.g.b(0, 270, 0);
		mc.tick();
		assertEquals(262, mc.g.v, 0);
		assertEquals(5000 - GALRADOR.turbineEUAmount, charge(chest));
		mc.g.ce.d = true;
		mc.g.b(0, 270, 0);
		mc.tick();
		assertEquals(270, mc.g.v, 0);
		mc.g.ce.d = false;
		mc.g.b(0, 64, 0);
		// Cutting the charge to 9 EU makes the next tick switch flight off and clear the saved
		// status.
		nbt(chest).a("charge", 9);
		mc.tick();
		assertTrue(mc.g.chat.contains("Sem energia!"));
		assertFalse(mc.g.ce.b || ItemNBTHelper.readFlyStatus(chest));

		flyingChest(5000);
		// Emptying slot 2 alone is enough for the next tick to clear both ce.b and ce.c.
		mc.g.bK.b[2] = null;
		mc.tick();
		assertFalse(mc.g.ce.b || mc.g.ce.c);
	}

	@Test
	public void keyStateIsSentOnChangeWithBoostJumpAndSneakBits() throws Exception {
		flyingChest(5000);
		// Clearing the sent list leaves only key-state packets. The first tick sends 5 for boost
		// plus Q. The second tick sends nothing because nothing changed. The third tick sends 2
		// for M alone. So each key has its own bit and a packet goes out only on change.
		mc.g.a.sent.clear();
		IC2.keyboard.boostKey.e = mc.z.Q.e = true;
		mc.tick();
		mc.tick();
		IC2.keyboard.boostKey.e = mc.z.Q.e = false;
		mc.z.M.e = true;
		mc.tick();
		mc.z.M.e = false;
		assertEquals(2, mc.g.a.sent.size());
		DataInputStream first = payload(mc.g.a.sent.get(0));
		assertEquals("keyState", first.readUTF());
		assertEquals(5, first.readInt());
		DataInputStream second = payload(mc.g.a.sent.get(1));
		second.readUTF();
		assertEquals(2, second.readInt());
	}

	@Test
	public void worldLoadMakesTheServerSwitchTheSavedModesBackOn() throws Exception {
		flyingChest(5000);
		// Both flags are cleared by hand, so only the worldLoad round trip can set them again from
		// the saved status.
		mc.g.ce.b = mc.g.ce.c = false;
		mc.loadWorld();
		mc.tick();
		assertTrue(sent().contains("worldLoad"));
		assertTrue(mc.g.ce.b && mc.g.ce.c);
	}

	/**
	 * The payload is the command in writeUTF form, a two-byte length then the bytes, optionally
	 * followed by the int 1. b holds the payload length.
	 */
	private static dk packet(String command, boolean withValue) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(command);
		if (withValue) {
			out.writeInt(1);
		}
		dk packet = new dk();
		packet.a = "galrador";
		packet.c = bytes.toByteArray();
		packet.b = packet.c.length;
		return packet;
	}

	@Test
	public void truncatedPacketsChangeNothing() throws Exception {
		flyingChest(5000);
		mc.g.ce.b = mc.g.ce.c = false;
		// worldLoad without the int leaves flight off. The same command with the value 1 turns it
		// back on.
		Loader.serverHandlers.get("galrador").onPacketData(new cg(), packet("worldLoad", false), mc.g);
		dk truncated = packet("setFlyStatus", false);
		// The payload claims a 12-byte string but carries one byte, so reading the command fails
		// partway and ce.b must stay false.
		truncated.c = new byte[] {0, 12, 's'};
		Loader.clientHandlers.get("galrador").onPacketData(new cg(), truncated, mc.g);
		assertFalse(mc.g.ce.b);
		Loader.serverHandlers.get("galrador").onPacketData(new cg(), packet("worldLoad", true), mc.g);
		assertTrue(mc.g.ce.b);
	}
}
