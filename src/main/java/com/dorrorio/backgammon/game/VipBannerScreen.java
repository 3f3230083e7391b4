/*
 * Shows a VIP subscription offer between game launches and handles the in-app purchase that
 * unlocks it. The constructor builds the stage, wires the cancel, buy and restore buttons, and
 * installs the shared purchase manager with a single subscription offer. show() then decides
 * whether the offer stays on screen or the player goes straight on to the next game screen.
 * Purchase results are moved onto the render thread, where a bought subscription dims the screen,
 * shows a spinner and reports the subscription to the server, and a 200 reply replaces the spinner
 * with the reward display. A VIP flag and an open counter kept in MyPreferense are read and
 * written by show(), showAd() and the purchase path.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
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
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.Shop;
import com.dorrorio.backgammon.game.nardeinternet.DorrorioWaitingGameScreen;
import com.dorrorio.backgammon.game.nardemobile.BackgammonPhoneGameScreen;
import com.dorrorio.backgammon.game.nardemobile.DorrorioPhoneGameScreen;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class VipBannerScreen implements Screen {

    /**
     * Shared game object that supplies the screen size, the square18 layout unit, the label style,
     * the purchase manager and the user; it also switches screens.
     */
    final MyGame game;

    /**
     * Chooses where cancel, close and the skip paths in show() lead: the waiting screen with the
     * bet when true, otherwise a phone game screen chosen by game.isDorrorio.
     */
    boolean online;
    Stage stage;
    Shop vipReklama;
    Button buttonCancel, buttonRestore, buttonCloseKubok, buttonBuy;
    Common loading;
    Label labelPrice;
    int bet;
    Label labelToast;

    public VipBannerScreen(final MyGame gam, int bet, final boolean online) {

        this.game = gam;
        this.online = online;
        this.bet = bet;

        stage = new Stage(new ScreenViewport());
        // Input goes to this stage from construction onward, before show() runs.
        Gdx.input.setInputProcessor(stage);

        Common background = new Common();
        background.setTexture(19);
        background.setSize(gam.screenWidth, gam.screenHeight);
        background.setPosition(0, 0);
        stage.addActor(background);

        Common vipLeft = new Common();
        vipLeft.setTexture(4);
        vipLeft.setSize(gam.square18 * 8, gam.square18 * 10);
        vipLeft.setPosition(0, gam.screenHeight - gam.square18 * 10);
        stage.addActor(vipLeft);

        Common vipRight = new Common();
        vipRight.setTexture(13);
        vipRight.setSize(gam.square18 * 8, gam.square18 * 10);
        vipRight.setPosition(gam.screenWidth - gam.square18 * 8, 0);
        stage.addActor(vipRight);

        vipReklama = new Shop();
        if(MyGame.language.equals("rus")) {
            vipReklama.setTexture(5);
        } else {
            vipReklama.setTexture(6);
        }
        vipReklama.setSize(gam.square18 * 22, gam.square18 * 17);
        // Centred horizontally: the banner is 22 units wide and starts 11 units left of the
        // middle.
        vipReklama.setPosition(gam.screenWidth/2 - gam.square18 * 11, gam.square18 * 0.5f);
        stage.addActor(vipReklama);

        buttonCancel = new Button();
        buttonCancel.setButton(17);
        buttonCancel.setSize(gam.square18 * 3.5f, gam.square18 * 3);
        // With square18 = 40 and a width of 1000, cancel spans x 160 to 300, buy spans 360 to 640
        // and restore spans 700 to 840, all on one row 80 up from the bottom.
        buttonCancel.setPosition(gam.screenWidth/2 - gam.square18 * 8.5f, gam.square18*2);
        buttonCancel.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(online) {

                    game.setScreen(new DorrorioWaitingGameScreen(game, bet));

                } else {

                    if(!game.isDorrorio) {
                        game.setScreen(new BackgammonPhoneGameScreen(game));
                    } else {
                        game.setScreen(new DorrorioPhoneGameScreen(game));
                    }
                }

                return true;
            }
        });
        stage.addActor(buttonCancel);

        buttonBuy = new Button();
        if(MyGame.language.equals("rus")) {
            buttonBuy.setButton(50);
        } else {
            buttonBuy.setButton(51);
        }
        buttonBuy.setSize(gam.square18 * 7, gam.square18 * 3);
        buttonBuy.setPosition(gam.screenWidth/2 - gam.square18 * 3.5f, gam.square18*2);
        buttonBuy.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // game and gam are the same object, so the null check guards the call below; with
                // no manager the tap is consumed and nothing happens.
                if(game.purchaseManagerVip != null) {
                    gam.purchaseManagerVip.purchase("vip30");
                }
                return true;
            }
        });
        stage.addActor(buttonBuy);

        buttonRestore = new Button();
        buttonRestore.setButton(52);
        buttonRestore.setSize(gam.square18 * 3.5f, gam.square18 * 3);
        buttonRestore.setPosition(gam.screenWidth/2 + gam.square18 * 5, gam.square18*2);
        buttonRestore.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.purchaseManagerVip != null) {
                    gam.purchaseManagerVip.purchaseRestore();
                }
                return true;
            }
        });
        stage.addActor(buttonRestore);

        // Empty until updateFromManager fills it with the store price once the purchase manager
        // has installed.
        labelPrice = new Label("", game.labelStyle);
        labelPrice.setSize(gam.square18, gam.square18);
        labelPrice.setPosition(gam.screenWidth/2, gam.square18*5);
        labelPrice.setAlignment(Align.center);
        labelPrice.setTouchable(Touchable.disabled);
        stage.addActor(labelPrice);

        // Not added to the stage here; setBought adds it after the dimmer so it sits on top,
        // centred on the same row where buy was.
        buttonCloseKubok = new Button();
        buttonCloseKubok.setButton(17);
        buttonCloseKubok.setSize(gam.square18 * 3.5f, gam.square18 * 3);
        buttonCloseKubok.setPosition(gam.screenWidth/2 - gam.square18 * 1.75f, gam.square18*2);
        buttonCloseKubok.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(online) {

                    game.setScreen(new DorrorioWaitingGameScreen(game, bet));

                } else {

                    if(!game.isDorrorio) {
                        game.setScreen(new BackgammonPhoneGameScreen(game));
                    } else {
                        game.setScreen(new DorrorioPhoneGameScreen(game));
                    }
                }

                return true;
            }
        });

        // Runs last because the observer's callbacks touch labelPrice and the stage, which must
        // exist by then.
        initPurchaseManager();
    }

    public void show() {
        // A VIP player never sees the offer; the counter is still advanced before leaving.
        if(MyPreferense.getInstance().getPrefVip()) {
            MyPreferense.getInstance().setOpenTimes(MyPreferense.getInstance().getOpenTimes() + 1);
            if(online) {

                game.setScreen(new DorrorioWaitingGameScreen(game, bet));

            } else {

                if(!game.isDorrorio) {
                    game.setScreen(new BackgammonPhoneGameScreen(game));
                } else {
                    game.setScreen(new DorrorioPhoneGameScreen(game));
                }
            }
        } else {
            // Non-VIP players pass through three times and see the offer on the fourth: counter
            // values 0, 1 and 2 are incremented and skipped, and at 3 the counter resets to 0 and
            // this screen stays.
            if(MyPreferense.getInstance().getOpenTimes() >= 3) {
                MyPreferense.getInstance().setOpenTimes(0);

                // The delay is an action driven by stage.act() in render, so the ad call happens
                // about one second after this screen starts drawing.
                stage.addAction(Actions.sequence(
                        Actions.delay(1),
                        Actions.run(new Runnable(){
                            public void run () {
                                showAd();

                            }
                        })));

            } else {
                MyPreferense.getInstance().setOpenTimes(MyPreferense.getInstance().getOpenTimes() + 1);
                if(online) {

                    game.setScreen(new DorrorioWaitingGameScreen(game, bet));

                } else {

                    if(!game.isDorrorio) {
                        game.setScreen(new BackgammonPhoneGameScreen(game));
                    } else {
                        game.setScreen(new DorrorioPhoneGameScreen(game));
                    }
                }
            }
        }
    }

    /**
     * Called on the render thread by the purchase observer; each matching transaction calls it
     * again, so a restore that returns several purchased vip30 transactions adds a dimmer and
     * spinner and sends the server request once per transaction.
     */
    public void setBought(boolean fromRestore) {
        Rectangle buyDimmer = new Rectangle(0, 0, game.screenWidth, game.screenHeight, Color.BLACK);
        // 0.7 alpha over the whole screen keeps the offer faintly visible behind the spinner.
        buyDimmer.getColor().a = 0.7f;
        stage.addActor(buyDimmer);

        loading = new Common();
        loading.setTexture(10);
        loading.setSize(game.square18 * 2, game.square18 * 2);
        loading.setPosition(game.screenWidth/2 - game.square18 * 1f, game.screenHeight/2 - game.square18*1f);
        loading.setOrigin(Align.center);
        stage.addActor(loading);
        // A negative angle in scene2d turns clockwise, giving one full turn every 3 seconds until
        // createGetVip removes the spinner.
        loading.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360f, 3)));

        stage.addActor(buttonCloseKubok);

        setVipMonth();
    }

    private void setVipMonth() {

        // The local flag is set before the request is sent, so it stays set whatever the server
        // answers.
        MyPreferense.getInstance().setPrefVip(true);

        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setUrl(Constants.API.SET_VIP_MONTH);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");

        AuthDataObject authData = new AuthDataObject();
        authData.setLogin(MyPreferense.getInstance().getLogin());
        authData.setPassword(MyPreferense.getInstance().getPassword());

        Json json = new Json();
        // Strict JSON output quotes every name, unlike the default minimal libGDX form.
        json.setOutputType(JsonWriter.OutputType.json);

        httpRequest.setContent(json.toJson(authData));

        Gdx.net.sendHttpRequest (httpRequest, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // Read on the network callback thread; only the int is carried into the posted
                // runnable.
                final int statusCode = httpResponse.getStatus().getStatusCode();
                // The answer changes the stage, so it is shown on the rendering thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if(statusCode != 200) {
                            showToast("Ошибка интернета.");
                        } else {

                            // Only a 200 reply shows the reward; any other status leaves the
                            // spinner turning and adds a toast.
                            createGetVip();
                        }
                    }
                });
            }

            public void failed(Throwable t) {
                // internet error
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Ошибка интернета");
                    }
                });
            }

            // A cancelled request posts nothing, so no toast appears and the spinner keeps
            // turning.
            public void cancelled() { }
        });
    }

    /**
     * Runs on the render thread after a 200 reply; the null check covers a call made before
     * setBought created the spinner.
     */
    public void createGetVip() {
        if(loading != null) {
            loading.remove();
        }

        Common flash = new Common();
        flash.setTexture(5);
        flash.setSize(game.square18*8, game.square18*8);
        flash.setPosition(game.screenWidth/2f - game.square18*4f, game.screenHeight/2f - game.square18*0.5f);
        flash.setName("flash");
        flash.setOrigin(Align.center);
        stage.addActor(flash);
        // With the origin at the centre the flash swells to 1.4 times its size over 3 seconds and
        // shrinks back over 2.5, repeating every 5.5 seconds.
        flash.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.4f, 1.4f, 3),
                Actions.scaleTo(1, 1, 2.5f)
        )));

        Common kubok = new Common();
        kubok.kubok();
        kubok.setSize(game.square18 * 5, game.square18 * 5);
        kubok.setPosition(game.screenWidth / 2 - game.square18 * 2.5f, game.screenHeight / 2f);
        stage.addActor(kubok);

        // Added empty and kept in a local only, so nothing later in this class sets its text.
        final Label verticalInfo = new Label("", game.labelStyle);
        verticalInfo.setSize(game.square18 * 8, game.square18 * 2);
        verticalInfo.setPosition(game.screenWidth / 2 - game.square18 * 4, game.square18 * 6);
        verticalInfo.setAlignment(Align.center);
        verticalInfo.setTouchable(Touchable.disabled);
        stage.addActor(verticalInfo);

        Common vipLogo = new Common();
        vipLogo.setTexture(18);
        vipLogo.setSize(game.square18 * 2.5f, game.square18 * 2.5f);
        vipLogo.setPosition(game.screenWidth / 2 - game.square18 * 1.25f, game.square18 * 6);
        stage.addActor(vipLogo);

        MyPreferense.getInstance().setPrefVip(true);
    }

    /**
     * Called directly from handleInstall, on the thread the purchase manager uses for that
     * callback, and reads the manager without a null check; that callback only exists when
     * initPurchaseManager found a manager.
     */
    public void updateFromManager () {

        Information info = game.purchaseManagerVip.getInformation("vip30");
        if (info != null && !info.equals(Information.UNAVAILABLE)) {
            // A price of 2.99 with code USD shows as "2.99 USD"; the label is then resized to the
            // measured text width so its size follows the new text.
            labelPrice.setText(info.getPriceAsDouble() + " " + info.getPriceCurrencyCode());
            labelPrice.setSize(labelPrice.getGlyphLayout().width, game.square18 * 1);

            // When the price loads and the known user is not yet VIP, a restore is asked for, so
            // an earlier subscription can reach setBought without a tap on restore.
            if(game.user != null) {
                if (!game.user.getVip()) {
                    if (game.purchaseManagerVip != null) {
                        game.purchaseManagerVip.purchaseRestore();
                    }
                }
            }
        } else {
            System.out.println("Not available");
        }
    }

    private void initPurchaseManager() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();

        // The one offer registered here is the subscription whose identifier the buy button, the
        // price lookup and the purchase check all use.
        config.addOffer(new Offer().setType(OfferType.SUBSCRIPTION).setIdentifier("vip30"));

        if(game.purchaseManagerVip != null) {
            // The third argument asks the manager to fetch offer information during install, which
            // is what lets handleInstall read the price.
            game.purchaseManagerVip.install(new MyPurchaseObserver(), config, true);
        }
    }

    private void updateGuiWhenPurchaseManInstalled(String errorMessage) {
        // A toast appears either when install reported an error message or when the manager says
        // it is not installed even after handleInstall.
        if (!game.purchaseManagerVip.installed() || errorMessage != null) {
            showToast("Ошибка интернета");
        }
    }

    public void showToast (String message) {

        // Only one toast exists at a time; a new message replaces the previous label.
        if(labelToast != null) {
            labelToast.remove();
        }

        labelToast = new Label(message, game.labelStyle);
        labelToast.setSize(game.square18*1, game.square18*1);
        // Placed on the bottom edge, below the button row that starts two units up.
        labelToast.setPosition(game.screenWidth / 2, game.square18 * 0.5f);
        labelToast.setAlignment(Align.center);
        labelToast.setTouchable(Touchable.disabled);
        stage.addActor(labelToast);
    }

    private class MyPurchaseObserver implements PurchaseObserver {
        @Override
        public void handleInstall() {
            Gdx.app.log("IAP", "Installed");
            // Not posted, unlike the rest of the observer, so the price label is set on the
            // callback's thread.
            updateFromManager();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    updateGuiWhenPurchaseManInstalled(null);
                }
            });
        }

        @Override
        public void handleInstallError(final Throwable e) {
            Gdx.app.error("IAP", "Error when trying to install PurchaseManager", e);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    updateGuiWhenPurchaseManInstalled(e.getMessage());
                }
            });
        }

        @Override
        public void handleRestore(Transaction[] transactions) {
            // A null or empty restore result does nothing, leaving the offer screen as it was.
            if (transactions != null && transactions.length > 0) {
                for (Transaction t : transactions)
                    handlePurchase(t, true);
            }
        }

        @Override
        public void handlePurchase(Transaction transaction) {
            handlePurchase(transaction, false);
        }

        /**
         * Every purchase and restored transaction is moved to the render thread before the stage
         * is changed; a transaction that is not purchased or has another identifier is ignored.
         */
        protected void handlePurchase(final Transaction transaction, final boolean fromRestore) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (transaction.isPurchased()) {
                        if(transaction.getIdentifier().equals("vip30")) {
                            setBought(fromRestore);
                        }
                    }
                }
            });
        }

        @Override
        public void handlePurchaseError(Throwable e) {
            showErrorOnMainThread("Error on buying:\n" + e.getMessage());
        }

        @Override
        public void handlePurchaseCanceled() {
        }

        @Override
        public void handleRestoreError(Throwable e) {
        }
        private void showErrorOnMainThread(final String string) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    //ad
    public void showAd() {
        // Checked when the delayed action fires, not when it was scheduled, so a purchase
        // completed within that second skips the ad; with no service interface nothing is shown.
        if(!MyPreferense.getInstance().getPrefVip()) {
            if(game.dorrorioServiceInterface != null) {
                game.dorrorioServiceInterface.showInterstitialAdStart();
            }
        }
    }

    /**
     * stage.act() without an argument advances actions by the frame time, capped by scene2d at
     * 1/30 of a second, so the delay and the spin and pulse animations only progress while this
     * screen renders.
     */
    public void render(float delta) {

        Gdx.gl.glClearColor(255, 255, 255, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
    }

    public void hide() {

    }

    public void pause() {

    }

    public void resume() {

    }

    /**
     * The ScreenViewport is not updated here, so the layout keeps the sizes computed in the
     * constructor.
     */
    public void resize(int width, int height) {

    }

    public void dispose() {
    }
}
