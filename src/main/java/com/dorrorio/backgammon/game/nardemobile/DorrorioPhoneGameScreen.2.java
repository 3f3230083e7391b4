package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMenu;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen for the phone layout. startGame builds the board, chips, dice button and menu, then
 * routes every stage touch through one listener according to chejChod.
 */
public class DorrorioPhoneGameScreen implements Screen {

    DorrorioFiskaChip FiskaChipBel;
    DorrorioFiskaChip FiskaChipCern;
    // color of chips
    private int FiskaChipColorVibor;
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    DorrorioFiskaChip FiskaChipDlaChoda;
    boolean FiskaChipInAction;
    float FiskaChipStartHeightPos;
    DorrorioPodskazka FiskaChipVid;
    private int ROZIGRISCHODACERN;

    // here we put actor and its name for finding what was touched on doska
    Actor actor;

    ArrayList<DorrorioFiskaChip> arrayFiski;

    ArrayList<DorrorioKvadrat> arrayKvadraty;

    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    private Bezier bezier;
    // variant of bross kubiki
    private int brosokVibor;
    // chejChod determines the step of the game now
    private int chejChod;
    private int domMars;
    // color of board
    private int doskaColorVibor;

    Common hodWin;

    DorrorioMenu knopkaExit;
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaSoundOn;

    private int koks;

    // start and target coordinates of the kubiki animation
    private float kubik1MoveToYanimBel;
    private float kubik1MoveToYanimCern;
    private float kubik1PosYanimBel;
    private float kubik1PosYanimCern;
    private float kubik2MoveToYanimBel;
    private float kubik2MoveToYanimCern;
    private float kubik2PosYanimBel;
    private float kubik2PosYanimCern;
    // int var of points of kubiki
    private int kubikDva;
    private int kubikOdin;
    private float kubikiMoveToXanimBel;
    private float kubikiMoveToXanimCern;
    private float kubikiPosXanimBel;
    private float kubikiPosXanimCern;

    // y move to y for kusochki
    private float kusi1MoveToYanimBel;
    private float kusi1MoveToYanimCern;
    private float kusi2MoveToYanimBel;
    private float kusi2MoveToYanimCern;
    private float kusiPosXBel;
    private float kusiPosXCern;
    private float kusiPosYBel;
    private float kusiPosYCern;

    private Label labelInfo;

    private int mars;

    // float var for coordinates of draw starting point and moving point for kusochki
    private float moveXDrawBel;
    private float moveXDrawCern;

    String nameOfactor;

    private boolean otkriliMenu;

    // results loaded from preferences at start of game
    private int pobed;

    private float posXDrawBel;
    private float posXDrawCern;

    private int projgris;

    // Random
    private Random rand;

    // sound on off
    private boolean soundOff;
    // side from which the game starts
    private int storonaVibor;

    private boolean vseFiskiDomaBel;
    private boolean vseFiskiNaVtorojCetverti;

    final MyGame game;

    private Stage stage;

    public void startGame(){

        startBotDorrorio();

        doskaColorVibor = 1;
        FiskaChipColorVibor = MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        brosokVibor = MyPreferense.getInstance().getBrosok();

        pobed = MyPreferense.getInstance().getWin();
        mars = MyPreferense.getInstance().getWinMars();
        domMars = MyPreferense.getInstance().getWinHomeMars();
        koks = MyPreferense.getInstance().getWinKoks();
        projgris = MyPreferense.getInstance().getLost();

        // prepareMidroll is called only on WebGL builds.
        if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            MyGame.prepareMidroll();
        }

        // Splits the square height, less one and a half square widths, into 15 equal steps. With
        // kvadratHeightDorrorio 600 and kvadratDorrorioWidth 60 this gives (600 - 60 - 30) / 15 = 34.
        FiskaChipStartHeightPos = (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 2f) / 15f;

        bezier = new Bezier<>();

        arrayKvadraty = new ArrayList<>();
        arrayFiski = new ArrayList<>();
        arrayvVidPodskazka = new ArrayList<>();

        // Only the value 2 selects the right-hand layout; any other stored side value falls
        // through to the left-hand one.
        if(storonaVibor == 2){
            sozdaemKvadratySprava();
        }else{
            sozdaemKvadratySleva();
        }

        sozdaemDosku();

        // getWidth() is an int, so getWidth() / 2 is integer division before screenWidth / 2f is
        // subtracted. This centres the board: width 1080 and screenWidth 960 give a left edge at
        // 540 - 480 = 60.
        if(storonaVibor == 2){
            // The white and black start and target coordinates in this branch are the mirror of
            // the else branch. White here uses the values black gets there, and the reverse, so a
            // change to one side must be copied to its mirror.
            posXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            moveXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2f;
            posXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth;
            moveXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 12f;

            kusiPosXBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kusiPosYBel = MyGame.kvadratDorrorioWidth * 3f;
            kusi1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 2f;
            kusi2MoveToYanimBel = MyGame.kvadratDorrorioWidth;

            kubikiPosXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kubik1PosYanimBel = MyGame.kvadratDorrorioWidth * 4f;
            kubik2PosYanimBel = MyGame.kvadratDorrorioWidth * 3f;
            kubikiMoveToXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 4f;
            kubik2MoveToYanimBel = MyGame.kvadratDorrorioWidth * 3f;

            kusiPosXCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth;
            kusiPosYCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;
            kusi1MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3f;
            kusi2MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 2f;

            kubikiPosXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth;
            kubik1PosYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5f;
            kubik2PosYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;
            kubikiMoveToXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 11.5f;
            kubik1MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5f;
            kubik2MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;

            sozdaemFiskiSpravaBel();
            sozdaemFiskiSpravaCern();
        }else{
            posXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth;
            moveXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 12f;
            posXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            moveXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2f;

            kusiPosXBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth;
            kusiPosYBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;
            kusi1MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3f;
            kusi2MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 2f;

            kubikiPosXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth;
            kubik1PosYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5f;
            kubik2PosYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;
            kubikiMoveToXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 11.5f;
            kubik1MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5f;
            kubik2MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4f;

            kusiPosXCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kusiPosYCern = MyGame.kvadratDorrorioWidth * 3f;
            kusi1MoveToYanimCern = MyGame.kvadratDorrorioWidth * 2f;
            kusi2MoveToYanimCern = MyGame.kvadratDorrorioWidth;

            kubikiPosXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kubik1PosYanimCern = MyGame.kvadratDorrorioWidth * 4f;
            kubik2PosYanimCern = MyGame.kvadratDorrorioWidth * 3f;
            kubikiMoveToXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimCern = MyGame.kvadratDorrorioWidth * 4f;
            kubik2MoveToYanimCern = MyGame.kvadratDorrorioWidth * 3f;

            sozdaemFiskiSlevaBel();
            sozdaemFiskiSlevaCern();
        }

        hodWin = new Common();
        // Centres a square two widths wide on the board. With screenWidth 960 and width 60 it
        // spans 420 to 540 from the board's left edge, centred on 480.
        hodWin.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth,
                MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
        hodWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);
        hodWin.setName("kubikKnopka");
        hodWin.hodKubiki();

        FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
        FiskaChipDlaBroskaAndWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);
        FiskaChipDlaBroskaAndWin.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth,
                MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
        // Only chip colour 2 makes this chip white; any other value makes it black.
        if(FiskaChipColorVibor == 2){
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
        }else{
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
        }
        FiskaChipDlaBroskaAndWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);

        // hodWin is added after the chip at the same position and size, so it lies on top.
        // stage.hit therefore returns "kubikKnopka" for that square, and swapping these two lines
        // would hide the dice button.
        stage.addActor(FiskaChipDlaBroskaAndWin);
        stage.addActor(hodWin);

        FiskaChipVid = new DorrorioPodskazka();
        FiskaChipDlaChoda = new DorrorioFiskaChip();

        rand = new Random();
        // the two kubiki must differ
        while(kubikOdin == kubikDva){
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
        }

        labelInfo = new Label("\u041d\u0435\u043b\u044c\u0437\u0430 \u0437\u0430\u043a\u0440\u044b\u0442\u044c 6 \u0444\u0438\u0448\u0435\u043a\n\u043f\u043e\u043a\u0430 \u0441\u043e\u043f\u0435\u0440\u043d\u0438\u043a \u043d\u0435 \u0437\u0430\u0432\u0435\u043b \u0434\u043e\u043c\u043e\u0439", game.labelStyle);
        labelInfo.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth);
        labelInfo.setPosition( MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f);
        labelInfo.setAlignment(1);
        // Disabled, so stage.hit never returns the label and touches reach the actors beneath it.
        labelInfo.setTouchable(Touchable.disabled);
        labelInfo.setZIndex(1000);
        labelInfo.setColor(Color.WHITE);

        sozdaemMenu();

        chejChod = ROZIGRISCHODACERN;

        stage.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // While a chip is moving, every touch is ignored, including the menu buttons.
                if(!FiskaChipInAction){

                    // here we find which actor was touched
                    actor = stage.hit(x, y, false);

                    if(actor != null){

                        nameOfactor = actor.getName();

                        // Actors without a name are ignored, so only named actors react to touch.
                        if(nameOfactor != null){

                            // if we push on menu knopka need to determine this
                            if(nameOfactor == "knopkaRestart"){
                                // Restart replaces this screen with a fresh instance, so all game
                                // state is rebuilt from preferences in startGame.
                                game.setScreen(new DorrorioPhoneGameScreen(game));
                            }
                            if(nameOfactor == "knopkaExit"){
                                game.setScreen(new DorrorioPhoneRatingScreen(game));
                            }
                            if(nameOfactor == "knopkaMenu"){
                                otkrivaemMenu();
                            }
                            // Both sound buttons carry the name "knopkaSoundOn", so a touch on
                            // either one toggles through soundOnOff.
                            if(nameOfactor == "knopkaSoundOn"){
                                soundOnOff();
                            }

                            if(nameOfactor == "kubikKnopka"){

                                // Only the dice button acts in states 0 and 2.
                                switch (chejChod){
                                    // here is we choose from whom start game
                                    case 0:

                                        rozigrisCern();

                                        break;
                                    case 2:

                                        brosokKubikovCern();

                                        break;
                                }
                            }

                            // This switch reads chejChod after the dice switch above may have
                            // changed it, so one touch can run both steps. Moving this block above
                            // the dice switch changes that.
                            switch (chejChod){
                                // here we choose chip from start kvadrat
                                case 3:

                                    vibiraemFiskuCern();

                                    break;

                                case 4:

                                    hodCern();

                                    break;
                            }
                        }
                    }
                }
                // Returning true keeps the stage sending the rest of this touch to the listener.
                return true;
            }
        });
    }

    /**
     * Only the menu button is placed on the stage here. The sound and exit buttons are only
     * created, and otkrivaemMenu adds them.
     */
    public void sozdaemMenu(){

        knopkaMenu = new DorrorioMenu();
        knopkaMenu.sandwic();
        knopkaMenu.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        knopkaMenu.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
        stage.addActor(knopkaMenu);

        knopkaSoundOn = new DorrorioMenu();
        knopkaSoundOn.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOn.soundOn();
        knopkaSoundOn.setName("knopkaSoundOn");
        knopkaSoundOn.setZIndex(300);
        knopkaSoundOn.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f -
                 MyGame.kvadratDorrorioWidth / 2f, MyGame.screenHeight  / 2f + MyGame.kvadratDorrorioWidth / 4f );

        knopkaSoundOff = new DorrorioMenu();
        knopkaSoundOff.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOff.soundOff();
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f -
                 MyGame.kvadratDorrorioWidth / 2f, MyGame.screenHeight / 2f + MyGame.kvadratDorrorioWidth / 4f);

        knopkaExit = new DorrorioMenu();
        knopkaExit.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaExit.exit();
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        knopkaExit.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f -
                 MyGame.kvadratDorrorioWidth / 2f, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);

    }

    /**
     * Reached only by touching a sound button, which is on the stage only while the menu is open.
     * The setting is saved to preferences on every toggle.
     */
    public void soundOnOff(){
        if (soundOff){
            soundOff = false;
            // Removes the button for the old state before adding the one for the new state, so
            // only one sound button is shown at a time.
            if(knopkaSoundOff != null){
                knopkaSoundOff.remove();

            }

            stage.addActor(knopkaSoundOn);
            MyPreferense.getInstance().setSound(soundOff);

        }else{
            soundOff = true;
            if(knopkaSoundOn != null){
                knopkaSoundOn.remove();

            }

            stage.addActor(knopkaSoundOff);
            MyPreferense.getInstance().setSound(soundOff);
        }
    }

    /**
     * Toggles the menu. On open it adds exit and whichever sound button matches soundOff. On close
     * it removes all three, and removing a button that is not on the stage has no effect.
     */
    public void otkrivaemMenu(){
        if (otkriliMenu == false){
            stage.addActor(knopkaExit);
            if(soundOff == true){
                stage.addActor(knopkaSoundOff);
            }else{
                stage.addActor(knopkaSoundOn);
            }


            otkriliMenu = true;
        }else{
            if(knopkaExit != null){
                knopkaExit.remove();

            }
            if(knopkaSoundOff != null){
                knopkaSoundOff.remove();
            }
            if(knopkaSoundOn != null){
                knopkaSoundOn.remove();
            }
            otkriliMenu = false;
        }

    }

    /**
     * Sets vseFiskiNaVtorojCetverti to true only if every white chip stands on a square numbered
     * above 6. A chip on 6 fails and a chip on 7 passes. With no white chips the result stays
     * true.
     */
    public void vseFiskiNaVtorojCetvertiProverkaBel(){

        vseFiskiNaVtorojCetverti = true;

        // First pass caches the per-chip flag. Black chips' flags are left untouched.
        for(int i = 0; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                fiskaChip.naVtorojCetverti = fiskaChip.naKotoromKvadrateFiskaChipDlaBel > 6;
            }

        }

        // Second pass clears the overall flag if any white chip failed.
        for(int i = 0; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                if(fiskaChip.naVtorojCetverti == false) {
                    vseFiskiNaVtorojCetverti = false;
                }
            }
        }

    }
    /**
     * Same two-pass check for home. Only white chips on squares above 18 count, so a chip on 18
     * fails and one on 19 passes. With no white chips vseFiskiDomaBel stays true.
     */
    public void vseFiskiDomaProverkaBelij(){

        vseFiskiDomaBel = true;

        for(int i = 0 ; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                fiskaChip.FiskaChipDoma = fiskaChip.naKotoromKvadrateFiskaChipDlaBel > 18 ;
            }

        }

        for(int i = 0; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                if(fiskaChip.FiskaChipDoma == false){
                    vseFiskiDomaBel = false;
                }
            }

        }

    }

}
