/*
 * Lets the player pick an avatar from a grid built from the avatar atlas and saves the choice on
 * the server. The constructor sets up a stretched background stage and a fitted foreground stage,
 * then createAvatars places one tappable actor per atlas region, eight per row. A tap sends the
 * avatar id with the stored login and password in a POST, and on a 200 answer or on a failed
 * request a new profile screen is shown on the render thread.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetProfileReq;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

public class DorrorioAvatarScreen implements Screen{
    MyGame game;
    private Stage stage;
    private Stage stageBackground;

    int avatar_chosed = 0;

    ArrayList<DorrorioAvatar> avatarArray = new ArrayList<>();

    DorrorioInternetProfileScreen internetProfileScreen;

    public DorrorioAvatarScreen(final MyGame game, final DorrorioInternetProfileScreen internetProfileScreen){
        this.game = game;

        // Both stages share MyGame.spriteBatch; only the foreground stage receives input.
        stage=new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),MyGame.spriteBatch);
        stageBackground =new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();

        Common fonBackGr = new Common();
        fonBackGr.setTexture(19);
        fonBackGr.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        fonBackGr.setPosition(0, 0);
        stageBackground.addActor(fonBackGr);

        this.internetProfileScreen = internetProfileScreen;

        createAvatars();
    }

    /**
     * Eight columns of 2 squares span 16 squares, so subtracting 8 squares centres a row. y is
     * incremented before the first avatar is placed, so i = 0 lands at (x 0, y 1) and i = 8 wraps
     * to (0, 2); row 1 has its bottom edge at screenHeight / 2 + 6.5 squares.
     */
    private void createAvatars() {
        int x = 0;
        int y = 0;
        for (int i = 0; i < GetTexture.atlas_avatars.getRegions().size; i++) {
            if ((i) % 8 == 0) {
                x = 0;
                y++;

            } else {
                x++;
            }

            final DorrorioAvatar dorrorioAvatar = new DorrorioAvatar();
            dorrorioAvatar.setAvatar_id(i);
            dorrorioAvatar.setAvatar(i);

            dorrorioAvatar.setSize(MyGame.square18 * 2, MyGame.square18 * 2);
            dorrorioAvatar.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 8 + MyGame.square18 * 2 * x, MyGame.screenHeight / 2 + MyGame.square18 * 8.5f - MyGame.square18 * 2 * y);
            dorrorioAvatar.setZIndex(1000);
            stage.addActor(dorrorioAvatar);
            // Holds the avatar actors in id order, matching their creation sequence.
            avatarArray.add(dorrorioAvatar);
            dorrorioAvatar.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Each listener captures its own final actor, so the id sent is the one that
                    // was tapped.
                    updateAvatar(dorrorioAvatar.getAvatar_id());
                    return true;
                }
            });

        }
    }

    /**
     * Sends the chosen avatar id together with the login and password kept in MyPreferense to the
     * set-avatar endpoint, then returns to the profile screen.
     */
    public void updateAvatar(final int avatar_id) {

        DorrorioSetProfileReq dorrorioSetProfileReq = new DorrorioSetProfileReq();
        dorrorioSetProfileReq.setAvatar_id(avatar_id);
        dorrorioSetProfileReq.setLogin(MyPreferense.getInstance().getLogin());
        dorrorioSetProfileReq.setPassword(MyPreferense.getInstance().getPassword());

        Net.HttpRequest dorrorioSetProfileReqHttp = new Net.HttpRequest(Net.HttpMethods.POST);
        String url = Constants.API.POST_SET_AVATAR;

        dorrorioSetProfileReqHttp.setUrl(url);

        dorrorioSetProfileReqHttp.setHeader("Content-Type", "application/json; charset=utf-8");


        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        // the request body carries the password, so it is not printed
        String dorrorioSetProfileReqString = json.toJson(dorrorioSetProfileReq);
        dorrorioSetProfileReqHttp.setContent(dorrorioSetProfileReqString);

        Gdx.net.sendHttpRequest(dorrorioSetProfileReqHttp, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // A non-200 answer is only logged and the grid stays up, so the player can tap
                // again.
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }

                // HTTP callbacks run off the render thread, so the screen change is posted to run
                // there.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        game.setScreen(new DorrorioInternetProfileScreen(game));
                    }
                });
            }

            // A failed request also returns to a fresh profile screen, the same as a successful
            // one.
            public void failed(Throwable t) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        game.setScreen(new DorrorioInternetProfileScreen(game));
                    }
                });
            }

            // Left empty, so a cancelled request keeps this screen shown.
            @Override
            public void cancelled() {

            }

        });
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Clears to white, then draws the background before the avatars, applying each viewport
        // because the batch is shared.
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }


    @Override
    public void resize(int width, int height) {
        // The true flag re-centres each camera on its world after the new size is set.
        stageBackground.getViewport().update(width,height,true);
        stageBackground.getViewport().apply();

        stage.getViewport().update(width,height,true);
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
        // Stages built with an external batch do not dispose it, so the shared MyGame.spriteBatch
        // survives.
        stage.dispose();
        stageBackground.dispose();
    }
}
