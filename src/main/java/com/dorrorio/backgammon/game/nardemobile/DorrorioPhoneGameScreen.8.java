package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.CoinsCompRequest;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

/**
 * Phone game screen; this part handles black bearing off, end-of-game scoring and reporting the
 * result.
 */
public class DorrorioPhoneGameScreen implements Screen {

private Stage stage;

private boolean soundOff;
private int pobed;
private int koks;
private int mars;
private int domMars;

Common hodWin;
private boolean konecIgri = false;

private int storonaVibor;

/**
 * Squares from which the first die, the second die, or both together carry a black chip exactly
 * onto 25; set in hodCernVikid.
 */
long hodKubikOdinDvPat;
long hodKubikDvaDvPat;
long hodKubikOdinDvaDvPat;

private int kubikOdin;
private int kubikDva;

DorrorioFiskaChip FiskaChipCern;
DorrorioFiskaChip FiskaChipBel;

private int kudaChoditViborIgroka;

private int VIBORCERN;

long mensijKubik;
long bolsijKubik;

long hodKubikMensij;
long hodKubikBolsij;

private int kakojkus;
private int chejChod;
private int naKotoromKvadrateFiskaChip;

int kvadratKusOdinDva;
int kvadratyKolChod;

float tempKvadratPosX;

float posFiskaChipX;
float posFiskaChipY;

private int FiskaChipColorVibor;
DorrorioFiskaChip FiskaChipDlaChoda;

private Bezier bezier;
boolean FiskaChipInAction;

private float visotaDlaChodaFiski;
private int skolkoFisekNaKvadrate;

private boolean kus;
private boolean vseSkinul;

/**
 * Squares of movement left in a doubles turn; each move subtracts its distance, and at zero or
 * below the dice pass to white.
 */
private int skolKvadratovOstalosDlaChodakus;

private Vector2[] cp;


boolean mozetChoditVikid;
float distance;
DorrorioFiskaChip FiskaChipDlaBroskaAndWin;

int proverka;

boolean zanatyLiKvadratyPoDoroge;
ArrayList<DorrorioFiskaChip> arrayFiski;


/**
 * Animates the chosen black chip onto the borne-off stack, then either finishes the game or
 * decides whether black may continue.
 */
void moveFiskuCernVikid() {

    if(kus){
        prozracnostKusCern();
    }


    skolkoFisekNaKvadrate = 0;
    visotaDlaChodaFiski = 0;
    vseSkinul = true;

    // square 25 holds the black chips already borne off
    for (int i = 0; i < arrayFiski.size(); i++) {
        if(arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == 25){
            skolkoFisekNaKvadrate++;
        }
    }

    if(storonaVibor == 2) {
        tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth;
    }else{
        tempKvadratPosX = getLocalCoordinatesX() - MyGame.screenWidth / 2;
    }
    posFiskaChipX = FiskaChipDlaChoda.getX();
    posFiskaChipY = FiskaChipDlaChoda.getY();

    if(storonaVibor == 2) {
        // Each chip already off shifts the target by (kvadratHeightDorrorio - 1.25 *
        // kvadratDorrorioWidth) / 15; e.g. a height of 300 and a width of 40 give 250 / 15, about
        // 16.7 per chip. Side 2 stacks up from the bottom, the other side down from the top.
        visotaDlaChodaFiski = 0 + MyGame.kvadratDorrorioWidth/2 +
                (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
    }else{
        visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth*1.5f -
                (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4)  / 15 * skolkoFisekNaKvadrate;
    }
    distance = tempKvadratPosX - posFiskaChipX;

    FiskaChipInAction = true;
    FiskaChipDlaChoda.setZIndex(300);
    FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
    FiskaChipDlaChoda.vIgre = false;
    // The chip is marked as off before the animation starts, so the end-of-move check already
    // counts it.
    FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = 25;
    FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 0;

    // Quadratic curve: the start, a control point halfway across raised to kvadratHeightDorrorio, and
    // the stack slot as the end.
    cp = new Vector2[]{
            new Vector2(posFiskaChipX, posFiskaChipY),
            new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio),
            new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
    };

    bezier.set(cp);

    DorrorioMoveAlongAction action = DorrorioMoveAlongAction.obtain(bezier, 0.3f);
    Action proverkaEndOfMove = new Action() {
        @Override
        public boolean act(float delta) {

            // vseSkinul was set true before the move, and any black chip still below 25 clears it.
            // It stays true only once every black chip is off.
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie && chip.naKotoromKvadrateFiskaDlaCern < 25) {
                    vseSkinul = false;
                }
            }

            FiskaChipInAction = false;
            // konecIgri keeps the win from being scored twice if another bear-off finishes after
            // the game has ended.
            if(vseSkinul && !konecIgri) {
                konecIgri = true;
                // Called before pobed is raised; it adds to at most one of koks, mars or home
                // mars.
                proverkaKonecIgriKoksMars();
                pobed++;
                MyPreferense.getInstance().setWin(pobed);
                // On WebGL the win is reported to the server with the bet. Elsewhere it is paid
                // locally as twice the bet, e.g. a bet of 50 adds 100 coins.
                if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
                    setWin(MyPreferense.getInstance().getBet());
                }else{
                    int score = MyPreferense.getInstance().getMoney();
                    score += MyPreferense.getInstance().getBet() * 2;
                    MyPreferense.getInstance().setMoney(score);
                }

                // The bet is cleared on both paths, so it is paid only once.
                MyPreferense.getInstance().setBet(0);
                FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
                FiskaChipDlaBroskaAndWin.setName("knopkaExit");
                FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3, MyGame.kvadratDorrorioWidth * 3);
                FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth * 1.5f, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth * 1.5f);
                if (FiskaChipColorVibor == 2) {
                    FiskaChipDlaBroskaAndWin.FiskaChipBel();
                } else {
                    FiskaChipDlaBroskaAndWin.FiskaChipCern();
                }
                stage.addActor(FiskaChipDlaBroskaAndWin);
                hodWin = new Common();
                hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
                hodWin.setSize(MyGame.kvadratDorrorioWidth*2, MyGame.kvadratDorrorioWidth*2);
                hodWin.kubok();
                hodWin.setName("knopkaExit");
                stage.addActor(hodWin);

                stage.addAction(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showAd();

                    }
                })));

                if (!soundOff) {
                    if(GetTexture.win_sound != null) {
                        GetTexture.win_sound.play();
                    }
                }
            }else {
                // Outside doubles the turn goes on while either die is unused (nonzero). In
                // doubles it goes on while squares remain. Otherwise, or when no further bear-off
                // is possible, white throws.
                if (!kus) {
                    if (kubikOdin + kubikDva != 0) {
                        proverkaMogutHoditVikidCern();
                        if (mozetChoditVikid) {
                            chejChod = VIBORCERN;

                        }else {
                            brosokBel();
                        }

                    } else {
                        brosokBel();
                    }
                } else {
                    if (skolKvadratovOstalosDlaChodakus > 0) {
                        proverkaMogutHoditVikidCern();
                        if (mozetChoditVikid) {
                            chejChod = VIBORCERN;
                        }else {
                            brosokBel();
                        }

                    } else {
                        brosokBel();
                    }
                }
            }

            // Returning true ends this action after a single call, so the checks run once per
            // move.
            return true;
        }
    };

    FiskaChipDlaChoda.addAction(Actions.sequence(action, proverkaEndOfMove));
}


public void setLost() {
    // Same request as setWin, but no coin amount is set.
    CoinsCompRequest coinsCompRequest = new CoinsCompRequest();
    coinsCompRequest.setLogin(MyPreferense.getInstance().getLogin());
    coinsCompRequest.setPassword(MyPreferense.getInstance().getPassword());
    Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
    httpRequest.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/setWinComp");
    httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
    Json json = new Json();
    json.setOutputType(JsonWriter.OutputType.json);
    String requestJson = json.toJson(coinsCompRequest);
    // the request body carries the password, so it is not printed
    System.out.println("setWin");
    httpRequest.setContent(requestJson);
    // Non-200 replies and failures are only logged.
    Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
        @Override
        public void handleHttpResponse(Net.HttpResponse httpResponse) {
            int statusCode = httpResponse.getStatus().getStatusCode();

            if (statusCode != 200) {
                Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                return;
            }


            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                }
            });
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


    public void setWin(int bet) {
        CoinsCompRequest coinsCompRequest = new CoinsCompRequest();
        coinsCompRequest.setCoins_comp(bet);
        coinsCompRequest.setLogin(MyPreferense.getInstance().getLogin());
        coinsCompRequest.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/setWinComp");
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String requestJson = json.toJson(coinsCompRequest);
        // the request body carries the password, so it is not printed
        System.out.println("setWin");
        httpRequest.setContent(requestJson);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();

                if (statusCode != 200) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }


                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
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

public void proverkaKonecIgriKoksMars() {

    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        if (chip.belie) {

            // Koks is checked first: a white chip below 7 in white's numbering counts it and stops
            // the check, so mars and home mars are not also counted.
            if (chip.naKotoromKvadrateFiskaChipDlaBel < 7) {
                koks++;
                MyPreferense.getInstance().setWinKoks(koks);
                return;
            }

        }
    }
    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        if (chip.belie) {

            // Reached only when every white chip is on 7 or higher; any chip below 19 counts a
            // mars.
            if (chip.naKotoromKvadrateFiskaChipDlaBel < 19) {
                mars++;
                MyPreferense.getInstance().setWinMars(mars);
                return;
            }

        }
    }

    proverkaKonecIgriDomMars();
}

public void proverkaKonecIgriDomMars() {
    // This local flag shadows the field of the same name; the counter is reached as this.domMars.
    boolean domMars = true;
    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        // Reached only when every white chip is on 19 or higher, so a home mars counts only when
        // none of them is on 25.
        if (chip.belie && (chip.naKotoromKvadrateFiskaChipDlaBel < 19 || chip.naKotoromKvadrateFiskaChipDlaBel == 25)) {
            domMars = false;
        }
    }

    if (domMars) {
        this.domMars++;
        MyPreferense.getInstance().setWinHomeMars(this.domMars);
    }
}


/**
 * Handles a black chip chosen for bearing off: an exact die, the sum of both dice, or an overshoot
 * where allowed. Anything else lets black choose again.
 */
public void hodCernVikid() {
    // The square each die lands from exactly on 25: a 4 needs 21, and 3 and 5 together need 17. A
    // spent die is 0, so its target is 25.
    hodKubikOdinDvPat = 25 - kubikOdin;
    hodKubikDvaDvPat = 25 - kubikDva;
    hodKubikOdinDvaDvPat = 25 - (kubikOdin + kubikDva);

    kvadratKusOdinDva = naKotoromKvadrateFiskaChip + 2 * kubikOdin;
    kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiskaChip;

    // Equal dice count kubikOdin as the larger.
    if (kubikOdin >= kubikDva) {
        bolsijKubik = kubikOdin;
        mensijKubik = kubikDva;
    } else {
        bolsijKubik = kubikDva;
        mensijKubik = kubikOdin;
    }
    // Reset on every call; the checks below only clear them.
    FiskaChipDlaChoda.mozetPojtiNaBolsij = true;
    FiskaChipDlaChoda.mozetPojtiNaMensij = true;

            if (FiskaChipDlaChoda.cernie && FiskaChipDlaChoda.vIgre ) {
            if (!kus) {
                if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat ||
                        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat ||
                        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvaDvPat) {
                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {

                        prozracnostKubikOdinCern();

                        kubikOdin = 0;
                    }

                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
                        prozracnostKubikDvaCern();
                        kubikDva = 0;
                    }
                    Gdx.app.log("hodKubikOdinDvaDvPat1", "log");
                    // With one die spent, the sum target equals the other die's target, so this
                    // branch and the one above clear the same die.
                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvaDvPat) {
                        Gdx.app.log("hodKubikOdinDvaDvPat2", "log");
                        prozracnostKubikOdinCern();
                        prozracnostKubikDvaCern();

                        kubikOdin = 0;
                        kubikDva = 0;
                    }
                    moveFiskuCernVikid();

                } else {
                    // A spent die is 0 and always the smaller one, so it never overshoots, and the
                    // remaining die is tried through the larger-die branch.
                    hodKubikMensij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;

                    if (hodKubikMensij > 25) {

                        // overshooting the bear-off is only allowed when no black chip is further back
                        long tempSkolKvadratov = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.cernie && (chip.naKotoromKvadrateFiskaDlaCern < tempSkolKvadratov)) {
                                FiskaChipDlaChoda.mozetPojtiNaMensij = false;
                            }
                        }
                        if (FiskaChipDlaChoda.mozetPojtiNaMensij) {
                            mozetChoditVikid = true;

                            if (kubikOdin == mensijKubik) {
                                prozracnostKubikOdinCern();
                                kubikOdin = 0;
                            }
                            if (kubikDva == mensijKubik) {
                                prozracnostKubikDvaCern();
                                kubikDva = 0;
                            }
                            moveFiskuCernVikid();
                        } else {
                            // The move is refused and black chooses again.
                            chejChod = VIBORCERN;
                        }
                    } else {

                        hodKubikBolsij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
                        if (hodKubikBolsij > 25) {

                            // Same rule as for the smaller die: an overshoot is allowed only when
                            // no black chip stands further back.
                            long tempSkolKvadratov = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                            for (int j = 0; j < arrayFiski.size(); j++) {
                                DorrorioFiskaChip chip = arrayFiski.get(j);
                                if (chip.cernie && (chip.naKotoromKvadrateFiskaDlaCern < tempSkolKvadratov)) {
                                    FiskaChipDlaChoda.mozetPojtiNaBolsij = false;
                                }
                            }
                            if (FiskaChipDlaChoda.mozetPojtiNaBolsij) {
                                mozetChoditVikid = true;

                                if (kubikOdin == bolsijKubik) {
                                    prozracnostKubikOdinCern();
                                    kubikOdin = 0;
                                }
                                if (kubikDva == bolsijKubik) {
                                    prozracnostKubikDvaCern();
                                    kubikDva = 0;
                                }
                                moveFiskuCernVikid();
                            } else {
                                chejChod = VIBORCERN;
                            }

                        }
                    }

                }
            } else {
                // Doubles: an exact bear-off with a single step of kubikOdin.
                if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {

                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
                        // The remaining count drops only when this square also matches kubikDva's
                        // target.
                        skolKvadratovOstalosDlaChodakus -= kubikOdin;
                    }
                    moveFiskuCernVikid();

                    // White throws as soon as the squares for this doubles turn are used up.
                    if (skolKvadratovOstalosDlaChodakus <= 0) {
                        brosokBel();
                    }

                } else {

                    hodKubikMensij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;

                    if (hodKubikMensij > 25) {

                        long tempSkolKvadratov = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.cernie && (chip.naKotoromKvadrateFiskaDlaCern < tempSkolKvadratov)) {
                                FiskaChipDlaChoda.mozetPojtiNaMensij = false;
                            }
                        }

                        if (FiskaChipDlaChoda.mozetPojtiNaMensij) {
                            skolKvadratovOstalosDlaChodakus -= kubikOdin;
                            moveFiskuCernVikid();
                            if (skolKvadratovOstalosDlaChodakus <= 0) {
                                brosokBel();
                            }
                        } else {
                            chejChod = VIBORCERN;
                        }
                    } else {
                        // In doubles a move is 1 to 4 steps of kakojkus; e.g. with kakojkus 3 the
                        // allowed distances are 3, 6, 9 or 12.
                        if (kvadratyKolChod == kakojkus || kvadratyKolChod == 2 * kakojkus || kvadratyKolChod == 3 * kakojkus || kvadratyKolChod == 4 * kakojkus) {
                            // The distance must still fit within the squares left in this turn.
                            if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                                // The loop checks the destination too: from 10 to 16 with kakojkus
                                // 3 it tests 13 and 16. White chips are matched by their square in
                                // black's numbering.
                                zanatyLiKvadratyPoDoroge = false;
                                // every intermediate square on the way must be free of white chips
                                for (proverka = (naKotoromKvadrateFiskaChip + kakojkus); proverka < (kudaChoditViborIgroka + kakojkus); proverka += kakojkus) {

                                    for (int i = 0; i < arrayFiski.size(); i++) {
                                        DorrorioFiskaChip chip = arrayFiski.get(i);
                                        if (chip.belie) {
                                            if (chip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                                zanatyLiKvadratyPoDoroge = true;
                                            }
                                        }
                                    }
                                }
                                if (!zanatyLiKvadratyPoDoroge) {
                                    skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
                                    moveFiskuCernVikid();
                                    if (skolKvadratovOstalosDlaChodakus <= 0) {
                                        brosokBel();
                                    }


                                } else {
                                    chejChod = VIBORCERN;
                                }
                            } else {
                                chejChod = VIBORCERN;
                            }
                        } else {
                            // A distance that is not a whole number of steps is refused and black
                            // chooses again.
                            chejChod = VIBORCERN;
                        }
                    }
                }
            }
        }
    }


}
