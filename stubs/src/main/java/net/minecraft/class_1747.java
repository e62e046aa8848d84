// Stand-in for Minecraft's BlockItem: the item of a block, which the block's asItem then gives.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
	static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		BLOCK_ITEMS.put(block, this);
	}
}
