/*
 * Runs one game of long backgammon in which the human plays black by tapping squares and a
 * built-in bot plays white, with every chip, die, hint and button a scene2d actor on a stage. Each
 * chip in arrayFiski stores its square in both sides' numbering (1 to 24, and 25 once borne off),
 * a stack index zPosition and an in-play flag, and the rule checks scan that list. The touch
 * listener walks black through the chejChod states, while white's turn is a chain of delayed stage
 * actions that tries fixed strategies die by die. Turns change hands through brosokCern and
 * brosokBel, whose guard flags let repeated requests take effect once.
 */
package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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

import java.util.ArrayList;
import java.util.Random;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.GetTexture;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.CoinsCompRequest;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

/**
 * Game state lives in fields shared by the touch listener, the bot chains and the animation
 * callbacks, which libGDX runs one after another on the render thread, so a method that reads a
 * field sees the values the previous callback left there.
 */
public class DorrorioPhoneGameScreen implements Screen {
    /**
     * Owning game object: it supplies setScreen for restart and exit, the label style for the
     * notice, and the optional service interface used for ads and the start hook.
     */
    final MyGame game;

    /**
     * Running suffix for square names while the squares are built; it grows once per point column,
     * after the bottom square is named, so the top square of a column carries a number one higher
     * than the bottom one.
     */
    private int nomerKvadrat;
    // Random
    private Random rand;

    /**
     * Black's first-turn marker: while it is set, doubles of 6, 4 or 3 in brosokKubikovCern also
     * put the second head chip in play, and moveFiskuCern clears it when such doubles are played.
     */
    private boolean cernPrvijChod;
    /**
     * Handover guard: set when brosokCern passes the turn to black and cleared when black's dice
     * are rolled, so further brosokCern calls in between return at once.
     */
    private boolean uzePeresliKCern;
    /**
     * Marks that black's last roll was doubles; the next black roll then redraws both dice until
     * they differ.
     */
    private boolean biliKusiCern;
    /**
     * все черные фишки в доме
     */
    private boolean vseFiskiDomaCern;
    /**
     * Loop flag of the consecutive-square scans in the six-chip checks; a pass that finds one more
     * neighbouring square sets it again so the scan goes one square further.
     */
    boolean proverkaSest;
    /**
     * можно ли ставить фишку (см. proverkaSestFisekCern)
     */
    boolean mozetStavitSestoj;

    /**
     * White's first-move marker; moveFiskuBel reads it for the first-turn doubles rule and clears
     * it on white's very first move.
     */
    private boolean belPrvijChod;
    /**
     * Handover guard for white: set by brosokBel and cleared in brosokKubikovBel, so duplicate
     * handovers from several finishing callbacks are ignored.
     */
    private boolean uzePeresliKBel;
    /**
     * Marks that white's last roll was doubles, so white's next roll cannot be doubles again.
     */
    private boolean biliKusiBel;
    /**
     * True once every white chip is home (white squares 19 to 24, or 25 when borne off); it
     * switches the bot to its bear-off strategies and stays true because it is recomputed only
     * while false.
     */
    private boolean vseFiskiDomaBel;

    /**
     * Black's dice from the previous roll; each die of a new roll is redrawn until it differs from
     * its own previous value. Starting at 0 leaves the first roll unconstrained.
     */
    private int proverkaKubikOdinCern;
    private int proverkaKubikDvaCern;
    /**
     * Stored count of mars wins, loaded from preferences and written back when black wins while
     * some white chip is still outside white's home.
     */
    private int mars;

    /**
     * White's dice from the previous roll, used the same way as black's to force each die to
     * change.
     */
    private int proverkaKubikOdinBel;
    private int proverkaKubikDvaBel;
    /**
     * Stored count of home-mars wins; proverkaKonecIgriDomMars updates it through this because a
     * local variable there has the same name.
     */
    private int domMars;

    /**
     * Set when every white chip has passed white square 6; from then on hodFiskiSGoloviBel uses
     * the scan over squares 18 down to 14 instead of the scan upward from square 2.
     */
    private boolean vseFiskiNaVtorojCetverti;
    private boolean vseFiskiNaTretejCetverti;


    /**
     * True when a white chip stands on the square black would reach with both dice together.
     */
    private boolean kvadratZanatKonec;
    /**
     * Per-die results for the chip being examined; the movability checks reset them to true for
     * each chip before testing.
     */
    private boolean mozetHoditKubikOdin;
    private boolean mozetHoditKubikDva;

    private boolean touchKvadrat;
    /**
     * Whether the exit and sound buttons are on the stage; each tap on knopkaMenu flips it and
     * adds or removes them.
     */
    private boolean otkriliMenu;
    /**
     * выпал куш
     */
    private boolean kus;


    // выиграл или проиграл
    private boolean konecIgri;
    private float elapsedTime;



    /*
    флаги занятости белыми квадратов для ходов кубиками
     */
    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    /**
     * Whether the tapped square may give up a chip; it turns false only for black's square 1 while
     * vzalSGolovi is set.
     */
    boolean moznoVibratFisku;

    /**
     * Set when a white chip stands on one of the intermediate landings of a black doubles move,
     * which refuses the move.
     */
    boolean zanatyLiKvadratyPoDoroge;


    /**
     * Result of the bear-off movability checks of both sides: some chip can be borne off or moved
     * with the remaining dice.
     */
    boolean mozetChoditVikid;


    /**
     * Whether white still has a chip on its starting square 1, found at the start of
     * hodFiskiSGoloviBel.
     */
    private boolean estNapervomKvadrateBel;

    /**
     * Rolling-die actors shown while the dice travel; when they arrive they are removed and the
     * face sprites take their place.
     */
    private DorrorioKubikAnimation kubikAnimation1;
    private DorrorioKubikAnimation kubikAnimation2;

    /**
     * Start positions of white's dice, chosen per side in startGame; the face sprites slide back
     * here after showing the roll at the kubikiMoveTo positions.
     */
    private float kubik1PosYanimBel;
    private float kubik2PosYanimBel;
    private float kubikiPosXanimBel;

    /**
     * Start positions of black's dice, mirrored from white's according to the chosen side.
     */
    private float kubik1PosYanimCern;
    private float kubik2PosYanimCern;
    private float kubikiPosXanimCern;


    // y move to y for kusochki
    private float kusi1MoveToYanimBel;

    private float kusi1MoveToYanimCern;


    // variant of bross kubiki
    private  int brosokVibor;

    /**
     * State codes for chejChod, given the values 0 to 7 in createPeremen. The touch listener
     * matches the literal numbers 0, 2, 3 and 4; the white codes are only set by the bot, so no
     * listener case reacts during white's turn.
     */
    private  int ROZIGRISCHODACERN;
    private  int ROZIGRISCHODABELN;
    private  int BROSOKCERN;
    /**
     * состояние: черные выбирают фишку
     */
    private  int VIBORCERN;
    /**
     * состояние: черные ходят выбранной фишкой
     */
    private  int CHODCERN;
    private  int BROSOKBEL;
    private  int VIBORBEL;
    private  int CHODBEL;

    // chejChod determines the step of the game now
    /**
     * чей сейчас ход / состояние хода
     */
    private  int chejChod;
    /**
     * Stored count of koks wins, raised when black wins while a white chip is still on white
     * squares 1 to 6.
     */
    private  int koks;
    /**
     * Chips per side; each create loop stacks them on one square with zPosition 1 to 15 and puts
     * only the last one, index 14, in play.
     */
    private  int fiskiCount = 15;
    // side from which the game starts
    /**
     * сторона выбора
     */
    private  int storonaVibor;
    // results loaded from preferences at start of game
    private  int pobed;
    /**
     * Stored count of lost games, raised when white bears off its last chip.
     */
    private  int projgris;

    /**
     * Last chips built by the create loops; the chips themselves are kept in arrayFiski.
     */
    DorrorioFiskaChip FiskaChipBel;
    DorrorioFiskaChip FiskaChipCern;
    // color of chips
    private int FiskaChipColorVibor;
    // color of board
    private int doskaColorVibor;
    /**
     * Vertical step between chips of the starting stacks, computed in startGame from the square
     * height.
     */
    float FiskaChipStartHeightPos;

    private Stage stage;             ///  стэйдж - для действия на сцене
    /**
     * Background stage with a stretch viewport, drawn before the game stage so the backdrop always
     * fills the window.
     */
    private Stage stageBackground;

    /**
     * One curve object, refilled with set before each chip flight.
     */
    private Bezier bezier;
    /**
     * Start point, raised control point and landing point of the current chip flight.
     */
    private Vector2[] cp;

    /**
     * Last top and bottom squares built; the full set is kept in arrayKvadraty.
     */
    DorrorioKvadrat kvadratVerch;
    DorrorioKvadrat kvadratNiz;
    /**
     * All 30 chips of both colours; positions in both numberings, stack order and flags are read
     * from here by every check, hint and bot strategy.
     */
    ArrayList<DorrorioFiskaChip> arrayFiski;
    /**
     * Touch squares: 24 point squares carrying both numberings, plus one bear-off tile named
     * kvadratVerch1.
     */
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    /**
     * Number of chips already on a move's target square; it gives both the landing height and the
     * moved chip's new stack index.
     */
    private int skolkoFisekNaKvadrate;

    /**
     * значение кубика при куше
     */
    private int kakojkus;
    /**
     * White's double value; each scheduled doubles move refills kubikOdin from it, because playing
     * a die sets kubikOdin to 0.
     */
    private int kakojKus;
    /**
     * Black's per-die targets for the chip being examined in proverkaCernMogutHodit.
     */
    private int hodkubikOdin;
    private int hodkubikDva;

    /**
     * номер квадрата (для черных), куда ходит игрок
     */
    private int kudaChoditViborIgroka;
    // определяет какой квадрат выбрал игрок
    int kudaChoditViborIgrokaDlaProverSest;
    /**
     * Running numbers in black's and white's numbering while the square builders walk the columns
     * left to right.
     */
    private int nomerKvadrataCiklNizBel;
    private int nomerKvadrataCiklVerchBel;

    private int nomerKvadrataCiklNizCern;
    private int nomerKvadrataCiklVerchCern;

    /**
     * номер того же квадрата для белых
     */
    private int kudaChoditViborIgrokaNomerKvBelProverkaSest;

    /**
     * до какого квадрата можно дойти при куше
     */
    int ostalosHodovkus;
    /**
     * Total pips of a white double, four times its value; the bot counts its doubles moves with
     * kusCetireKubika instead.
     */
    private int skolKvadratovOstalosDlaChodaKus;
    /**
     * сколько квадратов осталось пройти при куше
     */
    private int skolKvadratovOstalosDlaChodakus;

    /**
     * Set when a bot strategy has actually picked a chip in this call; it keeps the strategy from
     * moving the FiskaChipDlaChoda left over from an earlier move.
     */
    private boolean vibralFiskuDlaHodaBel;
    /**
     * Loop condition of the run-home scans; those scans finish by passing their last square or by
     * returning after a move.
     */
    private boolean nasliKvadratSdvuaBel;
    // выиграл игрок или не выиграл
    private boolean vseSkinul;

    /**
     * на каком квадрате стоит выбранная фишка
     */
    private int naKotoromKvadrateFiskaChip;
    /**
     * Number of occupied squares adjoining the target found by the six-chip checks; 5 or more
     * refuses the move.
     */
    int skolkoFisekStoitVrad;
    /**
     * Highest zPosition found on the square being examined, i.e. the stack index of its top chip;
     * the chip with exactly this value is the one taken.
     */
    private int verhFiskaChipZPosition;

    /**
     * Landing height of the chip in the current flight, from the stack already on the target
     * square.
     */
    private float visotaDlaChodaFiski;
    /**
     * Horizontal length of the current flight; half of it places the curve's control point.
     */
    float distance;


    /**
     * Notice shown when the six-chip rule refuses a black move; vibiraemFiskuCern removes it on
     * the next selection.
     */
    private Label labelInfo;

    // float var for coordinates of draw starting point and moving point for kusochki
    private float moveXDrawBel;
    /**
     * Roll-off die end x for black; posXDraw* hold the start x, and both are mirrored per side in
     * startGame.
     */
    private float moveXDrawCern;

    private float posXDrawBel;
    private float posXDrawCern;
    // here we put actor and its name for finding what was touched on doska
    Actor actor;

        /**
         * Last board piece built in sozdaemDosku; the pieces are only held by the stage
         * afterwards.
         */
        DorrorioDoska doskaNew;
    /**
     * Result of the normal movability checks: some chip of the side has a legal single-die move.
     */
    boolean estKudaChodit;
    /**
     * Target square and its coordinates for the next flight, filled by hodBel or hodCern before
     * moveFisku* reads them.
     */
    float tempKvadratPosX;
    float tempKvadratPosY;
    DorrorioKvadrat tempKvadrat;

    /**
     * Target squares for black's dice and their sum, filled by
     * proverkaKvadrataNaZanatostDlaCernich.
     */
    int kvadratKubikDvaproverka;
    int kvadratkubikOdin;
    int kvadratkubikDva;
    int kvadratKusOdinDva;
    /**
     * квадрат, проверяемый на занятость
     */
    int proverka;

    /**
     * White square the chip picked by a bot strategy would reach with the current die.
     */
    int hodKubikBel;
    /**
     * White's exact bear-off square for a die, 25 minus its value: a 4 gives square 21.
     */
    int hodKubikDvPat;
    int hodKubikDva;
    int hodKubikOdin;
    /**
     * Black's exact bear-off squares for each die and for both dice together.
     */
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;

    long hodKubikOdinDvaDvPat;
    /**
     * Targets of the larger and the smaller die in the bear-off checks.
     */
    long hodKubikMensij;
    long hodKubikBolsij;
    /**
     * Target of black's remaining die after one die has been played.
     */
    private int hodKubikOstalsa;
    private int kubikOdinDlaHodaNazad;
    private int kubikDvaDlaHodaNazad;
    /**
     * Die value the bot is playing in the current strategy call.
     */
    private int kubikDlaHodaBel;

    /**
     * Target white square handed to hodBel.
     */
    int kvadratDlaHodaBel;
    /**
     * Current square of the run-home scans.
     */
    private int kvadratDlaProverkiDvuhFisekBel;
    /**
     * Current candidate square of hodKsoperniku, tried from 18 down to 14.
     */
    int kvadratDlaHodaKsopernikuBel;
    /**
     * At first the roll button, named kubikKnopka; when a game ends it is replaced by a trophy
     * named knopkaExit.
     */
    Common hodWin;

    /**
     * Chip being moved: black's selected chip or the bot's pick. It starts as a chip outside
     * arrayFiski, so reads before a real pick return a value instead of failing on null.
     */
    DorrorioFiskaChip FiskaChipDlaChoda ;
    /**
     * Chip image behind the roll button; when a game ends a new, larger one named knopkaExit takes
     * its place.
     */
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    /**
     * True while a chip is flying; the touch listener ignores taps until the flight's end action
     * clears it.
     */
    boolean FiskaChipInAction;
    /**
     * Start position of the flying chip, read before the flight begins.
     */
    float posFiskaChipX;
    float posFiskaChipY;


    /**
     * Larger and smaller die of the current pair; a played die is 0, so it always ends up as the
     * smaller.
     */
    long bolsijKubik;
    long mensijKubik;
    /**
     * Name of the touched actor. It is matched against DorrorioKvadrat.getName() to find the square.
     */
    String nameOfactor;
    /**
     * Подсказка для показа во время игры
     */
    DorrorioPodskazka FiskaChipVid;

    /**
     * Hint markers and the selected-chip marker on the stage; hodCern removes them all before
     * acting on a tap.
     */
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    /**
     * на сколько квадратов идёт выбранный ход
     */
    int kvadratyKolChod;
    /**
     * квадраты для ходьбы кубиками
     */
    int kvadratKubikOdinDva;
    /**
     * Black's per-die and both-dice targets computed by the hint methods.
     */
    int kvadratKubikOdinProverka;
    int kvadratKubikOdinDvaProverka;
    /**
     * Whether a candidate square holds white or black chips, in the white move strategies.
     */
    boolean kvadratSopernikaZanatBelimiBel;
    boolean kvadratSopernikaZanatCernimiBel;

    /**
     * Menu buttons; knopkaMenu stays on the stage, the others are added and removed by
     * otkrivaemMenu and soundOnOff.
     */
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaSoundOn;
    DorrorioMenu knopkaExit;
    // sound on off
    // button sound on/off
    private boolean soundOff;

    /**
     * Set when white moves a head chip; it blocks more white head moves and black's selection on
     * square 1 until black's next roll clears it.
     */
    boolean vzalSGolovi;


    /**
     * Current intermediate landing, in white numbering, in the doubles branch of
     * proverkaSestFisekCern.
     */
    int proverkaDlaKusaSest;

    /**
     * Distance from the target in the six-chip scans; it grows by one for each neighbouring square
     * found.
     */
    int scetFisekSest;
    // int var of points of kubiki
    private int kubikDva;
    private int kubikOdin;

    /**
     * White's remaining moves on doubles: 4 after the roll, lowered after each scheduled move.
     */
    private int            kusCetireKubika;

    /**
     * Where the rolling dice stop to show their faces, per colour, before sliding back.
     */
    private float kubikiMoveToXanimCern;
    private float kubikiMoveToXanimBel;
    private float kubik1MoveToYanimCern;
    private float kubik2MoveToYanimCern;
    // start and target coordinates of the kubiki animation
    private float kubik1MoveToYanimBel;
    private float kubik2MoveToYanimBel;

    /**
     * Face sprites of the two dice, and of the two extra dice shown on doubles.
     */
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    /**
     * Start and stop positions of the two extra dice shown on doubles, per colour.
     */
    private float kusiPosYCern;
    private float kusi2MoveToYanimBel;
    private float kusi2MoveToYanimCern;
    private float kusiPosXCern;
    private float kusiPosYBel;
    private float kusiPosXBel;

    /**
     * Builds the two stages, sizes the board from the window and starts the first game; the layout
     * sizes must be set before createPeremen builds anything from them.
     */
    public DorrorioPhoneGameScreen(MyGame game) {
        this.game = game;
        // The game stage letterboxes through a FitViewport; both stages share MyGame.spriteBatch.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        // The background stage stretches, so its backdrop covers the whole window even where the
        // game stage letterboxes.
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),
                MyGame.spriteBatch);
        // Only the game stage receives input; the background stage gets no touches.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();
        /// в браузере ограничиваем ширину игрового поля
        if ("web".equals(MyGame.isMobile) && Gdx.graphics.getWidth() > Gdx.graphics.getHeight() * 1.5F) {
            // A browser window wider than 1.5 times its height gets a narrower board: a 1920 by
            // 1080 window gives a board 1620 wide.
            MyGame.screenWidth = Gdx.graphics.getHeight() * 1.5F;
        }
        // On iOS the left and right insets, truncated to whole units, are taken off the board
        // width.
        if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) {
            MyGame.screenWidth -= (float) (int) (MyGame.leftInset + MyGame.rightInset);
        }
        // Full-window backdrop on the background stage.
        Common common = new Common();
        common.setTexture(19);
        common.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        common.setPosition(0.0F, 0.0F);
        stageBackground.addActor(common);
        // All layout derives from these two sizes: a column is a fifteenth of the board width
        // (twelve point columns, two side borders and the middle bar) and a square is half the
        // screen height.
        MyGame.kvadratDorrorioWidth = MyGame.screenWidth / 15.0F;
        MyGame.kvadratHeightDorrorio = MyGame.screenHeight / 2.0F;
        // Resets the flags and builds the game; it must follow the size setup above.
        createPeremen();
        System.out.println("storonaVibor " + storonaVibor);
    }

    /// сброс состояния партии и запуск игры
    public void createPeremen() {
        // Every flag a game depends on is reset here, so a restart that builds a fresh screen
        // starts from the same state.
        konecIgri = false;
        elapsedTime = 0.0F;
        mozetHoditKubikOdin = true;
        mozetHoditKubikDva = true;
        biliKusiCern = false;
        uzePeresliKCern = false;
        cernPrvijChod = true;
        proverkaKubikOdinCern = 0;
        proverkaKubikDvaCern = 0;
        vseFiskiDomaCern = false;
        biliKusiBel = false;
        uzePeresliKBel = false;
        vseFiskiDomaBel = false;
        belPrvijChod = true;
        proverkaKubikOdinBel = 0;
        proverkaKubikDvaBel = 0;
        vseFiskiNaVtorojCetverti = false;
        vseFiskiNaTretejCetverti = true;
        // The state codes are plain ints assigned here; the touch listener matches chejChod
        // against the literal values 0, 2, 3 and 4, so renumbering them means changing both
        // places.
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
        mozetStavitSestoj = false;
        proverkaSest = false;
        vzalSGolovi = false;
        FiskaChipInAction = false;
        // Both dice start equal at 0, so the loop in startGame draws roll-off values at least
        // once.
        kubikOdin = 0;
        kubikDva = 0;
        // startGame runs last because it reads the dice just reset and registers the listener on
        // the prepared state.
        startGame();
    }


    /**
     * Builds a full game: reads preferences, creates squares, board and chips for the chosen side,
     * sets every dice position, adds the roll button and menu, draws the roll-off values and
     * installs the touch listener.
     */
    public void startGame(){

        // Tells the platform service, when present, that a game is starting.
        startBotDorrorio();

        doskaColorVibor = 1;
        // Chip colour, side, sound and roll mode are read from preferences at each game start.
        FiskaChipColorVibor = MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        brosokVibor = MyPreferense.getInstance().getBrosok();

        // Result counters are loaded so that the increments at game end write back running totals.
        pobed = MyPreferense.getInstance().getWin();
        mars = MyPreferense.getInstance().getWinMars();
        domMars = MyPreferense.getInstance().getWinHomeMars();
        koks = MyPreferense.getInstance().getWinKoks();
        projgris = MyPreferense.getInstance().getLost();

        // On WebGL a midroll ad is prepared through MyGame.
        if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)){
            MyGame.prepareMidroll();
        }

        // Splits the square height, less one and a half square widths, into 15 equal steps. With
        // kvadratHeightDorrorio 600 and kvadratDorrorioWidth 60 this gives (600 - 60 - 30) / 15 = 34.
        FiskaChipStartHeightPos = (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 2f) / 15f;

        // One curve object is reused for every chip flight.
        bezier = new Bezier<>();

        // The lists must exist before the builders below fill them.
        arrayKvadraty = new ArrayList<>();
        arrayFiski = new ArrayList<>();
        arrayvVidPodskazka = new ArrayList<>();

        // Side 2 builds the layout where black's numbering runs along the top first; squares are
        // created before the board art and the chips.
        if(storonaVibor == 2){
            sozdaemKvadratySprava();
        }else{
            sozdaemKvadratySleva();
        }

        // Board art is added after the squares, and the chips after the board, so the stage draws
        // chips above the board.
        sozdaemDosku();

        // The side decides which edge each colour's dice enter from: on side 2 white's dice start
        // at the board's left edge and black's at the right, otherwise the reverse.
        if(storonaVibor == 2){
            // Every x here starts at the board's left edge, window width divided by 2 (integer
            // division) minus half the board width; a 1280 window with a 1200 board gives 40, and
            // a column is then 80.
            posXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            moveXDrawBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2f;
            posXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth;
            moveXDrawCern = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 12f;

            // Extra dice for white's doubles start below white's pair and slide to one and two
            // columns lower, so the four dice sit in a column.
            kusiPosXBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kusiPosYBel = MyGame.kvadratDorrorioWidth * 3f;
            kusi1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 2f;
            kusi2MoveToYanimBel = MyGame.kvadratDorrorioWidth;

            // White's dice roll in from the edge to column 2.5 at the same heights they started
            // from, then slide back there.
            kubikiPosXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f;
            kubik1PosYanimBel = MyGame.kvadratDorrorioWidth * 4f;
            kubik2PosYanimBel = MyGame.kvadratDorrorioWidth * 3f;
            kubikiMoveToXanimBel = Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimBel = MyGame.kvadratDorrorioWidth * 4f;
            kubik2MoveToYanimBel = MyGame.kvadratDorrorioWidth * 3f;

            // Black's extra doubles dice start beside the top-right corner and slide toward the
            // top edge.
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

            // Chips are placed after every position field is set, on the starting squares of this
            // layout.
            sozdaemFiskiSpravaBel();
            sozdaemFiskiSpravaCern();
        }else{
            // Mirrored positions for the other side: white's dice enter from the right edge and
            // black's from the left.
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

        // Roll button two columns wide at the board centre, named kubikKnopka so the listener
        // recognises a roll tap.
        hodWin = new Common();
        hodWin.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth,
                MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
        hodWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);
        hodWin.setName("kubikKnopka");
        hodWin.hodKubiki();

        // Chip image under the roll button; colour option 2 gives it the white texture, matching
        // black's chips under that option.
        FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
        FiskaChipDlaBroskaAndWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);
        FiskaChipDlaBroskaAndWin.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth,
                MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
        if(FiskaChipColorVibor == 2){
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
        }else{
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
        }
        FiskaChipDlaBroskaAndWin.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth * 2f);

        // The chip is added before the button, so the button draws over it.
        stage.addActor(FiskaChipDlaBroskaAndWin);
        stage.addActor(hodWin);

        // Placeholder objects: FiskaChipDlaChoda begins as a chip outside arrayFiski so the bot
        // strategies can read it before picking a real one.
        FiskaChipVid = new DorrorioPodskazka();
        FiskaChipDlaChoda = new DorrorioFiskaChip();

        rand = new Random();
        // the two kubiki must differ
        while(kubikOdin == kubikDva){
            // rozigrisCern shows kubikOdin for black and rozigrisBel shows kubikDva for white, so
            // different values make the roll-off decisive; 2 against 5 gives white the first turn.
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
        }

        // The notice is only added to the stage when a six-chip check refuses a move.
        labelInfo = new Label("\u041d\u0435\u043b\u044c\u0437\u0430 \u0437\u0430\u043a\u0440\u044b\u0442\u044c 6 \u0444\u0438\u0448\u0435\u043a\n\u043f\u043e\u043a\u0430 \u0441\u043e\u043f\u0435\u0440\u043d\u0438\u043a \u043d\u0435 \u0437\u0430\u0432\u0435\u043b \u0434\u043e\u043c\u043e\u0439", game.labelStyle);
        labelInfo.setSize( MyGame.kvadratDorrorioWidth * 2f, MyGame.kvadratDorrorioWidth);
        labelInfo.setPosition( MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f);
        labelInfo.setAlignment(1);
        // Made untouchable and drawn high so it sits over the board without taking part in move
        // taps.
        labelInfo.setTouchable(Touchable.disabled);
        labelInfo.setZIndex(1000);
        labelInfo.setColor(Color.WHITE);

        // Builds the menu buttons; only the menu toggle is shown at first.
        sozdaemMenu();

        // The game opens in the roll-off state, so the first roll-button tap runs rozigrisCern.
        chejChod = ROZIGRISCHODACERN;

        // One listener on the whole stage turns every touch into a game action by the name of the
        // actor that was hit.
        stage.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Taps are ignored while a chip is flying, so no new move starts before the
                // previous one has landed.
                if(!FiskaChipInAction){

                    // here we find which actor was touched
                    actor = stage.hit(x, y, false);

                    // The hit test above is given false, so it ignores Touchable settings; it
                    // yields null when nothing is under the finger.
                    if(actor != null){

                        // Unnamed actors such as board art are passed over; only named buttons and
                        // squares act.
                        nameOfactor = actor.getName();

                        if(nameOfactor != null){

                            // if we push on menu knopka need to determine this
                            if(nameOfactor == "knopkaRestart"){
                                // Restart builds a fresh screen, which rereads preferences and
                                // resets every flag.
                                game.setScreen(new DorrorioPhoneGameScreen(game));
                            }
                            if(nameOfactor == "knopkaExit"){
                                // Exit leads to the rating screen; the end-of-game trophy and chip
                                // carry the same name, so tapping them also leaves.
                                game.setScreen(new DorrorioPhoneRatingScreen(game));
                            }
                            if(nameOfactor == "knopkaMenu"){
                                otkrivaemMenu();
                            }
                            // Both sound buttons are named knopkaSoundOn, so tapping whichever is
                            // visible toggles the sound.
                            if(nameOfactor == "knopkaSoundOn"){
                                soundOnOff();
                            }

                            // The roll button runs the roll-off in state 0 and black's roll in
                            // state 2; in other states it does nothing.
                            if(nameOfactor == "kubikKnopka"){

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

                            // Runs for any named actor: in state 3 the tap selects the top chip of
                            // the tapped square, in state 4 it moves the selected chip there, and
                            // hodCern falls back to state 3 when the move is refused.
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
                // Returning true keeps the touch with this listener.
                return true;
            }
        });
    }

    /**
     * Creates the menu toggle, the two sound buttons and the exit button; the sound and exit
     * buttons share the board centre and are added only when the menu opens.
     */
    public void sozdaemMenu(){

        knopkaMenu = new DorrorioMenu();
        knopkaMenu.sandwic();
        knopkaMenu.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        // Top-right corner of the board, one column square.
        knopkaMenu.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth - MyGame.kvadratDorrorioWidth, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
        stage.addActor(knopkaMenu);

        // The two sound buttons sit in the same spot just above the centre, so only the one
        // matching soundOff is shown.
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
        // Same name as the on button, so the listener treats a tap on either the same way.
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f -
                 MyGame.kvadratDorrorioWidth / 2f, MyGame.screenHeight / 2f + MyGame.kvadratDorrorioWidth / 4f);

        // Exit button just below the centre, under the sound button.
        knopkaExit = new DorrorioMenu();
        knopkaExit.setSize( MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        knopkaExit.exit();
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        knopkaExit.setPosition( Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2f + MyGame.screenWidth / 2f -
                 MyGame.kvadratDorrorioWidth / 2f, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);

    }

    /**
     * Flips soundOff, swaps the visible sound button and saves the new setting, so the next game
     * starts with it.
     */
    public void soundOnOff(){
        if (soundOff){
            soundOff = false;
            if(knopkaSoundOff != null){
                knopkaSoundOff.remove();

            }

            // Removing and adding swaps which icon is drawn at the shared position.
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
     * Opens the menu by adding the exit button and the sound button that matches soundOff, or
     * closes it by removing all three.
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
            // Buttons not on the stage are removed harmlessly, so the close branch does not need
            // to know which sound button is showing.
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
     * Sets vseFiskiNaVtorojCetverti only when every white chip is beyond white square 6; borne-off
     * chips on 25 count as beyond.
     */
    public void vseFiskiNaVtorojCetvertiProverkaBel(){

        vseFiskiNaVtorojCetverti = true;

        for(int i = 0; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                // Per-chip flag refreshed on each call; a chip on square 6 gives false, one on 7
                // true.
                fiskaChip.naVtorojCetverti = fiskaChip.naKotoromKvadrateFiskaChipDlaBel > 6;
            }

        }

        // Second pass: a single white chip still on squares 1 to 6 makes the result false.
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
     * Sets vseFiskiDomaBel when every white chip is on white squares 19 to 24 or borne off on 25.
     */
    public void vseFiskiDomaProverkaBelij(){

        vseFiskiDomaBel = true;

        for(int i = 0 ; i < arrayFiski.size(); i++){

            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            if(fiskaChip.belie){
                // Per-chip home flag refreshed each call, e.g. a chip on 18 is not home, one on 19
                // is.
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


    /**
     * Decides whether white can still play during bear-off: a chip on the exact square for the
     * last target, else any in-play chip with the smaller die, else with the larger die.
     */
    public void proverkaMogutHoditVikidBel() {
                mozetChoditVikid = false;

        // The exact square is taken from hodKubikBel, the last target a strategy computed; a
        // target of 21 gives square 4, and a white chip there becomes FiskaChipDlaChoda.
        hodKubikDvPat = 25 - hodKubikBel;

        // ставим тбольший кубик первым

        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        // ищем фиску для выкида

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            tempFiskaChip.mozetHodit = false;
            // Each chip's mozetHodit is cleared here before the loop that reads it.
            if (tempFiskaChip.belie && (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat)) {
                FiskaChipDlaChoda = tempFiskaChip;
            }
        }
        // Any white in-play chip marked movable makes bear-off play possible.
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            if (tempFiskaChip.belie && tempFiskaChip.mozetHodit && tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
            }
        }
        // Smaller die first, skipped when it is 0: with one die already played, the 0 always ends
        // up as the smaller one.
        if (!mozetChoditVikid && (mensijKubik != 0)) {
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie && tempFiskaChip.vIgre) {
                    tempFiskaChip.mozetPojtiNaMensij = true;
                    // Target with the smaller die; above 25 is an overshoot, up to 25 is a normal
                    // move.
                    hodKubikMensij = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + mensijKubik;

                    // An overshoot is allowed only from the rearmost white chip: from 22 with a 5
                    // gives 27, refused while any white chip stands below 22.
                    if (hodKubikMensij > 25) {
                        long nomerKvadrataBolshejFiski = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                            if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel < nomerKvadrataBolshejFiski)) {
                                tempFiskaChip.mozetPojtiNaMensij = false;
                            }
                        }
                    } else {

                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                            // A normal move is refused onto a square holding a black chip.
                            if (tempFiskaChip2.cernie && (hodKubikMensij == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel)) {
                                tempFiskaChip.mozetPojtiNaMensij = false;
                            }
                        }
                    }
                }
            }
            // Any in-play white chip that passed makes the smaller die playable.
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie && tempFiskaChip.mozetPojtiNaMensij) {
                    if (tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
                    }
                }
            }
        }

        // bolsij kubik
        if (!mozetChoditVikid && (bolsijKubik != 0)) {
            // The larger die is tried only when neither exact bear-off nor the smaller die gave a
            // move, with the same overshoot and blocking rules.
            for (int i = 0; i < arrayFiski
                    .size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski
                        .get(i);
                if (tempFiskaChip.belie) {
                    if (tempFiskaChip.vIgre) {
                        tempFiskaChip.mozetPojtiNaBolsij = true;
                        hodKubikBolsij = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + bolsijKubik;

                        if (hodKubikBolsij > 25) {
                            long nomerKvadrataBolshejFiski = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                            for (int j = 0; j < arrayFiski
                                    .size(); j++) {
                                DorrorioFiskaChip tempFiskaChip2 = arrayFiski
                                        .get(j);
                                if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel < nomerKvadrataBolshejFiski)) {
                                    tempFiskaChip.mozetPojtiNaBolsij = false;
                                }
                            }
                        } else {

                            for (int j = 0; j < arrayFiski
                                    .size(); j++) {
                                DorrorioFiskaChip tempFiskaChip2 = arrayFiski
                                        .get(j);
                                if (tempFiskaChip2.cernie && (hodKubikBolsij == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel)) {
                                    tempFiskaChip.mozetPojtiNaBolsij = false;
                                }
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski
                    .size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski
                        .get(i);
                if (tempFiskaChip.belie && tempFiskaChip.mozetPojtiNaBolsij) {
                    if (tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
                    }
                }
            }
        }
    }

    /**
     * Normal-play check for white: an in-play chip can move when at least one die lands on a
     * square without black chips and not beyond 24; estKudaChodit reports whether any chip can.
     */
    public void proverkaBelMogutHodit() {

        estKudaChodit = false;

        // Targets are computed per chip from white's numbering; bear-off is not counted here.
        for (int i = 0; i < arrayFiski.size(); i++) {

            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);

            if (tempFiskaChip.belie) {

                if (tempFiskaChip.vIgre) {
                    hodKubikOdin = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
                    hodKubikDva = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
                    tempFiskaChip.mozetHodit = false;

                    // Per-die flags are reset for each chip so one chip's result does not carry to
                    // the next.
                    mozetHoditKubikOdin = true;
                    mozetHoditKubikDva = true;

                    for (int j = 0; j < arrayFiski.size(); j++) {

                        DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                        if (tempFiskaChip2.cernie) {
                            if (hodKubikOdin == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel) {
                                mozetHoditKubikOdin = false;
                            }
                        }
                    }
                    // Moves past square 24 are refused here: a chip on 21 with a 4 would reach 25.
                    if (hodKubikOdin > 24) {
                        mozetHoditKubikOdin = false;
                    }
                    for (int j = 0; j < arrayFiski.size(); j++) {

                        DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                        if (tempFiskaChip2.cernie) {
                            if (hodKubikDva == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel) {
                                mozetHoditKubikDva = false;
                            }
                        }
                    }
                    if (hodKubikDva > 24) {
                        mozetHoditKubikDva = false;
                    }
                    if (mozetHoditKubikOdin || mozetHoditKubikDva) {
                        tempFiskaChip.mozetHodit = true;

                    }
                }
            }
        }
        // Any movable in-play white chip lets posleBroskaBel start the bot.
        for (int i = 0; i < arrayFiski.size(); i++) {

            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            if (tempFiskaChip.belie) {
                if (tempFiskaChip.vIgre) {
                    if (tempFiskaChip.mozetHodit) {
                        estKudaChodit = true;
                    }
                }
            }
        }
    }

    /**
     * Six-chip rule for white: refuses a landing that would give white six consecutive occupied
     * squares while no black chip has reached black square 19, counting in black's numbering
     * around kudaChoditViborIgrokaDlaProverSest.
     */
    public void proverkaSestFisekBel() {
        mozetStavitSestoj = true;
        skolkoFisekStoitVrad = 0;

        // Once a black chip stands beyond black square 18, any block is allowed and the check
        // ends.
        for (int j = 0; j < arrayFiski.size(); j++) {

            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
            if (tempFiskaChip2.cernie) {
                if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern > 18) {
                    mozetStavitSestoj = true;
                    return;
                }
            }
        }
        // Counts occupied squares upward from the target: with the target on black square 10,
        // white chips on 11 and 12 and on 9, 8 and 7 give 2 here and 3 below, total 5, and the
        // move is refused.
        proverkaSest = true;
        scetFisekSest = 1;
        while (proverkaSest) {
            proverkaSest = false;
            for (int j = 0; j < arrayFiski.size(); j++) {

                DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                // The moving chip is left out so its present square does not count as a neighbour.
                if (tempFiskaChip2.belie && tempFiskaChip2 != FiskaChipDlaChoda) {
                    if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgrokaDlaProverSest + scetFisekSest) {
                        skolkoFisekStoitVrad++;
                        scetFisekSest++;
                        proverkaSest = true;
                    }
                }
            }
        }
        // Second scan counts occupied squares downward from the target in the same way.
        proverkaSest = true;
        scetFisekSest = 1;
        while (proverkaSest) {
            proverkaSest = false;
            for (int j = 0; j < arrayFiski.size(); j++) {

                DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                if (tempFiskaChip2.belie && tempFiskaChip2 != FiskaChipDlaChoda) {
                    if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgrokaDlaProverSest - scetFisekSest) {
                        skolkoFisekStoitVrad++;
                        scetFisekSest++;
                        proverkaSest = true;
                    }
                }
            }
        }
        if (skolkoFisekStoitVrad >= 5) {    // то есть 6, потому что считали по текущую
            mozetStavitSestoj = false;
        }
    }

    /**
     * First bot strategy: moves the top chip of white's square 1 by kubikDlaHodaBel, at most once
     * per black-roll cycle through vzalSGolovi; when the head is empty it hands over to one of the
     * run-home scans.
     */
    public void hodFiskiSGoloviBel() {
        estNapervomKvadrateBel = false;
        verhFiskaChipZPosition = 0;
        // Once a head chip has moved, this strategy does nothing, so the caller goes on to the
        // next strategy.
        if (!vzalSGolovi) {

            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie) {
                    if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1)
                        estNapervomKvadrateBel = true;
                }
            }
            // The top head chip is the one with the highest zPosition.
            if (estNapervomKvadrateBel) {

                verhFiskaChipZPosition = 0;

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                    if (tempFiskaChip.belie && tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (tempFiskaChip.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = tempFiskaChip.zPosition;
                        }
                    }
                }

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                    if (tempFiskaChip.belie && tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (tempFiskaChip.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = tempFiskaChip;
                        }

                    }
                }
                kvadratSopernikaZanatCernimiBel = false;
                mozetStavitSestoj = false;
                // A head chip with a 5 lands on white square 6.
                hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;

                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                    if (tempFiskaChip.cernie && (hodKubikBel == tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel)) {
                        kvadratSopernikaZanatCernimiBel = true;
                    }
                }
                // The six-chip check works in black's numbering, so the target is the chip's black
                // square plus the die.
                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                if (!kvadratSopernikaZanatCernimiBel) {
                    proverkaSestFisekBel();
                    if (mozetStavitSestoj) {
                        if (vibralFiskuDlaHodaBel) {
                            kvadratDlaHodaBel = hodKubikBel;
                            // Marks the head as used, so another die this turn cannot take a
                            // second head chip.
                            vzalSGolovi = true;
                            vibralFiskuDlaHodaBel = false;
                            // Both tests run: on doubles both dice match, so both are zeroed;
                            // otherwise only the matching one.
                            if (kubikDlaHodaBel == kubikOdin) {
                                kubikOdin = 0;
                            }
                            if (kubikDlaHodaBel == kubikDva) {
                                kubikDva = 0;
                            }
                            hodBel();
                            return;
                        }
                    }
                }
            } else {

                // With the head empty, white first scans upward from square 2 until all its chips
                // have passed square 6, then from square 18 downward.
                if (!vseFiskiNaVtorojCetverti) {
                    vseFiskiNaVtorojCetvertiProverkaBel();
                    bezimDomojBel();
                } else {
                    bezimDomojSTretejCetverti();
                }
            }
        }
    }

    /**
     * Moves FiskaChipDlaChoda to tempKvadrat for white: dims played dice, updates the chip's
     * squares and stack index before the flight so the following checks already see it there, then
     * flies it along a curve.
     */
    public void moveFiskuBel() {

        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;
        //дополнительные проверки полупрозрачности на кубики
        if (kus) {
            // On doubles the dimming follows kusCetireKubika, not yet lowered for this move: the
            // first move (4) dims one die, the fourth (1) dims all four.
            prozracnostKusBel();
        } else {
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }
        // а еже первый ход и все вышли
        if (belPrvijChod && kus) {
            // On white's first move with doubles of 6, 4 or 3, vzalSGolovi is reset after
            // hodFiskiSGoloviBel set it, so a second head chip can follow; the next head move
            // finds belPrvijChod cleared and keeps the head closed.
            if (kakojKus == 6 || kakojKus == 4 || kakojKus == 3) {
                vzalSGolovi = false;
                belPrvijChod = false;
            }
        }
        // White's first-move marker is cleared after the first move whether or not it was doubles.
        belPrvijChod = false;
        // ищем сколько фишек на данном квадрате

        for (int i = 0; i < arrayFiski.size(); i++) {
            // Chips already on the target set the stack index: two there give zPosition 3 and a
            // landing two steps up.
            if (arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == tempKvadrat.nomerKvadratBel) {
                skolkoFisekNaKvadrate++;
            }
        }
        // Blocks taps until the flight's end action clears it.
        FiskaChipInAction = true;
        // Moves the chip to the top of the drawing order while it flies.
        FiskaChipDlaChoda.setZIndex(300);
        FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
        // Both numberings are updated now, before the flight, so the bot's next checks in this
        // turn see the new position.
        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;
        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaChipX = FiskaChipDlaChoda.getX();
        posFiskaChipY = FiskaChipDlaChoda.getY();
        // The home flag is refreshed after every white move, switching the bot to bear-off as soon
        // as the last chip gets home.
        if (!vseFiskiDomaBel) {
            vseFiskiDomaProverkaBelij();
        }
        // Landing height: the bottom row stacks up from half a column, the top row down from the
        // top. With square height 400 and column 60 the step is (400 - 60 - 15) / 15, about 21.7,
        // so two chips below give 30 + 43.3 = 73.3.
        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = ((MyGame.kvadratDorrorioWidth / 2) + 0) + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * (float) 1.5 - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * (float) 1.5 - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = ((MyGame.kvadratDorrorioWidth / 2) + 0) + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            }
        }
        distance = tempKvadratPosX - posFiskaChipX;

        cp = new Vector2[3];
        cp[0] = new Vector2(posFiskaChipX, posFiskaChipY);
        // Quadratic curve with its control point at the horizontal midpoint and at height
        // kvadratHeightDorrorio, so the chip arcs. For example, moving from x 100 to x 300 puts the
        // control point at x 200.
        cp[1] = new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio);

        cp[2] = new Vector2(tempKvadratPosX, visotaDlaChodaFiski);

        bezier.set(cp);
        // The chip follows the curve for 0.3 seconds, then the finishing action runs.
        DorrorioMoveAlongAction moveAlong = DorrorioMoveAlongAction.obtain(bezier, 0.3f);
        Action finish = new Action() {
            @Override
            public boolean act(float delta) {

                FiskaChipInAction = false;
                return true;
            }
        };

        // The finishing action only clears FiskaChipInAction; the bot's turn goes on through the
        // actions its caller has scheduled.
        FiskaChipDlaChoda.addAction(Actions.sequence(moveAlong, finish));
    }
    /**
     * Looks up the square whose white number is kvadratDlaHodaBel and moves FiskaChipDlaChoda
     * there.
     */
    public void hodBel() {
        for (int i = 0; i < arrayKvadraty.size(); i++) {

            tempKvadrat = arrayKvadraty.get(i);
            if (tempKvadrat.nomerKvadratBel == kvadratDlaHodaBel) {

                moveFiskuBel();
            }
        }
    }
        /**
         * Second bot strategy: lands on an empty white square among 18 down to 14, reached exactly
         * by the current die from some white chip, taking the top chip of that chip's square.
         */
        public void hodKsoperniku() {
            kvadratDlaHodaKsopernikuBel = 18;
            // With a 4, square 18 is fed from 14, 17 from 13, and so on down to 14 from 10.
            while (kvadratDlaHodaKsopernikuBel > 13) {
                kvadratSopernikaZanatCernimiBel = false;
                kvadratSopernikaZanatBelimiBel = false;
                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                    if (tempFiskaChip.cernie) {
                        if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaHodaKsopernikuBel) {
                            kvadratSopernikaZanatCernimiBel = true;
                        }
                    }
                }
                // The candidate must hold neither black nor white chips.
                if (!kvadratSopernikaZanatCernimiBel) {

                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                        if (tempFiskaChip.belie) {
                            if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaHodaKsopernikuBel) {
                                kvadratSopernikaZanatBelimiBel = true;
                            }
                        }
                    }
                    if (!kvadratSopernikaZanatBelimiBel) {

                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);

                            // A white chip exactly one die behind the candidate square supplies
                            // the move.
                            if (tempFiskaChip.belie && (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel
                                    == kvadratDlaHodaKsopernikuBel)) {
                                verhFiskaChipZPosition = 0;

                                for (int k = 0; k < arrayFiski.size(); k++) {
                                    DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(k);
                                    if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel
                                            == (kvadratDlaHodaKsopernikuBel - kubikDlaHodaBel))) {
                                        if (tempFiskaChip2.zPosition > verhFiskaChipZPosition) {
                                            verhFiskaChipZPosition = tempFiskaChip2.zPosition;
                                        }
                                    }
                                }

                                for (int k = 0; k < arrayFiski.size(); k++) {
                                    DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(k);
                                    if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel
                                            == (kvadratDlaHodaKsopernikuBel - kubikDlaHodaBel))) {
                                        if (tempFiskaChip2.zPosition == verhFiskaChipZPosition) {
                                            vibralFiskuDlaHodaBel = true;
                                            FiskaChipDlaChoda = tempFiskaChip2;
                                        }
                                    }
                                }
                                // Six-chip check in black's numbering before moving; a refusal
                                // lets the scan go on with other chips and squares.
                                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
                                proverkaSestFisekBel();
                                if (mozetStavitSestoj) {
                                    if (vibralFiskuDlaHodaBel) {
                                        vibralFiskuDlaHodaBel = false;
                                        kvadratDlaHodaBel = kvadratDlaHodaKsopernikuBel;
                                        if (kubikDlaHodaBel == kubikOdin) {
                                            kubikOdin = 0;
                                        }
                                        if (kubikDlaHodaBel == kubikDva) {
                                            kubikDva = 0;
                                        }
                                        hodBel();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                kvadratDlaHodaKsopernikuBel--;
            }
        }


    /**
     * Plays the second die during bear-off after a 0.5 second pause: exact bear-off, then
     * overshoot, then a move inside home; every branch ends by handing the turn to black.
     */
    public void hodKubikDvaVikidBel() {
        kubikDlaHodaBel = kubikDva;
        vibralFiskuDlaHodaBel = false;
        stage.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Each attempt sets kubikDva to 0 on success; brosokCern's guard makes the
                        // repeated calls in the branches harmless.
                        hodVikidDvPatBel();
                        if (kubikDva == 0) {
                            brosokCern();

                        } else {
                            hodVikidBolsDvPatBel();
                            if (kubikDva == 0) {
                                brosokCern();
                            } else {
                                hodDomaBel();
                                if (kubikDva == 0) {
                                    brosokCern();
                                } else {
                                    brosokCern();
                                }
                            }
                        }
                    }
                })));
    }

    /**
     * Overshoot bear-off: a white chip whose square plus the die passes 25 may leave only when no
     * white chip stands below it; a chip on 22 with a 5 qualifies if it is the rearmost.
     */
    public void hodVikidBolsDvPatBel() {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChip = arrayFiski.get(i);
            int poluchennijKvBel = FiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            // Borne-off chips sit on 25, so their sum passes 25 too; the check on square 25 below
            // keeps them from being picked.
            if (FiskaChip.belie && poluchennijKvBel > 25) {
                int mojKv = FiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                // the chip may only be borne off with a larger die if no white chip lies behind it
                boolean estKudaStaviti = false;
                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip FiskaChip2 = arrayFiski.get(j);
                    if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel < mojKv)
                        estKudaStaviti = true;
                }
                // The top chip of the rearmost square is the one borne off.
                if (!estKudaStaviti) {
                    int kvadratFiski = FiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratFiski && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int b = 0; b < arrayFiski.size(); b++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(b);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratFiski && FiskaChip2.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                    hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                    if (vibralFiskuDlaHodaBel) {
                        // Chips already on 25 are not borne off again.
                        if (FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                            kvadratDlaHodaBel = hodKubikBel;
                            vibralFiskuDlaHodaBel = false;
                            // Clears only one die: kubikOdin when it matches, otherwise kubikDva.
                            if (kubikDlaHodaBel == kubikOdin) {
                                kubikOdin = 0;
                            } else {
                                kubikDva = 0;
                            }
                            moveFiskuBelVikid();
                            return;
                        }

                    }
                }
            }
        }
    }

    /**
     * Scans white squares 2 to 24 upward, picking each square's top chip whose target stays below
     * 25, and plays the first move that avoids black chips and passes the six-chip check.
     */
    public void bezimDomojSverhuBel() {
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 2;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        // The scan ends after square 24 or by returning after a move.
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        // The target must stay below 25; bearing off is left to the bear-off
                        // strategies.
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            // When the square held no white chip, this tests the chip picked earlier again;
            // vibralFiskuDlaHodaBel keeps an unpicked placeholder from moving.
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
                    if (kubikDlaHodaBel == kubikOdin) {
                        kubikOdin = 0;
                    }
                    if (kubikDlaHodaBel == kubikDva) {
                        kubikDva = 0;
                    }
                    hodBel();
                    return;
                }

            }
            // Advances to the next square; reaching 25 ends the scan.
            kvadratDlaProverkiDvuhFisekBel++;
            if (kvadratDlaProverkiDvuhFisekBel >= 25) {
                prekratit = true;
            }
        }
    }

    /**
     * Run-home scan used by the bot: white squares 2 to 24 upward, the first square whose top chip
     * can legally move with the current die supplies the move.
     */
    public void bezimDomojBel() {
        Gdx.app.log("bezimDomojBel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 2;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        // The loop stops after square 24 or returns after a move.
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        // Only the top chip is taken, and only when its target stays below 25.
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            // Six-chip check in black's numbering, only when the target holds no black chip.
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
                    if (kubikDlaHodaBel == kubikOdin) {
                        kubikOdin = 0;
                    }
                    if (kubikDlaHodaBel == kubikDva) {
                        kubikDva = 0;
                    }
                    hodBel();
                    return;
                }

            }
            // Next square; reaching 25 ends the scan with no move.
            kvadratDlaProverkiDvuhFisekBel++;
            if (kvadratDlaProverkiDvuhFisekBel >= 25) {
                prekratit = true;
            }
        }
    }

    /**
     * Run-home scan for the later game: white squares 18 down to 14, moving the first top chip
     * that can legally move below 25.
     */
    public void bezimDomojSTretejCetverti() {
        vibralFiskuDlaHodaBel = false;
        // Starting at 18 brings the chips nearest home in first.
        kvadratDlaProverkiDvuhFisekBel = 18;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
                    if (kubikDlaHodaBel == kubikOdin) {
                        kubikOdin = 0;
                    }
                    if (kubikDlaHodaBel == kubikDva) {
                        kubikDva = 0;
                    }
                    hodBel();
                    return;
                }

            }
            // The scan stops after square 14.
            kvadratDlaProverkiDvuhFisekBel--;
            if (kvadratDlaProverkiDvuhFisekBel <= 13) {
                prekratit = true;
            }
        }
    }

    /**
     * Plays the first die for the bot and then chains to the second; on doubles it schedules each
     * of the four moves 0.5 seconds apart.
     */
    public void hodKubikOdinBel() {
        kubikDlaHodaBel = kubikOdin;
        vibralFiskuDlaHodaBel = false;
        // Without doubles the strategies run in order: head, empty square near home, top chip of a
        // stack, then the general scan; each one zeroes kubikOdin on success.
        if (!kus) {
            hodFiskiSGoloviBel();
            // After the first die is played the second die follows, in normal or bear-off mode by
            // the home flag just refreshed by the move.
            if (kubikOdin == 0) {
                if (!vseFiskiDomaBel) {
                    hodKubikDvaBel();
                } else {
                    hodKubikDvaVikidBel();
                }
            } else {
                // Head move failed: try an empty square among 18 to 14.
                hodKsoperniku();
                if (kubikOdin == 0) {
                    if (!vseFiskiDomaBel) {
                        hodKubikDvaBel();
                    } else {
                        hodKubikDvaVikidBel();
                    }
                } else {
                    // Then the top chip of a stack of two or more.
                    hodVerhFiskoj();
                    if (kubikOdin == 0) {
                        if (!vseFiskiDomaBel) {
                            hodKubikDvaBel();
                        } else {
                            hodKubikDvaVikidBel();
                        }
                    } else {
                        // Last resort: the general upward scan.
                        bezimDomojBel();
                        if (kubikOdin == 0) {
                            if (!vseFiskiDomaBel) {
                                hodKubikDvaBel();
                            } else {
                                hodKubikDvaVikidBel();
                            }
                        } else {
                            // The first die could not be played; if the second was already used
                            // black gets the turn, otherwise the second die is tried.
                            if (kubikDva == 0) {
                                brosokCern();
                            } else {
                                if (!vseFiskiDomaBel) {
                                    hodKubikDvaBel();
                                } else {
                                    hodKubikDvaVikidBel();
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Doubles: each move runs in its own delayed action.
            stage.addAction(Actions.sequence(Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // kubikOdin is refilled with the double value because the previous
                            // move set it to 0.
                            if (kusCetireKubika > 0) {
                                kubikOdin = kakojKus;
                                kubikDlaHodaBel = kubikOdin;
                                hodFiskiSGoloviBel();
                                if ( kubikOdin == 0 ) {
                                    if(!vseFiskiDomaBel){
                                        // The recursive call only schedules the next move, so the
                                        // decrement below runs first: a count of 4 becomes 3
                                        // before the next action fires.
                                        hodKubikOdinBel();
                                        } else {
                                        hodKubikOdinVikidBel();
                                    }
                                } else {
                                    hodKsoperniku();
                                    if (kubikOdin == 0) {
                                        if(!vseFiskiDomaBel){
                                            hodKubikOdinBel();
                                            } else {
                                            hodKubikOdinVikidBel();
                                        }
                                    } else {
                                        hodVerhFiskoj();
                                        if (kubikOdin == 0) {
                                            if(!vseFiskiDomaBel){
                                                hodKubikOdinBel();
                                                } else {
                                                hodKubikOdinVikidBel();
                                            }
                                            
                                            
                                        } else {
                                            bezimDomojBel();
                                            if (kubikOdin == 0) {
                                                if(!vseFiskiDomaBel){
                                                    hodKubikOdinBel();
                                                    } else {
                                                    hodKubikOdinVikidBel();
                                                }
                                                
                                            } else { 
                                                // No strategy found a move, so the remaining doubles
                                                // moves are given up.
                                                brosokCern();
                                            }
                                        }
                                    }
                                }
                                kusCetireKubika--;
                            } else {
                                // All four moves are used, so black gets the turn.
                                brosokCern();
                            }
                        }
                    })));
        }
        
    }

    
    /**
     * Bear-off version of the first-die routine: exact bear-off, then overshoot from the rearmost
     * chip, then a move inside home, then the second die; doubles run as four delayed moves.
     */
    public void hodKubikOdinVikidBel() {
        kubikDlaHodaBel = kubikOdin;
        vibralFiskuDlaHodaBel = false;
        if (!kus) {
            // Chip on 25 minus the die, e.g. square 19 for a 6.
            hodVikidDvPatBel();
            if (kubikOdin == 0) {
                hodKubikDvaVikidBel();
            } else {
                // Overshoot from the rearmost white chip.
                hodVikidBolsDvPatBel();
                if (kubikOdin == 0) {
                    hodKubikDvaVikidBel();
                } else {
                    // Move inside home when no chip can leave.
                    hodDomaBel();
                    if (kubikOdin == 0) {
                        hodKubikDvaVikidBel();
                    } else {
                        // The second die is tried whether or not the first was played.
                        hodKubikDvaVikidBel();
                    }
                }
            }
        } else {
            // Doubles in bear-off: each move in its own delayed action, counted by
            // kusCetireKubika.
            stage.addAction(Actions.sequence(Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (kusCetireKubika > 0) {
                                System.out.println("kusCetireKubika: " + kusCetireKubika);
                                kubikOdin = kakojKus;
                                kubikDlaHodaBel = kubikOdin;
                                hodVikidDvPatBel();
                                if (kubikOdin == 0) {
                                    hodKubikOdinVikidBel();
                                } else {
                                    hodVikidBolsDvPatBel();
                                    if (kubikOdin == 0) {
                                        hodKubikOdinVikidBel();
                                    } else {
                                        hodDomaBel();
                                        if (kubikOdin == 0) {
                                            hodKubikOdinVikidBel();
                                        } else {
                                            System.out.println("brosokCern();2");
                                            brosokCern();
                                        }
                                    }
                                }
                                // Lowered after scheduling, so the next action sees one move less.
                                kusCetireKubika--;
                            } else {
                                System.out.println("brosokCern();1");
                                brosokCern();
                            }
                        }
                    })));
        }
    }

    /**
     * Moves a chip inside white's home: squares 24 down to 19, the top chip of the first square
     * whose target stays below 25, holds no black chip and passes the six-chip check.
     */
    public void hodDomaBel() {
        int h;
        // With a 3, squares 24, 23 and 22 would reach 25 or more, so the first candidate is 21,
        // moving to 24.
        for (h = 24; h > 18; h--) {
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == h) {
                        if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                        }
                    }

                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == h && FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        FiskaChipDlaChoda = FiskaChipTemp;
                        kvadratSopernikaZanatCernimiBel = false;
                        mozetStavitSestoj = false;
                        hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip FiskaChipTempCern = arrayFiski.get(j);
                            if (FiskaChipTempCern.cernie) {
                                if (FiskaChipTempCern.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                                    kvadratSopernikaZanatCernimiBel = true;
                                }
                            }
                        }
                        kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                        if (kvadratSopernikaZanatCernimiBel == false) {
                            proverkaSestFisekBel();
                            if (mozetStavitSestoj) {


                                // Target must stay below 25 and the chip must not already be borne
                                // off.
                                if (vibralFiskuDlaHodaBel && FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25 && hodKubikBel < 25) {
                                    kvadratDlaHodaBel = hodKubikBel;
                                    vibralFiskuDlaHodaBel = false;
                                    if ((kubikDlaHodaBel) == kubikOdin) {
                                        kubikOdin = 0;
                                    }

                                    if ((kubikDlaHodaBel) == kubikDva) {
                                        kubikDva = 0;
                                    }

                                    hodBel();
                                    return;

                                }

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Exact bear-off with the current die: the top white chip on square 25 minus the die leaves,
     * e.g. square 21 with a 4.
     */
    public void hodVikidDvPatBel() {
        // A die already played is 0, giving square 25, where only borne-off chips stand; the check
        // further down refuses them.
        hodKubikDvPat = 25 - kubikDlaHodaBel;
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
            if (FiskaChipTemp.belie) {
                if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                    if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                        verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                    }
                }

            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
            if (FiskaChipTemp.belie) {
                if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat) {
                    if (FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                        vibralFiskuDlaHodaBel = true;
                        FiskaChipDlaChoda = FiskaChipTemp;
                    }
                }

            }
        }
        hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
        // FiskaChipDlaChoda is only used when this call found it and it is not already borne off.
        if (vibralFiskuDlaHodaBel && FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
            kvadratDlaHodaBel = hodKubikBel;
            vibralFiskuDlaHodaBel = false;
            // Only one die is cleared: kubikOdin if it matches, otherwise kubikDva.
            if ((kubikDlaHodaBel) == kubikOdin) {
                kubikOdin = 0;
            } else {
                kubikDva = 0;
            }
            moveFiskuBelVikid();

        }
    }

    /**
     * Flies FiskaChipDlaChoda off the board for white and, when it lands, either ends the game as
     * a loss for the player or continues or passes the turn.
     */
    public void moveFiskuBelVikid() {
        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;
        if (kus) {
            prozracnostKusBel();
        } else {
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }

        // Chips already on white's square 25 set the landing slot; black's borne-off chips are on
        // white square 0, so only white ones count.
        for (int i = 0; i < arrayFiski.size(); i++) {
            if (arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == 25) {
                skolkoFisekNaKvadrate++;
            }
        }
        // Blocks taps until the flight ends.
        FiskaChipInAction = true;
        // повышем z depth
        FiskaChipDlaChoda.setZIndex(300);
        // Leaving the board: white square 25, black square 0 and out of play.
        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = 0;
        FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 25;
        FiskaChipDlaChoda.vIgre = false;
        // Set before the check; while it stays true, brosokCern and brosokBel return at once. The
        // end action clears it if any white chip is left.
        vseSkinul = true;

        // Side 2 sends white's chips to the left border column at the top, the other side to the
        // right border column at the bottom.
        if (storonaVibor == 2) {
            tempKvadratPosX = getLocalCoordinatesX() - MyGame.screenWidth / 2.0f;
            tempKvadratPosY = MyGame.screenHeight - MyGame.kvadratDorrorioWidth;
        } else {
            tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0f - MyGame.kvadratDorrorioWidth;
            tempKvadratPosY = 0;
        }
        posFiskaChipX = FiskaChipDlaChoda.getX();
        posFiskaChipY = FiskaChipDlaChoda.getY();
        if (storonaVibor == 2) {
            // Each chip already off shifts the landing height by (kvadratHeightDorrorio - 1.25 *
            // kvadratDorrorioWidth) / 15. With a height of 400 and a width of 40 that is 350 / 15,
            // about 23.3 per chip. On this side the stack grows downward from the top edge.
            visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;

        } else {
            visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2.0f + 0 + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
        }
        distance = tempKvadratPosX - posFiskaChipX;

        // This is a quadratic curve. The control point lies halfway across at kvadratHeightDorrorio
        // height, so the chip arcs between start and end.
        cp = new Vector2[]{
                new Vector2(posFiskaChipX, posFiskaChipY),
                new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio),
                new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};

        bezier.set(cp);

        DorrorioMoveAlongAction action = DorrorioMoveAlongAction.obtain(bezier, 0.3f);
        Action endAction = new Action() {
            @Override
            public boolean act(float delta) {

                // Any white chip still below 25 means the game goes on.
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(i);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel < 25) {
                            vseSkinul = false;
                        }
                    }
                }
                FiskaChipInAction = false;
                // White has borne off everything: the player loses once, guarded by konecIgri.
                if (vseSkinul && !konecIgri) {
                    konecIgri = true;
                    // The loss counter is written to preferences at once.
                    projgris++;
                    MyPreferense.getInstance().setLost(projgris);
                    System.out.println("SharedStore.getInstance().getLost() "+MyPreferense.getInstance().getLost());
                    // End chip and trophy are named knopkaExit, so tapping them leads to the
                    // rating screen.
                    FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
                    FiskaChipDlaBroskaAndWin.setName("knopkaExit");
                    FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3, MyGame.kvadratDorrorioWidth * 3);


                    FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth * 1.5f, MyGame.screenHeight / 2.0f - MyGame.kvadratDorrorioWidth * 1.5f);
                    // The end chip takes the opposite texture of the roll button's chip.
                    if (FiskaChipColorVibor == 2) {
                        FiskaChipDlaBroskaAndWin.FiskaChipCern();
                    } else {
                        FiskaChipDlaBroskaAndWin.FiskaChipBel();
                    }
                    stage.addActor(FiskaChipDlaBroskaAndWin);
                    hodWin = new Common();
                    hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth,MyGame.screenHeight / 2.0f - MyGame.kvadratDorrorioWidth);
                    hodWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
                    hodWin.kubok();
                    hodWin.setName("knopkaExit");
                    stage.addActor(hodWin);

                    // The interstitial ad is requested 2 seconds after the game ends.
                    stage.addAction(sequence(delay(2f), run(new Runnable() {
                        @Override
                        public void run() {

                            showAd();

                        }
                    })));

                    if (!soundOff) {
                        if (GetTexture.win_sound != null) {
                            GetTexture.win_sound.play();
                        }
                    }


                } else {
                    // Without doubles: both dice used passes the turn; otherwise the bear-off
                    // check decides, and the second die's delayed action already scheduled
                    // continues the turn.
                    if (!kus) {
                        // Both dice are 0, so black's turn begins.
                        if ((kubikOdin + kubikDva) == 0) {
                            brosokCern();
                        } else {
                            proverkaMogutHoditVikidBel();
                            if (mozetChoditVikid) {
                                chejChod = VIBORBEL;
                            } else {
                                brosokCern();
                            }
                        }
                    } else {
                        // On doubles only the state changes here; the next move comes from the
                        // delayed action scheduled by the doubles routine.
                        if (kusCetireKubika > 0) {
                            proverkaMogutHoditVikidBel();
                            if (mozetChoditVikid) {
                                chejChod = VIBORBEL;
                            } else {
                                System.out.println("brosokCern();4");
                            }
                        } else {
                            System.out.println("brosokCern();3");
                        }
                    }
                }
                return true;

            }
        };

        FiskaChipDlaChoda.addAction(sequence(action, endAction));

    }


    /**
     * Plays the second die for the bot after a 1 second pause, with the same strategy order as the
     * first die; if the first die is still live it gets another try with the new positions.
     */
    public void hodKubikDvaBel() {
        Action timer = sequence(delay(1), run(new Runnable() {
            @Override
            public void run() {
                // The second die was already used, so black gets the turn.
                if (kubikDva != 0) {
                    kubikDlaHodaBel = kubikDva;
                    hodFiskiSGoloviBel();
                    if (kubikDva == 0) {
                        if (!vseFiskiDomaBel) {
                            // First die still unplayed: hodKubikOdinBel retries it now that a chip
                            // has moved.
                            if (kubikOdin == 0) {
                                brosokCern();
                            } else {
                                hodKubikOdinBel();
                            }

                        } else {
                            hodKubikOdinVikidBel();
                        }

                    } else {
                        hodKsoperniku();
                        if (kubikDva == 0) {
                            if (!vseFiskiDomaBel) {
                                if (kubikOdin == 0) {
                                    brosokCern();
                                } else {
                                    hodKubikOdinBel();
                                }
                            } else {
                                hodKubikOdinVikidBel();
                            }

                        } else {
                            hodVerhFiskoj();
                            if (kubikDva == 0) {
                                if (!vseFiskiDomaBel) {
                                    if (kubikOdin == 0) {
                                        brosokCern();
                                    } else {
                                        hodKubikOdinBel();
                                    }
                                } else {
                                    hodKubikOdinVikidBel();
                                }
                            } else {
                                bezimDomojBel();
                                if (kubikDva == 0) {
                                    if (!vseFiskiDomaBel) {
                                        if (kubikOdin == 0) {
                                            brosokCern();
                                        } else {
                                            hodKubikOdinBel();
                                        }

                                    } else {
                                        hodKubikOdinVikidBel();
                                    }

                                } else {
                                    brosokCern();
                                }
                            }
                        }
                    }
                } else {
                    // No second die left: black's turn.
                    brosokCern();
                }

            }
        }));
        // The timer runs as a stage action, so the pause does not block rendering.
        stage.addAction(sequence(timer));
    }

    /**
     * Third bot strategy: the first white square from 2 to 17 holding two or more white chips
     * gives up its top chip, if the target holds no black chip and the six-chip check passes; from
     * 17 a 6 reaches 23.
     */
    public void hodVerhFiskoj() {
        for (int i = 2; i < 18; i++) {
            int j = 0;
            for (int l = 0; l < arrayFiski.size(); l++) {
                DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(l);
                if (FiskaChipTemp.belie) {
                    if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i) {
                        j++;
                    }
                }
            }
            // Squares with a single chip are skipped.
            if (j > 1) {
                verhFiskaChipZPosition = 0;
                for (int k = 0; k < arrayFiski.size(); k++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(k);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i) {
                            if (FiskaChipTemp.zPosition > verhFiskaChipZPosition) {
                                verhFiskaChipZPosition = FiskaChipTemp.zPosition;
                            }
                        }

                    }
                }
                for (int m = 0; m < arrayFiski.size(); m++) {
                    DorrorioFiskaChip FiskaChipTemp = arrayFiski.get(m);
                    if (FiskaChipTemp.belie) {
                        if (FiskaChipTemp.naKotoromKvadrateFiskaChipDlaBel == i && FiskaChipTemp.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChipTemp;
                        }
                    }
                }
                kvadratSopernikaZanatCernimiBel = false;
                mozetStavitSestoj = false;
                // Target of the top chip with the current die.
                hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                for (int n = 0; n < arrayFiski.size(); n++) {
                    DorrorioFiskaChip FiskaChipTempCern = arrayFiski.get(n);
                    if (FiskaChipTempCern.cernie) {
                        if (FiskaChipTempCern.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                            kvadratSopernikaZanatCernimiBel = true;
                        }
                    }
                }
                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                if (kvadratSopernikaZanatCernimiBel == false) {
                    proverkaSestFisekBel();
                    if (mozetStavitSestoj) {
                        if (vibralFiskuDlaHodaBel) {
                            kvadratDlaHodaBel = hodKubikBel;
                            vibralFiskuDlaHodaBel = false;
                            if ((kubikDlaHodaBel) == kubikOdin) {
                                kubikOdin = 0;
                            }

                            if ((kubikDlaHodaBel) == kubikDva) {
                                kubikDva = 0;
                            }

                            hodBel();
                            return;

                        }


                    }

                }

            }
        }
    }

    /**
     * Runs when black's dice have settled: in bear-off or normal play it checks for any legal move
     * and either waits for a selection tap or passes to white.
     */
    public void posleBroskaCern() {
        // The home flag is refreshed only while black is not yet all home.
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
     * Runs when white's dice have settled: in bear-off the bot starts at once, otherwise it starts
     * only if some white chip can move, else black gets the turn.
     */
    public void posleBroskaBel() {
        // With all white chips home the bear-off routine starts without a movability check; its
        // strategies simply find nothing if no chip can leave.
        if (vseFiskiDomaBel) {
            chejChod = VIBORBEL;

            hodKubikOdinVikidBel();

        }

        else {
            proverkaBelMogutHodit();
            if (estKudaChodit) {
                chejChod = VIBORBEL;
                hodKubikOdinBel();
            } else {
                brosokCern();
            }
        }

    }

    /**
     * Shows the face for 1 to 6 on a die sprite; any other value, such as a played 0, leaves the
     * sprite as it is.
     */
    public void switchKubik(DorrorioKubik kubik, int number) {
        switch (number) {
            case 1:
                kubik.kubikO();
                break;
            case 2:
                kubik.kubikD();
                break;
            case 3:
                kubik.kubikT();
                break;
            case 4:
                kubik.kubikC();
                break;
            case 5:
                kubik.kubikP();
                break;
            case 6:
                kubik.kubikS();
                break;
        }
    }


    /**
     * Rolls white's dice: clears the old sprites, puts the next head chip in play, draws dice
     * under the change and doubles rules and starts the animation.
     */
    public void brosokKubikovBel() {
        // The home flag is refreshed before the roll so posleBroskaBel chooses the right mode.
        if (!vseFiskiDomaBel) {
            vseFiskiDomaProverkaBelij();
        }
        // Clearing the guard lets the next handover to white take effect.
        uzePeresliKBel = false;
        if (chejChod == BROSOKBEL) {
            if (kusOdinSprite != null) {
                kusOdinSprite.remove();
            }
            if (kusDvaSprite != null) {
                kusDvaSprite.remove();
            }
            if (kubikOdinSprite != null) {
                kubikOdinSprite.remove();
            }
            if (kubikDvaSprite != null) {
                kubikDvaSprite.remove();
            }
            // The top chip on white's square 1 is put in play with each roll, releasing one more
            // head chip per turn.
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip node = arrayFiski.get(i);
                if (node.belie) {
                    if (node.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (node.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = node.zPosition;
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip node1 = arrayFiski.get(i);
                if (node1.belie) {
                    if (node1.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (node1.zPosition == verhFiskaChipZPosition) {
                            node1.vIgre = true;
                        }
                    }
                }
            }
            // each die must differ from its value on the previous throw
            do {
                kubikOdin = rand.nextInt(6) + 1;
            } while (proverkaKubikOdinBel == kubikOdin);
            do {
                kubikDva = rand.nextInt(6) + 1;
            } while (proverkaKubikDvaBel == kubikDva);
            // no doubles twice in a row
            if (kubikOdin == kubikDva) {
                if (biliKusiBel) {
                    while (kubikOdin == kubikDva) {
                        kubikOdin = rand.nextInt(6) + 1;
                        kubikDva = rand.nextInt(6) + 1;
                    }
                    biliKusiBel = false;
                }
            } else {
                // A roll without doubles clears the flag, allowing doubles again next time.
                biliKusiBel = false;
            }
            // Remembered so the next roll can force each die to change.
            proverkaKubikOdinBel = kubikOdin;
            proverkaKubikDvaBel = kubikDva;
            if (chejChod == BROSOKBEL) {
                if (kubikOdin == kubikDva) {
                    // Doubles give four moves, counted down by kusCetireKubika.
                    kusCetireKubika = 4;
                    kus = true;
                    kakojKus = kubikOdin;
                    biliKusiBel = true;
                    // Stored for reference; the bot counts its doubles with kusCetireKubika.
                    skolKvadratovOstalosDlaChodaKus = kubikOdin * 4;
                } else {
                    kus = false;
                }

                // The animation calls posleBroskaBel when the dice have settled.
                animaciaKubikovBel();
            }
        }
    }

    /**
     * First half of the roll-off: removes the roll button and slides black's die in from the edge,
     * showing kubikOdin; when it stops, white's die follows.
     */
    public void rozigrisCern() {
        if (hodWin != null) {
            hodWin.remove();
        }
        if (FiskaChipDlaBroskaAndWin != null) {
            FiskaChipDlaBroskaAndWin.remove();
        }
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        // The face sprite is placed at the stop point but only added when the rolling actor
        // arrives.
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(moveXDrawCern, MyGame.screenHeight / 2f);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        switchKubik(kubikOdinSprite, kubikOdin);
        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        // The rolling actor starts at posXDrawCern and slides to moveXDrawCern in 0.5 seconds.
        kubikAnimation1.setPosition(posXDrawCern, MyGame.screenHeight / 2f);

        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawCern, MyGame.screenHeight / 2f, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!soundOff) {
                            if(GetTexture.dice_sound!=null){
                                GetTexture.dice_sound.stop();
                            }
                        }
                        kubikAnimation1.remove();
                        stage.addActor(kubikOdinSprite);
                        // White's die rolls only after black's has landed.
                        rozigrisBel();
                    }
                })
        ));

    }

    /**
     * Second half of the roll-off: white's die shows kubikDva, then both faces stay for a second
     * before being removed and the higher die starts the game.
     */
    public void rozigrisBel() {
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        // Face sprite placed at the stop point, added when the rolling actor arrives.
        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(moveXDrawBel, MyGame.screenHeight / 2f);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        switchKubik(kubikDvaSprite, kubikDva);
        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(posXDrawBel, MyGame.screenHeight / 2f);
        stage.addActor(kubikAnimation2);
        // Sequence: slide for 0.5 seconds, show the face, fade the rolling actor, wait 1 second,
        // clear the dice and pick the starter.
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawBel, MyGame.screenHeight / 2f, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.addActor(kubikDvaSprite);
                        if (!soundOff) {
                            if (GetTexture.dice_sound != null) {
                                GetTexture.dice_sound.stop();
                            }
                        }
                    }
                }),
                Actions.color(Color.CLEAR),
                Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        kubikOdinSprite.remove();
                        kubikDvaSprite.remove();
                        kubikAnimation2.remove();
                        // Black's die is kubikOdin: 5 against 3 gives black the first roll; the
                        // two values are never equal because startGame drew them distinct.
                        if (kubikOdin>kubikDva){
                            brosokCern();
                        }
                        else{
                            brosokBel();
                        }
                    }
                })
        ));


    }


    /**
     * Rolls white's dice into view: two rolling actors slide from the start positions to the show
     * positions, become face sprites, then slide back before the turn continues.
     */
    public void animaciaKubikovBel() {
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        // Face sprites are set up at the show positions but added only when the rolling actors
        // arrive.
        kubikOdinSprite = new DorrorioKubik();
            kubikOdinSprite.setZIndex(500);
            kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
            switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        switchKubik(kubikDvaSprite, kubikDva);

        // The first die's rolling actor only moves; the second die's sequence does the swap for
        // both.
        kubikAnimation1 = new DorrorioKubikAnimation();
            kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            kubikAnimation1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
            stage.addActor(kubikAnimation1);
            kubikAnimation1.addAction(Actions.sequence(
                    Actions.moveTo(kubikiMoveToXanimBel, kubik1MoveToYanimBel, 0.5f)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
        stage.addActor(kubikAnimation2);
        // When the second die arrives, both rolling actors are replaced by face sprites.
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimBel, kubik2MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (GetTexture.dice_sound != null) {
                            GetTexture.dice_sound.stop();
                        }
                        kubikAnimation1.remove();
                        kubikAnimation2.remove();
                        stage.addActor(kubikOdinSprite);
                        stage.addActor(kubikDvaSprite);
                        // Both faces slide back to the start positions, after which the turn
                        // continues.
                        animationMoveKubikiBackBel(kubikiPosXanimBel, kubik1PosYanimBel, kubik2PosYanimBel);
                    }
                })
        ));
    }

    /**
     * Same roll animation for black, also removing the roll button and its chip from the board.
     */
    public void animaciaKubikovCern() {
        // The roll button is removed while the dice are shown and put back by brosokCern for
        // black's next roll.
        if (hodWin != null) {
            hodWin.remove();
        }
        if (FiskaChipDlaBroskaAndWin != null) {
            FiskaChipDlaBroskaAndWin.remove();
        }
        if (!soundOff) {
            if (GetTexture.dice_sound != null) {
                GetTexture.dice_sound.play();
            }
        }
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);

        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setSize(MyGame.kvadratDorrorioWidth,MyGame.kvadratDorrorioWidth);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);

        kubikAnimation1 = new DorrorioKubikAnimation();
        kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(kubikAnimation1);
        kubikAnimation1.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern, 0.5f)));

        kubikAnimation2 = new DorrorioKubikAnimation();
        kubikAnimation2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
        kubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(kubikAnimation2);
        kubikAnimation2.addAction(Actions.sequence(
                Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern, 0.5f),
                Actions.run(new Runnable() {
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
                })
        ));
    }

    /**
     * After a 0.5 second pause both face sprites slide back to the given positions; only the first
     * die's sequence continues the turn, so the continuation runs once.
     */
    public void animationMoveKubikiBackBel(final float posX, float posBel1, final float posBel2) {
        kubikOdinSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(posX, posBel1, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Doubles first show the two extra dice, then continue.
                        if (!kus) {
                            posleBroskaBel();
                        } else {
                            animaciaKusBel();
                        }
                    }
                })
        ));
        // The second die only moves; it does not continue the turn.
        kubikDvaSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(posX, posBel2, 0.5f)

        ));
    }

    /**
     * Shows white's doubles as four dice: two extra faces with kubikOdin's value slide from the
     * side; the turn continues when the first one is in place.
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
        // Both extra dice show kubikOdin's face because doubles have equal values.
        switchKubik(kusDvaSprite, kubikOdin);
        stage.addActor(kusDvaSprite);


        // Only the first extra die's sequence continues the turn.
        kusOdinSprite.addAction(Actions.sequence(
                Actions.moveTo(kusiPosXBel, kusi1MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        posleBroskaBel();
                    }
                })
        ));
        kusDvaSprite.addAction(Actions.sequence(
                Actions.moveTo(kusiPosXBel, kusi2MoveToYanimBel, 0.5f)
        ));
    }

    /**
     * Clears to black, then lets each stage run its actions and draw with its own viewport; the
     * background goes first so the board draws over it.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act advances stage actions, which is where every delayed bot step and animation callback
        // runs.
        stageBackground.act();
        stageBackground.getViewport().apply();
        stageBackground.draw();
        stage.act();
        stage.getViewport().apply();
        stage.draw();
    }

    /**
     * A played die is shown at half opacity.
     */
    public void prozracnostKubikOdinCern() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaCern() {
        kubikDvaSprite.getColor().a = 0.5f;
    }

    /**
     * Dims black's doubles dice by the number of whole steps left: with value 3, 9 pips left gives
     * 3 and dims the first die, 3 pips left gives 1 and dims three dice.
     */
    public void prozracnostKusCern() {
        // Integer division counts whole steps remaining; hodCern subtracts the move's pips before
        // moveFiskuCern calls this.
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 3) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 2) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 1) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if (skolKvadratovOstalosDlaChodakus / kakojkus <= 0) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    /**
     * Dims white's doubles dice by kusCetireKubika, not yet lowered for the current move: 4 dims
     * one die, 1 dims all four.
     */
    public void prozracnostKusBel() {
        if (kusCetireKubika <= 4) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 3) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 2) {
            kusOdinSprite.getColor().a = 0.5f;
        }
        if (kusCetireKubika <= 1) {
            kusDvaSprite.getColor().a = 0.5f;
        }
    }

    /**
     * Marks white's first die as played.
     */
    public void prozracnostKubikOdinBel() {
        kubikOdinSprite.getColor().a = 0.5f;
    }

    public void prozracnostKubikDvaBel() {
        kubikDvaSprite.getColor().a = 0.5f;
    }


	/**
	 * Moves FiskaChipDlaChoda to tempKvadrat for black, then, when the chip lands, decides whether
	 * black may move again or white gets the turn.
	 */
	public void moveFiskuCern() { if (kus == true) { prozracnostKusCern(); }
                          skolkoFisekNaKvadrate = 0;
                          visotaDlaChodaFiski = 0;
                               // On black's first doubles of 6, 4 or 3 the first-turn marker is
                               // cleared, so later doubles no longer release a second head chip.
                               if (cernPrvijChod == true && kus == true)
                                   {if (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3)
                                   {vzalSGolovi = false; cernPrvijChod = false; } }
	
	for (int i = 0; i < arrayFiski.size(); i++) {  // проверяем есть ли на квадрате, на какой перемещаем фишку фишки и сколько
		if (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == tempKvadrat.nomerKvadratCern) {
			skolkoFisekNaKvadrate += 1;  // считаем сколько фишек на этом квадрате
		}
	}
	
	// Taps are blocked while the chip flies.
	FiskaChipInAction = true;
	FiskaChipDlaChoda.setZIndex(300);
	// Both numberings are updated before the flight; the stack index is set on landing.
	FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
	FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;

	tempKvadratPosX = tempKvadrat.getX();     // узнаем позицию куда надо перместить шашку
	tempKvadratPosY = tempKvadrat.getY();

	posFiskaChipX = FiskaChipDlaChoda.getX(); // узнаем позицию шашки которую надо перебросить
	posFiskaChipY = FiskaChipDlaChoda.getY();

	// высчитываем точки по которым двигаем фишку
	if (storonaVibor == 2) {
		if (tempKvadrat.nomerKvadratCern < 13) {
			// Each chip already on the square shifts the landing point by one fifteenth of
			// (kvadratHeightDorrorio - 1.25 * kvadratDorrorioWidth), e.g. height 400 and width 80 give a
			// 20 step, so with 3 chips the offset is 60. This half stacks downward from the top
			// edge.
			visotaDlaChodaFiski = MyGame.screenHeight - 1.5f * MyGame.kvadratDorrorioWidth - skolkoFisekNaKvadrate * ((MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15);
		} else {
			visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2 + 0 + skolkoFisekNaKvadrate * ((MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15);
		}
	} else {
		if (tempKvadrat.nomerKvadratCern < 13) {
			visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2 + 0 + skolkoFisekNaKvadrate * ((MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15);

		} else {
			visotaDlaChodaFiski = MyGame.screenHeight - 1.5f * MyGame.kvadratDorrorioWidth - skolkoFisekNaKvadrate * ((MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15);
		}

	}



	distance = tempKvadratPosX - posFiskaChipX;

	// Quadratic curve: the start, a peak at the horizontal midpoint at kvadratHeightDorrorio, and the
	// stacked landing point.
	cp = new Vector2[]{
		new Vector2(posFiskaChipX, posFiskaChipY),
		new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio),
		new Vector2(tempKvadratPosX, visotaDlaChodaFiski),
	};

	bezier.set(cp);
	
	DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(bezier, .3f);
	
	Action finishedAction = new Action() {
		@Override
		public boolean act(float delta) {
			// The stack index is assigned on landing, one above the chips counted on the target.
			FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;

			FiskaChipInAction = false;

			// The home flag is refreshed after each black move.
			if (vseFiskiDomaCern != true) {
				vseFiskiDomaProverkaCern();
			}
			
			// Not all home: without doubles only the remaining die is tested, with doubles both
			// dice against the remaining pips.
			if ( vseFiskiDomaCern != true ) {
				if (kus != true) {
					proverkaCernMogutHoditPoslePervogoChoda();
					// The dice sum test matters: with both dice played, the remaining-die check
					// adds 0 and finds chips movable onto their own squares, so only this test
					// hands the turn to white.
					if ( estKudaChodit == true && ( kubikOdin + kubikDva ) > 0 ) {
						chejChod = VIBORCERN; }
					else { 
						brosokBel(); }
				} 
				
				// Doubles continue while some chip can move and pips remain.
				if (kus == true) {
							proverkaCernMogutHodit();
		// With value 3, one step leaves 9 pips and black may move again; at 0 pips white rolls.
		if (estKudaChodit == true && skolKvadratovOstalosDlaChodakus > 0  ) {
							chejChod = VIBORCERN; }
						else { brosokBel(); }
						}
			}
			
			
			// All home: the bear-off check decides, with the same dice or pips conditions.
			if ( vseFiskiDomaCern == true ) { 
				proverkaMogutHoditVikidCern();
				if (kus == false) {
					if ( mozetChoditVikid == true && ( kubikOdin + kubikDva ) > 0 ) {
						chejChod = VIBORCERN; }
						else {
							brosokBel(); }
				}
				
				if (kus == true ) {   // если бросок кусок
    	if ( mozetChoditVikid == true && skolKvadratovOstalosDlaChodakus > 0 ) {
    			chejChod = VIBORCERN; }
    					else {
    		brosokBel(); }
					
				}	
    			
			}
			
			
			return true;
			}
	};
	
	FiskaChipDlaChoda.addAction( Actions.sequence ( moveAction, finishedAction  ));
}
	/**
	 * Decides whether black can play in bear-off: a chip exactly on 25 minus either die, else an
	 * in-play chip using the smaller die, else the larger die.
	 */
	public void proverkaMogutHoditVikidCern() {  mozetChoditVikid = false;
// Exact squares: dice 5 and 2 give squares 20 and 23. A played die gives 25, where only borne-off
// chips stand.
hodKubikOdinDvPat = 25 - kubikOdin;
	hodKubikDvaDvPat  = 25 - kubikDva;
	if (kubikOdin >= kubikDva) {   // делаем проверку где какой кубик больше
		bolsijKubik = kubikOdin; mensijKubik = kubikDva; } else {
			bolsijKubik = kubikDva; mensijKubik = kubikOdin; }
	
	for ( int i = 0; i < arrayFiski.size(); i++ ) {
		arrayFiski.get(i).mozetHodit = false;
		// Only in-play chips count; borne-off chips are out of play.
		if (arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true && (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat || arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat)) {
			arrayFiski.get(i).mozetHodit = true;
		}	
	}
	
			for ( int i = 0; i < arrayFiski.size(); i++ ) {     // проверяем если хоть одну можно вывести
				if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).mozetHodit == true && arrayFiski.get(i).vIgre == true  ) {
					mozetChoditVikid = true; }
	} 
	
			
if (mozetChoditVikid == false && mensijKubik != 0) {    // если нельзя вывести то ходим меньшим кубиком
	 	
			
			for( int i = 0; i < arrayFiski.size(); i++ ) {
				if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
					arrayFiski.get(i).mozetPojtiNaMensij = true;  // ставим что мож. ходить на меньший
					hodKubikMensij = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + mensijKubik;
					
					// Overshoot from the rearmost black chip only: from 21 with a 6 is refused
					// while any black chip stands below 21.
					if (hodKubikMensij > 25) {
						long pozicia = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern;
						for ( int x = 0; x < arrayFiski.size(); x++ ) {
						if ( arrayFiski.get(x).cernie == true  && arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern < pozicia ) {
							arrayFiski.get(i).mozetPojtiNaMensij = false; }
			}
				} else {		
					
						for ( int x = 0; x < arrayFiski.size(); x++ ) {
							if (arrayFiski.get(x).belie == true && hodKubikMensij == arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern ) {
								arrayFiski.get(i).mozetPojtiNaMensij = false; }
			}
			}
		}
				}
	
			for ( int i = 0; i < arrayFiski.size(); i++ ) {
				if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).mozetPojtiNaMensij == true && arrayFiski.get(i).vIgre == true ) {
					mozetChoditVikid = true; }
			}
		} 
	
	
	
// Larger die only when nothing else worked, with the same overshoot and white-blocking rules.
if (bolsijKubik != 0 && mozetChoditVikid == false) {
	for( int i = 0; i < arrayFiski.size(); i++ ) {
	if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
		arrayFiski.get(i).mozetPojtiNaBolsij = true;  // ставим что мож. ходить на больший
		
		hodKubikBolsij = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + bolsijKubik;   // смотрим есть ли впереди фишки если да то ставим  mozetPojtiNaBolsij false
		if (hodKubikBolsij > 25) {
			long pozicia = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern;
			for ( int x = 0; x < arrayFiski.size(); x++ ) {
			if ( arrayFiski.get(x).cernie == true  && arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern < pozicia ) {
				arrayFiski.get(i).mozetPojtiNaBolsij = false; }
					}
				} else {
		
					for ( int x = 0; x < arrayFiski.size(); x++ ) {
						if (arrayFiski.get(x).belie == true && hodKubikBolsij == arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern ) {
							arrayFiski.get(i).mozetPojtiNaBolsij = false; }
					}
				}
			}
		} 

	
	for ( int i = 0; i < arrayFiski.size(); i++ ) {
		if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).mozetPojtiNaBolsij == true && arrayFiski.get(i).vIgre == true) {
			mozetChoditVikid = true;
		}
	}
	}
		}
	
	/**
	 * Sets vseFiskiDomaCern when every black chip is on black squares 19 to 24 or borne off on 25,
	 * refreshing each chip's home flag first.
	 */
	public void vseFiskiDomaProverkaCern() { vseFiskiDomaCern = true;
for (int i = 0; i < arrayFiski.size(); i++) {
	if ( arrayFiski.get(i).cernie == true) { 
	if (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern > 18 == true  ) {
		arrayFiski.get(i).FiskaChipDoma = true; } else {
		arrayFiski.get(i).FiskaChipDoma = false; } }}

	for (int i = 0; i < arrayFiski.size(); i++) {
		if (arrayFiski.get(i).cernie == true && arrayFiski.get(i).FiskaChipDoma != true ) {
			vseFiskiDomaCern = false; } }
		}
	
	
/**
 * After one die is played, tests whether black's remaining die can move any in-play chip onto a
 * square without white chips and not past 24.
 */
public void proverkaCernMogutHoditPoslePervogoChoda() { estKudaChodit = false;
	for ( int i = 0; i < arrayFiski.size(); i++ ) {
		if (arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
			// Uses kubikOdin if it is live, otherwise kubikDva; if both are 0 the target is the
			// chip's own square, which the caller's dice-sum test accounts for.
			if ( kubikOdin != 0 ) {
				hodKubikOstalsa = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + kubikOdin; }
			else {
					hodKubikOstalsa = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + kubikDva; }
		arrayFiski.get(i).mozetHodit = true;
		 for (int x = 0; x < arrayFiski.size(); x++) {
			 if ( arrayFiski.get(x).belie == true && hodKubikOstalsa == arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern ) {
				 arrayFiski.get(i).mozetHodit = false; }
			 if ( hodKubikOstalsa > 24 ) { // если больше 24
				 arrayFiski.get(i).mozetHodit = false;		
			 }}}
			}
for ( int j = 0; j < arrayFiski.size(); j++ ) {
				if (arrayFiski.get(j).cernie == true && arrayFiski.get(j).vIgre == true && arrayFiski.get(j).mozetHodit == true ) {
					estKudaChodit = true;  }
			}
			}
	/**
	 * Tests both dice for every in-play black chip: a chip is movable when either target avoids
	 * white chips and stays within 24.
	 */
	public void proverkaCernMogutHodit() { // проверка дл¤ основной игры
		estKudaChodit = false;
		for ( int i = 0; i < arrayFiski.size(); i++) {
			if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true ) {
				hodkubikOdin  = (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + kubikOdin );  // проверяем если можно сходить первым кубиком
				hodkubikDva = ( arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + kubikDva );  // проверяем если можно сходить вторым кубиком
				arrayFiski.get(i).mozetHodit = false;
				mozetHoditKubikOdin = true;
				mozetHoditKubikDva = true;
				for (int x = 0; x < arrayFiski.size(); x++) {    // проверка куда можно идти первым кубиком
				 if ( arrayFiski.get(x).belie == true && hodkubikOdin == arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern )  {
					 mozetHoditKubikOdin = false; }}
				if ( hodkubikOdin > 24 ) { mozetHoditKubikOdin = false; }
				for (int x = 0; x < arrayFiski.size(); x++) {    // проверка куда можно с вторым кубиком идти 
					 if ( arrayFiski.get(x).belie == true && hodkubikDva == arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern )  {
						 mozetHoditKubikDva = false; }}
				if ( hodkubikDva > 24 ) { mozetHoditKubikDva = false; }
				if ( mozetHoditKubikOdin == true || mozetHoditKubikDva == true) { arrayFiski.get(i).mozetHodit = true; }
			}
		}
		for ( int j = 0; j < arrayFiski.size(); j++ ) {
			if (arrayFiski.get(j).cernie == true && arrayFiski.get(j).vIgre == true && arrayFiski.get(j).mozetHodit == true ) {
				estKudaChodit = true;  }
		}
	
	}
	
	/**
	 * Six-chip rule for black, in white's numbering: refuses a move that would make six
	 * consecutive black-occupied squares while white is not yet in its home, and shows the notice.
	 */
	public void proverkaSestFisekCern() { mozetStavitSestoj = true;
		skolkoFisekStoitVrad = 0;
		if ( kus != true ) {  // если не кусок
			// The target's white number was set by hodCern just before the call.
			kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest;
			
			// A white chip beyond white square 18 allows any block.
			for ( int p = 0; p < arrayFiski.size(); p++) {
				if (arrayFiski.get(p).belie == true && arrayFiski.get(p).naKotoromKvadrateFiskaChipDlaBel > 18 ) {
					mozetStavitSestoj = true;
					return; }
			}
			// Counts occupied squares above the target, then below; 2 above and 3 below total 5.
			proverkaSest = true;
			scetFisekSest = 1;
			while ( proverkaSest == true ) {
				proverkaSest = false; // ставим на false если ниодной фишки положить нельзя на проверку секст
				for (int i = 0; i < arrayFiski.size(); i++) {
					// The selected chip is left out, so its present square does not count.
					if (arrayFiski.get(i).cernie == true && arrayFiski.get(i) != FiskaChipDlaChoda ) {
						if ( arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest + scetFisekSest ) {
							skolkoFisekStoitVrad += 1;
							scetFisekSest += 1;
						proverkaSest = true;					
						}
					}
				}
	}
			proverkaSest = true;
			scetFisekSest = 1;
			while ( proverkaSest == true ) {
				proverkaSest = false; // ставим на false если ниодной фишки положить нельзя на проверку секст
				
				for (int i = 0; i < arrayFiski.size(); i++) {
					if (arrayFiski.get(i).cernie == true && arrayFiski.get(i) != FiskaChipDlaChoda) {
						if ( arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest - scetFisekSest ) {
							skolkoFisekStoitVrad += 1;
							scetFisekSest += 1;
							proverkaSest = true;
						}
					}
				}
	}

			// Five neighbouring squares plus the target make six in a row, so the move is refused.
			if (skolkoFisekStoitVrad >= 5) {
				mozetStavitSestoj = false;

				// Shows the notice; vibiraemFiskuCern removes it on the next selection.
				stage.addActor(labelInfo);
				
			}			
			
		} else { // если кусок 
			// Doubles: each intermediate landing of the move is checked in turn, e.g. a chip on
			// white 3 moving by 2s to white 9 checks landings 5, 7 and 9.
			kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest;
			proverkaDlaKusaSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kakojkus;
			// The check runs only when the chip's white number is below the target's; a move whose
			// white numbers wrap past 24 is not checked.
			if (FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel < kudaChoditViborIgrokaDlaProverSest) {
				// Loops over landings up to and including the target.
				while ( proverkaDlaKusaSest < kudaChoditViborIgrokaDlaProverSest + kakojkus) {
					skolkoFisekStoitVrad = 0;
					for ( int p = 0; p < arrayFiski.size(); p++) {
						// A white chip beyond the target's white square allows the move.
						if (arrayFiski.get(p).belie == true && arrayFiski.get(p).naKotoromKvadrateFiskaChipDlaBel > kudaChoditViborIgrokaDlaProverSest ) {
							mozetStavitSestoj = true;
							return; }
					}
					proverkaSest = true;
					scetFisekSest = 1;
					while ( proverkaSest == true ) {
						proverkaSest = false; // ставим на false если ниодной фишки положить нельзя на проверку секст
						for (int i = 0; i < arrayFiski.size(); i++) {
							if (arrayFiski.get(i).cernie == true && arrayFiski.get(i) != FiskaChipDlaChoda) {
								if ( arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest + scetFisekSest ) {
									skolkoFisekStoitVrad += 1;
									scetFisekSest += 1;				
									proverkaSest = true;
								}
							}
						}
		}

			proverkaSest = true;
			scetFisekSest = 1;
			while ( proverkaSest == true ) {
			  proverkaSest = false; // ставим на false если ниодной фишки положить нельзя на проверку секст
			  for (int i = 0; i < arrayFiski.size(); i++) {
				  if (arrayFiski.get(i).cernie == true && arrayFiski.get(i) != FiskaChipDlaChoda ) {
					  if ( arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest - scetFisekSest ) {
						  skolkoFisekStoitVrad += 1;
						scetFisekSest += 1;
						proverkaSest = true;					
				}}}	}

					// Any landing with five neighbours refuses the whole move.
					if (skolkoFisekStoitVrad >= 5) {
						mozetStavitSestoj = false;

			stage.addActor(labelInfo);
							return;
								}
						// Next landing, one double value further.
						proverkaDlaKusaSest = proverkaDlaKusaSest + kakojkus; 
						}}}	}



/**
 * Flies FiskaChipDlaChoda off the board for black and, when it lands, ends the game as a win or
 * continues or passes the turn.
 */
void moveFiskuCernVikid() {

    // On doubles the dice are dimmed from the remaining pips, already lowered by the caller.
    if(kus){
        prozracnostKusCern();
    }


    skolkoFisekNaKvadrate = 0;
    visotaDlaChodaFiski = 0;
    // Set before the flight; until the end action clears it, brosokBel and brosokCern return at
    // once.
    vseSkinul = true;

    // square 25 holds the black chips already borne off
    for (int i = 0; i < arrayFiski.size(); i++) {
        if(arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == 25){
            skolkoFisekNaKvadrate++;
        }
    }

    // Side 2 sends black's chips to the right border column, stacking upward; the other side to
    // the left border column, stacking down.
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

    // Taps are blocked while the chip flies.
    FiskaChipInAction = true;
    FiskaChipDlaChoda.setZIndex(300);
    FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
    // Out of play, black square 25 and white square 0, so it counts as home and borne off.
    FiskaChipDlaChoda.vIgre = false;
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

            // Any black chip still below 25 means the game continues.
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie && chip.naKotoromKvadrateFiskaDlaCern < 25) {
                    vseSkinul = false;
                }
            }

            FiskaChipInAction = false;
            // Black has borne off everything: the player wins once, guarded by konecIgri.
            if(vseSkinul && !konecIgri) {
                konecIgri = true;
                // The win type is classified from white's chips before the win counter rises.
                proverkaKonecIgriKoksMars();
                pobed++;
                MyPreferense.getInstance().setWin(pobed);
                // On WebGL the stake goes to the server; elsewhere twice the bet is added to the
                // local coins, e.g. a bet of 50 adds 100.
                if(Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
                    setWin(MyPreferense.getInstance().getBet());
                }else{
                    int score = MyPreferense.getInstance().getMoney();
                    score += MyPreferense.getInstance().getBet() * 2;
                    MyPreferense.getInstance().setMoney(score);
                }

                // The bet is cleared after either payout.
                MyPreferense.getInstance().setBet(0);
                // New end chip and trophy named knopkaExit, so tapping them leads to the rating
                // screen.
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
                // Not finished: without doubles black continues while a die is left and a bear-off
                // move exists, otherwise white rolls.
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
                    // On doubles the remaining pips decide instead of the dice.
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

            return true;
        }
    };

    FiskaChipDlaChoda.addAction(Actions.sequence(action, proverkaEndOfMove));
}


/**
 * Posts the stored login and password without a coin amount to the same endpoint as setWin; a
 * non-200 answer is logged and a successful one changes nothing.
 */
public void setLost() {
    CoinsCompRequest coinsCompRequest = new CoinsCompRequest();
    coinsCompRequest.setLogin(MyPreferense.getInstance().getLogin());
    coinsCompRequest.setPassword(MyPreferense.getInstance().getPassword());
    // Request body is the JSON form of the request object.
    Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
    httpRequest.setUrl(Constants.API.POST_SET_WIN_COMP);
    httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
    Json json = new Json();
    json.setOutputType(JsonWriter.OutputType.json);
    String requestJson = json.toJson(coinsCompRequest);
    // the request body carries the password, so it is not printed
    System.out.println("setWin");
    httpRequest.setContent(requestJson);
    // The response arrives off the render thread; postRunnable would hand work back to it.
    Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
        @Override
        public void handleHttpResponse(Net.HttpResponse httpResponse) {
            int statusCode = httpResponse.getStatus().getStatusCode();

            // Non-200 answers are logged with the response body and ignored.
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


    /**
     * Reports a WebGL win with the bet as coins, sending the stored login and password; the answer
     * is only logged on failure.
     */
    public void setWin(int bet) {
        CoinsCompRequest coinsCompRequest = new CoinsCompRequest();
        // The coin amount is the bet; doubling for a win is not applied here.
        coinsCompRequest.setCoins_comp(bet);
        coinsCompRequest.setLogin(MyPreferense.getInstance().getLogin());
        coinsCompRequest.setPassword(MyPreferense.getInstance().getPassword());
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setUrl(Constants.API.POST_SET_WIN_COMP);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String requestJson = json.toJson(coinsCompRequest);
        // the request body carries the password, so it is not printed
        System.out.println("setWin");
        httpRequest.setContent(requestJson);
        // Failures and cancellations only log or do nothing; the game goes on either way.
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

/**
 * Classifies black's win from white's chips: any chip on white squares 1 to 6 counts koks, else
 * any chip below 19 counts mars, else the home-mars check runs.
 */
public void proverkaKonecIgriKoksMars() {

    // The first matching chip decides; one increment per win.
    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        if (chip.belie) {

            if (chip.naKotoromKvadrateFiskaChipDlaBel < 7) {
                koks++;
                MyPreferense.getInstance().setWinKoks(koks);
                return;
            }

        }
    }
    // Reached only when no white chip is on squares 1 to 6.
    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        if (chip.belie) {

            if (chip.naKotoromKvadrateFiskaChipDlaBel < 19) {
                mars++;
                MyPreferense.getInstance().setWinMars(mars);
                return;
            }

        }
    }

    // All white chips are home or borne off.
    proverkaKonecIgriDomMars();
}

/**
 * Counts a home-mars when every white chip is on white squares 19 to 24 and none has been borne
 * off.
 */
public void proverkaKonecIgriDomMars() {
    // Local flag hiding the counter field of the same name; the counter is reached through this.
    boolean domMars = true;
    for (int i = 0; i < arrayFiski.size(); i++) {
        DorrorioFiskaChip chip = arrayFiski.get(i);
        // A chip below 19 or already on 25 rules it out.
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
 * Bears off black's selected chip when the bear-off tile is tapped, choosing which dice or doubles
 * pips the move uses; a refused move returns to chip selection.
 */
public void hodCernVikid() {
    hodKubikOdinDvPat = 25 - kubikOdin;
    hodKubikDvaDvPat = 25 - kubikDva;
    // Both dice together: dice 2 and 3 let a chip on 20 leave.
    hodKubikOdinDvaDvPat = 25 - (kubikOdin + kubikDva);

    kvadratKusOdinDva = naKotoromKvadrateFiskaChip + 2 * kubikOdin;
    // Distance to 25, as kudaChoditViborIgroka is 25 here.
    kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiskaChip;

    if (kubikOdin >= kubikDva) {
        bolsijKubik = kubikOdin;
        mensijKubik = kubikDva;
    } else {
        bolsijKubik = kubikDva;
        mensijKubik = kubikOdin;
    }
    // Both overshoot flags start true and the rearmost check clears them.
    FiskaChipDlaChoda.mozetPojtiNaBolsij = true;
    FiskaChipDlaChoda.mozetPojtiNaMensij = true;

            if (FiskaChipDlaChoda.cernie && FiskaChipDlaChoda.vIgre ) {
            // Without doubles: exact squares first, then overshoot with the smaller die, then with
            // the larger.
            if (!kus) {
                // Each matching exact square dims and clears its die; a chip on the both-dice
                // square clears both.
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
                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvaDvPat) {
                        Gdx.app.log("hodKubikOdinDvaDvPat2", "log");
                        prozracnostKubikOdinCern();
                        prozracnostKubikDvaCern();

                        kubikOdin = 0;
                        kubikDva = 0;
                    }
                    moveFiskuCernVikid();

                } else {
                    // With one die played the smaller die is 0, the target stays below 26, and the
                    // larger-die branch decides.
                    hodKubikMensij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;

                    // Overshoot from the rearmost black chip: the smaller die is cleared and the
                    // chip leaves.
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
                            // Refused: black picks a chip again.
                            chejChod = VIBORCERN;
                        }
                    } else {

                        // Larger die overshoot, only from the rearmost chip; a larger-die target
                        // of 25 or less leaves the state unchanged.
                        hodKubikBolsij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
                        if (hodKubikBolsij > 25) {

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
                // Doubles: black's dice both keep the double value, so a chip on 25 minus it
                // leaves with one step, e.g. square 21 with 4s.
                if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {

                    // Both dice hold the double value during black's doubles, so one step of pips
                    // is taken off.
                    if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
                        skolKvadratovOstalosDlaChodakus -= kubikOdin;
                    }
                    moveFiskuCernVikid();

                    // brosokBel returns at once here because the flight just set vseSkinul; the
                    // flight's end action makes the handover.
                    if (skolKvadratovOstalosDlaChodakus <= 0) {
                        brosokBel();
                    }

                } else {

                    // Overshoot with the double value, only from the rearmost chip.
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
                        // Several steps: the distance to 25 must be one to four double values
                        // within the remaining pips; a chip on 19 with 3s needs 2 steps and checks
                        // landings 22 and 25.
                        if (kvadratyKolChod == kakojkus || kvadratyKolChod == 2 * kakojkus || kvadratyKolChod == 3 * kakojkus || kvadratyKolChod == 4 * kakojkus) {
                            // The remaining pips must cover the whole distance.
                            if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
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
                                // A white chip on any landing refuses the move.
                                if (!zanatyLiKvadratyPoDoroge) {
                                    skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
                                    moveFiskuCernVikid();
                                    if (skolKvadratovOstalosDlaChodakus <= 0) {
                                        brosokBel();
                                    }


                                } else {
                                    // Refused: black picks a chip again.
                                    chejChod = VIBORCERN;
                                }
                            } else {
                                chejChod = VIBORCERN;
                            }
                        } else {
                            chejChod = VIBORCERN;
                        }
                    }
                }
            }
        }
    }




    /**
     * Handles a tap in move state: clears the hints, finds the tapped square and plays the
     * selected chip there if the distance fits the dice, the landing squares are free of white
     * chips and the six-chip rule allows it.
     */
    public void hodCern() {

        touchKvadrat = false;

        // Removing at i shifts the rest left and the loop then skips one, so the outer loop
        // repeats until the list is empty: hints a, b, c lose a and c on the first pass and b on
        // the second.
        while (arrayvVidPodskazka.size() > 0) {
            for (int i = 0; i < arrayvVidPodskazka.size(); i++) {
                FiskaChipVid = arrayvVidPodskazka.get(i);
                FiskaChipVid.remove();
                arrayvVidPodskazka.remove(i);
            }
        }

        // The tapped actor is matched against square names.
        for (int i = 0; i < arrayKvadraty.size(); i++) {
            tempKvadrat = arrayKvadraty.get(i);

            if (nameOfactor.equals(tempKvadrat.getName())) {
                // The bear-off tile only counts when black is all home; otherwise it is handled as
                // an ordinary square.
                if (tempKvadrat.getName().equals("kvadratVerch1") && chejChod == CHODCERN && vseFiskiDomaCern) {
                    kudaChoditViborIgroka = 25;
                    hodCernVikid();
                } else {
                    // Target in black's numbering, and in white's for the six-chip check.
                    kudaChoditViborIgroka = tempKvadrat.nomerKvadratCern;
                    kudaChoditViborIgrokaNomerKvBelProverkaSest = tempKvadrat.nomerKvadratBel;
                    kvadratKusOdinDva = naKotoromKvadrateFiskaChip + kubikOdin * 2;
                    // Distance from the selected chip's square; backward or zero distances are
                    // refused below.
                    kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiskaChip;
                    // The six-chip rule is checked before any dice rule.
                    proverkaSestFisekCern();
                    if (kus == false) {
                        if (mozetStavitSestoj) {
                            // The distance must equal one die, the other die or their sum.
                            if (kvadratyKolChod == kubikOdin || kvadratyKolChod == kubikDva || kvadratyKolChod == kubikOdin + kubikDva) {
                                // Recomputes the three targets and whether white chips occupy
                                // them.
                                proverkaKvadrataNaZanatostDlaCernich();
                                // Only forward moves.
                                if (kudaChoditViborIgroka > naKotoromKvadrateFiskaChip) {
                                    // Sum first. With kubikOdin already 0, kubikDva 4, the chip on
                                    // 5 and square 9 tapped, both dice are cleared and the chip
                                    // moves; the die-two branch below then sees 0 and does not
                                    // move again.
                                    if (kudaChoditViborIgroka == kvadratKubikOdinDva) {
                                        // The end square must be free and at least one
                                        // intermediate square free.
                                        if (kvadratZanatKonec == false) {
                                            if (kvadratZanatkubikOdin == true && kvadratZanatkubikDva == true)
                                                chejChod = VIBORCERN;
                                            if (kvadratZanatkubikOdin == false || kvadratZanatkubikDva == false) {
                                                kubikOdin = 0;
                                                kubikDva = 0;
                                                prozracnostKubikOdinCern();
                                                prozracnostKubikDvaCern();
                                                moveFiskuCern();
                                            }
                                        } else chejChod = VIBORCERN;
                                    }

                                    // A single die already played is 0 and cannot match again.
                                    if (kudaChoditViborIgroka == kvadratkubikOdin && kubikOdin != 0) {

                                        if (kvadratZanatkubikOdin == false) {
                                            prozracnostKubikOdinCern();
                                            kubikOdin = 0;
                                            moveFiskuCern();
                                        } else chejChod = VIBORCERN;
                                    }


                                    // Second die single move.
                                    if (kudaChoditViborIgroka == kvadratkubikDva && kubikDva != 0) {

                                        if (kvadratZanatkubikDva == false) {
                                            moveFiskuCern();
                                            prozracnostKubikDvaCern();
                                            kubikDva = 0;
                                        } else chejChod = VIBORCERN;
                                    }


                                } else chejChod = VIBORCERN;
                            } else chejChod = VIBORCERN;
                        } else {
                            // Refused by the six-chip rule: the notice stays up and black picks a
                            // chip again.
                            stage.addActor(labelInfo);
                            chejChod = VIBORCERN;
                        }
                    }
                    // Doubles: the distance must be one to four double values within the remaining
                    // pips.
                    if (kus) {
                        if (mozetStavitSestoj) {
                            // Distance check in whole steps of the double value.
                            if (kvadratyKolChod == kakojkus || kvadratyKolChod == kakojkus * 2 || kvadratyKolChod == kakojkus * 3 || kvadratyKolChod == kakojkus * 4) {
                                // Remaining pips must cover the distance.
                                if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                                    zanatyLiKvadratyPoDoroge = false;
                                    // Checks each landing up to the target: a chip on 4 moving by
                                    // 3s to 10 checks 7 and 10.
                                    proverka = naKotoromKvadrateFiskaChip + kakojkus;
                                    while (proverka < kudaChoditViborIgroka + kakojkus) {
                                        for (int j = 0; j < arrayFiski.size(); j++) {

                                            DorrorioFiskaChip chip = arrayFiski.get(j);
                                            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                                zanatyLiKvadratyPoDoroge = true;
                                            }
                                        }
                                        proverka = proverka + kakojkus;
                                    }


                                    // A white chip on a landing or a non-forward target sends
                                    // black back to selection.
                                    if (zanatyLiKvadratyPoDoroge || kudaChoditViborIgroka <= FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                                        chejChod = VIBORCERN;
                                    } else {
                                        // Pips are taken off before moving, so the dice dimming
                                        // and the continuation see the new amount.
                                        skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                                        moveFiskuCern();
                                    }
                                } else {
                                    chejChod = VIBORCERN;
                                }
                            } else chejChod = VIBORCERN;
                        } else {
                            chejChod = VIBORCERN;
                        }
                    }
                }
            }
        }
    }


    /**
     * Computes black's three targets from the selected chip's square and flags each one that a
     * white chip occupies.
     */
    public void proverkaKvadrataNaZanatostDlaCernich() {

        kvadratkubikOdin = naKotoromKvadrateFiskaChip + kubikOdin;
        kvadratkubikDva = naKotoromKvadrateFiskaChip + kubikDva;
        kvadratKubikOdinDva = naKotoromKvadrateFiskaChip + kubikOdin + kubikDva;

        // Flags are reset before each scan.
        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;
        for (int j = 0; j < arrayFiski.size(); j++) {
            DorrorioFiskaChip chip = arrayFiski.get(j);
            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
                /// проверка если клетка занята
                kvadratZanatKonec = true;
            }
            if (chip.belie && kvadratkubikOdin == chip.naKotoromKvadrateFiskaDlaCern) {
                kvadratZanatkubikOdin = true;
            }
            if (chip.belie && kvadratkubikDva == chip.naKotoromKvadrateFiskaDlaCern) {
                kvadratZanatkubikDva = true;
            }
        }
    }



    /**
     * Handles a tap in selection state: the top black in-play chip on the tapped square becomes
     * FiskaChipDlaChoda, hints for its moves are drawn and the state moves to CHODCERN.
     */
    public void vibiraemFiskuCern() {
        // Clears the old hint placeholder and the six-chip notice.
        if(FiskaChipVid!=null)
            FiskaChipVid.remove();


        if (labelInfo != null)
            labelInfo.remove();

        verhFiskaChipZPosition = 0;

        // Allowed by default; square 1 is blocked while vzalSGolovi is set.
        moznoVibratFisku = true;
        for (int i = 0; i < arrayKvadraty.size(); i++) {
            DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
            if (kvadrat != null && nameOfactor != null) {
                if (nameOfactor.equals(kvadrat.getName())) {

                    // Squares other than black's square 1 are always selectable.
                    if (kvadrat.nomerKvadratCern != 1) {
                        moznoVibratFisku = true;
                    } else {
                        if (vzalSGolovi) {
                            moznoVibratFisku = false;
                        }
                    }
                    if (moznoVibratFisku) {
                        // верхняя фишка на квадрате
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.cernie) {
                                if (chip.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                    if (chip.zPosition > verhFiskaChipZPosition) {
                                        verhFiskaChipZPosition = chip.zPosition;
                                    }
                                }
                            }
                        }

                        // The highest stack index among black chips on the square was found above;
                        // only the in-play chip with that index can be picked.
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            // On the untouched head only the chip with zPosition 15 is in play.
                            if (chip.cernie && chip.vIgre) {
                                if (chip.naKotoromKvadrateFiskaDlaCern == kvadrat.nomerKvadratCern) {
                                    if (chip.zPosition == verhFiskaChipZPosition) {
                                        FiskaChipDlaChoda = chip;
                                        // The chip's square is stored for hodCern's distance
                                        // calculation.
                                        naKotoromKvadrateFiskaChip = chip.naKotoromKvadrateFiskaDlaCern;

                                        // Bear-off hints once black is all home, normal hints
                                        // otherwise.
                                        if (vseFiskiDomaCern) {
                                            podskazkaCernVikid();
                                        } else {
                                            podskazkaCern();
                                        }

                                        // The next tap on a square attempts the move.
                                        chejChod = CHODCERN;
                                        // Marker drawn over the selected chip, kept in the hint
                                        // list so hodCern removes it too.
                                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                        podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                                        podskazka.setPosition(FiskaChipDlaChoda.getX(), FiskaChipDlaChoda.getY());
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

    /**
     * Draws target hints for the selected black chip: on doubles each landing up to the remaining
     * pips, otherwise the free targets of each die and of their sum.
     */
    public void podskazkaCern() {
        kvadratKubikOdinProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        kvadratKubikDvaproverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva;
        kvadratKubikOdinDvaProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva + kubikOdin;
        // Doubles hints follow each step of the double value.
        if (kus) {
            // A chip on 5 with 2s and 8 pips left gets hints on 7, 9, 11 and 13.
            ostalosHodovkus = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            proverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kakojkus;
            // The first landing with a white chip ends the hints.
            while (proverka <= ostalosHodovkus) {
                for (int k = 0; k < arrayKvadraty.size(); k++) {
                    tempKvadrat = arrayKvadraty.get(k);
                    if (tempKvadrat.nomerKvadratCern == proverka) {
                        // дальше занятого белыми квадрата подсказки не показываются
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip chip = arrayFiski.get(j);
                            if (chip.belie && chip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                return;
                            }
                        }
                        DorrorioPodskazka podskazka = new DorrorioPodskazka();
                        podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                        podskazka.setZIndex(501);
                        // Row and edge depend on the black number and the side: on side 2 black
                        // squares 1 to 12 are the top row.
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
                    }
                }
                proverka = proverka + kakojkus;
            }
        } else {
            // Normal hints use the occupancy flags computed here.
            proverkaKvadrataNaZanatostDlaCernich();
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                tempKvadrat = arrayKvadraty.get(i);
                // First die's target, if free.
                if (tempKvadrat.nomerKvadratCern == kvadratKubikOdinProverka) {
                    if (kvadratZanatkubikOdin == false) {
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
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
                if (tempKvadrat.nomerKvadratCern == kvadratKubikDvaproverka) {
                    if (kvadratZanatkubikDva == false) {
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            DorrorioPodskazka podskazka = new DorrorioPodskazka();
                            podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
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

                // The sum target needs a free end square, must differ from the single-die targets,
                // and needs a free intermediate square.
                if (tempKvadrat.nomerKvadratCern == kvadratKubikOdinDvaProverka) {
                    if (kvadratZanatKonec == false) {
                        if (tempKvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern && tempKvadrat.nomerKvadratCern != kvadratKubikOdinProverka && tempKvadrat.nomerKvadratCern != kvadratKubikDvaproverka) {
                            // Both intermediate squares blocked means no way through.
                            if (kvadratZanatkubikOdin == false || kvadratZanatkubikDva == false) {
                                DorrorioPodskazka podskazka = new DorrorioPodskazka();
                                podskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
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

    /**
     * Draws hints for a black chip once all black chips are home: the bear-off tile when the chip
     * can leave exactly or by overshoot, then the normal or doubles targets inside home.
     */
    public void podskazkaCernVikid() {

        //Подсказка обычного перемещения

        kvadratKubikOdinProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        kvadratKubikDvaproverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDva;
        kvadratKubikOdinDvaProverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva;
        // A played die is 0 and so becomes the smaller one.
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        // Exact bear-off squares for each die.
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;
        // A chip on either exact square gets a hint on the bear-off tile.
        if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat || FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
            nardepodskazka.setZIndex(501);

            // Side 2 puts black's bear-off tile at the bottom of the right border column, the
            // other side at the top of the left.
            if (storonaVibor == 2) {
                nardepodskazka.podskazkaNiz();

                nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
            } else {
                nardepodskazka.podskazkaVerch();

                nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
            }

            stage.addActor(nardepodskazka);
            arrayvVidPodskazka.add(nardepodskazka);
        }
        // Overshoot with the smaller die from the rearmost black chip.
        hodKubikMensij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;

            FiskaChipDlaChoda.mozetPojtiNaMensij = true;

            // A chip on 22 with a 5 reaches 27, allowed only when no black chip stands below 22.
            if (hodKubikMensij > 25) {
                int pozicijaCern = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip chip = arrayFiski.get(i);
                    if (chip.cernie){
                        if (chip.naKotoromKvadrateFiskaDlaCern < pozicijaCern) {
                            FiskaChipDlaChoda.mozetPojtiNaMensij = false;
                        }
                    }
                }
                if (FiskaChipDlaChoda.mozetPojtiNaMensij) {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }

            // The same overshoot test with the larger die.
            hodKubikBolsij = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;

            FiskaChipDlaChoda.mozetPojtiNaBolsij = true;

            if (hodKubikBolsij > 25) {
                int pozicijaCern = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip chip = arrayFiski.get(i);
                    if (chip.cernie){
                        if (chip.naKotoromKvadrateFiskaDlaCern < pozicijaCern) {
                            FiskaChipDlaChoda.mozetPojtiNaBolsij = false;
                        }
                    }
                }
                if (FiskaChipDlaChoda.mozetPojtiNaBolsij) {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }


        // Doubles hints inside home, stepping by the double value within the remaining pips.
        if (kus) {

            // Last square the remaining pips can reach.
            ostalosHodovkus = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            for (proverka = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka += kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                    if (kvadrat.nomerKvadratCern == proverka) {
                        for (int x = 0; x < arrayFiski.size(); x++) {
                            DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                            if (fiskaChip.belie) {
                                if (fiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
                                    return;
                                }
                            }
                        }
                        DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                        nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                        nardepodskazka.setZIndex(501);

                        // Black's home is the bottom row on side 2 and the top row otherwise, so
                        // these hints need no row test.
                        if (storonaVibor == 2) {
                            nardepodskazka.podskazkaNiz();

                            nardepodskazka.setPosition(kvadrat.getX(), 0);
                        } else {
                            nardepodskazka.podskazkaVerch();

                            nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                        }

                        stage.addActor(nardepodskazka);
                        arrayvVidPodskazka.add(nardepodskazka);

                    }
                }
            }
        } else {
            // Normal hints inside home with the occupancy flags.
            proverkaKvadrataNaZanatostDlaCernich();

            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                if (kvadrat.nomerKvadratCern == kvadratKubikOdinProverka) {
                    if (!kvadratZanatkubikOdin) {
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern){

                            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            nardepodskazka.setZIndex(501);

                            if (storonaVibor == 2) {
                                nardepodskazka.podskazkaNiz();

                                nardepodskazka.setPosition(kvadrat.getX(), 0);
                            } else {
                                nardepodskazka.podskazkaVerch();

                                nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }

                            stage.addActor(nardepodskazka);
                            arrayvVidPodskazka.add(nardepodskazka);
                        }
                    }
                }
                if (kvadrat.nomerKvadratCern == kvadratKubikDvaproverka) {
                    if (!kvadratZanatkubikDva){
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {

                            DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                            nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                            nardepodskazka.setZIndex(501);

                            if (storonaVibor == 2) {
                                nardepodskazka.podskazkaNiz();

                                nardepodskazka.setPosition(kvadrat.getX(), 0);
                            } else {
                                nardepodskazka.podskazkaVerch();

                                nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                            }

                            stage.addActor(nardepodskazka);
                            arrayvVidPodskazka.add(nardepodskazka);

                        }
                    }
                }
                if (kvadrat.nomerKvadratCern == kvadratKubikOdinDvaProverka) {
                    if (!kvadratZanatKonec) {
                        if (kvadrat.nomerKvadratCern != FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern) {
                            if(kvadrat.nomerKvadratCern != kvadratKubikOdinProverka){
                                if(kvadrat.nomerKvadratCern != kvadratKubikDvaproverka){
                                    if (kvadratZanatkubikOdin && kvadratZanatkubikDva){
                                        //do nothing
                                    } else {
                                        DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                                        nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                                        nardepodskazka.setZIndex(501);

                                        if (storonaVibor == 2) {
                                            nardepodskazka.podskazkaNiz();

                                            nardepodskazka.setPosition(kvadrat.getX(), 0);
                                        } else {
                                            nardepodskazka.podskazkaVerch();

                                            nardepodskazka.setPosition(kvadrat.getX(), MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                                        }

                                        stage.addActor(nardepodskazka);
                                        arrayvVidPodskazka.add(nardepodskazka);
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // A chip that reaches exactly 25 with both dice gets a bear-off hint unless both
            // intermediate squares are blocked.
            if (FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva == 25) {
                if (kvadratZanatkubikOdin && kvadratZanatkubikDva) {
                    //do nothing
                } else {
                    DorrorioPodskazka nardepodskazka = new DorrorioPodskazka();
                    nardepodskazka.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
                    nardepodskazka.setZIndex(501);

                    if (storonaVibor == 2) {
                        nardepodskazka.podskazkaNiz();

                        nardepodskazka.setPosition(getLocalCoordinatesX() + MyGame.screenWidth / 2f - MyGame.kvadratDorrorioWidth, 0);
                    } else {
                        nardepodskazka.podskazkaVerch();

                        nardepodskazka.setPosition(getLocalCoordinatesX() - MyGame.screenWidth / 2f, MyGame.screenHeight - MyGame.kvadratDorrorioWidth);
                    }

                    stage.addActor(nardepodskazka);
                    arrayvVidPodskazka.add(nardepodskazka);
                }
            }
        }

    }

    /**
     * Puts in play every black chip with stack index 14; on the untouched head that is the chip
     * just below the top one.
     */
    public void vtorajaSGoloviCern() {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip chip = arrayFiski.get(i);
            if (chip.cernie) {
                // Stack indices are positions in a square's stack, so this matches the second chip
                // of the head while the head is still full.
                if (chip.zPosition == 14) {
                    chip.vIgre = true;
                }
            }
        }
    }

    /**
     * Slides black's dice back to their start positions after a 0.5 second pause; only the first
     * die's sequence continues the turn, with the extra doubles dice first when needed.
     */
    public void animationMoveKubikiBackCern(float posX, float posCern1, float posCern2) {
        //вначале двигаем кубики обрано
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(posX, posCern1, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!kus) {
                    posleBroskaCern();
                } else {
                    animaciaKusCern();
                }
            }
        })));
        // The second die only moves.
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(posX, posCern2, 0.5f)));
    }

    /**
     * Shows black's doubles as four dice: two extra faces with kubikOdin's value slide from the
     * side, and posleBroskaCern runs when the first is in place.
     */
    public void animaciaKusCern() {

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusOdinSprite, kubikOdin);
        stage.addActor(kusOdinSprite);
        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);

        kusDvaSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusDvaSprite, kubikOdin);
        stage.addActor(kusDvaSprite);

        // Only the first extra die's sequence continues the turn.
        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaCern();
            }
        })));
        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));
    }

    /**
     * Rolls black's dice: clears the old sprites and the roll button, puts the next head chip in
     * play, draws dice under the change and doubles rules, sets the doubles state and starts the
     * animation.
     */
    public void brosokKubikovCern() {
        // Clearing the guard lets the next handover to black take effect.
        uzePeresliKCern = false;
        // Only acts in black's roll state, so a stray tap on the button at another time does
        // nothing.
        if (chejChod == BROSOKCERN) {
            hodWin.remove();
            FiskaChipDlaBroskaAndWin.remove();
            if (kusOdinSprite != null) {
                kusOdinSprite.remove();
            }
            if (kusDvaSprite != null) {
                kusDvaSprite.remove();
            }
            if (kubikOdinSprite != null) {
                kubikOdinSprite.remove();
            }
            if (kubikDvaSprite != null) {
                kubikDvaSprite.remove();
            }

            // The top chip on black's square 1 is put in play with each roll.
            verhFiskaChipZPosition = 0;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie) {
                    if (chip.naKotoromKvadrateFiskaDlaCern == 1) {
                        if (chip.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = chip.zPosition;
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip chip = arrayFiski.get(i);
                if (chip.cernie) {
                    if (chip.naKotoromKvadrateFiskaDlaCern == 1) {
                        if (chip.zPosition == verhFiskaChipZPosition) {
                            chip.vIgre = true;
                        }
                    }
                }
            }

            // Each die is redrawn until it differs from its own previous value; the first roll is
            // free because both start at 0.
            do {
                kubikOdin = rand.nextInt(6) + 1;
            } while (proverkaKubikOdinCern == kubikOdin);
            do {
                kubikDva = rand.nextInt(6) + 1;
            } while (proverkaKubikDvaCern == kubikDva);

            // Doubles right after doubles are redrawn until the dice differ.
            if (kubikOdin == kubikDva) {
                if (biliKusiCern) {
                    while (kubikOdin == kubikDva) {
                        kubikOdin = rand.nextInt(6) + 1;
                        kubikDva = rand.nextInt(6) + 1;
                    }
                    biliKusiCern = false;
                }
            } else {
                biliKusiCern = false;
            }


            // Remembered so the next roll can force each die to change.
            proverkaKubikOdinCern = kubikOdin;
            proverkaKubikDvaCern = kubikDva;
            kubikOdinDlaHodaNazad = kubikOdin;
            kubikDvaDlaHodaNazad = kubikDva;
            // Clearing vzalSGolovi here reopens white's head for white's next turn.
            vzalSGolovi = false;

            if (chejChod == BROSOKCERN) {
                if (kubikOdin == kubikDva) {
                    // Black's first doubles of 6, 4 or 3 also release the second head chip.
                    if (cernPrvijChod) {
                        if (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3) {
                            vtorajaSGoloviCern();
                        }
                    }
                    kus = true;
                    kakojkus = kubikOdin;
                    // Doubles give four steps: 5s give 20 pips.
                    skolKvadratovOstalosDlaChodakus = kakojkus * 4;
                    biliKusiCern = true;
                } else {
                    kus = false;
                }
                // The animation calls posleBroskaCern when the dice have settled.
                animaciaKubikovCern();
            }
        }
    }

    /**
     * Hands the turn to black after a 0.5 second pause, either showing the roll button or rolling
     * automatically by brosokVibor.
     */
    public void brosokCern() {
        // Already handed over: further requests from other callbacks are ignored until black
        // rolls.
        if (uzePeresliKCern) {
            return;
        }
        // No handover while a bear-off flight is pending or after the game ended.
        if (vseSkinul) {
            return;
        }
        uzePeresliKCern = true;
        // The pause lets the last move's flight finish before the roll button appears.
        stage.addAction(Actions.sequence((Actions.delay(0.5f)), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Manual rolling: the roll button and its chip move to x = 3 column widths at mid
                // height and wait for a tap in state 2.
                if (brosokVibor == 1) {
                    chejChod = BROSOKCERN;
                    FiskaChipDlaBroskaAndWin.setPosition(MyGame.kvadratDorrorioWidth * 4 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
                    if (FiskaChipColorVibor == 2) {
                        FiskaChipDlaBroskaAndWin.FiskaChipBel();
                    } else {
                        FiskaChipDlaBroskaAndWin.FiskaChipCern();
                    }
                    FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 2);
                    stage.addActor(FiskaChipDlaBroskaAndWin);
                    hodWin.setPosition(MyGame.kvadratDorrorioWidth * 4 - MyGame.kvadratDorrorioWidth, MyGame.screenHeight / 2f - MyGame.kvadratDorrorioWidth);
                    stage.addActor(hodWin);

                } else {
                    // Automatic rolling: the dice are rolled without a tap.
                    chejChod = BROSOKCERN;
                    brosokKubikovCern();
                }
            }
        })));
    }

    /**
     * Hands the turn to white after a 0.5 second pause; white always rolls automatically.
     */
    public void brosokBel() {
        if (uzePeresliKBel) {
            return;
        }
        if (vseSkinul) {
            return;
        }


        // Set before the delay so repeated calls inside the pause are ignored.
        uzePeresliKBel = true;
        stage.addAction(Actions.sequence((Actions.delay(0.5f)), Actions.run(new Runnable() {
            @Override
            public void run() {

                // White's roll starts the bot chain through the dice animation.
                chejChod = BROSOKBEL;
                brosokKubikovBel();
            }
        })));
    }
	


	
	/**
	 * Stacks black's 15 chips on black square 1, which is white square 13, in column 1 from the
	 * bottom up; stack indices run 1 to 15 and only the top chip is in play.
	 */
	public void sozdaemFiskiSlevaCern() {
		int zpos;
		zpos = 1;
		for (int i = 0; i < fiskiCount; i++) {
			FiskaChipCern = new DorrorioFiskaChip(); 
			FiskaChipCern.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			
			// Colour option 2 swaps the textures, so black's chips use the white image.
			if (FiskaChipColorVibor == 2) {
				FiskaChipCern.FiskaChipBel();
			} else {
				FiskaChipCern.FiskaChipCern();
			}
		
			
			FiskaChipCern.zPosition = zpos;
			zpos++;
			FiskaChipCern.cernie = true;
			if (i == 14) {
				FiskaChipCern.vIgre = true;
			}
			// y = half a column plus one step per chip below; with half a column 30 and a step 34,
			// the top chip (i = 14) sits at 506.
			FiskaChipCern.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.kvadratDorrorioWidth,
					MyGame.kvadratDorrorioWidth / 2.0f
							+ (FiskaChipStartHeightPos * i));
			// Black's square 1 and white's square 13 name the same point.
			FiskaChipCern.naKotoromKvadrateFiskaDlaCern = 1;
			FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;
			arrayFiski.add(FiskaChipCern);
			stage.addActor(FiskaChipCern);
		}
	}
	
	/**
	 * Stacks white's 15 chips on white square 1, which is black square 13, in column 13 from the
	 * top down.
	 */
	public void sozdaemFiskiSlevaBel() {
		int zpos;
		zpos = 1;
		for (int i = 0; i < fiskiCount; i++) {
			FiskaChipBel = new DorrorioFiskaChip();
			FiskaChipBel.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			if (FiskaChipColorVibor == 2) {
				FiskaChipBel.FiskaChipCern();
			} else {
				FiskaChipBel.FiskaChipBel();
			}
							
			FiskaChipBel.zPosition = zpos;
			zpos++;
			FiskaChipBel.belie = true;
			if (i == 14) {
				FiskaChipBel.vIgre = true;
			}
			// y counts down from the top edge by one step per chip.
			FiskaChipBel.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2,
					MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f
							- (FiskaChipStartHeightPos * i));
			// White's square 1 and black's square 13 name the same point.
			FiskaChipBel.naKotoromKvadrateFiskaDlaCern = 13;
			FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;
			arrayFiski.add(FiskaChipBel);
			stage.addActor(FiskaChipBel);
		}
	}
	
	/**
	 * Mirrored start for side 2: black's 15 chips in column 13 from the top down on black square
	 * 1.
	 */
	public void sozdaemFiskiSpravaCern() {
		
		int zpos;
		zpos = 1;
		for (int i = 0; i < fiskiCount; i++) {
			FiskaChipCern = new DorrorioFiskaChip();
			FiskaChipCern.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			if (FiskaChipColorVibor == 2) {
				FiskaChipCern.FiskaChipBel();
			} else {
				FiskaChipCern.FiskaChipCern();
			} 			
			// Same downward stacking as white's chips on the other side.
			FiskaChipCern.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2,
					MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f
							- (FiskaChipStartHeightPos * i));
			FiskaChipCern.naKotoromKvadrateFiskaDlaCern = 1;
			FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;
			FiskaChipCern.zPosition = zpos;
			zpos++;
			FiskaChipCern.cernie = true;
			if (i == 14) {
				FiskaChipCern.vIgre = true;
			}
			arrayFiski.add(FiskaChipCern);
			stage.addActor(FiskaChipCern);
		}
	}
	
	/**
	 * Mirrored start for side 2: white's 15 chips in column 1 from the bottom up on white square
	 * 1.
	 */
	public void sozdaemFiskiSpravaBel() {
		int zpos;
		zpos = 1;
		for (int i = 0; i < fiskiCount; i++) {
			FiskaChipBel = new DorrorioFiskaChip();
			FiskaChipBel.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			if (FiskaChipColorVibor == 2) {
				FiskaChipBel.FiskaChipCern();
			} else {
				FiskaChipBel.FiskaChipBel();
			}							
			FiskaChipBel.zPosition = zpos;
			zpos++;
			FiskaChipBel.belie = true;
			if (i == 14) {
				FiskaChipBel.vIgre = true;
			}
			// Same upward stacking as black's chips on the other side.
			FiskaChipBel.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.kvadratDorrorioWidth,
					MyGame.kvadratDorrorioWidth / 2.0f
							+ (FiskaChipStartHeightPos * i));
			FiskaChipBel.naKotoromKvadrateFiskaDlaCern = 13;
			FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;
			arrayFiski.add(FiskaChipBel);
			stage.addActor(FiskaChipBel);
		}
	}
	
	/**
	 * Adds the decorative pattern actors: two large ones centred in the left and right halves,
	 * then a strip per point column along the bottom and a turned strip along the top.
	 */
	public void sozdaemUzory() {
		DorrorioUzor dorrorioUzor = new DorrorioUzor();
		dorrorioUzor.setImage(3);
		dorrorioUzor.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
		dorrorioUzor.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f +
				MyGame.screenWidth / 4.0f - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2.0f - 
				MyGame.kvadratDorrorioWidth * 2);
		// The left large pattern is mirrored horizontally.
		dorrorioUzor.getSprite().flip(true, false);
		stage.addActor(dorrorioUzor);
		
		DorrorioUzor dorrorioUzor1 = new DorrorioUzor();
		dorrorioUzor1.setImage(3);
		dorrorioUzor1.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
		// Three quarters across the board, mirroring the left one.
		dorrorioUzor1.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f +
				MyGame.screenWidth / 4.0f * 3 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2.0f - 
				MyGame.kvadratDorrorioWidth * 2);
		stage.addActor(dorrorioUzor1);
		
		// bottom row
		DorrorioUzor dorrorioUzor2 = new DorrorioUzor();
		// Bottom strips fill columns 1 to 6 and 8 to 13, leaving the middle bar at 7 free.
		dorrorioUzor2.setImage(0);
		dorrorioUzor2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor2.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth, 0);
		stage.addActor(dorrorioUzor2);
		
		DorrorioUzor dorrorioUzor3 = new DorrorioUzor();
		dorrorioUzor3.setImage(1);
		dorrorioUzor3.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor3.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 2, 0);
		stage.addActor(dorrorioUzor3);
		
		DorrorioUzor dorrorioUzor4 = new DorrorioUzor();
		dorrorioUzor4.setImage(2);
		dorrorioUzor4.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor4.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 3, 0);
		stage.addActor(dorrorioUzor4);
		
		DorrorioUzor dorrorioUzor5 = new DorrorioUzor();
		dorrorioUzor5.setImage(2);
		dorrorioUzor5.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor5.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 4, 0);
		stage.addActor(dorrorioUzor5);
		
		DorrorioUzor dorrorioUzor6 = new DorrorioUzor();
		dorrorioUzor6.setImage(1);
		dorrorioUzor6.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor6.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 5, 0);
		stage.addActor(dorrorioUzor6);
		
		DorrorioUzor dorrorioUzor7 = new DorrorioUzor();
		dorrorioUzor7.setImage(0);
		dorrorioUzor7.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor7.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 6, 0);
		stage.addActor(dorrorioUzor7);
		
		DorrorioUzor dorrorioUzor8 = new DorrorioUzor();
		dorrorioUzor8.setImage(0);
		dorrorioUzor8.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor8.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 8, 0);
		stage.addActor(dorrorioUzor8);
		
		DorrorioUzor dorrorioUzor9 = new DorrorioUzor();
		dorrorioUzor9.setImage(1);
		dorrorioUzor9.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor9.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 9, 0);
		stage.addActor(dorrorioUzor9);
		
		DorrorioUzor dorrorioUzor10 = new DorrorioUzor();
		dorrorioUzor10.setImage(2);
		dorrorioUzor10.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor10.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 10, 0);
		stage.addActor(dorrorioUzor10);
		
		DorrorioUzor dorrorioUzor11 = new DorrorioUzor();
		dorrorioUzor11.setImage(2);
		dorrorioUzor11.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor11.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 11, 0);
		stage.addActor(dorrorioUzor11);
		
		DorrorioUzor dorrorioUzor12 = new DorrorioUzor();
		dorrorioUzor12.setImage(1);
		dorrorioUzor12.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor12.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 12, 0);
		stage.addActor(dorrorioUzor12);
		
		DorrorioUzor dorrorioUzor13 = new DorrorioUzor();
		dorrorioUzor13.setImage(0);
		dorrorioUzor13.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor13.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 13, 0);
		stage.addActor(dorrorioUzor13);
		
		// top row, rotated by 180 degrees
		DorrorioUzor dorrorioUzor14 = new DorrorioUzor();
		dorrorioUzor14.setImage(0);
		// Turned 180 degrees about the actor's bottom-left corner, so a strip placed at column i+1
		// and the top edge covers column i downward.
		dorrorioUzor14.rotateBy(180);
		dorrorioUzor14.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		// Top strips are placed at columns 2 to 7 and 9 to 14, which after the turn covers columns
		// 1 to 6 and 8 to 13.
		dorrorioUzor14.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight);
		stage.addActor(dorrorioUzor14);
		
		DorrorioUzor dorrorioUzor15 = new DorrorioUzor();
		dorrorioUzor15.setImage(1);
		dorrorioUzor15.rotateBy(180);
		dorrorioUzor15.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor15.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 3, MyGame.screenHeight);
		stage.addActor(dorrorioUzor15);
		
		DorrorioUzor dorrorioUzor16 = new DorrorioUzor();
		dorrorioUzor16.setImage(2);
		dorrorioUzor16.rotateBy(180);
		dorrorioUzor16.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor16.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 4, MyGame.screenHeight);
		stage.addActor(dorrorioUzor16);
		
		DorrorioUzor dorrorioUzor17 = new DorrorioUzor();
		dorrorioUzor17.setImage(2);
		dorrorioUzor17.rotateBy(180);
		dorrorioUzor17.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor17.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 5, MyGame.screenHeight);
		stage.addActor(dorrorioUzor17);
		
		DorrorioUzor dorrorioUzor18 = new DorrorioUzor();
		dorrorioUzor18.setImage(1);
		dorrorioUzor18.rotateBy(180);
		dorrorioUzor18.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor18.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 6, MyGame.screenHeight);
		stage.addActor(dorrorioUzor18);
		
		DorrorioUzor dorrorioUzor19 = new DorrorioUzor();
		dorrorioUzor19.setImage(0);
		dorrorioUzor19.rotateBy(180);
		dorrorioUzor19.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor19.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight);
		stage.addActor(dorrorioUzor19);
		
		DorrorioUzor dorrorioUzor20 = new DorrorioUzor();
		dorrorioUzor20.setImage(0);
		dorrorioUzor20.rotateBy(180);
		dorrorioUzor20.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor20.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 9, MyGame.screenHeight);
		stage.addActor(dorrorioUzor20);
		
		DorrorioUzor dorrorioUzor21 = new DorrorioUzor();
		dorrorioUzor21.setImage(1);
		dorrorioUzor21.rotateBy(180);
		dorrorioUzor21.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor21.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight);
		stage.addActor(dorrorioUzor21);
		
		DorrorioUzor dorrorioUzor22 = new DorrorioUzor();
		dorrorioUzor22.setImage(2);
		dorrorioUzor22.rotateBy(180);
		dorrorioUzor22.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor22.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 11, MyGame.screenHeight);
		stage.addActor(dorrorioUzor22);
		
		DorrorioUzor dorrorioUzor23 = new DorrorioUzor();
		dorrorioUzor23.setImage(2);
		dorrorioUzor23.rotateBy(180);
		dorrorioUzor23.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor23.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 12, MyGame.screenHeight);
		stage.addActor(dorrorioUzor23);
		
		DorrorioUzor dorrorioUzor24 = new DorrorioUzor();
		dorrorioUzor24.setImage(1);
		dorrorioUzor24.rotateBy(180);
		dorrorioUzor24.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor24.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 13, MyGame.screenHeight);
		stage.addActor(dorrorioUzor24);
		
		DorrorioUzor dorrorioUzor25 = new DorrorioUzor();
		dorrorioUzor25.setImage(0);
		dorrorioUzor25.rotateBy(180);
		dorrorioUzor25.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
		dorrorioUzor25.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
				+ MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight);
		stage.addActor(dorrorioUzor25);
		
	}

    /*
     * Screen that lays out a dorrorio board as scene2d actors. The board is centred horizontally and
     * split into 15 columns of kvadratDorrorioWidth: columns 0, 7 and 14 are borders, and 1-6 and 8-13
     * hold points. The stage and the point list must be created before the build methods run.
     */

    public void sozdaemDosku() {
        // Adds the two board halves, the three vertical borders, the patterns, the point triangles
        // and the rims, in that order, so later pieces draw over earlier ones.
        doskaNew = new DorrorioDoska();

        // Left half of the board.
        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth / 2.0f, MyGame.screenHeight);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();

        doskaNew.doskaWhite();
        doskaNew.setSize(MyGame.screenWidth / 2.0f, MyGame.screenHeight);
        doskaNew.setPosition(((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f) + MyGame.screenWidth / 2.0f, 0);
        stage.addActor(doskaNew);

        // Border columns 0, 7 and 14 run the full height.
        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * 7, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * 14, 0);
        stage.addActor(doskaNew);


        sozdaemUzory();


        // Columns 1 to 13 except 7 get a triangle at the bottom and one at the top.
        for (int i = 0; i < 14; i++) {

            if (i != 0 && i != 7) {
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0);
                doskaNew.domikNiz();
                doskaNew.setSize(MyGame.kvadratDorrorioWidth * 1.015f, MyGame.kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                // The top triangle is turned 180 degrees about its bottom-left corner, so it is
                // placed one column to the right at the top edge.
                doskaNew.rotateBy(180);

                doskaNew.setSize(MyGame.kvadratDorrorioWidth * 1.015f, MyGame.kvadratDorrorioWidth);
                doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i + MyGame.kvadratDorrorioWidth, MyGame.screenHeight);
                stage.addActor(doskaNew);
            }


        }


        // Bottom rims span six columns from columns 1 and 8.
        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * 8, 0);
        stage.addActor(doskaNew);

        // Top rims are turned, so positions at columns 7 and 14 cover columns 1 to 6 and 8 to 13.
        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(MyGame.kvadratDorrorioWidth * 6, MyGame.kvadratDorrorioWidth);
        doskaNew.setPosition((Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight);
        stage.addActor(doskaNew);


    }

    //создаем квадраты справа
    public void sozdaemKvadratySprava() {

        // Builds the touch squares for side 2: the bottom row counts black 13 to 24 and white 1 to
        // 12 from left to right, the top row black 12 down to 1 and white 24 down to 13, so each
        // square's two numbers differ by 12.
        nomerKvadrataCiklNizCern = 13;
        nomerKvadrataCiklNizBel = 1;
        nomerKvadrataCiklVerchCern = 12;
        nomerKvadrataCiklVerchBel = 24;
        nomerKvadrat = 1;

        for (int i = 0; i < 15; i++) {
            // Point columns only; border columns get no square, except 14, which becomes the
            // bear-off tile.
            if (i != 0 && i != 7 && i != 14) {

                kvadratNiz = new DorrorioKvadrat();
                // Each square is one column wide and half the screen high.
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0);
                // Names pair up per column: column 1 gives kvadratNiz1 and kvadratVerch2, because
                // the counter grows between them.
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                // hodCern and the hints look squares up by these numbers.
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrataCiklNizCern = nomerKvadrataCiklNizCern + 1;
                nomerKvadrataCiklNizBel = nomerKvadrataCiklNizBel + 1;
                nomerKvadrat = nomerKvadrat + 1;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                // Top square of the same column, starting at mid height.
                kvadratVerch.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrataCiklVerchCern = nomerKvadrataCiklVerchCern - 1;
                nomerKvadrataCiklVerchBel = nomerKvadrataCiklVerchBel - 1;
            }


            // Column 14, bottom: the bear-off tile, named kvadratVerch1, which hodCern recognises;
            // no square numbers are set on it here.
            if (i == 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0);
                kvadratNiz.setName("kvadratVerch" + 1);
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrat = nomerKvadrat + 1;

            }

        }

    }

    /**
     * Builds the touch squares for the other side: the bottom row counts black 1 to 12 and white
     * 13 to 24 from left to right, the top row black 24 down to 13 and white 12 down to 1.
     */
    public void sozdaemKvadratySleva() {

        // Black's square 1 is bottom left here, matching the black start stack in column 1.
        nomerKvadrataCiklNizCern = 1;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 24;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;

        for (int i = 0; i < 15; i++) {
            if (i != 0 && i != 7 && i != 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratNiz.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);
                nomerKvadrataCiklNizCern = nomerKvadrataCiklNizCern + 1;
                nomerKvadrataCiklNizBel = nomerKvadrataCiklNizBel + 1;
                nomerKvadrat = nomerKvadrat + 1;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratVerch.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrataCiklVerchCern = nomerKvadrataCiklVerchCern - 1;
                nomerKvadrataCiklVerchBel = nomerKvadrataCiklVerchBel - 1;
            }


            // Column 0, top: the bear-off tile, named kvadratVerch1 for hodCern.
            if (i == 0) {

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, MyGame.screenWidth / 15.0f, MyGame.screenHeight / 2.0f);
                kvadratVerch.setPosition((float) (Gdx.graphics.getWidth() / 2) - MyGame.screenWidth / 2.0f + MyGame.kvadratDorrorioWidth * i, 0 + MyGame.kvadratHeightDorrorio);
                // Same name as on the other side, so hodCern needs no side test.
                kvadratVerch.setName("kvadratVerch" + 1);
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);
                nomerKvadrat = nomerKvadrat + 1;

            }

        }
    }


    /**
     * Updates both viewports to the new window size, centring their cameras.
     */
    @Override
    public void resize(int width, int height) {

        // The background fills the window while the game stage letterboxes.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();
        stage.getViewport().update(width, height, true);
        stage.getViewport().apply();
    }

    @Override
    public void show() {


    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Frees both stages and the shared dice and win sounds held in GetTexture.
     */
    @Override
    public void dispose() {
        stage.dispose();
        stageBackground.dispose();


        // The sounds are static objects of GetTexture, disposed here when the screen is disposed.
        if (GetTexture.dice_sound != null)
            GetTexture.dice_sound.dispose();

        if (GetTexture.win_sound != null)
            GetTexture.win_sound.dispose();
    }


    /**
     * Shows the end-of-game interstitial through the service interface, skipped for VIP players or
     * when no service is present.
     */
    public void showAd() {
        if (!MyPreferense.getInstance().getPrefVip()) {

            if (game.dorrorioServiceInterface != null) {
                game.dorrorioServiceInterface.showInterstitialAdEnd();
            }
        }
    }

    /**
     * Calls the service interface's phone-game start hook when a service is present.
     */
    public void startBotDorrorio() {
        if (game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.startPhoneDorrorio();
        }
    }


    /**
     * X of the window centre in stage coordinates, which is the board centre; bear-off positions
     * are this value plus or minus half the board width.
     */
    public float getLocalCoordinatesX() {
        // Window width and height are halved with integer division before the conversion.
        return stage.screenToStageCoordinates(new Vector2(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2)).x;
    }
}
