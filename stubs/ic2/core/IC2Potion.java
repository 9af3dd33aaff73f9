// Stand-in for IC2's potion: radiation; field_76415_H is its id.
package ic2.core;

import unnamed.mk;

public class IC2Potion extends mk {
	public static final IC2Potion radiation = new IC2Potion(24);
	public final int field_76415_H;

	public IC2Potion(int id) {
		super(id);
		field_76415_H = id;
	}
}
