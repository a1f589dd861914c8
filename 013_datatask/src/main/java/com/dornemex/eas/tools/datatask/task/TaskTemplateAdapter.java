/*
 * Converts between stored import/export templates (DIETemplateInfo) and the runtime
 * TaskExternalCode and ExternalStructInfo objects used by runners and external data sources. Each
 * template field entry becomes a FieldPropertyInfo, and the reverse conversion turns field
 * properties back into entries. Lookups by template number go through IDIETemplate, either the
 * local instance bound to a server Context or the remote instance for client-side callers, and
 * then reuse the object-based getTaskExternalCode. getDIETemplateInfo also places the new template
 * under the folder passed in the task parameters, deriving its long number and level from it.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalDataMeta;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.util.ResourceBase;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;

public class TaskTemplateAdapter {
  /**
   * 外部数据源和runner 需要的DIETemplateInfo,TaskExternalCode, Struct 转换
   */
  public TaskTemplateAdapter() {
  }

  /**获取一个完整的TaskExternalCode 对象*/
  public static TaskExternalCode getTaskExternalCode(DIETemplateInfo info,Locale locale){
    // Builds the task and its structure from the template fields; the template itself is kept on
    // the task too, so later code can reach data the structure does not copy.
    TaskExternalCode task=new TaskExternalCode(null);
    task.setNumber(info.getNumber());
    task.setName(info.getName());
    task.setImportPermItemName(info.getImportPermName());
    task.setExportPermItemName(info.getExportPermName());
    task.setDataTransmissionClassName(info.getImplementClassName());
    task.setHintInTool(info.isIsHintInTool());
    ExternalStructInfo structInfo=new ExternalStructInfo();
    structInfo.setLocale(locale);
    structInfo.setObjectDesc(info.getName());
    structInfo.setObjectName(info.getNumber());
    structInfo.setProductName(ExternalDataMeta.productName);
    structInfo.setVersion(ExternalDataMeta.productVersion);
    structInfo.setComment(info.getDescription());
    structInfo.setSheetName(info.getSheetName()); //Excel ExternalTask 有用
    DIETemplateFieldEntryCollection coll=info.getFieldEntries();
    int size=coll.size();
    // Field order follows the entry collection, and each entry's seq becomes the column number.
    for(int i=0;i<size;i++){
      FieldPropertyInfo tmpInfo=toFiledProperty(coll.get(i));
      structInfo.addField(tmpInfo);
    }
    task.setExternalStructInfo(structInfo);
    task.setDIETemplateInfo(info);
    return task;
  }

  /**按方案编码获取TaskExternalCode*/
  public static TaskExternalCode getTaskExternalCode(String solutionName,Context ctx)throws BOSException {
    Locale locale = ctx.getLocale();
    IDIETemplate dt = DIETemplateFactory.getLocalInstance(ctx);
    EntityViewInfo viewInfo = new EntityViewInfo();
    // Only the segment after the last dot is used as the number, e.g. "imp.base.T01" is queried as
    // "T01"; a number without dots is used as given.
    if(solutionName.indexOf(".")>-1){//如果存在点表示它可能是长编码，需要获取短编码来进行查询
      String[] tmp = solutionName.split("\\.");
      solutionName = tmp[tmp.length-1];
    }
    FilterItemInfo itemInfo = new FilterItemInfo("number", solutionName);
    if (viewInfo.getFilter() == null) {
      viewInfo.setFilter(new FilterInfo());
    }
    viewInfo.getFilter().getFilterItems().add(itemInfo);
    // Takes the first template matching the number; the null check below turns a missing template
    // into a BOSException whose localized text names the number searched.
    DIETemplateInfo templateInfo = dt.getDIETemplateCollection(
        viewInfo).get(0);
    if(templateInfo==null){
      String resClassName = "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource";
      throw new BOSException(ResourceBase.getString(resClassName,"2_DatataskRunServerControllerBean",locale)+solutionName+ResourceBase.getString(resClassName,"3_DatataskRunServerControllerBean",locale));
    }
    return getTaskExternalCode(templateInfo,locale);
  }

  public static  Map<String,ExternalStructInfo> getStructMap(List<String> solus,Context ctx)throws BOSException{
    IDIETemplate dt = DIETemplateFactory.getLocalInstance(ctx);
    StringBuilder sb=new StringBuilder();
    for(String solu:solus){
      // Each number is quoted with embedded single quotes doubled, so ["A", "O'B"] gives
      // ",'A','O''B'" before the leading comma is cut; an empty list leaves the builder empty and
      // substring(1) then throws StringIndexOutOfBoundsException.
      sb.append(",'").append(String.valueOf(solu).replace("'", "''")).append("'");
    }
    String numbers=sb.substring(1);
    DIETemplateCollection coll=dt.getDIETemplateCollection(" where number in("+numbers+")");
    Map<String,ExternalStructInfo> smap=new HashMap<String,ExternalStructInfo>();
    for(int i=0;i<coll.size();i++){
      ExternalStructInfo struct=getStruct(coll.get(i));
      struct.setLocale(ctx.getOriginLocale());
      // Keyed by template number, so duplicate numbers keep the last template; each structure gets
      // the context's origin locale, not ctx.getLocale().
      smap.put(struct.getObjectName(),struct);
    }
    return smap;
  }

  /**
   * Same structure building as getTaskExternalCode(DIETemplateInfo, Locale), but the locale is
   * left unset for the caller to fill in, as getStructMap does.
   */
  public static ExternalStructInfo getStruct(DIETemplateInfo info){
    ExternalStructInfo structInfo=new ExternalStructInfo();
    structInfo.setObjectDesc(info.getName());
    structInfo.setObjectName(info.getNumber());
    structInfo.setProductName(ExternalDataMeta.productName);
    structInfo.setVersion(ExternalDataMeta.productVersion);
    structInfo.setComment(info.getDescription());
    structInfo.setSheetName(info.getSheetName()); //Excel ExternalTask 有用
    DIETemplateFieldEntryCollection coll=info.getFieldEntries();
    int size=coll.size();
    for(int i=0;i<size;i++){
      FieldPropertyInfo tmpInfo=toFiledProperty(coll.get(i));
      structInfo.addField(tmpInfo);
    }
    return structInfo;
  }

  public static DIETemplateInfo getDIETemplateInfo(TaskExternalCode task){
    DIETemplateInfo info=new DIETemplateInfo();
    info.setNumber(task.getNumber());
    info.setName(task.getName());
    info.setImplementClassName(task.getDataTransmissionClassName());
    info.setImportPermName(task.getImportPermItemName());
    info.setExportPermName(task.getExportPermItemName());
    info.setIsHintInTool(task.isHintInTool());
    //从StructInfo中复制数据
    ExternalStructInfo structInfo=task.getExternalStructInfo();
    info.setSheetName(structInfo.getSheetName());//Excel ExternalTask才有用
    List fields=structInfo.getFieldCollection();
    if(fields!=null){
      int size=fields.size();
      for(int i=0;i<size;i++){
        DIETemplateFieldEntryInfo tmp=toEntryInfo((FieldPropertyInfo)fields.get(i));
        info.getFieldEntries().add(tmp);
      }
    }
    /**添加长编码及文件夹*/
    DatataskParameter dp=(DatataskParameter)task.getTaskParameter();
    // Requires a DatataskParameter whose context parameters hold a TemplateFolderInfo under
    // "folderInfo"; its long number and level place the template directly below that folder.
    TemplateFolderInfo tfInfo=(TemplateFolderInfo)dp.getContextParam().get("folderInfo");
    info.setParentFolder(tfInfo);
    info.put("parent",tfInfo); //同时写入parent属性
    // E.g. a folder with long number "root!imp" at level 2 gives a template numbered "T01" the
    // long number "root!imp!T01" and level 3.
    info.setLongNumber(tfInfo.getLongNumber()+"!"+info.getNumber());
    info.setLevel((short) (tfInfo.getLevel()+1));
    return info;
  }

  private static DIETemplateFieldEntryInfo toEntryInfo(FieldPropertyInfo fieldInfo){
    DIETemplateFieldEntryInfo entryInfo=new DIETemplateFieldEntryInfo();
    entryInfo.setNumber(fieldInfo.getFieldName());
    entryInfo.setName(fieldInfo.getFieldDesc());
    entryInfo.setIsNeed(fieldInfo.getIsNecessary());
    // Entries built from field properties are never marked primary, and seq and memo are not
    // carried back.
    entryInfo.setIsPrimary(false);
    return entryInfo;
  }

  private static FieldPropertyInfo toFiledProperty(DIETemplateFieldEntryInfo entryInfo){
    FieldPropertyInfo info=new FieldPropertyInfo();
    info.setFieldColNumber(entryInfo.getSeq());
    info.setFieldName(entryInfo.getNumber());
    info.setFieldDesc(entryInfo.getName());
    info.setIsNecessary(entryInfo.isIsNeed());
    // Every field is typed as a string cell regardless of the template; the entry itself is kept
    // so TaskUtil.isUserDefineTrans can read its auto-mapping flag.
    info.setFieldType(CellType.STRING);
    info.setFiledMemo(entryInfo.getMemo());
    info.setEntryInfo(entryInfo);
    return info;
  }

  public static TaskExternalCode getTaskExternalCode(String solutionName,Locale locale)throws BOSException {
    // Same lookup as the Context overload but through the remote template service, with the
    // caller's locale used for both the error text and the structure.
    IDIETemplate dt =DIETemplateFactory.getRemoteInstance();
    EntityViewInfo viewInfo = new EntityViewInfo();
    if(solutionName.indexOf(".")>-1){//如果存在点表示它可能是长编码，需要获取短编码来进行查询
      String[] tmp = solutionName.split("\\.");
      solutionName = tmp[tmp.length-1];
    }
    FilterItemInfo itemInfo = new FilterItemInfo("number", solutionName);
    if (viewInfo.getFilter() == null) {
      viewInfo.setFilter(new FilterInfo());
    }
    viewInfo.getFilter().getFilterItems().add(itemInfo);
    DIETemplateInfo templateInfo = dt.getDIETemplateCollection(
        viewInfo).get(0);
    if(templateInfo==null){
      String resClassName = "com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource";
      throw new BOSException(ResourceBase.getString(resClassName,"2_DatataskRunServerControllerBean",locale)+solutionName+ResourceBase.getString(resClassName,"3_DatataskRunServerControllerBean",locale));
    }
    return getTaskExternalCode(templateInfo,locale);
  }

}
