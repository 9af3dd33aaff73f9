// Stand-in for FML's loader: loads one mod for one side and keeps the packet handlers by channel.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Loader {
	public static final Map<String, IPacketHandler> clientHandlers = new HashMap<>();
	public static final Map<String, IPacketHandler> serverHandlers = new HashMap<>();

	/** Sets the @SidedProxy fields, registers the @NetworkMod handlers, then calls the @Mod.Init methods. */
	public static void load(Class<?> mod, Side side) throws ReflectiveOperationException {
		for (Field field : mod.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide())
						.getDeclaredConstructor().newInstance());
			}
		}
		NetworkMod network = mod.getAnnotation(NetworkMod.class);
		register(clientHandlers, network.clientPacketHandlerSpec());
		register(serverHandlers, network.serverPacketHandlerSpec());
		Object instance = mod.getDeclaredConstructor().newInstance();
		for (Method method : mod.getMethods()) {
			if (method.isAnnotationPresent(Mod.Init.class)) {
				method.invoke(instance, new FMLInitializationEvent());
			}
		}
	}

	private static void register(Map<String, IPacketHandler> handlers, NetworkMod.SidedPacketHandler spec)
			throws ReflectiveOperationException {
		IPacketHandler handler = spec.packetHandler().getDeclaredConstructor().newInstance();
		for (String channel : spec.channels()) {
			// A second handler registered on the same channel replaces the first in this stub,
			// whereas FML keeps every handler registered for a channel.
			handlers.put(channel, handler);
		}
	}
}
