// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.inventory;

public interface CraftingInventory{
	ItemStack getResult();

	void setResult(ItemStack result);
}
