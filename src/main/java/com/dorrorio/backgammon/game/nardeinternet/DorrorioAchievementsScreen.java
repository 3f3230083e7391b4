/*
 * Shows the player's achievements as a grid of icons that are lit or dimmed from profile numbers
 * fetched from the server. The constructor builds a stretched background stage and a fitted
 * foreground stage holding the title label, a spinning loading icon and a cancel button, then
 * sends the profile request. When the server answers with status 200, the JSON is parsed into a
 * User on the render thread, the spinner is removed and createAchievements lays out one icon per
 * achievement atlas region, colouring each through swichAchievements. Tapping an icon rewrites the
 * shared title label with that achievement's condition through swichTextAchievements.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAchievement;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.User;

/**
 * Screen driven by the libGDX lifecycle: render and resize act on both stages, and dispose
 * releases them.
 */
public class DorrorioAchievementsScreen implements Screen{
    MyGame game;
    private Stage stage;
    /**
     * Drawn before stage with a StretchViewport so the backdrop fills the window at any aspect
     * ratio, while stage keeps its proportions with a FitViewport; it never receives input.
     */
    private Stage stageBackground;

    Button buttonCancel;
    /**
     * Serves both as the screen title and as the caption for a tapped achievement, so a tap
     * replaces the title text.
     */
    Label labelFinish;
    /**
     * Spinner shown until the profile arrives; the response handler removes it just before
     * building the grid.
     */
    Common loading;


    public DorrorioAchievementsScreen(final MyGame game){
        this.game = game;

        // Both stages draw with the same MyGame.spriteBatch, so render applies each stage's
        // viewport right before that stage draws.
        stage=new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),MyGame.spriteBatch);
        stageBackground =new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        // Only the foreground stage gets touches; the background stage has no listeners to serve.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();

        Common fonBackGr = new Common();
        fonBackGr.setTexture(19);
        fonBackGr.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        fonBackGr.setPosition(0, 0);
        stageBackground.addActor(fonBackGr);

        //plaska
        Plaska dorrorioPlaska = new Plaska();
        dorrorioPlaska.setTexture(10);
        // Fourteen squares wide and centred by subtracting seven squares, with its top edge one
        // square below the screen top; with square18 = 40 and screenWidth = 800 it spans x = 120
        // to 680.
        dorrorioPlaska.setSize(MyGame.square18*14, MyGame.square18*2);
        dorrorioPlaska.setPosition(MyGame.screenWidth/2 - MyGame.square18*7, MyGame.screenHeight - MyGame.square18*3);
        dorrorioPlaska.setName("dorrorioPlaska");
        stage.addActor(dorrorioPlaska);

        // Given the plaska's size and position with centred alignment so the text reads as a title
        // over it; it is made untouchable so taps fall through.
        labelFinish = new Label(" ", game.labelStyle);
        labelFinish.setSize(dorrorioPlaska.getWidth(), dorrorioPlaska.getHeight());
        labelFinish.setPosition(dorrorioPlaska.getX(), dorrorioPlaska.getY());
        labelFinish.setAlignment(Align.center);
        labelFinish.setTouchable(Touchable.disabled);
        labelFinish.setZIndex(1000);
        stage.addActor(labelFinish);
        if(MyGame.language.equals("rus")){
            labelFinish.setText("ДОСТИЖЕНИЯ");
        }
        else{
            labelFinish.setText("ACHIEVEMENTS");
        }

        loading = new Common();
        loading.setTexture(10);
        loading.setSize(MyGame.square18*2, MyGame.square18*2);
        // A 2 by 2 square icon centred on the screen by subtracting one square from each half
        // dimension.
        loading.setPosition(MyGame.screenWidth/2 - MyGame.square18*1, MyGame.screenHeight/2 - MyGame.square18*1);
        // The centre origin makes the rotation spin in place; a negative angle turns clockwise in
        // scene2d, one full turn every 3 seconds, repeated until removed.
        loading.setOrigin(Align.center);
        stage.addActor(loading);
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360f, 3f)));


        //кнопка отмена
        buttonCancel=new Button();
        buttonCancel.setButton(17);
        buttonCancel.setSize(MyGame.square18*2.5f, MyGame.square18*2.5f);
        // Horizontally centred and placed eight squares below the screen centre, under the
        // achievement grid.
        buttonCancel.setPosition(MyGame.screenWidth/2-buttonCancel.getWidth()/2, MyGame.screenHeight/2 - MyGame.square18*8);
        buttonCancel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioInternetRatingScreen(game));
                return true;
            }

        });
        stage.addActor(buttonCancel);

        // Called last so that loading, labelFinish and stage already exist when the response
        // handler uses them.
        getProfile(MyGame.userIdFromServer);
    }

    /**
     * Tiles half-transparent 4 by 4 square icons on a 5-square pitch; the grid size comes from
     * integer divisions, e.g. screenHeight 720 and square18 40 give sv = 18 and 18 / 4 = 4 rows.
     * Both operands are cast to int first, so a fractional square18 is truncated before dividing.
     */
    private void createKubikiBack() {

        int shv = (int) MyGame.screenWidth / (int) MyGame.square18;
        int  sv= (int) MyGame.screenHeight / (int) MyGame.square18;

        for (int i = 0; i < sv / 4; i++) {
            for (int j = 0; j < shv / 4; j++) {
                Common fonBackGr = new Common();
                fonBackGr.setTexture(12);
                fonBackGr.setSize(MyGame.square18*4, MyGame.square18*4);
                fonBackGr.setPosition(MyGame.square18*5 * j, MyGame.square18*5 * i);
                fonBackGr.getColor().a = 0.5f;
                stage.addActor(fonBackGr);
            }
        }
    }

    /**
     * Lays the icons out six per row. y is incremented before the first icon is placed, so row
     * numbering starts at 1: i = 0 gives (x 0, y 1), i = 5 gives (5, 1) and i = 6 wraps to (0, 2).
     */
    private void createAchievements(User user) {
        int x = 0;
        int y = 0;
        // The number of icons follows the achievement atlas region count; ids with no case in the
        // two switch methods stay dark gray and leave the label unchanged when tapped.
        for (int i = 0; i < GetTexture.atlas_achievement.getRegions().size; i++) {
            if ((i) % 6 == 0) {
                x = 0;
                y++;

            } else {
                x++;
            }

            final DorrorioAchievement dorrorioAchievement = new DorrorioAchievement();
            dorrorioAchievement.setAchievement_id(i);
            dorrorioAchievement.setAchievement(i);
            // Dark gray marks a locked achievement; swichAchievements overrides it with white when
            // the user meets the condition.
            dorrorioAchievement.setColor(Color.DARK_GRAY);
            
            swichAchievements(dorrorioAchievement, user);

            dorrorioAchievement.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2.5f);
            // Six columns of 2.5 squares span 15 squares, so subtracting 7.5 squares centres the
            // row; row 1 has its bottom edge at screenHeight - 6 squares, just below the title
            // plaska, and each later row sits 2.5 squares lower.
            dorrorioAchievement.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 7.5f + MyGame.square18 * 2.5f * x, MyGame.screenHeight - MyGame.square18 * 3.5f - MyGame.square18 * 2.5f * y);
            dorrorioAchievement.setZIndex(1000);
            stage.addActor(dorrorioAchievement);
            // The listener captures the final actor, so each icon reports its own id when tapped.
            dorrorioAchievement.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    swichTextAchievements(dorrorioAchievement.getAchievement_id());

                    return true;
                }
            });
        }
    }

    /**
     * Maps an achievement id to its condition text in Russian when MyGame.language is "rus" and in
     * English otherwise; ids outside 0 to 11 match no case and change nothing.
     */
    private void swichTextAchievements(int achievement_id) {
        switch (achievement_id){
            case 0:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 100 монет");
                }
                else{
                    labelFinish.setText("> 100 coins");
                }
                break;
            case 1:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 1000 монет");
                }
                else{
                    labelFinish.setText("> 1000 coins");
                }
                break;
            case 2:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 10.000 монет");
                }
                else{
                    labelFinish.setText("> 10.000 coins");
                }
                break;
            case 3:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 100.000 монет");
                }
                else{
                    labelFinish.setText("> 100.000 coins");
                }
                break;
            case 4:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 1000.000 монет");
                }
                else{
                    labelFinish.setText("> 1000.000 coins");
                }
                break;
            case 5:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("> 10.000.000 монет");
                }
                else{
                    labelFinish.setText("> 10.000.000 coins");
                }
                break;
            case 6:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("1 победа");
                }
                else{
                    labelFinish.setText("1 win");
                }
                break;
            case 7:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("1 поражение");
                }
                else{
                    labelFinish.setText("1 lost");
                }

                break;
            case 8:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("1 марс");
                }
                else{
                    labelFinish.setText("1 gammon");
                }
                break;
            case 9:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("1 дом. марс");
                }
                else{
                    labelFinish.setText("1 home gammon");
                }
                break;
            case 10:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("1 кокс");
                }
                else{
                    labelFinish.setText("1 backgammon");
                }

                break;
            case 11:
                if(MyGame.language.equals("rus")){
                    labelFinish.setText("10 победа");
                }
                else{
                    labelFinish.setText("10 wins");
                }

                break;
        }
    }

    /**
     * Whitens an icon when the user's profile meets its threshold: ids 1 to 5 need coins of at
     * least 1,000, 10,000, 100,000, 1,000,000 and 10,000,000, ids 6 to 10 need at least one win,
     * loss, mars, home mars and koks, and id 11 needs ten wins. For example, 25,000 coins light
     * ids 1 and 2 but not 3.
     */
    private void swichAchievements(DorrorioAchievement dorrorioAchievement, User user) {
        switch (dorrorioAchievement.getAchievement_id()){
            // Id 0 is whitened without looking at the user.
            case 0:
                dorrorioAchievement.setColor(Color.WHITE);
                break;
            case 1:
                if(user.getCoins() >= 1000){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 2:
                if(user.getCoins() >= 10000){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 3:
                if(user.getCoins() >= 100000){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 4:
                if(user.getCoins() >= 1000000){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 5:
                if(user.getCoins() >= 10000000){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 6:
                if(user.getWin() >= 1){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 7:
                if(user.getLost() >= 1){
                    dorrorioAchievement.setColor(Color.WHITE);
                }
                break;
            case 8:
                if(user.getMars() >= 1){
                    dorrorioAchievement.setColor(Color.WHITE);
                }
                break;
            case 9:
                if(user.getHome_mars() >= 1){
                    dorrorioAchievement.setColor(Color.WHITE);
                }
                break;
            case 10:
                if(user.getKoks() >= 1){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
            case 11:
                if(user.getWin() >= 10){
                    dorrorioAchievement.setColor(Color.WHITE);
                }

                break;
        }

    }

    /**
     * Posts the user id as JSON to the profile endpoint and, on a 200 answer, turns the body into
     * a User that drives the achievement grid.
     */
    private void getProfile(int user_id) {

        ProfileRequest profileReq = new ProfileRequest();
        profileReq.setUser_id(user_id);

        Net.HttpRequest dorrorioProfileReq = new Net.HttpRequest(Net.HttpMethods.POST);
        String url = Constants.API.POST_GET_PROFILE;

        dorrorioProfileReq.setUrl(url);

        dorrorioProfileReq.setHeader("Content-Type", "application/json; charset=utf-8");


        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        // OutputType.json makes libGDX write standard JSON with quoted field names.
        String dorrorioProfileReqString = json.toJson(profileReq);
        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);
        dorrorioProfileReq.setContent(dorrorioProfileReqString);

        Gdx.net.sendHttpRequest(dorrorioProfileReq, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // A non-200 answer is only logged: the spinner keeps turning and no grid is built.
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }

                // The body is read here in the network callback, and only the resulting string is
                // handed to the render thread.
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // HTTP callbacks run off the render thread, so the stage changes are posted to run
                // there.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        if (httpResponse != null) {
                            Json json = new Json();
                            // libGDX Json fills the User fields by matching the JSON keys to field
                            // names.
                            User user = json.fromJson(User.class,myResponse);
                            if(loading != null){
                                loading.remove();
                            }
                            createAchievements(user);
                        }
                    }
                });
            }

            // Left empty, so a failed request leaves the screen in the same state as a non-200
            // answer.
            public void failed(Throwable t) {

            }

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
        // Clears to white before the stages draw over it.
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background is drawn first so the foreground lies on top; each viewport is applied
        // before its draw because the two stages share one batch.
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
