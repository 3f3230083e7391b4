/*
 * A screen whose constructor does all the work: it builds a stage holding a full-screen
 * background, a centred banner plate and an OK button, makes that stage take input at once, and
 * records the preference flag. Touching OK replaces this screen with the internet rating screen.
 * Each frame, render clears to white and acts and draws the stage, and dispose frees the stage.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardeinternet.DorrorioInternetRatingScreen;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

/**
 * Shown once on leaving an internet game: a banner plate and a button that leads on to the
 * internet lobby. It records that it was shown, so later exits go straight to the lobby.
 */
public class SolitaireAdsScreen implements Screen {

    final MyGame game;
    Stage stage;

    public SolitaireAdsScreen(final MyGame game) {
        this.game = game;

        // The stage draws with the shared MyGame.spriteBatch, so disposing the stage leaves that
        // batch alive for other screens.
        stage = new Stage(new ScreenViewport(), MyGame.spriteBatch);
        // Input is taken at construction, not in show, so the stage receives touches as soon as
        // the screen is built.
        Gdx.input.setInputProcessor(stage);

        Common background = new Common();
        background.setTexture(19);
        background.setSize(MyGame.screenWidth, MyGame.screenHeight);
        background.setPosition(0, 0);
        stage.addActor(background);

        Plaska banner = new Plaska();
        banner.setTexture(25);
        banner.setSize(MyGame.square18 * 14, MyGame.square18 * 10);
        // Subtracting 7 units, half the banner's width, centres it. For example, with square18 =
        // 50 and screenWidth = 900, x = 450 - 350 = 100, so the banner spans 100 to 800 and
        // reaches up from 300 to 800.
        banner.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 7, MyGame.square18 * 6);
        stage.addActor(banner);

        Button buttonOk = new Button();
        buttonOk.setButton(15);
        buttonOk.setSize(MyGame.square18 * 3.5f, MyGame.square18 * 3);
        // Subtracting 1.75 units, half the button's width, centres it; its top at 5 units stays
        // below the banner's bottom at 6.
        buttonOk.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1.75f, MyGame.square18 * 2);
        buttonOk.addListener(new InputListener() {
            // The screen switches on touch down, not on release.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioInternetRatingScreen(game));
                return true;
            }
        });
        stage.addActor(buttonOk);

        // The flag is set as soon as the screen is built, whether or not OK is ever pressed.
        MyPreferense.getInstance().setPrefSolitaireIsOpened(true);
    }

    public void show() {

    }

    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act() with no argument takes its frame time from Gdx.graphics, capped at 1/30 s.
        stage.act();
        stage.draw();
    }

    public void hide() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void resize(int width, int height) {

    }

    public void dispose() {
        stage.dispose();
    }
}
