// Stand-in for Minecraft's MinecraftClient (class_310): run() only says that the client ran.
package net.minecraft;

public class class_310 {
    // run()
    public void method_1514() {
        System.out.println("Client ran.");
    }
}
