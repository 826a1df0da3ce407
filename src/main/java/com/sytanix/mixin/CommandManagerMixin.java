package com.sytanix.mixin;

import com.sytanix.util.ConfigManager;
import com.sytanix.util.SendWebhook;
import com.mojang.brigadier.ParseResults;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2170.class)
public class CommandManagerMixin {
    //Basic config setup, the webhook is loaded once when this class is initialized
    private static Path configPath = FabricLoader.getInstance().getConfigDir().resolve("sytanix.json");
    /**
     * This is read only once, so edits to sytanix.json take effect only after a restart.
     */
    private static String webhook = ConfigManager.loadConfig(configPath).webhookUrl;

    //Injects at the head of the command execution method to capture the command's author and contents
    @Inject(method = "method_9249", at = @At(value = "HEAD"))
    public void onCommand(ParseResults<class_2168> parseResults, String command, CallbackInfo ci) {
        //Pull out whoever runs the command, and if there are no parse errors with the command, send it over
        class_2168 source = parseResults.getContext().getSource();
        // Only commands that parsed without errors are sent; mistyped commands are not reported.
        if (parseResults.getExceptions().isEmpty()) {
            // The value of method_9214 is passed as the username shown in the embed.
            SendWebhook.sendPlayerEmbed(webhook,command,source.method_9214());
        }
    }

}
