package mainpackage;

import static org.junit.Assert.*;

import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class WeaponsTest {
	/**
	 * Not final because the first test swaps in a server that has no plugin loaded.
	 */
	private Server server = new Server();
	private final World world = new World();
	/**
	 * Stands on the player's line of fire along +x, but it is never added to the world's entity
	 * list, so arrows() never meets it.
	 */
	private final LivingEntity victim = new LivingEntity(new Location(world, 5, 64, 0));
	private JavaPlugin plugin;

	/**
	 * onEnable schedules the weapon tick on this server's scheduler, so server.tick is what drives
	 * bursts, barrages, fuses and blocking fire.
	 */
	@Before
	public void load() throws Exception { plugin = server.load(); }

	// joins at (0.5, 64, 0.5) facing +x, the weapon in hand, the ammo beside it; MainFile's maps are static: names differ
	private Player player(String name, Material weapon, Material ammo, int amount) {
		Player ply = new Player(name, new Location(world, 0.5, 64, 0.5).setDirection(new Vector(1, 0, 0)));
		ply.getInventory().setItem(0, new ItemStack(weapon, 1));
		if (amount > 0) ply.getInventory().setItem(1, new ItemStack(ammo, amount));
		server.join(ply);
		return ply;
	}

	private void click(Player ply, boolean left) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(ply, left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
	}

	/**
	 * The cast to Arrow holds only because spawnArrow is the only thing that adds entities;
	 * players and the victim never enter the list.
	 */
	private List<Arrow> arrows(String type) {
		return world.getEntities().stream().map(entity -> (Arrow) entity)
				.filter(arrow -> MainFile.getArrowType(arrow, plugin).equals(type)).collect(Collectors.toList());
	}

	/**
	 * The event starts at damage 1, so the returned value is whatever the listeners set.
	 */
	private double hit(Arrow arrow, Entity target) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(arrow, target, 1);
		server.getPluginManager().callEvent(event);
		return event.getDamage();
	}

	/**
	 * Matching on a prefix lets "explosion" count blasts of any power while "explosion 7.0" counts
	 * only that power.
	 */
	private long seen(String prefix) { return world.log.stream().filter(line -> line.startsWith(prefix)).count(); }

	@Test
	public void startRegistersPlayersAlreadyOnline() throws Exception {
		// The new server has no listener when "early" joins, so only onEnable's loop over online
		// players can register them; the plugin from @Before stays behind on the discarded server.
		server = new Server();
		Player ply = player("early", Material.DIAMOND_AXE, Material.FLINT, 8);
		server.load();
		click(ply, true);
		assertEquals(8, arrows("shotgun").size());
	}

	@Test
	public void joinedPlayerFiresAndQuitDropsCooldowns() {
		Player ply = player("joiner", Material.DIAMOND_AXE, Material.FLINT, 8);
		click(ply, true);
		assertEquals(8, arrows("shotgun").size());
		server.quit(ply);
		assertFalse(MainFile.timers.containsKey("joiner"));
	}

	@Test
	public void switchingSlotsDropsTheZoom() {
		Player ply = player("zoomer", Material.DIAMOND_HOE, Material.IRON_INGOT, 1);
		click(ply, false);
		assertTrue(ply.hasPotionEffect(PotionEffectType.SLOW));
		// The held-item event fires while slot 0, the hoe, is still the one held.
		server.switchSlot(ply, 1);
		assertFalse(ply.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	public void shotgunFiresFlintRecoilsAndCoolsDown() {
		Player ply = player("shotgunner", Material.DIAMOND_AXE, Material.FLINT, 12);
		// 12 flint: the volley takes 8 and leaves 4, and the recoil pushes the player along -x,
		// against their +x facing.
		click(ply, true);
		assertEquals(8, arrows("shotgun").size());
		assertEquals(4, MainFile.howMuch(ply, Material.FLINT));
		assertTrue(ply.getVelocity().getX() < 0);
		// 49 ticks are not enough for the cooldown; after the 50th the next volley fires only 4
		// arrows, as many as the flint left, making 12 in all.
		server.tick(49);
		click(ply, true);
		assertEquals(8, arrows("shotgun").size());
		server.tick(1);
		click(ply, true);
		assertEquals(12, arrows("shotgun").size());
		assertEquals(6, hit(arrows("shotgun").get(0), victim), 0);
		assertTrue(victim.getVelocity().getX() > 0);
	}

	@Test
	public void burstFiresThreeRoundsOverTicks() {
		Player ply = player("burster", Material.DIAMOND_PICKAXE, Material.STICK, 5);
		// The click itself fires nothing; the tick fires a round at the 15, 10 and 5 marks, one
		// stick each, so 5 sticks leave 2.
		click(ply, true);
		assertEquals(0, arrows("burst").size());
		server.tick(15);
		assertEquals(3, arrows("burst").size());
		assertEquals(2, MainFile.howMuch(ply, Material.STICK));
	}

	@Test
	public void sniperFiresAndTogglesZoom() {
		Player ply = player("sniper", Material.DIAMOND_HOE, Material.IRON_INGOT, 1);
		click(ply, true);
		assertEquals(1, arrows("sniper").size());
		assertEquals(0, MainFile.howMuch(ply, Material.IRON_INGOT));
		assertEquals(20, hit(arrows("sniper").get(0), victim), 0);
		click(ply, false);
		assertTrue(ply.hasPotionEffect(PotionEffectType.SLOW));
		click(ply, false);
		assertFalse(ply.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	public void cfourIsSetOffByHandAndByItsFuse() {
		plugin.getConfig().set("cfour_explosive_power", 7);
		Player ply = player("bomber", Material.GOLD_SPADE, Material.SULPHUR, 32);
		click(ply, true);
		assertEquals(1, arrows("cfour").size());
		// One throw takes 16 sulphur, halving the 32.
		assertEquals(16, MainFile.howMuch(ply, Material.SULPHUR));
		server.tick(20);
		// Setting the charge off is not instant: nothing is logged after 4 ticks, and the blast
		// comes on the 5th at the configured 7.0.
		click(ply, false);
		server.tick(4);
		assertEquals(0, seen("explosion"));
		server.tick(1);
		assertEquals(1, seen("explosion 7.0"));
		assertEquals(0, arrows("cfour").size());
		// The second throw uses the last 16; left alone it stays quiet for 1189 ticks and goes off
		// on the 1190th.
		click(ply, true);
		server.tick(1189);
		assertEquals(1, seen("explosion"));
		server.tick(1);
		assertEquals(2, seen("explosion 7.0"));
	}

	@Test
	public void dartPoisons() {
		Player ply = player("darter", Material.GOLD_HOE, Material.GOLD_INGOT, 1);
		click(ply, true);
		assertEquals(0, MainFile.howMuch(ply, Material.GOLD_INGOT));
		hit(arrows("dart").get(0), victim);
		assertTrue(victim.hasPotionEffect(PotionEffectType.POISON));
	}

	@Test
	public void mortarFallsOnTheBlockLookedAt() {
		// The eye sits at y 65.62 looking along +x, so getTarget's iterator meets this stone.
		world.getBlockAt(5, 65, 0).setType(Material.STONE);
		Player ply = player("mortarman", Material.GOLD_AXE, Material.FEATHER, 3);
		click(ply, true);
		server.tick(28);
		assertEquals(3, arrows("mortar").size());
		assertEquals(0, MainFile.howMuch(ply, Material.FEATHER));
		// shell adds a random offset in [-3, 3) to x and z and fires straight down, so every shell
		// starts at height 105, within 3 of x = 5, and falls.
		for (Arrow shell : arrows("mortar")) {
			assertEquals(105, shell.getLocation().getY(), 0);
			assertTrue(Math.abs(shell.getLocation().getX() - 5) <= 3);
			assertTrue(shell.getVelocity().getY() < 0);
		}
		Player blind = player("blindman", Material.GOLD_AXE, Material.FEATHER, 3);
		// Facing -x there is no solid block in range, so no shell falls and the count stays at 3.
		blind.teleport(blind.getLocation().setDirection(new Vector(-1, 0, 0)));
		click(blind, true);
		server.tick(28);
		assertEquals(3, arrows("mortar").size());
	}

	@Test
	public void airstrikeWalksAlongTheHeading() {
		Player ply = player("striker", Material.GOLD_PICKAXE, Material.SUGAR_CANE, 3);
		click(ply, true);
		// Each tick fires one shell and then moves the target one block along the flat +x heading:
		// three canes give three moves, 5.5 to 8.5, and the fourth tick finds no cane and ends the
		// barrage.
		server.tick(5);
		assertEquals(3, arrows("airstrike").size());
		assertEquals(0, MainFile.howMuch(ply, Material.SUGAR_CANE));
		assertEquals(5.5 + 3, MainFile.targets.get("striker")[1].getX(), 1e-9);
	}

	@Test
	public void launcherRocketSmokesAndExplodesOnBlockOrEntity() {
		Player ply = player("rocketeer", Material.DIAMOND_SPADE, Material.TNT, 2);
		click(ply, true);
		Arrow rocket = arrows("launcher").get(0);
		// One run of the repeating task puffs smoke once for the rocket that is still valid.
		server.tick(1);
		assertEquals(1, seen("effect SMOKE"));
		server.getPluginManager().callEvent(new ProjectileHitEvent(rocket));
		assertEquals(1, seen("explosion 4.0"));
		assertFalse(MainFile.rockets.contains(rocket));
		// Once landed the rocket is off MainFile.rockets, so 250 more ticks add no smoke.
		server.tick(250);
		assertEquals(1, seen("effect SMOKE"));
		click(ply, true);
		rocket = arrows("launcher").get(0);
		// A direct hit on the victim deals 2 and still explodes at 4.0.
		assertEquals(2, hit(rocket, victim), 0);
		assertEquals(2, seen("explosion 4.0"));
		assertFalse(MainFile.rockets.contains(rocket));
	}

	@Test
	public void minigunFiresWhileBlocking() {
		Player ply = player("gunner", Material.DIAMOND_SWORD, Material.SEEDS, 2);
		ply.setBlocking(true);
		// Ticks 1 and 2 each take a seed and one point of wear; tick 3 finds no seed and returns
		// before damage, so there are 2 arrows and durability 2.
		server.tick(3);
		assertEquals(2, arrows("minigun").size());
		assertEquals(2, ply.getItemInHand().getDurability());
		assertEquals(1.5, hit(arrows("minigun").get(0), victim), 0);
	}

	@Test
	public void flamethrowerBurnsTargetsAndWalls() {
		world.getBlockAt(5, 65, 0).setType(Material.STONE);
		Player ply = player("burner", Material.GOLD_SWORD, Material.BLAZE_POWDER, 1);
		ply.setBlocking(true);
		server.tick(1);
		Arrow flame = arrows("flamethrower").get(0);
		hit(flame, victim);
		assertEquals(150, victim.getFireTicks());
		// The flame sits inside the stone at x 5.2, moving +x; the fire should appear in the air
		// block one step back, at x 4, and leave the stone.
		flame.teleport(new Location(world, 5.2, 65.5, 0.5));
		flame.setVelocity(new Vector(1, 0, 0));
		server.getPluginManager().callEvent(new ProjectileHitEvent(flame));
		assertEquals(Material.FIRE, world.getBlockAt(4, 65, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(5, 65, 0).getType());
	}

	@Test
	public void explosiveAerialShellsExplode() {
		// Static, but the next test's load reads it from the config again.
		MainFile.explosiveAerial = true;
		Player ply = player("aerial", Material.GOLD_PICKAXE, Material.SUGAR_CANE, 2);
		click(ply, true);
		server.tick(2);
		List<Arrow> shells = arrows("airstrike");
		// The shell that lands explodes at 2.0; the one that hits the victim deals 8 and explodes
		// too, and both leave the world.
		server.getPluginManager().callEvent(new ProjectileHitEvent(shells.get(0)));
		assertEquals(1, seen("explosion 2.0"));
		assertEquals(8, hit(shells.get(1), victim), 0);
		assertEquals(2, seen("explosion 2.0"));
		assertEquals(0, arrows("airstrike").size());
	}

	@Test
	public void gatesStopWeapons() {
		player("empty", Material.DIAMOND_AXE, Material.FLINT, 0);
		player("banned", Material.DIAMOND_AXE, Material.FLINT, 8).addPermission("gunslingers.disallow");
		Player noShotgun = player("noshotgun", Material.DIAMOND_AXE, Material.FLINT, 8);
		noShotgun.addPermission("gunslingers.disallow_shotgun");
		player("nominigun", Material.DIAMOND_SWORD, Material.SEEDS, 8).addPermission("gunslingers.disallow_minigun");
		// Blocking as well gives nominigun's sword a chance to fire on the following tick.
		for (Player ply : server.getOnlinePlayers()) { click(ply, true); ply.setBlocking(true); }
		server.tick(1);
		plugin.getConfig().set("enable_shotgun", false);
		click(player("disabled", Material.DIAMOND_AXE, Material.FLINT, 8), true);
		plugin.getConfig().set("enable_shotgun", true);
		// creativeOnly is static, so it is reset straight after the one click it is meant to gate.
		MainFile.creativeOnly = true;
		click(player("survivor", Material.DIAMOND_AXE, Material.FLINT, 8), true);
		MainFile.creativeOnly = false;
		assertEquals(0, world.getEntities().size());

		// With a sniper in hand the shotgun-only node no longer applies, so the click fires.
		noShotgun.getInventory().setItem(0, new ItemStack(Material.DIAMOND_HOE, 1));
		noShotgun.getInventory().setItem(1, new ItemStack(Material.IRON_INGOT, 1));
		click(noShotgun, true);
		assertEquals(1, arrows("sniper").size());
		// With permissions disabled neither node stops the shotgun.
		plugin.getConfig().set("permissions_disabled", true);
		Player both = player("bothnodes", Material.DIAMOND_AXE, Material.FLINT, 8);
		both.addPermission("gunslingers.disallow");
		both.addPermission("gunslingers.disallow_shotgun");
		click(both, true);
		assertEquals(8, arrows("shotgun").size());
	}

	@Test
	public void creativeNeedsNoAmmoAndWearsNothing() {
		Player ply = player("creator", Material.DIAMOND_AXE, Material.FLINT, 0);
		ply.setGameMode(GameMode.CREATIVE);
		// useItem reports the full amount in creative and damage returns before any wear, so 8
		// pellets fire from no flint and durability stays 0.
		click(ply, true);
		assertEquals(8, arrows("shotgun").size());
		assertEquals(0, ply.getItemInHand().getDurability());
	}

	@Test
	public void wornCfourToolBreaksAndSetsOffItsCfours() {
		Player ply = player("wearer", Material.GOLD_SPADE, Material.SULPHUR, 32);
		// 32 is the gold tools' maximum, so the next wear goes past it, and damage sets the hand
		// to null, which getItemInHand reports as AIR.
		ply.getItemInHand().setDurability((short) 32);
		click(ply, true);
		server.tick(20);
		click(ply, true);
		assertEquals(Material.AIR, ply.getItemInHand().getType());
		// No power is set in this test, so both charges log at 4.0.
		server.tick(5);
		assertEquals(2, seen("explosion 4.0"));
	}
}
