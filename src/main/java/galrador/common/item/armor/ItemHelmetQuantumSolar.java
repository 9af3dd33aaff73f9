/*
 * Quantum solar helmet that combines solar charging with life support. Each armor tick, solarPanel
 * offers charge to worn electric armor when the sun reaches the player. Then qHelm spends the
 * helmet's own charge to refill air, feed the player from filled tin cans, and clear poison,
 * radiation and wither. A change reported by either step leads to a sync of the player's inventory
 * container.
 */
package galrador.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IMetalArmor;
import ic2.api.item.Items;
import ic2.core.IC2;
import ic2.core.IC2Potion;
import ic2.core.item.ItemTinCan;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import net.minecraftforge.common.ISpecialArmor;

import unnamed.DamageSource;
import unnamed.DesertBiome;
import unnamed.ItemStack;
import unnamed.LivingEntity;
import unnamed.NbtTag;
import unnamed.PlayerEntity;
import unnamed.Potion;
import unnamed.PotionEffect;
import unnamed.Rarity;
import unnamed.World;

public class ItemHelmetQuantumSolar extends ItemArmorElectricUtility implements IMetalArmor {
	
	public ItemHelmetQuantumSolar(int id, int renderIndex) {
		super(id, renderIndex, 0, 1000000, 1000, 3, false);
	}	
	

	@Override
	public ISpecialArmor.ArmorProperties getProperties(LivingEntity entity, ItemStack stack, DamageSource source, double damage, int slot) {
		return super.getProperties(entity, stack, source, damage, slot);
	}

	@Override
	public double getDamageAbsorptionRatio() {
		return 1D;
	}

	@Override
	public int getEnergyPerDamage() {
		return 900;
	}

	@Override
	public boolean isMetalArmor(ItemStack stack, PlayerEntity player) {
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Rarity getRarity(ItemStack stack) {
		return Rarity.rare;
	}
	
	@Override
	public int getItemEnchantability() {
		return 0;
	}

	private boolean solarPanel(PlayerEntity player, ItemStack itemstack) {
		NbtTag nbt = StackUtil.getOrCreateNbtData(itemstack);	
		boolean charged = false;
				
		int prod = 1;
		// The charging rate is solarProd plus one, or 1 by default.
		if (nbt.getInteger("solarProd") > 0) { 
			prod = nbt.getInteger("solarProd")+1; 
        }
				
		// This helper receives only the player, so the world is read from the player.
		World world = player.worldObj;
		int x = (int)Math.floor(player.posX);
		int y = (int)player.posY;
		int z = (int)Math.floor(player.posZ);
			
		// Rain and thunder block the sun everywhere except in a desert biome.
		boolean sunVisible = (world.isDaytime())
	                && (!world.provider.hasNoSky)
	                && (world.canSeeSky(x, y, z))
	                && ((world.getChunkManager().getBiomeGenAt(x, z) instanceof DesertBiome) || (
	                    (!world.isRaining()) && (!world.isThundering())));
			
		if(sunVisible) {
			// A slot is skipped unless it holds an electric item, and the first tryChargeSolar
			// returning true ends the chain.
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
		
		return charged;
	}
	
	public boolean qHelm(PlayerEntity player,ItemStack stack) {
		boolean used = false;
		
		int air = player.getAir();
		// With 1000 EU available and air under 100, each tick adds 200 air; air of 50 becomes 250.
		if (ElectricItem.canUse(stack, 1000) && (air < 100)) {
			player.setAir(air + 200);
			ElectricItem.use(stack, 1000, null);
			used = true;
		} else if (air <= 0) {
			IC2.achievements.issueAchievement(player, "starveWithQHelmet");
		}
		
		if (ElectricItem.canUse(stack, 1000) && player.getFoodStats().needFood()) {
			// Finds the first main-inventory slot holding a filled tin can, matched by item ID; -1
			// means none.
			int canTinIndex = -1;
			for (int i = 0; i < player.inventory.mainInventory.length; ++i) {
				if (player.inventory.mainInventory[i] != null && player.inventory.mainInventory[i].itemId == Items.getItem("filledTinCan").itemId) {
					canTinIndex = i;
					break;
				}
			}

			if (canTinIndex > -1) {				
				ItemTinCan tin = (ItemTinCan)player.inventory.mainInventory[canTinIndex].getItem();
				
				// The can's own heal amount and saturation modifier are added straight to the food
				// stats.
				player.getFoodStats().addStats(tin.getHealAmount(), tin.getSaturationModifier());
				
				
				tin.func_77849_c(player.inventory.mainInventory[canTinIndex], player.worldObj, player);//tin item has been eaten!!
				tin.onEaten(player);
				
				//removes the just eaten food from a players inventory slot
				--player.inventory.mainInventory[canTinIndex].stackSize;
				// An emptied stack is replaced by null so the slot reads as empty.
				if (player.inventory.mainInventory[canTinIndex].stackSize <= 0) {
					player.inventory.mainInventory[canTinIndex] = null;
				}
				
				// At most one can per tick, at 1000 EU each, and eating counts as a change to
				// sync.
				ElectricItem.use(stack, 1000, null);
				used = true;
			}
		} else if (player.getFoodStats().getFoodLevel() <= 0) {
			IC2.achievements.issueAchievement(player, "starveWithQHelmet");
		}
		
		PotionEffect poison = player.getActivePotionEffect(Potion.poison);
		// Removal costs 10,000 EU per amplifier level, so amplifier 2 costs 20,000; with too
		// little charge the effect stays.
		if (poison != null && ElectricItem.canUse(stack, 10000*poison.getAmplifier())) {
			ElectricItem.use(stack, 10000*poison.getAmplifier(), null);
			GALRADOR.proxy.removePotion(player, Potion.poison.id);
		}
		
		PotionEffect radiation = player.getActivePotionEffect(IC2Potion.radiation);
		// Radiation costs 20,000 EU per amplifier level and is removed by the id held in
		// field_76415_H.
		if (radiation != null && ElectricItem.canUse(stack, 20000*radiation.getAmplifier())) {
			ElectricItem.use(stack, 20000*radiation.getAmplifier(), null);
			GALRADOR.proxy.removePotion(player, IC2Potion.radiation.field_76415_H);
		}

		PotionEffect wither = player.getActivePotionEffect(Potion.wither);
		// Wither costs 25,000 EU per amplifier level.
		if (wither != null && ElectricItem.canUse(stack, 25000*wither.getAmplifier())) {
			ElectricItem.use(stack, 25000*wither.getAmplifier(), null);
			GALRADOR.proxy.removePotion(player, Potion.wither.id);
		}
		
		// Effect removal is not counted in used, so only air or food changes make this method
		// request a sync.
		return used;
	}

	@Override
	public void onArmorTickUpdate(World world, PlayerEntity player, ItemStack itemstack) {
		boolean didSomething = false;
		// Both steps always run, and either one alone is enough to trigger the sync.
		if (solarPanel(player, itemstack)) {
			didSomething = true;
		}
		if (qHelm(player, itemstack)) {
			didSomething = true;
		}
	    if (didSomething) {
	    	player.inventoryContainer.detectAndSendChanges();
	    }
	}

	@Override
	public String getArmorTextureFile(ItemStack itemstack) {
		return "/armor/galrador/solarquantum_1.png";
	}

	@Override
	public int getItemTier() {
		return 3;
	}

}
