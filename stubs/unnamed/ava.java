// Stand-in for Minecraft 1.5's key binding: c description, d key code, e pressed.
package unnamed;

public class ava {
	public final String c;
	public final int d;
	public boolean e;

	public ava(String description, int keyCode) {
		c = description;
		d = keyCode;
	}
}
