package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.Square;
import com.dorrorio.backgammon.game.nardepojo.Turns;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Screen for an online game. It polls the server for the local player's dice and the opponent's
 * dice, and keeps the last turn it accepted in controlTurn so that repeated responses for the same
 * turn are ignored.
 */
public class DorrorioInternetGameScreen implements Screen {
    // Internet game data

    Turns controlTurn = new Turns();

    /**
     * Phases of the turn cycle that gameTurn moves through.
     */
    enum GameTurn {
        DRAW,
        GET_MY_DICE,
        GET_OPPONENT_DICE,
        GET_OPPONENT_CHIPS_MOVE,
        I_MUST_MOVE_CHIPS,
        SEND_CHIPS_MOVE,
        FINISH,
        GOT_AND_WAIT
    }

    GameTurn gameTurn;
    /**
     * Counts parsed opponent-dice responses since the last accepted opponent roll. It is reset to
     * 0 only when a new opponent turn is taken.
     */
    int opponentLostConnectionCount;
    int VIBORCERN;
    int chejChod;
    int kubikOdin;
    int kubikDva;

    ArrayList<DorrorioKubik> diceArray = new ArrayList<>();
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();

    /**
     * Zero means unknown. While it is 0, the board comparison in getPlayerDice is skipped, and the
     * local player is always told to move.
     */
    int player1_id_for_check = 0;
    int opponent_id = 0;

    /**
     * Zero means not yet known. It is filled from the first response that carries a nonzero value.
     * bet below follows the same rule.
     */
    int game_room_id = 0;
    int bet = 0;


    final MyGame game;
    private Stage stage;

    Label labelError;

    float sceneWidth;
    float sceneHeight;

    Label labelFinish;
    Button buttonFinish;

    /**
     * Asks the server for the local player's roll. The response only starts a move when the last
     * turn is ours, both dice are set, the turn is newer than controlTurn, and the board matches
     * the local chips.
     */
    private void getPlayerDice() {
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        String url = "https://game-api.example/rest/dorrorio/game/post/getPlayerDice";
        httpRequest.setUrl(url);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        // The timeout is in milliseconds, so this is 5 seconds. A timeout ends in failed(), not in
        // handleHttpResponse.
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        // Plain JSON output keeps every key quoted, so the server receives standard JSON instead
        // of libGDX's minimal format.
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        // Login and password are sent in the body of every poll.
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String body = json.toJson(authDataObject);
        httpRequest.setContent(body);


        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                // Any status other than 200 shows the error text and drops the response. Nothing
                // here sends the request again.
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    if (MyGame.language.equals("rus")) {
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                labelError.setText(" ");
                // Parsing and all scene changes run on the render thread, because this listener is
                // called on the network thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DorrorioResponse gameRequest = new Gson().fromJson(myResponse, DorrorioResponse.class);
                        // finishGame does not end this handler. The timer, smile and turn checks
                        // below still run for the same response.
                        if (gameRequest != null && gameRequest.getFinish() != null) {
                            if (gameRequest.getFinish().getFinished()) {
                                finishGame(gameRequest.getFinish());
                            }
                        }

                        if (gameRequest != null) {
                            setRamkaTime(gameRequest.getTime_left());
                            // A smile id of -1 means there is no smile to show.
                            if (gameRequest.getSmile_id() != -1) {
                                showSmile(gameRequest.getSmile_id());
                            }
                        }

                        // The last entry of the turns list is taken as the current turn. It is
                        // used only when it has dice and belongs to the local user.
                        if (gameRequest != null && gameRequest.getGame() != null && gameRequest.getGame().getTurns() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getPlayer_id() == MyGame.userId) {
                            // Both dice must be nonzero, which means the server has already rolled
                            // them.
                            if (gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1() != 0 &&
                                    gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2() != 0) { // check if kubiki already setted on server
                                // A turn is accepted once. For example, with controlTurn at turn
                                // 4, a response for turn 5 is taken and controlTurn becomes 5. The
                                // next poll that still reports turn 5 fails 5 < 5 and is ignored.
                                if (controlTurn.getTurn() < gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn() &&
                                        controlTurn.getDice() == null) {
                                    controlTurn.setTurn(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn());
                                    controlTurn.setDice(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice());
                                    // Clears the previous move so the new turn starts without one.
                                    controlTurn.setMove(null);

                                    if (game_room_id == 0) {
                                        game_room_id = gameRequest.getGame_room_id();
                                    }
                                    if (bet == 0) {
                                        bet = gameRequest.getBet();
                                    }

                                    //проверка ходов сделанных другим игроком
                                    boolean playerMoveChips = false;
                                    // Compares the server board with the local chips to see if
                                    // they match.
                                    if (gameRequest.getBoard() != null &&
                                            gameRequest.getBoard().getSquares() != null &&
                                            player1_id_for_check != 0) {

                                        // For each occupied square, the local chips standing on
                                        // that square's number are counted and compared with the
                                        // server's ship count. Any difference sets
                                        // playerMoveChips.
                                        for (Square square : gameRequest.getBoard().getSquares()) { // check if player move chips
                                            if (square.getSquare_id() == 0) {
                                                continue;
                                            }
                                            if (square.getShips_amount() != 0) {
                                                // Player 1 reads square_num_player1 and player 2
                                                // reads square_num_player2, so the same square is
                                                // matched from each player's own point of view.
                                                if (player1_id_for_check == MyGame.userId) { // i am 1 player
                                                    // Squares whose id equals the local user id are
                                                    // checked against the cernie chips. All other
                                                    // squares are checked against the belie chips.
                                                    if (square.getSquare_id() == MyGame.userId) { // if square with my chips
                                                        int peremennaja = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.cernie &&
                                                                    chip.naKotoromKvadrateFiskaChipDlaCern == square.getSquare_num_player1()) {
                                                                peremennaja = peremennaja + 1;
                                                            }
                                                        }
                                                        if (peremennaja == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    } else { // if square with white chips

                                                        int peremennaja = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.belie &&
                                                                    chip.naKotoromKvadrateFiskaChipDlaCern == square.getSquare_num_player1()) {
                                                                peremennaja = peremennaja + 1;
                                                            }
                                                        }
                                                        if (peremennaja == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    }
                                                } else { // if i am 2 player
                                                    if (square.getSquare_id() == MyGame.userId) { // if square with my chips
                                                        int peremennaja = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.cernie &&
                                                                    chip.naKotoromKvadrateFiskaChipDlaCern == square.getSquare_num_player2()) {
                                                                peremennaja = peremennaja + 1;
                                                            }
                                                        }
                                                        if (peremennaja == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    } else { // if square with white chips

                                                        int peremennaja = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.belie &&
                                                                    chip.naKotoromKvadrateFiskaChipDlaCern == square.getSquare_num_player2()) {
                                                                peremennaja = peremennaja + 1;
                                                            }
                                                        }
                                                        if (peremennaja == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    }
                                                }
                                                // Reached only when the count of local chips differs
                                                // from the server count for this square.
                                                playerMoveChips = true;
                                            }
                                        }
                                    }
                                    // The board matches, so the local player moves. Old dice
                                    // actors are removed before the new dice values are loaded and
                                    // animated.
                                    if (!playerMoveChips) {
                                        // I MUST MOVE CHIPS
                                        gameTurn = GameTurn.I_MUST_MOVE_CHIPS;
                                        // kidaju kubiki
                                        for (DorrorioKubik kubik : diceArray) {
                                            if (kubik != null) {
                                                kubik.remove();
                                            }
                                        }
                                        chejChod = VIBORCERN;
                                        kubikOdin = 0;
                                        kubikDva = 0;
                                        kubikOdin = gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1();
                                        kubikDva = gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2();
                                        moveDiceBlack();
                                    } else {
                                        // The board does not match. The screen waits instead of
                                        // moving and shows the connection error text.
                                        gameTurn = GameTurn.GOT_AND_WAIT;
                                        if (MyGame.language.equals("rus")) {
                                            labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                        } else {
                                            labelError.setText("INTERNET ERROR");
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Polls for the opponent's roll. It shows the roll only for a turn that is newer than
     * controlTurn and belongs to another player. On the first response with draw data, it also
     * works out opponent_id.
     */
    private void getOpponentDice() {
        Gdx.app.log("MyTag", "getOpponentDice ");
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        String url = "https://game-api.example/rest/dorrorio/game/post/getOpponentDice";
        httpRequest.setUrl(url);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String body = json.toJson(authDataObject);
        httpRequest.setContent(body);


        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != 200) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    return;
                }
                Gdx.app.log("MyTag", "getOpponentDice got responce");
                labelError.setText(" ");
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // Use the result.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DorrorioResponse gameRequest = new Gson().fromJson(myResponse, DorrorioResponse.class);
                        opponentLostConnectionCount++;
                        // More than 5 polls without a new opponent roll shows the waiting text.
                        // For example, the sixth such response makes the count 6.
                        if (opponentLostConnectionCount > 5) {
                            labelError.setText("ЖДЕМ БРОСОК СОПЕРНИКА");
                        }
                        if (gameRequest != null) {
                            setRamkaTime(gameRequest.getTime_left());
                            if (gameRequest.getSmile_id() != -1) {
                                showSmile(gameRequest.getSmile_id());
                            }
                        }
                        if (gameRequest != null && gameRequest.getFinish() != null) {
                            if (gameRequest.getFinish().getFinished()) {
                                finishGame(gameRequest.getFinish());
                            }
                        }

                        // Needs a last turn whose two dice are both nonzero and that was played by
                        // someone other than the local user.
                        if (gameRequest != null &&
                                gameRequest.getGame() != null && gameRequest.getGame().getTurns() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1) != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1() != 0 &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2() != 0 &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getPlayer_id() != MyGame.userId) {
                            // Uses the same rule as getPlayerDice: the turn must be newer than the
                            // one in controlTurn, and controlTurn must have no dice yet.
                            if (controlTurn.getTurn() < gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn() &&
                                    controlTurn.getDice() == null) {
                                opponentLostConnectionCount = 0;
                                if (game_room_id == 0) {
                                    game_room_id = gameRequest.getGame_room_id();
                                }
                                if (bet == 0) {
                                    bet = gameRequest.getBet();
                                }
                                controlTurn.setTurn(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn());
                                controlTurn.setDice(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice());

                                // Removes the previous dice actors so that only the opponent's new
                                // roll is shown.
                                for (DorrorioKubik kubik : diceArray) {
                                    if (kubik != null) {
                                        kubik.remove();
                                    }
                                }
                                moveDiceWhite(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1(),
                                        gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2());
                            } // if control turn
                        } //ecли ходил противник
                        // Resolved once. Whichever of the first two draw entries is not the local
                        // user becomes the opponent. The draw list is read at indices 0 and 1.
                        if (opponent_id == 0) { // search for opponent id
                            if (gameRequest != null && gameRequest.getGame() != null && gameRequest.getGame().getDraw() != null) {
                                if (gameRequest.getGame().getDraw().get(0).getPlayer_id() == MyGame.userId) {
                                    opponent_id = gameRequest.getGame().getDraw().get(1).getPlayer_id();
                                } else {
                                    opponent_id = gameRequest.getGame().getDraw().get(0).getPlayer_id();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Replaces the finish button with a prompt to rate the game. Both buttons lead to the rating
     * screen.
     */
    private void createComment() {
        if (buttonFinish != null) {
            buttonFinish.remove();
        }
        if (MyGame.language.equals("rus")) {
            labelFinish.setText("Нам нужен Ваш\nкомментарий!\nОценить игру?");
        } else {
            labelFinish.setText("WE NEED YOU COMMENT!\nRATE GAME?");
        }

        Button buttonLike = new Button();
        buttonLike.setButton(15);
        buttonLike.setSize(3 * game.square, 3 * game.square);
        // Sizes are in game.square units. The like button spans from the centre plus 0.5 to the
        // centre plus 3.5. The dislike button spans from the centre minus 3.5 to the centre minus
        // 0.5. This leaves a gap of one square centred on the screen.
        buttonLike.setPosition(sceneWidth / 2 + 0.5f * game.square, sceneHeight / 2 - 5.5f * game.square);
        buttonLike.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        // Opens the store page for the platform. Platforms other than Android and
                        // iOS use the Play link.
                        if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
                            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID");
                        } else if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) {
                            Gdx.net.openURI("https://apps.apple.com/app/idYOUR_APP_STORE_ID");
                        } else {
                            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID");
                        }
                        // Changes the screen after the store page is opened, whether or not the
                        // user comes back.
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                        // Returning true consumes the touch, so no other listener receives it.
                        return true;
                    }
                }
        );
        stage.addActor(buttonLike);

        Button buttonDislike = new Button();
        buttonDislike.setButton(17);
        buttonDislike.setSize(3 * game.square, 3 * game.square);
        buttonDislike.setPosition(sceneWidth / 2 - 3.5f * game.square, sceneHeight / 2 - 5.5f * game.square);
        buttonDislike.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                        return true;
                    }
                }
        );
        stage.addActor(buttonDislike);
    }

}
