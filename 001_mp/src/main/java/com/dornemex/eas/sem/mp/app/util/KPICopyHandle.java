/*
 * Copies selected KPI indicators from a parent company into a child company. The static entry
 * point first copies standard values and builds the board (refGroup) mappings through
 * KPICommonHandle. It then loads each selected KPI together with its related values, warning
 * parameters and groups. Depending on the assignType flag, it clones the KPI as new, replaces a
 * same-name or same-number KPI, or updates a child copy already linked to it by parent id. The
 * instance helpers clone KPI value and warning-parameter collections with cleared ids.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIException;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.util.CreateRandomString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * 用于处理KPI指标继承的类	
 *
 */
public class KPICopyHandle {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPICopyHandle");
	
	
	
	/**
	 * 从上级公司复制KPI指标到指定的下级公司
	 * @param ctx				上下文对象
	 * @param selectKpiId		需要进行继承的KPI指标id
	 * @param params 			参数, 其中 assignType 为1时覆盖本公司已有的指标
	 */
	public static List importDataFromParent(Context ctx, String[] selectKpiId , CompanyOrgUnitInfo currentCompanyOrg, CompanyOrgUnitInfo parentCompanyOrg , Map params) throws BOSException, EASBizException {
		//进行标准值的转换
		try {
			// Standard values are copied before the KPI loop, so an SQLException here stops the
			// import before any KPI is written; it is printed and rethrown as a KPIException.
			KPICommonHandle.copyKpiStandyardValue(ctx, currentCompanyOrg, parentCompanyOrg);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new KPIException(KPIException.STANDYARDVALUE_COPY_ERROR);
		}
		//获取本公司的看板集合
		Map curRefMap = KPICommonHandle.getCompanyRefGroup(ctx, currentCompanyOrg);
		
		//处理传来的看板，并克隆处理
		Map refGroupMap = new HashMap();
		try {
			// The returned map and curRefMap are both handed to every cloneKpi and updateKpi call
			// below.
			refGroupMap = KPICommonHandle.handleRefGroup(ctx, parentCompanyOrg, currentCompanyOrg);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new KPIException(KPIException.WARNPARAM_COPY_ERROR);
		}
		
		// Loads the KPI with its values, warning parameters, edge parameters, groups, unit and
		// CSF/BSC links, so the clone or update receives these related objects as well as the
		// header.
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add("*");
		selector.add("refValue.*");
		selector.add("refValue.refGroup.*");
		selector.add("warnParam.*");
		selector.add("warnParam.warnGroup.*");
		selector.add("warnParam.edgeParam.*");
		selector.add("currentWarnStatus.*");
		selector.add("measureUnit.*");
		selector.add("CSF.*");
		selector.add("CSF.BSC.*");
		selector.add("edgeGroup.*");
		
		IKPI iKpi = KPIFactory.getLocalInstance(ctx);
		int index = 0 ;
		// A missing assignType defaults to 0, which keeps existing KPIs. Only 1 means overwrite,
		// and any other Integer behaves like 0. A value that is not an Integer fails at the cast.
		Object param = params.get("assignType");
		if(null == param ){
			//默认为不覆盖
			index = 0 ;
		}else{
			index = (Integer)params.get("assignType");
		}
		for(int i = 0 ; i < selectKpiId.length ; i++){
			String tempStr = selectKpiId[i] ;
			// Only the text before the first "!" is used as the KPI id. For example, "abc!xyz"
			// gives "abc", and a string without "!" is used whole.
			String [] strs = tempStr.split("!");
			String kpiId = strs[0] ;
			ObjectUuidPK tempPk = new ObjectUuidPK(BOSUuid.read(kpiId));
			
			KPIInfo kpiInfo = iKpi.getKPIInfo(tempPk , selector);
			
			//查找本公司下是否存在覆盖项
			KPIInfo tempKpiInfo = getCurrentKpiInfo(ctx , iKpi , kpiId , currentCompanyOrg.getId());
			// No child KPI is linked to this parent by its parent field, so a new copy is made
			// unless a KPI with the same name or number blocks it.
			if(null == tempKpiInfo ){
				//判断是否有同名或同编号的KPI
				KPIInfo existKpi = getExistKpi(ctx , iKpi , kpiInfo.getName() , kpiInfo.getNumber() , currentCompanyOrg.getId()) ;
				// Without overwrite, a same-name or same-number KPI already in the child company
				// is kept, and this KPI is skipped.
				if((null != existKpi) && (index != 1)){
					//不覆盖时保留原有的，不再克隆
					continue;
				}
				// With overwrite, the conflicting KPI is deleted first, so the clone does not sit
				// beside it under the same name or number.
				if((null != existKpi) && (index == 1)){
					//如果是覆盖 , 删除原有的
					iKpi.delete(new ObjectUuidPK(existKpi.getId())) ;
				
				}
				
				// Empties the loaded parent KPI's in-memory value collection, so the clone starts
				// without the parent's values.
				kpiInfo.getKpiValue().clear();
				KPICommonHandle.cloneKpi(ctx, kpiInfo, currentCompanyOrg , parentCompanyOrg , curRefMap  , refGroupMap , params , new ArrayList());
			}else{
				//覆盖
				if(index == 1){
					// An existing linked copy is only updated when overwriting; otherwise it is
					// left unchanged.
					kpiInfo.getKpiValue().clear();
					KPICommonHandle.updateKpi(ctx , kpiInfo, tempKpiInfo, currentCompanyOrg , parentCompanyOrg , curRefMap  , refGroupMap , params , new ArrayList());
				}
			}
		}
		// Always returns null; callers receive no list of the copied KPIs.
		return null;
	}
	
	

	/**
	 * Returns null without touching the target if either collection is null. Otherwise it clears
	 * the target and refills it with one clone per source value. Each clone gets a new random
	 * number and a cleared id and kpi, and its warning parameters are copied by cloneKpiWarnParam.
	 */
	@SneakyThrows
	protected KPIValueCollection cloneKpiValueCols(KPIValueCollection sourceCols, KPIValueCollection targetCols)
	{
		if(sourceCols==null){
			return null;
		}
		if(targetCols==null){
			return null;
		}
		targetCols.clear();
		
		Iterator ite = sourceCols.iterator();
		while(ite.hasNext())
		{
			String tempNumber = CreateRandomString.getRandomString();
			
			KPIValueInfo tempValueInfo = (KPIValueInfo)ite.next();
			KPIValueInfo newValueInfo = (KPIValueInfo)tempValueInfo.clone();
			//重新设置number值
			newValueInfo.setNumber(tempNumber);
			//其余的都清空
			newValueInfo.setId(null);
			newValueInfo.setKpi(null);
			// Appends the new number to the source path. For example, "A!B" with new number "X"
			// gives "A!B!X".
			newValueInfo.setLongnumber(tempValueInfo.getLongnumber()+"!"+tempNumber);
            //复制预警参数
            cloneKpiWarnParam(tempValueInfo.getWarnparam(),newValueInfo.getWarnparam());
			
            targetCols.add(newValueInfo);
		}
		return targetCols;
	} 

    /**
     * 进行kpiwarnparam的复制处理
     */
    @SneakyThrows
    protected KPIWarnParamCollection cloneKpiWarnParam(KPIWarnParamCollection sourceCols
                                                       , KPIWarnParamCollection targetCols)
    {
        // Follows the same null rule as cloneKpiValueCols. Each clone loses its id and kpiValue
        // link, so it is not tied to the source value's records.
        if(sourceCols==null){
            return null;
        }
        if(targetCols==null){
            return null;
        }
        targetCols.clear();
        
        Iterator ite = sourceCols.iterator();
        while(ite.hasNext())
        {
            KPIWarnParamInfo tempInfo = (KPIWarnParamInfo)ite.next();
            KPIWarnParamInfo newInfo = (KPIWarnParamInfo)tempInfo.clone();
            //将kpivalue设置为空
            newInfo.setKpiValue(null);
            newInfo.setId(null);
            
            targetCols.add(newInfo);
        }
        return targetCols;
    }    
    
	
	/**
	 * 从上级公司复制KPI指标到指定的下级公司
	 * @param ctx				上下文对象
	 * @param selectKpiId		需要进行继承的KPI指标id
	 * @param paramsMap 		Key为 currentAdminOrg 的值，表示需要进行继承的KPI目标公司（下级公司）
	 * 							Key为 parentAdminOrg 的值，表示源KPI来源的公司（上级公司）
	 */
	public static List importDataFromParent(Context ctx, String[] selectKpiId , HashMap paramsMap) throws BOSException, EASBizException {
		
		// Reads the target and source companies from the keys currentAdminOrg and parentAdminOrg;
		// a missing key passes null. The same map also serves as params, so assignType is read
		// from it.
		CompanyOrgUnitInfo currentCompanyOrg  = (CompanyOrgUnitInfo)paramsMap.get("currentAdminOrg");
		CompanyOrgUnitInfo parentCompanyOrg = (CompanyOrgUnitInfo)paramsMap.get("parentAdminOrg"); 
		
		return importDataFromParent(ctx,selectKpiId , currentCompanyOrg ,parentCompanyOrg , paramsMap);
		
	}
	
	/**
	 * 检查当前选择的KPI是否存在，根据父的id查找，
	 * 因此实际用于覆盖
	 * @param ctx			上下文对象
	 * @param ikpi			IKPI
	 * @param kpiId			给定父kpiId
	 * @param currentAdminOrg		当前公司组织单元
	 */
	private static KPIInfo getCurrentKpiInfo(Context ctx , IKPI ikpi , String kpiId , BOSUuid currentAdminOrg ) throws BOSException, EASBizException{
		
		// Matches a KPI whose parent field equals kpiId and whose partFI is the company, and
		// returns the first match or null.
		KPIInfo kpiInfo = null ;
		EntityViewInfo vi = new EntityViewInfo();
		vi.getSelector().add(new SelectorItemInfo("*"));
		vi.getSelector().add(new SelectorItemInfo("refValue.*"));
		vi.getSelector().add(new SelectorItemInfo("refValue.refGroup.*"));
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("parent",kpiId));
		filter.getFilterItems().add(new FilterItemInfo("partFI",currentAdminOrg.toString()));
		vi.setFilter(filter);
		KPICollection kpiCols = KPIFactory.getLocalInstance(ctx).getKPICollection(vi);
		if(null != kpiCols && kpiCols.size()>0){
			kpiInfo = kpiCols.get(0);
		}
		
		return kpiInfo ;
	}
	
	/**
	 * 判断当前公司下是否存在给定名称或编码的KPI指标
	 * 
	 * @param ctx				上下文对象
	 * @param ikpi				IKPI
	 * @param kpiName			KPI名称
	 * @param kpiNumber			KPI编码
	 * @param currentAdminOrg	当前公司组织单元
	 */
	private static KPIInfo getExistKpi(Context ctx , IKPI ikpi , String kpiName , String kpiNumber , BOSUuid currentAdminOrg ) throws BOSException, EASBizException{
		// The mask "(#0 or #1) and #2" matches a KPI with the same name or the same number within
		// the company. Only the id is selected because the caller only needs the id for the null
		// check and delete.
		KPIInfo kpiInfo = null ;
		EntityViewInfo vi = new EntityViewInfo();
		vi.getSelector().add(new SelectorItemInfo("id"));
		
		FilterInfo filter = new FilterInfo() ;
		
		filter.getFilterItems().add(new FilterItemInfo("name",kpiName));
		filter.getFilterItems().add(new FilterItemInfo("number",kpiNumber));
		filter.getFilterItems().add(new FilterItemInfo("partFI",currentAdminOrg.toString()));
		StringBuffer maskString = new StringBuffer();
		
		maskString.append(" (#0 or #1) and #2 ");
		filter.setMaskString(maskString.toString());
		vi.setFilter(filter);
		KPICollection kpiCols = KPIFactory.getLocalInstance(ctx).getKPICollection(vi);
		
		if(null != kpiCols && kpiCols.size() > 0 ){
			kpiInfo = kpiCols.get(0);
		}
		
		return kpiInfo;
		
	}

}
