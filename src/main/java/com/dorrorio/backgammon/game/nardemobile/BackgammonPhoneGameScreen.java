/*
 * Runs one backgammon game on a phone-sized board: the player moves the cernie chips by tapping,
 * and the belie chips are moved automatically. startGame builds the stage from DorrorioKvadrat
 * squares, board pieces, chips and dice, then a single touch listener drives a state machine held
 * in chejChod: the opening roll, black's roll, choosing a chip and choosing a target. Each chip
 * stores its square in two numberings, naKotoromKvadrateFiskaDlaCern and
 * naKotoromKvadrateFiskaChipDlaBel, and the many check methods rescan arrayFiski to count chips on
 * a square and decide legality, hints and hits. Moves run as Bezier arcs whose finishing action
 * calls the next decision method, so turn order follows animation ends. Results, bets and settings
 * are read from and written to MyPreferense.
 */
package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.dorrorio.backgammon.game.Constants;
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.GetTexture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.CoinsCompRequest;
import com.badlogic.gdx.graphics.Color;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

//для расстановки фишки, для отработки анимации использую клас Bezier.
public class BackgammonPhoneGameScreen implements Screen {

    /**
     * The owning game. It is used to switch to DorrorioPhoneRatingScreen and to reach
     * dorrorioServiceInterface for the end-of-game ad and the start call.
     */
    final MyGame game;
    //сцена на которой все происходит
    private Stage stage;
    /**
     * A second stage with a StretchViewport that holds only the full-window background. render
     * draws it before stage, so the board always sits on top of it.
     */
    private Stage stageBackground;

    TextureAtlas textureAtlasAnimKubik;
    TextureRegion[] textureAnimKubikT;
    Animation animationKubik;
    private float elapsedTime;

    /**
     * Opening-roll paths. Each side's single die slides horizontally at mid-height from posXDraw*
     * to moveXDraw*, and startGame picks both pairs according to storonaVibor.
     */
    private float moveXDrawBel, posXDrawBel;
    private float moveXDrawCern, posXDrawCern;
    /**
     * Start and end points for the two extra dice shown on a double, one set per side. Both extra
     * dice start at one point and slide to two different heights.
     */
    private float kusiPosXBel;
    private float kusiPosYBel;
    private float kusi1MoveToYanimBel;
    private float kusi2MoveToYanimBel;
    private float kusiPosXCern;
    private float kusiPosYCern;
    private float kusi1MoveToYanimCern;
    private float kusi2MoveToYanimCern;
    /**
     * Start and end points of the roll animation per side. animaciaKubikov* slides the dice to the
     * MoveTo point, and animationMoveKubikiBack* returns them to the Pos point.
     */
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
    /**
     * Number of chips built per colour. Every sozdaemFiski* switch has cases 0 to 14, so a larger
     * value would add chips whose position, squares and zPosition keep their defaults.
     */
    private int fiskiCount = 15;
    /**
     * One curve reused by every chip move. Each move replaces its points with bezier.set, and
     * touches are ignored while fiskaInAction is true.
     */
    Bezier bezier;
    /**
     * Control points of the latest move: the start, a middle point raised to
     * kvadratHeightDorrorio, and the target slot.
     */
    Vector2[] cp;

    int domMars;
    /**
     * Horizontal gap between a chip and its target. Half of it places the Bezier middle point.
     */
    float distance;
    /**
     * The third and fourth dice shown on a double. The animaciaKus methods give both of them
     * kubikOdin's face.
     */
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    DorrorioDoska doskaNew;
    /**
     * Die value of a white double, set in brosokKubikovBel.
     */
    int kakojKus;
    /**
     * Sprites of the two rolled dice. The prozracnost methods dim a sprite to alpha 0.5 once its
     * die is used, and the next roll removes both.
     */
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    /**
     * Temporary rolling-dice actors. Each is removed when its slide ends and replaced by the still
     * sprite.
     */
    private DorrorioKubikAnimation kubikAnimation1;
    private DorrorioKubikAnimation kubikAnimation2;
    /**
     * Target square for the die left after the first move, computed per chip in the
     * PoslePervogoChoda checks.
     */
    int hodKubikOstalsa;
    //расчет высоты фишки для стартовой позиции
    float fiskaStartHeightPos;
    // ход для кубика
    int hodKubikBel;
    /**
     * Holder for hint actors. hodCern reuses it while removing every hint from the stage.
     */
    DorrorioPodskazka fiskaVid;
    /**
     * Scratch reference for the white chip being built in the sozdaemFiskiBel methods.
     */
    DorrorioFiskaChip fiskaBel;
    int kakojkus;
    /**
     * Centre actor. It starts as the dice button named kubikKnopka, and a trophy named knopkaExit
     * replaces it when a side has borne off every chip.
     */
    Common hodWin;
    boolean animRozigrisKubikDva;
    boolean animRozigrisKubikOdin;
    boolean animBrosokKubikovCern;
    boolean animBrosokKubikovBel;
    DorrorioFiskaChip fiskaCern;
    /**
     * Name of the actor under the latest touch. hodCern and vibiraemFiskuCern compare it with
     * square names.
     */
    String nameOfactor;
    /**
     * Large chip drawn under the centre button at the start and again at the end, in the winning
     * side's chip texture.
     */
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    int hodkubikOdin;
    /**
     * Set once white has borne off every chip, so the end-of-game block in moveFiskuBelVikid runs
     * only once.
     */
    boolean konecIgri;
    int hodkubikDva;
    float tempKvadratPosX;
    float tempKvadratPosY;
    // фишка для хода
    DorrorioFiskaChip fiskaDlaChoda;
    /**
     * Shared random source for every die roll.
     */
    Random rand;
    /**
     * Result counters loaded from MyPreferense in startGame and written back after a game: pobed
     * counts wins, projgris losses, and mars, koks and domMars count kinds of win.
     */
    int pobed;
    int mars;
    /**
     * Menu buttons, each one square in size. Only knopkaMenu is on the stage from the start; the
     * others appear while the menu is open.
     */
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaExit;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaSoundOn;
    int koks;
    int projgris;
    /**
     * True while knopkaExit and a sound button are shown.
     */
    boolean otkriliMenu;
    /**
     * Count of black chips on a bear-off target in proverkaMogutHoditVikidBel, and of white chips
     * in proverkaMogutHoditVikidCern.
     */
    int skolkoFisekNaKvadrateProverkaVikid;
    // число для расчета смещения фишек
    int skolkoFisekNaKvadrateProverkaHod;
    //Флаг на кус
    boolean kus;
    /**
     * Chip colour choice from MyPreferense. A value of 2 swaps the textures, so belie chips draw
     * with the black texture and cernie chips with the white one.
     */
    int fiskaColorVibor;
    //выбор стороны
    // выбор с какой стороны домой идти
    int storonaVibor;
    /**
     * True when sound is muted. The value is saved through MyPreferense.setSound and checked
     * before each sound plays.
     */
    boolean soundOff;
    /**
     * Per-die results of the latest legality scan. Many check methods share these fields, so each
     * method sets them before reading them.
     */
    boolean mozetHoditKubikOdin;
    boolean mozetHoditKubikDva;
    /**
     * Set by the hodKus* methods when a white chip sits on any step along a double's path.
     */
    boolean zanatyLiKvadratyPoDoroge;
    /**
     * Result of the black bear-off checks, read by posleBroskaCern and by the move-finishing
     * actions.
     */
    boolean mozetChoditVikid;
    //куда ходить игроку
    int kudaChoditViborIgroka;
    /**
     * The top and bottom squares most recently built in the sozdaemKvadraty loops.
     */
    DorrorioKvadrat kvadratVerch;
    DorrorioKvadrat kvadratNiz;
    //созданый массив квадратов
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    // проверка можно ли походить
    boolean estKudaChodit;
    /**
     * Y of the slot a moving chip lands on, taken from the target's current stack height.
     */
    float visotaDlaChodaFiski;
    //расчет высоты для срезанной фишки
    float visotaDlaChodaFiskiSrez;
    //на каком квадрате фишка
    int naKotoromKvadrateFiska;
    // нахождение верхней фишки на квадрате
    int verhFiskaZPosition;
    //созданый массив фишек
    ArrayList<DorrorioFiskaChip> arrayFiski;
    /**
     * True from the start of a chip move until its finishing action runs. The touch listener
     * ignores every tap during that time.
     */
    boolean fiskaInAction;
    /**
     * Every hint actor on the stage. hodCern removes all of them before it tries a move.
     */
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;
    /**
     * Targets for the larger and smaller die in the bear-off checks. They are declared long but
     * hold square numbers.
     */
    long hodKubikBolsij;
    long hodKubikMensij;
    /**
     * Squares 25 minus a die, from which a chip bears off exactly. For a 4 this is square 21.
     */
    long hodKubikDvaDvPat;
    long hodKubikOdinDvPat;
    /**
     * The exact bear-off square for the die passed to hodVikidDvPatBel.
     */
    int hodKubikDvPat;
    int brosokVibor;
    int doskaColorVibor;
    /**
     * Start point of the moving chip, used as the first Bezier control point.
     */
    float posFiskaX;
    float posFiskaY;
    /**
     * Square under test while a double's path is walked in steps of the die.
     */
    int proverka;
    /**
     * Squares reached by die one, by die two and by both dice, used by the hint methods.
     */
    int kvadratKubikOdinProverka;
    int kvadratKubikDvaproverka;
    /**
     * True when a black chip stands on square 0. Such chips must move before any others.
     */
    boolean estNaNulevomKvadrate;
    boolean estNadpisNelzaHodNazad;
    /**
     * Turn-hand-off flags. brosokCern checks the black one so that only one black roll is
     * scheduled at a time.
     */
    boolean uzePeresliKBel;
    /**
     * Result of vseFiskiDomaProverkaBelij: every white chip stands beyond square 18.
     */
    boolean vseFiskiDomaBel;
    /**
     * White's previous die values. The next white roll redraws each die until it differs from its
     * own previous value.
     */
    int proverkaKubikOdinBel;
    int proverkaKubikDvaBel;
    int kvadratKubikOdinDvaProverka;
    //квадрат для суммы кубиков
    int kvadratKubikOdinDva;
    int kvadratKusOdinDva;
    //квадрат для кубика 1
    int kvadratkubikOdin;
    //квадрат для кубика 2
    int kvadratkubikDva;
    /**
     * Count of same-colour chips already on a move's target. It gives the stack height and the
     * zPosition.
     */
    int skolkoFisekNaKvadrate;
    /**
     * Set when a bot search has picked the top white chip of a square, and cleared when that
     * chip's move starts.
     */
    boolean vibralFiskuDlaHodaBel;
    /**
     * True when black's previous roll was a double, so the next black roll is redrawn until the
     * two dice differ.
     */
    boolean biliKusiCern;
    boolean uzePeresliKCern;
    int proverkaKubikDvaCern;
    //CTO BI POVTORNO NE POPALO POSLE BROSKA ODINAKOVIE KUBIKI SRAZU OTRAZU
    int proverkaKubikOdinCern;
    /**
     * Set by vseFiskiDomaProverkaCern: true when every black chip stands beyond square 18 in black
     * numbering.
     */
    boolean vseFiskiDomaCern;
    // номер проверяемого квадрата
    int kvadratDlaProverkiDvuhFisekBel;
    // число для расчета смещения фишек
    int skolkoFisekNaKvadrateSrez;
    int kvadratDlaProverkiSrezaBelTel;
    /**
     * White's counterpart of biliKusiCern: no two white doubles in a row.
     */
    boolean biliKusiBel;
    boolean vseFiskiNaTretejCetverti;
    /**
     * Square under test or under move. moveFiskuCern reads it, so hodCern must set it to the
     * tapped square before calling any black move.
     */
    DorrorioKvadrat tempKvadrat;
    // квадрат на который надо ходить
    int kvadratDlaHodaBel;
    // занят ли конечный квадрат на кууб 0
    boolean kvadratZanatKonec;
    // число фишек на конечном квадрате
    int kvadratZanatKonecSkolkoFisek;
    // занят ли конечный квадрат на кууб 1
    boolean kvadratZanatkubikOdin;
    // число фишек на квадрате кубика 1
    int kvadratZanatkubikOdinSkolkoFisek;
    // занят ли конечный квадрат на кууб 2
    boolean kvadratZanatkubikDva;
    // число фишек на квадрате кубика 2
    int kvadratZanatkubikDvaSkolkoFisek;
    /**
     * Counter for square names. It also counts the bar column, so names run 1 to 13.
     */
    int nomerKvadrat;
    boolean touchKvadrat;
    /**
     * Running point numbers in the square-building loops. One numbering falls from 12 while the
     * other rises from 13 along each row.
     */
    int nomerKvadrataCiklNizBel;
    int nomerKvadrataCiklVerchBel;
    boolean moznoVibratFisku;
    int nomerKvadrataCiklVerchCern;
    int nomerKvadrataCiklNizCern;
    boolean poselFiskojDlaHodaNazad;
    /**
     * Copies of black's latest roll, stored by brosokKubikovCern.
     */
    int kubikOdinDlaHodaNazad;
    int kubikDvaDlaHodaNazad;
    //чья очередь ходить
    //1 - бел рузигрыш
    //2 - бросаем кубики
    //3 - выьираем фишку
    //4 - хожение
    int ROZIGRISCHODABELN;
    int BROSOKCERN;
    // выбор между черными и белыми
    int VIBORCERN;
    int CHODCERN;
    int BROSOKBEL;
    int VIBORBEL;
    int CHODBEL;
    int ROZIGRISCHODACERN;
    /**
     * True once a side has borne off every chip. The bear-off move sets it before landing and
     * clears it if a chip is still on the board; brosokBel and brosokCern do nothing while it is
     * true.
     */
    boolean vseSkinul;
    /**
     * Holds the state codes assigned in createPeremen. The touch listener acts on 0 and 2 for the
     * centre button, 3 to choose a chip and 4 to choose a target, and BROSOKBEL marks white's
     * turn.
     */
    int chejChod;
    // оставшийся кубик после первого хода
    int ostavsijsaKubikDlaHodaPoslePervogoHoda;
    /**
     * Larger and smaller die of the current roll, sorted again each time a bear-off check or hint
     * runs.
     */
    long bolsijKubik;
    long mensijKubik;
    /**
     * Moves left on a white double. It is 4 after the roll and goes down by one with each white
     * move.
     */
    int kusCetireKubika;
    //  kolichestvo kvadratov na kotoroe hochet vistupit igrok minus ego tekushee mesto
    int kvadratyKolChod;
    /**
     * Pips left on a double: four times the die after the roll, reduced by the distance of each
     * black move.
     */
    int skolKvadratovOstalosDlaChodakus;
    /**
     * Farthest square the hint walk may reach on a double: the chip's square plus the pips left.
     */
    int ostalosHodovkus;
    //переменная для кубика1
    int kubikOdin;
    //переменная для кубика2
    int kubikDva;

    /**
     * Sets up both stages and input, adjusts MyGame.screenWidth for wide web windows and for iOS
     * insets, lays the background, and hands over to createPeremen, which builds and starts the
     * game.
     */
    public BackgammonPhoneGameScreen(final MyGame gam) {

        this.game = gam;
        // Both stages draw through MyGame.spriteBatch. The FitViewport is sized to the window at
        // creation, so the board keeps that aspect ratio on resize while the background stretches.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);

        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),
                MyGame.spriteBatch);
        //даем сцене обработчик событий
        Gdx.input.setInputProcessor(stage);

        game.gameResizeParameters.setSquareResize();

        // When the MyGame.isMobile check matches "web" and the window is wider than 1.5 times its
        // height, the board width is capped at 1.5 times the height. For example, a 2000 by 1000
        // window gives screenWidth 1500.
        if (MyGame.isMobile == "web") {
            if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight() * 1.5f) {
                MyGame.screenWidth = Gdx.graphics.getHeight() * 1.5f;
            }
        }

        // On iOS the left and right insets are subtracted from the board width, after a cast to
        // int.
        if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) MyGame.screenWidth -=
                (int) (MyGame.leftInset + MyGame.rightInset);

        // The background fills the whole window and lives on stageBackground, so it is stretched
        // to the window rather than fitted.
        Common doska = new Common();
        doska.setTexture(19);
        doska.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        doska.setPosition(0, 0);
        stageBackground.addActor(doska);

        createPeremen();

    }

    /**
     * Resets the per-game flags, assigns the turn-state codes, zeroes both dice and then calls
     * startGame. Both dice must be zero here so that the opening-roll loop in startGame runs at
     * least once.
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
        // The codes chejChod takes in this class are 0 (opening roll), 2 (black to roll), 3 (black
        // chooses a chip), 4 (black chooses a target) and 5 (white's turn).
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

        startGame();

    }

    /**
     * Builds everything for a new game in a fixed order: settings, sizes, squares, board, chips,
     * dice paths, centre button, opening dice values, menu and finally the touch listener. Squares
     * must exist before any hint or move code runs, because those methods look squares up by
     * number.
     */
    public void startGame() {
        startBotBackgammon();
        brosokVibor = 2;
        doskaColorVibor = 1;
        // Settings come from MyPreferense. storonaVibor 2 selects the layout with black's point 1
        // at the top right; other values put it at the bottom right.
        fiskaColorVibor =MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        pobed = MyPreferense.getInstance().getWin();
        mars = MyPreferense.getInstance().getWinMars();
        domMars = MyPreferense.getInstance().getWinHomeMars();
        koks = MyPreferense.getInstance().getWinKoks();
        projgris = MyPreferense.getInstance().getLost();

        // MyGame.prepareMidroll is called only when the application type is WebGL.
        if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
            MyGame.prepareMidroll();
        }

        // The board is 15 squares wide, and each half is screenHeight/2 tall. fiskaStartHeightPos
        // spreads seven chips over a half less 1.5 squares. With screenWidth 1500 and screenHeight
        // 720, the square is 100 and the half is 360, giving (360 - 100 - 50) / 7 = 30.
        MyGame.kvadratDorrorioWidth = MyGame.screenWidth / 15;
        MyGame.kvadratHeightDorrorio = MyGame.screenHeight / 2;
        fiskaStartHeightPos = (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 2) / 7;

        bezier = new Bezier<>();
        //создаем массивы квадратов, фишек и подсказок
        arrayKvadraty = new ArrayList<>();
        arrayFiski = new ArrayList<>();
        arrayvVidPodskazka = new ArrayList<>();

        // Squares are numbered by layout: sozdaemKvadratySverhu assigns the two numberings of
        // sozdaemKvadratySnizu crosswise.
        if (storonaVibor == 2) {
            sozdaemKvadratySverhu();
        } else sozdaemKvadratySnizu();

        sozdaemDosku();

        // Chips are added after the board, so they draw above it. Each layout has its own pair of
        // chip builders.
        if (storonaVibor == 2) {
            sozdaemFiskiCernSverhu();
            sozdaemFiskiBelSverhu();
        } else {
            sozdaemFiskiCernSnizu();
            sozdaemFiskiBelSnizu();
        }

        // Dice paths depend on the layout. With storonaVibor 2, white's dice sit near the bottom
        // and black's near the top; otherwise the sides swap. Every x starts from
        // Gdx.graphics.getWidth()/2 - screenWidth/2, the board's left edge, and every height is a
        // whole number of squares from an edge.
        if (storonaVibor == 2) {
            // Opening roll in this layout: white's die slides from the board's left edge to column
            // 2, and black's from the right edge to column 12.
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
            // Mirror of the branch above: white's opening die comes in from the right edge to
            // column 12, and black's from the left edge to column 2.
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

        // Centre button: a 2 by 2 square actor at the board's middle, named kubikKnopka. A tap on
        // it starts the opening roll or a black roll, depending on chejChod.
        hodWin = new Common();
        hodWin.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
        hodWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        hodWin.setName("kubikKnopka");

        hodWin.hodKubiki();

        // A large chip under the button in the black chips' texture. rozigrisCern removes it when
        // the opening roll starts.
        FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
        FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        FiskaChipDlaBroskaAndWin.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2) + MyGame.screenWidth / 2 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth);
        if (fiskaColorVibor == 2) {
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
        } else {
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
        }
        FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
        // The chip is added before hodWin, so the button draws above it and stage.hit, which
        // searches children from last to first, finds the button first.
        stage.addActor(FiskaChipDlaBroskaAndWin);

        stage.addActor(hodWin);

        // Placeholders so that fiskaVid and fiskaDlaChoda are not null before the first selection.
        // The bot search methods read fiskaDlaChoda even when they have picked nothing.
        fiskaVid = new DorrorioPodskazka();
        fiskaDlaChoda = new DorrorioFiskaChip();
        //бросаем кубики, выбираем первый ход, если значения одинаковы, то бросаем до тех пор пока не наберем разие знаения.
        rand = new Random();
        // Opening dice are redrawn together until they differ. kubikOdin is black's opening die
        // and kubikDva is white's.
        while (kubikOdin == kubikDva) {
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
        }

        sozdaemMenu();

        //ищем куда тыкнул игрок
        chejChod = ROZIGRISCHODACERN;
        // One listener on the whole stage handles every tap. It ignores taps while a chip moves,
        // finds the topmost actor under the point and acts on its name: menu and exit buttons at
        // any time, the centre button in states 0 and 2, and any named actor in states 3 and 4,
        // where the name is matched against the squares.
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!fiskaInAction) {
                    // Passing false to stage.hit lets actors that are not marked touchable be
                    // found as well. In a stage listener x and y are already stage coordinates.
                    Actor actor = stage.hit(x, y, false);
                    if (actor != null) {
                        nameOfactor = actor.getName();
                        if (nameOfactor != null) {
                            // The end-of-game chip and trophy also carry the name knopkaExit, so a
                            // tap on either of them leads to the rating screen too.
                            if (nameOfactor.equals("knopkaExit")) {
                                game.setScreen(new DorrorioPhoneRatingScreen(game));
                            }

                            if (nameOfactor.equals("knopkaMenu")) {
                                otkrivaemMenu();
                            }
                            // Both sound buttons carry the name knopkaSoundOn, so a tap on either
                            // one toggles the sound.
                            if (nameOfactor.equals("knopkaSoundOn")) {
                                soundOnOff();
                            }
                            if (nameOfactor.equals("kubikKnopka")) {

                                // State 0 starts the opening roll and then calls
                                // brosokKubikovCern, which stores new dice values but animates
                                // them only in state BROSOKCERN. State 2 is a plain black roll.
                                // Other states ignore the button.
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

                            // This switch runs for any named actor, including the buttons above.
                            // In state 3 a tap chooses a chip, and in state 4 it tries a move; a
                            // name that matches no square changes nothing.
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
                return true;
            }
        });

    }


    /**
     * Plays white's roll. Two rolling actors slide for 0.5 s from the start point to the show
     * point. When the second finishes, the sound stops, both actors are swapped for the still
     * sprites, and animationMoveKubikiBackBel carries the sprites back, after which the white bot
     * plays.
     */
    public void animaciaKubikovBel() {
        System.out.println("animaciaKubikovBel()");
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }

        // the dice sprites are added to the stage only when the roll animation ends
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel, kubik1MoveToYanimBel,
                0.5F)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
        stage.addActor(kubikAnimation2);
        // Only this second slide carries the follow-up. Both slides last 0.5 s, so both are
        // finished when it runs.
        kubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel, kubik2MoveToYanimBel,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (GetTexture.dice_sound != null) {
                    GetTexture.dice_sound.stop();
                }
                kubikAnimation1.remove();
                kubikAnimation2.remove();
                stage.addActor(kubikOdinSprite);
                stage.addActor(kubikDvaSprite);
                animationMoveKubikiBackBel(kubikiPosXanimBel, kubik1PosYanimBel, kubik2PosYanimBel);
            }
        })));
    }

    /**
     * The same sequence for black's roll. It also removes the centre button, and its follow-up
     * leads through animationMoveKubikiBackCern to posleBroskaCern.
     */
    public void animaciaKubikovCern() {
        if (hodWin != null) {
            hodWin.remove();
        }

        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }

        // the dice sprites are added to the stage only when the roll animation ends
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern,
                0.5F)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(kubikAnimation2);
        kubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (GetTexture.dice_sound != null) {
                    GetTexture.dice_sound.stop();
                }
                kubikAnimation1.remove();
                kubikAnimation2.remove();
                stage.addActor(kubikOdinSprite);
                stage.addActor(kubikDvaSprite);
                animationMoveKubikiBackCern(kubikiPosXanimCern, kubik1PosYanimCern, kubik2PosYanimCern);
            }
        })));
    }

    /**
     * Holds the dice for 0.5 s, then moves them back over 0.5 s to the given start point. Only the
     * first die carries the follow-up: on a double the two extra dice are shown first, otherwise
     * posleBroskaCern decides whether black can move.
     */
    public void animationMoveKubikiBackCern(float dinX, float dinY, float dvaY) {
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dinY,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!kus) {
                    posleBroskaCern();
                } else {
                    animaciaKusCern();
                }
            }
        })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dvaY, 0.5F)));
    }

    /**
     * Sets a die sprite's face for values 1 to 6. Any other value, such as 0 for a used die,
     * leaves the face as it was.
     */
    public void switchKubik(DorrorioKubik s, int n) {
        switch (n) {
            case 1:
                s.kubikO();
                break;
            case 2:
                s.kubikD();
                break;
            case 3:
                s.kubikT();
                break;
            case 4:
                s.kubikC();
                break;
            case 5:
                s.kubikP();
                break;
            case 6:
                s.kubikS();
                break;
        }
    }

    /**
     * White's version: after the return slide, a double shows the extra dice through
     * animaciaKusBel, which then calls posleBroskaBel; otherwise posleBroskaBel runs at once.
     */
    public void animationMoveKubikiBackBel(float dinX, float dinY, float dvaY) {
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dinY,
                0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!kus) {
                    posleBroskaBel();
                } else {
                    animaciaKusBel();
                }
            }
        })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(dinX, dvaY, 0.5F)));
    }

    /**
     * Adds two more dice with the double's face at the kusi start point and slides them to two
     * heights over 0.5 s. The end of the first slide starts white's moves. Both show kubikOdin
     * because the two dice of a double are equal.
     */
    public void animaciaKusBel() {
        kusOdinSprite = new DorrorioKubik();

        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusOdinSprite, kubikOdin);
        stage.addActor(kusOdinSprite);

        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusDvaSprite, kubikOdin);
        stage.addActor(kusDvaSprite);

        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel, kusi1MoveToYanimBel,
                .5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaBel();
            }
        })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel, kusi2MoveToYanimBel,
                .5F)));
    }

    /**
     * Builds four one-square buttons. Only knopkaMenu, at the top left of the board, goes on the
     * stage now. Exit sits just below the board centre and sound just above it; otkrivaemMenu adds
     * them. The sound on and off buttons share a name and a spot, and the code keeps one of them
     * on the stage at a time.
     */
    public void sozdaemMenu() {
        knopkaMenu = new DorrorioMenu();
        knopkaMenu.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaMenu.sandwic();
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        knopkaMenu.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
        stage.addActor(knopkaMenu);
        knopkaSoundOn = new DorrorioMenu();
        knopkaSoundOn.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOn.soundOn();
        knopkaSoundOn.setName("knopkaSoundOn");
        knopkaSoundOn.setZIndex(300);
        knopkaSoundOn.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) + MyGame.kvadratDorrorioWidth / 4.0F);
        knopkaSoundOff = new DorrorioMenu();
        knopkaSoundOff.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaSoundOff.soundOff();
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) + MyGame.kvadratDorrorioWidth / 4.0F);
        knopkaExit = new DorrorioMenu();
        knopkaExit.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaExit.exit();
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        knopkaExit.setPosition((Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0F) + (MyGame.screenWidth / 2.0F) - MyGame.kvadratDorrorioWidth / 2.0F, (MyGame.screenHeight / 2.0F) - MyGame.kvadratDorrorioWidth);
    }

    /**
     * Dims the four double dice from the count of white moves left. Each threshold is checked on
     * its own, so lower counts dim more sprites; at 2, kubikOdinSprite, kubikDvaSprite and
     * kusOdinSprite are dimmed.
     */
    public void prozracnostKusBel() {
        if (kusCetireKubika <= 4) kubikOdinSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 3) kubikDvaSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 2) kusOdinSprite.getColor().a = 0.5F;
        if (kusCetireKubika <= 1) kusDvaSprite.getColor().a = 0.5F;
    }

    /**
     * White bot's move for one die, tried in order of preference: hit a lone black chip, else land
     * on a square holding exactly one white chip, else land on any square free of black chips.
     * Each helper returns true once it has started a move, so at most one move starts per call.
     */
    public void hodKubikBel(int kubik) {
        if (!srezaetFiskuHodBelTel(kubik)) {
            if (!zasitaFiskuHodBelTel(kubik)) {
                bezimDomojBel(kubik);
            }
        }
    }

    /**
     * Bear-off move for one die: an exact bear-off from square 25 - die first, then an overshoot
     * from the rearmost chip, else a move inside home.
     */
    public void hodKubikVikidBel(int kubik) {
        if (!hodVikidDvPatBel(kubik)) {
            if (!hodVikidBolsDvPatBel(kubik)) {
                hodDomaBel(kubik);
            }
        }
    }

    /**
     * Scans white's home from square 24 down to 19 and moves the top chip of the first square
     * whose target, n + die, is below 25 and holds at most one black chip, hitting a lone one. A
     * chip on 22 with a 2 goes to 24, while a chip on 24 with a 2 is passed over because 26 is not
     * below 25. Returns false if no square qualifies.
     */
    public boolean hodDomaBel(int kubik) {
        for (int i = 24; i > 18; i--) {
            // The top chip on a square is the one with the largest zPosition; only that chip may
            // move.
            verhFiskaZPosition = 0;
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip k = arrayFiski.get(j);
                if (k.belie && k.naKotoromKvadrateFiskaChipDlaBel == i) {
                    if (k.zPosition > verhFiskaZPosition) verhFiskaZPosition = k.zPosition;
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                DorrorioFiskaChip k = arrayFiski.get(j);
                if (k.belie && k.naKotoromKvadrateFiskaChipDlaBel == i) {
                    if (k.zPosition == verhFiskaZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        fiskaDlaChoda = k;
                        int n = k.naKotoromKvadrateFiskaChipDlaBel;
                        skolkoFisekNaKvadrateSrez = 0;
                        hodKubikBel = n + kubik;
                        for (int l = 0; l < arrayFiski.size(); l++) {
                            DorrorioFiskaChip m = arrayFiski.get(l);
                            if (m.cernie) {
                                if (m.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                                    skolkoFisekNaKvadrateSrez++;
                                }
                            }
                        }
                        boolean srezaem = skolkoFisekNaKvadrateSrez > 1;
                        if (!srezaem && vibralFiskuDlaHodaBel) {
                            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                                if (hodKubikBel < 25) {
                                    kvadratDlaHodaBel = hodKubikBel;
                                    vibralFiskuDlaHodaBel = false;
                                    if (skolkoFisekNaKvadrateSrez == 1) srezaemFiskuDlaBel();
                                    hodBel(kubik);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Bears off with a die larger than needed. A white chip qualifies when chip + die exceeds 25
     * and no white chip stands on a lower square; its square's top chip then goes off. With chips
     * only on 22 and 23 and a 5, 22 + 5 = 27 and nothing lies below 22, so the top chip on 22 goes
     * off, while 23 is held back by the chip on 22.
     */
    public boolean hodVikidBolsDvPatBel(int kubik) {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            int hod = j.naKotoromKvadrateFiskaChipDlaBel + kubik;
            if (j.belie) {
                if (hod > 25) {
                    int pozFiski = j.naKotoromKvadrateFiskaChipDlaBel;
                    boolean pusto = false;
                    for (int k = 0; k < arrayFiski.size(); k++) {
                        DorrorioFiskaChip m = arrayFiski.get(k);
                        if (m.belie) {
                            if (m.naKotoromKvadrateFiskaChipDlaBel < pozFiski) {
                                pusto = true;
                            }
                        }
                    }
                    if (!pusto) {
                        int poz = j.naKotoromKvadrateFiskaChipDlaBel;
                        verhFiskaZPosition = 0;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip m = arrayFiski.get(k);
                            if (m.belie && m.naKotoromKvadrateFiskaChipDlaBel == poz) {
                                if (m.zPosition > verhFiskaZPosition) verhFiskaZPosition = m.zPosition;
                            }
                        }
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip m = arrayFiski.get(k);
                            if (m.belie && m.naKotoromKvadrateFiskaChipDlaBel == poz) {
                                if (m.zPosition == verhFiskaZPosition) {
                                    vibralFiskuDlaHodaBel = true;
                                    fiskaDlaChoda = m;
                                }
                            }
                        }
                        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubik;
                        if (vibralFiskuDlaHodaBel) {
                            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                                kvadratDlaHodaBel = hodKubikBel;
                                vibralFiskuDlaHodaBel = false;
                                moveFiskuBelVikid(kubik);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Bears off exactly: the top white chip on square 25 - die leaves, for example from square 20
     * for a 5. Returns false when no white chip stands there.
     */
    public boolean hodVikidDvPatBel(int kubik) {
        // A chip picked by an earlier, failed search (hodDomaBel) is not this one.
        vibralFiskuDlaHodaBel = false;
        hodKubikDvPat = 25 - kubik;
        verhFiskaZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            if (j.belie && j.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                if (j.zPosition > verhFiskaZPosition) verhFiskaZPosition = j.zPosition;
            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip j = arrayFiski.get(i);
            if (j.belie && j.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                if (j.zPosition == verhFiskaZPosition) {
                    vibralFiskuDlaHodaBel = true;
                    fiskaDlaChoda = j;
                }
            }
        }
        // fiskaDlaChoda may still hold a chip from an earlier search at this point; it is only
        // moved when vibralFiskuDlaHodaBel was set during this call.
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubik;
        if (vibralFiskuDlaHodaBel) {
            if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                kvadratDlaHodaBel = hodKubikBel;
                vibralFiskuDlaHodaBel = false;
                moveFiskuBelVikid(kubik);
                return true;
            }
        }
        return false;
    }

    /**
     * Flips soundOff, swaps which sound button is on the stage and saves the new value.
     */
    public void soundOnOff() {
        if (soundOff) {
            soundOff = false;
            if (knopkaSoundOff != null) knopkaSoundOff.remove();
            stage.addActor(knopkaSoundOn);
            MyPreferense.getInstance().setSound(soundOff);
        } else {
            soundOff = true;
            if (knopkaSoundOn != null) knopkaSoundOn.remove();
            stage.addActor(knopkaSoundOff);
            MyPreferense.getInstance().setSound(soundOff);
        }
    }

    /**
     * Toggles the menu: adds knopkaExit and the sound button matching soundOff, or removes all
     * three. otkriliMenu records which way the next tap goes.
     */
    public void otkrivaemMenu() {
        if (otkriliMenu == false) {

            stage.addActor(knopkaExit);

            if (soundOff) {
                stage.addActor(knopkaSoundOff);
            } else {
                stage.addActor(knopkaSoundOn);
            }

            otkriliMenu = true;
        } else {
            if (knopkaExit != null) knopkaExit.remove();
            if (knopkaSoundOff != null) knopkaSoundOff.remove();
            if (knopkaSoundOn != null) knopkaSoundOn.remove();

            otkriliMenu = false;
        }
    }
  
  // Moves the selected white checker off the board (to square 25) using the given die value.
  public void moveFiskuBelVikid(int kubik){
    skolkoFisekNaKvadrate = 0;
    visotaDlaChodaFiski = 0.0F;
    // On a double, one of the four moves is counted off and the dice are dimmed by that count.
    // Otherwise the die with the used value is zeroed and dimmed, which is how posleBroskaBel
    // knows it is spent.
    if(kus){
      kusCetireKubika--;
      prozracnostKusBel();
    } else {
      if(kubik == kubikOdin){
        kubikOdin = 0;
      }
      if(kubik == kubikDva){
        kubikDva = 0;
      }
      if(kubikOdin == 0){
        prozracnostKubikOdinBel();
      }
      if(kubikDva == 0){
        prozracnostKubikDvaBel();
      }
    }
    // Counts chips already on square 25 in white numbering to find the next slot in the borne-off
    // stack. Black chips never receive 25 in this numbering, so only white chips are counted. With
    // a half of 360 and a square of 100, each slot adds (360 - 100 - 25) / 15, about 15.7.
    for(int k=0; k < arrayFiski.size(); k++) {
      if(arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaBel == 25){
        skolkoFisekNaKvadrate++;
      }
    }
    fiskaInAction = true;
    fiskaDlaChoda.setZIndex(300);
    // Black number 0 together with vIgre false keeps the chip out of every scan that looks for
    // chips in play.
    fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = 0;
    fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 25;
    fiskaDlaChoda.vIgre = false;
    // Set before the move; the finishing action clears it if any white chip is still below 25.
    vseSkinul = true;
    if(storonaVibor == 2){
      // The borne-off stack sits in the column at the board's right end: board centre +
      // screenWidth/2 - one square.
      tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth;
      tempKvadratPosY = MyGame.screenHeight - MyGame.kvadratDorrorioWidth;
      // Each checker adds (kvadratHeightDorrorio - 1.25 * kvadratDorrorioWidth) / 15, so fifteen
      // checkers fill that span. With storonaVibor 2 the stack grows down from the top edge,
      // otherwise up from the bottom.
      visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5F - (MyGame.kvadratHeightDorrorio
          - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0F) / 15.0F * skolkoFisekNaKvadrate;
    } else {
      tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth;
      tempKvadratPosY = 0.0F;
      visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2.0F + 0.0F + (MyGame.kvadratHeightDorrorio
          - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0F) / 15.0F * skolkoFisekNaKvadrate;
    }
    posFiskaX = fiskaDlaChoda.getX();
    posFiskaY = fiskaDlaChoda.getY();
    distance = tempKvadratPosX - posFiskaX;
    // The middle control point lifts the curve to kvadratHeightDorrorio halfway across, so the
    // checker arcs instead of sliding straight.
    cp = new Vector2[]{new Vector2(posFiskaX, posFiskaY),
        new Vector2(posFiskaX + distance / 2.0F, MyGame.kvadratHeightDorrorio),
        new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};
    bezier.set(cp);
    DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(bezier, 0.5F);
    // Runs once after the arc. If no white chip is left below 25, the game ends as a loss for the
    // player; otherwise the bot continues with whatever is left of the roll.
    Action posleChoda = new Action(){
      @Override
      public boolean act(float delta){
        for(int k=0; k < arrayFiski.size(); k++) {
          DorrorioFiskaChip tempFiska = arrayFiski.get(k);
          if(tempFiska.belie && tempFiska.naKotoromKvadrateFiskaChipDlaBel < 25){
            vseSkinul = false;
          }
        }
        fiskaInAction = false;
        if(vseSkinul && !konecIgri){
          // All white checkers are off: the game is over
          konecIgri = true;
          // A white win counts as a loss for the player: projgris goes up by one and is saved. The
          // chip shown uses the white side's texture.
          projgris++;
          MyPreferense.getInstance().setLost(projgris);
          FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
          FiskaChipDlaBroskaAndWin.setName("knopkaExit");
          FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3.0F, MyGame.kvadratDorrorioWidth * 3.0F);
          FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth * 1.5F,
              MyGame.screenHeight / 2.0F - MyGame.kvadratDorrorioWidth * 1.5F);
          if(fiskaColorVibor == 2){
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
          } else {
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
          }
          stage.addActor(FiskaChipDlaBroskaAndWin);
          hodWin = new Common();
          hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth,
              MyGame.screenHeight / 2.0F - MyGame.kvadratDorrorioWidth);
          hodWin.setSize(MyGame.kvadratDorrorioWidth * 2.0F, MyGame.kvadratDorrorioWidth * 2.0F);
          hodWin.kubok();
          hodWin.setName("knopkaExit");
          stage.addActor(hodWin);
          // The ad is requested two seconds after the end, through a stage action, so it runs
          // inside stage.act on the render thread.
          stage.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new Runnable(){
            @Override
            public void run(){
              showAd();
            }
          })));
          if(!soundOff && GetTexture.win_sound != null){
            GetTexture.win_sound.play();
          }
        } else {
          // The game goes on: the bot looks for its next move with the dice that remain.
          posleBroskaBel();
        }
        // Returning true marks this one-shot action as finished.
        return true;
      }
    };
    // The arc and then the finishing action run as one sequence on the chip.
    fiskaDlaChoda.addAction(Actions.sequence(moveAction, posleChoda));
  }
  
  // Chooses the next white move after a roll, or passes the turn to black.
  public void posleBroskaBel(){
    // Each call starts at most one move, and that move's finishing action calls this method again,
    // so the bot plays its dice one at a time until none is left or none can move, then passes the
    // turn with brosokCern. Order: bear-off phase when every chip is home, then re-entry from
    // square 0, then ordinary moves, with die one tried before die two.
    if(vseFiskiDomaProverkaBel()){
      System.out.println("vseFiskiDomaProverkaBel() == true");
      // On a double, kubikOdin keeps the rolled value and kusCetireKubika counts the moves left,
      // so the same die value is tried on each call.
      if(kus && kusCetireKubika > 0 && proverkaMogutHoditVikidBel(kubikOdin)){
        hodKubikVikidBel(kubikOdin);
        System.out.println("hodKubikVikidBel kus == true && kusCetireKubika > 0");
      } else {
        if(!kus && kubikOdin != 0 && proverkaMogutHoditVikidBel(kubikOdin)){
          hodKubikVikidBel(kubikOdin);
          System.out.println("hodKubikVikidBel(kubikOdin)");
          return;
        }
        if(!kus && kubikDva != 0 && proverkaMogutHoditVikidBel(kubikDva)){
          hodKubikVikidBel(kubikDva);
          System.out.println("hodKubikVikidBel(kubikDva)");
          return;
        }
        if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditKubikOdinIliKus()){
          hodKubikBel(kubikOdin);
          System.out.println("doma kus == true && kusCetireKubika > 0");
        } else if(!kus && kubikOdin != 0 && proverkaBelMogutHoditKubikOdinIliKus()){
          hodKubikBel(kubikOdin);
          System.out.println("doma hodKubikBel(kubikOdin)");
        } else if(!kus && kubikDva != 0 && proverkaBelMogutHoditKubikDva()){
          hodKubikBel(kubikDva);
          System.out.println("doma hodKubikBel(kubikDva)");
        } else {
          brosokCern();
          System.out.println("brosokCern()");
        }
      }
    } else if(proverkaEstNaNulevomKvadrateBel()){
      // While a white chip is on square 0, only re-entry moves are tried. If neither unused die
      // can enter, the turn passes to black.
      System.out.println("proverkaEstNaNulevomKvadrateBel() == true");
      if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)){
        if(hodSnulevogoBel(kubikOdin)){
          System.out.println("hodSnulevogoBel(kubikOdin) kus == true && kusCetireKubika > 0 ");
        }
      } else if(!kus && kubikOdin != 0){
        System.out.println("111 kus != true && kubikOdin != 0");
        if(proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)){
          System.out.println("111 proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)");
          if(hodSnulevogoBel(kubikOdin)){
            System.out.println("111 hodSnulevogoBel(kubikOdin)");
          }
        } else if(!kus && kubikDva != 0){
          System.out.println("111 kus != true && kubikDva != 0");
          if(proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)){
            System.out.println("111 proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)");
            if(hodSnulevogoBel(kubikDva)){
              System.out.println("111 hodSnulevogoBel(kubikDva)");
            }
          } else {
            brosokCern();
          }
        } else {
          brosokCern();
        }
      } else if(!kus && kubikDva != 0){
        System.out.println("kus != true && kubikDva != 0");
        if(proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)){
          System.out.println("proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)");
          if(hodSnulevogoBel(kubikDva)){
            System.out.println("hodSnulevogoBel(kubikDva)");
          }
        } else {
          brosokCern();
        }
      } else {
        brosokCern();
      }
    } else if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditKubikOdinIliKus()){
      hodKubikBel(kubikOdin);
      System.out.println("kus == true && kusCetireKubika > 0");
    } else if(!kus && kubikOdin != 0 && proverkaBelMogutHoditKubikOdinIliKus()){
      hodKubikBel(kubikOdin);
      System.out.println("hodKubikBel(kubikOdin)");
    } else if(!kus && kubikDva != 0 && proverkaBelMogutHoditKubikDva()){
      hodKubikBel(kubikDva);
      System.out.println("hodKubikBel(kubikDva)");
    } else {
      brosokCern();
      System.out.println("brosokCern()");
    }
  }
  
  /**
   * White's roll. It clears the previous dice sprites, draws new values under the two rules below,
   * records them for the next roll, sets up the double bookkeeping and starts the animation.
   */
  public void brosokKubikovBel(){
    System.out.println("brosokKubikovBel()");
    // Nothing happens unless it is white's turn to roll. brosokBel sets this state before it
    // schedules the call.
    if(chejChod == BROSOKBEL){
      if(kusOdinSprite != null){
        kusOdinSprite.remove();
      }
      if(kusDvaSprite != null){
        kusDvaSprite.remove();
      }
      if(kubikOdinSprite != null){
        kubikOdinSprite.remove();
      }
      if(kubikDvaSprite != null){
        kubikDvaSprite.remove();
      }
      verhFiskaZPosition = 0;
      for(int k=0; k < arrayFiski.size(); k++) {
        DorrorioFiskaChip tempFiska = arrayFiski.get(k);
        if(tempFiska.belie && tempFiska.naKotoromKvadrateFiskaChipDlaBel == 1 && tempFiska.zPosition > verhFiskaZPosition){
          verhFiskaZPosition = tempFiska.zPosition;
        }
      }
      // Each die is re-rolled until it differs from its value in the previous throw
      do {
        kubikOdin = rand.nextInt(6) + 1;
      } while(proverkaKubikOdinBel == kubikOdin);
      do {
        kubikDva = rand.nextInt(6) + 1;
      } while(proverkaKubikDvaBel == kubikDva);
      // No two doubles in a row
      if(kubikOdin == kubikDva){
        if(biliKusiBel){
          while(kubikOdin == kubikDva){
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
          }
          biliKusiBel = false;
        }
      } else {
        biliKusiBel = false;
      }
      proverkaKubikOdinBel = kubikOdin;
      proverkaKubikDvaBel = kubikDva;
      // For a double: four moves, four times the die in pips, and biliKusiBel set so the next
      // white roll cannot be a double. A roll of 3-3 gives kusCetireKubika 4 and
      // skolKvadratovOstalosDlaChodakus 12.
      if(chejChod == BROSOKBEL){
        if(kubikOdin == kubikDva){
          kusCetireKubika = 4;
          kus = true;
          kakojKus = kubikOdin;
          biliKusiBel = true;
          skolKvadratovOstalosDlaChodakus = kubikOdin * 4;
        } else {
          kus = false;
        }
        animaciaKubikovBel();
      }
    }
  }
  
  /**
   * Shows white's extra double dice after 0.7 s, through a stage action.
   */
  public void animationDelayBel(){
    stage.addAction(Actions.sequence(Actions.delay(0.7F), Actions.run(new Runnable(){
      @Override
      public void run(){
        animaciaKusBel();
      }
    })));
  }
  
  // Checks whether any white checker can be borne off or moved with the given die value.
  public boolean proverkaMogutHoditVikidBel(int kubik){
    System.out.println("proverkaMogutHoditVikidBel kubik " + kubik);
    // Works in passes over every chip and leaves mozetHodit set as a side effect. The first pass
    // clears every flag and marks the chip on 25 - die. The second pass marks each white chip in
    // play, then unmarks it if chip + die overshoots 25 while a white chip is behind it, or if
    // chip + die lands on two or more black chips.
    skolkoFisekNaKvadrateProverkaVikid = 0;
    hodKubikOdinDvPat = 25 - kubik;
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiska = arrayFiski.get(k);
      tempFiska.mozetHodit = false;
      // Example: with a 6 and white chips on 20 and 23, no chip is on 19. Then 23 + 6 = 29
      // overshoots with 20 behind, so 23 is unmarked, while 20 + 6 = 26 has nothing behind it and
      // stays marked.
      if(tempFiska.belie && tempFiska.vIgre && tempFiska.naKotoromKvadrateFiskaChipDlaBel == hodKubikOdinDvPat){
        tempFiska.mozetHodit = true;
      }
    }
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiskaBelDlaProvMens = arrayFiski.get(k);
      if(tempFiskaBelDlaProvMens.belie && tempFiskaBelDlaProvMens.vIgre){
        tempFiskaBelDlaProvMens.mozetHodit = true;
        int hodKubik = tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel + kubik;
        System.out.println("hodKubik " + hodKubik);
        if(hodKubik > 25){
          // Overshooting is allowed only from the farthest checker
          for(int l=0; l < arrayFiski.size(); l++) {
            DorrorioFiskaChip tempFiskaVise = arrayFiski.get(l);
            if(tempFiskaVise.belie
                && tempFiskaVise.naKotoromKvadrateFiskaChipDlaBel < tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel){
              System.out.println("fiskaVise " + tempFiskaVise.naKotoromKvadrateFiskaChipDlaBel);
              System.out.println("fiska kotoryju proveraem " + tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel);
              System.out.println("tempFiskaBelDlaProvMens.mozetHodit = false ");
              tempFiskaBelDlaProvMens.mozetHodit = false;
            }
          }
        } else {
          skolkoFisekNaKvadrateProverkaVikid = 0;
          for(int l=0; l < arrayFiski.size(); l++) {
            DorrorioFiskaChip tempFiskaCern = arrayFiski.get(l);
            if(tempFiskaCern.cernie && hodKubik == tempFiskaCern.naKotoromKvadrateFiskaChipDlaBel){
              skolkoFisekNaKvadrateProverkaVikid++;
            }
          }
          if(skolkoFisekNaKvadrateProverkaVikid > 1){
            tempFiskaBelDlaProvMens.mozetHodit = false;
          }
        }
      }
    }
    // Any white chip that is in play and still marked means the die can be used.
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiskaBel = arrayFiski.get(k);
      if(tempFiskaBel.belie && tempFiskaBel.mozetHodit && tempFiskaBel.vIgre){
        System.out.println("tempFiskaBel.naKotoromKvadrateFiskaChipDlaBel "
            + tempFiskaBel.naKotoromKvadrateFiskaChipDlaBel);
        return true;
      }
    }
    return false;
  }


	// -------------------------------------------------------------------------------------------------------------
	// -------------------------------- ПРОВЕРКА ХОДА БЕЛИХ
	// -----------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------

	// -------------------------------- ПРОВЕРКА МОГУТ ЛИ БЕЛИЕ ВЫБРАСЫВАТЬ ФИСКИ
	// -------------------------------------------------------
	public void proverkaMogutHoditVikidBel2() {
		// Stores its answer in mozetChoditVikid rather than returning it. Exact bear-offs for both
		// dice are checked first, then the smaller die, then the larger one, and each later stage
		// runs only when the earlier ones found nothing.
		mozetChoditVikid = false;

		hodKubikOdinDvPat = 25 - kubikOdin;
		hodKubikDvaDvPat = 25 - kubikDva;

		// ---------- Определяем меньший/больший кубик
		if (kubikOdin >= kubikDva) {
			bolsijKubik = kubikOdin;
			mensijKubik = kubikDva;
		} else {
			bolsijKubik = kubikDva;
			mensijKubik = kubikOdin;
		}

		// ---------- Если белая фиска стоит ровно на квадрате (25 - кубик),
		// ---------- то ее можно выбросить этим кубиком
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
			fiskaSam.mozetHodit = false;
			if (fiskaSam.belie && fiskaSam.vIgre) {
				if (fiskaSam.naKotoromKvadrateFiskaChipDlaBel == hodKubikOdinDvPat
						|| fiskaSam.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvaDvPat) {
					fiskaSam.mozetHodit = true;
				}
			}
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
			if (fiskaSam.belie)
				if (fiskaSam.mozetHodit)
					if (fiskaSam.vIgre)
						mozetChoditVikid = true;
		}

		// ---------- ПРОВЕРЯЕМ МЕНЬШИЙ КУБИК
		if (mozetChoditVikid == false)
			if (mensijKubik != 0) {
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
					if (fiskaSam.belie && fiskaSam.vIgre) {
						fiskaSam.mozetPojtiNaMensij = true;
						// ---------- Проверяем выпал ли "меньший" не слишком
						// большим (больше 25)
						hodKubikMensij = fiskaSam.naKotoromKvadrateFiskaChipDlaBel
								+ mensijKubik;
						if (hodKubikMensij > 25) {

							// ---------- Кубиком больше нужного можно выбросить
							// только самую дальнюю белую фиску
							long pozicia = fiskaSam.naKotoromKvadrateFiskaChipDlaBel;

							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel < pozicia)
										fiskaSam.mozetPojtiNaMensij = false;
							}
						} else {
							// ---------- Проверка "МЕНЬШИЙ" не натыкается ли на
							// белую фиску
							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (hodKubikMensij == fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel)
										fiskaSam.mozetPojtiNaMensij = false;
								if (fiskaSam.mozetPojtiNaMensij) {

								}
							}
						}
					}
				}
				// ---------- Если все хорошо для МЕНЬШЕГО кубика, то меняем
				// переменную на ТРУ
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSamo = arrayFiski.get(i);
					if (fiskaSamo.belie)
						if (fiskaSamo.mozetPojtiNaMensij)
							if (fiskaSamo.vIgre)
								mozetChoditVikid = true;
				}
			}

		// ---------- ПРОВЕРЯЕМ БОЛЬШИЙ КУБИК, только если меньший не подошел
		if (mozetChoditVikid == false)
			if (bolsijKubik != 0) {
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
					if (fiskaSam.belie && fiskaSam.vIgre) {
						fiskaSam.mozetPojtiNaBolsij = true;
						// ---------- Проверяем выпал ли "больший" не слишком
						// большим (больше 25)
						hodKubikBolsij = fiskaSam.naKotoromKvadrateFiskaChipDlaBel
								+ bolsijKubik;
						if (hodKubikBolsij > 25) {

							// ---------- Кубиком больше нужного можно выбросить
							// только самую дальнюю белую фиску
							long pozicia = fiskaSam.naKotoromKvadrateFiskaChipDlaBel;

							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel < pozicia)
										fiskaSam.mozetPojtiNaBolsij = false;
							}
						} else {
							// ---------- Проверка "БОЛЬШИЙ" не натыкается ли на
							// белую фиску
							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (hodKubikBolsij == fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel)
										fiskaSam.mozetPojtiNaBolsij = false;
							}
						}
					}
				}
				// ---------- Если все хорошо для БОЛЬШЕГО кубика, то меняем
				// переменную на ТРУ
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSamo = arrayFiski.get(i);
					if (fiskaSamo.belie)
						if (fiskaSamo.mozetPojtiNaBolsij)
							if (fiskaSamo.vIgre)
								mozetChoditVikid = true;
				}
			}

	}

	/**
	 * Marks each white chip FiskaChipDoma when it stands above square 18, and returns false as
	 * soon as it finds a white chip that is not home. Chips borne off stand on 25 and count as
	 * home; a hit chip on square 0 does not.
	 */
	public boolean vseFiskiDomaProverkaBel() {
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaUgadaem = arrayFiski.get(i);
			if (fiskaUgadaem.belie) {
				// ---------- Фиска дома, если стоит дальше 18-го квадрата
				fiskaUgadaem.FiskaChipDoma = false;
				if (fiskaUgadaem.naKotoromKvadrateFiskaChipDlaBel <= 18) {
				} else {
					fiskaUgadaem.FiskaChipDoma = true;
				}
			}
		}
		// ---------- Теперь проверяем на кого нет флага true
		for (int j = 0; j < arrayFiski.size(); j++) {
			DorrorioFiskaChip fiskaUgadaem = arrayFiski.get(j);
			if (fiskaUgadaem.belie)
				if (fiskaUgadaem.FiskaChipDoma == false)
					return false;
		}
		return true;
	}

	// -------------------------------------------------------------------------------------------------------------------
	// ---------------------------------- ПРОВЕРКА ХОДА БЕЛИХ
	// -----------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------------

	// ---------- Проверка могут ли ходить БЕЛИЕ ПОСЛЕ ПЕРВОГО ХОДА оставшимся
	// кубиком ---------------
	public void proverkaBelMogutHoditPoslePervogoChoda() {
		// Checks the die left after the first move, whichever of kubikOdin and kubikDva is not
		// zero. A white chip in play may use it unless the target holds two or more black chips or
		// lies past 24. The answer goes to estKudaChodit.
		estKudaChodit = false;
		// ---------- Находим фиски, которых можно передвинуть
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaHodit = arrayFiski.get(i);

			// ---------- Только белые фиски, которые еще в игре
			if (fiskaHodit.belie)
				if (fiskaHodit.vIgre) {
					// ---------- Понимаем какой кубик остался
					if (kubikOdin != 0) {
						hodKubikOstalsa = fiskaHodit.naKotoromKvadrateFiskaChipDlaBel
								+ kubikOdin;
					} else {
						hodKubikOstalsa = fiskaHodit.naKotoromKvadrateFiskaChipDlaBel
								+ kubikDva;
					}
					fiskaHodit.mozetHodit = true;
					skolkoFisekNaKvadrateSrez = 0;
					// ---------- Если на квадрате больше одной черной фишки,
					// ходить туда нельзя
					for (int j = 0; j < arrayFiski.size(); j++) {
						DorrorioFiskaChip fiskaPerebira = arrayFiski.get(j);
						if (fiskaPerebira.cernie)
							if (hodKubikOstalsa == fiskaPerebira.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateSrez++;
						if (skolkoFisekNaKvadrateSrez > 1)
							fiskaHodit.mozetHodit = false;
						// ---------- Если хочит НЕ В ИГРУ ходить
						if (hodKubikOstalsa > 24)
							fiskaHodit.mozetHodit = false;

					}
				}

		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaWork = arrayFiski.get(i);
			if (fiskaWork.belie)
				if (fiskaWork.vIgre)
					if (fiskaWork.mozetHodit)
						estKudaChodit = true;
		}

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ КУБИКОМ ОДИН
	public boolean proverkaBelMogutHoditKubikOdinIliKus() {
		// Returns true when a white chip in play can move kubikOdin squares; on a double that is
		// the double's value. Targets past 24 are refused, so bearing off is not part of this
		// check. The first loop flags chips of both colours, and only the final loop filters by
		// colour and vIgre.
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
			fnow.mozetHodit = false;

			mozetHoditKubikOdin = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikOdin == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikOdin = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikOdin > 24)
				mozetHoditKubikOdin = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikOdin)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Основной блок! Проверка могут ли ходить БЕЛИЕ
	public boolean proverkaBelMogutHodit() {
		// The same test with both dice: a chip is flagged when either die leads to a square with
		// at most one black chip that is not past 24.
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
			hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
			fnow.mozetHodit = false;

			// ---------- Проверем оба кубика
			mozetHoditKubikOdin = true;
			mozetHoditKubikDva = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			// кубиком один
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikOdin == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikOdin = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikOdin > 24)
				mozetHoditKubikOdin = false;

			// ---------- Проверяем кубик
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikDva == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikDva = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikDva > 24)
				mozetHoditKubikDva = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikOdin || mozetHoditKubikDva)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Проверка могут ли ходить БЕЛИЕ КУБИКОМ ДВА
	public boolean proverkaBelMogutHoditKubikDva() {
		// The die-one check repeated for kubikDva. posleBroskaBel calls it only when die two is
		// not zero.
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
			fnow.mozetHodit = false;

			mozetHoditKubikDva = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikDva == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikDva = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikDva > 24)
				mozetHoditKubikDva = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikDva)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Проверка могут ли БЕЛИЕ ходить ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	// переданным значением кубика
	public boolean proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(
			int kid) {
		// Tests only white chips on square 0. Their target is the die value itself, for example
		// square 4 for a 4, so no cap at 24 is needed. Two or more black chips there block the
		// entry.
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kid;
					mozetHoditKubikOdin = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikOdin == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikOdin)
						fnow.mozetHodit = true;
				}
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	public boolean proverkaBelMogutHoditSnulevogoKvadrata() {
		// The same entry test with both dice. A die already spent, at 0, is excluded from the
		// result.
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel
							+ kubikOdin;
					hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel
							+ kubikDva;
					mozetHoditKubikOdin = true;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikOdin == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					// A zero die is a used die, so it cannot give an entry.
					if (kubikOdin == 0)
						mozetHoditKubikOdin = false;

					// ---------- Проверяем кубик
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikDva == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					if (kubikDva == 0)
						mozetHoditKubikDva = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikOdin || mozetHoditKubikDva)
						fnow.mozetHodit = true;
				}

		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	// переданным значением кубика два
	public boolean proverkaBelMogutHoditSnulevogoKvadrataKubikDva(int kid) {
		// Entry test for a value passed in, following the die-one version; the target is kept in
		// hodkubikDva.
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kid;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikDva == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikDva)
						fnow.mozetHodit = true;
				}

		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;
	}

	// Проверка могут ли БЕЛИЕ ходить ИЗ СНУЛЕВОГО КВАДРАТА после первого
	// хода оставшимся кубиком
	public void proverkaBelMogutHoditSnulevogoKvadrataPoslePervogoHoda() {
		// Entry test for the die left after the first move: kubikOdin if it is still above zero,
		// else kubikDva. The answer goes to estKudaChodit.
		ostavsijsaKubikDlaHodaPoslePervogoHoda = 0;

		if (kubikOdin > 0) {
			ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikOdin;
		} else {
			ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikDva;
		}

		estKudaChodit = false;
		// ---------- Находим фиски, которых можно передвинуть
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fstart = arrayFiski.get(i);
			fstart.mozetHodit = false;
			if (fstart.belie)
				if (fstart.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fstart.naKotoromKvadrateFiskaChipDlaBel
							+ ostavsijsaKubikDlaHodaPoslePervogoHoda;
					mozetHoditKubikOdin = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.cernie)
							if (hodkubikOdin == fnp.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					if (mozetHoditKubikOdin)
						fstart.mozetHodit = true;
				}
		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fMoze = arrayFiski.get(i);
			if (fMoze.belie)
				if (fMoze.vIgre)
					if (fMoze.mozetHodit)
						estKudaChodit = true;
		}

	}

	// -------------------------------------------------------------------------------------------------------------------
	// --------------------------------------- ПРОВЕРКА ХОДА ЧЕРНЫХ
	// -------------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------------

	public void proverkaCernMogutHoditSnulevogoKvadrata() {
		// Black entry test with both dice: a black chip on square 0 may enter on a square equal to
		// a die value when that square holds at most one white chip. The answer goes to
		// estKudaChodit.
		estKudaChodit = false;

		// ---------- Находим фиски, которых можно передвинуть
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fstart = arrayFiski.get(i);
			fstart.mozetHodit = false;
			if (fstart.cernie)
				if (fstart.naKotoromKvadrateFiskaDlaCern == 0) {
					hodkubikOdin = fstart.naKotoromKvadrateFiskaDlaCern
							+ kubikOdin;
					hodkubikDva = fstart.naKotoromKvadrateFiskaDlaCern
							+ kubikDva;
					mozetHoditKubikOdin = true;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.belie)
							if (hodkubikOdin == fnp.naKotoromKvadrateFiskaDlaCern)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.belie)
							if (hodkubikDva == fnp.naKotoromKvadrateFiskaDlaCern)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					if (mozetHoditKubikOdin || mozetHoditKubikDva)
						fstart.mozetHodit = true;

				}
		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fMoze = arrayFiski.get(i);
			if (fMoze.cernie)
				if (fMoze.vIgre)
					if (fMoze.mozetHodit)
						estKudaChodit = true;
		}

	}


    public void proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda() 
    {
        // Black entry test for the die left after the first move. moveFiskuCern's landing action
        // uses it while black still has chips on square 0.
        ostavsijsaKubikDlaHodaPoslePervogoHoda = 0;
        if(kubikOdin > 0)ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikOdin;else ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikDva;
        estKudaChodit = false;
        skolkoFisekNaKvadrateProverkaHod = 0;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            fishka.mozetHodit = false;
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaDlaCern == 0) {
                hodkubikOdin = fishka.naKotoromKvadrateFiskaDlaCern + ostavsijsaKubikDlaHodaPoslePervogoHoda;
                mozetHoditKubikOdin = true;
                //проверка числа фишек соперника на квадрате хода
                skolkoFisekNaKvadrateProverkaHod = 0;
                for (int j = 0; j < arrayFiski.size(); ++j) {
                    DorrorioFiskaChip fiskaSrezDvuh = arrayFiski.get(j);
                    if (fiskaSrezDvuh.belie && hodkubikOdin == fiskaSrezDvuh.naKotoromKvadrateFiskaDlaCern) {
                        ++skolkoFisekNaKvadrateProverkaHod;
                    }
                }
                if(skolkoFisekNaKvadrateProverkaHod > 1)mozetHoditKubikOdin = false;
                
                if(mozetHoditKubikOdin)
                {
                    fishka.mozetHodit = true;
                }
            }
        }
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if (fishka.cernie && fishka.vIgre  && fishka.mozetHodit) {
                    estKudaChodit = true;
                    }
        }
    }

    

    public void proverkaBelMogutHodit2() {
        // A variant of proverkaBelMogutHodit that skips chips that are not white or not in play,
        // and reports through estKudaChodit.
        estKudaChodit = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            
            if (fishka.belie && fishka.vIgre) {
                hodkubikOdin = fishka.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
                hodkubikDva = fishka.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
                fishka.mozetHodit = false;
                mozetHoditKubikOdin = true;
                mozetHoditKubikDva = true;
                // Two or more black chips on the target block the die; a single one is hit.
                skolkoFisekNaKvadrateProverkaHod = 0;
                for (int j = 0; j < arrayFiski.size(); ++j) {
                    DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(j);
                    if (fishkaSrezOdin.cernie && hodkubikOdin == fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel) {
                    skolkoFisekNaKvadrateProverkaHod++;
                    }
                }   
                if (skolkoFisekNaKvadrateProverkaHod > 1) mozetHoditKubikOdin = false;
                //проверка на выход за дайсы
                if(hodkubikOdin > 24)mozetHoditKubikOdin = false;
                
                skolkoFisekNaKvadrateProverkaHod = 0;
                for (int j = 0; j < arrayFiski.size(); ++j) {
                    DorrorioFiskaChip fishkaSrezDvuh = arrayFiski.get(j);
                    if (fishkaSrezDvuh.cernie && hodkubikDva == fishkaSrezDvuh.naKotoromKvadrateFiskaChipDlaBel) {
                        skolkoFisekNaKvadrateProverkaHod++;
                    }
                }
                if (skolkoFisekNaKvadrateProverkaHod > 1) mozetHoditKubikDva = false;
                //проверка на выход за дайсы
                if(hodkubikDva > 24)mozetHoditKubikDva = false;

                if(mozetHoditKubikOdin || mozetHoditKubikDva)
                {
                    fishka.mozetHodit = true;
                }
            }
        }
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if (fishka.belie && fishka.vIgre  && fishka.mozetHodit) {
                    estKudaChodit = true;
                    }
        }
    }

     public boolean proverkaEstNaNulevomKvadrateBel() {
       // True as soon as a white chip is found on square 0 in white numbering, where
       // srezaemFiskuDlaCern puts hit white chips.
       boolean r = false;
       for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaChipDlaBel == 0) {
                r = true;
                break;
            }
       }
       return r; 
    }
    
    
    public void hodBel(int poluchennijiKubik) {
        // Finds the square whose white number is kvadratDlaHodaBel and moves the chosen chip
        // there. If no square carries that number, no move starts and the action that calls
        // posleBroskaBel does not run.
        for (int i = 0; i < arrayKvadraty.size(); ++i) {
               DorrorioKvadrat kvadrat1 = arrayKvadraty.get(i);// определяем номер на который надо ходить
               if (kvadrat1.nomerKvadratBel == kvadratDlaHodaBel)// определяем номер на который надо ходить
               {
                    moveFiskuBel(kvadrat1, poluchennijiKubik);// перемещаем фишку на квадрат
                    break;
               }
        }
    }
    
    // Срезаем фишку для черных
    public void srezaemFiskuDlaCern() // срезка белой фишки
    {
        // Black hits the white chip on black's target kudaChoditViborIgroka and sends it to the
        // bar. The count starts at 1 and adds each white chip already on square 0 to find its
        // slot: with one chip there the count is 2, so the new chip stacks two half-steps of
        // fiskaStartHeightPos out and gets zPosition 3. Must run before moveFiskuCern, while the
        // white chip still carries the target number.
        skolkoFisekNaKvadrateSrez = 1;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaChipDlaBel == 0) {
                ++skolkoFisekNaKvadrateSrez;
            }
        }
        // сама вычитка нужной белой фишки, с изменеием параметров
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
                fishka.setZIndex(300);
                if (storonaVibor == 2) {
                    visotaDlaChodaFiskiSrez = (MyGame.screenHeight / 2.0f) - (MyGame.kvadratDorrorioWidth * 1.5f) - (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    // An x of board centre minus half a square puts the chip in the bar column.
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - (MyGame.kvadratDorrorioWidth / 2.0f), visotaDlaChodaFiskiSrez, 0.5f));
                } else {
                    visotaDlaChodaFiskiSrez = MyGame.screenHeight / 2.0f + (MyGame.kvadratDorrorioWidth * 0.5f) + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth / 2.0f, (MyGame.screenHeight / 2.0f) + (fiskaStartHeightPos + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez), 0.5f));
                }
                // The hit chip takes 100 in black numbering and 0 in white numbering, the same
                // pair one bar square carries, so white's entry checks find it on square 0.
                fishka.naKotoromKvadrateFiskaDlaCern = 100;
                fishka.naKotoromKvadrateFiskaChipDlaBel = 0;
                fishka.zPosition = skolkoFisekNaKvadrateSrez + 1;
            }
        }
    }
    // Ход белой фишкой с нулевого квадрата
    public boolean hodSnulevogoBel(int poluchennijiKubik) {
        Gdx.app.log("hodSnulevogoBel","log");
        // Re-enters a white chip from square 0: takes the top white chip there and moves it when
        // the target holds at most one black chip, hitting a lone one. Only square 0 is tried;
        // after it the counter reaches 1 and the method returns false.
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 0;
        boolean b = false;
        while(b == false)
        {
        
        //выбираем фишку для хода
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                                }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        skolkoFisekNaKvadrateSrez = 0;
        // fiskaDlaChoda may be left from an earlier call when nothing was picked here;
        // vibralFiskuDlaHodaBel keeps such a chip from moving.
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
        
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //если на квадрате не больше одной фишки соперника
                if (skolkoFisekNaKvadrateSrez <= 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        if (skolkoFisekNaKvadrateSrez == 1) {
                            srezaemFiskuDlaBel();
                        }
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
        //иначе проверяем следующий квадрат
                else 
                {
                kvadratDlaProverkiDvuhFisekBel +=1;
                if(kvadratDlaProverkiDvuhFisekBel < 1 )
                {
                    
                }
                else 
                {
                    b = true; 
                    return false;
                }
                }
        }
        return false;
    }
    //ход белой фишкой на квадрат без черных фишек
    public boolean bezimDomojBel(int poluchennijiKubik) {
        // Scans white squares from 1 upward and moves the top chip of the first square whose
        // target has no black chip at all, so the rearmost chips are moved first. The target must
        // be below 25, so this never bears off. Returns false after square 24.
        Gdx.app.log("bezimDomojBel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
        // The local flag is set when any black chip stands on the target, and a set flag rules the
        // move out.
        boolean mozetHodit = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    mozetHodit = true;
                }
            }
        //продолжаем  ход
                if (!mozetHodit && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else {
                        kvadratDlaProverkiDvuhFisekBel +=1;
                        // The scan ends once square 24 has been tried.
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                            b = true;
                            return false;
                        }
                    }
    }
        return false;
    }
    //защищаем одиночную белую фишку
    public boolean zasitaFiskuHodBelTel(int poluchennijiKubik) {
        // Scans white squares from 1 upward and moves the top chip of the first square whose
        // target holds exactly one white chip in play, making two there. With a lone white chip on
        // 9, a chip on 5 and a die of 4, the chip on 5 goes to 9.
        Gdx.app.log("zasitaFiskuHodBelTel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли одна белая фишка
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
            skolkoFisekNaKvadrateSrez = 0;
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                // Only white chips still in play are counted on the target.
                if (fishkaSrezOdin.belie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel && fishkaSrezOdin.vIgre) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //продолжаем  ход
                if (skolkoFisekNaKvadrateSrez == 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else 
                    {
                        kvadratDlaProverkiDvuhFisekBel += 1;
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                        b = true;
                            return false;
                        }
                    }
            }
            return false;
    }
    /**
     * First choice of hodKubikBel: scans white squares from 1 upward and hits with the top chip of
     * the first square whose target holds exactly one black chip.
     */
    public boolean srezaetFiskuHodBelTel(int poluchennijiKubik) {
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
            skolkoFisekNaKvadrateSrez = 0;
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //продолжаем  ход
                if (skolkoFisekNaKvadrateSrez == 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        // The black chip is sent to the bar before hodBel starts the white move,
                        // while it still carries the target number.
                        srezaemFiskuDlaBel();
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else 
                    {
                        kvadratDlaProverkiDvuhFisekBel += 1;
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                        b = true;
                            return false;
                        }
                    }
            }
            return false;
    }
    
    public void srezaemFiskuDlaBel() // срезка черной фишки
    {
        // White hits the black chip on hodKubikBel in white numbering, so hodKubikBel must be the
        // target of the move in progress. The count starts at 1 and adds each black chip already
        // on black's square 0, as in srezaemFiskuDlaCern. The chip gets black number 0 and white
        // number 100, the pair the other bar square carries.
        skolkoFisekNaKvadrateSrez = 1;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaDlaCern == 0) {
                ++skolkoFisekNaKvadrateSrez;
            }
        }
        // сама вычитка нужной черной фишки, с изменеием параметров
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                fishka.setZIndex(300);
                if (storonaVibor == 2) {
                    // With storonaVibor 2, hit black chips stack upward from just above the middle
                    // line; otherwise they stack downward from below it.
                    visotaDlaChodaFiskiSrez = (MyGame.screenHeight / 2.0f) + (MyGame.kvadratDorrorioWidth * 0.5f) + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - (MyGame.kvadratDorrorioWidth / 2.0f), (MyGame.screenHeight / 2.0f) + (fiskaStartHeightPos + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez), 0.5f));
                } else {
                    visotaDlaChodaFiskiSrez = MyGame.screenHeight / 2.0f - (MyGame.kvadratDorrorioWidth * 1.5f) - (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth / 2.0f, visotaDlaChodaFiskiSrez, 0.5f));
                }
                fishka.naKotoromKvadrateFiskaDlaCern = 0;
                fishka.naKotoromKvadrateFiskaChipDlaBel = 100;
                fishka.zPosition = skolkoFisekNaKvadrateSrez + 1;
            }
        }
    }
//занятость квадрата для белых
    public void proverkaKvadrataNaZanatostDlaBelich() {
        // From naKotoromKvadrateFiska it derives the squares for die one, die two and both dice,
        // counts black chips on each in white numbering, and flags a square as taken when it holds
        // two or more. The counts are kept, so callers can tell one chip, a hit, from none.
        kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
        kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
        kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
        kvadratZanatKonecSkolkoFisek = 0;
        kvadratZanatkubikOdinSkolkoFisek = 0;
        kvadratZanatkubikDvaSkolkoFisek = 0;
        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratKubikOdinDva) {
                ++kvadratZanatKonecSkolkoFisek;
            }
            if (fishka.cernie && kvadratkubikOdin == fishka.naKotoromKvadrateFiskaChipDlaBel) {
                ++kvadratZanatkubikOdinSkolkoFisek;
            }
            if (fishka.cernie && kvadratkubikDva == fishka.naKotoromKvadrateFiskaChipDlaBel) {
                ++kvadratZanatkubikDvaSkolkoFisek;
            }
        }
        if (kvadratZanatKonecSkolkoFisek > 1) {
            kvadratZanatKonec = true;
        }
        if (kvadratZanatkubikOdinSkolkoFisek > 1) {
            kvadratZanatkubikOdin = true;
        }
        if (kvadratZanatkubikDvaSkolkoFisek > 1) {
            kvadratZanatkubikDva = true;
        }
    }


    /**
     * Adds hint actors for the selected white chip, like podskazkaCern but in white numbering and
     * with the top and bottom rows swapped. On a double it walks forward in steps of kakojkus up
     * to the pips left; otherwise it marks the die-one, die-two and sum targets that are open.
     */
    public void podskazkaBel() {
        kvadratKubikOdinProverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
        kvadratKubikDvaproverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
        kvadratKubikOdinDvaProverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDva + kubikOdin;

        if (kus) {
            // The double walk stops at the first square with two or more black chips, after the
            // first square with exactly one, or after one step when the chip is on square 0.
            ostalosHodovkus = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + skolKvadratovOstalosDlaChodakus;
            proverka = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kakojkus;
            while (proverka <= ostalosHodovkus) {
                skolkoFisekNaKvadrateSrez = 0;
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    tempKvadrat = arrayKvadraty.get(i);
                    if (tempKvadrat.nomerKvadratBel == proverka) {
                        for (int t = 0; t < arrayFiski.size(); t++) {
                            DorrorioFiskaChip fiska = arrayFiski.get(t);
                            if (fiska.cernie && fiska.naKotoromKvadrateFiskaChipDlaBel == proverka) {
                                skolkoFisekNaKvadrateSrez++;
                            }
                        }
                        if (skolkoFisekNaKvadrateSrez > 1) {
                            return;
                        }
                        DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                        podskazkaKvadrat.setZIndex(501);

                        // White squares below 13 show their hint at the bottom when storonaVibor
                        // is 2 and at the top otherwise, the row where moveFiskuBel stacks chips.
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                podskazkaKvadrat.podskazkaNiz();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                            } else {
                                podskazkaKvadrat.podskazkaVerch();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                podskazkaKvadrat.podskazkaVerch();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            } else {
                                podskazkaKvadrat.podskazkaNiz();
                                podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                            }
                        }

                        stage.addActor(podskazkaKvadrat);
                        arrayvVidPodskazka.add(podskazkaKvadrat);

                        if (skolkoFisekNaKvadrateSrez == 1) {
                            return;
                        }
                        if (fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel == 0) {
                            return;
                        }
                    }
                }
                proverka = proverka + kakojkus;
            }
        } else {
            proverkaKvadrataNaZanatostDlaBelich();
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                tempKvadrat = arrayKvadraty.get(i);
                if (tempKvadrat.nomerKvadratBel == kvadratKubikOdinProverka && kvadratZanatkubikOdin == false && tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel) {

                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }
                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }

                if (tempKvadrat.nomerKvadratBel == kvadratKubikDvaproverka && kvadratZanatkubikDva == false && tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel) {

                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }

                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }

                // The sum target needs more than an open end. It must differ from both single
                // targets and from the start, the chip must not be on square 0, the two single
                // targets must not both be blocked, and at least one of them must hold no black
                // chip at all.
                if (tempKvadrat.nomerKvadratBel == kvadratKubikOdinDvaProverka &&
                        kvadratZanatKonec == false &&
                        tempKvadrat.nomerKvadratBel != fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel &&
                        tempKvadrat.nomerKvadratBel != kvadratKubikOdinProverka &&
                        tempKvadrat.nomerKvadratBel != kvadratKubikDvaproverka &&
                        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 0 &&
                        !(kvadratZanatkubikOdin && kvadratZanatkubikDva) &&
                        !(kvadratZanatkubikOdinSkolkoFisek >= 1 && kvadratZanatkubikDvaSkolkoFisek >= 1)) {


                    DorrorioPodskazka podskazkaKvadrat = new DorrorioPodskazka();
                    podskazkaKvadrat.setZIndex(501);

                    if (tempKvadrat.nomerKvadratBel < 13) {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        } else {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            podskazkaKvadrat.podskazkaVerch();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        } else {
                            podskazkaKvadrat.podskazkaNiz();
                            podskazkaKvadrat.setPosition(tempKvadrat.getX(), 0);
                        }
                    }
                    stage.addActor(podskazkaKvadrat);
                    arrayvVidPodskazka.add(podskazkaKvadrat);
                }
            }
        }
    }

    /**
     * The same home test as vseFiskiDomaProverkaBel, but it stores the answer in vseFiskiDomaBel
     * instead of returning it.
     */
    public void vseFiskiDomaProverkaBelij() {
        vseFiskiDomaBel = true;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.belie) {
                fiska.FiskaChipDoma = false;
                if (fiska.naKotoromKvadrateFiskaChipDlaBel > 18) {
                    fiska.FiskaChipDoma = true;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.belie && !fiska.FiskaChipDoma) {
                vseFiskiDomaBel = false;
            }
        }
    }

    /**
     * Moves fiskaDlaChoda onto a square along an arc and then lets the bot continue. It marks the
     * die as used, counts white chips already on the target to find the slot, updates both of the
     * chip's numbers before the animation so later checks see the new position, and sets
     * fiskaInAction for the duration.
     */
    public void moveFiskuBel(DorrorioKvadrat tempKvadrat, int kubikName) {
        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;

        if (kus) {
            --kusCetireKubika;
            prozracnostKusBel();
        } else {
            // Without a double, the die whose value matches kubikName is zeroed and its sprite
            // dimmed; posleBroskaBel only tries dice that are not zero.
            if (kubikName == kubikOdin) {
                kubikOdin = 0;
            }
            if (kubikName == kubikDva) {
                kubikDva = 0;
            }
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }

        // White chips on the target are counted before the moving chip's numbers change, so the
        // mover is not counted with them.
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.naKotoromKvadrateFiskaChipDlaBel == tempKvadrat.nomerKvadratBel && fiska.belie) {
                skolkoFisekNaKvadrate++;
            }
        }

        fiskaInAction = true;

        fiskaDlaChoda.setZIndex(300);
        // zPosition is one more than the chips already there, so this chip becomes the top one
        // that later searches pick. Two chips on the target give zPosition 3.
        fiskaDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
        fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        // Both numbers are taken from the square, so the chip stays consistent in the two
        // numberings.
        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;

        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaX = fiskaDlaChoda.getX();
        posFiskaY = fiskaDlaChoda.getY();

        // Stack slots: bottom-row squares stack upward from half a square above the bottom edge,
        // and top-row squares stack downward from 1.5 squares below the top, fiskaStartHeightPos
        // per chip. With storonaVibor 2, white's squares 1 to 12 are on the bottom row. With a
        // square of 100 and fiskaStartHeightPos 30, the third chip on a bottom square lands at 50
        // + 60 = 110.
        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        }

        distance = tempKvadratPosX - posFiskaX;

        // This is a quadratic curve: start, a peak halfway across at height kvadratHeightDorrorio,
        // and the stack slot on the target.
        cp = new Vector2[]{
                new Vector2(posFiskaX, posFiskaY),
                new Vector2(posFiskaX + (distance / 2), MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
        };
        bezier.set(cp);

        // 0.4 seconds per ordinary move; white's bear-off arcs take 0.5.
        DorrorioMoveAlongAction moveAlong = DorrorioMoveAlongAction.obtain(bezier, 0.4f);

        // Runs once when the arc ends: it clears fiskaInAction and asks the bot for its next move,
        // which chains the remaining dice.
        Action onFinished = new Action() {

            @Override
            public boolean act(float delta) {
                fiskaInAction = false;

                posleBroskaBel();

                return true;
            }
        };
        fiskaDlaChoda.addAction(Actions.sequence(moveAlong, onFinished));
    }

    /**
     * Runs after black's dice settle. If every black chip is home it checks for a bear-off;
     * otherwise it checks chips on square 0 first, because they must enter before others, and then
     * ordinary moves. If black can move, the state becomes VIBORCERN and the player chooses a
     * chip; if not, the turn passes to white.
     */
    public void posleBroskaCern() {

        vseFiskiDomaProverkaCern();
        if (vseFiskiDomaCern) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaEstNaNulevomKvadrateCern();
            if (estNaNulevomKvadrate) {
                proverkaCernMogutHoditSnulevogoKvadrata();
            } else {
                proverkaCernMogutHodit();
            }
            if (estKudaChodit) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    /**
     * A variant that reuses a true vseFiskiDomaCern without checking again and leaves square 0 out
     * of the ordinary-move test.
     */
    public void posleBroskaCern2() {

        if (!vseFiskiDomaCern) {
            vseFiskiDomaProverkaCern();
        }
        if (vseFiskiDomaCern) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaCernMogutHodit();
            if (estKudaChodit) {
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    /**
     * Clears to black, then draws the background stage and the board stage, each after applying
     * its own viewport. The two stages share MyGame.spriteBatch but use different viewports, so
     * each viewport must be applied just before its own draw.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();

        // act() without an argument takes the frame time from Gdx.graphics, which Stage caps at
        // 1/30 s, and runs every pending action, including the move and dice callbacks.
        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    /**
     * Half alpha marks a used die; the sprite stays on the stage until the next roll removes it.
     */
    public void prozracnostKubikOdinCern() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaCern() {
        kubikDvaSprite.getColor().a = 0.5f;
    }

    /**
     * Dims the four double dice by the pips left, counted in whole steps of kakojkus. With
     * kakojkus 4 and 8 pips left, 8/4 = 2 steps remain, so kubikOdinSprite and kubikDvaSprite are
     * dimmed. Callers take the pips off first, so the count already excludes the current move. The
     * integer division needs kakojkus to have been set by a black double.
     */
    public void prozracnostKusCern() {
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 3) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 2) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 1) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 0) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    public void prozracnostKubikOdinBel() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaBel() {
        kubikDvaSprite.getColor().a = 0.5f;
    }


    /**
     * Moves the selected black chip to tempKvadrat on an arc and, when it lands, decides whether
     * black still has a move. tempKvadrat must already be the tapped square, set by hodCern, and
     * any hit must already be done. The chip's numbers change before the arc, while its zPosition
     * is set on landing.
     */
    public void moveFiskuCern() {

        if (kus) {
            prozracnostKusCern();
        }

        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;

        // Black chips on the target are counted before the mover's numbers change.
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiska = arrayFiski.get(i);
            if (fiska.naKotoromKvadrateFiskaDlaCern == tempKvadrat.nomerKvadratCern && fiska.cernie) {
                skolkoFisekNaKvadrate++;
            }
        }

        fiskaInAction = true;

        fiskaDlaChoda.setZIndex(300);
        fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;

        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaX = fiskaDlaChoda.getX();
        posFiskaY = fiskaDlaChoda.getY();
        final int fiskaPosition = tempKvadrat.nomerKvadratCern;

        // Stack slots mirror moveFiskuBel: with storonaVibor 2, black's squares below 13 are on
        // the top row and stack downward.
        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratCern < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratCern < 13) {
                visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2f + 0 + fiskaStartHeightPos * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * skolkoFisekNaKvadrate;
            }
        }
        distance = tempKvadratPosX - posFiskaX;

        cp = new Vector2[]{
                new Vector2(posFiskaX, posFiskaY),
                new Vector2(posFiskaX + (distance / 2), MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)
        };
        bezier.set(cp);

        DorrorioMoveAlongAction moveAlong = DorrorioMoveAlongAction.obtain(bezier, 0.4f);

        // Landing action. It refreshes the home flag and checks the next move from the right
        // starting point: square 0 chips with the remaining die, ordinary moves with the remaining
        // die, or a bear-off once every chip is home. Black keeps choosing while a die or double
        // pips remain and a move exists; otherwise white rolls.
        Action onFinished = new Action() {

            @Override
            public boolean act(float delta) {
                // zPosition is set on landing from the count taken when the move started.
                fiskaDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
                fiskaInAction = false;

                vseFiskiDomaProverkaCern();
                if (!vseFiskiDomaCern) {
                    proverkaEstNaNulevomKvadrateCern();
                    if (estNaNulevomKvadrate) {
                        Gdx.app.log("proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda %s ", String.valueOf(estKudaChodit));
                        proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda();
                    } else {
                        proverkaCernMogutHoditPoslePervogoChoda();
                    }
                    Gdx.app.log("estKudaChodit %s ", String.valueOf(estKudaChodit));

                    // Without a double, kubikOdin + kubikDva is zero exactly when both dice are
                    // spent.
                    if (!kus) {
                        if (estKudaChodit && kubikOdin + kubikDva > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                    if (kus) {
                        if (estKudaChodit && skolKvadratovOstalosDlaChodakus > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                }

                // Reached when the refresh above finds every black chip home, including the case
                // where this move brought the last one in, so a bear-off can follow in the same
                // turn.
                if (vseFiskiDomaCern) {
                    proverkaMogutHoditVikidCern();

                    if (!kus) {
                        if (mozetChoditVikid && kubikOdin + kubikDva > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }

                    if (kus) {
                        if (mozetChoditVikid && skolKvadratovOstalosDlaChodakus > 0) {
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                }
                return true;
            }
        };
        fiskaDlaChoda.addAction(Actions.sequence(moveAlong, onFinished));
    }
    
    /**
     * Black bear-off test. Exact bear-offs from 25 - die come first; then the smaller die, where
     * overshooting is allowed only for the rearmost black chip and a landing square with two or
     * more white chips blocks; then the larger die the same way. Callers read mozetChoditVikid,
     * which each stage sets; the return value is true only from the larger-die stage. With dice 5
     * and 2, a chip on 20 or on 23 passes at once.
     */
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

        // First pass: clear every flag and mark black chips in play on an exact bear-off square.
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
        // The larger die is tried only when neither the exact squares nor the smaller die gave a
        // move.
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
    
    /**
     * Sets vseFiskiDomaCern true only when every black chip stands above square 18 in black
     * numbering. Borne-off chips on 25 count as home; chips on 0 do not.
     */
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

    /**
     * Black test for the die left after the first move: the target must hold at most one white
     * chip and must not pass 24. The answer goes to estKudaChodit.
     */
    public void proverkaCernMogutHoditPoslePervogoChoda() {
        estKudaChodit = false;
    
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempfiska = arrayFiski.get(i);
        
            if (tempfiska.cernie && tempfiska.vIgre) {
                // The remaining die is die one if it is still above zero, else die two.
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

    /**
     * Black test with both dice for every chip; only black chips in play count in the final pass.
     * Passing 24 or landing on two or more white chips rules a die out.
     */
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

    /**
     * The same as proverkaCernMogutHodit, but it skips chips that are not black or not in play
     * before computing targets.
     */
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


                    skolkoFisekNaKvadrateProverkaHod = 0;
                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                        if (tempfiska2.belie) {
                            if (hodkubikOdin == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                skolkoFisekNaKvadrateProverkaHod++;
                            }
                        }
                    }
                    if (skolkoFisekNaKvadrateProverkaHod > 1) {
                        mozetHoditKubikOdin = false;
                    }

                    if (hodkubikOdin > 24) {
                        mozetHoditKubikOdin = false;
                    }

                    skolkoFisekNaKvadrateProverkaHod = 0;
                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempfiska2 = arrayFiski.get(j);
                        if (tempfiska2.belie) {
                            if (hodkubikDva == tempfiska2.naKotoromKvadrateFiskaDlaCern) {
                                skolkoFisekNaKvadrateProverkaHod++;
                            }
                        }
                    }
                    if (skolkoFisekNaKvadrateProverkaHod > 1) {
                        mozetHoditKubikDva = false;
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

    /**
     * Bears off the selected black chip. It counts chips already on black square 25 for the slot,
     * marks the chip out of play with numbers 25 and 0, and arcs it to the off column. On landing
     * it checks whether every black chip is off: if so the player wins; otherwise black keeps
     * playing if a die and a bear-off move remain, else white rolls.
     */
    void moveFiskuCernVikid() {

        if (kus) {
            prozracnostKusCern();
        }

        // Определяем на каком мы этаж
        skolkoFisekNaKvadrate = 0;
        // Set before the move and cleared on landing if a black chip is still below 25.
        visotaDlaChodaFiski = 0;
        vseSkinul = true;
        for (int i = 0; i < arrayFiski.size(); i++) {
            if (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == 25) {
                skolkoFisekNaKvadrate = skolkoFisekNaKvadrate + 1;

            }

        }
        // With storonaVibor 2, black's borne-off stack grows up from the bottom edge; otherwise it
        // grows down from the top, opposite to white's stack.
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
        // zPosition is one above the chips already off.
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
        
        // Landing action for a black bear-off.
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
                    // Win bookkeeping: the kind of win is counted first, then pobed. The stake is
                    // doubled: on WebGL it is sent to the server, elsewhere it is added to the
                    // local money, and the bet is cleared either way. A bet of 50 pays 100.
                    proverkaKonecIgriKoksMars();
                    pobed = pobed + 1;
                    MyPreferense.getInstance().setWin(pobed);
                    if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
                        setWin(MyPreferense.getInstance().getBet()*2);
                    } else {
                        // Outside WebGL the payout is kept locally through MyPreferense.
                        int temp = MyPreferense.getInstance().getMoney() + MyPreferense.getInstance().getBet()*2;
                        MyPreferense.getInstance().setMoney(temp);

                    }
                    MyPreferense.getInstance().setBet(0);
                    // The end chip takes the black chips' texture, since black has won.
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
                    // The ad is requested two seconds after the win, through a stage action.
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
                    // Without a double, a roll with both dice spent passes the turn; otherwise
                    // black chooses again only if a bear-off move exists.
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
                        
                            // The print line above has already run the check once; this call runs
                            // it again before mozetChoditVikid is read.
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
  
    /**
     * Posts the payout for a finished WebGL game: a CoinsCompRequest with the amount and the
     * stored login and password, written as JSON and sent to Constants.API.POST_SET_WIN_COMP. A
     * non-200 status is only logged, and the 200 path posts an empty runnable.
     */
    public void setWin(int bet) {
        CoinsCompRequest coinsRequest = new CoinsCompRequest();
        coinsRequest.setCoins_comp(bet);
        coinsRequest.setLogin(MyPreferense.getInstance().getLogin());
        coinsRequest.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
        httpPost.setUrl(Constants.API.POST_SET_WIN_COMP);
 
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        
        Json json = new Json();
        // OutputType.json writes standard JSON with quoted names, matching the Content-Type header
        // set above.
        json.setOutputType(JsonWriter.OutputType.json);
        String userListAsJson = json.toJson(coinsRequest);
        // the request body carries the password, so only the amount is logged
        System.out.println("setWin " + bet);
        httpPost.setContent(userListAsJson);
        
        // libGDX calls these listener methods off the render thread; postRunnable is the way to
        // hand work back to it.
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

	/**
	 * Classifies a black win by where the white chips are. Any white chip below square 7 in white
	 * numbering, including one on the bar at 0, counts as koks; otherwise any chip below 19 counts
	 * as mars; otherwise the dom-mars test runs. Each call raises one counter at most.
	 */
	public void proverkaKonecIgriKoksMars() {
		for (int i = 0; i < arrayFiski.size(); i++) { // рассматриваем все
														// фишки белых
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie == true && tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 7) {
				// белая фишка стоит на квадрате меньше 7го - это кокс
				koks = koks + 1;
				MyPreferense.getInstance().setWinKoks(koks);
				return;
			}
		}
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie == true && tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 19) {
				// белая фишка стоит на квадрате меньше 19го - это марс
				mars = mars + 1;
				MyPreferense.getInstance().setWinMars(mars);
				return;
			}
		}
		proverkaKonecIgriDomMars();
	}

	/**
	 * Called only when no white chip is below 19, so the loop here can only fail because of a chip
	 * already borne off to 25.
	 */
	public void proverkaKonecIgriDomMars() {

		boolean vseFiskiDomBel = true;
		for (int i = 0; i < arrayFiski.size(); i++) { // рассматриваем все
														// фишки белых
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);

			if (tempfiskaChip.belie == true && (tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 19
					|| tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel == 25)) { 
				// белая фишка до квадрата 19 или на квадрате 25 - дом-марса нет
				vseFiskiDomBel = false;
			}
		}
		if (vseFiskiDomBel == true) { 						// дом-марс
			domMars = domMars + 1;
			MyPreferense.getInstance().setWinHomeMars(domMars);
		}
	}

	/**
	 * Bears off the chosen black chip after a tap on the off column. Without a double, an exact
	 * match on either die spends that die; else the smaller die is used if it overshoots and no
	 * black chip is behind, else the larger. A blocked overshoot returns to chip choice, and a
	 * chip that neither matches nor overshoots leaves the state as it was. With a double, an exact
	 * match or an overshoot from the rearmost chip spends kubikOdin pips.
	 */
	public void hodCernVikid() {
		System.out.println("hodCernVikid()");
		hodKubikOdinDvPat = 25 - kubikOdin;
		hodKubikDvaDvPat = 25 - kubikDva;
		kvadratKusOdinDva = kubikOdin * 2 + naKotoromKvadrateFiska;
		kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiska;
		if (kubikOdin >= kubikDva) {
			bolsijKubik = kubikOdin;
			mensijKubik = kubikDva;
		} else {
			bolsijKubik = kubikDva;
			mensijKubik = kubikOdin;
		}
		fiskaDlaChoda.mozetPojtiNaBolsij = true;
		fiskaDlaChoda.mozetPojtiNaMensij = true;
		// Only a black chip in play can be borne off.
		if (fiskaDlaChoda.cernie && fiskaDlaChoda.vIgre) {
			if (!kus) {
				if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat
						|| fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {
						prozracnostKubikOdinCern();
						kubikOdin = 0;
					}
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
						prozracnostKubikDvaCern();
						kubikDva = 0;
					}
					moveFiskuCernVikid();
					return;
				}
				hodKubikMensij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;
				if (hodKubikMensij > 25L) {
					// vikidivat mozno tolko esli szadi net drugih cernych fisek
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaMensij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaMensij) {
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
						chejChod = VIBORCERN;
					}
					return;
				}
				// Example: a chip on 22 with dice 2 and 5. Squares 23 and 20 do not match, 22 + 2
				// = 24 does not overshoot, and 22 + 5 = 27 does, so the larger die is used if no
				// black chip is below 22.
				hodKubikBolsij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
				if (hodKubikBolsij > 25L) {
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaBolsij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaBolsij) {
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
					return;
				}
			} else {
				// On a double both exact squares are the same, so the inner test holds whenever
				// the outer one does and one die's pips are taken.
				if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
						skolKvadratovOstalosDlaChodakus -= kubikOdin;
					}
					moveFiskuCernVikid();
					return;
				}
				hodKubikMensij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
				if (hodKubikMensij > 25L) {
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaMensij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaMensij) {
						skolKvadratovOstalosDlaChodakus -= kubikOdin;
						moveFiskuCernVikid();
					} else {
						chejChod = VIBORCERN;
					}
					return;
				}
				chejChod = VIBORCERN;
			}
		}
	}

	/**
	 * Sets estNaNulevomKvadrate when a black chip has black number 0, where srezaemFiskuDlaBel
	 * puts hit black chips.
	 */
	public void proverkaEstNaNulevomKvadrateCern() {
		estNaNulevomKvadrate = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == 0) {
				estNaNulevomKvadrate = true;
			}
		}
	}

	/**
	 * Handles a tap in state CHODCERN. It first removes every hint, then finds the tapped square:
	 * the square named kvadratVerch14 bears off when every black chip is home, and any other
	 * square becomes the target by its black number. With chips on square 0, only the selected
	 * chip on 0 may move. A tap that leads nowhere sets VIBORCERN so the player chooses again.
	 */
	public void hodCern() {
		touchKvadrat = false;
		// remove(i) shifts later hints down, so the inner loop skips some of them; the outer while
		// repeats until the list is empty.
		while (arrayvVidPodskazka.size() > 0) {
			for (int i = 0; i < arrayvVidPodskazka.size(); i++) {
				fiskaVid = arrayvVidPodskazka.get(i);
				fiskaVid.remove();
				arrayvVidPodskazka.remove(i);
			}
		}
		for (int i = 0; i < arrayKvadraty.size(); i++) {
			tempKvadrat = arrayKvadraty.get(i);
			if (nameOfactor.equals(tempKvadrat.getName())) {
				if (tempKvadrat.getName().equals("kvadratVerch14") && chejChod == CHODCERN && vseFiskiDomaCern) {
					hodCernVikid();
				} else {
					// kvadratyKolChod is the distance in black numbering, for example 11 - 5 = 6
					// for a chip on 5 and a tap on 11.
					kudaChoditViborIgroka = tempKvadrat.nomerKvadratCern;
					kvadratKusOdinDva = kubikOdin * 2 + naKotoromKvadrateFiska;
					kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiska;
					// While a black chip is on square 0, only the selected chip on 0 is allowed to
					// move.
					proverkaEstNaNulevomKvadrateCern();
					if (estNaNulevomKvadrate) {
						// poka est fiski na nulevom kvadrate, chodit mozno tolko s nego
						if (naKotoromKvadrateFiska == 0) {
							if (!kus) {
								hodNeKusCern();
							}
							if (kus) {
								hodKusCernSnulevogo();
							}
						} else {
							chejChod = VIBORCERN;
						}
					} else {
						if (!kus) {
							hodNeKusCern();
						}
						if (kus) {
							hodKusCern();
						}
					}
				}
			}
		}
	}

	/**
	 * Move without a double. The distance must equal die one, die two or their sum, and the move
	 * must go forward. A sum move needs an open end, must not start from square 0, and needs at
	 * least one intermediate square free of white chips; it spends both dice. A single-die move
	 * needs its target not blocked and spends that die. A lone white chip on the target is hit
	 * first.
	 */
	public void hodNeKusCern() {
		if (kvadratyKolChod != kubikOdin && kvadratyKolChod != kubikDva && kvadratyKolChod != kubikOdin + kubikDva) {
			chejChod = VIBORCERN;
			return;
		}
		proverkaKvadrataNaZanatostDlaCernich();
		// A tap on the chip's own square or behind it falls through to VIBORCERN.
		if (kudaChoditViborIgroka > naKotoromKvadrateFiska) {
			if (kudaChoditViborIgroka == kvadratKubikOdinDva) {
				if (!kvadratZanatKonec) {
					if (kvadratZanatkubikOdin && kvadratZanatkubikDva) {
						chejChod = VIBORCERN;
					} else if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern != 0) {
						if (kvadratZanatkubikOdinSkolkoFisek >= 1 && kvadratZanatkubikDvaSkolkoFisek >= 1) {
							chejChod = VIBORCERN;
						} else {
							kubikOdin = 0;
							kubikDva = 0;
							prozracnostKubikOdinCern();
							prozracnostKubikDvaCern();
							if (kvadratZanatKonecSkolkoFisek == 1) {
								srezaemFiskuDlaCern();
							}
							moveFiskuCern();
						}
					} else {
						chejChod = VIBORCERN;
					}
				} else {
					chejChod = VIBORCERN;
				}
			}
			// After a sum move kubikOdin is already 0, so this branch cannot move the chip a
			// second time.
			if (kudaChoditViborIgroka == kvadratkubikOdin && kubikOdin != 0) {
				if (!kvadratZanatkubikOdin) {
					prozracnostKubikOdinCern();
					kubikOdin = 0;
					if (kvadratZanatkubikOdinSkolkoFisek == 1) {
						srezaemFiskuDlaCern();
					}
					moveFiskuCern();
				} else {
					chejChod = VIBORCERN;
				}
			}
			if (kudaChoditViborIgroka == kvadratkubikDva && kubikDva != 0) {
				if (!kvadratZanatkubikDva) {
					if (kvadratZanatkubikDvaSkolkoFisek == 1) {
						srezaemFiskuDlaCern();
					}
					// moveFiskuCern only starts the arc; its landing check runs later, after
					// kubikDva has been cleared here.
					moveFiskuCern();
					prozracnostKubikDvaCern();
					kubikDva = 0;
				} else {
					chejChod = VIBORCERN;
				}
			}
		} else {
			chejChod = VIBORCERN;
		}
	}

	/**
	 * Entry from square 0 on a double, limited to one step of kakojkus. The path including the
	 * target is checked first; if no white chip is on it the chip moves. Otherwise, if the way
	 * before the target is clear and exactly one white chip is on the target, that chip is hit and
	 * the move is made.
	 */
	public void hodKusCernSnulevogo() {
		if (kvadratyKolChod == kakojkus) {
			if (kudaChoditViborIgroka > fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern
					&& skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
				// proverka puti vkluchaja kvadrat naznachenija
				zanatyLiKvadratyPoDoroge = false;
				// Walks start + step, start + 2 * step, and so on up to the target. For a chip on
				// 0 with double 3 and target 3, only square 3 is checked.
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka + kakojkus) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (!zanatyLiKvadratyPoDoroge) {
					// The pips are taken before the arc starts, so prozracnostKusCern inside
					// moveFiskuCern dims the right number of dice.
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					moveFiskuCern();
					return;
				}
				// proverka puti bez kvadrata naznachenija
				zanatyLiKvadratyPoDoroge = false;
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (zanatyLiKvadratyPoDoroge) {
					chejChod = VIBORCERN;
					return;
				}
				skolkoFisekNaKvadrate = 0;
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
					if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
						skolkoFisekNaKvadrate++;
					}
				}
				if (skolkoFisekNaKvadrate == 1) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					srezaemFiskuDlaCern();
					moveFiskuCern();
					return;
				}
				chejChod = VIBORCERN;
				return;
			}
			chejChod = VIBORCERN;
		} else {
			chejChod = VIBORCERN;
		}
	}

	/**
	 * Double move from the board: the distance must be one to four steps of kakojkus and no more
	 * than the pips left. Any white chip on an intermediate step blocks; the target may be empty
	 * or hold exactly one white chip, which is hit. Double 2 with 6 pips left from square 5 to 11
	 * checks 7, 9 and 11.
	 */
	public void hodKusCern() {
		if (kvadratyKolChod != kakojkus && kvadratyKolChod != kakojkus * 2 && kvadratyKolChod != kakojkus * 3
				&& kvadratyKolChod != kakojkus * 4) {
			chejChod = VIBORCERN;
		} else {
			if (kudaChoditViborIgroka > fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern
					&& skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
				// proverka puti vkluchaja kvadrat naznachenija
				zanatyLiKvadratyPoDoroge = false;
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka + kakojkus) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (!zanatyLiKvadratyPoDoroge) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					moveFiskuCern();
					return;
				}
				// proverka puti bez kvadrata naznachenija
				zanatyLiKvadratyPoDoroge = false;
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (zanatyLiKvadratyPoDoroge) {
					chejChod = VIBORCERN;
					return;
				}
				skolkoFisekNaKvadrate = 0;
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
					if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
						skolkoFisekNaKvadrate++;
					}
				}
				if (skolkoFisekNaKvadrate == 1) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					srezaemFiskuDlaCern();
					moveFiskuCern();
					return;
				}
				chejChod = VIBORCERN;
				return;
			}
			chejChod = VIBORCERN;
		}
	}

	/**
	 * Counts white chips, in black numbering, on the die-one, die-two and sum targets from
	 * naKotoromKvadrateFiska; a target with two or more is taken. A chip on 4 with dice 2 and 5
	 * gives targets 6, 9 and 11. naKotoromKvadrateFiska must be the selected chip's square, set in
	 * vibiraemFiskuCern.
	 */
	public void proverkaKvadrataNaZanatostDlaCernich() {
		kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
		kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
		kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
		kvadratZanatKonecSkolkoFisek = 0;
		kvadratZanatkubikOdinSkolkoFisek = 0;
		kvadratZanatkubikDvaSkolkoFisek = 0;
		kvadratZanatKonec = false;
		kvadratZanatkubikOdin = false;
		kvadratZanatkubikDva = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
				kvadratZanatKonecSkolkoFisek++;
			}
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratkubikOdin) {
				kvadratZanatkubikOdinSkolkoFisek++;
			}
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratkubikDva) {
				kvadratZanatkubikDvaSkolkoFisek++;
			}
		}
		// kvadrat zanat, esli na nem bolshe odnoj beloj fiski
		if (kvadratZanatKonecSkolkoFisek > 1) {
			kvadratZanatKonec = true;
		}
		if (kvadratZanatkubikOdinSkolkoFisek > 1) {
			kvadratZanatkubikOdin = true;
		}
		if (kvadratZanatkubikDvaSkolkoFisek > 1) {
			kvadratZanatkubikDva = true;
		}
	}

	/**
	 * A stricter variant: a single white chip is enough to mark a target as taken, and the counts
	 * are left unchanged.
	 */
	public void proverkaKvadrataNaZanatostDlaCernich2() {
		kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
		kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
		kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
		kvadratZanatKonec = false;
		kvadratZanatkubikOdin = false;
		kvadratZanatkubikDva = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
				kvadratZanatKonec = true;
			}
			if (tempfiskaChip.belie && kvadratkubikOdin == tempfiskaChip.naKotoromKvadrateFiskaDlaCern) {
				kvadratZanatkubikOdin = true;
			}
			if (tempfiskaChip.belie && kvadratkubikDva == tempfiskaChip.naKotoromKvadrateFiskaDlaCern) {
				kvadratZanatkubikDva = true;
			}
		}
	}

    /*
     * Screen that marks possible moves for the cernie side's chips. Hints are DorrorioPodskazka actors
     * added both to the stage and to arrayvVidPodskazka, and nothing here removes them. Squares are
     * matched by nomerKvadratCern and chips by naKotoromKvadrateFiskaDlaCern, so both must use the
     * same numbering.
     */

    public void podskazkaCern(){
        // Targets are worked out in black numbering from the selected chip. On a double the walk
        // stops at the first square with two or more white chips, after the first square with one,
        // since a hit ends the run, or after the first step when the chip is on 0; each square
        // reached gets a hint. Double 3 with 12 pips from square 2 marks 5, 8, 11 and 14 when all
        // are open.
        kvadratKubikOdinProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikOdin;
        kvadratKubikDvaproverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva;
        kvadratKubikOdinDvaProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva+kubikOdin;

        if (kus){
             ostalosHodovkus=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+skolKvadratovOstalosDlaChodakus;
             proverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kakojkus;

             while(proverka<=ostalosHodovkus){
                 skolkoFisekNaKvadrateSrez=0;
                 for (int j=0;j<arrayKvadraty.size();j++) {
                     tempKvadrat = arrayKvadraty.get(j);
                     if (tempKvadrat.nomerKvadratCern == proverka) {
                         for (int k = 0; k < arrayFiski.size(); k++) {
                             DorrorioFiskaChip fiska = arrayFiski.get(k);
                             if (fiska.belie) {
                                 if (fiska.naKotoromKvadrateFiskaDlaCern == proverka) {
                                     skolkoFisekNaKvadrateSrez++;
                                 }
                             }
                         }
                         if (skolkoFisekNaKvadrateSrez>1){
                             return;
                         }

                         DorrorioPodskazka podskazka = new DorrorioPodskazka();
                         podskazka.setZIndex(501);
                         // Black squares below 13 show their hint at the top when storonaVibor is
                         // 2, the row where moveFiskuCern stacks them.
                         if (proverka < 13) {
                             if (storonaVibor == 2) {
                                 podskazka.podskazkaVerch();
                                 podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                             } else {
                                 podskazka.podskazkaNiz();
                                 podskazka.setPosition(tempKvadrat.getX(), 0);
                             }
                         } else {
                             if (storonaVibor == 2) {
                                 podskazka.podskazkaNiz();
                                 podskazka.setPosition(tempKvadrat.getX(), 0);
                             } else {
                                 podskazka.podskazkaVerch();
                                 podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                             }
                         }
                         stage.addActor(podskazka);
                         arrayvVidPodskazka.add(podskazka);
                         if (skolkoFisekNaKvadrateSrez==1){
                             return;
                         }
                         if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==0){
                             return;
                         }
                     }
                 }
                 proverka+=kakojkus;
             }
        }else{
            proverkaKvadrataNaZanatostDlaCernich();

            for (int j=0;j<arrayKvadraty.size();j++){
                tempKvadrat=arrayKvadraty.get(j);
                if(tempKvadrat.nomerKvadratCern==kvadratKubikOdinProverka) {
                    if (!kvadratZanatkubikOdin) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }
                }
                if (tempKvadrat.nomerKvadratCern==kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }
                }
                // The sum-hint rules match hodNeKusCern: an open end, distinct from the single
                // targets and the start, not from square 0, the singles not both blocked, and at
                // least one single with no white chip.
                if (tempKvadrat.nomerKvadratCern==kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            if (tempKvadrat.nomerKvadratCern!=kvadratKubikOdinProverka) {
                                if (tempKvadrat.nomerKvadratCern!=kvadratKubikDvaproverka){
                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern!=0){
                                        if (!kvadratZanatkubikOdin || !kvadratZanatkubikDva){
                                            if (kvadratZanatkubikOdinSkolkoFisek<1||kvadratZanatkubikDvaSkolkoFisek<1){
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                                podskazka.setZIndex(501);
                                                if (tempKvadrat.nomerKvadratCern < 13) {
                                                    if (storonaVibor == 2) {
                                                        podskazka.podskazkaVerch();
                                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                                    } else {
                                                        podskazka.podskazkaNiz();
                                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                                    }
                                                } else {
                                                    if (storonaVibor == 2) {
                                                        podskazka.podskazkaNiz();
                                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                                    } else {
                                                        podskazka.podskazkaVerch();
                                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                                    }
                                                }
                                                stage.addActor(podskazka);
                                                arrayvVidPodskazka.add(podskazka);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a tap in state VIBORCERN. On the tapped square it finds the top black chip in play,
     * makes it fiskaDlaChoda, draws move hints and a marker on the chip, and moves to CHODCERN.
     * When black has chips on 0, hints appear only for a chip on 0, though a chip elsewhere is
     * still selected and hodCern then refuses its moves.
     */
    public void vibiraemFiskuCern(){
        verhFiskaZPosition=0;
        moznoVibratFisku=true;

        //определяем какой квадрат за актор нажали
        for(int i=0;i<arrayKvadraty.size();i++) {
            DorrorioKvadrat kvadrat = arrayKvadraty.get(i);

            if (nameOfactor!=null) {
                if (kvadrat!=null) {
                    if (kvadrat.getName()!=null) {
                        if (nameOfactor.equals(kvadrat.getName())) {
                            //определяем какая фиска находится выше (по Z)
                            for (int j = 0; j < arrayFiski.size(); j++) {
                                DorrorioFiskaChip fiska = arrayFiski.get(j);
                                if (fiska.cernie) {
                                    if (fiska.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                        // The top chip is the largest zPosition among black chips
                                        // on the square; the second pass also requires vIgre.
                                        if (fiska.zPosition > verhFiskaZPosition) {
                                            verhFiskaZPosition = fiska.zPosition;
                                        }
                                    }
                                }
                            }
                            for (int j = 0; j < arrayFiski.size(); j++) {
                                DorrorioFiskaChip fiska = arrayFiski.get(j);
                                if (fiska.cernie) {
                                    if (fiska.vIgre) {
                                        if (fiska.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                            if (fiska.zPosition == verhFiskaZPosition) {
                                                fiskaDlaChoda = fiska;
                                                naKotoromKvadrateFiska = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
                                                proverkaEstNaNulevomKvadrateCern();
                                                // With every black chip home, the bear-off hints are
                                                // shown, and they include the ordinary ones.
                                                if (estNaNulevomKvadrate) {
                                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == 0) {
                                                        podskazkaCern();
                                                    }
                                                } else {
                                                    if (vseFiskiDomaCern) {
                                                        podskazkaCernVikid();
                                                    } else {
                                                        podskazkaCern();
                                                    }
                                                }
                                                chejChod=CHODCERN;
                                                poselFiskojDlaHodaNazad=false;
                                                // A marker hint on the chosen chip; hodCern removes
                                                // it together with the other hints.
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                                podskazka.setPosition(fiskaDlaChoda.getX(),fiskaDlaChoda.getY());
                                                podskazka.FiskaChipVid();
                                                podskazka.setZIndex(501);
                                                stage.addActor(podskazka);
                                                arrayvVidPodskazka.add(podskazka);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Bear-off hints for the selected black chip when every chip is home: an off-column hint for
     * an exact die, more for an overshoot of the smaller or larger die from the rearmost chip,
     * then the ordinary move hints as in podskazkaCern. The off column is at board centre +
     * screenWidth/2 - one square, on the bottom row with storonaVibor 2, where moveFiskuCernVikid
     * stacks the chips.
     */
    public void podskazkaCernVikid() {
        kvadratKubikOdinProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikOdin;
        kvadratKubikDvaproverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva;
        kvadratKubikOdinDvaProverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kubikDva+kubikOdin;

        if (kubikOdin>=kubikDva){
            bolsijKubik=kubikOdin;
            mensijKubik=kubikDva;
        }else{
            bolsijKubik=kubikDva;
            mensijKubik=kubikOdin;
        }

        // фишку можно выбросить точно по одному из кубиков
        hodKubikOdinDvPat=25-kubikOdin;
        hodKubikDvaDvPat=25-kubikDva;
        // Exact bear-off: the chip stands on 25 minus either die, for example square 21 with a 4.
        if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==hodKubikOdinDvPat
                || fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==hodKubikDvaDvPat){
            DorrorioPodskazka podskazka = new DorrorioPodskazka();
            podskazka.setZIndex(501);
            if (storonaVibor==2){
                podskazka.podskazkaNiz();
                podskazka.setPosition(this.getLocalCoordinatesX()+MyGame.screenWidth/2.0F-MyGame.kvadratDorrorioWidth,0);
            }else{
                podskazka.podskazkaVerch();
                podskazka.setPosition(this.getLocalCoordinatesX()+MyGame.screenWidth/2.0F-MyGame.kvadratDorrorioWidth,MyGame.screenHeight-MyGame.kvadratDorrorioWidth);
            }
            stage.addActor(podskazka);
            arrayvVidPodskazka.add(podskazka);
        }

        hodKubikMensij=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+mensijKubik;
        fiskaDlaChoda.mozetPojtiNaMensij=true;
        // An overshoot hint appears only when no black chip stands on a lower square.
        if (hodKubikMensij>25){
            long pozicia=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
            for (int i=0;i<arrayFiski.size();i++){
                DorrorioFiskaChip fiska=arrayFiski.get(i);
                if (fiska.cernie==true){
                    if (fiska.naKotoromKvadrateFiskaDlaCern<pozicia){
                        fiskaDlaChoda.mozetPojtiNaMensij=false;
                    }
                }
            }

            if (fiskaDlaChoda.mozetPojtiNaMensij) {
                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                podskazka.setZIndex(501);
                if (storonaVibor == 2) {
                    podskazka.podskazkaNiz();
                    podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, 0);
                } else {
                    podskazka.podskazkaVerch();
                    podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                }
                stage.addActor(podskazka);
                arrayvVidPodskazka.add(podskazka);
            }
        }
        hodKubikBolsij=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+bolsijKubik;
            fiskaDlaChoda.mozetPojtiNaBolsij=true;
            if (hodKubikBolsij>25){
                long pozicia=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i=0;i<arrayFiski.size();i++){
                    DorrorioFiskaChip fiska=arrayFiski.get(i);
                    if (fiska.cernie==true){
                        if (fiska.naKotoromKvadrateFiskaDlaCern<pozicia){
                            fiskaDlaChoda.mozetPojtiNaBolsij=false;
                        }
                    }
                }
                if (fiskaDlaChoda.mozetPojtiNaBolsij) {
                    DorrorioPodskazka podskazka = new DorrorioPodskazka();
                    podskazka.setZIndex(501);
                    if (storonaVibor == 2) {
                        podskazka.podskazkaNiz();
                        podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        podskazka.podskazkaVerch();
                        podskazka.setPosition(this.getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }
                    stage.addActor(podskazka);
                    arrayvVidPodskazka.add(podskazka);
                }
            }

        // The ordinary hints follow the bear-off ones, so the player can still move inside home.
        if (kus){
            ostalosHodovkus=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+skolKvadratovOstalosDlaChodakus;
            proverka=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern+kakojkus;

            while(proverka<=ostalosHodovkus){
                skolkoFisekNaKvadrateSrez=0;
                for (int j=0;j<arrayKvadraty.size();j++) {
                    tempKvadrat = arrayKvadraty.get(j);
                    if (tempKvadrat.nomerKvadratCern == proverka) {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            DorrorioFiskaChip fiska = arrayFiski.get(k);
                            if (fiska.belie) {
                                if (fiska.naKotoromKvadrateFiskaDlaCern == proverka) {
                                    skolkoFisekNaKvadrateSrez++;
                                }
                            }
                        }
                        if (skolkoFisekNaKvadrateSrez>1){
                            return;
                        }

                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                        podskazka.setZIndex(501);
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                podskazka.podskazkaVerch();
                                podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            } else {
                                podskazka.podskazkaNiz();
                                podskazka.setPosition(tempKvadrat.getX(), 0);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                podskazka.podskazkaNiz();
                                podskazka.setPosition(tempKvadrat.getX(), 0);
                            } else {
                                podskazka.podskazkaVerch();
                                podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }
                        }
                        stage.addActor(podskazka);
                        arrayvVidPodskazka.add(podskazka);
                        if (skolkoFisekNaKvadrateSrez==1){
                            return;
                        }
                        if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern==0){
                            return;
                        }
                    }
                }
                proverka+=kakojkus;
            }
        }else{
            proverkaKvadrataNaZanatostDlaCernich();
            for (int j=0;j<arrayKvadraty.size();j++){
                tempKvadrat=arrayKvadraty.get(j);
                if(tempKvadrat.nomerKvadratCern==kvadratKubikOdinProverka) {

                    if (!kvadratZanatkubikOdin) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }

                }

                if (tempKvadrat.nomerKvadratCern==kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setZIndex(501);
                            if (tempKvadrat.nomerKvadratCern < 13) {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                } else {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                }
                            } else {
                                if (storonaVibor == 2) {
                                    podskazka.podskazkaNiz();
                                    podskazka.setPosition(tempKvadrat.getX(), 0);
                                } else {
                                    podskazka.podskazkaVerch();
                                    podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                }
                            }
                            stage.addActor(podskazka);
                            arrayvVidPodskazka.add(podskazka);
                        }
                    }
                }

                if (tempKvadrat.nomerKvadratCern==kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (tempKvadrat.nomerKvadratCern!=fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            if (tempKvadrat.nomerKvadratCern!=kvadratKubikOdinProverka) {
                                if (tempKvadrat.nomerKvadratCern!=kvadratKubikDvaproverka){
                                    if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern!=0){
                                        if (!kvadratZanatkubikOdin || !kvadratZanatkubikDva){
                                            if (kvadratZanatkubikOdinSkolkoFisek<1||kvadratZanatkubikDvaSkolkoFisek<1){
                                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                                podskazka.setZIndex(501);
                                                if (tempKvadrat.nomerKvadratCern < 13) {
                                                    if (storonaVibor == 2) {
                                                        podskazka.podskazkaVerch();
                                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                                    } else {
                                                        podskazka.podskazkaNiz();
                                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                                    }
                                                } else {
                                                    if (storonaVibor == 2) {
                                                        podskazka.podskazkaNiz();
                                                        podskazka.setPosition(tempKvadrat.getX(), 0);
                                                    } else {
                                                        podskazka.podskazkaVerch();
                                                        podskazka.setPosition(tempKvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                                    }
                                                }
                                                stage.addActor(podskazka);
                                                arrayvVidPodskazka.add(podskazka);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows black's extra double dice after 0.7 s, with the same timing as animationDelayBel.
     */
    public void animationDelayCern(){
        stage.addAction(Actions.sequence(Actions.delay(0.7f), Actions.run(new Runnable() {
            @Override
            public void run() {
                animaciaKusCern();
            }
        })));
    }
	
	
	
	/**
	 * Adds black's two extra dice at the kusi start point, both with kubikOdin's face, and slides
	 * them to two heights over 0.5 s. The end of the first slide calls posleBroskaCern.
	 */
	public void animaciaKusCern() {
		// KUBIK ODIN
		kusOdinSprite = new DorrorioKubik();
		kusOdinSprite.setZIndex(500);
		kusOdinSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
		kusOdinSprite.setPosition(kusiPosXCern, kusiPosYCern);

		switchKubik(kusOdinSprite,kubikOdin);
		stage.addActor(kusOdinSprite);
		
		
		// KUBIK DVA
		kusDvaSprite = new DorrorioKubik();
		kusDvaSprite.setZIndex(500);
		kusDvaSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
		kusDvaSprite.setPosition(kusiPosXCern, kusiPosYCern);
		switchKubik(kusDvaSprite,kubikOdin);
		stage.addActor(kusDvaSprite);
		
		
		kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f),Actions.run(new Runnable() {

			@Override
			public void run() {
				posleBroskaCern();
			}
		})));
		kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));

	}
	
	/**
	 * Black's roll. It clears the old dice, draws each die until it differs from its own previous
	 * value, redraws both until they differ if the previous roll was a double, stores the values,
	 * sets up the double pips and animates only when chejChod is BROSOKCERN. A 4-4 double gives
	 * kus true, kakojkus 4 and 16 pips.
	 */
	public void brosokKubikovCern() {
		uzePeresliKCern=false;
		poselFiskojDlaHodaNazad=false;
		if(kusOdinSprite!=null)kusOdinSprite.remove();
		if(kusDvaSprite!=null)kusDvaSprite.remove();

		if(kubikOdinSprite!=null)kubikOdinSprite.remove();
		if(kubikDvaSprite!=null)kubikDvaSprite.remove();
		
		// The top black chip on square 1 is set in play; the other chips keep their flag.
		verhFiskaZPosition=0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
			if (fiskaChip.cernie) {
				if (fiskaChip.naKotoromKvadrateFiskaDlaCern == 1) {
					if(fiskaChip.zPosition>verhFiskaZPosition)verhFiskaZPosition=fiskaChip.zPosition;
				}
			}
		}		
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
			if (fiskaChip.cernie) {
				if (fiskaChip.naKotoromKvadrateFiskaDlaCern == 1) {
					if(fiskaChip.zPosition==verhFiskaZPosition){
						fiskaChip.vIgre = true;
					}
				}
			}
		}		
		
		
		kubikOdin=0;
		kubikDva=0;
		boolean perebrositKubikOdin=true,perebrositKubikDva=true;
		// Each die is redrawn until it differs from its value in black's previous roll; after 5-2,
		// die one is redrawn while it shows 5.
		while(perebrositKubikOdin){
			kubikOdin=rand.nextInt(6)+1;
			if(proverkaKubikOdinCern!=kubikOdin){
				perebrositKubikOdin=false;
			}
		}
		while(perebrositKubikDva){
			kubikDva=rand.nextInt(6)+1;
			if(proverkaKubikDvaCern!=kubikDva){
				perebrositKubikDva=false;
			}
		}	
		//ESLI UDRUG RAVNI

		if (kubikOdin == kubikDva) {
		// A double right after a double is redrawn as a whole until the two dice differ.
		if(biliKusiCern){
				while (kubikOdin == kubikDva) {
					kubikOdin = rand.nextInt(6) + 1;
					kubikDva = rand.nextInt(6) + 1;
				}
				biliKusiCern=false;
			}
		}else{
			biliKusiCern=false;
		}
		
		//PROVERKA DLA ABSOLUT4ESKIH PEREM
		proverkaKubikOdinCern = kubikOdin;
		proverkaKubikDvaCern = kubikDva;
		kubikOdinDlaHodaNazad=kubikOdin;
		kubikDvaDlaHodaNazad=kubikDva;
		// Double bookkeeping happens only in state BROSOKCERN; a call in state 0 changes the
		// stored values but neither sets kus nor animates.
		if(chejChod==BROSOKCERN){
			if (kubikOdin == kubikDva) {
				kus = true;
				kakojkus=kubikOdin;
				biliKusiCern=true;
				skolKvadratovOstalosDlaChodakus = kubikOdin*4;
			}else{
				kus=false;
			}
			animaciaKubikovCern();
		}
	}
	
	/**
	 * First half of the opening roll. It removes the centre button and chip, slides black's die,
	 * kubikOdin, in from posXDrawCern to moveXDrawCern at mid-height, then shows its face and
	 * starts white's half.
	 */
	public void rozigrisCern() {
		if (hodWin != null)hodWin.remove();
		if (FiskaChipDlaBroskaAndWin != null)FiskaChipDlaBroskaAndWin.remove();
		if(!soundOff){
		if(GetTexture.dice_sound!=null)GetTexture.dice_sound.play();
		}
		
		//KUBIK ODIN
		kubikOdinSprite = new DorrorioKubik();
		kubikOdinSprite.setZIndex(500);
		// The still die waits off the stage until the slide ends, then appears at the slide's end
		// point.
		kubikOdinSprite.setPosition(moveXDrawCern, MyGame.screenHeight / 2.0f);
		switchKubik(kubikOdinSprite,kubikOdin);
		kubikAnimation1=new DorrorioKubikAnimation();
		kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
		kubikAnimation1.setPosition(posXDrawCern, MyGame.screenHeight / 2.0f);
		stage.addActor(kubikAnimation1);
		kubikAnimation1.addAction(Actions.sequence(Actions.moveTo(moveXDrawCern, MyGame.screenHeight / 2.0f, 0.5f),Actions.run(new Runnable() {

			@Override
			public void run() {
				if(!soundOff){
					if(GetTexture.dice_sound!=null)GetTexture.dice_sound.stop();
					}
				kubikAnimation1.remove();
				stage.addActor(kubikOdinSprite);
				rozigrisBel();
			}
		})));
	}


	/**
	 * Second half of the opening roll. It slides white's die, kubikDva, in and shows its face,
	 * sets the rolling actor's colour to clear, waits one second, removes both opening dice and
	 * gives the first turn to the higher die: black when kubikOdin is larger, else white.
	 */
	public void rozigrisBel() {
		if(!soundOff){
			if(GetTexture.dice_sound!=null)GetTexture.dice_sound.play();
			}
		// KUBIK DVA
		kubikDvaSprite = new DorrorioKubik();
		kubikDvaSprite.setZIndex(500);
		kubikDvaSprite.setPosition(moveXDrawBel, MyGame.screenHeight / 2.0f);
		switchKubik(kubikDvaSprite,kubikDva);
		kubikAnimation2=new DorrorioKubikAnimation();
		kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
		kubikAnimation2.setPosition(posXDrawBel, MyGame.screenHeight / 2.0f);
		stage.addActor(kubikAnimation2);
		
		// Show the face, then clear the rolling actor, pause for a second and decide who starts,
		// all as one sequence.
		kubikAnimation2.addAction(Actions.sequence(Actions.moveTo(moveXDrawBel, MyGame.screenHeight / 2.0f, 0.5f),Actions.run(new Runnable() {

			@Override
			public void run() {
				stage.addActor(kubikDvaSprite);
				if(!soundOff){
					if(GetTexture.dice_sound!=null)GetTexture.dice_sound.stop();
					}
				
			}
		}),Actions.color(Color.CLEAR),Actions.delay(1),Actions.run(new Runnable() {

			@Override
			public void run() {
				
				kubikOdinSprite.remove();
				kubikDvaSprite.remove();
				kubikAnimation2.remove();
				// A tie goes to the else branch, so white starts.
				if (kubikOdin > kubikDva) {
					brosokCern();
				} else {
					brosokBel();
				}
			}
		})));
	}

	/**
	 * Passes the turn to black: sets BROSOKCERN and, unless a roll is already pending or the game
	 * is over, schedules brosokKubikovCern after 0.7 s. A repeated call in the same state has no
	 * effect because of the state check.
	 */
	public void brosokCern(){
		if(chejChod!=BROSOKCERN){
		chejChod=BROSOKCERN;
		if(!uzePeresliKCern&&!vseSkinul){
			uzePeresliKCern=true;
		stage.addAction(Actions.sequence(Actions.delay(0.7f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				brosokKubikovCern();
			}
		})));
	}
	}
	}

	/**
	 * Passes the turn to white: sets BROSOKBEL and, unless the game is over, schedules the white
	 * roll after 0.7 s. The state check keeps a second call from scheduling another roll.
	 */
	public void brosokBel(){
		System.out.println("brosokBel()");
		System.out.println("chejChod "+chejChod);
		if(chejChod!=BROSOKBEL){
		chejChod=BROSOKBEL;
		if (!vseSkinul) {
			System.out.println("vseSkinul != true");
		uzePeresliKBel=true;
		stage.addAction(Actions.sequence(Actions.delay(0.7f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				brosokKubikovBel();
			}
		})));
		}
		}
	}
	
	/**
	 * Builds white's fifteen chips for the default layout: 2 on white square 1, 5 on 12, 3 on 17
	 * and 5 on 19. Each chip stores both numberings, which add up to 25 on a board point, and a
	 * zPosition counting from 1 at the base of its stack. The textures swap when fiskaColorVibor
	 * is 2.
	 */
	public void sozdaemFiskiBelSnizu(){
		for (int i = 0; i < fiskiCount; i++) {
			fiskaBel = new DorrorioFiskaChip();
			fiskaBel.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			if (fiskaColorVibor == 2) {
				fiskaBel.FiskaChipCern();
			} else {
				fiskaBel.FiskaChipBel();
			}
			fiskaBel.belie = true;
			fiskaBel.vIgre = true;
			switch (i) {
			case 0:
				// The x offset centres the board in the window (getWidth()/2 uses integer
				// division). For example, width 1000, screenWidth 800 and kvadratDorrorioWidth 50
				// give 500-400+800-100 = 800. Top-row stacks grow downward by fiskaStartHeightPos,
				// and bottom-row stacks grow upward from 0.5 squares.
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f + MyGame.screenWidth - (MyGame.kvadratDorrorioWidth * 2), MyGame.screenHeight - (MyGame.kvadratDorrorioWidth*1.5f));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
				fiskaBel.zPosition = 1;
				break;
			case 1:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*2), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f)-fiskaStartHeightPos);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
				fiskaBel.zPosition = 2;
				break;
			case 2:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*14), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
				fiskaBel.zPosition = 1;
				break;
			case 3:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*14), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f)-fiskaStartHeightPos);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
				fiskaBel.zPosition = 2;
				break;
			case 4:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*14), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f)-(fiskaStartHeightPos*2));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
				fiskaBel.zPosition = 3;
				break;
			case 5:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*14), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f)-(fiskaStartHeightPos*3));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
				fiskaBel.zPosition = 4;
				break;
			case 6:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*14), MyGame.screenHeight-(MyGame.kvadratDorrorioWidth*1.5f)-(fiskaStartHeightPos*4));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
				fiskaBel.zPosition = 5;
				break;
			case 7:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*10), MyGame.kvadratDorrorioWidth*0.5f);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
				fiskaBel.zPosition = 1;
				break;
			case 8:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*10), MyGame.kvadratDorrorioWidth*0.5f+fiskaStartHeightPos);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
				fiskaBel.zPosition = 2;
				break;
			case 9:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*10), MyGame.kvadratDorrorioWidth*0.5f+(fiskaStartHeightPos*2));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
				fiskaBel.zPosition = 3;
				break;
			case 10:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*7), MyGame.kvadratDorrorioWidth*0.5f);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
				fiskaBel.zPosition = 1;
				break;
			case 11:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*7), MyGame.kvadratDorrorioWidth*0.5f+fiskaStartHeightPos);
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
				fiskaBel.zPosition = 2;
				break;
			case 12:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*7), MyGame.kvadratDorrorioWidth*0.5f+(fiskaStartHeightPos*2));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
				fiskaBel.zPosition = 3;
				break;
			case 13:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*7), MyGame.kvadratDorrorioWidth*0.5f+(fiskaStartHeightPos*3));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
				fiskaBel.zPosition = 4;
				break;
			case 14:
				fiskaBel.setPosition(Gdx.graphics.getWidth()/2-MyGame.screenWidth/2.0f+MyGame.screenWidth-(MyGame.kvadratDorrorioWidth*7), MyGame.kvadratDorrorioWidth*0.5f+(fiskaStartHeightPos*4));
				fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
				fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
				fiskaBel.zPosition = 5;
				break;
			
			}
			// Each chip goes into arrayFiski, which every rule scan reads, and onto the stage,
			// which draws it.
			arrayFiski.add(fiskaBel);
			stage.addActor(fiskaBel);
		}
	}

    // Sets up the black chips at their starting points, with point 1 at the bottom right.
    public void sozdaemFiskiCernSnizu() {

        // Black's start matches white's in black numbering: 2 on 1, 5 on 12, 3 on 17 and 5 on 19,
        // with the white numbers 24, 13, 8 and 6.
        for (int i = 0; i < fiskiCount; i++) {
            fiskaCern = new DorrorioFiskaChip();

            fiskaCern.setSize(MyGame.kvadratDorrorioWidth , MyGame.kvadratDorrorioWidth);

            if(fiskaColorVibor == 2) {
                fiskaCern.FiskaChipBel();
            } else {
                fiskaCern.FiskaChipCern();
            };

            fiskaCern.cernie = true;
            fiskaCern.vIgre = true;

            switch (i) {
                case 0:
                    // The first terms centre a board of width screenWidth on the real display, and
                    // the column is counted in squares back from the board's right edge. With a
                    // display 1200 wide and screenWidth 1000 the board spans 100 to 1100, so
                    // multiplier 2 puts the chip at 1100 - 2 * kvadratDorrorioWidth.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 1;
                    break;
                case 1:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 2;
                    break;
                case 2:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 1;
                    break;
                case 3:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 2;
                    break;
                case 4:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 3;
                    break;
                case 5:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 3);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 4;
                    break;
                case 6:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 4);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 5;
                    break;
                case 7:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 1;
                    break;
                case 8:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 2;
                    break;
                case 9:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 3;
                    break;
                case 10:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 1;
                    break;
                case 11:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 2;
                    break;
                case 12:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 3;
                    break;
                case 13:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 4;
                    break;
                case 14:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 4);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 5;
                    break;
            }
            arrayFiski.add(fiskaCern);
            stage.addActor(fiskaCern);

        }
    }

    // Sets up the black chips at their starting points, with point 1 at the top right.
    public void sozdaemFiskiCernSverhu() {

        // The same stacks as sozdaemFiskiCernSnizu with the top and bottom rows swapped, since
        // black's point 1 is at the top right here.
        for (int i = 0; i < fiskiCount; i++) {
            fiskaCern = new DorrorioFiskaChip();

            fiskaCern.setSize(MyGame.kvadratDorrorioWidth , MyGame.kvadratDorrorioWidth);

            if(fiskaColorVibor == 2) {
                fiskaCern.FiskaChipBel();
            } else {
                fiskaCern.FiskaChipCern();
            };

            fiskaCern.cernie = true;
            fiskaCern.vIgre = true;

            switch (i) {
                case 0:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 1;
                    break;
                case 1:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 2;
                    break;
                case 2:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 1;
                    break;
                case 3:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 2;
                    break;
                case 4:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 3;
                    break;
                case 5:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 4;
                    break;
                case 6:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 4 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 5;
                    break;
                case 7:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 1;
                    break;
                case 8:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 2;
                    break;
                case 9:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 3;
                    break;
                case 10:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 1;
                    break;
                case 11:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 2;
                    break;
                case 12:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 3;
                    break;
                case 13:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 4;
                    break;
                case 14:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 4 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 5;
                    break;
            }
            arrayFiski.add(fiskaCern);
            stage.addActor(fiskaCern);

        }
    }


    //создание 15 белых фишек сверху: для каждой фишки задаются позиция, номер клетки и высота в стопке
    public void sozdaemFiskiBelSverhu() {


        // The same stacks as sozdaemFiskiBelSnizu with the rows swapped: squares 1 and 12 at the
        // bottom, 17 and 19 at the top.
        for (int i = 0; i < fiskiCount; i++) {

            fiskaBel = new DorrorioFiskaChip();
            fiskaBel.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);

            if (fiskaColorVibor == 2) {
                fiskaBel.FiskaChipCern();
            } else {
                fiskaBel.FiskaChipBel();
            }

            fiskaBel.belie = true;
            fiskaBel.vIgre = true;


            switch (i) {
                case 0:
                    // The board is centered on screen, so its left edge is getWidth()/2 -
                    // screenWidth/2 (integer division on getWidth()). Adding screenWidth -
                    // kvadratDorrorioWidth * N then puts the chip N squares left of the board's right
                    // edge. For example, with width 1000, screenWidth 800 and square 50: 100 + 800
                    // - 100 = 800.
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
                    fiskaBel.zPosition = 1;
                    break;
                case 1:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
                    fiskaBel.zPosition = 2;
                    break;
                case 2:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 1;
                    break;
                case 3:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 2;
                    break;
                case 4:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 3;
                    break;
                case 5:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 3);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 4;
                    break;
                case 6:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 4);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 5;
                    break;
                case 7:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 1;
                    break;
                case 8:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 2;
                    break;
                case 9:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 3;
                    break;
                case 10:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 1;
                    break;
                case 11:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 2;
                    break;
                case 12:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 3;
                    break;
                case 13:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 3);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 4;
                    break;
                case 14:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 4);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 5;
                    break;
            }
            arrayFiski.add(fiskaBel);
            stage.addActor(fiskaBel);
        }
    }


    //декоративные узоры доски: два больших в центре половин, ряд снизу и перевёрнутый ряд сверху
    public void sozdaemUzory() {
        // Two 4 by 4 patterns sit at the centres of the two halves; the left one is mirrored. Then
        // each point column gets a narrow pattern, along the bottom and, turned 180 degrees and
        // anchored one column to the right, along the top.
        DorrorioUzor uzor = new DorrorioUzor();
        uzor.setImage(3);
        uzor.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
        uzor.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth / 4 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth * 2);
        // Flipping the left pattern horizontally makes the two halves mirror each other.
        uzor.getSprite().flip(true, false);
        stage.addActor(uzor);
        DorrorioUzor uzor1 = new DorrorioUzor();
        uzor1.setImage(3);
        uzor1.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
        uzor1.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth / 4 * 3 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth * 2);
        stage.addActor(uzor1);

        DorrorioUzor uzor2 = new DorrorioUzor();
        uzor2.setImage(0);
        uzor2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor2.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(uzor2);

        DorrorioUzor uzor3 = new DorrorioUzor();
        uzor3.setImage(1);
        uzor3.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor3.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 2, 0);
        stage.addActor(uzor3);

        DorrorioUzor uzor4 = new DorrorioUzor();
        uzor4.setImage(2);
        uzor4.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor4.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 3, 0);
        stage.addActor(uzor4);

        DorrorioUzor uzor5 = new DorrorioUzor();
        uzor5.setImage(2);
        uzor5.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor5.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 4, 0);
        stage.addActor(uzor5);

        DorrorioUzor uzor6 = new DorrorioUzor();
        uzor6.setImage(1);
        uzor6.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor6.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 5, 0);
        stage.addActor(uzor6);

        DorrorioUzor uzor7 = new DorrorioUzor();
        uzor7.setImage(0);
        uzor7.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor7.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 6, 0);
        stage.addActor(uzor7);

        DorrorioUzor uzor8 = new DorrorioUzor();
        uzor8.setImage(0);
        uzor8.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor8.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 8, 0);
        stage.addActor(uzor8);

        DorrorioUzor uzor9 = new DorrorioUzor();
        uzor9.setImage(1);
        uzor9.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor9.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 9, 0);
        stage.addActor(uzor9);

        DorrorioUzor uzor10 = new DorrorioUzor();
        uzor10.setImage(2);
        uzor10.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor10.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 10, 0);
        stage.addActor(uzor10);

        DorrorioUzor uzor11 = new DorrorioUzor();
        uzor11.setImage(2);
        uzor11.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor11.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 11, 0);
        stage.addActor(uzor11);

        DorrorioUzor uzor12 = new DorrorioUzor();
        uzor12.setImage(1);
        uzor12.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor12.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 12, 0);
        stage.addActor(uzor12);

        DorrorioUzor uzor13 = new DorrorioUzor();
        uzor13.setImage(0);
        uzor13.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor13.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 13, 0);
        stage.addActor(uzor13);


        // Top-row patterns: each is turned 180 degrees and anchored at screenHeight, like the top
        // point pieces in sozdaemDosku.
        DorrorioUzor uzor15 = new DorrorioUzor();
        uzor15.setImage(0);
        uzor15.rotateBy(180);
        uzor15.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor15.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight);
        stage.addActor(uzor15);

        DorrorioUzor uzor16 = new DorrorioUzor();
        uzor16.setImage(1);
        uzor16.rotateBy(180);
        uzor16.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor16.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 3, MyGame.screenHeight);
        stage.addActor(uzor16);

        DorrorioUzor uzor17 = new DorrorioUzor();
        uzor17.setImage(2);
        uzor17.rotateBy(180);
        uzor17.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor17.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 4, MyGame.screenHeight);
        stage.addActor(uzor17);

        DorrorioUzor uzor18 = new DorrorioUzor();
        uzor18.setImage(2);
        uzor18.rotateBy(180);
        uzor18.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor18.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 5, MyGame.screenHeight);
        stage.addActor(uzor18);

        DorrorioUzor uzor19 = new DorrorioUzor();
        uzor19.setImage(1);
        uzor19.rotateBy(180);
        uzor19.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor19.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 6, MyGame.screenHeight);
        stage.addActor(uzor19);

        DorrorioUzor uzor20 = new DorrorioUzor();
        uzor20.setImage(0);
        uzor20.rotateBy(180);
        uzor20.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor20.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight);
        stage.addActor(uzor20);

        DorrorioUzor uzor21 = new DorrorioUzor();
        uzor21.setImage(0);
        uzor21.rotateBy(180);
        uzor21.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor21.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 9, MyGame.screenHeight);
        stage.addActor(uzor21);

        DorrorioUzor uzor22 = new DorrorioUzor();
        uzor22.setImage(1);
        uzor22.rotateBy(180);
        uzor22.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor22.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight);
        stage.addActor(uzor22);

        DorrorioUzor uzor23 = new DorrorioUzor();
        uzor23.setImage(2);
        uzor23.rotateBy(180);
        uzor23.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor23.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 11, MyGame.screenHeight);
        stage.addActor(uzor23);

        DorrorioUzor uzor24 = new DorrorioUzor();
        uzor24.setImage(2);
        uzor24.rotateBy(180);
        uzor24.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor24.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 12, MyGame.screenHeight);
        stage.addActor(uzor24);

        DorrorioUzor uzor25 = new DorrorioUzor();
        uzor25.setImage(1);
        uzor25.rotateBy(180);
        uzor25.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor25.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 13, MyGame.screenHeight);
        stage.addActor(uzor25);

        DorrorioUzor uzor26 = new DorrorioUzor();
        uzor26.setImage(0);
        uzor26.rotateBy(180);
        uzor26.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor26.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight);
        stage.addActor(uzor26);

    }

    /*
     * Phone-sized backgammon screen. It draws the board from DorrorioDoska pieces and lays DorrorioKvadrat
     * cells over it, each holding a point number per colour.
     */

    public void sozdaemDosku(){

        // Layers in the order they are added: two half-board panels, a column-wide left border,
        // middle bar and right border at columns 0, 7 and 14, the patterns, then the point pieces
        // and edge strips. Later actors draw on top of earlier ones.
        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth/2f, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth/2f, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*7f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*14f, 0);
        stage.addActor(doskaNew);

        sozdaemUzory();

        // Point pieces for columns 1 to 13 except the bar at 7. Each is 1.5% wider than a column,
        // so neighbours overlap slightly. The top pieces get a 180-degree turn and are anchored at
        // the column's right edge and at the screen top.
        for (int i = 0; i <14; i++) {
            if (i != 0 && i != 7){
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                doskaNew.domikNiz();
                doskaNew.setSize(MyGame.kvadratDorrorioWidth*1.015f, MyGame.kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                doskaNew.rotateBy(180);
                doskaNew.setSize(MyGame.kvadratDorrorioWidth*1.015f, MyGame.kvadratDorrorioWidth);
                doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i + MyGame.kvadratDorrorioWidth,
                           MyGame.screenHeight);
                stage.addActor(doskaNew);
            }
        }

        // Edge strips six columns wide over each half; the top two are turned and anchored at
        // their right end, like the top points.
        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*8f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*7f,
                MyGame.screenHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth*6f, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*14f,
                MyGame.screenHeight);
        stage.addActor(doskaNew);
    }

    // Same layout as sozdaemKvadratySnizu, but with the white and black numbering swapped
    public void sozdaemKvadratySverhu(){
        // The same columns as sozdaemKvadratySnizu with the same starting counters, but the
        // counters are assigned crosswise, so the bottom-left point is black 13 and white 12
        // instead of black 12 and white 13.
        nomerKvadrataCiklNizCern = 12;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 13;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;
        for (int i = 0; i <15; i++) {
            if (i != 0 && i != 7 && i !=14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                // Each square spans a full column and half the board height, so a tap anywhere on
                // a half-column selects it.
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizBel;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizCern;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern -=1;
                nomerKvadrataCiklNizBel +=3-2;

            kvadratVerch = new DorrorioKvadrat();
            kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                    + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
            kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
            kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
            kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchBel;
            kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchCern;
            arrayKvadraty.add(kvadratVerch);
            stage.addActor(kvadratVerch);

            nomerKvadrataCiklVerchCern +=3-2;
            nomerKvadrataCiklVerchBel -=1;

            nomerKvadrat +=1;

            }

            // Bar column in this layout: the bottom half is white square 0 and the top half black
            // square 0, and the other colour gets 100 on each.
            if (i == 7){
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = 100;
                kvadratNiz.nomerKvadratBel = 0;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = 0;
                kvadratVerch.nomerKvadratBel = 100;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat +=1;
            }

            // Off column: the bottom square is named kvadratVerch14 here, so with this layout the
            // tap that bears off black is on the bottom row, where moveFiskuCernVikid stacks
            // black's borne-off chips.
            if(i==14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratVerch"+14);
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratNiz"+14);
                arrayKvadraty.add(kvadratVerch);

                stage.addActor(kvadratVerch);
            }
        }
    }

    /**
     * Builds two half-height squares per column across 15 columns. Column 0 gets none, column 7
     * holds the bar, column 14 the off area, and the other twelve hold the points. Left to right,
     * bottom squares run black 12 down to 1 and white 13 up to 24, and top squares run black 13 up
     * to 24 and white 12 down to 1, so the two numbers of a point add up to 25. Column 13 bottom
     * is black 1 and white 24.
     */
    public void sozdaemKvadratySnizu(){
        nomerKvadrataCiklNizCern = 12;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 13;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;
        for (int i = 0; i <15; i++) {
            if (i != 0 && i != 7 && i !=14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern -=1;
                nomerKvadrataCiklNizBel +=3-2;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern +=3-2;
                nomerKvadrataCiklVerchBel -=1;

                // nomerKvadrat also counts the bar column, so the names run 1 to 13 and the bar is
                // number 7.
                nomerKvadrat +=1;

            }

            // Bar column in this layout: the bottom half is black square 0 and the top half white
            // square 0, and the other colour gets 100 on each.
            if (i == 7){
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+nomerKvadrat);
                kvadratNiz.nomerKvadratCern = 0;
                kvadratNiz.nomerKvadratBel = 100;
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+nomerKvadrat);
                kvadratVerch.nomerKvadratCern = 100;
                kvadratVerch.nomerKvadratBel = 0;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat +=1;
            }

            // Off column: the names end in 14 and no point numbers are set here. hodCern treats a
            // tap on kvadratVerch14 as the bear-off tap.
            if(i==14){

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setPosition(Gdx.graphics.getWidth()/2 -
                        MyGame.screenWidth/2f + MyGame.kvadratDorrorioWidth*i, 0);
                kvadratNiz.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratNiz.setName("kvadratNiz"+14);
                arrayKvadraty.add(kvadratNiz);

                stage.addActor(kvadratNiz);

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setPosition(Gdx.graphics.getWidth()/2 - MyGame.screenWidth/2f
                        + MyGame.kvadratDorrorioWidth*i, MyGame.kvadratHeightDorrorio+0);
                kvadratVerch.setSize(MyGame.screenWidth/15f, MyGame.screenHeight/2f);
                kvadratVerch.setName("kvadratVerch"+14);
                arrayKvadraty.add(kvadratVerch);

                stage.addActor(kvadratVerch);
            }
        }
    }

    /**
     * Updates both viewports to the new window size, centring each camera, and applies them;
     * render applies them again every frame.
     */
    @Override
    public void resize(int width, int height) {
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();
        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
    }


    /**
     * Disposes both stages. They were built with the shared MyGame.spriteBatch, and a Stage given
     * a batch does not dispose that batch.
     */
    @Override
    public void dispose () {
        stage.dispose();
        stageBackground.dispose();
    }

    /**
     * Asks the platform service for the end-of-game interstitial when a service is set; it is
     * called two seconds after a game ends.
     */
    public void showAd() {
        if (game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.showInterstitialAdEnd();
        }
    }

    /**
     * Calls startPhoneBackgammon on the platform service when one is set; startGame calls this
     * first.
     */
    public void startBotBackgammon() {
        if (game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.startPhoneBackgammon();
        }
    }

    /**
     * Returns the stage x of the window's centre. The FitViewport centres the board, so this is
     * the board's middle, and the bar and off-column positions are built from it. If the centre
     * maps to 750, the off column starts at 750 + screenWidth/2 - kvadratDorrorioWidth.
     */
    public float getLocalCoordinatesX(){
        Vector2 localCoord = stage.screenToStageCoordinates(new Vector2(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2));

        return localCoord.x;
    }

    /**
     * Left empty: nothing here stops or restores state when the screen is hidden, paused or
     * resumed.
     */
    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    public void posleBroskaBelOld() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
    }
}
