/*
 * Builds the main menu screen from three scene2d stages that share MyGame.spriteBatch: a stretched
 * background, a corner layer and a fit-viewport stage holding the logo, the buttons and the toast
 * label. Only the main stage receives input. Its buttons switch the game to other screens, and the
 * internet button opens the internet rating screen only once MyGame.userIdFromServer is non-zero.
 * render keeps posting a login request on a timer while that id is zero, and the response sets the
 * id and reports it through showToast. All positions and sizes are multiples of MyGame.square18
 * measured from the screen centre.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardeinternet.DorrorioInternetRatingScreen;
import com.dorrorio.backgammon.game.nardemobile.DorrorioPhoneRatingScreen;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioStatusResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class DorrorioMainScreen implements Screen {

    final MyGame game;

    /**
     * stage is drawn last, so it sits on top, and it is the only input processor; the other two
     * stages are display-only layers.
     */
    private Stage stage, stageBackground, stageCorners;
    /**
     * Holds the nanoTime of the last timer tick in render. It starts at 0, so the very first frame
     * already counts as a tick.
     */
    private long timeSwitchReq = 0;
    /**
     * Counts timer ticks in render, and each second tick resets it to 0.
     */
    private int countSwitchReq = 0;
    /**
     * labelToastDorrorio is the toast currently on the stage, or null before the first toast.
     */
    private Label labelToastDorrorio, labelNoInternetDorrorio;

    Common coinsDown, coinsTop, round, corona, dorrorioName;

    Button buttonInternet, buttonPhone, buttonHome, buttonSetting;

    /**
     * Every actor is sized and placed once, from the screen size at construction. Later resizes
     * only update the viewports.
     */
    public DorrorioMainScreen(final MyGame game) {
        this.game = game;

        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageCorners = new Stage(new ScreenViewport(), MyGame.spriteBatch);
        Gdx.input.setInputProcessor(stage);

        // This runs before any of the layout below, which reads MyGame.square18 and the screen
        // dimensions.
        game.gameResizeParameters.setSquareResize();

        Common background = new Common();
        background.setTexture(19);
        // The StretchViewport matches the window size, so the background fills the whole window at
        // any aspect ratio.
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setPosition(0f, 0f);
        stageBackground.addActor(background);

        round = new Common();
        round.setTexture(20);
        round.setSize(MyGame.square18 * 14, MyGame.square18 * 14);
        // Subtracting half of the 14-unit size from each screen-centre coordinate puts the round's
        // centre at the screen centre.
        round.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 7, MyGame.screenHeight / 2f - MyGame.square18 * 7);
        stage.addActor(round);

        corona = new Common();
        corona.setTexture(21);
        corona.setSize(MyGame.square18 * 4, MyGame.square18 * 2);
        // The y value is the centre plus 7 units, which is the top edge of round, so the
        // 2-unit-high corona sits directly on top of it.
        corona.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 2, MyGame.screenHeight / 2f + MyGame.square18 * 7);
        stage.addActor(corona);

        dorrorioName = new Common();
        // The logo texture depends on two things: a "rus" language and the MyGame.isDorrorio flag.
        if (MyGame.language.equals("rus")) {
            if (MyGame.isDorrorio) {
                dorrorioName.setTexture(27);
            } else {
                dorrorioName.setTexture(24);
            }
        } else {
            if (MyGame.isDorrorio) {
                dorrorioName.setTexture(25);
            } else {
                dorrorioName.setTexture(23);
            }
        }
        dorrorioName.setSize(MyGame.square18 * 18, MyGame.square18 * 4.5f);
        dorrorioName.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 9, MyGame.square18 * 11.5f);
        stage.addActor(dorrorioName);

        buttonInternet = new Button();
        if (MyGame.language.equals("rus")) {
            buttonInternet.setButton(35);
        } else {
            buttonInternet.setButton(34);
        }
        buttonInternet.setSize(MyGame.square18 * 7.84f, MyGame.square18 * 2.8f);
        // The x offset of 3.92 is half the 7.84 width, so the button is centred horizontally. The
        // phone button below uses the same width and offset, 3.5 units lower.
        buttonInternet.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 3.92f, MyGame.square18 * 8.7f);
        buttonInternet.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Whatever isDorrorio is, a zero userIdFromServer means no login response has been
                // received yet, so a toast is shown instead of leaving the menu.
                if (MyGame.isDorrorio) {
                    if (MyGame.userIdFromServer == 0) {
                        if (MyGame.language.equals("rus")) {
                            showToast("Нет интернета");
                        } else {
                            showToast("No internet");
                        }
                    } else {
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                    }
                } else {
                    if (MyGame.userIdFromServer == 0) {
                        if (MyGame.language.equals("rus")) {
                            showToast("Нет интернета");
                        } else {
                            showToast("No internet");
                        }
                    } else {
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                    }
                }
                return true;
            }
        });
        stage.addActor(buttonInternet);

        buttonPhone = new Button();
        if (MyGame.language.equals("rus")) {
            buttonPhone.setButton(33);
        } else {
            buttonPhone.setButton(32);
        }
        buttonPhone.setSize(MyGame.square18 * 7.84f, MyGame.square18 * 2.8f);
        buttonPhone.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 3.92f, MyGame.square18 * 5.2f);
        buttonPhone.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioPhoneRatingScreen(game));
                return true;
            }
        });
        stage.addActor(buttonPhone);

        buttonHome = new Button();
        buttonHome.setButton(38);
        buttonHome.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        // Home spans from centre minus 3.5 to centre minus 0.5, and settings spans from centre
        // plus 0.5 to centre plus 3.5. The two 3-unit buttons sit symmetrically with a 1-unit gap
        // between them.
        buttonHome.setPosition(MyGame.screenWidth / 2f - MyGame.square18 * 3.5f, MyGame.square18 * 1.8f);
        buttonHome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new SwitchMainScreen(game));
                return true;
            }
        });
        stage.addActor(buttonHome);

        buttonSetting = new Button();
        buttonSetting.setButton(26);
        buttonSetting.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        buttonSetting.setPosition(MyGame.screenWidth / 2f + MyGame.square18 * 0.5f, MyGame.square18 * 1.8f);
        buttonSetting.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new SettingsScreen(game));
                return true;
            }
        });
        stage.addActor(buttonSetting);

        // The open counter is only incremented while it is at most 1, so it goes 0, 1, 2 and then
        // stays at 2. From then on, a one-second delayed action is queued on each construction.
        if (MyPreferense.getInstance().getOpenTimesAds() > 1) {
            stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                }
            })));
        } else {
            MyPreferense.getInstance().setOpenTimesAds(MyPreferense.getInstance().getOpenTimesAds() + 1);
        }
    }

    public void showToast(final String text) {
        // Only one toast is on screen at a time; a new message replaces the old label. The
        // network thread calls this too, so the stage is changed on the rendering thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (labelToastDorrorio != null) labelToastDorrorio.remove();
                labelToastDorrorio = new Label(text, game.labelStyle);
                labelToastDorrorio.setSize(MyGame.square18 * 1, MyGame.square18);
                // The label is placed half a square above the bottom edge, below the home and
                // settings buttons, which start at 1.8 squares.
                labelToastDorrorio.setPosition(MyGame.screenWidth / 2f, MyGame.square18 * 0.5f);
                labelToastDorrorio.setAlignment(Align.center);
                labelToastDorrorio.setTouchable(Touchable.disabled);
                stage.addActor(labelToastDorrorio);
            }
        });
    }

    /**
     * Sends the stored login and password as a JSON POST. On HTTP 200 it stores the returned user
     * id, which stops the retries in render and unlocks the internet button. Any other status, or
     * a failed request, shows "Connection..." instead.
     */
    private void enterGameReq() {
        final Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        request.setUrl(Constants.API.POST_ENTER);
        request.setHeader("Content-Type", "application/json; charset=utf-8");

        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        Json json = new Json();
        // OutputType.json makes the writer emit standard JSON with quoted keys, rather than
        // libGDX's relaxed minimal format.
        json.setOutputType(JsonWriter.OutputType.json);
        request.setContent(json.toJson(authDataObject));

        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    // The old toast is removed on the rendering thread, because this callback runs
                    // on the network thread.
                    if (labelToastDorrorio != null) Gdx.app.postRunnable(labelToastDorrorio::remove);

                    Json json = new Json();
                    DorrorioStatusResponse userId = json.fromJson(DorrorioStatusResponse.class, httpResponse.getResultAsString());
                    Gdx.app.log("MyTag", "user.getUser_id() " + userId.getUser_id());

                    // If the server returns 0 here, the id still counts as missing, so render
                    // keeps resending the request.
                    MyGame.userIdFromServer = userId.getUser_id();
                    if (MyGame.language.equals("rus")) {
                        showToast("Ваш id: " + MyGame.userIdFromServer);
                    } else {
                        showToast("Your id: " + MyGame.userIdFromServer);
                    }

                } else {
                    showToast("Connection...");
                }
            }

            @Override
            public void failed(Throwable t) {
                showToast("Connection...");
            }

            @Override
            public void cancelled() {

            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Retry the login request every other second until the server has assigned a user id
        if (TimeUtils.timeSinceNanos(timeSwitchReq) > (1000L * 1000L * 1000L)) {
            countSwitchReq++;
            if (countSwitchReq > 1) {
                countSwitchReq = 0;
                if (MyGame.userIdFromServer == 0) {
                    enterGameReq();
                }
            }
            // The timestamp is refreshed on every tick, not only when a request is sent, so the
            // ticks stay about one second apart.
            timeSwitchReq = TimeUtils.nanoTime();
        }

        stageBackground.act();
        // The three stages share one batch and the GL viewport, so each viewport is applied right
        // before its own draw. Without this, a stage would draw using the previous stage's
        // viewport.
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stageCorners.act();
        stageCorners.getViewport().apply();
        stageCorners.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres each camera on the new size. Actor positions were fixed in
        // the constructor and are not recomputed here.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();

        stageCorners.getViewport().update(width, height, true);
        stageCorners.getViewport().apply();

        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();

        addCoins();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Stages that are given an external batch do not dispose it, so the shared
        // MyGame.spriteBatch stays usable for other screens.
        stage.dispose();
        stageBackground.dispose();
        stageCorners.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    public void addCoins() {
    }

}
