package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;

public class BackgammonPhoneGameScreen implements Screen {

	boolean mozetChoditVikid;
	boolean vseFiskiDomaCern;

	long hodKubikBolsij;
	long hodKubikMensij;
	long hodKubikOdinDvPat;
	long hodKubikDvaDvPat;
	long bolsijKubik;
	long mensijKubik;
	
	DorrorioKvadrat tempKvadrat;
	String nameOfactor;

	int kvadratkubikOdin;
	int kvadratkubikDva;
	int kvadratKubikOdinDva;
	/**
	 * Squares still to be moved when kus is set. Every accepted move subtracts its distance.
	 */
	int skolKvadratovOstalosDlaChodakus;	
	int domMars;
	int mars;
	int koks;
	
	int skolkoFisekNaKvadrate;
	
	boolean zanatyLiKvadratyPoDoroge;
	int proverka;
	
	boolean touchKvadrat ;

	boolean kus;
		
	ArrayList<DorrorioFiskaChip> arrayFiski;
	ArrayList<DorrorioKvadrat> arrayKvadraty;
	ArrayList<DorrorioPodskazka> arrayvVidPodskazka;
	DorrorioPodskazka fiskaVid;
	DorrorioFiskaChip fiskaDlaChoda;
	
	boolean estNaNulevomKvadrate;
	 
	int naKotoromKvadrateFiska;
	int kudaChoditViborIgroka;
	/**
	 * 0 marks a die already used this turn.
	 */
	int kubikOdin;
	int kubikDva;
	int kvadratyKolChod;  //  kolichestvo kvadratov na kotoroe hochet vistupit igrok minus ego tekushee mesto
	int kvadratZanatkubikOdinSkolkoFisek ;
	int kvadratZanatkubikDvaSkolkoFisek;
	int kvadratKusOdinDva ; 
	boolean kvadratZanatkubikOdin ;
	boolean kvadratZanatkubikDva ; 
	boolean kvadratZanatKonec ;
	int kvadratZanatKonecSkolkoFisek;

	/**
	 * Step size used for every move when kus is set.
	 */
	int kakojkus;
	
	int chejChod;
	int VIBORCERN;

	/**
	 * Koks is checked before mars and each loop returns on the first matching chip, so one call
	 * adds at most one to one counter. Dom-mars is checked only when neither applies.
	 */
	public void proverkaKonecIgriKoksMars() {
		for (int i = 0; i < arrayFiski.size(); i++) { // рассматриваем все
														// фишки белых
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie == true && tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 7) {
				// белая фишка стоит на квадрате меньше 7го - это кокс
				koks = koks + 1;
				MyPreferense.getInstance().setWinKoks(koks);
				return;
			}
		}
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie == true && tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 19) {
				// белая фишка стоит на квадрате меньше 19го - это марс
				mars = mars + 1;
				MyPreferense.getInstance().setWinMars(mars);
				return;
			}
		}
		proverkaKonecIgriDomMars();
	}

	public void proverkaKonecIgriDomMars() {

		boolean vseFiskiDomBel = true;
		for (int i = 0; i < arrayFiski.size(); i++) { // рассматриваем все
														// фишки белых
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);

			// If arrayFiski holds no white chips the flag stays true and a dom-mars is counted.
			if (tempfiskaChip.belie == true && (tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel < 19
					|| tempfiskaChip.naKotoromKvadrateFiskaChipDlaBel == 25)) { 
				// белая фишка до квадрата 19 или на квадрате 25 - дом-марса нет
				vseFiskiDomBel = false;
			}
		}
		if (vseFiskiDomBel == true) { 						// дом-марс
			domMars = domMars + 1;
			MyPreferense.getInstance().setWinHomeMars(domMars);
		}
	}

	public void hodCernVikid() {
		System.out.println("hodCernVikid()");
		hodKubikOdinDvPat = 25 - kubikOdin;
		hodKubikDvaDvPat = 25 - kubikDva;
		kvadratKusOdinDva = kubikOdin * 2 + naKotoromKvadrateFiska;
		kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiska;
		// On equal dice kubikOdin is taken as the larger one.
		if (kubikOdin >= kubikDva) {
			bolsijKubik = kubikOdin;
			mensijKubik = kubikDva;
		} else {
			bolsijKubik = kubikDva;
			mensijKubik = kubikOdin;
		}
		// Reset on every call so a rejection from an earlier attempt does not block this chip.
		fiskaDlaChoda.mozetPojtiNaBolsij = true;
		fiskaDlaChoda.mozetPojtiNaMensij = true;
		if (fiskaDlaChoda.cernie && fiskaDlaChoda.vIgre) {
			if (!kus) {
				// An exact bear-off needs the chip on 25 minus a die, e.g. die 3 needs square 22.
				// Each die that matches is zeroed and its image faded.
				if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat
						|| fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {
						prozracnostKubikOdinCern();
						kubikOdin = 0;
					}
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
						prozracnostKubikDvaCern();
						kubikDva = 0;
					}
					moveFiskuCernVikid();
					return;
				}
				hodKubikMensij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + mensijKubik;
				// Overshooting with the smaller die (e.g. chip on 23, smaller die 4 gives 27)
				// bears off only if no black chip stands on a lower square. The larger die is
				// tried only when the smaller one does not overshoot.
				if (hodKubikMensij > 25L) {
					// vikidivat mozno tolko esli szadi net drugih cernych fisek
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaMensij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaMensij) {
						mozetChoditVikid = true;
						// Both checks run, so when both dice equal the smaller value they are both
						// spent by this one bear-off.
						if (kubikOdin == mensijKubik) {
							prozracnostKubikOdinCern();
							kubikOdin = 0;
						}
						if (kubikDva == mensijKubik) {
							prozracnostKubikDvaCern();
							kubikDva = 0;
						}
						moveFiskuCernVikid();
					} else {
						chejChod = VIBORCERN;
					}
					return;
				}
				hodKubikBolsij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + bolsijKubik;
				if (hodKubikBolsij > 25L) {
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaBolsij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaBolsij) {
						mozetChoditVikid = true;
						if (kubikOdin == bolsijKubik) {
							prozracnostKubikOdinCern();
							kubikOdin = 0;
						}
						if (kubikDva == bolsijKubik) {
							prozracnostKubikDvaCern();
							kubikDva = 0;
						}
						moveFiskuCernVikid();
					} else {
						chejChod = VIBORCERN;
					}
					return;
				}
			} else {
				if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikOdinDvPat) {
					if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern == hodKubikDvaDvPat) {
						skolKvadratovOstalosDlaChodakus -= kubikOdin;
					}
					moveFiskuCernVikid();
					return;
				}
				hodKubikMensij = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikOdin;
				if (hodKubikMensij > 25L) {
					long otKuda = fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern;
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern < otKuda) {
							fiskaDlaChoda.mozetPojtiNaMensij = false;
						}
					}
					if (fiskaDlaChoda.mozetPojtiNaMensij) {
						skolKvadratovOstalosDlaChodakus -= kubikOdin;
						moveFiskuCernVikid();
					} else {
						chejChod = VIBORCERN;
					}
					return;
				}
				chejChod = VIBORCERN;
			}
		}
	}

	/**
	 * True if at least one black chip is on square 0.
	 */
	public void proverkaEstNaNulevomKvadrateCern() {
		estNaNulevomKvadrate = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.cernie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == 0) {
				estNaNulevomKvadrate = true;
			}
		}
	}

	public void hodCern() {
		touchKvadrat = false;
		// Removing at index i shifts the next hint into slot i, so one for pass skips every other
		// element; the outer while repeats passes until the list is empty.
		while (arrayvVidPodskazka.size() > 0) {
			for (int i = 0; i < arrayvVidPodskazka.size(); i++) {
				fiskaVid = arrayvVidPodskazka.get(i);
				fiskaVid.remove();
				arrayvVidPodskazka.remove(i);
			}
		}
		for (int i = 0; i < arrayKvadraty.size(); i++) {
			tempKvadrat = arrayKvadraty.get(i);
			if (nameOfactor.equals(tempKvadrat.getName())) {
				// Bear-off goes through hodCernVikid only when the tapped square is
				// kvadratVerch14, chejChod is 4 and vseFiskiDomaCern is set; any other tap is
				// treated as an ordinary move to that square's nomerKvadratCern.
				if (tempKvadrat.getName().equals("kvadratVerch14") && chejChod == 4 && vseFiskiDomaCern) {
					hodCernVikid();
				} else {
					kudaChoditViborIgroka = tempKvadrat.nomerKvadratCern;
					kvadratKusOdinDva = kubikOdin * 2 + naKotoromKvadrateFiska;
					kvadratyKolChod = kudaChoditViborIgroka - naKotoromKvadrateFiska;
					proverkaEstNaNulevomKvadrateCern();
					if (estNaNulevomKvadrate) {
						// poka est fiski na nulevom kvadrate, chodit mozno tolko s nego
						if (naKotoromKvadrateFiska == 0) {
							if (!kus) {
								hodNeKusCern();
							}
							if (kus) {
								hodKusCernSnulevogo();
							}
						} else {
							chejChod = VIBORCERN;
						}
					} else {
						if (!kus) {
							hodNeKusCern();
						}
						if (kus) {
							hodKusCern();
						}
					}
				}
			}
		}
	}

	public void hodNeKusCern() {
		// Only a distance equal to one die or to their sum is accepted. Dice 3 and 5 from square 2
		// allow squares 5, 7 and 10.
		if (kvadratyKolChod != kubikOdin && kvadratyKolChod != kubikDva && kvadratyKolChod != kubikOdin + kubikDva) {
			chejChod = VIBORCERN;
			return;
		}
		// Must run before the comparisons below, because it fills the target squares and occupancy
		// counts they read.
		proverkaKvadrataNaZanatostDlaCernich();
		if (kudaChoditViborIgroka > naKotoromKvadrateFiska) {
			// A combined move is refused from square 0 and refused if either intermediate square
			// holds any white chip. The end square may hold one white chip, which is hit.
			if (kudaChoditViborIgroka == kvadratKubikOdinDva) {
				if (!kvadratZanatKonec) {
					if (kvadratZanatkubikOdin && kvadratZanatkubikDva) {
						chejChod = VIBORCERN;
					} else if (fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern != 0) {
						if (kvadratZanatkubikOdinSkolkoFisek >= 1 && kvadratZanatkubikDvaSkolkoFisek >= 1) {
							chejChod = VIBORCERN;
						} else {
							kubikOdin = 0;
							kubikDva = 0;
							prozracnostKubikOdinCern();
							prozracnostKubikDvaCern();
							if (kvadratZanatKonecSkolkoFisek == 1) {
								srezaemFiskuDlaCern();
							}
							moveFiskuCern();
						}
					} else {
						chejChod = VIBORCERN;
					}
				} else {
					chejChod = VIBORCERN;
				}
			}
			// The die is zeroed once used, and the != 0 guard stops a spent die, or the dice
			// zeroed by the combined move above, from moving again in the same call.
			if (kudaChoditViborIgroka == kvadratkubikOdin && kubikOdin != 0) {
				if (!kvadratZanatkubikOdin) {
					prozracnostKubikOdinCern();
					kubikOdin = 0;
					if (kvadratZanatkubikOdinSkolkoFisek == 1) {
						srezaemFiskuDlaCern();
					}
					moveFiskuCern();
				} else {
					chejChod = VIBORCERN;
				}
			}
			if (kudaChoditViborIgroka == kvadratkubikDva && kubikDva != 0) {
				if (!kvadratZanatkubikDva) {
					if (kvadratZanatkubikDvaSkolkoFisek == 1) {
						srezaemFiskuDlaCern();
					}
					moveFiskuCern();
					prozracnostKubikDvaCern();
					kubikDva = 0;
				} else {
					chejChod = VIBORCERN;
				}
			}
		} else {
			chejChod = VIBORCERN;
		}
	}

	public void hodKusCernSnulevogo() {
		// From square 0 only a single step of kakojkus is accepted. hodKusCern allows one to four
		// steps.
		if (kvadratyKolChod == kakojkus) {
			// Every accepted move subtracts its distance from skolKvadratovOstalosDlaChodakus, so
			// a move longer than what remains is refused.
			if (kudaChoditViborIgroka > fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern
					&& skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
				// proverka puti vkluchaja kvadrat naznachenija
				zanatyLiKvadratyPoDoroge = false;
				// First pass checks every landing square up to and including the target. From 4
				// with step 3 to 13 it checks 7, 10 and 13. Any white chip counts as blocking, and
				// if there is none the move is made at once.
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka + kakojkus) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (!zanatyLiKvadratyPoDoroge) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					moveFiskuCern();
					return;
				}
				// proverka puti bez kvadrata naznachenija
				zanatyLiKvadratyPoDoroge = false;
				// Second pass leaves out the target. With a clear path the move is still allowed
				// if the target holds exactly one white chip, which is hit; two or more reject it.
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (zanatyLiKvadratyPoDoroge) {
					chejChod = VIBORCERN;
					return;
				}
				skolkoFisekNaKvadrate = 0;
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
					if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
						skolkoFisekNaKvadrate++;
					}
				}
				if (skolkoFisekNaKvadrate == 1) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					srezaemFiskuDlaCern();
					moveFiskuCern();
					return;
				}
				chejChod = VIBORCERN;
				return;
			}
			chejChod = VIBORCERN;
		} else {
			chejChod = VIBORCERN;
		}
	}

	public void hodKusCern() {
		// Distance must be 1 to 4 times kakojkus. With kakojkus 2 only 2, 4, 6 or 8 pass.
		if (kvadratyKolChod != kakojkus && kvadratyKolChod != kakojkus * 2 && kvadratyKolChod != kakojkus * 3
				&& kvadratyKolChod != kakojkus * 4) {
			chejChod = VIBORCERN;
		} else {
			if (kudaChoditViborIgroka > fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern
					&& skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
				// proverka puti vkluchaja kvadrat naznachenija
				zanatyLiKvadratyPoDoroge = false;
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka + kakojkus) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (!zanatyLiKvadratyPoDoroge) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					moveFiskuCern();
					return;
				}
				// proverka puti bez kvadrata naznachenija
				zanatyLiKvadratyPoDoroge = false;
				proverka = naKotoromKvadrateFiska + kakojkus;
				while (proverka < kudaChoditViborIgroka) {
					for (int i = 0; i < arrayFiski.size(); i++) {
						DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
						if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == proverka) {
							zanatyLiKvadratyPoDoroge = true;
						}
					}
					proverka += kakojkus;
				}
				if (zanatyLiKvadratyPoDoroge) {
					chejChod = VIBORCERN;
					return;
				}
				skolkoFisekNaKvadrate = 0;
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
					if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
						skolkoFisekNaKvadrate++;
					}
				}
				if (skolkoFisekNaKvadrate == 1) {
					skolKvadratovOstalosDlaChodakus -= kvadratyKolChod;
					srezaemFiskuDlaCern();
					moveFiskuCern();
					return;
				}
				chejChod = VIBORCERN;
				return;
			}
			chejChod = VIBORCERN;
		}
	}

	public void proverkaKvadrataNaZanatostDlaCernich() {
		// From square 5 with dice 2 and 4 the targets are 7, 9 and 11. Counts are reset first
		// because they are fields kept between calls.
		kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
		kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
		kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
		kvadratZanatKonecSkolkoFisek = 0;
		kvadratZanatkubikOdinSkolkoFisek = 0;
		kvadratZanatkubikDvaSkolkoFisek = 0;
		kvadratZanatKonec = false;
		kvadratZanatkubikOdin = false;
		kvadratZanatkubikDva = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
				kvadratZanatKonecSkolkoFisek++;
			}
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratkubikOdin) {
				kvadratZanatkubikOdinSkolkoFisek++;
			}
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratkubikDva) {
				kvadratZanatkubikDvaSkolkoFisek++;
			}
		}
		// kvadrat zanat, esli na nem bolshe odnoj beloj fiski
		if (kvadratZanatKonecSkolkoFisek > 1) {
			kvadratZanatKonec = true;
		}
		if (kvadratZanatkubikOdinSkolkoFisek > 1) {
			kvadratZanatkubikOdin = true;
		}
		if (kvadratZanatkubikDvaSkolkoFisek > 1) {
			kvadratZanatkubikDva = true;
		}
	}

	public void proverkaKvadrataNaZanatostDlaCernich2() {
		kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
		kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
		kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
		kvadratZanatKonec = false;
		kvadratZanatkubikOdin = false;
		kvadratZanatkubikDva = false;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip tempfiskaChip = arrayFiski.get(i);
			// Unlike the method above, a single white chip already marks a square as taken. The
			// count fields are left unchanged.
			if (tempfiskaChip.belie && tempfiskaChip.naKotoromKvadrateFiskaDlaCern == kvadratKubikOdinDva) {
				kvadratZanatKonec = true;
			}
			if (tempfiskaChip.belie && kvadratkubikOdin == tempfiskaChip.naKotoromKvadrateFiskaDlaCern) {
				kvadratZanatkubikOdin = true;
			}
			if (tempfiskaChip.belie && kvadratkubikDva == tempfiskaChip.naKotoromKvadrateFiskaDlaCern) {
				kvadratZanatkubikDva = true;
			}
		}
	}

}
