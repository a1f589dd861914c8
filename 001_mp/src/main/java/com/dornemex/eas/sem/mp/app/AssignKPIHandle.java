/*
 * Copies KPI definitions from a parent organization down to selected subordinate administrative
 * organizations, one tree level at a time. The list method checks its input, then starts a
 * recursion for each KPI id. Each step finds the parent's direct children within the selected set
 * and creates or reuses a child KPI for each. It then recurses with that child organization and
 * child KPI as the new parent. Before a new child KPI is built, the parent's reference groups are
 * copied to the child, so warning parameter formulas and reference standard values can be pointed
 * at the child's copies. Messages about skipped or failed steps collect in one shared result list.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitCollection;
import com.dornemex.eas.basedata.org.AdminOrgUnitFactory;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.ICSF;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * Keeps no state other than the static logger; every method works through the Context and
 * collections passed to it.
 */
public class AssignKPIHandle
{

    private static Logger logger = Logger
            .getLogger("com.dornemex.eas.sem.mp.app.AssignKPIHandle");
    
    /**
     * 接受从客户端传入的相关信息,分配KPI数据到下级公司  
     * @param ctx
     * @param kpis
     * @param parentAOU
     * @param companys
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected List assignDataToChild(Context ctx, List kpis, OrgUnitInfo parentAOU, Set companys)
        throws EASBizException, BOSException  
    {
        // Collects readable messages for the caller; each validation failure below returns it with
        // a single message and nothing assigned.
        List resultList = new ArrayList();
        
        
        if(kpis == null || kpis.size() <= 0){
            resultList.add("未选择需要分配的kpi！");
            return resultList;
        }
        if(parentAOU == null){
            resultList.add("源公司为空");
            return resultList;
        }
        if(companys == null ||companys.size() <= 0){
            resultList.add("未选择需要分配到的组织！");
            return resultList;
        }
        // Each element is turned into a KPI id through toString and loaded before its own
        // recursive assignment; failures for one KPI are recorded in resultList and do not stop
        // the others.
        Iterator ite = kpis.iterator();
        KPIInfo tempInfo = null;
        while(ite.hasNext()){
            tempInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(new ObjectUuidPK(ite.next().toString()));
           assignDataToChild(ctx, tempInfo, parentAOU, companys, resultList);
        }
        return resultList;
    }
    
    /**
     * 获取当前公司的直接下级组织,进行递归分配.
     * 分配子公司
     * @param ctx
     * @param kpiInfo
     * @param parentAOU
     * @param companys
     * @param resultList
     */
    private void assignDataToChild(Context ctx,KPIInfo kpiInfo,OrgUnitInfo parentAOU,Set companys,List resultList){
        
        // Only children that are both directly under parentAOU and members of companys are
        // returned, so an organization in the set is reached only if every organization between it
        // and the source is also in the set.
        AdminOrgUnitCollection aouCols = getCurrentAOUChilds(ctx, parentAOU, companys);;
       
        if(aouCols != null){
            Iterator ite = aouCols.iterator();
            AdminOrgUnitInfo childAOU = null;
            while(ite.hasNext()){
                childAOU = (AdminOrgUnitInfo)ite.next();
                assignDataToChild(ctx, kpiInfo, parentAOU, childAOU,companys, resultList);
            }
        }else{
            // Reached only when the lookup returns null: a null parent, an empty companys set or a
            // failed query; a non-null empty collection ends this branch without a message.
            resultList.add(parentAOU.getName() + "的直接下级组织数为零");
        }
    }
    
    /**
     * 分配数据到下一级公司 <br>
     * 如果下一级公司有了则不再导入此公司
     * @param ctx
     * @param parentKpi
     * @param parentAdminOrg
     * @param childAdminOrg
     * @param companys
     * @param resultList
     */
    private void assignDataToChild(Context ctx,KPIInfo parentKpi,OrgUnitInfo parentAdminOrg,AdminOrgUnitInfo childAdminOrg,Set companys,List resultList)  
    {
        // Holds the KPI the child organization ends up with, existing or new, which becomes the
        // parent KPI for the next level of recursion.
        KPIInfo tempParentKpi = null;
        try {
            KPIInfo newKpiInfo;
            KPIValueInfo tempValueInfo;
            CSFInfo relatedCSFInfo = null;
            // The selector loads the values, their warning parameters, the CSF with its BSC, the
            // unit and the edge group, because all of these are cloned or read below; parentKpi
            // may be a partly loaded object from the previous level.
            SelectorItemCollection   selector = new SelectorItemCollection();
            selector.add("*");
            selector.add("kpiValue.*");
            selector.add("kpiValue.warnparam.*");
            selector.add("csf.*");
            selector.add("csf.BSC.*");
            selector.add("measureUnit.*");
            selector.add("edgeGroup.*");
            
            IKPI iKpi = null;
            ICSF icsf = null;
            boolean hasHandleStandardValue = false;
            icsf = CSFFactory.getLocalInstance(ctx);
            iKpi = KPIFactory.getLocalInstance(ctx);
                    
            ObjectUuidPK tempPk = new ObjectUuidPK(parentKpi.getId());
            KPIInfo kpiInfo = iKpi.getKPIInfo(tempPk,selector);
            // A KPI already linked to this parent KPI and company counts as imported: it is not
            // created again, but recursion still continues below it using that KPI.
            KPIInfo tempKpiInfo = getChildKpiInfo(ctx,iKpi,parentKpi.getId().toString(),childAdminOrg.getId());
            if( tempKpiInfo != null){     //已经导入
                resultList.add(childAdminOrg.getName() + "had import the kpi:" + kpiInfo.getName());
                tempParentKpi = tempKpiInfo;
            }else{
                // Must run before the warning parameters are rewritten, since getNewParamValue and
                // copyRefGroup find the child's reference groups through their parent group id.
                handleRefGroup(ctx, childAdminOrg,parentAdminOrg);
                
                hasHandleStandardValue = true;
                
                // Example: parent number K01 and child company number C02 give K01-C02, and the
                // long number becomes the parent's long number plus !K01-C02; clearing the id
                // makes addnew insert a new record.
                newKpiInfo = (KPIInfo)kpiInfo.clone();
                String tempNumber = kpiInfo.getNumber() + "-" + childAdminOrg.getNumber();
                newKpiInfo.setNumber(tempNumber);
                newKpiInfo.setLongNumber(kpiInfo.getLongNumber() + "!" + tempNumber);
                newKpiInfo.setId(null);
                newKpiInfo.setParent(kpiInfo);
                newKpiInfo.setCompany(childAdminOrg);
                // Only the parent's first value is carried over: the cloned collection is emptied
                // and one cloned value is added. A parent KPI with no values leaves valueInfo
                // null, so the calls below throw and the outer catch records this child as failed.
                KPIValueCollection tempValueCols = newKpiInfo.getKpiValue();
    			tempValueCols.clear();
    			KPIValueInfo valueInfo = getKpiValue(kpiInfo.getKpiValue());
    			tempValueInfo = cloneKpiValueInfo(valueInfo);
    			    			
    			// The parent value id stored here is what copyRefGroup later uses to find the
    			// parent's reference values. Unlike the KPI number, the value number is joined
    			// without a separator, so V01 and C02 give V01C02.
    			tempValueInfo.setParentId(valueInfo.getId().toString());
    			String tempNumber1 = valueInfo.getNumber() + childAdminOrg.getNumber();
    			tempValueInfo.setId(null);
    			tempValueInfo.setNumber(tempNumber1);
    			tempValueInfo.setLongnumber(valueInfo.getLongnumber() + "!" + tempNumber1);
    			KPIWarnParamCollection warnCols = valueInfo.getWarnparam();
    			KPIWarnParamCollection wCols = null;
    			KPIWarnParamInfo paramInfo = null;
    			if(warnCols != null && warnCols.size() > 0){
    			    wCols = tempValueInfo.getWarnparam();
    			    wCols.clear();
    			    int n = warnCols.size();
    			    for(int j = 0;j < n;j++)
    			    {
    			        // Each warning parameter is cloned with a cleared id and attached to the
    			        // new value. Its $-delimited reference group ids are switched to the
    			        // child's copies.
    			        paramInfo = (KPIWarnParamInfo)warnCols.get(j).clone();
    			        paramInfo.setId(null);
    			        paramInfo.setKpiValue(tempValueInfo);
    			        paramInfo.setParamValue(getNewParamValue(ctx, paramInfo.getParamValue(), childAdminOrg));
    			        wCols.add(paramInfo);
    			    }
    			}
    			tempValueCols.add(tempValueInfo);
    			relatedCSFInfo = kpiInfo.getCsf();
    			// A CSF of the child company that matches the parent CSF by number or by name is
    			// reused. Otherwise the CSF is imported from the parent with both organizations
    			// passed in the map, and the first returned id is loaded. If the import returns
    			// nothing, the child KPI keeps the CSF copied by the clone.
    			if(relatedCSFInfo != null){
    			    EntityViewInfo ev = new EntityViewInfo();
    			    FilterInfo filter = new FilterInfo();
    			    filter.getFilterItems().add(new FilterItemInfo("company.id" , childAdminOrg.getId().toString()));
    			    filter.getFilterItems().add(new FilterItemInfo("number" , relatedCSFInfo.getNumber()));
    			    filter.getFilterItems().add(new FilterItemInfo("name" , relatedCSFInfo.getName()));
    			    filter.setMaskString(" ( #0 and (#1 or #2)) ");
    			    ev.setFilter(filter);
    			    CSFCollection csfCols = icsf.getCSFCollection(ev);
    			    CSFInfo tempCsfInfo = null;
    			    if(csfCols != null && csfCols.size() > 0){
    			        tempCsfInfo = csfCols.get(0);
    			        newKpiInfo.setCsf(tempCsfInfo);
    				}else{
    				    HashMap orgMap = new HashMap();
    					orgMap.put("currentAdminOrg",childAdminOrg);
    					orgMap.put("parentAdminOrg",parentAdminOrg);
    					List tempList = icsf.importDataFromParent(new IObjectPK[]{new ObjectUuidPK(relatedCSFInfo.getId())},orgMap);
    					if(tempList != null && tempList.size() > 0){
    					    String newCsfId = tempList.get(0).toString();
    					    tempCsfInfo = icsf.getCSFInfo(new ObjectUuidPK(newCsfId));
    					    newKpiInfo.setCsf(tempCsfInfo);
    					}
    				}
    			    
    			}
    			
    			// The record is reloaded with only ids and value parent ids because the generated
    			// value ids are needed to attach reference standard values; this slim object is
    			// also what the next level reloads by id with the full selector.
    			IObjectPK tempKpi = iKpi.addnew(newKpiInfo);  
    			
    			KPIValueCollection valueCols = null;
    			
    			SelectorItemCollection selectors = new SelectorItemCollection();
                selectors.add(new SelectorItemInfo("id"));
                selectors.add(new SelectorItemInfo("kpiValue.id"));
                selectors.add(new SelectorItemInfo("kpiValue.parentId"));
                
                newKpiInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(tempKpi,selectors);
                
                tempParentKpi = newKpiInfo;
                
                if(newKpiInfo != null){
                    
                    //copy refGroup
        			valueCols = newKpiInfo.getKpiValue();
                    if(valueCols != null && valueCols.size() > 0){
                        int n = valueCols.size();
                        for(int ii = 0;ii < n;ii++)
                        {
                            tempValueInfo = valueCols.get(ii);
                            // A SQL failure for one value is only logged, so the remaining values
                            // are still processed and the KPI stays created; other exceptions
                            // reach the outer catch.
                            try {
                                copyRefGroup(ctx,tempValueInfo,childAdminOrg,parentAdminOrg);  
                            } catch (SQLException e) {
                                logger.info("IN THE IMPORTKPIHANDLE,COPYREFGROUP ERROR!");
                                e.printStackTrace();
                            }
                        }
                       
                    }
                }
            }    
        } catch (Exception e) {
            // Returning here skips the recursion, so no organization below this child receives the
            // KPI in this run.
            resultList.add("kpi:" + parentKpi.getName() + "分配到公司:" + childAdminOrg.getName() + "失败!详细信息参考系统日志");
            e.printStackTrace();
            return ;
        }
        
        // Descends one level: the child organization becomes the parent and its KPI becomes the
        // parent KPI.
        assignDataToChild(ctx,tempParentKpi,childAdminOrg,companys,resultList);
    }
    
    /**
     * copy refGroup
     * @param ctx
     * @param kpiValueInfo
     * @param currentAdminOrg
     * @param parentAdminOrg
     * @throws BOSException
     * @throws EASBizException
     * @throws SQLException
     */
    private void copyRefGroup(Context ctx,KPIValueInfo kpiValueInfo,OrgUnitInfo currentAdminOrg,OrgUnitInfo parentAdminOrg) throws BOSException, EASBizException, SQLException{
        
        // Reads the reference groups that belong to the current organization, which handleRefGroup
        // created as copies of the parent's groups.
        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        RefGroupCollection refCols = iRefGroup.getRefGroupCollection("select *  where company.id='" + currentAdminOrg.getId().toString() + "'");
        
        StringBuffer sql = new StringBuffer();
		// Joins a reference group to its stored standard values and selects the value for one
		// group and one KPI value; the two placeholders take the parent group id and the parent
		// KPI value id.
		sql.append(" select t2.FRefValue as refvalue from t_mp_refgroup t1 ");
		sql.append("  inner join T_MP_KPIValueRefStandardValue t2 ");
		sql.append("  on t1.fid=t2.FRefGroupID ");
		sql.append("  and t1.fid=? ");
		sql.append("  and t2.FKPIValueID=? ");
		
        if(refCols != null){
            IKPIValueRefStandardValue iKPIValueRef = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
            int n = refCols.size();
            for(int i = 0;i < n;i++)
            {
                StringBuffer tempSql = new StringBuffer();
                tempSql.append(sql);
                RefGroupInfo refInfo = refCols.get(i);
                RefGroupInfo parentRefInfo = refInfo.getParent();
                KPIValueRefStandardValueInfo refStandardInfo = new KPIValueRefStandardValueInfo();
                IRowSet rowSet = null;
                // A group with a parent takes the parent's stored reference value for the parent
                // KPI value, using only the first matching row. A group without a parent, or with
                // no stored value, gets null. Either way one record is added per group for this
                // KPI value.
                if(parentRefInfo != null){
                    rowSet = DbUtil.executeQuery(ctx,sql.toString(),new String[]{parentRefInfo.getId().toString(), kpiValueInfo.getParentId()});
                    if(rowSet != null && rowSet.next()){
                        refStandardInfo.setRefValue(rowSet.getBigDecimal("refvalue"));
                    }else{
                        refStandardInfo.setRefValue(null);
                    }
                }else{
                    refStandardInfo.setRefValue(null);
                }
                
                refStandardInfo.setKPIValue(kpiValueInfo);
                refStandardInfo.setRefGroup(refInfo);
                iKPIValueRef.addnew(refStandardInfo);
                
            }
            
        }
    }
    
    /**
     *  分配数据到下一级公司 <br>
     *  分配refGroup
     * @param ctx
     * @param currentAdminOrg 当前需要分配到的公司
     * @param parentAdminOrg 当前公司的父公司
     * @throws BOSException
     * @throws EASBizException
     */
    @SneakyThrows
    private void handleRefGroup(Context ctx,AdminOrgUnitInfo currentAdminOrg,OrgUnitInfo parentAdminOrg) throws BOSException, EASBizException{
        
        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        // A group is copied only when the child has no group whose parent is it, so repeated
        // assignments to the same child add no duplicate groups.
        RefGroupCollection refCols = iRefGroup.getRefGroupCollection("select *  where company.id='" + parentAdminOrg.getId().toString() + "'");
        RefGroupInfo newRefInfo = null;
        RefGroupInfo refInfo = null;
        for(int j = 0;refCols != null && j < refCols.size();j++)
        {
            refInfo = refCols.get(j);
            if(!iRefGroup.exists(" where parent.id='" + refInfo.getId().toString() + "' and  company.id='" + currentAdminOrg.getId().toString() + "'")) // if no exists ,then add 
            { 
                // The copy keeps the source's data but belongs to the child company and points
                // back to the source group as its parent, the link the other lookups rely on.
                newRefInfo = (RefGroupInfo)refInfo.clone();
                newRefInfo.setCompany(currentAdminOrg);
                newRefInfo.setParent(refInfo);
                newRefInfo.setId(null);
                iRefGroup.addnew(newRefInfo);
            }
        }
        
    }
    
	/**
	 *  clone kpi value
	 * @param kpiValueInfo
	 * @return
	 */
	@SneakyThrows
	private KPIValueInfo cloneKpiValueInfo(KPIValueInfo kpiValueInfo)
	{
		// Lombok's @SneakyThrows lets a checked exception from clone pass out without wrapping; a
		// null input returns null.
		KPIValueInfo tempInfo = null;
		if(kpiValueInfo != null)
		{
			tempInfo = (KPIValueInfo)kpiValueInfo.clone();
		}
		return tempInfo;
	}
	
	/**
	 *  get the first kpi value
	 * @param valueCols
	 * @return
	 */
	private KPIValueInfo getKpiValue(KPIValueCollection valueCols)
	{
	    // Returns the first value, or null for a null or empty collection; callers use only this
	    // one value.
	    if(valueCols != null && valueCols.size() > 0){
	        return valueCols.get(0);
	    }else{
	        return null;
	    }
	}
	
	/**
	 *  get kpiInfo
	 * @param ctx
	 * @param ikpi
	 * @param parentKpiId
	 * @param currentAdminOrg
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private KPIInfo getChildKpiInfo(Context ctx,IKPI ikpi,String parentKpiId,BOSUuid currentAdminOrg) throws BOSException, EASBizException
	{
		KPIInfo kpiInfo = null;
		// Only the first matching row is used. A SQLException is logged and yields null, which the
		// caller treats as a KPI not yet assigned.
		String sql = "select fid from t_mp_kpi where fparentid=? and FCompanyID=? ";
		try {
		    IRowSet rowSet = DbUtil.executeQuery(ctx,sql,new String[]{parentKpiId,currentAdminOrg.toString()});
		    if(rowSet != null && rowSet.next()){
		        kpiInfo = ikpi.getKPIInfo(new ObjectUuidPK(rowSet.getString("fid")));
		    }
        } catch (SQLException e) {
            logger.info("AssignKPIHandle,getCurrentKpiInfo() error!");
            e.printStackTrace();
        }
		return kpiInfo;
	}
	
    /**
     *  get parentAOU's  childs
     * @param ctx
     * @param parentAOU
     * @param aOUS
     * @return
     */
    private AdminOrgUnitCollection getCurrentAOUChilds(Context ctx,OrgUnitInfo parentAOU,Set aOUS){
        if(parentAOU == null){
            return null;
        }
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The mask ties the parent condition to an or-list of the selected ids; with two selected
        // organizations it reads " #0 and ( #1 or #2) ".
        filter.getFilterItems().add(new FilterItemInfo("parent" , parentAOU.getId().toString()));
        StringBuffer mark = new StringBuffer();
        mark.append( " #0 and (");
        // A null or empty set returns null without querying, and a failed query also returns null
        // because the catch leaves aouCols unset.
        if(aOUS != null && aOUS.size() > 0){
            Iterator ite = aOUS.iterator();
            int i = 1;
            String tempAOU = "";
            while(ite.hasNext()){
                // Elements of the set must be AdminOrgUnitInfo, or the cast throws.
                tempAOU = ((AdminOrgUnitInfo)ite.next()).getId().toString();
                filter.getFilterItems().add(new FilterItemInfo("id" , tempAOU));
                if(i == 1){
                    mark.append(" #" + i);
                }else{
                    mark.append(" or #" + i);
                }
                i++;
            }
            mark.append(") ");
            filter.setMaskString(mark.toString());
            ev.setFilter(filter);
            AdminOrgUnitCollection aouCols = null;
            try {
                aouCols = AdminOrgUnitFactory.getLocalInstance(ctx).getAdminOrgUnitCollection(ev);
            } catch (BOSException e) {
                logger.info("getCurrentAOUChilds error!");
                e.printStackTrace();
            }
            return aouCols;
        }
        return null;
        
    }
    
    /**
     *  get WarnParamValue
     * @param ctx
     * @param refGroupId
     * @param currentAdminOrg
     * @return
     */
    private String getWarnParamValue(Context ctx,String refGroupId,AdminOrgUnitInfo currentAdminOrg){
        // Maps a parent reference group id to the child's copy of it; if no copy is found or the
        // query fails, the original id is returned unchanged.
        String sql = "select fid from T_MP_RefGroup  where FParentID=? and FCompanyID=? ";
        String tempId = refGroupId;
        try {
            IRowSet rowSet = DbUtil.executeQuery(ctx,sql,new String[]{refGroupId,currentAdminOrg.getId().toString()});
            if(rowSet != null && rowSet.next()){
                tempId =  rowSet.getString("fid");
            }
        } catch (Exception e) {
            logger.info("ImportKPIHandle,getCurrentKpiInfo() error!");
            e.printStackTrace();
        }
        return tempId;
    }
    
    /**
     * get new param value
     * @param ctx
     * @param paramValue
     * @param currentAdminOrg
     * @return
     */
    private String getNewParamValue(Context ctx,String paramValue,AdminOrgUnitInfo currentAdminOrg){
        if(paramValue == null){
            return null;
        }
        String tempParamValue = paramValue;
        // The leading space guarantees a token before the first $, so text and ids keep
        // alternating even when the value starts with $: "$G1$>10" becomes " $G1$>10", giving
        // tokens " ", "G1" and ">10".
        String paramFormulaValue = " " + tempParamValue;
        StringTokenizer st = new StringTokenizer(paramFormulaValue,"$");   
        StringBuffer  formula = new StringBuffer();
        boolean flag = true;
        
        String refGroupId = "";
        String tempGroupId = "";
        
        // Every second token is treated as a reference group id and replaced in the original
        // string with the child's group id; the result is that replaced string, so "x$G1$y"
        // becomes "x$G9$y" when the child's copy of G1 is G9.
        while(st.hasMoreTokens())   
        {   
           if(flag)   
           {   
               formula.append(st.nextToken());   
           }else{
               refGroupId = st.nextToken();
               tempGroupId = getWarnParamValue(ctx,refGroupId,currentAdminOrg);
               tempParamValue = tempParamValue.replace(refGroupId,tempGroupId);
           }
          
          flag = !flag;   
        }   
        return tempParamValue;
    }

   
}
