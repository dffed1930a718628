// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.material;

public class MaterialData{
	private final byte data;

	public MaterialData(byte data){
		this.data = data;
	}

	public byte getData(){
		return data;
	}
}
