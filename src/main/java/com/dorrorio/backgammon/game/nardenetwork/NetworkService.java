/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.dorrorio.backgammon.game.nardenetwork;

public interface NetworkService {
}
