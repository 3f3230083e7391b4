package com.dorrorio.backgammon.game;

/**
 * Phases of a turn. ordinal() follows declaration order, so reordering changes any stored ordinal.
 */
public enum GameTurn {
    /**
     * Идет розыгрыш очередности
     */
    DRAW, /**
     * Получить кубики мои
     */
    GET_MY_DICE, /**
     * Получить кубики чужие
     */
    GET_OPPONENT_DICE, /**
     * Получить ход другого игрока
     */
    GET_OPPONENT_CHIPS_MOVE, /**
     * Я должен двигать фишки
     */
    I_MUST_MOVE_CHIPS,

    SEND_CHIPS_MOVE,

    FINISH,

    GOT_AND_WAIT,
}
