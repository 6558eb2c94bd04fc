/*
 * Client entry point limited to the client environment; its initializer registers nothing.
 */
package com.lorlatec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LorlaTecClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
