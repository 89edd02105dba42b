// Stand-in for Bukkit's EventHandler: marks the methods that PluginManager.callEvent calls.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
