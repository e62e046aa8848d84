// Stand-in for Minecraft's World: a client or server side, block states by position, and the
// sounds played (recorded).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public final boolean field_9236;
	public final List<String> playedSounds = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();

	public class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	public class_2680 getBlockState(class_2338 pos) {
		return this.states.get(pos);
	}

	public void setBlockState(class_2338 pos, class_2680 state) {
		if (state == null) {
			this.states.remove(pos);
		} else {
			this.states.put(pos, state);
		}
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		this.playedSounds.add(sound.id() + " " + category + " at " + pos);
	}
}
