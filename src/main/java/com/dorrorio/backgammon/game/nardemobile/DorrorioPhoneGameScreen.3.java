package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;

import java.util.ArrayList;

/**
 * Move logic for the white chips on the phone screen. Methods pass results through fields:
 * FiskaChipDlaChoda, the kubik values and the flags set by one check are read by the next, so call
 * order matters.
 */
public class DorrorioPhoneGameScreen implements Screen {
    private Vector2[] cp;
    private Bezier bezier;
    private int kakojKus;
    private boolean kus, estNapervomKvadrateBel, belPrvijChod, vseFiskiDomaBel;
    boolean vzalSGolovi, proverkaSest, estKudaChodit;
    private int kubikOdin;
    private int kubikDva;
    private int kubikDlaHodaBel;
    private boolean vseFiskiNaVtorojCetverti;
    private boolean mozetHoditKubikOdin, mozetHoditKubikDva;
    private boolean vibralFiskuDlaHodaBel;
    private int verhFiskaChipZPosition;
    boolean mozetStavitSestoj;
    DorrorioFiskaChip FiskaChipDlaChoda;
    long mensijKubik, bolsijKubik, hodKubikMensij, hodKubikBolsij;
    int kvadratDlaHodaKsopernikuBel, kudaChoditViborIgrokaDlaProverSest, skolkoFisekStoitVrad;
    boolean kvadratSopernikaZanatBelimiBel, kvadratSopernikaZanatCernimiBel;
    boolean mozetChoditVikid;
    int hodKubikDvPat, hodKubikBel, hodKubikOdin, hodKubikDva, kvadratDlaHodaBel, scetFisekSest;
    private int skolkoFisekNaKvadrate;
    private float visotaDlaChodaFiski;
    float distance, posFiskaChipX, posFiskaChipY, tempKvadratPosX, tempKvadratPosY;
    DorrorioKvadrat tempKvadrat;
    boolean FiskaChipInAction;
    private int storonaVibor;
    ArrayList<DorrorioKvadrat> arrayKvadraty;
    ArrayList<DorrorioFiskaChip> arrayFiski;

    /**
     * Decides whether white has any legal bear-off move. The result goes in mozetChoditVikid, and
     * chip flags are updated along the way.
     */
    public void proverkaMogutHoditVikidBel() {
                mozetChoditVikid = false;

        // Maps the white target square to its distance from square 25. For example, hodKubikBel 21
        // gives 4.
        hodKubikDvPat = 25 - hodKubikBel;

        // ставим тбольший кубик первым

        if (kubikOdin >= kubikDva) {
            bolsijKubik = kubikOdin;
            mensijKubik = kubikDva;
        } else {
            bolsijKubik = kubikDva;
            mensijKubik = kubikOdin;
        }
        // ищем фиску для выкида

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            tempFiskaChip.mozetHodit = false;
            if (tempFiskaChip.belie && (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikDvPat)) {
                FiskaChipDlaChoda = tempFiskaChip;
            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            if (tempFiskaChip.belie && tempFiskaChip.mozetHodit && tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
            }
        }
        // The smaller die is tried first, and only if it is still unused. A value of 0 marks a die
        // that is already played.
        if (!mozetChoditVikid && (mensijKubik != 0)) {
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie && tempFiskaChip.vIgre) {
                    tempFiskaChip.mozetPojtiNaMensij = true;
                    hodKubikMensij = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + mensijKubik;

                    // Overshooting square 25 is allowed only for the rearmost white chip. For
                    // example, a chip on 22 with a 5 reaches 27, which is refused while any white
                    // chip stands below 22.
                    if (hodKubikMensij > 25) {
                        long nomerKvadrataBolshejFiski = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                            if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel < nomerKvadrataBolshejFiski)) {
                                tempFiskaChip.mozetPojtiNaMensij = false;
                            }
                        }
                    } else {

                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                            if (tempFiskaChip2.cernie && (hodKubikMensij == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel)) {
                                tempFiskaChip.mozetPojtiNaMensij = false;
                            }
                        }
                    }
                }
            }
            // Only white chips in play count. mozetPojtiNaMensij is set only on the chips visited
            // above.
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie && tempFiskaChip.mozetPojtiNaMensij) {
                    if (tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
                    }
                }
            }
        }

        // bolsij kubik
        if (!mozetChoditVikid && (bolsijKubik != 0)) {
            for (int i = 0; i < arrayFiski
                    .size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski
                        .get(i);
                if (tempFiskaChip.belie) {
                    if (tempFiskaChip.vIgre) {
                        tempFiskaChip.mozetPojtiNaBolsij = true;
                        hodKubikBolsij = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + bolsijKubik;

                        if (hodKubikBolsij > 25) {
                            long nomerKvadrataBolshejFiski = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                            for (int j = 0; j < arrayFiski
                                    .size(); j++) {
                                DorrorioFiskaChip tempFiskaChip2 = arrayFiski
                                        .get(j);
                                if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel < nomerKvadrataBolshejFiski)) {
                                    tempFiskaChip.mozetPojtiNaBolsij = false;
                                }
                            }
                        } else {

                            for (int j = 0; j < arrayFiski
                                    .size(); j++) {
                                DorrorioFiskaChip tempFiskaChip2 = arrayFiski
                                        .get(j);
                                if (tempFiskaChip2.cernie && (hodKubikBolsij == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel)) {
                                    tempFiskaChip.mozetPojtiNaBolsij = false;
                                }
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < arrayFiski
                    .size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski
                        .get(i);
                if (tempFiskaChip.belie && tempFiskaChip.mozetPojtiNaBolsij) {
                    if (tempFiskaChip.vIgre) {
                        mozetChoditVikid = true;
                    }
                }
            }
        }
    }

    /**
     * Sets estKudaChodit if any white chip in play can move by either die without leaving the
     * board.
     */
    public void proverkaBelMogutHodit() {

        estKudaChodit = false;

        for (int i = 0; i < arrayFiski.size(); i++) {

            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);

            if (tempFiskaChip.belie) {

                if (tempFiskaChip.vIgre) {
                    hodKubikOdin = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
                    hodKubikDva = tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
                    // Cleared before the checks, so a chip that fails both dice ends up false.
                    tempFiskaChip.mozetHodit = false;

                    mozetHoditKubikOdin = true;
                    mozetHoditKubikDva = true;

                    for (int j = 0; j < arrayFiski.size(); j++) {

                        DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                        if (tempFiskaChip2.cernie) {
                            if (hodKubikOdin == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel) {
                                mozetHoditKubikOdin = false;
                            }
                        }
                    }
                    // Targets above 24 are off the board. This check does not cover bearing off.
                    if (hodKubikOdin > 24) {
                        mozetHoditKubikOdin = false;
                    }
                    for (int j = 0; j < arrayFiski.size(); j++) {

                        DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                        if (tempFiskaChip2.cernie) {
                            if (hodKubikDva == tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel) {
                                mozetHoditKubikDva = false;
                            }
                        }
                    }
                    if (hodKubikDva > 24) {
                        mozetHoditKubikDva = false;
                    }
                    // One playable die is enough for the chip to count as movable.
                    if (mozetHoditKubikOdin || mozetHoditKubikDva) {
                        tempFiskaChip.mozetHodit = true;

                    }
                }
            }
        }
        for (int i = 0; i < arrayFiski.size(); i++) {

            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
            if (tempFiskaChip.belie) {
                if (tempFiskaChip.vIgre) {
                    if (tempFiskaChip.mozetHodit) {
                        estKudaChodit = true;
                    }
                }
            }
        }
    }

    /**
     * Rule against six white chips in a row. mozetStavitSestoj turns false when the target, plus
     * its white neighbours, would make six adjacent squares. FiskaChipDlaChoda must already be the
     * moving chip so that it is left out of the count.
     */
    public void proverkaSestFisekBel() {
        mozetStavitSestoj = true;
        skolkoFisekStoitVrad = 0;

        // Once any black chip stands past square 18 in black numbering, the row is allowed and no
        // counting is done.
        for (int j = 0; j < arrayFiski.size(); j++) {

            DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
            if (tempFiskaChip2.cernie) {
                if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern > 18) {
                    mozetStavitSestoj = true;
                    return;
                }
            }
        }
        proverkaSest = true;
        scetFisekSest = 1;
        // Counts white squares directly above the target. The pass repeats until nothing matches,
        // so list order does not matter. Each square adds at most one, because after a match the
        // next square is sought.
        while (proverkaSest) {
            proverkaSest = false;
            for (int j = 0; j < arrayFiski.size(); j++) {

                DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                if (tempFiskaChip2.belie && tempFiskaChip2 != FiskaChipDlaChoda) {
                    // Both sides use black numbering, since kudaChoditViborIgrokaDlaProverSest is
                    // built from naKotoromKvadrateFiskaDlaCern.
                    if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgrokaDlaProverSest + scetFisekSest) {
                        skolkoFisekStoitVrad++;
                        scetFisekSest++;
                        proverkaSest = true;
                    }
                }
            }
        }
        proverkaSest = true;
        scetFisekSest = 1;
        while (proverkaSest) {
            proverkaSest = false;
            for (int j = 0; j < arrayFiski.size(); j++) {

                DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(j);
                if (tempFiskaChip2.belie && tempFiskaChip2 != FiskaChipDlaChoda) {
                    if (tempFiskaChip2.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgrokaDlaProverSest - scetFisekSest) {
                        skolkoFisekStoitVrad++;
                        scetFisekSest++;
                        proverkaSest = true;
                    }
                }
            }
        }
        // Example: target 10 with whites on 11, 12 and 7, 8, 9 gives 5 neighbours, which makes six
        // in a row and is refused.
        if (skolkoFisekStoitVrad >= 5) {    // то есть 6, потому что считали по текущую
            mozetStavitSestoj = false;
        }
    }

    /**
     * Tries to move a chip off the head square 1 by kubikDlaHodaBel. Only one chip may leave the
     * head while vzalSGolovi is false. With no white chip on square 1, it falls through to the
     * other move searches.
     */
    public void hodFiskiSGoloviBel() {
        estNapervomKvadrateBel = false;
        verhFiskaChipZPosition = 0;
        if (!vzalSGolovi) {

            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                if (tempFiskaChip.belie) {
                    if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1)
                        estNapervomKvadrateBel = true;
                }
            }
            if (estNapervomKvadrateBel) {

                verhFiskaChipZPosition = 0;

                // The topmost chip on the head is the one with the highest zPosition.
                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                    if (tempFiskaChip.belie && tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (tempFiskaChip.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = tempFiskaChip.zPosition;
                        }
                    }
                }

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(i);
                    if (tempFiskaChip.belie && tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == 1) {
                        if (tempFiskaChip.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = tempFiskaChip;
                        }

                    }
                }
                kvadratSopernikaZanatCernimiBel = false;
                mozetStavitSestoj = false;
                hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;

                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                    if (tempFiskaChip.cernie && (hodKubikBel == tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel)) {
                        kvadratSopernikaZanatCernimiBel = true;
                    }
                }
                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;

                // A square held by black is never a target. The six-in-a-row check runs only after
                // that.
                if (!kvadratSopernikaZanatCernimiBel) {
                    proverkaSestFisekBel();
                    if (mozetStavitSestoj) {
                        if (vibralFiskuDlaHodaBel) {
                            kvadratDlaHodaBel = hodKubikBel;
                            vzalSGolovi = true;
                            vibralFiskuDlaHodaBel = false;
                            // Both ifs can fire. When the two dice are equal, for example 3 and 3,
                            // one move clears both.
                            if (kubikDlaHodaBel == kubikOdin) {
                                kubikOdin = 0;
                            }
                            if (kubikDlaHodaBel == kubikDva) {
                                kubikDva = 0;
                            }
                            hodBel();
                            return;
                        }
                    }
                }
            } else {

                if (!vseFiskiNaVtorojCetverti) {
                    vseFiskiNaVtorojCetvertiProverkaBel();
                    bezimDomojBel();
                } else {
                    bezimDomojSTretejCetverti();
                }
            }
        }
    }

    /**
     * Animates FiskaChipDlaChoda onto tempKvadrat and updates its square numbers. tempKvadrat and
     * FiskaChipDlaChoda must both be set first.
     */
    public void moveFiskuBel() {

        skolkoFisekNaKvadrate = 0;
        visotaDlaChodaFiski = 0;
        //дополнительные проверки полупрозрачности на кубики
        if (kus) {
            prozracnostKusBel();
        } else {
            if (kubikOdin == 0) {
                prozracnostKubikOdinBel();
            }
            if (kubikDva == 0) {
                prozracnostKubikDvaBel();
            }
        }
        // а еже первый ход и все вышли
        if (belPrvijChod && kus) {
            if (kakojKus == 6 || kakojKus == 4 || kakojKus == 3) {
                vzalSGolovi = false;
                belPrvijChod = false;
            }
        }
        belPrvijChod = false;
        // ищем сколько фишек на данном квадрате

        for (int i = 0; i < arrayFiski.size(); i++) {
            if (arrayFiski.get(i).naKotoromKvadrateFiskaChipDlaBel == tempKvadrat.nomerKvadratBel) {
                skolkoFisekNaKvadrate++;
            }
        }
        FiskaChipInAction = true;
        // A high z-index keeps the flying chip drawn above the others. zPosition puts it on top of
        // the stack.
        FiskaChipDlaChoda.setZIndex(300);
        FiskaChipDlaChoda.zPosition = skolkoFisekNaKvadrate + 1;
        // Square numbers change before the animation starts, so checks run during the flight
        // already see the new position.
        FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern = tempKvadrat.nomerKvadratCern;
        FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel = tempKvadrat.nomerKvadratBel;
        tempKvadratPosX = tempKvadrat.getX();
        tempKvadratPosY = tempKvadrat.getY();
        posFiskaChipX = FiskaChipDlaChoda.getX();
        posFiskaChipY = FiskaChipDlaChoda.getY();
        if (!vseFiskiDomaBel) {
            vseFiskiDomaProverkaBelij();
        }
        if (storonaVibor == 2) {
            if (tempKvadrat.nomerKvadratBel < 13) {
                // Each stacked chip shifts by one fifteenth of the column height left after 1.25
                // square widths, leaving room for 15 chips. Squares below 13 sit at the bottom or
                // the top depending on storonaVibor.
                visotaDlaChodaFiski = ((MyGame.kvadratDorrorioWidth / 2) + 0) + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * (float) 1.5 - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            }
        } else {
            if (tempKvadrat.nomerKvadratBel < 13) {
                visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * (float) 1.5 - (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            } else {
                visotaDlaChodaFiski = ((MyGame.kvadratDorrorioWidth / 2) + 0) + (MyGame.kvadratHeightDorrorio - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4) / 15 * skolkoFisekNaKvadrate;
            }
        }
        distance = tempKvadratPosX - posFiskaChipX;

        cp = new Vector2[3];
        cp[0] = new Vector2(posFiskaChipX, posFiskaChipY);
        // Quadratic curve with its control point at the horizontal midpoint and at height
        // kvadratHeightDorrorio, so the chip arcs. For example, moving from x 100 to x 300 puts the
        // control point at x 200.
        cp[1] = new Vector2(posFiskaChipX + distance / 2, MyGame.kvadratHeightDorrorio);

        cp[2] = new Vector2(tempKvadratPosX, visotaDlaChodaFiski);

        // The one shared Bezier is overwritten on every move, so it must exist before the first
        // call.
        bezier.set(cp);
        DorrorioMoveAlongAction moveAlong = DorrorioMoveAlongAction.obtain(bezier, 0.3f);
        // Runs after the 0.3 s move in the sequence. FiskaChipInAction stays true until the chip
        // lands.
        Action finish = new Action() {
            @Override
            public boolean act(float delta) {

                FiskaChipInAction = false;
                return true;
            }
        };

        FiskaChipDlaChoda.addAction(Actions.sequence(moveAlong, finish));
    }
    /**
     * Moves to every square whose nomerKvadratBel equals kvadratDlaHodaBel. If none matches,
     * nothing moves.
     */
    public void hodBel() {
        for (int i = 0; i < arrayKvadraty.size(); i++) {

            tempKvadrat = arrayKvadraty.get(i);
            if (tempKvadrat.nomerKvadratBel == kvadratDlaHodaBel) {

                moveFiskuBel();
            }
        }
    }
        /**
         * Looks for a move onto an empty square from 18 down to 14, stopping at the first one
         * allowed. The source square is the target minus kubikDlaHodaBel, so a 5 onto 18 comes
         * from 13.
         */
        public void hodKsoperniku() {
            kvadratDlaHodaKsopernikuBel = 18;
            while (kvadratDlaHodaKsopernikuBel > 13) {
                kvadratSopernikaZanatCernimiBel = false;
                kvadratSopernikaZanatBelimiBel = false;
                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                    if (tempFiskaChip.cernie) {
                        if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaHodaKsopernikuBel) {
                            kvadratSopernikaZanatCernimiBel = true;
                        }
                    }
                }
                // The target must be free of both black and white chips.
                if (!kvadratSopernikaZanatCernimiBel) {

                    for (int j = 0; j < arrayFiski.size(); j++) {
                        DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);
                        if (tempFiskaChip.belie) {
                            if (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaHodaKsopernikuBel) {
                                kvadratSopernikaZanatBelimiBel = true;
                            }
                        }
                    }
                    if (!kvadratSopernikaZanatBelimiBel) {

                        for (int j = 0; j < arrayFiski.size(); j++) {
                            DorrorioFiskaChip tempFiskaChip = arrayFiski.get(j);

                            if (tempFiskaChip.belie && (tempFiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel
                                    == kvadratDlaHodaKsopernikuBel)) {
                                verhFiskaChipZPosition = 0;

                                // Picks the topmost white chip on the source square as
                                // FiskaChipDlaChoda.
                                for (int k = 0; k < arrayFiski.size(); k++) {
                                    DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(k);
                                    if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel
                                            == (kvadratDlaHodaKsopernikuBel - kubikDlaHodaBel))) {
                                        if (tempFiskaChip2.zPosition > verhFiskaChipZPosition) {
                                            verhFiskaChipZPosition = tempFiskaChip2.zPosition;
                                        }
                                    }
                                }

                                for (int k = 0; k < arrayFiski.size(); k++) {
                                    DorrorioFiskaChip tempFiskaChip2 = arrayFiski.get(k);
                                    if (tempFiskaChip2.belie && (tempFiskaChip2.naKotoromKvadrateFiskaChipDlaBel
                                            == (kvadratDlaHodaKsopernikuBel - kubikDlaHodaBel))) {
                                        if (tempFiskaChip2.zPosition == verhFiskaChipZPosition) {
                                            vibralFiskuDlaHodaBel = true;
                                            FiskaChipDlaChoda = tempFiskaChip2;
                                        }
                                    }
                                }
                                kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
                                proverkaSestFisekBel();
                                // If the six-in-a-row rule refuses, the search goes on with later
                                // chips and lower squares.
                                if (mozetStavitSestoj) {
                                    if (vibralFiskuDlaHodaBel) {
                                        vibralFiskuDlaHodaBel = false;
                                        kvadratDlaHodaBel = kvadratDlaHodaKsopernikuBel;
                                        if (kubikDlaHodaBel == kubikOdin) {
                                            kubikOdin = 0;
                                        }
                                        if (kubikDlaHodaBel == kubikDva) {
                                            kubikDva = 0;
                                        }
                                        hodBel();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                kvadratDlaHodaKsopernikuBel--;
            }
        }
    }
