package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;

import java.util.ArrayList;

/**
 * Screen that marks possible moves for the cernie side's chips. Hints are DorrorioPodskazka actors
 * added both to the stage and to arrayvVidPodskazka, and nothing here removes them. Squares are
 * matched by nomerKvadratCern and chips by naKotoromKvadrateFiskaDlaCern, so both must use the
 * same numbering.
 */
public class BackgammonPhoneGameScreen implements Screen {
    private Stage stage;

    int kubikOdin;
    int kubikDva;

    int verhFiskaZPosition;

    int proverka;
    int skolkoFisekNaKvadrateSrez;

    ArrayList<DorrorioFiskaChip> arrayFiski;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    DorrorioFiskaChip fiskaDlaChoda;

    boolean moznoVibratFisku;

    int chejChod;

    int naKotoromKvadrateFiska;

    DorrorioKvadrat tempKvadrat;

    int kvadratKubikOdinProverka;
    int kvadratKubikDvaproverka;
    int kvadratKubikOdinDvaProverka;

    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    boolean kvadratZanatKonec;

    int kvadratZanatkubikOdinSkolkoFisek;
    int kvadratZanatkubikDvaSkolkoFisek;

    boolean estNaNulevomKvadrate;

    boolean vseFiskiDomaCern;

    int skolKvadratovOstalosDlaChodakus;
    int ostalosHodovkus;
    boolean poselFiskojDlaHodaNazad;
    int CHODCERN;

    //Флаг на кус
    boolean kus;
    int kakojkus;

    /**
     * Sets hint placement: 2 puts squares below 13 at the top edge and squares 13 and up at the
     * bottom edge. Any other value swaps them.
     */
    int storonaVibor;

    String nameOfactor;

    /**
     * Set only in podskazkaCernVikid. On equal dice kubikOdin counts as the larger one.
     */
    long bolsijKubik;
    long mensijKubik;
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;

    long hodKubikMensij;
    long hodKubikBolsij;

    /**
     * Adds hint actors for fiskaDlaChoda, which must be non-null, with the dice and stage already
     * set. With kus set, it walks squares in steps of kakojkus. Otherwise it marks the square for
     * each die and for their sum.
     */
    public void podskazkaCern(){
        // Targets are the chip's square plus each die and plus both. For example, a chip on 5 with
        // dice 3 and 4 gives 8, 9 and 12.
        kvadratKubikOdinProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikOdin;
        kvadratKubikDvaproverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva;
        kvadratKubikOdinDvaProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva+kubikOdin;

        if (kus){
             // Farthest square the walk may reach. For example, a chip on 2 with kakojkus 3 and
             // skolKvadratovOstalosDlaChodakus 9 gives steps 5, 8 and 11.
             ostalosHodovkus=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+skolKvadratovOstalosDlaChodakus;
             proverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kakojkus;

             // kakojkus must be above zero, or proverka never grows. Any return below ends the
             // whole method, not just this loop.
             while(proverka<=ostalosHodovkus){
                 // Reset on every step, since the count covers only the current square.
                 skolkoFisekNaKvadrateSrez=0;
                 for (int j=0;j<arrayKvadraty.size();j++) {
                     tempKvadrat = arrayKvadraty.get(j);
                     if (tempKvadrat.nomerKvadratCern == proverka) {
                         for (int k = 0; k < arrayFiski.size(); k++) {
                             DorrorioFiskaChip fiska = arrayFiski.get(k);
                             if (fiska.belie) {
                                 if (fiska.naKotoromKvadrateFiskaDlaCern == proverka) {
                                     skolkoFisekNaKvadrateSrez++;
                                 }
                             }
                         }
                         // Two or more belie chips on this square block it and every square past
                         // it. No hint is added here and the walk stops.
                         if (skolkoFisekNaKvadrateSrez>1){
                             return;
                         }

                         DorrorioPodskazka podskazka = new DorrorioPodskazka();
                         podskazka.setZIndex(501);
                         // Squares below 13 and squares from 13 up go to opposite edges;
                         // storonaVibor decides which edge.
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
                         // A single belie chip still gets a hint, but the walk cannot go past it.
                         if (skolkoFisekNaKvadrateSrez==1){
                             return;
                         }
                         // A chip on square 0 gets only the first matching step.
                         if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==0){
                             return;
                         }
                     }
                 }
                 // If no square has number proverka, that step adds no hint and the walk goes on.
                 proverka+=kakojkus;
             }
        }else{
            // Must run before the loop, because the five kvadratZanat values read below are not
            // set in this method.
            proverkaKvadrataNaZanatostDlaCernich();

            for (int j=0;j<arrayKvadraty.size();j++){
                tempKvadrat=arrayKvadraty.get(j);
                if(tempKvadrat.nomerKvadratCern==kvadratKubikOdinProverka) {
                    if (!kvadratZanatkubikOdin) {
                        // Skips a target equal to the chip's own square, which happens only when a
                        // die is 0.
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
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
                if (tempKvadrat.nomerKvadratCern==kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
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
                // The sum square also needs at least one single-die square whose occupancy flag is
                // clear, and at least one of the two counts below 1. The two checks may be met by
                // different squares.
                if (tempKvadrat.nomerKvadratCern==kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            // These two checks keep the sum hint from landing on a square already
                            // marked for a single die.
                            if (tempKvadrat.nomerKvadratCern!=kvadratKubikOdinProverka) {
                                if (tempKvadrat.nomerKvadratCern!=kvadratKubikDvaproverka){
                                    // A chip on square 0 never gets the sum hint.
                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern!=0){
                                        if (!kvadratZanatkubikOdin || !kvadratZanatkubikDva){
                                            if (kvadratZanatkubikOdinSkolkoFisek<1||kvadratZanatkubikDvaSkolkoFisek<1){
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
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
            }
        }
    }

    /**
     * Handles a press. It finds the square whose name equals nameOfactor, picks the topmost
     * in-play cernie chip on it, shows its move hints and marks the chip itself. Does nothing when
     * nameOfactor is null or matches no square name.
     */
    public void vibiraemFiskuCern(){
        // Reset so the z search starts fresh on every press. If all z values are 0 or below, chips
        // with z exactly 0 count as the top.
        verhFiskaZPosition=0;
        moznoVibratFisku=true;

        //определяем какой квадрат за актор нажали
        for(int i=0;i<arrayKvadraty.size();i++) {
            DorrorioKvadrat kvadrat = arrayKvadraty.get(i);

            if (nameOfactor!=null) {
                if (kvadrat!=null) {
                    if (kvadrat.getName()!=null) {
                        if (nameOfactor.equals(kvadrat.getName())) {
                            //определяем какая фиска находится выше (по Z)
                            for (int j = 0; j < arrayFiski.size(); j++) {
                                DorrorioFiskaChip fiska = arrayFiski.get(j);
                                if (fiska.cernie) {
                                    if (fiska.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                        // This pass ignores vIgre. If the highest chip is not in
                                        // play, the second pass matches nothing and no chip is
                                        // selected.
                                        if (fiska.zPosition > verhFiskaZPosition) {
                                            verhFiskaZPosition = fiska.zPosition;
                                        }
                                    }
                                }
                            }
                            for (int j = 0; j < arrayFiski.size(); j++) {
                                DorrorioFiskaChip fiska = arrayFiski.get(j);
                                if (fiska.cernie) {
                                    if (fiska.vIgre) {
                                        if (fiska.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                            // If several chips share the top z, each is selected
                                            // and gets hints in turn. The last one stays in
                                            // fiskaDlaChoda.
                                            if (fiska.zPosition == verhFiskaZPosition) {
                                                fiskaDlaChoda = fiska;
                                                naKotoromKvadrateFiska = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
                                                // Sets estNaNulevomKvadrate, which is read right
                                                // after, so it must run after fiskaDlaChoda is
                                                // assigned.
                                                proverkaEstNaNulevomKvadrateCern();
                                                // While estNaNulevomKvadrate is set, only a chip on
                                                // square 0 gets move hints.
                                                if (estNaNulevomKvadrate) {
                                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == 0) {
                                                        podskazkaCern();
                                                    }
                                                } else {
                                                    // When vseFiskiDomaCern is true, exit hints are
                                                    // added as well as the board hints.
                                                    if (vseFiskiDomaCern) {
                                                        podskazkaCernVikid();
                                                    } else {
                                                        podskazkaCern();
                                                    }
                                                }
                                                // These lines and the chip marker run even when no
                                                // move hint was shown.
                                                chejChod=CHODCERN;
                                                poselFiskojDlaHodaNazad=false;
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                                podskazka.setPosition(fiskaDlaChoda.getX(),fiskaDlaChoda.getY());
                                                podskazka.FiskaChipVid();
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
        }

    }

    /**
     * Like podskazkaCern, but exit hints are added first. Exit hints all go to the same spot near
     * the middle of the screen, so several can stack. The kus walk and the board hints come after,
     * and their early returns cannot drop exit hints already added.
     */
    public void podskazkaCernVikid() {
        kvadratKubikOdinProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikOdin;
        kvadratKubikDvaproverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva;
        kvadratKubikOdinDvaProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva+kubikOdin;

        // Ties go to kubikOdin as bolsijKubik. On doubles both values are the same.
        if (kubikOdin>=kubikDva){
            bolsijKubik=kubikOdin;
            mensijKubik=kubikDva;
        }else{
            bolsijKubik=kubikDva;
            mensijKubik=kubikOdin;
        }

        // фишку можно выбросить точно по одному из кубиков
        hodKubikOdinDvPat=25-kubikOdin;
        hodKubikDvaDvPat=25-kubikDva;
        // Exact exit, where the die equals the distance to 25. For example, a die of 4 exits from
        // square 21.
        if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==hodKubikOdinDvPat
                || fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==hodKubikDvaDvPat){
            DorrorioPodskazka podskazka = new DorrorioPodskazka();
            podskazka.setZIndex(501);
            // Same edge as squares 13 and up in podskazkaCern: bottom when storonaVibor is 2.
            if (storonaVibor==2){
                podskazka.podskazkaNiz();
                podskazka.setPosition(this.getLocalCoordinatesX()+MyGame.screenWidth/2.0F-MyGame.kvadratDorrorioWidth,0);
            }else{
                podskazka.podskazkaVerch();
                podskazka.setPosition(this.getLocalCoordinatesX()+MyGame.screenWidth/2.0F-MyGame.kvadratDorrorioWidth,MyGame.screenHeight-MyGame.kvadratDorrorioWidth);
            }
            stage.addActor(podskazka);
            arrayvVidPodskazka.add(podskazka);
        }

        // Overshoot exit with the smaller die. For example, a chip on 23 with a die of 3 gives 26.
        hodKubikMensij=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+mensijKubik;
        // The flag stays true when there is no overshoot. It is written on the chip itself and
        // keeps its value after this method.
        fiskaDlaChoda.mozetPojtiNaMensij=true;
        if (hodKubikMensij>25){
            long pozicia=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
            for (int i=0;i<arrayFiski.size();i++){
                DorrorioFiskaChip fiska22=arrayFiski.get(i);
                if (fiska22.cernie==true){
                    // Any cernie chip on a lower square forbids the overshoot. vIgre is not
                    // checked, so chips out of play on lower squares also count.
                    if (fiska22.naKotoromKvadrateFiskaDlaCern<pozicia){
                        fiskaDlaChoda.mozetPojtiNaMensij=false;
                    }
                }
            }

            if (fiskaDlaChoda.mozetPojtiNaMensij) {
                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                podskazka.setZIndex(501);
                if (storonaVibor == 2) {
                    podskazka.podskazkaNiz();
                    podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, 0);
                } else {
                    podskazka.podskazkaVerch();
                    podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                }
                stage.addActor(podskazka);
                arrayvVidPodskazka.add(podskazka);
            }
        }
        // Same overshoot rule for the larger die. Both overshoot hints and the exact one can show
        // at once.
        hodKubikBolsij=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+bolsijKubik;
            fiskaDlaChoda.mozetPojtiNaBolsij=true;
            if (hodKubikBolsij>25){
                long pozicia=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i=0;i<arrayFiski.size();i++){
                    DorrorioFiskaChip fiska22=arrayFiski.get(i);
                    if (fiska22.cernie==true){
                        if (fiska22.naKotoromKvadrateFiskaDlaCern<pozicia){
                            fiskaDlaChoda.mozetPojtiNaBolsij=false;
                        }
                    }
                }
                if (fiskaDlaChoda.mozetPojtiNaBolsij) {
                    DorrorioPodskazka podskazka = new DorrorioPodskazka();
                    podskazka.setZIndex(501);
                    if (storonaVibor == 2) {
                        podskazka.podskazkaNiz();
                        podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        podskazka.podskazkaVerch();
                        podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }
                    stage.addActor(podskazka);
                    arrayvVidPodskazka.add(podskazka);
                }
            }

        // Same walk and early returns as in podskazkaCern.
        if (kus){
            ostalosHodovkus=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+skolKvadratovOstalosDlaChodakus;
            proverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kakojkus;

            while(proverka<=ostalosHodovkus){
                skolkoFisekNaKvadrateSrez=0;
                for (int j=0;j<arrayKvadraty.size();j++) {
                    tempKvadrat = arrayKvadraty.get(j);
                    if (tempKvadrat.nomerKvadratCern == proverka) {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip fiska = arrayFiski.get(k);
                            if (fiska.belie) {
                                if (fiska.naKotoromKvadrateFiskaDlaCern == proverka) {
                                    skolkoFisekNaKvadrateSrez++;
                                }
                            }
                        }
                        if (skolkoFisekNaKvadrateSrez>1){
                            return;
                        }

                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                        podskazka.setZIndex(501);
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
                        if (skolkoFisekNaKvadrateSrez==1){
                            return;
                        }
                        if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==0){
                            return;
                        }
                    }
                }
                proverka+=kakojkus;
            }
        }else{
            // Same board hints as in podskazkaCern. Exit hints added above stay even if these add
            // none.
            proverkaKvadrataNaZanatostDlaCernich();
            for (int j=0;j<arrayKvadraty.size();j++){
                tempKvadrat=arrayKvadraty.get(j);
                if(tempKvadrat.nomerKvadratCern==kvadratKubikOdinProverka) {

                    if (!kvadratZanatkubikOdin) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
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

                if (tempKvadrat.nomerKvadratCern==kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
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

                if (tempKvadrat.nomerKvadratCern==kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            if (tempKvadrat.nomerKvadratCern!=kvadratKubikOdinProverka) {
                                if (tempKvadrat.nomerKvadratCern!=kvadratKubikDvaproverka){
                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern!=0){
                                        if (!kvadratZanatkubikOdin || !kvadratZanatkubikDva){
                                            if (kvadratZanatkubikOdinSkolkoFisek<1||kvadratZanatkubikDvaSkolkoFisek<1){
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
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
            }
        }

    }

    /**
     * Calls animaciaKusCern after 0.7 s. The delay is a stage action, so it only advances while
     * stage.act is called, and it is dropped if the stage's actions are cleared first.
     */
    public void animationDelayCern(){
        stage.addAction(Actions.sequence(Actions.delay(0.7f), Actions.run(new Runnable() {
            @Override
            public void run() {
                animaciaKusCern();
            }
        })));
    }
}
