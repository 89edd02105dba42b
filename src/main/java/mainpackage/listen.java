package mainpackage;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

/**
 * Bukkit listener that turns held tools into weapons. Per-player state lives in static maps on
 * MainFile keyed by player name, so two players with the same name would share cooldowns,
 * durability counters and targets.
 */
class listen implements Listener {

	/**
	 * listener class
	 */
	
	// plugin
	public Plugin plug;
	
	
	

	/**
	 * multicolor
	 * 
	 * returns a string in multicolors
	 */
	
	public String multicolor(String instr) {
		
		String fin = "";
		ChatColor[] colors = ChatColor.values();
		
		for (int i=0; i<instr.length(); i++) {
			// Only the first 15 entries of ChatColor.values() are used, so a value from the 16th
			// entry onward is never picked.
			fin += colors[(int)(Math.random() * 15)] + "" + instr.charAt(i);
		}
		
		return fin;
	}
	
	
	// constructor
	listen(MainFile main) {
		plug = main;
	}
	
	
	
	/**
	 * JOIN
	 * 
	 * load them up as a player when they join the server
	 */
	@EventHandler
	public void Join(PlayerJoinEvent event) {
		MainFile.register(event.getPlayer(), plug);
		
	}
	
	/**
	 * LEAVE
	 * 
	 * clear them as a player when they leave
	 */
	@EventHandler
	public void Leave(PlayerQuitEvent event) {
		// Only timers is cleared on quit. durabilites, targets and directs keep the player's
		// entries.
		MainFile.timers.remove(event.getPlayer().getName());
		
	}
	
	/**
	 * HEH
	 * 
	 * hotbar event listening
	 */
	@EventHandler
	public void Hotbar(PlayerItemHeldEvent event) {
		
		Material item = event.getPlayer().getItemInHand().getType();
		//keep slowness while a spade is held, remove it otherwise
		if (item == Material.GOLD_SPADE || item == Material.DIAMOND_SPADE) {
		} else if (event.getPlayer().hasPotionEffect(PotionEffectType.SLOW)) {
			event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
		}
	}
	
	
	/**
	 * ARROW HIT
	 * 
	 * arrow hit event listening
	 */
	@EventHandler
	public void ArrowHit(ProjectileHitEvent event) {
		
		
		//if it's not an arrow, then return
		if ( !(event.getEntity() instanceof Arrow) ) {return;}
		Arrow arrow = (Arrow)event.getEntity();
		
		//see what the arrow is
		String type = MainFile.getArrowType(arrow, plug);
		
		//if it's a flamethrower
		if (type.equals("flamethrower") && plug.getConfig().getBoolean("flamethrower_ignite_blocks")) {
			
			//set a block ablaze
			
			Block hitBlock = null;

			// step back along the arrow's path to find the first empty block
		    BlockIterator iterator = new BlockIterator(arrow.getWorld(), arrow.getLocation().toVector(), arrow.getVelocity().normalize().multiply( -1), 0.0D, 4);
		    // The iterator walks back up to 4 blocks against the arrow's flight. If no air is
		    // found, hitBlock is the last block visited and that block is replaced with fire.
		    while (iterator.hasNext()) {
		      hitBlock = iterator.next();
		      
		      //stop at the first air block
		      if (hitBlock.getType() == Material.AIR) {
		    	  break;
		      }
		    }
		    
		    // set it on fire
		    hitBlock.setType(Material.FIRE);
		    
		    return;
		}
		
		//if it's a mortar or airstrike and explosive aerial ammo is enabled
		if ((type.equals("mortar") || type.equals("airstrike")) && MainFile.explosiveAerial) {
			//detonate the arrow
			arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("aerial_explosive_power"));
			arrow.remove(); //beam me up scotty
			
		} else if (type.equals("launcher")) {
			//detonate
			arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("launcher_explosive_power"));
						
			//beam up
			MainFile.rockets.remove(arrow);
			arrow.remove();
		}
	}
	
	
	
	/**
	 * DAMAGE
	 * 
	 * weapon damage event listening
	 */
	@EventHandler
	public void Damage(EntityDamageByEntityEvent event) {
		
		//if it's not an arrow hitting an entity, then return
		if ( !(event.getDamager() instanceof Arrow) ) {return;}
		Arrow arrow = (Arrow)event.getDamager();
		Entity hit = event.getEntity();
		
		//get the type of arrow
		String type = MainFile.getArrowType(arrow, plug);
		
		//switch for judgements
		switch (type) {
		
			//mortar
			case "mortar":
				event.setDamage(4);
				if (MainFile.explosiveAerial) {
					//detonate
					arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("aerial_explosive_power"));
					
					//beam up
					arrow.remove();
				}
				
				break;
				
			//airstrike
			case "airstrike":
				event.setDamage(8);
				if (MainFile.explosiveAerial) {
					arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("aerial_explosive_power"));
					arrow.remove();
				}
				
				break;
				
			//cfour
			case "cfour":
				event.setDamage(1); // half heart
				break;
				
			//minigun
			case "minigun":
				event.setDamage(1.5); // weaker
				break;
				
			//sniper
			case "sniper":
				event.setDamage(20);
				break;
				
			//shotgun
			case "shotgun":
				event.setDamage(6); 
				//get victims outta here
				hit.setVelocity(hit.getVelocity().add(arrow.getVelocity().multiply(.15)));
				break;
				
			//burst
			case "burst":
				event.setDamage(4);
				
				break;
				
			//flamethrower
			case "flamethrower":
				event.setDamage(1);
				event.getEntity().setFireTicks(150);
				
				break;
				
			//launcher
			case "launcher":
				event.setDamage(2);
				
				//detonate
				arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("launcher_explosive_power"));
							
				//beam up
				MainFile.rockets.remove(arrow);
				arrow.remove();
				
				break;
				
			//dart
			case "dart":
				event.setDamage(1);
				//apply poison
				if (event.getEntity() instanceof LivingEntity) {
					((LivingEntity)event.getEntity()).addPotionEffect( new PotionEffect(PotionEffectType.POISON, 100, 2) );
				}
				break;
		}
	}
	
	
	
	/**
	 * CLICK
	 * 
	 * click event listening
	 */
	@EventHandler
	public void Click(PlayerInteractEvent event) {
		Player ply = event.getPlayer();
		
		
		
		/* check whether guns are active for this player */
		boolean noPerms = plug.getConfig().getBoolean("permissions_disabled");
		//if not allowed, set to off
		if (!noPerms && ply.hasPermission("gunslingers.disallow")) {ply.setMetadata("gunsActive", new FixedMetadataValue(plug, false));}
		
		//return if deactivated
		if (!ply.getMetadata("gunsActive").get(0).asBoolean()) {
			MainFile.debug("\tplugin deactivated"); return;
		}
		
		//also return if not in creative and they are not allowed
		if (MainFile.creativeOnly && ply.getGameMode() != GameMode.CREATIVE) {return;}
		
		
		
		String action = event.getAction().toString();
		ItemStack hand = ply.getItemInHand();
		
		
		// Players who were online before the plugin loaded have no timers entry. Registering them
		// here keeps tim and dur from being null below.
		if (!MainFile.timers.containsKey(ply.getName())) {
			MainFile.register(ply, plug);
		}
		
		// tim is the same array that is stored in the map, so writing tim[n] changes the cooldown
		// directly. The put at the end stores the same reference again.
		int[] tim = MainFile.timers.get(ply.getName());
		
		boolean dead = false;
		
		// Any other action, including PHYSICAL pressure-plate triggers, counts as a right click
		// for weapons that have right-click behaviour.
		boolean left = action.equals("LEFT_CLICK_AIR") || action.equals("LEFT_CLICK_BLOCK");
		String weapon = "none";
		
		//cfour index 0
		int[] dur = MainFile.durabilites.get(ply.getName());
		
		//shotgun
		if (hand.getType() == Material.DIAMOND_AXE) {
			MainFile.debug(ply.getName() + " used weapon shotgun.");
			
			// A "disallow_*" node stops that weapon alone. permissions_disabled skips this check
			// entirely.
			if (!noPerms && ply.hasPermission("gunslingers.disallow_shotgun"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_shotgun")) {
				MainFile.debug("	disabled"); return;}
			// Cooldown slots in timers are 0 shotgun, 1 burst, 2 sniper, 3 cfour, 4 dart, 5
			// mortar, 6 airstrike, 7 launcher. A slot above 0 blocks firing.
			if (MainFile.timers.get(ply.getName())[0] > 0) {
				MainFile.debug("	cooldown hot, " + MainFile.timers.get(ply.getName())[0]); return;}
			if (!left) {
				MainFile.debug("	right click"); return;}
			
			//shells amount
			int total;
			//check for ammo (flint)
			total = MainFile.useItem(ply, Material.FLINT, 8);
			if (total == 0) {MainFile.debug("	no ammo"); return;}
			
			// now we are good to retrieve the stat
			weapon = "shotgun";
			
			//weapon durability
			dead = MainFile.damage(ply, hand, total);
			//cooldown
			if (ply.getGameMode() != GameMode.CREATIVE) {tim[0] = 50;}
			
			//recoil
			ply.setVelocity( ply.getVelocity().subtract(ply.getLocation().getDirection().multiply(0.30)) );
			
			//play that bad darn sound
			ply.getWorld().playSound(ply.getLocation(), Sound.EXPLODE, total / 8.0F, (float) Math.random() + 2);
			
			//LET IT RAIN
			for (int i=0; i<total; i++) {
				MainFile.playerShootArrow(ply, 3, 15, "shotgun", plug);
			}
			
		}
		//burst
		else if (hand.getType() == Material.DIAMOND_PICKAXE && left) {
			MainFile.debug(ply.getName() + " used weapon burst.");
			
			if (!noPerms && ply.hasPermission("gunslingers.disallow_burst"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_burst")) {
				MainFile.debug("	disabled"); return;}
			if (!MainFile.invHasMat(ply.getInventory(), Material.STICK) && ply.getGameMode() != GameMode.CREATIVE) {
				MainFile.debug("	no ammo"); return;}
			if (MainFile.timers.get(ply.getName())[1] > 0) {
				MainFile.debug("	cooldown hot"); return;}
			if (!left) {
				MainFile.debug("	right click"); return;}
			
			//now its safe to activate the var
			weapon = "burst";
			
			//weapon durability
			dead = MainFile.damage(ply, hand, 8);
			
			//cooldown
			tim[1] = 15;
		}
		//sniper
		else if (hand.getType() == Material.DIAMOND_HOE) {
			
			// left click fires, right click toggles zoom
			if (left) {
				
				MainFile.debug(ply.getName() + " used weapon sniper.");
			
				//other checks
				if (MainFile.timers.get(ply.getName())[2] > 0) {
					MainFile.debug("	cooldown hot"); return;}
				if (!noPerms && ply.hasPermission("gunslingers.disallow_sniper"))
				{MainFile.debug("	no perms"); return;}
				if (!plug.getConfig().getBoolean("enable_sniper")) {
					MainFile.debug("	disabled"); return;}
			
				//take away ammo
				if (MainFile.useItem(ply, Material.IRON_INGOT, 1) == 0) {MainFile.debug("	no ammo"); return;}
			
				//now its safe to activate the var
				weapon = "sniper";
			
				//durability stuff
				dead = MainFile.damage(ply, hand, 16);
				//cooldown
				if (ply.getGameMode() != GameMode.CREATIVE) {tim[2] = 45;}
			
			
				//NEEEEOOOOOOWWW
				ply.getWorld().playSound(ply.getLocation(), (new Sound[] {Sound.FIREWORK_BLAST, Sound.FIREWORK_BLAST2})[(int)(Math.random()*2)], (float)Math.random() * 2, (float)Math.random() * 2);
				//LET IT RAIN
				Vector addVec = new Vector(0, 0.02, 0);
				// The zoom scope (Slowness) adds more upward lift to the aim, 0.04 instead of
				// 0.02, to make up for arrow drop.
				if (ply.hasPotionEffect(PotionEffectType.SLOW)) {addVec.setY(0.04);}
				MainFile.playerShootArrow(ply, ply.getLocation().getDirection().add(addVec), 4, (float) 0.001, "sniper", plug);
			}
			//right click
			else {
				//on or off
				if (ply.hasPotionEffect(PotionEffectType.SLOW)) {
					ply.removePotionEffect(PotionEffectType.SLOW);
				} else {
					// Slowness level 100 for 1200 ticks (60 seconds) acts as the zoom toggle.
					// Hotbar removes it when the player switches away from a spade.
					ply.addPotionEffect( new PotionEffect(PotionEffectType.SLOW, 1200, 100));
				}
			}
		}
		//cfour
		else if (hand.getType() == Material.GOLD_SPADE) {
			MainFile.debug(ply.getName() + " used weapon cfour.");
			
			if (!noPerms && ply.hasPermission("gunslingers.disallow_cfour"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_cfour")) {
				MainFile.debug("	disabled"); return;}
			if (MainFile.timers.get(ply.getName())[3] > 0) {
				MainFile.debug("	cooldown hot"); return;}
			
			
			//if right click, detonate C4s
			if (!left) {
				//scan through list of C4s
				for (Arrow cfour : MainFile.cfours) {
					//check that it corresponds to their C4
					if ( ((Player)cfour.getShooter()).getName().equals(ply.getName()) && cfour.isValid() ) {
						//effect and remove, and cancel if already done
						cfour.getWorld().playSound(cfour.getLocation(), Sound.CLICK, 4, 10);
						cfour.getWorld().playEffect(cfour.getLocation(), Effect.MOBSPAWNER_FLAMES, 3);
						// Detonation runs 5 ticks later, not inside the loop. MainFile.cfours is
						// being iterated by the for-each here, and removing from it directly would
						// change the list while the loop is still walking it.
						plug.getServer().getScheduler().scheduleSyncDelayedTask(plug,
								  new Runnable() {
										public void run() {
											// The C4 may already have gone off through its own
											// 1190 tick fuse or an earlier detonation. The isValid
											// check keeps a second explosion from happening at a
											// stale location.
											if (cfour.isValid()) {cfour.getWorld().createExplosion(cfour.getLocation(), plug.getConfig().getInt("cfour_explosive_power"));
																  MainFile.cfours.remove(cfour); cfour.remove();}
									    }
								  }, 5);
					}
				}
			} else {
			
			
				//check ammo
				if (ply.getGameMode() != GameMode.CREATIVE && MainFile.howMuch(ply, Material.SULPHUR) < 16) {MainFile.debug("	no ammo"); return;}
				
				// now we can take the stat
				weapon = "cfour";
				
				
				//take away cooldown
				if (ply.getGameMode() != GameMode.CREATIVE) {tim[3] = 20;}
				//take away ammo
				MainFile.useItem(ply, Material.SULPHUR, 16);
				//player throw arrow with no divergence
				Arrow arrow = MainFile.playerShootArrow(ply,
								ply.getLocation().getDirection().add(new Vector(0f, 0.2f, 0f)),
								0.2f, 0f, "cfour", plug);

				//weapon durability
				dur[0]++;
				if (dur[0] >= 2) {dead = MainFile.damage(ply, hand, 1); dur[0] = 0;}
				
				//play pop sound
				ply.getWorld().playSound(ply.getLocation(), Sound.LAVA_POP, 5, 2);
				
				//after 1190 ticks, explode it if it is still there
				plug.getServer().getScheduler().scheduleSyncDelayedTask(plug,
						  new Runnable() {
				 
								public void run() {
									if (arrow.isValid()) {arrow.getWorld().createExplosion(arrow.getLocation(), plug.getConfig().getInt("cfour_explosive_power"));
														  MainFile.cfours.remove(arrow); arrow.remove();}
							    }
						  }, 1190);
				
				// The arrow is added to cfours only after both fuses are scheduled. This is still
				// fine, because a scheduled task never runs before this handler returns.
				MainFile.cfours.add(arrow);
			}
		}
		//dart
		else if (hand.getType() == Material.GOLD_HOE) {
			//left click fires, right click toggles zoom
			if (left) {
				
				MainFile.debug(ply.getName() + " used weapon dart.");
				
				if (!noPerms && ply.hasPermission("gunslingers.disallow_dart"))
					{MainFile.debug("	no perms"); return;}
				if (!plug.getConfig().getBoolean("enable_dart")) {
					MainFile.debug("	disabled"); return;}
				if (MainFile.timers.get(ply.getName())[4] > 0) {
					MainFile.debug("	cooldown hot"); return;}
				if (MainFile.useItem(ply, Material.GOLD_INGOT, 1) == 0) {
					MainFile.debug("	no ammo"); return;}
				
				//now that's fine
				weapon = "dart";
				
				//cooldown
				if (ply.getGameMode() != GameMode.CREATIVE) {tim[4] = 90;}
				//weapon durability
				dead = MainFile.damage(ply, hand, 1);
				
				ply.getWorld().playSound(ply.getLocation(), Sound.FALL_SMALL, (float)Math.random() * 2, (float)Math.random() * 2);
				
				//LET IT RAIN
				Vector addVec = new Vector(0, 0.02, 0);
				if (ply.hasPotionEffect(PotionEffectType.SLOW)) {addVec.setY(0.04);}
				MainFile.playerShootArrow(ply, ply.getLocation().getDirection().add(addVec), 4, (float) 0.001, "dart", plug);
			} else {
				//on or off
				if (ply.hasPotionEffect(PotionEffectType.SLOW)) {
					ply.removePotionEffect(PotionEffectType.SLOW);
				} else {
					ply.addPotionEffect( new PotionEffect(PotionEffectType.SLOW, 1200, 100));
				}
			}
		}
		//mortar
		else if (hand.getType() == Material.GOLD_AXE) {
			MainFile.debug(ply.getName() + " used weapon mortar.");
			
			if (!noPerms && ply.hasPermission("gunslingers.disallow_mortar"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_mortar")) {
				MainFile.debug("	disabled"); return;}
			if (!left) {
				MainFile.debug("	right click"); return;}
			if (!MainFile.invHasMat(ply.getInventory(), Material.FEATHER) && ply.getGameMode() != GameMode.CREATIVE) {
				MainFile.debug("	no ammo"); return;}
			if (MainFile.timers.get(ply.getName())[5] > 0) {
				MainFile.debug("	cooldown hot"); return;}
			//check for target selection
			Block seeblock = MainFile.getTarget(ply, 64);
			if (seeblock == null) {
				MainFile.debug("	bad selection"); return;}
				
			//now that's all fine, we can set stats
				
			weapon = "mortar";
			//durability
			dead = MainFile.damage(ply, hand, 2);
			//set Target for this ply
			Location[] locs = MainFile.targets.get(ply.getName());
				
			// The target is stored 40 blocks above the block being looked at. Slot 0 of targets is
			// the mortar and slot 1 is the airstrike.
			locs[0] = seeblock.getLocation().add(new Vector(0, 40, 0));
				
			MainFile.targets.put(ply.getName(), locs);
			
			// set cooldown
			tim[5] = 428;
			
			ply.getWorld().playSound(ply.getLocation(), Sound.GHAST_MOAN, 2, 2);
		}
		//airstrike
		else if (hand.getType() == Material.GOLD_PICKAXE) {
			MainFile.debug(ply.getName() + " used weapon airstrike.");
			
			if (!noPerms && ply.hasPermission("gunslingers.disallow_airstrike"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_airstrike")) {
				MainFile.debug("	disabled"); return;}
			if (!left) {
				MainFile.debug("	right click"); return;}
			if (!MainFile.invHasMat(ply.getInventory(), Material.SUGAR_CANE) && ply.getGameMode() != GameMode.CREATIVE) {
				MainFile.debug("	no ammo"); return;}
			if (MainFile.timers.get(ply.getName())[6] > 0) {
				MainFile.debug("	cooldown hot"); return;}
				
			//now that's all fine, we can set stats
				
			weapon = "airstrike";
			
			//durability
			dead = MainFile.damage(ply, hand, 2);
			//set direction for this ply, airstrike only
			MainFile.directs.put(ply.getName(), ply.getLocation().getDirection());
			//set Target for this ply
			Location[] locs = MainFile.targets.get(ply.getName());
				
			// The airstrike's start point is airstrike_density blocks ahead of the player along
			// their view, then raised 40 blocks. For example, a density of 5 puts it 5 blocks
			// ahead and 40 up.
			locs[1] = ply.getLocation().add(
					ply.getLocation().getDirection().multiply(
							plug.getConfig().getInt("airstrike_density"))).add(
									new Vector(0, 40, 0));
				
			MainFile.targets.put(ply.getName(), locs);
				
			//cooldown
			tim[6] = 428;
				
			// NO SOUND
		}
		//launcher
		else if (hand.getType() == Material.DIAMOND_SPADE) {
			MainFile.debug(ply.getName() + " used weapon launcher.");
			
			if (!left) {
				MainFile.debug("	right click"); return;}
			if (!noPerms && ply.hasPermission("gunslingers.disallow_launcher"))
				{MainFile.debug("	no perms"); return;}
			if (!plug.getConfig().getBoolean("enable_launcher")) {
				MainFile.debug("	disabled"); return;}
			if (MainFile.timers.get(ply.getName())[7] > 0) {
				MainFile.debug("	cooldown hot"); return;}
			
			
			//take away ammo
			if (MainFile.useItem(ply, Material.TNT, 1) == 0) {MainFile.debug("	no ammo"); return;}
			
			// now we are good to retrieve the stat
			weapon = "launcher";
			//durability
			dead = MainFile.damage(ply, hand, 32);
			//cooldown
			if (ply.getGameMode() != GameMode.CREATIVE) {tim[7] = 250;}

			//play launch sound
			ply.getWorld().playSound(ply.getEyeLocation(), Sound.FIREWORK_LAUNCH, 1, 20);
			
			//fire the rocket
			MainFile.rockets.add(MainFile.playerShootArrow(ply, ply.getLocation().getDirection().add(new Vector(0, .15, 0)), 1.5f, 0.10f, "launcher", plug));
			
		}
		MainFile.debug("");
		
		//explode C4s if so is the case
		if (dead && weapon.equals("cfour") && plug.getConfig().getBoolean("cfour_explode_on_weapon_loss")) {
			
			//scan through list of C4s
			for (int i=0; i < MainFile.cfours.size(); i++) {
				
				// This is an indexed loop, so the Runnables below only remove entries later on.
				// Removal never happens while the index is moving.
				Arrow cfour = MainFile.cfours.get(i);
				
				//check that it corresponds to their C4
				if ( ((Player)cfour.getShooter()).getName().equals(ply.getName()) ) {
					//effect and remove, and cancel if already done
					cfour.getWorld().playSound(cfour.getLocation(), Sound.CLICK, 4, 10);
					cfour.getWorld().playEffect(cfour.getLocation(), Effect.MOBSPAWNER_FLAMES, 3);
					plug.getServer().getScheduler().scheduleSyncDelayedTask(plug,
							  new Runnable() {
									public void run() {
										if (cfour.isValid()) {cfour.getWorld().createExplosion(cfour.getLocation(), plug.getConfig().getInt("cfour_explosive_power"));
															  MainFile.cfours.remove(cfour); cfour.remove();}
								    }
							  }, 5);
				}
			}
		}
		
		//now SET everything for this ply
		MainFile.timers.put(ply.getName(), tim);
		
		MainFile.durabilites.put(ply.getName(), dur);
	}
}
