package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;

import java.util.ArrayList;

/**
 * Phone game screen; the code here animates black chips and decides after each move whether black
 * moves again or white throws.
 */
public class DorrorioPhoneGameScreen implements Screen {
	
	boolean estKudaChodit;
	int proverkaDlaKusaSest;
	boolean mozetStavitSestoj;
	int skolkoFisekStoitVrad;
	int scetFisekSest;
	boolean proverkaSest;
	private int skolkoFisekNaKvadrate;
	private int skolKvadratovOstalosDlaChodakus;
	private int VIBORCERN;
	private int kakojkus;
	private int hodKubikOstalsa;
	private int kubikOdin;
	private int kubikDva;
	private boolean kus;
	DorrorioKvadrat tempKvadrat;
	float tempKvadratPosX;
	float tempKvadratPosY;
	float posFiskaChipX;
	float posFiskaChipY;
	DorrorioFiskaChip FiskaChipDlaChoda;
	private float visotaDlaChodaFiski;
	float distance;
	private Vector2[] cp;
	private Bezier bezier;
	private boolean cernPrvijChod;
	private Label labelInfo;
	private int hodkubikOdin;
	private int hodkubikDva;
	private boolean mozetHoditKubikOdin;
	private boolean vseFiskiDomaCern;
	boolean FiskaChipInAction;
	private boolean mozetHoditKubikDva;
	private int chejChod;
	boolean mozetChoditVikid;
	private int kudaChoditViborIgrokaNomerKvBelProverkaSest;
	int kudaChoditViborIgrokaDlaProverSest;
	long hodKubikDvaDvPat;
	long hodKubikOdinDvPat;
	long bolsijKubik;
	long mensijKubik;
	long hodKubikMensij;
	long hodKubikBolsij;
	boolean vzalSGolovi;
	private int storonaVibor;
	ArrayList<DorrorioFiskaChip> arrayFiski;
	private Stage stage;

	/**
	 * Flies FiskaChipDlaChoda to tempKvadrat along a curve, then picks the next turn when the
	 * animation ends.
	 */
	public void moveFiskuCern() { if (kus == true) { prozracnostKusCern(); }
                          skolkoFisekNaKvadrate = 0;
                          visotaDlaChodaFiski = 0;
                               // With kus set on black's first move, a first die of 6, 4 or 3
                               // clears vzalSGolovi and ends the first-move state.
                               if (cernPrvijChod == true && kus == true)
                                   {if (kubikOdin == 6 || kubikOdin == 4 || kubikOdin == 3)
                                   {vzalSGolovi = false; cernPrvijChod = false; } }
	
	// Counted before the chip's own square is reassigned below, so the moving chip is not included
	// in the stack height.
	for (int i = 0; i < arrayFiski.size(); i++) {  // проверяем есть ли на квадрате, на какой перемещаем фишку фишки и сколько
		if (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == tempKvadrat.nomerKvadratCern) {
			skolkoFisekNaKvadrate += 1;  // считаем сколько фишек на этом квадрате
		}
	}
	
	// Stays true for the whole flight; only finishedAction clears it.
	FiskaChipInAction = true;
	// Raises the chip above its siblings while it flies over other stacks.
	FiskaChipDlaChoda.setZIndex(300);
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
			// This half stacks upward from the bottom edge.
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
	
	// The flight takes 0.3 seconds.
	DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(bezier, .3f);
	
	// Runs only after moveAction completes, because both are chained in one sequence below.
	Action finishedAction = new Action() {
		@Override
		public boolean act(float delta) {
			// Drawing order within the stack: one above the chips counted before the move.
			FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;

			FiskaChipInAction = false;

			// Once every black chip is home the check is not repeated here.
			if (vseFiskiDomaCern != true) {
				vseFiskiDomaProverkaCern();
			}
			
			if ( vseFiskiDomaCern != true ) {
				if (kus != true) {
					proverkaCernMogutHoditPoslePervogoChoda();
					// A sum above zero means at least one die is still unused.
					if ( estKudaChodit == true && ( kubikOdin + kubikDva ) > 0 ) {
						chejChod = VIBORCERN; }
					else { 
						brosokBel(); }
				} 
				
				if (kus == true) {
							proverkaCernMogutHodit();
		if (estKudaChodit == true && skolKvadratovOstalosDlaChodakus > 0  ) {
							chejChod = VIBORCERN; }
						else { brosokBel(); }
						}
			}
			
			
			// With all chips home, continuing depends on the bear-off checks instead.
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
	 * Bear-off check for black: first exact throws, then the smaller die, then the larger one,
	 * each tried only if nothing earlier worked.
	 */
	public void proverkaMogutHoditVikidCern() {  mozetChoditVikid = false;
// The square from which a die bears off exactly, e.g. a die of 4 gives square 21.
hodKubikOdinDvPat = 25 - kubikOdin;
	hodKubikDvaDvPat  = 25 - kubikDva;
	if (kubikOdin >= kubikDva) {   // делаем проверку где какой кубик больше
		bolsijKubik = kubikOdin; mensijKubik = kubikDva; } else {
			bolsijKubik = kubikDva; mensijKubik = kubikOdin; }
	
	for ( int i = 0; i < arrayFiski.size(); i++ ) {
		arrayFiski.get(i).mozetHodit = false;
		if (arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true && (arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat || arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat)) {
			arrayFiski.get(i).mozetHodit = true;
		}	
	}
	
			for ( int i = 0; i < arrayFiski.size(); i++ ) {     // проверяем если хоть одну можно вывести
				if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).mozetHodit == true && arrayFiski.get(i).vIgre == true  ) {
					mozetChoditVikid = true; }
	} 
	
			
// A die of zero is never tried.
if (mozetChoditVikid == false && mensijKubik != 0) {    // если нельзя вывести то ходим меньшим кубиком
	 	
			
			for( int i = 0; i < arrayFiski.size(); i++ ) {
				if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
					arrayFiski.get(i).mozetPojtiNaMensij = true;  // ставим что мож. ходить на меньший
					hodKubikMensij = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + mensijKubik;
					
					// Overshooting past 25 is allowed only for the rearmost black chip: any black
					// chip on a lower square forbids it.
					if (hodKubikMensij > 25) {
						long tempObren = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern;
						for ( int x = 0; x < arrayFiski.size(); x++ ) {
						if ( arrayFiski.get(x).cernie == true  && arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern < tempObren ) {
							arrayFiski.get(i).mozetPojtiNaMensij = false; }
			}
				} else {		
					
						// Within the board the target must hold no white chip.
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
	
	
	
// The larger die is checked only when no exact throw or smaller-die move was found.
if (bolsijKubik != 0 && mozetChoditVikid == false) {
	for( int i = 0; i < arrayFiski.size(); i++ ) {
	if ( arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
		arrayFiski.get(i).mozetPojtiNaBolsij = true;  // ставим что мож. ходить на больший
		
		hodKubikBolsij = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern + bolsijKubik;   // смотрим есть ли впереди фишки если да то ставим  mozetPojtiNaBolsij false
		if (hodKubikBolsij > 25) {
			long tempObren = arrayFiski.get(i).naKotoromKvadrateFiskaDlaCern;
			for ( int x = 0; x < arrayFiski.size(); x++ ) {
			if ( arrayFiski.get(x).cernie == true  && arrayFiski.get(x).naKotoromKvadrateFiskaDlaCern < tempObren ) {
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
	 * A black chip counts as home only on a square above 18; every black chip must be home for
	 * vseFiskiDomaCern to stay true.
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
 * Uses the die still left: kubikOdin if nonzero, otherwise kubikDva. A target beyond 24 or held by
 * white blocks the chip.
 */
public void proverkaCernMogutHoditPoslePervogoChoda() { estKudaChodit = false;
	for ( int i = 0; i < arrayFiski.size(); i++ ) {
		if (arrayFiski.get(i).cernie == true && arrayFiski.get(i).vIgre == true) {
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
	 * Each die is tested on its own; a chip is movable if either target is at most 24 and free of
	 * white chips.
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
	 * Refuses a placement that would form a run of six black chips, counting squares in white
	 * numbering, and shows labelInfo.
	 */
	public void proverkaSestFisekCern() { mozetStavitSestoj = true;
		skolkoFisekStoitVrad = 0;
		if ( kus != true ) {  // если не кусок
			kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest;
			
			for ( int p = 0; p < arrayFiski.size(); p++) {
				// If any white chip is on a white square above 18, the placement is always
				// allowed.
				if (arrayFiski.get(p).belie == true && arrayFiski.get(p).naKotoromKvadrateFiskaChipDlaBel > 18 ) {
					mozetStavitSestoj = true;
					return; }
			}
			proverkaSest = true;
			scetFisekSest = 1;
			// Counts consecutive occupied squares above the target, excluding the moving chip.
			// Each square counts once however many chips it holds, because the expected square
			// advances on every match.
			while ( proverkaSest == true ) {
				proverkaSest = false; // ставим на false если ниодной фишки положить нельзя на проверку секст
				for (int i = 0; i < arrayFiski.size(); i++) {
					if (arrayFiski.get(i).cernie == true && arrayFiski.get(i) != FiskaChipDlaChoda ) {
						if ( arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest + scetFisekSest ) {
							skolkoFisekStoitVrad += 1;
							scetFisekSest += 1;
						proverkaSest = true;					
						}
					}
				}
	}
			// Continues the same total with the squares below the target.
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

			// Five neighbours plus the target make six in a row, e.g. target 10 with black on 7,
			// 8, 9, 11 and 12.
			if (skolkoFisekStoitVrad >= 5) {
				mozetStavitSestoj = false;

				stage.addActor(labelInfo);
				
			}			
			
		} else { // если кусок 
			kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest;
			// With kus, every landing point from the chip toward the target in steps of kakojkus
			// is checked, e.g. a chip on 3 with kakojkus 2 and target 7 checks 5 and 7.
			proverkaDlaKusaSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kakojkus;
			if (FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel < kudaChoditViborIgrokaDlaProverSest) {
				while ( proverkaDlaKusaSest < kudaChoditViborIgrokaDlaProverSest + kakojkus) {
					// Each landing point is counted from zero.
					skolkoFisekStoitVrad = 0;
					for ( int p = 0; p < arrayFiski.size(); p++) {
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

					// The first landing point that would complete a run stops the whole move.
					if (skolkoFisekStoitVrad >= 5) {
						mozetStavitSestoj = false;

			stage.addActor(labelInfo);
							return;
								}
						proverkaDlaKusaSest = proverkaDlaKusaSest + kakojkus; 
						}}}	}

}
