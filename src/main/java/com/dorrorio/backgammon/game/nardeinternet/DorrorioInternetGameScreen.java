/*
 * Plays one online backgammon game on a libGDX Stage. The local player's chips are the ones
 * flagged cernie and the opponent's are flagged belie. render calls switchReq every two seconds,
 * and gameTurn picks the server poll: the opening draw, local dice, opponent dice, opponent moves,
 * sending local moves, or time left. Gson replies are handled in Gdx.app.postRunnable and start
 * dice or chip animations whose end callbacks advance gameTurn. Locally, a first square tap picks
 * the top chip and shows hints (VIBORCERN). A second tap validates and flies it (CHODCERN), and
 * each landed move joins chipsMoveList, which setPlayerMove posts.
 */
package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.Constants;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.nardecommon.DorrorioDoska;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMenu;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardecommon.DorrorioRamkaTime;
import com.dorrorio.backgammon.game.nardecommon.DorrorioSmile;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioResponse;
import com.dorrorio.backgammon.game.nardepojo.Chip;
import com.dorrorio.backgammon.game.nardepojo.Draw;
import com.dorrorio.backgammon.game.nardepojo.Turns;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.gson.Gson;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.SolitaireAdsScreen;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetSmileReq;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.badlogic.gdx.Application;
import com.dorrorio.backgammon.game.nardepojo.Square;
import com.badlogic.gdx.graphics.Color;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardepojo.Finish;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.DorrorioSetGameReq;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioSetPlayerMoveResponse;
import java.util.Objects;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.TimeUtils;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

/**
 * All game state lives in fields of this single Screen, and most methods talk to each other
 * through those fields rather than through parameters and return values. A check method usually
 * leaves its answer in a field such as estKudaChodit, mozetChoditVikid or mozetStavitSestoj, and
 * the caller reads that field right after the call, so the order of calls matters.
 */
public class DorrorioInternetGameScreen implements Screen {
    /**
     * chejChod takes one of three states. VIBORCERN (3) means the next square tap picks a black
     * chip, and CHODCERN (4) means the next tap is the target for fiskaChipMove. BROSOKBEL (100),
     * set by brosokBel, matches neither, so the listener ignores square taps until getPlayerDice
     * sets VIBORCERN again for the next roll.
     */
    int CHODCERN;
    /**
     * Each sozdaemFiski* loop reuses these fields for every chip it builds, so they only point at
     * the last one; the game logic reads chips through arrayFiski, where every chip is added.
     */
    DorrorioFiskaChip FiskaChipBel;
    DorrorioFiskaChip FiskaChipCern;
    ///////////////////// ANIMATION BEGIN
    int kubikOdin;
    /**
     * kubikOdin and kubikDva hold the local dice for the current turn. In a plain roll each is set
     * to 0 once the move using it is made, so kubikOdin + kubikDva == 0 means the roll is spent.
     * In a double (kus) both keep their value and skolKvadratovOstalosDlaChodakus counts the
     * points left instead.
     */
    int kubikDva;
    /**
     * Targets computed per chip in proverkaCernMogutHodit: the chip's Cern square plus each die. A
     * value above 24 counts as past the board and rules out a plain move with that die.
     */
    int hodkubikOdin;
    int hodkubikDva;
    //Массив фишек для одного хода
    ArrayList<Chip> chipsMoveList = new ArrayList<>();
    // Формируем массив данных перемещения фишек соперником
    ArrayList<Chip> chipsMoveListOpponent = new ArrayList<>();
    /**
     * Dice sprites of each roll, the extra pair of a double included, are added here so
     * getPlayerDice and getOpponentDice can take the previous roll off the stage before drawing a
     * new one. Sprites are removed from the stage but stay in the list.
     */
    ArrayList<DorrorioKubik> diceArray = new ArrayList<>();
    //Массив Квадратов
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<>();
    //Массив Фишек
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();
    //Массив Рамок-подсказочных
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<>();
    // Ширина одной клетки на Доске (1/15 ширины экрана)
    //ширина одной ячейки нарды с точки зрения нарды
    float kvadratDorrorioWidth;
    // Высота клетки на Доске (половина высоты экрана)
    //высота одной ячейки нарды с точки зрения нарды
    float kvadratDorrorioHeight;
    /**
     * Running counter used to name the tap squares while they are built, giving kvadratNiz<n> and
     * kvadratVerch<n>; the stage listener finds the tapped square by comparing these names.
     */
    int nomerKvadrat;
    /**
     * Cern square reached by playing both dice on the selected chip; set by
     * proverkaKvadrataNaZanatostDlaCernich and compared with the tapped square in hodCern.
     */
    int kvadratKubikOdinDva;
    int kvadratKusOdinDva;
    /**
     * Cern squares one die away from the selected chip; set together with kvadratZanatkubikOdin
     * and kvadratZanatkubikDva, which tell whether a white chip sits there.
     */
    int kvadratkubikOdin;
    int kvadratkubikDva;
    /**
     * Scratch references used while the invisible tap squares are built; every square is also put
     * in arrayKvadraty and on the stage, so these only point at the last one made.
     */
    DorrorioKvadrat kvadratNiz;
    DorrorioKvadrat kvadratVerch;
    // kolvo ostavshihsja
    int skolKvadratovOstalosDlaChodakus;
    /**
     * Points of the opponent's double (four times the die), set by moveDiceWhite; the local double
     * logic uses the lower-case skolKvadratovOstalosDlaChodakus, so the two fields are separate.
     */
    int skolKvadratovOstalosDlaChodaKus;
    /**
     * Chips already on the target of the chip being flown. It sets the landing height, one stack
     * step per chip, and the moved chip's zPosition (count + 1). moveFiskuCern, moveFiskuBel and
     * both bear-off methods overwrite it.
     */
    int skolkoFisekNaKvadrate;
    // perebor kvadartov
    int proverka;
    // check 6 kvadratov podriad zanat
    int proverkaDlaKusaSest;
    // tuda kuda hodit
    int kudaChoditViborIgrokaNomerKvBelProverkaSest;
    /**
     * Copy of the tapped square's Bel number, used as the centre of the six-in-a-row check in
     * proverkaSestFisekCern.
     */
    int kudaChoditViborIgrokaDlaProverSest;
    /**
     * Counters that number the squares while they are built: bottom numbers count up and top
     * numbers count down left to right, so both numberings run round the board in one direction.
     */
    int nomerKvadrataCiklNizBel;
    int nomerKvadrataCiklNizCern;
    int nomerKvadrataCiklVerchBel;
    int nomerKvadrataCiklVerchCern;
    // variabla proverjajet est li fishki na kotoriye hodit kus v
    boolean zanatyLiKvadratyPoDoroge;
    // kvadrat zanat ili net
    boolean kvadratZanatKonec;
    // kvadrat zanat ili net
    boolean kvadratZanatkubikOdin;
    // kvadrat zanat ili net
    boolean kvadratZanatkubikDva;
    // esli true choditdast
    boolean mozetHoditKubikOdin;
    // esli true choditdast
    boolean mozetHoditKubikDva;
    /**
     * True when the last roll processed was a double. moveDiceBlack and moveDiceWhite both set it,
     * and with it the local move logic uses kakojkus and skolKvadratovOstalosDlaChodakus instead
     * of the two dice separately.
     */
    boolean kus;
    /**
     * Die value of the opponent's double, set by moveDiceWhite; the local logic reads the
     * lower-case kakojkus set by moveDiceBlack.
     */
    int kakojKus;
    // na skolko hod chodit
    int kakojkus;
    int kusCetireKubika;
    /**
     * Target squares for the smaller and larger die while bearing off. A value above 25 means the
     * die reaches past the edge, which is allowed only when no black chip stands on a lower
     * square.
     */
    long hodKubikMensij;
    long hodKubikBolsij;
    /**
     * Squares from which a die bears a chip off exactly: 25 minus the die, so a 4 bears off from
     * square 21. hodKubikOdinDvaDvPat is the same for the sum of both dice.
     */
    long hodKubikDvaDvPat;
    long hodKubikOdinDvPat;
    long hodKubikOdinDvaDvPat;
    /**
     * Larger and smaller of kubikOdin and kubikDva, recomputed before each bear-off check. A spent
     * die counts as 0, so after one die is used mensijKubik is 0.
     */
    long bolsijKubik;
    long mensijKubik;
    /**
     * Furthest square a double can reach from the chosen chip (its square plus the points left);
     * it is the end of the hint walk.
     */
    int ostalosHodovkus;
    /**
     * Board side from the preferences. A value of 2 builds the squares with sozdaemKvadratySprava
     * and mirrors the chip, dice, hint and bear-off positions; any other value uses the Sleva
     * layout.
     */
    int storonaVibor;
    /**
     * Static, so it is shared across screen instances; the constructor clears it.
     */
    static boolean mustRefreshScreenGame;
    DorrorioDoska doskaNew;
    int doskaColorVibor;
    boolean firsStart = true;
    /**
     * Chips per side. The creation loops put only chip i == 14, the top of the head stack, in play
     * at the start, so that literal assumes 15 chips.
     */
    int fiskiCount = 15;
    //Переменная для выбора Цвета Фишек
    int FiskaChipColorVibor;
    /**
     * Vertical step in the starting head stack: (half the screen height minus 1.5 columns) / 15.
     * At 1200 x 800, columns are 80 wide and the half height is 400, so the step is (400 - 120) /
     * 15 ≈ 18.7. The 15th chip then sits at 40 + 14 * 18.7 ≈ 301 on the bottom row.
     */
    float FiskaChipStartHeightPos;
    DorrorioPodskazka FiskaChipVid;
    /**
     * Scratch maximum of zPosition on one square. zPosition is a chip's place in its stack, 1 at
     * the bottom, so the chip holding this value is the top one and the only one that may move.
     */
    int verhFiskaChipZPosition;
    float visotaDlaChodaFiski;
    /**
     * Whether the tapped square may give up a chip; vibiraemFiskuCern refuses square 1 (the head)
     * while vzalSGolovi is true.
     */
    boolean moznoVibratFisku;
    /**
     * Start and end x of the two opening-draw dice. The local (Cern) die flies from one screen
     * edge to column 2 or 12 and the opponent's from the other edge, depending on storonaVibor.
     */
    float posXDrawBel;
    float posXDrawCern;
    float moveXDrawBel;
    float moveXDrawCern;
    /**
     * Dice faces on screen: the two of the roll, plus kusOdinSprite and kusDvaSprite for the extra
     * pair of a double. The prozracnost* methods fade them as dice are used, and setZIndexKubiki
     * raises them above moved chips.
     */
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    /**
     * Dice animation coordinates set in startGame. *Pos* is where a rolling die starts and where
     * the faces finally rest, and *MoveTo* is where the roll lands before the faces slide back.
     * Bel is the opponent's side and Cern the local one.
     */
    float kubikiPosXanimBel;
    float kubikiPosXanimCern;
    float kubik1PosYanimBel;
    float kubik1PosYanimCern;
    float kubik2PosYanimBel;
    float kubik2PosYanimCern;
    float kubikiMoveToXanimBel;
    float kubikiMoveToXanimCern;
    float kubik1MoveToYanimBel;
    float kubik1MoveToYanimCern;
    float kubik2MoveToYanimBel;
    float kubik2MoveToYanimCern;
    /**
     * Positions of the extra pair of a double: both dice start at kusiPos and slide to
     * kusi1MoveToYanim and kusi2MoveToYanim, one and two columns from the start.
     */
    float kusiPosXBel;
    float kusiPosXCern;
    float kusiPosYBel;
    float kusiPosYCern;
    float kusi1MoveToYanimBel;
    float kusi1MoveToYanimCern;
    float kusi2MoveToYanimBel;
    float kusi2MoveToYanimCern;
    /**
     * Pulsing light and trophy shown only to the winner in finishGame.
     */
    Common kubok;
    Common flash;
    boolean konecIgri;
    /**
     * Result text and button built by finishGame; createComment reuses labelFinish for its
     * question and removes buttonFinish.
     */
    Label labelFinish;
    Button buttonFinish;
    /**
     * Menu buttons from sozdaemMenu. Only knopkaMenu is on stage at first; the exit and sound
     * buttons are added and removed by otkrivaemMenu and soundOnOff.
     */
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaExit;
    DorrorioMenu knopkaSoundOn;
    DorrorioMenu knopkaSoundOff;
    /**
     * Button that opens the smile picker; its texture shows whether smiles from the opponent are
     * on (14) or off (15).
     */
    Common smileUser;
    /**
     * Every smile actor put on stage, pickers and shown smiles alike, so one loop can clear them
     * all. Actors are removed from the stage but stay in the list.
     */
    ArrayList<DorrorioSmile> smileArray = new ArrayList<>();
    /**
     * plaskaCommon is the backing panel of the opponent card; plaska is the result panel of
     * finishGame.
     */
    Plaska plaskaCommon;
    Plaska plaska;
    /**
     * Three labels on the same centred spot: labelError for connection and sync messages,
     * labelInfo for move-rule messages, labelGameInfo for the opponent card. Writing one usually
     * clears the others first.
     */
    Label labelError;
    Label labelInfo;
    Label labelGameInfo;
    boolean otkriliMenu;
    /**
     * Turn timer; setRamkaTime moves it to the top edge during the opponent's turn and to the
     * bottom during the local one, and shows the seconds left.
     */
    DorrorioRamkaTime ramkaTime;
    DorrorioAvatar avatarOpponent;
    /**
     * The one Stage holding every actor. It is the input processor, and most taps are resolved by
     * hit-testing it and comparing actor names.
     */
    private Stage stage;
    // variabla proverki hoda vne polja
    boolean mozetChoditVikid;
    /**
     * Result of proverkaCernMogutHodit and proverkaCernMogutHoditPoslePervogoChoda: true if any
     * black chip in play has a legal plain move.
     */
    boolean estKudaChodit;
    // schitaet skolko fisek uge stoit podriad
    int scetFisekSest;
    /**
     * Result of proverkaSestFisekCern; false means the move would complete a row of six black
     * chips, and hodCern refuses it.
     */
    boolean mozetStavitSestoj;
    // check 6 kvadratov podriad zanat
    boolean proverkaSest;
    /**
     * Guard on taking from the head (square 1). vibiraemFiskuCern refuses square 1 while it is
     * true; moveDiceBlack and moveFiskuCern set it to false.
     */
    boolean vzalSGolovi;
    /**
     * Black chips found in a row beside the target during the six check; five of them plus the
     * moving chip make six.
     */
    int skolkoFisekStoitVrad;
    /**
     * True until black moves in a turn rolled as 6-6, 4-4 or 3-3. While it holds, such a double
     * also frees the chip with zPosition 14, so two chips may leave the head.
     */
    boolean cernPrvijChod;
    // chej chod CERN ili BEL
    // chej hod
    int chejChod;
    /**
     * Start and end points of the current chip flight; overwritten by every move.
     */
    float tempKvadratPosX;
    float tempKvadratPosY;
    float posFiskaChipX;
    float posFiskaChipY;
    //высота с точки зрения нарды
    float sceneHeight;
    //ширина с точки зрения нарды
    float sceneWidth;
    /**
     * Copies of the local dice taken in moveDiceBlack before any are spent.
     */
    int proverkaKubikOdinCern;
    int proverkaKubikDvaCern;

    int ROZIGRISCHODACERN;
    int ROZIGRISCHODABELN;
    // sharage for
    // variabels dlja chasti cernih
    // fiska pytaetsja sdelat hod
    int VIBORCERN;
    /**
     * Chip picked by the last VIBORCERN tap, or the white chip flying during the opponent's
     * replay. While it is set, moveOpponentChipWithDelay starts no other white move; flight
     * callbacks set it back to null.
     */
    DorrorioFiskaChip fiskaChipMove = null;
    // идет ли сейчас перемещение фишки
    boolean fiskaChipInAction = false;
    /**
     * Loaded in startGame and released in dispose. soundOff comes from the preferences and is
     * checked before each play or stop.
     */
    Sound soundKubik;
    Sound soundWin;
    boolean soundOff;

    boolean uzePeresliKCern;
    int BROSOKBEL = 100;
    final MyGame game;
    /**
     * Horizontal distance of the current flight; the arc's middle control point is placed at half
     * of it.
     */
    float distance;
    boolean biliKusiCern;
    /**
     * Target of the one remaining die in proverkaCernMogutHoditPoslePervogoChoda.
     */
    int hodKubikOstalsa;
    // colvo kvadratov na kotorie hodit
    int kvadratyKolChod;
    /**
     * Toggle below the smile grid; a tap flips the smiles-off preference, closes the picker and
     * updates smileUser's icon.
     */
    Common smileOffOn;

    /**
     * Local profile from getUserProfile. Its VIP flag adds a badge and doubles the amount a winner
     * sees in finishGame.
     */
    User user;
    /**
     * Opponent profile. It stays null until getOpponentProfile succeeds, and switchReq keeps
     * requesting it each poll while it is null and opponent_id is known.
     */
    User opponent = null;
    /**
     * Whether the smile picker is open; a tap on smileUser opens or closes it.
     */
    boolean smileOpened = false;
    Actor actor;
    /**
     * Poll clock for render: startTime is the last one-second mark and count the marks since the
     * last request.
     */
    long startTime = 0L;
    int count = 0;
    /**
     * Whether the opponent card (labelGameInfo over plaskaCommon) is showing; taps on the avatar
     * toggle it.
     */
    boolean opponentOpened = false;
    /**
     * Last reply of getOpponentChipsMove. moveOpponentChipWithDelay reads its finish data when the
     * replay list runs empty, so it must stay set until the replay ends.
     */
    DorrorioResponse dorrorioResponse;
    /**
     * getOpponentDice replies since the opponent's roll last arrived. Above 5, about twelve
     * seconds at one poll every two seconds, labelError shows a waiting message.
     */
    int opponentLostConnectionCount;
    /**
     * Id of the player in the first draw entry. getPlayerDice uses it to choose the server's
     * player-1 or player-2 square numbers; 0 means unknown, and the board comparison is then
     * skipped.
     */
    int player1_id_for_check = 0;
    /**
     * Opponent's user id, taken from the draw entry that is not the local user; 0 until known.
     */
    int opponent_id = 0;
    /**
     * Room id sent with smiles, taken from the first reply that carries it; 0 until then.
     */
    int game_room_id = 0;
    /**
     * Stake from the server; 0 means not yet known, and the opponent card then shows 100.
     * finishGame doubles it for a VIP winner before showing it.
     */
    int bet = 0;
    /**
     * openGameInfo rebuilds this text before each display, so this starting value never reaches
     * the card.
     */
    String betText = "\u0441\u0442\u0430\u0432\u043a\u0430 ";

    /**
     * Builds the stage at the current window size and derives the board grid from it: 15 columns
     * of kvadratDorrorioWidth and two rows of half the height. The sizes must exist before
     * createPeremen, because everything it builds is placed from them.
     */
    public DorrorioInternetGameScreen(MyGame game) {
        mustRefreshScreenGame = false;
        firsStart = false;
        this.game = game;
        // The world is the window size in pixels at creation; StretchViewport stretches that fixed
        // world on resize instead of relaying it out.
        stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        sceneHeight = Gdx.graphics.getHeight();
        sceneWidth = Gdx.graphics.getWidth();
        // With a 1200 x 800 window a column is 80 wide and a row 400 high; chips, dice and buttons
        // are one column square.
        kvadratDorrorioWidth = sceneWidth / 15;
        kvadratDorrorioHeight = sceneHeight / 2;
        // The stage receives all input, so its listener from addStageListener and the listeners on
        // buttons and panels are what react to taps.
        Gdx.input.setInputProcessor(stage);
        createPeremen();
    }

    /**
     * Resets the per-game flags, assigns the chejChod state constants VIBORCERN and CHODCERN, then
     * builds the game with startGame, so the constants exist before any tap can arrive.
     */
    public void createPeremen() {
        konecIgri = false;
        mozetHoditKubikOdin = true;
        mozetHoditKubikDva = true;
        biliKusiCern = false;
        uzePeresliKCern = false;
        cernPrvijChod = true;
        proverkaKubikOdinCern = 0;
        proverkaKubikDvaCern = 0;
        ROZIGRISCHODACERN = 0;
        ROZIGRISCHODABELN = 1;
        VIBORCERN = 3;
        CHODCERN = 4;
        mozetChoditVikid = false;
        estKudaChodit = false;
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
        startGame();
    }

    /**
     * Reads the preferences and loads the sounds, then builds squares, board, side-dependent dice
     * positions and chips, menu, listener and labels. gameTurn is set to DRAW so the first poll
     * asks for the opening draw, and the local profile is requested last. createRamkaTime reads
     * gameTurn, so gameTurn is assigned before it.
     */
    public void startGame() {
        startInternet();
        doskaColorVibor = 1;
        FiskaChipColorVibor = MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        soundKubik = Gdx.audio.newSound(Gdx.files.internal("packs/diceSound.mp3"));
        soundWin = Gdx.audio.newSound(Gdx.files.internal("packs/gin.mp3"));
        FiskaChipStartHeightPos = (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth / 2) / 15;
        // Side 2 numbers the squares from the right, with Cern square 1 at the top right; the
        // other layout has Cern square 1 at the bottom left. The chip builders below place the
        // head stacks on those squares.
        if (storonaVibor == 2) {
            sozdaemKvadratySprava();
        } else {
            sozdaemKvadratySleva();
        }
        sozdaemDosku();
        // Позиции зависят от выбранной стороны доски
        if (storonaVibor == 2) {
            posXDrawBel = 0;
            moveXDrawBel = kvadratDorrorioWidth * 2;
            posXDrawCern = sceneWidth;
            moveXDrawCern = kvadratDorrorioWidth * 12;
            kusiPosXBel = 0;
            kusiPosYBel = kvadratDorrorioWidth * 3;
            kusi1MoveToYanimBel = kvadratDorrorioWidth * 2;
            kusi2MoveToYanimBel = kvadratDorrorioWidth;
            kubikiPosXanimBel = 0;
            kubik1PosYanimBel = kvadratDorrorioWidth * 4;
            kubik2PosYanimBel = kvadratDorrorioWidth * 3;
            kubikiMoveToXanimBel = kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimBel = kvadratDorrorioWidth * 4;
            kubik2MoveToYanimBel = kvadratDorrorioWidth * 3;
            kusiPosXCern = sceneWidth - kvadratDorrorioWidth;
            kusiPosYCern = sceneHeight - kvadratDorrorioWidth * 4;
            kusi1MoveToYanimCern = sceneHeight - kvadratDorrorioWidth * 3;
            kusi2MoveToYanimCern = sceneHeight - kvadratDorrorioWidth * 2;
            kubikiPosXanimCern = sceneWidth - kvadratDorrorioWidth;
            kubik1PosYanimCern = sceneHeight - kvadratDorrorioWidth * 5;
            kubik2PosYanimCern = sceneHeight - kvadratDorrorioWidth * 4;
            kubikiMoveToXanimCern = kvadratDorrorioWidth * 11.5f;
            kubik1MoveToYanimCern = sceneHeight - kvadratDorrorioWidth * 5;
            kubik2MoveToYanimCern = sceneHeight - kvadratDorrorioWidth * 4;
            sozdaemFiskiSpravaBel();
            sozdaemFiskiSpravaCern();
        } else {
            posXDrawBel = sceneWidth;
            moveXDrawBel = kvadratDorrorioWidth * 12;
            posXDrawCern = 0;
            moveXDrawCern = kvadratDorrorioWidth * 2;
            kusiPosXBel = sceneWidth - kvadratDorrorioWidth;
            kusiPosYBel = sceneHeight - kvadratDorrorioWidth * 4;
            kusi1MoveToYanimBel = sceneHeight - kvadratDorrorioWidth * 3;
            kusi2MoveToYanimBel = sceneHeight - kvadratDorrorioWidth * 2;
            kubikiPosXanimBel = sceneWidth - kvadratDorrorioWidth;
            kubik1PosYanimBel = sceneHeight - kvadratDorrorioWidth * 5;
            kubik2PosYanimBel = sceneHeight - kvadratDorrorioWidth * 4;
            kubikiMoveToXanimBel = kvadratDorrorioWidth * 11.5f;
            kubik1MoveToYanimBel = sceneHeight - kvadratDorrorioWidth * 5;
            kubik2MoveToYanimBel = sceneHeight - kvadratDorrorioWidth * 4;
            kusiPosXCern = 0;
            kusiPosYCern = kvadratDorrorioWidth * 3;
            kusi1MoveToYanimCern = kvadratDorrorioWidth * 2;
            kusi2MoveToYanimCern = kvadratDorrorioWidth;
            kubikiPosXanimCern = 0;
            kubik1PosYanimCern = kvadratDorrorioWidth * 4;
            kubik2PosYanimCern = kvadratDorrorioWidth * 3;
            kubikiMoveToXanimCern = kvadratDorrorioWidth * 2.5f;
            kubik1MoveToYanimCern = kvadratDorrorioWidth * 4;
            kubik2MoveToYanimCern = kvadratDorrorioWidth * 3;
            sozdaemFiskiSlevaBel();
            sozdaemFiskiSlevaCern();
        }
        // Empty highlight; vibiraemFiskuCern replaces it with a frame around each picked chip.
        FiskaChipVid = new DorrorioPodskazka();
        sozdaemMenu();
        addStageListener();
        gameTurn = GameTurn.DRAW;
        createAvatarOpponent();
        createSmileUser();
        createLabelInfo(" ");
        createLabelError(" ");
        createLabelGameInfo(" ");
        // gameTurn is DRAW here, so neither branch in createRamkaTime moves the timer and it
        // starts at the top.
        createRamkaTime();
        getUserProfile(MyGame.userIdFromServer);
    }

    /**
     * Avatar slot in the top of the middle column, starting with avatar 0. Its name lets the stage
     * listener open the opponent card, and getOpponentProfile later sets the real avatar.
     */
    public void createAvatarOpponent() {
        avatarOpponent = new DorrorioAvatar();
        avatarOpponent.setAvatar(0);
        avatarOpponent.setName("avatarOpponent");
        avatarOpponent.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        avatarOpponent.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        stage.addActor(avatarOpponent);
    }


    /**
     * Timer frame in the middle column, starting at image 60. It shares the top spot with the
     * avatar or the bottom spot with smileUser, depending on whose turn gameTurn shows.
     */
    public void createRamkaTime() {
        ramkaTime = new DorrorioRamkaTime();
        ramkaTime.setImage(60);
        ramkaTime.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        ramkaTime.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        if (gameTurn == GameTurn.GET_OPPONENT_CHIPS_MOVE || gameTurn == GameTurn.GET_OPPONENT_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        } else if (gameTurn == GameTurn.I_MUST_MOVE_CHIPS || gameTurn == GameTurn.GET_MY_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, 0);
        }
        stage.addActor(ramkaTime);
    }

    /**
     * Moves the timer to the side whose turn it is and shows the server's seconds left. Values
     * below 1 leave the previous image, so this method never sets an image under 1.
     */
    public void setRamkaTime(int time) {
        if (gameTurn == GameTurn.GET_OPPONENT_CHIPS_MOVE || gameTurn == GameTurn.GET_OPPONENT_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        } else if (gameTurn == GameTurn.I_MUST_MOVE_CHIPS || gameTurn == GameTurn.GET_MY_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, 0);
        }
        if (time >= 1) {
            ramkaTime.setImage(time);
        }
    }
    /**
     * Smile button in the bottom of the middle column, with its icon taken from the smiles-off
     * preference.
     */
    public void createSmileUser() {
        smileUser = new Common();
        if (!MyPreferense.getInstance().getPreferencesSmileOff()) {
            smileUser.setTexture(14);
        } else {
            smileUser.setTexture(15);
        }
        smileUser.setName("smileUser");
        smileUser.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        smileUser.setPosition(kvadratDorrorioWidth * 7, 0);
        stage.addActor(smileUser);
    }

    /**
     * Creates the centred error label and first blanks labelInfo when it exists, so the two
     * messages do not overlap. Touchable.disabled lets taps pass through to the squares
     * underneath.
     */
    public void createLabelError(String text) {
        if (labelInfo != null) {
            labelInfo.setText(" ");
        }
        labelError = new Label(text, game.labelStyle);
        labelError.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        labelError.setPosition(sceneWidth / 2 - kvadratDorrorioWidth * 3, sceneHeight / 2);
        labelError.setAlignment(Align.center);
        labelError.setTouchable(Touchable.disabled);
        labelError.setZIndex(1000);
        stage.addActor(labelError);
    }

    /**
     * Label for the opponent card; like the others it ignores touches and sits in the screen
     * centre.
     */
    public void createLabelGameInfo(String text) {
        labelGameInfo = new Label(text, game.labelStyle);
        labelGameInfo.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        labelGameInfo.setPosition(sceneWidth / 2 - kvadratDorrorioWidth * 3, sceneHeight / 2);
        labelGameInfo.setAlignment(Align.center);
        labelGameInfo.setTouchable(Touchable.disabled);
        labelGameInfo.setZIndex(1000);
        stage.addActor(labelGameInfo);
    }

    /**
     * Label for move-rule messages such as the six-in-a-row refusal; it shares its spot with the
     * other two labels.
     */
    public void createLabelInfo(String text) {
        labelInfo = new Label(text, game.labelStyle);
        labelInfo.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        labelInfo.setPosition(sceneWidth / 2 - kvadratDorrorioWidth * 3, sceneHeight / 2);
        labelInfo.setAlignment(Align.center);
        labelInfo.setTouchable(Touchable.disabled);
        labelInfo.setZIndex(1000);
        stage.addActor(labelInfo);
    }

    /**
     * DRAW waits for the opening roll, GET_MY_DICE and GET_OPPONENT_DICE wait for a roll, and
     * GET_OPPONENT_CHIPS_MOVE waits for the opponent's moves. I_MUST_MOVE_CHIPS is the local move
     * phase and SEND_CHIPS_MOVE posts the local moves. FINISH and GOT_AND_WAIT get no request in
     * switchReq, so polling pauses in them.
     */
    enum GameTurn {
        DRAW, GET_MY_DICE, GET_OPPONENT_DICE, GET_OPPONENT_CHIPS_MOVE, I_MUST_MOVE_CHIPS, SEND_CHIPS_MOVE, FINISH, GOT_AND_WAIT
    }

    // Internet game data
    Turns controlTurn = new Turns();
    /**
     * The draw entries once handled; while non-null, getDraw ignores later draw replies.
     */
    ArrayList<Draw> controlDraw = null;
    /**
     * Current step of the network state machine; switchReq reads it on every poll, and animation
     * callbacks and reply handlers move it on.
     */
    GameTurn gameTurn;
    /**
     * Room id copied in getDraw at the moment opponent_id is first filled.
     */
    int game_id;

    /**
     * One stage-wide listener serves every named actor: it hit-tests the touch point, acts on the
     * actor's name, and returns true so the stage keeps the touch.
     */
    public void addStageListener() {
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                actor = null;
                try {
                    // hit with touchable false skips actors that are not touchable, such as the
                    // labels, and returns the topmost actor below the touch.
                    actor = stage.hit(x, y, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actor != null) {
                    String name = actor.getName();
                    // Exit goes to the rating screen when the solitaire flag is set, otherwise to
                    // the ad screen; this screen sends nothing to the server on the way out.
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
                    // Flips the smiles-off preference, closes the picker and swaps smileUser's
                    // icon: 15 after turning smiles off, 14 after turning them on.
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
                    // Opening the picker first clears labelInfo and closes the opponent card,
                    // since all of them use the centre of the screen.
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
                    // A picked smile closes the picker, is posted with setSmile and is shown
                    // locally with the same two-second scale-up used for the opponent's smiles.
                    // Sending one also turns smiles back on if they were off.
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
                        // Grows the smile to 1.2 times its size over two seconds around its
                        // centre, then removes every smile actor.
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
                        if (MyPreferense.getInstance().getPreferencesSmileOff()) {
                            if (smileUser != null) {
                                smileUser.setTexture(14);
                            }
                            MyPreferense.getInstance().setPreferencesSmileOff(false);
                        }

                    }
                    // Toggles the opponent card. It opens only after the opponent profile has
                    // arrived; any open picker is closed first.
                    if (name == "avatarOpponent") {
                        smileOpened = false;
                        for (DorrorioSmile m : smileArray) {
                            m.remove();
                        }
                        if (smileOffOn != null) smileOffOn.remove();
                        if (!opponentOpened) {
                            if (opponent != null)
                                openGameInfo();
                        } else {
                            opponentOpened = false;
                            labelGameInfo.setText(" ");
                            if (plaskaCommon != null) plaskaCommon.remove();
                        }
                    }
                    // chejChod VIBORCERN: a chip is being picked, CHODCERN: the target square for the picked chip
                    if (!fiskaChipInAction) {
                        // Square taps count only while no chip is flying and chejChod is VIBORCERN
                        // or CHODCERN; during BROSOKBEL or a flight they are dropped.
                        if (chejChod == VIBORCERN || chejChod == CHODCERN) {
                            for (DorrorioKvadrat k : arrayKvadraty) {
                                if (k == null) continue;
                                if (k.getName() == null) continue;
                                // The tapped actor is matched to a square by name; each square
                                // covers a whole half column, so a tap anywhere in it selects that
                                // square.
                                if (name == k.getName()) {
                                    if (chejChod == VIBORCERN) {
                                        // vibiraemFiskuCern returns null when the square has no
                                        // movable black chip; chejChod then stays VIBORCERN, so
                                        // the next tap picks again.
                                        fiskaChipMove = vibiraemFiskuCern(k);
                                        return true;
                                    } else if (chejChod == CHODCERN) {
                                        if (fiskaChipMove == null) return true;
                                        // kvadratVerch1 is black's bear-off square in both
                                        // layouts: column 0 top for Sleva, column 14 bottom for
                                        // Sprava. A tap there bears off when all black chips are
                                        // home, otherwise it goes through hodCern like any square.
                                        if (name == "kvadratVerch1") {
                                            if (vseFiskiDomaProverkaCern()) {
                                                hodCernVikid(fiskaChipMove);
                                            } else {
                                                hodCern(k, fiskaChipMove);
                                            }
                                        } else {
                                            hodCern(k, fiskaChipMove);
                                        }
                                        // Hints are removed after every target tap; when hodCern
                                        // rejects a move it sets chejChod back to VIBORCERN, so
                                        // the player starts over by picking a chip.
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
                return true;
            }
        });
    }

    /**
     * Fills labelGameInfo with the stake and the opponent's record and puts plaskaCommon behind
     * it. The caller must make sure opponent is non-null; a tap on the panel closes the card.
     */
    private void openGameInfo() {

        opponentOpened = true;
        labelGameInfo.setText(" ");
        if (plaskaCommon != null) plaskaCommon.remove();

        if (MyGame.language.equals("rus")) {
            // A stake of 0 means the server has not sent one yet, and the card shows 100 in its
            // place.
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
        plaskaCommon.setSize(labelGameInfo.getWidth(), sceneHeight - kvadratDorrorioWidth * 2.4f);
        plaskaCommon.setPosition(labelGameInfo.getX(), kvadratDorrorioWidth * 1.2f);
        stage.addActor(plaskaCommon);
        // The panel is added after the label, so the label is raised again to stay drawn above it.
        labelGameInfo.setZIndex(1000);

        // The panel has its own listener, so a tap on it closes the card before the stage listener
        // sees the tap.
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
     * Shows a smile sent by the opponent unless the local player turned smiles off. It first
     * closes the picker and the opponent card, and removes the smile after a two-second scale-up.
     * Callers skip the id -1.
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

    /**
     * Lays out one smile per atlas region in rows of seven starting at column 4, one row lower
     * every seven smiles. i = 0 opens row k = 1 at x = 4 columns, i = 6 ends it at 10 columns, and
     * i = 7 starts row 2. On an 800-high screen with 80-wide columns, row 1 sits at y = 400 + 120
     * - 80 = 440.
     */
    private void createSmiles() {

        int k = 0;
        int l = 0;
        for (int i = 0; i < GetTexture.atlas_smile.getRegions().size; i++) {
            if (i % 7 == 0) {
                k++;
                l = 0;
            } else l++;
            DorrorioSmile s = new DorrorioSmile();
            s.setImage(i);
            s.setSmile_id(i);
            s.setName("smile");
            s.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            s.setPosition(4 * kvadratDorrorioWidth + l * kvadratDorrorioWidth, sceneHeight / 2 + 1.5f * kvadratDorrorioWidth - kvadratDorrorioWidth * k);
            s.setZIndex(1000);
            stage.addActor(s);
            smileArray.add(s);
        }

        // The toggle shows the state a tap would switch to: texture 15 while smiles are on, 14
        // while they are off; it sits three rows below the first smile row.
        smileOffOn = new Common();
        if (!MyPreferense.getInstance().getPreferencesSmileOff()) {
            smileOffOn.setTexture(15);
        } else {
            smileOffOn.setTexture(14);
        }

        smileOffOn.setName("smileOffOn");
        smileOffOn.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        smileOffOn.setPosition(sceneWidth / 2 - kvadratDorrorioWidth / 2, sceneHeight / 2 + 1.5f * kvadratDorrorioWidth - kvadratDorrorioWidth * 4);
        stage.addActor(smileOffOn);

    }

    /**
     * Runs every two seconds from render. It first keeps asking for the opponent profile until it
     * arrives, then sends the single request that matches gameTurn.
     */
    public void switchReq() {

        // opponent_id is filled from the draw, so this starts once the draw is known and stops
        // when opponent is set.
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

    /**
     * Posts the user id to the profile endpoint. On HTTP 200 it parses the User on the render
     * thread and adds a VIP badge one column above smileUser if the flag is set. A non-200 reply
     * shows the connection message; failed and cancelled do nothing.
     */
    private void getUserProfile(int user_id) {
        System.out.println("getUserProfile");
        ProfileRequest req = new ProfileRequest();
        req.setUser_id(user_id);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_GET_PROFILE);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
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

                    String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);

                    // postRunnable moves the parsing and the stage changes onto the render thread
                    // that libGDX uses for the stage.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson2 = new Gson();
                            user = gson2.fromJson(myResponse, User.class);
                            Common vip = new Common();
                            vip.setTexture(18);
                            vip.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
                            vip.setPosition(smileUser.getX(), smileUser.getY() + kvadratDorrorioWidth);
                            if (user.getVip()) {
                                stage.addActor(vip);
                            }
                        }
                    });
                }
            }

            public void failed(Throwable t) {
            }

            public void cancelled() {
            }
        });
    }


    /**
     * Same profile request for the opponent. Success stores opponent, which stops switchReq from
     * asking again, sets the avatar, adds a VIP star one column below it and opens the opponent
     * card.
     */
    private void getOpponentProfile(int opponent_id){
        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setUser_id(opponent_id);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_GET_PROFILE);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        String jsonString = json.toJson(profileRequest);
        System.out.println("dorrorioProfileReqString " + jsonString);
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

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // Parsing and stage updates run on the render thread, like all reply handling in
                // this class.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        opponent = gson.fromJson(myResponse, User.class);
                        avatarOpponent.setAvatar(opponent.getAvatar());

                        // VIP badge placed under the opponent's avatar
                        Common star = new Common();
                        star.setTexture(18);
                        star.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
                        star.setPosition(avatarOpponent.getX(), avatarOpponent.getY() - kvadratDorrorioWidth);

                        if(opponent.getVip()){
                            stage.addActor(star);
                        }

                        // The card opens automatically once, when the profile first arrives.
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

    /**
     * Poll during the local move phase. The game endpoint, given login and password, returns
     * finish state, seconds left and any smile. A finished game shows the result; nothing here
     * changes the board.
     */
    private void getTimeLeft(){
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_GET_GAME);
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
                }

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        // Replies without a game object are skipped entirely, including their
                        // timer and smile.
                        if(dorrorioResponse != null && dorrorioResponse.getGame() != null) {

                            labelError.setText(" ");

                            // FINISH
                            if(dorrorioResponse != null && dorrorioResponse.getFinish() != null){
                                if(dorrorioResponse.getFinish().getFinished()) {
                                    finishGame(dorrorioResponse.getFinish());
                                }
                            }

                            if(dorrorioResponse != null)setRamkaTime(dorrorioResponse.getTime_left());


                            // -1 marks a reply without a smile.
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
     * Posts the chosen smile with the room id and credentials. Errors are only logged, so a lost
     * smile is not sent again.
     */
    private void setSmile(int smile_id){
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_SET_SMILE);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        DorrorioSetSmileReq dorrorioSetSmileReq = new DorrorioSetSmileReq();
        dorrorioSetSmileReq.setSmile_id(smile_id);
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

    /**
     * Asks the game endpoint for the opening draw. When present, the local die is passed first to
     * moveDrawDiceBlack, and the opponent id, first player id, room id and stake are filled in if
     * still unknown. The draw list is read at indexes 0 and 1, so it must hold both players.
     */
    private void getDraw(){
        Gdx.app.log("MyTag", "getDraw " );



        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(Constants.API.POST_GET_GAME);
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

                // controlDraw is set once a draw is handled, so a later reply is not animated
                // again; moveDrawDiceBlack also moves gameTurn off DRAW.
                if(controlDraw == null) {

                    final String myResponse = httpResponse.getResultAsString();
                    Gdx.app.log("MyTag", "myResponse " + myResponse);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {

                            Gson gson = new Gson();
                            DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);



                            if (dorrorioResponse != null && dorrorioResponse.getGame() != null && dorrorioResponse.getGame().getDraw() != null){


                                // The entry whose player_id is the local user gives the local
                                // (Cern) die; the other entry is the opponent's. If neither
                                // matches, nothing is animated and the next poll tries again.
                                if (dorrorioResponse.getGame().getDraw().get(0).getPlayer_id() == game.userIdFromServer) {
                                    controlDraw = dorrorioResponse.getGame().getDraw();
                                    moveDrawDiceBlack(dorrorioResponse.getGame().getDraw().get(0).getDice(), dorrorioResponse.getGame().getDraw().get(1).getDice());
                                }else if(dorrorioResponse.getGame().getDraw().get(1).getPlayer_id() == game.userIdFromServer) {
                                    controlDraw = dorrorioResponse.getGame().getDraw();
                                    moveDrawDiceBlack(dorrorioResponse.getGame().getDraw().get(1).getDice(), dorrorioResponse.getGame().getDraw().get(0).getDice());
                                }

                                // The opponent is the draw entry that is not the local user;
                                // game_id is copied at the same time.
                                if(opponent_id == 0){
                                    game_id = dorrorioResponse.getGame_room_id();
                                    if(dorrorioResponse.getGame().getDraw().get(0).getPlayer_id() == game.userIdFromServer){
                                        opponent_id = dorrorioResponse.getGame().getDraw().get(1).getPlayer_id();
                                    }else {
                                        opponent_id = dorrorioResponse.getGame().getDraw().get(0).getPlayer_id();
                                    }
                                }

                                // The first draw entry is taken as player 1; getPlayerDice uses
                                // this to pick square_num_player1 or square_num_player2.
                                if(player1_id_for_check == 0){
                                    player1_id_for_check = dorrorioResponse.getGame().getDraw().get(0).getPlayer_id();
                                }

                                if(game_room_id == 0){
                                    game_room_id = dorrorioResponse.getGame_room_id();
                                }

                                // Room id and stake are taken only while still 0, so the first
                                // values received stay.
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


    /**
     * Polls for the local roll. A roll is accepted once, and only when the last turn is the local
     * user's, both dice are non-zero, and its turn number is above controlTurn's while controlTurn
     * holds no dice. The server board is then compared with local chip positions, and only a match
     * starts the local move phase with moveDiceBlack.
     */
    private void getPlayerDice() {
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        String url = Constants.API.POST_GET_PLAYER_DICE;
        httpRequest.setUrl(url);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String body = json.toJson(authDataObject);
        httpRequest.setContent(body);


        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != 200) {
                    if (MyGame.language.equals("rus")) {
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                labelError.setText(" ");
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DorrorioResponse gameRequest = new Gson().fromJson(myResponse, DorrorioResponse.class);
                        if (gameRequest != null && gameRequest.getFinish() != null) {
                            if (gameRequest.getFinish().getFinished()) {
                                finishGame(gameRequest.getFinish());
                            }
                        }

                        if (gameRequest != null) {
                            setRamkaTime(gameRequest.getTime_left());
                            if (gameRequest.getSmile_id() != -1) {
                                showSmile(gameRequest.getSmile_id());
                            }
                        }

                        // The newest turn is the last element of getTurns; it must belong to the
                        // local user and carry dice.
                        if (gameRequest != null && gameRequest.getGame() != null && gameRequest.getGame().getTurns() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getPlayer_id() == MyGame.userIdFromServer) {
                            if (gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1() != 0 &&
                                    gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2() != 0) { // check if kubiki already setted on server
                                // controlTurn keeps the accepted turn number and dice. The dice
                                // stay set until setPlayerMove is confirmed, which stops later
                                // polls from taking this roll again.
                                if (controlTurn.getTurn() < gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn() &&
                                        controlTurn.getDice() == null) {
                                    controlTurn.setTurn(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn());
                                    controlTurn.setDice(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice());
                                    // Clearing the move lets getOpponentChipsMove, which requires
                                    // controlTurn.getMove() == null, take the opponent's next move
                                    // list.
                                    controlTurn.setMove(null);

                                    if (game_room_id == 0) {
                                        game_room_id = gameRequest.getGame_room_id();
                                    }
                                    if (bet == 0) {
                                        bet = gameRequest.getBet();
                                    }

                                    //проверка ходов сделанных другим игроком
                                    boolean playerMoveChips = false;
                                    // Board check, done only when player 1 is known. Every server
                                    // square with a non-zero square_id and a non-zero
                                    // getShips_amount must match the local chips on that square
                                    // number for this player's side. A square_id equal to the
                                    // local user id is counted against black chips, any other
                                    // against white. Example: if square 5 reports 3 chips for the
                                    // local user, exactly three cernie chips must have
                                    // naKotoromKvadrateFiskaDlaCern == 5.
                                    if (gameRequest.getBoard() != null &&
                                            gameRequest.getBoard().getSquares() != null &&
                                            player1_id_for_check != 0) {

                                        for (Square square : gameRequest.getBoard().getSquares()) { // check if player move chips
                                            if (square.getSquare_id() == 0) {
                                                continue;
                                            }
                                            if (square.getShips_amount() != 0) {
                                                if (player1_id_for_check == MyGame.userIdFromServer) { // i am 1 player
                                                    if (square.getSquare_id() == MyGame.userIdFromServer) { // if square with my chips
                                                        int skolkoFisek = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.cernie &&
                                                                    chip.naKotoromKvadrateFiskaDlaCern == square.getSquare_num_player1()) {
                                                                skolkoFisek = skolkoFisek + 1;
                                                            }
                                                        }
                                                        if (skolkoFisek == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    } else { // if square with white chips

                                                        int skolkoFisek = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.belie &&
                                                                    chip.naKotoromKvadrateFiskaDlaCern == square.getSquare_num_player1()) {
                                                                skolkoFisek = skolkoFisek + 1;
                                                            }
                                                        }
                                                        if (skolkoFisek == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    }
                                                } else { // if i am 2 player
                                                    if (square.getSquare_id() == MyGame.userIdFromServer) { // if square with my chips
                                                        int skolkoFisek = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.cernie &&
                                                                    chip.naKotoromKvadrateFiskaDlaCern == square.getSquare_num_player2()) {
                                                                skolkoFisek = skolkoFisek + 1;
                                                            }
                                                        }
                                                        if (skolkoFisek == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    } else { // if square with white chips

                                                        int skolkoFisek = 0;
                                                        for (DorrorioFiskaChip chip : arrayFiski) {
                                                            if (chip.belie &&
                                                                    chip.naKotoromKvadrateFiskaDlaCern == square.getSquare_num_player2()) {
                                                                skolkoFisek = skolkoFisek + 1;
                                                            }
                                                        }
                                                        if (skolkoFisek == square.getShips_amount()) {
                                                            continue;
                                                        }
                                                    }
                                                }
                                                playerMoveChips = true;
                                            }
                                        }
                                    }
                                    // Boards agree: the previous roll's dice are removed, chip
                                    // picking is allowed, the two dice are loaded and
                                    // moveDiceBlack animates them and decides whether black has a
                                    // move.
                                    if (!playerMoveChips) {
                                        // I MUST MOVE CHIPS
                                        gameTurn = GameTurn.I_MUST_MOVE_CHIPS;
                                        // kidaju kubiki
                                        for (DorrorioKubik kubik : diceArray) {
                                            if (kubik != null) {
                                                kubik.remove();
                                            }
                                        }
                                        chejChod = VIBORCERN;
                                        kubikOdin = 0;
                                        kubikDva = 0;
                                        kubikOdin = gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1();
                                        kubikDva = gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2();
                                        moveDiceBlack();
                                    } else {
                                        // Boards differ: switchReq has no branch for GOT_AND_WAIT,
                                        // so polling stops here and the connection message stays
                                        // up.
                                        gameTurn = GameTurn.GOT_AND_WAIT;
                                        if (MyGame.language.equals("rus")) {
                                            labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                        } else {
                                            labelError.setText("INTERNET ERROR");
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Polls for the opponent's roll and refreshes timer, smile and finish state on each reply. A
     * roll is taken when the last turn is the opponent's with both dice non-zero and a turn number
     * above controlTurn's while controlTurn has no dice. It is then stored, old dice removed and
     * moveDiceWhite started; opponent_id is filled from the draw if still unknown.
     */
    private void getOpponentDice() {
        Gdx.app.log("MyTag", "getOpponentDice ");
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        String url = Constants.API.POST_GET_OPPONENT_DICE;
        httpRequest.setUrl(url);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String body = json.toJson(authDataObject);
        httpRequest.setContent(body);


        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

                if (httpResponse.getStatus().getStatusCode() != 200) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    return;
                }
                Gdx.app.log("MyTag", "getOpponentDice got responce");
                labelError.setText(" ");
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                // Use the result.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DorrorioResponse gameRequest = new Gson().fromJson(myResponse, DorrorioResponse.class);
                        // The counter grows on every reply and is reset only when a new roll is
                        // accepted below, so the waiting message ("waiting for the opponent's
                        // roll") appears from the sixth reply without one.
                        opponentLostConnectionCount++;
                        if (opponentLostConnectionCount > 5) {
                            labelError.setText("ЖДЕМ БРОСОК СОПЕРНИКА");
                        }
                        if (gameRequest != null) {
                            setRamkaTime(gameRequest.getTime_left());
                            if (gameRequest.getSmile_id() != -1) {
                                showSmile(gameRequest.getSmile_id());
                            }
                        }
                        if (gameRequest != null && gameRequest.getFinish() != null) {
                            if (gameRequest.getFinish().getFinished()) {
                                finishGame(gameRequest.getFinish());
                            }
                        }

                        // Every part of the newest turn must be present and both dice set; the
                        // player_id test keeps the local player's own roll out.
                        if (gameRequest != null &&
                                gameRequest.getGame() != null && gameRequest.getGame().getTurns() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1) != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice() != null &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1() != 0 &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2() != 0 &&
                                gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getPlayer_id() != MyGame.userIdFromServer) {
                            // Polls go on during the dice animation, and the equal turn number
                            // plus the stored dice make this fire once per opponent roll.
                            if (controlTurn.getTurn() < gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn() &&
                                    controlTurn.getDice() == null) {
                                opponentLostConnectionCount = 0;
                                if (game_room_id == 0) {
                                    game_room_id = gameRequest.getGame_room_id();
                                }
                                if (bet == 0) {
                                    bet = gameRequest.getBet();
                                }
                                controlTurn.setTurn(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getTurn());
                                controlTurn.setDice(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice());

                                for (DorrorioKubik kubik : diceArray) {
                                    if (kubik != null) {
                                        kubik.remove();
                                    }
                                }
                                moveDiceWhite(gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice1(),
                                        gameRequest.getGame().getTurns().get(gameRequest.getGame().getTurns().size() - 1).getDice().getDice2());
                            } // if control turn
                        } //ecли ходил противник
                        // opponent_id can also be filled here when getDraw never did so.
                        if (opponent_id == 0) { // search for opponent id
                            if (gameRequest != null && gameRequest.getGame() != null && gameRequest.getGame().getDraw() != null) {
                                if (gameRequest.getGame().getDraw().get(0).getPlayer_id() == MyGame.userIdFromServer) {
                                    opponent_id = gameRequest.getGame().getDraw().get(1).getPlayer_id();
                                } else {
                                    opponent_id = gameRequest.getGame().getDraw().get(0).getPlayer_id();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            @Override
            public void cancelled() {
            }
        });

    }

    /**
     * Replaces the finish button with like and dislike buttons under the result panel and asks for
     * a rating. Both buttons end on the rating screen.
     */
    private void createComment() {
        if (buttonFinish != null) {
            buttonFinish.remove();
        }
        if (MyGame.language.equals("rus")) {
            labelFinish.setText("Нам нужен Ваш\nкомментарий!\nОценить игру?");
        } else {
            labelFinish.setText("WE NEED YOU COMMENT!\nRATE GAME?");
        }

        Button buttonLike = new Button();
        buttonLike.setButton(15);
        buttonLike.setSize(3 * game.square18, 3 * game.square18);
        // Sizes are in game.square18 units. The like button spans from the centre plus 0.5 to the
        // centre plus 3.5. The dislike button spans from the centre minus 3.5 to the centre minus
        // 0.5. This leaves a gap of one square centred on the screen.
        buttonLike.setPosition(sceneWidth / 2 + 0.5f * game.square18, sceneHeight / 2 - 5.5f * game.square18);
        buttonLike.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        // Opens the store page for the running platform; any application type
                        // other than iOS gets the Android page.
                        if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
                            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID");
                        } else if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) {
                            Gdx.net.openURI("https://apps.apple.com/app/idYOUR_APP_STORE_ID");
                        } else {
                            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID");
                        }
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                        return true;
                    }
                }
        );
        stage.addActor(buttonLike);

        Button buttonDislike = new Button();
        buttonDislike.setButton(17);
        buttonDislike.setSize(3 * game.square18, 3 * game.square18);
        buttonDislike.setPosition(sceneWidth / 2 - 3.5f * game.square18, sceneHeight / 2 - 5.5f * game.square18);
        buttonDislike.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        game.setScreen(new DorrorioInternetRatingScreen(game));
                        return true;
                    }
                }
        );
        stage.addActor(buttonDislike);
    }



    /**
     * Ends the game view. FINISH stops switchReq's requests, and showAd is scheduled three seconds
     * later. On the render thread the screen is dimmed and the winner gets a trophy and pulsing
     * light, then the result panel, a button, the win sound and the result text follow. The
     * winner's button leads to createComment, the loser's straight to the rating screen.
     */
    private void finishGame(final Finish finish) {
        // The delay is a stage action, so it runs on stage.act in render and is not tied to the
        // reply handling below.
        stage.addAction(Actions.sequence(Actions.delay(3),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showAd();
                    }
                })));


        gameTurn = GameTurn.FINISH;
        labelError.setText(" ");

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                // Full-screen black rectangle at 80 % alpha so the board stays faintly visible
                // under the result.
                Rectangle dorrorioMyRectangle = new Rectangle(0, 0, stage.getWidth(), stage.getHeight(), Color.BLACK);
                dorrorioMyRectangle.setSize(stage.getWidth(), stage.getHeight());
                dorrorioMyRectangle.setPosition(0, 0);
                dorrorioMyRectangle.addAction(Actions.alpha(0.8f));
                dorrorioMyRectangle.setName("darkRect");
                stage.addActor(dorrorioMyRectangle);

                if (finish.getPlayer_id() == MyGame.userIdFromServer) {

                    flash = new Common();
                    flash.setTexture(5);
                    flash.setSize(game.square18 * 10, game.square18 * 10);
                    flash.setPosition(sceneWidth / 2 - 5 * game.square18, sceneHeight / 2 - 2 * game.square18);
                    flash.setName("flash");
                    flash.setOrigin(1);
                    stage.addActor(flash);

                    // Scales from 1 to 1.4 over 3 s and back over 2.5 s, repeated forever; origin
                    // 1 is Align.center, so it pulses around its middle.
                    flash.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 3),
                            Actions.scaleTo(1f, 1f, 2.5f))));


                    kubok = new Common();
                    kubok.setSize(game.square18 * 5, game.square18 * 5);
                    kubok.setPosition(sceneWidth / 2 - 5 * game.square18 / 2, sceneHeight / 2 + game.square18);
                    kubok.kubok();
                    kubok.setName("kubok");
                    stage.addActor(kubok);
                }

                plaska = new Plaska();
                plaska.setTexture(10);
                plaska.setSize(game.square18 * 12, game.square18 * 3);
                plaska.setPosition(sceneWidth / 2 - 6 * game.square18, sceneHeight / 2 - 2 * game.square18);
                plaska.setName("dorrorioPlaska");
                stage.addActor(plaska);

                // Both buttons look the same; only the winner is asked for a comment.
                if (finish.getPlayer_id() == MyGame.userIdFromServer) {
                    buttonFinish = new Button();
                    buttonFinish.setButton(17);
                    buttonFinish.setSize(game.square18 * 3, game.square18 * 2.5f);
                    buttonFinish.setPosition(sceneWidth / 2 - 1.5f * game.square18, sceneHeight / 2 - 5.5f * game.square18);
                    buttonFinish.addListener(new InputListener() {
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                            createComment();

                            return true;
                        }
                    });
                    stage.addActor(buttonFinish);

                } else {
                    buttonFinish = new Button();
                    buttonFinish.setButton(17);
                    buttonFinish.setSize(game.square18 * 3, game.square18 * 2.5f);
                    buttonFinish.setPosition(sceneWidth / 2 - 1.5f * game.square18, sceneHeight / 2 - 5.5f * game.square18);
                    buttonFinish.addListener(new InputListener() {
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            game.setScreen(new DorrorioInternetRatingScreen(game));
                            return true;
                        }
                    });
                    stage.addActor(buttonFinish);

                }


                if (!soundOff) {
                    soundWin.play();
                }


                labelFinish = new Label(" ", game.labelStyle);
                labelFinish.setSize(plaska.getWidth(), plaska.getHeight());
                labelFinish.setPosition(plaska.getX(), plaska.getY());
                labelFinish.setAlignment(1);
                labelFinish.setTouchable(Touchable.disabled);
                labelFinish.setZIndex(1000);
                stage.addActor(labelFinish);


                // Only the reasons "run" and "win" set text; any other reason leaves the panel
                // blank.
                switch (finish.getFinished_reason()) {
                    case "run":


                        if (finish.getPlayer_id() == MyGame.userIdFromServer) {

                            // A VIP winner sees the stake doubled, so a stake of 100 shows +200.
                            // In "run" the winner is told the opponent left and the loser that
                            // time ran out.
                            if (user != null && user.getVip()) {
                                bet = bet * 2;
                            }

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОБЕДА!\nСОПЕРНИК СБЕЖАЛ\n+" + bet);
                            } else {
                                labelFinish.setText("YOU WIN!\nOPPONENT RUN\n+" + bet);
                            }

                        } else {
                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОРАЖЕНИЕ!\nВРЕМЯ ВЫШЛО\n-" + bet);
                            } else {
                                labelFinish.setText("YOU LOSE!\nTIME IS OUT\n-" + bet);
                            }
                        }
                        break;
                    case "win":
                        if (finish.getPlayer_id() == MyGame.userIdFromServer) {


                            if (user != null && user.getVip()) {
                                bet = bet * 2;
                            }

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОБЕДА!\n+" + bet);
                            } else {
                                labelFinish.setText("YOU WIN!\n+" + bet);
                            }

                        } else {

                            if (MyGame.language.equals("rus")) {
                                labelFinish.setText("ПОРАЖЕНИЕ!\n-" + bet);
                            } else {
                                labelFinish.setText("YOU LOSE!\n-" + bet);
                            }
                        }

                        break;
                }


            }
        });


    }


    /**
     * Polls for the opponent's moves after their dice were shown. The move list comes from the
     * turn before last and is taken only if it is the opponent's, its turn number equals
     * controlTurn's and controlTurn has no move yet. It is then stored in controlTurn and replayed
     * chip by chip through moveOpponentChipWithDelay.
     */
    private void getOpponentChipsMove() {
        Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
        httpRequest.setUrl(Constants.API.POST_GET_OPPONENT_CHIPS_MOVE);
        httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
        httpRequest.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());

        String jsonAuthDataObject = json.toJson(authDataObject);

        httpRequest.setContent(jsonAuthDataObject);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                if (httpResponse.getStatus().getStatusCode() != 200) {

                    if (MyGame.language.equals("rus")) {
                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    } else {
                        labelError.setText("INTERNET ERROR");
                    }
                    return;
                }
                final String myResponse = httpResponse.getResultAsString();

                Gdx.app.log("MyTag", "myResponse " + myResponse);

                labelError.setText(" ");

                Gdx.app.postRunnable(new Runnable() {


                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so every later use checks
                        // dorrorioResponse for null.
                        dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        if (dorrorioResponse != null) {
                            setRamkaTime(dorrorioResponse.getTime_left());

                            if (dorrorioResponse.getSmile_id() != -1) {
                                showSmile(dorrorioResponse.getSmile_id());
                            }


                        }


                        // the opponent's last move is the second to last turn
                        if (dorrorioResponse != null && dorrorioResponse.getGame() != null && dorrorioResponse.getGame().getTurns() != null && dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove() != null) {

                            // The equal turn number ties the move list to the dice already shown,
                            // and setMove marks it handled, so later polls skip it.
                            if (dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getPlayer_id() != MyGame.userIdFromServer && controlTurn.getTurn() == dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getTurn()) {
                                if (controlTurn.getMove() == null) {
                                    controlTurn.setMove(dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove());
                                    // This is the list parsed from the reply; the replay removes
                                    // its entries one by one as each flight ends.
                                    chipsMoveListOpponent = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove();

                                    // An empty move list skips animation. The game ends if the
                                    // response says it is finished. Otherwise it is the local
                                    // player's turn to get dice, also when a finish object is
                                    // present but not finished.
                                    if (chipsMoveListOpponent.size() > 0) {

                                        moveOpponentChipWithDelay(chipsMoveListOpponent);
                                    } else {

                                        if (dorrorioResponse.getFinish() != null && dorrorioResponse.getFinish().getFinished()) {
                                            finishGame(dorrorioResponse.getFinish());

                                        } else {
                                            chipsMoveListOpponent.clear();

                                            gameTurn = GameTurn.GET_MY_DICE;

                                            controlTurn.setDice(null);
                                        }
                                    }
                                }
                            }
                        }


                        // A finish in the reply is applied even when no move was replayed, unless
                        // finishGame has already set FINISH.
                        if (dorrorioResponse != null && dorrorioResponse.getFinish() != null) {
                            if (gameTurn != GameTurn.FINISH && dorrorioResponse.getFinish().getFinished()) {
                                finishGame(dorrorioResponse.getFinish());
                            }

                        }


                    }


                });


            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);

                if (MyGame.language.equals("rus")) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                } else {
                    labelError.setText("INTERNET ERROR");
                }

            }

            public void cancelled() {
            }
        });


    }


    /**
     * Replays the first entry of chips, given in Bel numbering. The flight callback in
     * moveFiskuBel or moveFiskuBelVikid removes that entry and calls this method again, so moves
     * play one after another. When the list is empty the turn passes to the local player
     * (GET_MY_DICE, controlTurn dice cleared), or the game finishes if the reply says so.
     */
    public void moveOpponentChipWithDelay(ArrayList<Chip> chips) {
        Chip chip;

        // Empty list: the replay is over, or the opponent had no moves.
        if (chips.size() == 0) {
            if (dorrorioResponse != null && dorrorioResponse.getFinish() != null && dorrorioResponse.getFinish().getFinished()) {
                finishGame(dorrorioResponse.getFinish());

            } else {
                chips.clear();

                gameTurn = GameTurn.GET_MY_DICE;

                controlTurn.setDice(null);
            }
        } else {
            if (chips != null && chips.size() > 0) {
                chip = chips.get(0);
                if (chip != null) {
                    // find the topmost white chip on the source square
                    verhFiskaChipZPosition = 0;
                    for (int i2 = 0; i2 < arrayFiski.size(); i2++) {
                        DorrorioFiskaChip fiskaChip = arrayFiski.get(i2);
                        if (fiskaChip.belie && fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_from()) {
                            if (fiskaChip.zPosition > verhFiskaChipZPosition) {
                                verhFiskaChipZPosition = fiskaChip.zPosition;
                            }
                        }
                    }


                    // The chip moved is the white one on chip_from with the top zPosition found
                    // above.
                    for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                        if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_from()) {


                            if (fiskaChip.zPosition == verhFiskaChipZPosition) {

                                for (int i2 = 0; i2 < arrayKvadraty.size(); i2++) {
                                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i2);
                                    if (kvadrat != null) {


                                        // chip_to 25 means bearing off, done through the square
                                        // named kvadratBelVikid.
                                        if (chip.getChip_to() == 25 && kvadrat.getName() == "kvadratBelVikid") {

                                            // White may bear off only when every white chip is on
                                            // Bel square 19 or higher. Otherwise the replay stops
                                            // in GOT_AND_WAIT with the connection message, which
                                            // also halts polling.
                                            boolean errorBySomeChipIsNotAtHome = false;
                                            for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                if (fiskaChip2.belie) {
                                                    if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                                        errorBySomeChipIsNotAtHome = true;
                                                    }
                                                }
                                            }

                                            if (errorBySomeChipIsNotAtHome == false) {
                                                moveFiskuBelVikid(fiskaChip);
                                            } else {
                                                gameTurn = GameTurn.GOT_AND_WAIT;

                                                if (MyGame.language.equals("rus")) {
                                                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                                } else {
                                                    labelError.setText("INTERNET ERROR");
                                                }

                                                System.out.println("errorBySomeChipIsNotAtHome == true");
                                            }

                                        } else {
                                            if (kvadrat.nomerKvadratBel == chip.getChip_to()) {
                                                // The move starts only when no black chip holds the
                                                // target and no other flight holds fiskaChipMove.
                                                boolean nextChipIsNotEmpty = false;
                                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                    if (fiskaChip2.cernie && fiskaChip2.naKotoromKvadrateFiskaChipDlaBel == chip.getChip_to()) {
                                                        nextChipIsNotEmpty = true;
                                                    }
                                                }
                                                if (nextChipIsNotEmpty == false) {
                                                    if (fiskaChipMove == null) {
                                                        fiskaChipMove = fiskaChip;
                                                        moveFiskuBel(kvadrat, fiskaChipMove);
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
        }


    }


        /**
         * Tries every move of the list in one loop instead of chaining flight callbacks, and after
         * the last index ends the turn or finishes the game. While one flight holds fiskaChipMove,
         * later moves in the same pass do not start.
         */
        public void moveOpponentChipWithDelayTEST(DorrorioResponse dorrorioResponse, ArrayList<Chip> chipsMoveListForOpponentTest) {

        for (int i = 0; i < chipsMoveListForOpponentTest.size(); i++) {
            Chip chipMove = chipsMoveListForOpponentTest.get(i);
            verhFiskaChipZPosition = 0;
            for (int x = 0; x < arrayFiski.size(); x++) {
                DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                if (fiskaChip.belie) {
                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                            &&
                            fiskaChip.zPosition > verhFiskaChipZPosition) {
                        verhFiskaChipZPosition = fiskaChip.zPosition;
                    }
                }
            }

            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                        &&
                        fiskaChip.zPosition == verhFiskaChipZPosition) {
                    for (int v = 0; v < arrayKvadraty.size(); v++) {
                        DorrorioKvadrat kvadrat = arrayKvadraty.get(v);
                        if (kvadrat != null) {
                            if (chipMove.getChip_to() == 25 && Objects.equals(kvadrat.getName(), "kvadratBelVikid")) {
                                boolean errorBySomeChipIsNotAtHome = false;
                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                    if (fiskaChip2.belie) {
                                        if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                            errorBySomeChipIsNotAtHome = true;
                                        }
                                    }
                                }
                                if (!errorBySomeChipIsNotAtHome) {
                                    moveFiskuBelVikid(fiskaChip);
                                } else {
                                    gameTurn = GameTurn.GOT_AND_WAIT;
                                    if (MyGame.language.equals("rus")) {
                                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                    } else {
                                        labelError.setText("INTERNET ERROR");
                                    }
                                    System.out.println("errorBySomeChipIsNotAtHome == true");
                                }
                            } else if (kvadrat.nomerKvadratBel == chipMove.getChip_to()) {
                                boolean otherChip = false;
                                for (DorrorioFiskaChip f : arrayFiski) {
                                    if (f.cernie) {
                                        if (f.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_to()) {
                                            otherChip = true;
                                        }
                                    }
                                }
                                if (!otherChip && fiskaChipMove == null) {
                                    fiskaChipMove = fiskaChip;
                                    moveFiskuBel(kvadrat, fiskaChipMove);
                                }
                            }
                        }
                    }
                }
            }

            // The turn is handed over at the last index, without waiting for the flights started
            // in this pass.
            if (chipsMoveListForOpponentTest.size() > 0) {
                if (i == chipsMoveListForOpponentTest.size() - 1) {
                    if (dorrorioResponse.getFinish() != null && dorrorioResponse.getFinish().getFinished()) {
                        finishGame(dorrorioResponse.getFinish());
                    } else {
                        chipsMoveListForOpponentTest.clear();
                        gameTurn = GameTurn.GET_MY_DICE;
                        controlTurn.setDice(null);
                    }
                }
            }
        }
    }


    /**
     * Same request and acceptance rules as getOpponentChipsMove, but the move list is applied with
     * the single-pass loop of moveOpponentChipWithDelayTEST instead of the callback chain.
     */
    private void getOpponentChipsMoveOld() {
        Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.POST);
        httpGet.setUrl(Constants.API.POST_GET_OPPONENT_CHIPS_MOVE);
        httpGet.setHeader("Content-Type", "application/json; charset=utf-8");
        httpGet.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        AuthDataObject authDataObject = new AuthDataObject();
        authDataObject.setLogin(MyPreferense.getInstance().getLogin());
        authDataObject.setPassword(MyPreferense.getInstance().getPassword());
        String reqString = json.toJson(authDataObject);
        httpGet.setContent(reqString);

        Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                if (statusCode != 200) {
                    {
                        if(MyGame.language.equals("rus")) {
                            labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                        } else {
                            labelError.setText("INTERNET ERROR");
                        }
                        return;
                    }
                }
                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);
                labelError.setText(" ");

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        DorrorioResponse dorrorioResponse = gson.fromJson(myResponse, DorrorioResponse.class);

                        if (dorrorioResponse != null) {
                            setRamkaTime(dorrorioResponse.getTime_left());
                            if (dorrorioResponse.getSmile_id() != -1) {
                                showSmile(dorrorioResponse.getSmile_id());
                            }
                        }

                        if (dorrorioResponse != null) {
                            if (dorrorioResponse.getGame() != null) {
                                if (dorrorioResponse.getGame().getTurns() != null) {
                                    if (dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove() != null) {
                                        int player_id = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getPlayer_id();
                                        if (player_id != MyGame.userIdFromServer) {
                                            if(controlTurn.getTurn() == dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getTurn()) {
                                                if (controlTurn.getMove() == null) {
                                                    controlTurn.setMove(dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove());

                                                    chipsMoveListOpponent = dorrorioResponse.getGame().getTurns().get(dorrorioResponse.getGame().getTurns().size() - 2).getMove();

                                                    if (chipsMoveListOpponent.size() > 0) {
                                                        for (int i = 0; i < chipsMoveListOpponent.size(); i++) {
                                                            Chip chipMove = chipsMoveListOpponent.get(i);
                                                            verhFiskaChipZPosition = 0;
                                                            for (int x = 0; x < arrayFiski.size(); x++) {
                                                                DorrorioFiskaChip fiskaChip = arrayFiski.get(x);
                                                                if (fiskaChip.belie) {
                                                                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                                                                            &&
                                                                            fiskaChip.zPosition > verhFiskaChipZPosition) {
                                                                        verhFiskaChipZPosition = fiskaChip.zPosition;
                                                                    }
                                                                }
                                                            }

                                                            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                                                                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_from()
                                                                        &&
                                                                         fiskaChip.zPosition == verhFiskaChipZPosition) {
                                                                    for (int v = 0; v < arrayKvadraty.size(); v++) {
                                                                        DorrorioKvadrat kvadrat = arrayKvadraty.get(v);
                                                                        if (kvadrat != null) {
                                                                            if (chipMove.getChip_to() == 25 && Objects.equals(kvadrat.getName(), "kvadratBelVikid")) {
                                                                                boolean errorBySomeChipIsNotAtHome = false;
                                                                                for (DorrorioFiskaChip fiskaChip2 : arrayFiski) {
                                                                                    if (fiskaChip2.belie) {
                                                                                        if (fiskaChip2.naKotoromKvadrateFiskaChipDlaBel < 19) {
                                                                                            errorBySomeChipIsNotAtHome = true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                if (!errorBySomeChipIsNotAtHome) {
                                                                                    moveFiskuBelVikid(fiskaChip);
                                                                                } else {
                                                                                    //                    NOT FINISHED. WRONG FINISH. FORBIDDEN MOVE
                                                                                    gameTurn = GameTurn.GOT_AND_WAIT;
                                                                                    if(MyGame.language.equals("rus")) {
                                                                                        labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                                                                                    } else {
                                                                                        labelError.setText("INTERNET ERROR");
                                                                                    }
                                                                                    System.out.println("errorBySomeChipIsNotAtHome == true");
                                                                                }
                                                                            } else if (kvadrat.nomerKvadratBel == chipMove.getChip_to()) {
                                                                                boolean otherChip = false;
                                                                                for (DorrorioFiskaChip f : arrayFiski) {
                                                                                    if (f.cernie) {
                                                                                        if (f.naKotoromKvadrateFiskaChipDlaBel == chipMove.getChip_to()) {
                                                                                            otherChip = true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                if (!otherChip && fiskaChipMove == null) {
                                                                                    fiskaChipMove = fiskaChip;
                                                                                    moveFiskuBel(kvadrat, fiskaChipMove);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            if (chipsMoveListOpponent.size() > 0) {
                                                                if (i == chipsMoveListOpponent.size() - 1) {
                                                                    if (dorrorioResponse.getFinish() != null && dorrorioResponse.getFinish().getFinished()) {
                                                                        finishGame(dorrorioResponse.getFinish());
                                                                    } else {
                                                                        chipsMoveListOpponent.clear();
                                                                        gameTurn = GameTurn.GET_MY_DICE;
                                                                        controlTurn.setDice(null);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        //                    NO MOVES TO MAKE
                                                        if (dorrorioResponse.getFinish() != null && dorrorioResponse.getFinish().getFinished()) {
                                                            finishGame(dorrorioResponse.getFinish());
                                                        } else {
                                                            chipsMoveListOpponent.clear();
                                                            gameTurn = GameTurn.GET_MY_DICE;
                                                            controlTurn.setDice(null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (dorrorioResponse != null) {
                            if (dorrorioResponse.getFinish() != null) {
                                if (gameTurn != GameTurn.FINISH) {
                                    if (dorrorioResponse.getFinish().getFinished()) {
                                        finishGame(dorrorioResponse.getFinish());
                                    }
                                }
                            }
                        }
                    }
                });
            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            public void cancelled() {
            }
        });

    }

    /**
     * Sends this turn's local moves: chipsMoveList in the order the flights landed, under
     * controlTurn's turn number, with the credentials. A true status clears the list and
     * controlTurn's dice and moves to GET_OPPONENT_DICE. Otherwise gameTurn stays SEND_CHIPS_MOVE
     * and the next poll sends the same list again. A finish in the reply ends the game instead.
     */
    private void setPlayerMove() {
        Turns turns = new Turns();
        turns.setMove(chipsMoveList);
        turns.setTurn(controlTurn.getTurn());

        DorrorioSetGameReq dorrorioSetGameReq = new DorrorioSetGameReq();
        dorrorioSetGameReq.setTurn(turns);
        dorrorioSetGameReq.setLogin(MyPreferense.getInstance().getLogin());
        dorrorioSetGameReq.setPassword(MyPreferense.getInstance().getPassword());

        Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
        httpPost.setUrl(Constants.API.POST_SET_PLAYER_MOVE);
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        httpPost.setTimeOut(5000);

        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);

        // The body is serialised here, before sending, so clearing chipsMoveList later does not
        // change what was sent.
        String dorrorioSetSmileReqString = json.toJson(dorrorioSetGameReq);
        httpPost.setContent(dorrorioSetSmileReqString);

        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int statusCode = httpResponse.getStatus().getStatusCode();
                Gdx.app.log("MyTag", "statusCode " + statusCode);

                if (statusCode != 200) {
                    labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
                    return;
                }
                labelError.setText(" ");

                final String myResponse = httpResponse.getResultAsString();
                Gdx.app.log("MyTag", "myResponse " + myResponse);


                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        DorrorioSetPlayerMoveResponse dorrorioSetPlayerMoveResponse = gson.fromJson(myResponse, DorrorioSetPlayerMoveResponse.class);
                        if (dorrorioSetPlayerMoveResponse != null) {
                            if (dorrorioSetPlayerMoveResponse.getFinish() != null) {
                                if (dorrorioSetPlayerMoveResponse.getFinish().getFinished()) {
                                    finishGame(dorrorioSetPlayerMoveResponse.getFinish());
                                }
                            }

                        }
                        // FINISH set by finishGame just above keeps the turn from moving on.
                        if (gameTurn != GameTurn.FINISH) {
                            if (dorrorioSetPlayerMoveResponse != null && dorrorioSetPlayerMoveResponse.getStatus()) {

                                chipsMoveList.clear();
                                gameTurn = GameTurn.GET_OPPONENT_DICE;
                                controlTurn.setDice(null);
                            }
                        }
                    }
                });
            }

            public void failed(Throwable t) {
                Gdx.app.log("MyTag", "Throwable t " + t);
                labelError.setText("ОШИБКА СВЯЗИ\nПРОВЕРЬТЕ ИНТЕРНЕТ");
            }

            public void cancelled() {
            }

        });
        //        end of call to server
    }

    /**
     * Starts the opponent's roll. It frees the top white chip on the head (Bel square 1), notes
     * whether the roll is a double and animates the dice. For 5-5, kakojKus is 5 and 20 points are
     * noted.
     */
    public void moveDiceWhite(int dice1, int dice2) {
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.belie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1
                        &&
                        fiskaChip.zPosition > verhFiskaChipZPosition) {
                    verhFiskaChipZPosition = fiskaChip.zPosition;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.belie) {
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1 && fiskaChip.zPosition == verhFiskaChipZPosition) {
                    fiskaChip.vIgre = true;
                }
            }
        }
        // Only a double sets kus, and animationMoveKubikiBackBel reads kus to decide whether to
        // show the extra pair.
        if (dice1 == dice2) {
            kusCetireKubika = 4;
            kus = true;
            kakojKus = dice1;
            skolKvadratovOstalosDlaChodaKus = kakojKus * 4;
        } else {
            kus = false;
        }
        animaciaKubikovBel(dice1, dice2);
    }

    /**
     * Starts the local roll from kubikOdin and kubikDva. It frees the top black chip on the head
     * (Cern square 1), so one new chip per roll can leave it, and sets up double handling before
     * the animation. For 3-3, kakojkus is 3 and 12 points are available, spent as up to four
     * 3-point steps.
     */
    public void moveDiceBlack() {
        uzePeresliKCern = false;
        verhFiskaChipZPosition = 0;
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.cernie) {
                if (fiskaChip.naKotoromKvadrateFiskaDlaCern == 1
                        &&
                        fiskaChip.zPosition > verhFiskaChipZPosition) {
                    verhFiskaChipZPosition = fiskaChip.zPosition;
                }
            }
        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if (fiskaChip.cernie) {
                if (fiskaChip.naKotoromKvadrateFiskaDlaCern == 1 && fiskaChip.zPosition == verhFiskaChipZPosition) {
                    fiskaChip.vIgre = true;
                }
            }
        }

        // Kept before any die is spent, since moves zero kubikOdin and kubikDva.
        proverkaKubikOdinCern = kubikOdin;
        proverkaKubikDvaCern = kubikDva;

        vzalSGolovi = false;

        if (kubikOdin == kubikDva) {
            // While cernPrvijChod holds, 6-6, 4-4 or 3-3 also frees every black chip whose
            // zPosition is 14. The square is not checked; on an untouched head stack that is the
            // chip just under the top.
            if (cernPrvijChod) {
                if ((kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3) ) {
                    for (int b = 0; b < arrayFiski.size(); b++) {
                        DorrorioFiskaChip fiskaChip = arrayFiski.get(b);
                            if (fiskaChip.cernie && fiskaChip.zPosition == 14) {
                                fiskaChip.vIgre = true;
                            }
                    }
                }
            }
            kus = true;
            kakojkus = kubikOdin;
            biliKusiCern = true;
            skolKvadratovOstalosDlaChodakus = kakojkus * 4;
        } else {
            kus = false;
        }
        animaciaKubikovCern();
    }

    /**
     * Opening draw, local die first. GOT_AND_WAIT pauses polling during the animation. A rolling
     * die flies from posXDrawCern to moveXDrawCern in half a second and is swapped for its face,
     * then moveDrawDiceWhite shows the opponent's die.
     */
    public void moveDrawDiceBlack(int dice1, int dice2) {
        // Setting this before the animation keeps switchReq from sending another draw request
        // while the dice fly.
        gameTurn = GameTurn.GOT_AND_WAIT;
        if(!soundOff) {
            soundKubik.play();
        }

        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(moveXDrawCern, sceneHeight / 2);

        switchKubik(kubikOdinSprite, dice1);

        final DorrorioKubikAnimation kubikAnimation = new DorrorioKubikAnimation();
        kubikAnimation.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        kubikAnimation.setPosition(posXDrawCern, sceneHeight / 2);
        stage.addActor(kubikAnimation);

        kubikAnimation.addAction(Actions.sequence(
                Actions.moveTo(moveXDrawCern, sceneHeight / 2, 0.5f),

                Actions.run(new Runnable() {
                    public void run() {
                        if(!soundOff) {
                            soundKubik.stop();
                        }
                        kubikAnimation.remove();
                        stage.addActor(kubikOdinSprite);
                        moveDrawDiceWhite(dice1, dice2);
                    }
                })

        ));
        //        end of animation kubik
    }

	/**
	 * Shows the opponent's draw die the same way, then hides the rolling actor, waits one second,
	 * removes both dice and picks who starts. The local player starts only when cern > bel: 5
	 * against 3 gives GET_MY_DICE, and a tie gives GET_OPPONENT_DICE.
	 */
	public void moveDrawDiceWhite(final int cern, final int bel){
		if(!soundOff){
			soundKubik.play();
		}
		kubikDvaSprite = new DorrorioKubik();
		kubikDvaSprite.setZIndex(500);
		kubikDvaSprite.setPosition(moveXDrawBel, sceneHeight/2);
		switchKubik(kubikDvaSprite, bel);
		final DorrorioKubikAnimation kubikAnim2 = new DorrorioKubikAnimation();
		kubikAnim2.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
		kubikAnim2.setPosition(posXDrawBel, sceneHeight/2);
		stage.addActor(kubikAnim2);
		// Actions.color(Color.CLEAR) makes the rolling actor invisible at once; the one-second
		// delay keeps both faces readable before they go.
		kubikAnim2.addAction(Actions.sequence(Actions.moveTo(moveXDrawBel,  sceneHeight/2, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				stage.addActor(kubikDvaSprite);
				if(!soundOff){
					soundKubik.stop();
				}
			}
		}), Actions.color(Color.CLEAR), Actions.delay(1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				kubikOdinSprite.remove();
				kubikDvaSprite.remove();
				kubikAnim2.remove();
				// проверяем, кто будет ходить первым
				if(cern > bel){
					gameTurn = GameTurn.GET_MY_DICE;
				}else{
					gameTurn = GameTurn.GET_OPPONENT_DICE;
				}
			}
		})));


	}

	/**
	 * Draw variant for the local die: it starts left of the screen at scale 0.001, flies to column
	 * 2 in half a second, jumps to full size and then hands over to moveDrawDiceWhite.
	 */
	public void moveDrawDiceBlackOld(final int cern, final int bel){

		kubikOdinSprite = new DorrorioKubik();
		kubikOdinSprite.setZIndex(500);
		kubikOdinSprite.setPosition(0-kvadratDorrorioWidth, sceneHeight/2);
		diceArray.add(kubikOdinSprite);
		switchKubik(kubikOdinSprite, cern);
		stage.addActor(kubikOdinSprite);

		kubikOdinSprite.setScale(0.001f);
		if(!soundOff){
			soundKubik.play();
		}
		kubikOdinSprite.addAction(Actions.sequence(Actions.moveTo(kvadratDorrorioWidth*2, sceneHeight/2, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				kubikOdinSprite.setScale(1f, 1f);
				if(!soundOff){
					soundKubik.stop();
				}
				moveDrawDiceWhite(cern, bel);
			}
		})));

	}

	/**
	 * Draw variant for the opponent's die, entering from the right to column 12; it picks the
	 * first player as soon as it lands, with no pause.
	 */
	public void moveDrawDiceWhiteOld(final int cern, final int bel){

		kubikDvaSprite = new DorrorioKubik();
		kubikDvaSprite.setZIndex(500);
		kubikDvaSprite.setPosition(sceneWidth+kvadratDorrorioWidth, sceneHeight/2);
		diceArray.add(kubikDvaSprite);
		switchKubik(kubikDvaSprite, bel);
		stage.addActor(kubikDvaSprite);
		kubikDvaSprite.setScale(0.001f);
		if(!soundOff){
			soundKubik.play();
		}
		kubikDvaSprite.addAction(Actions.sequence(Actions.moveTo(kvadratDorrorioWidth*12, sceneHeight/2, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				kubikDvaSprite.setScale(1f, 1f);
				if(!soundOff){
					soundKubik.stop();
				}
				// проверяем, кто будет ходить первым
				if(cern > bel){
					gameTurn = GameTurn.GET_MY_DICE;
				}else{
					gameTurn = GameTurn.GET_OPPONENT_DICE;
				}

			}
		})));
	}

	
	/**
	 * Flies a local chip to a square that hodCern already checked. Both square numbers change at
	 * once, so later checks see the new position while the chip is still flying. fiskaChipInAction
	 * blocks taps until endMove runs. endMove records the move for setPlayerMove and decides
	 * whether black keeps the turn (VIBORCERN) or ends it (brosokBel).
	 */
	public void moveFiskuCern(DorrorioKvadrat dorrorioKvadrat, final DorrorioFiskaChip FiskaChipDlaChoda){
		System.out.println("log moveFiskuCern()");
		try{
			if(FiskaChipDlaChoda != null && dorrorioKvadrat != null){
				// The source square is read before it is overwritten below, because endMove
				// reports the move with the original square.
				final int move_from = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern;
				final int move_to = dorrorioKvadrat.nomerKvadratCern;
				// Blocks square taps in the listener until endMove clears it, so the shared fields
				// used here keep this move's values until it lands.
				fiskaChipInAction = true;
				if(kus){
					prozracnostKusCern();
				}

				// Counts every chip on the target; only black chips can share a square with a
				// moving black chip after hodCern's checks.
				skolkoFisekNaKvadrate = 0;
				visotaDlaChodaFiski = 0;
				// первый ход черных дублем 6, 4 или 3
				if(cernPrvijChod && kus && (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3)){
					vzalSGolovi = false;
					cernPrvijChod = false;
				}
				for (int i = 0; i < arrayFiski.size(); i++) {
					if(arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == dorrorioKvadrat.nomerKvadratCern){
						skolkoFisekNaKvadrate++;
					}
				}
				// Raises the chip in draw order so it flies over the stacks it passes.
				FiskaChipDlaChoda.setZIndex(300);
				FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = dorrorioKvadrat.nomerKvadratCern;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = dorrorioKvadrat.nomerKvadratBel;
				tempKvadratPosX = dorrorioKvadrat.getX();
				tempKvadratPosY = dorrorioKvadrat.getY();
				posFiskaChipX = FiskaChipDlaChoda.getX();
				posFiskaChipY = FiskaChipDlaChoda.getY();
				if(storonaVibor == 2){
					if(dorrorioKvadrat.nomerKvadratCern < 13){
						// Stacking offset: each chip already on the square moves the landing point
						// one step of (kvadratDorrorioHeight - 1.25*kvadratDorrorioWidth)/15 toward the
						// middle. With height 400 and width 80 the step is 20, so with 3 chips
						// already there the landing y on the bottom row is 40 + 60 = 100, and on
						// the top row it is sceneHeight - 120 - 60.
						visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth*1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}else{
						visotaDlaChodaFiski = 0 + kvadratDorrorioWidth/2 + (kvadratDorrorioHeight - kvadratDorrorioWidth -kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}
				}else{
					if(dorrorioKvadrat.nomerKvadratCern < 13){
						visotaDlaChodaFiski = 0 + kvadratDorrorioWidth/2 + (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}else{
						visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth*1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth -kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}
				}

				distance =  tempKvadratPosX - posFiskaChipX;

				// The middle control point sits at kvadratDorrorioHeight and halfway along x, so the
				// chip travels in an arc over the other stacks.
				Vector2[] points  =
				new Vector2[]{
						new Vector2(posFiskaChipX, posFiskaChipY),
						new Vector2(posFiskaChipX + distance/2, kvadratDorrorioHeight),
						new Vector2(tempKvadratPosX, visotaDlaChodaFiski),
				};

				Bezier<Vector2> mCurve = new Bezier<Vector2>();
				mCurve.set(points);

				Action endMove = new Action() {
					public boolean act (float delta) {
                        Chip chip = new Chip();
                        chip.setChip_from(move_from);
                        chip.setChip_to(move_to);

                        chipsMoveList.add(chip);

						// The chip's place in the target stack is set only on landing, from the
						// count taken before the flight.
						FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
						fiskaChipInAction = false;
						fiskaChipMove = null;
						// проверка, все ли фишки дома
						if(vseFiskiDomaProverkaCern()){
							

							// All black chips home: black keeps the turn only if
							// proverkaMogutHoditVikidCern finds a move and dice or double points
							// remain.
							proverkaMogutHoditVikidCern();

							if(!kus){
								if(mozetChoditVikid && (kubikOdin + kubikDva) > 0){

									chejChod = VIBORCERN;
								}else{
									brosokBel();
								}
							}

							if(kus){
								
								if(mozetChoditVikid && skolKvadratovOstalosDlaChodakus > 0){

									chejChod = VIBORCERN; // идет своя сторона - черные
								}else{
									brosokBel();
								}
							}

						}else{ // случай когда не все фишки еще дома
							if(!kus){
								
								// Only one plain die can be left here, so only it is tested; if
								// both are spent their sum is 0 and the turn ends.
								proverkaCernMogutHoditPoslePervogoChoda();
								if(estKudaChodit && (kubikOdin + kubikDva) > 0 ){
									chejChod = VIBORCERN;
								}else{
									brosokBel();
								}
							}

							if(kus){
								
								// In a double the dice keep their values, so both are tested, and
								// the points left decide.
								proverkaCernMogutHodit();
								if(estKudaChodit && (skolKvadratovOstalosDlaChodakus > 0)){
									chejChod = VIBORCERN; // идет своя сторона - черные
								}else{
									brosokBel();
								}

							}
						}
						return true;
					}
				};

				// The flight takes 0.4 s along the arc. endMove returns true on its first act, so
				// it runs once, right after the flight.
				FiskaChipDlaChoda.addAction(Actions.sequence(DorrorioMoveAlongAction.obtain(mCurve, 0.4f), endMove));
			}else{
				// ход невозможен: убираем подсказки и ход остается у черных
				for (DorrorioPodskazka podskazka : arrayvVidPodskazka) {
					if(podskazka != null){
						podskazka.remove();
					}
				}
				arrayvVidPodskazka.clear();
				// A missing square or chip leaves black picking again.
				chejChod = VIBORCERN;
			}

		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

	/**
	 * Flies one opponent chip during the replay. After the flight and a 0.1 s pause, the callback
	 * removes the first entry of chipsMoveListOpponent, clears fiskaChipMove and replays the next
	 * entry.
	 */
	public void moveFiskuBel(DorrorioKvadrat dorrorioKvadrat, DorrorioFiskaChip FiskaChipDlaChoda){

		if(FiskaChipDlaChoda != null && dorrorioKvadrat != null){

			try{
				skolkoFisekNaKvadrate = 0;
				visotaDlaChodaFiski = 0;
				for (int i = 0; i < arrayFiski.size(); i++) {
					if(arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == dorrorioKvadrat.nomerKvadratBel){
						skolkoFisekNaKvadrate++;
					}
				}
				FiskaChipDlaChoda.setZIndex(300);
				// Here zPosition and both square numbers are set before the flight, so the next
				// replayed move already sees this chip on its new square.
				FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = dorrorioKvadrat.nomerKvadratCern;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = dorrorioKvadrat.nomerKvadratBel;
				tempKvadratPosX = dorrorioKvadrat.getX();
				tempKvadratPosY = dorrorioKvadrat.getY();
				posFiskaChipX = FiskaChipDlaChoda.getX();
				posFiskaChipY = FiskaChipDlaChoda.getY();
				// With side 2, Bel squares below 13 are on the bottom row and the stack grows up
				// from the bottom; otherwise it grows down from the top. The else branch mirrors
				// this.
				if(storonaVibor == 2){
					if(dorrorioKvadrat.nomerKvadratBel < 13){
						visotaDlaChodaFiski = 0 + kvadratDorrorioWidth/2 + (kvadratDorrorioHeight - kvadratDorrorioWidth -kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}else{
						visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth*1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}
				}else{
					if(dorrorioKvadrat.nomerKvadratBel < 13){
						visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth*1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}else{
						visotaDlaChodaFiski = 0 + kvadratDorrorioWidth/2 + (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
					}
				}
				distance =  tempKvadratPosX - posFiskaChipX;
				Vector2[] points  =
				new Vector2[]{
						new Vector2(posFiskaChipX, posFiskaChipY),
						new Vector2(posFiskaChipX + distance/2, kvadratDorrorioHeight),
						new Vector2(tempKvadratPosX, visotaDlaChodaFiski),
				};

				Bezier<Vector2> mCurve = new Bezier<Vector2>();
				mCurve.set(points);
				DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(mCurve, 0.4f);


				Action callbackMoveChip = new Action() {
					@Override
					public boolean act(float delta) {
						// удаляем фишку из текущего списка ходов
						chipsMoveListOpponent.remove(0);
						// фигура пришла на место
						fiskaChipMove = null;


						// двигаем следующую фигуру
						moveOpponentChipWithDelay(chipsMoveListOpponent);
						return true;
					}
				};

				// задержка в исполнении действия
				SequenceAction sequenceAction = Actions.sequence(moveAction,  Actions.delay(0.1f), callbackMoveChip);
				FiskaChipDlaChoda.addAction(sequenceAction);


			}catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}
	// выкидываем белую фишку с доски
	public void moveFiskuBelVikid(DorrorioFiskaChip dorrorioFiskaChip){


		// Bears off an opponent chip. It stacks at the white bear-off corner: top left for side 2,
		// bottom right otherwise. The callback raises the dice above the chips, then continues the
		// replay like moveFiskuBel.
		if(dorrorioFiskaChip == null){
			return;
		}
		try{

			skolkoFisekNaKvadrate = 0;
			visotaDlaChodaFiski = 0;

			for (int i = 0; i < arrayFiski.size(); i++) {
				// Chips already borne off by white (Bel 25) set the height in the off stack.
				if(arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == 25){
					skolkoFisekNaKvadrate++;
				}
			}

			dorrorioFiskaChip.setZIndex(300);

			// The chip is marked off the board before the flight, so moveOpponentChipWithDelay
			// cannot pick it again as the top of its old square.
			dorrorioFiskaChip.naKotoromKvadrateFiskaDlaCern = -1;
			dorrorioFiskaChip.naKotoromKvadrateFiskaChipDlaBel = 25;
			dorrorioFiskaChip.vIgre = false;

			
			if(storonaVibor == 2){
				tempKvadratPosX = 0;
				tempKvadratPosY = kvadratDorrorioWidth;
			}else{
				tempKvadratPosX = sceneWidth - kvadratDorrorioWidth;
				tempKvadratPosY = 0;
			}

			posFiskaChipX = dorrorioFiskaChip.getX();
			posFiskaChipY = dorrorioFiskaChip.getY();

			if(tempKvadratPosX == 0){
				visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth*1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
			}else{
				visotaDlaChodaFiski = 0 + kvadratDorrorioWidth/2 + (kvadratDorrorioHeight - kvadratDorrorioWidth -kvadratDorrorioWidth/4)/15 * skolkoFisekNaKvadrate;
			}

			distance =  tempKvadratPosX - posFiskaChipX;
			Vector2[] points  =
				new Vector2[]{
						new Vector2(posFiskaChipX, posFiskaChipY),
						new Vector2(posFiskaChipX + distance/2, kvadratDorrorioHeight),
						new Vector2(tempKvadratPosX, visotaDlaChodaFiski),
				};

			Bezier<Vector2> mCurve = new Bezier<Vector2>();
			mCurve.set(points);
			DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(mCurve, 0.4f);


			Action callbackMoveFishka = new Action() {
				@Override
				public boolean act(float delta) {
					// перемещаем кубики наверх
					setZIndexKubiki();
					chipsMoveListOpponent.remove(0);
					// фигура пришла на место
					fiskaChipMove = null;

					moveOpponentChipWithDelay(chipsMoveListOpponent);
					return true;
				}
			};


			dorrorioFiskaChip.addAction(Actions.sequence(moveAction,  Actions.delay(0.1f), callbackMoveFishka));


		}catch (Exception ex){
			ex.printStackTrace();
		}

	}

	/**
	 * Moves every dice sprite that exists to index 1000 in the stage, so chips flown this turn do
	 * not cover them.
	 */
	public void setZIndexKubiki() {

		if(kubikOdinSprite != null){
			kubikOdinSprite.setZIndex(1000);
		}

		if(kubikDvaSprite != null){
			kubikDvaSprite.setZIndex(1000);
		}

		if(kusOdinSprite != null){
			kusOdinSprite.setZIndex(1000);
		}

		if(kusDvaSprite != null){
			kusDvaSprite.setZIndex(1000);
		}

	}


    /**
     * Bears off a local chip after hodCernVikid has spent the die. A null chip clears the hints
     * and returns to chip picking. Otherwise the chip flies 0.5 s to black's corner, and the
     * callback records a move to 25 and decides whether black can move again.
     */
    void moveFiskuCernVikid(DorrorioFiskaChip chip) {
        // The source square is read here, before the chip's square is set to 25 below.
        final int move_from = chip != null ? chip.naKotoromKvadrateFiskaDlaCern : 0;
        try {
            if (chip == null) {
                for (DorrorioPodskazka podskazka : arrayvVidPodskazka) {
                    if (podskazka != null) {
                        podskazka.remove();
                    }
                }
                arrayvVidPodskazka.clear();
                chejChod = VIBORCERN;
                return;
            }
            // Same tap lock as in moveFiskuCern; the flight callback releases it.
            fiskaChipInAction = true;
            if (kus) {
                prozracnostKusCern();
            }
            // stack height of chips already borne off
            skolkoFisekNaKvadrate = 0;
            visotaDlaChodaFiski = 0.0f;
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern == 25) {
                    skolkoFisekNaKvadrate++;
                }
            }
            // Black's off stack is bottom right for side 2 and top left otherwise, matching the
            // kvadratVerch1 square of each layout.
            if (storonaVibor == 2) {
                tempKvadratPosX = sceneWidth - kvadratDorrorioWidth;
            } else {
                tempKvadratPosX = 0.0f;
            }
            posFiskaChipX = chip.getX();
            posFiskaChipY = chip.getY();
            if (tempKvadratPosX == 0.0f) {
                // Each chip already borne off shifts the target by (kvadratDorrorioHeight - 1.25 *
                // kvadratDorrorioWidth) / 15. For height 400 and width 40 that is 350 / 15, about
                // 23.3 per chip. At x = 0 the stack grows down from the top, otherwise up from the
                // bottom.
                visotaDlaChodaFiski = sceneHeight - kvadratDorrorioWidth * 1.5f - (kvadratDorrorioHeight - kvadratDorrorioWidth
                        - kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = kvadratDorrorioWidth / 2.0f + 0.0f + (kvadratDorrorioHeight - kvadratDorrorioWidth
                        - kvadratDorrorioWidth / 4.0f) / 15.0f * skolkoFisekNaKvadrate;
            }
            distance = tempKvadratPosX - posFiskaChipX;
            chip.setZIndex(300);
            chip.zPosition = skolkoFisekNaKvadrate + 1;
            chip.vIgre = false;
            // Marked borne off before the flight: Cern 25 and Bel -1, and vIgre false so the move
            // checks skip it.
            chip.naKotoromKvadrateFiskaDlaCern = 25;
            chip.naKotoromKvadrateFiskaChipDlaBel = -1;
            // Quadratic curve whose control point is halfway across at kvadratDorrorioHeight, so the
            // chip arcs over the board.
            Vector2[] points = {new Vector2(posFiskaChipX, posFiskaChipY),
                    new Vector2(posFiskaChipX + distance / 2.0f, kvadratDorrorioHeight),
                    new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};
            Bezier<Vector2> bezier = new Bezier<>();
            bezier.set(points);
            chip.addAction(Actions.sequence(DorrorioMoveAlongAction.obtain(bezier, 0.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    Chip movedChip = new Chip();
                    movedChip.setChip_from(move_from);
                    movedChip.setChip_to(25);
                    chipsMoveList.add(movedChip);
                    fiskaChipInAction = false;
                    fiskaChipMove = null;
                    // Plain roll: both dice spent ends the turn; otherwise the remaining die must
                    // offer a bear-off or home move.
                    if (!kus) {
                        if (kubikOdin + kubikDva == 0) {
                            brosokBel();
                        } else {
                            proverkaMogutHoditVikidCern();
                            if (mozetChoditVikid) {
                                chejChod = VIBORCERN;
                            } else {
                                brosokBel();
                            }
                        }
                    } else if (skolKvadratovOstalosDlaChodakus <= 0) {
                        System.out.println("skolKvadratovOstalosDlaChodakus <= 0");
                        brosokBel();
                    } else {
                        System.out.println("skolKvadratovOstalosDlaChodakus <= 0");
                        proverkaMogutHoditVikidCern();
                        if (mozetChoditVikid) {
                            System.out.println("mozetChoditVikid == true");
                            chejChod = VIBORCERN;
                        } else {
                            brosokBel();
                        }
                    }
                    return true;
                }
            }));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears to black, runs the poll clock, then advances and draws the stage. stage.act runs all
     * chip and dice actions, so every flight and animation callback in this class fires from here
     * on the render thread.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // switchReq() runs once every two elapsed seconds
        if (TimeUtils.timeSinceNanos(startTime) > 1000000000L) {
            count++;
            if (count > 1) {
                count = 0;
                switchReq();
            }
            // startTime moves only after a mark, so marks stay about one second apart whatever the
            // frame rate.
            startTime = TimeUtils.nanoTime();
        }
        // Stage actions, including the flight end callbacks, run inside act.
        stage.act();
        stage.draw();
        MyGame.spriteBatch.begin();
        MyGame.spriteBatch.end();
    }

    /**
     * Ends the local move phase: the next poll posts chipsMoveList through setPlayerMove, and
     * chejChod BROSOKBEL makes the listener ignore square taps. posleBroskaCern calls it when
     * black has no legal move, so an empty list is then sent.
     */
    public void brosokBel() {
        System.out.println("brosokBel()");
        gameTurn = GameTurn.SEND_CHIPS_MOVE;
        chejChod = BROSOKBEL;
    }

    /**
     * Runs after the local dice land. If all black chips are home it runs the bear-off check,
     * otherwise the plain move check. With a legal move black keeps the turn (VIBORCERN); without
     * one brosokBel sends an empty move.
     */
    public void posleBroskaCern() {
        if (vseFiskiDomaProverkaCern()) {
            proverkaMogutHoditVikidCern();
            if (mozetChoditVikid) { // В этом случае ход не переходит сопернику
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        } else {
            proverkaCernMogutHodit();
            if (estKudaChodit) { // В этом случае ход не переходит сопернику
                chejChod = VIBORCERN;
            } else {
                brosokBel();
            }
        }
    }

    /**
     * Sets a die's face for values 1 to 6; any other value, 0 included, leaves the sprite
     * unchanged.
     */
    public void switchKubik(DorrorioKubik kubikSprite, int rand) {
        switch (rand) {
            case 1:
                kubikSprite.kubikO();
                break;
            case 2:
                kubikSprite.kubikD();
                break;
            case 3:
                kubikSprite.kubikT();
                break;
            case 4:
                kubikSprite.kubikC();
                break;
            case 5:
                kubikSprite.kubikP();
                break;
            case 6:
                kubikSprite.kubikS();
                break;
        }
    }

    /**
     * Opponent's roll animation. Two rolling actors fly in for 0.5 s while the face sprites wait
     * off stage. The first actor's flight has no callback, so the end of the second one swaps both
     * for the faces and starts animationMoveKubikiBackBel.
     */
    public void animaciaKubikovBel(int rand1, int rand2) {
        System.out.println("animaciaKubikovBel1");
        try {
            if (!soundOff) {
                soundKubik.play();
            }
            kubikOdinSprite = new DorrorioKubik();
            kubikOdinSprite.setZIndex(500);
            kubikOdinSprite.setPosition(kubikiMoveToXanimBel, kubik1MoveToYanimBel);
            switchKubik(kubikOdinSprite, rand1);
            diceArray.add(kubikOdinSprite);
            System.out.println("animaciaKubikovBel2");

            kubikDvaSprite = new DorrorioKubik();
            kubikDvaSprite.setZIndex(500);
            kubikDvaSprite.setPosition(kubikiMoveToXanimBel, kubik2MoveToYanimBel);
            switchKubik(kubikDvaSprite, rand2);
            diceArray.add(kubikDvaSprite);
            System.out.println("animaciaKubikovBel3");

            //здесь анимация
            final DorrorioKubikAnimation kubikAnim1 = new DorrorioKubikAnimation();
            kubikAnim1.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            kubikAnim1.setPosition(kubikiPosXanimBel, kubik1PosYanimBel);
            stage.addActor(kubikAnim1);
            kubikAnim1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel,kubik1MoveToYanimBel, 0.5f)));

            System.out.println("animaciaKubikovBel4");


            final DorrorioKubikAnimation kubikAnim2 = new DorrorioKubikAnimation();
            kubikAnim2.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
            kubikAnim2.setPosition(kubikiPosXanimBel, kubik2PosYanimBel);
            stage.addActor(kubikAnim2);
            // Both flights last 0.5 s, so when the second lands the first has landed too.
            kubikAnim2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimBel,kubik2MoveToYanimBel, 0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("animaciaKubikovBel1 run");
                            try {
                                if (!soundOff) {
                                    soundKubik.stop();
                                }
                                kubikAnim1.remove();
                                kubikAnim2.remove();
                                stage.addActor(kubikOdinSprite);
                                stage.addActor(kubikDvaSprite);
                                animationMoveKubikiBackBel(kubikiPosXanimBel,kubik1PosYanimBel, kubik2PosYanimBel, rand1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    })));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After a 0.5 s pause the faces slide back to the start corner. The first die's callback then
     * moves to GET_OPPONENT_CHIPS_MOVE, or for a double shows the extra pair first. Until then
     * gameTurn stays GET_OPPONENT_DICE, and the dice stored in controlTurn keep that poll from
     * taking the roll again.
     */
    public void animationMoveKubikiBackBel(float point1x, float point1y, float point2y, int rand1) {
        System.out.println("animationMoveKubikiBackBel");
        kubikOdinSprite.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.moveTo(point1x, point1y, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!kus) {
                            gameTurn = GameTurn.GET_OPPONENT_CHIPS_MOVE;
                        } else {
                            animaciaKusBel(rand1);
                        }
                    }
                })));
        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.moveTo(point1x, point2y, 0.5f)));
    }

    /**
     * Adds the two extra dice of a double with rand1's face, both starting at kusiPos and sliding
     * to separate heights. When the first lands, gameTurn moves to GET_OPPONENT_CHIPS_MOVE.
     */
    public void animaciaKusBel(int rand1) {
        //ЧЕТЫРЕ КУСА

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusOdinSprite, rand1);
        stage.addActor(kusOdinSprite);
        diceArray.add(kusOdinSprite);

        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXBel, kusiPosYBel);
        switchKubik(kusDvaSprite, rand1);
        stage.addActor(kusDvaSprite);
        diceArray.add(kusDvaSprite);

        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel,kusi1MoveToYanimBel, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gameTurn = GameTurn.GET_OPPONENT_CHIPS_MOVE;
                    }
                })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXBel,kusi2MoveToYanimBel, 0.5f)));
    }

    /**
     * A half-transparent face marks the first die as used.
     */
    public void prozracnostKubikOdinCern() {
        if (kubikOdinSprite!=null) {
            kubikOdinSprite.getColor().a = 0.5f;
        }
    }

    /**
     * Same fade for the second die.
     */
    public void prozracnostKubikDvaCern() {
        if (kubikDvaSprite!=null) {
            kubikDvaSprite.getColor().a = 0.5f;
        }
    }

    /**
     * Fades the four dice of a double as points are used, counting moves left as
     * skolKvadratovOstalosDlaChodakus / kakojkus. With 4-4 (16 points), one 4-point move leaves 12
     * / 4 = 3 and fades one die, and 12 points more leave 1 and fade three. At 0 all four are
     * faded. Callers reduce the points before calling, and kakojkus must be non-zero.
     */
    public void prozracnostKusCern() {
        if (kubikOdinSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 3) {
                kubikOdinSprite.getColor().a = 0.5f;
            }
        }
        if (kubikDvaSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 2) {
                kubikDvaSprite.getColor().a = 0.5f;
            }
        }
        if (kusOdinSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 1) {
                kusOdinSprite.getColor().a = 0.5f;
            }
        }
        if (kusDvaSprite!=null) {
            if ((skolKvadratovOstalosDlaChodakus / kakojkus) <= 0) {
                kusDvaSprite.getColor().a = 0.5f;
            }
        }
    }

    /**
     * Sets mozetChoditVikid when black, with all chips home, has any move. First it looks for a
     * chip exactly one die from the edge. Then it tries the smaller die and, failing that, the
     * larger one: past 25 only when no black chip is on a lower square, otherwise to a square
     * without a white chip. Example: 6 and 1 with chips on 20 and 22 has no exact bear-off (19,
     * 24), but the 1 moves to 21 or 23.
     */
    public void proverkaMogutHoditVikidCern() {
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
        // Borne-off chips have vIgre false, so a spent die, whose target works out to 25, matches
        // none of them.
        for (int j = 0; j < arrayFiski.size(); j++) {
            arrayFiski.get(j).mozetHodit = false;
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre &&
                    (arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat
                            || arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat)) {
                arrayFiski.get(j).mozetHodit = true;
            }
        }

        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetHodit && arrayFiski.get(j).vIgre) {
                mozetChoditVikid = true;
            }
        }

        // Smaller die second: a chip going past the edge must be the furthest back. Example: a
        // single chip on 23 with 5 and 4 gets 27 with the 4, and nothing stands behind it.
        if (!mozetChoditVikid && mensijKubik != 0) {
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                    arrayFiski.get(j).mozetPojtiNaMensij = true;
                    hodKubikMensij = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern + mensijKubik;
                    if (hodKubikMensij > 25) {
                        long m = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).cernie) {
                                if (arrayFiski.get(k).naKotoromKvadrateFiskaDlaCern < m) {
                                    arrayFiski.get(j).mozetPojtiNaMensij = false;
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).belie) {
                                if (hodKubikMensij == arrayFiski.get(k).naKotoromKvadrateFiskaDlaCern) {
                                    arrayFiski.get(j).mozetPojtiNaMensij = false;
                                }
                            }
                            if (arrayFiski.get(j).mozetPojtiNaMensij) {
                            }

                        }
                    }
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetPojtiNaMensij && arrayFiski.get(j).vIgre) {
                    mozetChoditVikid = true;
                }
            }
        }

        // The larger die is tried only when the smaller one gave nothing.
        if (!mozetChoditVikid && bolsijKubik != 0) {
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                    arrayFiski.get(j).mozetPojtiNaBolsij = true;
                    hodKubikBolsij = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern + bolsijKubik;
                    if (hodKubikBolsij > 25) {
                        long m = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern;
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).cernie) {
                                if (arrayFiski.get(k).naKotoromKvadrateFiskaDlaCern < m) {
                                    arrayFiski.get(j).mozetPojtiNaBolsij = false;
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < arrayFiski.size(); k++) {
                            if (arrayFiski.get(k).belie) {
                                if (hodKubikBolsij == arrayFiski.get(k).naKotoromKvadrateFiskaDlaCern) {
                                    arrayFiski.get(j).mozetPojtiNaBolsij = false;
                                }
                            }
                            if (arrayFiski.get(j).mozetPojtiNaBolsij) {
                            }

                        }
                    }
                }
            }
            for (int j = 0; j < arrayFiski.size(); j++) {
                if (arrayFiski.get(j).cernie && arrayFiski.get(j).mozetPojtiNaBolsij && arrayFiski.get(j).vIgre) {
                    mozetChoditVikid = true;
                }
            }
        }
    }

    /**
     * True when no black chip is below Cern square 19, so all are on 19 to 24 or borne off (25);
     * bearing off is allowed only then. An empty chip list also gives true.
     */
    public boolean vseFiskiDomaProverkaCern() {
        for (DorrorioFiskaChip item : arrayFiski) {
            if (item.cernie && item.naKotoromKvadrateFiskaDlaCern < 19) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets estKudaChodit after one plain die is spent: every black chip in play is tried with the
     * remaining die (kubikOdin if non-zero, else kubikDva), and a target above 24 or holding a
     * white chip rules it out.
     */
    public void proverkaCernMogutHoditPoslePervogoChoda() {
        estKudaChodit = false;
        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre) {
                // If both dice are spent the remaining die is 0, and each chip's target is its own
                // square, which no white chip holds.
                if (kubikOdin != 0) {
                    hodKubikOstalsa = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern + kubikOdin;
                } else {
                    hodKubikOstalsa = arrayFiski.get(j).naKotoromKvadrateFiskaDlaCern + kubikDva;
                }
                arrayFiski.get(j).mozetHodit = true;
                for (int k = 0; k < arrayFiski.size(); k++) {
                    if (arrayFiski.get(k).belie) {
                        if (hodKubikOstalsa == arrayFiski.get(k).naKotoromKvadrateFiskaDlaCern) {
                            arrayFiski.get(j).mozetHodit = false;
                        }
                    }
                    if (hodKubikOstalsa > 24) {
                        arrayFiski.get(j).mozetHodit = false;
                    }

                }
            }
        }

        for (int j = 0; j < arrayFiski.size(); j++) {
            if (arrayFiski.get(j).cernie && arrayFiski.get(j).vIgre && arrayFiski.get(j).mozetHodit) {
                estKudaChodit = true;
            }
        }
    }

    /**
     * Sets estKudaChodit if any black chip in play has a plain move with either die: target not
     * above 24 and not holding a white chip. White chips are compared by their Cern square
     * numbers, and sums are not tested.
     */
    public void proverkaCernMogutHodit() {

        estKudaChodit = false;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);

            // Both die flags are reset per chip, so each chip is judged on its own.
            if ((fiskaChip.cernie == true) && (fiskaChip.vIgre == true)) {

                hodkubikOdin = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin;
                hodkubikDva = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva;

                fiskaChip.mozetHodit = false;

                mozetHoditKubikOdin = true;
                mozetHoditKubikDva = true;

                // check odin
                for (int i1 = 0; i1 < arrayFiski.size(); i1++) {
                    DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i1);
                    if (fiskaChip1.belie == true) {
                        if (hodkubikOdin == fiskaChip1.naKotoromKvadrateFiskaDlaCern) {
                            mozetHoditKubikOdin = false;
                        }
                    }
                }

                if (hodkubikOdin > 24) {
                    mozetHoditKubikOdin = false;
                }
                // check dva
                for (int i1 = 0; i1 < arrayFiski.size(); i1++) {
                    DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i1);
                    if (fiskaChip1.belie == true) {
                        if (hodkubikDva == fiskaChip1.naKotoromKvadrateFiskaDlaCern) {
                            mozetHoditKubikDva = false;
                        }
                    }
                }

                if (hodkubikDva > 24) {
                    mozetHoditKubikDva = false;
                }

                if (mozetHoditKubikOdin == true || mozetHoditKubikDva == true) {
                    fiskaChip.mozetHodit = true;
                }

            }

        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = arrayFiski.get(i);
            if ((fiskaChip.cernie == true) && (fiskaChip.mozetHodit == true)) {
                if (fiskaChip.vIgre == true) {
                    estKudaChodit = true;

                }

            }

        }

    }

    /**
     * Guards against a row of six black chips. mozetStavitSestoj becomes false, with a message in
     * labelInfo, when five black chips already stand in a row next to the target. The row is
     * counted in Bel numbering with the moving chip left out. The target is
     * kudaChoditViborIgrokaNomerKvBelProverkaSest, which hodCern sets just before calling.
     */
    public void proverkaSestFisekCern(DorrorioFiskaChip fiskaChip) {

        mozetStavitSestoj = true;
        skolkoFisekStoitVrad = 0;

        // Plain roll: only the target square is checked.
        if (kus == false) {

            kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest; // chtoby
            // bylo
            // kuda
            // choditc
            // belie
            // cys
            // fishka
            // idet
            // protiv
            for (int i = 0; i < arrayFiski.size(); i++) {
                // Any white chip beyond Bel square 18 skips the check and allows the move.
                DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                if (fiskaChip1.belie == true) {
                    if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel > 18) {
                        mozetStavitSestoj = true;

                        return;
                    }
                }
            }

            proverkaSest = true;
            scetFisekSest = 1;
            // Walks right: each pass looks for black chips on target + scetFisekSest and steps on
            // after a match, and the loop ends after a pass with no match. Example: target 10 with
            // single chips on 11, 12 and 13 counts 3.
            while (proverkaSest) {
                proverkaSest = false;

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                    if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                        if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest
                                + scetFisekSest) {
                            skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                            scetFisekSest = scetFisekSest + 1;
                            proverkaSest = true;

                        }
                    }
                }

            }

            // Walks left the same way; adding single chips on 9 and 8 to the example above makes
            // 5, so the move is refused.
            proverkaSest = true; // lewaja storona
            scetFisekSest = 1;
            while (proverkaSest) {
                proverkaSest = false;

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                    if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                        if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest
                                - scetFisekSest) {
                            skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                            scetFisekSest = scetFisekSest + 1;
                            proverkaSest = true;

                        }
                    }
                }

            }

            if (skolkoFisekStoitVrad >= 5) {
                mozetStavitSestoj = false; // pokauvat v object belie, ne hodit
                labelInfo.setText("Нельза закрыть 6 фишек");
            }

        } else {

            kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest; // chtoby
            // bylo
            // kuda
            // choditc
            // belie
            // cys
            // fishka
            // idet
            // protiv

            proverkaDlaKusaSest = fiskaChip.naKotoromKvadrateFiskaChipDlaBel + kakojkus; // proverka
            // bkuda
            // pridet
            // beliem
            // cys
            // fishche

            if ((fiskaChip.naKotoromKvadrateFiskaChipDlaBel < kudaChoditViborIgrokaDlaProverSest)) {

                // Double: every landing point from the chip to the target is checked in steps of
                // kakojkus. For 2-2 from Bel 3 to Bel 7 that is 5, then 7. A white chip beyond the
                // target allows the move at once; a run of five around any landing point refuses
                // it.
                while (proverkaDlaKusaSest < kudaChoditViborIgrokaDlaProverSest + kakojkus) {

                    skolkoFisekStoitVrad = 0;

                    for (int i = 0; i < arrayFiski.size(); i++) {
                        DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                        if (fiskaChip1.belie == true) {
                            if ((fiskaChip1.naKotoromKvadrateFiskaChipDlaBel > kudaChoditViborIgrokaDlaProverSest)) {
                                mozetStavitSestoj = true; // cys ne stanet pered ili szadi nas
                                return;

                            }
                        }
                    }

                    proverkaSest = true;
                    scetFisekSest = 1;
                    while (proverkaSest) {
                        proverkaSest = false;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                                if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest + scetFisekSest) {
                                    skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                                    scetFisekSest = scetFisekSest + 1;
                                    proverkaSest = true;

                                }
                            }
                        }

                    }
                    // lewaja storona
                    proverkaSest = true;
                    scetFisekSest = 1;
                    while (proverkaSest) {
                        proverkaSest = false;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                                if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest - scetFisekSest) {
                                    skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                                    scetFisekSest = scetFisekSest + 1;
                                    proverkaSest = true;

                                }
                            }
                        }

                    }

                    if (skolkoFisekStoitVrad >= 5) {
                        mozetStavitSestoj = false; // pokauvat v object belie, ne hodit
                        labelInfo.setText("Нельза закрыть 6 фишек");
                        return;
                    }

                    // Next landing point of the double.
                    proverkaDlaKusaSest = kakojkus + proverkaDlaKusaSest;

                }

            }
        }

    }

    /**
     * Checks a bear-off tap for the selected chip, spends the dice it uses and calls
     * moveFiskuCernVikid. Plain rolls bear off from 25 minus a die or minus the sum, or with an
     * overshooting die when no black chip is further back. Doubles spend multiples of kakojkus and
     * need every landing point free of white chips.
     */
    public void hodCernVikid(DorrorioFiskaChip fiskaChip) {

        hodKubikOdinDvPat = 25 - kubikOdin; // proverka dlja kubika kotoraja stoit vne polja chto
        // by hodit ot vne polja
        hodKubikDvaDvPat = 25 - kubikDva; // proverka dlja kubika kotoraja stoit vne polja chto by
        // hodit ot vne polja
        hodKubikOdinDvaDvPat = 25 - (kubikOdin + kubikDva);
        kvadratKusOdinDva = fiskaChip.naKotoromKvadrateFiskaDlaCern + 2 * kubikOdin;
        kvadratyKolChod = 25 - fiskaChip.naKotoromKvadrateFiskaDlaCern;

        if (kubikOdin >= kubikDva) { // kakoj bolshe
            bolsijKubik = kubikOdin; // kakoj bolshe
            mensijKubik = kubikDva; // kakoj menshe
        } else {
            bolsijKubik = kubikDva; // kakoj bolshe
            mensijKubik = kubikOdin; // kakoj menshe

        }

        fiskaChip.mozetPojtiNaBolsij = true;
        fiskaChip.mozetPojtiNaMensij = true;

        // Only a black chip in play is handled; any other does nothing.
        if ((fiskaChip.cernie == true) && (fiskaChip.vIgre == true)) {

            if (kus == false) {

                // Exact plain bear-off. With 4 and 2, a chip on 21 uses the 4, on 23 the 2, and on
                // 19 both.
                if ((fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat)
                        || (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat)
                        || (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvaDvPat)) { // proverka dlja kubika kotoraja
                    // stoit vne polja
                    // chto by hodit ot
                    // vne polja

                    if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) { // hod
                        // kubikom
                        // odin
                        prozracnostKubikOdinCern();
                        kubikOdin = 0;
                    }

                    if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) { // hod
                        // kubikom
                        // dva
                        prozracnostKubikDvaCern();
                        kubikDva = 0;
                    }

                    Gdx.app.log("hodKubikOdinDvaDvPat1", "log");

                    if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvaDvPat) {

                        Gdx.app.log("hodKubikOdinDvaDvPat2", "log");
                        prozracnostKubikOdinCern();
                        prozracnostKubikDvaCern();
                        kubikOdin = 0;
                        kubikDva = 0;
                    }

                    moveFiskuCernVikid(fiskaChip);
                    return;

                } else {

                    // Smaller die first: past square 25 the chip may leave only when no black chip
                    // stands lower. Example: a single chip on 23 with 5 and 4 has no exact square
                    // (20, 21, 16), and 23 + 4 = 27 lets it leave with the 4.
                    hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaDlaCern + mensijKubik;
                    if (hodKubikMensij > 25) {
                        long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaDlaCern;
                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaDlaCern < mojaPozicziiaFishki)) {
                                fiskaChip.mozetPojtiNaMensij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaMensij == true) {

                            mozetChoditVikid = true;

                            if (kubikOdin == mensijKubik) {
                                prozracnostKubikOdinCern();
                                kubikOdin = 0;
                            }
                            if (kubikDva == mensijKubik) {
                                prozracnostKubikDvaCern();
                                kubikDva = 0;
                            }

                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                        }

                        return;

                    }

                    // Reached only when the smaller die stays on the board. Example: a single chip
                    // on 23 with 5 and 1 gets 24 with the 1, so the 5 is used (28).
                    hodKubikBolsij = fiskaChip.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
                    if (hodKubikBolsij > 25) {
                        long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaDlaCern;
                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaDlaCern < mojaPozicziiaFishki)) {
                                fiskaChip.mozetPojtiNaBolsij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaBolsij == true) {

                            mozetChoditVikid = true;

                            if (kubikOdin == bolsijKubik) {
                                prozracnostKubikOdinCern();
                                kubikOdin = 0;
                            }
                            if (kubikDva == bolsijKubik) {
                                prozracnostKubikDvaCern();
                                kubikDva = 0;
                            }

                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                        }
                        return;
                    }
                    // Neither die reaches past the edge: nothing moves and chejChod is left as it
                    // was.
                    return;
                }

            } else { // kus true
                // Double with the chip exactly one die from the edge. The inner test always holds
                // because both dice are equal, so one die's worth of points is spent.
                if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {
                    if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
                        skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kubikOdin;
                    }
                    moveFiskuCernVikid(fiskaChip);
                    return;
                } else {

                    // Double overshooting the edge in one step: allowed only when no black chip
                    // stands lower.
                    hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin;

                    if (hodKubikMensij > 25) {
                        long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaDlaCern;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaDlaCern < mojaPozicziiaFishki)) {
                                fiskaChip.mozetPojtiNaMensij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaMensij == true) {
                            skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kubikOdin;
                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                        }
                        return;
                    } else {
                        // Otherwise the distance to 25 must be one to four steps of kakojkus
                        // within the points left. Example: 3-3 with 12 points and a chip on 19
                        // gives distance 6, two steps. Landing points 22 and 25 are checked for
                        // white chips, and 6 points are spent.
                        if ((kvadratyKolChod == kakojkus) || (kvadratyKolChod == kakojkus * 2)
                                || (kvadratyKolChod == kakojkus * 3) || (kvadratyKolChod == kakojkus * 4)) {
                            if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                                zanatyLiKvadratyPoDoroge = false; // SMOTRET est li zanatye kvadrati na
                                // doroge v sharage for
                                proverka = fiskaChip.naKotoromKvadrateFiskaDlaCern + kakojkus;

                                // Every landing point up to the edge is checked; a white chip on
                                // any blocks the move.
                                while (proverka < kakojkus + 25) {

                                    for (int i = 0; i < arrayFiski.size(); i++) {
                                        DorrorioFiskaChip fiskaChip2 = arrayFiski.get(i);
                                        if ((fiskaChip2.belie == true)
                                                && (fiskaChip2.naKotoromKvadrateFiskaDlaCern == proverka)) {
                                            zanatyLiKvadratyPoDoroge = true; // ostanovka u jashka
                                            // cerno
                                        }
                                    }

                                    proverka = proverka + kakojkus;

                                }

                                if (zanatyLiKvadratyPoDoroge == false) {
                                    skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                                    moveFiskuCernVikid(fiskaChip);
                                } else {
                                    chejChod = VIBORCERN;
                                }
                            } else {

                                chejChod = VIBORCERN;

                            }

                        } else {
                            chejChod = VIBORCERN;
                            return;
                        }
                    }

                }
            }

        }

    }

    /**
     * Checks a move of the selected chip to the tapped square and, if legal, spends the dice and
     * starts moveFiskuCern. Rejections set chejChod back to VIBORCERN so the player picks again.
     */
    public void hodCern(DorrorioKvadrat kvadrat, DorrorioFiskaChip fiskaChip) {

        int nomerKvadraCern = kvadrat.nomerKvadratCern; // tut my poluchaem nomer kvadrata
        // cernogo na kotoriy kliknuli
        kudaChoditViborIgrokaNomerKvBelProverkaSest = kvadrat.nomerKvadratBel; // tut my poluchaem
        // nomer kvadrata belogo
        // na kotoriy kliknuli
        kvadratKusOdinDva = fiskaChip.naKotoromKvadrateFiskaDlaCern + 2 * kubikOdin; // kusom
        // odin +
        // dva
        kvadratyKolChod = nomerKvadraCern - fiskaChip.naKotoromKvadrateFiskaDlaCern;

        // The six-in-a-row check runs first for plain and double rolls alike, and its result gates
        // everything below.
        proverkaSestFisekCern(fiskaChip); // tut poluchaem true ili false i perical perement
        // mozetStavitSestoj

        if (kus == false) {

            if (mozetStavitSestoj == true) { // ne viklguchaet vibor kvadrata i fishek

                // The distance must equal one die or their sum. Example: a chip on 5 with 3 and 4
                // accepts targets 8, 9 and 12 only.
                if ((kvadratyKolChod == kubikOdin) || (kvadratyKolChod == kubikDva)
                        || (kvadratyKolChod == kubikOdin + kubikDva)) {
                } else {
                    chejChod = VIBORCERN;
                    return; // ne viklguchaet vibor kvadrata i fishek kogda na chest ne sootv
                    // esly nazati polja
                }

                // Fills the one-die and sum targets and their occupied flags used by the branches
                // below.
                proverkaKvadrataNaZanatostDlaCernich(fiskaChip); // v metode

                // Moves go forward only, to a higher Cern number.
                if (nomerKvadraCern > fiskaChip.naKotoromKvadrateFiskaDlaCern) {

                    // For the sum, the end square must be free and at least one of the two squares
                    // between, since the dice are played one after the other. Zeroing both dice
                    // also keeps the single-die branches below from firing for the same tap.
                    if (nomerKvadraCern == kvadratKubikOdinDva) {

                        if (kvadratZanatKonec == false) {
                            if ((kvadratZanatkubikOdin == true) && (kvadratZanatkubikDva == true)) {
                                // ne viklguchaet vibor kvadrata i fishek
                                chejChod = VIBORCERN;
                            } else {
                                kubikOdin = 0;
                                kubikDva = 0;
                                prozracnostKubikOdinCern();
                                prozracnostKubikDvaCern();
                                moveFiskuCern(kvadrat, fiskaChip);
                            }
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }

                    }

                    // moveFiskuCern's end callback runs frames later, so the die is already 0 when
                    // endMove checks what is left.
                    if ((nomerKvadraCern == kvadratkubikOdin) && (kubikOdin != 0)) {
                        if (kvadratZanatkubikOdin == false) {
                            prozracnostKubikOdinCern();
                            kubikOdin = 0;
                            moveFiskuCern(kvadrat, fiskaChip);
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }
                    }

                    // Here the die is zeroed after moveFiskuCern returns, which is still before
                    // its end callback runs.
                    if ((nomerKvadraCern == kvadratkubikDva) && (kubikDva != 0)) {
                        if (kvadratZanatkubikDva == false) {
                            moveFiskuCern(kvadrat, fiskaChip);
                            prozracnostKubikDvaCern();
                            kubikDva = 0;
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }
                    }
                } else {
                    chejChod = VIBORCERN;
                    return; // ne viklguchaet vibor kvadrata i fishek
                }

            } else {
                labelInfo.setText("Нельза закрыть 6 фишек");
                chejChod = VIBORCERN;
                return; // ne viklguchaet vibor kvadrata i fishek
            }

        }

        // Double: the distance must be one to four steps of kakojkus and within the points left.
        if (kus == true) {

            if (mozetStavitSestoj == true) { // ne viklguchaet vibor kvadrata i fishek
                // Example: 2-2 with 8 points from 5 to 11 is 3 steps, 6 points.
                if ((kvadratyKolChod == kakojkus) || (kvadratyKolChod == kakojkus * 2)
                        || (kvadratyKolChod == kakojkus * 3) || (kvadratyKolChod == kakojkus * 4)) {
                    if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                        // ne viklguchaet vibor kvadrata i fishek
                        zanatyLiKvadratyPoDoroge = false; // SMOTRET est li zanatye kvadrati na
                        // doroge v sharage for
                        proverka = fiskaChip.naKotoromKvadrateFiskaDlaCern + kakojkus;
                        // Checks every landing point up to and including the target; for 2-2 from
                        // 5 to 11 these are 7, 9 and 11.
                        while (proverka < kakojkus + nomerKvadraCern) {
                            for (int i = 0; i < arrayFiski.size(); i++) {
                                DorrorioFiskaChip fiskaChip2 = arrayFiski.get(i);
                                if ((fiskaChip2.belie == true)
                                        && (fiskaChip2.naKotoromKvadrateFiskaDlaCern == proverka)) {
                                    zanatyLiKvadratyPoDoroge = true; // ostanovka u jashka cerno
                                }
                            }
                            proverka = proverka + kakojkus;
                        }

                        if ((zanatyLiKvadratyPoDoroge == false)
                                && (nomerKvadraCern > fiskaChip.naKotoromKvadrateFiskaDlaCern)) {
                            skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                            moveFiskuCern(kvadrat, fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                            return; // ne viklguchaet vibor kvadrata i fishek
                        }

                    } else {
                        chejChod = VIBORCERN;
                        return;// ne viklguchaet vibor kvadrata i fishek
                    }

                } else {
                    chejChod = VIBORCERN;
                    return;// ne viklguchaet vibor kvadrata i fishek
                }

            } else {
                chejChod = VIBORCERN;
                return;// ne viklguchaet vibor kvadrata i fishek
            }

        }

    }

    /**
     * Computes the one-die and sum targets of the chip in Cern numbering and flags each that a
     * white chip holds; black chips never block. Example: a chip on 5 with 3 and 4 gives 8, 9 and
     * 12.
     */
    public void proverkaKvadrataNaZanatostDlaCernich(DorrorioFiskaChip fiskaChip) {

        kvadratkubikOdin = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        kvadratkubikDva = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva;
        kvadratKubikOdinDva = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva;

        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
            if ((fiskaChip1.belie == true) && (fiskaChip1.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva)) {

                kvadratZanatKonec = true; // kvadrat zanat nelzja idti

            }

            if ((fiskaChip1.belie == true)
                    && (kvadratkubikOdin == fiskaChip1.naKotoromKvadrateFiskaDlaCern)) {
                kvadratZanatkubikOdin = true; // kvadrat zanat nelzja idti
            }

            if ((fiskaChip1.belie == true)
                    && (kvadratkubikDva == fiskaChip1.naKotoromKvadrateFiskaDlaCern)) {
                kvadratZanatkubikDva = true; // kvadrat zanat nelzja idti
            }

        }

    }

    /*
     * Screen for an internet game; the methods shown handle black's move hints and black's dice roll.
     * Points are numbered 1 to 24 from black's side in nomerKvadratCern and
     * naKotoromKvadrateFiskaDlaCern, and 25 stands for off the board.
     */

    public void podskazkaCern(DorrorioFiskaChip fiskaChip) {
        // Hint targets for a plain roll: each die alone and their sum, in Cern numbering.
        int tempVibrFishki1 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        int tempVibrFishki2 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva;
        int tempVibrFishki12 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva + kubikOdin;

        // Double: walks from the chip in steps of kakojkus up to the points left, placing a hint
        // on each square.
        if (kus) {
            ostalosHodovkus = fiskaChip.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            // Example: 3-3 with 12 points from square 2 hints 5, 8, 11 and 14.
            for (proverka = fiskaChip.naKotoromKvadrateFiskaDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka = proverka + kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                    if (kvadrat.nomerKvadratCern == proverka) {
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip fiskaChipProveraNaNachichie = arrayFiski.get(j);
                            if (fiskaChipProveraNaNachichie.belie && fiskaChipProveraNaNachichie.naKotoromKvadrateFiskaDlaCern == proverka) {
                                // A white chip ends the whole walk, so no squares past it are
                                // hinted; hints already placed stay.
                                return;
                            }
                        }
                        DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                        tPodskazka2.setZIndex(501);
                        // Row choice: with side 2, Cern squares below 13 are on the top row;
                        // otherwise they are on the bottom row, and the hint goes at that edge of
                        // the screen.
                        if (proverka < 13) {
                            if (storonaVibor == 2) {
                                tPodskazka2.podskazkaVerch();
                                tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                            } else {
                                tPodskazka2.podskazkaNiz();
                                tPodskazka2.setPosition(kvadrat.getX(), 0);
                            }
                        } else {
                            if (storonaVibor == 2) {
                                tPodskazka2.podskazkaNiz();
                                tPodskazka2.setPosition(kvadrat.getX(), 0);
                            } else {
                                tPodskazka2.podskazkaVerch();
                                tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                            }
                        }
                        stage.addActor(tPodskazka2);
                        arrayvVidPodskazka.add(tPodskazka2);
                    }
                }
            }
        } else {
            // The sum hint needs a free end square, a target that differs from both single-die
            // targets, and at least one free square between, the same rules hodCern applies.
            proverkaKvadrataNaZanatostDlaCernich(fiskaChip);
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                /*
                 * проверка подсказок вариант одиночечкой фишки
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki1 && !kvadratZanatkubikOdin && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern){
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadrat.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок вариант 2 одиночечных фишек
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki2 && !kvadratZanatkubikDva && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadrat.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок на сумму обоих кубиков
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki12 && !kvadratZanatKonec && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern
                        && kvadrat.nomerKvadratCern != tempVibrFishki1 && kvadrat.nomerKvadratCern != tempVibrFishki2 &&(!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (kvadrat.nomerKvadratCern < 13) {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        } else {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        }
                    } else {
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
            }
        }
    }

    /**
     * Handles a pick tap. It clears old hints and the opponent card, finds the top black chip in
     * play on the square, shows its hints and a highlight, and sets chejChod to CHODCERN. It
     * returns that chip, or null when the square has none.
     */
    public DorrorioFiskaChip vibiraemFiskuCern(final DorrorioKvadrat tvoiKvadrat) {
        for (DorrorioPodskazka kusochekPodskazki : arrayvVidPodskazka) {
            if (kusochekPodskazki != null) {
                kusochekPodskazki.remove();
            }
        }
        opponentOpened = false;
        labelGameInfo.setText(" ");
        if (plaskaCommon != null) {
            plaskaCommon.remove();
        }
        labelInfo.setText(" ");

        // Reset so the search below finds the top stack position on this square.
        verhFiskaChipZPosition = 0;
        moznoVibratFisku = true;
        // The head (square 1) can be refused through vzalSGolovi; any other square may always give
        // up its top chip.
        if (tvoiKvadrat.nomerKvadratCern == 1) {
            if (vzalSGolovi) {
                moznoVibratFisku = false;
            }
        } else {
            moznoVibratFisku = true;
        }
        if (tvoiKvadrat != null && moznoVibratFisku) {
            for (int proverkaNaVerh = 0; proverkaNaVerh < arrayFiski.size(); proverkaNaVerh++) {
                DorrorioFiskaChip proverimKvadrat = arrayFiski.get(proverkaNaVerh);
                if (proverimKvadrat.cernie) {
                    if (proverimKvadrat.naKotoromKvadrateFiskaDlaCern == tvoiKvadrat.nomerKvadratCern) {
                        if (proverimKvadrat.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = proverimKvadrat.zPosition;
                        }
                    }
                }
            }
            // The chip must be black, in play and on top of the stack. A head chip not yet freed
            // by a roll has vIgre false and cannot be picked.
            for (DorrorioFiskaChip fiskaChip : arrayFiski) {
                if (fiskaChip.cernie && fiskaChip.vIgre && fiskaChip.naKotoromKvadrateFiskaDlaCern == tvoiKvadrat.nomerKvadratCern) {
                    if (fiskaChip.zPosition == verhFiskaChipZPosition) {
                        // With all black chips home the hints include bear-off targets.
                        boolean vseFiskiDome = vseFiskiDomaProverkaCern();
                        if (vseFiskiDome) {
                            podskazkaCernVikid(fiskaChip);
                        } else {
                            podskazkaCern(fiskaChip);
                        }
                        chejChod = CHODCERN;
                        // The highlight joins the hint list, so it is removed together with the
                        // hints after the next tap.
                        FiskaChipVid = new DorrorioPodskazka();
                        FiskaChipVid.setPosition(fiskaChip.getX(), fiskaChip.getY());
                        FiskaChipVid.FiskaChipVid();
                        FiskaChipVid.setZIndex(501);
                        stage.addActor(FiskaChipVid);
                        arrayvVidPodskazka.add(FiskaChipVid);
                        return fiskaChip;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Hints while all black chips are home. It marks black's off corner for an exact bear-off or
     * an overshoot with no chip behind, then hints plain targets as podskazkaCern does. All home
     * squares (19–24) lie on one row, so the row depends only on the side.
     */
    public void podskazkaCernVikid(final DorrorioFiskaChip fiskaChip) {
        int tempVibrFishki1 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin;
        int tempVibrFishki2 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva;
        int tempVibrFishki12 = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikDva + kubikOdin;
        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        hodKubikOdinDvPat = 25 - kubikOdin;
        hodKubikDvaDvPat = 25 - kubikDva;

        // Exact bear-off with either die puts a hint on black's off corner: bottom right for side
        // 2, top left otherwise.
        if (fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat || fiskaChip.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
            DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
            tPodskazka2.setZIndex(501);
            if (storonaVibor == 2) {
                tPodskazka2.podskazkaNiz();
                tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
            } else {
                tPodskazka2.podskazkaVerch();
                tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
            }
            stage.addActor(tPodskazka2);
            arrayvVidPodskazka.add(tPodskazka2);
        }
        // Smaller die past the edge: hinted only when no black chip stands lower.
        hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaDlaCern + mensijKubik;
        fiskaChip.mozetPojtiNaMensij = true;
        if (hodKubikMensij > 25) {
            long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaDlaCern;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                if (fiskaChip1.cernie) {
                    if (fiskaChip1.naKotoromKvadrateFiskaDlaCern < mojaPozicziiaFishki) {
                        fiskaChip.mozetPojtiNaMensij = false;
                    }
                }
            }
            if (fiskaChip.mozetPojtiNaMensij) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
        // Same test for the larger die; the corner can get more than one hint frame.
        hodKubikBolsij = fiskaChip.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
        fiskaChip.mozetPojtiNaBolsij = true;
        if (hodKubikBolsij > 25) {
            long mojaPozicziiaFishki = fiskaChip.naKotoromKvadrateFiskaDlaCern;
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip fiskaChip1 = arrayFiski.get(i);
                if (fiskaChip1.cernie) {
                    if (fiskaChip1.naKotoromKvadrateFiskaDlaCern < mojaPozicziiaFishki) {
                        fiskaChip.mozetPojtiNaBolsij = false;
                    }
                }
            }
            if (fiskaChip.mozetPojtiNaBolsij) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
        // Double: same walk as in podskazkaCern, with targets on the home row.
        if (kus) {
            ostalosHodovkus = fiskaChip.naKotoromKvadrateFiskaDlaCern + skolKvadratovOstalosDlaChodakus;
            for (proverka = fiskaChip.naKotoromKvadrateFiskaDlaCern + kakojkus; proverka <= ostalosHodovkus; proverka = proverka + kakojkus) {
                for (int i = 0; i < arrayKvadraty.size(); i++) {
                    DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                    if (kvadrat.nomerKvadratCern == proverka) {
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip fiskaChipProveraNaNachichie = arrayFiski.get(j);
                            if (fiskaChipProveraNaNachichie.belie && fiskaChipProveraNaNachichie.naKotoromKvadrateFiskaDlaCern == proverka) {
                                return;
                            }
                        }
                        DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                        tPodskazka2.setZIndex(501);
                        if (storonaVibor == 2) {
                            tPodskazka2.podskazkaNiz();
                            tPodskazka2.setPosition(kvadrat.getX(), 0);
                        } else {
                            tPodskazka2.podskazkaVerch();
                            tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                        }
                        stage.addActor(tPodskazka2);
                        arrayvVidPodskazka.add(tPodskazka2);
                    }
                }
            }
        } else {
            // Plain roll: single-die and sum targets on the home row.
            proverkaKvadrataNaZanatostDlaCernich(fiskaChip);
            for (int i = 0; i < arrayKvadraty.size(); i++) {
                DorrorioKvadrat kvadrat = arrayKvadraty.get(i);
                /*
                 * проверка подсказок вариант одиночечкой фишки
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki1 && !kvadratZanatkubikOdin && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadrat.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок вариант 2 одиночечных фишек
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki2 && !kvadratZanatkubikDva && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadrat.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
                /*
                 * проверка подсказок на сумму обоих кубиков
                 */
                if (kvadrat.nomerKvadratCern == tempVibrFishki12 && !kvadratZanatKonec && kvadrat.nomerKvadratCern != fiskaChip.naKotoromKvadrateFiskaDlaCern
                        && kvadrat.nomerKvadratCern != tempVibrFishki1 && kvadrat.nomerKvadratCern != tempVibrFishki2 &&(!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                    DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                    tPodskazka2.setZIndex(501);
                    if (storonaVibor == 2) {
                        tPodskazka2.podskazkaNiz();
                        tPodskazka2.setPosition(kvadrat.getX(), 0);
                    } else {
                        tPodskazka2.podskazkaVerch();
                        tPodskazka2.setPosition(kvadrat.getX(), sceneHeight - kvadratDorrorioWidth);
                    }
                    stage.addActor(tPodskazka2);
                    arrayvVidPodskazka.add(tPodskazka2);
                }
            }
            // Both dice together bearing off exactly (sum reaching 25) also hints the off corner
            // when at least one square between is free.
            long tempVibrFishki1dov = fiskaChip.naKotoromKvadrateFiskaDlaCern + kubikOdin + kubikDva;
            if (tempVibrFishki1dov == 25 && (!kvadratZanatkubikOdin || !kvadratZanatkubikDva)) {
                DorrorioPodskazka tPodskazka2 = new DorrorioPodskazka();
                tPodskazka2.setZIndex(501);
                if (storonaVibor == 2) {
                    tPodskazka2.podskazkaNiz();
                    tPodskazka2.setPosition(sceneWidth - kvadratDorrorioWidth, 0);
                } else {
                    tPodskazka2.podskazkaVerch();
                    tPodskazka2.setPosition(0, sceneHeight - kvadratDorrorioWidth);
                }
                stage.addActor(tPodskazka2);
                arrayvVidPodskazka.add(tPodskazka2);
            }
        }
    }


    /**
     * Local roll animation: two rolling actors fly in for 0.5 s while the faces wait off stage.
     * The end of the second flight swaps both for the faces and starts
     * animationMoveKubikiBackCern.
     */
    public void animaciaKubikovCern() {
        if(!soundOff) {
            soundKubik.play();
        }
        kubikOdinSprite = new DorrorioKubik();
        kubikOdinSprite.setZIndex(500);
        kubikOdinSprite.setPosition(kubikiMoveToXanimCern, kubik1MoveToYanimCern);
        switchKubik(kubikOdinSprite, kubikOdin);
        diceArray.add(kubikOdinSprite);
        kubikDvaSprite = new DorrorioKubik();
        kubikDvaSprite.setZIndex(500);
        kubikDvaSprite.setPosition(kubikiMoveToXanimCern, kubik2MoveToYanimCern);
        switchKubik(kubikDvaSprite, kubikDva);
        diceArray.add(kubikDvaSprite);

        final DorrorioKubikAnimation dorrorioKubikAnimation1 = new DorrorioKubikAnimation();
        dorrorioKubikAnimation1.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        dorrorioKubikAnimation1.setPosition(kubikiPosXanimCern, kubik1PosYanimCern);
        stage.addActor(dorrorioKubikAnimation1);
        dorrorioKubikAnimation1.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik1MoveToYanimCern, 0.5f)));

        final DorrorioKubikAnimation dorrorioKubikAnimation2 = new DorrorioKubikAnimation();
        dorrorioKubikAnimation2.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        dorrorioKubikAnimation2.setPosition(kubikiPosXanimCern, kubik2PosYanimCern);
        stage.addActor(dorrorioKubikAnimation2);
        // Both flights last 0.5 s, so this callback sees both landed.
        dorrorioKubikAnimation2.addAction(Actions.sequence(Actions.moveTo(kubikiMoveToXanimCern, kubik2MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (soundKubik != null) {
                    soundKubik.stop();
                }
                dorrorioKubikAnimation1.remove();
                dorrorioKubikAnimation2.remove();
                stage.addActor(kubikOdinSprite);
                stage.addActor(kubikDvaSprite);
                animationMoveKubikiBackCern(kubikiPosXanimCern, kubik1PosYanimCern, kubik2PosYanimCern);
            }
        })));
    }


    /**
     * kubikPosition1 is the x and the other two the heights each die slides back to. After the
     * slide posleBroskaCern decides the turn, or animaciaKusCern adds the extra pair first.
     * chejChod is already VIBORCERN from getPlayerDice, so taps are accepted during this
     * animation.
     */
    public void animationMoveKubikiBackCern(float kubikPosition1, float kubikPosition2, float kubikPosition3)
    {
        kubikOdinSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(kubikPosition1,kubikPosition2,0.5f),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                if (kus == false)
                {
                    posleBroskaCern();
                }
                else
                {
                    animaciaKusCern();
                }
            }
        })));

        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(kubikPosition1, kubikPosition3, 0.5f)));


    }

    /**
     * Extra pair of a double, both showing kubikOdin; posleBroskaCern runs when the first lands.
     */
    public void animaciaKusCern()
    {

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusOdinSprite, kubikOdin);

        stage.addActor(kusOdinSprite);
        diceArray.add(kusOdinSprite);

        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusDvaSprite, kubikOdin);



        stage.addActor(kusDvaSprite);
        diceArray.add(kusDvaSprite);

        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaCern();
            }
        })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));

    }

    /**
     * Builds the local head stack on Cern square 1 (Bel 13), bottom row at column 1. zPosition
     * runs 1 to 15 from the bottom up, and only the top chip starts in play.
     */
    public void sozdaemFiskiSlevaCern()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipCern = new DorrorioFiskaChip();
            FiskaChipCern.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipCern.FiskaChipBel();
            }
            else
            {
                FiskaChipCern.FiskaChipCern();
            }

            FiskaChipCern.zPosition = control;
            control++;
            FiskaChipCern.cernie = true;

            // Only the top chip starts in play; moveDiceBlack frees the next one at each roll.
            if (i == 14)
            {
                FiskaChipCern.vIgre = true;
            }

            // Chip i sits one FiskaChipStartHeightPos step above chip i - 1, starting half a
            // column above the bottom edge.
            FiskaChipCern.setPosition(kvadratDorrorioWidth, kvadratDorrorioWidth / 2 + FiskaChipStartHeightPos * i);

            FiskaChipCern.naKotoromKvadrateFiskaDlaCern = 1;
            FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;

            arrayFiski.add(FiskaChipCern);

            stage.addActor(FiskaChipCern);
        }
    }

    /**
     * Builds the opponent's head stack on Bel square 1 (Cern 13) at column 13 on the top row,
     * stacked downward from the top edge.
     */
    public void sozdaemFiskiSlevaBel()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipBel = new DorrorioFiskaChip();
            FiskaChipBel.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipBel.FiskaChipCern();
            }
            else
            {
                FiskaChipBel.FiskaChipBel();
            }

            FiskaChipBel.zPosition = control;
            control++;
            FiskaChipBel.belie = true;

            if (i == 14)
            {
                FiskaChipBel.vIgre = true;
            }

            //по правой стороне
            FiskaChipBel.setPosition(sceneWidth - kvadratDorrorioWidth * 2, sceneHeight - kvadratDorrorioWidth * 1.5f - FiskaChipStartHeightPos * i);

            FiskaChipBel.naKotoromKvadrateFiskaDlaCern = 13;
            FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;

            arrayFiski.add(FiskaChipBel);

            stage.addActor(FiskaChipBel);
        }
    }

    /**
     * Side-2 local head stack: Cern square 1 (Bel 13) is top right at column 13, stacked downward.
     */
    public void sozdaemFiskiSpravaCern()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++) {
            FiskaChipCern = new DorrorioFiskaChip();
            FiskaChipCern.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipCern.FiskaChipBel();
            }
            else
            {
                FiskaChipCern.FiskaChipCern();
            }


            //по правой стороне
            FiskaChipCern.setPosition(sceneWidth - kvadratDorrorioWidth * 2, sceneHeight - kvadratDorrorioWidth * 1.5f - FiskaChipStartHeightPos * i);

            FiskaChipCern.naKotoromKvadrateFiskaDlaCern = 1;
            FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;

            FiskaChipCern.zPosition = control;
            control++;
            FiskaChipCern.cernie = true;

            if (i == 14)
            {
                FiskaChipCern.vIgre = true;
            }

            arrayFiski.add(FiskaChipCern);

            stage.addActor(FiskaChipCern);
        }
    }

    /**
     * Side-2 opponent head stack: Bel square 1 (Cern 13) is bottom left at column 1.
     */
    public void sozdaemFiskiSpravaBel()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipBel = new DorrorioFiskaChip();
            FiskaChipBel.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipBel.FiskaChipCern();
            }
            else
            {
                FiskaChipBel.FiskaChipBel();
            }

            FiskaChipBel.zPosition = control;
            control++;
            FiskaChipBel.belie = true;

            if (i == 14)
            {
                FiskaChipBel.vIgre = true;
            }

            FiskaChipBel.setPosition(kvadratDorrorioWidth, kvadratDorrorioWidth / 2 + FiskaChipStartHeightPos * i);

            FiskaChipBel.naKotoromKvadrateFiskaDlaCern = 13;
            FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;

            arrayFiski.add(FiskaChipBel);

            stage.addActor(FiskaChipBel);
        }
    }

    /**
     * Draws the board decoration: two large patterns in the centre of each half, the left one
     * flipped, and a tall pattern per point column. The images follow 0, 1, 2, 2, 1, 0 in each
     * six-column half, bottom and top.
     */
    public void sozdaemUzory()
    {
//        часть нижнего поля
        DorrorioUzor kubik4 = new DorrorioUzor();
        kubik4.setImage(3);
        kubik4.setSize(kvadratDorrorioWidth*4, kvadratDorrorioWidth*4);
        kubik4.setPosition((sceneWidth/4)-2*kvadratDorrorioWidth, sceneHeight/2-kvadratDorrorioWidth*2);
        // Mirrors the left pattern so the two halves are symmetric.
        kubik4.getSprite().flip(true, false);

        stage.addActor(kubik4);

        DorrorioUzor kubik3 = new DorrorioUzor();
        kubik3.setImage(3);
        kubik3.setSize(kvadratDorrorioWidth*4, kvadratDorrorioWidth*4);
        kubik3.setPosition((sceneWidth/4*3)-2*kvadratDorrorioWidth, sceneHeight/2-kvadratDorrorioWidth*2);

        stage.addActor(kubik3);

        DorrorioUzor kubik = new DorrorioUzor();
        kubik.setImage(0);
        kubik.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik.setPosition(kvadratDorrorioWidth,0);

        stage.addActor(kubik);

        DorrorioUzor kubik1 = new DorrorioUzor();
        kubik1.setImage(1);
        kubik1.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik1.setPosition(kvadratDorrorioWidth * 2,0);

        stage.addActor(kubik1);

        DorrorioUzor kubik2 = new DorrorioUzor();
        kubik2.setImage(2);
        kubik2.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik2.setPosition(kvadratDorrorioWidth * 3,0);

        stage.addActor(kubik2);

        DorrorioUzor kubik5 = new DorrorioUzor();
        kubik5.setImage(2);
        kubik5.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik5.setPosition(kvadratDorrorioWidth * 4,0);

        stage.addActor(kubik5);

        DorrorioUzor kubik6 = new DorrorioUzor();
        kubik6.setImage(1);
        kubik6.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik6.setPosition(kvadratDorrorioWidth * 5,0);

        stage.addActor(kubik6);

        DorrorioUzor kubik7 = new DorrorioUzor();
        kubik7.setImage(0);
        kubik7.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik7.setPosition(kvadratDorrorioWidth * 6,0);

        stage.addActor(kubik7);

        DorrorioUzor kubik8 = new DorrorioUzor();
        kubik8.setImage(0);
        kubik8.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik8.setPosition(kvadratDorrorioWidth *8,0);

        stage.addActor(kubik8);

        DorrorioUzor kubik9 = new DorrorioUzor();
        kubik9.setImage(1);
        kubik9.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik9.setPosition(kvadratDorrorioWidth *9,0);

        stage.addActor(kubik9);

        DorrorioUzor kubik10 = new DorrorioUzor();
        kubik10.setImage(2);
        kubik10.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik10.setPosition(kvadratDorrorioWidth *10,0);

        stage.addActor(kubik10);

        DorrorioUzor kubik11 = new DorrorioUzor();
        kubik11.setImage(2);
        kubik11.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik11.setPosition(kvadratDorrorioWidth *11,0);

        stage.addActor(kubik11);

        DorrorioUzor kubik12 = new DorrorioUzor();
        kubik12.setImage(1);
        kubik12.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik12.setPosition(kvadratDorrorioWidth *12,0);

        stage.addActor(kubik12);

        DorrorioUzor kubik13 = new DorrorioUzor();
        kubik13.setImage(0);
        kubik13.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik13.setPosition(kvadratDorrorioWidth *13,0);

        stage.addActor(kubik13);

//        ЧАСТЬ ВЕРХНЕГО ИГРОВОГО ПОЛЯ
        DorrorioUzor kubikA = new DorrorioUzor();
        kubikA.setImage(0);
        // Turned 180 degrees around its bottom-left origin, so it is placed one column to the
        // right at the top edge; kubikA at 2 columns covers column 1.
        kubikA.rotateBy(180);
        kubikA.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikA.setPosition(kvadratDorrorioWidth*2,sceneHeight);

        stage.addActor(kubikA);

        DorrorioUzor kubikB = new DorrorioUzor();
        kubikB.setImage(1);
        kubikB.rotateBy(180);
        kubikB.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikB.setPosition(kvadratDorrorioWidth*3,sceneHeight);

        stage.addActor(kubikB);

        DorrorioUzor kubikC = new DorrorioUzor();
        kubikC.setImage(2);
        kubikC.rotateBy(180);
        kubikC.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikC.setPosition(kvadratDorrorioWidth*4,sceneHeight);

        stage.addActor(kubikC);

        DorrorioUzor kubikD = new DorrorioUzor();
        kubikD.setImage(2);
        kubikD.rotateBy(180);
        kubikD.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikD.setPosition(kvadratDorrorioWidth*5,sceneHeight);

        stage.addActor(kubikD);

        DorrorioUzor kubikE = new DorrorioUzor();
        kubikE.setImage(1);
        kubikE.rotateBy(180);
        kubikE.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikE.setPosition(kvadratDorrorioWidth*6,sceneHeight);

        stage.addActor(kubikE);

        DorrorioUzor kubikF = new DorrorioUzor();
        kubikF.setImage(0);
        kubikF.rotateBy(180);
        kubikF.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikF.setPosition(kvadratDorrorioWidth*7,sceneHeight);

        stage.addActor(kubikF);

        DorrorioUzor kubikG = new DorrorioUzor();
        kubikG.setImage(0);
        kubikG.rotateBy(180);
        kubikG.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikG.setPosition(kvadratDorrorioWidth*9,sceneHeight);

        stage.addActor(kubikG);

        DorrorioUzor kubikH = new DorrorioUzor();
        kubikH.setImage(1);
        kubikH.rotateBy(180);
        kubikH.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikH.setPosition(kvadratDorrorioWidth*10,sceneHeight);

        stage.addActor(kubikH);

        DorrorioUzor kubikI = new DorrorioUzor();
        kubikI.setImage(2);
        kubikI.rotateBy(180);
        kubikI.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikI.setPosition(kvadratDorrorioWidth*11,sceneHeight);

        stage.addActor(kubikI);

        DorrorioUzor kubikJ = new DorrorioUzor();
        kubikJ.setImage(2);
        kubikJ.rotateBy(180);
        kubikJ.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikJ.setPosition(kvadratDorrorioWidth*12,sceneHeight);

        stage.addActor(kubikJ);

        DorrorioUzor kubikK = new DorrorioUzor();
        kubikK.setImage(1);
        kubikK.rotateBy(180);
        kubikK.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikK.setPosition(kvadratDorrorioWidth*13,sceneHeight);

        stage.addActor(kubikK);

        DorrorioUzor kubikL = new DorrorioUzor();
        kubikL.setImage(0);
        kubikL.rotateBy(180);
        kubikL.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikL.setPosition(kvadratDorrorioWidth*14,sceneHeight);

        stage.addActor(kubikL);

    }


    /**
     * Builds the board graphics: two halves as background, borders at columns 0, 7 and 14,
     * decoration, point shapes in columns 1–6 and 8–13, and top and bottom edge strips. These are
     * graphics only; the tap squares were built earlier.
     */
    public void sozdaemDosku() {

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize((sceneWidth / 2f), sceneHeight);
        doskaNew.setPosition(0, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.doskaWhite();
        doskaNew.setSize((sceneWidth / 2f), sceneHeight);
        doskaNew.setPosition((sceneWidth / 2f), 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortLevo();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(0, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortSeredina();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(kvadratDorrorioWidth * 7, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortPravo();
        doskaNew.setSize(kvadratDorrorioWidth, sceneHeight);
        doskaNew.setPosition(kvadratDorrorioWidth * 14, 0);
        stage.addActor(doskaNew);

        sozdaemUzory();

        // Columns 0 and 7 are borders, so they get no point shapes.
        for (int k = 0; k < 14; k++) {
            //домики
            if (k != 0 && k != 7) {
                doskaNew = new DorrorioDoska();
                doskaNew.setPosition(kvadratDorrorioWidth * k, 0);
                doskaNew.domikNiz();
                // Point shapes are 1.5 % wider than a column, so neighbouring shapes overlap
                // slightly.
                doskaNew.setSize(kvadratDorrorioWidth * 1.015f, kvadratDorrorioWidth);
                stage.addActor(doskaNew);

                doskaNew = new DorrorioDoska();
                doskaNew.domikVerch();
                // The 180 degree turn flips the actor about its origin, so with a bottom-left
                // origin it is placed at the top edge one column to the right. For example, k = 1
                // gives x = 2 * kvadratDorrorioWidth and covers column 1.
                doskaNew.rotateBy(180);
                doskaNew.setSize(kvadratDorrorioWidth * 1.015f, kvadratDorrorioWidth);
                doskaNew.setPosition(kvadratDorrorioWidth * k + kvadratDorrorioWidth, sceneHeight);
                stage.addActor(doskaNew);
            }
        }

        //борта
        doskaNew = new DorrorioDoska();
        // Bottom edge strips over columns 1–6 and 8–13.
        doskaNew.bortNiz();
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortNiz();
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth * 8, 0);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        // Top strips are turned 180 degrees, so each one is placed at the right end of the span it
        // covers.
        doskaNew.rotateBy(180);
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth * 7, sceneHeight);
        stage.addActor(doskaNew);

        doskaNew = new DorrorioDoska();
        doskaNew.bortVerch();
        doskaNew.rotateBy(180);
        doskaNew.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        doskaNew.setPosition(kvadratDorrorioWidth * 14, sceneHeight);
        stage.addActor(doskaNew);
    }

    /**
     * Builds 26 invisible tap squares: a bottom and a top square for each of the 12 point columns,
     * plus two edge squares. Black's bear-off is bottom right (column 14, named kvadratVerch1) and
     * white's is top left (column 0, named kvadratBelVikid). Bottom squares number Cern 13→24 and
     * Bel 1→12 left to right, and top squares Cern 12→1 and Bel 24→13. The edge squares get no
     * numbers.
     */
    public void sozdaemKvadratySprava() {
        nomerKvadrataCiklNizCern = 13;
        nomerKvadrataCiklNizBel = 1;
        nomerKvadrataCiklVerchCern = 12;
        nomerKvadrataCiklVerchBel = 24;
        nomerKvadrat = 1;

        // Column 7 is the middle border and 0 and 14 are the edge squares, so only the point
        // columns get numbered squares.
        for (int k = 0; k < 15; k++) {

            //без борта
            if (k != 0 && k != 7 && k != 14) {
                kvadratNiz = new DorrorioKvadrat();
                // Squares are a fifteenth of the scene wide and half its height. Their x comes
                // from kvadratDorrorioWidth, so the two must stay equal for squares to line up with
                // the board.
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern++;
                nomerKvadrataCiklNizBel++;
                nomerKvadrat++;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern--;
                nomerKvadrataCiklVerchBel--;

            }

            // White's bear-off square, tinted orange; moveOpponentChipWithDelay finds it by name
            // for chip_to 25.
            if (k == 0) {
                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratBelVikid");
                kvadratVerch.setColor(Color.ORANGE);
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat++;
            }

            // Black's bear-off square; its name kvadratVerch1 is what the stage listener tests for
            // bearing off.
            if (k == 14) {
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratVerch1");
                arrayKvadraty.add(kvadratNiz);
                kvadratNiz.setColor(Color.BLACK);
                stage.addActor(kvadratNiz);

                nomerKvadrat++;
            }
        }
    }

    /**
     * Mirror of sozdaemKvadratySprava. Bottom squares number Cern 1→12 and Bel 13→24 left to
     * right, and top squares Cern 24→13 and Bel 12→1. Black's bear-off square is top left (column
     * 0, kvadratVerch1) and white's bottom right (column 14, kvadratBelVikid).
     */
    public void sozdaemKvadratySleva() {
        /**
         * Создаём невидимые квадратики, которые будем использовать для хода фишек
         */

        nomerKvadrataCiklNizCern = 1;
        nomerKvadrataCiklNizBel = 13;
        nomerKvadrataCiklVerchCern = 24;
        nomerKvadrataCiklVerchBel = 12;
        nomerKvadrat = 1;

        for (int k = 0; k < 15; k++) {

            //без борта
            if (k != 0 && k != 7 && k != 14) {
                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratNiz" + nomerKvadrat);
                kvadratNiz.nomerKvadratCern = nomerKvadrataCiklNizCern;
                kvadratNiz.nomerKvadratBel = nomerKvadrataCiklNizBel;
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrataCiklNizCern++;
                nomerKvadrataCiklNizBel++;
                nomerKvadrat++;

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch" + nomerKvadrat);
                kvadratVerch.nomerKvadratCern = nomerKvadrataCiklVerchCern;
                kvadratVerch.nomerKvadratBel = nomerKvadrataCiklVerchBel;
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrataCiklVerchCern--;
                nomerKvadrataCiklVerchBel--;

            }

            if (k == 0) {

                kvadratVerch = new DorrorioKvadrat();
                kvadratVerch.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratVerch.setPosition(kvadratDorrorioWidth * k, 0 + kvadratDorrorioHeight);
                kvadratVerch.setName("kvadratVerch1");
                arrayKvadraty.add(kvadratVerch);
                stage.addActor(kvadratVerch);

                nomerKvadrat++;
            }

            if (k == 14) {

                kvadratNiz = new DorrorioKvadrat();
                kvadratNiz.setBounds(0, 0, sceneWidth / 15f, sceneHeight / 2f);
                kvadratNiz.setPosition(kvadratDorrorioWidth * k, 0);
                kvadratNiz.setName("kvadratBelVikid");
                arrayKvadraty.add(kvadratNiz);
                stage.addActor(kvadratNiz);

                nomerKvadrat++;
            }
        }
    }

    /**
     * Only the menu button goes on stage here. The exit button and the two sound buttons are built
     * ready to be added by otkrivaemMenu.
     */
    public void sozdaemMenu() {
        //меню
        knopkaMenu = new DorrorioMenu();
        knopkaMenu.sandwic();
        knopkaMenu.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaMenu.setName("knopkaMenu");
        knopkaMenu.setZIndex(300);
        knopkaMenu.setPosition(sceneWidth - kvadratDorrorioWidth, sceneHeight - kvadratDorrorioWidth);
        stage.addActor(knopkaMenu);

        // The two sound buttons share one spot; only the one matching soundOff is ever on stage.
        knopkaSoundOn = new DorrorioMenu();
        knopkaSoundOn.soundOn();
        knopkaSoundOn.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaSoundOn.setName("knopkaSoundOn");
        knopkaSoundOn.setZIndex(300);
        knopkaSoundOn.setPosition(sceneWidth - kvadratDorrorioWidth * 5.5f, sceneHeight / 2f - kvadratDorrorioWidth * 0.5f);

        knopkaSoundOff = new DorrorioMenu();
        knopkaSoundOff.soundOff();
        knopkaSoundOff.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        // Both sound buttons carry the name knopkaSoundOn, so a tap on either reaches soundOnOff.
        knopkaSoundOff.setName("knopkaSoundOn");
        knopkaSoundOff.setZIndex(300);
        knopkaSoundOff.setPosition(sceneWidth - kvadratDorrorioWidth * 5.5f, sceneHeight / 2f - kvadratDorrorioWidth * 0.5f);

        knopkaExit = new DorrorioMenu();
        knopkaExit.exit();
        knopkaExit.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        knopkaExit.setName("knopkaExit");
        knopkaExit.setZIndex(300);
        knopkaExit.setPosition(sceneWidth - kvadratDorrorioWidth * 4, sceneHeight / 2 - kvadratDorrorioWidth * 0.5f);
    }

    /**
     * Flips soundOff, swaps the visible sound button and saves the new value to the preferences.
     */
    public void soundOnOff() {

        if (soundOff == true) {
            soundOff = false;

            if (knopkaSoundOff != null) {
                knopkaSoundOff.remove();
            }
            stage.addActor(knopkaSoundOn);
            // The stored value is the "sound off" flag, matching what startGame reads back into
            // soundOff.
            MyPreferense.getInstance().setSound(soundOff);
        } else {
            soundOff = true;
            if (knopkaSoundOn != null) {
                knopkaSoundOn.remove();
            }
            stage.addActor(knopkaSoundOff);
            MyPreferense.getInstance().setSound(soundOff);
        }
    }

    /**
     * Toggles the menu: opening adds exit and the sound button matching soundOff, closing removes
     * all three.
     */
    public void otkrivaemMenu() {

        if (otkriliMenu == false) {
            stage.addActor(knopkaExit);
            if (soundOff == true) {
                stage.addActor(knopkaSoundOff);
            } else {
                stage.addActor(knopkaSoundOn);
            }
            otkriliMenu = true;

        } else {
            if (knopkaExit != null) {
                knopkaExit.remove();
            }
            if (knopkaSoundOff != null) {
                knopkaSoundOff.remove();
            }
            if (knopkaSoundOn != null) {
                knopkaSoundOn.remove();
            }

            otkriliMenu = false;

        }
    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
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

    /**
     * Releases the two sounds loaded in startGame.
     */
    @Override
    public void dispose() {

            soundKubik.dispose();

            soundWin.dispose();


    }

    /**
     * Shows the end-of-game interstitial unless the VIP preference is set or no service interface
     * exists; finishGame calls it three seconds after the game ends.
     */
    public void showAd() {
        if (!MyPreferense.getInstance().getPrefVip() && game.dorrorioServiceInterface != null) {
            game.dorrorioServiceInterface.showInterstitialAdEnd();
        }
    }

    /**
     * Tells the platform service which online mode this game uses, chosen by MyGame.isDorrorio;
     * without a service interface nothing happens.
     */
    public void startInternet() {
        if (game.dorrorioServiceInterface != null) {
            if (MyGame.isDorrorio) {
                game.dorrorioServiceInterface.startInternetDorrorio();
            } else {
                game.dorrorioServiceInterface.startInternetBackgammon();
            }
        }
    }
}
