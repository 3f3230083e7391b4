package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetGameReq;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioResponse;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioSetPlayerMoveResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.Chip;
import com.dorrorio.backgammon.game.nardepojo.Turns;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for an online game. gameTurn selects the next server exchange or local step, and the
 * response handlers below advance it.
 */
public class DorrorioInternetGameScreen implements Screen {

    final MyGame game;
    private Stage stage;
    float sceneHeight;
    int kakojKus;
    int kakojkus;
    boolean kus;
    boolean biliKusiCern;
    int kusCetireKubika;
    int skolKvadratovOstalosDlaChodaKus;
    int skolKvadratovOstalosDlaChodakus;
    /**
     * Scratch value shared by several methods. Each use resets it to 0 before searching, so no
     * value carries over between searches.
     */
    int verhFiskaChipZPosition;
    int proverkaKubikOdinCern;
    int proverkaKubikDvaCern;
    boolean uzePeresliKCern;
    boolean vzalSGolovi;
    Label labelError;
    /**
     * Holds the current turn number plus the move and dice already applied to it. A null move
     * means the opponent's move for this turn has not been replayed yet, which is what keeps
     * repeated polls from replaying it twice.
     */
    Turns controlTurn = new Turns();
    /**
     * Local moves waiting to be sent. The list is cleared only after the server accepts them.
     */
    ArrayList<Chip> chipsMoveList = new ArrayList<>();
    ArrayList<Chip> chipsMoveListOpponent = new ArrayList<>();
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList();
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();
    /**
     * While this is non-null, replay loops skip any further move onto a point. Only the first chip
     * that gets here is moved.
     */
    DorrorioFiskaChip fiskaChipMove = null;

    /**
     * GOT_AND_WAIT is set while the dice animation runs and when a bear-off in a replayed move is
     * refused.
     */
    enum GameTurn {DRAW, GET_MY_DICE, GET_OPPONENT_DICE, GET_OPPONENT_CHIPS_MOVE, I_MUST_MOVE_CHIPS, SEND_CHIPS_MOVE, FINISH, GOT_AND_WAIT};
    GameTurn gameTurn;

        /**
         * Replays a list of opponent moves on white chips, using the white-side point numbers. An
         * empty list leaves the board and gameTurn untouched. After the last move it either
         * finishes the game or clears the passed list (the caller's own list) and hands the turn
         * to the local dice roll.
         */
        public void moveOpponentChipWithDelayTEST(DorrorioResponse dorrorioResponse, ArrayList<Chip> chipsMoveListForOpponentTest) {

        for (int i = 0; i < chipsMoveListForOpponentTest.size(); i++) {
            Chip chipMove = chipsMoveListForOpponentTest.get(i);
            // Finds the highest zPosition among white chips on the source point. Only the chip at
            // that height is moved.
            verhFiskaChipZPosition = 0;
            for (int x = 0; x < arrayFiski.size(); x++) {
                DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                if (fiskaChip.belie) {
                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                            &&
                            fiskaChip.zPosition > verhFiskaChipZPosition) {
                        verhFiskaChipZPosition = fiskaChip.zPosition;
                    }
                }
            }

            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                        &&
                        fiskaChip.zPosition == verhFiskaChipZPosition) {
                    for (int v = 0; v < arrayKvadraty.size(); v++) {
                        DorrorioKvadrat xx = arrayKvadraty.get(v);
                        if (xx != null) {
                            // A target of 25 is matched to the square named kvadratBelVikid, not
                            // by nomerKvadratBel.
                            if (chipMove.getChip_to() == 25 && Objects.equals(xx.getName(), "kvadratBelVikid")) {
                                boolean errorBySomeChipIsNotAtHome = false;
                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                    if (fiskaChip2.belie) {
                                        // A bear-off is applied only if every white chip stands on
                                        // point 19 or higher. Otherwise the replay stops in
                                        // GOT_AND_WAIT and the connection error text is shown.
                                        if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                            errorBySomeChipIsNotAtHome = true;
                                        }
                                    }
                                }
                                if (!errorBySomeChipIsNotAtHome) {
                                    moveFiskuBelVikid(fiskaChip);
                                } else {
                                    gameTurn = GameTurn.GOT_AND_WAIT;
                                    if (MyGame.language.equals("rus")) {
                                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                    } else {
                                        labelError.setText("INTERNET ERROR");
                                    }
                                    System.out.println("errorBySomeChipIsNotAtHome == true");
                                }
                            } else if (xx.nomerKvadratBel == chipMove.getChip_to()) {
                                boolean otherChip = false;
                                for (DorrorioFiskaChip f : arrayFiski) {
                                    if (f.cernie) {
                                        if (f.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_to()) {
                                            otherChip = true;
                                        }
                                    }
                                }
                                // A move onto a point is skipped if any black chip stands there by
                                // white numbering, or if a chip is already held in fiskaChipMove.
                                if (!otherChip && fiskaChipMove == null) {
                                    fiskaChipMove = fiskaChip;
                                    moveFiskuBel(xx, fiskaChipMove);
                                }
                            }
                        }
                    }
                }
            }

            // The finish-or-handoff step runs once, after the last move in the list has been
            // applied.
            if (chipsMoveListForOpponentTest.size() > 0) {
                if (i == chipsMoveListForOpponentTest.size() - 1) {
                    if (dorrorioResponse.getFinish() != null) {
                        if (dorrorioResponse.getFinish().getFinished()) {
                            finishGame(dorrorioResponse.getFinish());
                        }
                    } else {
                        chipsMoveListForOpponentTest.clear();
                        gameTurn = GameTurn.GET_MY_DICE;
                        controlTurn.setDice(null);
                    }
                }
            }
        }
    }


    /**
     * Polls the server for the opponent's move, sending login and password as the JSON body with a
     * 5000 ms timeout. Parsing and board changes are posted to the render thread with
     * postRunnable.
     */
    private void getOpponentChipsMoveOld() {
        Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.POST);
        httpGet.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/getOpponentChipsMove");
        httpGet.setHeader("Content-Type", "application/json; charset=utf-8");
        httpGet.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        String reqString = json.toJson(authDataObject);
        httpGet.setContent(reqString);

        Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                // On any status other than 200, the error text is shown and game state is left
                // unchanged.
                if (statusCode != 200) {
                    {
                        if(MyGame.language.equals("rus")) {
                            labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                        } else {
                            labelError.setText("INTERNET ERROR");
                        }
                        return;
                    }
                }
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // A successful reply clears the error text.
                labelError.setText(" ");

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        if (dorrorioResponse != null) {
                            // Time left and smile apply to every parsed reply. A smile_id of -1
                            // means no smile is shown.
                            setRamkaTime(dorrorioResponse.getTime_left());
                            if (dorrorioResponse.getSmile_id() != -1) {
                                showSmile(dorrorioResponse.getSmile_id());
                            }
                        }

                        if (dorrorioResponse != null) {
                            if (dorrorioResponse.getGame() != null) {
                                if (dorrorioResponse.getGame().getTurns() != null) {
                                    // The second-to-last entry in turns is taken as the latest
                                    // move. The list must hold at least two entries.
                                    if (dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove() != null) {
                                        int player_id = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getPlayer_id();
                                        // The move is applied only if another player made it, its
                                        // turn number matches controlTurn, and controlTurn has no
                                        // move yet. The same reply polled twice therefore changes
                                        // nothing the second time.
                                        if (player_id != MyGame.userId) {
                                            if(controlTurn.getTurn() == dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getTurn()) {
                                                if (controlTurn.getMove() == null) {
                                                    controlTurn.setMove(dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove());

                                                    // This list is the one inside the reply. It is
                                                    // cleared once the last move has been applied.
                                                    chipsMoveListOpponent = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove();

                                                    if (chipsMoveListOpponent.size() > 0) {
                                                        for (int i = 0; i < chipsMoveListOpponent.size(); i++) {
                                                            Chip chipMove = chipsMoveListOpponent.get(i);
                                                            verhFiskaChipZPosition = 0;
                                                            for (int x = 0; x < arrayFiski.size(); x++) {
                                                                DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                                                                if (fiskaChip.belie) {
                                                                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                                                                            &&
                                                                            fiskaChip.zPosition > verhFiskaChipZPosition) {
                                                                        verhFiskaChipZPosition = fiskaChip.zPosition;
                                                                    }
                                                                }
                                                            }

                                                            // Same top-chip and target rules as in
                                                            // moveOpponentChipWithDelayTEST.
                                                            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                                                                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                                                                        &&
                                                                         fiskaChip.zPosition == verhFiskaChipZPosition) {
                                                                    for (int v = 0; v < arrayKvadraty.size(); v++) {
                                                                        DorrorioKvadrat xx = arrayKvadraty.get(v);
                                                                        if (xx != null) {
                                                                            if (chipMove.getChip_to() == 25 && Objects.equals(xx.getName(), "kvadratBelVikid")) {
                                                                                boolean errorBySomeChipIsNotAtHome = false;
                                                                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                                                    if (fiskaChip2.belie) {
                                                                                        if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                                                                            errorBySomeChipIsNotAtHome = true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                if (!errorBySomeChipIsNotAtHome) {
                                                                                    moveFiskuBelVikid(fiskaChip);
                                                                                } else {
                                                                                    //                    NOT FINISHED. WRONG FINISH. FORBIDDEN MOVE
                                                                                    gameTurn = GameTurn.GOT_AND_WAIT;
                                                                                    if(MyGame.language.equals("rus")) {
                                                                                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                                                                    } else {
                                                                                        labelError.setText("INTERNET ERROR");
                                                                                    }
                                                                                    System.out.println("errorBySomeChipIsNotAtHome == true");
                                                                                }
                                                                            } else if (xx.nomerKvadratBel == chipMove.getChip_to()) {
                                                                                boolean otherChip = false;
                                                                                for (DorrorioFiskaChip f : arrayFiski) {
                                                                                    if (f.cernie) {
                                                                                        if (f.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_to()) {
                                                                                            otherChip = true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                if (!otherChip && fiskaChipMove == null) {
                                                                                    fiskaChipMove = fiskaChip;
                                                                                    moveFiskuBel(xx, fiskaChipMove);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Waits 600 ms after each move, inside the posted
                                                            // runnable. A four-move double holds it for 2.4 s.
                                                            try {
                                                                Thread.sleep(600);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }

                                                            if (chipsMoveListOpponent.size() > 0) {
                                                                if (i == chipsMoveListOpponent.size() - 1) {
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
                                                    } else {
                                                        //                    NO MOVES TO MAKE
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
                                    }
                                }
                            }
                        }

                        // Checks finish on every reply, including ones whose turn was already
                        // applied or was this player's. It is skipped once gameTurn is FINISH.
                        if (dorrorioResponse != null) {
                            if (dorrorioResponse.getFinish() != null) {
                                if (gameTurn != GameTurn.FINISH) {
                                    if (dorrorioResponse.getFinish().getFinished()) {
                                        finishGame(dorrorioResponse.getFinish());
                                    }
                                }
                            }
                        }
                    }
                });
            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            public void cancelled() {
            }
        });

    }

    /**
     * Sends the local moves for the current turn number. On failure, a non-200 status or a false
     * status, chipsMoveList and gameTurn stay as they are, so the same moves can be sent again.
     */
    private void setPlayerMove() {
        Turns turns = new Turns();
        // This is the same list object as chipsMoveList. The body is serialized below, before the
        // request goes out, so clearing the list later does not change what was sent.
        turns.setMove(chipsMoveList);
        turns.setTurn(controlTurn.getTurn());

        DorrorioSetGameReq dorrorioSetGameReq = new DorrorioSetGameReq();
        dorrorioSetGameReq.setTurn(turns);
        dorrorioSetGameReq.setLogin(MyPreferense.getInstance().getLogin());
        dorrorioSetGameReq.setPassword(MyPreferense.getInstance().getPassword());

        Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
        httpPost.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/setPlayerMove");
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        httpPost.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        String dorrorioSetSmileReqString = json.toJson(dorrorioSetGameReq);
        httpPost.setContent(dorrorioSetSmileReqString);

        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                Gdx.app.log("MyTag", "statusCode " + statusCode);

                // On any status other than 200, the moves are kept and the state is not advanced.
                if (statusCode != 200) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    return;
                }
                labelError.setText(" ");

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);


                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        DorrorioSetPlayerMoveResponse dorrorioSetPlayerMoveResponse = gson.fromJson(myResponse, DorrorioSetPlayerMoveResponse.class);
                        if (dorrorioSetPlayerMoveResponse != null) {
                            if (dorrorioSetPlayerMoveResponse.getFinish() != null) {
                                if (dorrorioSetPlayerMoveResponse.getFinish().getFinished()) {
                                    finishGame(dorrorioSetPlayerMoveResponse.getFinish());
                                }
                            }

                        }
                        // Runs after the finish check. If that check has put gameTurn at FINISH,
                        // the handoff to the opponent is skipped.
                        if (gameTurn != GameTurn.FINISH) {
                            if (dorrorioSetPlayerMoveResponse != null && dorrorioSetPlayerMoveResponse.getStatus()) {

                                // Cleared only after the server reports success, so no unsent move
                                // is lost.
                                chipsMoveList.clear();
                                gameTurn = GameTurn.GET_OPPONENT_DICE;
                                controlTurn.setDice(null);
                            }
                        }
                    }
                });
            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            public void cancelled() {
            }

        });
        //        end of call to server
    }

    /**
     * Prepares the white side for a roll. Only the top white chip on point 1 is marked vIgre, so
     * just one chip there is playable. If point 1 holds no white chip, nothing is marked.
     */
    public void moveDiceWhite(int dice1, int dice2) {
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.belie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1
                        &&
                        fiskaChip.zPosition > verhFiskaChipZPosition) {
                    verhFiskaChipZPosition = fiskaChip.zPosition;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.belie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1 && fiskaChip.zPosition == verhFiskaChipZPosition) {
                    fiskaChip.vIgre = true;
                }
            }
        }
        // A double gives four moves covering four times the die, so 5-5 gives 20. In the else
        // branch only kus is reset; kakojKus and the remaining-count field keep their old values.
        if (dice1 == dice2) {
            kusCetireKubika = 4;
            kus = true;
            kakojKus = dice1;
            skolKvadratovOstalosDlaChodaKus = kakojKus * 4;
        } else {
            kus = false;
        }
        animaciaKubikovBel(dice1, dice2);
    }

    /**
     * Prepares the black side for a roll, using the black-side point numbers. It reads the
     * kubikOdin and kubikDva fields, not parameters, so both must be set before the call.
     */
    public void moveDiceBlack() {
        uzePeresliKCern = false;
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.cernie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == 1
                        &&
                        fiskaChip.zPosition > verhFiskaChipZPosition) {
                    verhFiskaChipZPosition = fiskaChip.zPosition;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.cernie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == 1 && fiskaChip.zPosition == verhFiskaChipZPosition) {
                    fiskaChip.vIgre = true;
                }
            }
        }

        // Keeps a copy of this roll in the check fields for the black side.
        proverkaKubikOdinCern = kubikOdin;
        proverkaKubikDvaCern = kubikDva;

        vzalSGolovi = false;

        if (kubikOdin == kubikDva) {
            // On black's first move with 6-6, 4-4 or 3-3, every black chip whose zPosition is 14
            // is also marked vIgre. This is in addition to the top chip on point 1.
            if (cernPrvijChod) {
                if ((kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3) ) {
                    for (int b = 0; b < arrayFiski.size(); b++) {
                        DorrorioFiskaChip fiskaChip = arrayFiski.get(b);
                            if (fiskaChip.cernie && fiskaChip.zPosition == 14) {
                                fiskaChip.vIgre = true;
                            }
                    }
                }
            }
            kus = true;
            kakojkus = kubikOdin;
            biliKusiCern = true;
            // Black uses kakojkus and its own remaining count, separate from white's kakojKus, but
            // it shares kus with white. A roll of 3-3 gives 12.
            skolKvadratovOstalosDlaChodakus = kakojkus * 4;
        } else {
            kus = false;
        }
        animaciaKubikovCern();
    }


    ///////////////////// ANIMATION BEGIN

    int kubikOdin;
    int kubikDva;

    boolean cernPrvijChod;
    boolean soundOff;
    Sound soundKubik;
    float posXDrawCern;
    float moveXDrawCern;
    DorrorioKubik kubikOdinSprite;
    float kvadratDorrorioWidth;

    /**
     * Sets GOT_AND_WAIT first so the turn logic stays idle while the die is drawn. The die slides
     * from posXDrawCern to moveXDrawCern in 0.5 s. It is then replaced by a still sprite showing
     * dice1, and control passes to moveDrawDiceWhite with both values.
     */
    public void moveDrawDiceBlack(int dice1, int dice2) {
        gameTurn = GameTurn.GOT_AND_WAIT;
        if(!soundOff) {
            soundKubik.play();
        }

        // The sprite is built now but added to the stage only when the animation ends.
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(moveXDrawCern, sceneHeight / 2);

        switchKubik(kubikOdinSprite, dice1);

        final DorrorioKubikAnimation kubikAnimation = new DorrorioKubikAnimation();
        kubikAnimation.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        kubikAnimation.setPosition(posXDrawCern, sceneHeight / 2);
        stage.addActor(kubikAnimation);

        kubikAnimation.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawCern, sceneHeight / 2, 0.5f),

                Actions.run(new Runnable() {
                    public void run() {
                        if(!soundOff) {
                            // The sound is stopped only when it was started above.
                            soundKubik.stop();
                        }
                        kubikAnimation.remove();
                        stage.addActor(kubikOdinSprite);
                        moveDrawDiceWhite(dice1, dice2);
                    }
                })

        ));
        //        end of animation kubik
    }
}
