package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetSmileReq;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.Draw;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Screen for a networked game: it polls the server for the game state over HTTP and updates the
 * stage from the replies.
 */
public class DorrorioInternetGameScreen implements Screen {
    /**
     * Stays null until a getGame reply holds a draw with this user in it; after that getDraw skips
     * reading replies.
     */
    ArrayList<Draw> controlDraw = null;
    /**
     * Here, and in the three fields below, 0 means "not yet known". The first valid reply fills
     * each one, and later replies never overwrite it.
     */
    int player1_id_for_check = 0;
    int opponent_id = 0;
    int game_room_id = 0;
    int bet = 0;
    User opponent = null;
    final MyGame game;
    private Stage stage;
    float kvadratDorrorioWidth;
    DorrorioAvatar avatarOpponent;
    Label labelError;
    int game_id;

    private void getOpponentProfile(int opponent_id){
        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setUser_id(opponent_id);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        // A 5000 ms timeout means a stalled request ends up in failed() after about 5 seconds.
        httpRequest.setUrl("https://game-server.example/rest/dorrorio/game/post/getProfile");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        // libGDX Json writes minimal output with unquoted names by default. Standard JSON output
        // keeps the body readable by a JSON-parsing server.
        json.setOutputType(JsonWriter.OutputType.json);
        String jsonString = json.toJson(profileRequest);
        System.out.println("dorrorioProfileReqString " + jsonString);
        httpRequest.setContent(jsonString);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                // Any status other than 200 counts as a connection error, including other 2xx
                // codes.
                if(statusCode != 200){
                    if(game.language.equals("rus")){
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }else{
                    // A single space clears the error text while keeping the label non-empty.
                    labelError.setText(" ");
                }

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // The HTTP callback does not run on the render thread, so all stage and actor work
                // is posted back to it.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        opponent = gson.fromJson(myResponse, User.class);
                        avatarOpponent.setAvatar(opponent.getAvatar());

                        // VIP badge placed under the opponent's avatar
                        Common star = new Common();
                        // The badge is built every time but goes on the stage only for a VIP
                        // opponent.
                        star.setTexture(18);
                        star.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
                        star.setPosition(avatarOpponent.getX(), avatarOpponent.getY() - kvadratDorrorioWidth);

                        if(opponent.getVip()){
                            stage.addActor(star);
                        }

                        // The game info opens only once the opponent profile has arrived and the
                        // avatar is set.
                        openGameInfo();
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                if(game.language.equals("rus")){
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                } else {
                    labelError.setText("INTERNET ERROR");
                }
            }

            @Override
            public void cancelled() {

            }
        });
    }

    private void getTimeLeft(){
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        // This uses the same endpoint as getDraw, but reads the finish state, the remaining time
        // and the smile instead of the draw.
        httpRequest.setUrl("https://game-server.example/rest/dorrorio/game/post/getGame");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        // Every getGame request carries the stored login and password in its body.
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        String jsonString = json.toJson(authDataObject);
        httpRequest.setContent(jsonString);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if(statusCode != 200){
                    if(game.language.equals("rus")){
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        // A reply without a game object is ignored entirely, and the error label
                        // keeps its text.
                        if(dorrorioResponse != null && dorrorioResponse.getGame() != null) {

                            labelError.setText(" ");

                            // FINISH
                            if(dorrorioResponse != null && dorrorioResponse.getFinish() != null){
                                if(dorrorioResponse.getFinish().getFinished()) {
                                    // Finishing is handled first, but the time and the smile are
                                    // still applied in the same pass.
                                    finishGame(dorrorioResponse.getFinish());
                                }
                            }

                            if(dorrorioResponse != null)setRamkaTime(dorrorioResponse.getTime_left());


                            // A smile_id of -1 means there is no smile to show.
                            if(dorrorioResponse != null && dorrorioResponse.getSmile_id() != -1)showSmile(dorrorioResponse.getSmile_id());
                        }
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                if(game.language.equals("rus")){
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                } else {
                    labelError.setText("INTERNET ERROR");
                }
            }

            @Override
            public void cancelled() {

            }
        });
    }

    /**
     * This call is fire-and-forget: failures are only logged and nothing changes on screen.
     */
    private void setSmile(int smile_id){
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl("https://game-server.example/rest/dorrorio/game/post/setSmile");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        DorrorioSetSmileReq dorrorioSetSmileReq = new DorrorioSetSmileReq();
        dorrorioSetSmileReq.setSmile_id(smile_id);
        // game_room_id stays 0 until getDraw has read a reply, so a smile sent earlier carries
        // room 0.
        dorrorioSetSmileReq.setGame_room_id(game_room_id);
        dorrorioSetSmileReq.setLogin(MyPreferense.getInstance().getLogin());
        dorrorioSetSmileReq.setPassword(MyPreferense.getInstance().getPassword());
        String jsonString = json.toJson(dorrorioSetSmileReq);
        httpRequest.setContent(jsonString);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if(statusCode != 200){
                    Gdx.app.log("MyTag", "Throwable");
                }
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
            }

            @Override
            public void cancelled() {

            }
        });
    }

    private void getDraw(){
        Gdx.app.log("MyTag", "getDraw " );



        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl("https://game-server.example/rest/dorrorio/game/post/getGame");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        String jsonString = json.toJson(authDataObject);
        httpRequest.setContent(jsonString);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if(statusCode != 200){
                    if(game.language.equals("rus")){
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }else{
                    labelError.setText(" ");
                }

                // Once controlDraw is set, the reply body is not read at all, so the draw is only
                // applied once.
                if(controlDraw == null) {

                    final String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {

                            Gson gson = new Gson();
                            DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);



                            // The draw is read by index 0 and 1, so the list must hold at least
                            // two entries.
                            if (dorrorioResponse != null && dorrorioResponse.getGame() != null && dorrorioResponse.getGame().getDraw() != null){


                                // moveDrawDiceBlack takes this user's dice first and the
                                // opponent's second, so the entries are swapped when this user is
                                // entry 1.
                                if (dorrorioResponse.getGame().getDraw().get(0).getPlayer_id() == game.userId) {
                                    controlDraw = dorrorioResponse.getGame().getDraw();
                                    moveDrawDiceBlack(dorrorioResponse.getGame().getDraw().get(0).getDice(), dorrorioResponse.getGame().getDraw().get(1).getDice());
                                }else if(dorrorioResponse.getGame().getDraw().get(1).getPlayer_id() == game.userId) {
                                    controlDraw = dorrorioResponse.getGame().getDraw();
                                    moveDrawDiceBlack(dorrorioResponse.getGame().getDraw().get(1).getDice(), dorrorioResponse.getGame().getDraw().get(0).getDice());
                                }

                                if(opponent_id == 0){
                                    // game_id and game_room_id both come from the same reply
                                    // field.
                                    game_id = dorrorioResponse.getGame_room_id();
                                    if(dorrorioResponse.getGame().getDraw().get(0).getPlayer_id() == game.userId){
                                        // The opponent is whichever of the two draw entries is not
                                        // this user.
                                        opponent_id = dorrorioResponse.getGame().getDraw().get(1).getPlayer_id();
                                    }else {
                                        opponent_id = dorrorioResponse.getGame().getDraw().get(0).getPlayer_id();
                                    }
                                }

                                if(player1_id_for_check == 0){
                                    // Entry 0 of the first draw that is read gets recorded,
                                    // whether or not it is this user.
                                    player1_id_for_check = dorrorioResponse.getGame().getDraw().get(0).getPlayer_id();
                                }

                                if(game_room_id == 0){
                                    game_room_id = dorrorioResponse.getGame_room_id();
                                }

                                if(bet == 0) {
                                    bet = dorrorioResponse.getBet();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(Throwable t) {
                if(game.language.equals("rus")){
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                } else {
                    labelError.setText("INTERNET ERROR");
                }
            }

            @Override
            public void cancelled() {

            }
        });
    }

}
