/*
 * Each test gets a fresh server that reads plugin.yml, builds the main class and calls onEnable.
 * The tests then check the plugin only through the server: its recipe list; prepareCraft, which
 * fires the crafting event and returns what the result slot holds afterwards; and dispatch, which
 * routes a command line to onCommand. The ITEMS rows drive the craft and recipe-view checks, so a
 * recipe added to the plugin needs a row there too. Messages pile up on each player object, so
 * tests clear them or use a new player before counting.
 */
package me.SyvoRa.horsecraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;
import standin.StandInServer.StandInPlayer;

/** Loads the plugin from plugin.yml through the stand-in server, as a server joins it. */
public class HorseCraftTest{
	/**
	 * This is the exact text, colour code included, that each refused craft must send; a player
	 * with no nodes gets it once per ITEMS row.
	 */
	private static final String REFUSED = ChatColor.RED + "You don't have permission to craft this item!";
	// item, data value, permission node and recipe view of each recipe that onEnable adds
	private static final Object[][] ITEMS = {
		{Material.MOB_SPAWNER, 0, "mobspawner", "mobspawnerrecipe"},
		{Material.SADDLE, 0, "saddle", "saddlerecipe"},
		{Material.NAME_TAG, 0, "nametag", "nametagrecipe"},
		{Material.IRON_BARDING, 0, "ironbarding", "ironbardingrecipe"},
		{Material.GOLD_BARDING, 0, "goldbarding", "goldbardingrecipe"},
		{Material.DIAMOND_BARDING, 0, "diamondbarding", "diamondbardingrecipe"},
		{Material.MONSTER_EGG, 100, "horseegg", "horseeggrecipe"}};

	private StandInServer server;

	@Before
	public void start() throws Exception{
		server = new StandInServer();
		server.start(getClass().getClassLoader());
	}

	/**
	 * The data value is boxed as Integer in ITEMS and narrowed to byte here; 100 for the horse egg
	 * fits in a byte's range of -128 to 127, so it passes unchanged.
	 */
	private ItemStack craft(StandInPlayer player, Object[] item) throws Exception{
		return server.prepareCraft(player, (Material) item[0], ((Integer) item[1]).byteValue());
	}

	/**
	 * Matches on result type alone, ignoring the data value, and returns the first hit; the
	 * AssertionError fails the test when the plugin registered no such recipe.
	 */
	private ShapedRecipe recipeFor(Material type){
		for (Recipe recipe : server.getRecipes()){
			if (recipe.getResult().getType() == type){
				return (ShapedRecipe) recipe;
			}
		}
		throw new AssertionError("no recipe for " + type);
	}

	@Test
	public void enableAddsTheSevenRecipesAndDisableRemovesThoseAlone(){
		List<String> recipes = new ArrayList<String>();
		for (Recipe recipe : server.getRecipes()){
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			// One entry per recipe as type:data, rows and ingredients; the ingredient map prints
			// its keys sorted, since getIngredientMap builds a TreeMap.
			recipes.add(shaped.getResult().getType() + ":" + shaped.getResult().getData().getData() + " "
					+ Arrays.toString(shaped.getShape()) + " " + shaped.getIngredientMap());
		}
		// The list is compared in order, so it pins the order in which onEnable adds the recipes,
		// not just their content.
		assertEquals(Arrays.asList(
				"MOB_SPAWNER:0 [III, IDI, III] {D=DIAMOND, I=IRON_INGOT}",
				"IRON_BARDING:0 [IWI, III, I I] {I=IRON_INGOT, W=WOOL}",
				"GOLD_BARDING:0 [GWG, GGG, G G] {G=GOLD_INGOT, W=WOOL}",
				"DIAMOND_BARDING:0 [DWD, DDD, D D] {D=DIAMOND, W=WOOL}",
				"MONSTER_EGG:100 [ D , WMW, DDD] {D=DIRT, M=MOB_SPAWNER, W=WHEAT}",
				"SADDLE:0 [LLL, LLL, L L] {L=LEATHER}",
				"NAME_TAG:0 [I  , WWW, WSW] {I=IRON_INGOT, S=SIGN, W=WOOD}"), recipes);
		ItemMeta cage = recipeFor(Material.MOB_SPAWNER).getResult().getItemMeta();
		assertEquals(ChatColor.RESET + "Monster Cage", cage.getDisplayName());
		assertEquals(Arrays.asList(ChatColor.GOLD + "Basic Mob Cage", ChatColor.DARK_PURPLE + "(Default Spawn): Pig"), cage.getLore());
		// The plugin did not add this recipe; after stop it must be the only one left, so
		// onDisable has to remove the seven recipes and nothing else.
		ShapedRecipe serverOwn = new ShapedRecipe(new ItemStack(Material.SIGN));
		server.addRecipe(serverOwn);
		server.stop();
		assertEquals(Arrays.asList((Recipe) serverOwn), server.getRecipes());
	}

	@Test
	public void playerWithoutANodeIsRefusedEachItem() throws Exception{
		StandInPlayer player = new StandInPlayer();
		for (Object[] item : ITEMS){
			assertNull(item[0].toString(), craft(player, item));
		}
		// Exactly one refusal per item, no more.
		assertEquals(ITEMS.length, player.getMessages().size());
		for (String message : player.getMessages()){
			assertEquals(REFUSED, message);
		}
	}

	@Test
	public void ownNodeOrWildcardKeepsTheResult() throws Exception{
		// This player is reused for every item, so the final check covers all seven of its crafts.
		StandInPlayer all = new StandInPlayer("horsecraft.*");
		for (Object[] item : ITEMS){
			StandInPlayer own = new StandInPlayer("horsecraft." + item[2]);
			assertNotNull(item[0].toString(), craft(own, item));
			assertTrue(item[0].toString(), own.getMessages().isEmpty());
			assertNotNull(item[0].toString(), craft(all, item));
		}
		assertTrue(all.getMessages().isEmpty());
	}

	@Test
	public void otherEggAndUnrelatedItemAreLeftAlone() throws Exception{
		StandInPlayer player = new StandInPlayer();
		// Data 90 and dirt match no registered recipe, so prepareCraft fills the slot with a plain
		// stack the plugin must leave as is; a null type leaves the slot empty.
		assertEquals(90, server.prepareCraft(player, Material.MONSTER_EGG, (byte) 90).getData().getData());
		assertEquals(Material.DIRT, server.prepareCraft(player, Material.DIRT, (byte) 0).getType());
		assertNull(server.prepareCraft(player, null, (byte) 0));
		assertTrue(player.getMessages().isEmpty());
	}

	@Test
	public void recipesListsTheViewsAndHorseEggViewShowsItsRows(){
		StandInPlayer player = new StandInPlayer();
		assertTrue(server.dispatch(player, "/recipes"));
		assertEquals(8, player.getMessages().size());
		// Index 7 is the eighth and last line.
		assertEquals(ChatColor.GOLD + "[/horseeggrecipe] " + ChatColor.RED + "Do /horseeggrecipe to view the horse egg recipe!", player.getMessages().get(7));
		player.getMessages().clear();
		assertTrue(server.dispatch(player, "/horseeggrecipe"));
		assertEquals(ChatColor.GOLD + "[Horse Egg Recipe] " + ChatColor.RED + "M = Mob Spawner", player.getMessages().get(5));
		assertEquals(6, player.getMessages().size());
	}

	@Test
	public void eachRecipeViewShowsTheRegisteredRows(){
		for (Object[] item : ITEMS){
			StandInPlayer player = new StandInPlayer();
			server.dispatch(player, "/" + item[3]);
			String[] rows = new String[3];
			for (int i = 0; i < 3; i++){
				String line = player.getMessages().get(i);
				// Drops everything up to and including the red code, which is two characters long,
				// so a line ending in that code followed by III yields III.
				rows[i] = line.substring(line.indexOf(ChatColor.RED.toString()) + 2);
			}
			assertArrayEquals(item[3].toString(), recipeFor((Material) item[0]).getShape(), rows);
		}
	}

	@Test
	public void helpCommandsSendTheirLines(){
		StandInPlayer player = new StandInPlayer();
		// dispatch matches labels against the plugin.yml commands ignoring case.
		server.dispatch(player, "/HorseCraft");
		assertEquals(Arrays.asList(ChatColor.GOLD + "[/Recipes] " + ChatColor.RED + "Do /Recipes to view the recipes!"), player.getMessages());
		player.getMessages().clear();
		server.dispatch(player, "/recipehelp");
		assertEquals(9, player.getMessages().size());
		assertEquals(ChatColor.GOLD + "[Recipe help] ", player.getMessages().get(0));
		assertEquals(ChatColor.RED + "Make sure you have every ingredient and that you put it in the correct spot!", player.getMessages().get(8));
	}

	@Test
	public void consoleCanRunTheCommands(){
		final List<String> said = new ArrayList<String>();
		// This sender is not a Player; it grants every permission and collects its messages in
		// said.
		CommandSender console = new CommandSender(){
			public void sendMessage(String message){
				said.add(message);
			}

			public boolean hasPermission(String name){
				return true;
			}
		};
		assertTrue(server.dispatch(console, "/saddlerecipe"));
		assertEquals(ChatColor.GOLD + "[Saddle Recipe] " + ChatColor.RED + "L = LEATHER", said.get(3));
	}
}
