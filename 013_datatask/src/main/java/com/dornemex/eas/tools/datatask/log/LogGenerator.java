/*
 * Writes a plain-text summary of a finished import task to disk. writeTaskLog2File picks the
 * output from the task state. A successful task writes a header and the success count to the given
 * file. Any other state writes to a sibling file named with _error, containing totals and one
 * exception stack per recorded error. Text comes from the datatask resource bundle and is encoded
 * with the platform default charset, and I/O failures are only logged.
 */
package com.dornemex.eas.tools.datatask.log;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public class LogGenerator
{
  private static final Logger logger = CoreUIObject.getLogger(LogGenerator.class);

  public static void writeTaskLog2File(String fileName, TaskLog log, AutoImportInfo aiInfo)
  {
    File f = null;
    FileOutputStream fos = null;
    try {
      String strImportTask = EASResourceJoinUtil.getString(
        "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "47_LogGenerator", 
        new Object[] { aiInfo.getImportObject().getName() });

      // Only SUCCESSEND goes to the plain file; every other state is treated as a failure.
      if (TaskStateEnum.SUCCESSEND.equals(log.getTaskState())) {
        f = new File(fileName);
        if (!f.exists()) {
          f.createNewFile();
        }
        // FileOutputStream truncates any existing content, so each run replaces the previous log.
        fos = new FileOutputStream(f);
        String s = strImportTask + 
          EASResource.getString(
          "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
          "48_LogGenerator");
        fos.write(s.getBytes());
        writeBlankLine(fos);
        s = 
          EASResourceJoinUtil.getString(
          "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
          "49_LogGenerator", 
          new Object[] { String.valueOf(log
          .getSuccessRecordCount()) });
        fos.write(s.getBytes());
      } else {
        fileName = getErrorFileName(fileName);
        f = new File(fileName);
        if (!f.exists()) {
          f.createNewFile();
        }
        fos = new FileOutputStream(f);
        String s = strImportTask + 
          EASResource.getString(
          "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
          "50_LogGenerator");
        fos.write(s.getBytes());
        writeBlankLine(fos);
        // For each error detail, the same totals line is written (errors plus successes, then
        // successes, then errors), followed by that detail's stack.
        int size = log.getErrorDetailCount();
        for (int i = 0; i < size; i++) {
          StringBuffer s1 = new StringBuffer(EASResource.getString(
            "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
            "51_LogGenerator"))
            .append(log.getErrorDetailCount() + log.getSuccessRecordCount())
            .append(
            EASResource.getString(
            "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
            "52_LogGenerator"))
            .append(log.getSuccessRecordCount()).append(
            EASResource.getString(
            "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
            "53_LogGenerator"))
            .append(log.getErrorDetailCount()).append(";");
          fos.write(s1.toString().getBytes());
          writeBlankLine(fos);
          s = log.getExceptionStack(i);
          fos.write(s.getBytes());
          writeBlankLine(fos);
        }
      }
      fos.flush();
    } catch (FileNotFoundException e) {
      logger.error("file not found。" + e);
    } catch (IOException e) {
      logger.error("I/O error。" + e);
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
        }
        fos = null;
      }
    }
  }

  /**
   * Inserts _error before the last dot, so import.log becomes import_error.log. A name without a
   * dot makes substring(0, -1) throw.
   */
  private static String getErrorFileName(String fileName) {
    int pos = fileName.lastIndexOf(".");
    return fileName.substring(0, pos) + "_error" + fileName.substring(pos);
  }

  /**
   * Two CRLF pairs end the current line and leave one empty line.
   */
  private static void writeBlankLine(OutputStream os) throws IOException
  {
    String tmp = "\r\n\r\n";
    os.write(tmp.getBytes());
  }
}
