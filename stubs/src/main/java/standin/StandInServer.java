// Stand-in for a Bukkit server, not a game: it does the host's part for HorseCraft and no more. It
// loads the plugin, holds its recipes, fires the crafting event and runs the commands of one player
// who types on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager{
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private JavaPlugin plugin;

	/** Reads plugin.yml through the loader, creates the class it names as main and enables it. */
	public JavaPlugin start(ClassLoader loader) throws Exception{
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		return plugin;
	}

	public void stop(){
		plugin.onDisable();
	}

	public PluginManager getPluginManager(){
		return this;
	}

	public boolean addRecipe(Recipe recipe){
		return recipes.add(recipe);
	}

	public Iterator<Recipe> recipeIterator(){
		return recipes.iterator();
	}

	public List<Recipe> getRecipes(){
		return new ArrayList<Recipe>(recipes);
	}

	public void registerEvents(Listener listener, Plugin owner){
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method of the registered listeners that takes it. */
	public void callEvent(Object event) throws ReflectiveOperationException{
		// Events run with no EventPriority ordering, and an exception from a handler propagates
		// wrapped to the caller, where Bukkit logs it.
		for (Listener listener : listeners){
			for (Method method : listener.getClass().getMethods()){
				Class<?>[] parameters = method.getParameterTypes();
				if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && parameters[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Prepares a craft of the item for the player and returns what the result slot holds afterwards.
	 * A null type stands for a grid that matches no recipe.
	 */
	public ItemStack prepareCraft(final Player player, Material type, byte data) throws ReflectiveOperationException{
		ItemStack result = type == null ? null : new ItemStack(type, 1, data);
		// Matches a recipe by result type and data, not by grid ingredients as Bukkit does.
		for (Recipe recipe : recipes){
			ItemStack made = recipe.getResult();
			if (made.getType() == type && made.getData().getData() == data){
				result = made;
				break;
			}
		}
		final ItemStack[] slot = {result};
		CraftingInventory inventory = new CraftingInventory(){
			public ItemStack getResult(){
				return slot[0];
			}

			public void setResult(ItemStack stack){
				slot[0] = stack;
			}
		};
		InventoryView view = new InventoryView(){
			public HumanEntity getPlayer(){
				return player;
			}
		};
		callEvent(new PrepareItemCraftEvent(inventory, view));
		return slot[0];
	}

	/** Runs a command line such as "/recipes" as the server does, and returns what onCommand gave. */
	public boolean dispatch(CommandSender player, String line){
		String[] words = line.substring(1).trim().split("\\s+");
		String label = words[0];
		// Aliases and the command's permission are ignored here, unlike Bukkit.
		for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()){
			if (command.getKey().equalsIgnoreCase(label)){
				String[] args = Arrays.copyOfRange(words, 1, words.length);
				boolean done = plugin.onCommand(player, new Command(), label, args);
				if (!done && command.getValue().get("usage") != null){
					player.sendMessage(command.getValue().get("usage").toString().replace("<command>", label));
				}
				return done;
			}
		}
		player.sendMessage("Unknown command: /" + label);
		return false;
	}

	/** args[0] is the plugin jar, the other arguments are the player's permission nodes. */
	public static void main(String[] args) throws Exception{
		StandInServer server = new StandInServer();
		StandInPlayer player = new StandInPlayer(Arrays.copyOfRange(args, 1, args.length));
		URL jar = new File(args[0]).toURI().toURL();
		server.start(new URLClassLoader(new URL[]{jar}, StandInServer.class.getClassLoader()));
		for (Recipe recipe : server.getRecipes()){
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			System.out.println("Recipe for " + describe(shaped.getResult()));
			for (String row : shaped.getShape()){
				System.out.println("  [" + row + "]");
			}
			System.out.println("  " + shaped.getIngredientMap());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()){
			line = line.trim();
			if (line.startsWith("/")){
				server.dispatch(player, line);
			}else if (!line.isEmpty()){
				String[] item = line.split(":");
				try{
					Material type = Material.valueOf(item[0]);
					byte data = item.length > 1 ? Byte.parseByte(item[1]) : 0;
					ItemStack result = server.prepareCraft(player, type, data);
					System.out.println(line + " -> " + (result == null ? "empty" : describe(result)));
				}catch (IllegalArgumentException e){
					System.out.println("Unknown item: " + line);
				}
			}
		}
		server.stop();
		System.out.println("Recipes held: " + server.getRecipes().size());
	}

	private static String describe(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		return item.getAmount() + " x " + item.getType() + ":" + item.getData().getData()
				+ (meta.getDisplayName() == null ? "" : " named " + meta.getDisplayName())
				+ (meta.getLore() == null ? "" : " lore " + meta.getLore());
	}

	/** The one player: it answers hasPermission from the nodes it was given and prints each message. */
	public static class StandInPlayer implements Player{
		private final List<String> permissions;
		private final List<String> messages = new ArrayList<String>();

		public StandInPlayer(String... permissions){
			this.permissions = Arrays.asList(permissions);
		}

		/**
		 * Only the given nodes count, while Bukkit also grants permissions to operators and from
		 * plugin.yml defaults.
		 */
		public boolean hasPermission(String name){
			return permissions.contains(name);
		}

		public void sendMessage(String message){
			messages.add(message);
			System.out.println(message);
		}

		public List<String> getMessages(){
			return messages;
		}
	}
}
