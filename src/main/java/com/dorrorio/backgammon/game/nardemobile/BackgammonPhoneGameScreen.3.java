package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.Common;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioMoveAlongAction;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;

import java.util.ArrayList;
import java.util.Random;

public class BackgammonPhoneGameScreen implements Screen{
  int BROSOKBEL;
  DorrorioFiskaChip FiskaChipDlaBroskaAndWin;
  ArrayList<DorrorioFiskaChip> arrayFiski;
  Bezier bezier;
  boolean biliKusiBel;
  int chejChod;
  Vector2[] cp;
  float distance;
  int fiskaColorVibor;
  DorrorioFiskaChip fiskaDlaChoda;
  boolean fiskaInAction;
  int hodKubikBel;
  long hodKubikOdinDvPat;
  Common hodWin;
  int kakojKus;
  boolean konecIgri;
  int kubikDva;
  DorrorioKubik kubikDvaSprite;
  int kubikOdin;
  DorrorioKubik kubikOdinSprite;
  boolean kus;
  int kusCetireKubika;
  DorrorioKubik kusDvaSprite;
  DorrorioKubik kusOdinSprite;
  float posFiskaX;
  float posFiskaY;
  int projgris;
  int proverkaKubikDvaBel;
  int proverkaKubikOdinBel;
  Random rand;
  int skolKvadratovOstalosDlaChodakus;
  int skolkoFisekNaKvadrate;
  int skolkoFisekNaKvadrateProverkaVikid;
  boolean soundOff;
  int storonaVibor;
  float tempKvadratPosX;
  float tempKvadratPosY;
  int verhFiskaZPosition;
  float visotaDlaChodaFiski;
  boolean vseSkinul;
  private Stage stage;
  
  // Moves the selected white checker off the board (to square 25) using the given die value.
  public void moveFiskuBelVikid(int kubik){
    skolkoFisekNaKvadrate = 0;
    visotaDlaChodaFiski = 0.0F;
    if(kus){
      // On a double each move uses one of the four moves, and the die values stay as they are.
      kusCetireKubika--;
      prozracnostKusBel();
    } else {
      // Outside a double the two dice differ, so at most one of them is zeroed here.
      if(kubik == kubikOdin){
        kubikOdin = 0;
      }
      if(kubik == kubikDva){
        kubikDva = 0;
      }
      if(kubikOdin == 0){
        prozracnostKubikOdinBel();
      }
      if(kubikDva == 0){
        prozracnostKubikDvaBel();
      }
    }
    // The count is taken before this checker is put on 25, so it gives this checker's slot in the
    // off-board stack.
    for(int k=0; k < arrayFiski.size(); k++) {
      if(arrayFiski.get(k).naKotoromKvadrateFiskaChipDlaBel == 25){
        skolkoFisekNaKvadrate++;
      }
    }
    fiskaInAction = true;
    fiskaDlaChoda.setZIndex(300);
    fiskaDlaChoda.naKotoromKvadrateFiskaDlaCern = 0;
    fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel = 25;
    fiskaDlaChoda.vIgre = false;
    // This starts as true and is cleared in the completion action if any white checker is still
    // below 25.
    vseSkinul = true;
    if(storonaVibor == 2){
      tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth;
      tempKvadratPosY = MyGame.screenHeight - MyGame.kvadratDorrorioWidth;
      // Each checker adds (kvadratHeightDorrorio - 1.25 * kvadratDorrorioWidth) / 15, so fifteen
      // checkers fill that span. With storonaVibor 2 the stack grows down from the top edge,
      // otherwise up from the bottom.
      visotaDlaChodaFiski = MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5F - (MyGame.kvadratHeightDorrorio
          - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0F) / 15.0F * skolkoFisekNaKvadrate;
    } else {
      tempKvadratPosX = getLocalCoordinatesX() + MyGame.screenWidth / 2.0F - MyGame.kvadratDorrorioWidth;
      tempKvadratPosY = 0.0F;
      visotaDlaChodaFiski = MyGame.kvadratDorrorioWidth / 2.0F + 0.0F + (MyGame.kvadratHeightDorrorio
          - MyGame.kvadratDorrorioWidth - MyGame.kvadratDorrorioWidth / 4.0F) / 15.0F * skolkoFisekNaKvadrate;
    }
    posFiskaX = fiskaDlaChoda.getX();
    posFiskaY = fiskaDlaChoda.getY();
    distance = tempKvadratPosX - posFiskaX;
    // The middle control point lifts the curve to kvadratHeightDorrorio halfway across, so the
    // checker arcs instead of sliding straight.
    cp = new Vector2[]{new Vector2(posFiskaX, posFiskaY),
        new Vector2(posFiskaX + distance / 2.0F, MyGame.kvadratHeightDorrorio),
        new Vector2(tempKvadratPosX, visotaDlaChodaFiski)};
    bezier.set(cp);
    DorrorioMoveAlongAction moveAction = DorrorioMoveAlongAction.obtain(bezier, 0.5F);
    Action posleChoda = new Action(){
      @Override
      public boolean act(float delta){
        for(int k=0; k < arrayFiski.size(); k++) {
          DorrorioFiskaChip tempFiska = arrayFiski.get(k);
          if(tempFiska.belie && tempFiska.naKotoromKvadrateFiskaChipDlaBel < 25){
            vseSkinul = false;
          }
        }
        fiskaInAction = false;
        // konecIgri keeps the end-of-game block from running a second time.
        if(vseSkinul && !konecIgri){
          // All white checkers are off: the game is over
          konecIgri = true;
          projgris++;
          MyPreferense.getInstance().setLost(projgris);
          FiskaChipDlaBroskaAndWin = new DorrorioFiskaChip();
          // Both the large checker and the cup carry the name "knopkaExit".
          FiskaChipDlaBroskaAndWin.setName("knopkaExit");
          FiskaChipDlaBroskaAndWin.setSize(MyGame.kvadratDorrorioWidth * 3.0F, MyGame.kvadratDorrorioWidth * 3.0F);
          FiskaChipDlaBroskaAndWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth * 1.5F,
              MyGame.screenHeight / 2.0F - MyGame.kvadratDorrorioWidth * 1.5F);
          if(fiskaColorVibor == 2){
            FiskaChipDlaBroskaAndWin.FiskaChipCern();
          } else {
            FiskaChipDlaBroskaAndWin.FiskaChipBel();
          }
          stage.addActor(FiskaChipDlaBroskaAndWin);
          hodWin = new Common();
          hodWin.setPosition(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth,
              MyGame.screenHeight / 2.0F - MyGame.kvadratDorrorioWidth);
          hodWin.setSize(MyGame.kvadratDorrorioWidth * 2.0F, MyGame.kvadratDorrorioWidth * 2.0F);
          hodWin.kubok();
          hodWin.setName("knopkaExit");
          stage.addActor(hodWin);
          // The ad is shown two seconds after the game ends, through the stage's action queue.
          stage.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new Runnable(){
            @Override
            public void run(){
              showAd();
            }
          })));
          if(!soundOff && GetTexture.win_sound != null){
            GetTexture.win_sound.play();
          }
        } else {
          posleBroskaBel();
        }
        return true;
      }
    };
    // The follow-up runs only after the move animation ends, so the next decision sees the updated
    // squares.
    fiskaDlaChoda.addAction(Actions.sequence(moveAction, posleChoda));
  }
  
  // Chooses the next white move after a roll, or passes the turn to black.
  public void posleBroskaBel(){
    // The order of preference is bearing off, then an ordinary move. Black gets the throw only
    // when neither is possible, and the first die is always tried before the second.
    if(vseFiskiDomaProverkaBel()){
      System.out.println("vseFiskiDomaProverkaBel() == true");
      if(kus && kusCetireKubika > 0 && proverkaMogutHoditVikidBel(kubikOdin)){
        hodKubikVikidBel(kubikOdin);
        System.out.println("hodKubikVikidBel kus == true && kusCetireKubika > 0");
      } else {
        if(!kus && kubikOdin != 0 && proverkaMogutHoditVikidBel(kubikOdin)){
          hodKubikVikidBel(kubikOdin);
          System.out.println("hodKubikVikidBel(kubikOdin)");
          return;
        }
        if(!kus && kubikDva != 0 && proverkaMogutHoditVikidBel(kubikDva)){
          hodKubikVikidBel(kubikDva);
          System.out.println("hodKubikVikidBel(kubikDva)");
          return;
        }
        if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditKubikOdinIliKus()){
          hodKubikBel(kubikOdin);
          System.out.println("doma kus == true && kusCetireKubika > 0");
        } else if(!kus && kubikOdin != 0 && proverkaBelMogutHoditKubikOdinIliKus()){
          hodKubikBel(kubikOdin);
          System.out.println("doma hodKubikBel(kubikOdin)");
        } else if(!kus && kubikDva != 0 && proverkaBelMogutHoditKubikDva()){
          hodKubikBel(kubikDva);
          System.out.println("doma hodKubikBel(kubikDva)");
        } else {
          brosokCern();
          System.out.println("brosokCern()");
        }
      }
    } else if(proverkaEstNaNulevomKvadrateBel()){
      System.out.println("proverkaEstNaNulevomKvadrateBel() == true");
      if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)){
        // The result is only logged, so a false return leads to no further call from here.
        if(hodSnulevogoBel(kubikOdin)){
          System.out.println("hodSnulevogoBel(kubikOdin) kus == true && kusCetireKubika > 0 ");
        }
      } else if(!kus && kubikOdin != 0){
        System.out.println("111 kus != true && kubikOdin != 0");
        if(proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)){
          System.out.println("111 proverkaBelMogutHoditSnulevogoKvadrataKubikOdinIliKus(kubikOdin)");
          if(hodSnulevogoBel(kubikOdin)){
            System.out.println("111 hodSnulevogoBel(kubikOdin)");
          }
        } else if(!kus && kubikDva != 0){
          System.out.println("111 kus != true && kubikDva != 0");
          if(proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)){
            System.out.println("111 proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)");
            if(hodSnulevogoBel(kubikDva)){
              System.out.println("111 hodSnulevogoBel(kubikDva)");
            }
          } else {
            brosokCern();
          }
        } else {
          brosokCern();
        }
      } else if(!kus && kubikDva != 0){
        System.out.println("kus != true && kubikDva != 0");
        if(proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)){
          System.out.println("proverkaBelMogutHoditSnulevogoKvadrataKubikDva(kubikDva)");
          if(hodSnulevogoBel(kubikDva)){
            System.out.println("hodSnulevogoBel(kubikDva)");
          }
        } else {
          brosokCern();
        }
      } else {
        brosokCern();
      }
    } else if(kus && kusCetireKubika > 0 && proverkaBelMogutHoditKubikOdinIliKus()){
      hodKubikBel(kubikOdin);
      System.out.println("kus == true && kusCetireKubika > 0");
    } else if(!kus && kubikOdin != 0 && proverkaBelMogutHoditKubikOdinIliKus()){
      hodKubikBel(kubikOdin);
      System.out.println("hodKubikBel(kubikOdin)");
    } else if(!kus && kubikDva != 0 && proverkaBelMogutHoditKubikDva()){
      hodKubikBel(kubikDva);
      System.out.println("hodKubikBel(kubikDva)");
    } else {
      brosokCern();
      System.out.println("brosokCern()");
    }
  }
  
  public void brosokKubikovBel(){
    System.out.println("brosokKubikovBel()");
    // Nothing happens unless it is white's throw.
    if(chejChod == BROSOKBEL){
      if(kusOdinSprite != null){
        kusOdinSprite.remove();
      }
      if(kusDvaSprite != null){
        kusDvaSprite.remove();
      }
      if(kubikOdinSprite != null){
        kubikOdinSprite.remove();
      }
      if(kubikDvaSprite != null){
        kubikDvaSprite.remove();
      }
      verhFiskaZPosition = 0;
      for(int k=0; k < arrayFiski.size(); k++) {
        DorrorioFiskaChip tempFiska = arrayFiski.get(k);
        // This is the highest zPosition among white checkers on square 1, or 0 if there are none.
        if(tempFiska.belie && tempFiska.naKotoromKvadrateFiskaChipDlaBel == 1 && tempFiska.zPosition > verhFiskaZPosition){
          verhFiskaZPosition = tempFiska.zPosition;
        }
      }
      // Each die is re-rolled until it differs from its value in the previous throw
      do {
        kubikOdin = rand.nextInt(6) + 1;
      } while(proverkaKubikOdinBel == kubikOdin);
      do {
        kubikDva = rand.nextInt(6) + 1;
      } while(proverkaKubikDvaBel == kubikDva);
      // No two doubles in a row
      if(kubikOdin == kubikDva){
        if(biliKusiBel){
          // Both dice are rolled afresh here, without the check against the previous throw used
          // above.
          while(kubikOdin == kubikDva){
            kubikOdin = rand.nextInt(6) + 1;
            kubikDva = rand.nextInt(6) + 1;
          }
          biliKusiBel = false;
        }
      } else {
        biliKusiBel = false;
      }
      proverkaKubikOdinBel = kubikOdin;
      proverkaKubikDvaBel = kubikDva;
      if(chejChod == BROSOKBEL){
        if(kubikOdin == kubikDva){
          kusCetireKubika = 4;
          kus = true;
          kakojKus = kubikOdin;
          biliKusiBel = true;
          // This is the total number of squares for the double. For example, 3-3 gives 12.
          skolKvadratovOstalosDlaChodakus = kubikOdin * 4;
        } else {
          kus = false;
        }
        animaciaKubikovBel();
      }
    }
  }
  
  /**
   * This runs animaciaKusBel after a 0.7-second delay on the stage.
   */
  public void animationDelayBel(){
    stage.addAction(Actions.sequence(Actions.delay(0.7F), Actions.run(new Runnable(){
      @Override
      public void run(){
        animaciaKusBel();
      }
    })));
  }
  
  // Checks whether any white checker can be borne off or moved with the given die value.
  public boolean proverkaMogutHoditVikidBel(int kubik){
    System.out.println("proverkaMogutHoditVikidBel kubik " + kubik);
    skolkoFisekNaKvadrateProverkaVikid = 0;
    // This is the square from which the die bears off exactly. For example, a 4 gives square 21.
    hodKubikOdinDvPat = 25 - kubik;
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiska = arrayFiski.get(k);
      // Every flag is cleared first, so black checkers and white ones out of play always end with
      // false.
      tempFiska.mozetHodit = false;
      if(tempFiska.belie && tempFiska.vIgre && tempFiska.naKotoromKvadrateFiskaChipDlaBel == hodKubikOdinDvPat){
        tempFiska.mozetHodit = true;
      }
    }
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiskaBelDlaProvMens = arrayFiski.get(k);
      if(tempFiskaBelDlaProvMens.belie && tempFiskaBelDlaProvMens.vIgre){
        // Every white checker in play gets the flag here, which replaces whatever the pass above
        // set for it. Only the tests below take it away again.
        tempFiskaBelDlaProvMens.mozetHodit = true;
        // Squares count up toward 25, the off-board square. For example, a checker on 22 with a 5
        // gives 27, which is an overshoot.
        int hodKubik = tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel + kubik;
        System.out.println("hodKubik " + hodKubik);
        // Landing exactly on 25 takes the else branch and is checked like an ordinary target
        // square.
        if(hodKubik > 25){
          // Overshooting is allowed only from the farthest checker
          for(int l=0; l < arrayFiski.size(); l++) {
            DorrorioFiskaChip tempFiskaVise = arrayFiski.get(l);
            // Only the square is compared here, not vIgre. Checkers already off sit on 25, so they
            // are never lower than the one being tested.
            if(tempFiskaVise.belie
                && tempFiskaVise.naKotoromKvadrateFiskaChipDlaBel < tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel){
              System.out.println("fiskaVise " + tempFiskaVise.naKotoromKvadrateFiskaChipDlaBel);
              System.out.println("fiska kotoryju proveraem " + tempFiskaBelDlaProvMens.naKotoromKvadrateFiskaChipDlaBel);
              System.out.println("tempFiskaBelDlaProvMens.mozetHodit = false ");
              tempFiskaBelDlaProvMens.mozetHodit = false;
            }
          }
        } else {
          // This is reset for every checker, because the count belongs to this checker's own
          // target square.
          skolkoFisekNaKvadrateProverkaVikid = 0;
          for(int l=0; l < arrayFiski.size(); l++) {
            DorrorioFiskaChip tempFiskaCern = arrayFiski.get(l);
            if(tempFiskaCern.cernie && hodKubik == tempFiskaCern.naKotoromKvadrateFiskaChipDlaBel){
              skolkoFisekNaKvadrateProverkaVikid++;
            }
          }
          // A target holding two or more black checkers blocks the move. A single black checker
          // does not.
          if(skolkoFisekNaKvadrateProverkaVikid > 1){
            tempFiskaBelDlaProvMens.mozetHodit = false;
          }
        }
      }
    }
    // The mozetHodit flags stay set after this returns, for the caller to use.
    for(int k=0; k < arrayFiski.size(); k++) {
      DorrorioFiskaChip tempFiskaBel = arrayFiski.get(k);
      if(tempFiskaBel.belie && tempFiskaBel.mozetHodit && tempFiskaBel.vIgre){
        System.out.println("tempFiskaBel.naKotoromKvadrateFiskaChipDlaBel "
            + tempFiskaBel.naKotoromKvadrateFiskaChipDlaBel);
        return true;
      }
    }
    return false;
  }
  
}
