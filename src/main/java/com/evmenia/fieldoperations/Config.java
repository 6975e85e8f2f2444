package com.evmenia.fieldoperations;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The common config registered in the FieldOperations constructor. Nothing reads a value yet, so
 * the spec declares none.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
