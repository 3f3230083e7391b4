package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMyRectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.Chip;
import com.dorrorio.backgammon.game.nardepojo.Finish;
import com.dorrorio.backgammon.game.nardepojo.Turns;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

public class DorrorioInternetGameScreen implements Screen {
    final MyGame game;
    Common flash;
    Common kubok;
    ArrayList<Chip> chipsMoveListOpponent = new ArrayList<>();
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<>();
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();
    float sceneWidth, sceneHeight;
    GameTurn gameTurn;
    int verhFiskaChipZPosition;

    int bet = 0;

    private Stage stage;
    Sound soundWin;
    boolean soundOff;
    Label labelError, labelFinish;
    Button buttonFinish;


    DorrorioFiskaChip fiskaChipMove = null;


    DorrorioResponse dorrorioResponse;
    Turns controlTurn = new Turns();
    User user;

    Plaska plaska;

    enum GameTurn {DRAW, GET_MY_DICE, GET_OPPONENT_DICE, GET_OPPONENT_CHIPS_MOVE, I_MUST_MOVE_CHIPS, SEND_CHIPS_MOVE, FINISH, GOT_AND_WAIT}



    private void finishGame(final Finish finish) {
        // The ad is shown 3 seconds after the finish, measured in stage time, so it only fires
        // while the stage is being acted.
        stage.addAction(Actions.sequence(Actions.delay(3),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showAd();
                    }
                })));


        // gameTurn is set synchronously, before the posted runnable runs, so the check at the end
        // of the polling handler sees FINISH and does not call finishGame a second time for the
        // same response.
        gameTurn = GameTurn.FINISH;
        labelError.setText(" ");

        // The overlay is built on the render thread. It is a dark layer, a winner-only flash and
        // cup, the result panel and a button.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                DorrorioMyRectangle dorrorioMyRectangle = new DorrorioMyRectangle(0, 0, stage.getWidth(), stage.getHeight(), Color.BLACK);
                dorrorioMyRectangle.setSize(stage.getWidth(), stage.getHeight());
                dorrorioMyRectangle.setPosition(0, 0);
                dorrorioMyRectangle.addAction(Actions.alpha(0.8f));
                dorrorioMyRectangle.setName("darkRect");
                stage.addActor(dorrorioMyRectangle);

                if (finish.getPlayer_id() == MyGame.userId) {

                    flash = new Common();
                    flash.setTexture(5);
                    flash.setSize(game.square * 10, game.square * 10);
                    flash.setPosition(sceneWidth / 2 - 5 * game.square, sceneHeight / 2 - 2 * game.square);
                    flash.setName("flash");
                    // Alignment 1 is centre, so the flash pulses around its middle.
                    flash.setOrigin(1);
                    stage.addActor(flash);

                    flash.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 3),
                            Actions.scaleTo(1f, 1f, 2.5f))));


                    kubok = new Common();
                    kubok.setSize(game.square * 5, game.square * 5);
                    kubok.setPosition(sceneWidth / 2 - 5 * game.square / 2, sceneHeight / 2 + game.square);
                    kubok.kubok();
                    kubok.setName("kubok");
                    stage.addActor(kubok);
                }

                plaska = new Plaska();
                plaska.setTexture(10);
                plaska.setSize(game.square * 12, game.square * 3);
                plaska.setPosition(sceneWidth / 2 - 6 * game.square, sceneHeight / 2 - 2 * game.square);
                plaska.setName("dorrorioPlaska");
                stage.addActor(plaska);

                // The winner's button opens the comment dialog, while the loser's goes straight to
                // the rating screen.
                if (finish.getPlayer_id() == MyGame.userId) {
                    buttonFinish = new Button();
                    buttonFinish.setButton(17);
                    buttonFinish.setSize(game.square * 3, game.square * 2.5f);
                    buttonFinish.setPosition(sceneWidth / 2 - 1.5f * game.square, sceneHeight / 2 - 5.5f * game.square);
                    buttonFinish.addListener(new InputListener() {
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                            createComment();

                            return true;
                        }
                    });
                    stage.addActor(buttonFinish);

                } else {
                    buttonFinish = new Button();
                    buttonFinish.setButton(17);
                    buttonFinish.setSize(game.square * 3, game.square * 2.5f);
                    buttonFinish.setPosition(sceneWidth / 2 - 1.5f * game.square, sceneHeight / 2 - 5.5f * game.square);
                    buttonFinish.addListener(new InputListener() {
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            game.setScreen(new DorrorioInternetRatingScreen(game));
                            return true;
                        }
                    });
                    stage.addActor(buttonFinish);

                }


                if (!soundOff) {
                    soundWin.play();
                }


                labelFinish = new Label(" ", game.labelStyle);
                labelFinish.setSize(plaska.getWidth(), plaska.getHeight());
                labelFinish.setPosition(plaska.getX(), plaska.getY());
                labelFinish.setAlignment(1);
                labelFinish.setTouchable(Touchable.disabled);
                labelFinish.setZIndex(1000);
                stage.addActor(labelFinish);


                // Only "run" and "win" fill in the text. Any other reason leaves the panel blank.
                switch (finish.getFinished_reason()) {
                    case "run":


                        if (finish.getPlayer_id() == MyGame.userId) {

                            if (user != null && user.getVip()) {
                                // This doubles the bet field itself, not a copy. A winner with bet
                                // 50 sees "+100", and any later read of bet also gets 100. The
                                // losing side shows the bet undoubled.
                                bet = bet * 2;
                            }

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОБЕДА!\nСОПЕРНИК СБЕЖАЛ\n+" + bet);
                            } else {
                                labelFinish.setText("YOU WIN!\nOPPONENT RUN\n+" + bet);
                            }

                        } else {
                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОРАЖЕНИЕ!\nВРЕМЯ ВЫШЛО\n-" + bet);
                            } else {
                                labelFinish.setText("YOU LOSE!\nTIME IS OUT\n-" + bet);
                            }
                        }
                        break;
                    case "win":
                        if (finish.getPlayer_id() == MyGame.userId) {


                            if (user != null && user.getVip()) {
                                bet = bet * 2;
                            }

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОБЕДА!\n+" + bet);
                            } else {
                                labelFinish.setText("YOU WIN!\n+" + bet);
                            }

                        } else {

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОРАЖЕНИЕ!\n-" + bet);
                            } else {
                                labelFinish.setText("YOU LOSE!\n-" + bet);
                            }
                        }

                        break;
                }


            }
        });


    }


    /**
     * Polls the server with the stored login and password as JSON. It gives up after 5 seconds,
     * and failures only update the error label.
     */
    private void getOpponentChipsMove() {
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/getOpponentChipsMove");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String jsonAuthDataObject = json.toJson(authDataObject);

        httpRequest.setContent(jsonAuthDataObject);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // A non-200 status leaves all game state untouched. The error text stays until a
                // later successful poll clears it.
                if (httpResponse.getStatus().getStatusCode() != 200) {

                    if (MyGame.language.equals("rus")) {
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }
                // The body is read here, on the network callback, and only the string is handed to
                // the render thread.
                final String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                labelError.setText(" ");

                // The response is parsed and applied on the render thread, because it changes
                // actors and game state.
                Gdx.app.postRunnable(new Runnable() {


                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so every later use checks
                        // dorrorioResponse for null.
                        dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        if (dorrorioResponse != null) {
                            // The timer and smile are refreshed on every parsed response, whether
                            // or not a new move arrived.
                            setRamkaTime(dorrorioResponse.getTime_left());

                            // A smile id of -1 means there is no smile to show.
                            if (dorrorioResponse.getSmile_id() != -1) {
                                showSmile(dorrorioResponse.getSmile_id());
                            }


                        }


                        // the opponent's last move is the second to last turn
                        if (dorrorioResponse != null && dorrorioResponse.getGame() != null && dorrorioResponse.getGame().getTurns() != null && dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove() != null) {

                            // Assumes the turns list holds at least two entries. The move is
                            // applied only if the other player made it and its turn number equals
                            // the one controlTurn expects. The null check on controlTurn's move
                            // means repeated polls returning the same turn apply it only once.
                            if (dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getPlayer_id() != MyGame.userId && controlTurn.getTurn() == dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getTurn()) {
                                if (controlTurn.getMove() == null) {
                                    controlTurn.setMove(dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove());
                                    chipsMoveListOpponent = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove();

                                    // An empty move list skips animation. The game ends if the
                                    // response says it is finished. Otherwise it is the local
                                    // player's turn to get dice. A finish object that is present
                                    // but not finished leaves gameTurn unchanged.
                                    if (chipsMoveListOpponent.size() > 0) {

                                        moveOpponentChipWithDelay(chipsMoveListOpponent);
                                    } else {

                                        if (dorrorioResponse.getFinish() != null) {
                                            if (dorrorioResponse.getFinish().getFinished()) {
                                                finishGame(dorrorioResponse.getFinish());
                                            }

                                        } else {
                                            chipsMoveListOpponent.clear();

                                            gameTurn = GameTurn.GET_MY_DICE;

                                            controlTurn.setDice(null);
                                        }
                                    }
                                }
                            }
                        }


                        // This catches a finished game even when the response carries no new
                        // opponent move. The FINISH guard keeps finishGame from running twice.
                        if (dorrorioResponse != null && dorrorioResponse.getFinish() != null) {
                            if (gameTurn != GameTurn.FINISH && dorrorioResponse.getFinish().getFinished()) {
                                finishGame(dorrorioResponse.getFinish());
                            }

                        }


                    }


                });


            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);

                if (MyGame.language.equals("rus")) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                } else {
                    labelError.setText("INTERNET ERROR");
                }

            }

            public void cancelled() {
            }
        });


    }


    /**
     * Only the first chip of the list is placed here. An empty list either finishes the game or
     * hands the turn back for the local player's dice.
     */
    public void moveOpponentChipWithDelay(ArrayList<Chip> chips) {
        Chip chip;

        if (chips.size() == 0) {
            if (dorrorioResponse != null && dorrorioResponse.getFinish() != null) {
                if (dorrorioResponse.getFinish().getFinished()) {
                    finishGame(dorrorioResponse.getFinish());
                }

            } else {
                chips.clear();

                gameTurn = GameTurn.GET_MY_DICE;

                controlTurn.setDice(null);
            }
        } else {
            if (chips != null && chips.size() > 0) {
                chip = chips.get(0);
                if (chip != null) {
                    // find the topmost white chip on the source square
                    verhFiskaChipZPosition = 0;
                    for (int i2 = 0; i2 < arrayFiski.size(); i2++) {
                        DorrorioFiskaChip fiskaChip = arrayFiski.get(i2);
                        if (fiskaChip.belie && fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_from()) {
                            if (fiskaChip.zPosition > verhFiskaChipZPosition) {
                                verhFiskaChipZPosition = fiskaChip.zPosition;
                            }
                        }
                    }


                    for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                        if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_from()) {


                            if (fiskaChip.zPosition == verhFiskaChipZPosition) {

                                for (int i2 = 0; i2 < arrayKvadraty.size(); i2++) {
                                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i2);
                                    if (kvadrat != null) {


                                        // Destination 25 means bearing a white chip off the board
                                        // onto the square named "kvadratBelVikid".
                                        if (chip.getChip_to() == 25 && kvadrat.getName() == "kvadratBelVikid") {

                                            boolean errorBySomeChipIsNotAtHome = false;
                                            for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                if (fiskaChip2.belie) {
                                                    // Bearing off is accepted only when every white chip
                                                    // is on square 19 or above. A single white chip on
                                                    // 18 rejects the move.
                                                    if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                                        errorBySomeChipIsNotAtHome = true;
                                                    }
                                                }
                                            }

                                            if (errorBySomeChipIsNotAtHome == false) {
                                                moveFiskuBelVikid(fiskaChip);
                                            } else {
                                                // A bear-off that breaks the home rule stops
                                                // applying the opponent's moves. It parks the state
                                                // in GOT_AND_WAIT and shows the same text as a
                                                // network failure.
                                                gameTurn = GameTurn.GOT_AND_WAIT;

                                                if (MyGame.language.equals("rus")) {
                                                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                                } else {
                                                    labelError.setText("INTERNET ERROR");
                                                }

                                                System.out.println("errorBySomeChipIsNotAtHome == true");
                                            }

                                        } else {
                                            if (kvadrat.nomerKvadratBel == chip.getChip_to()) {
                                                // Any black chip on the destination square blocks
                                                // the move, even one, and the chip is then left
                                                // where it is.
                                                boolean nextChipIsNotEmpty = false;
                                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                    if (fiskaChip2.cernie && fiskaChip2.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_to()) {
                                                        nextChipIsNotEmpty = true;
                                                    }
                                                }
                                                if (nextChipIsNotEmpty == false) {
                                                    // fiskaChipMove acts as a single-move lock: while it
                                                    // is non-null, no other chip is started. It is
                                                    // assigned before moveFiskuBel is called, so the
                                                    // callee sees it already set.
                                                    if (fiskaChipMove == null) {
                                                        fiskaChipMove = fiskaChip;
                                                        moveFiskuBel(kvadrat, fiskaChipMove);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }


}
