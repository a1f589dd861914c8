/*
 * Turns one row of import data, given as a Hashtable of string fields, into a KPIInfo that is
 * ready to save, and validates every field against company data held in the system. transmitMini
 * first resets the per-row state and looks up any existing KPI and the owning company. It then
 * runs the checks in a fixed order: standard values, the KPI formula, then time type, CSF/BSC,
 * warning parameters, the boolean flags and the display precision. Each check fills the shared
 * newKpiInfo or throws TaskExternalException with a resource message. Standard values must come
 * first, because warning-parameter values are computed from their current values by replacing
 * $name$ references with reference-group ids.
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
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.EdgeGroupCollection;
import com.dornemex.eas.sem.mp.EdgeGroupFactory;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;
import com.dornemex.eas.sem.mp.EdgeParamFactory;
import com.dornemex.eas.sem.mp.EdgeParamInfo;
import com.dornemex.eas.sem.mp.IEdgeParam;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class KPIHandle {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIHandle");
	protected static final String RES="com.dornemex.eas.sem.mp.app.KPIAppResource";
	
	/**
	 * KPI being built for the current row. It is replaced by init on each transmitMini call, and
	 * every check method writes its results into it.
	 */
	KPIInfo newKpiInfo=null;

	/**
	 * Standard-value name to raw value formula, read from the stdValue.nameN/stdValue.valueN
	 * columns of the current row.
	 */
	private Map  fileStdValueMap=new HashMap();  
	
	/**
	 * Warning-parameter name to raw value formula, read from warnParam.nameN/warnParam.valueN.
	 * Names must equal a warn group name followed by an edge parameter name.
	 */
	Map fileMap=new HashMap();
	
	/**
	 * Reference-group name to id for the row's company. checkStandardValueColumn rebuilds it, and
	 * convertNameToId reads it to rewrite $name$ references.
	 */
	private Map refGroupNameToId;
	/**
	 * Returns the KPI to save, or null when an update is skipped. Creating a KPI that already
	 * matches by company and number or name is rejected. On update, an existing KPI is rewritten
	 * only if its time type is unchanged or no KPI values exist for it yet; otherwise null is
	 * returned and nothing changes. Any validation failure throws, so a returned object has passed
	 * all checks.
	 */
	public CoreBaseInfo transmitMini(Hashtable hsData,
			Context ctx,boolean isUpdate) throws TaskExternalException {
     
    	// 数据验证，每一个字段都验证，并初始化KPIInfo对象
		// 如果单据已经存在，直接返回 给个提示
		init();
		CompanyOrgUnitInfo orgUnitInfo = null;

		boolean processFlag=false;
		KPIInfo kpiInfo=null;
		// Matches on company number and name plus KPI number or name, so a row that shares only
		// the name with a stored KPI still counts as existing.
		kpiInfo=getExistKpiInfo(ctx,hsData);
		//判断KPI是否存在，存在报错
		if(null!=kpiInfo&&!isUpdate){
			throw new TaskExternalException(
					EASResource.getString(RES, "kpi_has_exist"));
			
		}
		
		
		// Copies the stored KPI's properties into the new one so that fields the file does not set
		// keep their values. When no KPI exists the source is null, BeanUtils throws, and the
		// exception is only printed, leaving newKpiInfo empty.
		try
	    {
	      BeanUtils.copyProperties(newKpiInfo, kpiInfo);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
		//判断所属组织是否存在
		orgUnitInfo = getExistCompanyInfo(ctx,hsData);
		// The company is set before the null check, but a null result throws right after, so the
		// KPI is never used with a null company.
		newKpiInfo.setPartFI(orgUnitInfo);

		if (null == orgUnitInfo) {
			throw new TaskExternalException(
					EASResource.getString(RES, "not_exist_org"));

		}

		
		// Must run before checkKpiValue: it fills refGroupNameToId and the KPI's reference values,
		// which the warning-parameter calculation reads.
		processFlag = checkStandardValueColumn(hsData, ctx, orgUnitInfo);
		if(!processFlag){
			//标准值错误
			throw new TaskExternalException(
					EASResource.getString(RES, "standardvalue_error"));
		}
		//验证公式
		processFlag =checkKpiFormula(ctx, hsData, orgUnitInfo); 		
		if(!processFlag){
			//指标公式不正确
			throw new TaskExternalException(EASResource.getString(RES, "kpi_formula_error"));
		}

			//初始化其他属性
			processFlag=checkKpiValue(ctx, hsData, orgUnitInfo);
			if (!processFlag) {
				throw new TaskExternalException("KPI Define Error.");
			}

			
		// New KPI: the id is cleared so saving inserts a record. Update of an existing KPI: child
		// ids are carried over first so its child rows are matched rather than duplicated.
		if (!isUpdate) {
			if (null != kpiInfo) {
				return null;
			} else {
				newKpiInfo.setId(null);
				return setKpiObject(ctx, hsData);

			}
		} else {
			if (null != kpiInfo) {
				// Proceeds when the time type is unchanged, or when the time type differs but no
				// KPI values have been recorded yet.
				if(compareKpiTimeType(kpiInfo, ctx, hsData)||!checkIsExistKpiValue(kpiInfo, ctx)){
					setDefalutId(newKpiInfo,kpiInfo);
					return setKpiObject(ctx, hsData);
				}
			} else {
				newKpiInfo.setId(null);
				return setKpiObject(ctx, hsData);
			}
		}
		return null;
	}

    /**
     * Copies ids from the stored KPI's child rows onto the matching new child rows. Reference
     * values are matched by reference-group name, and warning parameters by warn group name plus
     * edge parameter name. New rows without a match keep a null id.
     */
    private void setDefalutId(KPIInfo newKpiInfo,KPIInfo kpiInfo){
    	KPIRefStandardValueNewCollection allRefCols=kpiInfo.getRefValue();
    	KPIRefStandardValueNewCollection inRefCols=newKpiInfo.getRefValue();
    	Iterator inIt=allRefCols.iterator();
    	while(inIt.hasNext()){
    		KPIRefStandardValueNewInfo valueInfo=(KPIRefStandardValueNewInfo)inIt.next();
    		Iterator inRefIt=inRefCols.iterator();
    		while(inRefIt.hasNext()){
    			KPIRefStandardValueNewInfo standardvalueNewinfo=(KPIRefStandardValueNewInfo)inRefIt.next();
    			// A stored and a new reference value pair up only when their group names are
    			// equal, so renaming a group in the system leaves the new row without an id.
    			if((valueInfo.getRefGroup().getName()).equals(standardvalueNewinfo.getRefGroup().getName())){
    				standardvalueNewinfo.setId(valueInfo.getId());
    			}
    		}
    	}
    	KPIWarnParamNewCollection allWarnCols=kpiInfo.getWarnParam();
    	KPIWarnParamNewCollection inWarnCols=newKpiInfo.getWarnParam();
    	Iterator inIt1=allWarnCols.iterator();
    	while(inIt1.hasNext()){
    		KPIWarnParamNewInfo valueInfo=(KPIWarnParamNewInfo)inIt1.next();
    		Iterator inRefIt=inWarnCols.iterator();
    		while(inRefIt.hasNext()){
    			KPIWarnParamNewInfo standardvalueNewinfo=(KPIWarnParamNewInfo)inRefIt.next();
    			// Same composite key as the fileMap names: warn group name directly followed by
    			// edge parameter name, e.g. "Red" + "Upper" gives "RedUpper".
    			String str1=valueInfo.getWarnGroup().getName()+valueInfo.getEdgeParam().getName();
    			String str2=standardvalueNewinfo.getWarnGroup().getName()+standardvalueNewinfo.getEdgeParam().getName();
    			if(str1.equals(str2)){
    				standardvalueNewinfo.setId(valueInfo.getId());
    			}
    		}
    	}
    }
	/**
	 * Requires the context to hold the current company under "CompanyInfo". Returns the first
	 * company in ascending longNumber order whose number and name both equal the file's
	 * company.number and company.name. Returns null when none matches. A query failure becomes
	 * TaskExternalException.
	 */
	private CompanyOrgUnitInfo getExistCompanyInfo(Context ctx,
			Hashtable hsData) throws TaskExternalException {
    	// The search is limited to the context company and its descendants: number LIKE the
    	// context number, or longNumber starting with its long number followed by "!". The row's
    	// number and name must then both match exactly.
    	CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo)ctx.get("CompanyInfo");
    	// Both columns must be present in hsData; toString on a missing key would throw before any
    	// lookup.
    	String companyNumber=hsData.get("company.number").toString();
    	String companyName=hsData.get("company.name").toString();
    	
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("*"));
		
		StringBuffer mask = new StringBuffer();
		FilterInfo filter = new FilterInfo();
		
		filter.getFilterItems().add(
				new FilterItemInfo("number", companyInfo.getNumber(),CompareType.LIKE));
		filter.getFilterItems().add(
				new FilterItemInfo("longNumber", companyInfo.getLongNumber()+"!%",CompareType.LIKE));
		mask.append(" #0 or #1 ");
		
		filter.setMaskString(mask.toString());
		view.setFilter(filter);
		
		// Sorting by longNumber puts the context company ahead of its descendants, so it wins if
		// several rows match.
		SorterItemInfo sorterInfo=new SorterItemInfo("longNumber");
		sorterInfo.setSortType(SortType.ASCEND);
		view.getSorter().add(sorterInfo);
		
		CompanyOrgUnitCollection cols = null;
		try {
			cols = CompanyOrgUnitFactory.getLocalInstance(ctx)
					.getCompanyOrgUnitCollection(view);

			if (cols.size() > 0) {
				Iterator iter=cols.iterator();
				while(iter.hasNext()){
					CompanyOrgUnitInfo orgUnitInfo=(CompanyOrgUnitInfo)iter.next();
					if(companyNumber.equals(orgUnitInfo.getNumber())&&companyName.equals(orgUnitInfo.getName())){
						return orgUnitInfo;
						
					}
				}
				return null;
			} else {
				return null;
			}
		} catch (BOSException e) {
			throw new TaskExternalException("getExistCompanyInfo exception..");
		}

	}

	/**
	 * Returns true only when the row names exactly the company's reference groups, each once, and
	 * every value formula evaluates. Side effects: it fills refGroupNameToId, fileStdValueMap and
	 * the reference values of newKpiInfo. Reference values are added to the KPI before the reverse
	 * name check, so a later false result can still leave them on newKpiInfo.
	 */
	private boolean checkStandardValueColumn(Hashtable hsData,
			Context ctx, CompanyOrgUnitInfo orgUnitInfo) throws TaskExternalException {

		
		RefGroupCollection refCols=null;
		// Rebuilt per call rather than cleared in init, so it always reflects the company of the
		// current row.
		refGroupNameToId=new HashMap();
		//测试标准值是否设置
    	try {
    		EntityViewInfo evi=new EntityViewInfo();
    		FilterInfo filter=new FilterInfo();
    		filter.getFilterItems().add(new FilterItemInfo("partFI.id",orgUnitInfo.getId()));
			evi.setFilter(filter);
			
    		IRefGroup refGroup=RefGroupFactory.getLocalInstance(ctx);
			refCols=refGroup.getRefGroupCollection(evi);
			
			int count=refCols.size();
			for(int i=0;i<count;i++){
				RefGroupInfo refGroupInfo=refCols.get(i);
				refGroupNameToId.put(refGroupInfo.getName(), refGroupInfo.getId().toString());
			}
			
    	}catch (Exception e) {
    			throw new TaskExternalException(e.toString());
		}
		
		if(refCols==null)
    			return false;	
		    	
    	String currentValue="";
    	int fileStdSize=0;
    	// The number of stdValue columns read is rounded up to 5, 10, 15 or 20 from the group
    	// count. For example, 7 groups read stdValue.name1 to name10. Above 20 groups it stays 5,
    	// and the later size comparison then fails.
    	int tempSize=5;
    	//只支持5、10、15、20个标准值
    	if(refCols.size()<6){
    		tempSize=5;
    	}else if(refCols.size()<11){
    		tempSize=10;
    	}else if(refCols.size()<16){
    		tempSize=15;
    	}else if(refCols.size()<21){
    		tempSize=20;
    	}
    	for(int j=1;j<=tempSize;j++){
    		currentValue=hsData.get("stdValue.name"+j).toString();
    		// Blank names are skipped, so columns may have gaps. A duplicate name overwrites the
    		// map entry but still raises the count.
    		if(currentValue.equals(""))
    			continue;
    		fileStdSize++;
    		// The value column with the same suffix must exist whenever its name column is
    		// non-blank.
    		fileStdValueMap.put(currentValue, hsData.get("stdValue.value"+j).toString());
    	}
		// Evaluation parameters: today's date, the row's time type and the resolved company, the
		// same set used by the other formula checks.
		KPITimeTypeEnum timeType = KPITimeTypeEnum.getEnum(hsData.get("timeType").toString());
		Map params=new HashMap();
		String formula=null;
		params.put("bizDate", new Date());
		params.put("timeType", timeType);
		params.put("company", orgUnitInfo);
		// The count check alone is not enough, because a misspelled name could replace a valid
		// one. The two loops below check names in both directions.
		if(fileStdSize==refCols.size()){
    		Iterator it=refCols.iterator();
    		while(it.hasNext()){
    			RefGroupInfo refGroup=(RefGroupInfo)it.next();
    			String refGroupName=refGroup.getName();
    			// Every reference group of the company must have a value in the row.
    			if(null==fileStdValueMap.get(refGroupName)){
    				return false;
    			}
    			KPIRefStandardValueNewInfo refValue=new KPIRefStandardValueNewInfo();
    			refValue.setKpi(newKpiInfo);
    			refValue.setRefGroup(refGroup);
    			formula=(String)fileStdValueMap.get(refGroupName);
    			refValue.setRefValue(formula);
    			// The current value is evaluated now, so warning parameters that reference this
    			// group can use it later in execParamValue.
    			refValue.setCurrentValue(checkFormula(ctx, formula, params));
    			newKpiInfo.getRefValue().add(refValue);
    		}
    		boolean tempFlag=false;
    		// Reverse check: every name in the file must be one of the company's reference groups.
    		Iterator itMap=fileStdValueMap.keySet().iterator();
    		while(itMap.hasNext()){
    			String name=(String)itMap.next();
    			it=refCols.iterator();
    			while(it.hasNext()){
    				RefGroupInfo refGroup=(RefGroupInfo)it.next();
    	    		String refGroupName=refGroup.getName();
    	    		if(refGroupName.equals(name))
    	    			tempFlag=true;
    			}
    			if(!tempFlag){
    				return false;
    			}else{
    				// Resets the flag for the next file name. Without this, one matched name would
    				// let every following unknown name pass.
    				tempFlag=!tempFlag;
    			}
    		}
    		// Evaluates every file value a second time and throws a permission error when any
    		// evaluates to null.
    		if(checkStandardValueFormula(ctx,hsData,orgUnitInfo))
    			return true;
    	}
		return false;
	}

	/**
	 * Static and free of instance state. Loads the KPI together with its warning parameters, edge
	 * parameters, warn groups, current warn status and reference values, because setDefalutId and
	 * the update path read them. Returns the first match or null, and turns query failures into
	 * TaskExternalException.
	 */
	public static KPIInfo getExistKpiInfo(Context ctx,
			Hashtable hsData) throws TaskExternalException {
		String companyNumber=hsData.get("company.number").toString();
		String companyName=hsData.get("company.name").toString();
		String kpiNumber=hsData.get("number").toString();
		String kpiName=hsData.get("name").toString();
		
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("*"));
		view.getSelector().add(new SelectorItemInfo("partFI.*"));
		view.getSelector().add(new SelectorItemInfo("warnParam.*"));  
		view.getSelector().add(new SelectorItemInfo("warnParam.edgeParam.*")); 
		view.getSelector().add(new SelectorItemInfo("warnParam.warnGroup.*")); 
		view.getSelector().add(new SelectorItemInfo("currentWarnStatus.*")); 
		view.getSelector().add(new SelectorItemInfo("refValue.*"));
		view.getSelector().add(new SelectorItemInfo("refValue.refGroup.*"));
		
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("partFI.number",companyNumber));
		filter.getFilterItems().add(new FilterItemInfo("partFI.name",companyName));
		filter.getFilterItems().add(new FilterItemInfo("number",kpiNumber));
		filter.getFilterItems().add(new FilterItemInfo("name",kpiName));
		
		StringBuffer masking=new StringBuffer();
		// Company number and name must both match, while the KPI may match by number or by name.
		masking.append(" #0 and #1 and ( #2 or #3 ) ");
		filter.setMaskString(masking.toString());
		view.setFilter(filter);
		KPICollection kpiCols=null;
    	try {
			kpiCols=KPIFactory.getLocalInstance(ctx).getKPICollection(view);
		} catch (Exception e) {
			throw new TaskExternalException("getExistKpiInfo exception..");
		}
		// If several KPIs match, for example one by number and another by name, only the first
		// returned is used.
		if(null!=kpiCols&&kpiCols.size()>0)
			return kpiCols.get(0);
    	return null;

	}

	/**
	 * Sets description, number and name last, after all checks have passed. Number and name must
	 * be non-empty; the description is taken as given.
	 */
	private KPIInfo setKpiObject(Context ctx, Hashtable hsData)
			throws TaskExternalException {
		String tempData=null;
		tempData = hsData.get("description").toString();
		newKpiInfo.setDescription(tempData);
		tempData = hsData.get("number").toString();
		// An empty value raises the kpi_number_name_null message.
		newKpiInfo.setNumber(checkIsNull(tempData));
		tempData = hsData.get("name").toString();
		newKpiInfo.setName(checkIsNull(tempData));
		return newKpiInfo;
	}
	private String checkIsNull(String tempData ) throws TaskExternalException{
		if(null==tempData||"".equals(tempData)){
			throw new TaskExternalException(
					EASResource.getString(RES, "kpi_number_name_null"));

		}
		return tempData;
	}
	/**
	 * True only when the row's time type resolves to an enum value equal to the stored KPI's. An
	 * unknown time type text gives null and so false.
	 */
	private boolean compareKpiTimeType(KPIInfo kpiinfo, Context ctx,
			Hashtable hsData) throws TaskExternalException {
		KPITimeTypeEnum timeType = KPITimeTypeEnum.getEnum(hsData.get("timeType").toString());
		if(null!=timeType&&timeType.equals(kpiinfo.getTimeType())){
			return true;
		}else{
			return false;
		}
	}
	//检查KPI下是否存在KPI指标值
	private boolean checkIsExistKpiValue(KPIInfo kpiinfo, Context ctx)	throws TaskExternalException{
		// Counts recorded KPI values for the stored KPI by id. Any recorded value blocks a
		// time-type change in transmitMini.
		EntityViewInfo view=new EntityViewInfo();
    	FilterInfo filter=new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("kpi", kpiinfo.getId().toString()));
    	
    	view.setFilter(filter);
    			
		KPIValueCollection kpiValueCols=null;
        
    	try {
   			kpiValueCols=KPIValueFactory.getLocalInstance(ctx).getKPIValueCollection(view);
		} catch (Exception e) {
    			throw new TaskExternalException(e.toString());
		}
		
		if(null!=kpiValueCols&&kpiValueCols.size()>0){
			return true;
		}else{
			return false;
		}
	}
    
	/**
	 * Evaluates a formula through the KPI facade with the given parameters. Any failure is
	 * reported with the standard-value error message, whichever formula was evaluated. A null
	 * result is passed back to the caller.
	 */
	private BigDecimal checkFormula(Context ctx,String formula,Map params) throws TaskExternalException  {
		BigDecimal value=null;
		try {
			value = KPIFacadeFactory.getLocalInstance(ctx)
					.calcFormula(formula, params);
		} catch (Exception e) {
			throw new TaskExternalException(EASResource.getString(RES, "standardvalue_error"));
		}
		return value;
	}
	
	
	/**
	 * Re-evaluates each non-blank standard-value formula and throws the permission error when the
	 * result is null. Otherwise it always returns true, because failed evaluations throw inside
	 * checkFormula.
	 */
	private boolean checkStandardValueFormula(Context ctx,Hashtable hsData,CompanyOrgUnitInfo orgUnitInfo) throws TaskExternalException {
		Iterator itMap=fileStdValueMap.keySet().iterator();
		KPITimeTypeEnum timeType = KPITimeTypeEnum.getEnum(hsData.get("timeType").toString());
		
		String formula=null;
		boolean exitFlag = false;
		Map params=new HashMap();
		BigDecimal value=null;
		params.put("bizDate", new Date());
		params.put("timeType", timeType);
		params.put("company", orgUnitInfo);
		while(itMap.hasNext()){
			formula=(String)fileStdValueMap.get(itMap.next());
			// A blank value is skipped here. It could only reach this loop if its name column was
			// non-blank.
			if("".equals(formula.trim()))
				continue;
			value=checkFormula(ctx,formula, params);
			// The flag is set and reset on each iteration, so every formula is judged separately.
			if (null != value) {
				exitFlag = true;
			}
			if (!exitFlag) {
				throw new TaskExternalException(EASResource.getString(RES,
						"kpi_standard_formula_permission_error"));
			}
			exitFlag=false;
		}
		return true;
		
    	
	}
	/**
	 * Evaluates the row's KPI formula and stores both the formula text and its current value on
	 * newKpiInfo. Only an exception from evaluation stops the import; a null result is stored as
	 * is.
	 */
	private boolean checkKpiFormula(Context ctx, Hashtable hsData,
			CompanyOrgUnitInfo orgUnitInfo) throws TaskExternalException {
		KPITimeTypeEnum timeType = KPITimeTypeEnum.getEnum(hsData.get("timeType").toString());
		String formula=hsData.get("formula").toString();
		boolean exitFlag = true;
		Map params=new HashMap();
		BigDecimal value=null;
		params.put("bizDate", new Date());
		params.put("timeType", timeType);
		params.put("company", orgUnitInfo);
		// Uses the same bizDate, timeType and company parameters as the standard-value checks, so
		// they are evaluated in the same context.
		value=checkFormula(ctx,formula, params);
		if(null!=value)
			exitFlag=true;
		
		newKpiInfo.setFormula(formula);
		newKpiInfo.setCurrentValue(value);
		
		if(exitFlag){
			return true;
		}else{
			throw new TaskExternalException(EASResource.getString(RES, "kpi_formula_permission_error"));

		}
		
	}
	/**
	 * Validates and copies the remaining attributes in a fixed order and throws on the first
	 * failure. It returns true whenever it does not throw, so the false branch in transmitMini is
	 * not reached by a failing check. The warning-parameter step needs the reference values set
	 * earlier by checkStandardValueColumn.
	 */
	private boolean checkKpiValue(Context ctx, Hashtable hsData,
			CompanyOrgUnitInfo orgUnitInfo) throws TaskExternalException {
        //期间类型
		KPITimeTypeEnum timeType = KPITimeTypeEnum.getEnum(hsData.get("timeType").toString());
		// getEnum returns null for text that matches no time type, which is reported as a time
		// type error.
		if(null==timeType){
			throw new TaskExternalException(EASResource.getString(RES, "kpi_timeType_error"));
		}else{
			newKpiInfo.setTimeType(timeType);
		}
       //csf、bsc
		if(!checkCsfBsc(ctx,hsData,orgUnitInfo)){
			throw new TaskExternalException(EASResource.getString(RES, "kpi_csf_bsc_error"));
		}
		// Also sets the current warn status and adds the warning parameters to newKpiInfo.
		if(!checkWarnParam(ctx,hsData)){
			throw new TaskExternalException(EASResource.getString(RES, "kpi_edge_warnparam_error"));
		}
		//个数单位
		newKpiInfo.setNumberUnit(hsData.get("numberUnit").toString());
       //是否允许预警
		String tempData=null;
		tempData=hsData.get("isWarnable").toString();
		// An empty string is rejected here explicitly, because checkBooleanType on its own does
		// not reject it. Boolean.valueOf then turns "TRUE" or "true" into true and "false" into
		// false.
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否允许预警 只能为true 或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_warnable_error"));
		}else{
			newKpiInfo.setIsWarnable(Boolean.valueOf(tempData));
		}
		
		tempData=hsData.get("isModifiable").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否允许修改 只能为true 或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_modifiable_error"));
		}else{
			newKpiInfo.setIsModifiable(Boolean.valueOf(tempData));
		}
		tempData=hsData.get("atomFormula").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否最小公式
			throw new TaskExternalException(EASResource.getString(RES, "is_atomFormula_error"));
		}else{
			newKpiInfo.setIsAtomFormula(Boolean.valueOf(tempData));
		}
		tempData=hsData.get("isPercent").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否百分比 只能为true 或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_percent_error"));
		}else{
			newKpiInfo.setIsPercent(Boolean.valueOf(tempData));
		}
		tempData=hsData.get("isUnpassedVoucherIncluded").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否包含未审核记账凭证，只能为true或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_UnpassedVoucherIncluded"));
		}else{
			newKpiInfo.setIsUnpassedVoucherIncluded(Boolean.valueOf(tempData));
		}
		tempData=hsData.get("isDetailItemBalance").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否含详细科目余额，只能为true或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_DetailItemBalance"));
		}else{
			newKpiInfo.setIsDetailItemBalanceInclude(Boolean.valueOf(tempData));
		}	
		tempData=hsData.get("isSubItemBalance").toString();
		if("".equals(tempData)||!checkBooleanType(tempData)){
			//是否含二、三级科目余额，只能为true或 false
			throw new TaskExternalException(EASResource.getString(RES, "is_SubItemBalance"));
		}else{
			newKpiInfo.setIsSubItemBalanceInclude(Boolean.valueOf(tempData));
		}
		tempData=hsData.get("displayPrecision").toString();
		try{
			// The checks inside the try throw the same message, and the catch below rethrows it
			// unchanged, so the caller sees one message for empty, non-numeric and out-of-range
			// values.
			if(null==tempData||""==tempData){
				throw new TaskExternalException(EASResource.getString(RES, "display_Precision_x"));
			}
			int temp=new Integer(tempData).intValue();
			// Accepted range is 2 to 10 inclusive: "4" is set, while "1" or "12" are rejected.
			if(temp>=2 &&temp<=10 ){
				newKpiInfo.setDisplayPrecision(temp);
			}else{
				throw new TaskExternalException(EASResource.getString(RES, "display_Precision_x"));
			}
		}catch(Exception e){
			// Also catches the NumberFormatException from non-numeric text such as "two".
			throw new TaskExternalException(EASResource.getString(RES, "display_Precision_x"));
		}	
		
	    return true;
	}

	
	
	/**
	 * Accepts "true" or "false" in any letter case. Null and empty input also return true, so
	 * callers test for the empty string themselves.
	 */
	private boolean checkBooleanType(String tempData){
		if(null!=tempData&&""!=tempData){
			tempData=tempData.toLowerCase();
			if(tempData.equals("true")||tempData.equals("false")){
				return true;
			}
		}else{
			return true;
		}
		return false;
	}
	/**
	 * Finds a CSF with the given name that belongs to the row's company and to the BSC of the
	 * given name, and puts the first match on newKpiInfo. Returns false when there is none; query
	 * failures throw.
	 */
	private boolean checkCsfBsc(Context ctx, Hashtable hsData,
			CompanyOrgUnitInfo orgUnitInfo)	throws TaskExternalException{
		String csf=hsData.get("csf").toString();
		String bsc=hsData.get("bsc").toString();
    	EntityViewInfo view=new EntityViewInfo();
    	FilterInfo filter=new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("name",csf));
    	filter.getFilterItems().add(new FilterItemInfo("partFI.id", orgUnitInfo.getId()));
    	filter.getFilterItems().add(new FilterItemInfo("BSC.name", bsc));
    	
    	view.setFilter(filter);
    	try {
			CSFCollection csfCols=CSFFactory.getLocalInstance(ctx).getCSFCollection(view);
			if(null==csfCols||csfCols.size()<=0){
				return false;
				}else{
					newKpiInfo.setCsf(csfCols.get(0));
					return true;
				}
			} catch (Exception e) {
				throw new TaskExternalException(e.toString());
			}
				
	}
	/**
	 * Resolves the edge group named in currentWarnStatus and builds one warning parameter for each
	 * pair of edge parameter in that group and warn group. The set of pair names must equal the
	 * names in the file, and the values must be ordered as checkWarnParamValue requires. It
	 * returns false when the edge group is missing or the names differ, and throws on any other
	 * failure.
	 */
	private boolean checkWarnParam(Context ctx, Hashtable hsData) throws TaskExternalException{
		String edgeName=hsData.get("currentWarnStatus").toString();
    	EntityViewInfo view=new EntityViewInfo();
    	FilterInfo filter=new FilterInfo();
    	EdgeGroupCollection edgeCols=null;
    	EdgeGroupInfo edgeGroupInfo=null;

    	Map edgeParamMap=new HashMap();
    	// Reads warnParam.name1 to name4; blank names are skipped.
    	for(int i=1;i<5;i++){
    		String wp=hsData.get("warnParam.name"+i).toString();
    		if(null==wp||"".equals(wp))
    			continue;
    		// The value column for a non-blank name must be present, otherwise the check fails.
    		if(null==hsData.get("warnParam.value"+i)){
    			return false;
    		}else{
    			fileMap.put(wp, hsData.get("warnParam.value"+i).toString());
    		}
    	}
    	filter.getFilterItems().add(new FilterItemInfo("name", edgeName));
    	
    	view.setFilter(filter);
    	try {
    		// Only the first edge group with this name is used.
    		edgeCols=EdgeGroupFactory.getLocalInstance(ctx).getEdgeGroupCollection(view);
    		if(null!=edgeCols&&edgeCols.size()>0){
    			edgeGroupInfo=edgeCols.get(0);
        		newKpiInfo.setCurrentWarnStatus(edgeGroupInfo);
        		// Reuses the same view, now filtered by the edge group's id, to run the query that
        		// lists the group's edge parameters.
        		filter.getFilterItems().clear();
        		filter.getFilterItems().add(new FilterItemInfo("id",edgeGroupInfo.getId().toString()));
        		IQueryExecutor exec=QueryExecutorFactory.getLocalInstance(ctx,new MetaDataPK("com.dornemex.eas.sem.mp.app.EdgeGroupParamQuery"));
        		exec.setObjectView(view);
        		IRowSet rsParam=exec.executeQuery();
        		IWarnGroup warnGroup=WarnGroupFactory.getLocalInstance(ctx);
        		// Warn groups are listed by descending periority, and the first one with periority
        		// 2 is removed. Only the remaining groups get warning parameters.
        		WarnGroupCollection warnGroupCol=warnGroup.getWarnGroupCollection("order by periority desc");
        		WarnGroupInfo wgInfo=null;
        		int warnCount=warnGroupCol.size();
        		for(int i=0;i<warnCount;i++){
        			wgInfo=warnGroupCol.get(i);
        			// break stops after the first removal, which also avoids indexing past the
        			// shrunken collection.
        			if(wgInfo.getPeriority()==2){
        				warnGroupCol.remove(wgInfo);
        				break;
        			}
        		}
        		IEdgeParam edgeParma=EdgeParamFactory.getLocalInstance(ctx);
        		EdgeParamInfo edgeParamInfo=null;
        		WarnGroupInfo warnGroupInfo=null;
        		rsParam.beforeFirst();
        		
        		int warnGroupCount=warnGroupCol.size();
        		String formalu=null;
        		// Outer loop over edge parameters, inner loop over warn groups. This insertion
        		// order fixes the positions checkWarnParamValue later reads with cols.get(0..3).
        		while(rsParam.next()){
        			for(int i=0;i<warnGroupCount;i++){
        				warnGroupInfo=warnGroupCol.get(i);
        				edgeParamInfo=edgeParma.getEdgeParamInfo(new ObjectUuidPK(rsParam.getString("edgeParam.id")));
        				// Records the expected composite names so they can be compared with the
        				// file's names below.
        				edgeParamMap.put(warnGroupInfo.getName()+edgeParamInfo.getName(), warnGroupInfo.getName()+edgeParamInfo.getName());
        				KPIWarnParamNewInfo warnParamNew=new KPIWarnParamNewInfo();
        				warnParamNew.setEdgeParam(edgeParamInfo);
        				warnParamNew.setWarnGroup(warnGroupInfo);
        				// Looks up the file value by the composite name, e.g. warn group "Red"
        				// with edge parameter "Upper" reads the value given for "RedUpper".
        				formalu=(String)fileMap.get(warnGroupInfo.getName()+edgeParamInfo.getName());
        				warnParamNew.setParamValue(formalu);
        				// Rewrites $reference-group name$ to $id$ and evaluates the result against
        				// the standard values already on newKpiInfo.
        				warnParamNew.setCurrentValue(calculateWarnParamCurrentValue(formalu));
        				warnParamNew.setKpi(newKpiInfo);
        				newKpiInfo.getWarnParam().add(warnParamNew);
        			}
        		}
    		// The size check plus the two loops below require the expected and file name sets to
    		// be identical.
    		if(edgeParamMap.size()!=fileMap.size()){
    			return false;
    		}
    		Iterator edgeParamMapIt=edgeParamMap.keySet().iterator();
    		while(edgeParamMapIt.hasNext()){
    			Object obj=fileMap.get(edgeParamMapIt.next());
    			if(null==obj){
    				return false;
    			}
    		}
    		Iterator fileMapIt=fileMap.keySet().iterator();
    		while(fileMapIt.hasNext()){
    			Object obj=edgeParamMap.get(fileMapIt.next());
    			if(null==obj){
    				return false;
    			}
    		}
    		// This throw is inside the try, so the catch below replaces its message with the
    		// generic warning-parameter error.
    		if(!checkWarnParamValue(hsData))
    			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error")+":"+ 
    					EASResource.getString(RES,"warnparam_edge_value_error"));
    		return true;
    		}else{
    			return false;
    		}
		} catch (Exception e) {
			// Every failure in the block, including lookups, evaluation and ordering, is reported
			// with this one message.
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error"));
		}
	}
	//判断预警参数是否含义合理，如红色大于黄色大于绿色等
	private boolean checkWarnParamValue(Hashtable hsData) throws TaskExternalException {
		// The comparison signs in the edge group's formula decide which ordering applies. The
		// values are read by position from the warning parameters in the order checkWarnParams
		// added them.
		EdgeGroupInfo edgeInfo=newKpiInfo.getCurrentWarnStatus();
		KPIWarnParamNewCollection cols=newKpiInfo.getWarnParam();
		// '>' present means upper limits are checked, and '<' present means lower limits.
		int left=edgeInfo.getFormula().indexOf(">");
		int right=edgeInfo.getFormula().indexOf("<");
		try{
			// With both signs four positions are read: warnHigh, errorHigh, warnLow, errorLow.
			// They must satisfy errorHigh > warnHigh > warnLow > errorLow, e.g. 90 > 80 > 20 > 10
			// passes, while 80, 90, 20, 10 fails.
			if(left>-1&&right>-1){
				checkImportValue(hsData,0);
    			BigDecimal warnHigh=cols.get(0).getCurrentValue();//高报警
    			BigDecimal errorHigh=cols.get(1).getCurrentValue();//高严意报警
    			BigDecimal warnLow=cols.get(2).getCurrentValue();//低报警
    			BigDecimal errorLow=cols.get(3).getCurrentValue();//低严意报警
    			if(errorHigh.compareTo(warnHigh)>0&&warnHigh.compareTo(warnLow)>0&&warnLow.compareTo(errorLow)>0)
    			return true;
    		}else if(left>-1&&right==-1){
    			// Only '>': two values, and the error level must be above the warning level, e.g.
    			// 80 then 90 passes.
    			checkImportValue(hsData,1);
    			BigDecimal warnHigh=cols.get(0).getCurrentValue();//高报警
    			BigDecimal errorHigh=cols.get(1).getCurrentValue();//高严意报警
    			if(errorHigh.compareTo(warnHigh)>0)
    				return true;
    		}else if(left==-1&&right>-1){
    			// Only '<': two values, and the warning level must be above the error level, e.g.
    			// 20 then 10 passes.
    			checkImportValue(hsData,1);
    			BigDecimal warnLow=cols.get(0).getCurrentValue();//低报警
    			BigDecimal errorLow=cols.get(1).getCurrentValue();//低严意报警
    			if(warnLow.compareTo(errorLow)>0)
    				return true;
    		}else{
    			// 公式中没有比较符号时不做校验
    			return true;
    		}
    		// Reached when one of the ordering tests fails.
    		return false;
		}catch(Exception e){
			// Also covers a missing position, a null current value and the name check in
			// checkImportValue, all under one message.
			throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_error"));
		}
    		
	}

	/**
	 * Mode 0 requires warnParam.name1 to name4 to be non-blank, and mode 1 requires name1 and
	 * name2. Any other mode checks nothing. The keys must exist in hsData, because toString is
	 * called on each one.
	 */
	private void checkImportValue(Hashtable hsData, int i) throws TaskExternalException {
		if(i==0){
			String wpName1=hsData.get("warnParam.name1").toString();
			String wpName2=hsData.get("warnParam.name2").toString();
			String wpName3=hsData.get("warnParam.name3").toString();
			String wpName4=hsData.get("warnParam.name4").toString();
			if("".equals(wpName1)||"".equals(wpName2)||"".equals(wpName3)||"".equals(wpName4)){
				throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_name_error"));
			}
		}else if(i==1){
			String wpName1=hsData.get("warnParam.name1").toString();
			String wpName2=hsData.get("warnParam.name2").toString();
			if("".equals(wpName1)||"".equals(wpName2)){
				throw new TaskExternalException(EASResource.getString(RES,"kpivalue_warnparam_name_error"));
			}
		}
	}
	//将 标准值名称转成成(refgorup   ID)
	private StringBuffer convertNameToId(String nameFormula) throws TaskExternalException{
		// Tokens alternate between plain text and names inside $...$. The leading space makes the
		// first token plain text even when the formula starts with '$', and it is removed at the
		// end. Example: "$Std A$*1.2" gives tokens " ", "Std A", "*1.2" and becomes "$<id of Std
		// A>$*1.2". A name that is not in refGroupNameToId throws the standard-value error.
		StringTokenizer st=new StringTokenizer(" "+nameFormula,"$");
		StringBuffer formulaBuffer=new StringBuffer();
		boolean flag=true;
		while(st.hasMoreTokens()){
			if(flag){
				formulaBuffer.append(st.nextToken());
			}else{
				
				Object obj=refGroupNameToId.get(st.nextToken());

				if(null==obj){
					throw new TaskExternalException(EASResource.getString(RES, "standardvalue_error"));
				}
				formulaBuffer.append("$");				
				formulaBuffer.append(obj.toString());
				formulaBuffer.append("$");
			}
    		flag=!flag;
		}
		formulaBuffer=formulaBuffer.deleteCharAt(0);
		return formulaBuffer;
	}
	//计算程序中的指标值
	private BigDecimal calculateWarnParamCurrentValue(String ParamValue) throws TaskExternalException {
		// Runs the id rewrite first, because execParamValue matches references against
		// reference-group ids, not names.
		ParamValue=convertNameToId(ParamValue).toString();
    	return  execParamValue(ParamValue);
		
	}

	/**
	 * Uses the same alternating $-token split as convertNameToId. Plain segments must contain only
	 * arithmetic characters. Each $id$ is replaced by the current value of the KPI reference value
	 * with that id, compared without regard to case. The expression is then evaluated with
	 * ScriptUtil into a BigDecimal.
	 */
	private BigDecimal execParamValue(String paramValue) throws TaskExternalException {

		StringTokenizer st=new StringTokenizer(" "+paramValue,"$");
		StringBuffer formula=new StringBuffer();
		BigDecimal value=null;
		boolean flag=true;
		while(st.hasMoreTokens()){
			if(flag){
				String segment=st.nextToken();
				// The leading space added above is whitespace, so the first segment always passes
				// this test when it is otherwise empty.
				if(!isArithmeticText(segment)){
					// 标准值不能含有错误的运算符号
					throw new TaskExternalException(EASResource.getString(RES, "edge_value_error"));
				}
				formula.append(segment);
			}else{
				
				String refGroupId=st.nextToken();
    			// Reads the reference values added by checkStandardValueColumn, so that method
    			// must already have run for this KPI.
    			KPIRefStandardValueNewCollection cols=newKpiInfo.getRefValue();
    			Iterator it=cols.iterator();
    			while(it.hasNext()){
    				KPIRefStandardValueNewInfo refValue=(KPIRefStandardValueNewInfo)it.next();
    				if(refValue.getRefGroup().getId().toString().equalsIgnoreCase(refGroupId)){
    					value=refValue.getCurrentValue();
    				}
    			}
    			// When no current value is at hand, 0 is substituted, e.g. "$id$+5" becomes "
    			// 0+5".
    			if(value!=null)
    				formula.append(value);
				else
					formula.append(0);
			}
    		flag=!flag;
		}
    	//运算下formula
    	BigDecimal currentValue=null;
    	try {
    		// Example: with a reference value of 50, "$id$*1.2" becomes " 50*1.2" and evaluates to
    		// 60.0. Any evaluation failure is reported as an edge value error.
    		currentValue=new BigDecimal(ScriptUtil.evalExpr(formula.toString(), null).toString());
    		return currentValue;
		} catch (Exception e) {
			// 标准值不能含有错误的运算符号
			throw new TaskExternalException(EASResource.getString(RES, "edge_value_error"));
		}
	}

	/**
	 * True when every character is a digit, whitespace, or one of + - * / % ( ) and the dot. An
	 * empty string counts as arithmetic.
	 */
	private static boolean isArithmeticText(String text){
		for(int i=0;i<text.length();i++){
			char c=text.charAt(i);
			if((c>='0'&&c<='9')||Character.isWhitespace(c)||"+-*/%().".indexOf(c)>=0)
				continue;
			return false;
		}
		return true;
	}

	/**
	 * Clears the per-row state, so a reused handler does not carry the previous row's KPI,
	 * standard values or warning names into the next import.
	 */
	private void init(){
		
		newKpiInfo=new KPIInfo();
		fileStdValueMap.clear();
		fileMap.clear();
		
	}

}
