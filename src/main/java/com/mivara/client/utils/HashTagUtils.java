/*
 * Splits tags of the form "#name#rest" and turns text into lowercase pinyin, one character at a
 * time.
 */
package com.mivara.client.utils;

import java.util.regex.Pattern;

public class HashTagUtils {

    public static final String HASH_TAG_REGEX = "^#[a-zA-Z]+#.+";

    public static String getTagInitial(String tag) {
        return tag.substring(1, 2);
    }

    /**
     * For "#abc#def", split gives ["", "abc", "def"], so this returns "def", getTagName returns
     * "abc" and getTagInitial returns "a". Input that fails isHashTag can make these index lookups
     * throw.
     */
    public static String getTagSuffix(String tag) {
        return tag.split("#")[2];
    }

    public static String getTagName(String tag) {
        return tag.split("#")[1];
    }

    public static String toPinyin(String input) {
        char[] intputChars = input.trim().toCharArray();
        String output = "";
        for (int i = 0; i < intputChars.length; i++) {
            output += com.github.promeg.pinyinhelper.Pinyin.toPinyin(intputChars[i]);
        }
        return output.toLowerCase();
    }

    public static boolean isHashTag(String tag) {
        return Pattern.matches(HASH_TAG_REGEX, tag);
    }
}
