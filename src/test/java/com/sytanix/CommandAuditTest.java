/*
 * Runs commands through the command manager against a local HTTP webhook and checks what the mod
 * posts and what it prints when the webhook refuses. Every request body lands on a shared queue
 * that the tests block on, so the class timeout fails a test whose post never comes. Each test
 * takes as many bodies as its known commands cause, which leaves the queue empty for the next
 * test.
 */
package com.sytanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(10)
class CommandAuditTest {
    private static final BlockingQueue<String> BODIES = new LinkedBlockingQueue<>();

    // a local webhook: it answers 404 with a body to `/say refused`, else 200
    @BeforeAll
    static void startWebhook() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the webhook
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/hook", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            BODIES.add(body);
            byte[] reply = body.contains("/say refused") ? "no such webhook".getBytes() : new byte[0];
            // A length of 0 asks for a chunked body, so the empty reply and the text reply are
            // sent the same way.
            exchange.sendResponseHeaders(reply.length > 0 ? 404 : 200, 0);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // CommandManagerMixin reads the URL once, when it loads
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("sytanix.json"),
                "{\"webhookUrl\": \"http://localhost:" + server.getAddress().getPort() + "/hook\"}");
    }

    private static void run(String player, String command) {
        class_2170 commands = new class_2170();
        commands.method_9249(commands.parse(command, new class_2168(player)), command);
    }

    @Test
    void parsedCommandIsPostedUnchangedAndUnknownOneIsNot() throws Exception {
        // The quote, backslash and newline in the name check that the posted JSON is escaped and
        // parses back to the exact string.
        String name = "St\"e\\ve\nX";
        run("Steve", "sya hello");
        run(name, "say \"a\\b\nc");
        // `sya` is not a known command, so the first body must come from the second run; had the
        // typo been posted, these asserts would see Steve instead.
        JsonObject embed = JsonParser.parseString(BODIES.take()).getAsJsonObject()
                .getAsJsonArray("embeds").get(0).getAsJsonObject();
        assertEquals("https://minotar.net/avatar/" + name + "/50.png",
                embed.getAsJsonObject("thumbnail").get("url").getAsString());
        JsonObject field = embed.getAsJsonArray("fields").get(0).getAsJsonObject();
        assertEquals(name, field.get("name").getAsString());
        assertEquals("`/say \"a\\b\nc`", field.get("value").getAsString());
    }

    @Test
    void errorReplyIsPrintedWithItsBody() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, so the checks below see what was
        // printed.
        System.setErr(new PrintStream(printed, true));
        try {
            run("Steve", "say refused");
            run("Steve", "say after");
            BODIES.take();
            // the worker posts in order, so the first reply is printed once the second post arrives
            BODIES.take();
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("[MC Audit] Webhook returned error code: 404"));
        assertTrue(printed.toString().contains("no such webhook"));
    }
}
