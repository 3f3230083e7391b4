/*
 * Shows a language picker over a decorated background, built from a dimmed overlay, a central
 * panel, two labels and two checkbox buttons on one Stage that also takes input. The constructor
 * builds the backdrop, reads the saved language into MyGame.language and then calls openLanguage.
 * openLanguage builds the picker and marks the box matching that language. Ticking a box saves the
 * choice through MyPreferense, copies it back into MyGame.language and swaps the two box images;
 * touching the panel elsewhere moves on to SettingsScreen.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class LanguageScreen implements Screen {

    private Stage stage;
    final MyGame game;

    Common squareBackground, round, corona;
    Button buttonEnglish, buttonRussian;

    public LanguageScreen(MyGame gam) {
        game = gam;
        stage = new Stage(new ScreenViewport());
        // Input is routed to this stage in the constructor; show is empty, so the routing happens
        // as soon as the screen is built.
        Gdx.input.setInputProcessor(stage);

        squareBackground = new Common();
        squareBackground.setTexture(19);
        squareBackground.setSize(MyGame.screenWidth, MyGame.screenHeight);
        squareBackground.setPosition(0, 0);

        stage.addActor(squareBackground);

        round = new Common();
        round.setTexture(20);
        round.setSize(MyGame.square18*14, MyGame.square18*14);
        // Centres the 14-cell circle: on an 1800-pixel-tall, 2400-wide screen, square18 is 100, so
        // the circle is 1400 wide and its left edge is at 1200 - 700 = 500.
        round.setPosition(MyGame.screenWidth/2-MyGame.square18*7, MyGame.screenHeight/2 - MyGame.square18*7);
        stage.addActor(round);

        corona = new Common();
        corona.setTexture(21);
        corona.setSize(MyGame.square18*4, MyGame.square18*2);
        // The seven-cell y offset equals the circle's top edge, so the crown sits directly above
        // it, centred by the same half-width rule.
        corona.setPosition(MyGame.screenWidth/2-MyGame.square18*2, MyGame.screenHeight/2 + MyGame.square18*7);
        stage.addActor(corona);

        Common shadowTopLeft = new Common();
        shadowTopLeft.setTexture(4);
        shadowTopLeft.setSize(MyGame.square18 * 9, MyGame.square18 * 10);
        // Ten cells tall but placed nine cells below the top, so one cell of the shadow lies past
        // the top edge of the screen.
        shadowTopLeft.setPosition(0, MyGame.screenHeight - MyGame.square18*9);
        shadowTopLeft.getColor().a = 0.5f;
        stage.addActor(shadowTopLeft);

        Common shadowBottomRight = new Common();
        shadowBottomRight.setTexture(13);
        shadowBottomRight.setSize(MyGame.square18 * 9, MyGame.square18 * 10);
        shadowBottomRight.setPosition(MyGame.screenWidth - MyGame.square18 * 9, 0);
        shadowBottomRight.getColor().a = 0.5f;
        stage.addActor(shadowBottomRight);

        // Must be read before openLanguage, which chooses each checkbox image from
        // MyGame.language.
        MyGame.language = MyPreferense.getInstance().getLanguage();

        openLanguage();
    }

    private void openLanguage() {
        // Full-screen black at 80% opacity dims every actor added before it; actors added later in
        // this method draw on top.
        Rectangle background = new Rectangle(0,0,MyGame.screenWidth, MyGame.screenHeight, Color.BLACK);
        background.getColor().a = 0.8f;
        stage.addActor(background);
        Plaska plaska = new Plaska();
        plaska.setTexture(25);
        plaska.setSize(MyGame.square18*14, MyGame.square18*14);
        plaska.setPosition(MyGame.screenWidth/2-MyGame.square18*7, MyGame.screenHeight/2 - MyGame.square18*7);
        stage.addActor(plaska);
        // A touch on the panel opens SettingsScreen. The checkboxes are added later and sit above
        // it, so touches on them land on them instead of here.
        plaska.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new SettingsScreen(game));
                return true;
            }
        });

        Label languageText = new Label("Language", game.labelStyle);
        // Zero size makes the text lay out around the given point by its alignment, and leaves the
        // label no area to catch touches.
        languageText.setSize(0, 0);
        languageText.setPosition(MyGame.screenWidth/2, MyGame.screenHeight/2 + MyGame.square18*5.5f);
        languageText.setAlignment(Align.center);
        languageText.setZIndex(1000);
        stage.addActor(languageText);

        Label labelEn = new Label("English", game.labelStyle);
        labelEn.setSize(0, 0);
        labelEn.setPosition(MyGame.screenWidth / 2, MyGame.screenHeight / 2 +MyGame.square18 * 2);
        // Right alignment in a zero-width box ends each language name at the screen's centre line,
        // leaving a two-cell gap before its checkbox.
        labelEn.setAlignment(Align.right);
        labelEn.setZIndex(1000);
        stage.addActor(labelEn);

        Label labelRu = new Label("Русский", game.labelStyle);
        labelRu.setSize(0, 0);
        labelRu.setPosition(MyGame.screenWidth / 2, MyGame.screenHeight / 2);
        labelRu.setAlignment(Align.right);
        labelRu.setZIndex(1000);
        stage.addActor(labelRu);

        // 53 - отмеченный флажок, 54 - пустой
        buttonEnglish = new Button();
        if (MyGame.language.equals("eng"))
            buttonEnglish.setButton(53);
        else
            buttonEnglish.setButton(54);
        buttonEnglish.setSize(MyGame.square18*2, MyGame.square18*2);
        // The box is two cells tall and starts one cell below the English label's y, so its centre
        // lines up with that label; the Russian box does the same around the screen centre.
        buttonEnglish.setPosition(MyGame.screenWidth/2 + MyGame.square18 * 2, MyGame.screenHeight/2+MyGame.square18 * 1);
        stage.addActor(buttonEnglish);
        // This listener refers to buttonRussian, which is assigned just after. That works because
        // the listener runs only on a touch, after openLanguage has returned.
        buttonEnglish.addListener( new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MyPreferense.getInstance().setLanguage("eng");
                // Reading the value back from preferences keeps MyGame.language equal to what was
                // stored.
                MyGame.language = MyPreferense.getInstance().getLanguage();
                buttonEnglish.setButton(53);
                buttonRussian.setButton(54);
                return true;
            }
        });

        buttonRussian = new Button();
        if (MyGame.language.equals("rus"))
            buttonRussian.setButton(53);
        else
            buttonRussian.setButton(54);
        buttonRussian.setSize(MyGame.square18*2, MyGame.square18*2);
        buttonRussian.setPosition(MyGame.screenWidth/2 + MyGame.square18 * 2, MyGame.screenHeight/2-MyGame.square18 * 1);
        stage.addActor(buttonRussian);
        buttonRussian.addListener( new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MyPreferense.getInstance().setLanguage("rus");
                MyGame.language = MyPreferense.getInstance().getLanguage();
                buttonEnglish.setButton(54);
                buttonRussian.setButton(53);
                return true;
            }
        });
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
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

    }
}
