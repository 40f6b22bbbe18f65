package net.minecraft;

/** Stand-in for the game's font: its line height. */
public class class_327 { public final int field_2000 = 9; }
