/*
 * Posts a JSON embed describing a player's command to a webhook over HTTP, away from the calling
 * thread. sendPlayerEmbed queues each post on one shared single-thread executor, so posts run one
 * at a time in the order they were queued. escape prepares the name and command for JSON string
 * literals. Errors are printed to standard error and never reach the caller.
 */
package com.sytanix.util;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendWebhook {
    /**
     * Its one worker thread handles every queued post in turn.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    //Posts an embed with the player's avatar, name and command to the webhook on a background thread
    public static void sendPlayerEmbed(String webhookUrl, String content, String username) {
        EXECUTOR.execute(() -> {
            try {
                URL url = new URL(webhookUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);

                // The username fills both the avatar URL and the field title, and the command is
                // shown after a slash in code formatting; e.g. Steve and give produce title Steve
                // and value `/give`.
                String embedJson = """
                        {
                          "content": "",
                          "tts": false,
                          "embeds": [
                            {
                              "id": 10674342,
                              "color": 8907555,
                              "thumbnail": {
                                "url": "https://minotar.net/avatar/%s/50.png"
                              },
                              "fields": [
                                {
                                  "id": 927221233,
                                  "name": "%s",
                                  "value": "`/%s`"
                                }
                              ]
                            }
                          ],
                          "components": [],
                          "actions": {},
                          "flags": 0
                        }""".formatted(escape(username), escape(username), escape(content));

                try (OutputStream os = connection.getOutputStream()) {
                    os.write(embedJson.getBytes(StandardCharsets.UTF_8));
                }

                // Reading the code sends the request and waits for the reply; codes of 400 and
                // above are errors whose body is copied to standard error.
                int responseCode = connection.getResponseCode();
                if (responseCode >= 400) {
                    System.err.println("[MC Audit] Webhook returned error code: " + responseCode);
                    connection.getErrorStream().transferTo(System.err);
                } else {
                    connection.getInputStream().close(); // close the response stream
                }

            } catch (Exception e) {
                System.err.println("[MC Audit] Webhook failed");
                e.printStackTrace();
            }
        });
    }

    /**
     * Backslashes are doubled first so the ones added for quotes and newlines are not doubled
     * again; e.g. a"b becomes a\"b.
     */
    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}
