/*
 * Runs the game's start menu, drawn through three libGDX stages that share the game's sprite
 * batch, with input going only to the main stage. The constructor fixes the stored login and the
 * interface language, lays out the menu in MyGame.square18 units and prebuilds a hidden cup popup.
 * While no server user id is known, render retries a login POST about every two seconds. A good
 * reply stores the id, which the game and shop buttons check, and then asks for the profile and
 * the bonus timers. The timer reply builds a three-card bonus panel, once per screen, whose
 * buttons add coins locally and report the claim to the server.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardenetwork.nardereq.ProfileRequest;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioBonusResponse;
import com.dorrorio.backgammon.game.nardenetwork.narderesponce.DorrorioStatusResponse;
import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.User;
import com.dorrorio.backgammon.game.nardeutil.GUID;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.concurrent.TimeUnit;

public class SwitchMainScreen implements Screen {

	final MyGame game;
	/**
	 * Main stage holding the menu, toasts and popups. Its FitViewport keeps the aspect ratio of
	 * the window size at creation, and it is the only stage given input.
	 */
	private Stage stage;
	/**
	 * Background stage with a StretchViewport, so the background image fills the window at any
	 * aspect ratio.
	 */
	private Stage stageBackground;
	private Stage stageCorners;

	Common coinsDown;
	Common coinsTop;
	Common round;
	Common corona;


	Common dorrorioName;


	

	private Label labelToastDorrorio;

	Button buttonBackgammon;
	Button buttonDorrorioLong;
	Button buttonSetting;
	Button buttonShare;
	Button buttonShop;
	/**
	 * Set on the first usable timer reply, so the bonus panel is built at most once for this
	 * screen even if more replies arrive.
	 */
	private boolean bonusOpened;
	/**
	 * Last parsed timer reply; createBonus reads its three timestamps as millisecond strings.
	 */
	private DorrorioBonusResponse dorrorioBonusResponse;
	/**
	 * Bonus card panel, filled by createBonus and removed from the stage by closeBonusDorrorio.
	 */
	private Group dorrorioBonusGroup;
	/**
	 * Cup popup, built once in the constructor and added to the stage again after each accepted
	 * claim.
	 */
	private Group bonusKubokGroup;
	/**
	 * Nano timestamp of the last one-second tick in render. It starts at 0, so the first check
	 * measures from the nanoTime origin.
	 */
	private long timeSwitchReq = 0;
	/**
	 * Counts one-second ticks; a login request goes out on every second tick.
	 */
	private int countSwitchReq = 0;



	

	public SwitchMainScreen(final MyGame gam) {

		this.game = gam;

		stage = new Stage(new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),MyGame.spriteBatch);
		stageBackground = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), MyGame.spriteBatch);
		stageCorners = new Stage(new ScreenViewport(), MyGame.spriteBatch);
		
		
        // Only the main stage receives touches; the background and corner stages are drawn but get
        // no input.
        Gdx.input.setInputProcessor(stage);	
        
        // A value of 0 or less means "not logged in". Render keeps sending login requests and the
        // buttons refuse to leave until the server returns a positive id.
        MyGame.userIdFromServer = 0;
        
       // Runs before the stored language is read below, so on WebGL the language it stores is
       // already in place for that read.
       initUser();
        
		if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
			// A stored login equal to "12345" is swapped for a platform login and a fresh GUID
			// password. Render never sends a login request while the login is still "12345", so on
			// other platforms no request goes out for that login.
			if ("12345".equals(MyPreferense.getInstance().getLogin())) {
				MyPreferense.getInstance().setLogin("android2");
				MyPreferense.getInstance().setPassword(GUID.get());
			}
		} else if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) {
			if ("12345".equals(MyPreferense.getInstance().getLogin())) {
				MyPreferense.getInstance().setLogin("ios2");
				MyPreferense.getInstance().setPassword(GUID.get());
			}
		}


		
		// language check
		MyGame.language = MyPreferense.getInstance().getLanguage();			
		System.out.println("language1 " + MyGame.language);		
		// A missing language falls back to English before the "default" check, so the equals calls
		// below never see null.
		if (MyGame.language == null)
			MyGame.language = "eng";
		System.out.println("language2 " + MyGame.language);
		
		// "default" is resolved once here. Yandex pages choose by domain, other platforms ask the
		// service interface for the device language, and iOS is then forced to Russian whatever
		// the device reports.
		if (MyGame.language.equals("default")) {
			if (MyGame.htmlPlatform == "yandex") {
				if (MyGame.htmlDomain == "com" || MyGame.htmlDomain == "com.tr") {
					MyGame.language = "eng";
				} else {
					MyGame.language = "rus";
				}
			} else {
				if (game.dorrorioServiceInterface != null) {
					String deviceLanguage = game.dorrorioServiceInterface.getLanguage();
					if (deviceLanguage != null && deviceLanguage.equals("русский")) {
						MyGame.language = "rus";
					} else {
						MyGame.language = "eng";
					}
				}
				if (Gdx.app.getType().equals(Application.ApplicationType.iOS))
					MyGame.language = "rus";
			}				
		}

		// Runs before any actor is placed; every size and position below is a multiple of
		// MyGame.square18 measured against screenWidth and screenHeight.
		game.gameResizeParameters.setSquareResize();
		

		Common background = new Common();
		background.setTexture(19);
		background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		background.setPosition(0, 0);
		stageBackground.addActor(background);
				

		round = new Common();
		round.setTexture(20);
		round.setSize(MyGame.square18 * 14, MyGame.square18 * 14);
		// The 14-square ring is centred by subtracting half its size (7 squares) on each axis.
		round.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 7, MyGame.screenHeight / 2 - MyGame.square18 * 7);
		stage.addActor(round);
						
		corona = new Common();
		corona.setTexture(21);
		corona.setSize(MyGame.square18 * 4, MyGame.square18 * 2);
		// The crown's bottom edge is at centre plus 7 squares, which is the ring's top edge, and
		// its 2-square half-width centres it horizontally.
		corona.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 2, MyGame.screenHeight / 2
				+ MyGame.square18 * 7);
		stage.addActor(corona);
				

		dorrorioName = new Common();
		// The title and both game buttons use different images for Russian than for every other
		// language.
		if (MyGame.language.equals("rus")) {
			dorrorioName.setTexture(29);
		} else {
			dorrorioName.setTexture(30);
		}
		dorrorioName.setSize(MyGame.square18 * 19, MyGame.square18 * 4.5f);
		dorrorioName.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 9, MyGame.square18 * 11.5f);
		stage.addActor(dorrorioName);


		buttonBackgammon = new Button();
		if (MyGame.language.equals("rus")) {
			buttonBackgammon.setButton(29);
		} else {
			buttonBackgammon.setButton(28);
		}
		buttonBackgammon.setSize(MyGame.square18 * (float) 7.84, MyGame.square18 * (float) 2.8);
		// The x offset of 3.92 squares is half the 7.84-square width, so the button is centred.
		// The second button sits 3.5 squares lower, leaving a 0.7-square gap between their
		// 2.8-square heights.
		buttonBackgammon.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * (float) 3.92, MyGame.square18 * (float) 8.7);
		buttonBackgammon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Sets the flag before switching, so DorrorioMainScreen can read which game was
				// picked.
				MyGame.isDorrorio = false;
				// Only WebGL waits for login. There the button shows a toast until a positive id
				// arrives; other platforms open the game screen at once.
				if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
					if (MyGame.userIdFromServer <= 0) {
						if (MyGame.language.equals("rus")) {
							showToast("Инициализация");
						} else {
							showToast("Initialization");
						}								
					} else {
						game.setScreen(new DorrorioMainScreen(game));
					}
				} else {
					game.setScreen(new DorrorioMainScreen(game));
				}
				return true;
			}
		});
		stage.addActor(buttonBackgammon);


		buttonDorrorioLong = new Button();
		if (MyGame.language.equals("rus")) {
			buttonDorrorioLong.setButton(31);
		} else {
			buttonDorrorioLong.setButton(30);
		}
		buttonDorrorioLong.setSize(MyGame.square18 * (float) 7.84, MyGame.square18 * (float) 2.8);
		buttonDorrorioLong.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * (float) 3.92, MyGame.square18 * (float) 5.2);
		buttonDorrorioLong.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Same flow as the backgammon button, except the game flag is set to true.
				MyGame.isDorrorio = true;
				if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
					if (MyGame.userIdFromServer <= 0) {
						if (MyGame.language.equals("rus")) {
							showToast("Инициализация");
						} else {
							showToast("Initialization");
						}								
					} else {
						game.setScreen(new DorrorioMainScreen(game));
					}
				} else {
					game.setScreen(new DorrorioMainScreen(game));
				}
				return true;
			}
		});
		stage.addActor(buttonDorrorioLong);
		
				
		
		buttonShare = new Button();
		buttonShare.setButton(3);		
		buttonShare.setSize(MyGame.square18 * 3f, MyGame.square18 * 2.5f);
		buttonShare.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 5.5f, MyGame.square18 * 1.8f);
		buttonShare.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.log( "IronSourceAds", "buttonShare" );
                showAd();
				return true;
			}
		});
		
		buttonSetting = new Button();
		buttonSetting.setButton(26);
		buttonSetting.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
		// Centred by itself on non-WebGL platforms: an offset of 1.5 squares for a 3-square width.
		buttonSetting.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1.5f, MyGame.square18 * 1.8f);
		buttonSetting.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.setScreen(new SettingsScreen(game));
				return true;
			}
		});
		stage.addActor(buttonSetting);

		buttonShop = new Button();
		buttonShop.setButton(6);
		buttonShop.setSize(MyGame.square18 * 3, MyGame.square18 * 2.5f);
		buttonShop.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 2.5f, MyGame.square18 * 1.8f);
		buttonShop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The shop needs a server id on every platform, unlike the game buttons, which
				// wait only on WebGL.
				if (MyGame.userIdFromServer <= 0) {
					if (MyGame.language.equals("rus")) {
						showToast("Нет интернета");
					} else {
						showToast("No internet");
					}
				} else {
					game.setScreen(new ShopScreen(game));
				}
				return true;
			}
		});

		// The shop is added to the stage only on WebGL. There the settings and shop buttons form a
		// centred pair, each 3 squares wide, at x offsets -3.8 and +0.8, leaving a 1.6-square gap.
		if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {			
			buttonSetting.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 3.8f, MyGame.square18 * 2.0f);
			buttonShop.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 0.8f, MyGame.square18 * 2.0f);
			stage.addActor(buttonShop);
		}				




		// Both groups must exist before createGetBonusGroup fills the cup popup and before any
		// timer reply calls createBonus.
		dorrorioBonusGroup = new Group();
		bonusKubokGroup = new Group();
		// The cup popup is built now but not added to the stage until the server accepts a bonus
		// claim.
		createGetBonusGroup();					
		
		
	}
	
	private void initUser() {
		// On WebGL the id is set to -1, below the 0 set earlier, so render starts logging in. Any
		// HTML platform other than Yandex is fixed to Russian.
		if (Gdx.app.getType().equals(Application.ApplicationType.WebGL)) {
			MyGame.getUserData();
			MyGame.prepareMidroll();
			MyGame.userIdFromServer = -1;
			if (MyGame.htmlPlatform != "yandex") {
				MyPreferense.getInstance().setLanguage("rus");
				MyGame.language = "rus";
			}
		}
	}
	
	private void createGetBonusGroup() {
				
		// An 80%-opaque black rectangle covering the screen dims the menu behind the popup.
		Rectangle bgShadow = new Rectangle(0, 0, MyGame.screenWidth, MyGame.screenHeight, Color.BLACK);
		bgShadow.getColor().a = 0.8f;
		bonusKubokGroup.addActor(bgShadow);
		
		Common flashBeam = new Common();
		flashBeam.setTexture(5);
		flashBeam.setSize(MyGame.square18 * 8, MyGame.square18 * 8);
		flashBeam.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 4, MyGame.screenHeight / 2 - MyGame.square18 * 0.5f);
		flashBeam.setName("flashBonus");		
		// Scaling around the centre makes the glow pulse in place. It grows to 1.4x over 3 s,
		// shrinks back over 2.5 s, and repeats for as long as the actor is on stage.
		flashBeam.setOrigin(Align.center);
		bonusKubokGroup.addActor(flashBeam);		
		flashBeam.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 3f), Actions.scaleTo(1.0f, 1.0f, 2.5f))));

		Common kubok = new Common();
		kubok.kubok();		
		kubok.setSize(MyGame.square18 * 5, MyGame.square18 * 5);				
		kubok.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 2.5f, MyGame.screenHeight / 2);
		bonusKubokGroup.addActor(kubok);
		

		Label labelBonus = new Label("BONUS!", game.labelStyle);
		labelBonus.setSize(MyGame.square18 * 8, MyGame.square18 * 2);
		labelBonus.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 4, MyGame.square18 * 6.0f);
		labelBonus.setAlignment(Align.center);
		labelBonus.setTouchable(Touchable.disabled);
		bonusKubokGroup.addActor(labelBonus);

		
		Button buttonClose = new Button();
		buttonClose.setButton(17);
		buttonClose.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2.5f);
		buttonClose.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1.25f, MyGame.square18 * 3f);
		bonusKubokGroup.addActor(buttonClose);
		buttonClose.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				closeKubok();				
				return true;
			}

		});		
	}


							
	/**
	 * Splits a millisecond span into whole days, leftover hours and leftover minutes, dropping
	 * seconds. For example, 90,061,000 ms gives 1 day, 25 - 24 = 1 hour and 1501 - 1500 = 1
	 * minute, so English text reads "1 days 1 h.\n1 m.". The line break appears only when days is
	 * above zero.
	 */
	public String createBonusTime(long time) {
		String stringBonusTime;
		long days = TimeUnit.MILLISECONDS.toDays(time);
		long hours = TimeUnit.MILLISECONDS.toHours(time) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(time));
		long minutes = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
		if (MyGame.language.equals("rus")) {
			if (days > 0)
				stringBonusTime = days + " дней " + hours + " час.\n" + minutes + " мин.";
			else
				stringBonusTime =  hours + " час. " + minutes + " мин.";
		} else {
			if (days > 0)
				stringBonusTime = days + " days " + hours + " h.\n" + minutes + " m.";
			else
				stringBonusTime =  hours + " h. " + minutes + " m.";
		}	
		return stringBonusTime;											
	}

	
	public void closeKubok() {
		// Only detaches the group, so its actors and the running glow action stay intact for the
		// next time it is shown.
		if (bonusKubokGroup != null) {
			bonusKubokGroup.remove();
		}	
	}

	public void closeBonusDorrorio() {
		if (dorrorioBonusGroup != null) {
			dorrorioBonusGroup.remove();
		}
	}

	/**
	 * Adds the coins to the local balance before the request is sent, whatever the reply. Any days
	 * other than 7 or 30 falls into the 1000-coin branch, so the claim for 1 picks the first bonus
	 * URL.
	 */
	private void getBonusDorrorio(int days) {
		String urlName = "";
		
		if (days == 7) {
			MyPreferense.getInstance().setMoney((MyPreferense.getInstance().getMoney()) + 100000);
			urlName = Constants.API.GET_BONUS_TWO_DORRORIO;
		} else if (days == 30) {
			MyPreferense.getInstance().setMoney((MyPreferense.getInstance().getMoney()) + 1000000);
			urlName = Constants.API.GET_BONUS_THREE_DORRORIO;
		} else {
			MyPreferense.getInstance().setMoney((MyPreferense.getInstance().getMoney()) + 1000);
			urlName = Constants.API.GET_BONUS_ONE_DORRORIO;
		}		
		
		Net.HttpRequest httpGetBonus = new Net.HttpRequest(Net.HttpMethods.POST);
		httpGetBonus.setUrl(urlName);
		httpGetBonus.setHeader("Content-Type", "application/json; charset=utf-8");

		AuthDataObject authDataObject = new AuthDataObject();
		authDataObject.setLogin(MyPreferense.getInstance().getLogin());
		authDataObject.setPassword(MyPreferense.getInstance().getPassword());
		com.badlogic.gdx.utils.Json jsonBonus = new com.badlogic.gdx.utils.Json();
		jsonBonus.setOutputType(JsonWriter.OutputType.json);
		String getBonusString = jsonBonus.toJson(authDataObject);
		httpGetBonus.setContent(getBonusString);
		// libGDX calls this listener off the rendering thread, so the popup is added to the stage
		// through postRunnable. Only a 200 reply shows it; failures and cancels do nothing.
		Gdx.net.sendHttpRequest(httpGetBonus, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				final int statusCodeGetBonus = httpResponse.getStatus().getStatusCode();
				if (statusCodeGetBonus != 200)
					return;

				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						stage.addActor(bonusKubokGroup);
					}
				});


				MyPreferense.getInstance().getSound();
			}

			@Override
			public void failed(Throwable t) {
			}

			@Override
			public void cancelled() {
			}


		});
	}

	

	/**
	 * Sends the stored login and password and parses the reply into the three last-claim
	 * timestamps. The first non-null result sets bonusOpened and schedules createBonus.
	 */
	private void getBonusTimeReqDorrorio() {
		Net.HttpRequest httpGetBonusTime = new Net.HttpRequest(Net.HttpMethods.POST);
		httpGetBonusTime.setUrl(Constants.API.GET_NEW_BONUS_TIME_DORRORIO);
		httpGetBonusTime.setHeader("Content-Type", "application/json; charset=utf-8");

		AuthDataObject authDataObject = new AuthDataObject();
		authDataObject.setLogin(MyPreferense.getInstance().getLogin());
		authDataObject.setPassword(MyPreferense.getInstance().getPassword());
		com.badlogic.gdx.utils.Json jsonBonus = new com.badlogic.gdx.utils.Json();
		jsonBonus.setOutputType(JsonWriter.OutputType.json);
		String getBonusTimeString = jsonBonus.toJson(authDataObject);
		httpGetBonusTime.setContent(getBonusTimeString);
		Gdx.net.sendHttpRequest(httpGetBonusTime, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse httpResponse) {

				final int statusCodeGetBonusTime = httpResponse.getStatus().getStatusCode();

				if (statusCodeGetBonusTime != 200)
					return;
				final String stringResultGetBonusTime = httpResponse.getResultAsString();

				com.badlogic.gdx.utils.Json gsonGetBonusTime = new com.badlogic.gdx.utils.Json();

				// Stored even after the panel has been built, so a later reply replaces the values
				// but does not rebuild the cards.
				dorrorioBonusResponse = gsonGetBonusTime.fromJson(DorrorioBonusResponse.class, stringResultGetBonusTime);

				if (bonusOpened == false) {
					if (dorrorioBonusResponse != null) {
						bonusOpened = true;
						// The cards make textures, so they are built on the rendering thread.
						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								createBonus();
							}
						});
					} else {
						return;
					}					
				}

			}

			@Override
			public void failed(Throwable t) {
			}

			@Override
			public void cancelled() {
			}

		});
	}


	
	
	/**
	 * Each call replaces the previous toast rather than stacking them. The label box is one square
	 * wide, starting at the screen's centre x, and its text is drawn centred on that box.
	 */
	public void showToast(final String s) {
		// The enter reply calls this on the network thread, so the stage is changed on the
		// rendering thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (labelToastDorrorio != null) {
					labelToastDorrorio.remove();
				}

				labelToastDorrorio = new Label(s, game.labelStyle);
				labelToastDorrorio.setSize(MyGame.square18 * 1, MyGame.square18 * 1);
				labelToastDorrorio.setPosition(MyGame.screenWidth / 2, MyGame.square18 * 0.5f);
				labelToastDorrorio.setAlignment(Align.center);
				labelToastDorrorio.setTouchable(Touchable.disabled);
				stage.addActor(labelToastDorrorio);
			}
		});
	}
	
	/**
	 * Remaining time for each card is its period minus the time since that bonus was last taken.
	 * For example, a twelve-hour bonus (43,200,000 ms) taken 40,000,000 ms ago leaves 3,200,000
	 * ms, shown as "0 h. 53 m.". A positive remainder shows the countdown label; zero or less
	 * shows the claim button instead.
	 */
	public void createBonus() {
		

		
		long timeSec = System.currentTimeMillis();
		long mSecTwelfHour = 1000l * 60l * 60l * 12l;
		long mSecWeek = 1000l * 60l * 60l * 24l * 7l;
        long mSecMonth = 1000l * 60l * 60l * 24l * 30l;

        // Long.parseLong throws NumberFormatException if the server field is null or not a whole
        // number. That exception would come out of the posted runnable.
        long mSecTwelfHourOne = mSecTwelfHour - (timeSec - Long.parseLong(dorrorioBonusResponse.getBonustimeone()));
        String stringBonusTimeTwelfHour = createBonusTime(mSecTwelfHourOne);

		long mSecWeekTwo = mSecWeek - (timeSec - Long.parseLong(dorrorioBonusResponse.getBonustimetwo()));
        String stringBonusTimeWeek = createBonusTime(mSecWeekTwo);
        
        long mSecMonthThree = mSecMonth - (timeSec - Long.parseLong(dorrorioBonusResponse.getBonustimethree()));
        String stringBonusTimeMonth = createBonusTime(mSecMonthThree);


		Rectangle bgShadow = new Rectangle(0, 0, MyGame.screenWidth, MyGame.screenHeight, Color.BLACK);
		bgShadow.getColor().a = 0.8f;
		dorrorioBonusGroup.addActor(bgShadow);
				
		// The three 8-square cards sit side by side at x offsets -12, -4 and +4 from centre:
		// twelve hours on the left, month in the middle and week on the right.
		Plaska plaskaTwelfHour = new Plaska();
		plaskaTwelfHour.setTexture(30);
		plaskaTwelfHour.setSize(MyGame.square18 * 8, MyGame.square18 * 9);
		plaskaTwelfHour.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 12, MyGame.square18 * 5);
		dorrorioBonusGroup.addActor(plaskaTwelfHour);
		
		Label bonusTimeLabelTwelfHour = new Label(stringBonusTimeTwelfHour, game.labelStyle);
		bonusTimeLabelTwelfHour.setSize(MyGame.square18 * 8, MyGame.square18 * 2);
		bonusTimeLabelTwelfHour.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 12, MyGame.square18 * 5.5f);
		bonusTimeLabelTwelfHour.setAlignment(Align.center);
		bonusTimeLabelTwelfHour.setTouchable(Touchable.disabled);
		Button get1000Button = new Button();
		get1000Button.setButton(49);
		get1000Button.setSize(MyGame.square18 * 5, MyGame.square18 * 2);
		get1000Button.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 10.5f, MyGame.square18 * 5.5f);
		get1000Button.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Claims the 1000-coin bonus and closes the panel straight away, without waiting
				// for the server reply.
				getBonusDorrorio(1);
				closeBonusDorrorio();
				return true;
			}
		});
		if (mSecTwelfHourOne > 0) {
			dorrorioBonusGroup.addActor(bonusTimeLabelTwelfHour);
		} else {
			dorrorioBonusGroup.addActor(get1000Button);
		}
		
		Plaska plaskaMonth = new Plaska();
		plaskaMonth.setTexture(31);
		plaskaMonth.setSize(MyGame.square18 * 8, MyGame.square18 * 9);
		plaskaMonth.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 4, MyGame.square18 * 5);
		dorrorioBonusGroup.addActor(plaskaMonth);
		
		Label bonusTimeLabelMonth = new Label(stringBonusTimeMonth, game.labelStyle);
		bonusTimeLabelMonth.setSize(MyGame.square18 * 8, MyGame.square18 * 2);
		bonusTimeLabelMonth.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 4, MyGame.square18 * 5.5f);
		bonusTimeLabelMonth.setAlignment(Align.center);
		bonusTimeLabelMonth.setTouchable(Touchable.disabled);
		Button get1000000Button = new Button();
		get1000000Button.setButton(49);
		get1000000Button.setSize(MyGame.square18 * 5, MyGame.square18 * 2);
		get1000000Button.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 2.5f, MyGame.square18 * 5.5f);
		get1000000Button.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Passes 30, which getBonusDorrorio maps to the 1,000,000-coin bonus.
				getBonusDorrorio(30);
				closeBonusDorrorio();
				return true;
			}
		});
		if (mSecMonthThree > 0) {
			dorrorioBonusGroup.addActor(bonusTimeLabelMonth);
		} else {
			dorrorioBonusGroup.addActor(get1000000Button);
		}		
				
		
		Plaska plaskaWeek = new Plaska();
		plaskaWeek.setTexture(32);
		plaskaWeek.setSize(MyGame.square18 * 8, MyGame.square18 * 9);
		plaskaWeek.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 4, MyGame.square18 * 5);
		dorrorioBonusGroup.addActor(plaskaWeek);
				
		Label bonusTimeLabelWeek = new Label(stringBonusTimeWeek, game.labelStyle);
		bonusTimeLabelWeek.setSize(MyGame.square18 * 8, MyGame.square18 * 2);
		bonusTimeLabelWeek.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 4, MyGame.square18 * 5.5f);
		bonusTimeLabelWeek.setAlignment(Align.center);
		bonusTimeLabelWeek.setTouchable(Touchable.disabled);
		Button get100000Button = new Button();
		get100000Button.setButton(49);
		get100000Button.setSize(MyGame.square18 * 5, MyGame.square18 * 2);
		get100000Button.setPosition(MyGame.screenWidth / 2 + MyGame.square18 * 5.5f, MyGame.square18 * 5.5f);
		get100000Button.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Passes 7, which getBonusDorrorio maps to the 100,000-coin bonus.
				getBonusDorrorio(7);
				closeBonusDorrorio();
				return true;
			}
		});
		if (mSecWeekTwo > 0) {
			dorrorioBonusGroup.addActor(bonusTimeLabelWeek);
		} else {
			dorrorioBonusGroup.addActor(get100000Button);
		}

		
		Button buttonClose = new Button();
		buttonClose.setButton(17);
		buttonClose.setSize(MyGame.square18 * 2.5f, MyGame.square18 * 2.5f);
		buttonClose.setPosition(MyGame.screenWidth / 2 - MyGame.square18 * 1.25f, MyGame.square18 * 2f);
		dorrorioBonusGroup.addActor(buttonClose);
		buttonClose.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				closeBonusDorrorio();				
				return true;
			}

		});
		// The panel goes on the main stage after everything already there, so it is drawn above
		// the menu and its shadow covers the buttons.
		stage.addActor(dorrorioBonusGroup);	
	}					



		

	/**
	 * On a non-200 reply or a failure it only shows "Connection..." and leaves the id unchanged,
	 * so render's retry loop sends the request again. On success it stores the server id, then
	 * asks for the profile and the bonus timers.
	 */
	private void enterGameReq() {
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
		request.setUrl(Constants.API.POST_ENTER);
		request.setHeader("Content-Type", "application/json; charset=utf-8");

		AuthDataObject authDataObject = new AuthDataObject();
		authDataObject.setLogin(MyPreferense.getInstance().getLogin());
		authDataObject.setPassword(MyPreferense.getInstance().getPassword());
		com.badlogic.gdx.utils.Json jsonTo = new com.badlogic.gdx.utils.Json();
		jsonTo.setOutputType(JsonWriter.OutputType.json);
		System.out.println("start jsonTo.prettyPrint(authDataObject);");
		System.out.println("zdes dolzen bil raspechatat");
		String authDataObjectString = jsonTo.toJson(authDataObject);
		request.setContent(authDataObjectString);

		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse httpResponse) {

				final int statusCode = httpResponse.getStatus().getStatusCode();

				if (statusCode != 200) {					
					showToast("Connection...");
					System.out.println("statusCode " + statusCode);
					return;
				}
				
				if (labelToastDorrorio != null) {
					// The removal is posted to the rendering thread because this listener runs on
					// the network thread.
					Gdx.app.postRunnable(labelToastDorrorio::remove);
				}

				final String stringResult = httpResponse.getResultAsString();

				com.badlogic.gdx.utils.Json gson = new com.badlogic.gdx.utils.Json();

				DorrorioStatusResponse user = gson.fromJson(DorrorioStatusResponse.class, stringResult);

				Gdx.app.log("MyTag", "user.getUser_id() " + user.getUser_id());
				// A positive id stops render's retries and lets the buttons leave the screen. A
				// returned id of 0 or less keeps the retries going.
				MyGame.userIdFromServer = user.getUser_id();
				

				getProfile(MyGame.userIdFromServer);
				// The bonus cards open once the user is known to the server.
				getBonusTimeReqDorrorio();
				
				if (MyGame.language.equals("rus")) {
					showToast("Ваш id: " + MyGame.userIdFromServer);
				} else {
					showToast("Your id: " + MyGame.userIdFromServer);
				}	


			}

			@Override
			public void failed(Throwable t) {
				System.out.println("Throwable " + t);
				showToast("Connection...");
			}

			@Override
			public void cancelled() {
			}

		});
	}
	
	/**
	 * Posts the user id. On a 200 reply the JSON is parsed on the rendering thread into game.user,
	 * and the stored VIP preference is set to match the profile. Other replies, failures and
	 * cancels leave game.user unchanged.
	 */
	private void getProfile(int id) {
		ProfileRequest profile = new ProfileRequest();
		profile.setUser_id(id);
		final Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		httpRequest.setUrl(Constants.API.POST_GET_PROFILE);
		httpRequest.setHeader("Content-Type", "application/json; charset=utf-8");
		com.badlogic.gdx.utils.Json jsonToGetProfile = new com.badlogic.gdx.utils.Json();
		jsonToGetProfile.setOutputType(JsonWriter.OutputType.json);
		String myStringToGetProfile = jsonToGetProfile.toJson(profile);
		httpRequest.setContent(myStringToGetProfile);
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				final int statusCode = httpResponse.getStatus().getStatusCode();
				if (statusCode != 200)
					return;
				final String myResponse = httpResponse.getResultAsString();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						com.badlogic.gdx.utils.Json jsonFrom = new com.badlogic.gdx.utils.Json();						
						game.user = jsonFrom.fromJson(User.class, myResponse);
						if (game.user.getVip()) {
							MyPreferense.getInstance().setPrefVip(true);
						} else {
							MyPreferense.getInstance().setPrefVip(false);
						}
					}
				});
			}

			public void failed(Throwable t) {
			}

			public void cancelled() {
			}

		});
	}


	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		// Clears to white every frame, before the three stages draw over it.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Each time more than a second has passed since the last stamp, the tick counter goes up.
		// The second tick resets it to 0 and may send a login, so while the id is still 0 or less
		// a request goes out about every two seconds.
		if (TimeUtils.timeSinceNanos(timeSwitchReq) > 1000000000) { // 1 sec
			countSwitchReq++;
			if (countSwitchReq > 1) {
				countSwitchReq = 0;
				if (!"12345".equals(MyPreferense.getInstance().getLogin())) {
					if (MyGame.userIdFromServer <= 0) {
						enterGameReq();
					}
				}
			}
			timeSwitchReq = TimeUtils.nanoTime();
		}
				
		// Draw order is background, then corners, then menu, so later stages appear on top. Each
		// viewport is applied before its own draw because the three stages use different
		// viewports.
		stageBackground.act();
		stageBackground.getViewport().apply();
		stageBackground.draw();
		stageCorners.act();
		stageCorners.getViewport().apply();
		stageCorners.draw();
		stage.act();
		stage.getViewport().apply();
		stage.draw();

	}


	
	
	@Override
	public void resize(int width, int height) {
        // The true argument re-centres each camera on the new size. The main stage's FitViewport
        // then letterboxes its original world size inside the new window.
        stageBackground.getViewport().update(width, height, true);
        stageBackground.getViewport().apply();

		stageCorners.getViewport().update(width, height, true);
        stageCorners.getViewport().apply();
        

		stage.getViewport().update(width, height, true);
        stage.getViewport().apply();		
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



	@Override
	public void dispose() {
        // The stages were given the shared MyGame.spriteBatch, so disposing them leaves that batch
        // for the rest of the game to use.
        stage.dispose();
        stageBackground.dispose();
		stageCorners.dispose();
	}

	public void getLocalCoordinates() {
		Vector2 screenToStageCoordinates = stage.stageToScreenCoordinates(new Vector2(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2));
		System.out.println("stage.stageToScreenCoordinates " + screenToStageCoordinates);
	}

    public void showAd() {
        Gdx.app.log( "showAd", "showAd" );
        // Does nothing when the platform provides no service interface.
        if (game.dorrorioServiceInterface != null)
            game.dorrorioServiceInterface.showInterstitialAdStart();
    }
}
