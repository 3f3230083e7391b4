/*
 * Holds the server endpoint addresses the game posts to, as string constants in the nested API
 * class. Each full URL is built once, when API is first loaded, by appending a path under post/ to
 * a shared base prefix. Setting the dorrorio.server property later in a run therefore changes none
 * of them. Code elsewhere reads these fields directly, and the class keeps no other state.
 */
package com.dorrorio.backgammon.game;

public class Constants {

    /**
     * Static nested holder, so callers write Constants.API.NAME; the outer Constants class
     * declares nothing else.
     */
    public static class API {
        /**
         * Base prefix of every full URL below; the system property dorrorio.server moves the
         * server (runs and tests point it at a server on this machine). POST_GET_GAME_ROOM is the
         * one relative path and forms a full URL only when appended to this prefix.
         */
        public static final String HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME = System.getProperty("dorrorio.server", "https://dorrorio-api.example/rest/dorrorio/game/");

        /**
         * The prefix must end with a slash, because paths are joined by plain concatenation: a
         * base ending in .../game with no slash would give .../gamepost/getBonusOne.
         */
        public static final String GET_BONUS_ONE_DORRORIO = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getBonusOne";
        public static final String GET_BONUS_TWO_DORRORIO = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getBonusTwo";
        /**
         * The constant name and the path segment differ: GET_BONUS_THREE_DORRORIO posts to
         * getBonus30andVip1, so search by path when matching server routes.
         */
        public static final String GET_BONUS_THREE_DORRORIO = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getBonus30andVip1";

        public static final String GET_NEW_BONUS_TIME_DORRORIO = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getNewBonusTime";

        /**
         * Входит или регистрирует пользователя
         */
        public static final String POST_ENTER = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/enter";

        /**
         * Получает данные об игровой комнате
         */
        public static final String POST_GET_GAME_ROOM = "post/getGameRoom";

        /**
         * Four room lookups share the getGameRoom stem: the relative POST_GET_GAME_ROOM above,
         * this by-id form, and the array and list forms below. Each is a separate path on the
         * server.
         */
        public static final String POST_GET_GAME_ROOM_BY_ID = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getGameRoomById";
        public static final String POST_GET_GAME_ROOM_ARRAY = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getGameRoomArray";

        public static final String POST_GET_GAME_ROOMS_LIST = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getGameRoomsList";
        public static final String POST_CREATE_GAME_ROOM = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/createGameRoom";

        /**
         * Differs from POST_CREATE_GAME_ROOM only by the Backgammon suffix in the path; both are
         * complete URLs.
         */
        public static final String POST_CREATE_GAME_ROOM_BACKGAMMON = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/createGameRoomBackgammon";


        public static final String POST_CHECK_OPEN_GAME = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/checkOpenGame";

        public static final String POST_SET_WIN_COMP = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setWinComp";
        public static final String POST_SET_BET_COMP = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setBetComp";

        public static final String POST_SET_AVATAR = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setAvatar";
        /**
         * The path segment is setNameNew, not setName, although the constant is POST_SET_NAME.
         */
        public static final String POST_SET_NAME = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setNameNew";
        public static final String POST_SET_COINS = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setCoins";

        public static final String POST_GET_PROFILE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getProfile";
        public static final String POST_SET_SMILE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setSmile";

        public static final String POST_SET_PLAYER_MOVE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setPlayerMove";
        public static final String POST_GET_OPPONENT_CHIPS_MOVE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getOpponentChipsMove";

        public static final String POST_GET_USER_RANK_LEAGUE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getUserRankLeague";
        public static final String POST_GET_GAME = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getGame";


        public static final String POST_GET_TOP_LEAGUE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getTopLeague";


        public static final String POST_GET_PLAYER_DICE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getPlayerDice";
        public static final String POST_GET_OPPONENT_DICE = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getOpponentDice";

        public static final String POST_GET_BONUS_TIME = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getBonusTime";
        public static final String POST_TAKE_BONUS = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/takeBonus";

        public static final String POST_DELETE_FROM_WAITING_ROOM = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/deleteFromWaitingRoom";
        public static final String SET_REWARDED_DORRORIO = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setRewarded";
        /**
         * Identical to GET_NEW_BONUS_TIME_DORRORIO; editing one without the other makes the two names
         * point to different endpoints.
         */
        public static final String GET_NEW_BONUS_TIME_CARD = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/getNewBonusTime";

        public static final String SET_VIP_DAY = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setVipDay";

        public static final String SET_VIP_MONTH = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/setVipMonth";

        /**
         * The three coin-update URLs differ only in their last path word; another tier would be
         * one more concatenation on the same base.
         */
        public static final String UPDATE_COINS_TEN = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/updateCoinsTen";
        public static final String UPDATE_COINS_HUNDRED = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/updateCoinsHundred";
        public static final String UPDATE_COINS_MILLION = HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME + "post/updateCoinsMillion";

    }
}
