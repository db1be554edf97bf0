// Stand-in for the game's data pack loading: JSON files and tags read from the data/ folders on the classpath; not the game's code.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Data {
    private static final Map<String, Set<ResourceLocation>> TAGS = new ConcurrentHashMap<>();

    private Data() {}

    public static boolean tagged(TagKey<?> tag, ResourceLocation id) {
        return id != null && tag(tag.registry().m_135782_(), tag.location()).contains(id);
    }

    private static Set<ResourceLocation> tag(ResourceLocation registry, ResourceLocation tag) {
        String path = "data/" + tag.m_135827_() + "/tags/" + folder(registry) + "/" + tag.m_135815_() + ".json";
        Set<ResourceLocation> found = TAGS.get(path);
        if (found != null) {
            return found;
        }
        // Puts the empty set in the cache before reading, so a tag with no file yields an empty
        // set here, where the game reports a reference to a missing tag as an error.
        Set<ResourceLocation> ids = Collections.synchronizedSet(new LinkedHashSet<>());
        TAGS.put(path, ids);
        for (JsonObject json : read(path)) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                ids.clear();
            }
            for (JsonElement value : json.getAsJsonArray("values")) {
                String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (entry.startsWith("#")) {
                    ids.addAll(tag(registry, new ResourceLocation(entry.substring(1))));
                } else {
                    ids.add(new ResourceLocation(entry));
                }
            }
        }
        return ids;
    }

    private static String folder(ResourceLocation registry) {
        return switch (registry.m_135815_()) {
            case "block", "item", "entity_type", "fluid", "game_event" -> registry.m_135815_() + "s";
            default -> registry.m_135815_();
        };
    }

    public static Map<ResourceLocation, JsonObject> files(String folder) {
        Map<ResourceLocation, JsonObject> files = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) {
                Path data = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path root = namespace.resolve(folder);
                        if (!Files.isDirectory(root)) {
                            continue;
                        }
                        try (Stream<Path> walk = Files.walk(root)) {
                            for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String name = root.relativize(file).toString().replace('\\', '/');
                                files.put(new ResourceLocation(namespace.getFileName().toString(), name.substring(0, name.length() - 5)), parse(file.toUri().toURL()));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private static List<JsonObject> read(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(path))) {
                found.add(parse(url));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    private static JsonObject parse(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
