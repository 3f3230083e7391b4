package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;

import java.util.ArrayList;

/**
 * Methods here pass results through the fields below rather than through return values. A field
 * set by one call, such as kvadratDlaHodaBel or hodKubikBel, is read by the next, so keep that
 * calling order when moving code. Each chip carries two square numbers, one counted for white and
 * one for black, and square 0 is where hit chips are placed.
 */
public class BackgammonPhoneGameScreen implements Screen {
    int skolkoFisekNaKvadrateSrez;// число для расчета смещения фишек
    int skolkoFisekNaKvadrateProverkaHod;// число для расчета смещения фишек
    int kvadratDlaProverkiDvuhFisekBel;// номер проверяемого квадрата
    ArrayList<DorrorioKvadrat> arrayKvadraty;//созданый массив квадратов
    ArrayList<DorrorioFiskaChip> arrayFiski;//созданый массив фишек
    float fiskaStartHeightPos;//расчет высоты фишки для стартовой позиции
    float visotaDlaChodaFiskiSrez;//расчет высоты для срезанной фишки
    int verhFiskaZPosition;// нахождение верхней фишки на квадрате
    int ostavsijsaKubikDlaHodaPoslePervogoHoda;// оставшийся кубик после первого хода
    int kubikOdin;//переменная для кубика1
    int kubikDva;//переменная для кубика2
    int storonaVibor;//выбор стороны
    int kudaChoditViborIgroka;//куда ходить игроку
    int naKotoromKvadrateFiska;//на каком квадрате фишка
    int kvadratkubikOdin;//квадрат для кубика 1
    int kvadratkubikDva;//квадрат для кубика 2
    int kvadratKubikOdinDva;//квадрат для суммы кубиков
    int kvadratZanatKonecSkolkoFisek;// число фишек на конечном квадрате
    int kvadratZanatkubikOdinSkolkoFisek;// число фишек на квадрате кубика 1
    int kvadratZanatkubikDvaSkolkoFisek;// число фишек на квадрате кубика 2
    boolean kvadratZanatKonec;// занят ли конечный квадрат на кууб 0
    boolean kvadratZanatkubikOdin;// занят ли конечный квадрат на кууб 1
    boolean kvadratZanatkubikDva;// занят ли конечный квадрат на кууб 2
    int kvadratDlaHodaBel;// квадрат на который надо ходить  
    DorrorioFiskaChip fiskaDlaChoda;// фишка для хода
    int hodKubikBel;// ход для кубика
    /**
     * These are the target squares for each die, set by the move checks.
     */
    int hodkubikOdin;
    int hodkubikDva;
    boolean vibralFiskuDlaHodaBel;
    /**
     * Shows whether each die alone gives a legal target for the chip being checked.
     */
    boolean mozetHoditKubikOdin;
    boolean mozetHoditKubikDva;
    boolean estKudaChodit;

    /**
     * Checks whether a black chip on black's square 0 can move with the die left after the first
     * move. It clears mozetHodit on every chip, white ones too. estKudaChodit ends true only if
     * some black chip in play got the flag.
     */
    public void proverkaCernMogutHoditSnulevogoKvadrataPoslePervogoHoda() 
    {
        ostavsijsaKubikDlaHodaPoslePervogoHoda = 0;
        // A used die is expected to be 0 here: with kubikOdin 0 and kubikDva 4 the remaining die
        // is 4.
        if(kubikOdin > 0)ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikOdin;else ostavsijsaKubikDlaHodaPoslePervogoHoda = kubikDva;
        estKudaChodit = false;
        skolkoFisekNaKvadrateProverkaHod = 0;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            fishka.mozetHodit = false;
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaDlaCern == 0) {
                // The target is in black numbering: square 0 plus the remaining die, e.g. 0 + 5 =
                // 5.
                hodkubikOdin = fishka.naKotoromKvadrateFiskaDlaCern + ostavsijsaKubikDlaHodaPoslePervogoHoda;
                mozetHoditKubikOdin = true;
                //проверка числа фишек соперника на квадрате хода
                skolkoFisekNaKvadrateProverkaHod = 0;
                for (int ii = 0; ii < arrayFiski.size(); ++ii) {
                    DorrorioFiskaChip fiskaSrezDvuh = arrayFiski.get(ii);
                    if (fiskaSrezDvuh.belie && hodkubikOdin == fiskaSrezDvuh.naKotoromKvadrateFiskaDlaCern) {
                        ++skolkoFisekNaKvadrateProverkaHod;
                    }
                }
                // Entry is blocked only by two or more white chips; a single white chip leaves it
                // open.
                if(skolkoFisekNaKvadrateProverkaHod > 1)mozetHoditKubikOdin = false;
                
                if(mozetHoditKubikOdin)
                {
                    fishka.mozetHodit = true;
                }
            }
        }
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if (fishka.cernie && fishka.vIgre  && fishka.mozetHodit) {
                    estKudaChodit = true;
                    }
        }
    }

    

    /**
     * Sets mozetHodit for each white chip in play if either die alone gives a legal square. The
     * sum of the dice is not tried here. estKudaChodit ends true only when at least one white chip
     * in play can move.
     */
    public void proverkaBelMogutHodit2() {
        estKudaChodit = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            
            if (fishka.belie && fishka.vIgre) {
                hodkubikOdin = fishka.naKotoromKvadrateFiskaChipDlaBel + kubikOdin;
                hodkubikDva = fishka.naKotoromKvadrateFiskaChipDlaBel + kubikDva;
                fishka.mozetHodit = false;
                mozetHoditKubikOdin = true;
                mozetHoditKubikDva = true;
                for (int ii = 0; ii < arrayFiski.size(); ++ii) {
                    DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(ii);
                    if (fishkaSrezOdin.cernie && hodkubikOdin == fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel) {
                    // Here a single black chip on the target already blocks the die, unlike the
                    // black entry check, which needs two.
                    mozetHoditKubikOdin = false;
                    }
                }   
                //проверка на выход за дайсы
                if(hodkubikOdin > 24)mozetHoditKubikOdin = false;
                
                for (int ii = 0; ii < arrayFiski.size(); ++ii) {
                    DorrorioFiskaChip fishkaSrezDvuh = arrayFiski.get(ii);
                    if (fishkaSrezDvuh.cernie && hodkubikDva == fishkaSrezDvuh.naKotoromKvadrateFiskaChipDlaBel) {
                        mozetHoditKubikDva = false;
                    }
                }
                //проверка на выход за дайсы
                if(hodkubikDva > 24)mozetHoditKubikDva = false;

                if(mozetHoditKubikOdin || mozetHoditKubikDva)
                {
                    fishka.mozetHodit = true;
                }
            }
        }
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if (fishka.belie && fishka.vIgre  && fishka.mozetHodit) {
                    estKudaChodit = true;
                    }
        }
    }

     /**
      * Stops at the first white chip found on white's square 0; true means white still has a chip
      * there.
      */
     public boolean proverkaEstNaNulevomKvadrateBel() {
       boolean r = false;
       for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaChipDlaBel == 0) {
                r = true;
                break;
            }
       }
       return r; 
    }
    
    
    /**
     * If no square has nomerKvadratBel equal to kvadratDlaHodaBel, nothing moves, so set
     * kvadratDlaHodaBel before calling.
     */
    public void hodBel(int poluchennijiKubik) {
        for (int i = 0; i < arrayKvadraty.size(); ++i) {
               DorrorioKvadrat kvadrat1 = arrayKvadraty.get(i);// определяем номер на который надо ходить
               if (kvadrat1.nomerKvadratBel == kvadratDlaHodaBel)// определяем номер на который надо ходить
               {
                    moveFiskuBel(kvadrat1, poluchennijiKubik);// перемещаем фишку на квадрат
                    break;
               }
        }
    }
    
    // Срезаем фишку для черных
    public void srezaemFiskuDlaCern() // срезка белой фишки
    {
        // Counting starts at 1 so the hit chip stacks past those already on square 0. With two
        // white chips there the count is 3, so the chip is offset by 3 half chip heights and gets
        // zPosition 4.
        skolkoFisekNaKvadrateSrez = 1;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaChipDlaBel == 0) {
                ++skolkoFisekNaKvadrateSrez;
            }
        }
        // сама вычитка нужной белой фишки, с изменеием параметров
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.belie && fishka.naKotoromKvadrateFiskaDlaCern == kudaChoditViborIgroka) {
                // Raised in drawing order so the chip shows over the others while its move plays.
                fishka.setZIndex(300);
                // storonaVibor 2 places the hit white stack below the board centre, otherwise
                // above. srezaemFiskuDlaBel uses the mirror layout.
                if (storonaVibor == 2) {
                    visotaDlaChodaFiskiSrez = (MyGame.screenHeight / 2.0f) - (MyGame.kvadratDorrorioWidth * 1.5f) - (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - (MyGame.kvadratDorrorioWidth / 2.0f), visotaDlaChodaFiskiSrez, 0.5f));
                } else {
                    visotaDlaChodaFiskiSrez = MyGame.screenHeight / 2.0f + (MyGame.kvadratDorrorioWidth * 0.5f) + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth / 2.0f, (MyGame.screenHeight / 2.0f) + (fiskaStartHeightPos + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez), 0.5f));
                }
                // 100 lies outside 1..24 in black numbering, so black-side square checks no longer
                // find this chip. 0 in white numbering puts it on white's square 0.
                fishka.naKotoromKvadrateFiskaDlaCern = 100;
                fishka.naKotoromKvadrateFiskaChipDlaBel = 0;
                fishka.zPosition = skolkoFisekNaKvadrateSrez + 1;
            }
        }
    }
    // Ход белой фишкой с нулевого квадрата
    public boolean hodSnulevogoBel(int poluchennijiKubik) {
        // Tries to move the top white chip on square 0 with the given die. Returns true when it
        // moved, hitting a lone black chip first if one is on the target.
        Gdx.app.log("hodSnulevogoBel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 0;
        boolean b = false;
        while(b == false)
        {
        
        //выбираем фишку для хода
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        // The chip with the highest zPosition on the square is the top one. If two
                        // share it, the later one in arrayFiski wins in the next loop.
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                                }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        // The < 25 test keeps the target inside squares 1..24, so a chip whose
                        // target would pass 24 is not chosen.
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        skolkoFisekNaKvadrateSrez = 0;
        // fiskaDlaChoda is a field, so if no chip was chosen in this pass it still holds one from
        // an earlier call, and it must not be null here. vibralFiskuDlaHodaBel is what keeps that
        // older chip from being moved.
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
        
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //если на квадрате не больше одной фишки соперника
                if (skolkoFisekNaKvadrateSrez <= 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        if (skolkoFisekNaKvadrateSrez == 1) {
                            // The hit must come before hodBel because srezaemFiskuDlaBel finds the
                            // black chip by hodKubikBel and moves it to square 0 first.
                            srezaemFiskuDlaBel();
                        }
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
        //иначе проверяем следующий квадрат
                else 
                {
                kvadratDlaProverkiDvuhFisekBel +=1;
                // After square 0 the index becomes 1, which fails this test, so only square 0 is
                // ever tried and the call returns false on the first miss.
                if(kvadratDlaProverkiDvuhFisekBel < 1 )
                {
                    
                }
                else 
                {
                    b = true; 
                    return false;
                }
                }
        }
        return false;
    }
    //ход белой фишкой на квадрат без черных фишек
    public boolean bezimDomojBel(int poluchennijiKubik) {
        // Scans white's squares from 1 upward and moves the top chip of the lowest square whose
        // target holds no black chip. Square 0 is skipped. Returns false once squares up to 24 are
        // used up.
        Gdx.app.log("bezimDomojBel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
        boolean mozetHodit = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    // Any black chip on the target, even one, rules the move out here.
                    mozetHodit = true;
                }
            }
        //продолжаем  ход
                if (!mozetHodit && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else {
                        kvadratDlaProverkiDvuhFisekBel +=1;
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                            b = true;
                            return false;
                        }
                    }
    }
        return false;
    }
    //защищаем одиночную белую фишку
    public boolean zasitaFiskuHodBelTel(int poluchennijiKubik) {
        // Scans squares 1..24 for a move that lands on a square holding exactly one white chip in
        // play, making a pair there. Only white chips are counted on the target.
        Gdx.app.log("zasitaFiskuHodBelTel","log");
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли одна белая фишка
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
            skolkoFisekNaKvadrateSrez = 0;
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.belie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel && fishkaSrezOdin.vIgre) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //продолжаем  ход
                if (skolkoFisekNaKvadrateSrez == 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else 
                    {
                        kvadratDlaProverkiDvuhFisekBel += 1;
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                        b = true;
                            return false;
                        }
                    }
            }
            return false;
    }
    /**
     * Scans squares 1..24 for a move onto a square with exactly one black chip, hits that chip and
     * then moves. Returns false if none is found.
     */
    public boolean srezaetFiskuHodBelTel(int poluchennijiKubik) {
        vibralFiskuDlaHodaBel = false;
        kvadratDlaProverkiDvuhFisekBel = 1;
        boolean b = false;
        while(b == false)
        {
        //выбираем фишку для хода
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishka = arrayFiski.get(i);
                if(fishka.belie)
                {
                    if (fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel) {
                        //верхняя фишка на блоке
                        verhFiskaZPosition = 0;
                        for (int verh = 0; verh < arrayFiski.size(); ++verh) {
                        DorrorioFiskaChip fishk1Verh = arrayFiski.get(verh);
                        if (fishk1Verh.belie && fishk1Verh.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Verh.zPosition > verhFiskaZPosition) {
                                    verhFiskaZPosition = fishk1Verh.zPosition;
                        }
                    } 
                    //выбираем верхнюю фишку
                    for (int qu = 0; qu < arrayFiski.size(); ++qu) {
                        DorrorioFiskaChip fishk1Qu = arrayFiski.get(qu);
                        if (fishk1Qu.belie && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel == kvadratDlaProverkiDvuhFisekBel && fishk1Qu.zPosition == verhFiskaZPosition && fishk1Qu.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik < 25) {
                            vibralFiskuDlaHodaBel = true;
                            fiskaDlaChoda = fishk1Qu;
                        }
                    }
                    }}}
        
        //Проверка есть ли черные
        hodKubikBel = fiskaDlaChoda.naKotoromKvadrateFiskaChipDlaBel + poluchennijiKubik;
            skolkoFisekNaKvadrateSrez = 0;
            for (int i = 0; i < arrayFiski.size(); ++i) {
                DorrorioFiskaChip fishkaSrezOdin = arrayFiski.get(i);
                if (fishkaSrezOdin.cernie && fishkaSrezOdin.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                    ++skolkoFisekNaKvadrateSrez;
                }
            }
        //продолжаем  ход
                if (skolkoFisekNaKvadrateSrez == 1 && vibralFiskuDlaHodaBel) {
                        kvadratDlaHodaBel = hodKubikBel;
                        vibralFiskuDlaHodaBel = false;
                        srezaemFiskuDlaBel();
                        b = true;
                        hodBel(poluchennijiKubik);
                        return true;
                    }
                    else 
                    {
                        kvadratDlaProverkiDvuhFisekBel += 1;
                        if(kvadratDlaProverkiDvuhFisekBel < 25)
                        {
                        
                        }
                        else 
                        {
                        b = true;
                            return false;
                        }
                    }
            }
            return false;
    }
    
    /**
     * Mirror of srezaemFiskuDlaCern for a black chip on hodKubikBel, which must hold the target
     * square before the call.
     */
    public void srezaemFiskuDlaBel() // срезка черной фишки
    {
        skolkoFisekNaKvadrateSrez = 1;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaDlaCern == 0) {
                ++skolkoFisekNaKvadrateSrez;
            }
        }
        // сама вычитка нужной черной фишки, с изменеием параметров
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaChipDlaBel == hodKubikBel) {
                fishka.setZIndex(300);
                if (storonaVibor == 2) {
                    visotaDlaChodaFiskiSrez = (MyGame.screenHeight / 2.0f) + (MyGame.kvadratDorrorioWidth * 0.5f) + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - (MyGame.kvadratDorrorioWidth / 2.0f), (MyGame.screenHeight / 2.0f) + (fiskaStartHeightPos + (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez), 0.5f));
                } else {
                    visotaDlaChodaFiskiSrez = MyGame.screenHeight / 2.0f - (MyGame.kvadratDorrorioWidth * 1.5f) - (fiskaStartHeightPos / 2.0f) * skolkoFisekNaKvadrateSrez;
                    fishka.addAction(Actions.moveTo(getLocalCoordinatesX() - MyGame.kvadratDorrorioWidth / 2.0f, visotaDlaChodaFiskiSrez, 0.5f));
                }
                // The black chip goes to black's square 0 and to 100 in white numbering, out of
                // reach of white-side square checks.
                fishka.naKotoromKvadrateFiskaDlaCern = 0;
                fishka.naKotoromKvadrateFiskaChipDlaBel = 100;
                fishka.zPosition = skolkoFisekNaKvadrateSrez + 1;
            }
        }
    }
//занятость квадрата для белых
    public void proverkaKvadrataNaZanatostDlaBelich() {
        // Works from naKotoromKvadrateFiska in white numbering. From square 5 with dice 3 and 4
        // the targets are 8, 9 and 12. Targets past 24 are not capped here.
        kvadratkubikOdin = naKotoromKvadrateFiska + kubikOdin;
        kvadratkubikDva = naKotoromKvadrateFiska + kubikDva;
        kvadratKubikOdinDva = naKotoromKvadrateFiska + kubikOdin + kubikDva;
        kvadratZanatKonecSkolkoFisek = 0;
        kvadratZanatkubikOdinSkolkoFisek = 0;
        kvadratZanatkubikDvaSkolkoFisek = 0;
        kvadratZanatKonec = false;
        kvadratZanatkubikOdin = false;
        kvadratZanatkubikDva = false;
        for (int i = 0; i < arrayFiski.size(); ++i) {
            DorrorioFiskaChip fishka = arrayFiski.get(i);
            if (fishka.cernie && fishka.naKotoromKvadrateFiskaChipDlaBel == kvadratKubikOdinDva) {
                ++kvadratZanatKonecSkolkoFisek;
            }
            if (fishka.cernie && kvadratkubikOdin == fishka.naKotoromKvadrateFiskaChipDlaBel) {
                ++kvadratZanatkubikOdinSkolkoFisek;
            }
            if (fishka.cernie && kvadratkubikDva == fishka.naKotoromKvadrateFiskaChipDlaBel) {
                ++kvadratZanatkubikDvaSkolkoFisek;
            }
        }
        // A square counts as taken only with two or more black chips; one black chip leaves the
        // flag false.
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

}
