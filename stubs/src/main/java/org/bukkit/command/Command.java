// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.command;

public class Command{
}
