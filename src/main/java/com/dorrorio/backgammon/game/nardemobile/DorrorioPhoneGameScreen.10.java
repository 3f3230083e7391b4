package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;

import java.util.ArrayList;
import java.util.Random;

public class DorrorioPhoneGameScreen implements Screen {

    private int kubikOdin;
    private int kubikDva;
    private boolean kus;

    private int proverkaKubikDvaCern;
    private int proverkaKubikOdinCern;
    private boolean biliKusiCern;
    private int chejChod;
    private int BROSOKCERN;
    private int BROSOKBEL;
    private boolean cernPrvijChod;

    DorrorioFiskaChip FiskaChipCern;
    DorrorioFiskaChip FiskaChipBel;

    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    private int FiskaChipColorVibor;

    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    ArrayList<DorrorioFiskaChip> arrayFiski;

    private Stage stage;
    Common hodWin;

    private Random rand;
    DorrorioKubik kubikOdinSprite;
    private int kubikOdinDlaHodaNazad;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kubikDvaSprite;
    private int kubikDvaDlaHodaNazad;
    DorrorioKubik kusDvaSprite;

    DorrorioFiskaChip FiskaChipDlaChoda;

    private boolean uzePeresliKCern;

    private boolean uzePeresliKBel;
    private int verhFiskaChipZPosition;

    private float kusiPosXCern;
    private float kusiPosYCern;

    int kvadratKubikOdinProverka;
    int kvadratKubikDvaproverka;
    int kvadratKubikOdinDvaProverka;

    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    private boolean kvadratZanatKonec;

    private int storonaVibor;

    private int brosokVibor;

    private boolean vseSkinul;
    boolean vzalSGolovi;

    private float kusi1MoveToYanimCern;
    private float kusi2MoveToYanimCern;

    long hodKubikMensij;
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;
    long mensijKubik;
    long bolsijKubik;
    long hodKubikBolsij;
    int ostalosHodovkus;
    private int skolKvadratovOstalosDlaChodakus;
    int proverka;
    private int kakojkus;

    public void podskazkaCernVikid() {

        //Подсказка обычного перемещения

        kvadratKubikOdinProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        kvadratKubikDvaproverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva;
        kvadratKubikOdinDvaProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva;
        // Ties go to kubikOdin as the larger die, which only matters when the dice are equal.
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        // A chip standing exactly one die short of 25 can bear off with that die. For example, a
        // die of 3 bears off from square 22.
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;
        // Exact bear-off hints are drawn at the board edge chosen by storonaVibor, not on a
        // square.
        if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat || FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            nardepodskazka.setZIndex(501);

            if (storonaVibor == 2) {
                nardepodskazka.podskazkaNiz();

                nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
            } else {
                nardepodskazka.podskazkaVerch();

                nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
            }

            stage.addActor(nardepodskazka);
            arrayvVidPodskazka.add(nardepodskazka);
        }
        hodKubikMensij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;

            // Both flags are reset on every call, so an earlier refusal does not carry over to the
            // next chip.
            FiskaChipDlaChoda.mozetPojtiNaMensij = true;

            // A move past square 25 is allowed only if no black chip stands on a lower square. For
            // example, a chip on 23 with a smaller die of 4 targets 27, and it can move only if it
            // is the rearmost black chip.
            if (hodKubikMensij > 25) {
                int pozicijaCern = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip chip = arrayFiski.get(i);
                    if (chip.cernie){
                        if (chip.naKotoromKvadrateFiskaDlaCern < pozicijaCern) {
                            FiskaChipDlaChoda.mozetPojtiNaMensij = false;
                        }
                    }
                }
                if (FiskaChipDlaChoda.mozetPojtiNaMensij) {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }

            hodKubikBolsij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;

            FiskaChipDlaChoda.mozetPojtiNaBolsij = true;

            // This is the same overshoot rule as for the smaller die, now applied to the larger
            // die.
            if (hodKubikBolsij > 25) {
                int pozicijaCern = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip chip = arrayFiski.get(i);
                    if (chip.cernie){
                        if (chip.naKotoromKvadrateFiskaDlaCern < pozicijaCern) {
                            FiskaChipDlaChoda.mozetPojtiNaBolsij = false;
                        }
                    }
                }
                if (FiskaChipDlaChoda.mozetPojtiNaBolsij) {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }


        if (kus) {

            ostalosHodovkus = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            // On a double the chip moves in steps of the die value, up to four steps. For example,
            // a chip on square 5 rolling 3-3 checks squares 8, 11, 14 and 17.
            for (proverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka += kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                    if (kvadrat.nomerKvadratCern == proverka) {
                        for (int x = 0; x < arrayFiski.size(); x++) {
                            DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                            if (fiskaChip.belie) {
                                if (fiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                    // A white chip on a step square blocks that step and every
                                    // later one, so this returns from the whole method and no
                                    // further hints are added.
                                    return;
                                }
                            }
                        }
                        DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                        nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                        nardepodskazka.setZIndex(501);

                        if (storonaVibor == 2) {
                            nardepodskazka.podskazkaNiz();

                            nardepodskazka.setPosition(kvadrat.getX(), 0);
                        } else {
                            nardepodskazka.podskazkaVerch();

                            nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }

                        stage.addActor(nardepodskazka);
                        arrayvVidPodskazka.add(nardepodskazka);

                    }
                }
            }
        } else {
            // Runs before the loop, because the loop reads kvadratZanatkubikOdin,
            // kvadratZanatkubikDva and kvadratZanatKonec.
            proverkaKvadrataNaZanatostDlaCernich();

            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                if (kvadrat.nomerKvadratCern == kvadratKubikOdinProverka) {
                    if (!kvadratZanatkubikOdin) {
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern){

                            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            nardepodskazka.setZIndex(501);

                            if (storonaVibor == 2) {
                                nardepodskazka.podskazkaNiz();

                                nardepodskazka.setPosition(kvadrat.getX(), 0);
                            } else {
                                nardepodskazka.podskazkaVerch();

                                nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }

                            stage.addActor(nardepodskazka);
                            arrayvVidPodskazka.add(nardepodskazka);
                        }
                    }
                }
                if (kvadrat.nomerKvadratCern == kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva){
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {

                            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            nardepodskazka.setZIndex(501);

                            if (storonaVibor == 2) {
                                nardepodskazka.podskazkaNiz();

                                nardepodskazka.setPosition(kvadrat.getX(), 0);
                            } else {
                                nardepodskazka.podskazkaVerch();

                                nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }

                            stage.addActor(nardepodskazka);
                            arrayvVidPodskazka.add(nardepodskazka);

                        }
                    }
                }
                if (kvadrat.nomerKvadratCern == kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            // No separate combined hint is drawn when the combined target
                            // coincides with a single-die target, which avoids stacking two hints
                            // on one square.
                            if(kvadrat.nomerKvadratCern != kvadratKubikOdinProverka){
                                if(kvadrat.nomerKvadratCern != kvadratKubikDvaproverka){
                                    // The combined move needs at least one of the two intermediate
                                    // squares free. If both are taken, no hint appears.
                                    if (kvadratZanatkubikOdin && kvadratZanatkubikDva){
                                        //do nothing
                                    } else {
                                        DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                                        nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                                        nardepodskazka.setZIndex(501);

                                        if (storonaVibor == 2) {
                                            nardepodskazka.podskazkaNiz();

                                            nardepodskazka.setPosition(kvadrat.getX(), 0);
                                        } else {
                                            nardepodskazka.podskazkaVerch();

                                            nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                        }

                                        stage.addActor(nardepodskazka);
                                        arrayvVidPodskazka.add(nardepodskazka);
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Both dice together exactly reach 25, so an edge hint is shown under the same
            // intermediate-square rule.
            if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva == 25) {
                if (kvadratZanatkubikOdin && kvadratZanatkubikDva) {
                    //do nothing
                } else {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }
        }

    }

    /**
     * On the first move with a double 6, 4 or 3, the chip at zPosition 14 may also be played, in
     * addition to the top chip already freed on square 1.
     */
    public void vtorajaSGoloviCern() {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip chip = arrayFiski.get(i);
            if (chip.cernie) {
                if (chip.zPosition == 14) {
                    chip.vIgre = true;
                }
            }
        }
    }

    public void animationMoveKubikiBackCern(float kubikiElbX, float kubikiElbY1, float kubikiElbY2) {
        //вначале двигаем кубики обрано
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(kubikiElbX, kubikiElbY1, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // For a double, the extra dice are animated first and the follow-up starts from
                // their callback instead.
                if (!kus) {
                    posleBroskaCern();
                } else {
                    animaciaKusCern();
                }
            }
        })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(kubikiElbX, kubikiElbY2, 0.5f)));
    }

    public void animaciaKusCern() {

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusOdinSprite, kubikOdin);
        stage.addActor(kusOdinSprite);
        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);

        kusDvaSprite.setPosition(kusiPosXCern, kusiPosYCern);
        // Both extra dice show kubikOdin, which on a double equals kubikDva.
        switchKubik(kusDvaSprite, kubikOdin);
        stage.addActor(kusDvaSprite);

        // As with the main dice, only this sequence triggers posleBroskaCern, so it is called
        // once.
        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaCern();
            }
        })));
        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));
    }

    public void brosokKubikovCern() {
        uzePeresliKCern = false;
        if (chejChod == BROSOKCERN) {
            // The previous roll's visuals are removed before new dice are created.
            hodWin.remove();
            FiskaChipDlaBroskaAndWin.remove();
            if (kusOdinSprite != null) {
                kusOdinSprite.remove();
            }
            if (kusDvaSprite != null) {
                kusDvaSprite.remove();
            }
            if (kubikOdinSprite != null) {
                kubikOdinSprite.remove();
            }
            if (kubikDvaSprite != null) {
                kubikDvaSprite.remove();
            }

            // Finds the highest zPosition among black chips on square 1, so that only the top chip
            // there is marked playable below.
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie) {
                    if (chip.naKotoromKvadrateFiskaDlaCern == 1) {
                        if (chip.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = chip.zPosition;
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie) {
                    if (chip.naKotoromKvadrateFiskaDlaCern == 1) {
                        if (chip.zPosition == verhFiskaChipZPosition) {
                            chip.vIgre = true;
                        }
                    }
                }
            }

            // Each die is rerolled until it differs from its own value on the previous roll, so
            // the same die never shows the same number twice in a row.
            do {
                kubikOdin = rand.nextInt(6) + 1;
            } while (proverkaKubikOdinCern == kubikOdin);
            do {
                kubikDva = rand.nextInt(6) + 1;
            } while (proverkaKubikDvaCern == kubikDva);

            // Two doubles in a row are not allowed. If the last roll was a double, both dice are
            // rerolled until they differ, and then the flag is cleared.
            if (kubikOdin == kubikDva) {
                if (biliKusiCern) {
                    // This reroll ignores the previous values, so here a die can repeat its last
                    // number.
                    while (kubikOdin == kubikDva) {
                        kubikOdin = rand.nextInt(6) + 1;
                        kubikDva = rand.nextInt(6) + 1;
                    }
                    biliKusiCern = false;
                }
            } else {
                biliKusiCern = false;
            }


            // These values are stored for the repeat check on the next roll.
            proverkaKubikOdinCern = kubikOdin;
            proverkaKubikDvaCern = kubikDva;
            // These are kept separately from kubikOdin and kubikDva.
            kubikOdinDlaHodaNazad = kubikOdin;
            kubikDvaDlaHodaNazad = kubikDva;
            // Reset on every roll.
            vzalSGolovi = false;

            if (chejChod == BROSOKCERN) {
                if (kubikOdin == kubikDva) {
                    if (cernPrvijChod) {
                        // Only on the first black move and only for these three doubles is a
                        // second chip released.
                        if (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3) {
                            vtorajaSGoloviCern();
                        }
                    }
                    kus = true;
                    kakojkus = kubikOdin;
                    // A double gives four moves of its value. For example, 5-5 allows 20 squares
                    // in total.
                    skolKvadratovOstalosDlaChodakus = kakojkus * 4;
                    // Marks this roll as a double so that the next roll cannot also be a double.
                    biliKusiCern = true;
                } else {
                    kus = false;
                }
                animaciaKubikovCern();
            }
        }
    }

    public void brosokCern() {
        // Guards against scheduling a second black roll while one is pending. The guard is cleared
        // at the start of brosokKubikovCern.
        if (uzePeresliKCern) {
            return;
        }
        // No roll is scheduled once vseSkinul is set.
        if (vseSkinul) {
            return;
        }
        // The guard is set before the delay, so repeated calls within the half second are ignored.
        uzePeresliKCern = true;
        stage.addAction(Actions.sequence((Actions.delay(0.5f)), Actions.run(new Runnable() {
            @Override
            public void run() {
                // With brosokVibor equal to 1, the chip and hodWin are shown instead of rolling.
                // They are removed again when brosokKubikovCern runs.
                if (brosokVibor == 1) {
                    chejChod = BROSOKCERN;
                    FiskaChipDlaBroskaAndWin.setPosition(MyGame.kvadratDorrorioWidth * 4 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
                    if (FiskaChipColorVibor == 2) {
                        FiskaChipDlaBroskaAndWin.FiskaChipBel();
                    } else {
                        FiskaChipDlaBroskaAndWin.FiskaChipCern();
                    }
                    FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
                    stage.addActor(FiskaChipDlaBroskaAndWin);
                    hodWin.setPosition(MyGame.kvadratDorrorioWidth * 4 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
                    stage.addActor(hodWin);

                } else {
                    chejChod = BROSOKCERN;
                    brosokKubikovCern();
                }
            }
        })));
    }

    public void brosokBel() {
        // The white side uses its own guard flag, independent of the black one.
        if (uzePeresliKBel) {
            return;
        }
        if (vseSkinul) {
            return;
        }


        uzePeresliKBel = true;
        stage.addAction(Actions.sequence((Actions.delay(0.5f)), Actions.run(new Runnable() {
            @Override
            public void run() {

                chejChod = BROSOKBEL;
                brosokKubikovBel();
            }
        })));
    }

}
