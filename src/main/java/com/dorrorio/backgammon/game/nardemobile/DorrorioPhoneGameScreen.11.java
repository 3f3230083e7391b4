package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

import java.util.ArrayList;

public class DorrorioPhoneGameScreen implements Screen {
	private Stage stage;
	
	/**
	 * This is the per-colour chip count. The i == 14 checks rely on it being 15.
	 */
	private int fiskiCount = 15;
	
	private int FiskaChipColorVibor;
	
	DorrorioFiskaChip FiskaChipCern; 
	DorrorioFiskaChip FiskaChipBel;
	
	ArrayList<DorrorioFiskaChip> arrayFiski;
	
	float FiskaChipStartHeightPos;
	


	
	/**
	 * Stacks fiskiCount chips flagged cernie in the lower-left corner, and FiskaChipCern is left
	 * pointing at the last one. stage and arrayFiski must be set before the call, since every chip
	 * goes into both.
	 */
	public void sozdaemFiskiSlevaCern() {
		int zpos;
		zpos = 1;
		for (int i = 0; i < fiskiCount; i++) {
			FiskaChipCern = new DorrorioFiskaChip(); 
			FiskaChipCern.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);
			
			// When FiskaChipColorVibor is 2, only the appearance is swapped. The chip still gets
			// cernie and the Cern square numbers, so side logic follows the flags, not the
			// picture.
			if (FiskaChipColorVibor == 2) {
				FiskaChipCern.FiskaChipBel();
			} else {
				FiskaChipCern.FiskaChipCern();
			}
		
			
			// zPosition restarts at 1 in every method, so chips of different stacks share the
			// values 1 to 15.
			FiskaChipCern.zPosition = zpos;
			zpos++;
			FiskaChipCern.cernie = true;
			// 14 is the last index only while fiskiCount is 15. Only that chip is marked vIgre,
			// the top of the stack with zPosition 15.
			if (i == 14) {
				FiskaChipCern.vIgre = true;
			}
			// x is the board's left edge (window centre minus half of screenWidth) plus one
			// square. getWidth() is an int, so /2 truncates: a 1281-pixel window with screenWidth
			// 1000 gives 640 - 500 = 140. y climbs by FiskaChipStartHeightPos from half a square
			// above the bottom. With a square of 60 and a step of 20, the 15th chip sits at 30 +
			// 14*20 = 310.
			FiskaChipCern.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.kvadratDorrorioWidth,
					MyGame.kvadratDorrorioWidth / 2.0f
							+ (FiskaChipStartHeightPos * i));
			// The two counters are always 1 and 13, and the pair is swapped between colours. The
			// Sleva and Sprava methods set the same pair whichever corner the stack is drawn in.
			FiskaChipCern.naKotoromKvadrateFiskaDlaCern = 1;
			FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;
			arrayFiski.add(FiskaChipCern);
			stage.addActor(FiskaChipCern);
		}
	}
	
	/**
	 * Counterpart for the belie chips, stacked from the upper right downward.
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
			// This mirrors the lower-left stack. x is the right edge minus two squares, so the
			// chip ends one square in from the edge. y puts the first chip's top half a square
			// below screenHeight (-1.5 + 1 square), then steps downward.
			FiskaChipBel.setPosition(
					Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f
							+ MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2,
					MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f
							- (FiskaChipStartHeightPos * i));
			FiskaChipBel.naKotoromKvadrateFiskaDlaCern = 13;
			FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;
			arrayFiski.add(FiskaChipBel);
			stage.addActor(FiskaChipBel);
		}
	}
	
	/**
	 * Same as sozdaemFiskiSlevaCern, but the stack starts at the upper right and steps downward.
	 * cernie, zPosition and the square numbers are identical.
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
	 * Puts the belie stack in the lower-left corner, the place sozdaemFiskiSpravaCern leaves free.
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
	
	public void sozdaemUzory() {
		DorrorioUzor dorrorioUzor = new DorrorioUzor();
		dorrorioUzor.setImage(3);
		dorrorioUzor.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
		// Centres the 4x4 pattern on the first quarter of the board width and on half the height.
		// It is flipped horizontally to mirror the one at three quarters.
		dorrorioUzor.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f +
				MyGame.screenWidth / 4.0f - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2.0f - 
				MyGame.kvadratDorrorioWidth * 2);
		dorrorioUzor.getSprite().flip(true, false);
		stage.addActor(dorrorioUzor);
		
		DorrorioUzor dorrorioUzor1 = new DorrorioUzor();
		dorrorioUzor1.setImage(3);
		dorrorioUzor1.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
		dorrorioUzor1.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2.0f +
				MyGame.screenWidth / 4.0f * 3 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2.0f - 
				MyGame.kvadratDorrorioWidth * 2);
		stage.addActor(dorrorioUzor1);
		
		// bottom row
		DorrorioUzor dorrorioUzor2 = new DorrorioUzor();
		// Image indices run 0,1,2,2,1,0 on each half. Column 7 is skipped here, and 8 in the top
		// row, which leaves the middle column bare.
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
		// Rotation turns about the actor origin, which scene2d puts at the lower-left corner by
		// default, so each top tile lies left of and below its position. That is why y is
		// screenHeight and the x multipliers run one higher than in the bottom row: 2–7 and 9–14
		// against 1–6 and 8–13.
		dorrorioUzor14.rotateBy(180);
		dorrorioUzor14.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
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

}
