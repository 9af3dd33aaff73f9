/*
 * Client-side static handlers for two modes, flight and cloak, that are driven by a held item.
 * Each mode's on/off state lives in the item's NBT through ItemNBTHelper and is mirrored in static
 * flags on ClientTickHandleric2ca. The switch methods flip a mode; turning one on needs a charge
 * of at least 10 unless player.ce.d is set. The tick handlers drain charge while a mode is on and
 * switch it off once the charge falls below 10. Cloak mode moves the four entries of player.bK.b
 * into four compounds held on ClientTickHandleric2ca, then later puts them back or drops them;
 * overcharge spends charge in steps of 10,000.
 */
package galrador.client;

import ic2.api.item.ElectricItem;
import ic2.core.util.StackUtil;

import galrador.common.GALRADOR;
import galrador.common.item.ItemNBTHelper;

import unnamed.ara;
import unnamed.arc;
import unnamed.bs;
import unnamed.mk;
import unnamed.ml;
import unnamed.mp;
import unnamed.re;
import unnamed.rh;
import unnamed.sq;
import unnamed.wm;

public class UpgradesClientProxy {
    
    /**
     * One-shot flag shared by both tick handlers: whichever runs first while it is true sends the
     * "worldLoad" packet, clears it and skips all other work for that tick. Nothing in this class
     * sets it to true.
     */
    public static boolean firstLoad = false;
    
    /**
     * Reads the stored fly status and takes the opposite branch, so a call with status true always
     * disables and a call with status false tries to enable. It always returns true, even when
     * enabling is refused for low charge.
     */
    public static boolean switchFlyModeClient(sq player, wm curitem) {
        if (ItemNBTHelper.readFlyStatus(curitem)) {
            // When player.ce.d is true, disabling leaves ce.c and ce.b untouched, while enabling
            // below sets both regardless.
            if (!player.ce.d) {
                player.ce.c = false;
                player.ce.b = false;
            }
            ClientProxyic2ca.sendPlayerMessage(player, "Modo de v\u00f4o desativado.");
            ClientTickHandleric2ca.isFlyActiveByMod = false;
            ItemNBTHelper.saveFlyStatus(curitem, false);
        } else {
            int charge = ItemNBTHelper.getCharge(curitem);
            // Enabling is refused only when both hold: charge is below 10 and player.ce.d is
            // false. For example, a charge of 9 is refused unless ce.d is set.
            if (charge < 10 && !player.ce.d) {
                ClientProxyic2ca.sendPlayerMessage(player, "N\u00e3o h\u00e1 energia suficiente para habilitar o modo de v\u00f4o!");
            } else {
                ClientProxyic2ca.sendPlayerMessage(player, "Modo de v\u00f4o habilitado.");
                player.ce.c = true;
                player.ce.b = true;
                ClientTickHandleric2ca.isFlyActiveByMod = true;
                ItemNBTHelper.saveFlyStatus(curitem, true);
            }
        }
        return true;
    }
    
    /**
     * Same toggle pattern as flight, but it also moves the four entries of player.bK.b to or from
     * the shared compounds on ClientTickHandleric2ca: index 3 pairs with helmetNBT, 2 with
     * chestNBT, 1 with pantsNBT and 0 with bootsNBT.
     */
    public static boolean switchCloakModeClient(sq player, wm curitem) {
        if (ItemNBTHelper.readCloakStatus(curitem)) {
            player.o(mk.p.H);
            bs helmetnbt = ClientTickHandleric2ca.helmetNBT;
            // A compound is restored only if it is non-null and holds "has", so an entry that was
            // empty when the cloak was turned on leaves its slot as it is.
            if (helmetnbt != null && helmetnbt.n("has")) {
                int id = helmetnbt.e("id");
                int damage = helmetnbt.e("damage");
                int size = helmetnbt.e("size");
                // The stack is rebuilt from the stored id, size and damage in the constructor
                // order (id, size, damage), and the saved tag is then attached if one was stored.
                wm is = new wm(id, size, damage);
                if (helmetnbt.l("nbt") != null) {
                    bs nbt = helmetnbt.l("nbt");
                    is.d(nbt);
                }
                // A piece put on in this slot while cloaked is dropped at the player's position offset
                // by 0.5 on each axis, not overwritten.
                if (player.bK.b[3] != null && !player.q.I) {
                    player.q.d(new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, player.bK.b[3]));
                }
                // The slot is overwritten even when player.q.I is true; in that case the previous
                // occupant is not spawned as an rh first.
                player.bK.b[3] = is;
                // All five keys are removed so the next restore finds no "has", and so a later
                // piece stored without a tag cannot inherit this piece's "nbt".
                helmetnbt.o("id");
                helmetnbt.o("damage");
                helmetnbt.o("size");
                helmetnbt.o("nbt");
                helmetnbt.o("has");
            }
            bs chestnbt = ClientTickHandleric2ca.chestNBT;
            if (chestnbt != null && chestnbt.n("has")) {
                int id = chestnbt.e("id");
                int damage = chestnbt.e("damage");
                int size = chestnbt.e("size");
                wm is = new wm(id, size, damage);
                if (chestnbt.l("nbt") != null) {
                    bs nbt = chestnbt.l("nbt");
                    is.d(nbt);
                }
                if (player.bK.b[2] != null && !player.q.I) {
                    player.q.d(new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, player.bK.b[2]));
                }
                player.bK.b[2] = is;
                chestnbt.o("id");
                chestnbt.o("damage");
                chestnbt.o("size");
                chestnbt.o("nbt");
                chestnbt.o("has");
            }
            bs pantsnbt = ClientTickHandleric2ca.pantsNBT;
            if (pantsnbt != null && pantsnbt.n("has")) {
                int id = pantsnbt.e("id");
                int damage = pantsnbt.e("damage");
                int size = pantsnbt.e("size");
                wm is = new wm(id, size, damage);
                if (pantsnbt.l("nbt") != null) {
                    bs nbt = pantsnbt.l("nbt");
                    is.d(nbt);
                }
                if (player.bK.b[1] != null && !player.q.I) {
                    player.q.d(new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, player.bK.b[1]));
                }
                player.bK.b[1] = is;
                pantsnbt.o("id");
                pantsnbt.o("damage");
                pantsnbt.o("size");
                pantsnbt.o("nbt");
                pantsnbt.o("has");
            }
            bs bootsnbt = ClientTickHandleric2ca.bootsNBT;
            if (bootsnbt != null && bootsnbt.n("has")) {
                int id = bootsnbt.e("id");
                int damage = bootsnbt.e("damage");
                int size = bootsnbt.e("size");
                wm is = new wm(id, size, damage);
                if (bootsnbt.l("nbt") != null) {
                    bs nbt = bootsnbt.l("nbt");
                    is.d(nbt);
                }
                if (player.bK.b[0] != null && !player.q.I) {
                    player.q.d(new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, player.bK.b[0]));
                }
                player.bK.b[0] = is;
                bootsnbt.o("id");
                bootsnbt.o("damage");
                bootsnbt.o("size");
                bootsnbt.o("nbt");
                bootsnbt.o("has");
            }
            ClientProxyic2ca.sendPlayerMessage(player, "\u00A77\u00A7l[\u00A76\u00A7lTTC\u00A77\u00A7l] \u00A7fMotor de camuflagem desativado.");
            ClientTickHandleric2ca.isCloakActiveByMod = false;
            ItemNBTHelper.saveCloakStatus(curitem, false);
        } else {
            int charge = ItemNBTHelper.getCharge(curitem);
            // Same charge rule as flight: below 10 with player.ce.d false means the cloak stays
            // off and nothing is stored.
            if (charge < 10 && !player.ce.d) {
                ClientProxyic2ca.sendPlayerMessage(player, "\u00A77\u00A7l[\u00A76\u00A7lTTC\u00A77\u00A7l] \u00A7cN\u00E3o h\u00E1 energia suficiente para habilitar o mecanismo de camuflagem!");
            } else {
                ClientProxyic2ca.sendPlayerMessage(player, "\u00A77\u00A7l[\u00A76\u00A7lTTC\u00A77\u00A7l] \u00A7fMotor de camuflagem ativado.");
                player.d(new ml(mk.p.H, 19, 1));
                // While cloaked, each worn armor piece is stored in NBT and removed from its slot
                bs helmetnbt = ClientTickHandleric2ca.helmetNBT;
                // Each non-null entry is copied into its compound and its slot is set to null.
                // Null entries leave their compound untouched, which is why restore checks "has".
                if (player.bK.b[3] != null) {
                    helmetnbt.a("has", true);
                    helmetnbt.a("id", player.bK.b[3].b().cp);
                    helmetnbt.a("damage", player.bK.b[3].k());
                    helmetnbt.a("size", player.bK.b[3].a);
                    // "nbt" is written only when the stack's q() is non-null. getOrCreateNbtData
                    // therefore never adds a new tag to a stack that had none.
                    if(player.bK.b[3].q() != null) {
                        helmetnbt.a("nbt", StackUtil.getOrCreateNbtData(player.bK.b[3]));
                    }
                    player.bK.b[3] = null;
                    ClientTickHandleric2ca.helmetNBT = helmetnbt;
                }
                bs chestnbt = ClientTickHandleric2ca.chestNBT;
                if (player.bK.b[2] != null) {
                    chestnbt.a("has", true);
                    chestnbt.a("id", player.bK.b[2].b().cp);
                    chestnbt.a("damage", player.bK.b[2].k());
                    chestnbt.a("size", player.bK.b[2].a);
                    if(player.bK.b[2].q() != null) {
                        chestnbt.a("nbt", StackUtil.getOrCreateNbtData(player.bK.b[2]));
                    }
                    player.bK.b[2] = null;
                    ClientTickHandleric2ca.chestNBT = chestnbt;
                }
                bs pantsnbt = ClientTickHandleric2ca.pantsNBT;
                if (player.bK.b[1] != null) {
                    pantsnbt.a("has", true);
                    pantsnbt.a("id", player.bK.b[1].b().cp);
                    pantsnbt.a("damage", player.bK.b[1].k());
                    pantsnbt.a("size", player.bK.b[1].a);
                    if(player.bK.b[1].q() != null) {
                        pantsnbt.a("nbt", StackUtil.getOrCreateNbtData(player.bK.b[1]));
                    }
                    player.bK.b[1] = null;
                    ClientTickHandleric2ca.pantsNBT = pantsnbt;
                }
                bs bootsnbt = ClientTickHandleric2ca.bootsNBT;
                if (player.bK.b[0] != null) {
                    bootsnbt.a("has", true);
                    bootsnbt.a("id", player.bK.b[0].b().cp);
                    bootsnbt.a("damage", player.bK.b[0].k());
                    bootsnbt.a("size", player.bK.b[0].a);
                    if(player.bK.b[0].q() != null) {
                        bootsnbt.a("nbt", StackUtil.getOrCreateNbtData(player.bK.b[0]));
                    }
                    player.bK.b[0] = null;
                    ClientTickHandleric2ca.bootsNBT = bootsnbt;
                }
                ClientTickHandleric2ca.isCloakActiveByMod = true;
                ItemNBTHelper.saveCloakStatus(curitem, true);
            }
        }
        return true;
    }
    
    /**
     * Re-applies saved modes. Each status that reads true is first saved as false, so the
     * following switch call takes its enable branch: it sets the flags again and, for the cloak,
     * stores the armor again, subject to the charge check.
     */
    public static boolean firstLoadClient(sq player, wm curitem) {
        if (ItemNBTHelper.readFlyStatus(curitem)) {
            ItemNBTHelper.saveFlyStatus(curitem, false);
            switchFlyModeClient(player, curitem);
        }
        if (ItemNBTHelper.readCloakStatus(curitem)) {
            ItemNBTHelper.saveCloakStatus(curitem, false);
            switchCloakModeClient(player, curitem);
        }
        return true;
    }
    
    /**
     * Runs the fly mode's per-call upkeep. The returned value is always true, and the movement
     * arguments are not used.
     */
    public static boolean onFlyTickClient(sq player, wm curitem, float moveStrafing, float moveForward) {
        if (firstLoad) {
            ClientProxyic2ca.sendMyPacket("worldLoad", 1, player);
            firstLoad = false;
            return true;
        }
        // A pending isLastFlyUndressed forces the stored status to false once, so the check below
        // skips all upkeep and the flag is cleared for the next call.
        if (ClientTickHandleric2ca.isLastFlyUndressed) {
            ItemNBTHelper.saveFlyStatus(curitem, false);
            ClientTickHandleric2ca.isLastFlyUndressed = false;
        }
        if (ItemNBTHelper.readFlyStatus(curitem)) {
            int charge = ItemNBTHelper.getCharge(curitem);
            // Charge is only checked and drained when player.ce.d is false. With ce.d true, the
            // key update and the reset of player.T still run each call.
            if (!player.ce.d) {
                // Below 10 the mode is switched off by calling the toggle while the status is
                // still true. The key update below still runs on this same call.
                if (charge < 10) {
                    ClientProxyic2ca.sendPlayerMessage(player, "Sem energia!");
                    switchFlyModeClient(player, curitem);
                } else if (player.ce.b) {
                    // The amount per call comes from GALRADOR.turbineEUAmount at tier 3. The final
                    // false means the discharge is applied, not simulated, and it happens only
                    // while player.ce.b is true.
                    ElectricItem.manager.discharge(curitem, GALRADOR.turbineEUAmount, 3, true, false);
                }
            }
            KeyboardClientic2ca.sendKeyUpdate(player);
            player.T = 0.0F;
        }

        return true;
    }
    
    /**
     * Cloak upkeep, with the same firstLoad and "undressed" handling as flight. It also handles
     * the stored armor when player.M is true.
     */
    public static boolean onCloakTickClient(sq player, wm curitem, float moveStrafing,float moveForward) {
        if (firstLoad) {
            ClientProxyic2ca.sendMyPacket("worldLoad", 1, player);
            firstLoad = false;
            return true;
        }
        if (ClientTickHandleric2ca.isLastCloakUndressed) {
            ItemNBTHelper.saveCloakStatus(curitem, false);
            ClientTickHandleric2ca.isLastCloakUndressed = false;
        }
        if (ItemNBTHelper.readCloakStatus(curitem)) {
            int charge = ItemNBTHelper.getCharge(curitem);
            // When player.M is true and "keepInventory" reads false, every stored piece is spawned
            // as an rh at the player's position offset by 0.5 and its keys are removed. The chest
            // compound is handled last because it also triggers the toggle.
            if (player.M && !player.q.N().b("keepInventory")) {
                bs helmetnbt = ClientTickHandleric2ca.helmetNBT;
                if (helmetnbt != null && helmetnbt.n("has")) {
                    int id = helmetnbt.e("id");
                    int damage = helmetnbt.e("damage");
                    int size = helmetnbt.e("size");
                    wm is = new wm(id, size, damage);
                    if (helmetnbt.l("nbt") != null) {
                        bs nbt = helmetnbt.l("nbt");
                        is.d(nbt);
                    }
                    rh entityitem = new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, is);
                    // Each dropped entity gets its b field set to 10 before it is spawned, and it
                    // is spawned only when player.q.I is false.
                    entityitem.b = 10;
                    if (!player.q.I) {
                        player.q.d(entityitem);
                    }
                    helmetnbt.o("id");
                    helmetnbt.o("damage");
                    helmetnbt.o("size");
                    helmetnbt.o("nbt");
                    helmetnbt.o("has");
                }
                bs pantsnbt = ClientTickHandleric2ca.pantsNBT;
                if (pantsnbt != null && pantsnbt.n("has")) {
                    int id = pantsnbt.e("id");
                    int damage = pantsnbt.e("damage");
                    int size = pantsnbt.e("size");
                    wm is = new wm(id, size, damage);
                    if (pantsnbt.l("nbt") != null) {
                        bs nbt = pantsnbt.l("nbt");
                        is.d(nbt);
                    }
                    rh entityitem = new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, is);
                    entityitem.b = 10;
                    if (!player.q.I) {
                        player.q.d(entityitem);
                    }
                    pantsnbt.o("id");
                    pantsnbt.o("damage");
                    pantsnbt.o("size");
                    pantsnbt.o("nbt");
                    pantsnbt.o("has");
                }
                bs bootsnbt = ClientTickHandleric2ca.bootsNBT;
                if (bootsnbt != null && bootsnbt.n("has")) {
                    int id = bootsnbt.e("id");
                    int damage = bootsnbt.e("damage");
                    int size = bootsnbt.e("size");
                    wm is = new wm(id, size, damage);
                    if (bootsnbt.l("nbt") != null) {
                        bs nbt = bootsnbt.l("nbt");
                        is.d(nbt);
                    }
                    rh entityitem = new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, is);
                    entityitem.b = 10;
                    if (!player.q.I) {
                        player.q.d(entityitem);
                    }
                    bootsnbt.o("id");
                    bootsnbt.o("damage");
                    bootsnbt.o("size");
                    bootsnbt.o("nbt");
                    bootsnbt.o("has");
                }
                bs chestnbt = ClientTickHandleric2ca.chestNBT;
                if (chestnbt != null && chestnbt.n("has")) {
                    int id = chestnbt.e("id");
                    int damage = chestnbt.e("damage");
                    int size = chestnbt.e("size");
                    wm is = new wm(id, size, damage);
                    if (chestnbt.l("nbt") != null) {
                        bs nbt = chestnbt.l("nbt");
                        is.d(nbt);
                    }
                    rh entityitem = new rh(player.q, player.u + 0.5D, player.v + 0.5D, player.w + 0.5D, is);
                    entityitem.b = 10;
                    if (!player.q.I) {
                        player.q.d(entityitem);
                    }
                    // The toggle receives the rebuilt stack rather than curitem, so the status it
                    // reads and saves is the one on that stack.
                    switchCloakModeClient(player, is);
                    chestnbt.o("id");
                    chestnbt.o("damage");
                    chestnbt.o("size");
                    chestnbt.o("nbt");
                    chestnbt.o("has");
                }
            } else if (player.M && player.q.N().b("keepInventory")) {
                bs chestnbt = ClientTickHandleric2ca.chestNBT;
                if (chestnbt != null && chestnbt.n("has")) {
                    int id = chestnbt.e("id");
                    int damage = chestnbt.e("damage");
                    int size = chestnbt.e("size");
                    wm is = new wm(id, size, damage);
                    if (chestnbt.l("nbt") != null) {
                        bs nbt = chestnbt.l("nbt");
                        is.d(nbt);
                    }
                    switchCloakModeClient(player, is);
                }
            }
            if (!player.ce.d) {
                if (charge < 10) {
                    ClientProxyic2ca.sendPlayerMessage(player, "Out of energy!");
                    switchCloakModeClient(player, curitem);
                } else {
                    // Unlike flight, the cloak drains a fixed 10 per call whenever the charge is
                    // at least 10, and it does not depend on player.ce.b.
                    ElectricItem.manager.discharge(curitem, 10, 3, true, false);
                }
            }
            KeyboardClientic2ca.sendKeyUpdate(player);
        }
        return true;
    }
    
    /**
     * Turns the item's charge into up to 10 "bolt" entities at the point taken from player.a(75d,
     * 1f), each costing 10,000 charge. It does nothing beyond sending a message when that call
     * returns null.
     */
    public static void overcharge(sq player, wm curitem){
        int charge = ItemNBTHelper.getCharge(curitem);
        int maxcharge = StackUtil.getOrCreateNbtData(curitem).e("maxCharge");
        // Both divisions are integer divisions, so the bolt count is maxCharge / 100000 rounded
        // down. For example, 250,000 gives 25,000, then 25, then 2 bolts, and 99,999 gives 0,
        // which leads to the refusal message.
        int overchargenumber = maxcharge/10;
        int boltnumber = overchargenumber/1000/10;
        if (boltnumber < 1){
            ClientProxyic2ca.sendPlayerMessage(player,"Esse " + curitem.s() + " n\u00e3o tem uma carga m\u00e1xima alta o suficiente para descarregar.");
        } else {
            // The count is capped at 10, so a maxCharge of 5,000,000 still gives 10 bolts and
            // needs 100,000 charge.
            if (boltnumber >= 10){
                boltnumber = 10;
            }
            // The full cost is checked before any spending: 2 bolts need a charge of at least
            // 20,000, otherwise nothing is discharged.
            if (charge >= (boltnumber * 10000)){
                ara hit = player.a(75d, 1f);
                if(hit != null){
                    arc hitVec = hit.f;
                    double x = hitVec.c;
                    double y = hitVec.d;
                    double z = hitVec.e;
                    // Each bolt is created with c, d and e of hit.f as x, y and z, added through
                    // ClientProxyic2ca.mc.e, and paid for with a real, non-simulated discharge of
                    // 10,000 at tier 3. The message then reports boltnumber × 10,000.
                    for (int i = 1; i <= boltnumber; ++i){
                        re bolt = new re(ClientProxyic2ca.mc.e, x, y, z);
                        ClientProxyic2ca.mc.e.d(bolt);
                        ElectricItem.manager.discharge(curitem, 10000, 3, true, false);
                    }
                    ClientProxyic2ca.sendPlayerMessage(player, "Descarregado " + boltnumber * 10000 + " EU.");
                }
            } else {
                ClientProxyic2ca.sendPlayerMessage(player, "N\u00e3o h\u00e1 energia suficiente para descarregar!");
            }
        }
    }
    
}
