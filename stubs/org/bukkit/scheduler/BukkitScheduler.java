// Stand-in for Bukkit's BukkitScheduler: tasks run by the server's ticks, never inside the call that scheduled them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] {now + Math.max(delay, 1), period});
		tasks.add(task);
		return tasks.size();
	}

	/**
	 * Not in Bukkit: time moves only when this is called, and each call runs the tasks due on that
	 * tick in scheduling order.
	 */
	public void tick() {
		now++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] != now || tasks.get(i) == null) continue;
			tasks.get(i).run();
			if (time[1] > 0) time[0] += time[1]; else tasks.set(i, null);
		}
	}
}
