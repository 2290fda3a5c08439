/*
 * Static helpers for the app's files on external storage. They list JPEG files in one picture
 * folder, make sure that folder exists, build and create per-project directories under
 * PROJECT_PATH, write bitmaps as PNG or JPEG, and read a whole file into a byte array. The folder
 * paths are built once from SDCardHelper.getSDCardBaseDir when the class is loaded. Failures show
 * up as empty, false or null results or printed stack traces rather than thrown exceptions.
 */
package com.nordelin.tjhx.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.nordelin.tjhx.greendao.bean.ImageRow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetFileImg {

    public static final String IMAGE_DIR = "thetas";

    public static final String FILE_PATH = SDCardHelper.getSDCardBaseDir() + "/Pictures/RICOH THETA";
    /**
     * Ends with a slash, so a project id is appended directly; id 7 gives ".../Projects/7".
     */
    public  static final String PROJECT_PATH=SDCardHelper.getSDCardBaseDir() + "/NordelinFactory/Projects/";  //工程目录

    /**
     * Scans only the direct children of FILE_PATH; a missing or unreadable folder yields an empty
     * list, and each .jpg file becomes an ImageRow with its name and full path.
     */
    public static List<ImageRow> getImagePathFromSD() {

        List<ImageRow> imagePathList = new ArrayList<>();
        File f = new File(FILE_PATH);
        if (!f.exists()) {
            return imagePathList;
        }
        File[] files = f.listFiles();
        if (files == null) {
            return imagePathList;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (checkIsImageFile(file.getPath())) {
                // ImageRow is built from a freshly obtained Parcel that is recycled as soon as the
                // constructor returns; name and path are set afterwards.
                Parcel parcel = Parcel.obtain();
                ImageRow imageRow = new ImageRow(parcel);
                parcel.recycle();
                imageRow.setFileName(file.getName());
                imageRow.setFilePath(file.toString());
                imagePathList.add(imageRow);
            }
        }
        return imagePathList;
    }

    /**
     * Creates FILE_PATH if it is missing, then returns true only when some entry's full path
     * string equals filter exactly, so filter must be FILE_PATH plus "/" and the file name.
     */
    public static boolean isFileLike(String filter){
        File f=new File(FILE_PATH);
        if (f.exists()){
        }else {
            f.mkdir();
        }
        File[] files = f.listFiles();
        boolean isFile=false;
        if (files == null) {
            return isFile;
        }
            for (int i = 0; i < files.length; i++) {
                 String name=files[i].toString();
                 if(name.equals(filter)){
                     isFile=true;
                     break;
                 }
            }
       return isFile;
    }
    public static void isThetaFile() {

        File fp = new File(SDCardHelper.getSDCardBaseDir() + "/Pictures");
        File f = new File(FILE_PATH);

        // mkdir creates one level at a time, so the Pictures folder is made before its subfolder;
        // existing folders are left alone.
        if (fp.exists()){
        }else {
            fp.mkdir();
        }
        if (f.exists()){
        }else {
            f.mkdir();
        }
    }


    @SuppressLint("DefaultLocale")
    private static boolean checkIsImageFile(String fName) {
        // The extension is the text after the last dot, lowercased: "IMG_1.JPG" gives "jpg" and
        // passes, while "a.jpeg" does not. A name with no dot compares the whole lowercased path.
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();
        boolean isImageFile = FileEnd.equals("jpg") ;

        return isImageFile;
    }

    /**
     * Always writes PNG, whatever the path's extension; write errors are printed and not rethrown.
     */
    public static void saveBitmapToSD(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveBitmapToSD but encodes JPEG at quality 100.
     */
    public static void saveBitmapToSD2(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the directory chain, not a file: id 7 and path "img" give PROJECT_PATH + "7/img".
     */
    public static void creatFile(long id,String path){
        File f = new File (PROJECT_PATH+id+"/"+path);
        f.mkdirs();
    }

    /**
     * 获取用于存储素材的根目录或项目根目录
     * @param id 项目id
     * @param path 子目录，为null时返回项目根目录
     * @param end 末尾是否需要/
     */
    public static String getProjectDir(long id,String path,boolean end){
        // getProjectDir(7, "img", true) returns PROJECT_PATH + "7/img/", and getProjectDir(7,
        // null, false) returns PROJECT_PATH + "7".
        if (path==null) return PROJECT_PATH+id+(end?"/":"");
        return PROJECT_PATH+id+"/"+path+(end?"/":"");
    }

    public static byte[] readFile4Bytes(File f) {
        byte[] bytes;
        // Returns null for a missing file or any read failure; an error while closing is ignored.
        if (!f.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            bytes = new byte[(int) f.length()];
            fis.read(bytes);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        return bytes;
    }

}
