/*
 * Stand-in for the game's server, which can't be had here: a small in-memory HTTP server on
 * 127.0.0.1 that answers the endpoints under /rest/dorrorio/game/post/ that the game calls, with the
 * JSON shapes the game reads. It keeps users (created by enter, then kept by login and password),
 * their coins, names, avatars and bonus times, ranks them by coins, keeps a waiting room that pairs
 * two players waiting for the same game kind into a game at the lower of their bets, rolls that
 * game's dice and hands each player's moves and smiles to the other. It has no rules engine and no
 * bot: the rules live in the client. A game ends when a player has borne off all fifteen chips
 * (moves to 25, reason "win", a gammon when the loser has borne off none) or when the player on
 * turn lets the turn time run out (reason "run", counted as a run for that player); the winner
 * takes the bet, twice over with VIP.
 * As the game's own server has a league, the stand-in starts with five players of its own (LEAGUE),
 * one in each rank, so that the lobby's top has five rows: ordinary users of the store that nobody
 * logs in as.
 */
package com.dorrorio.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServer {
    public static final String PATH = "/rest/dorrorio/game/post/";
    int turnSeconds = 60;
    static final int TOP_SIZE = 5;
    /** The stand-in's own players, richest first, with a tenth of the coins each. */
    static final String[] LEAGUE = {"Alice", "Boris", "Clara", "Denis", "Elena"};

    final Gson gson = new Gson();
    Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Game> games = new ArrayList<>();
    /** Who waits, for which game kind and with which bet. */
    final Map<User, Map.Entry<String, Integer>> waiting = new LinkedHashMap<>();
    final HttpServer http;

    /** A user as getProfile answers it; the transient fields stay on the server. */
    static class User {
        String name;
        int coins = 10000, mars, koks, mars_comp, koks_comp, win_comp, games, games_all, home_mars, lost,
                home_mars_comp, lost_comp, coins_comp = 10000, run, avatar, user_id, my_rank, win;
        boolean vip;
        String vip_time, bonus_time;
        transient String login, password;
        /** When each bonus (12 hours, week, month) was last taken. */
        transient long[] bonusTaken = new long[3];
    }

    static class Turn {
        int turn, player_id;
        Dice dice;
        List<JsonObject> move;
    }

    static class Dice {
        int dice1, dice2;
    }

    static class Game {
        int id, bet;
        User player1, player2;
        List<Map<String, Integer>> draw = new ArrayList<>();
        List<Turn> turns = new ArrayList<>();
        long turnStarted = System.currentTimeMillis();
        Map<String, Object> finish;
        Map<User, Integer> smileFor = new LinkedHashMap<>();
        Map<User, Integer> borneOff = new LinkedHashMap<>();

        User other(User u) {
            return u == player1 ? player2 : player1;
        }
    }

    public GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PATH, this::handle);
        int coins = 5000000;
        for (String name : LEAGUE) {
            // Kept under a key with no line break, which no login and password give.
            add(name, name).coins = coins;
            coins /= 10;
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server base for the game's dorrorio.server setting. */
    public String base() {
        return "http://127.0.0.1:" + port() + "/rest/dorrorio/game/";
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080));
        server.start();
        System.out.println("Game server stand-in at " + server.base());
    }

    void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(PATH.length());
        int status = 200;
        Object answer;
        try {
            JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            synchronized (this) {
                answer = answer(endpoint, request == null ? new JsonObject() : request);
            }
        } catch (Refused e) {
            status = e.status;
            answer = Map.of("status", false, "error", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = Map.of("status", false, "error", String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    Object answer(String endpoint, JsonObject request) {
        if (endpoint.equals("enter")) return enter(request);
        if (endpoint.equals("getProfile")) return profile(byId(number(request, "user_id")));
        User user = login(request);
        switch (endpoint) {
            case "setNameNew":
                user.name = request.get("name").getAsString();
                return ok(true);
            case "setAvatar":
                user.avatar = number(request, "avatar_id");
                return ok(true);
            case "setRewarded":
                user.coins += 500;
                return ok(true);
            case "setBetComp":
                user.coins_comp -= number(request, "coins_comp");
                return ok(true);
            case "setWinComp":
                user.coins_comp += number(request, "coins_comp");
                user.win_comp++;
                return ok(true);
            case "getBonusOne":
                return bonus(user, 1000, 0);
            case "getBonusTwo":
                return bonus(user, 100000, 1);
            case "getBonus30andVip1":
                return bonus(user, 1000000, 2);
            case "getNewBonusTime":
                Map<String, Object> times = new LinkedHashMap<>();
                times.put("bonustimeone", "" + user.bonusTaken[0]);
                times.put("bonustimetwo", "" + user.bonusTaken[1]);
                times.put("bonustimethree", "" + user.bonusTaken[2]);
                times.put("user_id", user.user_id);
                return times;
            case "setVipMonth":
                user.vip = true;
                user.vip_time = "" + (System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
                return ok(true);
            case "updateCoinsTen":
                user.coins += 10000;
                return ok(true);
            case "updateCoinsHundred":
                user.coins += 100000;
                return ok(true);
            case "updateCoinsMillion":
                user.coins += 1000000;
                return ok(true);
            case "getUserRankLeague":
                return profile(user);
            case "getTopLeague":
                List<User> top = ranked();
                List<User> answer = new ArrayList<>();
                for (User u : top.subList(0, Math.min(TOP_SIZE, top.size()))) answer.add(profile(u));
                return Map.of("top_users", answer);
            case "checkOpenGame":
                Game open = gameOf(user);
                endIfTimedOut(open);
                return ok(open != null && open.finish == null);
            case "createGameRoom":
            case "createGameRoomBackgammon":
                return ok(pair(user, endpoint, number(request, "user_bet")));
            case "deleteFromWaitingRoom":
                return ok(waiting.remove(user) != null);
            case "getGame":
            case "getPlayerDice":
            case "getOpponentDice":
            case "getOpponentChipsMove":
                return state(user, gameOf(user));
            case "setPlayerMove":
                return move(user, request.getAsJsonObject("turn"));
            case "setSmile":
                Game game = gameOf(user);
                if (game != null) game.smileFor.put(game.other(user), number(request, "smile_id"));
                return ok(game != null);
            default:
                throw new Refused(404, "no endpoint " + endpoint);
        }
    }

    Map<String, Object> ok(boolean status) {
        return Map.of("status", status);
    }

    /** Finds the user by login and password, or creates it: the phones share a login and differ by password. */
    Object enter(JsonObject request) {
        String login = text(request, "login"), password = text(request, "password");
        if (login == null || password == null) throw new Refused(401, "no login or password");
        User user = users.get(login + "\n" + password);
        if (user == null) {
            user = add(login + "\n" + password, null);
            user.login = login;
            user.password = password;
        }
        Map<String, Object> answer = new LinkedHashMap<>(ok(true));
        answer.put("user_id", user.user_id);
        return answer;
    }

    /** A new user under the key, named "Player" and its id when no name is given. */
    User add(String key, String name) {
        User user = new User();
        user.user_id = users.size() + 1;
        user.name = name == null ? "Player" + user.user_id : name;
        users.put(key, user);
        return user;
    }

    /** The user that the request's login and password belong to; any other pair is refused. */
    User login(JsonObject request) {
        User user = users.get(text(request, "login") + "\n" + text(request, "password"));
        if (user == null) throw new Refused(401, "wrong login or password");
        return user;
    }

    /** libGDX's Json leaves out fields that hold their default, so an absent number is 0. */
    static int number(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    User byId(int id) {
        for (User u : users.values()) if (u.user_id == id) return u;
        throw new Refused(404, "no user " + id);
    }

    List<User> ranked() {
        List<User> list = new ArrayList<>(users.values());
        list.sort(Comparator.comparingInt((User u) -> -u.coins).thenComparingInt(u -> u.user_id));
        return list;
    }

    User profile(User user) {
        user.my_rank = ranked().indexOf(user) + 1;
        user.games_all = user.win + user.lost;
        return user;
    }

    Object bonus(User user, int coins, int which) {
        user.coins += coins;
        user.bonusTaken[which] = System.currentTimeMillis();
        return ok(true);
    }

    Game gameOf(User user) {
        for (int i = games.size() - 1; i >= 0; i--) {
            Game g = games.get(i);
            if (g.player1 == user || g.player2 == user) return g;
        }
        return null;
    }

    /** Puts the user in the waiting room, or pairs it with a user waiting for the same kind at the lower bet. */
    boolean pair(User user, String kind, int bet) {
        Game current = gameOf(user);
        if (current != null && current.finish == null) return true;
        for (Map.Entry<User, Map.Entry<String, Integer>> e : waiting.entrySet()) {
            User other = e.getKey();
            if (other != user && e.getValue().getKey().equals(kind)) {
                int lower = Math.min(bet, e.getValue().getValue());
                waiting.remove(other);
                waiting.remove(user);
                start(other, user, lower);
                return true;
            }
        }
        waiting.put(user, Map.entry(kind, bet));
        return false;
    }

    void start(User player1, User player2, int bet) {
        Game game = new Game();
        game.id = games.size() + 1;
        game.bet = bet;
        game.player1 = player1;
        game.player2 = player2;
        int one, two;
        do {
            one = roll();
            two = roll();
        } while (one == two);
        game.draw.add(Map.of("player_id", player1.user_id, "dice", one));
        game.draw.add(Map.of("player_id", player2.user_id, "dice", two));
        Turn opening = new Turn();
        game.turns.add(opening);
        nextTurn(game, one > two ? player1 : player2);
        games.add(game);
    }

    int roll() {
        return random.nextInt(6) + 1;
    }

    /** A new turn for the player, with the dice rolled for it. */
    void nextTurn(Game game, User player) {
        Turn turn = new Turn();
        turn.turn = game.turns.get(game.turns.size() - 1).turn + 1;
        turn.player_id = player.user_id;
        turn.dice = new Dice();
        turn.dice.dice1 = roll();
        turn.dice.dice2 = roll();
        game.turns.add(turn);
        game.turnStarted = System.currentTimeMillis();
    }

    int timeLeft(Game game) {
        return (int) Math.max(0, turnSeconds - (System.currentTimeMillis() - game.turnStarted) / 1000);
    }

    void finish(Game game, User winner, String reason) {
        User loser = game.other(winner);
        Map<String, Object> finish = new LinkedHashMap<>();
        finish.put("player_id", winner.user_id);
        finish.put("finished", true);
        finish.put("finished_reason", reason);
        game.finish = finish;
        winner.win++;
        winner.games++;
        winner.coins += winner.vip ? game.bet * 2 : game.bet;
        loser.lost++;
        loser.games++;
        loser.coins -= game.bet;
        if (reason.equals("run")) loser.run++;
        else if (game.borneOff.getOrDefault(loser, 0) == 0) winner.mars++;
    }

    /** Ends the game, won by the other player, when the player on turn has let the turn time run out. */
    void endIfTimedOut(Game game) {
        if (game != null && game.finish == null && timeLeft(game) == 0) {
            Turn last = game.turns.get(game.turns.size() - 1);
            finish(game, game.player1.user_id == last.player_id ? game.player2 : game.player1, "run");
        }
    }

    Object state(User user, Game game) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("smile_id", -1);
        if (game == null) return answer;
        endIfTimedOut(game);
        Integer smile = game.smileFor.remove(user);
        if (smile != null) answer.put("smile_id", smile);
        answer.put("bet", game.bet);
        answer.put("time_left", game.finish == null ? timeLeft(game) : 0);
        answer.put("game_room_id", game.id);
        if (game.finish != null) answer.put("finish", game.finish);
        answer.put("game", Map.of("turns", game.turns, "draw", game.draw));
        return answer;
    }

    /** The moves of the turn that is the user's; the other player's turn follows with new dice. */
    Object move(User user, JsonObject sent) {
        Game game = gameOf(user);
        if (game == null || game.finish != null) return ok(false);
        Turn last = game.turns.get(game.turns.size() - 1);
        if (last.player_id != user.user_id || number(sent, "turn") != last.turn) return ok(false);
        last.move = new ArrayList<>();
        JsonArray chips = sent.has("move") ? sent.getAsJsonArray("move") : new JsonArray();
        int off = game.borneOff.getOrDefault(user, 0);
        for (JsonElement chip : chips) {
            last.move.add(chip.getAsJsonObject());
            if (number(chip.getAsJsonObject(), "chip_to") == 25) off++;
        }
        game.borneOff.put(user, off);
        Map<String, Object> answer = new LinkedHashMap<>(ok(true));
        if (off >= 15) {
            finish(game, user, "win");
            answer.put("finish", game.finish);
        } else {
            nextTurn(game, game.other(user));
        }
        return answer;
    }
}
