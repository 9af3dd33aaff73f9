/*
 * Tests the cloaking upgrade. Each test wears a helmet, a cloaking chest and boots in slots 3, 2
 * and 0 of mc.g.bK.b, then switches the cloak by holding modeSwitchKey while pressing the upgrades
 * key. The tests check that all four slots empty and the mk.p effect appears. They then check that
 * the same pieces return on a second switch, when charge runs out, or after M is set.
 * assertPiecesBack compares q() results with assertSame, so only the original objects pass, not
 * equal copies.
 */
package galrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import galrador.client.KeyboardClientic2ca;
import galrador.common.GALRADOR;

import ic2.core.IC2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import unnamed.mk;
import unnamed.mp;
import unnamed.rh;
import unnamed.wm;

public class CloakTest extends GameCase {
	private wm helmet, chest, boots;

	@Before
	public void wearThreePieces() {
		// M and the entity list are reset because the death test sets M and counts dropped
		// entities, and it calls this method again midway.
		mc.g.M = false;
		mc.e.entities.clear();
		helmet = wear(3, GALRADOR.quantumSolarHelmet, 1000);
		chest = wear(2, GALRADOR.quantumJetpack, 5000, "cloaking");
		boots = wear(0, GALRADOR.quantumStaticBoots, 1000);
	}

	/**
	 * modeSwitchKey is released right after the press so that later presses in the same test see
	 * it up.
	 */
	private static void switchCloak() {
		IC2.keyboard.modeSwitchKey.e = true;
		press(KeyboardClientic2ca.upgradesKey);
		IC2.keyboard.modeSwitchKey.e = false;
	}

	private void assertPiecesBack() {
		assertSame(boots.q(), mc.g.bK.b[0].q());
		assertSame(chest.q(), mc.g.bK.b[2].q());
		assertSame(helmet.q(), mc.g.bK.b[3].q());
		assertEquals(GALRADOR.quantumJetpack, mc.g.bK.b[2].b());
		assertNull(mc.g.getActivePotionEffect(mk.p));
	}

	@Test
	public void cloakKeyHidesEveryPieceAndGivesTheSameOnesBack() throws Exception {
		switchCloak();
		assertArrayEquals(new wm[4], mc.g.bK.b);
		assertNotNull(mc.g.getActivePotionEffect(mk.p));
		assertTrue(sent().contains("cloakToggle"));
		// A nano helmet is put into the emptied slot 3 while cloaked, so uncloaking must hand back
		// the hidden helmet and drop the nano one as the only entity.
		wear(3, GALRADOR.nanoSolarHelmet, 0);
		switchCloak();
		assertPiecesBack();
		assertEquals(List.of(GALRADOR.nanoSolarHelmet.cp), droppedIds());
	}

	@Test
	public void cloakedTicksRenewInvisibilityAndDrainUntilOutOfEnergy() {
		switchCloak();
		int before = charge(chest);
		mc.g.o(mk.p.H);
		mc.tick();
		assertNotNull(mc.g.getActivePotionEffect(mk.p));
		// A cloaked tick costs 10 EU, so setting the charge to 9 makes the next tick end the cloak
		// and restore the pieces.
		assertEquals(before - 10, charge(chest));
		nbt(chest).a("charge", 9);
		mc.tick();
		assertTrue(mc.g.chat.contains("Out of energy!"));
		assertPiecesBack();
	}

	private static List<Integer> droppedIds() {
		List<Integer> ids = new ArrayList<>();
		for (mp entity : mc.e.entities) {
			ids.add(((rh) entity).stack.itemId);
		}
		return ids;
	}

	@Test
	public void deathDropsTheHiddenPiecesUnlessKeepInventory() {
		switchCloak();
		mc.g.M = true;
		mc.tick();
		// Drops come out as helmet, boots, chest rather than in slot order.
		assertEquals(List.of(GALRADOR.quantumSolarHelmet.cp, GALRADOR.quantumStaticBoots.cp, GALRADOR.quantumJetpack.cp), droppedIds());

		wearThreePieces();
		// With keepInventory on, nothing drops and the hidden pieces go back into their slots.
		mc.e.rules.on.add("keepInventory");
		switchCloak();
		mc.g.M = true;
		mc.tick();
		assertEquals(List.of(), droppedIds());
		assertPiecesBack();
	}
}
