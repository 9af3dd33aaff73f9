// Stand-in for Forge's WorldEvent and its Load.
package net.minecraftforge.event.world;

import net.minecraftforge.event.Event;

import unnamed.World;

public class WorldEvent extends Event {
	public final World world;

	public WorldEvent(World world) {
		this.world = world;
	}

	public static class Load extends WorldEvent {
		public Load(World world) {
			super(world);
		}
	}
}
