/*
 * Handles incoming mod packets on the client. The payload is read as a UTF command string, and
 * only "setFlyStatus" is acted on. For that command, the stack from mc.g.bK.f(2) is checked
 * against GALRADOR.jetpacks for the "flight" tag and against GALRADOR.chests for "cloaking", and
 * UpgradesClientProxy.firstLoadClient runs for each match. When that stack is not a listed chest,
 * a chest stack is rebuilt from ClientTickHandleric2ca.chestNBT and checked the same way.
 */
package galrador.client;

import cpw.mods.fml.common.network.Player;

import ic2.core.util.StackUtil;

import galrador.common.CommonPacketHandleric2ca;
import galrador.common.GALRADOR;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import unnamed.bs;
import unnamed.cg;
import unnamed.dk;
import unnamed.wm;

public class ClientPacketHandleric2ca extends CommonPacketHandleric2ca {

	@Override
	public void onPacketData(cg network, dk packet, Player player)
    {
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.c));
		try {
			// The match ignores case, so "SETFLYSTATUS" is handled too; any other command leaves
			// the rest of the stream unread.
			String command = inputStream.readUTF();
			if(command.equalsIgnoreCase("setFlyStatus")){
				wm stack = ClientProxyic2ca.mc.g.bK.f(2);
				if((stack != null)&&(GALRADOR.jetpacks.contains(stack.b()))){
					bs nbt = StackUtil.getOrCreateNbtData(stack);
					if(nbt.n("flight")){
						UpgradesClientProxy.firstLoadClient(ClientProxyic2ca.mc.g, stack);
					}
				}
				bs chestNBT = ClientTickHandleric2ca.chestNBT;
				if((stack != null)&&(GALRADOR.chests.contains(stack.b()))){
					bs nbt = StackUtil.getOrCreateNbtData(stack);
					if(nbt.n("cloaking")){
						UpgradesClientProxy.firstLoadClient(ClientProxyic2ca.mc.g, stack);
					}
				}
				else if (chestNBT != null ){
					if(chestNBT.n("has")){
						int id = chestNBT.e("id");
						int damage = chestNBT.e("damage");
						int size = chestNBT.e("size");
						wm chestStack = new wm(id,size,damage);
						// The compound is attached only when "nbt" is present, so a stored chest
						// without it is checked with a fresh tag from getOrCreateNbtData.
						if (chestNBT.l("nbt") != null){
							bs nbt = chestNBT.l("nbt");
							chestStack.d(nbt);
						}
						if(GALRADOR.chests.contains(chestStack.b())){
							bs nbt = StackUtil.getOrCreateNbtData(chestStack);
							if(nbt.n("cloaking")){
								UpgradesClientProxy.firstLoadClient(ClientProxyic2ca.mc.g, chestStack);
							}
						}
					}
				}
			}
		} catch (IOException e) {
			// A read failure is only printed, and the packet then has no effect.
			e.printStackTrace();
		}
	}
}
