package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;

import java.util.ArrayList;

/**
 * Screen that picks and plays the moves for chips with belie set. Each attempt uses the value in
 * kubikDlaHodaBel, and the attempts run through stage actions delayed by 0.5 s.
 */
public class DorrorioPhoneGameScreen implements Screen {

    /**
     * Holds the chip chosen by the most recent scan. It keeps its old value when a scan selects
     * nothing, and the code after each scan reads it either way.
     */
    DorrorioFiskaChip FiskaChipDlaChoda;
    ArrayList<DorrorioFiskaChip> arrayFiski;
    int hodKubikBel;
    private int kakojKus;
    private int kubikDlaHodaBel;
    private int kubikDva;
    private int kubikOdin;
    int kudaChoditViborIgrokaDlaProverSest;
    private boolean kus;
    private int kusCetireKubika;
    int kvadratDlaHodaBel;
    private int kvadratDlaProverkiDvuhFisekBel;
    boolean kvadratSopernikaZanatCernimiBel;
    boolean mozetStavitSestoj;
    private boolean nasliKvadratSdvuaBel;
    /**
     * The highest zPosition found among chips with belie set on one square, counted up from 0. The
     * chip with this zPosition is the top of the stack and is the only one a scan selects.
     */
    private int verhFiskaChipZPosition;
    private boolean vibralFiskuDlaHodaBel;
    private boolean vseFiskiDomaBel;
    private Stage stage;

    /**
     * Plays kubikDva for a position where vseFiskiDomaBel is set. kubikDlaHodaBel is assigned now,
     * but the attempts run only after the 0.5 s delay on the stage.
     */
    public void hodKubikDvaVikidBel() {
        kubikDlaHodaBel = kubikDva;
        vibralFiskuDlaHodaBel = false;
        stage.addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Attempts run in a fixed order, and each one that moves is expected to
                        // set kubikDva to 0. Every path ends in brosokCern, whether or not a move
                        // was made.
                        hodVikidDvPatBel();
                        if (kubikDva == 0) {
                            brosokCern();

                        } else {
                            hodVikidBolsDvPatBel();
                            if (kubikDva == 0) {
                                brosokCern();
                            } else {
                                hodDomaBel();
                                if (kubikDva == 0) {
                                    brosokCern();
                                } else {
                                    brosokCern();
                                }
                            }
                        }
                    }
                })));
    }

    /**
     * Bears a chip off with a value larger than it needs. At most one chip moves per call, because
     * the method returns after the first move.
     */
    public void hodVikidBolsDvPatBel() {
        for (int i = 0; i < arrayFiski.size(); i++) {
            DorrorioFiskaChip FiskaChip = arrayFiski.get(i);
            // Square plus value in the belie numbering, for example 22 + 5 = 27. Only results
            // above 25 are considered here.
            int poluchennijKvBel = FiskaChip.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            if (FiskaChip.belie && poluchennijKvBel > 25) {
                int mojKv = FiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                // the chip may only be borne off with a larger die if no white chip lies behind it
                boolean estKudaStaviti = false;
                for (int j = 0; j < arrayFiski.size(); j++) {
                    DorrorioFiskaChip FiskaChip2 = arrayFiski.get(j);
                    if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel < mojKv)
                        estKudaStaviti = true;
                }
                if (!estKudaStaviti) {
                    int right_1 = FiskaChip.naKotoromKvadrateFiskaChipDlaBel;
                    // Picks the top chip of the stack on the candidate square, not the scanned
                    // chip itself.
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == right_1 && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int b = 0; b < arrayFiski.size(); b++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(b);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == right_1 && FiskaChip2.zPosition == verhFiskaChipZPosition) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                    hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
                    if (vibralFiskuDlaHodaBel) {
                        // A chip already on square 25 is never moved by this method.
                        if (FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel != 25) {
                            kvadratDlaHodaBel = hodKubikBel;
                            vibralFiskuDlaHodaBel = false;
                            // Only one value is cleared. When kubikOdin and kubikDva are equal,
                            // kubikOdin is cleared first and kubikDva stays for the next attempt.
                            if (kubikDlaHodaBel == kubikOdin) {
                                kubikOdin = 0;
                            } else {
                                kubikDva = 0;
                            }
                            moveFiskuBelVikid();
                            return;
                        }

                    }
                }
            }
        }
    }

    /**
     * Scans squares 2 through 24 in ascending order. It moves the first selected chip whose target
     * is free of cernie chips and accepted by proverkaSestFisekBel. Square 1 is never scanned.
     */
    public void bezimDomojSverhuBel() {
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 2;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        // nasliKvadratSdvuaBel is never set inside the loop. The loop ends through the return
        // after a move or when the counter reaches 25.
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        // Requires square + value < 25, so the chip stays on the board. For
                        // example, a chip on 20 qualifies with 4 but not with 5.
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            // Both flags are reset on every square. Otherwise a result from an earlier square
            // would carry over into this check.
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                // The target is blocked if any chip with cernie set is on it. Both sides are
                // compared in the belie numbering here.
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            // The same target is also computed in the cernie numbering, because
            // proverkaSestFisekBel reads it from this field.
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                // A move needs both a chip selected and mozetStavitSestoj set by
                // proverkaSestFisekBel.
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
                    // Unlike hodVikidBolsDvPatBel, this method clears both values when both equal
                    // kubikDlaHodaBel.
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
            kvadratDlaProverkiDvuhFisekBel++;
            if (kvadratDlaProverkiDvuhFisekBel >= 25) {
                prekratit = true;
            }
        }
    }

    /**
     * Same scan as bezimDomojSverhuBel, squares 2 through 24 in ascending order. The only
     * difference is the log call.
     */
    public void bezimDomojBel() {
        Gdx.app.log("bezimDomojBel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 2;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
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
            kvadratDlaProverkiDvuhFisekBel++;
            if (kvadratDlaProverkiDvuhFisekBel >= 25) {
                prekratit = true;
            }
        }
    }

    /**
     * Scans downward from square 18. The loop stops once the counter reaches 13, so only squares
     * 18, 17, 16, 15 and 14 are tried.
     */
    public void bezimDomojSTretejCetverti() {
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 18;
        nasliKvadratSdvuaBel = false;
        boolean prekratit = false;
        while ((!nasliKvadratSdvuaBel) && (!prekratit)) {
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.belie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                    verhFiskaChipZPosition = 0;
                    for (int f = 0; f < arrayFiski.size(); f++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(f);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition > verhFiskaChipZPosition) {
                            verhFiskaChipZPosition = FiskaChip2.zPosition;
                        }
                    }
                    for (int m = 0; m < arrayFiski.size(); m++) {
                        DorrorioFiskaChip FiskaChip2 = arrayFiski.get(m);
                        if (FiskaChip2.belie && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && FiskaChip2.zPosition == verhFiskaChipZPosition
                                && FiskaChip2.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel < 25) {
                            vibralFiskuDlaHodaBel = true;
                            FiskaChipDlaChoda = FiskaChip2;
                        }
                    }
                }
            }
            kvadratSopernikaZanatCernimiBel = false;
            mozetStavitSestoj = false;
            hodKubikBel = FiskaChipDlaChoda.naKotoromKvadrateFiskaChipDlaBel + kubikDlaHodaBel;
            for (int b = 0; b < arrayFiski.size(); b++) {
                DorrorioFiskaChip FiskaChip = arrayFiski.get(b);
                if (FiskaChip.cernie && FiskaChip.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    kvadratSopernikaZanatCernimiBel = true;
                }
            }
            kudaChoditViborIgrokaDlaProverSest = FiskaChipDlaChoda.naKotoromKvadrateFiskaDlaCern + kubikDlaHodaBel;
            if ( !kvadratSopernikaZanatCernimiBel) {
                proverkaSestFisekBel();
                if (mozetStavitSestoj && vibralFiskuDlaHodaBel) {

                    kvadratDlaHodaBel = hodKubikBel;
                    vibralFiskuDlaHodaBel = false;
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
            kvadratDlaProverkiDvuhFisekBel--;
            if (kvadratDlaProverkiDvuhFisekBel <= 13) {
                prekratit = true;
            }
        }
    }

    /**
     * Plays kubikOdin by trying hodFiskiSGoloviBel, hodKsoperniku, hodVerhFiskoj and bezimDomojBel
     * in that order. The first one that sets kubikOdin to 0 ends the search. The turn then
     * continues with kubikDva, using the Vikid variant if vseFiskiDomaBel is set.
     */
    public void hodKubikOdinBel() {
        kubikDlaHodaBel = kubikOdin;
        vibralFiskuDlaHodaBel = false;
        if (!kus) {
            hodFiskiSGoloviBel();
            if (kubikOdin == 0) {
                if (!vseFiskiDomaBel) {
                    hodKubikDvaBel();
                } else {
                    hodKubikDvaVikidBel();
                }
            } else {
                hodKsoperniku();
                if (kubikOdin == 0) {
                    if (!vseFiskiDomaBel) {
                        hodKubikDvaBel();
                    } else {
                        hodKubikDvaVikidBel();
                    }
                } else {
                    hodVerhFiskoj();
                    if (kubikOdin == 0) {
                        if (!vseFiskiDomaBel) {
                            hodKubikDvaBel();
                        } else {
                            hodKubikDvaVikidBel();
                        }
                    } else {
                        bezimDomojBel();
                        if (kubikOdin == 0) {
                            if (!vseFiskiDomaBel) {
                                hodKubikDvaBel();
                            } else {
                                hodKubikDvaVikidBel();
                            }
                        } else {
                            // Nothing used kubikOdin. If kubikDva is already spent, the turn goes
                            // to brosokCern; otherwise kubikDva is still tried.
                            if (kubikDva == 0) {
                                brosokCern();
                            } else {
                                if (!vseFiskiDomaBel) {
                                    hodKubikDvaBel();
                                } else {
                                    hodKubikDvaVikidBel();
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // When kus is set, only kakojKus is played, up to kusCetireKubika times. Each step
            // runs in its own delayed action, and kubikDva is not used.
            stage.addAction(Actions.sequence(Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (kusCetireKubika > 0) {
                                // kubikOdin is reloaded from kakojKus on every step, because a
                                // successful move sets it to 0.
                                kubikOdin = kakojKus;
                                kubikDlaHodaBel = kubikOdin;
                                hodFiskiSGoloviBel();
                                if ( kubikOdin == 0 ) {
                                    if(!vseFiskiDomaBel){
                                        // This recursive call only schedules another delayed
                                        // action. The decrement below therefore takes effect
                                        // before the next step reads kusCetireKubika. For example,
                                        // a count of 4 allows at most four steps.
                                        hodKubikOdinBel();
                                        } else {
                                        // If vseFiskiDomaBel became set during this step, the
                                        // remaining steps continue in hodKubikOdinVikidBel, which
                                        // shares the same counter.
                                        hodKubikOdinVikidBel();
                                    }
                                } else {
                                    hodKsoperniku();
                                    if (kubikOdin == 0) {
                                        if(!vseFiskiDomaBel){
                                            hodKubikOdinBel();
                                            } else {
                                            hodKubikOdinVikidBel();
                                        }
                                    } else {
                                        hodVerhFiskoj();
                                        if (kubikOdin == 0) {
                                            if(!vseFiskiDomaBel){
                                                hodKubikOdinBel();
                                                } else {
                                                hodKubikOdinVikidBel();
                                            }
                                            
                                            
                                        } else {
                                            bezimDomojBel();
                                            if (kubikOdin == 0) {
                                                if(!vseFiskiDomaBel){
                                                    hodKubikOdinBel();
                                                    } else {
                                                    hodKubikOdinVikidBel();
                                                }
                                                
                                            } else { 
                                                // No attempt could use kakojKus, so the remaining
                                                // steps are dropped. The counter is still
                                                // decremented below.
                                                brosokCern();
                                            }
                                        }
                                    }
                                }
                                kusCetireKubika--;
                            } else {
                                brosokCern();
                            }
                        }
                    })));
        }
        
    }

    
    /**
     * Plays kubikOdin for a position where vseFiskiDomaBel is set, trying hodVikidDvPatBel,
     * hodVikidBolsDvPatBel and hodDomaBel in that order. Without kus, kubikDva is played
     * afterwards whether or not kubikOdin was used.
     */
    public void hodKubikOdinVikidBel() {
        kubikDlaHodaBel = kubikOdin;
        vibralFiskuDlaHodaBel = false;
        if (!kus) {
            hodVikidDvPatBel();
            if (kubikOdin == 0) {
                hodKubikDvaVikidBel();
            } else {
                hodVikidBolsDvPatBel();
                if (kubikOdin == 0) {
                    hodKubikDvaVikidBel();
                } else {
                    hodDomaBel();
                    if (kubikOdin == 0) {
                        hodKubikDvaVikidBel();
                    } else {
                        hodKubikDvaVikidBel();
                    }
                }
            }
        } else {
            stage.addAction(Actions.sequence(Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Same countdown as in hodKubikOdinBel. The recursive call schedules
                            // the next step, and kusCetireKubika is decremented before that step
                            // runs.
                            if (kusCetireKubika > 0) {
                                System.out.println("kusCetireKubika: " + kusCetireKubika);
                                kubikOdin = kakojKus;
                                kubikDlaHodaBel = kubikOdin;
                                hodVikidDvPatBel();
                                if (kubikOdin == 0) {
                                    hodKubikOdinVikidBel();
                                } else {
                                    hodVikidBolsDvPatBel();
                                    if (kubikOdin == 0) {
                                        hodKubikOdinVikidBel();
                                    } else {
                                        hodDomaBel();
                                        if (kubikOdin == 0) {
                                            hodKubikOdinVikidBel();
                                        } else {
                                            System.out.println("brosokCern();2");
                                            brosokCern();
                                        }
                                    }
                                }
                                kusCetireKubika--;
                            } else {
                                System.out.println("brosokCern();1");
                                brosokCern();
                            }
                        }
                    })));
        }
    }

    
 
}
