package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioDoska;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Screen that lays out a dorrorio board as scene2d actors. The board is centred horizontally and
 * split into 15 columns of kvadratDorrorioWidth: columns 0, 7 and 14 are borders, and 1-6 and 8-13
 * hold points. The stage and the point list must be created before the build methods run.
 */
public class DorrorioPhoneGameScreen implements Screen {
    final MyGame game;

    private Stage stage;
    private Stage stageBackground;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    DorrorioDoska doskaNew;
    DorrorioKvadrat kvadratNiz;
    DorrorioKvadrat kvadratVerch;
    private int nomerKvadrat;
    private int nomerKvadrataCiklNizCern;
    private int nomerKvadrataCiklNizBel;
    private int nomerKvadrataCiklVerchCern;
    private int nomerKvadrataCiklVerchBel;

    /**
     * Draw order is add order, so later actors cover earlier ones. The halves go first, then the
     * side borders, the pattern, the point cells and the top and bottom strips.
     */
    public void sozdaemDosku() {
        doskaNew = new DorrorioDoska();

        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth / 2.0f, MyGame.screenHeight);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f), 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();

        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth / 2.0f, MyGame.screenHeight);
        doskaNew.setPosition(((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.screenWidth / 2.0f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f), 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * 7, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * 14, 0);
        stage.addActor(doskaNew);


        sozdaemUzory();


        // The loop skips border columns 0 and 7, leaving 12 columns. Each cell is 1.5% wider than
        // the column step, so neighbours overlap by 0.015 of a column.
        for (int i = 0; i < 14; i++) {

            if (i != 0 && i != 7) {
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0);
                doskaNew.domikNiz();
                doskaNew.setSize(MyGame.kvadratDorrorioWidth * 1.015f, MyGame.kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                // Rotating by 180 about the default (0,0) origin flips the actor left and down
                // from its position. It is therefore placed at the column's right edge and at
                // screenHeight, so it covers the top band of column i.
                doskaNew.rotateBy(180);

                doskaNew.setSize(MyGame.kvadratDorrorioWidth * 1.015f, MyGame.kvadratDorrorioWidth);
                doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i + MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
                stage.addActor(doskaNew);
            }


        }


        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * 8, 0);
        stage.addActor(doskaNew);

        // After the 180 turn a 6-column strip placed at column 7 covers columns 1-6. The one
        // placed at 14 covers columns 8-13, matching the bottom strips at 1 and 8.
        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((float) ((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight);
        stage.addActor(doskaNew);


    }

    //создаем квадраты справа
    public void sozdaemKvadratySprava() {

        // Each of the 12 point columns gets a bottom and a top cell, numbered from both sides. At
        // i=1 the bottom cell is Bel 1 / Cern 13 and the top is Bel 24 / Cern 12. At i=13 they are
        // Bel 12 / Cern 24 and Bel 13 / Cern 1. Each call appends 25 cells to arrayKvadraty
        // without clearing it.
        nomerKvadrataCiklNizCern = 13;
        nomerKvadrataCiklNizBel = 1;
        nomerKvadrataCiklVerchCern = 12;
        nomerKvadrataCiklVerchBel = 24;
        nomerKvadrat = 1;

        for (int i = 0; i < 15; i++) {
            if (i != 0 && i != 7 && i != 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrataCiklNizCern = nomerKvadrataCiklNizCern + 1;
                nomerKvadrataCiklNizBel = nomerKvadrataCiklNizBel + 1;
                nomerKvadrat = nomerKvadrat + 1;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratVerch.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                // nomerKvadrat was already incremented for the bottom cell, so top names run from
                // 2 to 13.
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrataCiklVerchCern = nomerKvadrataCiklVerchCern - 1;
                nomerKvadrataCiklVerchBel = nomerKvadrataCiklVerchBel - 1;
            }


            // The bottom half of right border column 14 gets its own cell with no point numbers.
            if (i == 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0);
                kvadratNiz.setName("kvadratVerch" + 1);
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrat = nomerKvadrat + 1;

            }

        }

    }

    public void sozdaemKvadratySleva() {

        // This is the mirror of sozdaemKvadratySprava, with Cern and Bel swapped. At i=1 the
        // bottom cell is Cern 1 / Bel 13 and the top is Cern 24 / Bel 12.
        nomerKvadrataCiklNizCern = 1;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 24;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;

        for (int i = 0; i < 15; i++) {
            if (i != 0 && i != 7 && i != 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrataCiklNizCern = nomerKvadrataCiklNizCern + 1;
                nomerKvadrataCiklNizBel = nomerKvadrataCiklNizBel + 1;
                nomerKvadrat = nomerKvadrat + 1;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratVerch.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrataCiklVerchCern = nomerKvadrataCiklVerchCern - 1;
                nomerKvadrataCiklVerchBel = nomerKvadrataCiklVerchBel - 1;
            }


            // The top half of left border column 0 gets its own cell with no point numbers.
            if (i == 0) {

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratVerch.setPosition((float) (float) ((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                kvadratVerch.setName("kvadratVerch" + 1);
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrat = nomerKvadrat + 1;

            }

        }
    }


    @Override
    public void resize(int width, int height) {

        // Both stages must follow the window size. Passing true recentres each camera.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();
        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
    }

    @Override
    public void show() {


    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        stageBackground.dispose();


        // These sounds are static fields of GetTexture, so disposing them here releases them for
        // every holder. The fields stay non-null afterwards.
        if (GetTexture.dice_sound != null)
            GetTexture.dice_sound.dispose();

        if (GetTexture.win_sound != null)
            GetTexture.win_sound.dispose();
    }


    public void showAd() {
        // VIP users never see the interstitial, and nothing is shown when no service interface is
        // set.
        if (!MyPreferense.getInstance().getPrefVip()) {

            if (game.serviceInterface != null) {
                game.serviceInterface.showInterstitialAd();
            }
        }
    }

    public void startBotDorrorio() {
        if (game.serviceInterface != null) {
            game.serviceInterface.startBotDorrorio();
        }
    }


    public float getLocalCoordinatesX() {
        // This is the stage x under the window centre. Integer division drops half a pixel on odd
        // widths.
        return stage.screenToStageCoordinates(new Vector2(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2)).x;
    }

}
