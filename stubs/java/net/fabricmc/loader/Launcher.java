// Stand-in for Fabric Loader's start: calls the entry points that fabric.mod.json names, then runs
// the client (argument `client`) or a server console that reads lines `<player> <command>`.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;

public class Launcher {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        if (args.length > 0 && args[0].equals("client")) {
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
            new class_310().method_1514();
            return;
        }
        class_2170 commands = new class_2170();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] parts = line.trim().split(" ", 2);
            if (parts.length == 2) {
                String command = parts[1].replaceFirst("^/", "");
                commands.method_9249(commands.parse(command, new class_2168(parts[0])), command);
            }
        }
        // the mod's webhook worker never ends by itself: once it has been idle for two checks in a
        // row, its posts are sent and the server stops the process
        for (int idle = 0; idle < 2; idle = busy() ? 0 : idle + 1) {
            Thread.sleep(100);
        }
        System.exit(0);
    }

    private static boolean busy() {
        Thread current = Thread.currentThread();
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread != current && !thread.isDaemon()
                && thread.getThreadGroup() == current.getThreadGroup() && thread.getState() != Thread.State.WAITING);
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
