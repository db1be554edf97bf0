package com.dalnefen;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;

import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

/**
 * Identity of the Vanilla Backport jar seen at runtime. {@link #AUDITED} requires both the version
 * ({@value #AUDITED_VERSION}) and the SHA-256 of the jar to match the audited build exactly.
 */
public final class VanillaBackportBuild {
    public static final String MODID = "vanillabackport";
    public static final String AUDITED_VERSION = "1.2";
    /**
     * SHA-256 of the audited jar.
     */
    public static final String AUDITED_SHA256 = "cf908d50d5210a7977d467bc931099c5507d8b4077bbe9c011946f41262b560b";

    /**
     * VERSION, JAR_NAME and SHA256 are assigned only in the static block below and are never
     * reassigned in this class.
     */
    public static final boolean PRESENT;
    public static String VERSION;
    public static String JAR_NAME;
    public static String SHA256;
    /**
     * True only when the loaded jar matches both the audited version and the audited SHA-256.
     */
    public static final boolean AUDITED;

    static {
        ModFileInfo file = LoadingModList.get().getModFileById(MODID);
        PRESENT = file != null;
        // With no jar, PRESENT is false, which alone keeps AUDITED false.
        if (file == null) {
            VERSION = "";
            JAR_NAME = "";
            SHA256 = "";
        } else {
            // "?" when the jar holds no mod with this id; it never equals AUDITED_VERSION, so
            // AUDITED stays false.
            VERSION = file.getMods().stream()
                    .filter(mod -> MODID.equals(mod.getModId()))
                    .findFirst()
                    .map(mod -> mod.getVersion().toString())
                    .orElse("?");
            Path jar = file.getFile().getFilePath();
            JAR_NAME = String.valueOf(jar.getFileName());
            // The whole jar is hashed during class initialization; a read failure yields a message
            // instead of a hash, so AUDITED is false and initialization still completes.
            SHA256 = sha256(jar);
        }
        AUDITED = PRESENT && AUDITED_VERSION.equals(VERSION) && AUDITED_SHA256.equals(SHA256);
    }

    private VanillaBackportBuild() {}

    private static String sha256(Path jar) {
        try (InputStream in = Files.newInputStream(jar)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero and masks the sign, so byte 0x0a gives "0a" and byte
                // -1 gives "ff"; 32 bytes give the 64 lowercase characters AUDITED_SHA256 is
                // compared against.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "unreadable (" + e + ")";
        }
    }
}
