package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;

import java.util.ArrayList;

/**
 * Phone game screen. The code here runs black's turn: picking a chip, showing target hints, and
 * checking and making the move.
 */
public class DorrorioPhoneGameScreen implements Screen {

    /**
     * Highest zPosition among black chips on the touched square. It is reset to 0 on every
     * selection, so it always holds the top chip of that square.
     */
    private int verhFiskaChipZPosition;

    /**
     * состояние: черные выбирают фишку
     */
    private int VIBORCERN;

    /**
     * состояние: черные ходят выбранной фишкой
     */
    private int CHODCERN;

    /**
     * чей сейчас ход / состояние хода
     */
    private int chejChod;

    /**
     * на сколько квадратов идёт выбранный ход
     */
    int kvadratyKolChod;

    /**
     * до какого квадрата можно дойти при куше
     */
    int ostalosHodovkus;

    /**
     * сколько квадратов осталось пройти при куше
     */
    private int skolKvadratovOstalosDlaChodakus;

    /**
     * номер квадрата (для черных), куда ходит игрок
     */
    private int kudaChoditViborIgroka;

    /**
     * номер того же квадрата для белых
     */
    private int kudaChoditViborIgrokaNomerKvBelProverkaSest;

    /**
     * на каком квадрате стоит выбранная фишка
     */
    private int naKotoromKvadrateFiskaChip;

    /**
     * все черные фишки в доме
     */
    private boolean vseFiskiDomaCern;

    /**
     * выпал куш
     */
    private boolean kus;

    /**
     * можно ли ставить фишку (см. proverkaSestFisekCern)
     */
    boolean mozetStavitSestoj;

    /**
     * значение кубика при куше
     */
    private int kakojkus;

    boolean zanatyLiKvadratyPoDoroge;

    DorrorioFiskaChip FiskaChipDlaChoda;

    /**
     * сторона выбора
     */
    private int storonaVibor;

    /**
     * Name of the touched actor. It is matched against DorrorioKvadrat.getName() to find the square.
     */
    String nameOfactor;

    /**
     * Подсказка для показа во время игры
     */
    DorrorioPodskazka FiskaChipVid;

    private boolean touchKvadrat;

    boolean moznoVibratFisku;

    boolean vzalSGolovi;

    /*
     флаги занятости белыми квадратов для ходов кубиками
     */

    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    private boolean kvadratZanatKonec;

    DorrorioKvadrat tempKvadrat;

    /**
     * квадраты для ходьбы кубиками
     */
    int kvadratKubikOdinDva, kvadratkubikOdin, kvadratkubikDva, kvadratKubikOdinProverka, kvadratKubikDvaproverka;
    int kvadratKubikOdinDvaProverka, kvadratKusOdinDva;

    /**
     * квадрат, проверяемый на занятость
     */
    int proverka;
    /**
     * Holds chips of both colours. White chips are also compared by naKotoromKvadrateFiskaDlaCern,
     * so every position check uses black's square numbering.
     */
    ArrayList<DorrorioFiskaChip> arrayFiski;

    ArrayList<DorrorioKvadrat> arrayKvadraty;

    /**
     * Hints currently added to the stage. hodCern empties it before judging a move.
     */
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    private Label labelInfo;
    private int kubikDva;
    private int kubikOdin;

    private Stage stage;



    /**
     * Handles a touch on a target square after a chip was chosen. A rejected move sets chejChod
     * back to VIBORCERN, so the player picks a chip again.
     */
    public void hodCern() {

        touchKvadrat = false;

        // remove(i) shifts later hints down, so the inner loop skips every other one. The outer
        // while repeats until the list is empty.
        while (arrayvVidPodskazka.size() > 0) {
            for (int i = 0; i < arrayvVidPodskazka.size(); i++) {
                FiskaChipVid = arrayvVidPodskazka.get(i);
                FiskaChipVid.remove();
                arrayvVidPodskazka.remove(i);
            }
        }

        for (int i = 0; i < arrayKvadraty.size(); i++) {
            tempKvadrat = arrayKvadraty.get(i);

            if (nameOfactor.equals(tempKvadrat.getName())) {
                // The top-left square acts as the bear-off target only when chejChod is 4 and
                // every black chip is home. It is passed as square 25.
                if (tempKvadrat.getName().equals("kvadratVerch1") && chejChod == 4 && vseFiskiDomaCern) {
                    kudaChoditViborIgroka = 25;
                    hodCernVikid();
                } else {
                    kudaChoditViborIgroka = tempKvadrat.nomerKvadratCern;
                    kudaChoditViborIgrokaNomerKvBelProverkaSest = tempKvadrat.nomerKvadratBel;
                    kvadratKusOdinDva = naKotoromKvadrateFiskaChip + kubikOdin * 2;
                    // Distance in squares, for example a chip on 5 and a target on 11 give 6. A
                    // die set to 0 can only match a distance of 0, and the check below rejects
                    // that.
                    kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiskaChip;
                    proverkaSestFisekCern();
                    if (kus == false) {
                        if (mozetStavitSestoj) {
                            // Without kus the distance must equal one die or the sum of both.
                            if (kvadratyKolChod == kubikOdin || kvadratyKolChod == kubikDva || kvadratyKolChod == kubikOdin + kubikDva) {
                                // Must run before the branches below, which read the targets and
                                // occupied flags it sets.
                                proverkaKvadrataNaZanatostDlaCernich();
                                if (kudaChoditViborIgroka > naKotoromKvadrateFiskaChip) {
                                    if (kudaChoditViborIgroka == kvadratKubikOdinDva) {
                                        if (kvadratZanatKonec == false) {
                                            // Both intermediate squares held by white block the
                                            // combined move even when the end square is free.
                                            if (kvadratZanatkubikOdin == true && kvadratZanatkubikDva == true)
                                                chejChod = VIBORCERN;
                                            if (kvadratZanatkubikOdin == false || kvadratZanatkubikDva == false) {
                                                // Both dice are zeroed before the transparency calls
                                                // and the move.
                                                kubikOdin = 0;
                                                kubikDva = 0;
                                                prozracnostKubikOdinCern();
                                                prozracnostKubikDvaCern();
                                                moveFiskuCern();
                                            }
                                        } else chejChod = VIBORCERN;
                                    }

                                    // kubikOdin != 0 keeps a die that was already used, including
                                    // by the combined branch above, from being used again.
                                    if (kudaChoditViborIgroka == kvadratkubikOdin && kubikOdin != 0) {

                                        if (kvadratZanatkubikOdin == false) {
                                            prozracnostKubikOdinCern();
                                            kubikOdin = 0;
                                            moveFiskuCern();
                                        } else chejChod = VIBORCERN;
                                    }


                                    if (kudaChoditViborIgroka == kvadratkubikDva && kubikDva != 0) {

                                        if (kvadratZanatkubikDva == false) {
                                            // Unlike the die-one branch, moveFiskuCern runs here
                                            // before kubikDva is zeroed.
                                            moveFiskuCern();
                                            prozracnostKubikDvaCern();
                                            kubikDva = 0;
                                        } else chejChod = VIBORCERN;
                                    }


                                } else chejChod = VIBORCERN;
                            } else chejChod = VIBORCERN;
                        } else {
                            // mozetStavitSestoj is false here. The info label is shown and
                            // selection starts over.
                            stage.addActor(labelInfo);
                            chejChod = VIBORCERN;
                        }
                    }
                    if (kus) {
                        if (mozetStavitSestoj) {
                            // With kus the distance must be one to four steps of kakojkus.
                            if (kvadratyKolChod == kakojkus || kvadratyKolChod == kakojkus * 2 || kvadratyKolChod == kakojkus * 3 || kvadratyKolChod == kakojkus * 4) {
                                // skolKvadratovOstalosDlaChodakus is the distance left for this
                                // kus. For example, 16 left and a move of 8 leaves 8.
                                if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                                    zanatyLiKvadratyPoDoroge = false;
                                    proverka = naKotoromKvadrateFiskaChip + kakojkus;
                                    // Checks every landing square from the first step up to and
                                    // including the target. For example, start 3, kakojkus 4,
                                    // target 11 checks 7 and 11. kakojkus must be positive, or
                                    // proverka never advances.
                                    while (proverka < kudaChoditViborIgroka + kakojkus) {
                                        for (int j = 0; j < arrayFiski.size(); j++) {

                                            DorrorioFiskaChip chip = arrayFiski.get(j);
                                            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                                zanatyLiKvadratyPoDoroge = true;
                                            }
                                        }
                                        proverka = proverka + kakojkus;
                                    }


                                    // One white chip on any landing square blocks the move, and so
                                    // does a target at or behind the chip.
                                    if (zanatyLiKvadratyPoDoroge || kudaChoditViborIgroka <= FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                                        chejChod = VIBORCERN;
                                    } else {
                                        skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                                        moveFiskuCern();
                                    }
                                } else {
                                    chejChod = VIBORCERN;
                                }
                            } else chejChod = VIBORCERN;
                        } else {
                            chejChod = VIBORCERN;
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets the die-one, die-two and sum targets from naKotoromKvadrateFiskaChip and the current
     * dice. A square counts as occupied if at least one white chip is on it. The flags are cleared
     * on every call, so they only describe the latest chip and dice.
     */
    public void proverkaKvadrataNaZanatostDlaCernich() {

        kvadratkubikOdin = naKotoromKvadrateFiskaChip + kubikOdin;
        kvadratkubikDva = naKotoromKvadrateFiskaChip + kubikDva;
        kvadratKubikOdinDva = naKotoromKvadrateFiskaChip + kubikOdin + kubikDva;

        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;
        for (int j = 0; j < arrayFiski.size(); j++) {
            DorrorioFiskaChip chip = arrayFiski.get(j);
            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
                /// проверка если клетка занята
                kvadratZanatKonec = true;
            }
            if (chip.belie && kvadratkubikOdin == chip.naKotoromKvadrateFiskaDlaCern) {
                kvadratZanatkubikOdin = true;
            }
            if (chip.belie && kvadratkubikDva == chip.naKotoromKvadrateFiskaDlaCern) {
                kvadratZanatkubikDva = true;
            }
        }
    }



    /**
     * Handles a touch on a square while black is choosing a chip. It removes the previous chip
     * hint and info label first.
     */
    public void vibiraemFiskuCern() {
        if(FiskaChipVid!=null)
            FiskaChipVid.remove();


        if (labelInfo != null)
            labelInfo.remove();

        verhFiskaChipZPosition = 0;

        moznoVibratFisku = true;
        for (int i = 0; i < arrayKvadraty.size(); i++) {
            DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
            if (kvadrat != null && nameOfactor != null) {
                if (nameOfactor.equals(kvadrat.getName())) {

                    // Square 1 can be chosen again only while vzalSGolovi is false.
                    if (kvadrat.nomerKvadratCern != 1) {
                        moznoVibratFisku = true;
                    } else {
                        if (vzalSGolovi) {
                            moznoVibratFisku = false;
                        }
                    }
                    if (moznoVibratFisku) {
                        // верхняя фишка на квадрате
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.cernie) {
                                if (chip.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                    if (chip.zPosition > verhFiskaChipZPosition) {
                                        verhFiskaChipZPosition = chip.zPosition;
                                    }
                                }
                            }
                        }

                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.cernie && chip.vIgre) {
                                if (chip.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                    if (chip.zPosition == verhFiskaChipZPosition) {
                                        FiskaChipDlaChoda = chip;
                                        naKotoromKvadrateFiskaChip = chip.naKotoromKvadrateFiskaDlaCern;

                                        // Hints are built before chejChod becomes CHODCERN. With
                                        // every black chip home, the bear-off hints are used
                                        // instead.
                                        if (vseFiskiDomaCern) {
                                            podskazkaCernVikid();
                                        } else {
                                            podskazkaCern();
                                        }

                                        chejChod = CHODCERN;
                                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                        podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                                        podskazka.setPosition(FiskaChipDlaChoda.getX(), FiskaChipDlaChoda.getY());
                                        podskazka.FiskaChipVid();
                                        // zIndex 501 keeps hints above the chips.
                                        podskazka.setZIndex(501);
                                        stage.addActor(podskazka);
                                        arrayvVidPodskazka.add(podskazka);
                                    }
                                }
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * Adds target hints for FiskaChipDlaChoda and keeps them in arrayvVidPodskazka, where hodCern
     * removes them.
     */
    public void podskazkaCern() {
        kvadratKubikOdinProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        kvadratKubikDvaproverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva;
        kvadratKubikOdinDvaProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva + kubikOdin;
        if (kus) {
            // Furthest square reachable with the kus distance left. For example, chip 2, kakojkus
            // 3 and 12 left give 14, and 5, 8, 11 and 14 are checked. Numbers with no matching
            // square get no hint. kakojkus must be positive, or the loop never ends.
            ostalosHodovkus = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            proverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kakojkus;
            while (proverka <= ostalosHodovkus) {
                for (int k = 0; k < arrayKvadraty.size(); k++) {
                    tempKvadrat = arrayKvadraty.get(k);
                    if (tempKvadrat.nomerKvadratCern == proverka) {
                        // дальше занятого белыми квадрата подсказки не показываются
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                // return stops at the first square white holds, so no square past
                                // it gets a hint.
                                return;
                            }
                        }
                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                        podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                        podskazka.setZIndex(501);
                        // Squares 1–12 and 13–24 are drawn at opposite screen edges. storonaVibor
                        // 2 swaps which edge each half uses.
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                podskazka.podskazkaVerch();
                                podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            } else {
                                podskazka.podskazkaNiz();
                                podskazka.setPosition(tempKvadrat.getX(), 0);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                podskazka.podskazkaNiz();
                                podskazka.setPosition(tempKvadrat.getX(), 0);
                            } else {
                                podskazka.podskazkaVerch();
                                podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }
                        }

                        stage.addActor(podskazka);
                        arrayvVidPodskazka.add(podskazka);
                    }
                }
                proverka = proverka + kakojkus;
            }
        } else {
            // Must run first so the occupied flags match this chip and the current dice.
            proverkaKvadrataNaZanatostDlaCernich();
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                tempKvadrat = arrayKvadraty.get(i);
                if (tempKvadrat.nomerKvadratCern == kvadratKubikOdinProverka) {
                    if (kvadratZanatkubikOdin == false) {
                        // A used die is 0, which puts its target on the chip's own square. That
                        // square gets no hint.
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }
                }
                if (tempKvadrat.nomerKvadratCern == kvadratKubikDvaproverka) {
                    if (kvadratZanatkubikDva == false) {
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }

                }

                if (tempKvadrat.nomerKvadratCern == kvadratKubikOdinDvaProverka) {
                    if (kvadratZanatKonec == false) {
                        // The sum hint is skipped when it equals a single-die target, which
                        // happens when one die is 0. For example, chip 5 with dice 3 and 0 shows
                        // only square 8.
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern && tempKvadrat.nomerKvadratCern != kvadratKubikOdinProverka && tempKvadrat.nomerKvadratCern != kvadratKubikDvaproverka) {
                            // The sum is reachable only through at least one free intermediate
                            // square.
                            if (kvadratZanatkubikOdin == false || kvadratZanatkubikDva == false) {
                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                                podskazka.setZIndex(501);
                                if (tempKvadrat.nomerKvadratCern < 13) {
                                    if (storonaVibor == 2) {
                                        podskazka.podskazkaVerch();
                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                    } else {
                                        podskazka.podskazkaNiz();
                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                    }
                                } else {
                                    if (storonaVibor == 2) {
                                        podskazka.podskazkaNiz();
                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                    } else {
                                        podskazka.podskazkaVerch();
                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                    }
                                }
                                stage.addActor(podskazka);
                                arrayvVidPodskazka.add(podskazka);
                            }
                        }
                    }
                }
            }
        }
    }

}
