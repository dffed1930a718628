/*
 * Adds seven shaped crafting recipes to the server on enable and registers the listener that
 * checks crafting permissions for their result types. onEnable builds each recipe, hands it to the
 * server, then records every recipe result in the results list. onDisable walks the server's
 * recipe iterator and deletes each recipe whose result equals a recorded stack, so it relies on
 * onEnable having filled that list earlier in the same instance.
 */
package me.SyvoRa.horsecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseCraft extends JavaPlugin{

	Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Never assigned, so it stays null.
	 */
	public static HorseCraft plugin;
	/**
	 * Results of the recipes added in onEnable, so onDisable removes those alone.
	 */
	ArrayList<ItemStack> results = new ArrayList<ItemStack>();
	
	/**
	 * Matching goes through ArrayList.contains, which uses ItemStack equality, so any server
	 * recipe whose result equals a recorded stack is removed, whichever code added it.
	 */
	public void onDisable(){
		//Messages to console
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled!");
		//Remove this plugin's recipes from the server
		Iterator<Recipe> recipes = getServer().recipeIterator();
		while (recipes.hasNext()){
			// next() runs exactly once per pass, so the following remove() deletes the recipe just
			// tested; removing through the iterator rather than the server avoids changing the
			// collection under the loop.
			if (results.contains(recipes.next().getResult())){
				recipes.remove();
			}
		}
	}
	
	
	/**
	 * The listener is registered before the recipes exist; it checks results by material, so it
	 * does not depend on these recipes being added first.
	 */
	public void onEnable(){
		//Register Crafting Listener
		getServer().getPluginManager().registerEvents(new CraftingEvent(), this);
		//Messages to console
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
		
			//Make mob cage base item for reference:
			ItemStack cg = new ItemStack(Material.MOB_SPAWNER, 1);
			ItemMeta cage = cg.getItemMeta();
			cage.setDisplayName(ChatColor.RESET + "Monster Cage");
			ArrayList<String> lorecg = new ArrayList<String>();
			lorecg.add(ChatColor.GOLD + "Basic Mob Cage");
			lorecg.add(ChatColor.DARK_PURPLE + "(Default Spawn): Pig");
			cage.setLore(lorecg);
			cg.setItemMeta(cage);
		//Recipes
		//Mob Cage
			ShapedRecipe mobspawner = new ShapedRecipe(new ItemStack(cg));
			// Each string is one grid row and each letter must be given an ingredient; a space
			// leaves that slot empty, so this ring takes eight iron ingots around one diamond.
			mobspawner.shape("III", "IDI", "III");
			mobspawner.setIngredient('I', Material.IRON_INGOT);
			mobspawner.setIngredient('D', Material.DIAMOND);
		//Saddle
			ShapedRecipe saddle = new ShapedRecipe(new ItemStack(Material.SADDLE));
			// The blank bottom middle slot means a saddle costs eight leather, not nine.
			saddle.shape("LLL", "LLL", "L L");
			saddle.setIngredient('L', Material.LEATHER);
		//Name Tag
			ShapedRecipe nametag = new ShapedRecipe(new ItemStack(Material.NAME_TAG));
			nametag.shape("I  ", "WWW", "WSW");
			nametag.setIngredient('W', Material.WOOD);
			nametag.setIngredient('I', Material.IRON_INGOT);
			nametag.setIngredient('S', Material.SIGN);
		//Iron Barding
			ShapedRecipe ironhorse = new ShapedRecipe(new ItemStack(Material.IRON_BARDING));
			ironhorse.shape("IWI", "III", "I I");
			ironhorse.setIngredient('W', Material.WOOL);
			ironhorse.setIngredient('I', Material.IRON_INGOT);
		//Gold Barding
			ShapedRecipe goldhorse = new ShapedRecipe(new ItemStack(Material.GOLD_BARDING));
			goldhorse.shape("GWG", "GGG", "G G");
			goldhorse.setIngredient('W', Material.WOOL);
			goldhorse.setIngredient('G', Material.GOLD_INGOT);
		//Diamond Barding
			ShapedRecipe diamondhorse = new ShapedRecipe(new ItemStack(Material.DIAMOND_BARDING));
			diamondhorse.shape("DWD", "DDD", "D D");
			diamondhorse.setIngredient('W', Material.WOOL);
			diamondhorse.setIngredient('D', Material.DIAMOND);
		//Horse Spawn Egg
			ShapedRecipe horse = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short)100));
			horse.shape(" D ", "WMW", "DDD");
			horse.setIngredient('W', Material.WHEAT);
			horse.setIngredient('D', Material.DIRT);
			// The ingredient is set by material alone, so any mob spawner fits the middle slot,
			// not only the named cage.
			horse.setIngredient('M', Material.MOB_SPAWNER);
			
	//Add recipes to server
			getServer().addRecipe(mobspawner);
			getServer().addRecipe(ironhorse);
			getServer().addRecipe(goldhorse);
			getServer().addRecipe(diamondhorse);
			getServer().addRecipe(horse);
			getServer().addRecipe(saddle);
			getServer().addRecipe(nametag);
			// Results are recorded only after every addRecipe call; if onEnable runs again on the
			// same instance the list holds duplicates, which contains still handles.
			results.addAll(Arrays.asList(mobspawner.getResult(), ironhorse.getResult(), goldhorse.getResult(), diamondhorse.getResult(), horse.getResult(), saddle.getResult(), nametag.getResult()));
	
	}
}
