/*
 * Builds a settings screen on a scene2d Stage with decorative images, a header and tappable rows.
 * The rows toggle the starting side, chip color and sound values stored in the MyPreferense
 * singleton. The constructor lays out the background, then createPlaskiDorrorio1 and
 * createPlaskiDorrorio2 add the rows. Each row is a Plaska with a centered Label over it, and the
 * Plaska's touch listener flips the stored value and rewrites the label. Sizes and positions are
 * multiples of game.square18 taken from the screen center or edges, read once at construction. A
 * button at the bottom switches to a new SwitchMainScreen, and render only clears the screen and
 * steps the stage.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.Plaska;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

public class DorrorioSettingsScreen implements Screen {
	private Stage stage;
	/**
	 * Supplies screenWidth, screenHeight, square18 and labelStyle for the layout, and is the
	 * target of setScreen when the bottom button is tapped.
	 */
	MyGame game;
	Plaska plaskaSound, plaskaSide, plaskaBoardColor, plaskaChipColor;
	/**
	 * The labels are fields because the anonymous listeners use them to rewrite text on each tap.
	 * Each label is assigned after its listener is registered, which works because a touch can
	 * only arrive once construction has finished.
	 */
	Label labelSound, labelSide, labelBoardColor, labelChipColor;
	
	public DorrorioSettingsScreen(MyGame game) {
		this.game = game;

		
		
        // ScreenViewport maps one world unit to one pixel, so the pixel sizes taken from game line
        // up directly with actor coordinates.
        stage = new Stage(new ScreenViewport());
        // Input goes to the stage from the moment the screen is built, since show() is left empty.
        Gdx.input.setInputProcessor(stage);
        
        //десктов       
        Common backGround = new Common();
        backGround.setTexture(19);
        backGround.setSize(game.screenWidth, game.screenHeight);
        backGround.setPosition(0, 0);
        stage.addActor(backGround);
        
        //доска
        Common doska = new Common();
        doska.setTexture(20);
        doska.setSize(game.square18 * 14, game.square18 * 14);
        // The board is 14 units square and offset by 7 units on each axis, which centers it; with
        // screenWidth 1080 and square18 60 its x is 540 − 420 = 120.
        doska.setPosition(game.screenWidth / 2f - game.square18 * 7, game.screenHeight / 2f - game.square18 * 7);
        stage.addActor(doska);
        
        //кубик
        Common kubik = new Common();
        kubik.setTexture(21);
        kubik.setSize(game.square18 * 4, game.square18 * 2);
        // The image's bottom sits at center + 7 units, the board's top edge, and subtracting 2
        // units centers its 4-unit width.
        kubik.setPosition(game.screenWidth / 2f - game.square18 * 2,  game.screenHeight / 2f + game.square18 * 7);
        stage.addActor(kubik);     
        
        //лево верх
        Common leftTop = new Common();
        leftTop.setTexture(4);
        leftTop.setSize(game.square18 * 9, game.square18 * 10);
        // It is placed 9 units below the top but is 10 units tall, so one unit reaches past the
        // top edge.
        leftTop.setPosition(0, game.screenHeight - game.square18 * 9);
        leftTop.getColor().a = 0.7f;
        stage.addActor(leftTop); 
        
        //право низ
        Common rigthDown = new Common();
        rigthDown.setTexture(13);
        rigthDown.setSize(game.square18 * 9, game.square18 * 10);
        // An x of screenWidth − 9 units with a 9-unit width keeps it flush with the right edge,
        // and its bottom rests on y 0.
        rigthDown.setPosition(game.screenWidth - game.square18 * 9, 0);
        rigthDown.getColor().a = 0.5f;
        stage.addActor(rigthDown); 
        
        //тень сверху
        Rectangle darkRect = new Rectangle(0, game.screenHeight - game.square18 * 2, game.screenWidth, game.square18 * 2, Color.BLACK);
        // Actions.alpha with no duration completes on the first stage.act(), and render calls act
        // before draw, so the strip appears at half opacity from the first frame.
        darkRect.addAction(Actions.alpha(0.5f));
        darkRect.setName("darkRect");
        stage.addActor(darkRect);
        
        // Actors draw in the order they are added, so every decoration above stays beneath the
        // rows, labels and button added by these two calls.
        createPlaskiDorrorio1();
        createPlaskiDorrorio2(); 
		
	}

	private void createPlaskiDorrorio2() {
		
        //плашка
        Plaska plaskaSettings2 = new Plaska();
        // The header image depends on the language: "rus" gets one texture and every other value
        // gets the other.
        if(MyGame.language.equals("rus")) plaskaSettings2.setTexture(28);
        else plaskaSettings2.setTexture(29);
        plaskaSettings2.setSize(game.square18 * 12, game.square18 * 2);
        // Unlike the rows, the header's height is fixed at 16 units from the bottom rather than
        // measured from the center.
        plaskaSettings2.setPosition(game.screenWidth / 2f - game.square18 * 6, game.square18 * 16);
        stage.addActor(plaskaSettings2);
        
        //плашка сторона
        plaskaSide = new Plaska();
        plaskaSide.setTexture(10);
        plaskaSide.setSize(game.square18 * 10, game.square18 * 2);
        // The side, chip and sound rows are each 2 units tall and start at center + 3, + 1 and − 1
        // units, so they stack edge to edge; this row spans center + 3 to center + 5.
        plaskaSide.setPosition(game.screenWidth / 2f - game.square18 * 5, game.screenHeight / 2f + game.square18 * 3);
        stage.addActor(plaskaSide);
        plaskaSide.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	
            	// Stored 2 becomes 1 and any other value becomes 2, and the label takes the same
            	// wording that the setup below uses for the new value.
            	if(MyPreferense.getInstance().getSide() == 2) {
            		MyPreferense.getInstance().setSide(1);
            		
                    if(MyGame.language.equals("rus")) labelSide.setText("старт снизу");
                    else labelSide.setText("start down");
            	}
            	else {
            		MyPreferense.getInstance().setSide(2);
            		
                    if(MyGame.language.equals("rus")) labelSide.setText("старт сверху");
                    else labelSide.setText("start up");
            		
            	}
            	
            	
                // Returning true marks the touch as handled, so this listener also receives the
                // later events of that touch.
                return true;
            }
        });       
        labelSide = new Label(" ", game.labelStyle);
        
        // The starting text follows the stored value: 2 reads as start up, and anything else as
        // start down.
        if(MyPreferense.getInstance().getSide() == 2) {
            if(MyGame.language.equals("rus")) labelSide.setText("старт сверху");
            else labelSide.setText("start up");
        	
        }
        else {

            if(MyGame.language.equals("rus")) labelSide.setText("старт снизу");
            else labelSide.setText("start down");
        }

        labelSide.setSize(game.square18 * 10, game.square18 * 2);
        // The label has the same origin and size as its Plaska, so the centered text lands in the
        // middle of the row.
        labelSide.setPosition(plaskaSide.getX(), plaskaSide.getY()); 
        labelSide.setAlignment(Align.center);
        // With touch disabled, taps fall through the label to the Plaska underneath, whose
        // listener does the toggling.
        labelSide.setTouchable(Touchable.disabled);
        labelSide.setZIndex(1000);

        stage.addActor(labelSide);
        
        
        //плашка цвет фишки
        plaskaChipColor = new Plaska();
        plaskaChipColor.setTexture(10);
        plaskaChipColor.setSize(game.square18 * 10, game.square18 * 2);
        // This row spans center + 1 to center + 3 units, directly below the side row.
        plaskaChipColor.setPosition(game.screenWidth / 2f - game.square18 * 5, game.screenHeight / 2f + game.square18 * 1);
        stage.addActor(plaskaChipColor);
        plaskaChipColor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	
            	// Stored 1 becomes 2 with the light wording, and any other value becomes 1 with
            	// the dark wording; the setup below uses the same mapping.
            	if(MyPreferense.getInstance().getChipColor() == 1) {
            		MyPreferense.getInstance().setChipColor(2);
            		
                    if(MyGame.language.equals("rus")) labelChipColor.setText("фишка светлая");
                    else labelChipColor.setText("chips white");
            	}
            	else {
            		MyPreferense.getInstance().setChipColor(1);
            		
                    if(MyGame.language.equals("rus")) labelChipColor.setText("фишка темная");
                    else labelChipColor.setText("chips dark");
            		
            	}
            	
            	
                return true;
            }
        });       
        labelChipColor = new Label(" ", game.labelStyle);
        
        if(MyPreferense.getInstance().getChipColor() == 1) {
            if(MyGame.language.equals("rus")) labelChipColor.setText("фишка темная");
            else labelChipColor.setText("chips dark");
        	
        }
        else {

            if(MyGame.language.equals("rus")) labelChipColor.setText("фишка светлая");
            else labelChipColor.setText("chips white");
        }

        labelChipColor.setSize(game.square18 * 10, game.square18 * 2);
        labelChipColor.setPosition(plaskaChipColor.getX(), plaskaChipColor.getY()); 
        labelChipColor.setAlignment(Align.center);
        labelChipColor.setTouchable(Touchable.disabled);
        labelChipColor.setZIndex(1000);

        stage.addActor(labelChipColor);        
	}

	private void createPlaskiDorrorio1() {
		
        //плашка цвет доски (на сцену не добавляется)
        plaskaBoardColor = new Plaska();
        plaskaBoardColor.setTexture(10);
        plaskaBoardColor.setSize(game.square18 * 10, game.square18 * 2);
        // This row shares its position with plaskaSound below.
        plaskaBoardColor.setPosition(game.screenWidth / 2f - game.square18 * 5, game.screenHeight / 2f - game.square18 * 1);
        plaskaBoardColor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	
            	// This toggles between 1 and 2 like the chip row, but its text exists only in
            	// Russian and does not check MyGame.language.
            	if(MyPreferense.getInstance().getBoardColor() == 1) {
            		MyPreferense.getInstance().setBoardColor(2);
                    labelBoardColor.setText("доска темная");
            	}
            	else {
            		MyPreferense.getInstance().setBoardColor(1);
                    labelBoardColor.setText("доска светлая");
            	}
            	
            	
                return true;
            }
        });       
        labelBoardColor = new Label(" ", game.labelStyle);
        
        if(MyPreferense.getInstance().getBoardColor() == 1) {
            labelBoardColor.setText("доска светлая");
        	
        }
        else labelBoardColor.setText("доска темная");

        labelBoardColor.setSize(game.square18 * 10, game.square18 * 2);
        labelBoardColor.setAlignment(Align.center);
        labelBoardColor.setTouchable(Touchable.disabled);
        labelBoardColor.setZIndex(1000);
		
      //плашка звук
        plaskaSound = new Plaska();
        plaskaSound.setTexture(10);
        plaskaSound.setSize(game.square18 * 10, game.square18 * 2);
        plaskaSound.setPosition(game.screenWidth / 2f - game.square18 * 5, game.screenHeight / 2f - game.square18 * 1);
        stage.addActor(plaskaSound);
        plaskaSound.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	
            	// Stored true is shown as the "off" wording and stored false as the "on" wording,
            	// both here and in the setup below, so a tap flips the value and the label
            	// together.
            	if(MyPreferense.getInstance().getSound()) {
            		MyPreferense.getInstance().setSound(false);
                    labelSound.setText("звук вкл");
                    
                    
                    if(MyGame.language.equals("rus")) labelSound.setText("звук вкл");
                    else labelSound.setText("sound on");
            	}
            	else {
            		MyPreferense.getInstance().setSound(true);
            		
                    if(MyGame.language.equals("rus")) labelSound.setText("звук выкл");
                    else labelSound.setText("sound off");
            		
            	}
            	
            	
                return true;
            }
        });       
        labelSound = new Label(" ", game.labelStyle);
        
        // This uses the same mapping as the listener: true gives the off wording and false gives
        // the on wording.
        if(MyPreferense.getInstance().getSound()) {
            if(MyGame.language.equals("rus")) labelSound.setText("звук выкл");
            else labelSound.setText("sound off");
        	
        }
        else {

            if(MyGame.language.equals("rus")) labelSound.setText("звук вкл");
            else labelSound.setText("sound on");
        }

        labelSound.setSize(game.square18 * 10, game.square18 * 2);
        labelSound.setPosition(plaskaSound.getX(), plaskaSound.getY()); 
        labelSound.setAlignment(Align.center);
        labelSound.setTouchable(Touchable.disabled);
        labelSound.setZIndex(1000);

        stage.addActor(labelSound);
        
        Button button = new Button();
        button.setButton(15);
        button.setSize(game.square18 * 3, game.square18 * 2.5f); 
        // The button is 3 by 2.5 units, centered horizontally, and spans center − 6.5 to center −
        // 4 units, below the sound row.
        button.setPosition(game.screenWidth / 2f - game.square18 * 1.5f, game.screenHeight / 2f - game.square18 * 6.5f);
        
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	// Each tap builds a new SwitchMainScreen and hands it to game.setScreen.
            	game.setScreen(new SwitchMainScreen(game));
                return true;
            }
        });
        
        stage.addActor(button);
	}
	
	@Override public void show() {}
	
	@Override
	public void render(float delta) {
        // Clears to opaque white before the stage draws.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // act() without arguments advances actions by the frame time from Gdx.graphics, then draw
        // renders the actors in the order they were added.
        stage.act();
        stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera, so with ScreenViewport the world coordinates still
		// match pixels from the bottom-left corner after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {}

	@Override
	public void dispose() {
        // Releases the stage together with the SpriteBatch it created for itself in the
        // constructor.
        stage.dispose();
	}
}
