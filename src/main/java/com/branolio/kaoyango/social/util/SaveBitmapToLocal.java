package com.branolio.kaoyango.social.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 将用户头像等的bitmap转化为file对象存储在本地
 */
public class SaveBitmapToLocal {

    /**
     * Key name only, not a path; the real path is held per instance in filePath.
     */
    public static String FILE_PATH = "file_path";
    private String filePath;//Bitmap文件存储在本地file path
    private Context context;//获得应用程序实例

    public SaveBitmapToLocal(Context context) {
        this.context = context;
    }

    /**
     * 返回用于保存头像的文件，目录创建失败时返回null
     */
    private File getOutputMediaFile() {

        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/" + context.getApplicationContext()
                .getPackageName() + "/Files");


        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // When mkdirs fails the method returns null and leaves filePath unchanged, so an
            // earlier path is kept.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm",
                Locale.getDefault()).format(new Date());
        // Two saves in the same minute write to the same name and overwrite each other.
        String fileName = "user_icon_" + timeStamp + ".png";
        // filePath is set as a side effect here, before any bytes are written, so getUserIconFile
        // may name a file that is empty or not yet written.
        filePath = mediaStorageDir.getPath() + File.separator
                + fileName;
        File file = new File(filePath);
        return file;
    }

    /**
     * 返回已存储的文件，尚未存储时返回null
     */
    public File getUserIconFile() {
        return filePath != null ? new File(filePath) : null;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns null when the directory cannot be made or the file cannot be opened for writing.
     */
    public File storeImage(Bitmap image) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
            // For PNG the quality value 90 is ignored.
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            filePath = null;
            pictureFile = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pictureFile;
    }
}
