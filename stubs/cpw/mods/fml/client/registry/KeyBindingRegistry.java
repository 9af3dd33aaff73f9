// Stand-in for FML's key binding registry and its key handler.
package cpw.mods.fml.client.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import unnamed.ava;

public class KeyBindingRegistry {
	/** Adds the handler's bindings to the game's and ticks it on the client. */
	public static void registerKeyBinding(KeyHandler handler) {
		Minecraft.x().z.add(handler.keyBindings);
		TickRegistry.registerTickHandler(handler, Side.CLIENT);
	}

	public abstract static class KeyHandler implements ITickHandler {
		protected final ava[] keyBindings;
		private final boolean[] down;

		/** Repeats are not sent in the stand-in game, so the repeat flags are not kept. */
		public KeyHandler(ava[] keyBindings, boolean[] repeatings) {
			this.keyBindings = keyBindings;
			this.down = new boolean[keyBindings.length];
		}

		public abstract void keyDown(EnumSet types, ava kb, boolean tickEnd, boolean isRepeat);

		public abstract void keyUp(EnumSet types, ava kb, boolean tickEnd);

		@Override
		public void tickStart(EnumSet type, Object... tickData) {
		}

		/** Calls keyDown or keyUp for each binding whose pressed state changed since the last tick. */
		@Override
		public void tickEnd(EnumSet type, Object... tickData) {
			for (int i = 0; i < keyBindings.length; i++) {
				if (keyBindings[i].e != down[i]) {
					down[i] = keyBindings[i].e;
					if (down[i]) {
						keyDown(type, keyBindings[i], true, false);
					} else {
						keyUp(type, keyBindings[i], true);
					}
				}
			}
		}
	}
}
