package com.dorrorio.backgammon.game.nardeutil;

//класс для генерации случайных идентификаторов
public class GUID {
    // массив для формирования ID из символов
    private static final char[] CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    // получение строки определенной длины с произвольными символами
    public static String get(int size) {
        return get(size, CHARS.length);
    }

    public static String get(int size, int rangeChars) {
        if (rangeChars > CHARS.length)
            throw new IllegalArgumentException();
        char[] text = new char[size];
        for (int i = 0; i < size; i++)
            text[i] = CHARS[(int) (Math.random() * rangeChars)];
        // формируем строку
        return new String(text);
    }

    // получение строки, соответствующей формату GUID
    public static String get() {
        char[] text = new char[36];
        text[8] = text[13] = text[18] = text[23] = '-';
        text[14] = '4'; // code 4 bit
        for (int i = 0; i < 36; i++)
            if (text[i] == 0) {
                // присваиваем случайный символ
                int r = (int) (Math.random() * 16);
                text[i] = CHARS[i == 19 ? r & 0x3 | 0x8 : r & 0xf];
            }
        return new String(text);
    }
}
