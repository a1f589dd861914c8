/*
 * Builds, for each special-business type code, the list of field property descriptors and the set
 * of panel names that hold those fields. Four built-in lists are keyed "03" to "06", and extra
 * rows come from the field-extension table. refreshSpecServiceFieldMap drives the work: it copies
 * the constant lists, merges in what getExtendsSpecFieldsProperties and getExtendsSpecFieldsPanel
 * return, and then replaces the two volatile static maps with the newly built ones. Both extension
 * getters run the same query. Each logs a BOSException and returns what it has built so far
 * instead of throwing, so a refresh still succeeds with at least the built-in entries.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.AreaUnitEnum;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsFactory;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;
import com.dornemex.eas.tm.im.TransTypeEnum;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceFieldProperties;
import com.dornemex.eas.util.client.EASResource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>Description: 特定业务子提单字段集合属性公共工具类</p>
 */
public class SpecificServiceServerUtils {

	/**
	 * Used only by the two extension getters, to record a failed query together with its stack
	 * trace.
	 */
	private static Logger logger = Logger.getLogger(SpecificServiceServerUtils.class);

	/**
	 * 特殊业务对应字段属性MAP
	 */
	public static volatile Map<String, ArrayList<SpecificServiceFieldProperties>> specServiceFieldMap = new HashMap<>();

	/**
	 * 特殊业务字段所在面板集合Map
	 */
	public static volatile Map<String, HashSet<String>> specServicePanelMap = new HashMap<>();

	/**
	 * 面板名称（基本信息）
	 */
	public static final String SPECINFOPanelName = "kDPSpeInfo";

	/**
	 * 面板名称（基本信息-明细）
	 */
	public static final String SPECINFOENTRIESPanelName = "kDPSpeInfoEntries";

	/**
	 * 特定业务面板名称集合
	 */
	public static final List<String> SPECPANELNAME = Arrays.asList(SPECINFOPanelName, SPECINFOENTRIESPanelName);

	/**
	 * 特定业务表体面板“特定业务类型”的字段名称
	 */
	public static final String specServiceTypeName = "specServiceType";

	/**
	 * 日期时间格式
	 */
	public static final String DATETIMEFORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 日期格式
	 */
	public static final String DATEFORMAT = "yyyy-MM-dd";

	/**
	 * 建筑服务
	 */
	public static final ArrayList<SpecificServiceFieldProperties> Construction_FIELDS = new ArrayList<SpecificServiceFieldProperties>() {
		{
			//建筑服务发生地
			add(new SpecificServiceFieldProperties("03", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress"),"jzfwfsd","jzfwTdys",null,"kDPSpeInfo",String.class,true));
			//建筑服务发生地-详细地址
			add(new SpecificServiceFieldProperties("03", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress"),"jzfwfsdjtdz","jzfwTdys",null,"kDPSpeInfo",String.class,true));
			//跨地市
			add(new SpecificServiceFieldProperties("03", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"),"kdsbz","jzfwTdys",null,"kDPSpeInfo",Boolean.class,false));
			//建筑项目名称
			add(new SpecificServiceFieldProperties("03", "projectName", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "buildingName"),"jzxmmc","jzfwTdys",null,"kDPSpeInfo",String.class,true));
			//土地增值税项目编号
			add(new SpecificServiceFieldProperties("03", "projectNumber", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "landVatNum"),"tdzzsxmbh","jzfwTdys",null,"kDPSpeInfo",String.class,false));
		};
	};

	/**
	 * 货物运输服务
	 */
	public static final ArrayList<SpecificServiceFieldProperties> GoodsTransportation_FIELDS = new ArrayList<SpecificServiceFieldProperties>() {
		{
			//运输工具类型
			add(new SpecificServiceFieldProperties("04", "transType", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoTransType"),"ysgjzl","hwysfwdzfpmxbList",null,"kDPSpeInfoEntries",TransTypeEnum.class,true));
			//运输工具牌号
			add(new SpecificServiceFieldProperties("04", "brand", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoTransNum"),"ysgjhp","hwysfwdzfpmxbList",null,"kDPSpeInfoEntries",String.class,true));
			//起运地
			add(new SpecificServiceFieldProperties("04", "departure", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "departure2"),"qyd","hwysfwdzfpmxbList",null,"kDPSpeInfoEntries",String.class,true));
			//到达地
			add(new SpecificServiceFieldProperties("04", "destination", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "destination"),"ddd","hwysfwdzfpmxbList",null,"kDPSpeInfoEntries",String.class,true));
			//货物名称
			add(new SpecificServiceFieldProperties("04", "cargoName", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "cargoName"),"yshwmc1","hwysfwdzfpmxbList",null,"kDPSpeInfoEntries",String.class,true));
		};
	};

	/**
	 * 不动产销售（销售建筑物、构筑物等不动产）
	 */
	public static final ArrayList<SpecificServiceFieldProperties> RealEstateSales_FIELDS = new ArrayList<SpecificServiceFieldProperties>() {
		{
			//不动产单元代码
			add(new SpecificServiceFieldProperties("05", "unitCode", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "realEstateCode"),"wqhtbabh","bdcTdys",null,"kDPSpeInfo",String.class,false));
			//不动产详细地址
			add(new SpecificServiceFieldProperties("05", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress2"),"bdcdz","bdcTdys",null,"kDPSpeInfo",String.class,true));
			//不动产详细地址-详细地址
			add(new SpecificServiceFieldProperties("05", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress2"),"bdcjtdz","bdcTdys",null,"kDPSpeInfo",String.class,true));
			//跨地市标志
			add(new SpecificServiceFieldProperties("05", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"),"kdsbz","bdcTdys",null,"kDPSpeInfo",Boolean.class,false));
			//土地增值税项目编号
			add(new SpecificServiceFieldProperties("05", "projectNumber",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "landVatNum"),"tdzzsxmbh","bdcTdys",null,"kDPSpeInfo",String.class,false));
			//计算增值税价格经核定的价格
			add(new SpecificServiceFieldProperties("05", "taxPrice",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "approvedPrice"),"hdjsjg","bdcTdys",null,"kDPSpeInfo",BigDecimal.class,false));
			//计算增值税价格实际成交含税金额
			add(new SpecificServiceFieldProperties("05", "taxAmount",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "actualDealPrice"),"sjcjhsje","bdcTdys",null,"kDPSpeInfo",BigDecimal.class,false));
			//权证编号（房产证、土地证或不动产证编号）
			add(new SpecificServiceFieldProperties("05", "propertyNum",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "PropertyNum2"),"cqzsh","bdcTdys",null,"kDPSpeInfo",String.class,false));
			//单位
			add(new SpecificServiceFieldProperties("05", "areaUnit",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "areaUnit"),"dw","bdcTdys",null,"kDPSpeInfo",AreaUnitEnum.class,true));
		};
	};

	/**
	 * 不动产经营租赁（出租不动产）
	 */
	public static final ArrayList<SpecificServiceFieldProperties> RealEstateLeasing_FIELDS = new ArrayList<SpecificServiceFieldProperties>() {
		{
			//不动产详细地址
			add(new SpecificServiceFieldProperties("06", "address", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "simpleAddress2"),"bdcdz","bdczyTdys",null,"kDPSpeInfo",String.class,true));
			//不动产详细地址-详细地址
			add(new SpecificServiceFieldProperties("06", "detailAddress", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "detailedAddress2"),"bdcjtdz","bdczyTdys",null,"kDPSpeInfo",String.class,true));
			//跨地市
			add(new SpecificServiceFieldProperties("06", "isCrosscity", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "isCrosscity"),"kdsbz","bdczyTdys",null,"kDPSpeInfo",Boolean.class,false));
			//租赁期起
			add(new SpecificServiceFieldProperties("06", "startDate", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "leaseStartDate"),"zlqq","bdczyTdys",null,"kDPSpeInfo",Date.class,true));
			//租赁期止
			add(new SpecificServiceFieldProperties("06", "endDate", EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "leaseEndDate"),"zlqz","bdczyTdys",null,"kDPSpeInfo",Date.class,true));
			//权证编号（房产证、土地证或不动产证编号）
			add(new SpecificServiceFieldProperties("06", "propertyNum",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "PropertyNum"),"cqzsh","bdczyTdys",null,"kDPSpeInfo",String.class,true));
			//单位
			add(new SpecificServiceFieldProperties("06", "areaUnit",EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "areaUnit"),"dw","bdczyTdys",null,"kDPSpeInfo",AreaUnitEnum.class,true));
		};
	};

	/**
	 * 特殊业务对应字段扩展获取EAS后台数据
	 *
	 * @param ctx
	 * @return
	 */
	public static Map<String, ArrayList<SpecificServiceFieldProperties>> getExtendsSpecFieldsProperties(Context ctx) {
		// Keyed by the specificService code of each extension row. Rows that share a code end up
		// in one list, in the order the query returns them.
		Map<String, ArrayList<SpecificServiceFieldProperties>> extendsFieldMap = new HashMap<String, ArrayList<SpecificServiceFieldProperties>>();
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// The filter compares specificService NOTEQUALS null, so rows without a business code
			// are not expected in the result and every map key below is a real code.
			filter.getFilterItems().add(new FilterItemInfo("specificService",null, CompareType.NOTEQUALS));
			view.setFilter(filter);
			SpecificServiceFieldExtendsCollection coll = SpecificServiceFieldExtendsFactory.getLocalInstance(ctx).getSpecificServiceFieldExtendsCollection(view);
			SpecificServiceFieldExtendsInfo info = null;
			SpecificServiceFieldProperties fieldProperties = null;
			// Each row becomes exactly one field descriptor. An empty result leaves the map empty,
			// and the refresh then keeps only the built-in fields.
			for(int i = 0;i<coll.size();i++) {
				info = coll.get(i);
				// Every extension field is given String.class as its value type, whatever its
				// content, while the built-in lists also use Boolean, Date, BigDecimal and enum
				// types. The required flag, panel and transfer names are taken from the row.
				fieldProperties = new SpecificServiceFieldProperties(info.getSpecificService(),info.getSystemName(),info.getDisplayName(),info.getTransName(),info.getTransSpecType(),null,info.getPanelName(),String.class,info.isIsRequired());
				// The list for a code is created the first time that code appears. For example,
				// two rows with code "07" give a single key "07" whose list holds two entries.
				if(extendsFieldMap.get(info.getSpecificService()) == null){
					extendsFieldMap.put(info.getSpecificService(),new ArrayList<SpecificServiceFieldProperties>());
				}
				extendsFieldMap.get(info.getSpecificService()).add(fieldProperties);
			}
		}catch (BOSException e){
			// If the query fails, the failure is logged and the method returns the map as it
			// stands, which is empty when the query itself failed. The caller carries on with the
			// built-in fields only.
			logger.error("SpecificServiceUtils getExtendsSpecFieldsProperties():" + e.getMessage(),e);
		}
		return extendsFieldMap;
	}

	/**
	 * 特殊业务字段 单据面板信息获取EAS后台数据
	 *
	 * @param ctx
	 * @return
	 */
	public static Map<String, HashSet<String>> getExtendsSpecFieldsPanel(Context ctx) {
		// Runs the same filtered query as the field getter, but keeps only the panel name of each
		// row, grouped by business code.
		Map<String, HashSet<String>> extendsFieldPanelMap = new HashMap<String, HashSet<String>>();
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("specificService",null, CompareType.NOTEQUALS));
			view.setFilter(filter);
			// The result comes from a second, separate query of the extension table, not from the
			// rows already read by getExtendsSpecFieldsProperties.
			SpecificServiceFieldExtendsCollection coll = SpecificServiceFieldExtendsFactory.getLocalInstance(ctx).getSpecificServiceFieldExtendsCollection(view);
			SpecificServiceFieldExtendsInfo info = null;
			for(int i = 0;i<coll.size();i++) {
				info = coll.get(i);
				if(extendsFieldPanelMap.get(info.getSpecificService()) == null){
					// A HashSet removes duplicates. For example, three rows for "07" that all name
					// kDPSpeInfo leave one entry in that code's set.
					extendsFieldPanelMap.put(info.getSpecificService(),new HashSet<>());
				}
				extendsFieldPanelMap.get(info.getSpecificService()).add(info.getPanelName());
			}
		}catch (BOSException e){
			logger.error("SpecificServiceUtils getExtendsSpecFieldsPanel():" + e.getMessage(),e);
		}
		return extendsFieldPanelMap;
	}

	/**
	 * 刷新特殊业务属性EAS后台数据
	 * @param ctx
	 */
	public static void refreshSpecServiceFieldMap(Context ctx){
		// Both static maps are rebuilt from scratch in new maps on every call and then replaced.
		// The two maps are filled by two separate queries on the extension table.
		Map<String, ArrayList<SpecificServiceFieldProperties>> fieldMap = new HashMap<>();
		//放入副本，避免扩展字段反复追加到常量集合中
		fieldMap.put("03",new ArrayList<>(Construction_FIELDS));
		// Copying each constant list means the addAll below grows only this call's list and never
		// the shared constant, so repeated refreshes do not pile up duplicate extension fields.
		fieldMap.put("04",new ArrayList<>(GoodsTransportation_FIELDS));
		fieldMap.put("05",new ArrayList<>(RealEstateSales_FIELDS));
		fieldMap.put("06",new ArrayList<>(RealEstateLeasing_FIELDS));
		//获取原生特殊业务子提单之外的其它特定业务
		Map<String, ArrayList<SpecificServiceFieldProperties>> extendsSpecFieldsProperties = getExtendsSpecFieldsProperties(ctx);
		//往map中添加新的特定业务及下属字段
		for(String key : extendsSpecFieldsProperties.keySet()){
			// Extension fields for a built-in code are appended after the built-in ones. For
			// example, an extension row for "05" lands at index 9, after the nine built-in
			// real-estate sales fields (unitCode through areaUnit).
			if(fieldMap.containsKey(key)){
				fieldMap.get(key).addAll(extendsSpecFieldsProperties.get(key));
			}else{
				// A new code takes the extension list object directly. That list was created fresh
				// in this call, so no other code holds it.
				fieldMap.put(key,extendsSpecFieldsProperties.get(key));
			}
		}

		//规划特定業務存在子表时所属子表编码
		Map<String, HashSet<String>> panelMap = new HashMap<>();
		// Fresh sets are made on every call for the same reason as the list copies. Codes "03",
		// "05" and "06" start with kDPSpeInfo and "04" with kDPSpeInfoEntries, which matches the
		// panel argument used in each constant list.
		panelMap.put("03",new HashSet<>(Arrays.asList(SPECINFOPanelName)));
		panelMap.put("04",new HashSet<>(Arrays.asList(SPECINFOENTRIESPanelName)));
		panelMap.put("05",new HashSet<>(Arrays.asList(SPECINFOPanelName)));
		panelMap.put("06",new HashSet<>(Arrays.asList(SPECINFOPanelName)));
		Map<String, HashSet<String>> extendsSpecSpecFieldsPanel = getExtendsSpecFieldsPanel(ctx);
		for(String key : extendsSpecSpecFieldsPanel.keySet()){
			// Panel names are merged as a union. For example, an extension row for "03" placed on
			// kDPSpeInfoEntries makes "03" map to both kDPSpeInfo and kDPSpeInfoEntries.
			if(panelMap.containsKey(key)){
				panelMap.get(key).addAll(extendsSpecSpecFieldsPanel.get(key));
			}else{
				panelMap.put(key,extendsSpecSpecFieldsPanel.get(key));
			}
		}
		// Each assignment swaps in a fully built map, so a reader never sees a half-filled map.
		// Between these two statements, though, a reader can pair the new field map with the
		// previous panel map.
		specServiceFieldMap = fieldMap;
		specServicePanelMap = panelMap;

	}
}
