// Stand-in for authlib's GameProfile, written from this mod's calls; not the real class.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final String name;

    public GameProfile(UUID id, String name) { this.name = name; }

    public String getName() { return name; }
}
