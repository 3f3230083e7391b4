package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Gdx;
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

public class DorrorioInternetGameScreen implements Screen {
    int CHODCERN;
    DorrorioFiskaChip FiskaChipBel;
    DorrorioFiskaChip FiskaChipCern;
    int kubikOdin;
    int kubikDva;
    int hodkubikOdin;
    int hodkubikDva;
    //Массив фишек для одного хода
    ArrayList<Chip> chipsMoveList = new ArrayList<>();
    // Формируем массив данных перемещения фишек соперником
    ArrayList<Chip> chipsMoveListOpponent = new ArrayList<>();
    ArrayList<DorrorioKubik> diceArray = new ArrayList<>();
    //Массив Квадратов
    ArrayList<DorrorioKvadrat> arrayKvadraty = new ArrayList<>();
    //Массив Фишек
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<>();
    //Массив Рамок-подсказочных
    ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<>();
    // Ширина одной клетки на Доске (1/15 ширины экрана)
    float kvadratDorrorioWidth;
    // Высота клетки на Доске (половина высоты экрана)
    float kvadratDorrorioHeight;
    int nomerKvadrat;
    int kvadratKubikOdinDva;
    int kvadratKusOdinDva;
    int kvadratkubikOdin;
    int kvadratkubikDva;
    DorrorioKvadrat kvadratNiz;
    DorrorioKvadrat kvadratVerch;
    int skolKvadratovOstalosDlaChodakus;
    int skolKvadratovOstalosDlaChodaKus;
    int skolkoFisekNaKvadrate;
    int proverka;
    int proverkaDlaKusaSest;
    int kudaChoditViborIgrokaNomerKvBelProverkaSest;
    int kudaChoditViborIgrokaDlaProverSest;
    int nomerKvadrataCiklNizBel;
    int nomerKvadrataCiklNizCern;
    int nomerKvadrataCiklVerchBel;
    int nomerKvadrataCiklVerchCern;
    boolean zanatyLiKvadratyPoDoroge;
    boolean kvadratZanatKonec;
    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    boolean mozetHoditKubikOdin;
    boolean mozetHoditKubikDva;
    boolean kus;
    int kakojKus;
    int kakojkus;
    int kusCetireKubika;
    long hodKubikMensij;
    long hodKubikBolsij;
    long hodKubikDvaDvPat;
    long hodKubikOdinDvPat;
    long hodKubikOdinDvaDvPat;
    long bolsijKubik;
    long mensijKubik;
    int ostalosHodovkus;
    int storonaVibor;
    static boolean mustRefreshScreenGame;
    DorrorioDoska doskaNew;
    int doskaColorVibor;
    boolean firsStart = true;
    /**
     * This is the number of chips per side.
     */
    int fiskiCount = 15;
    //Переменная для выбора Цвета Фишек
    int FiskaChipColorVibor;
    float FiskaChipStartHeightPos;
    DorrorioPodskazka FiskaChipVid;
    int verhFiskaChipZPosition;
    float visotaDlaChodaFiski;
    boolean moznoVibratFisku;
    float posXDrawBel;
    float posXDrawCern;
    float moveXDrawBel;
    float moveXDrawCern;
    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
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
    float kusiPosXBel;
    float kusiPosXCern;
    float kusiPosYBel;
    float kusiPosYCern;
    float kusi1MoveToYanimBel;
    float kusi1MoveToYanimCern;
    float kusi2MoveToYanimBel;
    float kusi2MoveToYanimCern;
    Common kubok;
    Common flash;
    boolean konecIgri;
    Label labelFinish;
    Button buttonFinish;
    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaExit;
    DorrorioMenu knopkaSoundOn;
    DorrorioMenu knopkaSoundOff;
    Common smileUser;
    ArrayList<DorrorioSmile> smileArray = new ArrayList<>();
    Plaska plaskaCommon;
    Plaska plaska;
    Label labelError;
    Label labelInfo;
    Label labelGameInfo;
    boolean otkriliMenu;
    DorrorioRamkaTime ramkaTime;
    DorrorioAvatar avatarOpponent;
    private Stage stage;
    boolean mozetChoditVikid;
    boolean estKudaChodit;
    int scetFisekSest;
    boolean mozetStavitSestoj;
    boolean proverkaSest;
    boolean vzalSGolovi;
    int skolkoFisekStoitVrad;
    boolean cernPrvijChod;
    int chejChod;
    float tempKvadratPosX;
    float tempKvadratPosY;
    float posFiskaChipX;
    float posFiskaChipY;
    float sceneHeight;
    float sceneWidth;
    int proverkaKubikOdinCern;
    int proverkaKubikDvaCern;

    int ROZIGRISCHODACERN;
    int ROZIGRISCHODABELN;
    int VIBORCERN;
    DorrorioFiskaChip fiskaChipMove = null;
    boolean fiskaChipInAction = false;
    Sound soundKubik;
    Sound soundWin;
    boolean soundOff;

    boolean uzePeresliKCern;
    int BROSOKBEL = 100;
    final MyGame game;
    float distance;
    boolean biliKusiCern;
    int hodKubikOstalsa;
    int kvadratyKolChod;
    Common smileOffOn;

    User user;
    User opponent = null;
    boolean smileOpened = false;
    Actor actor;
    long startTime = 0L;
    int count = 0;
    boolean opponentOpened = false;
    DorrorioResponse dorrorioResponse;
    int opponentLostConnectionCount;
    /**
     * These ids stay 0 until they are set from the network.
     */
    int player1_id_for_check = 0;
    int opponent_id = 0;
    int game_room_id = 0;
    int bet = 0;
    /**
     * The prefix is used as written.
     */
    String betText = "\u0441\u0442\u0430\u0432\u043a\u0430 ";

    public DorrorioInternetGameScreen(MyGame game) {
        // The flag is static, so it is shared by all instances and cleared each time a new game
        // screen is built.
        mustRefreshScreenGame = false;
        firsStart = false;
        this.game = game;
        // The viewport is sized to the screen at construction time and stretched, so every
        // position below is in these pixel units.
        stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        sceneHeight = Gdx.graphics.getHeight();
        sceneWidth = Gdx.graphics.getWidth();
        // Board layout is 15 columns by 2 rows: with a 1920x1080 screen a cell is 128 wide and 540
        // high.
        kvadratDorrorioWidth = sceneWidth / 15;
        kvadratDorrorioHeight = sceneHeight / 2;
        // This replaces any earlier input processor, so touches reach only this screen's stage
        // from here on.
        Gdx.input.setInputProcessor(stage);
        // This must come after the cell sizes are set, because startGame lays out every actor from
        // them.
        createPeremen();
    }

    /**
     * Resets every per-game flag and phase code, then starts the game, so it leaves a fresh board
     * state.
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
        // The phase codes are 0, 1, 3 and 4; BROSOKBEL is 100.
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

    public void startGame() {
        startInternet();
        doskaColorVibor = 1;
        FiskaChipColorVibor = MyPreferense.getInstance().getChipColor();
        storonaVibor = MyPreferense.getInstance().getSide();
        soundOff = MyPreferense.getInstance().getSound();
        soundKubik = Gdx.audio.newSound(Gdx.files.internal("packs/diceSound.mp3"));
        soundWin = Gdx.audio.newSound(Gdx.files.internal("packs/gin.mp3"));
        // This is the vertical step between stacked chips, so 15 chips fit in half the height
        // minus one and a half cells. For example, W=128 and H=540 give (540-128-64)/15 = 23.2.
        FiskaChipStartHeightPos = (kvadratDorrorioHeight - kvadratDorrorioWidth - kvadratDorrorioWidth / 2) / 15;
        // Only side 2 builds the right-hand layout; any other stored value falls back to the
        // left-hand one.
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
        FiskaChipVid = new DorrorioPodskazka();
        sozdaemMenu();
        addStageListener();
        // The turn must be set before createRamkaTime. DRAW matches neither branch there, so the
        // timer frame starts at the top.
        gameTurn = GameTurn.DRAW;
        createAvatarOpponent();
        createSmileUser();
        createLabelInfo(" ");
        createLabelError(" ");
        createLabelGameInfo(" ");
        createRamkaTime();
        // The profile request goes last, after every actor it might update exists.
        getUserProfile(MyGame.userId);
    }

    public void createAvatarOpponent() {
        avatarOpponent = new DorrorioAvatar();
        avatarOpponent.setAvatar(0);
        avatarOpponent.setName("avatarOpponent");
        avatarOpponent.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        // Column 7 is the middle of the 15 columns. The opponent's avatar sits there in the top
        // row, and the user's smile sits there in the bottom row.
        avatarOpponent.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        stage.addActor(avatarOpponent);
    }


    public void createRamkaTime() {
        ramkaTime = new DorrorioRamkaTime();
        // The timer frame starts showing 60.
        ramkaTime.setImage(60);
        ramkaTime.setSize(kvadratDorrorioWidth, kvadratDorrorioWidth);
        ramkaTime.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        // The frame sits at the top while it is the opponent's turn and at the bottom while it is
        // ours. Any other state keeps the top position set above.
        if (gameTurn == GameTurn.GET_OPPONENT_CHIPS_MOVE || gameTurn == GameTurn.GET_OPPONENT_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, sceneHeight - kvadratDorrorioWidth);
        } else if (gameTurn == GameTurn.I_MUST_MOVE_CHIPS || gameTurn == GameTurn.GET_MY_DICE) {
            ramkaTime.setPosition(kvadratDorrorioWidth * 7, 0);
        }
        stage.addActor(ramkaTime);
    }

    /**
     * The frame is moved on every call, but the image changes only for times of 1 or more, so 0 or
     * a negative time leaves the last value shown.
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
    public void createSmileUser() {
        smileUser = new Common();
        // The icon reflects the smiles-off preference.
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

    public void createLabelError(String text) {
        // The error label shares the centre spot with the info label, so the info text is blanked
        // first to keep the two from overlapping.
        if (labelInfo != null) {
            labelInfo.setText(" ");
        }
        labelError = new Label(text, game.labelStyle);
        labelError.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        // All three labels are 6 cells wide and centred. With W=128 and a width of 1920, x = 960 -
        // 384 = 576.
        labelError.setPosition(sceneWidth / 2 - kvadratDorrorioWidth * 3, sceneHeight / 2);
        labelError.setAlignment(Align.center);
        // The labels lie over the board, so they must not catch taps meant for chips.
        labelError.setTouchable(Touchable.disabled);
        labelError.setZIndex(1000);
        stage.addActor(labelError);
    }

    public void createLabelGameInfo(String text) {
        labelGameInfo = new Label(text, game.labelStyle);
        labelGameInfo.setSize(kvadratDorrorioWidth * 6, kvadratDorrorioWidth);
        labelGameInfo.setPosition(sceneWidth / 2 - kvadratDorrorioWidth * 3, sceneHeight / 2);
        labelGameInfo.setAlignment(Align.center);
        labelGameInfo.setTouchable(Touchable.disabled);
        labelGameInfo.setZIndex(1000);
        stage.addActor(labelGameInfo);
    }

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
     * These are the phases of an online turn. The game starts in DRAW, and the timer position is
     * chosen from the opponent and own states.
     */
    enum GameTurn {
        DRAW, GET_MY_DICE, GET_OPPONENT_DICE, GET_OPPONENT_CHIPS_MOVE, I_MUST_MOVE_CHIPS, SEND_CHIPS_MOVE, FINISH, GOT_AND_WAIT
    }

    Turns controlTurn = new Turns();
    ArrayList<Draw> controlDraw = null;
    GameTurn gameTurn;
    int game_id;

}
