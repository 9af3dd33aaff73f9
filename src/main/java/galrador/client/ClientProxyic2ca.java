/*
 * Client-side proxy. registerThings installs the tick handler, puts this object on the Forge event
 * bus for world loads, and registers the upgrades key handler. sendMyPacket is how the client
 * classes send commands on the "galrador" channel. Its payload is a UTF command and an int, plus
 * three doubles for "overcharge". Each world load sets UpgradesClientProxy.firstLoad back to true.
 */
package galrador.client;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import galrador.common.CommonProxyic2ca;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.ModLoader;
import unnamed.ara;
import unnamed.arc;
import unnamed.dk;
import unnamed.sq;

public class ClientProxyic2ca extends CommonProxyic2ca {

	public static Minecraft mc = ModLoader.getMinecraftInstance();

	@Override
	public void registerThings(){
		TickRegistry.registerTickHandler(new ClientTickHandleric2ca(), Side.CLIENT);
		// Without this registration, onWorldLoad would never receive WorldEvent.Load.
		MinecraftForge.EVENT_BUS.register(this);
		registerKeys();
	}
	
	public static void registerKeys(){
        KeyBindingRegistry.registerKeyBinding(new KeyboardClientic2ca());
	}
	
	@Override
	public int addArmor(String prefix) {
		return RenderingRegistry.addNewArmourRendererPrefix(prefix);
	}
	
	/**
	 * Returns true in every case, including when writing to the stream throws.
	 */
	public static boolean sendMyPacket(String command, int value, sq player) {
		// The capacity of 8 only sets the starting size and the buffer grows as needed:
		// "overcharge" takes 2 + 10 bytes of UTF, 4 for the int and 24 for the doubles, 40 in all.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(8);
        DataOutputStream outputStream = new DataOutputStream(bos);
        // The coordinates stay 0 unless an "overcharge" ray trace returns a hit, so a miss still
        // sends three zero doubles.
        double locx = 0;
        double locy = 0;
        double locz = 0;
        
        if(command.equals("overcharge")){
        	// ray trace up to 75 blocks to find the target point
        	ara hit = player.a(75.0, 1.0F);
        	if(hit != null){
        		arc hitVec = hit.f;
        		locx = hitVec.c;
        		locy = hitVec.d;
        		locz = hitVec.e;
        	}
        }
        
        try {
            outputStream.writeUTF(command);
            outputStream.writeInt(value);
            // The same test as above keeps the three doubles only in "overcharge" packets, so the
            // receiving side must read them for that command alone.
            if(command.equals("overcharge")){
            	outputStream.writeDouble(locx);
            	outputStream.writeDouble(locy);
            	outputStream.writeDouble(locz);
            }
        } catch (IOException e) {
                e.printStackTrace();
        }
        
        dk packet = new dk();
        packet.a = "galrador";
        packet.c = bos.toByteArray();
        // The length field is taken from the buffered byte count, so it matches the array in c.
        packet.b = bos.size();

        mc.g.a.c(packet);
        return true;
	}

	@Override
	public sq getPlayerInstance() {
		return Minecraft.x().g;
	}
	
	public static void sendPlayerMessage(sq player, String string){
		// The text is passed to the player only while mc.e.I is false.
		if (!mc.e.I){
			player.b(string);
		}
	}
	
	@ForgeSubscribe
	public void onWorldLoad(WorldEvent.Load event) {
		UpgradesClientProxy.firstLoad = true;
	}
}
