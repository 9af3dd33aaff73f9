// Stand-in for Minecraft 1.5's network manager, handed to packet handlers.
package unnamed;

public class cg {
}
