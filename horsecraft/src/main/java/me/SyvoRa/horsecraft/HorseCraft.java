/*
 * Adds seven shaped crafting recipes to the server when the plugin starts, takes them back out
 * when it stops, and answers chat commands that print each recipe's grid. onEnable builds and
 * registers the recipes, then records each recipe's result stack in the results list. onDisable
 * walks the server's recipe iterator and removes every recipe whose result equals one of those
 * stacks. That list is the only state the two lifecycle methods share, so it must be filled in
 * onEnable before onDisable can remove anything. onCommand only sends text, so its grids are kept
 * in step with the shapes by hand.
 */
package me.SyvoRa.horsecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseCraft extends JavaPlugin{ //Starts Our Plugin Main Java Class!
	
	
/**
 * A java.util.logging logger looked up by name, so every message writes the plugin name into its
 * own text.
 */
Logger logger = Logger.getLogger("Minecraft");

   public static HorseCraft plugin; //Static Reference Field For Our Plugin Main Class
	/**
	 * A recipe whose result is left out of this list stays registered after the plugin stops.
	 * Matching uses ItemStack equality, so type, amount, data value and item meta all have to
	 * agree.
	 */
	ArrayList<ItemStack> results = new ArrayList<ItemStack>(); //Results Of The Recipes Added In onEnable
	public void onDisable() //Plugin Disable
	{
		PluginDescriptionFile pdfFile = this.getDescription(); //Int Pdf File
		logger.info(pdfFile.getName() + " Has Been Disabled!"); //Console Message For Disable
		// Only the recipes added in onEnable are removed; the server's own recipes stay.
		Iterator<Recipe> recipes = getServer().recipeIterator();
		while(recipes.hasNext()){
			// next() is called once per pass, inside the test, so each recipe is checked exactly
			// once. Any server recipe whose result equals one of ours, such as another plain
			// saddle recipe, matches too and is removed along with ours.
			if(results.contains(recipes.next().getResult())){
				// Removing through the iterator itself is what takes the recipe off the server;
				// the walk then carries on with the next recipe.
				recipes.remove(); //Clears Our Recipes
			}
		}
		
		
	}
	public void onEnable() //Plugin Enable
	{
		// A new listener object is created and registered on each enable.
		getServer().getPluginManager().registerEvents(new CraftingEvent(), this);
		
		PluginDescriptionFile pdfFile = this.getDescription(); //Int Pdf File
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!"); //Console Message For Enable
		
		     // Display name and lore are set on a separate ItemMeta object and only take effect
		     // once setItemMeta writes it back to the stack.
		     ItemStack cg = new ItemStack(Material.MOB_SPAWNER, 1); //Creates ItemStack Of Mob Spawner For The Cage Output
		       ItemMeta cage = cg.getItemMeta();
		        cage.setDisplayName(ChatColor.RESET + "Monster Cage"); //Creates The DisplayName Of The Mob Spawner So It's No Longer Named Mob Spawner
		         ArrayList<String>lorecg = new ArrayList<String>(); //Adds Strings Together For A Give Item So You Can Adjust The Lore
		          lorecg.add(ChatColor.GOLD + "Basic Mob Cage");
		          lorecg.add(ChatColor.DARK_PURPLE + "(Default Spawn): Pig");
		          cage.setLore(lorecg); //Sets Lore To Previously Created ArrayList Of Lore
		           cg.setItemMeta(cage); //Sets The ItemMeta To The Previous Created ItemStack
		
		// The result carries the custom name and lore, so the stack saved in results only equals a
		// spawner with this exact meta. Changing the meta here changes what onDisable matches.
		ShapedRecipe mobspawner = new ShapedRecipe(new ItemStack(cg)); //Custome Shape Of ItemStack
		  // Each string is one grid row, from top to bottom; this shape takes eight iron ingots
		  // around one diamond.
		  mobspawner.shape("III", "IDI", "III");
		   mobspawner.setIngredient('I', Material.IRON_INGOT);
		    mobspawner.setIngredient('D', Material.DIAMOND);
		     
		ShapedRecipe saddle = new ShapedRecipe(new ItemStack(Material.SADDLE)); //Adds New Shape Of Item
		  // A space is an empty slot. The bottom-middle is left open, so the saddle costs eight
		  // leather.
		  saddle.shape("LLL", "LLL", "L L");
		   saddle.setIngredient('L', Material.LEATHER);
		     
		ShapedRecipe nametag = new ShapedRecipe(new ItemStack(Material.NAME_TAG)); //Adds New Shape Of Item
		  // The iron sits alone in the top-left corner, so the recipe takes one iron, five wood
		  // and one sign, seven items in all.
		  nametag.shape("I  ", "WWW", "WSW");
		   nametag.setIngredient('W', Material.WOOD);
		    nametag.setIngredient('I', Material.IRON_INGOT);
		     nametag.setIngredient('S', Material.SIGN);  
		     
		ShapedRecipe ironhorse = new ShapedRecipe(new ItemStack(Material.IRON_BARDING)); //Adds New Shape Of Item
		  // All three barding recipes use this frame, with wool at the top-middle and an empty
		  // bottom-middle, so each takes one wool and seven of the metal or gem.
		  ironhorse.shape("IWI", "III", "I I");
		   ironhorse.setIngredient('W', Material.WOOL);
		    ironhorse.setIngredient('I', Material.IRON_INGOT);
		     
		ShapedRecipe goldhorse = new ShapedRecipe(new ItemStack(Material.GOLD_BARDING)); //Adds New Shape Of Item
		  goldhorse.shape("GWG", "GGG", "G G");
		   goldhorse.setIngredient('W', Material.WOOL);
		    goldhorse.setIngredient('G', Material.GOLD_INGOT);
		     
		ShapedRecipe diamondhorse = new ShapedRecipe(new ItemStack(Material.DIAMOND_BARDING)); //Adds New Shape Of Item
		  diamondhorse.shape("DWD", "DDD", "D D");
		   diamondhorse.setIngredient('W', Material.WOOL);
		    diamondhorse.setIngredient('D', Material.DIAMOND);
		     
		// The short passed to the stack is its data value. It is part of the result, and so also
		// part of the equality check in onDisable.
		ShapedRecipe horse = new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short) 100)); //Adds New Shape Of Item
		  horse.shape(" D ", "WMW", "DDD");
		   horse.setIngredient('W', Material.WHEAT);
		    horse.setIngredient('D', Material.DIRT);
		     // The ingredient names only the material, so this key carries none of the cage's name
		     // or lore.
		     horse.setIngredient('M', Material.MOB_SPAWNER);
		     
		getServer().addRecipe(mobspawner); //Registers The Recipes With The Server
		 getServer().addRecipe(ironhorse);
		  getServer().addRecipe(goldhorse);
		   getServer().addRecipe(diamondhorse);
		    getServer().addRecipe(horse);
		     getServer().addRecipe(saddle);
		      getServer().addRecipe(nametag);
		       // Results are read back from the recipe objects after registration. Order in the
		       // list does not matter, since onDisable only tests membership.
		       results.addAll(Arrays.asList(mobspawner.getResult(), ironhorse.getResult(), goldhorse.getResult(), diamondhorse.getResult(), horse.getResult(), saddle.getResult(), nametag.getResult()));
		     
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[]args)
	{
		// The commands only send messages, so the console can run them too.
		CommandSender p = sender;
		// Labels are compared with the command word as typed, ignoring case, so /HORSECRAFT
		// matches here.
		if(commandLabel.equalsIgnoreCase("HorseCraft")){
			p.sendMessage(ChatColor.GOLD + "[/Recipes] " + ChatColor.RED + "Do /Recipes to view the recipes!");
			

			}
		// This list is typed out by hand, so a new recipe command has to be added here as well as
		// in its own branch below.
		if(commandLabel.equalsIgnoreCase("Recipes")){
			p.sendMessage(ChatColor.GOLD + "[/Recipehelp] " + ChatColor.RED + "Do /Recipehelp to get help with the recipes");
			p.sendMessage(ChatColor.GOLD + "[/mobspawnerrecipe] " + ChatColor.RED + "Do /mobspawnerrecipe to view the mob spawner recipe!");
			p.sendMessage(ChatColor.GOLD + "[/saddlerecipe] " + ChatColor.RED + "Do /saddlerecipe to view the saddle recipe!");
			p.sendMessage(ChatColor.GOLD + "[/nametagrecipe] " + ChatColor.RED + "Do /nametagrecipe to view the name tag recipe!");
			p.sendMessage(ChatColor.GOLD + "[/ironbardingrecipe] " + ChatColor.RED + "Do /ironbardingrecipe to view the iron barding recipe!");
			p.sendMessage(ChatColor.GOLD + "[/goldbardingrecipe] " + ChatColor.RED + "Do /goldbardingrecipe to view the gold barding recipe!");
			p.sendMessage(ChatColor.GOLD + "[/diamondbardingrecipe] " + ChatColor.RED + "Do /diamondbardingrecipe to view the diamond barding recipe!");
			p.sendMessage(ChatColor.GOLD + "[/horseeggrecipe] " + ChatColor.RED + "Do /horseeggrecipe to view the horse egg recipe!");
			
			
		
			
			
		}
		
		// The sample grid fills all nine slots with iron and is not one of the registered recipes.
		if(commandLabel.equalsIgnoreCase("Recipehelp")){
			p.sendMessage(ChatColor.GOLD + "[Recipe help] ");
			p.sendMessage(ChatColor.GOLD + "[How to read the Recipes] " + ChatColor.RED + "To read the recipes you have to picture a crafting bench!");
			p.sendMessage(ChatColor.RED + "You then start from the top to the bottom and put each item in the correct spot!");
			p.sendMessage(ChatColor.RED + "Example I = Iron Ingot. You put the Iron Ingot where It says (I) on the 9 slot table!");
			p.sendMessage(ChatColor.RED + "III");
			p.sendMessage(ChatColor.RED + "III");
			p.sendMessage(ChatColor.RED + "III");
			p.sendMessage(ChatColor.RED + "In this case you would put the Iron Ingots in all 9 spots.");
			p.sendMessage(ChatColor.RED + "Make sure you have every ingredient and that you put it in the correct spot!");
		}
		
		// From here the labels form one else-if chain, while the checks above are separate ifs.
		// Since every label differs, at most one branch runs either way.
		if(commandLabel.equalsIgnoreCase("mobspawnerrecipe")){
			
			// These rows repeat the shape strings set in onEnable rather than reading them, so a
			// change to a recipe there needs the same change here.
			p.sendMessage(ChatColor.GOLD + "[Mob Spawner Recipe] " + ChatColor.RED + "III");
			p.sendMessage(ChatColor.GOLD + "[Mob Spawner Recipe] " + ChatColor.RED + "IDI");
			p.sendMessage(ChatColor.GOLD + "[Mob Spawner Recipe] " + ChatColor.RED + "III");
			p.sendMessage(ChatColor.GOLD + "[Mob Spawner Recipe] " + ChatColor.RED + "I = Iron Ingot");
			p.sendMessage(ChatColor.GOLD + "[Mob Spawner Recipe] " + ChatColor.RED + "D = Diamond");
			
		} else if(commandLabel.equalsIgnoreCase("saddlerecipe")){
			p.sendMessage(ChatColor.GOLD + "[Saddle Recipe] " + ChatColor.RED + "LLL");
			p.sendMessage(ChatColor.GOLD + "[Saddle Recipe] " + ChatColor.RED + "LLL");
			p.sendMessage(ChatColor.GOLD + "[Saddle Recipe] " + ChatColor.RED + "L L");
			p.sendMessage(ChatColor.GOLD + "[Saddle Recipe] " + ChatColor.RED + "L = LEATHER");
		} else if(commandLabel.equalsIgnoreCase("nametagrecipe")){
			// The trailing spaces keep the row three wide, as in the shape string, so the iron
			// shows in the left column.
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "I  ");
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "WWW");
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "WSW");
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "I = Iron Ingot");
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "W = Wood(oak plank)");
			p.sendMessage(ChatColor.GOLD + "[Name Tag Recipe] " + ChatColor.RED + "S = Sign");
			
		} else if(commandLabel.equalsIgnoreCase("ironbardingrecipe")){
			p.sendMessage(ChatColor.GOLD + "[Iron Barding Recipe] " + ChatColor.RED + "IWI");
			p.sendMessage(ChatColor.GOLD + "[Iron Barding Recipe] " + ChatColor.RED + "III");
			p.sendMessage(ChatColor.GOLD + "[Iron Barding Recipe] " + ChatColor.RED + "I I");
			p.sendMessage(ChatColor.GOLD + "[Iron Barding Recipe] " + ChatColor.RED + "I = Iron Ingot");
			p.sendMessage(ChatColor.GOLD + "[Iron Barding Recipe] " + ChatColor.RED + "W = Wool");
			
		} else if(commandLabel.equalsIgnoreCase("goldbardingrecipe")){
			p.sendMessage(ChatColor.GOLD + "[Gold Barding Recipe] " + ChatColor.RED + "GWG");
			p.sendMessage(ChatColor.GOLD + "[Gold Barding Recipe] " + ChatColor.RED + "GGG");
			p.sendMessage(ChatColor.GOLD + "[Gold Barding Recipe] " + ChatColor.RED + "G G");
			p.sendMessage(ChatColor.GOLD + "[Gold Barding Recipe] " + ChatColor.RED + "G = Gold Ingot");
			p.sendMessage(ChatColor.GOLD + "[Gold Barding Recipe] " + ChatColor.RED + "W = Wool");
			
		} else if(commandLabel.equalsIgnoreCase("diamondbardingrecipe")){
			p.sendMessage(ChatColor.GOLD + "[Diamond Barding Recipe] " + ChatColor.RED + "DWD");
			p.sendMessage(ChatColor.GOLD + "[Diamond Barding Recipe] " + ChatColor.RED + "DDD");
			p.sendMessage(ChatColor.GOLD + "[Diamond Barding Recipe] " + ChatColor.RED + "D D");
			p.sendMessage(ChatColor.GOLD + "[Diamond Barding Recipe] " + ChatColor.RED + "D = Diamond");
			p.sendMessage(ChatColor.GOLD + "[Diamond Barding Recipe] " + ChatColor.RED + "W = Wool");
			
		} else if(commandLabel.equalsIgnoreCase("horseeggrecipe")){
			// The spaces on each side stand for the empty corners of the top row, as in the shape
			// string.
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + " D ");
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "WMW");
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "DDD");
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "D = Dirt");
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "W = Wheat");
			p.sendMessage(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "M = Mob Spawner");
		
		
		} 
		
		// Every label declared in plugin.yml is handled above, so Bukkit shows no usage text.
		return true;

	}

}
