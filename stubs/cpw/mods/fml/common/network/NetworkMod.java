// Stand-in for FML's NetworkMod: the mod's packet handlers by channel, for each side.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
	SidedPacketHandler clientPacketHandlerSpec();

	SidedPacketHandler serverPacketHandlerSpec();

	@Retention(RetentionPolicy.RUNTIME)
	@interface SidedPacketHandler {
		String[] channels();

		Class<? extends IPacketHandler> packetHandler();
	}
}
