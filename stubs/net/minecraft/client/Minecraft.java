// Stand-in for the Minecraft 1.5 client, with the game's part that the example and the tests call.
package net.minecraft.client;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.core.IC2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.ArmorItem;
import unnamed.ClientPlayer;
import unnamed.ItemStack;
import unnamed.PlayerEntity;
import unnamed.World;
import unnamed.aab;
import unnamed.ava;
import unnamed.wm;

public class Minecraft {
	private static Minecraft game;
	public final GameSettings z = new GameSettings();
	public final aab e = new aab();
	public final ClientPlayer g = new ClientPlayer(e);
	/** The game has focus. */
	public boolean H = true;

	public static Minecraft x() {
		return game;
	}

	/** Makes the game with its player on the ground, loads IC2, then the mod for the client, then a world. */
	public static Minecraft start(Class<?> mod) throws ReflectiveOperationException {
		game = new Minecraft();
		game.g.b(0, game.e.groundY, 0);
		IC2.load();
		Loader.load(mod, Side.CLIENT);
		game.loadWorld();
		return game;
	}

	public void loadWorld() {
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(e));
	}

	/** One client tick: tickStart, each worn armour piece's tick, then tickEnd (where key handlers see keys). */
	public void tick() {
		EnumSet<TickType> type = EnumSet.of(TickType.CLIENT);
		List<ITickHandler> handlers = new ArrayList<>();
		for (ITickHandler handler : TickRegistry.handlers.getOrDefault(Side.CLIENT, List.of())) {
			if (handler.ticks().contains(TickType.CLIENT)) {
				handlers.add(handler);
			}
		}
		for (ITickHandler handler : handlers) {
			handler.tickStart(type);
		}
		for (wm stack : g.bK.b) {
			if (stack != null && stack.b() instanceof ArmorItem) {
				((ArmorItem) stack.b()).onArmorTickUpdate((World) e, (PlayerEntity) g, (ItemStack) stack);
			}
		}
		for (ITickHandler handler : handlers) {
			handler.tickEnd(type);
		}
	}

	public static class GameSettings {
		/** Forward, back, left, right, jump, sneak, attack. */
		public final ava I = new ava("key.forward", 17), K = new ava("key.back", 31), J = new ava("key.left", 30),
				L = new ava("key.right", 32), M = new ava("key.jump", 57), Q = new ava("key.sneak", 42),
				R = new ava("key.attack", -100);
		/** Every binding: the game's, then those added as IC2 and the key handlers register. */
		public ava[] W = {I, K, J, L, M, Q, R};

		public void add(ava... keys) {
			List<ava> all = new ArrayList<>(List.of(W));
			all.addAll(List.of(keys));
			W = all.toArray(new ava[0]);
		}
	}
}
