// Stand-in for IC2's core: its platform, its key bindings, its achievements, and its loading.
package ic2.core;

import ic2.api.item.Items;
import ic2.core.item.ItemTinCan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;

import unnamed.PlayerEntity;
import unnamed.ava;
import unnamed.wm;

public class IC2 {
	public static final Platform platform = new Platform();
	public static final Keyboard keyboard = new Keyboard();
	public static final Achievements achievements = new Achievements();

	/** Adds IC2's key bindings to the game's and makes its filled tin can. */
	public static void load() {
		Minecraft.x().z.add(keyboard.boostKey, keyboard.modeSwitchKey);
		Items.items.put("filledTinCan", new wm(new ItemTinCan(30000, 6, 0.6F).cp, 1, 0));
	}

	public static class Platform {
		public boolean isSimulating() {
			return !Minecraft.x().e.I;
		}
	}

	public static class Keyboard {
		public final ava boostKey = new ava("Boost Key", 46);
		public final ava modeSwitchKey = new ava("Mode Switch Key", 50);

		/**
		 * Ignores the player: each call reads the one local client binding.
		 */
		public boolean isModeSwitchKeyDown(PlayerEntity player) {
			return modeSwitchKey.e;
		}

		public boolean isBoostKeyDown(PlayerEntity player) {
			return boostKey.e;
		}

		public boolean isJumpKeyDown(PlayerEntity player) {
			return Minecraft.x().z.M.e;
		}
	}

	public static class Achievements {
		public final Map<PlayerEntity, Set<String>> issued = new HashMap<>();

		/**
		 * Only records the name, unlike IC2, which grants the player the game's achievement.
		 */
		public void issueAchievement(PlayerEntity player, String name) {
			issued.computeIfAbsent(player, p -> new HashSet<>()).add(name);
		}
	}
}
