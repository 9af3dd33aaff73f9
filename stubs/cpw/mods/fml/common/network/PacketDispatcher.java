// Stand-in for FML's packet dispatcher: hands a packet to the client handler of its channel.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Loader;

import unnamed.cg;
import unnamed.dk;

public class PacketDispatcher {
	public static void sendPacketToPlayer(dk packet, Player player) {
		Loader.clientHandlers.get(packet.a).onPacketData(new cg(), packet, player);
	}
}
