// Stand-in for Minecraft's PackRepository, written from this mod's calls; not the real class.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();
    private final Map<String, Pack> available = new LinkedHashMap<>();

    public void addPackFinder(RepositorySource source) { sources.add(source); }

    /**
     * Rebuilds only the available packs, where Minecraft also refreshes the selected ones.
     */
    public void m_10506_() {
        available.clear();
        sources.forEach(source -> source.loadPacks(pack -> available.put(pack.m_10446_(), pack)));
    }

    public Collection<String> m_10514_() { return available.keySet(); }
}
