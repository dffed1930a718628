// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe{
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, Material> ingredients = new TreeMap<Character, Material>();

	public ShapedRecipe(ItemStack result){
		this.result = new ItemStack(result);
	}

	/**
	 * Bukkit validates rows and ingredient keys; this stub validates neither.
	 */
	public ShapedRecipe shape(String... rows){
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient){
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult(){
		return new ItemStack(result);
	}

	public String[] getShape(){
		return rows.clone();
	}

	public Map<Character, Material> getIngredientMap(){
		return new TreeMap<Character, Material>(ingredients);
	}
}
