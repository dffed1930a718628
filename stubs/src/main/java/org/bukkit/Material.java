// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit;

public enum Material{
	DIAMOND, DIAMOND_BARDING, DIRT, GOLD_BARDING, GOLD_INGOT, IRON_BARDING, IRON_INGOT, LEATHER,
	MOB_SPAWNER, MONSTER_EGG, NAME_TAG, SADDLE, SIGN, WHEAT, WOOD, WOOL
}
