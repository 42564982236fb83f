/*
 * Creates a folder under external storage and returns its path with a trailing "/", or "-1/" when
 * the folder can't be created.
 */
package com.telsadex.vavabook;

import android.os.Environment;

import java.io.File;

public class SunUtil {

  public static String makeDir(String szDir) {

    String DATA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + szDir;

    try {
      File f = new File(DATA_PATH);
      if (!f.exists()) {
        if (!f.mkdirs()) {
          throw new Exception("");
        }
      }
    } catch (Exception e) {
      DATA_PATH = "-1";
    }

    return DATA_PATH + "/";

  }

}
