package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioDoska;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMenu;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Screen for an online game. It builds the board, the invisible move squares for either side and
 * the pop-up menu on one Stage.
 */
public class DorrorioInternetGameScreen implements Screen {

    final MyGame game;
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<DorrorioKvadrat>();
    int nomerKvadrataCiklVerchBel, nomerKvadrataCiklNizBel, nomerKvadrataCiklVerchCern, nomerKvadrataCiklNizCern, nomerKvadrat;
    DorrorioDoska doskaNew;
    DorrorioMenu knopkaMenu, knopkaSoundOn, knopkaSoundOff, knopkaExit;
    DorrorioKvadrat kvadratVerch, kvadratNiz;
    float sceneWidth, sceneHeight;
    private Stage stage;
    boolean otkriliMenu;
    Sound soundKubik, soundWin;
    boolean soundOff;
    float kvadratDorrorioWidth, kvadratDorrorioHeight;

    /**
     * Stage draws actors in the order they are added: board halves first, then borders and
     * patterns, then houses, then the bottom and top rails on top of them.
     */
    public void sozdaemDosku() {

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize((sceneWidth / 2f), sceneHeight);
        doskaNew.setPosition(0, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize((sceneWidth / 2f), sceneHeight);
        doskaNew.setPosition((sceneWidth / 2f), 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(0, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(kvadratDorrorioWidth * 7, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(kvadratDorrorioWidth * 14, 0);
        stage.addActor(doskaNew);

        sozdaemUzory();

        // Columns 0 and 7 hold the left and middle borders, so houses go only on columns 1-6 and
        // 8-13.
        for (int k = 0; k < 14; k++) {
            //домики
            if (k != 0 && k != 7) {
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition(kvadratDorrorioWidth * k, 0);
                doskaNew.domikNiz();
                // 1.5% wider than a column, so neighbouring houses overlap slightly.
                doskaNew.setSize(kvadratDorrorioWidth * 1.015f, kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                // The 180 degree turn flips the actor about its origin, so with a bottom-left
                // origin it is placed at the top edge one column to the right. For example, k = 1
                // gives x = 2 * kvadratDorrorioWidth and covers column 1.
                doskaNew.rotateBy(180);
                doskaNew.setSize(kvadratDorrorioWidth * 1.015f, kvadratDorrorioWidth);
                doskaNew.setPosition(kvadratDorrorioWidth * k + kvadratDorrorioWidth, sceneHeight);
                stage.addActor(doskaNew);
            }
        }

        //борта
        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth * 8, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        // Rotated like the top houses, so x is the right end: 7 * width covers columns 1-6 and 14
        // * width covers columns 8-13.
        doskaNew.setPosition(kvadratDorrorioWidth * 7, sceneHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth * 14, sceneHeight);
        stage.addActor(doskaNew);
    }

    public void sozdaemKvadratySprava() {
        nomerKvadrataCiklNizCern = 13;
        nomerKvadrataCiklNizBel = 1;
        nomerKvadrataCiklVerchCern = 12;
        // Bottom row numbers black 13 to 24 and white 1 to 12 going right; top row numbers black
        // 12 down to 1 and white 24 down to 13. For every point, black plus its opposite-row black
        // is 25, e.g. column 1 gives bottom black 13 and white 1, top black 12 and white 24.
        nomerKvadrataCiklVerchBel = 24;
        nomerKvadrat = 1;

        // Columns 0, 7 and 14 are the borders, so only 12 columns get numbered points. The
        // counters keep running past column 7, so column 8 continues from column 6 (bottom white
        // 6, then 7).
        for (int k = 0; k < 15; k++) {

            //без борта
            if (k != 0 && k != 7 && k != 14) {
                kvadratNiz = new DorrorioKvadrat();
                // Squares are a fifteenth of the scene wide and half its height. Their x comes
                // from kvadratDorrorioWidth, so the two must stay equal for squares to line up with
                // the board.
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern++;
                nomerKvadrataCiklNizBel++;
                nomerKvadrat++;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern--;
                nomerKvadrataCiklVerchBel--;

            }

            // The border squares at columns 0 and 14 get names but no point numbers. They still
            // advance nomerKvadrat.
            if (k == 0) {
                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratBelVikid");
                kvadratVerch.setColor(Color.ORANGE);
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat++;
            }

            if (k == 14) {
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratVerch1");
                arrayKvadraty.add(kvadratNiz);
                kvadratNiz.setColor(Color.BLACK);
                stage.addActor(kvadratNiz);

                nomerKvadrat++;
            }
        }
    }

    public void sozdaemKvadratySleva() {
        /**
         * Создаём невидимые квадратики, которые будем использовать для хода фишек
         */

        nomerKvadrataCiklNizCern = 1;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 24;
        // Mirror of sozdaemKvadratySprava with the colours swapped: column 1 is bottom black 1 and
        // white 13, top black 24 and white 12.
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;

        for (int k = 0; k < 15; k++) {

            //без борта
            if (k != 0 && k != 7 && k != 14) {
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern++;
                nomerKvadrataCiklNizBel++;
                nomerKvadrat++;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern--;
                nomerKvadrataCiklVerchBel--;

            }

            if (k == 0) {

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch1");
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat++;
            }

            if (k == 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratBelVikid");
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrat++;
            }
        }
    }

    public void sozdaemMenu() {
        //меню
        knopkaMenu = new DorrorioMenu();
        knopkaMenu.sandwic();
        knopkaMenu.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        knopkaMenu.setPosition(sceneWidth - kvadratDorrorioWidth, sceneHeight - kvadratDorrorioWidth);
        // Only the menu button is added here. Exit and the sound buttons are added and removed by
        // otkrivaemMenu.
        stage.addActor(knopkaMenu);

        knopkaSoundOn = new DorrorioMenu();
        knopkaSoundOn.soundOn();
        knopkaSoundOn.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaSoundOn.setName("knopkaSoundOn");
        knopkaSoundOn.setZIndex(300);
        // The on and off buttons share one spot, so only one of them should be on the stage at a
        // time.
        knopkaSoundOn.setPosition(sceneWidth - kvadratDorrorioWidth * 5.5f, sceneHeight / 2f - kvadratDorrorioWidth * 0.5f);

        knopkaSoundOff = new DorrorioMenu();
        knopkaSoundOff.soundOff();
        knopkaSoundOff.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition(sceneWidth - kvadratDorrorioWidth * 5.5f, sceneHeight / 2f - kvadratDorrorioWidth * 0.5f);

        knopkaExit = new DorrorioMenu();
        knopkaExit.exit();
        knopkaExit.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        knopkaExit.setPosition(sceneWidth - kvadratDorrorioWidth * 4, sceneHeight / 2 - kvadratDorrorioWidth * 0.5f);
    }

    /**
     * Flips soundOff and swaps the visible button. The stored value is soundOff itself, so true
     * means muted.
     */
    public void soundOnOff() {

        if (soundOff == true) {
            soundOff = false;

            if (knopkaSoundOff != null) {
                knopkaSoundOff.remove();
            }
            stage.addActor(knopkaSoundOn);
            MyPreferense.getInstance().setSound(soundOff);
        } else {
            soundOff = true;
            if (knopkaSoundOn != null) {
                knopkaSoundOn.remove();
            }
            stage.addActor(knopkaSoundOff);
            MyPreferense.getInstance().setSound(soundOff);
        }
    }

    /**
     * Toggles the menu. On close, all three buttons are removed, because either sound button may
     * be the one showing. The null checks cover calls made before sozdaemMenu.
     */
    public void otkrivaemMenu() {

        if (otkriliMenu == false) {
            stage.addActor(knopkaExit);
            if (soundOff == true) {
                stage.addActor(knopkaSoundOff);
            } else {
                stage.addActor(knopkaSoundOn);
            }
            otkriliMenu = true;

        } else {
            if (knopkaExit != null) {
                knopkaExit.remove();
            }
            if (knopkaSoundOff != null) {
                knopkaSoundOff.remove();
            }
            if (knopkaSoundOn != null) {
                knopkaSoundOn.remove();
            }

            otkriliMenu = false;

        }
    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the new viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Both sounds must be loaded before dispose runs. Otherwise these calls throw.
     */
    @Override
    public void dispose() {

            soundKubik.dispose();

            soundWin.dispose();


    }

    /**
     * An interstitial is shown only to non-VIP players, and only when the platform service is
     * present.
     */
    public void showAd() {
        if (!MyPreferense.getInstance().getPrefVip() && game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.showInterstitialAdEnd();
        }
    }

    public void startInternet() {
        if (game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.startInternetDorrorio();
        }
    }

    enum GameTurn {
        DRAW,
        GET_MY_DICE,
        GET_OPPONENT_DICE,
        GET_OPPONENT_CHIPS_MOVE,
        I_MUST_MOVE_CHIPS,
        SEND_CHIPS_MOVE,
        FINISH,
        GOT_AND_WAIT
    }

}
