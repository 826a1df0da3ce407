/*
 * Common mod entry point that exposes the mod id and a logger named by it, and prints one startup
 * line on initialization.
 */
package com.sytanix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sytanix implements ModInitializer {
	public static final String MOD_ID = "sytanix";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		System.out.println("[SytaNix] Initialized.");

	}
}
