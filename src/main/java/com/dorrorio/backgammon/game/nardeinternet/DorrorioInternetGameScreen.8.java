package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.TimeUtils;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardepojo.Chip;

import java.util.ArrayList;

/**
 * Screen for the internet game. Dice rolls, chip flights and turn changes are chained through
 * Scene2D action callbacks that set gameTurn and chejChod.
 */
public class DorrorioInternetGameScreen implements Screen {
    final MyGame game;
    private Stage stage;
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    ArrayList<DorrorioKubik> diceArray = new ArrayList<>();
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    float sceneWidth;
    float sceneHeight;
    float kvadratDorrorioWidth;
    float kvadratDorrorioHeight;
    int VIBORCERN;
    int chejChod;


    int kubikOdin;
    int kubikDva;
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;
    long mensijKubik;
    long bolsijKubik;
    long hodKubikMensij;
    long hodKubikBolsij;
    boolean kus;
    int skolKvadratovOstalosDlaChodakus;
    int kakojkus;
    float posFiskaChipX;
    float posFiskaChipY;
    boolean mozetChoditVikid;


    int hodKubikOstalsa;
    boolean estKudaChodit;


    int storonaVibor;
    /**
     * Every bear-off appends one entry with the origin square and 25 as its destination.
     */
    ArrayList<Chip> chipsMoveList = new ArrayList<>();
    boolean soundOff;
    float kubikiPosXanimBel;
    float kubik1PosYanimBel;
    float kubik2PosYanimBel;
    float kubikiMoveToXanimBel;
    float kubik1MoveToYanimBel;
    float kubik2MoveToYanimBel;
    float kusiPosXBel;
    float kusiPosYBel;
    float kusi1MoveToYanimBel;
    float kusi2MoveToYanimBel;
    Sound soundKubik;
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<>();
    DorrorioFiskaChip fiskaChipMove = null;
    boolean fiskaChipInAction = false;
    float tempKvadratPosX;
    float distance;
    float visotaDlaChodaFiski;
    int skolkoFisekNaKvadrate;
    int BROSOKBEL = 100;
    long startTime = 0;
    enum GameTurn {
        DRAW, GET_MY_DICE, GET_OPPONENT_DICE, GET_OPPONENT_CHIPS_MOVE, I_MUST_MOVE_CHIPS, SEND_CHIPS_MOVE, FINISH, GOT_AND_WAIT
    };
    GameTurn gameTurn;
    int count = 0;

    void moveFiskuCernVikid(DorrorioFiskaChip chip) {
        // move_from is read before the chip's square is overwritten with 25 further down, so the
        // recorded move keeps the square it left from. The 0 for a null chip is never sent, since
        // that branch returns first.
        final int move_from = chip != null ? chip.naKotoromKvadrateFiskaChipDlaCern : 0;
        try {
            // A null chip only removes the hint markers and hands the choice back to this side,
            // with no move recorded.
            if (chip == null) {
                for (DorrorioPodskazka podskazka : arrayvVidPodskazka) {
                    if (podskazka != null) {
                        podskazka.remove();
                    }
                }
                arrayvVidPodskazka.clear();
                chejChod = VIBORCERN;
                return;
            }
            fiskaChipInAction = true;
            if (kus) {
                prozracnostKusCern();
            }
            // stack height of chips already borne off
            skolkoFisekNaKvadrate = 0;
            visotaDlaChodaFiski = 0.0f;
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern == 25) {
                    skolkoFisekNaKvadrate++;
                }
            }
            // Borne-off chips go to the right edge when storonaVibor is 2, otherwise to the left
            // edge at x = 0.
            if (storonaVibor == 2) {
                tempKvadratPosX = sceneWidth - kvadratDorrorioWidth;
            } else {
                tempKvadratPosX = 0.0f;
            }
            posFiskaChipX = chip.getX();
            posFiskaChipY = chip.getY();
            if (tempKvadratPosX == 0.0f) {
                // Each chip already borne off shifts the target by (kvadratDorrorioHeight - 1.25 *
                // kvadratDorrorioWidth) / 15. For height 400 and width 40 that is 350 / 15, about
                // 23.3 per chip. At x = 0 the stack grows down from the top, otherwise up from the
                // bottom.
                visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth * 1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth
                        - kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = kvadratDorrorioWidth / 2.0f + 0.0f + (kvadratDorrorioHeight - kvadratDorrorioWidth
                        - kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
            }
            distance = tempKvadratPosX - posFiskaChipX;
            chip.setZIndex(300);
            // zPosition counts from 1 on top of the chips already on square 25.
            chip.zPosition = skolkoFisekNaKvadrate + 1;
            chip.vIgre = false;
            chip.naKotoromKvadrateFiskaChipDlaCern = 25;
            chip.naKotoromKvadrateFiskaChipDlaBel = -1;
            // Quadratic curve whose control point is halfway across at kvadratDorrorioHeight, so the
            // chip arcs over the board.
            Vector2[] points = {new Vector2(posFiskaChipX, posFiskaChipY),
                    new Vector2(posFiskaChipX + distance / 2.0f, kvadratDorrorioHeight),
                    new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};
            Bezier<Vector2> bezier = new Bezier<>();
            bezier.set(points);
            // This runs once after the 0.5 s flight; returning true ends the action. It records
            // the move for sending and then decides whether this side keeps the turn.
            chip.addAction(Actions.sequence(DorrorioMoveAlongAction.obtain(bezier, 0.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    Chip movedChip = new Chip();
                    movedChip.setChip_from(move_from);
                    movedChip.setChip_to(25);
                    chipsMoveList.add(movedChip);
                    fiskaChipInAction = false;
                    fiskaChipMove = null;
                    if (!kus) {
                        // Both dice are used up (0 each), so the turn passes.
                        if (kubikOdin + kubikDva == 0) {
                            brosokBel();
                        } else {
                            proverkaMogutHoditVikidCern();
                            if (mozetChoditVikid) {
                                chejChod = VIBORCERN;
                            } else {
                                brosokBel();
                            }
                        }
                    } else if (skolKvadratovOstalosDlaChodakus <= 0) {
                        System.out.println("skolKvadratovOstalosDlaChodakus <= 0");
                        brosokBel();
                    } else {
                        System.out.println("skolKvadratovOstalosDlaChodakus <= 0");
                        proverkaMogutHoditVikidCern();
                        if (mozetChoditVikid) {
                            System.out.println("mozetChoditVikid == true");
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                    return true;
                }
            }));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // switchReq() runs once every two elapsed seconds
        if (TimeUtils.timeSinceNanos(startTime) > 1000000000L) {
            count++;
            if (count > 1) {
                count = 0;
                switchReq();
            }
            startTime = TimeUtils.nanoTime();
        }
        stage.act();
        stage.draw();
        game.batch.begin();
        game.batch.end();
    }

    /**
     * Ends this side's turn. The moves collected in chipsMoveList are to be sent next, and
     * chejChod is set to BROSOKBEL.
     */
    public void brosokBel() {
        System.out.println("brosokBel()");
        gameTurn = GameTurn.SEND_CHIPS_MOVE;
        chejChod = BROSOKBEL;
    }

    public void posleBroskaCern() {
        // Once all cernie chips are on 19 or above, bear-off moves are checked instead of ordinary
        // moves.
        if (vseFiskiDomaProverkaCern()) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) { // В этом случае ход не переходит сопернику
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaCernMogutHodit();
            if (estKudaChodit) { // В этом случае ход не переходит сопернику
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    /**
     * Values outside 1 to 6 leave the sprite's face unchanged.
     */
    public void switchKubik(DorrorioKubik kubikSprite, int rand) {
        switch (rand) {
            case 1:
                kubikSprite.kubikO();
                break;
            case 2:
                kubikSprite.kubikD();
                break;
            case 3:
                kubikSprite.kubikT();
                break;
            case 4:
                kubikSprite.kubikC();
                break;
            case 5:
                kubikSprite.kubikP();
                break;
            case 6:
                kubikSprite.kubikS();
                break;
        }
    }

    public void animaciaKubikovBel(int rand1, int rand2) {
        System.out.println("animaciaKubikovBel1");
        try {
            if (!soundOff) {
                soundKubik.play();
            }
            // The static dice are placed at the landing spots but added to the stage only when the
            // roll animation ends.
            kubikOdinSprite = new DorrorioKubik();
            kubikOdinSprite.setZIndex(500);
            kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
            switchKubik(kubikOdinSprite, rand1);
            diceArray.add(kubikOdinSprite);
            System.out.println("animaciaKubikovBel2");

            kubikDvaSprite = new DorrorioKubik();
            kubikDvaSprite.setZIndex(500);
            kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
            switchKubik(kubikDvaSprite, rand2);
            diceArray.add(kubikDvaSprite);
            System.out.println("animaciaKubikovBel3");

            //здесь анимация
            final DorrorioKubikAnimation kubikAnim1 = new DorrorioKubikAnimation();
            kubikAnim1.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            kubikAnim1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
            stage.addActor(kubikAnim1);
            kubikAnim1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel,kubik1MoveToYanimBel, 0.5f)));

            System.out.println("animaciaKubikovBel4");


            final DorrorioKubikAnimation kubikAnim2 = new DorrorioKubikAnimation();
            kubikAnim2.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            kubikAnim2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
            stage.addActor(kubikAnim2);
            // Only the second animation carries the callback. Both last 0.5 s, so the first has
            // ended by then.
            kubikAnim2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel,kubik2MoveToYanimBel, 0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("animaciaKubikovBel1 run");
                            try {
                                if (!soundOff) {
                                    soundKubik.stop();
                                }
                                kubikAnim1.remove();
                                kubikAnim2.remove();
                                stage.addActor(kubikOdinSprite);
                                stage.addActor(kubikDvaSprite);
                                animationMoveKubikiBackBel(kubikiPosXanimBel,kubik1PosYanimBel, kubik2PosYanimBel, rand1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    })));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void animationMoveKubikiBackBel(float point1x, float point1y, float point2y, int rand1) {
        System.out.println("animationMoveKubikiBackBel");
        // Only the first die carries the follow-up callback. The second runs the same 0.5 s delay
        // plus 0.5 s move, so both arrive together.
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.moveTo(point1x, point1y, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!kus) {
                            gameTurn = GameTurn.GET_OPPONENT_CHIPS_MOVE;
                        } else {
                            // In kus mode the opponent-move state is set only after the two extra
                            // dice finish moving.
                            animaciaKusBel(rand1);
                        }
                    }
                })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.moveTo(point1x, point2y, 0.5f)));
    }

    public void animaciaKusBel(int rand1) {
        //ЧЕТЫРЕ КУСА

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXBel, kusiPosYBel);
        // Both extra dice show the first die's value, rand1.
        switchKubik(kusOdinSprite, rand1);
        stage.addActor(kusOdinSprite);
        diceArray.add(kusOdinSprite);

        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusDvaSprite, rand1);
        stage.addActor(kusDvaSprite);
        diceArray.add(kusDvaSprite);

        // The two extra dice start at the same point and separate to their own Y positions.
        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel,kusi1MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gameTurn = GameTurn.GET_OPPONENT_CHIPS_MOVE;
                    }
                })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel,kusi2MoveToYanimBel, 0.5f)));
    }

    /**
     * Half alpha marks a die as used.
     */
    public void prozracnostKubikOdinCern() {
        if (kubikOdinSprite!=null) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
    }

    public void prozracnostKubikDvaCern() {
        if (kubikDvaSprite!=null) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
    }

    public void prozracnostKusCern() {
        if (kubikOdinSprite!=null) {
            // The quotient is how many die uses remain in kus mode. With kakojkus 3 and 9 squares
            // left it is 3, so only the first die is dimmed. At 6 the second is dimmed too, and at
            // 0 all four are.
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 3) {
                kubikOdinSprite.getColor().a = 0.5f;
            }
        }
        if (kubikDvaSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 2) {
                kubikDvaSprite.getColor().a = 0.5f;
            }
        }
        if (kusOdinSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 1) {
                kusOdinSprite.getColor().a = 0.5f;
            }
        }
        if (kusDvaSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 0) {
                kusDvaSprite.getColor().a = 0.5f;
            }
        }
    }

    public void proverkaMogutHoditVikidCern() {
        mozetChoditVikid = false;
        // Exact bear-off: a die of 4 lets a chip on square 21 leave (25 - 4). A used die is 0,
        // giving 25, which no chip matches because chips already on 25 have vIgre cleared.
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        for (int j = 0; j < arrayFiski.size(); j++) {
            arrayFiski.get(j).mozetHodit = false;
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre &&
                    (arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvPat
                            || arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern == hodKubikDvaDvPat)) {
                arrayFiski.get(j).mozetHodit = true;
            }
        }

        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetHodit && arrayFiski.get(j).vIgre) {
                mozetChoditVikid = true;
            }
        }

        // The smaller die is tried only when no exact bear-off exists. A die value of 0 means it
        // is already used, so it is skipped.
        if (!mozetChoditVikid && mensijKubik != 0) {
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                    arrayFiski.get(j).mozetPojtiNaMensij = true;
                    hodKubikMensij = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern + mensijKubik;
                    // Overshoot, for example a chip on 22 with a die of 5 giving 27. It may leave
                    // only if no cernie chip sits on a lower square, meaning none is further from
                    // home.
                    if (hodKubikMensij > 25) {
                        long m = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).cernie) {
                                if (arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaCern < m) {
                                    arrayFiski.get(j).mozetPojtiNaMensij = false;
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            // When the target is on the board (25 or less), a belie chip on that
                            // square in this numbering blocks the move.
                            if (arrayFiski.get(k).belie) {
                                if (hodKubikMensij == arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaCern) {
                                    arrayFiski.get(j).mozetPojtiNaMensij = false;
                                }
                            }
                            if (arrayFiski.get(j).mozetPojtiNaMensij) {
                            }

                        }
                    }
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetPojtiNaMensij && arrayFiski.get(j).vIgre) {
                    mozetChoditVikid = true;
                }
            }
        }

        // The bigger die is tried only if neither the exact check nor the smaller die found a
        // move.
        if (!mozetChoditVikid && bolsijKubik != 0) {
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                    arrayFiski.get(j).mozetPojtiNaBolsij = true;
                    hodKubikBolsij = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern + bolsijKubik;
                    if (hodKubikBolsij > 25) {
                        long m = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).cernie) {
                                if (arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaCern < m) {
                                    arrayFiski.get(j).mozetPojtiNaBolsij = false;
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).belie) {
                                if (hodKubikBolsij == arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaCern) {
                                    arrayFiski.get(j).mozetPojtiNaBolsij = false;
                                }
                            }
                            if (arrayFiski.get(j).mozetPojtiNaBolsij) {
                            }

                        }
                    }
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetPojtiNaBolsij && arrayFiski.get(j).vIgre) {
                    mozetChoditVikid = true;
                }
            }
        }
    }

    public boolean vseFiskiDomaProverkaCern() {
        for (DorrorioFiskaChip item : arrayFiski) {
            // Chips already borne off sit on 25 and pass the check. An empty list also returns
            // true.
            if (item.cernie && item.naKotoromKvadrateFiskaChipDlaCern < 19) {
                return false;
            }
        }
        return true;
    }

    public void proverkaCernMogutHoditPoslePervogoChoda() {
        estKudaChodit = false;
        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                if (kubikOdin != 0) {
                    // After one die is used its value is 0, so the remaining nonzero die is taken,
                    // kubikOdin first.
                    hodKubikOstalsa = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern + kubikOdin;
                } else {
                    hodKubikOstalsa = arrayFiski.get(j).naKotoromKvadrateFiskaChipDlaCern + kubikDva;
                }
                arrayFiski.get(j).mozetHodit = true;
                for (int k = 0; k < arrayFiski.size(); k++) {
                    if (arrayFiski.get(k).belie) {
                        if (hodKubikOstalsa == arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaCern) {
                            arrayFiski.get(j).mozetHodit = false;
                        }
                    }
                    // A target past 24 is rejected here, so this check never allows bearing off.
                    if (hodKubikOstalsa > 24) {
                        arrayFiski.get(j).mozetHodit = false;
                    }

                }
            }
        }

        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre && arrayFiski.get(j).mozetHodit) {
                estKudaChodit = true;
            }
        }
    }
}
