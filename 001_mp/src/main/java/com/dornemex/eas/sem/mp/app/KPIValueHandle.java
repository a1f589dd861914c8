/*
 * Validates one imported row of KPI run values, held in a Hashtable keyed by column name, and
 * turns it into a new or updated KPIValueInfo. transmitMini runs the checks in order: company
 * scope, KPI definition, target values, time type, unit, edge group, then warning parameters. It
 * throws TaskExternalException with a resource message at the first failure. The checks share the
 * three maps below, so checkWarnParam must fill edgeParamMap before the edge ordering check reads
 * it by position. The row is then matched against stored values for the same KPI and period, and a
 * warnable KPI gets its warning group by evaluating the edge-group formula.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.sem.mp.EdgeGroupCollection;
import com.dornemex.eas.sem.mp.EdgeGroupFactory;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;
import com.dornemex.eas.sem.mp.EdgeParamFactory;
import com.dornemex.eas.sem.mp.EdgeParamInfo;
import com.dornemex.eas.sem.mp.IEdgeParam;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupInfo;
import com.dornemex.eas.sem.mp.formulaservice.timeservice.KPITimeHandle;
import com.dornemex.eas.sem.mp.util.CreateRandomString;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 描述:KPI运行值导入处理
 */
public class KPIValueHandle {
	
	//EXCEL取到的标准值
	private Map fileStdValueMap = new HashMap();
	
	//EXCEL取到的预警参数
	private Map warnParamMap = new HashMap();
	
	//KPI定义表中已存在边信息
	Map edgeParamMap = new LinkedHashMap();
	
	/**
	 * Holds the definition matched by the last transmitMini call, so a caller can read it through
	 * getKpiInfo.
	 */
	private KPIInfo kpiInfo = null;
	
	/**
	 * Becomes true when transmitMini updates a stored value instead of creating one.
	 */
	private boolean isExistKpiValue = false;
	
	/**
	 * Resource bundle from which all error messages in this class are read.
	 */
	protected static final String RES = "com.dornemex.eas.sem.mp.app.KPIAppResource";
	/**
	 * 描述:校验导入数据，生成新的KPI值或更新已存在的KPI值
	 * @param hsData
	 * @param ctx
	 * @return
	 * @throws TaskExternalException CoreBaseInfo
	 */	
	public CoreBaseInfo transmitMini(Hashtable hsData,Context ctx) throws TaskExternalException{
		//初始化：MAP
		init();
		
		kpiInfo = new KPIInfo();
		
		boolean processFlag = false;
		
		KPIValueInfo kpiValueInfo = null;
		KPIValueInfo newKpiValue = null;
		
		processFlag = getExistCompanyInfo(ctx,hsData);
		if (!processFlag){
			throw new TaskExternalException(EASResource.getString(RES,"not_exist_org"));
		}
		
		// This local shadows the field; setKpiInfo below stores it so getKpiInfo returns the
		// loaded definition, not the empty one created above.
		KPIInfo kpiInfo = getExistKpiInfo(ctx,hsData);
		if (kpiInfo == null){
			throw new TaskExternalException(EASResource.getString(RES,"not_exist_kpidefine"));
		}
		setKpiInfo(kpiInfo);
		
		processFlag = checkStandardValueColumn(hsData,kpiInfo);
		if (!processFlag){
			throw new TaskExternalException(EASResource.getString(RES,"dif_standardvalue"));
		}
		
		// checkKPIDefine throws on every mismatch, so in practice the false branch here is not
		// reached.
		processFlag = checkKPIDefine(hsData,kpiInfo);
		if (!processFlag){
			throw new TaskExternalException(EASResource.getString(RES,"dif_kpi"));
		}
		// Must follow getExistKpiInfo, since it reads the current edge group and fills
		// edgeParamMap for the ordering check.
		processFlag = checkWarnParamValue(ctx,hsData,kpiInfo);
		if (!processFlag){
			throw new TaskExternalException(EASResource.getString(RES,"edge_value_error"));
		}
		kpiValueInfo = getExistKpiValueInfo(ctx,hsData,kpiInfo);
		
		// This date is not used as is; newKpiValue replaces it with the parsed operate time.
		Date date = new Date();
		if(null == kpiValueInfo ){
			newKpiValue = newKpiValue(ctx,hsData,kpiInfo,date);
		}else{
			setExistKpiValue(true);
			newKpiValue = updateKpiValue(ctx,hsData,kpiInfo,kpiValueInfo);
		}
		return newKpiValue;
	}
	
	/**
	 * 描述: 判断导入的公司是否为当前公司或其下级公司
	 * @return boolean
	 */	
	private boolean getExistCompanyInfo(Context ctx,Hashtable hsData)throws TaskExternalException {
		// The context must carry the logged-in company under "CompanyInfo"; its number and long
		// number bound the search.
		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) ctx.get("CompanyInfo");
	
		String companyNumber = hsData.get("company.number").toString();
		String companyName = hsData.get("company.name").toString();
		
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("*"));
		
		StringBuffer mask = new StringBuffer();
		
		FilterInfo filter = new FilterInfo();
		// Matches the current company by number, or any company whose long number starts with the
		// current long number followed by "!", i.e. companies filed beneath it.
		filter.getFilterItems().add(new FilterItemInfo("number",companyInfo.getNumber(),CompareType.LIKE));
		filter.getFilterItems().add(new FilterItemInfo("longNumber",companyInfo.getLongNumber()+"!%",CompareType.LIKE));
		mask.append(" #0 or #1 ");
		
		filter.setMaskString(mask.toString());
		view.setFilter(filter);
		
		SorterItemInfo sorterInfo = new SorterItemInfo("longNumber");
		sorterInfo.setSortType(SortType.ASCEND);
		view.getSorter().add(sorterInfo);
		
		CompanyOrgUnitCollection cols = null;
		try {
			cols = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
			if (cols.size() > 0){
				for (Iterator iter = cols.iterator(); iter.hasNext();){
					CompanyOrgUnitInfo orgUnitInfo = (CompanyOrgUnitInfo)iter.next();
					// A hit needs both number and name to match; the number alone is not enough.
					if (companyNumber.equals(orgUnitInfo.getNumber()) 
							&& companyName.equals(orgUnitInfo.getName())){
						return true;
					}
				}
			}else{
				return false;
			}
		} catch (BOSException e) {
			throw new TaskExternalException("getExistCompanyInfo exception..");
		}
		return false;
	}

	/**
	 * 描述: 查询是否已经存在KPI定义
	 * @return KPIInfo
	 */	
	public KPIInfo getExistKpiInfo(Context ctx,Hashtable hsData) throws TaskExternalException {
		String companyNumber = hsData.get("company.number").toString();
		String companyName = hsData.get("company.name").toString();
		String kpiNumber = hsData.get("kpi.number").toString();
		String kpiName = hsData.get("kpi.name").toString();
		
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("*"));
		// The extra selectors load target values, warning parameters and the current edge group,
		// which the later checks and the warning evaluation read from this object.
		view.getSelector().add(new SelectorItemInfo("partFI.*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.edgeParam.*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.warnGroup.*"));
		view.getSelector().add(new SelectorItemInfo("currentWarnStatus.*"));
		view.getSelector().add(new SelectorItemInfo("refValue.*"));
		view.getSelector().add(new SelectorItemInfo("refValue.refGroup.*"));

		FilterInfo filter = new FilterInfo();
		// All four items are combined with AND, since no mask is set; only the first match is
		// returned.
		filter.getFilterItems().add(new FilterItemInfo("partFI.number",companyNumber));
		filter.getFilterItems().add(new FilterItemInfo("partFI.name",companyName));
		filter.getFilterItems().add(new FilterItemInfo("number",kpiNumber));
		filter.getFilterItems().add(new FilterItemInfo("name",kpiName));
		view.setFilter(filter);
		
		KPICollection kpiCols = null;
		try {
			kpiCols = KPIFactory.getLocalInstance(ctx).getKPICollection(view);
		} catch (Exception e) {
			throw new TaskExternalException("getExistKpiInfo exception..");
		}
		
		if(null != kpiCols && kpiCols.size() > 0 ){
			return kpiCols.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * 描述: 验证文件中的目标值与KPI已存在的目标值是否一致
	 * @return boolean
	 */	
	private boolean checkStandardValueColumn(Hashtable hsData,KPIInfo kpiInfo) throws TaskExternalException {
		String currentName = "";
		String currentValue = "";
		int fileStdSize = 0;
		// Defaults to 5 columns when the definition has fewer than 6 target values.
		int tempSize = 5;
		KPIRefStandardValueNewCollection stdCols = kpiInfo.getRefValue();
		
		// Rounds the defined count up to a multiple of five to choose how many stdValue column
		// pairs to read; for example, 7 defined values read pairs 1 through 10.
		if (stdCols.size()<6){
			tempSize = 5;
		}
		else if (stdCols.size()<11){
			tempSize = 10;
		}
		else if (stdCols.size()<16){
			tempSize = 15;
		}
		else if (stdCols.size()<21){
			tempSize = 20;
		}
		for(int i = 1; i <= tempSize; i++){
			currentName = hsData.get("stdValue.name" + i).toString();
			currentValue = hsData.get("stdValue.value" + i).toString();
			if(!currentName.equals("")){
				fileStdSize += 1;
				// A non-blank value must parse as a BigDecimal; a failure is reported as a target
				// value error, while a blank value is accepted.
				try{ if (!"".equals(currentValue))	new BigDecimal(currentValue);
					fileStdValueMap.put(currentName,nullToString(currentValue));//文件中的标准对应关系
				}catch(Exception e){
					throw new TaskExternalException(EASResource.getString(RES,"kpivalue_standardValue_error"));
				}
			}
		}

		// The count of non-blank names must equal the defined count before names are compared in
		// both directions.
		if(fileStdSize == stdCols.size()){
			String refGroupName = null;
			Iterator it = null;
			it = stdCols.iterator();
			//验证文件中的KPI目标值名称是否与此KPI已定义的KPI目标值参数一致
			while(it.hasNext()){
				KPIRefStandardValueNewInfo stdValueNewInfo = (KPIRefStandardValueNewInfo) it.next();
				refGroupName = stdValueNewInfo.getRefGroup().getName();
				// Every defined reference group name must appear in the file.
				if(null == fileStdValueMap.get(refGroupName)){
					return false;
				}
			}
			//判断文件中目标值名称 与实体中目标值名称是否一致
			boolean tempFlag = false;
			// Every name from the file must match a defined reference group; tempFlag is reset
			// after each name.
			it = fileStdValueMap.keySet().iterator();
			while(it.hasNext()){
				refGroupName = (String)it.next();
				Iterator itCols = stdCols.iterator();
				while(itCols.hasNext()){
					KPIRefStandardValueNewInfo stdValueNewInfo = (KPIRefStandardValueNewInfo) itCols.next();
					if(refGroupName.equals(stdValueNewInfo.getRefGroup().getName())){
						tempFlag = true;
					}
				}
				if (!tempFlag) return false;
				tempFlag = !tempFlag;
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 描述: 验证KPI定义的时间类型、数量单位、预警状态是否一致，并检查操作时间格式
	 * @return boolean
	 */		
	private boolean checkKPIDefine(Hashtable hsData,KPIInfo kpiInfo)throws TaskExternalException  {
		// The file's time type must equal the enum's string form exactly.
		if(!hsData.get("kpi.timeType").toString().equals(kpiInfo.getTimeType().toString())){
			throw new TaskExternalException(EASResource.getString(RES,"dif_timeType_error"));
		}
		// A null unit on the definition is compared as an empty string.
		if(!hsData.get("kpi.numberUnit").toString().equals(nullToString(kpiInfo.getNumberUnit()))){
			throw new TaskExternalException(EASResource.getString(RES,"dif_numberUnit_error"));
		}
		if(!hsData.get("edgeGroup.name").toString().equals(kpiInfo.getCurrentWarnStatus().getName())){
			throw new TaskExternalException(EASResource.getString(RES,"dif_edgeGroup_error"));
		}
        // Called only to check that operateTime parses as yyyy-MM-dd; the parsed date is discarded
        // here.
        dateFormat(hsData.get("operateTime").toString());
		return true;
	}

	/**
	 * 描述: 验证预警参数值的边设置是否正确
	 * @return boolean
	 */	
	private boolean checkWarnParamValue(Context ctx,Hashtable hsData ,KPIInfo kpiInfo)throws TaskExternalException {
		if (!checkWarnParam(ctx, hsData)){
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error") + ":" + EASResource.getString(RES, "warnparam_edge_value_error"));
		}
		
		EdgeGroupInfo edgeInfo = kpiInfo.getCurrentWarnStatus();
		Iterator it = edgeParamMap.keySet().iterator();
		
		// The formula's comparison signs choose the layout: both ">" and "<" means upper and lower
		// bands with four parameters, only one sign means two.
		int left = edgeInfo.getFormula().indexOf(">");
		int right = edgeInfo.getFormula().indexOf("<");
		
		String value = null;
		
		try{
			if(left > -1 && right > -1){
				// Requires warnParam.name1 to name4 to be filled for the two-sided case.
				checkImportValue(hsData,0);
				if(it.hasNext()){
					// Entries are taken by position in edgeParamMap: warning high, error high,
					// warning low, error low. They must strictly decrease; for example 100, 90,
					// 20, 10 fails because error high must exceed warning high.
					value = (String) it.next();
					BigDecimal warnHigh = new BigDecimal((String) edgeParamMap.get(value));
					value = (String) it.next();
					BigDecimal errorHigh = new BigDecimal((String) edgeParamMap.get(value));
					value = (String) it.next();
					BigDecimal warnLow = new BigDecimal((String) edgeParamMap.get(value));
					value = (String) it.next();
					BigDecimal errorLow = new BigDecimal((String) edgeParamMap.get(value));
					if(errorHigh.compareTo(warnHigh) > 0 && warnHigh.compareTo(warnLow) > 0 && warnLow.compareTo(errorLow) > 0){
						return true;
					}else{
						return false;
					}
				}else{
					// With no edge parameters there is nothing to order, so the row passes.
					return true;
				}
			}else if(left > -1 && right == -1){
				// One-sided upper band: needs two names and error high greater than warning high.
				checkImportValue(hsData,1);
				if(it.hasNext()){
					value = (String) it.next();
					BigDecimal warnHigh = new BigDecimal((String) edgeParamMap.get(value));
					value = (String) it.next();
					BigDecimal errorHigh = new BigDecimal((String) edgeParamMap.get(value));
					if(errorHigh.compareTo(warnHigh) > 0){
						return true;
					}else{
						return false;
					}
				}else{
					return true;
				}
			}else if(left == -1 && right > -1){
				// One-sided lower band: needs two names and warning low greater than error low.
				checkImportValue(hsData,1);
				if(it.hasNext()){
					value = (String) it.next();
					BigDecimal warnLow = new BigDecimal((String) edgeParamMap.get(value));
					value = (String) it.next();
					BigDecimal errorLow = new BigDecimal((String) edgeParamMap.get(value));
					if(warnLow.compareTo(errorLow) > 0){
						return true;
					}else{
						return false;
					}
				}else{
					return true;
				}
			}
		}catch(Exception e){
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error"));
		}

		// Reached when the formula contains neither sign.
		return true;	
		
	}
	
	/**
	 * 描述: 验证预警参数是否正确
	 * @return boolean
	 */		
	private boolean checkWarnParam(Context ctx,Hashtable hsData)throws TaskExternalException {
		String edgeName = hsData.get("edgeGroup.name").toString();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		EdgeGroupCollection edgeCols = null;
		EdgeGroupInfo edgeGroupInfo = null;
		
		
		// Reads name and value pairs 1 to 4; blank names are skipped, and a filled name with no
		// value fails at once.
		for(int i = 1; i < 5; i++){
			String wp =  hsData.get("warnParam.name"+i).toString();
			if(null != wp && !"".equals(wp)){
				if(null == hsData.get("warnParam.value"+i))return false;
				warnParamMap.put(wp,hsData.get("warnParam.value"+i).toString());
			}
		}
		
		filter.getFilterItems().add(new FilterItemInfo("name",edgeName));
		view.setFilter(filter);
		try {
			edgeCols = EdgeGroupFactory.getLocalInstance(ctx).getEdgeGroupCollection(view);
			// When no edge group has the given name, the check passes without comparing
			// parameters.
			if(null != edgeCols && edgeCols.size() > 0){
				edgeGroupInfo = edgeCols.get(0);
				filter.getFilterItems().clear();
				// The same view is reused; its filter now selects the edge group by id for the
				// parameter query.
				filter.getFilterItems().add(new FilterItemInfo("id",edgeGroupInfo.getId().toString()));
				// 查询此边组的边参数
				IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(ctx,new MetaDataPK("com.dornemex.eas.sem.mp.app.EdgeGroupParamQuery"));
				exec.setObjectView(view);
				IRowSet rsParam = exec.executeQuery();
				
				IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
				// Warn groups are ordered by periority descending, and the first group with
				// periority 2 is left out of the expected keys.
				WarnGroupCollection warnGroupCol = warnGroup.getWarnGroupCollection("order by periority desc");
				//排除优先级为2的预警组
				WarnGroupInfo wgInfo = null;
				int warnCount = warnGroupCol.size();
				for(int i = 0; i<warnCount; i++){
					wgInfo = warnGroupCol.get(i);
					if (wgInfo.getPeriority() == 2){
						warnGroupCol.remove(wgInfo);
						break;
					}
				}
				
				IEdgeParam edgeParma = EdgeParamFactory.getLocalInstance(ctx);
				EdgeParamInfo edgeParamInfo = null;
				WarnGroupInfo warnGroupInfo = null;
				rsParam.beforeFirst();
				int warnGroupCount = warnGroupCol.size();
				
				// Builds one key per edge parameter row and remaining warn group, in row order and
				// then group order. For example, groups A and B with parameters P and Q give AP,
				// BP, AQ, BQ, and that order is what checkWarnParamValue reads.
				while (rsParam.next()) {
					for(int i = 0; i<warnGroupCount; i++){
						warnGroupInfo = warnGroupCol.get(i);
						edgeParamInfo = edgeParma.getEdgeParamInfo(new ObjectUuidPK(rsParam.getString("edgeParam.id")));
						edgeParamMap.put(warnGroupInfo.getName()+edgeParamInfo.getName(), warnParamMap
								.get(warnGroupInfo.getName()+edgeParamInfo.getName()));
					}
				}
				
				// The file and the edge group must name the same set of keys; equal sizes plus
				// presence in both directions enforce this.
				if(edgeParamMap.size() == warnParamMap.size()){
					for(Iterator edgeParamMapIt = edgeParamMap.keySet().iterator(); edgeParamMapIt.hasNext();){
						if(null == warnParamMap.get(edgeParamMapIt.next())){
							return false;
						}
					}
					for(Iterator fileMapIt = warnParamMap.keySet().iterator(); fileMapIt.hasNext();){
						if(null == edgeParamMap.get(fileMapIt.next())){
							return false;
						}
					}
					return true;
				}else{
					return false;
				}	
			}else{
				return true;
			}
		} catch (Exception e) {
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error"));
		}
	}
	
	/**
	 * 描述: 获得已存在的KPI值信息
	 * @return KPIValueInfo
	 */	
	private KPIValueInfo getExistKpiValueInfo(Context ctx,Hashtable hsData,KPIInfo kpiInfo) throws TaskExternalException {
		/**
		 * 取得kpi运行指标
		 */
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection sc = view.getSelector();
		// The view also loads warning parameters with the stored value.
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("warnparam.*"));
		FilterInfo filter = new FilterInfo();
		//KPI
		filter.getFilterItems().add(new FilterItemInfo("kpi.id",kpiInfo.getId().toString()));
		//操作时间EXCEL传入的时间数据
		filter.getFilterItems().add(new FilterItemInfo("bizDate",hsData.get("operateTime"),CompareType.LIKE));
		//KPI时间文本
		filter.getFilterItems().add(new FilterItemInfo("timeText",getTimeText(dateFormat(hsData.get("operateTime").toString()),kpiInfo.getTimeType())));
		view.setFilter(filter);
		
		StringBuffer maskString = new StringBuffer();
		// Item #0 is the KPI id, #1 the business date and #2 the time text.
		maskString.append(" #0 and ( #1 or #2 )");
		KPIValueInfo kpiValueInfo = null;
		
		filter.setMaskString(maskString.toString());
		KPIValueCollection cols = null;
		try {
			cols = KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection(view);
		} catch (BOSException e) {
			throw new TaskExternalException("getExistKpiValueInfo exception..");
		}
		
		if(cols != null && cols.size() > 0){
			kpiValueInfo = cols.get(0);
		}
		
		return kpiValueInfo;
	}
	
	/**
	 * 描述: 
	 * 1 根据导入的KPI运行值生成新的KPI实例对象
	 * 2 根据操作时间决定 KPI时间文本，名称，显示名称
	 */	
	private KPIValueInfo newKpiValue(Context ctx,Hashtable hsData ,KPIInfo kpiInfo,Date date) throws TaskExternalException {
		BigDecimal kpiValue = null;
		try{
			// The run value must parse as a BigDecimal, or the import fails with a value error.
			kpiValue = new BigDecimal(hsData.get("kpiValue").toString());
		}catch(Exception e){
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_value_error"));
		}
		
		date = dateFormat(hsData.get("operateTime").toString());
		KPITimeTypeEnum timeType = kpiInfo.getTimeType();
		String timeText = getTimeText(dateFormat(hsData.get("operateTime").toString()),timeType);
		
		KPIValueInfo valueInfo = new KPIValueInfo();
		valueInfo.setBizDate(date);
		// A new id is created from the entity's own BOS type.
		valueInfo.setId(BOSUuid.create(valueInfo.getBOSType()));
		// Create and last update time share one timestamp; last compute time is taken by a second
		// call.
		Timestamp tempTime = getTime();
		valueInfo.setCreateTime(tempTime);
		valueInfo.setLastUpdateTime(tempTime);
		valueInfo.setLastComputeTime(getTime());
		// Number and long number get the same random string.
		String tempNumber = CreateRandomString.getRandomString();
		valueInfo.setNumber(tempNumber);
		valueInfo.setLongnumber(tempNumber);
		valueInfo.setTimeText(timeText);
		valueInfo.setKpi(kpiInfo);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The name and display name are set for the three locales L1, L2 and L3, each with the
		// period text of that locale.
		String tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils.getLocale("L1"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L1"));
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L1"));
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils.getLocale("L2"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L2"));
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L2"));
		tempDisplayName = KPITimeHandle.getTimeDisplay(timeType, calendar, LocaleUtils.getLocale("L3"));
		valueInfo.setDisplayName(tempDisplayName,LocaleUtils.getLocale("L3"));
		valueInfo.setName(tempDisplayName,LocaleUtils.getLocale("L3"));

		valueInfo.setKpiValue(kpiValue);
		
		//定位预警组，并设置预警状态
		KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
		// A KPI that is not warnable gets a null warning status.
		if (kpiInfo.isIsWarnable()) setKpiValueCurrentWarn(ctx, kpiInfo, valueInfo, tempWarnCols);
		else valueInfo.setCurrentWarnStatus(null);
			
		return valueInfo;
	}

	/**
	 * 取当前时间，毫秒清零
	 */
	private Timestamp getTime() {
		Date date = new Date();
		long time = date.getTime();
		Calendar d = Calendar.getInstance();
		d.setTime(new Timestamp(time));
		// 12:30:45.678 becomes 12:30:45.000.
		d.set(Calendar.MILLISECOND, 0);
		Timestamp createtime = new Timestamp(d.getTime().getTime());
		return createtime;
	}

	/**
	 * 判断指定KPI实例的预警状态
	 */
	private void setKpiValueCurrentWarn(Context ctx,KPIInfo kpiInfo, KPIValueInfo valueInfo,
			KPIWarnParamNewCollection params) throws TaskExternalException {
		if(null == params) return;
			
		if (params!=null) {
			BigDecimal kpiValue = valueInfo.getKpiValue();
			// Maps edge parameter id plus warn group id to that pair's current value, the same key
			// the formula tokens are resolved to below.
			HashMap paramsMap = new HashMap();
			int paramCount = params.size();
			for(int i=0;i<paramCount;i++)
			{
				KPIWarnParamNewInfo paramInfo = params.get(i);
				paramsMap.put(paramInfo.getEdgeParam().getId().toString() + paramInfo.getWarnGroup().getId().toString(), paramInfo.getCurrentValue());
			}

			try
			{
				//取当前边组的公式
				String egFormula = " "+kpiInfo.getCurrentWarnStatus().getFormula();
					
				//KPI预警参数
				IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
				EntityViewInfo wgevi = new EntityViewInfo();
				SorterItemInfo sort = new SorterItemInfo("periority");
				sort.setSortType(SortType.ASCEND);
				// Groups are tested in ascending periority order.
				wgevi.getSorter().add(sort);
					
				WarnGroupCollection wgs = warnGroup.getWarnGroupCollection(wgevi);
				if(wgs != null)
				{
					int wgCount = wgs.size();
					//最后一个预警组不参与公式判断，前面都未命中时取最后一个
					int i = 0;
					// Tokens alternate between literal text and variable names. For example, "
					// $CURRENTVALUE$>$X$" with value 85 and X's value 90 for this group becomes "
					// 85>90", which evaluates to false.
					for(i=0; i<(wgCount-1);i++)
					{
						WarnGroupInfo wgInfo = wgs.get(i);
						StringTokenizer st = new StringTokenizer(egFormula,"$");
						StringBuffer scriptFormula = new StringBuffer();
				boolean flag = true;
				while(st.hasMoreTokens())
				{
					if (flag)
					{
						scriptFormula.append(st.nextToken());
					}
					else
					{
						String token = st.nextToken();
						if (token.equalsIgnoreCase("CURRENTVALUE"))
						{
							scriptFormula.append(kpiValue);
						}
						else
						{
							// A variable other than CURRENTVALUE is an edge parameter id, joined
							// with this group's id to look up its value.
							token += wgInfo.getId().toString();
							BigDecimal paramValue = (BigDecimal)paramsMap.get(token);
							scriptFormula.append(paramValue);
						}
					}
					flag = !flag;
				}
				boolean result = true;
				// The script result is cast to Boolean, so the formula must yield a boolean
				// expression; the first group for which it is true is chosen.
				result = ((Boolean)ScriptUtil.evalExpr(scriptFormula.toString(),null)).booleanValue();
				if(result == true) break;
					}
					// If no tested group matched, i ends at wgCount - 1 and the last group is
					// chosen; with no groups at all, no status is set.
					if(i < wgCount)
					{
					valueInfo.setCurrentWarnStatus(wgs.get(i));
					}
				}
			}
			catch(Exception e)
			{
				throw new TaskExternalException("setKpiValueCurrentWarn exception..");
			}
		}
	}
	
	/**
	 * 描述: 1更新KPI实例的运行值
	 *      2确定预警组
	 * @return KPIValueInfo
	 */	
	private KPIValueInfo updateKpiValue(Context ctx,Hashtable hsData ,KPIInfo kpiInfo,KPIValueInfo valueInfo) throws TaskExternalException {
		try {
			// Only the value and warning status change on an existing record; the date, names and
			// time text are kept.
			valueInfo.setKpiValue(new BigDecimal(hsData.get("kpiValue").toString()));

			//定位预警组，并设置预警状态
			//判断是否预警
			if (kpiInfo.isIsWarnable()) {
				setKpiValueCurrentWarn(ctx, kpiInfo, valueInfo, kpiInfo.getWarnParam());
			}
			else valueInfo.setCurrentWarnStatus(null);
			return valueInfo;
		}
		catch (Exception e) {
			// Any failure, including a value that is not a number, becomes this one generic
			// message.
			throw new TaskExternalException("updateKpiValue exception..");
		}
	}

	public KPIInfo getKpiInfo() {
		return kpiInfo;
	}

	public void setKpiInfo(KPIInfo kpiInfo) {
		this.kpiInfo = kpiInfo;
	}

	public boolean isExistKpiValue() {
		return isExistKpiValue;
	}

	public void setExistKpiValue(boolean isExistKpiValue) {
		this.isExistKpiValue = isExistKpiValue;
	}

	public Map getFileStdValueMap() {
		return fileStdValueMap;
	}

	public void setFileStdValueMap(Map fileStdValueMap) {
		this.fileStdValueMap = fileStdValueMap;
	}

	public Map getWarnParamMap() {
		return warnParamMap;
	}

	public void setWarnParamMap(Map warnParamMap) {
		this.warnParamMap = warnParamMap;
	}
	
	private static Date dateFormat(String date) throws TaskExternalException{
		Date strtodate = null;
		try{
			// A new formatter per call, with default leniency; parse reads a leading yyyy-MM-dd
			// date and reports any failure as a time type error.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		    strtodate = formatter.parse(date); 
			return strtodate;
		}catch(Exception e){
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_import_timeType_error"));
		}
	}
	
	/**
	 * The period text comes from KPITimeHandle for the date and time type; lookup and creation
	 * must use the same text.
	 */
	private static String getTimeText(Date currentDate,KPITimeTypeEnum timeType) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		return KPITimeHandle.getTimeText(timeType, calendar);
	}
	
	private String getDisplayName(Date currentDate,KPITimeTypeEnum timeType , Locale locale){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		return KPITimeHandle.getTimeDisplay(timeType, calendar, locale);
	}
	/**
	 * 描述：预警参数名称检查
	 * 0 分为4个档次
	 * 1 二分为档次
	 * @param hsData
	 * @param checkType
	 * @throws TaskExternalException void
	 */	
	private void checkImportValue(Hashtable hsData,int checkType) throws TaskExternalException{
		// Type 0 needs four filled warning parameter names, type 1 needs the first two; any other
		// type checks nothing.
		if(checkType == 0){
			String wpName1 = hsData.get("warnParam.name1").toString();
			String wpName2 = hsData.get("warnParam.name2").toString();
			String wpName3 = hsData.get("warnParam.name3").toString();
			String wpName4 = hsData.get("warnParam.name4").toString();
			if("".equals(wpName1) || "".equals(wpName2) || "".equals(wpName3) || "".equals(wpName4)){
				throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_name_error"));
			}
		}else if(checkType == 1){
			String wpName1 = hsData.get("warnParam.name1").toString();
			String wpName2 = hsData.get("warnParam.name2").toString();
			if("".equals(wpName1) || "".equals(wpName2)){
				throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_name_error"));
			}
		}
	}
	
	/**
	 * Returns an empty string for null, so null and blank compare equal in the checks above.
	 */
	private static Object nullToString(Object value){ 
		if(null != value){
			return value;
		}else{
			return "";
		}
	}
	
	private void init(){
		fileStdValueMap.clear();
		warnParamMap.clear();
		edgeParamMap.clear();
	}
}
