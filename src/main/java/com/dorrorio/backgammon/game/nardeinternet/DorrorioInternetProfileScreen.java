/*
 * Shows the player's online profile for the id in MyGame.userIdFromServer. On construction it
 * draws a background, a spinner and a back button, then posts the id to the profile endpoint. When
 * a 200 response arrives, the JSON is turned into a User on the render thread, the spinner is
 * removed and setUser builds rows for the id, the avatar and the name. Tapping the avatar row
 * opens DorrorioAvatarScreen, tapping the name row opens a text prompt whose result comes back
 * through updateName, and the back button returns to DorrorioInternetRatingScreen. Each frame
 * draws a stretched background stage under a fitted foreground stage.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Application;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Gdx;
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
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.DorrorioTextInputListener;

public class DorrorioInternetProfileScreen implements Screen {

    MyGame game;

    /**
     * Holds every interactive actor and is the input processor; its FitViewport keeps the aspect
     * ratio of the starting window size.
     */
    private Stage stage;
    /**
     * Draws only the background image; its StretchViewport fills the whole window, including any
     * bars the fitted stage leaves.
     */
    private Stage stageBackground;

    DorrorioInternetProfileScreen internetProfileScreen;


    Label label1;
    Label label3;

    DorrorioAvatar photo1Place;

    Button buttonCancel;

    /**
     * Default text of the rename prompt; setUser replaces it with the name from the server before
     * the prompt can be opened.
     */
    public String name = "гость";

    /**
     * Spinner that stays until the profile response is handled; the response runnable removes it.
     */
    Common loading;

    Plaska plaska1;
    Plaska plaska2;
    Plaska plaska3;
    Plaska plaskaProfile;


    public DorrorioInternetProfileScreen(MyGame game) {
        this.game = game;

        // Both stages draw with the shared MyGame.spriteBatch rather than creating their own.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        // Only the foreground stage receives touches; the background stage gets no input
        // processor.
        Gdx.input.setInputProcessor(stage);

        game.gameResizeParameters.setSquareResize();

        Common background = new Common();
        background.setTexture(19);
        background.setSize(MyGame.screenWidth, MyGame.screenHeight);
        background.setPosition(0, 0);
        stageBackground.addActor(background);

        // Kept so the anonymous listener in setUser can pass this screen to DorrorioAvatarScreen.
        internetProfileScreen = this;


        // Half-transparent black band across the top two square18 units of the screen.
        Rectangle darkRect =  new Rectangle(0, MyGame.screenHeight - 2 * MyGame.square18, MyGame.screenWidth, 2 * MyGame.square18, Color.BLACK);
        darkRect.addAction(Actions.alpha(0.5f));
        darkRect.setName("darkRect");
        stage.addActor(darkRect);

        loading = new Common();
        loading.setTexture(10);
        loading.setSize(2 * MyGame.square18, 2 * MyGame.square18);
        // Centers the 2 by 2 square spinner: with a width of 800 and square18 of 40, x is 400 - 40
        // = 360.
        loading.setPosition(MyGame.screenWidth / 2 - 1 * MyGame.square18, MyGame.screenHeight / 2 - 1 * MyGame.square18);
        // Alignment 1 is Align.center, so the rotation below spins the image about its middle
        // instead of its corner.
        loading.setOrigin(1);
        stage.addActor(loading);
        // Turns -360 degrees every 3 seconds and repeats until the actor is removed.
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 3)));

        buttonCancel = new Button();
        buttonCancel.setButton(17);
        buttonCancel.setSize(2.5f * MyGame.square18, 2.5f * MyGame.square18);
        // Centers the 2.5 square button horizontally using half its width, 1.25, and places it 5.5
        // squares below the screen middle, under the spinner.
        buttonCancel.setPosition(MyGame.screenWidth / 2 - 1.25f * MyGame.square18, MyGame.screenHeight / 2 - 5.5f * MyGame.square18);
        buttonCancel.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioInternetRatingScreen(game));
                return true;
            }
        });

        stage.addActor(buttonCancel);

        // Until the response arrives, only the band, spinner and back button are on screen; the
        // rows are built later by setUser.
        int userId = MyGame.userIdFromServer;
        getProfile(userId);

    }

    /**
     * Builds the id, avatar and name rows from the server's User and must run on the render
     * thread, which getProfile arranges. Each row is a 12 by 2 square Plaska centered
     * horizontally, placed 3, 1 and -1 squares from the middle. With square18 = 40 and a height of
     * 800, they start at y 520, 440 and 360, so each 80 pixel row touches the next.
     */
    private void setUser(User user) {

        plaskaProfile = new Plaska();
        // Any language value other than "rus" gets the second header texture.
        if(MyGame.language.equals("rus")) {
            plaskaProfile.setTexture(16);
        } else {
            plaskaProfile.setTexture(46 );
        }

        plaskaProfile.setSize(12 * MyGame.square18, 2 * MyGame.square18);
        plaskaProfile.setPosition(MyGame.screenWidth / 2 - 6 * MyGame.square18, 16 * MyGame.square18);
        stage.addActor(plaskaProfile);

        plaska1 = new Plaska();
        plaska1.setTexture(10);
        plaska1.setSize(12 * MyGame.square18, 2 * MyGame.square18);
        plaska1.setPosition(MyGame.screenWidth / 2 - 6 * MyGame.square18, MyGame.screenHeight / 2 + 3 * MyGame.square18);
        stage.addActor(plaska1);

        Label idLabel = new Label("ВАШ ID", game.labelStyle);
        if(MyGame.language.equals("rus")) {
            idLabel.setText("ВАШ ID");
        } else {
            idLabel.setText("YOUR ID");
        }
        idLabel.setSize(12 * MyGame.square18,  2 * MyGame.square18);
        // The caption is inset one square from the row's left edge, while label1 spans the whole
        // row with its value centered.
        idLabel.setPosition(plaska1.getX() + 1 * MyGame.square18, plaska1.getY());
        idLabel.setAlignment(Align.left);
        // Labels ignore touches so taps reach the Plaska underneath; a z-index above the child
        // count puts the label last, on top of the row.
        idLabel.setTouchable(Touchable.disabled);
        idLabel.setZIndex(1000);
        stage.addActor(idLabel);

        label1 = new Label(user.getUser_id() + "", game.labelStyle);
        label1.setSize(12 * MyGame.square18,  2 * MyGame.square18);
        label1.setPosition(plaska1.getX(), plaska1.getY());
        label1.setAlignment(Align.center);
        label1.setTouchable(Touchable.disabled);
        label1.setZIndex(1000);
        stage.addActor(label1);


        plaska2 = new Plaska();
        plaska2.setTexture(10);
        plaska2.setSize(12 * MyGame.square18, 2 * MyGame.square18);
        plaska2.setPosition(MyGame.screenWidth / 2 - 6 * MyGame.square18, MyGame.screenHeight / 2 + 1 * MyGame.square18);
        stage.addActor(plaska2);
        // Tapping the avatar row switches to DorrorioAvatarScreen, which receives this screen
        // instance.
        plaska2.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioAvatarScreen(game, internetProfileScreen));
                return true;
            }
        });

        Label textNamePlaska2 = new Label("АВАТАР", game.labelStyle);
        if(MyGame.language.equals("rus")) {
            textNamePlaska2.setText("АВАТАР");
        } else {
            textNamePlaska2.setText("AVATAR");
        }
        textNamePlaska2.setSize(12 * MyGame.square18,  2 * MyGame.square18);
        textNamePlaska2.setPosition(plaska2.getX() + 1 * MyGame.square18, plaska2.getY());
        textNamePlaska2.setAlignment(Align.left);
        textNamePlaska2.setTouchable(Touchable.disabled);
        textNamePlaska2.setZIndex(1000);
        stage.addActor(textNamePlaska2);


        photo1Place = new DorrorioAvatar();
        photo1Place.setAvatar(user.getAvatar());
        photo1Place.setSize(1.8f * MyGame.square18, 1.8f * MyGame.square18);
        // The avatar sits 5 squares into the row; 0.1 + 1.8 + 0.1 equals the row's 2 squares, so
        // it is centered vertically.
        photo1Place.setPosition(plaska2.getX() + 5 * MyGame.square18, plaska2.getY() + 0.1f * MyGame.square18);
        photo1Place.setZIndex(1000);
        photo1Place.setTouchable(Touchable.disabled);
        stage.addActor(photo1Place);



        plaska3 = new Plaska();
        plaska3.setTexture(10);
        plaska3.setSize(12 * MyGame.square18, 2 * MyGame.square18);
        plaska3.setPosition(MyGame.screenWidth / 2 - 6 * MyGame.square18, MyGame.screenHeight / 2 - 1 * MyGame.square18);
        stage.addActor(plaska3);
        // A tap on the name row asks for a new name, which DorrorioTextInputListener checks and
        // hands to updateName.
        plaska3.addListener(new InputListener() {
           public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
               // The default text is the name field at the moment of the tap.
               Gdx.input.getTextInput(new DorrorioTextInputListener(DorrorioInternetProfileScreen.this),
                       MyGame.language.equals("rus") ? "ИМЯ" : "NAME", name, "");
               return true;
           }
       });

//       Yandex Games
       if(Gdx.app.getType().equals(Application.ApplicationType.WebGL) && game.user.getName() != null) {
            // Runs only on WebGL with a non-null game.user name. When that name is one of the
            // three listed values and MyGame.htmlPlatform is "yandex", a notice is added under the
            // name row.
            if ((game.user.getName().equals("Player") ||
                    game.user.getName().equals("player")
                    || game.user.getName().equals("Игрок")) && MyGame.htmlPlatform == "yandex") {
                logInToAddName();
            }
        }

        Label textNamePlaska3 = new Label("ИМЯ", game.labelStyle);
        if(MyGame.language.equals("rus")) {
            textNamePlaska3.setText("ИМЯ");
        } else {
            textNamePlaska3.setText("NAME");
        }
        textNamePlaska3.setSize(12 * MyGame.square18,  2 * MyGame.square18);
        textNamePlaska3.setPosition(plaska3.getX() + 1 * MyGame.square18, plaska3.getY());
        textNamePlaska3.setAlignment(Align.left);
        textNamePlaska3.setTouchable(Touchable.disabled);
        textNamePlaska3.setZIndex(1000);
        stage.addActor(textNamePlaska3);

        // The field is refreshed from the server before the label is made, so later rename prompts
        // start from this name.
        name = user.getName();
        label3 = new Label(name, game.labelStyle);
        label3.setSize(12 * MyGame.square18,  2 * MyGame.square18);
        label3.setPosition(plaska3.getX(), plaska3.getY());
        label3.setAlignment(Align.center);
        label3.setTouchable(Touchable.disabled);
        label3.setZIndex(1000);
        stage.addActor(label3);
    }


    /**
     * Adds a notice below the name row. It reads plaska3, so that row must exist first; setUser
     * calls it after building the row.
     */
    public void logInToAddName() {

        Label textLoginToAddName = new Label("", game.labelStyle);
        if(MyGame.language.equals("rus")) {
            textLoginToAddName.setText("Нет доступа к имени");
        } else {
            textLoginToAddName.setText("No access to name");
        }
        // A zero-size label with center alignment draws its text centered on its position, here
        // the row's horizontal middle one square below the row.
        textLoginToAddName.setSize(0,  0);
        textLoginToAddName.setPosition(plaska3.getX() + plaska3.getWidth() / 2,
                plaska3.getY() - 1 * MyGame.square18);
        textLoginToAddName.setAlignment(Align.center);
        textLoginToAddName.setTouchable(Touchable.disabled);
        textLoginToAddName.setZIndex(1000);
        stage.addActor(textLoginToAddName);
    }


    // Sends the new name to the server and shows it in the name row.
    public void updateName(String name) {
        // label3 exists only after setUser, so a call made before the profile loads changes
        // nothing on screen.
        DorrorioInternetRatingScreen.updateName(name);
        if (label3 != null) {
            label3.setText(name);
        }
    }

    /**
     * Serializes a ProfileRequest carrying the id, posts it to Constants.API.POST_GET_PROFILE, and
     * on HTTP 200 passes the parsed body to setUser.
     */
    private void getProfile(int user_id) {
        System.out.println("getProfile");

        ProfileRequest dorrorioProfileReq = new ProfileRequest();

        dorrorioProfileReq.setUser_id(user_id);

        Net.HttpRequest centralSourceGetter = new Net.HttpRequest("POST");
        centralSourceGetter.setUrl(Constants.API.POST_GET_PROFILE);

        centralSourceGetter.setHeader("Content-Type", "application/json; charset=utf-8");

        Json json = new Json();
        // OutputType.json writes standard JSON with quoted names instead of libGDX's default
        // minimal format.
        json.setOutputType(JsonWriter.OutputType.json);
        String dorrorioProfileReqString = json.toJson(dorrorioProfileReq);

        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);

        centralSourceGetter.setContent(dorrorioProfileReqString);

        Gdx.net.sendHttpRequest (centralSourceGetter, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                // Any status other than 200 is only logged; the spinner keeps turning and no rows
                // are built.
                if(!(statusCode == HttpStatus.SC_OK)) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }

                // The body is read on the network callback thread and captured as final for the
                // runnable.
                final String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                // Build the UI on the rendering thread
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing and all actor changes happen inside the runnable because scene2d
                        // actors are not thread-safe.
                        User user =  new Json().fromJson(User.class, myResponse);

                        // Removing the spinner first keeps it from staying over the new rows.
                        if(loading != null) {
                            loading.remove();
                        }

                        setUser(user);

                    }
                });
            }

            // Failure and cancellation do nothing, leaving the screen in its loading state.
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
        // Clears to white, then draws the background stage before the foreground so the rows
        // appear on top. Each viewport is applied before its draw because the two stages use
        // different viewports.
        Gdx.gl.glClearColor(1, 1, 1, 1);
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
        // Both viewports get the new size with camera centering on, so the stretched background
        // and the fitted foreground stay aligned.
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
        // Frees both stages; the shared sprite batch was passed in, so the stages do not dispose
        // it.
        stage.dispose();
        stageBackground.dispose();
    }
}
