/*
 * Builds a shop screen with two stages drawn over one shared sprite batch: a stretched full-screen
 * backdrop, and a fit-scaled foreground that alone receives input and holds the header balances,
 * four purchase rows and a back button. The constructor lays out the actors, then posts a profile
 * request. Its reply, handled on the render thread, stores game.user, refreshes both balance
 * labels through setMoney and may add a VIP badge. A purchase result enters through setBought,
 * which covers the screen with a spinner and calls updatePurchase; that method changes local
 * preferences, posts login data to an item-specific endpoint, then shows either the reward view
 * from createGetVip or a toast. On each frame, render checks a shared refresh flag and swaps in a
 * new ShopScreen when it is set.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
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
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.Shop;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class ShopScreen implements Screen {

    /**
     * Owning game; supplies the sprite batch, label style, user object and screen switching.
     */
    MyGame game;
    /**
     * Foreground stage with a FitViewport; it is the input processor, so every touch on this
     * screen goes through its actors.
     */
    private Stage stage;
    /**
     * Backdrop stage with a StretchViewport; it is drawn first each frame and never receives
     * input.
     */
    private Stage stageBackground;

    /**
     * Header badge, created untextured and only textured and added when the profile reply reports
     * VIP.
     */
    Common vip;
    /**
     * Balance taken from the user's coins; it stays 0 until the profile reply arrives, so the
     * header first reads " 0".
     */
    int dengi;
    /**
     * Second balance, read from the server on WebGL and from local preferences elsewhere; setMoney
     * raises it to at least 100.
     */
    int dengi2;
    int showTextdengi;
    public Label labeldengi;
    int showTextdengi2;
    public Label labeldengi2;
    Common coin;
    Common coin2;
    /**
     * Current toast; showToast removes it before adding a replacement, so at most one is on the
     * stage.
     */
    Label labelToast;
    String price1 = ""; String price2 = ""; String price3 = ""; String price4 = "";
    /**
     * Created in the constructor but only put on the stage by setBought.
     */
    Button buttonCloseKubok;
    /**
     * Spinner created by setBought and removed by createGetVip once the server accepts the
     * purchase.
     */
    Common loading;

    public ShopScreen(final MyGame game) {
        this.game = game;

        // Both stages use the current window size as world size and share game.spriteBatch, so
        // render must apply each viewport right before that stage draws.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), game.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), game.spriteBatch);
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();

        // Full-screen image on the backdrop stage; stretching lets it cover the window at any
        // aspect ratio.
        Common concept = new Common(); concept.setTexture(19); concept.setSize(MyGame.screenWidth, MyGame.screenHeight); concept.setPosition(0, 0);
        stageBackground.addActor(concept);

        // Half-transparent black bar across the top two squares, behind the balances and the back
        // button.
        Rectangle darkRect = new Rectangle(0, MyGame.screenHeight - MyGame.square18 * 2,
                MyGame.screenWidth, MyGame.square18 * 2, Color.BLACK);
        darkRect.addAction(Actions.alpha(0.5f)); darkRect.setName("darkRect"); stage.addActor(darkRect);

        // Back button at the top right; a touch leaves the shop for SwitchMainScreen, and
        // returning true claims the touch.
        Button BBack = new Button(); BBack.setButton(12);
        BBack.setSize(MyGame.square18 * 2.5f, MyGame.square18*2); BBack.setPosition(MyGame.screenWidth - MyGame.square18 * 3, MyGame.square18*16);
        BBack.addListener(
                new InputListener(){
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        game.setScreen(new SwitchMainScreen(game));
                        return true;
                    }
                }); stage.addActor(BBack);

        vip = new Common();

        labeldengi = new Label(""+ dengi, game.labelStyle);
        // Formatting uses integer division: 25600 shows " 25 тыс.", 3450000 shows " 3 млн.", and
        // values under 10000, above 2000000000 or negative are shown as they are. setMoney repeats
        // these rules once real values arrive.
        if((dengi >= 10000) && (dengi < 1000000)){
            showTextdengi = dengi / 1000; labeldengi = new Label(" " + showTextdengi + " тыс.", game.labelStyle);
        } else if((dengi >= 1000000) && (dengi <= 2000000000)){
            showTextdengi = dengi / 1000000; labeldengi = new Label(" " + showTextdengi + " млн.", game.labelStyle);
        } else {showTextdengi = dengi; labeldengi = new Label(" " + showTextdengi, game.labelStyle);}

        labeldengi.setSize(MyGame.square18* 1, MyGame.square18* 2);
        // Placed just right of the coin icon, which spans from 6.8 to 5.7 squares left of centre;
        // left alignment makes the number start at that edge.
        labeldengi.setPosition(MyGame.screenWidth / 2 - MyGame.square18 *5.5f, MyGame.square18* 16.15f);
        labeldengi.setAlignment(Align.left); labeldengi.setTouchable(Touchable.disabled);
        // A z index beyond the actor count puts the label last among the actors added so far, so
        // it draws above them.
        labeldengi.setZIndex(1000); labeldengi.setColor(Color.WHITE); stage.addActor(labeldengi);

        coin = new Common(); coin.setTexture(1);
        coin.setSize(MyGame.square18*1.1f, MyGame.square18*1.1f);
        coin.setPosition(MyGame.screenWidth / 2 - MyGame.square18*6.8f, MyGame.square18*16.6f);
        stage.addActor(coin); 

        labeldengi2 = new Label(""+ dengi2, game.labelStyle);
        if((dengi2 >= 10000) && (dengi2 < 1000000)){
            showTextdengi2 = dengi2 / 1000; labeldengi2 = new Label(" " + showTextdengi2 + " тыс.", game.labelStyle);
        } else if((dengi2 >= 1000000) && (dengi2 <= 2000000000)){
            showTextdengi2 = dengi2 / 1000000; labeldengi2 = new Label(" " + showTextdengi2 + " млн.", game.labelStyle);
        } else {showTextdengi2 = dengi2; labeldengi2 = new Label(" " + showTextdengi2, game.labelStyle);}

        labeldengi2.setSize(MyGame.square18* 1, MyGame.square18* 2);
        // The second balance sits 4 squares right of centre, after its icon, which starts 2
        // squares right of centre.
        labeldengi2.setPosition(MyGame.screenWidth / 2 + MyGame.square18 *4, MyGame.square18* 16.15f);
        labeldengi2.setAlignment(Align.left); labeldengi2.setTouchable(Touchable.disabled);
        labeldengi2.setZIndex(1000); labeldengi2.setColor(Color.WHITE); stage.addActor(labeldengi2);

        coin2 = new Common(); coin2.setTexture(17);
        coin2.setSize(MyGame.square18*1.8f, MyGame.square18*1.8f);
        coin2.setPosition(MyGame.screenWidth / 2 + MyGame.square18*2, MyGame.square18*16.15f); stage.addActor(coin2);

        // Starts the asynchronous profile fetch; the labels above keep their placeholder text
        // until its reply is applied.
        getProfile(MyGame.userIdFromServer);

        buttonCloseKubok = new Button();
        buttonCloseKubok.setButton(17); buttonCloseKubok.setSize(MyGame.square18*3.5f, MyGame.square18*3);
        buttonCloseKubok.setPosition(MyGame.screenWidth / 2 - MyGame.square18*1.75f, MyGame.square18*2);
        // Touching it replaces the current screen with a fresh ShopScreen, which drops the overlay
        // and reward view and fetches the profile again.
        buttonCloseKubok.addListener(
                new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        game.setScreen(new ShopScreen(game));
                        return true;
                    }
                });

        createPlaskaShop();

        // Price labels are added only in the web build, like the payment calls in the row
        // listeners.
        if(Gdx.app.getType().equals(ApplicationType.WebGL)){
                setLabelPriceHTML();
                }
    }



    /**
     * Adds four price labels beside the purchase rows, at 3, -0.5, -3.5 and -6.5 squares from the
     * vertical centre. Each has zero size and centre alignment, so its text centres on the given
     * point. Text is set for the two MyGame.htmlPlatform values checked below; for any other value
     * the labels keep "---".
     */
    public void setLabelPriceHTML(){
        final Label priceLabel1 = new Label("---", game.labelStyle);
        priceLabel1.setSize(0, 0);
        priceLabel1.setPosition(MyGame.screenWidth / 2 + MyGame.square18*6.7f, MyGame.screenHeight / 2 + MyGame.square18*3);
        priceLabel1.setAlignment(Align.center); priceLabel1.setZIndex(1000);
        stage.addActor(priceLabel1);

        final Label priceLabel2 = new Label("---", game.labelStyle);
        priceLabel2.setSize(0, 0);
        priceLabel2.setPosition(MyGame.screenWidth / 2 + MyGame.square18*6.7f, MyGame.screenHeight / 2 - MyGame.square18*0.5f);
        priceLabel2.setAlignment(Align.center); priceLabel2.setZIndex(1000);
        stage.addActor(priceLabel2);

        final Label priceLabel3 = new Label("---", game.labelStyle);
        priceLabel3.setSize(0, 0);
        priceLabel3.setPosition(MyGame.screenWidth / 2 + MyGame.square18*6.7f, MyGame.screenHeight / 2 - MyGame.square18*3.5f);
        priceLabel3.setAlignment(Align.center); priceLabel3.setZIndex(1000);
        stage.addActor(priceLabel3);

        final Label priceLabel4 = new Label("---", game.labelStyle);
        priceLabel4.setSize(0, 0);
        priceLabel4.setPosition(MyGame.screenWidth / 2 + MyGame.square18*6.7f, MyGame.screenHeight / 2 - MyGame.square18*6.5f);
        priceLabel4.setAlignment(Align.center); priceLabel4.setZIndex(1000);
        stage.addActor(priceLabel4);

        if (MyGame.htmlPlatform == "vk") {
            priceLabel1.setText("100\nголосов"); priceLabel2.setText("99\nголосов");
            priceLabel3.setText("49\nголосов"); priceLabel4.setText("10\nголосов");
        }else if (MyGame.htmlPlatform == "ok") {
            priceLabel1.setText("700"); priceLabel2.setText("500");
            priceLabel3.setText("300"); priceLabel4.setText("70");
        }
    }

    /**
     * Adds four tappable purchase rows, each 19 squares wide and starting 9 squares left of
     * centre, stacked from the bottom. Rows one to three span 1–4, 4–7 and 7–10 squares, and the
     * fourth, twice as tall, spans 10–16, up to the back button's height. On WebGL a touch calls
     * the matching MyGame payment method; on other platforms the listener only consumes the touch.
     */
    public void createPlaskaShop(){

        Shop shopItem1 = new Shop(); shopItem1.setTexture(0); shopItem1.setSize(MyGame.square18*19, MyGame.square18*3);
        shopItem1.setPosition(MyGame.screenWidth / 2 - MyGame.square18*9, MyGame.square18*1);
        shopItem1.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Gdx.app.getType().equals(ApplicationType.WebGL)){ MyGame.showPayment10tis(); }
                return true;
            }
        });
        stage.addActor(shopItem1);

        Shop shopItem2 = new Shop(); shopItem2.setTexture(1); shopItem2.setSize(MyGame.square18*19, MyGame.square18*3);
        shopItem2.setPosition(MyGame.screenWidth / 2 - MyGame.square18*9, MyGame.square18*4);
        shopItem2.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Gdx.app.getType().equals(ApplicationType.WebGL)){ MyGame.showPayment100tis(); }
                return true;
            }
        });
        stage.addActor(shopItem2);

        Shop shopItem3 = new Shop(); shopItem3.setTexture(2); shopItem3.setSize(MyGame.square18*19, MyGame.square18*3);
        shopItem3.setPosition(MyGame.screenWidth / 2 - MyGame.square18*9, MyGame.square18*7);
        shopItem3.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Gdx.app.getType().equals(ApplicationType.WebGL)){ MyGame.showPayment1mln(); }
                return true;
            }
        });
        stage.addActor(shopItem3);

        Shop shopItem4 = new Shop();
        // The large row picks its image by language: texture 3 for "rus", 4 for any other value.
        if(MyGame.language.equals("rus")){shopItem4.setTexture(3);}else{shopItem4.setTexture(4);}
        shopItem4.setSize(MyGame.square18*19, MyGame.square18*6);
        shopItem4.setPosition(MyGame.screenWidth / 2 - MyGame.square18*9, MyGame.square18*10);
        shopItem4.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Gdx.app.getType().equals(ApplicationType.WebGL)){ MyGame.showBuyVip30();}
                return true;
            }
        });
        stage.addActor(shopItem4);
    }


    /**
     * Serializes a ProfileRequest holding user_id to JSON and posts it to the profile endpoint.
     * Replies other than 200, failures and cancellation all leave the header as first drawn.
     */
    private void getProfile(int user_id){

        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setUser_id(user_id);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_GET_PROFILE);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String profileJson = json.toJson(profileRequest);
        httpRequest.setContent(profileJson);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                if (httpResponse.getStatus().getStatusCode() != 200) {
                }else {
                        final String myResponse = httpResponse.getResultAsString();
                        // The reply text is read on the network thread, while parsing into
                        // game.user and changing actors is deferred to the render thread through
                        // postRunnable.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                Json json = new Json();
                                game.user = json.fromJson(User.class, myResponse);
                                // Only a parsed user updates the balances; when getVip is true the
                                // badge is placed at the top left of the header bar.
                                if (game.user != null) {
                                    setMoney();
                                    if(game.user != null && game.user.getVip() == true){
                                        vip.setTexture(18); vip.setSize(game.square18*1.9f, game.square18*1.9f);
                                        vip.setPosition(game.screenWidth/2 - game.square18*9, game.screenHeight - game.square18*2);
                                        stage.addActor(vip);
                                    }
                                }
                            }
                        });
                    }
            }
            @Override
            public void failed(Throwable t) { }
            @Override
            public void cancelled() { }
        });
    }

    /**
     * Copies both balances from game.user and rewrites the two header labels; it needs a non-null
     * game.user, which its caller here checks first.
     */
    public void setMoney(){
        dengi = game.user.getCoins();
        if(Gdx.app.getType().equals(ApplicationType.WebGL)){
            dengi2 = game.user.getCoins_comp();
        }else{dengi2 = MyPreferense.getInstance().getMoney();}


        // A second balance of 100 or less is raised to 100 and saved to local preferences, so 40
        // becomes 100; the save happens on every platform.
        if(dengi2 <= 100){ dengi2 = 100; MyPreferense.getInstance().setMoney(dengi2); }

        // Same three-way formatting as in the constructor, but setting text on the existing labels
        // instead of creating new ones.
        if ((dengi >= 10000) && (dengi < 1000000)) {
            showTextdengi = dengi / 1000; labeldengi.setText(" " + showTextdengi + " тыс.");
        } else if ((dengi >= 1000000) && (dengi <= 2000000000)) {
            showTextdengi = dengi / 1000000; labeldengi.setText(" " + showTextdengi + " млн.");
        } else {
            showTextdengi = dengi; labeldengi.setText(" " + showTextdengi);
        }

        if ((dengi2 >= 10000) && (dengi2 < 1000000)) {
            showTextdengi2 = dengi2 / 1000; labeldengi2.setText(" " + showTextdengi2 + " тыс.");
        } else if ((dengi2 >= 1000000) && (dengi2 <= 2000000000)) {
            showTextdengi2 = dengi2 / 1000000; labeldengi2.setText(" " + showTextdengi2 + " млн.");
        } else {
            showTextdengi2 = dengi2; labeldengi2.setText(" " + showTextdengi2);
        }
    }

    /**
     * Shows a purchase-in-progress view: a 70% opaque black cover over the whole stage, a spinning
     * loader and the close button. It then reports the item through updatePurchase.
     */
    public void setBought(boolean isSuccess, String item){

            // Added after all earlier actors, so it draws over the shop rows, header and back
            // button.
            Rectangle dark =  new Rectangle(0,0, MyGame.screenWidth, MyGame.screenHeight, Color.BLACK);
        dark.getColor().a = 0.7f;
            stage.addActor(dark);

        loading = new Common(); loading.setTexture(10); loading.setSize(MyGame.square18*2, MyGame.square18*2);
        loading.setPosition(MyGame.screenWidth / 2 - MyGame.square18*1, MyGame.screenHeight / 2 - MyGame.square18*1); loading.setOrigin(Align.center); stage.addActor(loading);
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 3)));// вращение на 360 градусов за 3 секунды


            // The close button is added after the cover, so it stays visible above it.
            stage.addActor(buttonCloseKubok);
            updatePurchase(item);

    }


    /**
     * Applies the item locally, then posts the stored login and password as JSON to an endpoint
     * chosen by the item. vip30 sets the VIP preference and keeps the VIP-month URL. coins1,
     * coins2 and coins3 add 10000, 100000 and 1000000 to the stored money (500 becomes 100500 for
     * coins2) and switch to the matching coins URL. Any other item changes nothing locally but
     * still posts to the VIP-month URL. The local changes happen before the reply and do not
     * depend on it.
     */
    private void updatePurchase(final String item) {

        String url = Constants.API.SET_VIP_MONTH;

            if(item == "vip30"){
                MyPreferense.getInstance().setPrefVip(true);
                }
            else if(item == "coins1"){
                MyPreferense.getInstance().setMoney(MyPreferense.getInstance().getMoney() + 10000);
                url = Constants.API.UPDATE_COINS_TEN;}
            else if(item == "coins2"){
                MyPreferense.getInstance().setMoney(MyPreferense.getInstance().getMoney() + 100000);
                url = Constants.API.UPDATE_COINS_HUNDRED;}
            else if(item == "coins3"){
                MyPreferense.getInstance().setMoney(MyPreferense.getInstance().getMoney() + 1000000);
                url = Constants.API.UPDATE_COINS_MILLION;}

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(url);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        httpRequest.setContent(json.toJson(authDataObject));
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // The status is read here, on the network thread, before the hand-off.
                final int statusCode = httpResponse.getStatus().getStatusCode();
                // The answer changes the stage, so it is shown on the rendering thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (statusCode != 200) {
                            showToast("Ошибка интернета.");
                        }else {
                                // On success the spinner is replaced by the reward view; the dark
                                // cover and close button stay.
                                createGetVip(item);

                        }
                    }
                });
            }
            @Override
            public void failed(Throwable t) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Ошибка интернета");
                    }
                });
            }
            @Override
            public void cancelled() { }
        });

    }

    /**
     * Removes the spinner and builds the reward view over the cover: a pulsing flash, a trophy
     * above the centre and an empty label below. vip30 adds its own badge in the label area,
     * separate from the header's vip field.
     */
    public void createGetVip(String item){

        if(loading != null){loading.remove();}


        final Common flash = new Common(); flash.setTexture(5); flash.setSize(game.square18*8, game.square18*8);
        flash.setPosition(game.screenWidth/2 - game.square18*4, game.screenHeight/2 - game.square18*0.5f); flash.setName("flash"); flash.setOrigin(Align.center);
        stage.addActor(flash);
        // The centre origin makes the flash grow from 1 to 1.4 around its middle over 3 seconds
        // and shrink back over 2.5 seconds, repeating forever.
        flash.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 3), Actions.scaleTo(1, 1, 2.5f))));

        Common kubok = new Common(); kubok.kubok(); kubok.setSize(game.square18*5, game.square18*5);
        kubok.setPosition(game.screenWidth/2 - game.square18*2.5f, game.screenHeight/2); stage.addActor(kubok);

        Label succes = new Label("", game.labelStyle);
        succes.setSize(game.square18*8, game.square18*2);
        succes.setPosition(game.screenWidth/2 - game.square18*4, game.square18*6);
        succes.setAlignment(Align.center); succes.setTouchable(Touchable.disabled); stage.addActor(succes);

        if(item == "vip30"){
            Common vip = new Common(); vip.setTexture(18);
            vip.setSize(game.square18*2.5f, game.square18*2.5f);
            vip.setPosition(game.screenWidth/2 - game.square18*1.25f, game.square18*6);
            stage.addActor(vip);
            }
    }

    /**
     * Shows text at the bottom centre; the label stays until the next toast replaces it or the
     * screen changes.
     */
    public void showToast(String text){
        if(labelToast != null){ labelToast.remove(); }
        labelToast = new Label(text, game.labelStyle);
        labelToast.setSize(MyGame.square18* 1, MyGame.square18);
        labelToast.setPosition(MyGame.screenWidth/2, MyGame.square18 * 0.5f);
        labelToast.setAlignment(Align.center);
        labelToast.setTouchable(Touchable.disabled);
        stage.addActor(labelToast);
    }


    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black before either stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // MyGame.refreshShop is checked every frame and cleared before the switch, so the new
        // ShopScreen does not rebuild itself again on its first frame.
        if(MyGame.refreshShop){System.out.println("SHOP REFRESH"); MyGame.refreshShop = false;
            game.setScreen(new ShopScreen(game)); }

        // Backdrop first, then foreground; each viewport is applied just before its stage draws,
        // because the two viewports set different GL viewport areas.
        stageBackground.act(); stageBackground.getViewport().apply(); stageBackground.draw();
        stage.act(); stage.getViewport().apply(); stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports take the new window size and recentre their cameras; the stretch one
        // fills the window, and the fit one keeps its world aspect ratio with bars where needed.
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
        // Disposes the foreground stage; a Stage built with a supplied batch leaves that batch,
        // here game.spriteBatch, undisposed.
        stage.dispose();
    }
}
