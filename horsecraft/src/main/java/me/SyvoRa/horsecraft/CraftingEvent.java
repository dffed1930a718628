/*
 * Clears the prepared crafting result when the player lacks permission for that item type, running
 * at HIGHEST priority so it sees the result after lower-priority listeners. The handler reads the
 * result, picks one branch by material, or for spawn eggs by data value 100, and lets the craft
 * stand if the player holds either that item's permission or horsecraft.*. Checks go by result
 * type, so any recipe producing these materials is checked, not only this plugin's.
 */
package me.SyvoRa.horsecraft;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class CraftingEvent implements Listener{
	
	//PrepareItemCraftEvent (PICE) Event
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PICE(PrepareItemCraftEvent event){
		//Check permissions when the crafting result is prepared
		ItemStack item;
		Player p;
		p = (Player) event.getView().getPlayer();
		//Check to see if result item type is what we're looking for.
		item = event.getInventory().getResult();
		// A grid that matches no recipe has no result, so there is nothing to check.
		if (item == null){
			// An empty result slot has no type to test.
			return;
		}
		// At most one branch runs; results of any other type pass through unchanged.
		if (item.getType() == Material.MOB_SPAWNER){
			// Both checks must fail to block: a player holding only horsecraft.* skips the inner
			// block, as does one holding only horsecraft.mobspawner.
			if (!p.hasPermission("horsecraft.mobspawner")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					// A null result empties the output slot, so nothing can be taken from the
					// grid.
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.SADDLE){
			if (!p.hasPermission("horsecraft.saddle")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.NAME_TAG){
			if (!p.hasPermission("horsecraft.nametag")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.IRON_BARDING){
			if (!p.hasPermission("horsecraft.ironbarding")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.GOLD_BARDING){
			if (!p.hasPermission("horsecraft.goldbarding")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.DIAMOND_BARDING){
			if (!p.hasPermission("horsecraft.diamondbarding")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}else if (item.getType() == Material.MONSTER_EGG && item.getData().getData() == 100){ //If result item is horse egg
			if (!p.hasPermission("horsecraft.horseegg")) {
				if (!p.hasPermission("horsecraft.*")){
					p.sendMessage(ChatColor.RED + "You don't have permission to craft this item!");
					event.getInventory().setResult(null);
				}
			}
		}
	}
}
