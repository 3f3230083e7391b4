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

public class BackgammonPhoneGameScreen implements Screen {

    ArrayList<DorrorioFiskaChip> arrayFiski;
    
    float distance;

    private Stage stage;
    Common hodWin;
    int skolkoFisekNaKvadrateProverkaHod;
    int skolkoFisekNaKvadrateProverkaVikid;
    
    int skolKvadratovOstalosDlaChodakus;

    int hodkubikOdin;
    int hodkubikDva;
    int fiskaColorVibor;
    long mensijKubik;
    long bolsijKubik;
    long hodKubikMensij;
    long hodKubikBolsij;
    long hodKubikDvaDvPat;
    long hodKubikOdinDvPat;
    float posFiskaX, posFiskaY;
    int hodKubikOstalsa;

    int skolkoFisekNaKvadrate;

    boolean fiskaInAction;
    boolean estKudaChodit; // проверка можно ли походить
    boolean mozetHoditKubikOdin;
    boolean mozetHoditKubikDva;
    boolean mozetChoditVikid;
    boolean vseFiskiDomaCern;
    boolean kus;
    int VIBORCERN;// выбор между черными и белыми
    int storonaVibor; // выбор с какой стороны домой идти
    float tempKvadratPosX, tempKvadratPosY;
    float visotaDlaChodaFiski;
    DorrorioFiskaChip fiskaDlaChoda;
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    boolean vseSkinul;
    boolean soundOff;
    
    Bezier bezier;
    Vector2[] cp;
    
    int kubikOdin;
    int kubikDva;


    int chejChod;
    int pobed;
    
    public boolean proverkaMogutHoditVikidCern() {
        mozetChoditVikid = false;
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            tempfiska.mozetHodit = false;
    
            if (tempfiska.cernie && tempfiska.vIgre) {
                if (tempfiska.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat ||
                        tempfiska.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
                    tempfiska.mozetHodit = true;
                }

            }

        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie) {
                if (tempfiska.mozetHodit) {
                    if (tempfiska.vIgre)
                        mozetChoditVikid = true;
                }


            }

        }


        // если не можем бить по кубикам, пробуем бить по мензшему
        if (!mozetChoditVikid && (mensijKubik != 0)) {
        
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempfiska = arrayFiski.get(i);

                
                
                if (tempfiska.cernie && tempfiska.vIgre) {
                    tempfiska.mozetPojtiNaMensij = true;
                    hodKubikMensij = tempfiska.naKotoromKvadrateFiskaDlaCern + mensijKubik;
                    if (hodKubikMensij > 25) { // если идем за пределы (больше 25), то проверяем, есть ли дальше
                                               // черные фишки, если нет, то можно идти
                        long bl = tempfiska.naKotoromKvadrateFiskaDlaCern;
                        for (int j = 0; j < arrayFiski.size(); j++) { //проверка на более правые фишки
                            DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                            if (tempfiska2.cernie && tempfiska2.naKotoromKvadrateFiskaDlaCern < bl) {
                                tempfiska.mozetPojtiNaMensij = false;
                            }
                        }
                    } else { // иначе проверяем, не стоят ли на клетке две или более белые фишки
                        skolkoFisekNaKvadrateProverkaVikid = 0;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                            if (tempfiska2.belie) {
                                if (hodKubikMensij == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                    skolkoFisekNaKvadrateProverkaVikid = skolkoFisekNaKvadrateProverkaVikid + 1;
                                }
                            }
                            if (skolkoFisekNaKvadrateProverkaVikid > 1) {
                                tempfiska.mozetPojtiNaMensij = false;
    
                            }
                        }
                    }


                }

            }

            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempfiska = arrayFiski.get(i);

                if (tempfiska.cernie) {
                    if (tempfiska.mozetPojtiNaMensij) {
                        if (tempfiska.vIgre)
                            mozetChoditVikid = true;
                    }

                }

            }

        } // если не можем бить мензшим кубиком, пробуем бить По большоу кубику
        if (!mozetChoditVikid && bolsijKubik != 0) {
          
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempfiska = arrayFiski.get(i);
      
                if (tempfiska.cernie && tempfiska.vIgre) {
                    tempfiska.mozetPojtiNaBolsij = true;
                    hodKubikBolsij = tempfiska.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
                    if (hodKubikBolsij > 25) { // если идем за пределы (больше 25), то проверяем, есть ли дальше
                                               // черные фишки, если нет, то можно идти
                        long bl = tempfiska.naKotoromKvadrateFiskaDlaCern;
                        for (int j = 0; j < arrayFiski.size(); j++) { //проверка на более правые фишки
                            DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                            if (tempfiska2.cernie && tempfiska2.naKotoromKvadrateFiskaDlaCern < bl) {
                                tempfiska.mozetPojtiNaBolsij = false;
                            }
                        }
                        
                        if (tempfiska.mozetPojtiNaBolsij) {
                        
    
                        }

                    } else { // иначе проверяем, не стоят ли на клетке две или более белые фишки
                        skolkoFisekNaKvadrateProverkaVikid = 0;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                            if (tempfiska2.belie) {
                                if (hodKubikBolsij == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                    skolkoFisekNaKvadrateProverkaVikid = skolkoFisekNaKvadrateProverkaVikid + 1;
                                }
                            }
                            if (skolkoFisekNaKvadrateProverkaVikid > 1) {
                                tempfiska.mozetPojtiNaBolsij = false;
    
                            }
                        }
                    }


                }

            }

            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempfiska = arrayFiski.get(i);

                if (tempfiska.cernie) {
                    if (tempfiska.mozetPojtiNaBolsij) {
                        if (tempfiska.vIgre) {
                            mozetChoditVikid = true;
                            return true;
                        }
                    }

                }

            }

        }


     

        return false;
    }
    
    public void vseFiskiDomaProverkaCern() {
        vseFiskiDomaCern = true;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie) {
                tempfiska.FiskaChipDoma = false;
                if (tempfiska.naKotoromKvadrateFiskaDlaCern > 18) {
                    tempfiska.FiskaChipDoma = true;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie && tempfiska.FiskaChipDoma == false) {
                vseFiskiDomaCern = false;
    }
            
        }

    }

    public void proverkaCernMogutHoditPoslePervogoChoda() {
        estKudaChodit = false;
    
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);
        
            if (tempfiska.cernie && tempfiska.vIgre) {
                if (kubikOdin != 0) {
                    hodKubikOstalsa = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikOdin;
                } else {
                    hodKubikOstalsa = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikDva;
                }
                tempfiska.mozetHodit = true;
                skolkoFisekNaKvadrateProverkaHod = 0;
                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                    if (tempfiska2.belie) {
                        if (hodKubikOstalsa == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                            skolkoFisekNaKvadrateProverkaHod = skolkoFisekNaKvadrateProverkaHod + 1;
                        }
                    }
                }
                // проверка на двух или более белых фишках
                if (skolkoFisekNaKvadrateProverkaHod > 1) {
                    tempfiska.mozetHodit = false;

                }
            
                // проверка на 25 кубик
                if (hodKubikOstalsa > 24) {
                    tempfiska.mozetHodit = false;
                }
            
            }
        }
    


        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie) {
                if (tempfiska.vIgre) {
                    if (tempfiska.mozetHodit) {
                        estKudaChodit = true;
                    }
                }

            }

        }


    }

    public void proverkaCernMogutHodit() {
        estKudaChodit = false;
        skolkoFisekNaKvadrateProverkaHod = 0;


        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);
            hodkubikOdin = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikOdin;
            hodkubikDva = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikDva;
            tempfiska.mozetHodit = false;
            mozetHoditKubikOdin = true;
            mozetHoditKubikDva = true;

            skolkoFisekNaKvadrateProverkaHod = 0;
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                if (tempfiska2.belie) {
                    if (hodkubikOdin == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                        skolkoFisekNaKvadrateProverkaHod = skolkoFisekNaKvadrateProverkaHod + 1;
                    }
                }
            }

            if (skolkoFisekNaKvadrateProverkaHod > 1 || hodkubikOdin > 24) {
                mozetHoditKubikOdin = false;
            }

            skolkoFisekNaKvadrateProverkaHod = 0;
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                if (tempfiska2.belie) {
                    if (hodkubikDva == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                        skolkoFisekNaKvadrateProverkaHod = skolkoFisekNaKvadrateProverkaHod + 1;
                    }
                }
            }

            if (skolkoFisekNaKvadrateProverkaHod > 1 || hodkubikDva > 24) {
                mozetHoditKubikDva = false;
            }


            if (mozetHoditKubikOdin || mozetHoditKubikDva) {
                tempfiska.mozetHodit = true;
            }


        }


        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie) {
                if (tempfiska.vIgre) {
                    if (tempfiska.mozetHodit) {
                        estKudaChodit = true;
                    }
                }

            }

        }


    }

    public void proverkaCernMogutHodit2() {
        estKudaChodit = false;


        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);
            if (tempfiska.cernie) {
                if (tempfiska.vIgre) {
                    hodkubikOdin = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikOdin;
                    hodkubikDva = tempfiska.naKotoromKvadrateFiskaDlaCern + kubikDva;
                    tempfiska.mozetHodit = false;
                    mozetHoditKubikOdin = true;
                    mozetHoditKubikDva = true;


                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                        if (tempfiska2.belie) {
                            if (hodkubikOdin == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                mozetHoditKubikOdin = false;
                            }
                        }
                    }

                    if (hodkubikOdin > 24) {
                        mozetHoditKubikOdin = false;
                    }

                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                        if (tempfiska2.belie) {
                            if (hodkubikDva == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                mozetHoditKubikDva = false;
                            }
                        }
                    }

                    if (hodkubikDva > 24) {
                        mozetHoditKubikDva = false;
                    }


                    if (mozetHoditKubikOdin || mozetHoditKubikDva) {
                        tempfiska.mozetHodit = true;
                    }
                }
            }
        }


        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);

            if (tempfiska.cernie) {
                if (tempfiska.vIgre) {
                    if (tempfiska.mozetHodit) {
                        estKudaChodit = true;
                    }
                }

            }

        }


    }

    void moveFiskuCernVikid() {

        if (kus) {
            prozracnostKusCern();
        }

        // Определяем на каком мы этаж
        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;
        vseSkinul = true;
        for (int i = 0; i < arrayFiski.size(); i++) {
            if (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == 25) {
                skolkoFisekNaKvadrate = skolkoFisekNaKvadrate + 1;

            }

        }
        if (storonaVibor == 2) {

            tempKvadratPosX =
                    getLocalCoordinatesX() + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth;
            tempKvadratPosY = 0;
            // расчет по координате Y

            visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2 + tempKvadratPosY +
                    ((MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) /
                            15) * skolkoFisekNaKvadrate;

        } else {
            tempKvadratPosX =
                    getLocalCoordinatesX() + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth;
            tempKvadratPosY = MyGame.screenHeight - MyGame.kvadratDorrorioWidth;
            // расчет по координате Y

            visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - (
                    (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15) * skolkoFisekNaKvadrate;

        }


        posFiskaX = fiskaDlaChoda.getX();
        posFiskaY = fiskaDlaChoda.getY();
        distance = tempKvadratPosX - posFiskaX;
        fiskaInAction = true;
        fiskaDlaChoda.setZIndex(300);
        fiskaDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
        fiskaDlaChoda.vIgre = false; // ставим что вышла из игры
        fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = 25;
        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 0; // ставим белой на нулевую


        
        cp = new Vector2[
                ]{
                new Vector2(posFiskaX, posFiskaY),
                new Vector2(posFiskaX + distance / 2, MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
        };
       
        bezier.set(cp);
        
        DorrorioMoveAlongAction action = DorrorioMoveAlongAction.obtain(bezier, 0.4f);
        
        Action movedFiskuDlaBel = new Action() {
            @Override
            public boolean act(float delta) {
                
                for (int i = 0; i < arrayFiski.size(); i++) { // проверяем, остались ли черные фишки на доске
                    DorrorioFiskaChip tempfiska = arrayFiski.get(i);
                    if (tempfiska.cernie) {
                        if (tempfiska.naKotoromKvadrateFiskaDlaCern < 25) {
                            vseSkinul = false;
                        }
                    }
                }
                fiskaInAction = false;
                if (vseSkinul) {
                    proverkaKonecIgriKoksMars();
                    pobed = pobed + 1;
                    MyPreferense.getInstance().setWin(pobed);
                    if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
                        setWin(MyPreferense.getInstance().getBet()*2);
                    } else {
                        int temp = MyPreferense.getInstance().getMoney() + MyPreferense.getInstance().getBet()*2;
                        MyPreferense.getInstance().setMoney(temp);

                    }
                    MyPreferense.getInstance().setBet(0);
                    FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
                    FiskaChipDlaBroskaAndWin.setName("knopkaExit");
                    FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3, MyGame.kvadratDorrorioWidth * 3);
                    FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth*1.5f,
                            MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth*1.5f);



                    if (fiskaColorVibor == 2) {
                        FiskaChipDlaBroskaAndWin.FiskaChipBel();
                        
                    } else {
                        FiskaChipDlaBroskaAndWin.FiskaChipCern();
                    }
                    stage.addActor(FiskaChipDlaBroskaAndWin);
                    
                    hodWin = new Common();
                    hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth,
                            MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
                    hodWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
                    hodWin.kubok();
                    hodWin.setName("knopkaExit");
                    
                    stage.addActor(hodWin);
                    stage.addAction(Actions.sequence(
                            Actions.delay(2),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    showAd();
                                }
                            })
                    ));

                    if (!soundOff) {
                        if (GetTexture.win_sound != null)
                            GetTexture.win_sound.play();
                    }
                } else { // если еще остались фишки то бросаем кубики
                    if (!kus) {
                    
                        if (kubikOdin + kubikDva == 0) {
                            // Если у чеков ходов не остволось то просто переклидываем кубики
                            brosokBel();
                        } else {
                        
                        
                            proverkaMogutHoditVikidCern();
                            if (mozetChoditVikid) {
                                chejChod = VIBORCERN;
                            } else {
                                // если ошодить не можем то просто переклидываем кубики
                                brosokBel();
                            }
                        }
                    } else {// на куса нам надо проверить те же ходы что и в базовой игри

                        System.out.println("chejChod " + chejChod);
                        System.out.println("skolKvadratovOstalosDlaChodakus " + skolKvadratovOstalosDlaChodakus);
                        // если клеток для хода не осталось, то переключаем ход
                        if (skolKvadratovOstalosDlaChodakus <= 0) {
                            System.out.println("skolKvadratovOstalosDlaChodakus <= 0");
                            brosokBel();
                        } else {
                            System.out.println("proverkaMogutHoditVikidCern() " + proverkaMogutHoditVikidCern());
                        
                            proverkaMogutHoditVikidCern();
                            if (mozetChoditVikid) {
                                chejChod = VIBORCERN;
                            } else {
                                // если ошодить не можем то просто переклидываем кубики
                                brosokBel();
                            }
                        }

                    }
                }
                return true;
            }
        };

        fiskaDlaChoda.addAction(Actions.sequence(action, movedFiskuDlaBel));
    }
  
    public void setWin(int bet) {
        CoinsCompRequest coinsRequest = new CoinsCompRequest();
        coinsRequest.setCoins_comp(bet);
        coinsRequest.setLogin(MyPreferense.getInstance().getLogin());
        coinsRequest.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
        httpPost.setUrl("https://dorrorio-server.example/rest/dorrorio/game/post/setWinComp");
 
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String userListAsJson = json.toJson(coinsRequest);
        // the request body carries the password, so only the amount is logged
        System.out.println("setWin " + bet);
        httpPost.setContent(userListAsJson);
        
        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
    
                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != 200) {
                    Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK " + httpResponse.getResultAsString());
                    return;
                }
                Gdx.app.postRunnable(new Runnable() {
                    @Override public void run() {
                    }
                });
            }
            
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
            }
            
            
            @Override
            public void cancelled() {
            
            }
        });
    }


}
