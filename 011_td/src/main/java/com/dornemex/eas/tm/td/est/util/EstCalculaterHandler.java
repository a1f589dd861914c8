/*
 * Runs as a background job that recalculates estate and land tax records for one company,
 * optionally builds reports, and then sends a notice to the user. execute reads its inputs from
 * the job's business-parameter map. It then resolves the periods and the real estate and land data
 * to process, deletes the existing calculation records for that whole scope, and runs one
 * calculation strategy per period and item, collecting error messages. When report creation is
 * requested, it passes the same company, groups and period bounds to the facade. Both phases
 * append to one message body, which is sent as a single notice at the end.
 */
package com.dornemex.eas.tm.td.est.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.job.core.IJobHandler;
import com.dornemex.bos.service.job.core.Job;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.message.BMCMessageFactory;
import com.dornemex.eas.base.message.BMCMessageInfo;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.base.message.MsgPriority;
import com.dornemex.eas.base.message.MsgStatus;
import com.dornemex.eas.base.message.MsgType;
import com.dornemex.eas.basedata.assistant.PeriodCollection;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.est.ESTFacadeFactory;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.LandDataCollection;
import com.dornemex.eas.tm.td.est.LandDataFactory;
import com.dornemex.eas.tm.td.est.RealEstateCollection;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields, so all data travels through parameters and locals from one execute call to its
 * helpers.
 */
public class EstCalculaterHandler implements IJobHandler{

    /**
     * {@inheritDoc}
     *
     * @see com.dornemex.bos.service.job.core.IJobHandler#execute(com.dornemex.bos.service.job.core.Job)
     */
    public Object execute(Job job) throws Exception {

        Map result = new HashMap();

        // The job parameter must be a JobParam whose business parameter is a Map, and the keys
        // read below form the contract with whoever schedules the job.
        JobParam jobParam = (JobParam) job.getParameters();
        Map params = (Map) jobParam.getBizParam();

        Context ctx = (Context) params.get("context");
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) params.get("company");
        Set groupIds = (Set) params.get("groupIds");
        // The two flags and the two period bounds are unboxed, so the map must hold non-null
        // values for all four keys; otherwise a NullPointerException ends the job before any work
        // is done.
        Boolean isCalculate = (Boolean) params.get("isCalculate");
        Boolean isCreateReport = (Boolean)params.get("isCreateReport");
        int periodFrom = (Integer) params.get("periodFrom");
        int periodTo = (Integer) params.get("periodTo");
        
        // An explicit period overrides the range, so only that one period is calculated, though
        // periodFrom and periodTo still appear in the completion message.
        PeriodInfo period = (PeriodInfo) params.get("period");
       
        ArrayList errorList = new ArrayList();
        StringBuffer msgBody = new StringBuffer();

        if (isCalculate) {

        	 PeriodCollection periodRange;
        	 if(period != null){
        		 periodRange = new PeriodCollection(); 
        		 periodRange.add(period);
             }else{
            	 // Without an explicit period, the periods come from the company's
            	 // accounting-period type between periodFrom and periodTo, with adjustment periods
            	 // excluded.
            	 periodRange = getPeriodCollection(ctx, periodFrom, periodTo, company);
             }
            
            // Both collections are filtered by the same company and, when given, the same group
            // ids, so a group selection narrows real estate and land data alike.
            RealEstateCollection realEstateRange = getRealEstateCollection(ctx, company, groupIds);
            LandDataCollection landDataRange = getLandDataCollection(ctx, company, groupIds);

            // 范围检查
            if (periodRange.isEmpty() || (realEstateRange.isEmpty() && landDataRange.isEmpty())) {
                // Aborts before anything is deleted when there is no period or when neither real
                // estate nor land data matched; this also guarantees that deleteBeforeCalc gets a
                // non-empty period list and at least one non-empty item list.
                throw new TDException(TDException.ERROR_MSG, new Object[] { TDUtils.getString(
                    "com.dornemex.eas.tm.td.est.ESTResource", "Error_NullToCalc", ctx.getLocale()) });
            }

            // The ids are flattened to strings so they can be turned into the SQL IN lists for the
            // bulk delete.
            ArrayList periodList = new ArrayList();
            ArrayList realEstateList = new ArrayList();
            ArrayList landDataList = new ArrayList();
            
            for (int i = 0; i < periodRange.size(); i++) {
                periodList.add(periodRange.get(i).getId().toString());
            }
            
            for (int i = 0; i < realEstateRange.size(); i++) {
                realEstateList.add(realEstateRange.get(i).getId().toString());
            }
            
            for (int i = 0; i < landDataRange.size(); i++) {
                landDataList.add(landDataRange.get(i).getId().toString());
            }

            // 删除旧版本计算记录
            deleteBeforeCalc(ctx, periodList, realEstateList, landDataList);

            IObjectPK logPk = null;

            // Periods form the outer loop, and within each period every real estate item runs
            // first and then every land data item, giving periods × (estates + land items) runs;
            // for example, 2 periods, 3 estates and 1 land item give 8 strategy runs.
            for (int i = 0; i < periodRange.size(); i++) {
                for (int j = 0; j < realEstateRange.size(); j++) {
                
                    // A log entry is opened before each calculation, and afterLog closes it only
                    // when the strategy reports no errorMsg.
                    logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("2192DCCD"), new ObjectUuidPK(
                        realEstateRange.get(j).getId().toString()), realEstateRange.get(j).getNumber(),
                        "estateData_estCalculateRecord_calculate", realEstateRange.get(j).getCompany().getId()
                            .toString());
                
                    EstCalcStrategy strategy = new EstCalcStrategy(ctx, realEstateRange.get(j), periodRange.get(i));
                    Map estResult = strategy.doCalc();
                
                    // A non-null errorMsg marks failure: the message is queued for the notice, and
                    // the loop moves on to the next item either way.
                    if(estResult.get("errorMsg") != null){
                    	errorList.add(estResult.get("errorMsg"));
                	}else{
                		 LogUtils.afterLog(ctx, logPk);	
                	}
                }
                
                // Land data items use LandDataStrategy and their own object type, while logging
                // and error handling mirror the real estate loop.
                for (int j = 0; j < landDataRange.size(); j++) {
                
                    logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("A4484738"), new ObjectUuidPK(
                        landDataRange.get(j).getId().toString()), landDataRange.get(j).getNumber(),
                        "estateData_estCalculateRecord_calculate", landDataRange.get(j).getCompany().getId()
                            .toString());
                
                    LandDataStrategy strategy = new LandDataStrategy(ctx, landDataRange.get(j), periodRange.get(i));
                    Map landResult = strategy.doCalc();
                
                    if(landResult.get("errorMsg") != null){
                    	errorList.add(landResult.get("errorMsg"));
                	}else{
                		 LogUtils.afterLog(ctx, logPk);	
                	}
                }
            }
            
            //计算完成消息
            msgBody.append(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", 
            		"Msg_CalculateComplete", ctx.getLocale(),new Object[]{company.getName(),periodFrom,periodTo}));
            // NEWLINE is CRLF and separates the summary line from the text TDUtils.buildErrorMsg
            // makes of the collected errors.
            msgBody.append(EstConstant.NEWLINE);
            msgBody.append(TDUtils.buildErrorMsg(errorList));
        }
        
        //批量创建报表
        if(isCreateReport){
        	// Report creation does not depend on the calculation flag, so a job can build reports
        	// without recalculating; the facade takes a set of company ids, which here holds only
        	// this company.
        	Map paramMap = new HashMap();
        
        	Set companyIds = new HashSet();
        	companyIds.add(company.getId().toString());
        	
        	paramMap.put("groupIds", groupIds);
        	paramMap.put("companyIds",companyIds);
        	paramMap.put("periodFrom", periodFrom);
        	paramMap.put("periodTo",periodTo);
        	
        	Map rtnMap = ESTFacadeFactory.getLocalInstance(ctx).autoCreateReport(paramMap);
        	
        	// The facade's result must hold Integer values for accountCount and taxDeclareCount
        	// and a list under errorMsg, and these are unboxed and cast without checks.
        	int accountCount = (Integer) rtnMap.get("accountCount"); 
        	int taxDeclareCount = (Integer) rtnMap.get("taxDeclareCount"); 
        	
        	//报表创建完成消息
        	msgBody.append(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", 
                    "Msg_CreateReportComplete", ctx.getLocale(),new Object[]{company.getName(),periodFrom,periodTo,accountCount,taxDeclareCount}));
                    msgBody.append(EstConstant.NEWLINE);
                    msgBody.append(TDUtils.buildErrorMsg((ArrayList)rtnMap.get("errorMsg")));
        }
        // One notice is sent whatever the flags are, and with both flags false its body is empty;
        // the title comes from the same parameter map.
        sendMsg(ctx, (String) params.get("title"), msgBody.toString());
        // The returned map is always empty, so results reach the user only through the notice.
        return result;
    }

    /**
     * Builds a single DELETE limited to the given periods and to rows whose real estate or land
     * data id is listed; for periods P, estates E and land L the condition reads FTaxPeriodID in P
     * and ( FRealEstateID in E or FLandDataID in L ), with each list rendered by
     * TDUtils.getInStringFromList.
     */
    private void deleteBeforeCalc(Context ctx, List periodList, List realEstateList, ArrayList landDataList) throws BOSException {
        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append(" Delete From T_TD_EstCalculateRecord ");
        deleteSql.append(" where FTaxPeriodID in ").append(TDUtils.getInStringFromList(periodList)).append(" ");

        StringBuffer andSql = new StringBuffer();
        if (realEstateList.size() > 0) {
            andSql.append(" and ( FRealEstateID in ").append(TDUtils.getInStringFromList(realEstateList)).append(" ");
        }
        if (landDataList.size() > 0) {
            // The or-branch is used only when the real estate clause has already opened the
            // parenthesis; otherwise the land clause opens it itself.
            if (andSql.length() > 0) {
                andSql.append(" or FLandDataID in ").append(TDUtils.getInStringFromList(landDataList)).append(" ");
            } else {
                andSql.append(" and ( FLandDataID in ").append(TDUtils.getInStringFromList(landDataList)).append(" ");
            }
        }
        // The closing parenthesis is always appended, and the range check in execute ensures that
        // one of the two clauses opened it.
        andSql.append(")");

        deleteSql.append(andSql);
        DbUtil.execute(ctx, deleteSql.toString());
    }

    /**
     * 获取所有要计算的房地产信息
     * 
     * @return RealEstateCollection 房地产信息集合
     * @throws BOSException
     */
    private RealEstateCollection getRealEstateCollection(Context ctx, CompanyOrgUnitInfo company, Set groupIds)
            throws BOSException {
        // Selects the company's real estate with state "1" and isReference true, and adds a group
        // filter only for a non-empty groupIds, so a null or empty set means all groups.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
            new FilterItemInfo("state", "1"));
        filter.getFilterItems().add(new FilterItemInfo("company.id", company.getId().toString()));
        filter.getFilterItems().add(new FilterItemInfo("isReference", Boolean.valueOf(true), CompareType.EQUALS));
        if (groupIds != null && !groupIds.isEmpty()) {
            filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", groupIds, CompareType.INCLUDE));
        }

        view.setFilter(filter);
        view.setSelector(getRealEstateSelector());

        // The context flag turns off permission checks for this one factory query and is removed
        // right after it, so it does not linger on the shared context.
        ctx.put("disablePermissionForKScript", true);
        RealEstateCollection result = RealEstateFactory.getLocalInstance(ctx).getRealEstateCollection(view);
        ctx.remove("disablePermissionForKScript");

        return result;
    }

    /**
     * 获取所有要计算的土地税信息
     * 
     * @return LandDataCollection 土地税信息集合
     * @throws BOSException
     */
    private LandDataCollection getLandDataCollection(Context ctx, CompanyOrgUnitInfo company, Set groupIds)
            throws BOSException {
        // Has the same query shape as the real estate lookup, except that state is compared with
        // EstStateEnum.USING and there is no isReference condition.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("state", EstStateEnum.USING));
        filter.getFilterItems().add(new FilterItemInfo("company.id", company.getId().toString()));
        if (groupIds != null && !groupIds.isEmpty()) {
            filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", groupIds, CompareType.INCLUDE));
        }

        view.setFilter(filter);
        view.setSelector(getLandDataSelector());

        ctx.put("disablePermissionForKScript", true);
        LandDataCollection result = LandDataFactory.getLocalInstance(ctx).getLandDataCollection(view);
        ctx.remove("disablePermissionForKScript");

        return result;
    }

    /**
     * 获取公司在期间范围内的非调整期间
     * 
     * @param ctx
     * @param periodFrom
     * @param periodTo
     * @param company
     * @return PeriodCollection
     * @throws BOSException
     */
    private PeriodCollection getPeriodCollection(Context ctx, int periodFrom, int periodTo, CompanyOrgUnitInfo company)
            throws BOSException {
        // Works in two steps: raw SQL finds the ids of non-adjustment periods of the company's
        // accounting-period type, and PeriodFactory then loads those periods as entities.
        try {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo periodFilter = new FilterInfo();

            StringBuffer pSql = new StringBuffer();
            pSql.append(" Select Period.FID from T_BD_PERIOD Period ");
            pSql.append(" left join T_ORG_COMPANY Company on Period.FTypeID = Company.FAccountPeriodID ");
            pSql.append(" where FIsAdjustPeriod = 0 ").append(" ");

            // Year and number are combined as FPeriodYear * 100 + FPeriodNumber, so year Y with
            // period 7 becomes Y*100+7; periodFrom and periodTo use the same encoding, and Between
            // includes both ends.
            pSql.append(" and (FPeriodYear * 100 + FPeriodNumber) Between " + periodFrom + " and " + periodTo);
            pSql.append(" and Company.FID = '" + company.getId().toString() + "' ");

            IRowSet rs = DbUtil.executeQuery(ctx, pSql.toString());

            Set idSet = new HashSet();
            while (rs.next()) {
                idSet.add(rs.getString("FID"));
            }
            // An empty id set returns an empty collection instead of running an IN filter with no
            // values, and execute then reports that there is nothing to calculate.
            if (idSet.size() > 0) {
                periodFilter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));

                view.setFilter(periodFilter);

                return PeriodFactory.getLocalInstance(ctx).getPeriodCollection(view);
            }

            return new PeriodCollection();

        } catch (Exception e) {
            // Any failure, SQL errors included, is rethrown wrapped in a BOSException.
            throw new BOSException(e);
        }
    }

    /**
     * 发送异步任务执行结果消息
     * 
     * @param ctx
     *            上下文
     * @param msgBody
     *            消息内容
     * @param title
     *            消息标题
     * @throws BOSException
     * @throws EASBizException
     */
    private void sendMsg(Context ctx, String title, String msgBody) throws EASBizException, BOSException {
        // Built as an online notice with status unread and middle priority, addressed to the user
        // that ContextUtil returns for this context.
        BMCMessageInfo msgInfo = new BMCMessageInfo();
        msgInfo.setType(MsgType.NOTICE);
        msgInfo.setBizType(MsgBizType.ONLINE);
        msgInfo.setStatus(MsgStatus.UNREADED);
        msgInfo.setPriority(MsgPriority.MIDDLE);
        msgInfo.setTitle(title);
        msgInfo.setBody(msgBody);
        msgInfo.setReceiver(ContextUtil.getCurrentUserInfo(ctx).getId().toString());

        BMCMessageFactory.getLocalInstance(ctx).addnew(msgInfo);

    }

    /**
     * Requests all own fields, the company and group, and the calculation formula with its
     * expressions, tax method and data-source entries (tables, aliases, joins, parent table).
     */
    private SelectorItemCollection getRealEstateSelector() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("company.*"));
        sic.add(new SelectorItemInfo("realEstateGroup.*"));

        sic.add(new SelectorItemInfo("calcFormula.id"));
        sic.add(new SelectorItemInfo("calcFormula.name"));
        sic.add(new SelectorItemInfo("calcFormula.number"));
        sic.add(new SelectorItemInfo("calcFormula.displayBasisExpr"));
        sic.add(new SelectorItemInfo("calcFormula.basisExpr"));
        sic.add(new SelectorItemInfo("calcFormula.displayExpr"));
        sic.add(new SelectorItemInfo("calcFormula.expr"));
        sic.add(new SelectorItemInfo("calcFormula.taxMethod"));

        sic.add(new SelectorItemInfo("calcFormula.dataSource.id"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.id"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.isMainTable"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableName"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableName"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableAlias"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.joinType"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.joinCondition"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.parentTable.id"));

        return sic;
    }

    /**
     * Requests the same field set as getRealEstateSelector, but as a separate list, so a change to
     * one does not reach the other.
     */
    private SelectorItemCollection getLandDataSelector() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("company.*"));
        sic.add(new SelectorItemInfo("realEstateGroup.*"));

        sic.add(new SelectorItemInfo("calcFormula.id"));
        sic.add(new SelectorItemInfo("calcFormula.name"));
        sic.add(new SelectorItemInfo("calcFormula.number"));
        sic.add(new SelectorItemInfo("calcFormula.displayBasisExpr"));
        sic.add(new SelectorItemInfo("calcFormula.basisExpr"));
        sic.add(new SelectorItemInfo("calcFormula.displayExpr"));
        sic.add(new SelectorItemInfo("calcFormula.expr"));
        sic.add(new SelectorItemInfo("calcFormula.taxMethod"));

        sic.add(new SelectorItemInfo("calcFormula.dataSource.id"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.id"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.isMainTable"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableName"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableName"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.tableAlias"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.joinType"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.joinCondition"));
        sic.add(new SelectorItemInfo("calcFormula.dataSource.entry.parentTable.id"));

        return sic;
    }

}
