package net.minecraft;

/** Stand-in for the game's input utilities. */
public interface class_3675 { enum class_307 { field_1668 } }
