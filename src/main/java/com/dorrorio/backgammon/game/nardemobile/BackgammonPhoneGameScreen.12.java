package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

import java.util.ArrayList;

/**
 * Builds the opening layout on this screen's stage: 15 chips in their starting stacks and the
 * decorative board patterns.
 */
public class BackgammonPhoneGameScreen implements Screen {
    private Stage stage;
    /**
     * Only the value 2 selects FiskaChipCern(); any other value, including the default 0, selects
     * FiskaChipBel().
     */
    int fiskaColorVibor;

    ArrayList<DorrorioFiskaChip> arrayFiski;
    /**
     * The switch in sozdaemFiskiBelSverhu handles only i from 0 to 14. Any chip past the fifteenth
     * would get no position or cell numbers.
     */
    private int fiskiCount = 15;
    /**
     * Reassigned on every loop pass, so after sozdaemFiskiBelSverhu it holds only the last chip
     * created (case 14).
     */
    DorrorioFiskaChip fiskaBel;
    /**
     * Vertical step between chips in one stack. If it is left at 0, every chip in a stack is drawn
     * at the same spot.
     */
    float fiskaStartHeightPos;

    //создание 15 белых фишек сверху: для каждой фишки задаются позиция, номер клетки и высота в стопке
    public void sozdaemFiskiBelSverhu() {


        // stage and arrayFiski must already be assigned, or the add calls throw
        // NullPointerException. Nothing guards a second call, so calling again adds another 15
        // chips to both.
        for (int i = 0; i < fiskiCount; i++) {

            fiskaBel = new DorrorioFiskaChip();
            fiskaBel.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratDorrorioWidth);

            // The color choice changes only the look. belie below is set to true either way.
            if (fiskaColorVibor == 2) {
                fiskaBel.FiskaChipCern();
            } else {
                fiskaBel.FiskaChipBel();
            }

            // Set for every chip regardless of fiskaColorVibor, so belie marks the side, not the
            // drawn color.
            fiskaBel.belie = true;
            fiskaBel.vIgre = true;


            // Stacks are 2, 5, 3 and 5 chips (2+5+3+5 = 15). In every case the two cell numbers
            // add up to 25 (24+1, 13+12, 8+17, 6+19), so each is the same cell counted from the
            // other side.
            switch (i) {
                case 0:
                    // The board is centered on screen, so its left edge is getWidth()/2 -
                    // screenWidth/2 (integer division on getWidth()). Adding screenWidth -
                    // kvadratDorrorioWidth * N then puts the chip N squares left of the board's right
                    // edge. For example, with width 1000, screenWidth 800 and square 50: 100 + 800
                    // - 100 = 800.
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
                    // zPosition counts up from 1 at the stack base and matches the step count used
                    // in y (zPosition - 1 steps).
                    fiskaBel.zPosition = 1;
                    break;
                case 1:
                    // Bottom stacks grow upward from half a square above the bottom, one
                    // fiskaStartHeightPos per chip.
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 24;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 1;
                    fiskaBel.zPosition = 2;
                    break;
                case 2:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 1;
                    break;
                case 3:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 2;
                    break;
                case 4:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 3;
                    break;
                case 5:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 3);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 4;
                    break;
                case 6:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f + fiskaStartHeightPos * 4);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 13;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 12;
                    fiskaBel.zPosition = 5;
                    break;
                case 7:
                    // Top stacks mirror the bottom ones. The chip is one square tall, so its top
                    // edge sits half a square below screenHeight. Each following chip steps
                    // downward.
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 1;
                    break;
                case 8:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 2;
                    break;
                case 9:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 8;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 17;
                    fiskaBel.zPosition = 3;
                    break;
                case 10:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 1;
                    break;
                case 11:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 2;
                    break;
                case 12:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 3;
                    break;
                case 13:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 3);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 4;
                    break;
                case 14:
                    fiskaBel.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 4);
                    fiskaBel.naKotoromKvadrateFiskaDlaCern = 6;
                    fiskaBel.naKotoromKvadrateFiskaChipDlaBel = 19;
                    fiskaBel.zPosition = 5;
                    break;
            }
            // The chip goes into arrayFiski and onto the stage in the same pass, so the list order
            // matches the case order 0 to 14.
            arrayFiski.add(fiskaBel);
            stage.addActor(fiskaBel);
        }
    }


    //декоративные узоры доски: два больших в центре половин, ряд снизу и перевёрнутый ряд сверху
    public void sozdaemUzory() {
        // Two 4x4-square patterns, centered vertically in the left and right halves of the board.
        DorrorioUzor uzor = new DorrorioUzor();
        uzor.setImage(3);
        uzor.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
        // Center at a quarter of the board width, minus two squares (half the pattern size). For
        // example, with left edge 100, screenWidth 800 and square 50: 100 + 200 - 100 = 200.
        uzor.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth / 4 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth * 2);
        // Mirrored horizontally so that it faces uzor1 on the other half.
        uzor.getSprite().flip(true, false);
        stage.addActor(uzor);
        DorrorioUzor uzor1 = new DorrorioUzor();
        uzor1.setImage(3);
        uzor1.setSize(MyGame.kvadratDorrorioWidth * 4, MyGame.kvadratDorrorioWidth * 4);
        uzor1.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth / 4 * 3 - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight / 2 - MyGame.kvadratDorrorioWidth * 2);
        stage.addActor(uzor1);

        // Bottom row with y = 0: images 0,1,2,2,1,0 on columns 1 to 6, then the same sequence on
        // columns 8 to 13. Column 7 is left empty between the halves.
        DorrorioUzor uzor2 = new DorrorioUzor();
        uzor2.setImage(0);
        uzor2.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor2.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth, 0);
        stage.addActor(uzor2);

        DorrorioUzor uzor3 = new DorrorioUzor();
        uzor3.setImage(1);
        uzor3.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor3.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 2, 0);
        stage.addActor(uzor3);

        DorrorioUzor uzor4 = new DorrorioUzor();
        uzor4.setImage(2);
        uzor4.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor4.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 3, 0);
        stage.addActor(uzor4);

        DorrorioUzor uzor5 = new DorrorioUzor();
        uzor5.setImage(2);
        uzor5.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor5.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 4, 0);
        stage.addActor(uzor5);

        DorrorioUzor uzor6 = new DorrorioUzor();
        uzor6.setImage(1);
        uzor6.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor6.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 5, 0);
        stage.addActor(uzor6);

        DorrorioUzor uzor7 = new DorrorioUzor();
        uzor7.setImage(0);
        uzor7.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor7.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 6, 0);
        stage.addActor(uzor7);

        DorrorioUzor uzor8 = new DorrorioUzor();
        uzor8.setImage(0);
        uzor8.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor8.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 8, 0);
        stage.addActor(uzor8);

        DorrorioUzor uzor9 = new DorrorioUzor();
        uzor9.setImage(1);
        uzor9.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor9.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 9, 0);
        stage.addActor(uzor9);

        DorrorioUzor uzor10 = new DorrorioUzor();
        uzor10.setImage(2);
        uzor10.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor10.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 10, 0);
        stage.addActor(uzor10);

        DorrorioUzor uzor11 = new DorrorioUzor();
        uzor11.setImage(2);
        uzor11.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor11.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 11, 0);
        stage.addActor(uzor11);

        DorrorioUzor uzor12 = new DorrorioUzor();
        uzor12.setImage(1);
        uzor12.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor12.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 12, 0);
        stage.addActor(uzor12);

        DorrorioUzor uzor13 = new DorrorioUzor();
        uzor13.setImage(0);
        uzor13.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor13.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 13, 0);
        stage.addActor(uzor13);


        // Top row placed at y = screenHeight, one column further right than the bottom row
        // (columns 2 to 7 and 9 to 14, skipping 8), with the same 0,1,2,2,1,0 sequence.
        DorrorioUzor uzor15 = new DorrorioUzor();
        uzor15.setImage(0);
        // With the rotation origin at the actor's bottom-left corner, a 180-degree turn draws the
        // image left of and below its position. That is why this row is set at screenHeight and
        // shifted one column right.
        uzor15.rotateBy(180);
        uzor15.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor15.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight);
        stage.addActor(uzor15);

        DorrorioUzor uzor16 = new DorrorioUzor();
        uzor16.setImage(1);
        uzor16.rotateBy(180);
        uzor16.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor16.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 3, MyGame.screenHeight);
        stage.addActor(uzor16);

        DorrorioUzor uzor17 = new DorrorioUzor();
        uzor17.setImage(2);
        uzor17.rotateBy(180);
        uzor17.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor17.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 4, MyGame.screenHeight);
        stage.addActor(uzor17);

        DorrorioUzor uzor18 = new DorrorioUzor();
        uzor18.setImage(2);
        uzor18.rotateBy(180);
        uzor18.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor18.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 5, MyGame.screenHeight);
        stage.addActor(uzor18);

        DorrorioUzor uzor19 = new DorrorioUzor();
        uzor19.setImage(1);
        uzor19.rotateBy(180);
        uzor19.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor19.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 6, MyGame.screenHeight);
        stage.addActor(uzor19);

        DorrorioUzor uzor20 = new DorrorioUzor();
        uzor20.setImage(0);
        uzor20.rotateBy(180);
        uzor20.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor20.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight);
        stage.addActor(uzor20);

        DorrorioUzor uzor21 = new DorrorioUzor();
        uzor21.setImage(0);
        uzor21.rotateBy(180);
        uzor21.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor21.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 9, MyGame.screenHeight);
        stage.addActor(uzor21);

        DorrorioUzor uzor22 = new DorrorioUzor();
        uzor22.setImage(1);
        uzor22.rotateBy(180);
        uzor22.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor22.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight);
        stage.addActor(uzor22);

        DorrorioUzor uzor23 = new DorrorioUzor();
        uzor23.setImage(2);
        uzor23.rotateBy(180);
        uzor23.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor23.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 11, MyGame.screenHeight);
        stage.addActor(uzor23);

        DorrorioUzor uzor24 = new DorrorioUzor();
        uzor24.setImage(2);
        uzor24.rotateBy(180);
        uzor24.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor24.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 12, MyGame.screenHeight);
        stage.addActor(uzor24);

        DorrorioUzor uzor25 = new DorrorioUzor();
        uzor25.setImage(1);
        uzor25.rotateBy(180);
        uzor25.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor25.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 13, MyGame.screenHeight);
        stage.addActor(uzor25);

        DorrorioUzor uzor26 = new DorrorioUzor();
        uzor26.setImage(0);
        uzor26.rotateBy(180);
        uzor26.setSize(MyGame.kvadratDorrorioWidth, MyGame.kvadratHeightDorrorio);
        uzor26.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight);
        stage.addActor(uzor26);

    }

}
