// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit;

public enum ChatColor{
	DARK_PURPLE('5'), GOLD('6'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
