// Stand-in for Minecraft 1.5's ModLoader: hands out the running game.
package unnamed;

import net.minecraft.client.Minecraft;

public class ModLoader {
	public static Minecraft getMinecraftInstance() {
		return Minecraft.x();
	}
}
