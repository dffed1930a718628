// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView{
	public abstract HumanEntity getPlayer();
}
