package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardecommon.Plaska;

import java.util.ArrayList;

/**
 * Screen for an internet game; the methods shown handle black's move hints and black's dice roll.
 * Points are numbered 1 to 24 from black's side in nomerKvadratCern and
 * naKotoromKvadrateFiskaChipDlaCern, and 25 stands for off the board.
 */
public class DorrorioInternetGameScreen implements Screen {

    /**
     * hodKubikOdinDvPat and hodKubikDvaDvPat hold the point each die bears off from exactly (25
     * minus the die). hodKubikMensij and hodKubikBolsij hold the target point for the smaller and
     * the larger die.
     */
    long hodKubikOdinDvPat, hodKubikDvaDvPat, hodKubikMensij, hodKubikBolsij, mensijKubik, bolsijKubik;
    private Stage stage;

    Label labelInfo, labelGameInfo;

    /**
     * kakojkus is the step and ostalosHodovkus the last point reachable while kus is set; CHODCERN
     * is the value chejChod takes when black picks a chip.
     */
    int kubikOdin, kubikDva, kakojkus, ostalosHodovkus, CHODCERN;
    boolean kus;

    DorrorioKubik kubikOdinSprite,kubikDvaSprite;

    ArrayList<DorrorioKubik> diceArray = new ArrayList<DorrorioKubik>();
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<DorrorioKvadrat>();
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<DorrorioFiskaChip>();
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<DorrorioPodskazka>();

    DorrorioPodskazka FiskaChipVid;
    Plaska plaskaCommon;
    float kvadratDorrorioWidth, kubik1PosYanimCern,
            kubik2PosYanimCern, kubikiPosXanimCern, kubik1MoveToYanimCern, kubik2MoveToYanimCern,
            kubikiMoveToXanimCern, sceneWidth, sceneHeight;

    boolean soundOff, vzalSGolovi, kvadratZanatKonec, kvadratZanatkubikOdin, moznoVibratFisku, kvadratZanatkubikDva;

    Sound soundKubik;

    int skolKvadratovOstalosDlaChodakus;
    /**
     * storonaVibor == 2 mirrors which screen row each point range is drawn on; every hint
     * placement below branches on it.
     */
    int proverka, verhFiskaChipZPosition, chejChod, storonaVibor;
    boolean opponentOpened = false;

    /**
     * Adds a hint for every point black's chosen chip can reach with the current dice. Every hint
     * goes into arrayvVidPodskazka so the next selection can take it off the stage.
     */
    public void podskazkaCern(DorrorioFiskaChip fiskaChip) {
        // A chip on 5 with dice 3 and 4 gives targets 8, 9 and 12.
        int tempVibrFishki1 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin;
        int tempVibrFishki2 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva;
        int tempVibrFishki12 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva + kubikOdin;

        // With kus set, the chip moves in equal steps of kakojkus up to
        // skolKvadratovOstalosDlaChodakus points away. Example: from 2 with step 3 and 9 points
        // left, the points checked are 5, 8 and 11. The step must be positive or the loop never
        // ends.
        if (kus) {
            ostalosHodovkus = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + skolKvadratovOstalosDlaChodakus;
            for (proverka = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka = proverka + kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadratKvadratiqKodumoje = arrayKvadraty.get(i);
                    if (kvadratKvadratiqKodumoje.nomerKvadratCern == proverka) {
                        for (int neproverqqFeshki = 0; neproverqqFeshki < arrayFiski.size(); neproverqqFeshki++) {
                            DorrorioFiskaChip fiskaChipProveraNaNachichie = arrayFiski.get(neproverqqFeshki);
                            if (fiskaChipProveraNaNachichie.belie && fiskaChipProveraNaNachichie.naKotoromKvadrateFiskaChipDlaCern == proverka) {
                                // A white chip on a step point ends the whole walk. Later steps
                                // get no hint even if they are free, because the chip cannot pass
                                // the blocked point.
                                return;
                            }
                        }
                        DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                        tPodskazka2.setZIndex(501);
                        // Points 1 to 12 lie on one row and 13 to 24 on the other. The top row
                        // sits one square below the scene top, and the bottom row is at y 0.
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                tPodskazka2.podskazkaVerch();
                                tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                            } else {
                                tPodskazka2.podskazkaNiz();
                                tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                tPodskazka2.podskazkaNiz();
                                tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                            } else {
                                tPodskazka2.podskazkaVerch();
                                tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                            }
                        }
                        stage.addActor(tPodskazka2);
                        arrayvVidPodskazka.add(tPodskazka2);
                    }
                }
            }
        } else {
            // This runs first because the loop below reads kvadratZanatkubikOdin,
            // kvadratZanatkubikDva and kvadratZanatKonec, which must match this chip.
            proverkaKvadrataNaZanatostDlaCernich(fiskaChip);
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadratKvadratiqKodumoje = arrayKvadraty.get(i);
                /*
                 * проверка подсказок вариант одиночечкой фишки
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki1 && !kvadratZanatkubikOdin && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern){
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadratKvadratiqKodumoje.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок вариант 2 одиночечных фишек
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki2 && !kvadratZanatkubikDva && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadratKvadratiqKodumoje.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок на сумму обоих кубиков
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki12 && !kvadratZanatKonec && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern
                        && kvadratKvadratiqKodumoje.nomerKvadratCern != tempVibrFishki1 && kvadratKvadratiqKodumoje.nomerKvadratCern != tempVibrFishki2 &&(!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadratKvadratiqKodumoje.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
            }
        }
    }

    /**
     * Handles a tap on a point. It clears all earlier hints and messages, then picks black's top
     * chip there and shows its hints. It returns null when nothing can be picked.
     */
    public DorrorioFiskaChip vibiraemFiskuCern(final DorrorioKvadrat tvoiKvadrat) {
        // This also removes the previous selection marker, because the marker is stored in the
        // same list.
        for (DorrorioPodskazka kusochekPodskazki : arrayvVidPodskazka) {
            if (kusochekPodskazki != null) {
                kusochekPodskazki.remove();
            }
        }
        opponentOpened = false;
        labelGameInfo.setText(" ");
        if (plaskaCommon != null) {
            plaskaCommon.remove();
        }
        labelInfo.setText(" ");

        // The search starts at 0, so on a point where every black chip has zPosition 0 a chip
        // still matches below.
        verhFiskaChipZPosition = 0;
        moznoVibratFisku = true;
        // While vzalSGolovi is set, no chip can be picked from point 1. Every other point is
        // always allowed.
        if (tvoiKvadrat.nomerKvadratCern == 1) {
            if (vzalSGolovi) {
                moznoVibratFisku = false;
            }
        } else {
            moznoVibratFisku = true;
        }
        if (tvoiKvadrat != null && moznoVibratFisku) {
            // The highest zPosition among black chips on this point marks the chip drawn on top;
            // only that chip may be picked.
            for (int proverkaNaVerh = 0; proverkaNaVerh < arrayFiski.size(); proverkaNaVerh++) {
                DorrorioFiskaChip proverimKvadrat = arrayFiski.get(proverkaNaVerh);
                if (proverimKvadrat.cernie) {
                    if (proverimKvadrat.naKotoromKvadrateFiskaChipDlaCern == tvoiKvadrat.nomerKvadratCern) {
                        if (proverimKvadrat.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = proverimKvadrat.zPosition;
                        }
                    }
                }
            }
            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                // vIgre is checked only here. If the top chip is not in play, the method falls
                // through to null.
                if (fiskaChip.cernie && fiskaChip.vIgre && fiskaChip.naKotoromKvadrateFiskaChipDlaCern == tvoiKvadrat.nomerKvadratCern) {
                    if (fiskaChip.zPosition == verhFiskaChipZPosition) {
                        // Once all black chips are home, hints include bearing off; before that,
                        // only board moves are shown.
                        boolean vseFiskiDome = vseFiskiDomaProverkaCern();
                        if (vseFiskiDome) {
                            podskazkaCernVikid(fiskaChip);
                        } else {
                            podskazkaCern(fiskaChip);
                        }
                        chejChod = CHODCERN;
                        // The marker over the picked chip goes into the hint list so the next tap
                        // removes it.
                        FiskaChipVid = new DorrorioPodskazka();
                        FiskaChipVid.setPosition(fiskaChip.getX(), fiskaChip.getY());
                        FiskaChipVid.FiskaChipVid();
                        FiskaChipVid.setZIndex(501);
                        stage.addActor(FiskaChipVid);
                        arrayvVidPodskazka.add(FiskaChipVid);
                        return fiskaChip;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Bearing-off version of podskazkaCern. It also decides whether this chip may leave with the
     * smaller or larger die and stores that in mozetPojtiNaMensij and mozetPojtiNaBolsij.
     */
    public void podskazkaCernVikid(final DorrorioFiskaChip fiskaChip) {
        int tempVibrFishki1 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin;
        int tempVibrFishki2 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva;
        int tempVibrFishki12 = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva + kubikOdin;
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        // With a 4 on kubikOdin, a chip on 21 leaves exactly.
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;

        if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvPat || fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikDvaDvPat) {
            DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
            tPodskazka2.setZIndex(501);
            // The off hint sits in one corner, bottom right when storonaVibor is 2 and top left
            // otherwise. Several checks here can each add one, stacked at the same spot.
            if (storonaVibor == 2) {
                tPodskazka2.podskazkaNiz();
                tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
            } else {
                tPodskazka2.podskazkaVerch();
                tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
            }
            stage.addActor(tPodskazka2);
            arrayvVidPodskazka.add(tPodskazka2);
        }
        hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + mensijKubik;
        fiskaChip.mozetPojtiNaMensij = true;
        // A die larger than the distance to 25 may bear the chip off only if no black chip sits on
        // a lower point. Example: a chip on 23 with a 3 reaches 26, which is allowed only when 23
        // is black's rearmost point.
        if (hodKubikMensij > 25) {
            long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaChipDlaCern;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip kusokKod = arrayFiski.get(i);
                if (kusokKod.cernie) {
                    if (kusokKod.naKotoromKvadrateFiskaChipDlaCern < mojaPozicziiaFishki) {
                        fiskaChip.mozetPojtiNaMensij = false;
                    }
                }
            }
            if (fiskaChip.mozetPojtiNaMensij) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
        hodKubikBolsij = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + bolsijKubik;
        // Both flags stay true whenever the move does not pass 25, so they are written on every
        // call.
        fiskaChip.mozetPojtiNaBolsij = true;
        if (hodKubikBolsij > 25) {
            long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaChipDlaCern;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip kusokKod = arrayFiski.get(i);
                if (kusokKod.cernie) {
                    if (kusokKod.naKotoromKvadrateFiskaChipDlaCern < mojaPozicziiaFishki) {
                        fiskaChip.mozetPojtiNaBolsij = false;
                    }
                }
            }
            if (fiskaChip.mozetPojtiNaBolsij) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
        // The kus walk follows the same rule as in podskazkaCern.
        if (kus) {
            ostalosHodovkus = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + skolKvadratovOstalosDlaChodakus;
            for (proverka = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka = proverka + kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadratKvadratiqKodumoje = arrayKvadraty.get(i);
                    if (kvadratKvadratiqKodumoje.nomerKvadratCern == proverka) {
                        for (int neproverqqFeshki = 0; neproverqqFeshki < arrayFiski.size(); neproverqqFeshki++) {
                            DorrorioFiskaChip fiskaChipProveraNaNachichie = arrayFiski.get(neproverqqFeshki);
                            if (fiskaChipProveraNaNachichie.belie && fiskaChipProveraNaNachichie.naKotoromKvadrateFiskaChipDlaCern == proverka) {
                                // Off hints added above are already on the stage when this return
                                // fires, so they stay shown.
                                return;
                            }
                        }
                        DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                        tPodskazka2.setZIndex(501);
                        // In the home stretch all target points share one row, so there is no
                        // split at 13 here.
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                        stage.addActor(tPodskazka2);
                        arrayvVidPodskazka.add(tPodskazka2);
                    }
                }
            }
        } else {
            proverkaKvadrataNaZanatostDlaCernich(fiskaChip);
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadratKvadratiqKodumoje = arrayKvadraty.get(i);
                /*
                 * проверка подсказок вариант одиночечкой фишки
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki1 && !kvadratZanatkubikOdin && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок вариант 2 одиночечных фишек
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki2 && !kvadratZanatkubikDva && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок на сумму обоих кубиков
                 */
                if (kvadratKvadratiqKodumoje.nomerKvadratCern == tempVibrFishki12 && !kvadratZanatKonec && kvadratKvadratiqKodumoje.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaChipDlaCern
                        && kvadratKvadratiqKodumoje.nomerKvadratCern != tempVibrFishki1 && kvadratKvadratiqKodumoje.nomerKvadratCern != tempVibrFishki2 &&(!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadratKvadratiqKodumoje.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
            }
            // Both dice together reaching exactly 25 bears the chip off, provided one intermediate
            // point is free. Example: a chip on 19 with 2 and 4.
            long tempVibrFishki1dov = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin + kubikDva;
            if (tempVibrFishki1dov == 25 && (!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
    }


    /**
     * Plays black's roll. Two placeholder actors slide from the start position to the final dice
     * spots in 0.5 s. Then they are swapped for sprites showing kubikOdin and kubikDva.
     */
    public void animaciaKubikovCern() {
        if(!soundOff) {
            soundKubik.play();
        }
        // The sprites go into diceArray now, but they reach the stage only when the slide ends.
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);
        diceArray.add(kubikOdinSprite);
        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);
        diceArray.add(kubikDvaSprite);

        final DorrorioKubikAnimation dorrorioKubikAnimation1 = new DorrorioKubikAnimation();
        dorrorioKubikAnimation1.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        dorrorioKubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(dorrorioKubikAnimation1);
        dorrorioKubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern, 0.5f)));

        final DorrorioKubikAnimation dorrorioKubikAnimation2 = new DorrorioKubikAnimation();
        dorrorioKubikAnimation2.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        dorrorioKubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(dorrorioKubikAnimation2);
        // Only the second slide carries the follow-up. Both use the same 0.5 s, so they finish
        // together.
        dorrorioKubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (soundKubik != null) {
                    soundKubik.stop();
                }
                dorrorioKubikAnimation1.remove();
                dorrorioKubikAnimation2.remove();
                stage.addActor(kubikOdinSprite);
                stage.addActor(kubikDvaSprite);
                // The start coordinates are passed so the dice can be moved back toward where they
                // were rolled from.
                animationMoveKubikiBackCern(kubikiPosXanimCern, kubik1PosYanimCern, kubik2PosYanimCern);
            }
        })));
    }

}
