/*
 * Metal armor that turns horizontal movement into charge by keeping an x/z anchor on the stack's
 * NBT. Once the player is five or more units from that anchor, it re-anchors and passes the
 * distance and the staticProd value to GALRADOR.tryChargeStatic. It tries the first of four
 * priority slots holding an IElectricItem, and a successful charge stops the search and triggers
 * player.bM.b().
 */
package galrador.common.item.armor;

import ic2.api.item.IElectricItem;
import ic2.api.item.IMetalArmor;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import unnamed.aab;
import unnamed.bs;
import unnamed.sq;
import unnamed.wm;

public class ItemArmorExoStatic extends ItemArmorExoUtility implements IMetalArmor
{
	public ItemArmorExoStatic(int itemId, int renderIndex)
	{
		super(itemId, renderIndex, 3);
	}
	
	@Override
	public boolean isMetalArmor(wm item, sq player)
	{
		return true;
	}

	@Override
	public void onArmorTickUpdate(aab world, sq player, wm itemstack)
	{
		boolean charged = false;
		bs nbt = StackUtil.getOrCreateNbtData(itemstack);
		int prod=0;
		if(nbt.e("staticProd")>0)
			prod = nbt.e("staticProd");
		// While forceUpdate holds, the anchor is rewritten to the current position on every tick,
		// so the distance stays zero and nothing charges.
		boolean forceUpdate = player.o != null || player.G();
		if(!nbt.b("x") || forceUpdate)
		{
			nbt.a("x", (int)player.u);
		}
		if(!nbt.b("z") || forceUpdate)
		{
			nbt.a("z", (int)player.w);
		}
		// Straight-line distance on the x/z plane only: anchor (0,0) and position (3,4) give 5,
		// which meets the threshold.
		double distance = Math.sqrt((nbt.e("x")-(int)player.u)*(nbt.e("x")-(int)player.u)+ (nbt.e("z")-(int)player.w)*(nbt.e("z")-(int)player.w));
		
			if(distance>=5)
			{
				// Re-anchoring before the charge attempt means the next charge needs another five
				// units of travel, whether or not this one succeeds.
				nbt.a("x", (int)player.u);
				nbt.a("z", (int)player.w);
				if(player.bK.b[GALRADOR.stPriority1]!=null && player.bK.b[GALRADOR.stPriority1].b() instanceof IElectricItem && GALRADOR.tryChargeStatic(player, GALRADOR.stPriority1, distance, prod))
				{
					charged = true;
				} else if(player.bK.b[GALRADOR.stPriority2]!=null && player.bK.b[GALRADOR.stPriority2].b() instanceof IElectricItem && GALRADOR.tryChargeStatic(player, GALRADOR.stPriority2, distance, prod))
				{
					charged = true;
				} else if(player.bK.b[GALRADOR.stPriority3]!=null && player.bK.b[GALRADOR.stPriority3].b() instanceof IElectricItem && GALRADOR.tryChargeStatic(player, GALRADOR.stPriority3, distance, prod))
				{
					charged = true;
				} else if(player.bK.b[GALRADOR.stPriority4]!=null && player.bK.b[GALRADOR.stPriority4].b() instanceof IElectricItem && GALRADOR.tryChargeStatic(player, GALRADOR.stPriority4, distance, prod))
				{
					charged = true;
				} else {
					charged = false;
				}
			} else {
				charged = false;
			}
		if(charged)
		{
			player.bM.b();
		}
	}
	@Override
	public String getArmorTextureFile(wm itemstack)
	{
		return "/armor/galrador/exostatic_1.png";
	}

	@Override
	public int getItemTier()
	{
		return 1;
	}

}
