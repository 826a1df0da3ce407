/*
 * Client-only mod entry point whose initializer does nothing, so no client-side setup happens when
 * the mod loads.
 */
package com.sytanix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SytanixClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
