package galrador.common;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.cg;
import unnamed.dk;

/**
 * The server side of the "galrador" channel. Client and server share one world, so only "worldLoad"
 * needs an answer: "setFlyStatus", after which the client switches the saved modes back on.
 */
public class CommonPacketHandleric2ca implements IPacketHandler {

	@Override
	public void onPacketData(cg network, dk packet, Player player) {
		// Read in the layout ClientProxyic2ca.sendMyPacket writes: a UTF command, an int value and,
		// for "overcharge", the three doubles of the target.
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.c));
		try {
			String command = inputStream.readUTF();
			inputStream.readInt();
			if (command.equals("overcharge")) {
				for (int i = 0; i < 3; i++) {
					inputStream.readDouble();
				}
			}
			if (command.equals("worldLoad")) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream(8);
				DataOutputStream outputStream = new DataOutputStream(bos);
				outputStream.writeUTF("setFlyStatus");
				outputStream.writeInt(1);
				dk answer = new dk();
				answer.a = "galrador";
				answer.c = bos.toByteArray();
				answer.b = bos.size();
				PacketDispatcher.sendPacketToPlayer(answer, player);
			}
		} catch (IOException e) {
			// A truncated or malformed payload is only printed, and nothing else changes.
			e.printStackTrace();
		}
	}
}
