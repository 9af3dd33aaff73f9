/*
 * Solar helmet that, each armor tick, checks whether the sun reaches the player. If it does, the
 * helmet offers solar charge to the first worn electric armor piece that accepts it, in the
 * configured priority order. The rate passed on comes from the stack's solarProd NBT value, and
 * the inventory container is synced only when a piece was charged.
 */
package galrador.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.IElectricItem;
import ic2.api.item.IMetalArmor;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import net.minecraftforge.common.ISpecialArmor;

import unnamed.DamageSource;
import unnamed.DesertBiome;
import unnamed.ItemStack;
import unnamed.LivingEntity;
import unnamed.NbtTag;
import unnamed.PlayerEntity;
import unnamed.Rarity;
import unnamed.World;

public class ItemHelmetNanoSolar extends ItemArmorElectricUtility implements IMetalArmor {
	
	public ItemHelmetNanoSolar(int id, int renderIndex) {
		super(id, renderIndex, 0, 100000, 160, 2, false);
	}	
	

	@Override
	public ISpecialArmor.ArmorProperties getProperties(LivingEntity entity, ItemStack stack, DamageSource source, double damage, int slot) {
		// Delegates unchanged to the superclass and gives no damage source special handling.
		return super.getProperties(entity, stack, source, damage, slot);
	}

	@Override
	public double getDamageAbsorptionRatio() {
		return 0.9D;
	}

	@Override
	public int getEnergyPerDamage() {
		return 800;
	}

	@Override
	public boolean isMetalArmor(ItemStack stack, PlayerEntity player) {
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Rarity getRarity(ItemStack stack) {
		return Rarity.uncommon;
	}
	
	@Override
	public int getItemEnchantability() {
		// An enchantability of 0 keeps the helmet out of normal enchanting.
		return 0;
	}

	@Override
	public void onArmorTickUpdate(World world, PlayerEntity player, ItemStack itemstack) {
		NbtTag nbt = StackUtil.getOrCreateNbtData(itemstack);
			
		boolean charged = false;
		
		int prod = 1;
		// The rate is solarProd plus one, or 1 when solarProd is missing or not positive; a
		// solarProd of 2 gives 3.
		if (nbt.getInteger("solarProd") > 0) { 
			prod = nbt.getInteger("solarProd")+1; 
        }
		
		// Math.floor on x and z maps negative coordinates to the block the player stands in, where
		// a plain cast of -0.5 would give 0 instead of -1.
		int x = (int)Math.floor(player.posX);
		int y = (int)player.posY;
		int z = (int)Math.floor(player.posZ);
		
		// Sun counts when it is day, the dimension has a sky and the block sees the sky. On top of
		// that, either the biome is a desert or it is neither raining nor thundering.
		boolean sunVisible = (world.isDaytime())
                && (!world.provider.hasNoSky)
                && (world.canSeeSky(x, y, z))
                && ((world.getChunkManager().getBiomeGenAt(x, z) instanceof DesertBiome) || (
                    (!world.isRaining()) && (!world.isThundering())));
		
		if(sunVisible) {
			// Each slot is tried only if it holds an electric item, and the chain stops at the
			// first tryChargeSolar that returns true.
			if((player.inventory.armorInventory[GALRADOR.soPriority1] != null) && 
					(player.inventory.armorInventory[GALRADOR.soPriority1].getItem() instanceof IElectricItem) &&
					GALRADOR.tryChargeSolar(player, GALRADOR.soPriority1, prod)) {
				charged = true;
			} else if((player.inventory.armorInventory[GALRADOR.soPriority2] != null) && 
					(player.inventory.armorInventory[GALRADOR.soPriority2].getItem() instanceof IElectricItem) &&
					GALRADOR.tryChargeSolar(player, GALRADOR.soPriority2, prod)) {
				charged = true;
            } else if ((player.inventory.armorInventory[GALRADOR.soPriority3] != null) &&
            		(player.inventory.armorInventory[GALRADOR.soPriority3].getItem() instanceof IElectricItem) &&
            		GALRADOR.tryChargeSolar(player, GALRADOR.soPriority3, prod)) {
            	charged = true;
            } else if((player.inventory.armorInventory[GALRADOR.soPriority4] != null) &&
            		(player.inventory.armorInventory[GALRADOR.soPriority4].getItem() instanceof IElectricItem) &&
            		GALRADOR.tryChargeSolar(player, GALRADOR.soPriority4, prod)) {
            	charged = true;
            } else { charged = false; } //the catch all
		} else { charged = false; } //the main catch all
		
		// Nothing is synced on ticks where no piece took charge.
		if (charged) {
			player.inventoryContainer.detectAndSendChanges();
		}
	}

	@Override
	public String getArmorTextureFile(ItemStack itemstack) {
		return "/armor/galrador/solarnano_1.png";
	}

	@Override
	public int getItemTier() {
		return 2;
	}

}
