/*
 * Runs the server-side work for estimate calculation and report creation. _calculateAndDeclare
 * starts one background job for each requested company. _autoCreateReport locks a range of
 * company-and-period keys and calls the createReport operation in batch, passing each key in the
 * same map shape that _createReport reads ("id" and "groupIds"). _createReport rebuilds the
 * account and tax-declaration reports for one key and returns the two report counts, which
 * _autoCreateReport adds up. Locks are released in a finally block, and failures reported per key
 * by the batch result are collected into an error list.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.ICreateJobFacade;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.util.EstReportHelper;
import com.dornemex.eas.tm.td.est.util.EstTaxDeclareParam;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.BaseException;
import com.dornemex.util.LowTimer;
import com.dornemex.util.NumericExceptionSubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ESTFacadeControllerBean extends AbstractESTFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.est.app.ESTFacadeControllerBean");

    @Override
    protected Map _calculateAndDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException {
        Map resultMap = new HashMap();
        //获取公司
        Set companyIds = (Set)paramMap.get("companyIds");
        // periodFrom and periodTo are only turned into the job title here; they also reach the job
        // through the copied paramMap.
        Integer periodFrom = (Integer)paramMap.get("periodFrom");
        Integer periodTo = (Integer)paramMap.get("periodTo");

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The INCLUDE filter limits the query to companies whose id is in companyIds. An id with
        // no matching company yields neither a job nor an error.
        filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
        view.setFilter(filter);
        CompanyOrgUnitCollection companyColl =
                CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);

        ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);

        List errorList = new ArrayList();
        List jobList = new ArrayList();
        for (int i = 0; i < companyColl.size(); i++) {
            CompanyOrgUnitInfo company = companyColl.get(i);

            JobConfig jobCfg = creteJobCfg(ctx, company, periodFrom, periodTo);
            // taskType ends with the company id, so the duplicate check is per company. A company
            // whose task type is reported as a duplicate is named in errorList and gets no new
            // job, while the remaining companies still run.
            if (iJob.checkDuplicateTask(jobCfg.getTaskType())) {
                errorList.add(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
                                                "Error_DuplicatedTask",
                                                ctx.getLocale(),
                                                new Object[] { company.getName() }));
            } else {
                //计算
                Map jobParam = new HashMap();
                // jobParam starts as a copy of every caller parameter, so the job sees companyIds
                // and the periods. It then gets the single company, the context and the title;
                // these later puts override any caller keys of the same name.
                jobParam.putAll(paramMap);
                jobParam.put("company", company);
                jobParam.put("context", ctx);
                jobParam.put("title", jobCfg.getTitle());

                Map jobMap = iJob.executeJob(new JobParam(jobParam), jobCfg);
                // The title is copied into the returned job map, so each jobList entry carries its
                // own label.
                jobMap.put("title", jobCfg.getTitle());
                jobList.add(jobMap);
            }
        }
        // "error" is set only when at least one company was skipped. "jobList" is always set and
        // is empty when no job started.
        if (errorList.size() > 0)
            resultMap.put("error", TDUtils.buildErrorMsg(errorList));
        resultMap.put("jobList", jobList);

        return resultMap;
    }

    /**
     * All companies share the job number and the mutex name, while the task type appends the
     * company id; a company id X gives TD_CALC_0004X. needCheckTaskType is false because
     * _calculateAndDeclare calls checkDuplicateTask itself before executeJob. A null period throws
     * NullPointerException at toString.
     */
    private JobConfig creteJobCfg(Context ctx, CompanyOrgUnitInfo company,
                                  Integer periodForm, Integer periodTo) {
        String title =
                TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
                                  "Msg_CalculaterTitle",
                                  ctx.getLocale(),
                                  new Object[] { company.getName(),
                        periodForm.toString(),
                        periodTo.toString() });
        String taskType = "TD_CALC_0004" + company.getId().toString();
        JobConfig jobCfg = new JobConfig();
        jobCfg.setNumber("TD_CALC_0004");
        jobCfg.setTitle(title);
        jobCfg.setDescription(title);
        jobCfg.setTaskType(taskType);
        jobCfg.setNeedCheckTaskType(false);
        jobCfg.setMutex("ESTCalculateAndDeclare");
        return jobCfg;
    }

	@Override
	protected Map _autoCreateReport(Context ctx, Map paramMap) throws BOSException, EASBizException {
		// The timer covers the whole run, including taking and releasing locks, and its
		// milliseconds are logged once at the end.
		LowTimer timer = new LowTimer();
        timer.reset();

        Set companyIds = (Set)paramMap.get("companyIds");
        Set groupIds = (Set)paramMap.get("groupIds");
        // Unboxing to int throws NullPointerException if either period is missing from paramMap.
        int periodFrom = (Integer)paramMap.get("periodFrom");
        int periodTo = (Integer)paramMap.get("periodTo");
        // Each key is later split on "_" by _createReport into a company id and a tax period id.
        List<String> ids = EstReportHelper.getCreateReportRange(ctx, companyIds, periodFrom, periodTo);
        // exceptionNumber maps each key to the text placed in front of its error message.
        Map exceptionNumber = EstReportHelper.getExceptionNumber(ctx, ids);

        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        Map<String, Throwable> exceptionMap = new HashMap<String, Throwable>();
        ArrayList exceptionIds = new ArrayList();
        int taxDeclareCount = 0;
        int accountCount = 0;
        try {
            // Locks for all keys are requested in one call. Boolean.valueOf treats any string
            // other than "true" (ignoring case) as refused, while a null entry counts as granted
            // and its key stays in ids.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(ids);
            Iterator lt = ids.iterator();
            while (lt.hasNext()) {
                String id = (String)lt.next();
                Object value = map.get(id);
                if (value != null) {
                    if (!Boolean.valueOf(value.toString())) {
                        String mutexMsg =
                            ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource",
                                                   "Error_ObjectUpdateLock_Request",
                                                   ctx.getLocale());
                        Throwable mutexException =
                            new EASBizException(new NumericExceptionSubItem("100", mutexMsg));
                        exceptionMap.put(id, mutexException);
                        exceptionIds.add(id);
                        // Removing a refused key keeps it out of the batch and out of the release
                        // in the finally block, which only releases keys still in ids.
                        lt.remove();
                    }
                }
            }
            // When every lock was refused, ids is empty, no batch runs, and both counts stay zero.
            if (ids.size() > 0) {
            	BatchExecuteParamsEntry[] paramEntries =
                    new BatchExecuteParamsEntry[ids.size()];

                Map pm = null;
                // paramEntries is indexed like ids, so exceptions and return values from the batch
                // can be matched back to keys by position. A null key leaves its slot null.
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i) != null) {
                        pm = new HashMap();
                        pm.put("id", ids.get(i));
                        pm.put("groupIds", groupIds);
                        BatchExecuteParamsEntry entry = new BatchExecuteParamsEntry(new Class[] {
                                                                                    Map.class },
                                                                                    new Object[] {
                                                                                    pm });
                        paramEntries[i] = entry;
                    }
                }

                BatchExecuteResult result = null;
                Throwable[] ex = null;
                Object[] rets = null;
                try {
                    IBizCtrl bizCtrl =
                        (IBizCtrl)BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create("9797071D"));
                    // Each entry calls createReport with a single Map argument built above.
                    result = bizCtrl.batchExecute("createReport", new Class[] {
                                                  Map.class }, paramEntries);
                    //处理异常数据
                    ex = result.getExceptions();
                    // ex[i] belongs to ids.get(i) because the entries were built in the order of
                    // ids. Each failing key is recorded in both exceptionMap and exceptionIds.
                    for (int i = 0; i < ex.length; i++) {
                        if (ex[i] != null) {
                            exceptionMap.put(ids.get(i), ex[i]);
                            exceptionIds.add(ids.get(i));
                        }
                    }
                    rets = result.getReturnValues();

                    // Null return values are skipped, so failed keys add nothing. For example,
                    // returns of {taxDeclareCount 3, accountCount 2} and {5, 1} give totals of 8
                    // and 3.
                    for (int i = 0; i < rets.length; i++) {
                        if (rets[i] != null) {
                            taxDeclareCount +=
                                    ((Integer)((Map)rets[i]).get("taxDeclareCount")).intValue();
                            accountCount +=
                                    ((Integer)((Map)rets[i]).get("accountCount")).intValue();
                        }
                    }
                } catch (BaseException e) {
                    // Only a BaseException from creating or running the batch aborts the run. It
                    // is wrapped, and the finally block still releases the locks before it
                    // propagates.
                    logger.error(e);
                    throw new BOSException(e);
                }
            }

        } finally {
            // This runs on both success and failure, so keys that were not refused are always
            // released.
            mutexServiceControl.batchReleaseObjIDForUpdate(ids);
        }

        ArrayList<String> errorMsg = new ArrayList<String>();
        if (exceptionIds.size() > 0) {
            Iterator lter = exceptionIds.iterator();
            while (lter.hasNext()) {
                String id = (String)lter.next();
                // Messages read "<number>:<message>", in the order failures were recorded: refused
                // locks first, then batch failures.
                errorMsg.add(exceptionNumber.get(id) + ":"  + exceptionMap.get(id).getMessage());
            }
        }
        logger.error("自动生成申报表，花费：" +  timer.msValue());

        // errorMsg is an empty list when nothing failed.
        Map ret = new HashMap();
        ret.put("taxDeclareCount", taxDeclareCount);
        ret.put("accountCount", accountCount);
        ret.put("errorMsg", errorMsg);
        return ret;
	}

	@Override
	protected Map _createReport(Context ctx, Map paramMap) throws BOSException, EASBizException {
		String id = (String)paramMap.get("id");
        Set groupIds = (Set)paramMap.get("groupIds");
        // The id must contain an underscore: "A_B" gives company A and period B. Without one,
        // arr[1] throws ArrayIndexOutOfBoundsException.
        String[] arr = id.split("_");
        String companyID = arr[0];
        String taxPeriodID = arr[1];

        Map retMap = new HashMap();
        // Both counts start at zero, so an early return still gives _autoCreateReport a non-null
        // Integer to call intValue on.
        retMap.put("accountCount", 0);
        retMap.put("taxDeclareCount", 0);

        //先删除旧的报告
        EstReportHelper.removeOldReport(ctx, companyID, taxPeriodID, groupIds);

        //选择需要生成报表的数据
        EstCalculateRecordCollection recordColl =
                EstReportHelper.getEstCalculateRecordColl(ctx, companyID, taxPeriodID, groupIds);
        EstCalculateRecordInfo recordInfo = null;

        // Old reports are removed before this check, so a key with no calculation records ends
        // with its old reports deleted and nothing new created.
        if (recordColl.size() == 0)
            return retMap;

        //事先获取分组下面的按房间号分组情况
        Map<String, RealEstateGroupEntryInfo> groupEntryMap =
            EstReportHelper.initRealEstateGroupEntryMap(ctx, recordColl);

        // Every report built in the loop goes into these two collections, which are saved together
        // at the end. The maps are passed to every helper call in the loop and to the declare
        // handlers below.
        TaxDraftRecordCollection accountColl = new TaxDraftRecordCollection();
        TaxDraftRecordCollection taxDeclareColl = new TaxDraftRecordCollection();
        Map accountMap = new HashMap();
        Map taxDeclareMap = new HashMap();

        //生成核算报表和纳税申报表(主表+分录)
        Map<String, EstTaxDeclareParam>
                        estParamMap =
            new HashMap<String, EstTaxDeclareParam>();
        // Sheet names are resolved once, in the context's locale, rather than once per record.
        String estSheetName =
            TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "EstSheetName", ctx.getLocale());
        String vatSheetName =
            TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "VatSheetName", ctx.getLocale());
        String vatAddSheetName =
            TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "VatAddSheetName", ctx.getLocale());
        String[] vatSheetNames = new String[] { vatSheetName, vatAddSheetName };

        int size = recordColl.size();
        for (int i = 0; i < size; i++) {
            recordInfo = recordColl.get(i);

            EstReportHelper.createAccountReport(ctx, recordInfo, accountColl, groupEntryMap,
                            accountMap);
            EstReportHelper.createTaxDeclareReport(ctx, recordInfo, taxDeclareColl, groupEntryMap,
                            taxDeclareMap);

            String taxItemTypeID = recordInfo.getTaxItemType().getId().toString();
            // Only records with one of three fixed tax item type IDs are grouped here; other
            // records get just the two reports built above. Records with the same getTaxDeclareKey
            // share one EstTaxDeclareParam, which is created the first time its key appears.
            if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxItemTypeID) ||
                "d8umkg7qNn3gU0ETqMCsX9uK96Y=".equals(taxItemTypeID) ||
                "Xip0em3cA6rgU0ETqMAGKduK96Y=".equals(taxItemTypeID))
            {
                String key = EstReportHelper.getTaxDeclareKey(recordInfo);
                EstTaxDeclareParam param;
                if (estParamMap.containsKey(key)) {
                    param = estParamMap.get(key);
                } else {
                    param = new EstTaxDeclareParam(key);
                    estParamMap.put(key, param);
                }
                param.addRecord(recordInfo);
            }
        }
        // Each group goes to the est handler and then to the vat handler, and both write into
        // taxDeclareMap. Groups come from a HashMap, so their order is not fixed.
        for (EstTaxDeclareParam param : estParamMap.values()) {
            EstReportHelper.taxDeclareEstHandle(ctx, param, taxDeclareMap, estSheetName);
            EstReportHelper.taxDeclareVatHandle(ctx, param, taxDeclareMap, vatSheetNames);
        }

        //保存报表记录
        try {
            // Catching Exception means any failure here, including EASBizException, is logged and
            // reaches the caller wrapped in BOSException.
            EstReportHelper.saveAndCalcReport(ctx, accountColl,taxDeclareColl);
        } catch (Exception e) {
            logger.error(e);
            throw new BOSException(e);
        }

        // The counts are the sizes of the collections just saved, meaning the reports built for
        // this key.
        retMap.put("accountCount", accountColl.size());
        retMap.put("taxDeclareCount", taxDeclareColl.size());
        return retMap;
	}


}
