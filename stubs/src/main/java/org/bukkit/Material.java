// Stand-in for Bukkit's Material: the materials in use, with their 1.12 numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), COBBLESTONE(4), BEDROCK(7), LEAVES(18), SPONGE(19), GLASS(20), PISTON_BASE(33), IRON_BLOCK(42),
	BRICK(45), OBSIDIAN(49), CHEST(54), WALL_SIGN(68), GLOWSTONE(89), COAL(263), DIAMOND_PICKAXE(278), STICK(280);

	final int id;

	Material(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public static Material getMaterial(int id){
		for(Material m : values()){
			if(m.id == id)
				return m;
		}
		return null;
	}
}
