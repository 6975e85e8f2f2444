/*
 * Declares six mod sound events and registers them with the sound event registry when Forge posts
 * RegisterEvent. Each SoundEvent is built from its own ID field, and the same ID object is passed
 * again when it is registered, so the registry key and the event's own location cannot drift
 * apart. The class holds only static state, and its one method is called by Forge through the
 * subscriber annotation rather than by mod code.
 */
package com.evmenia.fieldoperations;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * RegisterEvent is posted on the mod bus, so subscribing on the game bus instead would mean the
 * handler never runs and none of these sounds would be registered.
 */
@Mod.EventBusSubscriber(modid = FieldOperations.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModSounds {
    public static final ResourceLocation OPTIC_ACTIVATE_ID = new ResourceLocation(FieldOperations.MODID, "optic_activate");
    public static final ResourceLocation RANGEFINDER_PING_ID = new ResourceLocation(FieldOperations.MODID, "rangefinder_ping");
    public static final ResourceLocation GPS_ACTIVATE_ID = new ResourceLocation(FieldOperations.MODID, "gps_activate");
    public static final ResourceLocation BACKPACK_OPEN_ID = new ResourceLocation(FieldOperations.MODID, "backpack_open");
    public static final ResourceLocation MEDKIT_USE_ID = new ResourceLocation(FieldOperations.MODID, "medkit_use");
    public static final ResourceLocation MANUAL_OPEN_ID = new ResourceLocation(FieldOperations.MODID, "manual_open");

    public static final SoundEvent OPTIC_ACTIVATE = SoundEvent.m_262824_(OPTIC_ACTIVATE_ID);
    public static final SoundEvent RANGEFINDER_PING = SoundEvent.m_262824_(RANGEFINDER_PING_ID);
    public static final SoundEvent GPS_ACTIVATE = SoundEvent.m_262824_(GPS_ACTIVATE_ID);
    public static final SoundEvent BACKPACK_OPEN = SoundEvent.m_262824_(BACKPACK_OPEN_ID);
    public static final SoundEvent MEDKIT_USE = SoundEvent.m_262824_(MEDKIT_USE_ID);
    public static final SoundEvent MANUAL_OPEN = SoundEvent.m_262824_(MANUAL_OPEN_ID);

    private ModSounds() {
    }

    @SubscribeEvent
    public static void registerSounds(RegisterEvent event) {
        // RegisterEvent fires once for each registry, and this overload runs the callback only
        // when the event is for the sound event key, so the other registries skip it.
        event.register(ForgeRegistries.Keys.SOUND_EVENTS, helper -> {
            helper.register(OPTIC_ACTIVATE_ID, OPTIC_ACTIVATE);
            helper.register(RANGEFINDER_PING_ID, RANGEFINDER_PING);
            helper.register(GPS_ACTIVATE_ID, GPS_ACTIVATE);
            helper.register(BACKPACK_OPEN_ID, BACKPACK_OPEN);
            helper.register(MEDKIT_USE_ID, MEDKIT_USE);
            helper.register(MANUAL_OPEN_ID, MANUAL_OPEN);
        });
    }
}
