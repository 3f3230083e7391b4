/*
 * Runs the online matchmaking wait screen for a chosen bet. On creation it asks the server whether
 * the player still has an unfinished game, then either shows a notice or requests a game room. The
 * render loop acts as a one-second timer. It polls the enter endpoint until a user id arrives,
 * then re-sends the room request every sixth tick and refreshes a countdown label. Each request is
 * a JSON POST carrying the stored login and password. The room, open-game and cancel handlers pass
 * their work to the render thread with postRunnable before touching widgets or switching screens.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioCreateGameRoomReq;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioStatusResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.net.HttpURLConnection;

public class DorrorioWaitingGameScreen implements Screen {
    private final Stage stage;
    private final Stage stageBackground;
    Button buttonCancel;
    MyGame game;
    Label labelError;
    Label labelInfo;
    Label labelRules;
    DorrorioKubikAnimation kubikAnimationWait;
    /**
     * Set true only by the open-game check when the server reports an unfinished game; while true,
     * render stops creating rooms and stops rewriting the info label.
     */
    boolean hasOpenedGame = false;
    /**
     * Nanosecond timestamp of the last one-second tick in render, reset at the end of each tick.
     */
    long startTime = 0;
    /**
     * Starts equal to waiting_time, so the first tick after the user id arrives raises it to 6,
     * exceeds 5, and creates a room at once; afterwards it counts 1 to 6 again, giving one room
     * request every sixth tick.
     */
    int count = 5;
    int waiting_time=5;
    /**
     * Countdown shown to the player, decremented each tick and wrapped from 0 back to 60, so the
     * label reads 59, 58, ..., 1, 60, 59 and so on.
     */
    int timeLabelCount=60;
    /**
     * Advances once per tick and wraps after passing 5, and each wrap moves switchRulesCount
     * forward, which itself cycles 0 through 4.
     */
    int timeRulesCount=0;
    String rulesText = "";
    int switchRulesCount=0;
    /**
     * Set by the enter request's response; until then each tick re-sends that request instead of
     * running the counters.
     */
    boolean gotUserIdFromServer = false;
    private Label labelToastDorrorio;
    /**
     * Stake sent in the room request; the shown fee is bet / 2 with integer division, so a bet of
     * 7 shows a fee of 3.
     */
    int bet;

    public DorrorioWaitingGameScreen(MyGame game, int bet) {
        this.game = game;
        this.bet=bet;
        // Both stages draw with the shared MyGame.spriteBatch; FitViewport keeps the widgets'
        // aspect ratio while the StretchViewport below fills the whole screen with the background.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        // Only the foreground stage receives input, so the background actor never gets touches.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();

        Common background = new Common();
        background.setTexture(19);
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setPosition(0, 0);
        stageBackground.addActor(background);

        labelInfo = new Label(" "+timeLabelCount, game.labelStyle);
        labelInfo.setSize(MyGame.square18*2, MyGame.square18*2);
        labelInfo.setPosition(MyGame.screenWidth / 2 - MyGame.square18, MyGame.screenHeight / 2);
        // Alignment 1 is libGDX's Align.center.
        labelInfo.setAlignment(1);
        labelInfo.setTouchable(Touchable.disabled);
        labelInfo.setZIndex(1000);
        stage.addActor(labelInfo);
        // Initial text without bet or id; render replaces it every tick once the user id is known.
        if(MyGame.language.equals("rus")){
            labelInfo.setText("ИЩЕМ СОПЕРНИКА "+timeLabelCount+"\n \nвзнос за игру равен половине ставки");
        }else{
            labelInfo.setText("WAITING OPPONENT "+timeLabelCount+"\n \nparticipation fee is half of bet");
        }

        labelRules = new Label(rulesText, game.labelStyle);
        labelRules.setSize(MyGame.square18*2, MyGame.square18*2);
        labelRules.setPosition(MyGame.screenWidth / 2 - MyGame.square18, MyGame.screenHeight / 2-MyGame.square18*4);
        labelRules.setAlignment(1);
        labelRules.setTouchable(Touchable.disabled);
        labelRules.setZIndex(1000);
        stage.addActor(labelRules);

        buttonCancel = new Button();
        buttonCancel.setButton(17);
        buttonCancel.setSize(MyGame.square18*3, MyGame.square18*3);
        buttonCancel.setPosition(MyGame.screenWidth / 2-MyGame.square18*1.5f, MyGame.square18*0.5f);
        buttonCancel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                deleteFromWaitingRoom();
                return true;
            }
        });
        stage.addActor(buttonCancel);

        // Only sends the request; its answer arrives later, and that handler decides between the
        // unfinished-game notice and an immediate room request.
        checkOpenGameReq();
        // The animation is added whenever the flag is still false here; if the check later reports
        // an open game, its handler removes the animation, which is why it null-checks
        // kubikAnimationWait.
        if (!hasOpenedGame) {
            kubikAnimationWait = new DorrorioKubikAnimation();
            kubikAnimationWait.setSize(MyGame.square18*2, MyGame.square18*2);
            kubikAnimationWait.setPosition(MyGame.screenWidth / 2-MyGame.square18, MyGame.screenHeight / 2+MyGame.square18*4);
            stage.addActor(kubikAnimationWait);
        }
    }
    /**
     * Blanks the info label and adds a separate error label near the bottom of the screen; the
     * cancel handler calls it when the server refuses the removal.
     */
    public void createLabelError(String text) {
        if (labelInfo != null) {
            labelInfo.setText(" ");
        }
        labelError = new Label(text, game.labelStyle);
        labelError.setSize(MyGame.square18*6, MyGame.square18);
        labelError.setPosition(MyGame.screenWidth / 2 - MyGame.square18*3, MyGame.square18 * 2);
        labelError.setAlignment(1);
        labelError.setTouchable(Touchable.disabled);
        labelError.setZIndex(1000);
        stage.addActor(labelError);
    }

    /**
     * Posts the credentials to the delete endpoint. A true status leaves for the rating screen,
     * and a false status shows that an opponent was already found. Non-OK statuses are only
     * logged, and failures or cancellations do nothing, so the screen stays as it was.
     */
    private void deleteFromWaitingRoom() {
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpPost = new Net.HttpRequest("POST");
        httpPost.setUrl(Constants.API.POST_DELETE_FROM_WAITING_ROOM);
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        Json jsonTo = new Json();
        jsonTo.setOutputType(JsonWriter.OutputType.json);
        String authDataObjectString = jsonTo.toJson(authDataObject);
        httpPost.setContent(authDataObjectString);

        // The listener runs off the render thread, so parsing and the screen change are posted
        // with postRunnable, because scene2d actors and setScreen belong on the rendering thread.
        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {


                        Json json = new Json();
                        DorrorioStatusResponse dorrorioStatusResponse = json.fromJson(DorrorioStatusResponse.class, myResponse);
                        if (dorrorioStatusResponse.getStatus()) {
                            game.setScreen(new DorrorioInternetRatingScreen(game));

                        } else {
                            if (MyGame.language.equals("rus")) {
                                createLabelError("Соперник уже найден");}
                            else {
                                createLabelError("OPPONENT ALREADY FOUND");}
                        }
                     }
                });

            }

            public void failed(Throwable t) {
            }

            public void cancelled() {
            }
        });
    }

    /**
     * Asks the server whether this login still has an unfinished game. A true status freezes the
     * screen with a notice and a fresh cancel button. A false status requests a room straight
     * away. Non-OK responses are logged and dropped, and the timer in render still creates rooms
     * once the user id arrives.
     */
    private void checkOpenGameReq() {
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpPost = new Net.HttpRequest("POST");
        httpPost.setUrl(Constants.API.POST_CHECK_OPEN_GAME);
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        // Uses libGDX's static HttpRequestBuilder.json instance, which createGame also configures
        // and uses, while the other methods build their own Json.
        HttpRequestBuilder.json.setOutputType(JsonWriter.OutputType.json);
        String authDataObjectString = HttpRequestBuilder.json.toJson(authDataObject);
        httpPost.setContent(authDataObjectString);


        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "checkOpenGameReq myResponse " + myResponse);

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Json json = new Json();
                        DorrorioStatusResponse dorrorioStatusResponse = json.fromJson(DorrorioStatusResponse.class, myResponse);
                        // A true status here means an unfinished game. The waiting widgets are
                        // cleared, and hasOpenedGame keeps render from sending room requests or
                        // overwriting the notice.
                        if (dorrorioStatusResponse.getStatus()) {
                            if (buttonCancel != null) {
                                buttonCancel.remove();
                            }
                            hasOpenedGame = true;
                            labelRules.setText(" ");

                            if (kubikAnimationWait != null) {
                                kubikAnimationWait.remove();
                            }

                            if(MyGame.language.equals("rus")){labelInfo.setText("ВЫ НЕ ЗАВЕРШИЛИ ИГРУ\nЗАЙДИТЕ ЧЕРЕЗ 30 СЕКУНД");}
                            else{labelInfo.setText("YOU ARE NOT FINISHED GAME\nWAIT 30 SEC AND TRY AGAIN");}

                            // Rebuilds a cancel button with the same texture, size, position and
                            // handler as the one just removed.
                            Button buttonCancelOpenedGame = new Button();
                            buttonCancelOpenedGame.setButton(17);
                            buttonCancelOpenedGame.setSize(MyGame.square18*3, MyGame.square18*3);
                            buttonCancelOpenedGame.setPosition(MyGame.screenWidth / 2-MyGame.square18*1.5f, MyGame.square18*0.5f);
                            buttonCancelOpenedGame.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    deleteFromWaitingRoom();
                                    return true;
                                }
                            });
                            stage.addActor(buttonCancelOpenedGame);
                        } else {
                            // No open game, so a room is requested immediately rather than waiting
                            // for the render timer.
                            createGame();
                        }
                    }
                });
            }
            public void failed(Throwable t) {
            }
            public void cancelled() {
            }
        });
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clears to white each frame before either stage draws.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // once per second: poll the server and update the waiting counters
        if (TimeUtils.timeSinceNanos(startTime) > 1000000000) {
            // Until the id is stored, every tick sends another enter request; with slow responses
            // several can be in flight, and each success writes the same two fields.
            if (!gotUserIdFromServer) {
                enterGameReq();
            } else {
                if (!hasOpenedGame) {
                    // Worked example: with count at 5 the tick makes it 6, which is above 5, so
                    // count resets to 0 and a room request goes out; five quiet ticks later it
                    // fires again.
                    count++;
                    if (count > waiting_time) {
                        count = 0;
                        createGame();
                    }

                    timeLabelCount--;
                    if(timeLabelCount<=0){timeLabelCount=60;}

                    // After six ticks without a wrap the counter passes 5, resets to 0, and
                    // switchRulesCount advances; at 5 it wraps back to 0.
                    timeRulesCount++;
                    if(timeRulesCount>5){
                        timeRulesCount=0;

                        switchRulesCount++;
                        if(switchRulesCount>4) {
                            switchRulesCount = 0;
                        }
                    }
                    // Rebuilt every tick with the countdown, the bet, the half-bet fee and the
                    // server-issued user id.
                    if(MyGame.language.equals("rus")){
                        labelInfo.setText("ИЩЕМ СОПЕРНИКА "+timeLabelCount+"\n \nвзнос за игру равен половине ставки\nставка "+bet+"\nвзнос -"+(bet/2)+"\n\nваш id: "+MyGame.userIdFromServer);
                    }else{
                        labelInfo.setText("WAITING OPPONENT "+timeLabelCount+"\n \nparticipation fee is half of bet\nbet "+bet+"\nparticipation fee -"+(bet/2)+"\n\nyour id: "+MyGame.userIdFromServer);
                    }
                }
            }
            // Reset after the tick's work, and a tick fires on the first frame past one second, so
            // ticks are spaced at least one second apart.
            startTime = TimeUtils.nanoTime();
        }
        // Background first so the widget stage draws on top; each viewport is applied right before
        // its own draw because the two differ.
        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();
        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }
    /**
     * Posts the credentials to the enter endpoint. On HTTP OK it stores the returned user id in
     * the static MyGame.userIdFromServer and raises gotUserIdFromServer. It writes these directly
     * in the network callback without postRunnable. Any other status is ignored, so the next tick
     * simply asks again.
     */
    private void enterGameReq(){
        Net.HttpRequest httpPost = new Net.HttpRequest("POST");
        httpPost.setUrl(Constants.API.POST_ENTER);
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");

        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        Json jsonTo = new Json();
        jsonTo.setOutputType(JsonWriter.OutputType.json);
        System.out.println("start jsonTo.prettyPrint(authDataObject);");
        System.out.println("zdes dolzen bil raspechatat");
        String authDataObjectString = jsonTo.toJson(authDataObject);
        httpPost.setContent(authDataObjectString);

        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    return;
                }
                Json json = new Json();
                DorrorioStatusResponse user = json.fromJson(DorrorioStatusResponse.class, httpResponse.getResultAsString());
                Gdx.app.log("MyTag", "user.getUser_id() " + user.getUser_id());
                MyGame.userIdFromServer = user.getUser_id();
                gotUserIdFromServer = true;
            }
            public void failed(Throwable t) {
            }
            public void cancelled() {
            }
        });
    }
    /**
     * Sends the bet with the credentials to a room-creation endpoint. A true status opens the
     * online game screen. A false status, a non-OK response or a failure changes nothing, so the
     * render timer tries again on its next cycle.
     */
    private void createGame() {

        DorrorioCreateGameRoomReq dorrorioCreateGameRoomReq = new DorrorioCreateGameRoomReq();
        dorrorioCreateGameRoomReq.setUser_bet(bet);
        dorrorioCreateGameRoomReq.setLogin(MyPreferense.getInstance().getLogin());
        dorrorioCreateGameRoomReq.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpPost = new Net.HttpRequest("POST");

        // MyGame.isDorrorio selects which room-creation endpoint receives the same request body.
        if(MyGame.isDorrorio){
            System.out.println("Constants.API.POST_CREATE_GAME_ROOM");
            httpPost.setUrl(Constants.API.POST_CREATE_GAME_ROOM);
        }else{
            System.out.println("Constants.API.POST_CREATE_GAME_ROOM_BACKGAMMON");
            httpPost.setUrl(Constants.API.POST_CREATE_GAME_ROOM_BACKGAMMON);
        }
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        HttpRequestBuilder.json.setOutputType(JsonWriter.OutputType.json);
        String dorrorioCreateGameRoomReqString = HttpRequestBuilder.json.toJson(dorrorioCreateGameRoomReq);
        httpPost.setContent(dorrorioCreateGameRoomReqString);

        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                // Parsing and the possible screen switch run on the render thread, like the other
                // handlers, since setScreen replaces this screen.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Gdx.app.log("MyTag", "myResponse2 " + myResponse);

                        Json json = new Json();
                        DorrorioStatusResponse dorrorioStatusResponse = json.fromJson(DorrorioStatusResponse.class, myResponse);
                        Gdx.app.log("MyTag", "dorrorioStatusResponse.getStatus() " + dorrorioStatusResponse.getStatus());

                        if (dorrorioStatusResponse.getStatus()) {
                            game.setScreen(new DorrorioInternetGameScreen(game));
                        }
                    }
                });
            }
            public void failed(Throwable t) {
            }
            public void cancelled() {
            }
        });
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters each camera, so the stretched background and the fitted widgets
        // both follow the new window size.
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
        // Stage.dispose releases a batch only when the stage created it, so the shared
        // MyGame.spriteBatch passed in the constructor stays usable.
        stage.dispose();
        stageBackground.dispose();
    }
}
