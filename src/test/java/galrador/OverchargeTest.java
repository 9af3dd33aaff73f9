/*
 * Tests the overcharge upgrade. The player stands at (0.5, 74, 0.5) looking along (0.6, -0.8, 0),
 * and pressing the upgrades key with R held spends 100000 EU. The press spawns re entities at the
 * sighted point, sends that point in an overcharge packet, and posts a chat line. Bolt count
 * depends on maxCharge, and both too low a max charge and too little charge are refused.
 */
package galrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import galrador.client.KeyboardClientic2ca;
import galrador.common.GALRADOR;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

import unnamed.mp;
import unnamed.re;
import unnamed.wm;

public class OverchargeTest extends GameCase {
	private wm chest;

	@Before
	public void lookAtTheGroundWithAnOverchargeChest() {
		mc.e.entities.clear();
		mc.g.b(0.5, 74, 0.5);
		mc.g.lookX = 0.6;
		mc.g.lookY = -0.8;
		mc.g.lookZ = 0;
		chest = wear(2, GALRADOR.quantumJetpack, 1000000, "overcharge");
	}

	private static void overcharge() {
		mc.z.R.e = true;
		press(KeyboardClientic2ca.upgradesKey);
		mc.z.R.e = false;
	}

	@Test
	public void overchargeSendsTheTargetAndStrikesIt() throws Exception {
		overcharge();
		assertEquals(10, mc.e.entities.size());
		for (mp bolt : mc.e.entities) {
			assertTrue(bolt instanceof re);
			// The target (8, 64, 0.5) is 12.5 units along the look vector: 0.5 + 0.6 × 12.5 = 8
			// and 74 − 0.8 × 12.5 = 64.
			assertEquals(8, bolt.u, 1e-9);
			assertEquals(64, bolt.v, 1e-9);
			assertEquals(0.5, bolt.w, 1e-9);
		}
		// 1000000 minus the 100000 cost leaves 900000.
		assertEquals(900000, charge(chest));
		assertEquals("Descarregado 100000 EU.", mc.g.chat.get(0));
		DataInputStream packet = payload(mc.g.a.sent.get(sent().indexOf("overcharge")));
		packet.readUTF();
		assertEquals(1, packet.readInt());
		assertEquals(8, packet.readDouble(), 1e-9);
		assertEquals(64, packet.readDouble(), 1e-9);
		assertEquals(0.5, packet.readDouble(), 1e-9);
	}

	@Test
	public void boltCountFollowsMaxChargeUpToTen() {
		// A max charge of 99999 gives no bolts and the refusal line, 250000 gives 2, and 5000000
		// still gives only 10.
		int[][] maxChargeAndBolts = {{99999, 0}, {250000, 2}, {5000000, 10}};
		for (int[] row : maxChargeAndBolts) {
			mc.e.entities.clear();
			nbt(chest).a("maxCharge", row[0]);
			overcharge();
			assertEquals(row[1], mc.e.entities.size());
		}
		assertTrue(mc.g.chat.get(0).endsWith("n\u00e3o tem uma carga m\u00e1xima alta o suficiente para descarregar."));
	}

	@Test
	public void overchargeIsRefusedWithoutEnoughEnergy() {
		// The charge is one EU short of the 100000 cost, so nothing spawns and the charge stays
		// untouched.
		nbt(chest).a("charge", 99999);
		overcharge();
		assertEquals(0, mc.e.entities.size());
		assertEquals(99999, charge(chest));
		assertEquals("N\u00e3o h\u00e1 energia suficiente para descarregar!", mc.g.chat.get(0));
	}
}
