package galrador.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkMod.SidedPacketHandler;

import ic2.api.item.ElectricItem;

import galrador.client.ClientPacketHandleric2ca;
import galrador.common.item.armor.ItemArmorExoSolar;
import galrador.common.item.armor.ItemArmorExoStatic;
import galrador.common.item.armor.ItemBootsStaticQuantum;
import galrador.common.item.armor.ItemChestJetpackQuantum;
import galrador.common.item.armor.ItemHelmetNanoSolar;
import galrador.common.item.armor.ItemHelmetQuantumSolar;

import java.util.ArrayList;
import java.util.List;

import unnamed.Item;
import unnamed.PlayerEntity;

/**
 * The mod: creates the armour pieces and registers the client side through the proxy.
 */
@Mod(modid = "galrador", name = "GALRADOR", version = "1.0")
@NetworkMod(clientPacketHandlerSpec = @SidedPacketHandler(channels = {"galrador"}, packetHandler = ClientPacketHandleric2ca.class),
		serverPacketHandlerSpec = @SidedPacketHandler(channels = {"galrador"}, packetHandler = CommonPacketHandleric2ca.class))
public class GALRADOR {

	@SidedProxy(clientSide = "galrador.client.ClientProxyic2ca", serverSide = "galrador.common.CommonProxyic2ca")
	public static CommonProxyic2ca proxy;

	/** The items that count as jetpack, or as chest, in armour slot 2. */
	public static List<Item> jetpacks = new ArrayList<Item>();
	public static List<Item> chests = new ArrayList<Item>();

	/** EU that a flying tick costs. */
	public static int turbineEUAmount = 8;

	/** Armour slots (0 boots, 1 legs, 2 chest, 3 helmet) in the order solar and static pieces charge them. */
	public static int soPriority1 = 2, soPriority2 = 3, soPriority3 = 1, soPriority4 = 0;
	public static int stPriority1 = 2, stPriority2 = 0, stPriority3 = 1, stPriority4 = 3;

	public static ItemArmorExoSolar exoSolarHelmet;
	public static ItemArmorExoStatic exoStaticBoots;
	public static ItemHelmetNanoSolar nanoSolarHelmet;
	public static ItemHelmetQuantumSolar quantumSolarHelmet;
	public static ItemBootsStaticQuantum quantumStaticBoots;
	public static ItemChestJetpackQuantum quantumJetpack;

	@Mod.Init
	public void load(FMLInitializationEvent event) {
		exoSolarHelmet = new ItemArmorExoSolar(24000, proxy.addArmor("exosolar"));
		exoStaticBoots = new ItemArmorExoStatic(24001, proxy.addArmor("exostatic"));
		nanoSolarHelmet = new ItemHelmetNanoSolar(24002, proxy.addArmor("solarnano"));
		quantumSolarHelmet = new ItemHelmetQuantumSolar(24003, proxy.addArmor("solarquantum"));
		quantumStaticBoots = new ItemBootsStaticQuantum(24004, proxy.addArmor("quantumstatic"));
		quantumJetpack = new ItemChestJetpackQuantum(24005, proxy.addArmor("quantumjetpack"));
		jetpacks.add(quantumJetpack);
		chests.add(quantumJetpack);
		proxy.registerThings();
	}

	/** Charges the electric item in the armour slot by prod EU; answers whether it took energy. */
	public static boolean tryChargeSolar(PlayerEntity player, int slot, int prod) {
		return ElectricItem.charge(player.inventory.armorInventory[slot], prod, Integer.MAX_VALUE, false, false) > 0;
	}

	/** Charges the electric item in the armour slot by the blocks walked times prod + 1 EU; answers whether it took energy. */
	public static boolean tryChargeStatic(PlayerEntity player, int slot, double distance, int prod) {
		return ElectricItem.charge(player.inventory.armorInventory[slot], (int) distance * (prod + 1), Integer.MAX_VALUE, false, false) > 0;
	}
}
