/*
 * Static checks that classify how a TaskExternalCode transfers data: through a named
 * implementation class or through template fields marked for automatic mapping.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;

import java.util.List;

public class TaskUtil {
  public TaskUtil() {
  }
  public static boolean isCodeImplementTrans(TaskExternalCode taskCode){
    // A null or empty class name means there is no code implementation.
    if(taskCode.getDataTransmissionClassName()!=null&&!taskCode.getDataTransmissionClassName().equals("")){
      return true;
    }
    return false;
  }
  public static boolean  isUserDefineTrans(TaskExternalCode taskCode){
    ExternalStructInfo structInfo=taskCode.getExternalStructInfo();
    // Stops at the first field whose template entry has auto-mapping set; fields without an entry
    // are skipped, and a structure with no fields gives false.
    List<FieldPropertyInfo> fields=structInfo.getFieldCollection();
    int size=fields.size();
    for(int i=0;i<size;i++){
      FieldPropertyInfo tmpInfo=fields.get(i);
      DIETemplateFieldEntryInfo entryInfo= tmpInfo.getEntryInfo();
      if(entryInfo!=null){
        boolean isAutoMapping=entryInfo.isIsAutoMapping();
        if(isAutoMapping){
          return true;
        }
      }
    }
    return false;
  }
  public static boolean  isScriptTrans(TaskExternalCode taskCode){
    return false;
  }
}
