package mainpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

/**
 * main class: weapon state, helpers and the tick
 */
public class MainFile extends JavaPlugin {
	
	// per-player state, keyed by player name
	public static HashMap<String, int[]> timers = new HashMap<>();
	public static HashMap<String, int[]> durabilites = new HashMap<>();
	public static HashMap<String, Location[]> targets = new HashMap<>();
	public static HashMap<String, Vector> directs = new HashMap<>();
	
	// arrows in flight
	public static ArrayList<Arrow> rockets = new ArrayList<>();
	public static ArrayList<Arrow> cfours = new ArrayList<>();
	
	// config
	public static boolean explosiveAerial;
	public static boolean creativeOnly;
	static boolean debugOn;
	
	
	
	/**
	 * ENABLE
	 * 
	 * load the config, listen, register who is online and start the tick
	 */
	@Override
	public void onEnable() {
		saveDefaultConfig();
		debugOn = getConfig().getBoolean("debug");
		creativeOnly = getConfig().getBoolean("creative_only");
		explosiveAerial = getConfig().getBoolean("explosive_aerial");
		
		getServer().getPluginManager().registerEvents(new listen(this), this);
		
		//players who were here before us
		for (Player ply : getServer().getOnlinePlayers()) {
			register(ply, this);
		}
		
		// Delay 1 and period 1 run this every server tick, so every timer counts in ticks.
		getServer().getScheduler().scheduleSyncRepeatingTask(this,
				  new Runnable() {
						public void run() {
							for (Player ply : getServer().getOnlinePlayers()) {
								tick(ply);
							}
							//rockets trail smoke
							for (Arrow rocket : rockets) {
								// Rockets that are no longer valid stay in the list but get no
								// smoke.
								if (rocket.isValid()) {rocket.getWorld().playEffect(rocket.getLocation(), Effect.SMOKE, 0);}
							}
					    }
				  }, 1, 1);
	}
	
	
	/**
	 * TICK
	 * 
	 * one tick of a player's weapons
	 */
	void tick(Player ply) {
		// Every online player must have been registered: an unknown name gives null here and the
		// tick throws.
		int[] tim = timers.get(ply.getName());
		
		//burst rounds at 15, 10 and 5
		if (tim[1] > 0 && tim[1] % 5 == 0 && useItem(ply, Material.STICK, 1) > 0) {
			// This fires only on a positive multiple of 5 and only if a stick was taken. It runs
			// before the cool-down, so a timer set to 15 fires at 15, 10 and 5.
			playerShootArrow(ply, 3, 4, "burst", this);
		}
		
		//mortar barrage, until the feathers run out
		Location[] locs = targets.get(ply.getName());
		// A value above 400 marks a running barrage. Dropping it to 400 when the feathers run out
		// ends the barrage but keeps the 400-tick cool-down.
		if (tim[5] > 400 && !shell(ply, locs[0], Material.FEATHER, "mortar")) {tim[5] = 400;}
		
		//airstrike barrage, walking along the heading
		if (tim[6] > 400) {
			if (shell(ply, locs[1], Material.SUGAR_CANE, "airstrike")) {
				// This moves the target one block along the heading with height removed, so three
				// shells facing +x add 3 to x.
				locs[1].add(directs.get(ply.getName()).clone().setY(0).normalize());
			} else {tim[6] = 400;}
		}
		
		//cool down
		for (int i=0; i<tim.length; i++) {
			if (tim[i] > 0) {tim[i]--;}
		}
		
		//minigun and flamethrower fire while blocking
		ItemStack hand = ply.getItemInHand();
		boolean minigun = hand.getType() == Material.DIAMOND_SWORD;
		if (!ply.isBlocking() || (!minigun && hand.getType() != Material.GOLD_SWORD)) {return;}
		String weapon = minigun ? "minigun" : "flamethrower";
		
		//same gates as a click
		boolean noPerms = getConfig().getBoolean("permissions_disabled");
		// The value comes from register. A player never registered has an empty list, and get(0)
		// throws.
		if (!ply.getMetadata("gunsActive").get(0).asBoolean()) {return;}
		if (creativeOnly && ply.getGameMode() != GameMode.CREATIVE) {return;}
		// With permissions_disabled, neither disallow node is checked.
		if (!noPerms && (ply.hasPermission("gunslingers.disallow") || ply.hasPermission("gunslingers.disallow_" + weapon))) {return;}
		if (!getConfig().getBoolean("enable_" + weapon)) {return;}
		
		//one ammo and one wear a shot
		if (useItem(ply, minigun ? Material.SEEDS : Material.BLAZE_POWDER, 1) == 0) {return;}
		damage(ply, hand, 1);
		playerShootArrow(ply, minigun ? 3 : 1, minigun ? 6 : 20, weapon, this);
	}
	
	
	/**
	 * SHELL
	 * 
	 * drop one mortar or airstrike shell from a target, false when out of ammo
	 */
	boolean shell(Player ply, Location target, Material ammo, String type) {
		if (useItem(ply, ammo, 1) == 0) {return false;}
		// This scatters the shell up to 3 blocks on x and z at the target's height.
		Location from = target.clone().add(new Vector(Math.random() * 6 - 3, 0, Math.random() * 6 - 3));
		// The shell falls straight down at speed 1 with no spread.
		playerShootArrow(ply, from, new Vector(0, -1, 0), 1, 0, type, this);
		return true;
	}
	
	
	/**
	 * DEBUG
	 * 
	 * print only when debug is on
	 */
	public static void debug(String msg) {
		if (debugOn) {System.out.println(msg);}
	}
	
	
	/**
	 * REGISTER
	 * 
	 * fresh state for a player
	 */
	public static void register(Player ply, Plugin plug) {
		// Indices 1, 5 and 6 are read in tick, and any timer above zero counts down there.
		timers.put(ply.getName(), new int[8]);
		durabilites.put(ply.getName(), new int[1]);
		targets.put(ply.getName(), new Location[2]);
		directs.put(ply.getName(), new Vector());
		ply.setMetadata("gunsActive", new FixedMetadataValue(plug, true));
	}
	
	
	/**
	 * ARROW TYPE
	 * 
	 * the weapon that shot an arrow, "none" if not ours
	 */
	public static String getArrowType(Arrow arrow, Plugin plug) {
		List<MetadataValue> type = arrow.getMetadata("weapon");
		// An arrow without the weapon tag, such as one not shot through playerShootArrow, reads as
		// "none".
		return type.isEmpty() ? "none" : type.get(0).asString();
	}
	
	
	/**
	 * SHOOT
	 * 
	 * fire an arrow of a weapon type, along the view, a direction, or from an origin
	 */
	public static Arrow playerShootArrow(Player ply, float speed, float spread, String type, Plugin plug) {
		return playerShootArrow(ply, ply.getLocation().getDirection(), speed, spread, type, plug);
	}
	
	public static Arrow playerShootArrow(Player ply, Vector direction, float speed, float spread, String type, Plugin plug) {
		return playerShootArrow(ply, ply.getEyeLocation(), direction, speed, spread, type, plug);
	}
	
	public static Arrow playerShootArrow(Player ply, Location origin, Vector direction, float speed, float spread, String type, Plugin plug) {
		Arrow arrow = origin.getWorld().spawnArrow(origin, direction, speed, spread);
		arrow.setShooter(ply);
		arrow.setMetadata("weapon", new FixedMetadataValue(plug, type));
		return arrow;
	}
	
	
	/**
	 * USE ITEM
	 * 
	 * take up to needed of an item, returns how many were taken
	 */
	public static int useItem(Player ply, Material mat, int needed) {
		//creative is free
		if (ply.getGameMode() == GameMode.CREATIVE) {return needed;}
		
		int taken = 0;
		ItemStack[] items = ply.getInventory().getContents();
		// Stacks are drained in slot order. For example, with 5 and 7 in stock and 8 needed, the
		// first stack gives 5 and the second 3. A shortfall still takes what was found.
		for (int i=0; i<items.length && taken < needed; i++) {
			if (items[i] != null && items[i].getType() == mat) {
				int take = Math.min(needed - taken, items[i].getAmount());
				taken += take;
				items[i].setAmount(items[i].getAmount() - take);
				// A stack drained to zero is cleared from its slot.
				if (items[i].getAmount() == 0) {ply.getInventory().setItem(i, null);}
			}
		}
		return taken;
	}
	
	
	/**
	 * HOW MUCH
	 * 
	 * how many of an item a player has
	 */
	public static int howMuch(Player ply, Material mat) {
		int total = 0;
		for (ItemStack item : ply.getInventory().getContents()) {
			if (item != null && item.getType() == mat) {total += item.getAmount();}
		}
		return total;
	}
	
	
	/**
	 * HAS MATERIAL
	 * 
	 * whether an inventory holds any of an item
	 */
	public static boolean invHasMat(Inventory inv, Material mat) {
		return inv.contains(mat);
	}
	
	
	/**
	 * DAMAGE
	 * 
	 * wear the held tool, returns true when it broke
	 */
	public static boolean damage(Player ply, ItemStack hand, int amount) {
		if (ply.getGameMode() == GameMode.CREATIVE) {return false;}
		
		// The tool breaks only past the maximum. A gold tool at 32 wear reaches 33 on its next use
		// and breaks, while 32 itself is kept.
		int wear = hand.getDurability() + amount;
		//broken
		if (wear > hand.getType().getMaxDurability()) {
			ply.setItemInHand(null);
			return true;
		}
		hand.setDurability((short) wear);
		return false;
	}
	
	
	/**
	 * TARGET
	 * 
	 * the first solid block a player looks at, null if none in range
	 */
	public static Block getTarget(Player ply, int range) {
		Location eye = ply.getEyeLocation();
		BlockIterator iterator = new BlockIterator(ply.getWorld(), eye.toVector(), eye.getDirection(), 0, range);
		while (iterator.hasNext()) {
			Block block = iterator.next();
			// Any block other than AIR ends the search, not only solid ones.
			if (block.getType() != Material.AIR) {return block;}
		}
		return null;
	}
}
