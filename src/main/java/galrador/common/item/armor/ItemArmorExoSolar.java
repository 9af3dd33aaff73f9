/*
 * Armor piece that, on each armor tick, checks the player's truncated position against a combined
 * set of world conditions. When that check passes, it offers charge to the first of four
 * configured inventory slots that holds an IElectricItem and accepts it through
 * GALRADOR.tryChargeSolar. A successful charge ends the search and triggers player.bM.b().
 */
package galrador.common.item.armor;

import ic2.api.item.IElectricItem;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import unnamed.aab;
import unnamed.abb;
import unnamed.bs;
import unnamed.sq;
import unnamed.wm;

public class ItemArmorExoSolar extends ItemArmorExoUtility
{
	public ItemArmorExoSolar(int itemId, int renderIndex)
	{
		super(itemId, renderIndex, 0);
	}

	@Override
	public void onArmorTickUpdate(aab world, sq player, wm itemstack)
	{
		bs nbt = StackUtil.getOrCreateNbtData(itemstack);
		boolean charged = false;
		int prod;
		// UPGRADE RELATED
		if(nbt.e("solarProd")>0)
		{
			prod = nbt.e("solarProd")+1;
		} else {
			prod = 1;
		}
		// The int cast truncates toward zero before the coordinates are used in the position
		// checks.
		int x = (int)player.u;
		int y = (int)player.v;
		int z = (int)player.w;
		boolean sunVisible = world.v() && !world.t.f && world.l(x, y, z) && (world.u().a(x, z) instanceof abb || (!world.P() && !world.O()));
		if(sunVisible)
		{
			// Slots are tried in priority order. A later slot is reached only when the earlier one
			// is empty, holds no electric item, or its charge attempt returns false.
			if(player.bK.b[GALRADOR.soPriority1]!=null && player.bK.b[GALRADOR.soPriority1].b() instanceof IElectricItem && GALRADOR.tryChargeSolar(player, GALRADOR.soPriority1, prod))
			{
				charged = true;
			} else if(player.bK.b[GALRADOR.soPriority2]!=null && player.bK.b[GALRADOR.soPriority2].b() instanceof IElectricItem && GALRADOR.tryChargeSolar(player, GALRADOR.soPriority2, prod))
			{
				charged = true;
			} else if(player.bK.b[GALRADOR.soPriority3]!=null && player.bK.b[GALRADOR.soPriority3].b() instanceof IElectricItem && GALRADOR.tryChargeSolar(player, GALRADOR.soPriority3, prod))
			{
				charged = true;
			} else if(player.bK.b[GALRADOR.soPriority4]!=null && player.bK.b[GALRADOR.soPriority4].b() instanceof IElectricItem && GALRADOR.tryChargeSolar(player, GALRADOR.soPriority4, prod))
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
	public int c(){
		return 0;
	}

	@Override
	public String getArmorTextureFile(wm itemstack)
	{
		return "/armor/galrador/exosolar_1.png";
	}

	@Override
	public int getItemTier()
	{
		return 1;
	}
}
