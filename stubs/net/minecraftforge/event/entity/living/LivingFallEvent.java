// Stand-in for Forge's LivingFallEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.Event;

import unnamed.LivingEntity;

public class LivingFallEvent extends Event {
	public final LivingEntity entity;
	/**
	 * Final here, unlike Forge, where listeners may change the distance.
	 */
	public final float distance;

	public LivingFallEvent(LivingEntity entity, float distance) {
		this.entity = entity;
		this.distance = distance;
	}
}
