/*
 * Exports the header structure of one or more data templates, chosen by number, into one output
 * file whose format comes from the file's extension. export looks the templates up by number, puts
 * them in the requested order, turns each into a TaskExternalCode and passes it to writeFile with
 * its position. The first writeFile call creates the single writer for this instance, and each
 * call then opens it under a sheet name and writes one structure. close runs once, after the loop
 * has finished.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.export.ExternalCSVDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter2007;
import com.dornemex.eas.tools.datatask.export.ExternalTxtDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalXmlDataWriter;
import com.dornemex.eas.tools.datatask.export.IExternalDataWriter;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.util.StringUtils;

import lombok.SneakyThrows;

public class TemplateExport extends AbstractTemplateExport {
  /**
   * Always an array: the single-number constructor wraps its argument, and the getter and setter
   * work on element 0 only.
   */
  private String[] templateNumber = null;

  private String sheetName = null;

  /**
   * Created by the first writeFile call and then kept for the life of this instance, so its format
   * and file name are fixed by that first call.
   */
  private IExternalDataWriter writer = null;

  /**
   * 
   * @param templateNumber
   * @param sheetName
   */
  public TemplateExport(String templateNumber, String sheetName) {
    super();
    // A one-element array lets both constructors share the same filter and ordering code.
    this.templateNumber = new String[1];
    this.templateNumber[0] = templateNumber;
    this.sheetName = sheetName;
  }

  /**
   * 
   * @param templateNumbers
   */
  public TemplateExport(String[] templateNumbers) {
    super();
    // The caller's array is stored by reference, and sheetName stays null, so export() passes null
    // to getFilePath.
    this.templateNumber = templateNumbers;
  }

  public String getTemplateNumber() {
    // With the array constructor, any numbers after the first are not returned here.
    return templateNumber[0];
  }

  public void setTemplateNumber(String templateNumber) {
    this.templateNumber[0] = templateNumber;
  }

  /**
   * 把任务定义的所有模板导出到一个Excel文件里面.
   * 
   * @param localFilePath
   *          文件名，为空时返回null
   */
  public String export(String localFilePath) throws Exception {

    // A null path returns before any query runs, so no writer is created.
    if(localFilePath==null){
      return null;
    }
    try {
      // 读取所有模板，写到localFilePath里面，每个模板在一个sheet上
      // 获取模板
      EntityViewInfo evInfo = new EntityViewInfo();
      FilterInfo fInfo = new FilterInfo();
      // For example, {"T1","T2"} becomes "T1,T2", which is used as the value of an INCLUDE
      // comparison on number.
      FilterItemInfo fIInfo = new FilterItemInfo("number", array2String(templateNumber, ","), CompareType.INCLUDE);
      fInfo.getFilterItems().add(fIInfo);
      evInfo.setFilter(fInfo);

      IDIETemplate dt = DIETemplateFactory.getRemoteInstance();
      DIETemplateCollection coll = dt.getDIETemplateCollection(evInfo);

      // When nothing matches, the method returns null before any writer is created or opened.
      if (coll != null && coll.size() > 0) {
        // After this step, position i holds the i-th requested number that was found, so sheet
        // order follows the caller's order.
        coll = orderBySet(coll);
        int size = coll.size();
        for (int i = 0; i < size; i++) {
          DIETemplateInfo info = coll.get(i);
          TaskExternalCode taskCode = TaskTemplateAdapter.getTaskExternalCode(info, null);
          // The index only feeds the fallback sheet name, such as "sheet0".
          writeFile(taskCode, localFilePath, i);
        }
      }
      else {
        return null;
      }

      // Reached only after every writeFile call has returned normally.
      close();
    }
    catch (Exception e) {
      throw e;
    }
    // On success the path the caller gave is returned unchanged.
    return localFilePath;
  }

  /**
   * 整合顺序和指定顺序相同
   */
  @SneakyThrows
  private DIETemplateCollection orderBySet(DIETemplateCollection coll) {
    // Matched items are removed from collClone, the argument's clone.
    DIETemplateCollection collClone = (DIETemplateCollection) coll.clone();
    DIETemplateCollection result = new DIETemplateCollection();
    for (int i = 0; i < templateNumber.length; i++) {
      int size = collClone.size();
      for (int j = 0; j < size; j++) {
        // For example, with coll [T2,T1] and request {T1,T2}: pass 1 moves T1 and leaves [T2],
        // pass 2 moves T2, and the result is [T1,T2].
        if (collClone.get(j).getNumber().equals(templateNumber[i])) {
          result.add(collClone.get(j));
          collClone.removeObject(j);
          j = 0;
          // Keeps the loop bound equal to the size of the shrunk collection.
          size--;
        }
      }
    }
    // Templates whose number matches no requested entry are not in the result.
    return result;
  }

  private void close() throws Exception{
    // Still null when export found no template, so nothing needs closing.
    if (writer != null) {
      try {
        writer.closeWriter();
      }
      catch (Exception e) {
        throw e;
      }
    }
  }

  @Override
  public String export() throws Exception {
    // 保存目录
    String filePath = getFilePath(sheetName);
    // Builds the target path from sheetName through the base class; a null path makes the result
    // null.
    return export(filePath);
  }

  private void writeFile(TaskExternalCode taskCode, String filePath, int sheetIndex) throws Exception {

    // The extension only matters on the first call; later calls reuse the writer that already
    // exists.
    String fileType = GlobalFunction.getFileExtension(filePath);
    if (writer == null) {
      if ("xls".equalsIgnoreCase(fileType)) {// excel
        writer = new ExternalExcelDataWriter();
        writer.setLocacle(SysContext.getSysContext().getLocale());
      }
      else if ("xlsx".equalsIgnoreCase(fileType)) {// excel
        // The xls branch and the fallback branch skip the export-template flag that the other
        // formats set.
        writer = new ExternalExcelDataWriter2007();
        writer.setLocacle(SysContext.getSysContext().getLocale());
        ((ExternalExcelDataWriter2007) writer).setExportTemplate(true);
      }
      else if ("txt".equalsIgnoreCase(fileType)) {// txt
        writer = new ExternalTxtDataWriter();
        writer.setLocacle(SysContext.getSysContext().getLocale());
        // 设置只保存表头
        ((ExternalTxtDataWriter) writer).setExportTemplate(true);
      }
      else if ("csv".equalsIgnoreCase(fileType)) {// CSV
        writer = new ExternalCSVDataWriter();
        writer.setLocacle(SysContext.getSysContext().getLocale());
        // 设置只保存表头
        ((ExternalCSVDataWriter) writer).setExportTemplate(true);
      }
      else if ("xml".equalsIgnoreCase(fileType)) {// XML
        writer = new ExternalXmlDataWriter();
        writer.setLocacle(SysContext.getSysContext().getLocale());
        // 设置只保存表头
        ((ExternalXmlDataWriter) writer).setExportTemplate(true);

      }
      else {// EXCEL
        // Any other extension uses the xls writer, with its sheet name taken from this field or,
        // when that is null, from the first template's structure.
        writer = new ExternalExcelDataWriter();
        writer.setLocacle(SysContext.getSysContext().getLocale());

        ((ExternalExcelDataWriter) writer).setSheetName(this.sheetName == null ? taskCode.getExternalStructInfo().getSheetName(): this.sheetName);
      }

      // The file name is set once, so every template goes into the same file.
      writer.setFileName(filePath);
    }


    // The per-template name overrides any name set when the writer was created; an empty name
    // becomes, for example, "sheet2" for the third template.
    String sheetName = taskCode.getExternalStructInfo().getSheetName();
    if (StringUtils.isEmpty(sheetName))
      sheetName = "sheet" + sheetIndex;

    // Only the Excel writers take a sheet name; the txt, csv and xml writers receive none here.
    if(writer instanceof ExternalExcelDataWriter2007){
      ((ExternalExcelDataWriter2007)writer).setSheetName(sheetName);
    }
    if(writer instanceof ExternalExcelDataWriter){
      ((ExternalExcelDataWriter)writer).setSheetName(sheetName);
    }

    // Called once per template, after its sheet name is set, so each structure is written under
    // its own name.
    writer.openWriter();

    // 表头
    writer.writeStruct( taskCode.getExternalStructInfo());
  }

  public String getSheetName() {
    return sheetName;
  }

  public void setSheetName(String sheetName) {
    // Affects the path export() builds and the sheet name given to a newly created fallback Excel
    // writer.
    this.sheetName = sheetName;
  }

  /**
   * 把文件路径加上分隔符转换为字符串.
   * 
   * @param paths
   *          文件集合
   * @param separator
   *          分隔符
   */
  private static String array2String(String[] paths, String separator) {
    // A null or empty array yields an empty string.
    if (paths == null || paths.length <= 0) {
      return "";
    }
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < paths.length; i++) {
      // Adds a separator after every element except the last: {"A","B","C"} with "," gives
      // "A,B,C".
      if (i != paths.length - 1) {
        sb.append(paths[i] + separator);
      }
      else {
        sb.append(paths[i]);
      }
    }

    return sb.toString();
  }

}
