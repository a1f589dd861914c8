/*
 * Converts transaction log records between two log bean types and queues them for saving.
 * createPwyLog hands back the caller's log, or builds a fresh one through the factory when none
 * with an id was passed. updatePwyLog converts the log back and hands it to a LogService that all
 * instances share. The two mapping methods copy every field one by one. On the way out, enum
 * fields become their stored values, and on the way in those values are turned back into enums
 * with getEnum. Null enum fields stay null in both directions.
 */
package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.TMTaxTransLogInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.HashMap;
import java.util.Map;

public class TaxTransLogService {
    /**
     * Created lazily on the first updatePwyLog call and then shared by every instance of this
     * class, because the field is static.
     */
    public static LogService logService;

    /**
     * Reads the keys "ctx" and "tmPwyLog" from the parameter map. It returns a new map with the
     * same two keys, so the caller always gets a log entry back under "tmPwyLog", even if it is
     * null.
     */
    public Map createPwyLog(Map param) throws EASBizException, BOSException {
        Context ctx = (Context) param.get("ctx");
        TMTaxTransLogInfo tmPwyLog = (TMTaxTransLogInfo) param.get("tmPwyLog");
        // A log that has an id is kept as it is. A null log, or one without an id, is replaced by
        // a new record. If createNewData returns null, the original null or id-less value is
        // returned unchanged.
        if (tmPwyLog == null || tmPwyLog.getId() == null) {
            TaxTransLogInfo pwyLog = BizInterfaceFactory.getTaxTransLog(ctx).createNewData();
            if (pwyLog != null) {
                tmPwyLog = getTMPwyLog(pwyLog);
            }
        }

        Map ret = new HashMap();
        ret.put("tmPwyLog", tmPwyLog);
        ret.put("ctx", ctx);
        return ret;
    }

    public void updatePwyLog(Map param) throws EASBizException, BOSException {
        Context ctx = (Context) param.get("ctx");
        TMTaxTransLogInfo tmPwyLog = (TMTaxTransLogInfo) param.get("tmPwyLog");
        if (logService == null) {
            logService = new LogService();
        }
        // tmPwyLog must not be null, because getPwyLog reads its fields straight away and would
        // throw a NullPointerException.
        TaxTransLogInfo pwyLog = getPwyLog(tmPwyLog);
        logService.addLog2Queue(ctx, pwyLog);
    }

    /**
     * Copies field by field. For example, a record whose source-system enum is null gets a null
     * source system here rather than a stored value.
     */
    protected TMTaxTransLogInfo getTMPwyLog(TaxTransLogInfo pwyLog) {
        TMTaxTransLogInfo tmPwyLog = new TMTaxTransLogInfo();
        tmPwyLog.setId(pwyLog.getId());
        tmPwyLog.setCompany(pwyLog.getCompany());
        tmPwyLog.setNumber(pwyLog.getNumber());
        tmPwyLog.setLogDetail(pwyLog.getLogDetail());
        tmPwyLog.setSrcSystem(pwyLog.getSrcSystem() == null ? null : pwyLog.getSrcSystem().getValue());
        tmPwyLog.setDestSystem(pwyLog.getDestSystem() == null ? null : pwyLog.getDestSystem().getValue());
        tmPwyLog.setLogType(pwyLog.getLogType() == null ? null : pwyLog.getLogType().getValue());
        tmPwyLog.setLogStatus(pwyLog.getLogStatus() == null ? null : pwyLog.getLogStatus().getValue());
        tmPwyLog.setOperType(pwyLog.getOperType() == null ? null : pwyLog.getOperType().getValue());
        tmPwyLog.setIsSended(pwyLog.isIsSended());
        tmPwyLog.setUrl(pwyLog.getUrl());
        tmPwyLog.setSendMsg(pwyLog.getSendMsg());
        tmPwyLog.setRevMsg(pwyLog.getRevMsg());
        tmPwyLog.setInvoiceNumber(pwyLog.getInvoiceNumber());
        tmPwyLog.setInvoiceNum(pwyLog.getInvoiceNum());
        tmPwyLog.setInvoiceCode(pwyLog.getInvoiceCode());
        tmPwyLog.setInvoices(pwyLog.getInvoices());

        // Audit, time and control-unit fields are copied as plain values, with no conversion.
        tmPwyLog.setCreateTime(pwyLog.getCreateTime());
        tmPwyLog.setCreator(pwyLog.getCreator());
        tmPwyLog.setUpdateTime(pwyLog.getUpdateTime());
        tmPwyLog.setModifer(pwyLog.getModifer());
        tmPwyLog.setDescription(pwyLog.getDescription());
        tmPwyLog.setCU(pwyLog.getCU());
        tmPwyLog.setSendTime(pwyLog.getSendTime());
        tmPwyLog.setRevTime(pwyLog.getRevTime());
        return tmPwyLog;
    }

    /**
     * Reverses getTMPwyLog. Each non-null stored value is mapped back to its enum through that
     * enum type's getEnum, and null values stay null.
     */
    protected TaxTransLogInfo getPwyLog(TMTaxTransLogInfo tmPwyLog) {
        TaxTransLogInfo pwyLog = new TaxTransLogInfo();
        pwyLog.setId(tmPwyLog.getId());
        pwyLog.setCompany(tmPwyLog.getCompany());
        pwyLog.setNumber(tmPwyLog.getNumber());
        pwyLog.setLogDetail(tmPwyLog.getLogDetail());
        pwyLog.setSrcSystem(tmPwyLog.getSrcSystem() == null ? null : TransSrcSystemEnum.getEnum(tmPwyLog.getSrcSystem()));
        pwyLog.setDestSystem(tmPwyLog.getDestSystem() == null ? null : TransDestSystemEnum.getEnum(tmPwyLog.getDestSystem()));
        pwyLog.setLogType(tmPwyLog.getLogType() == null ? null : PwyServiceType.getEnum(tmPwyLog.getLogType()));
        pwyLog.setLogStatus(tmPwyLog.getLogStatus() == null ? null : LogStatusEnum.getEnum(tmPwyLog.getLogStatus()));
        pwyLog.setOperType(tmPwyLog.getOperType() == null ? null : TransOperTypeEnum.getEnum(tmPwyLog.getOperType()));
        pwyLog.setIsSended(tmPwyLog.isIsSended());
        pwyLog.setUrl(tmPwyLog.getUrl());
        pwyLog.setSendMsg(tmPwyLog.getSendMsg());
        pwyLog.setRevMsg(tmPwyLog.getRevMsg());
        pwyLog.setInvoiceNumber(tmPwyLog.getInvoiceNumber());
        pwyLog.setInvoiceNum(tmPwyLog.getInvoiceNum());
        pwyLog.setInvoiceCode(tmPwyLog.getInvoiceCode());
        pwyLog.setInvoices(tmPwyLog.getInvoices());

        // As in getTMPwyLog, the audit and time fields are passed through without conversion.
        pwyLog.setCreateTime(tmPwyLog.getCreateTime());
        pwyLog.setCreator(tmPwyLog.getCreator());
        pwyLog.setUpdateTime(tmPwyLog.getUpdateTime());
        pwyLog.setModifer(tmPwyLog.getModifer());
        pwyLog.setDescription(tmPwyLog.getDescription());
        pwyLog.setCU(tmPwyLog.getCU());
        pwyLog.setSendTime(tmPwyLog.getSendTime());
        pwyLog.setRevTime(tmPwyLog.getRevTime());
        return pwyLog;
    }
}
