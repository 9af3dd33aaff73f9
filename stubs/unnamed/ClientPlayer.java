// Stand-in for Minecraft 1.5's client player (the type of Minecraft.g) and its send queue a.
package unnamed;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

public class ClientPlayer extends sq {
	public final SendQueue a = new SendQueue(this);

	public ClientPlayer(aab world) {
		super(world);
	}

	public static class SendQueue {
		public final List<dk> sent = new ArrayList<>();
		private final ClientPlayer player;

		SendQueue(ClientPlayer player) {
			this.player = player;
		}

		/** Keeps the packet and hands it to the server handler of its channel. */
		public void c(dk packet) {
			sent.add(packet);
			Loader.serverHandlers.get(packet.a).onPacketData(new cg(), packet, player);
		}
	}
}
