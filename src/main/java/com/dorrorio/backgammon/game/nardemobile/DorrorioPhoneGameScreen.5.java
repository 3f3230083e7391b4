package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class DorrorioPhoneGameScreen implements Screen {
	int hodKubikBel;
	
    private Stage stage;

    private int projgris;
    // выиграл или проиграл
    private boolean konecIgri;
    private int VIBORBEL, verhFiskaChipZPosition, VIBORCERN;
    float tempKvadratPosX, tempKvadratPosY, posFiskaChipX, posFiskaChipY;

    private int storonaVibor;
    private int chejChod;
    private int FiskaChipColorVibor;

    float distance;
    private float visotaDlaChodaFiski;
    private int skolkoFisekNaKvadrate;
    private boolean kus;
    private int kusCetireKubika, kubikOdin, kubikDva;
    private int kubikDlaHodaBel;
    int kvadratDlaHodaBel;
    // определяет какой квадрат выбрал игрок
    int kudaChoditViborIgrokaDlaProverSest;
    // button sound on/off
    private boolean soundOff;

    DorrorioFiskaChip FiskaChipDlaBroskaAndWin, FiskaChipDlaChoda, FiskaChipBel, FiskaChipCern;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    private boolean vibralFiskuDlaHodaBel, vseFiskiDomaBel, vseFiskiDomaCern;
    boolean estKudaChodit, kvadratSopernikaZanatCernimiBel, mozetStavitSestoj, mozetChoditVikid;
    int hodKubikDvPat;
    // выиграл игрок или не выиграл
    private boolean vseSkinul;
    boolean FiskaChipInAction;

    Common hodWin;

    private Bezier bezier;
    private Vector2[] cp;

    /**
     * Tries to move one white chip already in the home points, scanning from point 24 down to 19.
     * Only the top chip of each point (the highest zPosition) may move. The method returns after
     * the first move, so each call spends at most one die.
     */
    public void hodDomaBel() {
        int h;
        for (h = 24; h > 18; h--) {
            // This is reset for every point so the top-chip search does not carry a height over
            // from the previous point.
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == h) {
                        if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                        }
                    }

                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == h && FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        FiskaChipDlaChoda = FiskaChipTemp;
                        kvadratSopernikaZanatCernimiBel = false;
                        mozetStavitSestoj = false;
                        // This is the target point in white numbering. For example, a chip on
                        // point 21 with a die of 2 lands on 23.
                        hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip FiskaChipTempCern = arrayFiski.get(j);
                            if (FiskaChipTempCern.cernie) {
                                if (FiskaChipTempCern.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                                    kvadratSopernikaZanatCernimiBel = true;
                                }
                            }
                        }
                        // This is the same target expressed through the chip's black-side index.
                        // It is computed before proverkaSestFisekBel runs.
                        kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                        if (kvadratSopernikaZanatCernimiBel == false) {
                            proverkaSestFisekBel();
                            if (mozetStavitSestoj) {


                                // Targets of 25 or more are excluded here, so this method never
                                // bears off. Chips already on 25 are off the board.
                                if (vibralFiskuDlaHodaBel && FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25 && hodKubikBel < 25) {
                                    kvadratDlaHodaBel = hodKubikBel;
                                    vibralFiskuDlaHodaBel = false;
                                    // Both checks run. When kubikOdin equals kubikDva, one move
                                    // clears both dice.
                                    if ((kubikDlaHodaBel) == kubikOdin) {
                                        kubikOdin = 0;
                                    }

                                    if ((kubikDlaHodaBel) == kubikDva) {
                                        kubikDva = 0;
                                    }

                                    hodBel();
                                    return;

                                }

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Bears off with an exact die only. A chip must stand on point 25 - die, so a die of 3 takes
     * the top chip from point 22 and it lands on 25.
     */
    public void hodVikidDvPatBel() {
        hodKubikDvPat = 25 - kubikDlaHodaBel;
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
            if (FiskaChipTemp.belie) {
                if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                    if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                        verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                    }
                }

            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
            if (FiskaChipTemp.belie) {
                if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                    if (FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        FiskaChipDlaChoda = FiskaChipTemp;
                    }
                }

            }
        }
        hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
        // The move happens only if a white chip was found on that point.
        if (vibralFiskuDlaHodaBel && FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
            kvadratDlaHodaBel = hodKubikBel;
            vibralFiskuDlaHodaBel = false;
            // Only one die is cleared here, even when both dice show the same value.
            if ((kubikDlaHodaBel) == kubikOdin) {
                kubikOdin = 0;
            } else {
                kubikDva = 0;
            }
            moveFiskuBelVikid();

        }
    }

    /**
     * Flies the selected chip off the board along a curve and then decides whose turn follows.
     */
    public void moveFiskuBelVikid() {
        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;
        if (kus) {
            prozracnostKusBel();
        } else {
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }

        // The chips already on 25 are counted before this chip is reassigned, so the count is the
        // stacking slot of the new chip.
        for (int i = 0; i < arrayFiski.size(); i++) {
            if (arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == 25) {
                skolkoFisekNaKvadrate++;
            }
        }
        FiskaChipInAction = true;
        // повышем z depth
        FiskaChipDlaChoda.setZIndex(300);
        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = 0;
        FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 25;
        // The board state changes before the animation starts, so any check made during the flight
        // already sees the chip as off.
        FiskaChipDlaChoda.vIgre = false;
        // This is provisional. The end action clears it if any white chip is still below 25.
        vseSkinul = true;

        if (storonaVibor == 2) {
            tempKvadratPosX = getLocalCoordinatesX() - MyGame.screenWidth / 2.0f;
            tempKvadratPosY = MyGame.screenHeight - MyGame.kvadratDorrorioWidth;
        } else {
            tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0f - MyGame.kvadratDorrorioWidth;
            tempKvadratPosY = 0;
        }
        posFiskaChipX = FiskaChipDlaChoda.getX();
        posFiskaChipY = FiskaChipDlaChoda.getY();
        if (storonaVibor == 2) {
            // Each chip already off shifts the landing height by (kvadratHeightDorrorio - 1.25 *
            // kvadratDorrorioWidth) / 15. With a height of 400 and a width of 40 that is 350 / 15,
            // about 23.3 per chip. On this side the stack grows downward from the top edge.
            visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;

        } else {
            // On this side the stack grows upward from the bottom edge.
            visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2.0f + 0 + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
        }
        distance = tempKvadratPosX - posFiskaChipX;

        // This is a quadratic curve. The control point lies halfway across at kvadratHeightDorrorio
        // height, so the chip arcs between start and end.
        cp = new Vector2[]{
                new Vector2(posFiskaChipX, posFiskaChipY),
                new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};

        // The single bezier field is overwritten on every move.
        bezier.set(cp);

        DorrorioMoveAlongAction action = DorrorioMoveAlongAction.obtain(bezier, 0.3f);
        // This runs once the move action finishes and returns true, so it completes in the same
        // frame.
        Action endAction = new Action() {
            @Override
            public boolean act(float delta) {

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel < 25) {
                            vseSkinul = false;
                        }
                    }
                }
                FiskaChipInAction = false;
                // konecIgri keeps the game end from being handled twice if this runs again after
                // the last chip is off.
                if (vseSkinul && !konecIgri) {
                    konecIgri = true;
                    projgris++;
                    MyPreferense.getInstance().setLost(projgris);
                    System.out.println("SharedStore.getInstance().getLost() "+MyPreferense.getInstance().getLost());
                    FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
                    FiskaChipDlaBroskaAndWin.setName("knopkaExit");
                    FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3, MyGame.kvadratDorrorioWidth * 3);


                    FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth * 1.5f, MyGame.screenHeight / 2.0f - MyGame.kvadratDorrorioWidth * 1.5f);
                    if (FiskaChipColorVibor == 2) {
                        FiskaChipDlaBroskaAndWin.FiskaChipCern();
                    } else {
                        FiskaChipDlaBroskaAndWin.FiskaChipBel();
                    }
                    stage.addActor(FiskaChipDlaBroskaAndWin);
                    hodWin = new Common();
                    hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth,MyGame.screenHeight / 2.0f - MyGame.kvadratDorrorioWidth);
                    hodWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
                    hodWin.kubok();
                    hodWin.setName("knopkaExit");
                    stage.addActor(hodWin);

                    // The ad is delayed by 2 seconds so the trophy shows first.
                    stage.addAction(sequence(delay(2f), run(new Runnable() {
                        @Override
                        public void run() {

                            showAd();

                        }
                    })));

                    if (!soundOff) {
                        // The sound may not be loaded, so it is checked before playing.
                        if (GetTexture.win_sound != null) {
                            GetTexture.win_sound.play();
                        }
                    }


                } else {
                    if (!kus) {
                        // Both dice are used, so the roll passes to black.
                        if ((kubikOdin + kubikDva) == 0) {
                            brosokCern();
                        } else {
                            proverkaMogutHoditVikidBel();
                            if (mozetChoditVikid) {
                                chejChod = VIBORBEL;
                            } else {
                                brosokCern();
                            }
                        }
                    } else {
                        // With kus, play continues only while kusCetireKubika is above zero.
                        // Otherwise nothing is started here.
                        if (kusCetireKubika > 0) {
                            proverkaMogutHoditVikidBel();
                            if (mozetChoditVikid) {
                                chejChod = VIBORBEL;
                            } else {
                                System.out.println("brosokCern();4");
                            }
                        } else {
                            System.out.println("brosokCern();3");
                        }
                    }
                }
                return true;

            }
        };

        FiskaChipDlaChoda.addAction(sequence(action, endAction));

    }


    /**
     * Plays the second die for white after a one-second delay. The strategies are tried in order:
     * hodFiskiSGoloviBel, hodKsoperniku, hodVerhFiskoj, bezimDomojBel. A strategy counts as
     * successful only if it sets kubikDva to 0.
     */
    public void hodKubikDvaBel() {
        Action timer = sequence(delay(1), run(new Runnable() {
            @Override
            public void run() {
                if (kubikDva != 0) {
                    kubikDlaHodaBel = kubikDva;
                    hodFiskiSGoloviBel();
                    if (kubikDva == 0) {
                        // After kubikDva is used, kubikOdin is played normally, or borne off if
                        // all white chips are home. If kubikOdin is also used, the roll goes to
                        // black.
                        if (!vseFiskiDomaBel) {
                            if (kubikOdin == 0) {
                                brosokCern();
                            } else {
                                hodKubikOdinBel();
                            }

                        } else {
                            hodKubikOdinVikidBel();
                        }

                    } else {
                        hodKsoperniku();
                        if (kubikDva == 0) {
                            if (!vseFiskiDomaBel) {
                                if (kubikOdin == 0) {
                                    brosokCern();
                                } else {
                                    hodKubikOdinBel();
                                }
                            } else {
                                hodKubikOdinVikidBel();
                            }

                        } else {
                            hodVerhFiskoj();
                            if (kubikDva == 0) {
                                if (!vseFiskiDomaBel) {
                                    if (kubikOdin == 0) {
                                        brosokCern();
                                    } else {
                                        hodKubikOdinBel();
                                    }
                                } else {
                                    hodKubikOdinVikidBel();
                                }
                            } else {
                                bezimDomojBel();
                                if (kubikDva == 0) {
                                    if (!vseFiskiDomaBel) {
                                        if (kubikOdin == 0) {
                                            brosokCern();
                                        } else {
                                            hodKubikOdinBel();
                                        }

                                    } else {
                                        hodKubikOdinVikidBel();
                                    }

                                } else {
                                    // No strategy could use kubikDva, so the die is forfeited and
                                    // black rolls.
                                    brosokCern();
                                }
                            }
                        }
                    }
                } else {
                    brosokCern();
                }

            }
        }));
        stage.addAction(sequence(timer));
    }

    /**
     * Moves the top white chip from a point between 2 and 17 that holds more than one white chip.
     * Single chips there are never taken. It returns after the first move.
     */
    public void hodVerhFiskoj() {
        for (int i = 2; i < 18; i++) {
            int j = 0;
            for (int l = 0; l < arrayFiski.size(); l++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(l);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i) {
                        j++;
                    }
                }
            }
            if (j > 1) {
                verhFiskaChipZPosition = 0;
                for (int k = 0; k < arrayFiski.size(); k++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(k);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i) {
                            if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                                verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                            }
                        }

                    }
                }
                for (int m = 0; m < arrayFiski.size(); m++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(m);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i && FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChipTemp;
                        }
                    }
                }
                kvadratSopernikaZanatCernimiBel = false;
                mozetStavitSestoj = false;
                hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                for (int n = 0; n < arrayFiski.size(); n++) {
                    DorrorioFiskaChip FiskaChipTempCern = arrayFiski.get(n);
                    if (FiskaChipTempCern.cernie) {
                        if (FiskaChipTempCern.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                            kvadratSopernikaZanatCernimiBel = true;
                        }
                    }
                }
                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                // The move is allowed only when the target holds no black chip and
                // proverkaSestFisekBel sets mozetStavitSestoj.
                if (kvadratSopernikaZanatCernimiBel == false) {
                    proverkaSestFisekBel();
                    if (mozetStavitSestoj) {
                        if (vibralFiskuDlaHodaBel) {
                            kvadratDlaHodaBel = hodKubikBel;
                            vibralFiskuDlaHodaBel = false;
                            if ((kubikDlaHodaBel) == kubikOdin) {
                                kubikOdin = 0;
                            }

                            if ((kubikDlaHodaBel) == kubikDva) {
                                kubikDva = 0;
                            }

                            hodBel();
                            return;

                        }


                    }

                }

            }
        }
    }

    /**
     * Decides black's options after a black roll. If black cannot move, the roll passes straight
     * to white.
     */
    public void posleBroskaCern() {
        // Once vseFiskiDomaCern is true it is not rechecked.
        if (!vseFiskiDomaCern) {
            vseFiskiDomaProverkaCern();
        }
        if (vseFiskiDomaCern) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaCernMogutHodit();
            if (estKudaChodit) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    public void posleBroskaBel() {
        // With all white chips home, white starts bearing off with kubikOdin without a separate
        // move check.
        if (vseFiskiDomaBel) {
            chejChod = VIBORBEL;

            hodKubikOdinVikidBel();

        }

        else {
            proverkaBelMogutHodit();
            if (estKudaChodit) {
                chejChod = VIBORBEL;
                hodKubikOdinBel();
            } else {
                brosokCern();
            }
        }

    }
}
