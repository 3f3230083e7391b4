package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;

import java.util.ArrayList;
import java.util.Random;

//CVETA CERNIE= 2, BELIE  = 1
public class BackgammonPhoneGameScreen implements Screen {

	/**
	 * The setup switch covers exactly indices 0 to 14. A larger count would add chips with no
	 * position set.
	 */
	private int fiskiCount = 15;
	int fiskaColorVibor;

	float fiskaStartHeightPos;
	DorrorioFiskaChip fiskaBel;
	ArrayList<DorrorioFiskaChip> arrayFiski;
	DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
	boolean soundOff;

	boolean kus;
	int skolKvadratovOstalosDlaChodakus;

	Common hodWin;
	
	private Stage stage;
	
	int chejChod;

	int verhFiskaZPosition;

	Random rand;
	int kubikOdin;
	int kubikDva;
	
	int proverkaKubikOdinCern,proverkaKubikDvaCern;//CTO BI POVTORNO NE POPALO POSLE BROSKA ODINAKOVIE KUBIKI SRAZU OTRAZU

	boolean uzePeresliKCern,uzePeresliKBel;
	
	DorrorioKubik kubikOdinSprite;
	DorrorioKubik kubikDvaSprite;
	
	DorrorioKubik kusOdinSprite, kusDvaSprite;
	
	private DorrorioKubikAnimation kubikAnimation1,kubikAnimation2;
	
	int BROSOKBEL;
	int BROSOKCERN;
	
	private float kusiPosXCern;
	private float kusiPosYCern;
	private float moveXDrawCern;
	private float kusi1MoveToYanimCern;
	private float kusi2MoveToYanimCern;
	private float posXDrawCern;
	private float moveXDrawBel;
	private float posXDrawBel;
	
	boolean biliKusiCern;
	
	boolean vseSkinul;
	
	
	
	/**
	 * Both doubles dice start at the same point and slide to different heights.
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
		
		
		// Only the first die calls posleBroskaCern. Both moves last 0.5 s, so they end together.
		kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f),Actions.run(new Runnable() {

			@Override
			public void run() {
				posleBroskaCern();
			}
		})));
		kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));

	}
	
	public void brosokKubikovCern() {
		uzePeresliKCern=false;
		poselFiskojDlaHodaNazad=false;
		// The previous roll's sprites are removed first. They are null before the first roll.
		if(kusOdinSprite!=null)kusOdinSprite.remove();
		if(kusDvaSprite!=null)kusDvaSprite.remove();

		if(kubikOdinSprite!=null)kubikOdinSprite.remove();
		if(kubikDvaSprite!=null)kubikDvaSprite.remove();
		
		verhFiskaZPosition=0;
		// This finds the highest zPosition among black chips on square 1. Only that chip is
		// enabled in the next loop. With no black chip there, the value stays 0.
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
		boolean boolchecikKOdin=true,boolcheciKDva=true;
		// Each die is re-rolled until it differs from that same die's last black roll. The stored
		// values start at 0, so the first roll accepts any face. The loop ends because five of the
		// six faces always pass.
		while(boolchecikKOdin){
			kubikOdin=rand.nextInt(6)+1;
			if(proverkaKubikOdinCern!=kubikOdin){
				boolchecikKOdin=false;
			}
		}
		while(boolcheciKDva){
			kubikDva=rand.nextInt(6)+1;
			if(proverkaKubikDvaCern!=kubikDva){
				boolcheciKDva=false;
			}
		}	
		//ESLI UDRUG RAVNI

		if (kubikOdin == kubikDva) {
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
		// These copies are taken after any re-roll, so they always match the dice shown.
		kubikOdinDlaHodaNazad=kubikOdin;
		kubikDvaDlaHodaNazad=kubikDva;
		// The dice are rolled and stored on every call, but doubles state and the animation only
		// happen when it is black's turn.
		if(chejChod==BROSOKCERN){
			if (kubikOdin == kubikDva) {
				kus = true;
				kakojkus=kubikOdin;
				biliKusiCern=true;
				// Doubles give four moves of the die's value. For example, 3-3 leaves 12 squares
				// to play.
				skolKvadratovOstalosDlaChodakus = kubikOdin*4;
			}else{
				kus=false;
			}
			animaciaKubikovCern();
		}
	}
	
	public void rozigrisCern() {
		if (hodWin != null)hodWin.remove();
		if (FiskaChipDlaBroskaAndWin != null)FiskaChipDlaBroskaAndWin.remove();
		// The sound plays only when it is not muted and the sound is loaded.
		if(!soundOff){
		if(GetTexture.dice_sound!=null)GetTexture.dice_sound.play();
		}
		
		//KUBIK ODIN
		kubikOdinSprite = new DorrorioKubik();
		kubikOdinSprite.setZIndex(500);
		kubikOdinSprite.setPosition(moveXDrawCern, MyGame.screenHeight / 2.0f);
		switchKubik(kubikOdinSprite,kubikOdin);
		kubikAnimation1=new DorrorioKubikAnimation();
		kubikAnimation1.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
		kubikAnimation1.setPosition(posXDrawCern, MyGame.screenHeight / 2.0f);
		stage.addActor(kubikAnimation1);
		// This is the opening roll chain: the black die lands, then rozigrisBel throws the white
		// die. After a 1 s pause both are removed and compared.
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
				// Black starts only on a strictly higher die. A tie goes to white.
				if (kubikOdin > kubikDva) {
					brosokCern();
				} else {
					brosokBel();
				}
			}
		})));
	}

	public void brosokCern(){
		// chejChod is switched before the delayed roll, so a repeated call during the 0.7 s delay
		// does nothing. uzePeresliKCern is cleared again at the start of brosokKubikovCern.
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

	boolean poselFiskojDlaHodaNazad;
	int kakojkus;
	int kubikOdinDlaHodaNazad,kubikDvaDlaHodaNazad;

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
	 * This builds the 15 white-side chips. fiskaColorVibor 2 only swaps the texture, and belie
	 * stays true. The two square numbers of a chip always sum to 25: 24/1, 13/12, 8/17 and 6/19.
	 * The layout is 2, 5, 3 and 5 chips on those squares.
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
				// zPosition starts at 1 at the edge of each stack and rises by one per chip.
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
			arrayFiski.add(fiskaBel);
			stage.addActor(fiskaBel);
		}
	}
	
}
