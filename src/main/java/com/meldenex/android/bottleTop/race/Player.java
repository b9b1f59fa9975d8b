/*
 * Declares an empty player type with no fields or methods of its own.
 */
package com.meldenex.android.bottleTop.race;

public class Player {
}
