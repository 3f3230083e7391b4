package com.dorrorio.backgammon.game.nardemobile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;

import java.util.ArrayList;

public class BackgammonPhoneGameScreen implements Screen{

    ArrayList<DorrorioFiskaChip> arrayFiski;
    DorrorioFiskaChip fiskaCern;
    private int fiskiCount = 15;
    int fiskaColorVibor;
    float fiskaStartHeightPos;
    private Stage stage; //сцена на которой все происходит

    // Sets up the black chips at their starting points, with point 1 at the bottom right.
    public void sozdaemFiskiCernSnizu() {

        // arrayFiski and stage must already exist before this runs. Each call appends 15 new chips
        // and removes nothing, so a second call leaves duplicates in the list and on the stage.
        for (int i = 0; i < fiskiCount; i++) {
            // After the loop fiskaCern holds only the last chip; arrayFiski holds all of them.
            fiskaCern = new DorrorioFiskaChip();

            fiskaCern.setSize(MyGame.kvadratDorrorioWidth , MyGame.kvadratDorrorioWidth);

            // Only the look depends on fiskaColorVibor. With value 2 the chip gets the white
            // picture, but it is still flagged cernie below, so it keeps the black point
            // numbering.
            if(fiskaColorVibor == 2) {
                fiskaCern.FiskaChipBel();
            } else {
                fiskaCern.FiskaChipCern();
            };

            fiskaCern.cernie = true;
            fiskaCern.vIgre = true;

            // Index i fixes the layout: 0-1 go to point 1, 2-6 to point 12, 7-9 to point 17 and
            // 10-14 to point 19, so 2+5+3+5 = 15 chips. No case matches an index above 14, so
            // raising fiskiCount adds chips that keep their default position and point numbers.
            switch (i) {
                case 0:
                    // The first terms centre a board of width screenWidth on the real display, and
                    // the column is counted in squares back from the board's right edge. With a
                    // display 1200 wide and screenWidth 1000 the board spans 100 to 1100, so
                    // multiplier 2 puts the chip at 1100 - 2 * kvadratDorrorioWidth.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    // The second number is the same point counted from the other side, always 25
                    // minus the first: 1 and 24, 12 and 13, 17 and 8, 19 and 6.
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    // zPosition runs 1 to 5 from the edge chip inward and equals the stack step
                    // plus one.
                    fiskaCern.zPosition = 1;
                    break;
                case 1:
                    // Bottom-row chips stack upward from half a square above the bottom edge, one
                    // fiskaStartHeightPos per chip. If that field is still 0, every chip of a
                    // point lands on the same spot.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 2;
                    break;
                case 2:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 1;
                    break;
                case 3:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 2;
                    break;
                case 4:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 3;
                    break;
                case 5:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 3);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 4;
                    break;
                case 6:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 4);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 5;
                    break;
                case 7:
                    // A chip is one square tall, so y = screenHeight - 1.5 squares leaves its top
                    // half a square below the top edge, mirroring the bottom row's half-square
                    // margin. Top-row stacks grow downward.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 1;
                    break;
                case 8:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 2;
                    break;
                case 9:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 3;
                    break;
                case 10:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 1;
                    break;
                case 11:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 2;
                    break;
                case 12:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 2);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 3;
                    break;
                case 13:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 4;
                    break;
                case 14:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f -  fiskaStartHeightPos * 4);
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 5;
                    break;
            }
            // The list and the stage get chips in the same order as i. A Stage draws actors in the
            // order they were added, so within a point each later chip is drawn over the one
            // before it.
            arrayFiski.add(fiskaCern);
            stage.addActor(fiskaCern);

        }
    }

    // Sets up the black chips at their starting points, with point 1 at the top right.
    public void sozdaemFiskiCernSverhu() {

        // This mirrors the other method vertically. Points 1 and 12 now stack down from the top
        // edge and points 17 and 19 up from the bottom. Columns, point numbers and zPosition
        // values are the same, so only the y values differ.
        for (int i = 0; i < fiskiCount; i++) {
            fiskaCern = new DorrorioFiskaChip();

            fiskaCern.setSize(MyGame.kvadratDorrorioWidth , MyGame.kvadratDorrorioWidth);

            if(fiskaColorVibor == 2) {
                fiskaCern.FiskaChipBel();
            } else {
                fiskaCern.FiskaChipCern();
            };

            fiskaCern.cernie = true;
            fiskaCern.vIgre = true;

            switch (i) {
                case 0:
                    // Same top-row base as for points 17 and 19 in the other method: screenHeight
                    // minus one and a half squares, with each further chip one fiskaStartHeightPos
                    // lower.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 1;
                    break;
                case 1:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 2, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 1;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 24;
                    fiskaCern.zPosition = 2;
                    break;
                case 2:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 1;
                    break;
                case 3:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 2;
                    break;
                case 4:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 3;
                    break;
                case 5:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 4;
                    break;
                case 6:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 14, MyGame.screenHeight - MyGame.kvadratDorrorioWidth * 1.5f - fiskaStartHeightPos * 4 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 12;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 13;
                    fiskaCern.zPosition = 5;
                    break;
                case 7:
                    // Points 17 and 19 start half a square above the bottom edge here and stack
                    // upward.
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 1;
                    break;
                case 8:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 2;
                    break;
                case 9:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 10, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 17;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 8;
                    fiskaCern.zPosition = 3;
                    break;
                case 10:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 1;
                    break;
                case 11:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos  );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 2;
                    break;
                case 12:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 2 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 3;
                    break;
                case 13:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 3 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 4;
                    break;
                case 14:
                    fiskaCern.setPosition(Gdx.graphics.getWidth() / 2 - MyGame.screenWidth / 2 + MyGame.screenWidth - MyGame.kvadratDorrorioWidth * 7, MyGame.kvadratDorrorioWidth * 0.5f +  fiskaStartHeightPos * 4 );
                    fiskaCern.naKotoromKvadrateFiskaDlaCern = 19;
                    fiskaCern.naKotoromKvadrateFiskaChipDlaBel = 6;
                    fiskaCern.zPosition = 5;
                    break;
            }
            arrayFiski.add(fiskaCern);
            stage.addActor(fiskaCern);

        }
    }
}
