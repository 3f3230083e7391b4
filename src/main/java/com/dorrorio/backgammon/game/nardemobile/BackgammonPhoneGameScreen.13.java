package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioDoska;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;

import java.util.ArrayList;

/**
 * Phone-sized backgammon screen. It draws the board from DorrorioDoska pieces and lays DorrorioKvadrat
 * cells over it, each holding a point number per colour.
 */
public class BackgammonPhoneGameScreen implements Screen {

    private Stage stage, stageBackground;
    final MyGame game;
    DorrorioDoska doskaNew;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    DorrorioKvadrat kvadratNiz;
    DorrorioKvadrat kvadratVerch;
    int nomerKvadrat;
    int nomerKvadrataCiklNizBel;
    int nomerKvadrataCiklNizCern;
    int nomerKvadrataCiklVerchBel;
    int nomerKvadrataCiklVerchCern;

    /**
     * Builds the board on the stage in draw order: halves, side bars, patterns, point triangles,
     * then the edge strips, so later pieces draw over earlier ones. All x positions are offset by
     * getWidth()/2 - screenWidth/2f, which centres a board screenWidth wide in the window.
     */
    public void sozdaemDosku(){

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth/2f, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth/2f, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*7f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*14f, 0);
        stage.addActor(doskaNew);

        sozdaemUzory();

        // Columns 0 and 7 hold the left and middle bars, so triangles go only on columns 1–6 and
        // 8–13.
        for (int i = 0; i <14; i++) {
            if (i != 0 && i != 7){
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                doskaNew.domikNiz();
                // Making the triangle 1.5% wider than the column step makes neighbours overlap
                // slightly.
                doskaNew.setSize(MyGame.kvadratDorrorioWidth*1.015f, MyGame.kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                // The rotation is about the actor's origin, by default its bottom-left corner. So
                // a 180° piece extends left and down from its position; placing it at the column's
                // right edge and at screenHeight puts it in the top row.
                doskaNew.rotateBy(180);
                doskaNew.setSize(MyGame.kvadratDorrorioWidth*1.015f, MyGame.kvadratDorrorioWidth);
                doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i + MyGame.kvadratDorrorioWidth,
                           MyGame.screenHeight);
                stage.addActor(doskaNew);
            }
        }

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*8f, 0);
        stage.addActor(doskaNew);

        // Same rotation trick: anchored at column 7, this strip covers columns 1–6; the next,
        // anchored at 14, covers 8–13.
        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*7f,
                MyGame.screenHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*14f,
                MyGame.screenHeight);
        stage.addActor(doskaNew);
    }

    // Same layout as sozdaemKvadratySnizu, but with the white and black numbering swapped
    public void sozdaemKvadratySverhu(){
        // Counters are reset on every call. A second call still adds another 28 cells to
        // arrayKvadraty and the stage, so call only once per board.
        nomerKvadrataCiklNizCern = 12;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 13;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;
        for (int i = 0; i <15; i++) {
            if (i != 0 && i != 7 && i !=14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizBel;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizCern;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern -=1;
                nomerKvadrataCiklNizBel +=3-2;

            kvadratVerch = new DorrorioKvadrat();
            kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                    + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
            kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
            kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
            kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchBel;
            kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchCern;
            arrayKvadraty.add(kvadratVerch);
            stage.addActor(kvadratVerch);

            // 3-2 is 1, so both counters step by one per column.
            nomerKvadrataCiklVerchCern +=3-2;
            nomerKvadrataCiklVerchBel -=1;

            nomerKvadrat +=1;

            }

            if (i == 7){
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                // The bar column gets 100 and 0 instead of a 1–24 point number.
                kvadratNiz.nomerKvadratCern = 100;
                kvadratNiz.nomerKvadratBel = 0;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = 0;
                kvadratVerch.nomerKvadratBel = 100;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat +=1;
            }

            if(i==14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratVerch"+14);
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratNiz"+14);
                arrayKvadraty.add(kvadratVerch);

                stage.addActor(kvadratVerch);
            }
        }
    }

    /**
     * Adds 28 cells to arrayKvadraty, which must already exist, as a bottom/top pair per column
     * 1–14. A column's bottom cell is at index 2*(i-1) and its top cell at 2*(i-1)+1; column 8's
     * bottom cell, for example, is index 14.
     */
    public void sozdaemKvadratySnizu(){
        nomerKvadrataCiklNizCern = 12;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 13;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;
        // Black runs 1–12 along the bottom from column 13 leftwards, then 13–24 along the top from
        // column 1 rightwards. White mirrors it: top column 13 is 1, bottom column 13 is 24. The
        // counters are not advanced at column 7, so columns 6 and 8 stay consecutive (black 7 and
        // 6 on the bottom).
        for (int i = 0; i <15; i++) {
            if (i != 0 && i != 7 && i !=14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern -=1;
                nomerKvadrataCiklNizBel +=3-2;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern +=3-2;
                nomerKvadrataCiklVerchBel -=1;

                nomerKvadrat +=1;

            }

            // Names keep counting through the bar, so the cells at columns 8–13 are named 8–13.
            if (i == 7){
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = 0;
                kvadratNiz.nomerKvadratBel = 100;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = 100;
                kvadratVerch.nomerKvadratBel = 0;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat +=1;
            }

            // Column 14 gets fixed names and no point numbers here; nomerKvadrat is not advanced.
            if(i==14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+14);
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+14);
                arrayKvadraty.add(kvadratVerch);

                stage.addActor(kvadratVerch);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // centerCamera=true keeps each camera centred on the new size. The main stage is applied
        // last, so its viewport is the active one afterwards.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();
        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
    }


    @Override
    public void dispose () {
        // libGDX does not dispose a Screen when switching screens, so the owner must call this.
        stage.dispose();
        stageBackground.dispose();
    }

    public void showAd() {
        // Nothing happens when no service interface is set.
        if (game.serviceInterface != null) {
            game.serviceInterface.showInterstitialAd();
        }
    }

    public void startBotBackgammon() {
        if (game.serviceInterface != null) {
            game.serviceInterface.startBotBackgammon();
        }
    }

    public float getLocalCoordinatesX(){
        // Maps the window centre into stage coordinates. Screen y grows downwards, stage y
        // upwards, so only x is returned.
        Vector2 localCoord = stage.screenToStageCoordinates(new Vector2(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2));

        return localCoord.x;
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    public void posleBroskaBelOld() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
    }

}
