package com.dorrorio.backgammon.game.nardeinternet;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioUzor;

import java.util.ArrayList;

/**
 * Game screen that builds the board patterns, the two 15-chip stacks and the dice animations on
 * one Stage.
 */
public class DorrorioInternetGameScreen implements Screen {

    private Stage stage;

    DorrorioKubik kubikOdinSprite;

    DorrorioFiskaChip FiskaChipCern;
    DorrorioFiskaChip FiskaChipBel;

    /**
     * Every stacking loop runs to this count, but vIgre is set only at index 14, so a count below
     * 15 leaves no chip with vIgre set.
     */
    int fiskiCount = 15;
    /**
     * The value 2 swaps the textures of the two sides; the cernie and belie flags still follow the
     * side, not the texture.
     */
    int FiskaChipColorVibor;

    float sceneWidth; //ширина с точки зрения нарды
    float sceneHeight; //высота с точки зрения нарды
    float kvadratDorrorioWidth; //ширина одной ячейки нарды с точки зрения нарды
    float kvadratDorrorioHeight; //высота одной ячейки нарды с точки зрения нарды
    /**
     * Vertical step between chips in one stack.
     */
    float FiskaChipStartHeightPos;
    float kusiPosXCern;
    float kusiPosYCern;
    float kusi1MoveToYanimCern;
    float kusi2MoveToYanimCern;

    ArrayList<DorrorioKubik> diceArray = new ArrayList<DorrorioKubik>();
    ArrayList<DorrorioFiskaChip> arrayFiski = new ArrayList<DorrorioFiskaChip>();

    int kubikOdin;

    /**
     * Chooses what runs after the dice return: false goes straight to posleBroskaCern, true plays
     * animaciaKusCern first.
     */
    boolean kus;

    DorrorioKubik kubikDvaSprite;
    DorrorioKubik kusOdinSprite;
    DorrorioKubik kusDvaSprite;

    /**
     * Both dice wait 0.5 s and then move for 0.5 s to the same x but to different y values, so
     * they finish together.
     */
    public void animationMoveKubikiBackCern(float kubikPosition1, float kubikPosition2, float kubikPosition3)
    {
        // Only this die's sequence carries the callback, so the follow-up runs once per throw
        // rather than once per die.
        kubikOdinSprite.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.moveTo(kubikPosition1,kubikPosition2,0.5f),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                if (kus == false)
                {
                    posleBroskaCern();
                }
                else
                {
                    animaciaKusCern();
                }
            }
        })));

        kubikDvaSprite.addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(kubikPosition1, kubikPosition3, 0.5f)));


    }

    /**
     * Both extra dice show the kubikOdin face and start from the same point. They then split
     * vertically to two different y targets.
     */
    public void animaciaKusCern()
    {

        kusOdinSprite = new DorrorioKubik();
        kusOdinSprite.setZIndex(500);
        kusOdinSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusOdinSprite, kubikOdin);

        stage.addActor(kusOdinSprite);
        // Kept in diceArray as well as on the stage, so each call adds two more entries.
        diceArray.add(kusOdinSprite);

        kusDvaSprite = new DorrorioKubik();
        kusDvaSprite.setZIndex(500);
        kusDvaSprite.setPosition(kusiPosXCern, kusiPosYCern);
        switchKubik(kusDvaSprite, kubikOdin);



        stage.addActor(kusDvaSprite);
        diceArray.add(kusDvaSprite);

        // Only the first extra die calls posleBroskaCern, and it does so once its 0.5 s move ends.
        kusOdinSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi1MoveToYanimCern, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                posleBroskaCern();
            }
        })));

        kusDvaSprite.addAction(Actions.sequence(Actions.moveTo(kusiPosXCern, kusi2MoveToYanimCern, 0.5f)));

    }

    /**
     * Left stack grows upward from y = w/2. For example, w = 40 and step = 10 put i = 0 at y = 20
     * and i = 14 at y = 160.
     */
    public void sozdaemFiskiSlevaCern()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipCern = new DorrorioFiskaChip();
            FiskaChipCern.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipCern.FiskaChipBel();
            }
            else
            {
                FiskaChipCern.FiskaChipCern();
            }

            // zPosition runs from 1 to 15 in creation order, so the last chip created has the
            // highest value.
            FiskaChipCern.zPosition = control;
            control++;
            FiskaChipCern.cernie = true;

            // Only the last chip, the top of the stack, is marked vIgre.
            if (i == 14)
            {
                FiskaChipCern.vIgre = true;
            }

            FiskaChipCern.setPosition(kvadratDorrorioWidth, kvadratDorrorioWidth / 2 + FiskaChipStartHeightPos * i);

            // Each chip stores its square in both players' numbering. This stack is square 1 for
            // Cern and square 13 for Bel, 12 apart.
            FiskaChipCern.naKotoromKvadrateFiskaChipDlaCern = 1;
            FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;

            arrayFiski.add(FiskaChipCern);

            stage.addActor(FiskaChipCern);
        }
    }

    /**
     * Right stack grows downward from sceneHeight - 1.5w. For example, sceneHeight = 600 and w =
     * 40 put i = 0 at y = 540 and i = 14 at y = 400 with step 10.
     */
    public void sozdaemFiskiSlevaBel()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipBel = new DorrorioFiskaChip();
            FiskaChipBel.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipBel.FiskaChipCern();
            }
            else
            {
                FiskaChipBel.FiskaChipBel();
            }

            FiskaChipBel.zPosition = control;
            control++;
            FiskaChipBel.belie = true;

            if (i == 14)
            {
                FiskaChipBel.vIgre = true;
            }

            //по правой стороне
            FiskaChipBel.setPosition(sceneWidth - kvadratDorrorioWidth * 2, sceneHeight - kvadratDorrorioWidth * 1.5f - FiskaChipStartHeightPos * i);

            // Mirror of the Cern numbering: square 13 for Cern and square 1 for Bel.
            FiskaChipBel.naKotoromKvadrateFiskaChipDlaCern = 13;
            FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;

            arrayFiski.add(FiskaChipBel);

            stage.addActor(FiskaChipBel);
        }
    }

    /**
     * Same right-side placement as sozdaemFiskiSlevaBel, but it uses Cern flags and numbering.
     */
    public void sozdaemFiskiSpravaCern()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++) {
            FiskaChipCern = new DorrorioFiskaChip();
            FiskaChipCern.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipCern.FiskaChipBel();
            }
            else
            {
                FiskaChipCern.FiskaChipCern();
            }


            //по правой стороне
            FiskaChipCern.setPosition(sceneWidth - kvadratDorrorioWidth * 2, sceneHeight - kvadratDorrorioWidth * 1.5f - FiskaChipStartHeightPos * i);

            FiskaChipCern.naKotoromKvadrateFiskaChipDlaCern = 1;
            FiskaChipCern.naKotoromKvadrateFiskaChipDlaBel = 13;

            FiskaChipCern.zPosition = control;
            control++;
            FiskaChipCern.cernie = true;

            if (i == 14)
            {
                FiskaChipCern.vIgre = true;
            }

            arrayFiski.add(FiskaChipCern);

            stage.addActor(FiskaChipCern);
        }
    }

    /**
     * Same left-side placement as sozdaemFiskiSlevaCern, but it uses Bel flags and numbering.
     */
    public void sozdaemFiskiSpravaBel()
    {
        int control = 1;

        for (int i = 0;i < fiskiCount; i++)
        {
            FiskaChipBel = new DorrorioFiskaChip();
            FiskaChipBel.setSize(kvadratDorrorioWidth,kvadratDorrorioWidth);

            if (FiskaChipColorVibor == 2)
            {
                FiskaChipBel.FiskaChipCern();
            }
            else
            {
                FiskaChipBel.FiskaChipBel();
            }

            FiskaChipBel.zPosition = control;
            control++;
            FiskaChipBel.belie = true;

            if (i == 14)
            {
                FiskaChipBel.vIgre = true;
            }

            FiskaChipBel.setPosition(kvadratDorrorioWidth, kvadratDorrorioWidth / 2 + FiskaChipStartHeightPos * i);

            FiskaChipBel.naKotoromKvadrateFiskaChipDlaCern = 13;
            FiskaChipBel.naKotoromKvadrateFiskaChipDlaBel = 1;

            arrayFiski.add(FiskaChipBel);

            stage.addActor(FiskaChipBel);
        }
    }

    /**
     * Bottom row fills columns 1 to 6 and 8 to 13. Top row fills columns 2 to 7 and 9 to 14.
     * Images run 0,1,2,2,1,0 in each half.
     */
    public void sozdaemUzory()
    {
//        часть нижнего поля
        DorrorioUzor kubik4 = new DorrorioUzor();
        kubik4.setImage(3);
        kubik4.setSize(kvadratDorrorioWidth*4, kvadratDorrorioWidth*4);
        // Subtracting 2w centres the 4w square on the quarter width. For example, sceneWidth = 640
        // and w = 40 give x = 160 - 80 = 80.
        kubik4.setPosition((sceneWidth/4)-2*kvadratDorrorioWidth, sceneHeight/2-kvadratDorrorioWidth*2);
        // Flipped horizontally so it mirrors kubik3 on the other half.
        kubik4.getSprite().flip(true, false);

        stage.addActor(kubik4);

        DorrorioUzor kubik3 = new DorrorioUzor();
        kubik3.setImage(3);
        kubik3.setSize(kvadratDorrorioWidth*4, kvadratDorrorioWidth*4);
        kubik3.setPosition((sceneWidth/4*3)-2*kvadratDorrorioWidth, sceneHeight/2-kvadratDorrorioWidth*2);

        stage.addActor(kubik3);

        DorrorioUzor kubik = new DorrorioUzor();
        kubik.setImage(0);
        kubik.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik.setPosition(kvadratDorrorioWidth,0);

        stage.addActor(kubik);

        DorrorioUzor kubik1 = new DorrorioUzor();
        kubik1.setImage(1);
        kubik1.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik1.setPosition(kvadratDorrorioWidth * 2,0);

        stage.addActor(kubik1);

        DorrorioUzor kubik2 = new DorrorioUzor();
        kubik2.setImage(2);
        kubik2.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik2.setPosition(kvadratDorrorioWidth * 3,0);

        stage.addActor(kubik2);

        DorrorioUzor kubik5 = new DorrorioUzor();
        kubik5.setImage(2);
        kubik5.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik5.setPosition(kvadratDorrorioWidth * 4,0);

        stage.addActor(kubik5);

        DorrorioUzor kubik6 = new DorrorioUzor();
        kubik6.setImage(1);
        kubik6.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik6.setPosition(kvadratDorrorioWidth * 5,0);

        stage.addActor(kubik6);

        DorrorioUzor kubik7 = new DorrorioUzor();
        kubik7.setImage(0);
        kubik7.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik7.setPosition(kvadratDorrorioWidth * 6,0);

        stage.addActor(kubik7);

        DorrorioUzor kubik8 = new DorrorioUzor();
        kubik8.setImage(0);
        kubik8.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        // Column 7 is left empty, which splits the bottom row into two halves of six.
        kubik8.setPosition(kvadratDorrorioWidth *8,0);

        stage.addActor(kubik8);

        DorrorioUzor kubik9 = new DorrorioUzor();
        kubik9.setImage(1);
        kubik9.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik9.setPosition(kvadratDorrorioWidth *9,0);

        stage.addActor(kubik9);

        DorrorioUzor kubik10 = new DorrorioUzor();
        kubik10.setImage(2);
        kubik10.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik10.setPosition(kvadratDorrorioWidth *10,0);

        stage.addActor(kubik10);

        DorrorioUzor kubik11 = new DorrorioUzor();
        kubik11.setImage(2);
        kubik11.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik11.setPosition(kvadratDorrorioWidth *11,0);

        stage.addActor(kubik11);

        DorrorioUzor kubik12 = new DorrorioUzor();
        kubik12.setImage(1);
        kubik12.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik12.setPosition(kvadratDorrorioWidth *12,0);

        stage.addActor(kubik12);

        DorrorioUzor kubik13 = new DorrorioUzor();
        kubik13.setImage(0);
        kubik13.setSize(kvadratDorrorioWidth, kvadratDorrorioHeight);
        kubik13.setPosition(kvadratDorrorioWidth *13,0);

        stage.addActor(kubik13);

//        ЧАСТЬ ВЕРХНЕГО ИГРОВОГО ПОЛЯ
        DorrorioUzor kubikA = new DorrorioUzor();
        kubikA.setImage(0);
        // Top pieces are turned 180 degrees around their origin. With the origin at the lower-left
        // corner, a piece extends left and down from its position. That is why y is sceneHeight
        // and each x is one column to the right of its bottom twin.
        kubikA.rotateBy(180);
        kubikA.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikA.setPosition(kvadratDorrorioWidth*2,sceneHeight);

        stage.addActor(kubikA);

        DorrorioUzor kubikB = new DorrorioUzor();
        kubikB.setImage(1);
        kubikB.rotateBy(180);
        kubikB.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikB.setPosition(kvadratDorrorioWidth*3,sceneHeight);

        stage.addActor(kubikB);

        DorrorioUzor kubikC = new DorrorioUzor();
        kubikC.setImage(2);
        kubikC.rotateBy(180);
        kubikC.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikC.setPosition(kvadratDorrorioWidth*4,sceneHeight);

        stage.addActor(kubikC);

        DorrorioUzor kubikD = new DorrorioUzor();
        kubikD.setImage(2);
        kubikD.rotateBy(180);
        kubikD.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikD.setPosition(kvadratDorrorioWidth*5,sceneHeight);

        stage.addActor(kubikD);

        DorrorioUzor kubikE = new DorrorioUzor();
        kubikE.setImage(1);
        kubikE.rotateBy(180);
        kubikE.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikE.setPosition(kvadratDorrorioWidth*6,sceneHeight);

        stage.addActor(kubikE);

        DorrorioUzor kubikF = new DorrorioUzor();
        kubikF.setImage(0);
        kubikF.rotateBy(180);
        kubikF.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikF.setPosition(kvadratDorrorioWidth*7,sceneHeight);

        stage.addActor(kubikF);

        DorrorioUzor kubikG = new DorrorioUzor();
        kubikG.setImage(0);
        kubikG.rotateBy(180);
        kubikG.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        // Column 8 is skipped here, which matches the gap at column 7 in the bottom row.
        kubikG.setPosition(kvadratDorrorioWidth*9,sceneHeight);

        stage.addActor(kubikG);

        DorrorioUzor kubikH = new DorrorioUzor();
        kubikH.setImage(1);
        kubikH.rotateBy(180);
        kubikH.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikH.setPosition(kvadratDorrorioWidth*10,sceneHeight);

        stage.addActor(kubikH);

        DorrorioUzor kubikI = new DorrorioUzor();
        kubikI.setImage(2);
        kubikI.rotateBy(180);
        kubikI.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikI.setPosition(kvadratDorrorioWidth*11,sceneHeight);

        stage.addActor(kubikI);

        DorrorioUzor kubikJ = new DorrorioUzor();
        kubikJ.setImage(2);
        kubikJ.rotateBy(180);
        kubikJ.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikJ.setPosition(kvadratDorrorioWidth*12,sceneHeight);

        stage.addActor(kubikJ);

        DorrorioUzor kubikK = new DorrorioUzor();
        kubikK.setImage(1);
        kubikK.rotateBy(180);
        kubikK.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikK.setPosition(kvadratDorrorioWidth*13,sceneHeight);

        stage.addActor(kubikK);

        DorrorioUzor kubikL = new DorrorioUzor();
        kubikL.setImage(0);
        kubikL.rotateBy(180);
        kubikL.setSize(kvadratDorrorioWidth,kvadratDorrorioHeight);
        kubikL.setPosition(kvadratDorrorioWidth*14,sceneHeight);

        stage.addActor(kubikL);

    }


}
