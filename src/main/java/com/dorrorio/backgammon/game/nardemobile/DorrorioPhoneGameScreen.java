package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Application;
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

/**
 * Phone-layout game screen: a stretched background stage is drawn under a fitted game stage, and
 * all match state lives in fields that createPeremen resets.
 */
public class DorrorioPhoneGameScreen implements Screen {
    final MyGame game;

    private int nomerKvadrat;
    private Random rand;

    private boolean cernPrvijChod;
    private boolean uzePeresliKCern;
    private boolean biliKusiCern;
    private boolean vseFiskiDomaCern;
    boolean proverkaSest;
    boolean mozetStavitSestoj;

    private boolean belPrvijChod;
    private boolean uzePeresliKBel;
    private boolean biliKusiBel;
    private boolean vseFiskiDomaBel;

    private int proverkaKubikOdinCern;
    private int proverkaKubikDvaCern;
    private int mars;

    private int proverkaKubikOdinBel;
    private int proverkaKubikDvaBel;
    private int domMars;

    private boolean vseFiskiNaVtorojCetverti;
    private boolean vseFiskiNaTretejCetverti;


    private boolean kvadratZanatKonec;
    private boolean mozetHoditKubikOdin;
    private boolean mozetHoditKubikDva;

    private boolean touchKvadrat;
    private boolean otkriliMenu;
    private boolean kus;


    private boolean konecIgri;
    private float elapsedTime;



    boolean kvadratZanatkubikOdin;
    boolean kvadratZanatkubikDva;
    boolean moznoVibratFisku;

    boolean zanatyLiKvadratyPoDoroge;


    boolean mozetChoditVikid;


    private boolean estNapervomKvadrateBel;

    private DorrorioKubikAnimation kubikAnimation1;
    private DorrorioKubikAnimation kubikAnimation2;

    private float kubik1PosYanimBel;
    private float kubik2PosYanimBel;
    private float kubikiPosXanimBel;

    private float kubik1PosYanimCern;
    private float kubik2PosYanimCern;
    private float kubikiPosXanimCern;


    private float kusi1MoveToYanimBel;

    private float kusi1MoveToYanimCern;


    private  int brosokVibor;

    private  int ROZIGRISCHODACERN;
    private  int ROZIGRISCHODABELN;
    private  int BROSOKCERN;
    private  int VIBORCERN;
    private  int CHODCERN;
    private  int BROSOKBEL;
    private  int VIBORBEL;
    private  int CHODBEL;

    private  int chejChod;
    private  int koks;
    private  int fiskiCount = 15;
    private  int storonaVibor;
    private  int pobed;
    private  int projgris;

    DorrorioFiskaChip FiskaChipBel;
    DorrorioFiskaChip FiskaChipCern;
    private int FiskaChipColorVibor;
    private int doskaColorVibor;
    float FiskaChipStartHeightPos;

    private Stage stage;             ///  стэйдж - для действия на сцене
    private Stage stageBackground;

    private Bezier bezier;
    private Vector2[] cp;

    DorrorioKvadrat kvadratVerch;
    DorrorioKvadrat kvadratNiz;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    private int skolkoFisekNaKvadrate;

    private int kakojkus;
    private int kakojKus;
    private int hodkubikOdin;
    private int hodkubikDva;

    private int kudaChoditViborIgroka;
    int kudaChoditViborIgrokaDlaProverSest;
    private int nomerKvadrataCiklNizBel;
    private int nomerKvadrataCiklVerchBel;

    private int nomerKvadrataCiklNizCern;
    private int nomerKvadrataCiklVerchCern;

    private int kudaChoditViborIgrokaNomerKvBelProverkaSest;

    int ostalosHodovkus;
    private int skolKvadratovOstalosDlaChodaKus;
    private int skolKvadratovOstalosDlaChodakus;

    private boolean vibralFiskuDlaHodaBel;
    private boolean nasliKvadratSdvuaBel;
    private boolean vseSkinul;

    private int naKotoromKvadrateFiskaChip;
    int skolkoFisekStoitVrad;
    private int verhFiskaChipZPosition;

    private float visotaDlaChodaFiski;
    float distance;


    private Label labelInfo;

    private float moveXDrawBel;
    private float moveXDrawCern;

    private float posXDrawBel;
    private float posXDrawCern;
    Actor actor;

        DorrorioDoska doskaNew;
    boolean estKudaChodit;
    float tempKvadratPosX;
    float tempKvadratPosY;
    DorrorioKvadrat tempKvadrat;

    int kvadratKubikDvaproverka;
    int kvadratkubikOdin;
    int kvadratkubikDva;
    int kvadratKusOdinDva;
    int proverka;

    int hodKubikBel;
    int hodKubikDvPat;
    int hodKubikDva;
    int hodKubikOdin;
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;

    long hodKubikOdinDvaDvPat;
    long hodKubikMensij;
    long hodKubikBolsij;
    private int hodKubikOstalsa;
    private int kubikOdinDlaHodaNazad;
    private int kubikDvaDlaHodaNazad;
    private int kubikDlaHodaBel;

    int kvadratDlaHodaBel;
    private int kvadratDlaProverkiDvuhFisekBel;
    int kvadratDlaHodaKsopernikuBel;
    Common hodWin;

    DorrorioFiskaChip FiskaChipDlaChoda ;
    DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
    boolean FiskaChipInAction;
    float posFiskaChipX;
    float posFiskaChipY;


    long bolsijKubik;
    long mensijKubik;
    String nameOfactor;
    DorrorioPodskazka FiskaChipVid;

    ArrayList<DorrorioPodskazka> arrayvVidPodskazka;

    int kvadratyKolChod;
    int kvadratKubikOdinDva;
    int kvadratKubikOdinProverka;
    int kvadratKubikOdinDvaProverka;
    boolean kvadratSopernikaZanatBelimiBel;
    boolean kvadratSopernikaZanatCernimiBel;

    DorrorioMenu knopkaMenu;
    DorrorioMenu knopkaSoundOff;
    DorrorioMenu knopkaSoundOn;
    DorrorioMenu knopkaExit;
    private boolean soundOff;

    boolean vzalSGolovi;


    int proverkaDlaKusaSest;

    int scetFisekSest;
    private int kubikDva;
    private int kubikOdin;

    private int            kusCetireKubika;

    private float kubikiMoveToXanimCern;
    private float kubikiMoveToXanimBel;
    private float kubik1MoveToYanimCern;
    private float kubik2MoveToYanimCern;
    private float kubik1MoveToYanimBel;
    private float kubik2MoveToYanimBel;

    DorrorioKubik kubikOdinSprite;
    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;
    private float kusiPosYCern;
    private float kusi2MoveToYanimBel;
    private float kusi2MoveToYanimCern;
    private float kusiPosXCern;
    private float kusiPosYBel;
    private float kusiPosXBel;

    public DorrorioPhoneGameScreen(MyGame game) {
        this.game = game;
        // The game stage keeps its aspect ratio through FitViewport, while the background stage
        // uses StretchViewport to fill the whole window, so no empty bars show around the board.
        stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
        stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),
                MyGame.spriteBatch);
        // Only the game stage receives input; the background stage never gets touch events.
        Gdx.input.setInputProcessor(stage);
        game.gameResizeParameters.setSquareResize();
        /// в браузере ограничиваем ширину игрового поля
        if ("web".equals(MyGame.isMobile) && Gdx.graphics.getWidth() > Gdx.graphics.getHeight() * 1.5F) {
            MyGame.screenWidth = Gdx.graphics.getHeight() * 1.5F;
        }
        if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) {
            // On iOS the side insets are subtracted after the browser cap. Their sum is truncated
            // to a whole number first, so insets of 44.6 and 44.6 remove 89, not 89.2.
            MyGame.screenWidth -= (float) (int) (MyGame.leftInset + MyGame.rightInset);
        }
        Common common = new Common();
        common.setTexture(19);
        // The background covers the full window size, not the reduced screenWidth.
        common.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        common.setPosition(0.0F, 0.0F);
        stageBackground.addActor(common);
        // This must run after the width adjustments above. The field is split into 15 equal
        // columns, so a field 1500 wide gives columns 100 wide.
        MyGame.kvadratDorrorioWidth = MyGame.screenWidth / 15.0F;
        // Each row of cells takes half of screenHeight.
        MyGame.kvadratHeightDorrorio = MyGame.screenHeight / 2.0F;
        // State setup comes after the cell sizes are set, so startGame, which createPeremen calls,
        // sees the final sizes.
        createPeremen();
        System.out.println("storonaVibor " + storonaVibor);
    }

    /// сброс состояния партии и запуск игры
    public void createPeremen() {
        // The constructor calls this method, and because it is public it can also be called again
        // for a new match. Every flag, die value and phase code goes back to its opening value.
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
        // Phase codes get distinct values from 0 to 7. They are plain fields rather than
        // constants, so a value changed here changes every comparison against it.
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
        kubikOdin = 0;
        kubikDva = 0;
        // startGame runs last, so it sees every flag and die value reset above.
        startGame();
    }
}
