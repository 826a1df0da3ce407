package com.sytanix.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sytanix.classes.SytaNixConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * This is shared state. loadConfig replaces it, and saveConfig writes whatever it holds at
     * that moment.
     */
    private static SytaNixConfig config;

    //Loads the config from the given path, writing a default config file if none exists
    public static SytaNixConfig loadConfig(Path filePath) {
        // Every path assigns config, so callers always get the object that get() will return
        // afterwards.
        try { //Try to load the json config at the given path
            if (Files.exists(filePath)) { //If it exists, update the static config and return it
                String json = Files.readString(filePath);
                config = GSON.fromJson(json, SytaNixConfig.class);
                if (config == null) config = new SytaNixConfig(); //An empty file holds no config
            } else { //Given the json config isnt found, make a default config obj then put it in the file
                config = new SytaNixConfig();
                // The file must be written after config is set, because saveConfig serialises the
                // static field and not a parameter.
                saveConfig(filePath);
            }
        } catch (IOException | JsonParseException e) { //Log any io or json errors and fall back to the default config
            e.printStackTrace();
            // A read or parse failure falls back to defaults without rewriting the file, so the broken file
            // stays for inspection.
            config = new SytaNixConfig();
        }
        return config;
    }

    public static void saveConfig(Path filePath) {
        try { //Write the current config as json to the given path
            String json = GSON.toJson(config);
            Files.writeString(filePath, json);
        } catch (IOException e) { //Log failures to save
            e.printStackTrace();
        }
    }

    public static SytaNixConfig get() {
        return config; //Holder of current running config
    }

}
