/*
 * Builds the settings screen of a backgammon game on two scene2d stages that share the game's
 * sprite batch. A stretched background stage holds the full-screen picture, and a fitted front
 * stage holds the panel, a back button and a column of tappable plates. Each plate either flips a
 * stored preference through the MyPreferense singleton and rewrites the label laid over it, or
 * switches to another screen. Wording comes from MyGame.language: "rus" selects Russian text, and
 * any other value selects English text, except on the language plate.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class SettingsScreen implements Screen {
    /**
     * Supplies the label style, the resize parameters and setScreen for leaving this screen.
     */
    MyGame game;

    /**
     * The background stage uses a StretchViewport so its picture always covers the window, while
     * the front stage uses a FitViewport so the controls keep their proportions.
     */
    private Stage stage, stageBackground;


    /**
     * Plate fields are kept so each label can be placed at its plate's position; the label fields
     * are kept so touch handlers can rewrite their text.
     */
    Plaska plaskaSound, plaskaLanguage,  plaskaEmail, plaskaSide, plaskaBoardColor, plaskaChipColor;
    Label labelSound, labelLanguage, labelSide, labelBoardColor, labelChipColor;


    public SettingsScreen(MyGame game) {
        super();
        this.game = game;
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        // Only the front stage gets input, so actors on the background stage never receive
        // touches.
        Gdx.input.setInputProcessor(stage);

        game.gameResizeParameters.setSquareResize();

        //--------Background
        Common common = new Common();
        common.setTexture(19);//Settings background
        // Sized to the whole screen on the stretched stage, so it still fills the window after the
        // aspect ratio changes.
        common.setSize(MyGame.screenWidth, MyGame.screenHeight);
        common.setPosition(0, 0);
        stageBackground.addActor(common);

        //--------Background
        Common commonBg = new Common();
        commonBg.setTexture(20);
        // Positions are in square18 units. The panel is 14 units square, and subtracting 7 units
        // from the screen centre on both axes centres it.
        commonBg.setSize(MyGame.square18 * 14, MyGame.square18 * 14);
        commonBg.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 7, MyGame.screenHeight / 2.0f - MyGame.square18 * 7);
        stage.addActor(commonBg);



        Common common1 = new Common();
        common1.setTexture(21);
        common1.setSize(MyGame.square18 * 4, MyGame.square18 * 2);
        // Its bottom edge sits 7 units above centre, the top edge of the panel, so this 4-by-2
        // piece rests on the panel and is centred by the 2-unit offset.
        common1.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 2, MyGame.screenHeight / 2.0f + MyGame.square18 * 7 );
        stage.addActor(common1);

        //--------Dark rectangle up
        Rectangle rectangle = new Rectangle(0, MyGame.screenHeight - MyGame.square18 * 2, MyGame.screenWidth,
                MyGame.square18 * 2, Color.BLACK);
        // A two-unit strip across the top of the screen. The alpha action has no duration, so it
        // takes effect on the first act() call.
        rectangle.addAction(Actions.alpha(0.5f));
        rectangle.setName("darkRect");
        stage.addActor(rectangle);






        Button button = new Button();
        button.setButton(15);//back to the main screen
        button.setSize(MyGame.square18 * 3.00f, MyGame.square18 * 2.500f);
        // Centred by half its 3-unit width. It spans from 8 to 5.5 units below centre, just under
        // the plate column.
        button.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 1.50f, MyGame.screenHeight / 2.0f - MyGame.square18 * 8);
        button.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The switch happens on touch down, not on release. Returning true marks the touch
                // as handled.
                game.setScreen(new SwitchMainScreen(game));
                return true;
            }
        });
        stage.addActor(button);



        // Called last in the constructor, so the plates and labels are added after the panel and
        // the button and draw over them.
        createPlaski();

    }



    /**
     * Adds a title plate and four stacked rows. Each row is a textured plate with a centred,
     * non-touchable label of the same size placed exactly over it.
     */
    private void createPlaski(){

        Plaska plaska = new Plaska();
        // Only "rus" picks the Russian title texture; every other language value gets the other
        // one.
        if (MyGame.language.equals("rus")){
            plaska.setTexture(28);//Settings lang title
        }else{
            plaska.setTexture(29);//Settings lang title
        }
        plaska.setSize(MyGame.square18 * 12.00f, MyGame.square18 * 2.000f);
        // This y value is absolute rather than relative to the screen centre, unlike the rows
        // below.
        plaska.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 6.00f, MyGame.square18 * 16);
        stage.addActor(plaska);

        //---------------------------------
        plaskaSide = new Plaska();
        plaskaSide.setTexture(10);//plaska
        plaskaSide.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        // Each row is 2 units tall and starts 2 units lower than the one above: +3, +1, −1 and −3
        // units from centre. The rows therefore stack without gaps from 5 units above centre to 3
        // units below.
        plaskaSide.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 5.00f, MyGame.screenHeight / 2.0f + MyGame.square18 * 3.00f);
        stage.addActor(plaskaSide);
        plaskaSide.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A stored side of 2 becomes 1. Any other value, including 1, becomes 2. The label
                // is updated in the same branch, so text and preference stay in step.
                if (MyPreferense.getInstance().getSide() == 2){
                    MyPreferense.getInstance().setSide(1);
                    if (MyGame.language.equals("rus")){
                        labelSide.setText("старт снизу");
                    }else {
                        labelSide.setText("start down");
                    }
                }else{
                    MyPreferense.getInstance().setSide(2);
                    if (MyGame.language.equals("rus")){
                        labelSide.setText("старт сверху");
                    }else {
                        labelSide.setText("start up");
                    }
                }
                return true;
            }
        });
        // The handler above refers to this field. It is assigned here before any touch can happen,
        // because input only reaches the stage after construction.
        labelSide = new Label(" ", game.labelStyle);
        // The initial text uses the same mapping as the handler: 2 shows the "up" wording,
        // anything else shows "down".
        if (MyPreferense.getInstance().getSide() == 2){
            if (MyGame.language.equals("rus")){
                labelSide.setText("старт сверху");
            }else {
                labelSide.setText("start up");
            }
        }else{
            if (MyGame.language.equals("rus")){
                labelSide.setText("старт снизу");
            }else {
                labelSide.setText("start down");
            }
        }
        labelSide.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        // Copies the plate's position after the plate is placed, so the label sits exactly over
        // it.
        labelSide.setPosition(plaskaSide.getX(), plaskaSide.getY());
        labelSide.setAlignment(Align.center);
        // With touch disabled, the label is skipped during hit detection and a tap reaches the
        // plate underneath.
        labelSide.setTouchable(Touchable.disabled);
        labelSide.setZIndex(1000);
        stage.addActor(labelSide);

        //---------------------------------
        plaskaChipColor = new Plaska();
        plaskaChipColor.setTexture(10);//plaska
        plaskaChipColor.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        plaskaChipColor.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 5.00f, MyGame.screenHeight / 2.0f + MyGame.square18 * 1.00f);
        stage.addActor(plaskaChipColor);
        plaskaChipColor.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Chip colour 1 becomes 2 and shows the white wording. Any other value becomes 1
                // and shows the dark wording.
                if (MyPreferense.getInstance().getChipColor() == 1 ){
                    MyPreferense.getInstance().setChipColor(2);
                    if (MyGame.language.equals("rus")){
                        labelChipColor.setText("фишка светлая");
                    }else {
                        labelChipColor.setText("chips white");
                    }
                }else{
                    MyPreferense.getInstance().setChipColor(1);
                    if (MyGame.language.equals("rus")){
                        labelChipColor.setText("фишка темная");
                    }else {
                        labelChipColor.setText("chips dark");
                    }
                }
                return true;
            }
        });
        labelChipColor = new Label(" ", game.labelStyle);
        // Mirrors the handler: 1 shows the dark wording, and anything else shows white.
        if (MyPreferense.getInstance().getChipColor() == 1){
            if (MyGame.language.equals("rus")){
                labelChipColor.setText("фишка темная");
            }else {
                labelChipColor.setText("chips dark");
            }
        }else{
            if (MyGame.language.equals("rus")){
                labelChipColor.setText("фишка светлая");
            }else {
                labelChipColor.setText("chips white");
            }
        }
        labelChipColor.setSize(MyGame.square18 * 10.000f, MyGame.square18 * 2.000f);
        labelChipColor.setPosition(plaskaChipColor.getX(), plaskaChipColor.getY());
        labelChipColor.setAlignment(Align.center);
        labelChipColor.setTouchable(Touchable.disabled);
        labelChipColor.setZIndex(1000);
        stage.addActor(labelChipColor);

        //---------------------------------
        plaskaSound = new Plaska();
        plaskaSound.setTexture(10);//plaska
        plaskaSound.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        plaskaSound.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 5.00f, MyGame.screenHeight / 2.0f -  MyGame.square18 * 1.00f);
        stage.addActor(plaskaSound);
        plaskaSound.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stored flag is inverted on each tap. After switching to false the label
                // shows the "on" wording, and after switching to true it shows the "off" wording.
                if (MyPreferense.getInstance().getSound()){
                    MyPreferense.getInstance().setSound(false);
                    labelSound.setText("звук вкл");
                    if (MyGame.language.equals("rus")){
                        labelSound.setText("звук вкл");
                    }else {
                        labelSound.setText("sound on");
                    }
                }else{
                    MyPreferense.getInstance().setSound(true);
                    if (MyGame.language.equals("rus")){
                        labelSound.setText("звук выкл");
                    }else {
                        labelSound.setText("sound off");
                    }
                }
                return true;
            }
        });

        labelSound = new Label(" ", game.labelStyle);
        // Matches the handler: a stored true shows the "off" wording, and false shows the "on"
        // wording.
        if (MyPreferense.getInstance().getSound()){
            if (MyGame.language.equals("rus")){
                labelSound.setText("звук выкл");
            }else {
                labelSound.setText("sound off");
            }
        }else{
            if (MyGame.language.equals("rus")){
                labelSound.setText("звук вкл");
            }else {
                labelSound.setText("sound on");
            }
        }
        labelSound.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        labelSound.setPosition(plaskaSound.getX(), plaskaSound.getY());
        labelSound.setAlignment(Align.center);
        labelSound.setTouchable(Touchable.disabled);
        labelSound.setZIndex(1000);
        stage.addActor(labelSound);


        //---------------------------------
        plaskaLanguage = new Plaska();
        plaskaLanguage.setTexture(10);//plaska
        plaskaLanguage.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        plaskaLanguage.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 5.00f, MyGame.screenHeight / 2.0f -  MyGame.square18 * 3.00f);
        stage.addActor(plaskaLanguage);
        plaskaLanguage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves for the language screen instead of toggling a value, so the new language
                // takes effect when this screen is built again.
                game.setScreen(new LanguageScreen(game));
                return true;
            }
        });


        Label label = new Label(" ", game.labelStyle);
        // The language currently in use is named first. Any value other than "eng" gets the
        // Russian-first text.
        if (MyGame.language.equals("eng")){
            label.setText("language / язык");
        }else if (MyGame.language.equals("rus")){
            label.setText("язык / language");
        }else{
            label.setText("язык / language");
        }
        label.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        label.setPosition(plaskaLanguage.getX(), plaskaLanguage.getY());
        label.setAlignment(Align.center);
        label.setTouchable(Touchable.disabled);
        label.setZIndex(1000);
        stage.addActor(label);




    }


    /**
     * Builds a board-colour toggle like the others: 1 becomes 2, and any other value becomes 1.
     * Its text is Russian only, whatever the language setting.
     */
    private void createPlaskiDorrorio1(){

        //---------------------------------
        plaskaBoardColor = new Plaska();
        plaskaBoardColor.setTexture(10);//plaska
        plaskaBoardColor.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        // Uses the same vertical slot, one unit below centre, as the sound plate.
        plaskaBoardColor.setPosition(MyGame.screenWidth / 2.0f - MyGame.square18 * 5.00f, MyGame.screenHeight / 2.0f -  MyGame.square18 * 1.00f);
        plaskaBoardColor.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (MyPreferense.getInstance().getBoardColor() == 1){
                    MyPreferense.getInstance().setBoardColor(2);
                    labelBoardColor.setText("доска темная");
                }else{
                    MyPreferense.getInstance().setBoardColor(1);
                    labelBoardColor.setText("доска светлая");
                }
                return true;
            }
        });

        labelBoardColor = new Label(" ", game.labelStyle);
        if (MyPreferense.getInstance().getBoardColor() == 1){
            labelBoardColor.setText("доска светлая");
        }else{
            labelBoardColor.setText("доска темная");
        }
        labelBoardColor.setSize(MyGame.square18 * 10.00f, MyGame.square18 * 2.000f);
        labelBoardColor.setAlignment(Align.center);
        labelBoardColor.setTouchable(Touchable.disabled);
        labelBoardColor.setZIndex(1000);

    }





    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Clears to white before the background stage draws over it.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // The background is drawn first so the front stage covers it. Each viewport is applied
        // right before its own draw, because the two stages share one batch but use different
        // projections.
        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres each camera on the new viewport, keeping both stages aligned with
        // the window.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();
        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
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

    @Override
    public void dispose() {
        // The stages were given the shared batch rather than creating their own, so disposing them
        // leaves MyGame.spriteBatch usable by other screens.
        stage.dispose();
        stageBackground.dispose();
    }

}
