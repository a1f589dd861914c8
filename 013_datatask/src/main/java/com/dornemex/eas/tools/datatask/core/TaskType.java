/*
 * Defines integer task-kind codes in two numbering schemes: 100 to 107 with a V41 suffix, and 0 to
 * 8 for the current kinds. getString turns a code into a name.
 */
package com.dornemex.eas.tools.datatask.core;

public class TaskType
{
  /**
   * Each V41 code is the current code plus 100, in the same order: Import_V41 is 103 and
   * TaskImport is 3.
   */
  public static final int Folder_V41 = 100;
  public static final int SqlText_V41 = 101;
  public static final int SqlFile_V41 = 102;
  public static final int Import_V41 = 103;
  public static final int Export_V41 = 104;
  public static final int Transfer_V41 = 105;
  public static final int DataMapping_V41 = 106;
  public static final int ExternalCode_V41 = 107;
  public static final int TaskFolder = 0;
  public static final int TaskSQLText = 1;
  public static final int TaskSQLFile = 2;
  public static final int TaskImport = 3;
  public static final int TaskExport = 4;
  public static final int TaskTransfer = 5;
  public static final int TaskDataMapping = 6;
  public static final int TaskExternalCode = 7;
  /**
   * TaskDataCheck has no V41 counterpart, so 108 is not a defined code.
   */
  public static final int TaskDataCheck = 8;
  
  /**
   * V41 codes map to bare names and current codes to qualified names: 103 gives "Import", 3 gives
   * "com.dornemex.eas.tools.datatask.TaskImport". Unknown codes return "Wrong task type" instead of
   * throwing.
   */
  public static String getString(int type)
  {
    if (type == 100) {
      return "Folder";
    }
    if (type == 101) {
      return "SqlText";
    }
    if (type == 102) {
      return "SqlFile";
    }
    if (type == 103) {
      return "Import";
    }
    if (type == 104) {
      return "Export";
    }
    if (type == 105) {
      return "Transfer";
    }
    // Each test is an exact equality, so checking 107 before 106 changes no result.
    if (type == 107) {
      return "ExternalCode";
    }
    if (type == 106) {
      return "DataMapping";
    }
    if (type == 0) {
      return "com.dornemex.eas.tools.datatask.TaskFolder";
    }
    if (type == 1) {
      return "com.dornemex.eas.tools.datatask.TaskSQLText";
    }
    if (type == 2) {
      return "com.dornemex.eas.tools.datatask.TaskSQLFile";
    }
    if (type == 3) {
      return "com.dornemex.eas.tools.datatask.TaskImport";
    }
    if (type == 4) {
      return "com.dornemex.eas.tools.datatask.TaskExport";
    }
    if (type == 5) {
      return "com.dornemex.eas.tools.datatask.TaskTransfer";
    }
    if (type == 6) {
      return "com.dornemex.eas.tools.datatask.TaskDataMapping";
    }
    if (type == 7) {
      return "com.dornemex.eas.tools.datatask.TaskExternalCode";
    }
    if (type == 8) {
      return "com.dornemex.eas.tools.datatask.TaskDataCheck";
    }
    // Reached for any code outside 0..8 and 100..107, such as 108 or -1.
    return "Wrong task type";
  }
}
