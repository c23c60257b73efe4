// Stands in for Bukkit's Material: items under their numeric ids.
package org.bukkit;

public enum Material {
	BONE(352), DIAMOND(264), IRON_INGOT(265), FEATHER(288), STRING(287);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
