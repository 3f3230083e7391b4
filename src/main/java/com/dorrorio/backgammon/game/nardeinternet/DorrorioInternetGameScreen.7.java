package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubikAnimation;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardepojo.Chip;

import java.util.ArrayList;

public class DorrorioInternetGameScreen implements Screen {
	int VIBORCERN;

	float posFiskaChipX;
	float posFiskaChipY;
	float tempKvadratPosX;
	float tempKvadratPosY;
	float distance;
	float visotaDlaChodaFiski = 0;
	float posXDrawBel;
	Sound soundKubik;
	float moveXDrawBel;
	int storonaVibor;

	boolean kus = false;

	int skolKvadratovOstalosDlaChodakus = 0;
	// chej chod CERN ili BEL
	int chejChod;

	private Stage stage;

	DorrorioKubik kubikOdinSprite;
	DorrorioKubik kubikDvaSprite;

	DorrorioKubik kusOdinSprite;
	DorrorioKubik kusDvaSprite;

	int kubikOdin;
	int kubikDva;
	boolean mozetChoditVikid = false;
	boolean estKudaChodit = false;
	ArrayList<DorrorioKubik> diceArray = new ArrayList<DorrorioKubik>();
	ArrayList<Chip> chipsMoveList = new ArrayList<Chip>();
	ArrayList<Chip> chipsMoveListOpponent = new ArrayList<Chip>();
	float sceneHeight;
	float sceneWidth;

	float kvadratDorrorioWidth;
	float kvadratDorrorioHeight;
	boolean cernPrvijChod = false;
	int skolkoFisekNaKvadrate = 0;
	ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<DorrorioFiskaChip>();

	// идет ли сейчас перемещение фишки
	boolean fiskaChipInAction = false;

	DorrorioFiskaChip fiskaChipMove = null;

	ArrayList<DorrorioPodskazka> arrayvVidPodskazka = new ArrayList<DorrorioPodskazka>();

	boolean vzalSGolovi = false;

	boolean soundOff = false;
	// состояние игры для общей логики
	enum GameTurn{
		DRAW,
		GET_MY_DICE,
		GET_OPPONENT_DICE,
		GET_OPPONENT_CHIPS_MOVE,
		I_MUST_MOVE_CHIPS,
		SEND_CHIPS_MOVE,
		FINISH,
		GOT_AND_WAIT
	}

	GameTurn gameTurn;

	/**
	 * Animates the white opening die, shows its face, fades the rolling animation and after 1 s
	 * removes both opening dice. kubikOdinSprite must already be set. A tie (cern == bel) gives
	 * the first roll to the opponent.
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
		// The real die is added only when the rolling animation arrives, so its face is not seen
		// during the roll.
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

	public void moveDrawDiceBlackOld(final int cern, final int bel){

		kubikOdinSprite = new DorrorioKubik();
		kubikOdinSprite.setZIndex(500);
		kubikOdinSprite.setPosition(0-kvadratDorrorioWidth, sceneHeight/2);
		diceArray.add(kubikOdinSprite);
		switchKubik(kubikOdinSprite, cern);
		stage.addActor(kubikOdinSprite);

		// Kept almost invisible until it reaches its place, and only then chains to the white die.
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

	public void moveDrawDiceWhiteOld(final int cern, final int bel){

		kubikDvaSprite = new DorrorioKubik();
		kubikDvaSprite.setZIndex(500);
		// Starts just off the right edge of the scene and slides in.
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

	
	public void moveFiskuCern(DorrorioKvadrat dorrorioKvadrat, final DorrorioFiskaChip FiskaChipDlaChoda){
		System.out.println("log moveFiskuCern()");
		try{
			if(FiskaChipDlaChoda != null && dorrorioKvadrat != null){
				// Captured before the chip's square is overwritten below, so the move recorded in
				// endMove keeps the square it started from.
				final int move_from = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaCern;
				final int move_to = dorrorioKvadrat.nomerKvadratCern;
				fiskaChipInAction = true;
				if(kus){
					prozracnostKusCern();
				}

				skolkoFisekNaKvadrate = 0;
				visotaDlaChodaFiski = 0;
				// первый ход черных дублем 6, 4 или 3
				if(cernPrvijChod && kus && (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3)){
					vzalSGolovi = false;
					cernPrvijChod = false;
				}
				// The chips are counted before the moving chip is given its new square, so it
				// never counts itself unless it already stood on the target square.
				for (int i = 0; i < arrayFiski.size(); i++) {
					if(arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaCern == dorrorioKvadrat.nomerKvadratCern){
						skolkoFisekNaKvadrate++;
					}
				}
				FiskaChipDlaChoda.setZIndex(300);
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaCern = dorrorioKvadrat.nomerKvadratCern;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = dorrorioKvadrat.nomerKvadratBel;
				tempKvadratPosX = dorrorioKvadrat.getX();
				tempKvadratPosY = dorrorioKvadrat.getY();
				posFiskaChipX = FiskaChipDlaChoda.getX();
				posFiskaChipY = FiskaChipDlaChoda.getY();
				// storonaVibor == 2 swaps which half of the board, squares below 13 or from 13 up,
				// is drawn at the top.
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

				// Runs once the animation ends. It returns true, so it acts only once. It records
				// the move, frees the chip and then decides whether black moves again or the turn
				// passes through brosokBel().
				Action endMove = new Action() {
					public boolean act (float delta) {
                        Chip chip = new Chip();
                        chip.setChip_from(move_from);
                        chip.setChip_to(move_to);

                        chipsMoveList.add(chip);

						FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
						fiskaChipInAction = false;
						fiskaChipMove = null;
						// проверка, все ли фишки дома
						if(vseFiskiDomaProverkaCern()){
							

							proverkaMogutHoditVikidCern();

							if(!kus){
								if(mozetChoditVikid && (kubikOdin + kubikDva) > 0){

									chejChod = VIBORCERN;
								}else{
									brosokBel();
								}
							}

							// On a double, the remaining squares in
							// skolKvadratovOstalosDlaChodakus decide whether black keeps the move,
							// not the sum of the two dice.
							if(kus){
								
								if(mozetChoditVikid && skolKvadratovOstalosDlaChodakus > 0){

									chejChod = VIBORCERN; // идет своя сторона - черные
								}else{
									brosokBel();
								}
							}

						}else{ // случай когда не все фишки еще дома
							if(!kus){
								
								proverkaCernMogutHoditPoslePervogoChoda();
								if(estKudaChodit && (kubikOdin + kubikDva) > 0 ){
									chejChod = VIBORCERN;
								}else{
									brosokBel();
								}
							}

							if(kus){
								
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

				FiskaChipDlaChoda.addAction(Actions.sequence(DorrorioMoveAlongAction.obtain(mCurve, 0.4f), endMove));
			}else{
				// ход невозможен: убираем подсказки и ход остается у черных
				for (DorrorioPodskazka podskazka : arrayvVidPodskazka) {
					if(podskazka != null){
						podskazka.remove();
					}
				}
				arrayvVidPodskazka.clear();
				chejChod = VIBORCERN;
			}

		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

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
				FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaCern = dorrorioKvadrat.nomerKvadratCern;
				FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = dorrorioKvadrat.nomerKvadratBel;
				tempKvadratPosX = dorrorioKvadrat.getX();
				tempKvadratPosY = dorrorioKvadrat.getY();
				posFiskaChipX = FiskaChipDlaChoda.getX();
				posFiskaChipY = FiskaChipDlaChoda.getY();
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


		if(dorrorioFiskaChip == null){
			return;
		}
		try{

			skolkoFisekNaKvadrate = 0;
			visotaDlaChodaFiski = 0;

			for (int i = 0; i < arrayFiski.size(); i++) {
				// Square 25 in the white numbering holds the chips taken off the board. Counting
				// them stacks each new chip on top of the ones already there.
				if(arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == 25){
					skolkoFisekNaKvadrate++;
				}
			}

			dorrorioFiskaChip.setZIndex(300);

			// -1 for black and 25 for white, with vIgre false, mark the chip as out of play.
			dorrorioFiskaChip.naKotoromKvadrateFiskaChipDlaCern = -1;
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

			// The x position of 0 is set only when storonaVibor == 2, so this picks the top stack
			// for that side and the bottom stack otherwise.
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
	 * 1000 keeps every die sprite drawn above moving chips at 300.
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

}
