// Stand-in for Minecraft 1.5's living entity (the type Forge's ISpecialArmor names).
package unnamed;

public class LivingEntity extends mp {
	public LivingEntity(aab world) {
		super(world);
	}
}
