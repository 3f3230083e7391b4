package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;

import java.util.ArrayList;

public class DorrorioInternetGameScreen implements Screen {

    /**
     * Holds the pieces of both colours, and every scan walks the whole list. Each piece carries
     * its position in both black and white numbering.
     */
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<DorrorioFiskaChip>();

    int kubikOdin;
    int kubikDva;

    long hodKubikBolsij;
    long hodKubikMensij;
    long hodKubikOdinDvPat;
    long hodKubikDvaDvPat;
    long hodKubikOdinDvaDvPat;
    long bolsijKubik;
    long mensijKubik;

    int kvadratyKolChod; // colvo kvadratov na kotorie hodit
    int kvadratkubikOdin;
    int kvadratkubikDva;
    int kvadratKubikOdinDva;
    int skolkoFisekStoitVrad;
    int kvadratKusOdinDva;
    boolean estKudaChodit;
    boolean kus;
    boolean mozetHoditKubikOdin;// esli true choditdast
    boolean mozetHoditKubikDva; // esli true choditdast
    int kudaChoditViborIgrokaNomerKvBelProverkaSest; // tuda kuda hodit
    boolean proverkaSest; // check 6 kvadratov podriad zanat
    int proverkaDlaKusaSest; // check 6 kvadratov podriad zanat
    int scetFisekSest; // schitaet skolko fisek uge stoit podriad
    int hodkubikDva;
    int hodkubikOdin;
    boolean mozetStavitSestoj;
    int kakojkus; // na skolko hod chodit
    Label labelInfo;
    int proverka; // perebor kvadartov
    int kudaChoditViborIgrokaDlaProverSest;
    boolean kvadratZanatKonec; // kvadrat zanat ili net
    boolean kvadratZanatkubikOdin; // kvadrat zanat ili net
    boolean kvadratZanatkubikDva; // kvadrat zanat ili net
    int skolKvadratovOstalosDlaChodakus; // kolvo ostavshihsja
    boolean zanatyLiKvadratyPoDoroge; // variabla proverjajet est li fishki na kotoriye hodit kus v
    // sharage for
    // variabels dlja chasti cernih
    int VIBORCERN; // fiska pytaetsja sdelat hod
    boolean mozetChoditVikid; // variabla proverki hoda vne polja
    int chejChod; // chej hod

    /**
     * Sets mozetHodit on each black piece in play, and sets estKudaChodit when any of them can
     * move. A die is usable if its target is 24 or less and no white piece stands there; one white
     * piece is enough to block. Example: a piece on 20 with dice 3 and 5 can use 23, but not 25.
     */
    public void proverkaCernMogutHodit() {

        estKudaChodit = false;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = (DorrorioFiskaChip) arrayFiski.get(i);

            if ((fiskaChip.cernie == true) && (fiskaChip.vIgre == true)) {

                hodkubikOdin = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin;
                hodkubikDva = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva;

                // Cleared per piece so a result from an earlier roll does not carry over. Black
                // pieces out of play keep their old flag, but the loop below skips them through
                // vIgre.
                fiskaChip.mozetHodit = false;

                mozetHoditKubikOdin = true;
                mozetHoditKubikDva = true;

                // check odin
                for (int i1 = 0; i1 < arrayFiski.size(); i1++) {
                    DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i1);
                    if (fiskaChip1.belie == true) {
                        if (hodkubikOdin == fiskaChip1.naKotoromKvadrateFiskaChipDlaCern) {
                            mozetHoditKubikOdin = false;
                        }
                    }
                }

                if (hodkubikOdin > 24) {
                    mozetHoditKubikOdin = false;
                }
                // check dva
                for (int i1 = 0; i1 < arrayFiski.size(); i1++) {
                    DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i1);
                    if (fiskaChip1.belie == true) {
                        if (hodkubikDva == fiskaChip1.naKotoromKvadrateFiskaChipDlaCern) {
                            mozetHoditKubikDva = false;
                        }
                    }
                }

                if (hodkubikDva > 24) {
                    mozetHoditKubikDva = false;
                }

                if (mozetHoditKubikOdin == true || mozetHoditKubikDva == true) {
                    fiskaChip.mozetHodit = true;
                }

            }

        }

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip = (DorrorioFiskaChip) arrayFiski.get(i);
            if ((fiskaChip.cernie == true) && (fiskaChip.mozetHodit == true)) {
                if (fiskaChip.vIgre == true) {
                    estKudaChodit = true;

                }

            }

        }

    }

    /**
     * Six-in-a-row check for a black move, done in white numbering. The verdict is left in
     * mozetStavitSestoj, and labelInfo is set when the move is refused.
     */
    public void proverkaSestFisekCern(DorrorioFiskaChip fiskaChip) {

        // Starts out allowed; only a run of five black neighbours turns it false.
        mozetStavitSestoj = true;
        skolkoFisekStoitVrad = 0;

        // A single move tests only the destination square. The else branch tests every landing of
        // a doubles move.
        if (kus == false) {

            kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest; // chtoby
            // bylo
            // kuda
            // choditc
            // belie
            // cys
            // fishka
            // idet
            // protiv
            for (int i = 0; i < arrayFiski.size(); i++) {
                DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                if (fiskaChip1.belie == true) {
                    // Any white piece past 18 in white numbering lifts the ban. The method then
                    // returns with mozetStavitSestoj true, before any counting.
                    if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel > 18) {
                        mozetStavitSestoj = true;

                        return;
                    }
                }
            }

            proverkaSest = true;
            scetFisekSest = 1;
            // Each pass rescans the whole list for the next square outward. The loop ends on the
            // first pass that finds nothing, so only an unbroken run counts, and a square holding
            // several pieces counts once. Example: destination 10 with black pieces on 11, 12 and
            // 14 counts 2.
            while (proverkaSest) {
                proverkaSest = false;

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                    if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                        if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest
                                + scetFisekSest) {
                            skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                            scetFisekSest = scetFisekSest + 1;
                            proverkaSest = true;

                        }
                    }
                }

            }

            proverkaSest = true; // lewaja storona
            scetFisekSest = 1;
            while (proverkaSest) {
                proverkaSest = false;

                for (int i = 0; i < arrayFiski.size(); i++) {
                    DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                    if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                        if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == kudaChoditViborIgrokaDlaProverSest
                                - scetFisekSest) {
                            skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                            scetFisekSest = scetFisekSest + 1;
                            proverkaSest = true;

                        }
                    }
                }

            }

            // Five neighbours plus the piece being moved would make six in a row. Example:
            // destination 10 with black pieces on 8, 9, 11, 12 and 13 gives 5, so the move is
            // refused.
            if (skolkoFisekStoitVrad >= 5) {
                mozetStavitSestoj = false; // pokauvat v object belie, ne hodit
                labelInfo.setText("Нельза закрыть 6 фишек");
            }

        } else {

            kudaChoditViborIgrokaDlaProverSest = kudaChoditViborIgrokaNomerKvBelProverkaSest; // chtoby
            // bylo
            // kuda
            // choditc
            // belie
            // cys
            // fishka
            // idet
            // protiv

            proverkaDlaKusaSest = fiskaChip.naKotoromKvadrateFiskaChipDlaBel + kakojkus; // proverka
            // bkuda
            // pridet
            // beliem
            // cys
            // fishche

            if ((fiskaChip.naKotoromKvadrateFiskaChipDlaBel < kudaChoditViborIgrokaDlaProverSest)) {

                // Runs only when the piece is behind the destination in white numbering; otherwise
                // nothing is checked and the move stays allowed. Checks every landing of the
                // doubles move, stepping by kakojkus, up to and including the destination.
                // Example: piece on 4, kakojkus 3, destination 10 checks 7 and 10, and the loop
                // stops at 13.
                while (proverkaDlaKusaSest < kudaChoditViborIgrokaDlaProverSest + kakojkus) {

                    // The count restarts for each landing, so each square along the path is judged
                    // on its own run.
                    skolkoFisekStoitVrad = 0;

                    for (int i = 0; i < arrayFiski.size(); i++) {
                        DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                        if (fiskaChip1.belie == true) {
                            // Here the ban lifts when a white piece stands past the destination,
                            // not past 18 as in the single-move branch.
                            if ((fiskaChip1.naKotoromKvadrateFiskaChipDlaBel > kudaChoditViborIgrokaDlaProverSest)) {
                                mozetStavitSestoj = true; // cys ne stanet pered ili szadi nas
                                return;

                            }
                        }
                    }

                    proverkaSest = true;
                    scetFisekSest = 1;
                    while (proverkaSest) {
                        proverkaSest = false;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                                if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest + scetFisekSest) {
                                    skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                                    scetFisekSest = scetFisekSest + 1;
                                    proverkaSest = true;

                                }
                            }
                        }

                    }
                    // lewaja storona
                    proverkaSest = true;
                    scetFisekSest = 1;
                    while (proverkaSest) {
                        proverkaSest = false;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true) && (fiskaChip1 != fiskaChip)) {
                                if (fiskaChip1.naKotoromKvadrateFiskaChipDlaBel == proverkaDlaKusaSest - scetFisekSest) {
                                    skolkoFisekStoitVrad = skolkoFisekStoitVrad + 1;
                                    scetFisekSest = scetFisekSest + 1;
                                    proverkaSest = true;

                                }
                            }
                        }

                    }

                    if (skolkoFisekStoitVrad >= 5) {
                        mozetStavitSestoj = false; // pokauvat v object belie, ne hodit
                        labelInfo.setText("Нельза закрыть 6 фишек");
                        return;
                    }

                    proverkaDlaKusaSest = kakojkus + proverkaDlaKusaSest;

                }

            }
        }

    }

    /**
     * Bears off a black piece. On success it spends dice and calls moveFiskuCernVikid; on refusal
     * it sets chejChod to VIBORCERN.
     */
    public void hodCernVikid(DorrorioFiskaChip fiskaChip) {

        // 25 minus a die is the square from which that die bears the piece off exactly. Example:
        // dice 4 and 2 give 21 and 23, and 19 for both together. A die already spent is 0 and
        // gives 25.
        hodKubikOdinDvPat = 25 - kubikOdin; // proverka dlja kubika kotoraja stoit vne polja chto
        // by hodit ot vne polja
        hodKubikDvaDvPat = 25 - kubikDva; // proverka dlja kubika kotoraja stoit vne polja chto by
        // hodit ot vne polja
        hodKubikOdinDvaDvPat = 25 - (kubikOdin + kubikDva);
        kvadratKusOdinDva = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + 2 * kubikOdin;
        // Pips left to bear off; a piece on 19 has 6.
        kvadratyKolChod = 25 - fiskaChip.naKotoromKvadrateFiskaChipDlaCern;

        if (kubikOdin >= kubikDva) { // kakoj bolshe
            bolsijKubik = kubikOdin; // kakoj bolshe
            mensijKubik = kubikDva; // kakoj menshe
        } else {
            bolsijKubik = kubikDva; // kakoj bolshe
            mensijKubik = kubikOdin; // kakoj menshe

        }

        // Both flags are reset to true on every call; only the overshoot checks below clear them.
        fiskaChip.mozetPojtiNaBolsij = true;
        fiskaChip.mozetPojtiNaMensij = true;

        if ((fiskaChip.cernie == true) && (fiskaChip.vIgre == true)) {

            if (kus == false) {

                if ((fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvPat)
                        || (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikDvaDvPat)
                        || (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvaDvPat)) { // proverka dlja kubika kotoraja
                    // stoit vne polja
                    // chto by hodit ot
                    // vne polja

                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvPat) { // hod
                        // kubikom
                        // odin
                        prozracnostKubikOdinCern();
                        kubikOdin = 0;
                    }

                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikDvaDvPat) { // hod
                        // kubikom
                        // dva
                        prozracnostKubikDvaCern();
                        kubikDva = 0;
                    }

                    Gdx.app.log("hodKubikOdinDvaDvPat1", "log");

                    // Compares against hodKubikOdinDvaDvPat, which was computed on entry, so
                    // zeroing the dice above does not change this test.
                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvaDvPat) {

                        Gdx.app.log("hodKubikOdinDvaDvPat2", "log");
                        prozracnostKubikOdinCern();
                        prozracnostKubikDvaCern();
                        kubikOdin = 0;
                        kubikDva = 0;
                    }

                    moveFiskuCernVikid(fiskaChip);
                    return;

                } else {

                    // Overshooting bear-off tries the smaller die first, and a move by it returns
                    // before the larger die is looked at. A die of 0 never overshoots, so a spent
                    // smaller die falls through to the larger one.
                    hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + mensijKubik;
                    if (hodKubikMensij > 25) {
                        long vidityhkubik = fiskaChip.naKotoromKvadrateFiskaChipDlaCern;
                        // Overshooting is allowed only when no black piece sits on a lower square
                        // in black numbering. Example: a piece on 22 with die 5 reaches 27, and
                        // any black piece on 21 or below blocks it.
                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaChipDlaCern < vidityhkubik)) {
                                fiskaChip.mozetPojtiNaMensij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaMensij == true) {

                            mozetChoditVikid = true;

                            if (kubikOdin == mensijKubik) {
                                prozracnostKubikOdinCern();
                                kubikOdin = 0;
                            }
                            if (kubikDva == mensijKubik) {
                                prozracnostKubikDvaCern();
                                kubikDva = 0;
                            }

                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            // Refused: play goes back to piece selection without a move.
                            chejChod = VIBORCERN;
                        }

                        return;

                    }

                    hodKubikBolsij = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + bolsijKubik;
                    if (hodKubikBolsij > 25) {
                        long vidityhkubik = fiskaChip.naKotoromKvadrateFiskaChipDlaCern;
                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaChipDlaCern < vidityhkubik)) {
                                fiskaChip.mozetPojtiNaBolsij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaBolsij == true) {

                            mozetChoditVikid = true;

                            if (kubikOdin == bolsijKubik) {
                                prozracnostKubikOdinCern();
                                kubikOdin = 0;
                            }
                            if (kubikDva == bolsijKubik) {
                                prozracnostKubikDvaCern();
                                kubikDva = 0;
                            }

                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                        }
                        return;
                    }
                    // Neither die reaches past 25 here, so nothing moves and chejChod is left as
                    // it was.
                    return;
                }

            } else { // kus true
                if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikOdinDvPat) {
                    if (fiskaChip.naKotoromKvadrateFiskaChipDlaCern == hodKubikDvaDvPat) {
                        skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kubikOdin;
                    }
                    moveFiskuCernVikid(fiskaChip);
                    return;
                } else {

                    // In doubles, kubikOdin alone is the step value used for the overshoot test.
                    hodKubikMensij = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin;

                    if (hodKubikMensij > 25) {
                        long vidityhkubik = fiskaChip.naKotoromKvadrateFiskaChipDlaCern;

                        for (int i = 0; i < arrayFiski.size(); i++) {
                            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
                            if ((fiskaChip1.cernie == true)
                                    && (fiskaChip1.naKotoromKvadrateFiskaChipDlaCern < vidityhkubik)) {
                                fiskaChip.mozetPojtiNaMensij = false;
                            }
                        }

                        if (fiskaChip.mozetPojtiNaMensij == true) {
                            skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kubikOdin;
                            moveFiskuCernVikid(fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                        }
                        return;
                    } else {
                        // The distance to bear off must be one to four whole steps of kakojkus and
                        // no more than the pips left. Example: a piece on 16 with kakojkus 3 has
                        // distance 9, which is three steps.
                        if ((kvadratyKolChod == kakojkus) || (kvadratyKolChod == kakojkus * 2)
                                || (kvadratyKolChod == kakojkus * 3) || (kvadratyKolChod == kakojkus * 4)) {
                            if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                                zanatyLiKvadratyPoDoroge = false; // SMOTRET est li zanatye kvadrati na
                                // doroge v sharage for
                                proverka = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kakojkus;

                                // Walks the landings up to and including 25; one white piece on
                                // any of them blocks. Example: from 16 with 3, it checks 19, 22
                                // and 25.
                                while (proverka < kakojkus + 25) {

                                    for (int i = 0; i < arrayFiski.size(); i++) {
                                        DorrorioFiskaChip fiskaChip2 = (DorrorioFiskaChip) arrayFiski.get(i);
                                        if ((fiskaChip2.belie == true)
                                                && (fiskaChip2.naKotoromKvadrateFiskaChipDlaCern == proverka)) {
                                            zanatyLiKvadratyPoDoroge = true; // ostanovka u jashka
                                            // cerno
                                        }
                                    }

                                    proverka = proverka + kakojkus;

                                }

                                if (zanatyLiKvadratyPoDoroge == false) {
                                    // Takes the whole distance out of the doubles pool.
                                    skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                                    moveFiskuCernVikid(fiskaChip);
                                } else {
                                    chejChod = VIBORCERN;
                                }
                            } else {

                                chejChod = VIBORCERN;

                            }

                        } else {
                            chejChod = VIBORCERN;
                            return;
                        }
                    }

                }
            }

        }

    }

    /**
     * Handles a click on kvadrat for fiskaChip. A normal roll allows either die or their sum.
     * Doubles (kus) allow one to four steps of kakojkus, within skolKvadratovOstalosDlaChodakus.
     * Every refusal sets chejChod to VIBORCERN.
     */
    public void hodCern(DorrorioKvadrat kvadrat, DorrorioFiskaChip fiskaChip) {

        int nomerKvadraCern = kvadrat.nomerKvadratCern; // tut my poluchaem nomer kvadrata
        // cernogo na kotoriy kliknuli
        kudaChoditViborIgrokaNomerKvBelProverkaSest = kvadrat.nomerKvadratBel; // tut my poluchaem
        // nomer kvadrata belogo
        // na kotoriy kliknuli
        kvadratKusOdinDva = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + 2 * kubikOdin; // kusom
        // odin +
        // dva
        kvadratyKolChod = nomerKvadraCern - fiskaChip.naKotoromKvadrateFiskaChipDlaCern;

        // Must run after kudaChoditViborIgrokaNomerKvBelProverkaSest is set above, because the
        // six-in-a-row check reads the destination from it. That check works in white numbering,
        // while the rest of this method uses black numbering.
        proverkaSestFisekCern(fiskaChip); // tut poluchaem true ili false i perical perement
        // mozetStavitSestoj

        if (kus == false) {

            if (mozetStavitSestoj == true) { // ne viklguchaet vibor kvadrata i fishek

                // The distance must match one die or the sum exactly. Example: dice 3 and 5 allow
                // 3, 5 or 8.
                if ((kvadratyKolChod == kubikOdin) || (kvadratyKolChod == kubikDva)
                        || (kvadratyKolChod == kubikOdin + kubikDva)) {
                } else {
                    chejChod = VIBORCERN;
                    return; // ne viklguchaet vibor kvadrata i fishek kogda na chest ne sootv
                    // esly nazati polja
                }

                proverkaKvadrataNaZanatostDlaCernich(fiskaChip); // v metode

                // Black moves only toward higher numbers, so a click behind the piece is refused.
                if (nomerKvadraCern > fiskaChip.naKotoromKvadrateFiskaChipDlaCern) {

                    // The sum move needs its end square free, and at least one of the two
                    // single-die squares free to pass through.
                    if (nomerKvadraCern == kvadratKubikOdinDva) {

                        if (kvadratZanatKonec == false) {
                            if ((kvadratZanatkubikOdin == true) && (kvadratZanatkubikDva == true)) {
                                // ne viklguchaet vibor kvadrata i fishek
                                chejChod = VIBORCERN;
                            } else {
                                kubikOdin = 0;
                                kubikDva = 0;
                                prozracnostKubikOdinCern();
                                prozracnostKubikDvaCern();
                                moveFiskuCern(kvadrat, fiskaChip);
                            }
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }

                    }

                    // Like the test below, kubikOdin != 0 keeps a die zeroed by the sum branch
                    // from being spent again.
                    if ((nomerKvadraCern == kvadratkubikOdin) && (kubikOdin != 0)) {
                        if (kvadratZanatkubikOdin == false) {
                            prozracnostKubikOdinCern();
                            kubikOdin = 0;
                            moveFiskuCern(kvadrat, fiskaChip);
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }
                    }

                    // The kubikDva != 0 test stops a die already zeroed by the sum branch from
                    // paying for a second move. With kubikOdin already 0 and kubikDva 4, the sum
                    // target equals the kubikDva target, so the sum branch moves and zeroes both
                    // dice, and this branch is then skipped.
                    if ((nomerKvadraCern == kvadratkubikDva) && (kubikDva != 0)) {
                        if (kvadratZanatkubikDva == false) {
                            moveFiskuCern(kvadrat, fiskaChip);
                            prozracnostKubikDvaCern();
                            kubikDva = 0;
                        } else {
                            chejChod = VIBORCERN; // ne viklguchaet vibor kvadrata i fishek
                        }
                    }
                } else {
                    chejChod = VIBORCERN;
                    return; // ne viklguchaet vibor kvadrata i fishek
                }

            } else {
                labelInfo.setText("Нельза закрыть 6 фишек");
                chejChod = VIBORCERN;
                return; // ne viklguchaet vibor kvadrata i fishek
            }

        }

        if (kus == true) {

            if (mozetStavitSestoj == true) { // ne viklguchaet vibor kvadrata i fishek
                if ((kvadratyKolChod == kakojkus) || (kvadratyKolChod == kakojkus * 2)
                        || (kvadratyKolChod == kakojkus * 3) || (kvadratyKolChod == kakojkus * 4)) {
                    if (skolKvadratovOstalosDlaChodakus >= kvadratyKolChod) {
                        // ne viklguchaet vibor kvadrata i fishek
                        zanatyLiKvadratyPoDoroge = false; // SMOTRET est li zanatye kvadrati na
                        // doroge v sharage for
                        proverka = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kakojkus;
                        // Checks each landing up to and including the clicked square, stepping by
                        // kakojkus; one white piece blocks.
                        while (proverka < kakojkus + nomerKvadraCern) {
                            for (int i = 0; i < arrayFiski.size(); i++) {
                                DorrorioFiskaChip fiskaChip2 = (DorrorioFiskaChip) arrayFiski.get(i);
                                if ((fiskaChip2.belie == true)
                                        && (fiskaChip2.naKotoromKvadrateFiskaChipDlaCern == proverka)) {
                                    zanatyLiKvadratyPoDoroge = true; // ostanovka u jashka cerno
                                }
                            }
                            proverka = proverka + kakojkus;
                        }

                        if ((zanatyLiKvadratyPoDoroge == false)
                                && (nomerKvadraCern > fiskaChip.naKotoromKvadrateFiskaChipDlaCern)) {
                            // Takes the distance moved out of the doubles pool.
                            skolKvadratovOstalosDlaChodakus = skolKvadratovOstalosDlaChodakus - kvadratyKolChod;
                            moveFiskuCern(kvadrat, fiskaChip);
                        } else {
                            chejChod = VIBORCERN;
                            return; // ne viklguchaet vibor kvadrata i fishek
                        }

                    } else {
                        chejChod = VIBORCERN;
                        return;// ne viklguchaet vibor kvadrata i fishek
                    }

                } else {
                    chejChod = VIBORCERN;
                    return;// ne viklguchaet vibor kvadrata i fishek
                }

            } else {
                chejChod = VIBORCERN;
                return;// ne viklguchaet vibor kvadrata i fishek
            }

        }

    }

    /**
     * Fills in the three black-numbering targets for the current dice and flags each one occupied
     * if any single white piece is on it. A zeroed die gives the piece's own square as its target.
     */
    public void proverkaKvadrataNaZanatostDlaCernich(DorrorioFiskaChip fiskaChip) {

        kvadratkubikOdin = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin;
        kvadratkubikDva = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikDva;
        kvadratKubikOdinDva = fiskaChip.naKotoromKvadrateFiskaChipDlaCern + kubikOdin + kubikDva;

        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;

        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip fiskaChip1 = (DorrorioFiskaChip) arrayFiski.get(i);
            if ((fiskaChip1.belie == true) && (fiskaChip1.naKotoromKvadrateFiskaChipDlaCern == kvadratKubikOdinDva)) {

                kvadratZanatKonec = true; // kvadrat zanat nelzja idti

            }

            if ((fiskaChip1.belie == true)
                    && (kvadratkubikOdin == fiskaChip1.naKotoromKvadrateFiskaChipDlaCern)) {
                kvadratZanatkubikOdin = true; // kvadrat zanat nelzja idti
            }

            if ((fiskaChip1.belie == true)
                    && (kvadratkubikDva == fiskaChip1.naKotoromKvadrateFiskaChipDlaCern)) {
                kvadratZanatkubikDva = true; // kvadrat zanat nelzja idti
            }

        }

    }

}
