/*
 * Holds the refining table menu type, registered once under the id refined:refining_table when
 * this class loads, with RefiningTableMenu's two-argument constructor as its factory.
 */
package com.branodex.refined.screen;

import com.branodex.refined.Refined;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class ModMenus {
    public static final class_3917<RefiningTableMenu> REFINING_TABLE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("refined", "refining_table"), new class_3917<>(RefiningTableMenu::new, class_7701.field_40182));

    private ModMenus() {
    }

    /**
     * Only logs; calling it forces the class to load, which runs the static registration above.
     */
    public static void initialize() {
        Refined.LOGGER.info("Registered Refined menus.");
    }
}
