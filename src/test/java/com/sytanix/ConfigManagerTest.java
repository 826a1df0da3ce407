/*
 * Checks ConfigManager.loadConfig in a temporary folder. A missing file is written with the
 * placeholder URL and becomes the config that get returns, and an existing file is read back. A
 * path that can't be read or parsed yields the placeholder and is left unchanged.
 */
package com.sytanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sytanix.classes.SytaNixConfig;
import com.sytanix.util.ConfigManager;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigManagerTest {
    @TempDir
    Path dir;

    @Test
    void missingFileIsWrittenWithPlaceholderAndExistingFileIsRead() throws Exception {
        Path file = dir.resolve("sytanix.json");
        SytaNixConfig written = ConfigManager.loadConfig(file);
        assertSame(written, ConfigManager.get());
        assertTrue(Files.readString(file).contains("\"webhookUrl\": \"PUT_WEBHOOK_HERE\""));

        Files.writeString(file, "{\"webhookUrl\": \"http://localhost/hook\"}");
        assertEquals("http://localhost/hook", ConfigManager.loadConfig(file).webhookUrl);
    }

    @Test
    void unreadablePathGivesDefaultsAndWritesNothing() throws Exception {
        // A folder under the config file's name makes both reading and writing that path fail.
        Path folder = Files.createDirectory(dir.resolve("sytanix.json"));
        assertEquals("PUT_WEBHOOK_HERE", ConfigManager.loadConfig(folder).webhookUrl);
        assertTrue(Files.isDirectory(folder));
        assertEquals(0, Files.list(folder).count());
        for (String json : new String[] {"", "{"}) {
            Path file = Files.writeString(dir.resolve("bad.json"), json);
            assertEquals("PUT_WEBHOOK_HERE", ConfigManager.loadConfig(file).webhookUrl);
            // Broken content is left as it was, not replaced by the defaults.
            assertEquals(json, Files.readString(file));
        }
    }
}
