/*
 * Shows one user's game statistics, fetched from a server, as a libGDX screen. The constructor
 * builds two stages that share the game's sprite batch: a stretched background, and a fitted
 * foreground holding a dark top strip, a spinning loading icon and a cancel button that returns to
 * the rating screen. It then sends a POST request for the profile. On an HTTP 200 reply, the JSON
 * is parsed into a User on the render thread, the spinner is removed, and a heading plus six
 * labelled plates are added. render draws the background stage first and the foreground stage over
 * it.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.User;

public class DorrorioInternetStatisticScreen implements Screen {

    /**
     * Clear-colour components on a 0–255 scale; render divides each by 255, so 162 becomes about
     * 0.635.
     */
    int r = 162, g = 11, b = 11;

    MyGame game;
    /**
     * stage keeps its aspect ratio with a FitViewport and holds everything the user touches, while
     * stageBackground stretches to fill the window; dispose releases both.
     */
    private Stage stage, stageBackground;
    /**
     * Spinner kept as a field so the response callback can remove it once the profile has been
     * parsed.
     */
    Common loading;
    Button buttonCancel;
    Plaska plaskaStatistics;
    /**
     * These plates and the labels below stay null until a successful response runs
     * createPlaskiStatistics.
     */
    Plaska plaskaWin, plaskaWinKoks, plaskaWinHomeMars, plaskaWinMars, plaskaRun, plaskaLost;
    Label labelLost, labelWinHomeMars, labelWinKoks, labelWinMars, labelWin, labelRun;


    public DorrorioInternetStatisticScreen(MyGame _game, int userId) {

        game = _game;

        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        // Only the foreground stage receives input, so the cancel button gets touches and the
        // background stage gets none.
        Gdx.input.setInputProcessor(stage);

        game.gameResizeParameters.setSquareResize();

        Common background = new Common();

        background.setTexture(19);
        background.setSize(MyGame.screenWidth, MyGame.screenHeight);
        background.setPosition(0, 0);
        stageBackground.addActor(background);

        // Strip two square18 units tall spanning the full width at the top edge; the alpha action
        // sets it to half opacity on the stage's first act.
        Rectangle rectangle = new Rectangle(0, MyGame.screenHeight - MyGame.square18 * 2, MyGame.screenWidth, MyGame.square18 * 2, Color.BLACK);
        rectangle.addAction(Actions.alpha(0.5f));
        rectangle.setName("darkRect");
        stage.addActor(rectangle);


        // spinner shown until the profile arrives
        loading = new Common();

        loading.setTexture(10);
        loading.setSize(MyGame.square18 * 2, MyGame.square18 * 2);
        // The spinner is 2 units wide, so offsetting by 1 unit from the screen centre puts its
        // middle exactly at the centre.
        loading.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1, MyGame.screenHeight / 2 - MyGame.square18 * 1);
        // Rotation happens about the origin, so a centred origin makes the icon spin in place
        // instead of swinging around its corner.
        loading.setOrigin(Align.center);
        stage.addActor(loading);

        // A negative angle turns it clockwise, one full turn every 3 seconds, until it is removed.
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360f, 3f)));


        buttonCancel = new Button();
        buttonCancel.setButton(17);
        buttonCancel.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2.5f);
        // Width 2.5 units, so subtracting 1.25 centres it horizontally; it sits 8 units below the
        // vertical centre.
        buttonCancel.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1.25f, MyGame.screenHeight / 2 - MyGame.square18 * 8);

        buttonCancel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves on touchDown rather than on release; returning true marks the event as
                // handled.
                game.setScreen(new DorrorioInternetRatingScreen(game));
                return true;
            }
        });

        stage.addActor(buttonCancel);

        // The request is sent last, so the spinner and button are already on the stage before any
        // reply can arrive.
        getProfile(userId);

    }

    /**
     * Serialises a ProfileRequest carrying the user id to JSON and POSTs it; the listener methods
     * run on libGDX's network thread, not the render thread.
     */
    private void getProfile(int userId) {

        System.out.println("getProfile");

        ProfileRequest request = new ProfileRequest();
        request.setUser_id(userId);

        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");

        httpRequest.setUrl(Constants.API.POST_GET_PROFILE);

        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");

        Json json = new Json();
        // Standard JSON output quotes every name and string, unlike libGDX's default minimal
        // format.
        json.setOutputType(JsonWriter.OutputType.json);

        String dorrorioProfileReqString = json.toJson(request);
        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);
        httpRequest.setContent(dorrorioProfileReqString);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {


            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                int statusCode = httpResponse.getStatus().getStatusCode();

                // A non-200 reply is only logged: the spinner keeps turning and the plates never
                // appear, leaving cancel as the way out.
                if (statusCode != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }

                // The body is read here on the network thread and held in a final local, so the
                // runnable below can use it.
                final String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                // Parsing and actor changes are handed to the render thread, because scene2d
                // stages are updated and drawn there.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Json json = new Json();

                        User user = json.fromJson(User.class, myResponse);

                        // The spinner is detached from the stage rather than hidden, so it stops
                        // rotating and drawing.
                        if (loading != null) {
                            loading.remove();
                        }

                        createPlaskiStatistics(user);
                    }
                });
            }

            // A transport failure also leaves the screen in its loading state.
            @Override
            public void failed(Throwable t) {

            }

            @Override
            public void cancelled() {
            }
        });

    }


    /**
     * Adds a language-specific heading, then six rows, each a Plaska plate with a centred label of
     * the same size laid on top. Rows are 10 units wide and 2 tall, stepping down 2 units from
     * centre+5 to centre−5. For example, with square18 = 40 and screenHeight = 800, the win row
     * sits at y = 600 and the run row at y = 200.
     */
    private void createPlaskiStatistics(User user) {

        plaskaStatistics = new Plaska();
        // Only the exact value "rus" selects Russian text and textures; any other language gets
        // the English ones.
        if (MyGame.language.equals("rus")) {
            plaskaStatistics.setTexture(13);
        } else {
            plaskaStatistics.setTexture(44);
        }

        plaskaStatistics.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        // Heading 12 units wide, centred by subtracting 6, placed 16 units above the bottom edge.
        plaskaStatistics.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.square18 * 16);
        stage.addActor(plaskaStatistics);

        plaskaWin = new Plaska();
        plaskaWin.setTexture(10);
        plaskaWin.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaWin.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 + MyGame.square18 * 5);
        stage.addActor(plaskaWin);

        // The label copies its plate's bounds, so its centred text lands in the middle of the
        // plate, and disabled touch lets taps pass through. Because it is added after its plate,
        // it is drawn on top of it.
        labelWin = new Label(" ", game.labelStyle);
        labelWin.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelWin.setPosition(plaskaWin.getX(), plaskaWin.getY());
        labelWin.setAlignment(Align.center);
        labelWin.setTouchable(Touchable.disabled);
        labelWin.setZIndex(1000);
        stage.addActor(labelWin);
        if (MyGame.language.equals("rus")) {
            labelWin.setText("побед " + user.getWin());
        } else {
            labelWin.setText("win " + user.getWin());
        }

        plaskaWinMars = new Plaska();
        plaskaWinMars.setTexture(10);
        plaskaWinMars.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaWinMars.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 + MyGame.square18 * 3);
        stage.addActor(plaskaWinMars);

        labelWinMars = new Label(" ", game.labelStyle);
        labelWinMars.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelWinMars.setPosition(plaskaWinMars.getX(), plaskaWinMars.getY());
        labelWinMars.setAlignment(Align.center);
        labelWinMars.setTouchable(Touchable.disabled);
        labelWinMars.setZIndex(1000);
        stage.addActor(labelWinMars);
        if (MyGame.language.equals("rus")) {
            labelWinMars.setText("марсом " + user.getMars());
        } else {
            labelWinMars.setText("gammon " + user.getMars());
        }

        plaskaWinKoks = new Plaska();
        plaskaWinKoks.setTexture(10);
        plaskaWinKoks.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaWinKoks.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 + MyGame.square18 * 1);
        stage.addActor(plaskaWinKoks);

        labelWinKoks = new Label(" ", game.labelStyle);
        labelWinKoks.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelWinKoks.setPosition(plaskaWinKoks.getX(), plaskaWinKoks.getY());
        labelWinKoks.setAlignment(Align.center);
        labelWinKoks.setTouchable(Touchable.disabled);
        labelWinKoks.setZIndex(1000);
        stage.addActor(labelWinKoks);
        if (MyGame.language.equals("rus")) {
            labelWinKoks.setText("коксом " + user.getKoks());
        } else {
            labelWinKoks.setText("backgammon " + user.getKoks());
        }

        plaskaWinHomeMars = new Plaska();
        plaskaWinHomeMars.setTexture(10);
        plaskaWinHomeMars.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaWinHomeMars.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 - MyGame.square18 * 1);
        stage.addActor(plaskaWinHomeMars);

        labelWinHomeMars = new Label(" ", game.labelStyle);
        labelWinHomeMars.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelWinHomeMars.setPosition(plaskaWinHomeMars.getX(), plaskaWinHomeMars.getY());
        labelWinHomeMars.setAlignment(Align.center);
        labelWinHomeMars.setTouchable(Touchable.disabled);
        labelWinHomeMars.setZIndex(1000);
        stage.addActor(labelWinHomeMars);
        if (MyGame.language.equals("rus")) {
            labelWinHomeMars.setText("дом.марсом " + user.getHome_mars());
        } else {
            labelWinHomeMars.setText("home gammon " + user.getHome_mars());
        }

        plaskaLost = new Plaska();
        plaskaLost.setTexture(10);
        plaskaLost.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaLost.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 - MyGame.square18 * 3);
        stage.addActor(plaskaLost);

        labelLost = new Label(" ", game.labelStyle);
        labelLost.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelLost.setPosition(plaskaLost.getX(), plaskaLost.getY());
        labelLost.setAlignment(Align.center);
        labelLost.setTouchable(Touchable.disabled);
        labelLost.setZIndex(1000);
        stage.addActor(labelLost);
        if (MyGame.language.equals("rus")) {
            labelLost.setText("поражений " + user.getLost());
        } else {
            labelLost.setText("lost " + user.getLost());
        }

        plaskaRun = new Plaska();
        plaskaRun.setTexture(10);
        plaskaRun.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        plaskaRun.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5, MyGame.screenHeight / 2 - MyGame.square18 * 5);
        stage.addActor(plaskaRun);

        labelRun = new Label(" ", game.labelStyle);
        labelRun.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        labelRun.setPosition(plaskaRun.getX(), plaskaRun.getY());
        labelRun.setAlignment(Align.center);
        labelRun.setTouchable(Touchable.disabled);
        labelRun.setZIndex(1000);
        stage.addActor(labelRun);
        if (MyGame.language.equals("rus")) {
            labelRun.setText("побегов " + user.getRun());
        } else {
            labelRun.setText("run " + user.getRun());
        }

    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // The red clear colour shows only where the background texture does not cover the window.
        Gdx.gl.glClearColor(r / 255f, g / 255f, b / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stageBackground.act();
        // Each stage has its own viewport, so it must be applied before that stage draws;
        // otherwise the second stage would reuse the first one's GL viewport and projection.
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // The third argument recentres each camera on the new size, keeping the content centred
        // after a resize.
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
        // Stages built with an external batch do not own it, so the shared MyGame.spriteBatch
        // stays alive for other screens.
        stage.dispose();
        stageBackground.dispose();
    }
}
