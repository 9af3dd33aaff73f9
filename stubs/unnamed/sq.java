// Stand-in for Minecraft 1.5's player under its obfuscated name: bK, bM are inventory, inventoryContainer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class sq extends PlayerEntity {
	public final Inventory bK = inventory;
	public final Capabilities ce = new Capabilities();
	public final Container bM = inventoryContainer;
	/** The chat lines the player was shown. */
	public final List<String> chat = new ArrayList<>();
	/** Where the player looks. */
	public double lookX, lookY, lookZ = 1;

	public sq(aab world) {
		super(world);
	}

	public void b(String text) {
		chat.add(text);
	}

	/** Meets the world's flat ground along the look within the distance, else null. */
	public ara a(double distance, float partialTick) {
		double t = lookY < 0 ? (q.groundY - v) / lookY : -1;
		if (t < 0 || t > distance) {
			return null;
		}
		return new ara(new arc(u + t * lookX, q.groundY, w + t * lookZ));
	}

	public void d(ml effect) {
		effects.put(effect.id, effect);
	}

	public void o(int id) {
		effects.remove(id);
	}
}
