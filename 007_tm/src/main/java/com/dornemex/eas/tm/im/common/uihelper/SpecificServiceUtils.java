/*
 * Keeps, for each special-service code, a list of field definitions and a set of UI panel names
 * those fields appear on, and converts field values between objects and strings. The four built-in
 * codes "03" to "06" come from the constant lists below. Rows read from the remote
 * SpecificServiceFieldExtends service are merged in, either appended to a built-in code or added
 * under a new code. The static block builds both public maps when the class loads, and
 * refreshSpecServiceFieldMap clears and rebuilds them the same way. objTransformString and
 * strTransformObject choose a branch from the declared data type through asSubClass and share the
 * same date patterns, so strings written by one are in the form the other parses.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.AreaUnitEnum;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsFactory;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;
import com.dornemex.eas.tm.im.TransTypeEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.StringEnum;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * All members are static. The static block further down can read the constant lists because Java
 * runs static initializers in textual order, so every list is already filled when the maps are
 * built.
 */
public class SpecificServiceUtils {
	private static Logger logger = Logger.getLogger(SpecificServiceUtils.class);
	/**
	 * 特殊行业类别对应特殊行业字段属性集合
	 */
	public static Map<String,ArrayList<SpecificServiceFieldProperties>> specServiceFieldMap = new HashMap<String,ArrayList<SpecificServiceFieldProperties>>();
	
	/**
	 * 特殊行业类别对应的字段显示面板集合
	 */
	public static Map<String, HashSet<String>> specServicePanelMap = new HashMap<String, HashSet<String>>();
	
	/**
	 * 特殊行业字段显示面板
	 */
	public static final String SPECINFOPanelName = "kDPSpeInfo";
	
	/**
	 * 特殊行业分录字段显示面板
	 */
	public static final String SPECINFOENTRIESPanelName = "kDPSpeInfoEntries";
	/**
	 * 特殊行业字段显示面板名称集合
	 */
	public static final List<String> SPECPANELNAME = Arrays.asList(new String[]{SPECINFOPanelName,SPECINFOENTRIESPanelName});
	
	public static final String specServiceTypeName = "specServiceType";
	/**
	 * Pattern for Timestamp-typed values in both conversion methods; it yields 19 characters
	 * (4+1+2+1+2+1+2+1+2+1+2) with a 24-hour clock.
	 */
	public static final String DATETIMEFORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Pattern for values typed as Date but not Timestamp: eight digits with no separators, year
	 * then month then day, so the time of day is lost when written and parsed back as midnight.
	 */
	public static final String DATEFORMAT = "yyyyMMdd";
	/**
	 * 建筑服务:
	 * 服务发生地(简单地址)、服务发生地(完整地址)、是否跨地市、建筑或施工项目名称、土地增值税项目编号
	 */
	public static final ArrayList<SpecificServiceFieldProperties> Construction_FIELDS = new ArrayList<SpecificServiceFieldProperties>(){{
		// Arguments follow the same order getExtendsSpecFieldsProperties uses: code, system name,
		// display text from the resource bundle, the values matching getTransName and
		// getTransSpecType, an extra key (non-null in this list only for the two address rows),
		// panel, value type and required flag.
		add(new SpecificServiceFieldProperties("03", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress"), "jzfwfsd","jzfwTdys", "SPECUI_03_address", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("03", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress"), "jzfwfsdjtdz", "jzfwTdys", "SPECUI_03_detailAddress", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		// Boolean.class makes objTransformString write this flag as "1" or "0", and
		// strTransformObject accepts "1"/"0" or true/false in any case.
		add(new SpecificServiceFieldProperties("03", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"), "kdsbz","jzfwTdys", null, SpecificServiceUtils.SPECINFOPanelName, Boolean.class, false));
		add(new SpecificServiceFieldProperties("03", "projectName", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "buildingName"), "jzxmmc","jzfwTdys", null, SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("03", "projectNumber", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "landVatNum"), "tdzzsxmbh", "jzfwTdys",null,  SpecificServiceUtils.SPECINFOPanelName, String.class, false));
	}};
	/**
	 * 货物运输:
	 * 货物运输方式、运输工具号牌、起运地、到达地、所载货物
	 */
	public static final ArrayList<SpecificServiceFieldProperties> GoodsTransportation_FIELDS = new ArrayList<SpecificServiceFieldProperties>(){{
		// TransTypeEnum.class sends this field through the alias branch of both conversion methods
		// instead of the generic enum branches; all five "04" rows sit on the entries panel, the
		// only panel the static block registers for "04".
		add(new SpecificServiceFieldProperties("04", "transType", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoTransType"), "ysgjzl", "hwysfwdzfpmxbList",null, SpecificServiceUtils.SPECINFOENTRIESPanelName, TransTypeEnum.class, true));
		add(new SpecificServiceFieldProperties("04", "brand", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoTransNum"), "ysgjhp", "hwysfwdzfpmxbList", null, SpecificServiceUtils.SPECINFOENTRIESPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("04", "departure", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "departure2"), "qyd", "hwysfwdzfpmxbList",null, SpecificServiceUtils.SPECINFOENTRIESPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("04", "destination", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "destination"), "ddd", "hwysfwdzfpmxbList", null, SpecificServiceUtils.SPECINFOENTRIESPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("04", "cargoName", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoName"), "yshwmc1","hwysfwdzfpmxbList",null,  SpecificServiceUtils.SPECINFOENTRIESPanelName, String.class, true));

	}};
	/**
	 * 不动产销售:
	 * 不动产编号、服务发生地(简单地址)、服务发生地(完整地址)、是否跨地市、土地增值税项目编号、核定计税价格、实际成交含税金额、产权证书/不动产权证编号、计量单位
	 */
	public static final ArrayList<SpecificServiceFieldProperties> RealEstateSales_FIELDS = new ArrayList<SpecificServiceFieldProperties>(){{
		add(new SpecificServiceFieldProperties("05", "unitCode", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "realEstateCode"), "wqhtbabh", "bdcTdys",null, SpecificServiceUtils.SPECINFOPanelName, String.class, false));
		add(new SpecificServiceFieldProperties("05", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress2"), "bdcdz", "bdcTdys", "SPECUI_05_address", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("05", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress2"), "bdcjtdz", "bdcTdys", "SPECUI_05_detailAddress", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("05", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"), "kdsbz","bdcTdys", null, SpecificServiceUtils.SPECINFOPanelName, Boolean.class, false));
		add(new SpecificServiceFieldProperties("05", "projectNumber", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "landVatNum"), "tdzzsxmbh", "bdcTdys",null,  SpecificServiceUtils.SPECINFOPanelName, String.class, false));
		// BigDecimal values are written with toString and read back with new BigDecimal, so a
		// non-numeric string throws NumberFormatException out of strTransformObject.
		add(new SpecificServiceFieldProperties("05", "taxPrice", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "approvedPrice"), "hdjsjg", "bdcTdys",null,  SpecificServiceUtils.SPECINFOPanelName, BigDecimal.class, false));
		add(new SpecificServiceFieldProperties("05", "taxAmount", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "actualDealPrice"), "sjcjhsje", "bdcTdys",null,  SpecificServiceUtils.SPECINFOPanelName, BigDecimal.class, false));
		add(new SpecificServiceFieldProperties("05", "propertyNum", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "PropertyNum2"), "cqzsh", "bdcTdys",null,  SpecificServiceUtils.SPECINFOPanelName, String.class, false));
		// AreaUnitEnum values go through whichever enum branch of the conversion methods matches
		// the base type it extends.
		add(new SpecificServiceFieldProperties("05", "areaUnit", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "areaUnit"), "dw","bdcTdys",null,  SpecificServiceUtils.SPECINFOPanelName, AreaUnitEnum.class, true));
	}};
	/**
	 * 不动产出租:
	 * 服务发生地(简单地址)、服务发生地(完整地址)、是否跨地市、租赁期起、租赁期止、产权证/不动产权证、计量单位
	 */
	public static final ArrayList<SpecificServiceFieldProperties> RealEstateLeasing_FIELDS = new ArrayList<SpecificServiceFieldProperties>(){{
		add(new SpecificServiceFieldProperties("06", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress2"), "bdcdz", "bdczyTdys", "SPECUI_06_address", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("06", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress2"), "bdcjtdz", "bdczyTdys", "SPECUI_06_detailAddress", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("06", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"), "kdsbz","bdczyTdys", null, SpecificServiceUtils.SPECINFOPanelName, Boolean.class, false));
		// Date.class selects the eight-digit DATEFORMAT, so lease start and end dates keep no time
		// of day.
		add(new SpecificServiceFieldProperties("06", "startDate", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "leaseStartDate"), "zlqq","bdczyTdys", null, SpecificServiceUtils.SPECINFOPanelName, Date.class, true));
		add(new SpecificServiceFieldProperties("06", "endDate", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "leaseEndDate"), "zlqz","bdczyTdys", null, SpecificServiceUtils.SPECINFOPanelName, Date.class, true));
		add(new SpecificServiceFieldProperties("06", "propertyNum", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "PropertyNum"), "cqzsh","bdczyTdys", "SPECUI_06_propertyNum", SpecificServiceUtils.SPECINFOPanelName, String.class, true));
		add(new SpecificServiceFieldProperties("06", "areaUnit", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "areaUnit"), "dw", "bdczyTdys",null,  SpecificServiceUtils.SPECINFOPanelName, AreaUnitEnum.class, true));
		
	}};
	
	
	
	
	
	static {
		// The built-in lists go in first, so extension rows for the same code are appended rather
		// than replacing them. The map holds copies of the *_FIELDS constants, so the addAll below
		// leaves those constant lists as they are.
		specServiceFieldMap.put("03", new ArrayList<SpecificServiceFieldProperties>(Construction_FIELDS));
		specServiceFieldMap.put("04", new ArrayList<SpecificServiceFieldProperties>(GoodsTransportation_FIELDS));
		specServiceFieldMap.put("05", new ArrayList<SpecificServiceFieldProperties>(RealEstateSales_FIELDS));
		specServiceFieldMap.put("06", new ArrayList<SpecificServiceFieldProperties>(RealEstateLeasing_FIELDS));
		// If the remote query fails, the error is logged and an empty map is returned, so the
		// field map keeps only the four built-in codes.
		Map<String,ArrayList<SpecificServiceFieldProperties>> extendsSpecFieldsProperties = getExtendsSpecFieldsProperties();
		for(String key:extendsSpecFieldsProperties.keySet()){
			if(specServiceFieldMap.containsKey(key)){
				specServiceFieldMap.get(key).addAll(extendsSpecFieldsProperties.get(key));
			}else{
				// Codes other than "03" to "06" exist only through extension rows; rows with code
				// "07", for example, create a new entry that holds the list the query built.
				specServiceFieldMap.put(key,extendsSpecFieldsProperties.get(key));
			}
		}
		// Each built-in code gets one panel, the same panel named in that code's field rows above.
		specServicePanelMap.put("03", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		specServicePanelMap.put("04", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOENTRIESPanelName})));
		specServicePanelMap.put("05", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		specServicePanelMap.put("06", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		// Panel names come from a second query over the same rows. Because each entry is a set, an
		// extension row that repeats a built-in panel name adds nothing, and a new name gives that
		// code a second panel.
		Map<String,HashSet<String>> extendsSpecSpecFieldsPanel = getExtendsSpecFieldsPanel();
		for(String key: extendsSpecSpecFieldsPanel.keySet()){
			if(specServicePanelMap.containsKey(key)){
				specServicePanelMap.get(key).addAll(extendsSpecSpecFieldsPanel.get(key));
			}else{
				specServicePanelMap.put(key,extendsSpecSpecFieldsPanel.get(key));
			}
		}
	}
	
	
	
	/**
	 * 扩展特殊行业类别对应特殊行业字段属性集合
	 * @return  Map<String,ArrayList<SpecificServiceFieldProperties>> 特殊行业类别编码+特殊行业字段实例集合
	 * **/
	public static Map<String,ArrayList<SpecificServiceFieldProperties>> getExtendsSpecFieldsProperties(){
		// Keyed by each row's specificService code; within a list, rows keep the order of the
		// returned collection.
		Map<String,ArrayList<SpecificServiceFieldProperties>> extendsFieldMap = new HashMap<String,ArrayList<SpecificServiceFieldProperties>>();
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// The filter asks only for rows whose specificService is not null, so each row read
			// below supplies a map key.
			filter.getFilterItems().add(new FilterItemInfo("specificService",null,CompareType.NOTEQUALS));
			view.setFilter(filter);
			// The service is queried on every call, so the static block and each refresh make this
			// round trip and the separate one in getExtendsSpecFieldsPanel.
			SpecificServiceFieldExtendsCollection coll = SpecificServiceFieldExtendsFactory.getRemoteInstance().getSpecificServiceFieldExtendsCollection(view);
			SpecificServiceFieldExtendsInfo info = null;
			SpecificServiceFieldProperties fieldProperties = null;
			for(int i = 0;i<coll.size();i++){
				info = coll.get(i);
				// Extension fields are always typed String and get null for the extra key, so the
				// conversion methods pass their values through, changing only null, empty and
				// "null" input.
				fieldProperties = new SpecificServiceFieldProperties(info.getSpecificService(), info.getSystemName(), info.getDisplayName(), info.getTransName(), info.getTransSpecType(), null, info.getPanelName(), String.class, info.isIsRequired());
				// The first row for a code creates its list and later rows with that code append
				// to it; three rows for "07" give one list of three.
				if(extendsFieldMap.get(info.getSpecificService()) == null){
					extendsFieldMap.put(info.getSpecificService(), new ArrayList<SpecificServiceFieldProperties>());
				}
				extendsFieldMap.get(info.getSpecificService()).add(fieldProperties);
			}
		} catch (BOSException e) {
			// The exception is logged and not rethrown, so callers get the map as built so far,
			// which is empty when the query itself failed.
			logger.error("SpecificServiceUtils getExtendsSpecFieldsProperties():"+e.getMessage(),e);
		}
		return extendsFieldMap;
	}
	
	/**
	 * 扩展特殊行业字段显示界面
	 * @return Map<String, HashSet<String>> 特殊行业类别编码 + 显示面板名称集合
	 * **/
	public static Map<String, HashSet<String>> getExtendsSpecFieldsPanel(){
		// Uses the same query and filter as getExtendsSpecFieldsProperties but keeps only each
		// row's panel name, in a set per code, so repeated names collapse.
		Map<String, HashSet<String>> extendsFieldPanelMap = new HashMap<String, HashSet<String>>();
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("specificService",null,CompareType.NOTEQUALS));
			view.setFilter(filter);
			SpecificServiceFieldExtendsCollection coll = SpecificServiceFieldExtendsFactory.getRemoteInstance().getSpecificServiceFieldExtendsCollection(view);
			SpecificServiceFieldExtendsInfo info = null;
			for(int i = 0;i<coll.size();i++){
				info = coll.get(i);
				if(extendsFieldPanelMap.get(info.getSpecificService())== null){
					extendsFieldPanelMap.put(info.getSpecificService(), new HashSet<String>());
				}
				extendsFieldPanelMap.get(info.getSpecificService()).add(info.getPanelName());
			}
		} catch (BOSException e) {
			logger.error("SpecificServiceUtils getExtendsSpecFieldsPanel():"+e.getMessage(),e);
		}
		return extendsFieldPanelMap;
	}
	
	/**
	 * Rebuilds both maps the way the static block does, to pick up extension rows changed since
	 * the class loaded. The maps are cleared and refilled in place, so references callers already
	 * hold see the new contents.
	 */
	public static void refreshSpecServiceFieldMap(){
		specServiceFieldMap.clear();
		// Fresh copies are needed here too: putting the constants in directly would let the addAll
		// below grow them, so after two refreshes code "03" would hold its extension rows twice.
		specServiceFieldMap.put("03", new ArrayList<SpecificServiceFieldProperties>(Construction_FIELDS));
		specServiceFieldMap.put("04", new ArrayList<SpecificServiceFieldProperties>(GoodsTransportation_FIELDS));
		specServiceFieldMap.put("05", new ArrayList<SpecificServiceFieldProperties>(RealEstateSales_FIELDS));
		specServiceFieldMap.put("06", new ArrayList<SpecificServiceFieldProperties>(RealEstateLeasing_FIELDS));
		Map<String,ArrayList<SpecificServiceFieldProperties>> extendsSpecFieldsProperties = getExtendsSpecFieldsProperties();
		for(String key:extendsSpecFieldsProperties.keySet()){
			if(specServiceFieldMap.containsKey(key)){
				specServiceFieldMap.get(key).addAll(extendsSpecFieldsProperties.get(key));
			}else{
				specServiceFieldMap.put(key,extendsSpecFieldsProperties.get(key));
			}
		}
		// Panels are rebuilt after fields, from their own query, so the two maps come from
		// separate reads of the extension rows.
		specServicePanelMap.clear();
		specServicePanelMap.put("03", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		specServicePanelMap.put("04", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOENTRIESPanelName})));
		specServicePanelMap.put("05", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		specServicePanelMap.put("06", new HashSet<String>(Arrays.asList(new String[]{SpecificServiceUtils.SPECINFOPanelName})));
		Map<String,HashSet<String>> extendsSpecSpecFieldsPanel = getExtendsSpecFieldsPanel();
		for(String key: extendsSpecSpecFieldsPanel.keySet()){
			if(specServicePanelMap.containsKey(key)){
				specServicePanelMap.get(key).addAll(extendsSpecSpecFieldsPanel.get(key));
			}else{
				specServicePanelMap.put(key,extendsSpecSpecFieldsPanel.get(key));
			}
		}
	}
	
	/**
	 * 对象转字符串
	 * **/
	public static String objTransformString(Class dataType,Object obj){
		// Null input, and any type that no branch covers, give null.
		String str = null;
		if(obj == null){
			return str;
		}
		// Each branch tests the declared dataType, not the runtime class of obj, so obj has to fit
		// the cast that branch makes or a ClassCastException follows.
		if(asSubClass(dataType,String.class)){
			str = obj.toString();
		}else if(asSubClass(dataType,Boolean.class)){
			// true becomes "1" and false becomes "0"; strTransformObject reads both forms back.
			str = ((Boolean) obj)?"1":"0";
		}else if(asSubClass(dataType,Number.class)){
			str = obj.toString();
		}else if(asSubClass(dataType,com.dornemex.util.enums.Enum.class)){
			// TransTypeEnum is tested first so its alias is written instead of its generic value;
			// strTransformObject finds this type's constants by the same alias.
			if(asSubClass(dataType, TransTypeEnum.class)){
				str = ""+((TransTypeEnum)obj).getAlias();//特殊处理货运方式
			}else if(asSubClass(dataType, IntEnum.class)){
				// The int value becomes its decimal text, e.g. 2 gives "2", which
				// strTransformObject later passes to the enum's static getEnum(int).
				str = ""+((IntEnum)obj).getValue();
			}else if(asSubClass(dataType, StringEnum.class)){
				str = ((StringEnum)obj).getValue();
			}
		}else if(asSubClass(dataType,Timestamp.class)){
			SimpleDateFormat format = new SimpleDateFormat(DATETIMEFORMAT);
			// A String value is returned as it is, without being checked against the pattern.
			if(obj instanceof String){
				str = obj.toString(); 
			}else{
				str = format.format((Date)obj);
			}
		}else if(asSubClass(dataType,Date.class)){
			SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
			if(obj instanceof String){
				str = obj.toString(); 
			}else{
				str = format.format((Date)obj);
			}
		}
		return str;
	}
	/**
	 * 
	 * 功能 字符串转对象
	 * @param dataType 目标类型
	 * @param str 待转换的字符串
	 * @return 转换后的对象，无法转换时为null
	 */
	public static Object strTransformObject(Class dataType,String str){
		// Null, empty and "null" in any letter case all give null before the type is examined.
		Object obj = null;
		if(str == null||str.isEmpty()||"null".equals(str.toLowerCase())){
			return obj;
		}
		if(asSubClass(dataType, String.class)){
			obj = str;
		}else if(asSubClass(dataType,Boolean.class)){
			// Only true, false, 1 or 0 are accepted (letter case is ignored for the words);
			// anything else, such as "yes", leaves obj null.
			if("true".equals(str.toLowerCase())||"1".equals(str)){
				obj = true;
			}else if("false".equals(str.toLowerCase())||"0".equals(str)){
				obj = false;
			}
		}else if(asSubClass(dataType, Number.class)){
			// Integer and Long drop the fraction by cutting at the first dot, so "12.9" gives 12
			// and "-3.7" gives -3. Parse errors are not caught here, so "abc" or ".5" (cut to "")
			// throws NumberFormatException to the caller.
			if(asSubClass(dataType, Integer.class)){// 去掉小数部分
				if(str.indexOf(".") >= 0){
					str = str.substring(0,str.indexOf("."));
				}
				obj = Integer.parseInt(str);
			}else if(asSubClass(dataType, Long.class)){// 去掉小数部分
				if(str.indexOf(".") >= 0){
					str = str.substring(0,str.indexOf("."));
				}
				obj = Long.parseLong(str);
			}else if(asSubClass(dataType, Float.class)){
				obj = Float.parseFloat(str);
			}else if(asSubClass(dataType, Double.class)){
				obj = Double.parseDouble(str);
			}else if(asSubClass(dataType, BigDecimal.class)){
				obj = new BigDecimal(str);
			}
		}else if(asSubClass(dataType, com.dornemex.util.enums.Enum.class)){
			// Reflection and lookup failures are logged and give null; for TransTypeEnum an alias
			// with no match also gives null.
			try {
				if(asSubClass(dataType, TransTypeEnum.class)){//特殊处理货运方式
					List<TransTypeEnum> enums = TransTypeEnum.getEnumList();
					Iterator it = enums.iterator();
					while(it.hasNext()){
						TransTypeEnum _enum = (TransTypeEnum)it.next();
						if(_enum.getAlias().equals(str)){
							obj = _enum;
							break;
						}
					}
				}else if(asSubClass(dataType, IntEnum.class)){
					// getEnum is static, so invoke ignores the receiver; for "2" this calls the
					// type's getEnum(2). Non-numeric text fails in parseInt inside the try and is
					// logged.
					Method method = dataType.getMethod("getEnum", int.class);//通过反射调用枚举的静态getEnum方法
					obj = method.invoke(dataType, Integer.parseInt(str));
				}else if(asSubClass(dataType, StringEnum.class)){
					Method method = dataType.getMethod("getEnum", String.class);//通过反射调用枚举的静态getEnum方法
					obj = method.invoke(dataType,str);
				}
			} catch (Exception e) {
				logger.error("string\u8f6c\u679a\u4e3e\u51fa\u9519:"+e.getMessage(), e);
			}
		}else if(asSubClass(dataType, Timestamp.class)){
			try{
				// parse returns a java.util.Date, not a Timestamp, with its time fields taken from
				// the text; text that cannot be parsed is logged and gives null.
				SimpleDateFormat format = new SimpleDateFormat(DATETIMEFORMAT);
				obj = format.parse(str);
			}catch(Exception e){
				logger.error("string\u8f6c\u65f6\u95f4\u6233\u51fa\u9519:"+e.getMessage(), e);
			}
		}else if(asSubClass(dataType, Date.class)){
			try{
				SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
				// The result is midnight of that day in the JVM default time zone; text that
				// cannot be parsed is logged and gives null.
				obj = format.parse(str);
			}catch(Exception e){
				logger.error("string\u8f6c\u65e5\u671f\u51fa\u9519:"+e.getMessage(), e);
			}
		}
		return obj;
	}
	/**
	 * 判断类是否是子类
	 * <p>
	 * 如果参数{@code source}是{@code desc}的子类(或同一类),返回true。否则返回false.
	 * @param source 被判断的类
	 * @param desc 超类
	 * @return boolean {@code source}对象是{@code desc}对象的子类
	 */
	public static boolean asSubClass(Class source,Class desc){
		try{
			// Class.asSubclass throws ClassCastException when source is neither desc nor a subtype
			// of it, and a null source throws NullPointerException; both reach the catch and give
			// false. (Integer.class, Number.class) gives true, and (Number.class, Integer.class)
			// gives false.
			Class result = source.asSubclass(desc);
			if(result != null){
				return true;
			}
			return false;
		}catch(Exception exeption){
			return false;
		}
	}
}
