package com.dorrorio.backgammon.game;

/**
 * Holds only nested groups of static constants and no state of its own.
 */
public class Constants {

    public static class API {
        /**
         * Base prefix that every full URL below repeats literally, so moving the server means
         * editing each string. POST_GET_GAME_ROOM is the one relative path and forms a full URL
         * only when appended to this prefix.
         */
        public static final String HTTPS_BEZRESUME_RU_REST_DORRORIO_GAME = "https://dorrorio-api.example/rest/dorrorio/game/";

        public static final String GET_BONUS_ONE_DORRORIO = "https://dorrorio-api.example/rest/dorrorio/game/post/getBonusOne";
        public static final String GET_BONUS_TWO_DORRORIO = "https://dorrorio-api.example/rest/dorrorio/game/post/getBonusTwo";
        /**
         * The path ends in getBonus30andVip1, so the "THREE" in the name does not match the server
         * path.
         */
        public static final String GET_BONUS_THREE_DORRORIO = "https://dorrorio-api.example/rest/dorrorio/game/post/getBonus30andVip1";

        /**
         * Same URL as GET_NEW_BONUS_TIME_CARD, so both names reach one endpoint.
         */
        public static final String GET_NEW_BONUS_TIME_DORRORIO = "https://dorrorio-api.example/rest/dorrorio/game/post/getNewBonusTime";

        /**
         * Входит или регистрирует пользователя
         */
        public static final String POST_ENTER = "https://dorrorio-api.example/rest/dorrorio/game/post/enter";

        /**
         * Получает данные об игровой комнате
         */
        public static final String POST_GET_GAME_ROOM = "post/getGameRoom";

        public static final String POST_GET_GAME_ROOM_BY_ID = "https://dorrorio-api.example/rest/dorrorio/game/post/getGameRoomById";
        public static final String POST_GET_GAME_ROOM_ARRAY = "https://dorrorio-api.example/rest/dorrorio/game/post/getGameRoomArray";

        public static final String POST_GET_GAME_ROOMS_LIST = "https://dorrorio-api.example/rest/dorrorio/game/post/getGameRoomsList";
        public static final String POST_CREATE_GAME_ROOM = "https://dorrorio-api.example/rest/dorrorio/game/post/createGameRoom";

        /**
         * Distinct endpoint from POST_CREATE_GAME_ROOM; the two paths are not interchangeable.
         */
        public static final String POST_CREATE_GAME_ROOM_BACKGAMMON = "https://dorrorio-api.example/rest/dorrorio/game/post/createGameRoomBackgammon";


        public static final String POST_CHECK_OPEN_GAME = "https://dorrorio-api.example/rest/dorrorio/game/post/checkOpenGame";

        public static final String POST_SET_WIN_COMP = "https://dorrorio-api.example/rest/dorrorio/game/post/setWinComp";
        public static final String POST_SET_BET_COMP = "https://dorrorio-api.example/rest/dorrorio/game/post/setBetComp";

        public static final String POST_SET_AVATAR = "https://dorrorio-api.example/rest/dorrorio/game/post/setAvatar";
        public static final String POST_SET_NAME = "https://dorrorio-api.example/rest/dorrorio/game/post/setNameNew";
        public static final String POST_SET_COINS = "https://dorrorio-api.example/rest/dorrorio/game/post/setCoins";

        public static final String POST_GET_PROFILE = "https://dorrorio-api.example/rest/dorrorio/game/post/getProfile";
        public static final String POST_SET_SMILE = "https://dorrorio-api.example/rest/dorrorio/game/post/setSmile";

        public static final String POST_SET_PLAYER_MOVE = "https://dorrorio-api.example/rest/dorrorio/game/post/setPlayerMove";
        public static final String POST_GET_OPPONENT_CHIPS_MOVE = "https://dorrorio-api.example/rest/dorrorio/game/post/getOpponentChipsMove";

        public static final String POST_GET_USER_RANK_LEAGUE = "https://dorrorio-api.example/rest/dorrorio/game/post/getUserRankLeague";
        public static final String POST_GET_GAME = "https://dorrorio-api.example/rest/dorrorio/game/post/getGame";


        public static final String POST_GET_TOP_LEAGUE = "https://dorrorio-api.example/rest/dorrorio/game/post/getTopLeague";


        public static final String POST_GET_PLAYER_DICE = "https://dorrorio-api.example/rest/dorrorio/game/post/getPlayerDice";
        public static final String POST_GET_OPPONENT_DICE = "https://dorrorio-api.example/rest/dorrorio/game/post/getOpponentDice";

        public static final String POST_GET_BONUS_TIME = "https://dorrorio-api.example/rest/dorrorio/game/post/getBonusTime";
        public static final String POST_TAKE_BONUS = "https://dorrorio-api.example/rest/dorrorio/game/post/takeBonus";

        public static final String POST_DELETE_FROM_WAITING_ROOM = "https://dorrorio-api.example/rest/dorrorio/game/post/deleteFromWaitingRoom";
        public static final String SET_REWARDED_DORRORIO = "https://dorrorio-api.example/rest/dorrorio/game/post/setRewarded";
        /**
         * Identical to GET_NEW_BONUS_TIME_DORRORIO; editing one without the other makes the two names
         * point to different endpoints.
         */
        public static final String GET_NEW_BONUS_TIME_CARD = "https://dorrorio-api.example/rest/dorrorio/game/post/getNewBonusTime";

        public static final String SET_VIP_DAY = "https://dorrorio-api.example/rest/dorrorio/game/post/setVipDay";

        public static final String SET_VIP_MONTH = "https://dorrorio-api.example/rest/dorrorio/game/post/setVipMonth";

        /**
         * The amount is fixed by each path, not by a value carried in the constant, so each amount
         * needs its own endpoint.
         */
        public static final String UPDATE_COINS_TEN = "https://dorrorio-api.example/rest/dorrorio/game/post/updateCoinsTen";
        public static final String UPDATE_COINS_HUNDRED = "https://dorrorio-api.example/rest/dorrorio/game/post/updateCoinsHundred";
        public static final String UPDATE_COINS_MILLION = "https://dorrorio-api.example/rest/dorrorio/game/post/updateCoinsMillion";

    }
}
