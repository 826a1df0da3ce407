/*
 * Starts the launcher in client mode and checks the captured output for the mod's start line. It
 * then loads every class listed under mixins and client in the mixin config.
 */
package com.sytanix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void clientStartRunsEntryPointsAndListedMixinsAreModClasses() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Launcher.main(new String[] {"client"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("[SytaNix] Initialized."));

        JsonObject mixins = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/sytanix.mixins.json"))).getAsJsonObject();
        for (String side : new String[] {"mixins", "client"}) {
            for (var name : mixins.getAsJsonArray(side)) {
                // Initialization is off, so each class is only found and its static code does not
                // run; a listed name with no class throws and fails the test.
                Class.forName(mixins.get("package").getAsString() + "." + name.getAsString(), false, getClass().getClassLoader());
            }
        }
    }
}
