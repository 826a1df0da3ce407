// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, by name.
package net.minecraft;

public class class_2168 {
    private final String name;

    public class_2168(String name) {
        this.name = name;
    }

    // getName()
    public String method_9214() {
        return name;
    }
}
