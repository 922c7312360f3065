/*
 * Groups PictureImage entries under a directory name; each entry keeps a path, a name, a selection
 * flag and a posi value.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Folder {
    public String             mDirName;
    public ArrayList<PictureImage> images;

    public  Folder(String modeName, ArrayList<PictureImage> images){
        this.mDirName = modeName;
        this.images = images;
    }
    /**
     * Leaves images null, so callers must check it before iterating.
     */
    public  Folder(String mDirName){
        this.mDirName = mDirName;
    }

    /**
     * Prints images through PictureImage.toString, so each entry's path, name, flag and posi
     * appear.
     */
    @Override
    public String toString() {
        return "Folder{" +
                "mDirName='" + mDirName + '\'' +
                ", images=" + images +
                '}';
    }

    /**
     * Serializable, unlike Folder itself.
     */
    public static  class PictureImage implements Serializable {
        public String  path;
        /**
         * Starts false unless the three-argument constructor sets it.
         */
        public boolean isSelected = false;
        public String              name;
        /**
         * Starts at 0, and neither constructor sets it.
         */
        public int                 posi   = 0;
        public PictureImage(String imagePath, String imagDisplayeName) {
            this.path = imagePath;
            this.name = imagDisplayeName;
        }
        @Override
        public String toString() {
            return "PictureImage{" +
                    "path='" + path + '\'' +
                    ", name='" + name + '\'' +
                    ", isSelected=" + isSelected +
                    ", posi=" + posi +
                    '}';
        }

        public PictureImage(String path, String name, boolean isSelected) {
            this.path = path;
            this.name = name;
            this.isSelected = isSelected;
        }
    }
}
