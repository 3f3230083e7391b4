/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.dorrorio.backgammon.game;

public class LanguageConstants {
}
