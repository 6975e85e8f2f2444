/*
 * Sets the client's current screen to a new FieldManualScreen; FieldManualItem calls this only on
 * the client side.
 */
package com.evmenia.fieldoperations;

import net.minecraft.client.Minecraft;

public final class ClientManualScreenOpener {
    public static void open() {
        Minecraft.m_91087_().m_91152_(new FieldManualScreen());
    }

    private ClientManualScreenOpener() {
    }
}
