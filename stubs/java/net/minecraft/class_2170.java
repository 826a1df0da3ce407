// Stand-in for Minecraft's CommandManager (class_2170): knows a few command names, and runs
// CommandManagerMixin at the head of method_9249 as Mixin's weaving would.
package net.minecraft;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.sytanix.mixin.CommandManagerMixin;
import java.util.Map;
import java.util.Set;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_2170 {
    /**
     * Only these seven names parse without an error here, while the game's command manager knows
     * every registered command.
     */
    private static final Set<String> COMMANDS = Set.of("say", "give", "tp", "time", "gamemode", "kill", "stop");

    public ParseResults<class_2168> parse(String command, class_2168 source) {
        String name = command.split(" ", 2)[0];
        Map<String, Exception> exceptions = COMMANDS.contains(name)
                ? Map.of() : Map.of(name, new Exception("Unknown command: " + name));
        return new ParseResults<>(new CommandContextBuilder<>(source), exceptions);
    }

    // execute(ParseResults, String)
    public void method_9249(ParseResults<class_2168> parseResults, String command) {
        new CommandManagerMixin().onCommand(parseResults, command, new CallbackInfo("method_9249", false));
        String who = parseResults.getContext().getSource().method_9214();
        System.out.println(parseResults.getExceptions().isEmpty()
                ? who + " ran /" + command : "Unknown command: /" + command);
    }
}
