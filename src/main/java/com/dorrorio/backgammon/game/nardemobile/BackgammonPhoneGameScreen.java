package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioDoska;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMenu;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;
import java.util.Random;

//для расстановки фишки, для отработки анимации использую клас Bezier.
public class BackgammonPhoneGameScreen implements Screen {

    final MyGame game;
    private Stage stage;
    private Stage stageBackground;

    TextureAtlas textureAtlasAnimKubik;
    TextureRegion[] textureAnimKubikT;
    Animation animationKubik;
    private float elapsedTime;

    private float moveXDrawBel, posXDrawBel;
    private float moveXDrawCern, posXDrawCern;
    private float kusiPosXBel;
    private float kusiPosYBel;
    private float kusi1MoveToYanimBel;
    private float kusi2MoveToYanimBel;
    private float kusiPosXCern;
    private float kusiPosYCern;
    private float kusi1MoveToYanimCern;
    private float kusi2MoveToYanimCern;
    private float kubikiPosXanimBel;
    private float kubik1PosYanimBel;
    private float kubik2PosYanimBel;
    private float kubikiMoveToXanimBel;
    private float kubik1MoveToYanimBel;
    private float kubik2MoveToYanimBel;
    private float kubikiPosXanimCern;
    private float kubik1PosYanimCern;
    private float kubik2PosYanimCern;
    private float kubikiMoveToXanimCern;
    private float kubik1MoveToYanimCern;
    private float kubik2MoveToYanimCern;
    private int fiskiCount = 15;
    Bezier bezier;
    Vector2[] cp;

    int domMars;
    float distance;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    DorrorioDoska doskaNew;
    int kakojKus;
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    private DorrorioKubikAnimation kubikAnimation1;
    private DorrorioKubikAnimation kubikAnimation2;
    int hodKubikOstalsa;
    float fiskaStartHeightPos;
    int hodKubikBel;
    DorrorioPodskazka fiskaVid;
    DorrorioFiskaChip fiskaBel;
    int kakojkus;
    Common hodWin;
    boolean animRozigrisKubikDva;
    boolean animRozigrisKubikOdin;
    boolean animBrosokKubikovCern;
    boolean animBrosokKubikovBel;
    DorrorioFiskaChip fiskaCern;
    String nameOfactor;
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    int hodkubikOdin;
    boolean konecIgri;
    int hodkubikDva;
    float tempKvadratPosX;
    float tempKvadratPosY;
    DorrorioFiskaChip fiskaDlaChoda;
    Random rand;
    int pobed;
    int mars;
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaExit;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaSoundOn;
    int koks;
    int projgris;
    boolean otkriliMenu;
    int skolkoFisekNaKvadrateProverkaVikid;
    int skolkoFisekNaKvadrateProverkaHod;
    boolean kus;
    int fiskaColorVibor;
    int storonaVibor;
    boolean soundOff;
    boolean mozetHoditKubikOdin;
    boolean mozetHoditKubikDva;
    boolean zanatyLiKvadratyPoDoroge;
    boolean mozetChoditVikid;
    int kudaChoditViborIgroka;
    DorrorioKvadrat kvadratVerch;
    DorrorioKvadrat kvadratNiz;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    boolean estKudaChodit;
    float visotaDlaChodaFiski;
    float visotaDlaChodaFiskiSrez;
    int naKotoromKvadrateFiska;
    int verhFiskaZPosition;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    boolean fiskaInAction;
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;
    long hodKubikBolsij;
    long hodKubikMensij;
    long hodKubikDvaDvPat;
    long hodKubikOdinDvPat;
    int hodKubikDvPat;
    int brosokVibor;
    int doskaColorVibor;
    float posFiskaX;
    float posFiskaY;
    int proverka;
    int kvadratKubikOdinProverka;
    int kvadratKubikDvaproverka;
    boolean estNaNulevomKvadrate;
    boolean estNadpisNelzaHodNazad;
    boolean uzePeresliKBel;
    boolean vseFiskiDomaBel;
    int proverkaKubikOdinBel;
    int proverkaKubikDvaBel;
    int kvadratKubikOdinDvaProverka;
    int kvadratKubikOdinDva;
    int kvadratKusOdinDva;
    int kvadratkubikOdin;
    int kvadratkubikDva;
    int skolkoFisekNaKvadrate;
    boolean vibralFiskuDlaHodaBel;
    boolean biliKusiCern;
    boolean uzePeresliKCern;
    int proverkaKubikDvaCern;
    int proverkaKubikOdinCern;
    boolean vseFiskiDomaCern;
    int kvadratDlaProverkiDvuhFisekBel;
    int skolkoFisekNaKvadrateSrez;
    int kvadratDlaProverkiSrezaBelTel;
    boolean biliKusiBel;
    boolean vseFiskiNaTretejCetverti;
    DorrorioKvadrat tempKvadrat;
    int kvadratDlaHodaBel;
    boolean kvadratZanatKonec;
    int kvadratZanatKonecSkolkoFisek;
    boolean kvadratZanatkubikOdin;
    int kvadratZanatkubikOdinSkolkoFisek;
    boolean kvadratZanatkubikDva;
    int kvadratZanatkubikDvaSkolkoFisek;
    int nomerKvadrat;
    boolean touchKvadrat;
    int nomerKvadrataCiklNizBel;
    int nomerKvadrataCiklVerchBel;
    boolean moznoVibratFisku;
    int nomerKvadrataCiklVerchCern;
    int nomerKvadrataCiklNizCern;
    boolean poselFiskojDlaHodaNazad;
    int kubikOdinDlaHodaNazad;
    int kubikDvaDlaHodaNazad;
    //чья очередь ходить
    //1 - бел рузигрыш
    //2 - бросаем кубики
    //3 - выьираем фишку
    //4 - хожение
    int ROZIGRISCHODABELN;
    int BROSOKCERN;
    int VIBORCERN;
    int CHODCERN;
    int BROSOKBEL;
    int VIBORBEL;
    int CHODBEL;
    int ROZIGRISCHODACERN;
    boolean vseSkinul;
    int chejChod;
    int ostavsijsaKubikDlaHodaPoslePervogoHoda;
    long bolsijKubik;
    long mensijKubik;
    int kusCetireKubika;
    int kvadratyKolChod;
    int skolKvadratovOstalosDlaChodakus;
    int ostalosHodovkus;
    int kubikOdin;
    int kubikDva;

    /**
     * The steps run in this order: stages, input routing, size setup, then the web and iOS width
     * adjustments, the background and the game state. screenWidth must be final before
     * createPeremen reaches startGame, which derives all sizes from it.
     */
    public BackgammonPhoneGameScreen(final MyGame gam) {

        this.game = gam;
        // The game stage keeps its aspect ratio with FitViewport, while the background stretches
        // to fill the window. Both share one SpriteBatch.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),
                MyGame.spriteBatch);
        //даем сцене обработчик событий
        Gdx.input.setInputProcessor(stage);

        game.gameResizeParameters.setSquareResize();

        // On web, the playable width is capped at 1.5 × the window height. For example, a 2000 ×
        // 900 window gives screenWidth 1350.
        if (MyGame.isMobile == "web") {
            if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight() * 1.5f) {
                MyGame.screenWidth = Gdx.graphics.getHeight() * 1.5f;
            }
        }

        // This runs after the web cap and removes both side insets from the width. The inset sum
        // is truncated to int before the subtraction.
        if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) MyGame.screenWidth -=
                (int) (MyGame.leftInset + MyGame.rightInset);

        Common doska = new Common();
        doska.setTexture(19);
        // The background covers the whole window, not just the centred screenWidth area.
        doska.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        doska.setPosition(0, 0);
        stageBackground.addActor(doska);

        createPeremen();

    }

    /**
     * This resets every per-game flag and the state codes, then starts the game.
     */
    public void createPeremen() {
        konecIgri = false;
        elapsedTime = 0;
        estNadpisNelzaHodNazad = false;
        poselFiskojDlaHodaNazad = false;
        animBrosokKubikovCern = false;
        animBrosokKubikovBel = false;
        animRozigrisKubikOdin = false;
        animRozigrisKubikDva = false;
        mozetHoditKubikOdin = true;
        mozetHoditKubikDva = true;
        biliKusiCern = false;
        uzePeresliKCern = false;
        proverkaKubikOdinCern = 0;
        proverkaKubikDvaCern = 0;
        vseFiskiDomaCern = false;
        biliKusiBel = false;
        uzePeresliKBel = false;
        vseFiskiDomaBel = false;
        proverkaKubikOdinBel = 0;
        proverkaKubikDvaBel = 0;
        vseFiskiNaTretejCetverti = false;
        // These state codes are what chejChod holds: black uses 0, 2, 3 and 4, and white uses 1,
        // 5, 6 and 7. The touch listener switches on the raw numbers 0, 2, 3 and 4, so changing a
        // value here puts it out of step with those cases.
        ROZIGRISCHODACERN = 0;
        ROZIGRISCHODABELN = 1;
        BROSOKCERN = 2;
        VIBORCERN = 3;
        CHODCERN = 4;
        BROSOKBEL = 5;
        VIBORBEL = 6;
        CHODBEL = 7;
        vseSkinul = false;
        touchKvadrat = false;
        otkriliMenu = false;
        kus = false;
        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;
        moznoVibratFisku = false;
        zanatyLiKvadratyPoDoroge = false;
        mozetChoditVikid = false;
        estKudaChodit = false;
        fiskaInAction = false;
        kubikOdin = 0;
        kubikDva = 0;

        // This must stay last. startGame reads the state codes above when it sets chejChod, and it
        // relies on both dice being 0.
        startGame();

    }

    public void startGame() {
        startBotBackgammon();
        brosokVibor = 2;
        doskaColorVibor = 1;
        // Chip colour, side, sound and the win and loss counters are reread from preferences on
        // every start.
        fiskaColorVibor =MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        pobed = MyPreferense.getInstance().getWin();
        mars = MyPreferense.getInstance().getWinMars();
        domMars = MyPreferense.getInstance().getWinHomeMars();
        koks = MyPreferense.getInstance().getWinKoks();
        projgris = MyPreferense.getInstance().getLost();

        if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
            MyGame.prepareMidroll();
        }

        // The board is 15 squares across the effective screen width, and each half is half the
        // screen height. For example, screenWidth 1500 and screenHeight 900 give squares of 100 by
        // 450, and fiskaStartHeightPos = (450 - 100 - 50) / 7 ≈ 42.9. These are computed before
        // the squares, board and chips are built below.
        MyGame.kvadratDorrorioWidth = MyGame.screenWidth / 15;
        MyGame.kvadratHeightDorrorio = MyGame.screenHeight / 2;
        fiskaStartHeightPos = (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 2) / 7;

        bezier = new Bezier<>();
        //создаем массивы квадратов, фишек и подсказок
        arrayKvadraty = new ArrayList<>();
        arrayFiski = new ArrayList<>();
        arrayvVidPodskazka = new ArrayList<>();

        // Only the value 2 selects the top layout, and any other stored side uses the bottom one.
        // The same test must agree in the three places below.
        if (storonaVibor == 2) {
            sozdaemKvadratySverhu();
        } else sozdaemKvadratySnizu();

        sozdaemDosku();

        if (storonaVibor == 2) {
            sozdaemFiskiCernSverhu();
            sozdaemFiskiBelSverhu();
        } else {
            sozdaemFiskiCernSnizu();
            sozdaemFiskiBelSnizu();
        }

        if (storonaVibor == 2) {
            // The expression getWidth()/2 - screenWidth/2 is the left edge of the board centred in
            // the window. For example, a 1600-wide window with screenWidth 1350 gives 125. With
            // side 2, white slides in from that edge to 2 squares in, and black slides from the
            // right edge to 12 squares in.
            posXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            moveXDrawBel = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.kvadratDorrorioWidth * 2;
            posXDrawCern = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.screenWidth;
            moveXDrawCern = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.kvadratDorrorioWidth * 12;
            kusiPosXBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kusiPosYBel = MyGame.kvadratDorrorioWidth * 3;
            kusi1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 2;
            kusi2MoveToYanimBel = MyGame.kvadratDorrorioWidth;

            kubikiPosXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kubik1PosYanimBel = MyGame.kvadratDorrorioWidth * 4;
            kubik2PosYanimBel = MyGame.kvadratDorrorioWidth * 3;
            kubikiMoveToXanimBel = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 4;
            kubik2MoveToYanimBel = MyGame.kvadratDorrorioWidth * 3;

            kusiPosXCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kusiPosYCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;
            kusi1MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5;
            kusi2MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 6;

            kubikiPosXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kubik1PosYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3;
            kubik2PosYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;
            kubikiMoveToXanimCern = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) +
                    MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3;
            kubik2MoveToYanimCern = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;

        } else {
            // On the other side, the white and black start and target X values are swapped, and
            // the dice and pieces Y values are mirrored against screenHeight.
            posXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth;
            moveXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 12;
            posXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            moveXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 2;
            kusiPosXBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kusiPosYBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;
            kusi1MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 5;
            kusi2MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 6;

            kubikiPosXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kubik1PosYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3;
            kubik2PosYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;
            kubikiMoveToXanimBel = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) +
                    MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 3;
            kubik2MoveToYanimBel = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 4;

            kusiPosXCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kusiPosYCern = MyGame.kvadratDorrorioWidth * 3;
            kusi1MoveToYanimCern = MyGame.kvadratDorrorioWidth * 2;
            kusi2MoveToYanimCern = MyGame.kvadratDorrorioWidth * 1;

            kubikiPosXanimCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2;
            kubik1PosYanimCern = MyGame.kvadratDorrorioWidth * 4;
            kubik2PosYanimCern = MyGame.kvadratDorrorioWidth * 3;
            kubikiMoveToXanimCern = (Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) +
                    MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimCern = MyGame.kvadratDorrorioWidth * 4;
            kubik2MoveToYanimCern = MyGame.kvadratDorrorioWidth * 3;

        }

        hodWin = new Common();
        hodWin.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
        hodWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        hodWin.setName("kubikKnopka");

        hodWin.hodKubiki();

        FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
        FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        FiskaChipDlaBroskaAndWin.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
        // Only chip colour 2 gives the white chip, and any other stored value gives black.
        if (fiskaColorVibor == 2) {
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
        } else {
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
        }
        FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        // The chip is added before hodWin and both share the same centred square, so hodWin draws
        // on top. stage.hit returns the topmost actor, so a tap there reports "kubikKnopka".
        stage.addActor(FiskaChipDlaBroskaAndWin);

        stage.addActor(hodWin);

        fiskaVid = new DorrorioPodskazka();
        fiskaDlaChoda = new DorrorioFiskaChip();
        //бросаем кубики, выбираем первый ход, если значения одинаковы, то бросаем до тех пор пока не наберем разие знаения.
        rand = new Random();
        // createPeremen zeroes both dice just before startGame runs, so this loop always runs at
        // least once. It rerolls until the two values differ, and each value is in 1..6 from
        // nextInt(6) + 1.
        while (kubikOdin == kubikDva) {
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
        }

        sozdaemMenu();

        //ищем куда тыкнул игрок
        chejChod = ROZIGRISCHODACERN;
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // All touches are ignored while a chip is moving.
                if (!fiskaInAction) {
                    Actor actor = stage.hit(x, y, false);
                    if (actor != null) {
                        nameOfactor = actor.getName();
                        // Actors without a name are skipped, so only named actors react.
                        if (nameOfactor != null) {
                            if (nameOfactor.equals("knopkaExit")) {
                                game.setScreen(new DorrorioPhoneRatingScreen(game));
                            }

                            if (nameOfactor.equals("knopkaMenu")) {
                                otkrivaemMenu();
                            }
                            if (nameOfactor.equals("knopkaSoundOn")) {
                                soundOnOff();
                            }
                            if (nameOfactor.equals("kubikKnopka")) {

                                // In state 0, the opening roll runs and then the throw. In state
                                // 2, only the throw runs. In any other state, the dice button does
                                // nothing.
                                switch (chejChod) {
                                    case 0:
                                        //бросаем кубики
                                        rozigrisCern();
                                        brosokKubikovCern();
                                        break;
                                    case 2:
                                        brosokKubikovCern();
                                        break;
                                }
                            }
                            if (nameOfactor.equals("kubokWin")) {
                                game.setScreen(new DorrorioPhoneRatingScreen(game));
                            }

                            // This runs after the button checks for any named actor that was hit.
                            // nameOfactor already holds that name when the selection or move
                            // handlers run in states 3 and 4.
                            switch (chejChod) {
                                case 3:
                                    //player choosing chip
                                    vibiraemFiskuCern();
                                    break;
                                case 4:
                                    //going moves
                                    hodCern();
                                    break;
                            }

                        }
                    }
                }
                // Returning true claims the touch, so the stage sends the rest of that gesture to
                // this listener.
                return true;
            }
        });

    }



}
