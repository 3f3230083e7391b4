/*
 * Shows an online league table of the top five players the server returns, the viewer's own rank
 * and coins, a plate chosen by coin band, and a vertical slider for picking a stake. The
 * constructor builds the fixed parts and then starts a chain of HTTP calls. getTop builds the rows
 * and calls setRatingText. setRatingText calls getUserRank, whose success runs setUserRank; that
 * sizes the bet bar and then calls getProfile. Network callbacks do not run on the render thread,
 * so they hand every actor change to it through Gdx.app.postRunnable. A finished rewarded video is
 * picked up in render through MyGame.rewarded and a static flag, and the screen then rebuilds
 * itself.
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.DorrorioMainScreen;
import com.dorrorio.backgammon.game.SwitchMainScreen;
import com.dorrorio.backgammon.game.VipBannerScreen;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetProfileReq;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioTopResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.dorrorio.backgammon.game.nardeutil.MySkin;

import java.util.ArrayList;

/**
 * Actors live on two stages. Buttons are built in the constructor, but the rating rows, their
 * labels, the avatars and the stake controls stay null until their step in the getTop chain has
 * run.
 */
public class DorrorioInternetRatingScreen implements Screen {

    MyGame game;
    /**
     * Foreground stage with a FitViewport, so the layout keeps its aspect ratio. It is also the
     * only input processor.
     */
    private Stage stage;
    /**
     * Backdrop stage with a StretchViewport, so the background fills the whole window even where
     * the FitViewport leaves bars.
     */
    private Stage stageBackground;
    /**
     * buttonUpdate is created in the constructor but only reaches the stage through
     * showButtonUpdate, after a failed request.
     */
    Button buttonBack, buttonHome, buttonUpdate, buttonPlus, buttonMinus;
    Button buttonProfile;
    Button buttonAchievement;
    Button buttonInviteFriends;
    Button buttonStatistic;
    Button buttonAds;
    Label labelTime;
    /**
     * Stake currently chosen. The slider's change listener keeps it equal to the slider, and the
     * bet button passes it on when tapped.
     */
    public Label labelBet;
    int bet;
    /**
     * Number shown on labelBet: the stake itself, or whole millions from 10,000,000 up.
     */
    int showTextBet;
    /**
     * These defaults hold only until setBet overwrites all three. After setBet, betMin is never
     * below 100.
     */
    int betMin = 1, betMax = 100, stepSize = 10;
    Slider slider;
    /**
     * Plate above the table whose texture setUserRank picks from the viewer's coin band.
     */
    Plaska plaskaRating;
    /**
     * Six stacked rows. Rows 1 to 5 show the top list and row 6 shows the viewer when ranked
     * outside it; label6Place carries that rank number.
     */
    Plaska plaska1, plaska2, plaska3, plaska4, plaska5, plaska6;
    Label label1, label2, label3, label4, label5, label6, label6Place;
    DorrorioAvatar photo1Place, photo2Place, photo3Place, photo4Place, photo5Place;
    /**
     * Viewer's coins taken from the rank response; both setBet and the band plate are driven by
     * it.
     */
    int user_coins = 0;
    /**
     * Prefix written before the viewer's coins in whichever row their rank selects.
     */
    String you;
    /**
     * Each getTop call replaces it. It is removed on success or by showButtonUpdate.
     */
    Common loading;// loading spinner

    /**
     * Builds the fixed parts synchronously and leaves the table to the asynchronous getTop chain.
     * Back, home, profile and ads work before any response arrives.
     */
    public DorrorioInternetRatingScreen(MyGame game) {

        this.game = game;

        // Both stages share MyGame.spriteBatch. A Stage built with an external batch does not own
        // it, so disposing the stages leaves the batch alive.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        // Touches go only to the foreground stage; the background stage never receives input.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();

        // On WebGL a midroll is prepared here, while showAd does nothing on that platform.
        if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
            MyGame.prepareMidroll();
        }

        // The interstitial waits one second of stage time. The delay only counts down while render
        // calls stage.act.
        stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        })));

        // Backdrop covering the full screen on the stretching stage, drawn before everything else.
        Common background = new Common();
        background.setTexture(19);
        background.setSize(MyGame.screenWidth, MyGame.screenHeight);
        background.setPosition(0, 0);
        stageBackground.addActor(background);

        // Half-transparent black strip across the top two squares. The back and home buttons sit
        // at the same height and draw over it.
        Rectangle dorrorioMyRectangle = new Rectangle(0, MyGame.screenHeight - MyGame.square18 * 2, MyGame.screenWidth, MyGame.square18 * 2, Color.BLACK);
        dorrorioMyRectangle.addAction(Actions.alpha(0.5f));
        dorrorioMyRectangle.setName("darkRect");
        stage.addActor(dorrorioMyRectangle);

        // Only created here, with a texture picked by language. It is added to the stage only when
        // the top list or the rank cannot be fetched.
        buttonUpdate = new Button();
        if (MyGame.language.equals("rus")) {
            buttonUpdate.setButton(44);
        } else {
            buttonUpdate.setButton(43);
        }
        buttonUpdate.setSize(MyGame.square18 * 8, MyGame.square18 * 2);
        // In the middle of the screen, where the spinner turns.
        buttonUpdate.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 4, MyGame.screenHeight / 2 - MyGame.square18 * 1);
        // Tapping retries the whole chain from getTop, which first puts up a fresh spinner.
        buttonUpdate.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                getTop();
                return true;
            }
        });

        // checkOpenGameReq and getTop are sent one after the other without waiting for each other.
        // Only getTop's result feeds the screen.
        createMainButtons();
        checkOpenGameReq();
        getTop();
    }

    /**
     * Last link of the chain, called from setUserRank with MyGame.userIdFromServer. It fetches the
     * profile, stores it in game.user, and decorates row six for a VIP.
     */
    private void getProfile(int user_id) {
        final ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setUser_id(user_id);
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_GET_PROFILE);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json1 = new Json();
        json1.setOutputType(JsonWriter.OutputType.json);
        String dorrorioProfileReqString = json1.toJson(profileRequest);
        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);
        net.setContent(dorrorioProfileReqString);
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                // A non-200 reply is only logged, so nothing on the table changes and no retry
                // button appears.
                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                } else {
                    final String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);
                    // Parsing and every actor change are moved onto the render thread, since this
                    // callback is not on it.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Json json = new Json();
                            // The parsed profile replaces game.user on the game object, so it
                            // outlives this screen.
                            game.user = json.fromJson(User.class, myResponse);

                            // The badge sits inside the right end of row six, 2.1 squares in from
                            // its right edge and 0.05 up. It is added only for a VIP, and plaska6
                            // exists here because the rows were built earlier in the chain.
                            Common avatarVip = new Common();
                            avatarVip.setTexture(18);
                            avatarVip.setSize(game.square18 * 1.9f, game.square18 * 1.9f);
                            avatarVip.setPosition(plaska6.getX() + plaska6.getWidth() - game.square18 * 2.1f, plaska6.getY() + game.square18 * 0.05f);
                            if (game.user.getVip()) {
                                stage.addActor(avatarVip);
                            }
                            // The preference follows the server flag both ways, so a user who is
                            // no longer VIP is also cleared locally.
                            if (game.user.getVip()) {
                                MyPreferense.getInstance().setPrefVip(true);
                            } else {
                                MyPreferense.getInstance().setPrefVip(false);
                            }

                            // The locally stored name is pushed to the server only on WebGL, and
                            // only when the server name is one of the three fixed names. The null
                            // check comes first so the equals calls cannot throw.
                            if (Gdx.app.getType().equals(Application.ApplicationType.WebGL) && game.user.getName() != null) {
                                if (game.user.getName().equals("Player")
                                        || game.user.getName().equals("player")
                                        || game.user.getName().equals("Игрок")) {
                                    // The stored name is cut to its first 8 characters and saved
                                    // back before sending. An 11-character name, for example, is
                                    // stored and sent as its first 8.
                                    if (MyPreferense.getInstance().getPrefName().length() > 8) {
                                        MyPreferense.getInstance().setPrefName(MyPreferense.getInstance().getPrefName().substring(0, 8));
                                    }
                                    updateName(MyPreferense.getInstance().getPrefName());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {
            }
        });
    }

    /**
     * Static, so it can be called without a screen instance. It sends the name with the stored
     * login and password to the set-name endpoint, and the reply, a failure or a cancellation
     * changes nothing here.
     */
    public static void updateName(String name) {
        DorrorioSetProfileReq setProfRequest = new DorrorioSetProfileReq();
        setProfRequest.setName(name);
        setProfRequest.setLogin(MyPreferense.getInstance().getLogin());
        setProfRequest.setPassword(MyPreferense.getInstance().getPassword());

        System.out.println("setProfRequest " + setProfRequest);

        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_SET_NAME);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json1 = new Json();
        json1.setOutputType(JsonWriter.OutputType.json);
        String dorrorioProfileReqString = json1.toJson(setProfRequest);
        System.out.println("dorrorioProfileReqString");
        net.setContent(dorrorioProfileReqString);
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Derives the slider range, step and starting stake from a coin count. betMax is at least 100,
     * and the start is a third of betMax but not below 100. For example, 30,000 coins give betMax
     * 30,000, bet 10,000, and betMin and step 1,000. 50 coins give betMax 100, bet 100, and betMin
     * and step 100, so the slider has a single position.
     */
    public void setBet(int coins) {
        betMax = coins;
        if (betMax <= 100) {
            betMax = 100;
        }
        // Integer division: 1,000 coins give 333, which stays, while 250 coins give 83, which is
        // raised to 100 just below.
        bet = betMax / 3;
        if (bet < 100) {
            bet = 100;
        }
        if (betMax < 100) {
            betMax = 100;
        }

        // Bands by betMax. Below 10,000, min and step are 100. Up to 99,999 they are 1,000; up to
        // 999,999 they are 10,000; up to 9,999,999 they are 100,000; beyond that they are
        // 1,000,000. For example, 2,500,000 coins give min and step 100,000 with a start of
        // 833,333.
        if (betMax >= 0 && betMax < 1000) {
            betMin = 100;
            stepSize = 100;
        } else if (betMax >= 1000 && betMax < 10000) {
            betMin = 100;
            stepSize = 100;
        } else if (betMax >= 10000 && betMax < 100000) {
            betMin = 1000;
            stepSize = 1000;
        } else if (betMax >= 100000 && betMax < 1000000) {
            betMin = 10000;
            stepSize = 10000;
        } else if (betMax >= 1000000 && betMax < 10000000) {
            betMin = 100000;
            stepSize = 100000;
        } else if (betMax >= 10000000) {
            betMin = 1000000;
            stepSize = 1000000;
        }
    }

    /**
     * Builds the stake controls to the right of the table and the button that proceeds with the
     * stake. It reads betMin, betMax, stepSize and bet, so setBet must run first, as setUserRank
     * does.
     */
    public void addBetSettingBar() {
        Button buttonBet = new Button();
        if (MyGame.language.equals("rus")) {
            buttonBet.setButton(46);
        } else {
            buttonBet.setButton(45);
        }
        buttonBet.setSize(MyGame.square18 * 7, MyGame.square18 * 2.5f);
        buttonBet.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 3.5f, MyGame.square18 * 0.5f);
        // bet is read when the button is tapped, so the stake passed on is the slider's latest
        // value.
        buttonBet.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The VIP banner is the gate in front of the waiting room; it leads on to it.
                game.setScreen(new VipBannerScreen(game, bet, true));
                return true;
            }
        });
        stage.addActor(buttonBet);

        // Knob and track sizes are set as minimums on the drawables. The track is 2 by 6 squares,
        // the same as the slider size set further down.
        final MySkin mySkin = new MySkin();
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
        sliderStyle.knob = mySkin.getDrawable("myKnob");
        sliderStyle.knob.setMinWidth(MyGame.square18 * 1.5f);
        sliderStyle.knob.setMinHeight(MyGame.square18 * 1.5f);
        sliderStyle.background = mySkin.getDrawable("myProgressBar");
        sliderStyle.background.setMinWidth(MyGame.square18 * 2);
        sliderStyle.background.setMinHeight(MyGame.square18 * 6);

        // The true argument makes the slider vertical, so the smallest stake is at the bottom next
        // to minus and the largest at the top next to plus.
        slider = new Slider(betMin, betMax, stepSize, true, sliderStyle);
        slider.setValue(bet);
        slider.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Every change lands here, whether from a drag or from plus and minus calling
                // setValue. bet is re-read from the slider so the field and the slider stay equal.
                bet = (int) slider.getValue();

                // From 10,000,000 to 2,000,000,000 the label shows truncated whole millions with a
                // suffix, so 12,500,000 shows 12. Below that range it shows the full number.
                if (bet >= 10000000 && bet <= 2000000000) {
                    showTextBet = bet / 1000000;
                    if (MyGame.language.equals("rus")) {
                        labelBet.setText("ставка \n" + showTextBet + " млн.");
                    } else {
                        labelBet.setText("bet \n" + showTextBet + " m.");
                    }
                } else {
                    showTextBet = bet;
                    if (MyGame.language.equals("rus")) {
                        labelBet.setText("ставка \n" + showTextBet);
                    } else {
                        labelBet.setText("bet \n" + showTextBet);
                    }
                }
            }
        });
        // The slider spans half height minus 3 squares to plus 3, in a column 7 squares right of
        // centre. The 2-square minus and plus buttons sit directly below and above it.
        slider.setSize(MyGame.square18 * 2, MyGame.square18 * 6);
        slider.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 7, MyGame.screenHeight / 2 - MyGame.square18 * 3);
        stage.addActor(slider);

        buttonMinus = new Button();
        buttonMinus.setButton(2);
        buttonMinus.setSize(MyGame.square18 * 2, MyGame.square18 * 2);
        buttonMinus.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 7, MyGame.screenHeight / 2 - MyGame.square18 * 5);
        buttonMinus.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Steps down only while the stake is above betMin. For example, with step 1,000
                // and bet 10,000 one tap asks for 9,000. setValue then fires the change listener,
                // which rewrites bet and the label from the slider's value.
                if (bet > betMin) {
                    bet -= stepSize;
                    slider.setValue(bet);
                }
                // The base InputListener returns false here, so this listener gets no touchUp or
                // drag events for the touch.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(buttonMinus);

        buttonPlus = new Button();
        buttonPlus.setButton(1);
        buttonPlus.setSize(MyGame.square18 * 2, MyGame.square18 * 2);
        buttonPlus.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 7, MyGame.screenHeight / 2 + MyGame.square18 * 3);
        buttonPlus.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Mirror of minus: steps up only while below betMax and lets the change listener
                // settle bet and the label.
                if (bet < betMax) {
                    bet += stepSize;
                    slider.setValue(bet);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(buttonPlus);

        // Plate behind the stake label, placed right above the plus button, whose top edge is at
        // half height plus 5 squares.
        Plaska plaskaSetBet = new Plaska();
        plaskaSetBet.setTexture(24);
        plaskaSetBet.setSize(MyGame.square18 * 4, MyGame.square18 * 2);
        plaskaSetBet.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 6, MyGame.screenHeight / 2 + MyGame.square18 * 5);
        stage.addActor(plaskaSetBet);

        // Same position and size as the plate, centred text, and not touchable, so it never takes
        // a touch meant for anything else.
        labelBet = new Label(" ", game.labelStyle);
        labelBet.setSize(MyGame.square18 * 4, MyGame.square18 * 2);
        labelBet.setPosition(plaskaSetBet.getX(), plaskaSetBet.getY());
        labelBet.setAlignment(Align.center);
        labelBet.setTouchable(Touchable.disabled);
        labelBet.setZIndex(1000);
        stage.addActor(labelBet);

        // Same text rule as the change listener. The slider's value was set before its listener
        // was attached, so no change event has filled the label yet.
        if (bet >= 10000000 && bet <= 2000000000) {
            showTextBet = bet / 1000000;
            if (MyGame.language.equals("rus")) {
                labelBet.setText("ставка \n" + showTextBet + " млн.");
            } else {
                labelBet.setText("bet \n" + showTextBet + " m.");
            }
        } else {
            showTextBet = bet;
            if (MyGame.language.equals("rus")) {
                labelBet.setText("ставка \n" + showTextBet);
            } else {
                labelBet.setText("bet \n" + showTextBet);
            }
        }
    }

    /**
     * Posts the stored credentials to the open-game endpoint once per construction. A non-200
     * reply is only logged, and the body of a 200 is never read.
     */
    private void checkOpenGameReq() {
        System.out.println("checkOpenGameReq");
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_CHECK_OPEN_GAME);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String authDataObjectString = json.toJson(authDataObject);
        System.out.println("authDataObjectString");
        net.setContent(authDataObjectString);
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                }
            }

            @Override
            public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Runs on the render thread with the parsed rank response. It removes the retry button, sizes
     * and adds the bet bar, picks the band plate, writes the viewer into a row, and then requests
     * the profile. The rows it writes were created by createPlaskiRating earlier in the same
     * chain.
     */
    private void setUserRank(final User user) {
        if (buttonUpdate != null) {
            buttonUpdate.remove();
        }

        // The coin count is stored once and used for both the stake range and the band below.
        user_coins = user.getCoins();

        setBet(user_coins);
        addBetSettingBar();

        // Six coin bands, each with a Russian texture and another: below 1,000, below 10,000,
        // below 100,000, below 1,000,000, below 10,000,000, and from 10,000,000 up. For example,
        // 45,000 coins fall in the third band.
        if (plaskaRating != null) {
            if (user_coins < 1000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(18);
                } else {
                    plaskaRating.setTexture(47);
                }
            } else if (user_coins < 10000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(19);
                } else {
                    plaskaRating.setTexture(48);
                }
            } else if (user_coins < 100000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(20);
                } else {
                    plaskaRating.setTexture(49);
                }
            } else if (user_coins < 1000000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(21);
                } else {
                    plaskaRating.setTexture(50);
                }
            } else if (user_coins < 10000000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(22);
                } else {
                    plaskaRating.setTexture(51);
                }
            } else if (user_coins >= 10000000) {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(23);
                } else {
                    plaskaRating.setTexture(52);
                }
            } else {
                if (MyGame.language.equals("rus")) {
                    plaskaRating.setTexture(18);
                } else {
                    plaskaRating.setTexture(47);
                }
            }
        }

        // The prefix follows the interface language, like every other text choice on this screen.
        if (MyGame.language.equals("rus")) {
            you = "Вы ";
        } else {
            you = "You ";
        }

        // Ranks 1 to 5 overwrite that top row's text and avatar image with the viewer's, replacing
        // what setRatingText wrote. Any other rank goes to row six with the number beside it, so
        // rank 37 shows 37.
        switch (user.getMy_rank()) {
            case 1: {
                label1.setText(you + generateRatingText(user_coins));
                photo1Place.setAvatar(user.getAvatar());
                break;
            }
            case 2: {
                label2.setText(you + generateRatingText(user_coins));
                photo2Place.setAvatar(user.getAvatar());
                break;
            }
            case 3: {
                label3.setText(you + generateRatingText(user_coins));
                photo3Place.setAvatar(user.getAvatar());
                break;
            }
            case 4: {
                label4.setText(you + generateRatingText(user_coins));
                photo4Place.setAvatar(user.getAvatar());
                break;
            }
            case 5: {
                label5.setText(you + generateRatingText(user_coins));
                photo5Place.setAvatar(user.getAvatar());
                break;
            }
            default: {

                label6.setText(you + generateRatingText(user_coins));
                label6Place.setText("" + user.getMy_rank());
                break;
            }
        }

        // The profile is requested only after the rank has arrived, so plaska6 already exists when
        // the VIP badge is placed on it.
        getProfile(MyGame.userIdFromServer);
    }

    /**
     * Posts the stored credentials to the user-rank endpoint. A non-200 reply or a failure brings
     * back the retry button, a 200 is parsed as a User for setUserRank, and a cancellation leaves
     * the screen as it is.
     */
    private void getUserRank() {
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_GET_USER_RANK_LEAGUE);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        net.setContent(json.toJson(authDataObject));
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    showButtonUpdate();
                } else {
                    final String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Json json = new Json();
                            User user = json.fromJson(User.class, myResponse);

                            // A null parse result ends the chain here, with no bet bar and no
                            // profile request.
                            if (user != null) {
                                setUserRank(user);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(Throwable t) {
                showButtonUpdate();
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Posts the stored credentials to the set-coins endpoint. On a 200 it replaces this screen
     * with a new instance, so the whole table is fetched again.
     */
    private void setCoins() {
        System.out.println("setCoins()");
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_SET_COINS);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String authDataObjectString = json.toJson(authDataObject);
        System.out.println("authDataObjectString");
        net.setContent(authDataObjectString);
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (httpResponse != null) {
                            game.setScreen(new DorrorioInternetRatingScreen(game));
                        }
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Starts the chain: it shows a spinner, posts the stored credentials to the top-league
     * endpoint, and on a 200 builds the rows and fills them.
     */
    private void getTop() {
        // rotating loading spinner
        loading = new Common();
        loading.setTexture(10);
        loading.setSize(game.square18 * 2f, game.square18 * 2f);
        loading.setPosition(MyGame.screenWidth / 2f - game.square18 * 1f, MyGame.screenHeight / 2f - game.square18 * 1f);
        loading.setOrigin(Align.center);
        stage.addActor(loading);
        // A count of -1 repeats forever: one full turn every 3 seconds until the spinner is
        // removed.
        loading.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 3)));
        System.out.println("getTop");
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.POST_GET_TOP_LEAGUE);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        net.setContent(json.toJson(authDataObject));
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // The retry button is removed on any response, OK or not, through the render
                // thread. On a non-OK reply, showButtonUpdate posts its re-add after this removal,
                // and posted runnables run in order, so the button ends up shown.
                if (buttonUpdate != null) {
                    Gdx.app.postRunnable(buttonUpdate::remove);
                }
                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    showButtonUpdate();
                } else {
                    final String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.log("MyTag", "httpResponse " + myResponse);

                            Json json = new Json();
                            // createPlaskiRating must run before setRatingText, because it creates
                            // the labels and plates that setRatingText and the rest of the chain
                            // write to.
                            DorrorioTopResponse dorrorioTopResponse = json.fromJson(DorrorioTopResponse.class, myResponse);

                            Gdx.app.log("MyTag", "dorrorioTopResponse.getTop_users() " + dorrorioTopResponse.getTop_users());

                                    if (loading != null) {loading.remove();}
                                    createPlaskiRating();
                                    setRatingText(dorrorioTopResponse.getTop_users());
                        }
                    });
                }
            }

            @Override
            public void failed(Throwable t) {
                // A transport failure ends like a non-OK reply: the spinner goes and the retry
                // button appears.
                showButtonUpdate();
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * The top or the player's rank could not be had: the spinner gives way to the update button,
     * which asks for the top again.
     */
    private void showButtonUpdate() {
        // Posted so it runs on the render thread even when called from a network callback.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {loading.remove();}
                stage.addActor(buttonUpdate);
            }
        });
    }

    /**
     * From 10,000,000 to 2,000,000,000 coins it returns truncated millions with a Russian suffix,
     * whatever the interface language, so 34,560,000 gives 34. Otherwise it returns the plain
     * digits, so 9,999,999 stays as is.
     */
    private String generateRatingText(int coins) {
        String valueCoins = "" + coins;
        if (coins >= 10000000 && coins <= 2000000000) {
            valueCoins = coins / 1000000 + " млн.";
        }
        return valueCoins;
    }

    /**
     * Fills rows 1 to 5 from the first five entries, name then coins, and adds their avatars. With
     * fewer than five entries those rows keep their blank text.
     */
    private void setRatingText(ArrayList<User> list) {
        if (list.size() >= 5) {
            label1.setText(list.get(0).getName() + " " + generateRatingText(list.get(0).getCoins()));
            label2.setText(list.get(1).getName() + " " + generateRatingText(list.get(1).getCoins()));
            label3.setText(list.get(2).getName() + " " + generateRatingText(list.get(2).getCoins()));
            label4.setText(list.get(3).getName() + " " + generateRatingText(list.get(3).getCoins()));
            label5.setText(list.get(4).getName() + " " + generateRatingText(list.get(4).getCoins()));
            createPhotoRating(list);
        }
        // The player's own rank, and with it the bet bar, comes whatever the length of the top.
        getUserRank();
    }

    /**
     * Fixed navigation. Back and home sit in the top strip. Profile at -9.5 squares from centre,
     * achievements at -6.5, statistics at +3.5 and ads at +6.5 are each 3 squares wide. Together
     * with the 7-square bet button at -3.5, they form one touching row from -9.5 to +9.5 squares.
     */
    private void createMainButtons() {
        buttonBack = new Button();
        buttonBack.setButton(12);
        buttonBack.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2);
        buttonBack.setPosition(MyGame.screenWidth - MyGame.square18 * 6, MyGame.screenHeight - MyGame.square18 * 2);
        buttonBack.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioMainScreen(game));
                return true;
            }
        });
        stage.addActor(buttonBack);

        buttonHome = new Button();
        buttonHome.setButton(38);
        buttonHome.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2);
        buttonHome.setPosition(MyGame.screenWidth - MyGame.square18 * 3, MyGame.screenHeight - MyGame.square18 * 2);
        buttonHome.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new SwitchMainScreen(game));
                return true;
            }
        });
        stage.addActor(buttonHome);

        buttonProfile = new Button();
        buttonProfile.setButton(11);
        buttonProfile.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        buttonProfile.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 9.5f, MyGame.square18 * 0.5f);
        buttonProfile.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioInternetProfileScreen(game));
                return true;
            }
        });
        stage.addActor(buttonProfile);

        buttonAchievement = new Button();
        buttonAchievement.setButton(8);
        buttonAchievement.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        buttonAchievement.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6.5f, MyGame.square18 * 0.5f);
        buttonAchievement.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioAchievementsScreen(game));
                return true;
            }
        });
        stage.addActor(buttonAchievement);

        buttonStatistic = new Button();
        buttonStatistic.setButton(10);
        buttonStatistic.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        buttonStatistic.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 3.5f, MyGame.square18 * 0.5f);
        buttonStatistic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens statistics for the viewer's own id, the same screen an avatar tap opens
                // for other players.
                game.setScreen(new DorrorioInternetStatisticScreen(game, MyGame.userIdFromServer));
                return true;
            }
        });
        stage.addActor(buttonStatistic);

        // Zero size with centre alignment centres the text on its point. That point is w/2 plus 8
        // squares, the middle of the ads button (6.5 plus half of 3), at 3.5 squares, half a
        // square above the button's top edge.
        Label labelPlus500 = new Label("+500", game.labelStyle);
        labelPlus500.setSize(0, 0);
        labelPlus500.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 8, MyGame.square18 * 3.5f);
        labelPlus500.setAlignment(Align.center);
        labelPlus500.setZIndex(1000);
        stage.addActor(labelPlus500);

        buttonAds = new Button();
        buttonAds.setButton(24);
        buttonAds.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
        buttonAds.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 6.5f, MyGame.square18 * 0.5f);
        buttonAds.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                showRewardedAdDorrorio();
                return true;
            }
        });
        stage.addActor(buttonAds);
    }

    /**
     * Expects at least five entries, which setRatingText checks before calling. Each avatar sits 2
     * squares into its row and 0.1 up, 1.8 squares wide, so it fits the 2-square row with a 0.1
     * margin. Tapping it opens that player's statistics.
     */
    private void createPhotoRating(ArrayList<User> list) {
        photo1Place = new DorrorioAvatar();
        photo1Place.setAvatar(list.get(0).getAvatar());
        photo1Place.setUser_id(list.get(0).getUser_id());
        setAvatarListener(photo1Place);
        photo1Place.setSize(game.square18 * 1.8f, game.square18 * 1.8f);
        photo1Place.setPosition(plaska1.getX() + game.square18 * 2f, plaska1.getY() + game.square18 * 0.1f);
        photo1Place.setZIndex(1000);
        stage.addActor(photo1Place);

        photo2Place = new DorrorioAvatar();
        photo2Place.setAvatar(list.get(1).getAvatar());
        photo2Place.setUser_id(list.get(1).getUser_id());
        setAvatarListener(photo2Place);
        photo2Place.setSize(game.square18 * 1.8f, game.square18 * 1.8f);
        photo2Place.setPosition(plaska2.getX() + game.square18 * 2f, plaska2.getY() + game.square18 * 0.1f);
        photo2Place.setZIndex(1000);
        stage.addActor(photo2Place);

        photo3Place = new DorrorioAvatar();
        photo3Place.setAvatar(list.get(2).getAvatar());
        photo3Place.setUser_id(list.get(2).getUser_id());
        setAvatarListener(photo3Place);
        photo3Place.setSize(game.square18 * 1.8f, game.square18 * 1.8f);
        photo3Place.setPosition(plaska3.getX() + game.square18 * 2f, plaska3.getY() + game.square18 * 0.1f);
        photo3Place.setZIndex(1000);
        stage.addActor(photo3Place);

        photo4Place = new DorrorioAvatar();
        photo4Place.setAvatar(list.get(3).getAvatar());
        photo4Place.setUser_id(list.get(3).getUser_id());
        setAvatarListener(photo4Place);
        photo4Place.setSize(game.square18 * 1.8f, game.square18 * 1.8f);
        photo4Place.setPosition(plaska4.getX() + game.square18 * 2f, plaska4.getY() + game.square18 * 0.1f);
        photo4Place.setZIndex(1000);
        stage.addActor(photo4Place);

        photo5Place = new DorrorioAvatar();
        photo5Place.setAvatar(list.get(4).getAvatar());
        photo5Place.setUser_id(list.get(4).getUser_id());
        setAvatarListener(photo5Place);
        photo5Place.setSize(game.square18 * 1.8f, game.square18 * 1.8f);
        photo5Place.setPosition(plaska5.getX() + game.square18 * 2f, plaska5.getY() + game.square18 * 0.1f);
        photo5Place.setZIndex(1000);
        stage.addActor(photo5Place);
    }

    /**
     * The user id is read from the avatar when tapped, not when the listener is attached.
     */
    private void setAvatarListener(final DorrorioAvatar avatar) {
        avatar.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new DorrorioInternetStatisticScreen(game, avatar.getUser_id()));
                return true;
            }
        });
    }

    /**
     * Places row markers at each row's left edge: crown images for rows 1 to 3 and number labels
     * for rows 4 and 5. Row six gets an empty left-aligned label 0.9 squares in, which setUserRank
     * fills with the rank. It relies on plaska1 to plaska6 from createPlaskiRating.
     */
    private void createLabelPlaceRating() {
        Label label1Place = new Label("1", game.labelStyle);
        label1Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label1Place.setPosition(plaska1.getX(), plaska1.getY());
        label1Place.setAlignment(Align.center);
        label1Place.setTouchable(Touchable.disabled);
        label1Place.setZIndex(1000);
        Common crown1 = new Common();
        crown1.setTexture(7);
        crown1.setSize(game.square18 * 1.6f, game.square18 * 1.6f);
        crown1.setPosition(plaska1.getX() + game.square18 * 0.2f, plaska1.getY() + game.square18 * 0.2f);
        stage.addActor(crown1);

        Label label2Place = new Label("2", game.labelStyle);
        label2Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label2Place.setPosition(plaska2.getX(), plaska2.getY());
        label2Place.setAlignment(Align.center);
        label2Place.setTouchable(Touchable.disabled);
        label2Place.setZIndex(1000);
        Common crown2 = new Common();
        crown2.setTexture(8);
        crown2.setSize(game.square18 * 1.6f, game.square18 * 1.6f);
        crown2.setPosition(plaska2.getX() + game.square18 * 0.2f, plaska2.getY() + game.square18 * 0.2f);
        stage.addActor(crown2);

        Label label3Place = new Label("3", game.labelStyle);
        label3Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label3Place.setPosition(plaska3.getX(), plaska3.getY());
        label3Place.setAlignment(Align.center);
        label3Place.setTouchable(Touchable.disabled);
        label3Place.setZIndex(1000);
        Common crown3 = new Common();
        crown3.setTexture(9);
        crown3.setSize(game.square18 * 1.6f, game.square18 * 1.6f);
        crown3.setPosition(plaska3.getX() + game.square18 * 0.2f, plaska3.getY() + game.square18 * 0.2f);
        stage.addActor(crown3);

        Label label4Place = new Label("4", game.labelStyle);
        label4Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label4Place.setPosition(plaska4.getX(), plaska4.getY());
        label4Place.setAlignment(Align.center);
        label4Place.setTouchable(Touchable.disabled);
        label4Place.setZIndex(1000);
        stage.addActor(label4Place);

        Label label5Place = new Label("5", game.labelStyle);
        label5Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label5Place.setPosition(plaska5.getX(), plaska5.getY());
        label5Place.setAlignment(Align.center);
        label5Place.setTouchable(Touchable.disabled);
        label5Place.setZIndex(1000);
        stage.addActor(label5Place);

        label6Place = new Label(" ", game.labelStyle);
        label6Place.setSize(game.square18 * 2f, game.square18 * 2f);
        label6Place.setPosition(plaska6.getX() + game.square18 * 0.9f, plaska6.getY());
        label6Place.setAlignment(Align.left);
        label6Place.setTouchable(Touchable.disabled);
        label6Place.setZIndex(1000);
        stage.addActor(label6Place);
    }

    /**
     * Builds the band plate at 16 squares up and six 2-square rows at half height +5, +3, +1, -1,
     * -3 and -5 squares, so they stack edge to edge from h/2-5 to h/2+7. Text labels start 4
     * squares in, past the marker and avatar, and are 10 squares wide.
     */
    private void createPlaskiRating() {
        plaskaRating = new Plaska();
        // Starts with texture 18; setUserRank replaces it by coin band once the rank arrives.
        plaskaRating.setTexture(18);
        plaskaRating.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaskaRating.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.square18 * 16);
        stage.addActor(plaskaRating);

        plaska1 = new Plaska();
        plaska1.setTexture(10);
        plaska1.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska1.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 + MyGame.square18 * 5);
        stage.addActor(plaska1);

        label1 = new Label(" ", game.labelStyle);
        label1.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label1.setPosition(plaska1.getX() + MyGame.square18 * 4, plaska1.getY());
        label1.setAlignment(Align.left);
        label1.setTouchable(Touchable.disabled);
        label1.setZIndex(1000);
        stage.addActor(label1);

        plaska2 = new Plaska();
        plaska2.setTexture(10);
        plaska2.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska2.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 + MyGame.square18 * 3);
        stage.addActor(plaska2);

        label2 = new Label(" ", game.labelStyle);
        label2.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label2.setPosition(plaska2.getX() + MyGame.square18 * 4, plaska2.getY());
        label2.setAlignment(Align.left);
        label2.setTouchable(Touchable.disabled);
        label2.setZIndex(1000);
        stage.addActor(label2);

        plaska3 = new Plaska();
        plaska3.setTexture(10);
        plaska3.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska3.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 + MyGame.square18 * 1);
        stage.addActor(plaska3);

        label3 = new Label(" ", game.labelStyle);
        label3.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label3.setPosition(plaska3.getX() + MyGame.square18 * 4, plaska3.getY());
        label3.setAlignment(Align.left);
        label3.setTouchable(Touchable.disabled);
        label3.setZIndex(1000);
        stage.addActor(label3);

        plaska4 = new Plaska();
        plaska4.setTexture(10);
        plaska4.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska4.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 - MyGame.square18 * 1);
        stage.addActor(plaska4);

        label4 = new Label(" ", game.labelStyle);
        label4.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label4.setPosition(plaska4.getX() + MyGame.square18 * 4, plaska4.getY());
        label4.setAlignment(Align.left);
        label4.setTouchable(Touchable.disabled);
        label4.setZIndex(1000);
        stage.addActor(label4);

        plaska5 = new Plaska();
        plaska5.setTexture(10);
        plaska5.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska5.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 - MyGame.square18 * 3);
        stage.addActor(plaska5);

        label5 = new Label(" ", game.labelStyle);
        label5.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label5.setPosition(plaska5.getX() + MyGame.square18 * 4, plaska5.getY());
        label5.setAlignment(Align.left);
        label5.setTouchable(Touchable.disabled);
        label5.setZIndex(1000);
        stage.addActor(label5);

        plaska6 = new Plaska();
        plaska6.setTexture(10);
        plaska6.setSize(MyGame.square18 * 12, MyGame.square18 * 2);
        plaska6.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 6, MyGame.screenHeight / 2 - MyGame.square18 * 5);
        stage.addActor(plaska6);

        label6 = new Label(" ", game.labelStyle);
        label6.setSize(MyGame.square18 * 10, MyGame.square18 * 2);
        label6.setPosition(plaska6.getX() + MyGame.square18 * 4, plaska6.getY());
        label6.setAlignment(Align.left);
        label6.setTouchable(Touchable.disabled);
        label6.setZIndex(1000);
        stage.addActor(label6);

        createLabelPlaceRating();
    }

    @Override
    public void show() {

    }

    /**
     * Set from the rewarded request's network callback and polled every frame by render, which
     * clears it before rebuilding so the rebuild happens once.
     */
    static boolean dorrorioRefreshRewarded;

    @Override
    public void render(float delta) {
        // Clears to white, then draws the background stage before the foreground so the table
        // overlays it. Each stage applies its own viewport first because the two viewports differ.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The flag is cleared before the request goes out, so one reward sends exactly one credit
        // request.
        if (MyGame.rewarded) {
            System.out.println("REWARDED DONE");
            MyGame.rewarded = false;
            addRewardedRequest();
        }

        // A confirmed reward rebuilds the screen, so the new coin count, band and stake range all
        // come fresh from the server.
        if (dorrorioRefreshRewarded) {
            System.out.println("REWARDED REFRESH");
            dorrorioRefreshRewarded = false;
            game.setScreen(new DorrorioInternetRatingScreen(game));
        }

        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();

        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    /**
     * Posts the stored credentials to the rewarded endpoint. Only a 200 raises the refresh flag;
     * any other reply, a failure or a cancellation leaves the screen unchanged.
     */
    private void addRewardedRequest() {
        Net.HttpRequest net = new Net.HttpRequest("POST");
        net.setUrl(Constants.API.SET_REWARDED_DORRORIO);
        net.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String authDataObjectString = json.toJson(authDataObject);
        System.out.println("authDataObjectString");
        net.setContent(authDataObjectString);
        Gdx.net.sendHttpRequest(net, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                    // Http Response is not 200 OK
                } else {
                    dorrorioRefreshRewarded = true;
                }
            }

            @Override
            public void failed(Throwable t) {
                // An error ocurred
            }

            @Override
            public void cancelled() {
                // The request was cancelled
            }
        });

    }

    /**
     * Shows an interstitial only off WebGL and only when a service interface is present. On WebGL
     * the constructor prepares a midroll instead.
     */
    public void showAd() {
        if (!Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
            if (game.dorrorioServiceInterface != null) {
                game.dorrorioServiceInterface.showInterstitialAdStart();
            }
        }
    }

    /**
     * Called by the ads button; without a service interface nothing happens.
     */
    public void showRewardedAdDorrorio() {
        if (game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.showRewardedVideoAd();
        }
    }

    @Override
    public void resize(int width, int height) {
        // With centerCamera set to true, both cameras are re-centred on the new size, so
        // coordinates based on the screen size keep their place.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();

        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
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

    /**
     * Only the two stages are released here; the shared batch is left to its owner.
     */
    @Override
    public void dispose() {
        stage.dispose();
        stageBackground.dispose();
    }
}
