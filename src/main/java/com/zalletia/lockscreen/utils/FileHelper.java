package com.zalletia.lockscreen.utils;

import android.graphics.Bitmap;

import com.zalletia.lockscreen.app.AppContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 描述：文件工具
 */
public class FileHelper {

    /**
     * 日志追加到AppContact.FILE_LOG_ROOT_PATH，IS_FILE_LOG_OPEN关闭时不写
     */
    public static void saveLog(String msg) {
        if (!AppContact.IS_FILE_LOG_OPEN) {
            return;
        }
        try (FileWriter writer = new FileWriter(AppContact.FILE_LOG_ROOT_PATH, true)) {
            writer.write(msg);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把图片以PNG格式保存到dir目录下，目录不存在时先创建
     */
    public static boolean saveImageFile(String dir, String fileName, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean checkFileExist(String path) {
        return new File(path).exists();
    }
}
