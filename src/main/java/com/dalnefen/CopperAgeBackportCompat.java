/*
 * Caches once, at class initialisation, whether the copperagebackport mod file is in the loading
 * list.
 */
package com.dalnefen;

import net.minecraftforge.fml.loading.LoadingModList;

public final class CopperAgeBackportCompat {

    public static final String MODID = "copperagebackport";

    public static final boolean LOADED =
            LoadingModList.get().getModFileById(MODID) != null;

    private CopperAgeBackportCompat() {}
}
