// Stand-in for Minecraft 1.5's player under its readable name, with its inventory, food, air, effects and health.
package unnamed;

import cpw.mods.fml.common.network.Player;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class PlayerEntity extends LivingEntity implements Player {
	public final Inventory inventory = new Inventory();
	public final Container inventoryContainer = new Container();
	public final FoodStats foodStats = new FoodStats();
	protected final Map<Integer, PotionEffect> effects = new HashMap<>();
	public int health = 20;
	private int air = 300;

	public PlayerEntity(aab world) {
		super(world);
	}

	public int getAir() {
		return air;
	}

	public void setAir(int air) {
		this.air = air;
	}

	public FoodStats getFoodStats() {
		return foodStats;
	}

	public PotionEffect getActivePotionEffect(Potion potion) {
		return effects.get(potion.id);
	}

	/**
	 * Each worn ISpecialArmor piece absorbs its share of the damage, up to its max (in 1/25 of a
	 * point), and is told what it absorbed; the rest lowers the health.
	 */
	public void hurt(DamageSource source, int damage) {
		int left = damage;
		for (int slot = 0; slot < 4; slot++) {
			wm stack = inventory.armorInventory[slot];
			if (stack != null && stack.b() instanceof ISpecialArmor) {
				ISpecialArmor armor = (ISpecialArmor) stack.b();
				ISpecialArmor.ArmorProperties properties = armor.getProperties(this, stack, source, damage, slot);
				int absorbed = (int) Math.min(Math.min(damage * properties.AbsorbRatio, properties.AbsorbMax / 25), left);
				armor.damageArmor(this, stack, source, absorbed, slot);
				left -= absorbed;
			}
		}
		health -= left;
		M |= health <= 0;
	}

	/** Posts the fall and, unless it was cancelled, hurts the player for the blocks past 3. */
	public void fall(float distance) {
		if (!MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, distance)) && distance > 3) {
			hurt(DamageSource.fall, (int) Math.ceil(distance - 3));
		}
	}

	public static class Inventory {
		/** The worn armour (0 boots, 1 legs, 2 chest, 3 helmet): one array under both names. */
		public final wm[] b = new wm[4];
		public final wm[] armorInventory = b;
		public final wm[] mainInventory = new wm[36];

		public wm f(int slot) {
			return b[slot];
		}
	}

	public static class Container {
		/** Client and server share the stacks in this one process, so there is nothing to send. */
		public void detectAndSendChanges() {
		}

		public void b() {
			detectAndSendChanges();
		}
	}

	public static class Capabilities {
		/** Flying, may fly, creative. */
		public boolean b, c, d;
	}

	public static class FoodStats {
		public int foodLevel = 20;
		public float saturation = 5;

		public boolean needFood() {
			return foodLevel < 20;
		}

		public void addStats(int food, float saturationModifier) {
			foodLevel = Math.min(foodLevel + food, 20);
			saturation = Math.min(saturation + food * saturationModifier * 2, foodLevel);
		}

		public int getFoodLevel() {
			return foodLevel;
		}
	}
}
