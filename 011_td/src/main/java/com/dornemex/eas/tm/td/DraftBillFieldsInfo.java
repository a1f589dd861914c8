/*
 * Describes the fields of a single fixed draft bill type and copies imported values into a
 * TaxDraftConfirmBillInfo. initDraftBillInfos builds six hand-made entries (companyOrgUnit,
 * itemNumber, itemName, startDate, endDate, amount), then one per metadata property whose name is
 * not in standardFields. It keeps them in one static list and one name-to-entry map, replacing
 * both on each call. getFieldsList and getFieldsMap return null until that first call.
 * buildDraftBillInfo then uses typed setters for the fixed fields and keyed puts for the rest, and
 * buildErrorResult formats a localized message naming a field.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.backport.Arrays;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 草票的字段对象
 *
 */
public class DraftBillFieldsInfo {
	
	//资源
	private static final String rsClass = "com.dornemex.eas.tm.td.TDResource";
	
	//字段key
	private String fieldName;
	//显示字段名
	private String fieldDisplayName;
	
	/**
	 * Null for the six hand-made entries and set for entries built from metadata.
	 */
	private PropertyInfo property;
	
	//字段Map集合
	private static Map fieldsMap = null;
	//字段List
	private static List<DraftBillFieldsInfo> fieldList = null;
	
	/**
	 * Checked with exact, case-sensitive list membership against each metadata property name.
	 */
	private static final String [] standardFields = {"companyOrgUnit","ItemNumber","ItemName","startDate","endDate","amount","rptId","taxItemType"};

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldDisplayName() {
		return fieldDisplayName;
	}

	public void setFieldDisplayName(String fieldDisplayName) {
		this.fieldDisplayName = fieldDisplayName;
	}
	
	public PropertyInfo getProperty() {
		return property;
	}

	public void setProperty(PropertyInfo property) {
		this.property = property;
	}

	/**
	 * 获取字段Map
	 * 
	 * 
	 * @return
	 */
	public static Map getFieldsMap(){
		// Null until initDraftBillInfos has run.
		return fieldsMap;
	}
	
	/**
	 * 获取字段List
	 * 
	 * @return
	 */
	public static List<DraftBillFieldsInfo> getFieldsList(){
		return fieldList;
	}

	/**
	 * 初始化
	 * 
	 */
	public static void initDraftBillInfos(){

		// Not synchronized; each call builds a fresh list and map and replaces the previous ones.
		fieldList = new ArrayList<DraftBillFieldsInfo>();
		DraftBillFieldsInfo info = null;
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("companyOrgUnit");
		// Labels for the fixed fields come from the resource class in the locale returned by
		// TDUtils.getLocale().
		info.setFieldDisplayName(TDUtils.getString(rsClass,"COMPANY_NUMBER",TDUtils.getLocale()));
		fieldList.add(info);
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("itemNumber");
		info.setFieldDisplayName(TDUtils.getString(rsClass,"ITEM_NUMBER",TDUtils.getLocale()));
		fieldList.add(info);
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("itemName");
		info.setFieldDisplayName(TDUtils.getString(rsClass,"ITEM_NAME",TDUtils.getLocale()));
		fieldList.add(info);
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("startDate");
		info.setFieldDisplayName(TDUtils.getString(rsClass,"START_DATE",TDUtils.getLocale()));
		fieldList.add(info);
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("endDate");
		info.setFieldDisplayName(TDUtils.getString(rsClass,"END_DATE",TDUtils.getLocale()));
		fieldList.add(info);
		
		info = new DraftBillFieldsInfo();
		info.setFieldName("amount");
		info.setFieldDisplayName(TDUtils.getString(rsClass,"AMOUNT",TDUtils.getLocale()));
		fieldList.add(info);
		
		// Metadata always comes from the remote loader for this one fixed BOS type; no Context is
		// involved.
		String billBosType = "D7EA12D6";
		IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		EntityObjectInfo entityInfo = loader.getEntity(BOSObjectType.create(billBosType));
		PropertyCollection properties = entityInfo.getProperties();
		List standardFieldsList = Arrays.asList(standardFields);
		
		PropertyInfo property = null;
		for(int i=0;i<properties.size();i++){
			property = properties.get(i);
			if(standardFieldsList.contains(property.getName()))continue;
			info = new DraftBillFieldsInfo();
			info.setFieldName(property.getName());
			info.setFieldDisplayName(property.getAlias());
			info.setProperty(property);
			fieldList.add(info);
		}
		
		// Built after the list, keyed by field name; a later entry with a repeated name replaces
		// the earlier one.
		fieldsMap = new HashMap();
		for(int i=0;i<fieldList.size();i++){
			info = fieldList.get(i);
			fieldsMap.put(info.getFieldName(), info);
		}
	}
	
	/**
	 * 设置值
	 * 
	 * @param fieldKey
	 * @param fieldValue
	 * @param info
	 * @param fieldsInfo
	 */
	public static void buildDraftBillInfo(String fieldKey,Object fieldValue,TaxDraftConfirmBillInfo info,DraftBillFieldsInfo fieldsInfo){
		
		// A null value writes nothing and leaves the bill's current value in place.
		if(fieldValue == null) return;

		if("companyOrgUnit".equals(fieldKey))
		{
			// The company value is stored as the description.
			info.setDescription(fieldValue.toString());
		}
		else if("itemNumber".equals(fieldKey))
		{
			info.setItemNumber(fieldValue.toString());
		}
		else if("itemName".equals(fieldKey))
		{
			info.setItemName(fieldValue.toString());
		}
		else if("startDate".equals(fieldKey))
		{
			// Empty strings are skipped; any other value is cast to Date, so a date given as text
			// throws ClassCastException, unlike DraftBillBuildCenter, which parses strings.
			if(fieldValue != null && !"".equals(fieldValue))
			{
				info.setStartDate((Date)fieldValue);
			}
		}
		else if("endDate".equals(fieldKey))
		{
			if(fieldValue != null && !"".equals(fieldValue))
			{
				info.setEndDate((Date)fieldValue);
			}
		}
		else if("amount".equals(fieldKey))
		{
			// Parsed from toString; non-numeric text throws NumberFormatException.
			info.setAmount(new BigDecimal(fieldValue.toString()));
		}
		else
		{
			// Requires fieldsInfo with a non-null property; the prefixing matches
			// DraftBillBuildCenter: f7$$ for link properties, Enum$$ for enum data types, and the
			// bare name otherwise.
			PropertyInfo property = fieldsInfo.getProperty();
			if((Object) property instanceof LinkPropertyInfo)
			{
				info.put("f7$$"+property.getName(), fieldValue);
			}
			else
			{
				String dataType = (String) property.get("dataType");
				if("Enum".equals(dataType))
				{
					info.put("Enum$$"+property.getName(), fieldValue);
				}
				else
				{
					info.put(property.getName(), fieldValue);
				}
				
			}
			
		}
		
	}
	
	/**
	 * 构建错误信息
	 * 
	 * @param index
	 * @param fieldKey
	 * @param fieldValue
	 * @param fieldsInfo
	 */
	public static String buildErrorResult(int index,String fieldKey,Object fieldValue,DraftBillFieldsInfo fieldsInfo){
		
		// Produces one newline-terminated line from the draftSaveErrorDetail pattern, with the row
		// index and a field label.
		StringBuffer errorDetail = new StringBuffer();
		if("companyOrgUnit".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "COMPANY_NUMBER", TDUtils.getLocale())})
				).append("\n");
		}
		else if("itemNumber".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "ITEM_NUMBER", TDUtils.getLocale())})
				).append("\n");
		}
		else if("itemName".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "ITEM_NAME", TDUtils.getLocale())})
				).append("\n");
		}
		else if("startDate".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "START_DATE", TDUtils.getLocale())})
				).append("\n");
		}
		else if("endDate".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "END_DATE", TDUtils.getLocale())})
				).append("\n");
		}
		else if("amount".equals(fieldKey))
		{
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,TDUtils.getString(rsClass, "AMOUNT", TDUtils.getLocale())})
				).append("\n");
		}
		else
		{
			// Keys other than the six fixed ones take their label from fieldsInfo, which must be
			// non-null.
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,fieldsInfo.getFieldDisplayName()})
				).append("\n");
		}
		
		return errorDetail.toString();
	}

}
