/*
 * Acts as the libGDX entry point and as a store of process-wide state in static fields: screen
 * measurements, flags, player details and shared drawing objects. create measures the screen,
 * builds the font and label style, and derives the grid cell size. It then scales the font to that
 * cell size, loads every asset through GetTexture and only then opens SwitchMainScreen. The native
 * static methods and the two static callbacks bridge to the host platform; the callbacks write
 * player and ad state into static fields that other code reads.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.GUID;
import com.dorrorio.backgammon.game.nardeutil.GameResizeParameters;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.dorrorio.backgammon.game.nardeutil.DorrorioServiceInterface;

public class MyGame extends Game {

    public static SpriteBatch spriteBatch;
    /**
     * Set in the constructor, so static code can reach the running game through it once the
     * instance exists.
     */
    public static MyGame myGame;

    /**
     * Grid cell size, set in create to the screen height divided by 18; layout code such as
     * LanguageScreen places actors in multiples of it.
     */
    public static float square18;
    public static float squareResize;
    public static float kvadratDorrorioWidth, kvadratHeightDorrorio;
    public static float screenWidth;
    public static float screenHeight;
    public GameResizeParameters gameResizeParameters;
    public static boolean vip = false;
    public static boolean adsReady;
    public static boolean rewarded = false;
    public static boolean refreshShop = false;

    GetTexture loadTexture;

    public BitmapFont font16;
    public Label.LabelStyle labelStyle;
    float  scaleFont;
    GlyphLayout layout16;

    public User user = new User();
    public DorrorioServiceInterface dorrorioServiceInterface;
    public PurchaseManager purchaseManagerVip, purchaseManagerCoins;



    // информация об игроке

    static String userIDfromMarket = "12345";
    public static String userName = "Игрок";
    public static String userLastName = "Ivanov";
    /**
     * Reset to -1 by callbackGetUserDataMenu.
     */
    public static int userIdFromServer; //ид пользователя в базе данных
    public static Boolean canReview = false;
    public static Boolean reviewSent = false;
    public static Boolean gotVipDay = false;
    public static Boolean ruStore = true;


    static public String htmlDomain = "default";
    static public boolean isDorrorio = false;
    static public String htmlPlatform = "default";
    /**
     * Default only; LanguageScreen overwrites it from the saved preference.
     */
    static public String language = "eng";

    public static String isMobile = "default";

    public static float scale_with_coof = 1.0f;
    static public float leftInset = 0.0f, rightInset = 0.0f;






    public MyGame(DorrorioServiceInterface dorrorioServiceInterface) {
        // A null argument leaves dorrorioServiceInterface null, so its users must allow for that.
        if (dorrorioServiceInterface != null) {
            this.dorrorioServiceInterface = dorrorioServiceInterface;
        }
        myGame = this;
    }




    /**
     * Order matters here. The label style must exist before setLabelScale assigns its font,
     * square18 must be set before the font is measured against four cells, and both asset loaders
     * must finish before the first screen is built.
     */
    @Override
    public void create() {
        // Read once at start-up; nothing here updates these fields on resize.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        Gdx.input.setCatchBackKey(false);


        // The true flag builds mipmaps, which the MipMapLinearNearest minification filter on the
        // next line uses when the font is drawn smaller.
        Texture texture16 = new Texture(Gdx.files.internal("font/taurusFont.png"), true);
        texture16.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        font16 = new BitmapFont(Gdx.files.internal("font/taurusFont.fnt"), new TextureRegion(texture16), false);
        labelStyle = new Label.LabelStyle();

        spriteBatch = new SpriteBatch();


        square18 = Gdx.graphics.getHeight()/18.0f;
        squareResize = Gdx.graphics.getHeight()/18.0f;

        gameResizeParameters = new GameResizeParameters();
        gameResizeParameters.setSquareResize();
        setLabelScale();

        loadTexture = new GetTexture();

        loadTexture.loadMenuDorrorio();
        loadTexture.loadGameDorrorio();


        setScreen(new SwitchMainScreen(this));

    }

    /**
     * Declared native with no Java body, so the host platform must supply each implementation; on
     * a plain JVM without one, a call throws UnsatisfiedLinkError.
     */
    static public native void getDevicePixelRatio();
    static public native void test();
    static public native void showPayment10tis();
    static public native void showPayment100tis();
    static public native void showPayment1mln();

    static public native void showBuyVip30();
    static public native void setLeaderScore(int score);
    static public native void showLeaderboardBox(int code);
    static public native void showNotification();
    static public native void showConsoleTel(String console);
    static public native void showConsoleMain(String console);
    static public native void getUserData();
    static public native void prepareMidroll();
    static public native void openMyAuthDialog();
    static public native void openGroupe();
    static public native void iviteFriends();
    static public native void shareBonus();



    /**
     * Worked case: on a 1080-pixel-tall screen, square18 is 60 and four cells are 240. If the nine
     * digits measure 300 at scale 1, the loop lowers the scale by 0.01 per pass until the width is
     * no longer above 240, near a scale of 0.80.
     */
    public void setLabelScale() {
        scaleFont = 1.0f;
        font16.setColor(Color.WHITE);
        layout16 = new GlyphLayout();
        layout16.setText(font16, "123456789");
        // уменьшаем шрифт, пока строка не уместится в ширину четырёх клеток
        while (layout16.width > square18*4) {
            scaleFont = scaleFont - 0.01f;
            font16.getData().setScale(scaleFont);
            layout16.setText(font16, "123456789");
        }
        layout16.setText(font16, "123456789");
        labelStyle.font = font16;
    }



    /**
     * Picks one of four cases from whether tempId is lite and whether the stored login is still
     * the literal 12345. The outcomes are a new GUID login, the stored login (cases 2 and 3), or
     * tempId saved along with the password; every case puts the password into userLastName.
     */
    public static void callbackGetUserDataMenu(String tempId, String login, String password) {

            if ("lite".equals(tempId) && "12345".equals(MyPreferense.getInstance().getLogin())) {
                // КЕЙС 1: сохранённого логина нет - создаём новый
                MyPreferense.getInstance().setLogin(GUID.get());
                userIDfromMarket = MyPreferense.getInstance().getLogin();
                userLastName = password;
                showConsoleMain("tempId == lite user NOT authorized");

            } else if ("lite".equals(tempId) && !"12345".equals(MyPreferense.getInstance().getLogin())) {
                // КЕЙС 2: логин уже сохранён
                userIDfromMarket = MyPreferense.getInstance().getLogin();
                userLastName = password;
                showConsoleMain("tempId == lite OLD USER");

            } else if (!"lite".equals(tempId) && !"12345".equals(MyPreferense.getInstance().getLogin())){
                // КЕЙС 3: то же что кейс 2
                userIDfromMarket = MyPreferense.getInstance().getLogin();
                userLastName = password;
                showConsoleMain("tempId != lite OLD USER");

            } else {
                // КЕЙС 4: сохраняем полученные логин и пароль
                userIDfromMarket = tempId;
                userLastName = password;
                MyPreferense.getInstance().setLogin(userIDfromMarket);
                MyPreferense.getInstance().setPassword(userLastName);
                showConsoleMain("tempId != lite NEW USER");
            }
            showConsoleMain("login " + userIDfromMarket);

        // After the cases, the server id is reset, and userName is replaced by login unless login
        // is empty, then saved as the preference name.
        userIdFromServer = -1;
        if (!"".equals(login)) userName = login;
        MyPreferense.getInstance().setPrefName(userName);
    }



    /**
     * Only raises the flag; whatever reads adsReady decides what to do with it.
     */
    public static void callbackShowButtonAds() {
            adsReady = true;
    }


    @Override
    public void dispose() {

    }

    @Override
    public void render() {
        super.render();
    }
}
