/*
 * Downloads expense invoices as operation "9007" at path
 * "/m4/bill/fpzs/expense/invoices/query/temp". It sends the parameters unchanged and unencrypted,
 * enables reverse handling and turns log writing off. invoke has two paths. A first call runs the
 * inherited invoke. A log retry makes no HTTP call: it reads a business bill id from the log
 * detail, loads that bill through the IM facade and asks the facade to download the bill's
 * invoices. The retry path reports its outcome only through the success flag and description on
 * the invoke parameters, and throws nothing.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 费用发票本地下载
 */
public class IncomeInvoiceExpenseService extends IncomeInvoiceWebPwyService {
	private static final Logger logger = Logger.getLogger(IncomeInvoiceExpenseService.class);

	public IncomeInvoiceExpenseService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public IncomeInvoiceExpenseService(Context ctx, TaxTransLogInfo logInfo) {
		super(ctx, logInfo);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		return getInvokeParam().getParams();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPwyCzlx() {
		return "9007";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isNeedEncrypt() {
		return false;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isNeedReverse() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultInterfacePath() {
        return "/m4/bill/fpzs/expense/invoices/query/temp";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invoke() {
        // A new query (the expense-claim receiver's, by bill number) is sent as any call; a logged one is redone
        // through the claim.
        if (!isLogRetry()) {
            super.invoke();
            return;
        }
        try {
            String bizBillID;
            TaxTransLogInfo pwyLog = this.getInvokeParam().getPwyLog();
            // A missing log or an empty detail leaves no bill id, so the call fails with the
            // localized "pwylog_bizBillIDIsNull" message.
            if (pwyLog == null || StringUtils.isEmpty(pwyLog.getLogDetail())) {
                logger.error("pwyLog is null");
                this.getInvokeParam().setSuccess(false);
                this.getInvokeParam().setDescription(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "pwylog_bizBillIDIsNull",
                        IMUtils.getLocale()));
                return;
            }
            bizBillID = pwyLog.getLogDetail();

            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("id", bizBillID, CompareType.INCLUDE));
            CoreBaseCollection collection = null;
            IIMFacade imFacade = null;
            // Without a server context the remote facade is used; otherwise the local facade is
            // bound to the context.
            if (getCtx() == null) {
                imFacade = IMFacadeFactory.getRemoteInstance();
            } else {
                imFacade = IMFacadeFactory.getLocalInstance(getCtx());
            }
            // The entity type to query is read from the bill id itself through BOSUuid.read. Any
            // exception from parsing the id, querying or downloading goes to the catch at the end.
            collection = imFacade.getCollectionByBosType(BOSUuid.read(bizBillID).getType().toString(), filter);
            if (collection != null && collection.size() > 0) {
                // Only the first bill found is passed to downloadInvoiceByBXD. When none is found,
                // the failure message takes the log's invoice number as its argument.
                imFacade.downloadInvoiceByBXD(collection.get(0));
            } else {
                getInvokeParam().setSuccess(false);
                getInvokeParam().setDescription(
                        IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "bizAccountBill_notFound", IMUtils.getLocale(),
                                new Object[] { pwyLog.getInvoiceNumber() }));
                return;
            }
            // Success is set only after downloadInvoiceByBXD returns without throwing.
            getInvokeParam().setSuccess(true);
        } catch (Exception e) {
            // An exception marks the call failed and not partly successful, and records the
            // unknown code with the exception message.
            this.getInvokeParam().setSuccess(false);
            this.getInvokeParam().setPartSuccess(false);
            setReturn(getUnKownCode(), e.getMessage());
        }
    }

    @Override
    protected boolean isNeedWriterLog() {
        return false;
    }
}
