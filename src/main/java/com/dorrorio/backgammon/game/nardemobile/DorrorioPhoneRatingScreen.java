/*
 * Shows the player's coin total as five tiered rating rows, lets the player pick a stake with a
 * vertical slider and plus/minus buttons, and starts a game with that stake. The constructor
 * builds two stages that share MyGame.spriteBatch and adds the two top-right navigation buttons.
 * It then obtains money: on WebGL from a profile request whose reply is applied on the render
 * thread, elsewhere from MyPreferense clamped to 100..2,000,000,000. Once money is known,
 * setUserStatistic builds the rating rows, derives the bet range, then the slider, the buttons and
 * the money row, in that order. Rewarded coins are applied from render when MyGame.rewarded is
 * set, and the screen is then replaced by a fresh instance that reloads everything.
 */
package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.CoinsCompRequest;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.dorrorio.backgammon.game.nardeutil.MySkin;

/**
 * Screen implementation whose content is built in two phases: the constructor creates the header
 * synchronously, while the rating, bet and money widgets appear only after setUserStatistic runs.
 * On WebGL that happens in a network callback, so until then the screen shows only the background
 * and the two navigation buttons.
 */
public class DorrorioPhoneRatingScreen implements Screen {
    /**
     * Foreground stage with a FitViewport. It receives input and holds every interactive widget.
     */
    private Stage stage;
    /**
     * Background stage with a StretchViewport, so the backdrop fills the window while the
     * foreground keeps its aspect ratio. It is drawn first in render.
     */
    private Stage stageBackground;
    MyGame game;
    /**
     * Coin balance that drives both the rating textures and the bet range. It comes from
     * MyPreferense on non-WebGL builds or from game.user.getCoins_comp() on WebGL.
     */
    int money;
    Button buttonBack;
    Button buttonHome;
    Button buttonRating;
    Button buttonStatAchiv;
    Plaska plaskaMaster;
    Plaska plaskaProfi;
    Plaska plaskaSpec;
    Plaska plaskaIgrok;
    Plaska plaskaNovicok;
    Plaska plaskaRating;
    Plaska plaskaStatistics;
    Plaska plaskaWin;
    Plaska plaskaWinMars;
    Plaska plaskaWinHomeMars;
    Plaska plaskaWinKoks;
    Plaska plaskaLost;
    Label labelWin;
    Label labelWinMars;
    Label labelWinHomeMars;
    Label labelWinKoks;
    Label labelLost;
    /**
     * Game counters copied from MyPreferense in setUserStatistic and shown only in the statistics
     * view.
     */
    private int win_comp;
    private int mars_comp;
    private int koks_comp;
    private int home_mars_comp;
    private int lost_comp;
    Plaska plaskaMoney;
    public Label labelMoney;
    /**
     * True while the statistics rows are on screen, false while the rating rows are. It is flipped
     * only by buttonStatAchiv.
     */
    boolean openStatistic = false;
    /**
     * Slider range and step computed by setBet() from money. They must be set before
     * addBetSettingBar builds the slider.
     */
    int betMin;
    int betMax;
    int stepSize;
    /**
     * Stake currently selected. The slider's ChangeListener writes it, and the start button reads
     * it to deduct it or send it to the server.
     */
    int bet;
    public Label labelBet;
    /**
     * Scaled number shown in labelBet, e.g. 25 for a bet of 25,000 or 3 for 3,000,000.
     */
    int showTextBet;
    int showTextMoney;
    Slider slider;
    Button buttonMinus;
    Button buttonPlus;
    Button buttonAds;
    private int coins_comp;

    /**
     * Builds the header immediately and then loads money by platform. On non-WebGL the whole UI
     * exists when the constructor returns; on WebGL it is added later by the profile callback.
     */
    public DorrorioPhoneRatingScreen(MyGame game){
        this.game = game;
        // Both stages are sized to the window at construction and share MyGame.spriteBatch.
        // Passing a batch means the stages do not own it, so dispose leaves it alive.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        // Only the foreground stage gets input; the background stage is display-only.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();
        // prepareMidroll is called only on WebGL, and showAd skips the interstitial there.
        if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            MyGame.prepareMidroll();
        }

        // The ad call is scheduled as a stage action, so it fires only after render has run
        // stage.act for about one second of frame time, not from a timer.
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        })));

        // Full-screen Common actor on the background stage, sized from MyGame.screenWidth and
        // screenHeight.
        Common common = new Common();
        common.setTexture(19);
        common.setSize(MyGame.screenWidth, MyGame.screenHeight);
        common.setPosition(0f, 0f);
        stageBackground.addActor(common);

        // Translucent black strip across the top two square18 units. It lies behind the back and
        // home buttons, which are added after it.
        Rectangle darkRect = new Rectangle(0, MyGame.screenHeight-MyGame.square18*2, MyGame.screenWidth, MyGame.square18*2, Color.BLACK);
        darkRect.addAction(Actions.alpha(0.5f));
        darkRect.setName("darkRect");
        stage.addActor(darkRect);

        buttonBack = new Button();
        buttonBack.setButton(12);
        buttonBack.setSize(MyGame.square18*2.5f, MyGame.square18*2f);
        // The back and home buttons sit side by side at 6 and 3 square18 units from the right
        // edge, on the dark strip.
        buttonBack.setPosition(MyGame.screenWidth - MyGame.square18*6f, MyGame.screenHeight - MyGame.square18*2);
        buttonBack.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves for DorrorioMainScreen by creating a new instance. This screen is not
                // disposed here.
                game.setScreen(new DorrorioMainScreen(game));
                return true;
            }

        });
        stage.addActor(buttonBack);

        buttonHome = new Button();
        buttonHome.setButton(38);
        buttonHome.setSize(MyGame.square18*2.5f, MyGame.square18*2f);
        buttonHome.setPosition(MyGame.screenWidth - MyGame.square18*3f, MyGame.screenHeight - MyGame.square18*2);
        buttonHome.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves for SwitchMainScreen, the same way as the back button does for the main
                // screen.
                game.setScreen(new SwitchMainScreen(game));
                return true;
            }

        });
        stage.addActor(buttonHome);

        // money is a fresh field at this point and therefore 0, so this sets 100 before the
        // platform branch overwrites it.
        if(money == 0){
            money = 100;
        }
        // WebGL takes money from the server profile asynchronously; every other platform reads it
        // from MyPreferense synchronously.
        if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            getUserStatictic(MyGame.userIdFromServer);
        } else {
            // Clamps the stored balance to the range 100..2,000,000,000 and writes it back, so a
            // balance of 40 becomes 100 on disk as well. The upper bound stays below
            // Integer.MAX_VALUE (2,147,483,647).
            money = MyPreferense.getInstance().getMoney();
            if(money <= 100){
                money = 100;
                MyPreferense.getInstance().setMoney(money);
            }
            if(money >= 2000000000){
                money = 2000000000;
                MyPreferense.getInstance().setMoney(money);
            }
            // The local path builds the UI right away, with the same call the WebGL callback
            // makes.
            setUserStatistic();
        }

    }

    /**
     * Posts a ProfileRequest for user_id as JSON to Constants.API.POST_GET_PROFILE. On a 200 reply
     * it parses the body as User into game.user, takes coins_comp as money and builds the UI.
     * Non-200 replies are logged, while failure and cancellation do nothing, so the screen then
     * keeps only its header.
     */
    private void getUserStatictic(int user_id) {
        System.out.println("getUserStatictic");
        ProfileRequest dorrorioProfileReq = new ProfileRequest();
        dorrorioProfileReq.setUser_id(user_id);
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        request.setUrl(Constants.API.POST_GET_PROFILE);
        request.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        // Json output type json writes standard quoted JSON, matching the application/json header
        // set above.
        final String dorrorioProfileReqString = json.toJson (dorrorioProfileReq);
        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);
        request.setContent(dorrorioProfileReqString);
        Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() {
            @Override public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // Any status other than 200 ends the callback here, so setUserStatistic never runs
                // for that request.
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    Gdx.app.log ("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // The HTTP listener runs off the render thread. Parsing and actor creation are
                // posted to the render thread because scene2d stages are not thread-safe.
                Gdx.app.postRunnable (new Runnable() {
                    @Override public void run() {
                        Json userJson = new Json();
                        game.user = userJson.fromJson(User.class, myResponse);
                        // On WebGL the server value is used as is; the 100..2,000,000,000 clamp of
                        // the local path is not applied, although setBet() still raises values
                        // below 100 to 100.
                        money = game.user.getCoins_comp();
                        setUserStatistic();
                    }
                });
            }
            @Override public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {
            }
        });
    }

    /**
     * Builds the whole data-dependent UI once money is known. Win and loss counters always come
     * from MyPreferense, even on WebGL.
     */
    private void setUserStatistic(){
        System.out.println("money " + money);
        win_comp = MyPreferense.getInstance().getWin();
        mars_comp = MyPreferense.getInstance().getWinMars();
        koks_comp = MyPreferense.getInstance().getWinKoks();
        home_mars_comp = MyPreferense.getInstance().getWinHomeMars();
        lost_comp = MyPreferense.getInstance().getLost();
        // Rating rows first, so the statistics toggle starts in the rating view, matching
        // openStatistic = false.
        createPlaskiRating();
        // setBet() must precede addBetSettingBar, because the slider is created from betMin,
        // betMax, stepSize and bet.
        setBet();
        // addBetSettingBar creates labelBet, which the slider listener writes to. It is built
        // before the buttons that change the bet.
        addBetSettingBar();
        createLabelsAndBetButtons();
    }

    /**
     * Detaches the header and the five rating rows from the stage. The null checks matter on the
     * first toggle, before any row exists. The fields keep their references until create replaces
     * them.
     */
    private void removePlaskiRating(){
        if(plaskaRating != null){
            plaskaRating.remove();
        }
        if(plaskaMaster != null){
            plaskaMaster.remove();
        }
        if(plaskaProfi != null){
            plaskaProfi.remove();
        }
        if(plaskaSpec != null){
            plaskaSpec.remove();
        }
        if(plaskaIgrok != null){
            plaskaIgrok.remove();
        }
        if(plaskaNovicok != null){
            plaskaNovicok.remove();
        }
    }

    /**
     * Detaches the statistics header and the five plaska/label pairs. It runs at the start of
     * createPlaskiRating, including the first call, when every field is still null.
     */
    private void removePlaskiStatistic(){
        if(plaskaStatistics != null){
            plaskaStatistics.remove();
        }
        if(plaskaWin != null){
            plaskaWin.remove();
        }
        if(labelWin != null){
            labelWin.remove();
        }
        if(plaskaWinMars != null){
            plaskaWinMars.remove();
        }
        if(labelWinMars != null){
            labelWinMars.remove();
        }
        if(plaskaWinKoks != null){
            plaskaWinKoks.remove();
        }
        if(labelWinKoks != null){
            labelWinKoks.remove();
        }
        if(plaskaWinHomeMars != null){
            plaskaWinHomeMars.remove();
        }
        if(labelWinHomeMars != null){
            labelWinHomeMars.remove();
        }
        if(plaskaLost != null){
            plaskaLost.remove();
        }
        if(labelLost != null){
            labelLost.remove();
        }
    }

    /**
     * Replaces the rating rows with five counter rows. Each row sits at the same y as a rating row
     * (screen centre plus 5, 3, 1, -1, -3 square18), with a label covering its plaska.
     */
    private void createPlaskiStatistics(){
        // New actors are created on each toggle; the old ones are only removed from the stage, so
        // each rows set exists once on screen.
        removePlaskiRating();
        plaskaStatistics = new Plaska();
        // The header texture is chosen by MyGame.language: 13 for "rus", 44 otherwise. The rating
        // header uses the same scheme with 12 and 43.
        if(MyGame.language.equals("rus")) {
            plaskaStatistics.setTexture(13);
        } else {
            plaskaStatistics.setTexture(44);
        }
        plaskaStatistics.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaStatistics.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.square18*16);
        stage.addActor(plaskaStatistics);

        plaskaWin = new Plaska();
        plaskaWin.setTexture(10);
        plaskaWin.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaWin.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*5);
        stage.addActor(plaskaWin);

        // The constructor text is replaced a few lines below by the language-specific setText, so
        // only the branch result is ever shown. The same pattern repeats for every counter label.
        labelWin = new Label("\u043f\u043e\u0431\u0435\u0434 " + win_comp, game.labelStyle);
        labelWin.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelWin.setPosition(plaskaWin.getX(), plaskaWin.getY());
        labelWin.setAlignment(Align.center);
        // Labels ignore touches so presses reach the actors underneath. Each label is added after
        // its plaska, so it draws on top.
        labelWin.setTouchable(Touchable.disabled);
        labelWin.setZIndex(1000);
        stage.addActor(labelWin);
        if(MyGame.language.equals("rus")) {
            labelWin.setText("\u043f\u043e\u0431\u0435\u0434 " + win_comp);
        } else {
            labelWin.setText("win " + win_comp);
        }

        plaskaWinMars = new Plaska();
        plaskaWinMars.setTexture(10);
        plaskaWinMars.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaWinMars.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*3);
        stage.addActor(plaskaWinMars);

        labelWinMars = new Label("\u043c\u0430\u0440\u0441\u043e\u043c " + mars_comp, game.labelStyle);
        labelWinMars.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelWinMars.setPosition(plaskaWinMars.getX(), plaskaWinMars.getY());
        labelWinMars.setAlignment(Align.center);
        labelWinMars.setTouchable(Touchable.disabled);
        labelWinMars.setZIndex(1000);
        stage.addActor(labelWinMars);
        if(MyGame.language.equals("rus")) {
            labelWinMars.setText("\u043c\u0430\u0440\u0441\u043e\u043c " + mars_comp);
        } else {
            labelWinMars.setText("gammon " + mars_comp);
        }

        plaskaWinKoks = new Plaska();
        plaskaWinKoks.setTexture(10);
        plaskaWinKoks.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaWinKoks.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*1);
        stage.addActor(plaskaWinKoks);

        labelWinKoks = new Label("\u043a\u043e\u043a\u0441\u043e\u043c " + koks_comp, game.labelStyle);
        labelWinKoks.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelWinKoks.setPosition(plaskaWinKoks.getX(), plaskaWinKoks.getY());
        labelWinKoks.setAlignment(Align.center);
        labelWinKoks.setTouchable(Touchable.disabled);
        labelWinKoks.setZIndex(1000);
        stage.addActor(labelWinKoks);
        if(MyGame.language.equals("rus")) {
            labelWinKoks.setText("\u043a\u043e\u043a\u0441\u043e\u043c " + koks_comp);
        } else {
            labelWinKoks.setText("backgammon " + koks_comp);
        }

        plaskaWinHomeMars = new Plaska();
        plaskaWinHomeMars.setTexture(10);
        plaskaWinHomeMars.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaWinHomeMars.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 - MyGame.square18*1);
        stage.addActor(plaskaWinHomeMars);

        labelWinHomeMars = new Label("\u0434\u043e\u043c.\u043c\u0430\u0440\u0441\u043e\u043c "  + home_mars_comp, game.labelStyle);
        labelWinHomeMars.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelWinHomeMars.setPosition(plaskaWinHomeMars.getX(), plaskaWinHomeMars.getY());
        labelWinHomeMars.setAlignment(Align.center);
        labelWinHomeMars.setTouchable(Touchable.disabled);
        labelWinHomeMars.setZIndex(1000);
        stage.addActor(labelWinHomeMars);
        if(MyGame.language.equals("rus")) {
            labelWinHomeMars.setText("\u0434\u043e\u043c.\u043c\u0430\u0440\u0441\u043e\u043c "  + home_mars_comp);
        } else {
            labelWinHomeMars.setText("home gammon " + home_mars_comp);
        }

        plaskaLost = new Plaska();
        plaskaLost.setTexture(10);
        plaskaLost.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaLost.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 - MyGame.square18*3);
        stage.addActor(plaskaLost);

        labelLost = new Label("\u043f\u043e\u0440\u0430\u0436\u0435\u043d\u0438\u0439 " + lost_comp, game.labelStyle);
        labelLost.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelLost.setPosition(plaskaLost.getX(), plaskaLost.getY());
        labelLost.setAlignment(Align.center);
        labelLost.setTouchable(Touchable.disabled);
        labelLost.setZIndex(1000);
        stage.addActor(labelLost);
        if(MyGame.language.equals("rus")) {
            labelLost.setText("\u043f\u043e\u0440\u0430\u0436\u0435\u043d\u0438\u0439 " + lost_comp);
        } else {
            labelLost.setText("lost " + lost_comp);
        }
    }

    /**
     * Shows the header and five tier rows. Each row picks one of two textures depending on whether
     * money exceeds its threshold: 10,000,000, 1,000,000, 100,000, 10,000, 1,000 from top to
     * bottom. Example: money 50,000 gives the first texture for the two bottom rows (above 10,000
     * and 1,000) and the second for the top three.
     */
    private void createPlaskiRating(){
        // Clears the statistics rows before the rating rows are created in the same slots.
        removePlaskiStatistic();
        plaskaRating = new Plaska();
        if(MyGame.language.equals("rus")) {
            plaskaRating.setTexture(12);
        } else {
            plaskaRating.setTexture(43);
        }
        plaskaRating.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaRating.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.square18*16);
        stage.addActor(plaskaRating);

        plaskaMaster = new Plaska();
        if(MyGame.language.equals("rus")) {
            // Thresholds are strict: money exactly 10,000,000 still gets the second texture here.
            // The same applies to every row below.
            if (money > 10000000) {
                plaskaMaster.setTexture(0);
            } else {
                plaskaMaster.setTexture(1);
            }
        } else {
            if (money > 10000000) {
                plaskaMaster.setTexture(33);
            } else {
                plaskaMaster.setTexture(34);
            }
        }
        plaskaMaster.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaMaster.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*5);
        stage.addActor(plaskaMaster);

        plaskaProfi = new Plaska();
        if(MyGame.language.equals("rus")) {
            if (money > 1000000) {
                plaskaProfi.setTexture(2);
            } else {
                plaskaProfi.setTexture(3);
            }
        } else {
            if (money > 1000000) {
                plaskaProfi.setTexture(35);
            } else {
                plaskaProfi.setTexture(36);
            }
        }
        plaskaProfi.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaProfi.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*3);
        stage.addActor(plaskaProfi);

        plaskaSpec = new Plaska();
        if(MyGame.language.equals("rus")) {
            if (money > 100000) {
                plaskaSpec.setTexture(4);
            } else {
                plaskaSpec.setTexture(5);
            }
        } else {
            if (money > 100000) {
                plaskaSpec.setTexture(37);
            } else {
                plaskaSpec.setTexture(38);
            }
        }
        plaskaSpec.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaSpec.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 + MyGame.square18*1);
        stage.addActor(plaskaSpec);

        plaskaIgrok = new Plaska();
        if(MyGame.language.equals("rus")) {
            if(money > 10000){
                plaskaIgrok.setTexture(6);
            } else{
                plaskaIgrok.setTexture(7);
            }
        } else {
            if(money > 10000){
                plaskaIgrok.setTexture(39);
            } else{
                plaskaIgrok.setTexture(40);
            }
        }
        plaskaIgrok.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaIgrok.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 - MyGame.square18*1);
        stage.addActor(plaskaIgrok);

        // Bottom tier: money 1,000 or less, including the 100 floor, gets the second texture in
        // each language.
        plaskaNovicok = new Plaska();
        if(MyGame.language.equals("rus")) {
            if(money > 1000){
                plaskaNovicok.setTexture(8);
            } else{
                plaskaNovicok.setTexture(9);
            }
        } else {
            if(money > 1000){
                plaskaNovicok.setTexture(41);
            } else{
                plaskaNovicok.setTexture(42);
            }
        }
        plaskaNovicok.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaNovicok.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 - MyGame.square18*3);
        stage.addActor(plaskaNovicok);
    }

    /**
     * Adds the start, rewarded-ad and toggle buttons along the bottom edge, plus the money row. It
     * relies on bet and money already being set by setBet() and the load path.
     */
    private void createLabelsAndBetButtons(){
        Button buttonStart = new Button();
        if(MyGame.language.equals("rus")) {
            buttonStart.setButton(42);
        } else {
            buttonStart.setButton(41);
        }
        buttonStart.setSize(MyGame.square18*7, MyGame.square18*2.5f);
        buttonStart.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 3.5f, MyGame.square18 * 0.5f);
        buttonStart.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The bet is stored in MyPreferense on both platforms before branching.
                MyPreferense.getInstance().setBet(bet);
                // On WebGL the stake is sent to the server and the screen changes only in that
                // request's callback. Elsewhere the stake is subtracted from the stored balance
                // here, e.g. 2,500 - 1,250 leaves 1,250.
                if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
                    setBet(bet);
                } else {
                    MyPreferense.getInstance().setBet(bet);
                    MyPreferense.getInstance().setMoney(money-bet);
                    // The VIP banner is the gate in front of every game start; it leads on to the game.
                    game.setScreen(new VipBannerScreen(game, bet, false));
                }
                return true;
            }
        });
        stage.addActor(buttonStart);

        // Text matching the 500 coins that addRewardedCoins adds locally. It sits above buttonAds
        // at the right of the bottom row.
        Label labelEarnChips = new Label("+500", game.labelStyle);
        // Zero size, so the centered text is drawn around its position point rather than inside a
        // box.
        labelEarnChips.setSize(0f, 0f);
        labelEarnChips.setPosition(MyGame.screenWidth/2 + MyGame.square18*7f, MyGame.square18*3.5f);
        labelEarnChips.setAlignment(Align.center);
        labelEarnChips.setZIndex(1000);
        stage.addActor(labelEarnChips);

        // Starts a rewarded video. Any reward is applied later by render, not by this listener.
        buttonAds = new Button();
        buttonAds.setButton(24);
        buttonAds.setSize(MyGame.square18*3, MyGame.square18*2.5f);
        buttonAds.setPosition(MyGame.screenWidth/2 + MyGame.square18*5.5f, MyGame.square18*0.5f);
        buttonAds.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                showRewardedAdDorrorio();
                return true;
            }
        });
        stage.addActor(buttonAds);

        // Toggle button; its own texture also changes between 10 (rating view) and 8 (statistics
        // view), so the icon tracks openStatistic.
        buttonStatAchiv = new Button();
        buttonStatAchiv.setButton(10);
        buttonStatAchiv.setSize(MyGame.square18*3, MyGame.square18*2.5f);
        buttonStatAchiv.setPosition(MyGame.screenWidth/2 - MyGame.square18*8.5f, MyGame.square18*0.5f);
        buttonStatAchiv.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // toggles between the statistics view and the rating view
                if(!openStatistic){
                    openStatistic = true;
                    buttonStatAchiv.setButton(8);
                    createPlaskiStatistics();
                } else{
                    openStatistic = false;
                    buttonStatAchiv.setButton(10);
                    createPlaskiRating();
                }

                return true;
            }
        });
        stage.addActor(buttonStatAchiv);

        // Money row placed 5 square18 below screen centre, under the fifth rating or statistics
        // row, so the toggle never covers it.
        plaskaMoney = new Plaska();
        plaskaMoney.setTexture(10);
        plaskaMoney.setSize(MyGame.square18*12, MyGame.square18*2);
        plaskaMoney.setPosition(MyGame.screenWidth/2-MyGame.square18*6, MyGame.screenHeight/2 - MyGame.square18*5);
        stage.addActor(plaskaMoney);

        // labelMoney is public and shows the raw integer balance, with no thousands scaling unlike
        // labelBet.
        labelMoney = new Label("" + money, game.labelStyle);
        labelMoney = new Label("" + money, game.labelStyle);
        labelMoney.setSize(MyGame.square18*12f, MyGame.square18*2f);
        labelMoney.setPosition(plaskaMoney.getX(), plaskaMoney.getY());
        labelMoney.setAlignment(Align.center);
        labelMoney.setTouchable(Touchable.disabled);
        labelMoney.setZIndex(1000);
        labelMoney.setColor(Color.WHITE);
        stage.addActor(labelMoney);

        // Small Common icon placed inside the right end of plaskaMoney, 2.5 square18 from its
        // right edge and slightly raised.
        Common common = new Common();
        common.setTexture(17);
        common.setSize(MyGame.square18*1.5f, MyGame.square18*1.5f);
        common.setPosition(plaskaMoney.getX()+plaskaMoney.getWidth()-MyGame.square18*2.5f, plaskaMoney.getY()+MyGame.square18*0.2f);
        stage.addActor(common);

    }

    /**
     * Builds a vertical slider from betMin to betMax in steps of stepSize, plus and minus buttons
     * below and above it, and a bet caption. The slider listener is the single place that copies
     * the slider value into bet and reformats the caption.
     */
    public void addBetSettingBar(){
        MySkin mySkin = new MySkin();
        Slider.SliderStyle progressBarStyle = new Slider.SliderStyle();
        progressBarStyle.knob = mySkin.getDrawable("myKnob");
        progressBarStyle.knob.setMinHeight(MyGame.square18*1.5f);
        progressBarStyle.knob.setMinWidth(MyGame.square18*1.5f);
        progressBarStyle.background= mySkin.getDrawable("myProgressBar");
        progressBarStyle.background.setMinHeight(MyGame.square18*6f);
        progressBarStyle.background.setMinWidth(MyGame.square18*2f);


        // The true argument makes the slider vertical, matching the 2 x 6 square18 size set below.
        slider = new Slider(betMin,betMax, stepSize,true, progressBarStyle);
        // The initial value is set before the listener is attached, so no change event fires yet.
        // This matters because labelBet does not exist until the end of this method.
        slider.setValue(bet);
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Reading the value back means bet always equals what the slider accepted after
                // clamping to its range, not what a button requested.
                bet = (int)slider.getValue();

                    // Caption format: 10,000..999,999 is shown in thousands followed by "000",
                    // e.g. 25,000 gives 25 and "25000". From 1,000,000 it is shown in millions,
                    // e.g. 3,500,000 gives "3 m." (integer division drops the 500,000). Smaller
                    // bets are shown in full.
                    if (bet >= 10000 && bet < 1000000) {
                        showTextBet = bet / 1000;
                        if(MyGame.language.equals("rus")) {
                            labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + "000");
                        } else {
                            labelBet.setText("bet \n" + showTextBet + "000");
                        }
                    } else if(bet >= 1000000 && bet <= 2000000000){
                        showTextBet = bet / 1000000;
                        if(MyGame.language.equals("rus")) {
                            labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + " \u043c\u043b\u043d.");
                        } else {
                            labelBet.setText("bet \n" + showTextBet + " m.");
                        }
                    } else {
                        showTextBet = bet;
                        if(MyGame.language.equals("rus")) {
                            labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet);
                        } else {
                            labelBet.setText("bet \n" + showTextBet);
                        }
                    }
            }
        });
        slider.setSize(MyGame.square18*2, MyGame.square18*6);
        slider.setPosition(MyGame.screenWidth/2+MyGame.square18*7, MyGame.screenHeight/2-MyGame.square18*3);
        stage.addActor(slider);

        // Minus button below the slider; the plus button is placed above it.
        buttonMinus = new Button();
        buttonMinus.setButton(2);
        buttonMinus.setSize(MyGame.square18*2, MyGame.square18*2);
        buttonMinus.setPosition(MyGame.screenWidth/2+MyGame.square18*7, MyGame.screenHeight/2-MyGame.square18*5);
        buttonMinus.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The guard stops at betMin. setValue then fires the ChangeListener, which
                // reassigns bet from the slider and updates labelBet.
                if(bet > betMin){
                    bet -= stepSize;
                    slider.setValue(bet);
                }
                // The base InputListener returns false, so this listener does not receive the
                // touchUp or drag of that press, unlike the other buttons, which return true.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(buttonMinus);

        buttonPlus = new Button();
        buttonPlus.setButton(1);
        buttonPlus.setSize(MyGame.square18*2, MyGame.square18*2);
        buttonPlus.setPosition(MyGame.screenWidth/2+MyGame.square18*7, MyGame.screenHeight/2+MyGame.square18*3);
        buttonPlus.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Mirror of the minus button: steps up by stepSize until betMax, with the slider
                // listener keeping bet and labelBet in sync.
                if(bet < betMax){
                    bet += stepSize;
                    slider.setValue(bet);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(buttonPlus);

        // Background plate for the bet caption, 5 square18 above centre, next to the slider
        // column.
        Plaska plaskaBet = new Plaska();
        plaskaBet.setTexture(24);
        plaskaBet.setSize(MyGame.square18*4, MyGame.square18*2);
        plaskaBet.setPosition(MyGame.screenWidth/2+MyGame.square18*6, MyGame.screenHeight/2+MyGame.square18*5);
        stage.addActor(plaskaBet);

        // Picks an initial caption text by bet range. The setText block that follows overwrites it
        // with the language-specific wording, using the same ranges as the slider listener.
        if(bet >= 10000 && bet < 1000000){
            showTextBet = bet/1000;
            labelBet = new Label("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + " \u0442\u044b\u0441.", game.labelStyle);
        } else if(bet >= 1000000 && bet <= 2000000000){
            showTextBet = bet/1000000;
            labelBet = new Label("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + " \u043c\u043b\u043d.", game.labelStyle);
        } else {
            showTextBet = bet;
            labelBet = new Label("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet, game.labelStyle);
        }
        if (bet >= 10000 && bet < 1000000) {
            showTextBet = bet / 1000;
            if(MyGame.language.equals("rus")) {
                labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + "000");
            } else {
                labelBet.setText("bet \n" + showTextBet + "000");
            }
        } else if(bet >= 1000000 && bet <= 2000000000){
            showTextBet = bet / 1000000;
            if(MyGame.language.equals("rus")) {
                labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet + " \u043c\u043b\u043d.");
            } else {
                labelBet.setText("bet \n" + showTextBet + " m.");
            }
        } else {
            showTextBet = bet;
            if(MyGame.language.equals("rus")) {
                labelBet.setText("\u0441\u0442\u0430\u0432\u043a\u0430 \n" + showTextBet);
            } else {
                labelBet.setText("bet \n" + showTextBet);
            }
        }

        // The label is sized and placed exactly over plaskaBet so its centered text fits that
        // plate.
        labelBet.setSize(MyGame.square18*4f, MyGame.square18*2);
        labelBet.setPosition(plaskaBet.getX(), plaskaBet.getY());
        labelBet.setAlignment(Align.center);
        labelBet.setTouchable(Touchable.disabled);
        labelBet.setZIndex(1000);
        stage.addActor(labelBet);



    }

    /**
     * Derives the stake range from money: betMax is the whole balance, the initial bet is half of
     * it, and betMin and stepSize are both 10% of the balance's power-of-ten band. Example: money
     * 2,500 gives betMax 2,500, bet 1,250, betMin 100, stepSize 100; money 25,000,000 gives betMin
     * and stepSize 1,000,000.
     */
    public void setBet(){
        // Same floor of 100 as the load path, so betMax is at least 100 and betMin (10 at that
        // level) stays below it.
        if(money <= 100){
            money = 100;
        }
        betMax = money;
        // Integer division: an odd balance such as 2,501 starts at 1,250.
        bet = betMax/2;
        // After the floor above, money is at least 100, so the first branch covers 100..999. The
        // last branch has no upper limit, so every balance gets a range.
        if(money >= 0 && money < 1000){
            betMin = 10;
            stepSize = 10;
        } else if(money >= 1000 && money < 10000){
            betMin = 100;
            stepSize = 100;
        } else if(money >= 10000 && money < 100000){
            betMin = 1000;
            stepSize = 1000;
        } else if(money >= 100000 && money < 1000000){
            betMin = 10000;
            stepSize = 10000;
        } else if(money >= 1000000 && money < 10000000){
            betMin = 100000;
            stepSize = 100000;
        } else if(money >= 10000000){
            betMin = 1000000;
            stepSize = 1000000;
        }
    }

    /**
     * WebGL path of the start button: posts the stake as coins_comp together with the stored login
     * and password to Constants.API.POST_SET_BET_COMP. Only a 200 reply moves on to
     * VipBannerScreen with that stake. Other statuses and failures are only logged, and
     * cancellation does nothing, so the player stays on this screen.
     */
    public void setBet(int bet_player){

        CoinsCompRequest coinsCompRequest = new CoinsCompRequest();
        coinsCompRequest.setCoins_comp(bet_player);
        coinsCompRequest.setLogin(MyPreferense.getInstance().getLogin());
        coinsCompRequest.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        request.setUrl(Constants.API.POST_SET_BET_COMP);
        request.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        final String coinsCompRequestString = json.toJson (coinsCompRequest);
        request.setContent(coinsCompRequestString);
        // The listener runs off the render thread, so the screen change is posted to the render
        // thread below.
        Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() {
            @Override public void handleHttpResponse(final Net.HttpResponse httpResponse) {
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    Gdx.app.log ("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                Gdx.app.postRunnable (new Runnable() {
                    @Override public void run() {
                        game.setScreen(new VipBannerScreen(game, bet_player, false));
                    }
                });
            }
            @Override public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
            }

            @Override
            public void cancelled() {

            }
        });

    }

    @Override
    public void show() {

    }

    /**
     * Clears to white, consumes a pending reward, then acts and draws the background before the
     * foreground, so foreground widgets cover the backdrop.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // grant the reward once the rewarded video has finished
        if(MyGame.rewarded == true){
            System.out.println("REWARDED DONE");
            MyGame.rewarded = false;
            addRewardedCoins();
        }

        stageBackground.act();
        // Each stage applies its own viewport before drawing, since the Stretch and Fit viewports
        // map the same world size onto the window differently.
        stageBackground.getViewport().apply();
        stageBackground.draw();
        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    /**
     * Both viewports are updated with centerCamera true, so each camera stays centered on its
     * world after a window resize.
     */
    @Override
    public void resize(int width, int height) {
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

    /**
     * Disposes only the two stages; the shared MyGame.spriteBatch they were given is not owned by
     * them and stays usable.
     */
    @Override
    public void dispose() {
        stage.dispose();
        stageBackground.dispose();
    }

    /**
     * Grants the rewarded-video bonus. On WebGL the server is asked to apply it; elsewhere 500
     * coins are added locally. Both paths finish by replacing this screen with a new one, which
     * reloads money and rebuilds every widget.
     */
    public void addRewardedCoins(){
        if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            addRewardedRequest();
        } else {
            // The stored balance is incremented directly, e.g. 1,250 becomes 1,750. The new
            // screen's constructor then applies its 100..2,000,000,000 clamp to the result.
            MyPreferense.getInstance().setMoney(MyPreferense.getInstance().getMoney() + 500);
            money = MyPreferense.getInstance().getMoney();
            // A new instance is created instead of updating labels, because money feeds the rating
            // textures, the slider range and labelMoney, which are all fixed at construction.
            game.setScreen(new DorrorioPhoneRatingScreen(game));
        }
    }

    /**
     * Posts the stored login and password as an AuthDataObject to
     * Constants.API.SET_REWARDED_DORRORIO. The reward amount is not sent, so the server decides
     * it.
     */
    private void addRewardedRequest() {
        final Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        request.setUrl(Constants.API.SET_REWARDED_DORRORIO);
        request.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        final String authDataObjectString = json.toJson (authDataObject);
        request.setContent(authDataObjectString);
        Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() {
            @Override public void handleHttpResponse(final Net.HttpResponse httpResponse) {
                // On a status other than 200, or on failure or cancellation, the screen stays as
                // it is and the reward flag has already been cleared.
                if (httpResponse.getStatus().getStatusCode() != 200) {
                    return;
                }
                // The new screen fetches the profile again, so it shows the balance as updated by
                // the server.
                game.setScreen(new DorrorioPhoneRatingScreen(game));
            }
            @Override public void failed(Throwable t) {
            }

            @Override
            public void cancelled() {

            }
        });
    }

    /**
     * Does nothing when game.dorrorioServiceInterface is null; the reward path then never starts.
     */
    public void showRewardedAdDorrorio(){
        if (game.dorrorioServiceInterface != null){
            game.dorrorioServiceInterface.showRewardedVideoAd();
        }
    }

    /**
     * The interstitial is shown only on non-WebGL builds with a service interface; the constructor
     * schedules this call after a one-second delay.
     */
    public void showAd(){
        if (!Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            if (game.dorrorioServiceInterface != null){
                game.dorrorioServiceInterface.showInterstitialAdStart();
            }
        }
    }

}
