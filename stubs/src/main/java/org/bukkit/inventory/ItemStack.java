// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack{
	private final Material type;
	private final int amount;
	private final short data;
	private String displayName;
	private List<String> lore;

	public ItemStack(Material type){
		this(type, 1);
	}

	public ItemStack(Material type, int amount){
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data){
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemStack(ItemStack stack){
		this(stack.type, stack.amount, stack.data);
		setItemMeta(stack.getItemMeta());
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public MaterialData getData(){
		return new MaterialData((byte) data);
	}

	public ItemMeta getItemMeta(){
		Meta meta = new Meta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		return meta;
	}

	/**
	 * Bukkit takes a null meta to clear name and lore; this stub throws NullPointerException on
	 * null and returns true for every other meta.
	 */
	public boolean setItemMeta(ItemMeta meta){
		displayName = meta.getDisplayName();
		lore = copy(meta.getLore());
		return true;
	}

	/** Stacks are equal when type, amount, data value, name and lore are. */
	public boolean equals(Object other){
		if (!(other instanceof ItemStack)){
			return false;
		}
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && data == stack.data
				&& Objects.equals(displayName, stack.displayName) && Objects.equals(lore, stack.lore);
	}

	public int hashCode(){
		return Objects.hash(type, amount, data, displayName, lore);
	}

	private static List<String> copy(List<String> lines){
		return lines == null ? null : new ArrayList<String>(lines);
	}

	private static class Meta implements ItemMeta{
		private String displayName;
		private List<String> lore;

		public String getDisplayName(){
			return displayName;
		}

		public void setDisplayName(String name){
			displayName = name;
		}

		public List<String> getLore(){
			return copy(lore);
		}

		public void setLore(List<String> lore){
			this.lore = copy(lore);
		}
	}
}
