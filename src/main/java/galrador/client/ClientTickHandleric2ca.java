/*
 * Runs the per-tick client logic for jetpack flight and chest cloaking. On each CLIENT tick, once
 * mc.e is non-null, it refreshes movement input in KeyboardClientic2ca, finds the boost key index
 * once, and then passes the stack at index 2 of mc.g.bK.b to UpgradesClientProxy's fly or cloak
 * tick when its "flight" or "cloaking" tag holds. The static flags record what the mod has
 * switched on, so it can be switched off when the item or tag goes away. chestNBT describes a
 * stored chest that is used when slot 2 is not a listed chest, and the packet and key handlers
 * read it too.
 */
package galrador.client;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.bs;
import unnamed.mk;
import unnamed.ml;
import unnamed.wm;

public class ClientTickHandleric2ca implements ITickHandler{
	
	public static Minecraft mc = ModLoader.getMinecraftInstance();
	public static boolean isFlyActiveByMod = false;
	public static boolean isCloakActiveByMod = false;
	public static boolean isFirstLoadDone = false;
	public static boolean isLastFlyUndressed = false;
	public static boolean isLastCloakUndressed = false;
	public static boolean isLastCreativeState = false;
	public static bs helmetNBT = new bs();
	public static bs pantsNBT = new bs();
	public static bs bootsNBT = new bs();
	/**
	 * When its "has" key holds, "id", "size", "damage" and the optional "nbt" compound describe a
	 * chest stack, which is rebuilt on every tick that needs it.
	 */
	public static bs chestNBT = new bs();
	
	@Override
	public void tickStart(EnumSet type, Object... tickData) {
		if (type.contains(TickType.CLIENT)){
			if (mc.e != null){
				KeyboardClientic2ca.updatePlayerMove();
				// The scan runs on the first tick with mc.e set. It uses ==, so only a binding
				// whose c is the same String instance as the literal matches; with no match,
				// icBoostKeyID keeps its default of 0.
				if (!isFirstLoadDone){
					isFirstLoadDone = true;
					for (int i = 0; i < mc.z.W.length; i++) {
						if (mc.z.W[i].c == "Boost Key") {
							KeyboardClientic2ca.icBoostKeyID = i;
						}
					}
				}
				wm stack = mc.g.bK.b[2];
				if((stack != null)&&(GALRADOR.jetpacks.contains(stack.b()))){
					bs nbt = StackUtil.getOrCreateNbtData(stack);
					if (nbt.n("flight")){
						// isLastCreativeState records that ce.d was seen set. When ce.d later
						// clears while mod flight is on, ce.c and ce.b are set back to true and
						// the record is dropped.
						if(mc.g.ce.d && !isLastCreativeState){
							isLastCreativeState = true;
						}
						else if(!mc.g.ce.d && isLastCreativeState && isFlyActiveByMod){
							mc.g.ce.c = true;
							mc.g.ce.b = true;
							isLastCreativeState = false;
						}
						UpgradesClientProxy.onFlyTickClient(mc.g, stack, KeyboardClientic2ca.moveStrafe,KeyboardClientic2ca.moveForward);
						// Height cap: while v exceeds 262 and ce.d is false, b is called with 262
						// in place of v, so v = 270 becomes 262.
						if (mc.g.v > 262 && !mc.g.ce.d){
							mc.g.b(mc.g.u, 262.0, mc.g.w);
						}
					}
					else if(isFlyActiveByMod){
						mc.g.ce.c = false;
						mc.g.ce.b = false;
						isFlyActiveByMod = false;
						isLastFlyUndressed = true;
					}
				}
				else if(isFlyActiveByMod){
					mc.g.ce.c = false;
					mc.g.ce.b = false;
					isFlyActiveByMod = false;
					isLastFlyUndressed = true;
				}
				
				if((stack != null)&&(GALRADOR.chests.contains(stack.b()))){
					bs nbt = StackUtil.getOrCreateNbtData(stack);
					if (nbt.n("cloaking")){
						// While the cloak is active, an ml built from mk.p.H, 19 and 1 is passed
						// to d on every tick.
						if (isCloakActiveByMod) {
							mc.g.d(new ml(mk.p.H, 19, 1));
						}
						UpgradesClientProxy.onCloakTickClient(mc.g, stack, KeyboardClientic2ca.moveStrafe,KeyboardClientic2ca.moveForward);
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
								if (isCloakActiveByMod) {
									mc.g.d(new ml(mk.p.H, 19, 1));
								}
								UpgradesClientProxy.onCloakTickClient(mc.g, chestStack, KeyboardClientic2ca.moveStrafe,KeyboardClientic2ca.moveForward);
							}
						}
						else{
							if (isCloakActiveByMod) {
								mc.g.o(mk.p.H);
								isCloakActiveByMod = false;
								isLastCloakUndressed = true;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void tickEnd(EnumSet type, Object... tickData) {
	}

	@Override
	public EnumSet ticks() {
		// Four tick types are registered, but tickStart acts only when CLIENT is among them.
		return EnumSet.of(TickType.WORLD, TickType.WORLDLOAD, TickType.CLIENT, TickType.RENDER);
	}

	@Override
	public String getLabel() {
		return "galrador";
	}
}
