// Stands in for Bukkit's EntityType: mobs under their numeric ids.
package org.bukkit.entity;

public enum EntityType {
	CREEPER(50), SKELETON(51), SPIDER(52), ZOMBIE(54), PIG(90);

	private final short typeId;

	EntityType(int typeId) {
		this.typeId = (short) typeId;
	}

	public short getTypeId() {
		return typeId;
	}
}
