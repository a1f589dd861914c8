/*
 * Describes the fields of draft bills per BOS type and copies imported values into bill objects.
 * initDraftBillInfos loads a type's entity metadata and builds one entry for companyOrgUnit
 * followed by one per remaining property. It stores them in two static maps keyed by BOS type, an
 * ordered list and a name-to-entry map, which getFieldsList and getFieldsMap read back. init runs
 * that setup for each bill type in a report's bill range. buildDraftBillInfo then writes one value
 * per field into an object value, and buildErrorResult formats a localized message naming a field.
 * The static maps are read and written only inside synchronized static methods, so they share the
 * class lock.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 草票的字段对象，也是对草票进行设置的中心对象。
 *
 */
public class DraftBillBuildCenter {
	
	//资源
	private static final String rsClass = "com.dornemex.eas.tm.td.TDResource";
	
	//字段key
	private String fieldName;
	//显示字段名
	private String fieldDisplayName;
	
	/**
	 * Null for the companyOrgUnit entry and set for every entry built from metadata; the fallback
	 * branch of buildDraftBillInfo reads it.
	 */
	private PropertyInfo property;
	
	//单据字段List集合
	private static Map<String, List<DraftBillBuildCenter>> billFieldMap = new HashMap<String, List<DraftBillBuildCenter>>();
	
	//单据字段Map集合
	private static Map<String, Map> fieldsMap = new HashMap<String, Map>();
	
	/**
	 * Cache of entity metadata per BOS type, filled only by getDrafteBillEntity;
	 * initDraftBillInfos loads metadata directly and does not use it.
	 */
	private static Map<String, EntityObjectInfo> entityInfoMap = new HashMap<String, EntityObjectInfo>();
	
	//通用固定字段
	private static final String [] standardFields = {"companyOrgUnit","rptId","taxItemType"};
	
	/**
	 * Uses the remote metadata loader when ctx is null and the local loader for ctx otherwise. The
	 * first call for a type loads the entity and caches it, and later calls return the cached
	 * entity whatever ctx they pass.
	 */
	public static synchronized EntityObjectInfo getDrafteBillEntity(Context ctx,String billBosType){
		
		IMetaDataLoader loader = null;
		if(ctx == null){
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		}else{
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		
		EntityObjectInfo entityInfo = null;
		
		// A cached null counts as missing, so a type whose load returned null is loaded again on
		// the next call.
		if(entityInfoMap.get(billBosType) == null){
			entityInfo = loader.getEntity(BOSObjectType.create(billBosType));
			entityInfoMap.put(billBosType, entityInfo);
		}else {
			entityInfo = entityInfoMap.get(billBosType);
		}
		
		return entityInfo;
	}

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
	public static synchronized Map getFieldsMap(String bosType){
		// Returns null for a BOS type that initDraftBillInfos has not yet run for.
		return fieldsMap.get(bosType);
	}
	
	/**
	 * 获取字段List
	 * 
	 * @return
	 */
	public static synchronized List<DraftBillBuildCenter> getFieldsList(String bosType){
		// The returned list is the cached instance itself, in companyOrgUnit-then-metadata order.
		return billFieldMap.get(bosType);
	}
	
	/**
	 * Not synchronized itself; each initDraftBillInfos call takes the class lock. It returns
	 * without work when the report has no billRange.
	 */
	public static void init(ReportBaseInfo reportInfo){
		
		RptBillRangeEntryCollection entrys = getBillRangeEntry(reportInfo);
		
		if(entrys == null) return;
		
		for(int i=0;i<entrys.size();i++){
			// Always passes a null Context, so metadata comes from the remote loader; repeated
			// types are skipped by the containsKey check inside.
			String bosType = entrys.get(i).getBillBosType();
			initDraftBillInfos(null,bosType);
		}
		
	}
	
	/**
	 * 初始化
	 * 
	 */
	public static synchronized void initDraftBillInfos(Context ctx,String bosType){

		//说明已经存在
		if(billFieldMap.containsKey(bosType))return;
		
		// companyOrgUnit is added by hand as the first entry because standardFields filters it out
		// of the metadata loop below.
		List<DraftBillBuildCenter> fieldList = new ArrayList<DraftBillBuildCenter>();
		DraftBillBuildCenter info = null;
		
		info = new DraftBillBuildCenter();
		info.setFieldName("companyOrgUnit");
		// Passes null as the locale, whereas buildErrorResult passes TDUtils.getLocale().
		info.setFieldDisplayName(TDUtils.getString(rsClass,"COMPANY_NUMBER",null));
		fieldList.add(info);
		
		IMetaDataLoader loader = null;
		if(ctx == null){
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		}else{
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		EntityObjectInfo entityInfo = loader.getEntity(BOSObjectType.create(bosType));
		PropertyCollection properties = entityInfo.getProperties();
		// Names are matched exactly; rptId and taxItemType are dropped outright, while
		// companyOrgUnit only keeps the hand-made entry above.
		List standardFieldsList = Arrays.asList(standardFields);
		
		PropertyInfo property = null;
		for(int i=0;i<properties.size();i++){
			property = properties.get(i);
			if(standardFieldsList.contains(property.getName()))continue;
			info = new DraftBillBuildCenter();
			info.setFieldName(property.getName());
			info.setFieldDisplayName(property.getAlias());
			info.setProperty(property);
			fieldList.add(info);
		}
		
		// The list is stored before the map; both writes happen under the same lock, so another
		// synchronized caller sees either both or neither.
		billFieldMap.put(bosType, fieldList);
		
		Map fieldMap = new HashMap();
		// Keyed by field name, so a later entry with the same name replaces an earlier one in the
		// map but not in the list.
		for(int i=0;i<fieldList.size();i++){
			info = fieldList.get(i);
			fieldMap.put(info.getFieldName(), info);
		}
		
		fieldsMap.put(bosType, fieldMap);
	}

	/**
	 * 设置值
	 * 
	 * @param fieldKey
	 * @param fieldValue
	 * @param info
	 * @param fieldsInfo
	 * @throws ParseException 
	 */
	public static void buildDraftBillInfo(String fieldKey,Object fieldValue,IObjectValue info,DraftBillBuildCenter fieldsInfo) throws ParseException{
		
		// A null value writes nothing and leaves any existing value on the object.
		if(fieldValue == null) return;

		if("companyOrgUnit".equals(fieldKey))
		{
			// The company value is stored as the description, not as a company reference.
			info.put("description", fieldValue.toString());
		}
		else if("startDate".equals(fieldKey))
		{
			// Empty strings are skipped; other strings must match yyyy-MM-dd or ParseException
			// reaches the caller, and a value that is neither String nor Date fails the cast with
			// ClassCastException.
			if(fieldValue != null && !"".equals(fieldValue))
			{
				if(fieldValue instanceof String)
				{
					// A new formatter per call, so no SimpleDateFormat instance is shared between
					// threads.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date startDate = sdf.parse(fieldValue.toString());
					info.put("startDate", startDate);
				}
				else
				{
					info.put("startDate", (Date)fieldValue);
				}
			}
		}
		else if("endDate".equals(fieldKey))
		{
			// Same rules as startDate: skip empty, parse yyyy-MM-dd strings, cast anything else to
			// Date.
			if(fieldValue != null && !"".equals(fieldValue))
			{
				if(fieldValue instanceof String)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date endDate = sdf.parse(fieldValue.toString());
					info.put("endDate", endDate);
				}
				else
				{
					info.put("endDate", (Date)fieldValue);
				}
			}
		}
		else if("amount".equals(fieldKey))
		{
			// Built from toString, so a Double 1.5 becomes BigDecimal 1.5, and non-numeric text
			// throws NumberFormatException.
			info.put("amount", new BigDecimal(fieldValue.toString()));
		}
		else
		{
			// For any other key, fieldsInfo must be the metadata entry for that key, because its
			// property is dereferenced.
			PropertyInfo property = fieldsInfo.getProperty();
			// Link properties go under "f7$$" plus the name, enum properties under "Enum$$" plus
			// the name, and all others under the bare name; a link property named x is stored as
			// f7$$x.
			if((Object) property instanceof LinkPropertyInfo)
			{
				info.put("f7$$"+property.getName(), fieldValue);
			}
			else
			{
				// The property's dataType attribute decides the enum case; when it is absent, the
				// value goes under the plain name.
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
	public static String buildErrorResult(int index,String fieldKey,Object fieldValue,DraftBillBuildCenter fieldsInfo){
		
		// Each branch appends exactly one line built from the draftSaveErrorDetail pattern, with
		// the row index and a field label as its two arguments.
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
			// Unlisted keys use the entry's own display name, so fieldsInfo must be non-null here.
			errorDetail.append(
					TDUtils.getString(rsClass, "draftSaveErrorDetail", TDUtils.getLocale(),
							new Object[]{index,fieldsInfo.getFieldDisplayName()})
				).append("\n");
		}
		
		return errorDetail.toString();
	}
	
	/**
	 * 获取到对应的单据对象
	 * 
	 * @param entityInfo
	 * @return
	 * @throws BOSException
	 */
	public static TaxBaseBillInfo getTaxBillInfo(EntityObjectInfo entityInfo) throws BOSException
	{
		// Creates an instance of the entity's value class through its public no-argument
		// constructor.
		String infoClass = entityInfo.getObjectValueClass();
		
		TaxBaseBillInfo retInfo = null;

		try {
			retInfo = (TaxBaseBillInfo) Class.forName(infoClass).newInstance();
		} catch (Exception e) {
			// Any failure, including a missing class, no usable constructor, or a class that is
			// not a TaxBaseBillInfo, is wrapped in BOSException.
			throw new BOSException(e);
		}
		
		return retInfo;
	}
	
	
	/**
	 * 获取草票单据分录中的内容
	 * 
	 * @param info
	 * @return
	 */
	public static RptBillRangeEntryCollection getBillRangeEntry(ReportBaseInfo info){
		// Returns null when the report has no billRange, which init treats as nothing to set up.
		RptBillRangeInfo billRangeInfo = (RptBillRangeInfo) info.get("billRange");
		if(billRangeInfo == null) return null;
		return billRangeInfo.getEntrys();
	}
}
