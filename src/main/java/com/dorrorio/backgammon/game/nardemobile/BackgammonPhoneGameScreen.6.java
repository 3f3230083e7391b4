package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;

import java.util.ArrayList;

/**
 * Game screen for phone play: keeps the dice, chips and squares, shows move hints for white, and
 * animates chip moves for both sides. A chip is moved through its square index for white and its
 * square index for black.
 */
public class BackgammonPhoneGameScreen implements Screen {

    private Stage stage;
    private Stage stageBackground;

    boolean estNaNulevomKvadrate;
    int VIBORCERN;

    int chejChod;

    int proverka;

    int skolKvadratovOstalosDlaChodakus;
    int skolkoFisekNaKvadrateSrez;

    int kakojkus;
    boolean kus;

    int ostalosHodovkus;

    int storonaVibor;

    DorrorioFiskaChip fiskaDlaChoda;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    ArrayList<DorrorioKvadrat> arrayKvadraty;

    int kubikOdin;
    int kubikDva;

    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;

    int kusCetireKubika;
    boolean vseFiskiDomaBel;
    int kvadratKubikOdinProverka;
    int kvadratKubikDvaproverka;
    int kvadratKubikOdinDvaProverka;
    boolean kvadratZanatkubikDva;
    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatKonec;

    int kvadratZanatkubikOdinSkolkoFisek;
    int kvadratZanatkubikDvaSkolkoFisek;

    DorrorioKvadrat tempKvadrat;

    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    boolean estKudaChodit;

    boolean vseFiskiDomaCern;


    boolean mozetChoditVikid;

    /**
     * Adds hint markers for every square fiskaDlaChoda can reach with the current dice. Hints are
     * added to arrayvVidPodskazka as well as the stage.
     */
    public void podskazkaBel() {
        kvadratKubikOdinProverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
        kvadratKubikDvaproverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
        kvadratKubikOdinDvaProverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDva + kubikOdin;

        // In kus mode the chip steps kakojkus squares at a time, up to
        // skolKvadratovOstalosDlaChodakus squares ahead. For example, a chip on 5 with kakojkus 3
        // and 12 squares left checks squares 8, 11, 14 and 17.
        if (kus) {
            ostalosHodovkus = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + skolKvadratovOstalosDlaChodakus;
            proverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kakojkus;
            while (proverka <= ostalosHodovkus) {
                skolkoFisekNaKvadrateSrez = 0;
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    tempKvadrat = arrayKvadraty.get(i);
                    if (tempKvadrat.nomerKvadratBel == proverka) {
                        for (int t = 0; t < arrayFiski.size(); t++) {
                            DorrorioFiskaChip fiska = arrayFiski.get(t);
                            if (fiska.cernie && fiska.naKotoromKvadrateFiskaChipDlaBel == proverka) {
                                skolkoFisekNaKvadrateSrez++;
                            }
                        }
                        // A square holding two or more black chips ends the walk, and it gets no
                        // hint.
                        if (skolkoFisekNaKvadrateSrez > 1) {
                            return;
                        }
                        DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                        // 501 keeps hints above moving chips, which are raised to 300.
                        podskazkaKvadrat.setZIndex(501);

                        // Squares below 13 and squares from 13 up sit on opposite rows, and
                        // storonaVibor 2 swaps which row is at the bottom. Hints are placed at y 0
                        // or one square below the top of the screen.
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                podskazkaKvadrat.podskazkaNiz();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                            } else {
                                podskazkaKvadrat.podskazkaVerch();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                podskazkaKvadrat.podskazkaVerch();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            } else {
                                podskazkaKvadrat.podskazkaNiz();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                            }
                        }

                        stage.addActor(podskazkaKvadrat);
                        arrayvVidPodskazka.add(podskazkaKvadrat);

                        // A square with exactly one black chip still gets a hint but ends the
                        // walk.
                        if (skolkoFisekNaKvadrateSrez == 1) {
                            return;
                        }
                        // A chip on square 0 gets only its first step hinted.
                        if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel == 0) {
                            return;
                        }
                    }
                }
                // Each step reuses the same distance.
                proverka = proverka + kakojkus;
            }
        } else {
            // Sets the occupancy flags that the three target tests below depend on.
            proverkaKvadrataNaZanatostDlaBelich();
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                tempKvadrat = arrayKvadraty.get(i);
                // A spent die holds 0, so its target equals the current square, and the inequality
                // test drops its hint.
                if (tempKvadrat.nomerKvadratBel == kvadratKubikOdinProverka && kvadratZanatkubikOdin == false && tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel) {

                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }
                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }

                if (tempKvadrat.nomerKvadratBel == kvadratKubikDvaproverka && kvadratZanatkubikDva == false && tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel) {

                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }

                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }

                // The combined target needs both dice still unspent and a chip not on square 0. It
                // is also skipped when both single-die squares are flagged occupied or both hold
                // chips. For example, a chip on 4 with dice 2 and 5 gets hints at 6, 9 and 11.
                if (tempKvadrat.nomerKvadratBel == kvadratKubikOdinDvaProverka &&
                        kvadratZanatKonec == false &&
                        tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel &&
                        tempKvadrat.nomerKvadratBel != kvadratKubikOdinProverka &&
                        tempKvadrat.nomerKvadratBel != kvadratKubikDvaproverka &&
                        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 0 &&
                        !(kvadratZanatkubikOdin && kvadratZanatkubikDva) &&
                        !(kvadratZanatkubikOdinSkolkoFisek >= 1 && kvadratZanatkubikDvaSkolkoFisek >= 1)) {


                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }
                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }
            }
        }
    }

    /**
     * Sets vseFiskiDomaBel to true only when every white chip is on a square above 18. With no
     * white chips it stays true.
     */
    public void vseFiskiDomaProverkaBelij() {
        vseFiskiDomaBel = true;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.belie) {
                fiska.FiskaChipDoma = false;
                if (fiska.naKotoromKvadrateFiskaChipDlaBel > 18) {
                    fiska.FiskaChipDoma = true;
                }
            }
        }

        // A second pass reads the flags only after every white chip has been reflagged.
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.belie && !fiska.FiskaChipDoma) {
                vseFiskiDomaBel = false;
            }
        }
    }

    int skolkoFisekNaKvadrate;
    float fiskaStartHeightPos;
    float visotaDlaChodaFiski;
    Bezier bezier;
    Vector2[] cp;
    float distance;

    float tempKvadratPosX;
    float tempKvadratPosY;
    float posFiskaX;
    float posFiskaY;

    boolean fiskaInAction;

    /**
     * Moves fiskaDlaChoda to tempKvadrat along a curve and spends the die worth kubikName.
     * posleBroskaBel runs when the animation ends.
     */
    public void moveFiskuBel(DorrorioKvadrat tempKvadrat, int kubikName) {
        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;

        if (kus) {
            --kusCetireKubika;
            prozracnostKusBel();
        } else {
            // If both dice show kubikName, both are cleared by this one move. A cleared die is
            // dimmed.
            if (kubikName == kubikOdin) {
                kubikOdin = 0;
            }
            if (kubikName == kubikDva) {
                kubikDva = 0;
            }
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }

        // Counts the white chips already on the target. The moving chip is not counted because its
        // square is updated only afterwards.
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip diler = arrayFiski.get(i);
            if (diler.naKotoromKvadrateFiskaChipDlaBel == tempKvadrat.nomerKvadratBel && diler.belie) {
                skolkoFisekNaKvadrate++;
            }
        }

        fiskaInAction = true;

        fiskaDlaChoda.setZIndex(300);
        // The chip goes one place above the existing stack.
        fiskaDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
        fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        // Both indices change before the animation starts, so later checks already see the chip on
        // its new square.
        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;

        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaX = fiskaDlaChoda.getX();
        posFiskaY = fiskaDlaChoda.getY();

        // The bottom row stacks upward from half a square. The top row stacks downward from 1.5
        // squares below the screen top. For example, with a square width of 100, a screen height
        // of 1000, a step of 30 and 2 chips: bottom gives 50+60=110, top gives 1000-150-60=790.
        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        }

        distance = tempKvadratPosX - posFiskaX;

        // This is a quadratic curve: start, a peak halfway across at height kvadratHeightDorrorio,
        // and the stack slot on the target.
        cp = new Vector2[]{
                new Vector2(posFiskaX, posFiskaY),
                new Vector2(posFiskaX + (distance / 2), MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
        };
        bezier.set(cp);

        // The move takes 0.4 seconds.
        DorrorioMoveAlongAction mALA = DorrorioMoveAlongAction.obtain(bezier, 0.4f);

        Action onFinished = new Action() {

            @Override
            public boolean act(float delta) {
                // fiskaInAction stays true for the whole flight and is cleared here, before the
                // post-move logic runs.
                fiskaInAction = false;

                posleBroskaBel();

                return true;
            }
        };
        fiskaDlaChoda.addAction(Actions.sequence(mALA, onFinished));
    }

    /**
     * Runs after black's roll. If black has no legal move the turn passes to white through
     * brosokBel. Otherwise chejChod waits for black's choice.
     */
    public void posleBroskaCern() {

        vseFiskiDomaProverkaCern();
        if (vseFiskiDomaCern) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaEstNaNulevomKvadrateCern();
            if (estNaNulevomKvadrate) {
                proverkaCernMogutHoditSnulevogoKvadrata();
            } else {
                proverkaCernMogutHodit();
            }
            if (estKudaChodit) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    public void posleBroskaCern2() {

        // The home flag is recomputed only while false, so once set it is reused as is. This path
        // skips the square-0 check.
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

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background stage is drawn first so the game stage covers it. Each stage applies its
        // own viewport before drawing.
        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    public void prozracnostKubikOdinCern() {
        // Half alpha marks a die as spent.
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaCern() {
        kubikDvaSprite.getColor().a = 0.5f;
    }

    public void prozracnostKusCern() {
        // Integer division turns the squares left into moves left, and the dice sprites dim one by
        // one as that count drops. kakojkus must not be zero. For example, 8 squares left with
        // kakojkus 4 gives 2, which dims kubikOdinSprite and kubikDvaSprite.
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 3) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 2) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 1) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 0) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    public void prozracnostKubikOdinBel() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaBel() {
        kubikDvaSprite.getColor().a = 0.5f;
    }


    /**
     * Moves fiskaDlaChoda to the tempKvadrat field, which must be set before the call. Black
     * counts and stacks by nomerKvadratCern, with rows mirrored relative to white.
     */
    public void moveFiskuCern() {

        if (kus) {
            prozracnostKusCern();
        }

        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip diler = arrayFiski.get(i);
            if (diler.naKotoromKvadrateFiskaDlaCern == tempKvadrat.nomerKvadratCern && diler.cernie) {
                skolkoFisekNaKvadrate++;
            }
        }

        fiskaInAction = true;

        fiskaDlaChoda.setZIndex(300);
        fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;

        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaX = fiskaDlaChoda.getX();
        posFiskaY = fiskaDlaChoda.getY();
        final int fiskaPosition = tempKvadrat.nomerKvadratCern;

        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratCern < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratCern < 13) {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        }
        distance = tempKvadratPosX - posFiskaX;

        cp = new Vector2[]{
                new Vector2(posFiskaX, posFiskaY),
                new Vector2(posFiskaX + (distance / 2), MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
        };
        bezier.set(cp);

        DorrorioMoveAlongAction mALA = DorrorioMoveAlongAction.obtain(bezier, 0.4f);

        Action onFinished = new Action() {

            @Override
            public boolean act(float delta) {
                // Unlike white, black's stack position is set only when the move lands. It uses
                // the skolkoFisekNaKvadrate value current at that moment.
                fiskaDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
                fiskaInAction = false;

                // After each black move the turn stays with black only while a move exists and
                // something is left to play. Something left means the dice sum for regular play,
                // or the squares left in kus mode. Otherwise white rolls.
                vseFiskiDomaProverkaCern();
                if (!vseFiskiDomaCern) {
                    proverkaEstNaNulevomKvadrateCern();
                    if (estNaNulevomKvadrate) {
                        Gdx.app.log("proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda %s ", String.valueOf(estKudaChodit));
                        proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda();
                    } else {
                        proverkaCernMogutHoditPoslePervogoChoda();
                    }
                    Gdx.app.log("estKudaChodit %s ", String.valueOf(estKudaChodit));

                    if (!kus) {
                        if (estKudaChodit && kubikOdin + kubikDva > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                    if (kus) {
                        if (estKudaChodit && skolKvadratovOstalosDlaChodakus > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                }

                if (vseFiskiDomaCern) {
                    proverkaMogutHoditVikidCern();

                    if (!kus) {
                        if (mozetChoditVikid && kubikOdin + kubikDva > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }

                    if (kus) {
                        if (mozetChoditVikid && skolKvadratovOstalosDlaChodakus > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                }
                return true;
            }
        };
        fiskaDlaChoda.addAction(Actions.sequence(mALA, onFinished));
    }
}
