package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMenu;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Phone game screen. It animates both sides' dice rolls, picks white's moves and bear-offs, and
 * drives the in-game menu.
 */
public class BackgammonPhoneGameScreen implements Screen {

    ArrayList<DorrorioFiskaChip> arrayFiski;

    int verhFiskaZPosition;

    Common hodWin;

    /**
     * Compared against 4, 3, 2 and 1 in prozracnostKusBel to decide which dice are dimmed.
     */
    int kusCetireKubika;

    int hodKubikBel;

    boolean kus;

    int hodKubikDvPat;

    DorrorioFiskaChip fiskaDlaChoda;
    boolean vibralFiskuDlaHodaBel;

    int skolkoFisekNaKvadrateSrez;

    int kvadratDlaHodaBel;

    int kubikOdin;
    int kubikDva;

    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;

    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;

    private float kubikiPosXanimBel;
    private float kubik1PosYanimBel;
    private float kubik2PosYanimBel;
    private float kubikiMoveToXanimBel;
    private float kubik1MoveToYanimBel;
    private float kubik2MoveToYanimBel;
    private float kusiPosXBel;
    private float kusiPosYBel;
    private float kusi1MoveToYanimBel;
    private float kusi2MoveToYanimBel;
    private float kubikiPosXanimCern;
    private float kubik1PosYanimCern;
    private float kubik2PosYanimCern;
    private float kubikiMoveToXanimCern;
    private float kubik1MoveToYanimCern;
    private float kubik2MoveToYanimCern;

    private Stage stage;

    private DorrorioKubikAnimation kubikAnimation1;
    private DorrorioKubikAnimation kubikAnimation2;

    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaSoundOn;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaExit;

    boolean otkriliMenu;

    boolean soundOff;

    public void animaciaKubikovBel() {
        System.out.println("animaciaKubikovBel()");
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }

        // the dice sprites are added to the stage only when the roll animation ends
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel, kubik1MoveToYanimBel,
                0.5F)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
        stage.addActor(kubikAnimation2);
        // Only this sequence carries the continuation. Both moves last 0.5 s, so the two animated
        // dice reach their targets together before being swapped for the still sprites.
        kubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel, kubik2MoveToYanimBel,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (GetTexture.dice_sound != null) {
                    // The sound is stopped even when soundOff is set, which has no effect if it
                    // never played.
                    GetTexture.dice_sound.stop();
                }
                kubikAnimation1.remove();
                kubikAnimation2.remove();
                stage.addActor(kubikOdinSprite);
                stage.addActor(kubikDvaSprite);
                // The dice are sent back to where the roll started.
                animationMoveKubikiBackBel(kubikiPosXanimBel, kubik1PosYanimBel, kubik2PosYanimBel);
            }
        })));
    }

    public void animaciaKubikovCern() {
        // The previous result banner is cleared before black rolls.
        if (hodWin != null) {
            hodWin.remove();
        }

        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }

        // the dice sprites are added to the stage only when the roll animation ends
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern,
                0.5F)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(kubikAnimation2);
        kubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern,
                0.5F), Actions.run(new Runnable() {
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
        })));
    }

    /**
     * After a 0.5 s pause and a 0.5 s move, the next step starts from kubikOdinSprite alone, so
     * the turn continues about 1.5 s after the roll began. kubikDvaSprite uses the same timing.
     */
    public void animationMoveKubikiBackCern(float dinX, float dinY, float dvaY) {
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dinY,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                // A kus roll shows the extra dice first and reaches posleBroskaCern only after
                // that animation.
                if (!kus) {
                    posleBroskaCern();
                } else {
                    animaciaKusCern();
                }
            }
        })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dvaY, 0.5F)));
    }

    /**
     * Faces 1 to 6 are mapped. Any other value leaves the sprite's face unchanged.
     */
    public void switchKubik(DorrorioKubik s, int n) {
        switch (n) {
            case 1:
                s.kubikO();
                break;
            case 2:
                s.kubikD();
                break;
            case 3:
                s.kubikT();
                break;
            case 4:
                s.kubikC();
                break;
            case 5:
                s.kubikP();
                break;
            case 6:
                s.kubikS();
                break;
        }
    }

    public void animationMoveKubikiBackBel(float dinX, float dinY, float dvaY) {
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dinY,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!kus) {
                    posleBroskaBel();
                } else {
                    animaciaKusBel();
                }
            }
        })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dvaY, 0.5F)));
    }

    /**
     * Both extra sprites take kubikOdin's face and start at the same spot before sliding apart
     * vertically. Only kusOdinSprite's sequence goes on to posleBroskaBel.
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

        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel, kusi1MoveToYanimBel,
                .5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaBel();
            }
        })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel, kusi2MoveToYanimBel,
                .5F)));
    }

    /**
     * Only the menu button is put on the stage here. The sound and exit buttons are added by
     * otkrivaemMenu. The left offset centres the play area in the window, so a 1080-wide window
     * with screenWidth 720 gives 540 - 360 = 180.
     */
    public void sozdaemMenu() {
        knopkaMenu = new DorrorioMenu();
        knopkaMenu.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaMenu.sandwic();
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        knopkaMenu.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
        stage.addActor(knopkaMenu);
        knopkaSoundOn = new DorrorioMenu();
        knopkaSoundOn.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOn.soundOn();
        knopkaSoundOn.setName("knopkaSoundOn");
        knopkaSoundOn.setZIndex(300);
        // Both sound buttons share this spot, so only one of them is ever shown.
        knopkaSoundOn.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) + MyGame.kvadratDorrorioWidth / 4.0F);
        knopkaSoundOff = new DorrorioMenu();
        knopkaSoundOff.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOff.soundOff();
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) + MyGame.kvadratDorrorioWidth / 4.0F);
        knopkaExit = new DorrorioMenu();
        knopkaExit.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaExit.exit();
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        // The exit button's top edge sits at screenHeight / 2, which leaves a gap of a quarter
        // button below the sound button.
        knopkaExit.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) - MyGame.kvadratDorrorioWidth);
    }

    /**
     * The thresholds are cumulative. A value of 2 dims the first three sprites and leaves
     * kusDvaSprite opaque, 0 dims all four, and 5 or more dims none. The kus sprites must exist
     * whenever the value is 2 or less.
     */
    public void prozracnostKusBel() {
        if (kusCetireKubika <= 4) kubikOdinSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 3) kubikDvaSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 2) kusOdinSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 1) kusDvaSprite.getColor().a = 0.5F;
    }

    /**
     * Each handler is tried in this order, and the next one runs only when the previous returns
     * false.
     */
    public void hodKubikBel(int kubik) {
        if (!srezaetFiskuHodBelTel(kubik)) {
            if (!zasitaFiskuHodBelTel(kubik)) {
                bezimDomojBel(kubik);
            }
        }
    }

    /**
     * Exact bear-off is tried first, then bearing off with a larger die, and only then a move
     * inside the home points.
     */
    public void hodKubikVikidBel(int kubik) {
        if (!hodVikidDvPatBel(kubik)) {
            if (!hodVikidBolsDvPatBel(kubik)) {
                hodDomaBel(kubik);
            }
        }
    }

    /**
     * Scans white's points 24 down to 19 and makes the first legal move from the top chip of a
     * point. A target holding two or more black chips is blocked, and a target of 25 or more is
     * refused. For example, a chip on 22 with a 2 lands on 24, while a 3 would give 25 and is
     * skipped. Returns false when no point yields a move.
     */
    public boolean hodDomaBel(int kubik) {
        for (int i = 24; i > 18; i--) {
            // Reset for every point, so the top chip is found per point rather than across the
            // board.
            verhFiskaZPosition = 0;
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip k = arrayFiski.get(j);
                if (k.belie && k.naKotoromKvadrateFiskaChipDlaBel == i) {
                    if (k.zPosition > verhFiskaZPosition) verhFiskaZPosition = k.zPosition;
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip k = arrayFiski.get(j);
                if (k.belie && k.naKotoromKvadrateFiskaChipDlaBel == i) {
                    if (k.zPosition == verhFiskaZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        fiskaDlaChoda = k;
                        int n = k.naKotoromKvadrateFiskaChipDlaBel;
                        skolkoFisekNaKvadrateSrez = 0;
                        hodKubikBel = n + kubik;
                        for (int l = 0; l < arrayFiski.size(); l++) {
                            DorrorioFiskaChip m = arrayFiski.get(l);
                            if (m.cernie) {
                                if (m.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                                    skolkoFisekNaKvadrateSrez++;
                                }
                            }
                        }
                        boolean srezaem = skolkoFisekNaKvadrateSrez > 1;
                        if (!srezaem && vibralFiskuDlaHodaBel) {
                            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                                if (hodKubikBel < 25) {
                                    kvadratDlaHodaBel = hodKubikBel;
                                    vibralFiskuDlaHodaBel = false;
                                    // A single black chip on the target is removed before the
                                    // white chip moves there, so this call must stay ahead of
                                    // hodBel.
                                    if (skolkoFisekNaKvadrateSrez == 1) srezaemFiskuDlaBel();
                                    hodBel(kubik);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles a die larger than the exact bear-off distance. Only chips on the rearmost white
     * point qualify, because any white chip on a lower point sets pusto. For example, with a 6 and
     * no white chip below 22, 22 + 6 = 28 > 25 bears off from 22.
     */
    public boolean hodVikidBolsDvPatBel(int kubik) {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            int hod = j.naKotoromKvadrateFiskaChipDlaBel + kubik;
            if (j.belie) {
                if (hod > 25) {
                    int pozFiski = j.naKotoromKvadrateFiskaChipDlaBel;
                    boolean pusto = false;
                    for (int k = 0; k < arrayFiski.size(); k++) {
                        DorrorioFiskaChip m = arrayFiski.get(k);
                        if (m.belie) {
                            if (m.naKotoromKvadrateFiskaChipDlaBel < pozFiski) {
                                pusto = true;
                            }
                        }
                    }
                    if (!pusto) {
                        int poz = j.naKotoromKvadrateFiskaChipDlaBel;
                        verhFiskaZPosition = 0;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip m = arrayFiski.get(k);
                            if (m.belie && m.naKotoromKvadrateFiskaChipDlaBel == poz) {
                                if (m.zPosition > verhFiskaZPosition) verhFiskaZPosition = m.zPosition;
                            }
                        }
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip m = arrayFiski.get(k);
                            if (m.belie && m.naKotoromKvadrateFiskaChipDlaBel == poz) {
                                if (m.zPosition == verhFiskaZPosition) {
                                    vibralFiskuDlaHodaBel = true;
                                    fiskaDlaChoda = m;
                                }
                            }
                        }
                        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubik;
                        if (vibralFiskuDlaHodaBel) {
                            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                                kvadratDlaHodaBel = hodKubikBel;
                                vibralFiskuDlaHodaBel = false;
                                moveFiskuBelVikid(kubik);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Exact bear-off: only the point 25 - kubik is tried, so a 4 looks at point 21 and 21 + 4 =
     * 25.
     */
    public boolean hodVikidDvPatBel(int kubik) {
        hodKubikDvPat = 25 - kubik;
        verhFiskaZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            if (j.belie && j.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                if (j.zPosition > verhFiskaZPosition) verhFiskaZPosition = j.zPosition;
            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            if (j.belie && j.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                if (j.zPosition == verhFiskaZPosition) {
                    vibralFiskuDlaHodaBel = true;
                    fiskaDlaChoda = j;
                }
            }
        }
        // fiskaDlaChoda must already be non-null here, because it is dereferenced even when no
        // white chip sits on hodKubikDvPat.
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubik;
        if (vibralFiskuDlaHodaBel) {
            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                kvadratDlaHodaBel = hodKubikBel;
                vibralFiskuDlaHodaBel = false;
                moveFiskuBelVikid(kubik);
                return true;
            }
        }
        return false;
    }

    /**
     * Flips soundOff, swaps the visible sound button and stores the new value in preferences.
     */
    public void soundOnOff() {
        if (soundOff) {
            soundOff = false;
            if (knopkaSoundOff != null) knopkaSoundOff.remove();
            stage.addActor(knopkaSoundOn);
            MyPreferense.getInstance().setSound(soundOff);
        } else {
            soundOff = true;
            if (knopkaSoundOn != null) knopkaSoundOn.remove();
            stage.addActor(knopkaSoundOff);
            MyPreferense.getInstance().setSound(soundOff);
        }
    }

    /**
     * Toggles the menu. Opening shows exit plus the sound button matching soundOff, and closing
     * removes all three.
     */
    public void otkrivaemMenu() {
        if (otkriliMenu == false) {

            stage.addActor(knopkaExit);

            if (soundOff) {
                stage.addActor(knopkaSoundOff);
            } else {
                stage.addActor(knopkaSoundOn);
            }

            otkriliMenu = true;
        } else {
            if (knopkaExit != null) knopkaExit.remove();
            if (knopkaSoundOff != null) knopkaSoundOff.remove();
            if (knopkaSoundOn != null) knopkaSoundOn.remove();

            otkriliMenu = false;
        }
    }
}
