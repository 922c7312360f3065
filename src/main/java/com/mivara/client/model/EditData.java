/*
 * Holds text, image and video paths and price fields for one edit entry on top of BaseRestult.
 * Only the no-argument constructor assigns id, a 16-character random string; the path constructors
 * leave it null.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.Random;

public class EditData extends BaseRestult {

    public String current_price;
    public String original_price;
    public String aid;
    public String sales;
    public String cover;
    public String  inputStr;
    public String  firstImg;
    public String  imagePath;
    public String  videoPath;

    public String  name;
    public String  mId;
    public boolean isVisible;
    public   String id;//列表的唯一匹配项目
    public  EditData(String imagePath, String videoPath) {
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    public   EditData(String imagePath) {
        this.imagePath = imagePath;
    }

    public EditData() {
        this.id = radomString(16);
    }


    /**
     * 字母和数字，取数 radomString( 18 ) radomString( 14 ) ...
     **/
    private static String radomString(int lenth) {
        return radomWords("abcdefghijklmnopqrstuvwxyz1234567890", lenth);
    }

    /**
     * Picks lenth characters, each one chosen on its own by Random.nextInt over the whole
     * alphabet. With 36 symbols, index 26 gives '1' and index 35 gives '0', and a lenth of 0
     * returns an empty string.
     */
    private static String radomWords(String character, int lenth) {
        Random        rd     = new Random();
        StringBuffer  sb     = new StringBuffer();
        int           index  = 0;// 随机字符的下标
        int           base   = character.length();
        int           length = lenth;// 生成字符串的长度
        for (int i = 0; i < length; i++) {// 循环将字符放入结果集中
            index = rd.nextInt(base);
            sb.append(character.charAt(index));
        }
        return sb.toString();
    }
}
