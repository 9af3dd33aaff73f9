/*
 * Electric boots that draw on their stored energy in three ways: they soak up fall damage in
 * proportion to their charge, they cancel a fall outright when they can pay its energy cost, and
 * they give a boosted jump. They also charge other electric armor from walking distance, which is
 * measured against a position kept in the boots' NBT. Each armor tick runs doStatic and then
 * doJump, and the inventory is resynced only if either one changed something. Jump charge per
 * player lives in a shared static map, and fall cancelling comes from a Forge event handler.
 */
package galrador.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IMetalArmor;
import ic2.core.IC2;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import unnamed.DamageSource;
import unnamed.ItemStack;
import unnamed.LivingEntity;
import unnamed.NbtTag;
import unnamed.PlayerEntity;
import unnamed.Rarity;
import unnamed.World;

public class ItemBootsStaticQuantum extends ItemArmorElectricUtility implements IMetalArmor {
	/**
	 * Holds each player's jump charge as a Float from 0 to 1. It is static, so every instance of
	 * this item shares it, on the client and server threads alike; an entry goes with its player.
	 */
	public static Map jumpChargeMap = Collections.synchronizedMap(new WeakHashMap());

	public ItemBootsStaticQuantum(int id, int renderIndex) {
		super(id, renderIndex, 3, 1000000, 1000, 3, false);
        // Each instance subscribes itself, so every constructed boots item receives
        // LivingFallEvent.
        MinecraftForge.EVENT_BUS.register(this);
	}
	
    @Override
    public ISpecialArmor.ArmorProperties getProperties(LivingEntity entity, ItemStack stack, DamageSource source, double damage, int slot) {
        if (source == DamageSource.fall) {
            int energy = this.getEnergyPerDamage();
            // The simulated discharge reads the stored energy without draining it. For example,
            // 8000 EU at 800 per damage gives 25 * 8000 / 800 = 250 as the absorption cap.
            int absorbed = energy > 0 ? 25 * ElectricItem.discharge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, true) / energy : 0;
            
            // Falls below 8 damage are fully absorbed (ratio 1), while heavier ones are absorbed
            // at 0.875, up to the energy-based cap.
            return new ISpecialArmor.ArmorProperties(10, damage < 8 ? 1 : 0.875, absorbed);
        } else {
            return super.getProperties(entity, stack, source, damage, slot);
        }
    }
    
    @ForgeSubscribe
    public void onEntityLivingFallEvent(LivingFallEvent event) {
    	// Cancelling happens only on the simulating (server) side, so energy is paid once.
    	if (IC2.platform.isSimulating() && event.entity instanceof PlayerEntity) {
    		PlayerEntity player = (PlayerEntity) event.entity;
    		ItemStack boots = player.inventory.armorInventory[0];
    		
    		if (boots != null && boots.itemId == this.itemId) {
    			// The first three blocks are free. A 10.7-block fall truncates to 10, giving 7
    			// steps and a cost of 7 * 800 = 5600 EU.
    			int fallSteps = (int) event.distance - 3;
    			int energyCost = this.getEnergyPerDamage() * fallSteps;
    			
    			// Reads the available energy by simulating, and the real discharge follows only if
    			// it covers the cost.
    			if (energyCost <= ElectricItem.discharge(boots, Integer.MAX_VALUE, Integer.MAX_VALUE, true, true)) {
    				ElectricItem.discharge(boots, energyCost, Integer.MAX_VALUE, true, false);
    				event.setCanceled(true);
    			}
    		}
    	}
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
		return Rarity.rare;
	}
	
	public boolean doStatic(PlayerEntity player, ItemStack stack) {
		boolean charged = false;
		NbtTag nbt = StackUtil.getOrCreateNbtData(stack);
		
		int prod = 0;
		// A non-positive stored value is treated as 0.
		if (nbt.getInteger("staticProd") > 0) { 
			prod = nbt.getInteger("staticProd"); 
        }
		
		// riding resets the stored position so that travel on a mount does not count
		boolean reset = ((player.ridingEntity != null) || (player.isRiding()));
		if ( (!nbt.hasKey("x") || reset)) { nbt.setInteger("x", (int)player.posX); }
		if ( (!nbt.hasKey("z") || reset)) { nbt.setInteger("z", (int)player.posZ);  }
		
		// Horizontal distance between whole-block coordinates. A stored position of (0,0) with the
		// player at (3,4) gives 5, which triggers a charge.
		double distance = Math.sqrt((nbt.getInteger("x") - (int)player.posX) * (nbt.getInteger("x") - (int)player.posX) + (nbt.getInteger("z") - (int)player.posZ) * (nbt.getInteger("z") - (int)player.posZ));
		
		//5 "blocks" walked! <---
		if (distance >= 5) {
			// The reference point moves only once a charge attempt is due, so shorter steps keep
			// adding up until they reach 5.
			nbt.setInteger("x", (int)player.posX);
			nbt.setInteger("z", (int)player.posZ);
				
			//charge the first electric armor piece, in priority order, that accepts the charge
			if((player.inventory.armorInventory[GALRADOR.stPriority1] != null) && 
					(player.inventory.armorInventory[GALRADOR.stPriority1].getItem() instanceof IElectricItem) &&
					GALRADOR.tryChargeStatic(player, GALRADOR.stPriority1, distance, prod)) {
				charged = true;
			} else if((player.inventory.armorInventory[GALRADOR.stPriority2] != null) && 
					(player.inventory.armorInventory[GALRADOR.stPriority2].getItem() instanceof IElectricItem) &&
					GALRADOR.tryChargeStatic(player, GALRADOR.stPriority2, distance, prod)) {
				charged = true;
            } else if ((player.inventory.armorInventory[GALRADOR.stPriority3] != null) &&
            		(player.inventory.armorInventory[GALRADOR.stPriority3].getItem() instanceof IElectricItem) &&
            		GALRADOR.tryChargeStatic(player, GALRADOR.stPriority3, distance, prod)) {
            	charged = true;
            } else if((player.inventory.armorInventory[GALRADOR.stPriority4] != null) &&
            		(player.inventory.armorInventory[GALRADOR.stPriority4].getItem() instanceof IElectricItem) &&
            		GALRADOR.tryChargeStatic(player, GALRADOR.stPriority4, distance, prod)) {
            	charged = true;
            } else { charged = false; } //the catch all
		} else { charged = false; } //the main catch all
			
		return charged;
	}
	
	public boolean doJump(PlayerEntity player, ItemStack stack) {
		boolean refilled = false;
		// A player with no entry starts at full charge.
		float charge = jumpChargeMap.containsKey(player) ? (Float) jumpChargeMap.get(player) : 1.0F;

		// Landing refills partial charge for 1000 EU, and that refill is what makes the tick
		// report a change.
		if (ElectricItem.canUse(stack, 1000) && player.onGround && charge < 1.0F) {
			charge = 1.0F;
			ElectricItem.use(stack, 1000, null);
			refilled = true;
		}

		if (player.motionY >= 0 && charge > 0.0F && !player.isRiding()) {
			if (IC2.keyboard.isJumpKeyDown(player) && IC2.keyboard.isBoostKeyDown(player)) {
				// Only the first boosted tick, at full charge, multiplies horizontal speed by 3.5.
				if (charge == 1.0F) {
					player.motionX *= 3.5;
					player.motionZ *= 3.5;
				}
				player.motionY += charge * 0.3F;
				// The vertical push shrinks geometrically: 0.3, then 0.225, then about 0.169, and
				// so on.
				charge *= 0.75D;
			} else if (charge < 1.0F) {
				// Releasing the keys mid-boost empties the charge, so there is no further lift
				// until the player lands and the charge refills.
				charge = 0.0F;
			}
		}

		jumpChargeMap.put(player, charge);
		return refilled;
	}

	@Override
	public void onArmorTickUpdate(World world, PlayerEntity player, ItemStack itemstack) {
		boolean didSomething = false;
		if (doStatic(player, itemstack)) {
			didSomething = true;
		}
		if (doJump(player, itemstack)) {
			didSomething = true;
		}
	    // Syncs the container only when energy was spent or transferred.
	    if (didSomething) {
	    	player.inventoryContainer.detectAndSendChanges();
	    }
	}

	@Override
	public String getArmorTextureFile(ItemStack itemstack) {
		return "/armor/galrador/quantumstatic_1.png";
	}

	@Override
	public int getItemTier() {
		return 3;
	}

}
