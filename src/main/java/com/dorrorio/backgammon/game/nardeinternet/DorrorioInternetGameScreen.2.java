package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.SolitaireAdsScreen;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardecommon.DorrorioSmile;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

public class DorrorioInternetGameScreen implements Screen {
    final MyGame game;
    GameTurn gameTurn;
    private Stage stage;
    float sceneHeight;
    float sceneWidth;
    float kvadratDorrorioWidth;
    Label labelGameInfo;
    boolean opponentOpened = false;
    Plaska plaskaCommon;
    ArrayList<DorrorioSmile> smileArray = new ArrayList<>();
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<>();
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<>();
    int opponent_id = 0;
    int bet = 0;
    String betText = "ставка ";
    User user;
    User opponent = null;
    Label labelError;
    boolean smileOpened = false;
    Common smileOffOn;
    Common smileUser;
    Label labelInfo;
    int chejChod;
    DorrorioFiskaChip fiskaChipMove = null;
    boolean fiskaChipInAction = false;
    Actor actor;

    public void addStageListener() {
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                actor = null;
                try {
                    actor = stage.hit(x, y, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actor != null) {
                    String name = actor.getName();
                    // Every tap is hit-tested against all actors, including untouchable ones, and
                    // dispatched by the hit actor's name. Several names can be checked in one
                    // pass.
                    if (name == "knopkaExit") {
                        if (MyPreferense.getInstance().getPrefSolitaireIsOpened()) {
                            game.setScreen(new DorrorioInternetRatingScreen(game));
                        } else {
                            game.setScreen(new SolitaireAdsScreen(game));
                        }
                    }
                    if (name == "knopkaMenu") {
                        otkrivaemMenu();
                    }
                    if (name == "knopkaSoundOn") {
                        soundOnOff();
                    }
                    if (name == "smileOffOn") {
                        if (!MyPreferense.getInstance().getPreferencesSmileOff()) {
                            MyPreferense.getInstance().setPreferencesSmileOff(true);
                            smileOpened = false;
                            for (DorrorioSmile m : smileArray) {
                                m.remove();
                            }
                            if (smileOffOn != null) smileOffOn.remove();
                            if (smileUser != null) {
                                smileUser.setTexture(15);
                            }
                        } else {
                            MyPreferense.getInstance().setPreferencesSmileOff(false);
                            smileOpened = false;
                            for (DorrorioSmile m : smileArray) {
                                m.remove();
                            }
                            if (smileOffOn != null) smileOffOn.remove();
                            if (smileUser != null) {
                                smileUser.setTexture(14);
                            }
                        }
                    }
                    if (name == "smileUser") {
                        if (!smileOpened) {
                            smileOpened = true;
                            labelInfo.setText(" ");
                            opponentOpened = false;
                            labelGameInfo.setText(" ");
                            if (plaskaCommon != null) plaskaCommon.remove();
                            createSmiles();
                        } else {
                            smileOpened = false;
                            for (DorrorioSmile m : smileArray) {
                                m.remove();
                            }
                            if (smileOffOn != null) smileOffOn.remove();
                        }
                    }
                    if (name == "smile") {
                        int smile_id = ((DorrorioSmile) actor).getSmile_id();
                        for (DorrorioSmile m : smileArray) {
                            m.remove();
                        }
                        setSmile(smile_id);

                        DorrorioSmile f = new DorrorioSmile();
                        f.setImage(smile_id);
                        f.setName("smileShow");
                        f.setSize(kvadratDorrorioWidth * 2, kvadratDorrorioWidth * 2);
                        f.setPosition(sceneWidth / 2 - kvadratDorrorioWidth, sceneHeight / 2 - kvadratDorrorioWidth);
                        f.setZIndex(1000);
                        f.setOrigin(1);
                        stage.addActor(f);
                        smileArray.add(f);
                        // The chosen smile grows to 1.2 times its size over 2 seconds and then the
                        // whole smile list is removed, closing the picker too.
                        f.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 2), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                smileOpened = false;
                                for (DorrorioSmile m : smileArray) {
                                    m.remove();
                                }
                            }
                        })));
                        if (smileOffOn != null) smileOffOn.remove();
                        // Sending a smile turns smiles back on if they were switched off.
                        if (MyPreferense.getInstance().getPreferencesSmileOff()) {
                            if (smileUser != null) {
                                smileUser.setTexture(14);
                            }
                            MyPreferense.getInstance().setPreferencesSmileOff(false);
                        }

                    }
                    if (name == "avatarOpponent") {
                        smileOpened = false;
                        for (DorrorioSmile m : smileArray) {
                            m.remove();
                        }
                        if (smileOffOn != null) smileOffOn.remove();
                        if (!opponentOpened) {
                            // The panel opens only once the opponent profile has loaded; until
                            // then the tap just closes the smile picker.
                            if (opponent != null)
                                openGameInfo();
                        } else {
                            opponentOpened = false;
                            labelGameInfo.setText(" ");
                            if (plaskaCommon != null) plaskaCommon.remove();
                        }
                    }
                    // chejChod 3: a chip is being picked, 4: the target square for the picked chip
                    if (!fiskaChipInAction) {
                        if (chejChod == 3 || chejChod == 4) {
                            for (DorrorioKvadrat k : arrayKvadraty) {
                                if (k == null) continue;
                                if (k.getName() == null) continue;
                                if (name == k.getName()) {
                                    if (chejChod == 3) {
                                        fiskaChipMove = vibiraemFiskuCern(k);
                                        return true;
                                    } else if (chejChod == 4) {
                                        if (fiskaChipMove == null) return true;
                                        // In the target phase, "kvadratVerch1" means bearing off
                                        // only once every chip is home; before that it is an
                                        // ordinary target square.
                                        if (name == "kvadratVerch1") {
                                            if (vseFiskiDomaProverkaCern()) {
                                                hodCernVikid(fiskaChipMove);
                                            } else {
                                                hodCern(k, fiskaChipMove);
                                            }
                                        } else {
                                            hodCern(k, fiskaChipMove);
                                        }
                                        // Move hints are cleared after any move attempt, whether
                                        // or not the move was accepted.
                                        for (DorrorioPodskazka v : arrayvVidPodskazka) {
                                            if (v != null) v.remove();
                                        }
                                        arrayvVidPodskazka.clear();
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
                // The touch is always claimed, so later touch events for this pointer come to this
                // listener even when nothing was hit.
                return true;
            }
        });
    }

    /**
     * Shows the opponent statistics panel and requires opponent to be non-null.
     */
    private void openGameInfo() {

        opponentOpened = true;
        labelGameInfo.setText(" ");
        if (plaskaCommon != null) plaskaCommon.remove();

        // A bet of 0 is displayed as 100.
        if (MyGame.language.equals("rus")) {
            if (bet == 0) {
                betText = "СТАВКА В ИГРЕ\n" + "100";
            } else {
                betText = "СТАВКА В ИГРЕ\n" + bet;
            }
            labelGameInfo.setText(betText + "\nсоперник " + opponent.getName() + "\nмонеты " + opponent.getCoins() + "\nпобед " + opponent.getWin() + "\nмарсом " + opponent.getMars() + "\nкоксом " + opponent.getKoks() + "\nдом. марсом " + opponent.getHome_mars() + "\nпоражений " + opponent.getLost() + "\nпобегов " + opponent.getRun());
        } else {
            if (bet == 0) {
                betText = "GAME BET \n" + "100";
            } else {
                betText = "GAME BET\n" + bet;
            }
            labelGameInfo.setText(betText + "\nopponent " + opponent.getName() + "\ncoins " + opponent.getCoins() + "\nwin " + opponent.getWin() + "\ngammon " + opponent.getMars() + "\nbackgammon " + opponent.getKoks() + "\nhome gammon " + opponent.getHome_mars() + "\nlost " + opponent.getLost() + "\nrun " + opponent.getRun());
        }

        plaskaCommon = new Plaska();
        plaskaCommon.setTexture(25);
        plaskaCommon.setName("plaskaCommon");
        // The panel leaves 1.2 squares free at the top and bottom. With sceneHeight 720 and a
        // square of 60, it is 576 high starting at y 72.
        plaskaCommon.setSize(labelGameInfo.getWidth(), sceneHeight - kvadratDorrorioWidth * 2.4f);
        plaskaCommon.setPosition(labelGameInfo.getX(), kvadratDorrorioWidth * 1.2f);
        stage.addActor(plaskaCommon);
        // Raised after the panel is added so the text draws above it.
        labelGameInfo.setZIndex(1000);

        // Tapping anywhere on the panel closes it.
        plaskaCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                opponentOpened = false;
                labelGameInfo.setText(" ");
                if (plaskaCommon != null) plaskaCommon.remove();
                return true;
            }
        });

    }

    /**
     * Shows a smile received from the opponent, only while smiles are enabled, and closes any open
     * picker or info panel first.
     */
    private void showSmile(int smile_id) {

        if (!MyPreferense.getInstance().getPreferencesSmileOff()) {

            for (DorrorioSmile m : smileArray) {
                m.remove();
            }
            if (smileOffOn != null) smileOffOn.remove();

            opponentOpened = false;
            labelGameInfo.setText(" ");
            if (plaskaCommon != null) plaskaCommon.remove();

            DorrorioSmile f = new DorrorioSmile();
            f.setImage(smile_id);
            f.setName("smileShow");
            f.setSize(kvadratDorrorioWidth * 2, kvadratDorrorioWidth * 2);
            f.setPosition(sceneWidth / 2 - kvadratDorrorioWidth, sceneHeight / 2 - kvadratDorrorioWidth);
            f.setZIndex(1000);
            f.setOrigin(1);
            smileArray.add(f);
            stage.addActor(f);

            f.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 2), Actions.run(new Runnable() {
                @Override
                public void run() {
                    for (DorrorioSmile m : smileArray) {
                        m.remove();
                    }
                }
            })));
        }
    }

    private void createSmiles() {

        int k = 0;
        int l = 0;
        for (int i = 0; i < GetTexture.atlas_smile.getRegions().size; i++) {
            // Seven smiles per row. The row counter rises at i = 0, so the first row is row 1: i =
            // 0 gives row 1, column 0, and i = 7 gives row 2, column 0.
            if (i % 7 == 0) {
                k++;
                l = 0;
            } else l++;
            DorrorioSmile s = new DorrorioSmile();
            s.setImage(i);
            s.setSmile_id(i);
            s.setName("smile");
            s.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            // Rows start four squares from the left and step down one square each. With
            // sceneHeight 720 and a square of 60, row 1 sits at y 390.
            s.setPosition(4 * kvadratDorrorioWidth + l * kvadratDorrorioWidth, sceneHeight / 2 + 1.5f * kvadratDorrorioWidth - kvadratDorrorioWidth * k);
            s.setZIndex(1000);
            stage.addActor(s);
            smileArray.add(s);
        }

        smileOffOn = new Common();
        // Texture 15 while smiles are enabled and 14 while they are disabled.
        if (!MyPreferense.getInstance().getPreferencesSmileOff()) {
            smileOffOn.setTexture(15);
        } else {
            smileOffOn.setTexture(14);
        }

        smileOffOn.setName("smileOffOn");
        smileOffOn.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        // Centred horizontally at the fourth-row height, 210 with the numbers above.
        smileOffOn.setPosition(sceneWidth / 2 - kvadratDorrorioWidth / 2, sceneHeight / 2 + 1.5f * kvadratDorrorioWidth - kvadratDorrorioWidth * 4);
        stage.addActor(smileOffOn);

    }

    /**
     * Fetches the opponent profile whenever none is loaded but an id is known, then runs the
     * request for the current turn state. gameTurn must not be null, since switching on a null
     * enum throws NullPointerException.
     */
    public void switchReq() {

        if (opponent == null) {
            if (opponent_id != 0) getOpponentProfile(opponent_id);
        }

        Gdx.app.log("MyTag", "gameTurn " + gameTurn);
        switch (gameTurn) {
            case DRAW:
                getDraw();
                break;
            case GET_MY_DICE:
                getPlayerDice();
                break;
            case GET_OPPONENT_DICE:
                 getOpponentDice();
                 break;
             case GET_OPPONENT_CHIPS_MOVE:
                 getOpponentChipsMove();
                  break;
             case SEND_CHIPS_MOVE:
                 setPlayerMove();
                 break;
             case I_MUST_MOVE_CHIPS:
                 getTimeLeft();
                 break;
             default:
                 break;
        }

    }

    private void getUserProfile(int user_id) {
        System.out.println("getUserProfile");
        ProfileRequest req = new ProfileRequest();
        req.setUser_id(user_id);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl("https://backend.example/rest/dorrorio/game/post/getProfile");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        // Timeout in milliseconds.
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String dorrorioProfileReqString = json.toJson(req);
        System.out.println("dorrorioProfileReqString " + dorrorioProfileReqString);

        httpRequest.setContent(dorrorioProfileReqString);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {

            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if (!(statusCode == 200)) {
                    if (MyGame.language.equals("rus")) {
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                } else {

                    // The body is read here because the response is only valid inside this
                    // callback.
                    String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);

                    // Parsing and actor changes run on the render thread, as scene2d is not
                    // thread-safe.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson2 = new Gson();
                            user = gson2.fromJson(myResponse, User.class);
                            Common vip = new Common();
                            vip.setTexture(18);
                            vip.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
                            // The VIP badge sits one square above smileUser, which must already
                            // exist when the response arrives.
                            vip.setPosition(smileUser.getX(), smileUser.getY() + kvadratDorrorioWidth);
                            if (user.getVip()) {
                                stage.addActor(vip);
                            }
                        }
                    });
                }
            }

            // A timeout or connection failure changes nothing on screen; only a non-200 status
            // shows the error text.
            public void failed(Throwable t) {
            }

            public void cancelled() {
            }
        });
    }
}
