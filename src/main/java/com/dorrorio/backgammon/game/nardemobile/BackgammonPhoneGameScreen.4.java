package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Screen;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;

import java.util.ArrayList;

/**
 * Move checks for the phone game screen. All state lives in fields. Each check rewrites mozetHodit
 * and related flags on the chips in arrayFiski, and leaves its result as a return value or in
 * estKudaChodit or mozetChoditVikid. Calling one check therefore overwrites the chip flags left by
 * the one before.
 */
public class BackgammonPhoneGameScreen implements Screen {

	ArrayList<DorrorioFiskaChip> arrayFiski;
	long hodKubikBolsij, hodKubikMensij, mensijKubik, bolsijKubik,
			hodKubikDvaDvPat, hodKubikOdinDvPat;
	boolean estKudaChodit, mozetChoditVikid;
	int hodKubikOstalsa;
	boolean mozetHoditKubikOdin, mozetHoditKubikDva;
	/**
	 * kubikOdin and kubikDva hold the two dice. The checks treat 0 as a die that has already been
	 * played.
	 */
	int hodkubikOdin, kubikOdin, kubikDva, hodkubikDva;
	int skolkoFisekNaKvadrateProverkaHod, skolkoFisekNaKvadrateSrez,
			ostavsijsaKubikDlaHodaPoslePervogoHoda;

	// -------------------------------------------------------------------------------------------------------------
	// -------------------------------- ПРОВЕРКА ХОДА БЕЛИХ
	// -----------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------

	// -------------------------------- ПРОВЕРКА МОГУТ ЛИ БЕЛИЕ ВЫБРАСЫВАТЬ ФИСКИ
	// -------------------------------------------------------
	public void proverkaMogutHoditVikidBel2() {
		// The result starts false so a value from an earlier call cannot carry over. The dice are
		// then tried in a fixed order: exact bear-off first, then the smaller die, then the larger
		// die only if nothing has set mozetChoditVikid yet. Changing this order changes which chip
		// flags are left set.
		mozetChoditVikid = false;

		// Bearing off with an exact throw means reaching 25, so a chip on square 25 minus the die
		// can leave. Example: kubikOdin 4 gives 21, and 21 + 4 = 25.
		hodKubikOdinDvPat = 25 - kubikOdin;
		hodKubikDvaDvPat = 25 - kubikDva;

		// ---------- Определяем меньший/больший кубик
		if (kubikOdin >= kubikDva) {
			// With equal dice both fields get the same value, so the smaller-die and larger-die
			// checks test the same number.
			bolsijKubik = kubikOdin;
			mensijKubik = kubikDva;
		} else {
			bolsijKubik = kubikDva;
			mensijKubik = kubikOdin;
		}

		// ---------- Если белая фиска стоит ровно на квадрате (25 - кубик),
		// ---------- то ее можно выбросить этим кубиком
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
			// mozetHodit is cleared on every chip, black ones too, before white chips are flagged.
			fiskaSam.mozetHodit = false;
			if (fiskaSam.belie && fiskaSam.vIgre) {
				if (fiskaSam.naKotoromKvadrateFiskaChipDlaBel == hodKubikOdinDvPat
						|| fiskaSam.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvaDvPat) {
					fiskaSam.mozetHodit = true;
				}
			}
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
			if (fiskaSam.belie)
				if (fiskaSam.mozetHodit)
					if (fiskaSam.vIgre)
						mozetChoditVikid = true;
		}

		// ---------- ПРОВЕРЯЕМ МЕНЬШИЙ КУБИК
		if (mozetChoditVikid == false)
			if (mensijKubik != 0) {
				// This runs only when no exact bear-off exists and the smaller die is not zero,
				// since a zero die counts as already played.
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
					if (fiskaSam.belie && fiskaSam.vIgre) {
						// The flag starts true, and the checks below can only clear it.
						fiskaSam.mozetPojtiNaMensij = true;
						// ---------- Проверяем выпал ли "меньший" не слишком
						// большим (больше 25)
						hodKubikMensij = fiskaSam.naKotoromKvadrateFiskaChipDlaBel
								+ mensijKubik;
						// A die that overshoots square 25 may still bear off this chip, but only
						// when no white chip stands on a lower square, so this must be the
						// farthest-back chip. Example: a chip on 22 with a die of 5 gives 27, and
						// it passes only if every other white chip is on 22 or higher.
						if (hodKubikMensij > 25) {

							// ---------- Кубиком больше нужного можно выбросить
							// только самую дальнюю белую фиску
							long hsamFis = fiskaSam.naKotoromKvadrateFiskaChipDlaBel;

							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel < hsamFis)
										fiskaSam.mozetPojtiNaMensij = false;
							}
						} else {
							// ---------- Проверка "МЕНЬШИЙ" не натыкается ли на
							// белую фиску
							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								// Inside the board, the target square must hold no white chip for
								// this check, and a single match is enough to clear the flag. A
								// sum of exactly 25 is not greater than 25, so it is also tested
								// here.
								if (fiskaProvaryaem.belie)
									if (hodKubikMensij == fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel)
										fiskaSam.mozetPojtiNaMensij = false;
								if (fiskaSam.mozetPojtiNaMensij) {

								}
							}
						}
					}
				}
				// ---------- Если все хорошо для МЕНЬШЕГО кубика, то меняем
				// переменную на ТРУ
				for (int i = 0; i < arrayFiski.size(); i++) {
					// Any white chip in play that is still flagged is enough to allow a bear-off.
					DorrorioFiskaChip fiskaSamo = arrayFiski.get(i);
					if (fiskaSamo.belie)
						if (fiskaSamo.mozetPojtiNaMensij)
							if (fiskaSamo.vIgre)
								mozetChoditVikid = true;
				}
			}

		// ---------- ПРОВЕРЯЕМ БОЛЬШИЙ КУБИК, только если меньший не подошел
		if (mozetChoditVikid == false)
			if (bolsijKubik != 0) {
				// This runs only when neither an exact bear-off nor the smaller die has found a
				// chip.
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSam = arrayFiski.get(i);
					if (fiskaSam.belie && fiskaSam.vIgre) {
						fiskaSam.mozetPojtiNaBolsij = true;
						// ---------- Проверяем выпал ли "больший" не слишком
						// большим (больше 25)
						hodKubikBolsij = fiskaSam.naKotoromKvadrateFiskaChipDlaBel
								+ bolsijKubik;
						if (hodKubikBolsij > 25) {

							// ---------- Кубиком больше нужного можно выбросить
							// только самую дальнюю белую фиску
							long hsamFis = fiskaSam.naKotoromKvadrateFiskaChipDlaBel;

							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel < hsamFis)
										fiskaSam.mozetPojtiNaBolsij = false;
							}
						} else {
							// ---------- Проверка "БОЛЬШИЙ" не натыкается ли на
							// белую фиску
							for (int k = 0; k < arrayFiski.size(); k++) {
								DorrorioFiskaChip fiskaProvaryaem = arrayFiski
										.get(k);
								if (fiskaProvaryaem.belie)
									if (hodKubikBolsij == fiskaProvaryaem.naKotoromKvadrateFiskaChipDlaBel)
										fiskaSam.mozetPojtiNaBolsij = false;
							}
						}
					}
				}
				// ---------- Если все хорошо для БОЛЬШЕГО кубика, то меняем
				// переменную на ТРУ
				for (int i = 0; i < arrayFiski.size(); i++) {
					DorrorioFiskaChip fiskaSamo = arrayFiski.get(i);
					if (fiskaSamo.belie)
						if (fiskaSamo.mozetPojtiNaBolsij)
							if (fiskaSamo.vIgre)
								mozetChoditVikid = true;
				}
			}

	}

	/**
	 * Returns true when every white chip is on a square above 18. It also returns true when there
	 * are no white chips at all. FiskaChipDoma is written on white chips only.
	 */
	public boolean vseFiskiDomaProverkaBel() {
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaUgadaem = arrayFiski.get(i);
			if (fiskaUgadaem.belie) {
				// ---------- Фиска дома, если стоит дальше 18-го квадрата
				fiskaUgadaem.FiskaChipDoma = false;
				if (fiskaUgadaem.naKotoromKvadrateFiskaChipDlaBel <= 18) {
				} else {
					fiskaUgadaem.FiskaChipDoma = true;
				}
			}
		}
		// ---------- Теперь проверяем на кого нет флага true
		for (int j = 0; j < arrayFiski.size(); j++) {
			DorrorioFiskaChip fiskaUgadaem = arrayFiski.get(j);
			if (fiskaUgadaem.belie)
				if (fiskaUgadaem.FiskaChipDoma == false)
					return false;
		}
		return true;
	}

	// -------------------------------------------------------------------------------------------------------------------
	// ---------------------------------- ПРОВЕРКА ХОДА БЕЛИХ
	// -----------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------------

	// ---------- Проверка могут ли ходить БЕЛИЕ ПОСЛЕ ПЕРВОГО ХОДА оставшимся
	// кубиком ---------------
	public void proverkaBelMogutHoditPoslePervogoChoda() {
		// After one die has been played, the remaining die is kubikOdin if it is non-zero,
		// otherwise kubikDva. The result goes to estKudaChodit, not to a return value.
		estKudaChodit = false;
		// ---------- Находим фиски, которых можно передвинуть
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaHodit = arrayFiski.get(i);

			// ---------- Только белые фиски, которые еще в игре
			if (fiskaHodit.belie)
				if (fiskaHodit.vIgre) {
					// ---------- Понимаем какой кубик остался
					if (kubikOdin != 0) {
						hodKubikOstalsa = fiskaHodit.naKotoromKvadrateFiskaChipDlaBel
								+ kubikOdin;
					} else {
						hodKubikOstalsa = fiskaHodit.naKotoromKvadrateFiskaChipDlaBel
								+ kubikDva;
					}
					fiskaHodit.mozetHodit = true;
					skolkoFisekNaKvadrateSrez = 0;
					// ---------- Если на квадрате больше одной черной фишки,
					// ходить туда нельзя
					for (int j = 0; j < arrayFiski.size(); j++) {
						DorrorioFiskaChip fiskaPerebira = arrayFiski.get(j);
						if (fiskaPerebira.cernie)
							if (hodKubikOstalsa == fiskaPerebira.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateSrez++;
						// One black chip on the target square does not block the move, but two or
						// more do. The count only grows, so once the flag is cleared inside this
						// loop it stays cleared.
						if (skolkoFisekNaKvadrateSrez > 1)
							fiskaHodit.mozetHodit = false;
						// ---------- Если хочит НЕ В ИГРУ ходить
						if (hodKubikOstalsa > 24)
							fiskaHodit.mozetHodit = false;

					}
				}

		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fiskaWork = arrayFiski.get(i);
			if (fiskaWork.belie)
				if (fiskaWork.vIgre)
					if (fiskaWork.mozetHodit)
						estKudaChodit = true;
		}

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ КУБИКОМ ОДИН
	public boolean proverkaBelMogutHoditKubikOdinIliKus() {
		// Flags are computed for every chip, black ones too, but only white chips in play count
		// toward the result. The method returns at the first such chip.
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
			fnow.mozetHodit = false;

			mozetHoditKubikOdin = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikOdin == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikOdin = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikOdin > 24)
				mozetHoditKubikOdin = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikOdin)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Основной блок! Проверка могут ли ходить БЕЛИЕ
	public boolean proverkaBelMogutHodit() {
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
			hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
			// A chip counts as movable if either die works on its own. A combined move using both
			// dice is not tried here.
			fnow.mozetHodit = false;

			// ---------- Проверем оба кубика
			mozetHoditKubikOdin = true;
			mozetHoditKubikDva = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			// кубиком один
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikOdin == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikOdin = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikOdin > 24)
				mozetHoditKubikOdin = false;

			// ---------- Проверяем кубик
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikDva == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikDva = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikDva > 24)
				mozetHoditKubikDva = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikOdin || mozetHoditKubikDva)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Проверка могут ли ходить БЕЛИЕ КУБИКОМ ДВА
	public boolean proverkaBelMogutHoditKubikDva() {
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
			fnow.mozetHodit = false;

			mozetHoditKubikDva = true;

			// ---------- Считаем черные фишки на квадрате, куда ведет ход
			skolkoFisekNaKvadrateProverkaHod = 0;
			for (int k = 0; k < arrayFiski.size(); k++) {
				DorrorioFiskaChip fiskaKotora = arrayFiski.get(k);
				if (fiskaKotora.cernie)
					if (hodkubikDva == fiskaKotora.naKotoromKvadrateFiskaChipDlaBel)
						skolkoFisekNaKvadrateProverkaHod++;
			}
			if (skolkoFisekNaKvadrateProverkaHod > 1)
				mozetHoditKubikDva = false;
			// ---------- Если хочит НЕ В ИГРУ ходить
			if (hodkubikDva > 24)
				mozetHoditKubikDva = false;

			// Если все условия правильные, то тогда присваиваем МОЖЕТ ХОДИТЬ
			if (mozetHoditKubikDva)
				fnow.mozetHodit = true;
		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			if (fnow.belie)
				if (fnow.vIgre)
					if (fnow.mozetHodit)
						return true;
		}

		return false;
	}

	// ---------- Проверка могут ли БЕЛИЕ ходить ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	// переданным значением кубика
	public boolean proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(
			int kid) {
		// Only chips on square 0 are considered, so the target square is simply kid. Example: kid
		// 3 gives square 3.
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel + kid;
					mozetHoditKubikOdin = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikOdin == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikOdin)
						fnow.mozetHodit = true;
				}
		}

		// A chip on square 0 still needs vIgre set to count.
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	public boolean proverkaBelMogutHoditSnulevogoKvadrata() {
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fnow.naKotoromKvadrateFiskaChipDlaBel
							+ kubikOdin;
					hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel
							+ kubikDva;
					mozetHoditKubikOdin = true;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikOdin == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					// A played die is 0, which would point the move back to square 0 itself, so it
					// is excluded here.
					if (kubikOdin == 0)
						mozetHoditKubikOdin = false;

					// ---------- Проверяем кубик
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikDva == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					if (kubikDva == 0)
						mozetHoditKubikDva = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikOdin || mozetHoditKubikDva)
						fnow.mozetHodit = true;
				}

		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;

	}

	// ---------- Проверка могут ли ходить БЕЛИЕ ТОЛЬКО ИЗ СНУЛЕВОГО КВАДРАТА
	// переданным значением кубика два
	public boolean proverkaBelMogutHoditSnulevogoKvadrataKubikDva(int kid) {
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fnow = arrayFiski.get(i);
			fnow.mozetHodit = false;
			if (fnow.belie)
				if (fnow.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikDva = fnow.naKotoromKvadrateFiskaChipDlaBel + kid;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fpr = arrayFiski.get(k);
						if (fpr.cernie)
							if (hodkubikDva == fpr.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					// Если все условия правильные, то тогда присваиваем МОЖЕТ
					// ХОДИТЬ
					if (mozetHoditKubikDva)
						fnow.mozetHodit = true;
				}

		}

		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip f = arrayFiski.get(i);
			if (f.belie)
				if (f.vIgre)
					if (f.mozetHodit)
						return true;
		}

		return false;
	}

	// Проверка могут ли БЕЛИЕ ходить ИЗ СНУЛЕВОГО КВАДРАТА после первого
	// хода оставшимся кубиком
	public void proverkaBelMogutHoditSnulevogoKvadrataPoslePervogoHoda() {
		ostavsijsaKubikDlaHodaPoslePervogoHoda = 0;

		// The remaining die is kubikOdin when positive, else kubikDva.
		if (kubikOdin > 0) {
			ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikOdin;
		} else {
			ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikDva;
		}

		estKudaChodit = false;
		// ---------- Находим фиски, которых можно передвинуть
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fstart = arrayFiski.get(i);
			fstart.mozetHodit = false;
			if (fstart.belie)
				if (fstart.naKotoromKvadrateFiskaChipDlaBel == 0) {
					hodkubikOdin = fstart.naKotoromKvadrateFiskaChipDlaBel
							+ ostavsijsaKubikDlaHodaPoslePervogoHoda;
					mozetHoditKubikOdin = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.cernie)
							if (hodkubikOdin == fnp.naKotoromKvadrateFiskaChipDlaBel)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					if (mozetHoditKubikOdin)
						fstart.mozetHodit = true;
				}
		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fMoze = arrayFiski.get(i);
			if (fMoze.belie)
				if (fMoze.vIgre)
					if (fMoze.mozetHodit)
						estKudaChodit = true;
		}

	}

	// -------------------------------------------------------------------------------------------------------------------
	// --------------------------------------- ПРОВЕРКА ХОДА ЧЕРНЫХ
	// -------------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------------

	public void proverkaCernMogutHoditSnulevogoKvadrata() {
		// This is the same check for black. Positions come from naKotoromKvadrateFiskaDlaCern, and
		// two or more white chips on the target block the move. The result goes to estKudaChodit.
		estKudaChodit = false;

		// ---------- Находим фиски, которых можно передвинуть
		skolkoFisekNaKvadrateProverkaHod = 0;
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fstart = arrayFiski.get(i);
			fstart.mozetHodit = false;
			if (fstart.cernie)
				if (fstart.naKotoromKvadrateFiskaDlaCern == 0) {
					hodkubikOdin = fstart.naKotoromKvadrateFiskaDlaCern
							+ kubikOdin;
					hodkubikDva = fstart.naKotoromKvadrateFiskaDlaCern
							+ kubikDva;
					mozetHoditKubikOdin = true;
					mozetHoditKubikDva = true;
					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.belie)
							if (hodkubikOdin == fnp.naKotoromKvadrateFiskaDlaCern)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikOdin = false;

					skolkoFisekNaKvadrateProverkaHod = 0;
					for (int k = 0; k < arrayFiski.size(); k++) {
						DorrorioFiskaChip fnp = arrayFiski.get(k);
						if (fnp.belie)
							if (hodkubikDva == fnp.naKotoromKvadrateFiskaDlaCern)
								skolkoFisekNaKvadrateProverkaHod++;
					}
					if (skolkoFisekNaKvadrateProverkaHod > 1)
						mozetHoditKubikDva = false;

					// Either die working from square 0 is enough to mark the chip.
					if (mozetHoditKubikOdin || mozetHoditKubikDva)
						fstart.mozetHodit = true;

				}
		}
		// ---------- Теперь выдаем итог- можно ходит или нет
		for (int i = 0; i < arrayFiski.size(); i++) {
			DorrorioFiskaChip fMoze = arrayFiski.get(i);
			if (fMoze.cernie)
				if (fMoze.vIgre)
					if (fMoze.mozetHodit)
						estKudaChodit = true;
		}

	}

}
