/*
 * Handles client input for the upgrades key and shared movement input. updatePlayerMove turns the
 * movement bindings into strafe and forward values that ClientTickHandleric2ca passes on each
 * tick. sendKeyUpdate packs boost, jump and sneak into a three-bit state and sends it only when it
 * changes. keyUp sends a released upgrades key to a flight toggle, overcharge or cloak toggle,
 * chosen by IC2's mode-switch key and binding mc.z.R, and each action goes both to
 * UpgradesClientProxy and to the server through ClientProxyic2ca.sendMyPacket.
 */
package galrador.client;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.IC2;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;
import galrador.common.item.armor.IJetpack;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.ava;
import unnamed.bs;
import unnamed.sq;
import unnamed.wm;

/**
 * Handles the upgrades key for flight, overcharge and cloaking.
 * 
 */
@SideOnly(Side.CLIENT)
public class KeyboardClientic2ca extends KeyBindingRegistry.KeyHandler {
	
@SideOnly(Side.CLIENT)
public static Minecraft mc = ModLoader.getMinecraftInstance();

@SideOnly(Side.CLIENT)
public static ava upgradesKey =  new ava("GALRADOR Upgrades Key", 41);

@SideOnly(Side.CLIENT)
private static int lastKeyState = 0;

@SideOnly(Side.CLIENT)
public static int icBoostKeyID;

@SideOnly(Side.CLIENT)
public static float moveStrafe;

@SideOnly(Side.CLIENT)
public static float moveForward;

@SideOnly(Side.CLIENT)
public KeyboardClientic2ca() {
        // One binding with repeat off, so each press produces a single keyDown and keyUp.
        super(new ava[] {upgradesKey}, new boolean[] {false});
}

@SideOnly(Side.CLIENT)
public static boolean isBoostKeyDown(sq player) {
        // Reads binding 0 if the tick handler found no "Boost Key".
        return mc.z.W[icBoostKeyID].e;
}

@SideOnly(Side.CLIENT)
public static boolean isJumpKeyDown(sq player) {
        return mc.z.M.e;
}

@SideOnly(Side.CLIENT)
public static boolean isSneakKeyDown(sq player) {
        return mc.z.Q.e;
}

@SideOnly(Side.CLIENT)
public static void sendKeyUpdate(sq player) {
        // Bit 0 is boost, bit 1 jump and bit 2 sneak; jump and sneak down together give 2 | 4 = 6.
        int keyState =
                (isBoostKeyDown(player) ? 1 : 0) << 0 |
                (isJumpKeyDown(player  ) ? 1 : 0) << 1 |
                (isSneakKeyDown(player ) ? 1 : 0) << 2;
        // Sending only on change means a held key costs one packet, not one per call.
        if (keyState != lastKeyState) {
                ClientProxyic2ca.sendMyPacket("keyState", keyState,mc.g);
                lastKeyState = keyState;
        }
}

@Override
@SideOnly(Side.CLIENT)
public String getLabel() {
        return null;
}

@Override
@SideOnly(Side.CLIENT)
public void keyDown(EnumSet types, ava key, boolean tickEnd, boolean isRepeat) {
}

public static void updatePlayerMove(){
	// Both values are rebuilt from zero on each call, so opposite keys cancel and each axis ends
	// at -1, 0 or 1 before scaling.
	moveStrafe = 0.0F;
	moveForward = 0.0F;

	if (mc.z.I.e) {
		moveForward += 1.0F;
	}

	if (mc.z.K.e) {
		moveForward -= 1.0F;
	}

	if (mc.z.J.e) {
		moveStrafe += 1.0F;
	}

	if (mc.z.L.e) {
		moveStrafe -= 1.0F;
	}

	// With Q down, both axes are scaled by 0.3; forward 1 becomes about 0.3.
	if (mc.z.Q.e) {
		moveStrafe = (float) (moveStrafe * 0.3D);
		moveForward = (float) (moveForward * 0.3D);
	}
}

@Override
@SideOnly(Side.CLIENT)
public void keyUp(EnumSet types, ava key, boolean tickEnd) {
        // Acts only on the tick-end release of upgradesKey, and only while mc.H holds.
        if (tickEnd == true && key == upgradesKey) {
                if (mc.H)
                {
                		wm stack = mc.g.bK.f(2);
						// Flight needs the mode-switch key up and R up. For a listed jetpack, the
						// "flight" tag picks switchFlyModeClient, otherwise the jetpack's own
						// onFlykeyPressed runs, and "flyToggle" is sent either way.
						if (IC2.keyboard.isModeSwitchKeyDown(mc.g)) {
						} else {
							if (!mc.z.R.e) {
								if (stack != null && 
										GALRADOR.jetpacks.contains(stack.b())) {
									bs nbt = StackUtil.getOrCreateNbtData(stack);
									if (nbt.n("flight")){
										UpgradesClientProxy.switchFlyModeClient(mc.g, stack);
									}
									else{
										IJetpack ij = (IJetpack)stack.b();
										ij.onFlykeyPressed(stack, mc.g);
									}
									ClientProxyic2ca.sendMyPacket("flyToggle", 1, mc.g);
								}
							}
						}
						// Overcharge needs the mode-switch key up, R down and a listed chest with
						// "overcharge". The packet, which carries the ray-traced hit point, goes
						// before the client-side overcharge.
						if (!IC2.keyboard.isModeSwitchKeyDown(mc.g)) {
							if (mc.z.R.e) {
								if (stack != null && 
										GALRADOR.chests.contains(stack.b())) {
									bs nbt = StackUtil.getOrCreateNbtData(stack);
									if (nbt.n("overcharge")){
										ClientProxyic2ca.sendMyPacket("overcharge", 1, mc.g);
										UpgradesClientProxy.overcharge(mc.g, stack);
									}
								}
							}
						}
						// Cloaking needs the mode-switch key down and R up; with both down, none
						// of the three branches runs. Slot 2's chest is used if it is listed,
						// otherwise the stored chestNBT chest, the same fallback the tick handler
						// uses.
						if (IC2.keyboard.isModeSwitchKeyDown(mc.g)) {
							if (!mc.z.R.e) {
								bs chestNBT = ClientTickHandleric2ca.chestNBT;
								if (stack != null && GALRADOR.chests.contains(stack.b())) {
									bs nbt = StackUtil.getOrCreateNbtData(stack);
									if (nbt.n("cloaking")){
										ClientProxyic2ca.sendMyPacket("cloakToggle", 1, mc.g);
										UpgradesClientProxy.switchCloakModeClient(mc.g, stack);
									}
								} 
								else if (chestNBT != null ){
									if(chestNBT.n("has")){
										int id = chestNBT.e("id");
										int damage = chestNBT.e("damage");
										int size = chestNBT.e("size");
										wm chestStack = new wm(id,size,damage);
										if (chestNBT.l("nbt") != null){
											bs nbt = chestNBT.l("nbt");
											chestStack.d(nbt);
										}
										if(chestStack != null && GALRADOR.chests.contains(chestStack.b())){
											bs nbt = StackUtil.getOrCreateNbtData(chestStack);
											if(nbt.n("cloaking")){
												ClientProxyic2ca.sendMyPacket("cloakToggle", 1, mc.g);
												UpgradesClientProxy.switchCloakModeClient(mc.g, chestStack);
											}
										}
									}
								}
							}
						}
                }
        }
}

@Override
@SideOnly(Side.CLIENT)
public EnumSet ticks() {
        // Only client ticks are registered for this key handler.
        return EnumSet.of(TickType.CLIENT);
}

}
