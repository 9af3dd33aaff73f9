/*
 * Checks, in ticks of the game, how the pieces gain energy and how the electric pieces spend it on
 * damage, falls and upkeep. Solar helmets gain from the sun and static pieces from distance
 * walked, in slot priority order. The assertions read exact EU from the "charge" NBT integer of
 * fresh stacks.
 */
package galrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import galrador.common.GALRADOR;

import ic2.api.item.Items;
import ic2.core.IC2;
import ic2.core.IC2Potion;

import org.junit.Before;
import org.junit.Test;

import unnamed.DamageSource;
import unnamed.Item;
import unnamed.Potion;
import unnamed.abb;
import unnamed.ml;
import unnamed.wm;

public class ChargingTest extends GameCase {
	/**
	 * Read when JUnit builds each test instance, after startGame has run GALRADOR.load, so the
	 * items exist.
	 */
	private final Item[] solarPieces = {GALRADOR.exoSolarHelmet, GALRADOR.nanoSolarHelmet, GALRADOR.quantumSolarHelmet};
	private final Item[] staticPieces = {GALRADOR.exoStaticBoots, GALRADOR.quantumStaticBoots};

	@Before
	public void clearDayOnFlatGround() {
		mc.e.day = true;
		mc.e.raining = mc.e.thundering = mc.e.t.f = mc.e.provider.hasNoSky = false;
		mc.e.roofs.clear();
		mc.e.chunkManager.biomes.clear();
		mc.g.b(0, 64, 0);
		mc.g.health = 20;
	}

	/** Each solar helmet, with solarProd 2, gives the chest this much in a tick. */
	private void assertSolarGain(int expected) {
		for (Item helmet : solarPieces) {
			nbt(wear(3, helmet, 0)).a("solarProd", 2);
			wm chest = wear(2, GALRADOR.quantumJetpack, 100);
			mc.tick();
			assertEquals(helmet.getClass().getSimpleName(), expected, charge(chest) - 100);
		}
	}

	@Test
	public void solarHelmetsChargeTheChestBySolarProdPlusOne() {
		assertSolarGain(3);
	}

	@Test
	public void solarNeedsAVisibleSunButIgnoresRainInADesert() {
		mc.e.raining = true;
		// With an abb biome at "0,0", rain does not block charging. After that, rain, thunder,
		// night, a roof at 70 over the player at 64, and the no-sky flags each stop it.
		mc.e.chunkManager.biomes.put("0,0", new abb());
		assertSolarGain(3);
		mc.e.chunkManager.biomes.clear();
		assertSolarGain(0);
		mc.e.raining = false;
		mc.e.thundering = true;
		assertSolarGain(0);
		mc.e.thundering = false;
		mc.e.day = false;
		assertSolarGain(0);
		mc.e.day = true;
		mc.e.roofs.put("0,0", 70);
		assertSolarGain(0);
		mc.e.roofs.clear();
		mc.e.t.f = mc.e.provider.hasNoSky = true;
		assertSolarGain(0);
	}

	@Test
	public void chargeFallsThroughToTheNextSlotInPriority() {
		wear(3, GALRADOR.exoSolarHelmet, 0);
		// Priority is slots 2, 3, 1, 0, and the chest at 1000000 takes nothing, so the 1 EU ends
		// in the boots in slot 0.
		wm fullChest = wear(2, GALRADOR.quantumJetpack, 1000000);
		wm boots = wear(0, GALRADOR.quantumStaticBoots, 100);
		mc.tick();
		assertEquals(1000000, charge(fullChest));
		assertEquals(101, charge(boots));
	}

	/** Puts the static piece on at (0, 0), then goes to (3, 4), riding or not; answers the chest it charges. */
	private static wm walkFiveBlocks(Item staticPiece, boolean riding) {
		mc.g.b(0, 64, 0);
		wear(0, staticPiece, 0);
		wm chest = wear(2, GALRADOR.quantumJetpack, 100);
		// This first tick sets the start of the walk, and (3, 4) is then 5 blocks from it, which
		// gives 5 EU.
		mc.tick();
		mc.g.o = mc.g.ridingEntity = riding ? mc.g : null;
		mc.g.b(3, 64, 4);
		mc.tick();
		mc.g.o = mc.g.ridingEntity = null;
		return chest;
	}

	@Test
	public void staticPiecesChargeEveryFiveBlocksWalked() {
		for (Item staticPiece : staticPieces) {
			wm chest = walkFiveBlocks(staticPiece, false);
			assertEquals(105, charge(chest));
			mc.g.b(6, 64, 4);
			mc.tick();
			// The further 3 blocks to (6, 4) are under five, so they add nothing.
			assertEquals(105, charge(chest));
		}
	}

	@Test
	public void ridingMovesTheStaticAnchor() {
		for (Item staticPiece : staticPieces) {
			wm chest = walkFiveBlocks(staticPiece, true);
			mc.tick();
			// A move while riding counts no distance, so the chest stays at 100.
			assertEquals(100, charge(chest));
		}
	}

	@Test
	public void electricPiecesAbsorbDamageUpToWhatTheirChargePays() {
		wm chest = wear(2, GALRADOR.quantumJetpack, 100000);
		wm helmet = wear(3, GALRADOR.quantumSolarHelmet, 100000);
		mc.g.hurt(new DamageSource("generic"), 10);
		// The chest can pay for 25 * 100000 / 800 points and takes a share of 8/20 * 0.9 = 0.36.
		// Of 10 damage it absorbs 3 points at 800 EU each, and the helmet absorbs 1 for 900.
		assertEquals(20 - 10 + 3 + 1, mc.g.health);
		assertEquals(100000 - 3 * 800, charge(chest));
		assertEquals(100000 - 900, charge(helmet));
		nbt(chest).a("charge", 1600);
		mc.g.bK.b[3] = null;
		mc.g.hurt(new DamageSource("generic"), 10);
		// Without the helmet, 1600 EU pays for just 2 points at 800, so health goes from 14 to 6.
		assertEquals(14 - 10 + 2, mc.g.health);
		assertEquals(0, charge(chest));
	}

	@Test
	public void quantumBootsCancelAFallTheyCanPayFor() {
		wm boots = wear(0, GALRADOR.quantumStaticBoots, 10000);
		mc.g.fall(10.7F);
		assertEquals(20, mc.g.health);
		assertEquals(10000 - 7 * 800, charge(boots));
	}

	@Test
	public void aFallTheBootsCannotPayForIsAbsorbedUpToTheirCharge() {
		wm boots = wear(0, GALRADOR.quantumStaticBoots, 4000);
		mc.g.fall(13);
		// 4000 EU pays for only 5 of the 10 points, at 800 each.
		assertEquals(20 - 10 + 5, mc.g.health);
		assertEquals(0, charge(boots));
	}

	@Test
	public void boostedJumpLiftsAndPushesAndLandingRefillsForEnergy() {
		wm boots = wear(0, GALRADOR.quantumStaticBoots, 10000);
		mc.g.onGround = false;
		mc.g.motionX = 0.1;
		mc.g.motionY = 0;
		mc.z.M.e = IC2.keyboard.boostKey.e = true;
		mc.tick();
		assertEquals(0.35, mc.g.motionX, 1e-9);
		assertEquals(0.3, mc.g.motionY, 1e-6);
		mc.z.M.e = IC2.keyboard.boostKey.e = false;
		mc.g.onGround = true;
		mc.tick();
		// Landing takes 1000 EU once, and the next tick on the ground takes none.
		assertEquals(9000, charge(boots));
		mc.tick();
		assertEquals(9000, charge(boots));
	}

	@Test
	public void quantumHelmetSuppliesAirFoodAndCures() {
		mc.e.day = false;
		wm helmet = wear(3, GALRADOR.quantumSolarHelmet, 100000);
		mc.g.setAir(50);
		mc.g.foodStats.foodLevel = 10;
		wm cans = new wm(Items.getItem("filledTinCan").itemId, 1, 0);
		mc.g.bK.mainInventory[5] = cans;
		mc.g.d(new ml(Potion.poison.id, 100, 1));
		mc.g.d(new ml(IC2Potion.radiation.id, 100, 1));
		mc.g.d(new ml(Potion.wither.id, 100, 0));
		mc.tick();
		assertEquals(250, mc.g.getAir());
		assertEquals(16, mc.g.getFoodStats().getFoodLevel());
		assertNull(mc.g.bK.mainInventory[5]);
		assertNull(mc.g.getActivePotionEffect(Potion.poison));
		assertNull(mc.g.getActivePotionEffect(IC2Potion.radiation));
		assertNull(mc.g.getActivePotionEffect(Potion.wither));
		// The four costs of one tick come to 32000 EU together.
		assertEquals(100000 - 1000 - 1000 - 10000 - 20000, charge(helmet));

		nbt(helmet).a("charge", 0);
		mc.g.setAir(0);
		mc.tick();
		assertTrue(IC2.achievements.issued.get(mc.g).contains("starveWithQHelmet"));
	}
}
