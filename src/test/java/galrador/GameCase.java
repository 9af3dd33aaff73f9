package galrador;

import galrador.common.GALRADOR;

import ic2.api.item.ElectricItem;
import ic2.core.util.StackUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.BeforeClass;

import unnamed.Item;
import unnamed.ava;
import unnamed.bs;
import unnamed.dk;
import unnamed.wm;

/** Starts the stand-in game with GALRADOR loaded for the client, once for each test class (a JVM of its own). */
public abstract class GameCase {
	protected static Minecraft mc;

	@BeforeClass
	public static void startGame() throws Exception {
		mc = Minecraft.start(GALRADOR.class);
	}

	@Before
	public void takeEverythingOff() {
		Arrays.fill(mc.g.bK.b, null);
		mc.g.chat.clear();
		mc.g.a.sent.clear();
	}

	/** Puts a new stack of the item on, charged with the EU given and with those upgrades. */
	protected static wm wear(int slot, Item item, int charge, String... upgrades) {
		wm stack = new wm(item.cp, 1, 0);
		if (charge > 0) {
			ElectricItem.charge(stack, charge, Integer.MAX_VALUE, true, false);
		}
		for (String upgrade : upgrades) {
			nbt(stack).a(upgrade, true);
		}
		mc.g.bK.b[slot] = stack;
		return stack;
	}

	protected static bs nbt(wm stack) {
		return StackUtil.getOrCreateNbtData(stack);
	}

	protected static int charge(wm stack) {
		return nbt(stack).e("charge");
	}

	/** Holds the key for one tick and lets it go on the next. */
	protected static void press(ava key) {
		key.e = true;
		mc.tick();
		key.e = false;
		mc.tick();
	}

	protected static DataInputStream payload(dk packet) {
		return new DataInputStream(new ByteArrayInputStream(packet.c));
	}

	/** The commands of the packets the client sent. */
	protected static List<String> sent() throws IOException {
		List<String> commands = new ArrayList<>();
		for (dk packet : mc.g.a.sent) {
			commands.add(payload(packet).readUTF());
		}
		return commands;
	}
}
