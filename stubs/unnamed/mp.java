// Stand-in for Minecraft 1.5's entity: obfuscated fields beside their readable twins, set together.
package unnamed;

public class mp {
	public double u, v, w, posX, posY, posZ;
	public double motionX, motionY, motionZ;
	public boolean onGround;
	/** Dead. */
	public boolean M;
	/** Fall distance. */
	public float T;
	/** The ridden entity, under both names. */
	public mp o, ridingEntity;
	public aab q;
	public World worldObj;

	public mp(aab world) {
		q = world;
		worldObj = world;
	}

	public boolean G() {
		return isRiding();
	}

	public boolean isRiding() {
		return ridingEntity != null;
	}

	public void b(double x, double y, double z) {
		u = posX = x;
		v = posY = y;
		w = posZ = z;
	}
}
