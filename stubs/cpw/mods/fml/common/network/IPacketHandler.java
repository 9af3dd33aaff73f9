// Stand-in for FML's packet handler.
package cpw.mods.fml.common.network;

import unnamed.cg;
import unnamed.dk;

public interface IPacketHandler {
	void onPacketData(cg network, dk packet, Player player);
}
