package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;

import java.util.ArrayList;
import java.util.Random;

public class DorrorioPhoneGameScreen implements Screen {
    private Stage stage,stageBackground;
    private Random rand;
    private int kubikOdin,kubikDva;
    private int BROSOKBEL;
    private int proverkaKubikOdinBel, proverkaKubikDvaBel;
    private float moveXDrawBel,moveXDrawCern,posXDrawBel,posXDrawCern;
    private float kubik1MoveToYanimBel,kubik1PosYanimBel,kubik2MoveToYanimBel,kubik2PosYanimBel;
    private float kubikiMoveToXanimBel,kubikiPosXanimBel;
    private float kusiPosXBel,kusiPosYBel, kusi1MoveToYanimBel,kusi2MoveToYanimBel;
    private boolean biliKusiBel, kus, vseFiskiDomaBel, uzePeresliKBel,soundOff;
    private int  kusCetireKubika,kakojKus,verhFiskaChipZPosition,skolKvadratovOstalosDlaChodaKus,skolKvadratovOstalosDlaChodakus,chejChod,kakojkus;
    Common hodWin;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    private DorrorioKubikAnimation kubikAnimation1, kubikAnimation2;
    DorrorioKubik kubikOdinSprite, kubikDvaSprite, kusOdinSprite, kusDvaSprite;
    private float kubik1MoveToYanimCern,kubik1PosYanimCern,kubik2MoveToYanimCern,kubik2PosYanimCern;
    private float kubikiMoveToXanimCern,kubikiPosXanimCern;

    /**
     * Values outside 1 to 6 leave the sprite's face unchanged.
     */
    public void switchKubik(DorrorioKubik kubik, int number) {
        switch (number) {
            case 1:
                kubik.kubikO();
                break;
            case 2:
                kubik.kubikD();
                break;
            case 3:
                kubik.kubikT();
                break;
            case 4:
                kubik.kubikC();
                break;
            case 5:
                kubik.kubikP();
                break;
            case 6:
                kubik.kubikS();
                break;
        }
    }


    /**
     * Throws both dice for the Bel side, but only when chejChod equals BROSOKBEL. Otherwise only
     * the home check and the uzePeresliKBel reset take effect.
     */
    public void brosokKubikovBel() {
        if (!vseFiskiDomaBel) {
            vseFiskiDomaProverkaBelij();
        }
        uzePeresliKBel = false;
        if (chejChod == BROSOKBEL) {
            // Dice from the previous throw are removed before new ones are created, so only one
            // set stays on the stage.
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
            // Finds the highest zPosition among Bel chips on square 1. Only the chip or chips at
            // that height are flagged vIgre below, and ties are all flagged.
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip node = arrayFiski.get(i);
                if (node.belie) {
                    if (node.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (node.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = node.zPosition;
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip node1 = arrayFiski.get(i);
                if (node1.belie) {
                    if (node1.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (node1.zPosition == verhFiskaChipZPosition) {
                            node1.vIgre = true;
                        }
                    }
                }
            }
            // each die must differ from its value on the previous throw
            do {
                // Rerolls until each die differs from its own value on the previous throw. A one
                // in six chance of repeating means the loop ends quickly.
                kubikOdin = rand.nextInt(6) + 1;
            } while (proverkaKubikOdinBel == kubikOdin);
            do {
                kubikDva = rand.nextInt(6) + 1;
            } while (proverkaKubikDvaBel == kubikDva);
            // no doubles twice in a row
            if (kubikOdin == kubikDva) {
                // A double right after a double (biliKusiBel still set) is rerolled until the dice
                // differ. A non-double clears the flag, so the ban covers only back-to-back
                // doubles.
                if (biliKusiBel) {
                    while (kubikOdin == kubikDva) {
                        kubikOdin = rand.nextInt(6) + 1;
                        kubikDva = rand.nextInt(6) + 1;
                    }
                    biliKusiBel = false;
                }
            } else {
                biliKusiBel = false;
            }
            // These values are remembered so the next throw can reject a repeat of either die.
            proverkaKubikOdinBel = kubikOdin;
            proverkaKubikDvaBel = kubikDva;
            if (chejChod == BROSOKBEL) {
                if (kubikOdin == kubikDva) {
                    // A double gives four moves of the same size. For example, 3-3 leaves 12
                    // squares to cover in four moves of 3.
                    kusCetireKubika = 4;
                    kus = true;
                    kakojKus = kubikOdin;
                    // Setting the flag here lets the next throw reroll a second double in a row.
                    biliKusiBel = true;
                    skolKvadratovOstalosDlaChodaKus = kubikOdin * 4;
                } else {
                    kus = false;
                }

                animaciaKubikovBel();
            }
        }
    }

    public void rozigrisCern() {
        if (hodWin != null) {
            hodWin.remove();
        }
        if (FiskaChipDlaBroskaAndWin != null) {
            FiskaChipDlaBroskaAndWin.remove();
        }
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        // The face sprite is prepared now but joins the stage only when the animation arrives, so
        // the face never shows while the die is still rolling.
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(moveXDrawCern, MyGame.screenHeight / 2f);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        switchKubik(kubikOdinSprite, kubikOdin);
        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(posXDrawCern, MyGame.screenHeight / 2f);

        stage.addActor(kubikAnimation1);
        // The rolling animation runs for 0.5 s. Only then is it swapped for the static die face,
        // and the Bel die starts rolling, so the two dice show one after the other.
        kubikAnimation1.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawCern, MyGame.screenHeight / 2f, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!soundOff) {
                            if(GetTexture.dice_sound!=null){
                                GetTexture.dice_sound.stop();
                            }
                        }
                        kubikAnimation1.remove();
                        stage.addActor(kubikOdinSprite);
                        rozigrisBel();
                    }
                })
        ));

    }

    public void rozigrisBel() {
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(moveXDrawBel, MyGame.screenHeight / 2f);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        switchKubik(kubikDvaSprite, kubikDva);
        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(posXDrawBel, MyGame.screenHeight / 2f);
        stage.addActor(kubikAnimation2);
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawBel, MyGame.screenHeight / 2f, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.addActor(kubikDvaSprite);
                        if (!soundOff) {
                            if (GetTexture.dice_sound != null) {
                                GetTexture.dice_sound.stop();
                            }
                        }
                    }
                }),
                Actions.color(Color.CLEAR),
                Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        kubikOdinSprite.remove();
                        kubikDvaSprite.remove();
                        kubikAnimation2.remove();
                        // kubikOdin was shown on the Cern side and kubikDva on the Bel side. The
                        // higher die picks who starts, and a tie goes to brosokBel.
                        if (kubikOdin>kubikDva){
                            brosokCern();
                        }
                        else{
                            brosokBel();
                        }
                    }
                })
        ));


    }


    public void animaciaKubikovBel() {
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        kubikOdinSprite = new DorrorioKubik();
            kubikOdinSprite.setZIndex(500);
            kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
            switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
            kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            kubikAnimation1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
            stage.addActor(kubikAnimation1);
            kubikAnimation1.addAction(Actions.sequence(
                    Actions.moveTo(kubikiMoveToXanimBel, kubik1MoveToYanimBel, 0.5f)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
        stage.addActor(kubikAnimation2);
        // Only the second animation's callback swaps both dice. This relies on both moves lasting
        // the same 0.5 s.
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimBel, kubik2MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (GetTexture.dice_sound != null) {
                            GetTexture.dice_sound.stop();
                        }
                        kubikAnimation1.remove();
                        kubikAnimation2.remove();
                        stage.addActor(kubikOdinSprite);
                        stage.addActor(kubikDvaSprite);
                        animationMoveKubikiBackBel(kubikiPosXanimBel, kubik1PosYanimBel, kubik2PosYanimBel);
                    }
                })
        ));
    }

    public void animaciaKubikovCern() {
        if (hodWin != null) {
            hodWin.remove();
        }
        if (FiskaChipDlaBroskaAndWin != null) {
            FiskaChipDlaBroskaAndWin.remove();
        }
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern, 0.5f)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(kubikAnimation2);
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (GetTexture.dice_sound != null) {
                            GetTexture.dice_sound.stop();
                        }
                        kubikAnimation1.remove();
                        kubikAnimation2.remove();
                        stage.addActor(kubikOdinSprite);
                        stage.addActor(kubikDvaSprite);
                        animationMoveKubikiBackCern(kubikiPosXanimCern, kubik1PosYanimCern, kubik2PosYanimCern);
                    }
                })
        ));
    }

    /**
     * After a 0.5 s pause both dice slide back to their start positions. The next step is chained
     * only on the first die because both moves end together.
     */
    public void animationMoveKubikiBackBel(final float posX, float posBel1, final float posBel2) {
        kubikOdinSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(posX, posBel1, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // On a double, two more dice are shown before the turn continues.
                        // Otherwise the turn goes straight on to posleBroskaBel.
                        if (!kus) {
                            posleBroskaBel();
                        } else {
                            animaciaKusBel();
                        }
                    }
                })
        ));
        kubikDvaSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(posX, posBel2, 0.5f)

        ));
    }

    /**
     * Shows the extra two dice for a double, both with kubikOdin's face since it equals kubikDva.
     * They start at one point and spread to two heights, and posleBroskaBel runs once from the
     * first die's sequence.
     */
    public void animaciaKusBel() {
        kusOdinSprite = new DorrorioKubik();
            kusOdinSprite.setZIndex(500);
            kusOdinSprite.setPosition(kusiPosXBel, kusiPosYBel);
            switchKubik(kusOdinSprite, kubikOdin);
            stage.addActor(kusOdinSprite);


        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusDvaSprite, kubikOdin);
        stage.addActor(kusDvaSprite);


        kusOdinSprite.addAction(Actions.sequence(
                Actions.moveTo(kusiPosXBel, kusi1MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        posleBroskaBel();
                    }
                })
        ));
        kusDvaSprite.addAction(Actions.sequence(
                Actions.moveTo(kusiPosXBel, kusi2MoveToYanimBel, 0.5f)
        ));
    }

    @Override
    public void render(float delta) {
        // The background stage is drawn first so the game stage paints over it. Each stage applies
        // its own viewport before drawing.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();
        // act() with no argument uses libGDX's own frame delta capped at 1/30 s, not the delta
        // passed in.
        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    /**
     * Half transparency marks a die as used. The sprite must already exist.
     */
    public void prozracnostKubikOdinCern() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaCern() {
        kubikDvaSprite.getColor().a = 0.5f;
    }

    /**
     * Remaining squares divided by the double's value gives the moves left, and dice dim in order
     * as moves are used. For example, value 4 with 8 squares left gives 2, dimming the first two
     * dice. kakojkus must not be zero.
     */
    public void prozracnostKusCern() {
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 3) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 2) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 1) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 0) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    /**
     * Counter 4 dims one die and each lower value dims one more. At 1 or below, all four are
     * dimmed. All four sprites must exist, so this is only valid after a double.
     */
    public void prozracnostKusBel() {
        if (kusCetireKubika <= 4) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 3) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 2) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 1) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    public void prozracnostKubikOdinBel() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaBel() {
        kubikDvaSprite.getColor().a = 0.5f;
    }
}
