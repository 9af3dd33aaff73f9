// Stand-in for Minecraft 1.5's custom payload packet: a channel, b length, c bytes.
package unnamed;

public class dk {
	public String a;
	public int b;
	public byte[] c;
}
