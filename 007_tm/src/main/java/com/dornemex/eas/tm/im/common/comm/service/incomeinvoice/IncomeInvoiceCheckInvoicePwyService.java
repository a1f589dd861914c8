/*
 * Runs invoice verification as operation "9008". Before the request, if an earlier "9004" call
 * recorded in the invoke parameters succeeded, its token is reused; the parameters themselves are
 * sent unchanged. The log it creates is typed as an incoming-invoice log and carries the number,
 * invoice number and invoice code taken from the parameters. On success the response follows one
 * of two paths. A pool check parses it into a single value object. Otherwise the response goes to
 * the incoming invoice interface's downLoadInvoice, and the first invoice it returns is saved
 * back. Either way, the resulting map is stored on the invoke parameters.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolDownloadInvoiceHelper;
import com.dornemex.eas.tm.im.IIncomeInvoice;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票验真
 *
 */
public class IncomeInvoiceCheckInvoicePwyService extends IncomeInvoiceWebPwyService{

	public IncomeInvoiceCheckInvoicePwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	@Override
	public String getPwyCzlx() {
		return "9008";
	}
	
	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// When there is no successful "9004" entry, the token already present on the parameters is
		// kept.
		PwyInvokeParam invokeParam = getInvokeParam().getBeforeInvokeParam().get("9004");
		if(invokeParam!=null && invokeParam.isSuccess()==true){
			getInvokeParam().setToken(invokeParam.getToken());
		}
		return getInvokeParam().getParams();
	}
	
	/**
	 * 验真需要反写
	 */
	@Override
	protected boolean isNeedReverse() {
		return true;
	}
	
	@Override
	public List getValues() throws EASBizException, BOSException {
		// The verification request relies only on the parameters map, so no value list is
		// supplied.
		return null;
	}
	
	@Override
	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		TaxTransLogInfo pwyLog = super.createPwyLog();
		
		
		pwyLog.setOperType(TransOperTypeEnum.incomeinvoice);
		if(this.getInvokeParam().getParams()!=null){
			// The parameter keys differ from the log fields: "number" fills the log's invoice
			// number, while "invoiceNo" fills invoiceNum. A key absent from the map leaves its
			// field null.
			String number = (String)this.getInvokeParam().getParams().get("number");
			String invoiceNumber = (String)this.getInvokeParam().getParams().get("invoiceNo");
			String invoiceCode = (String)this.getInvokeParam().getParams().get("invoiceCode");
			pwyLog.setInvoiceNumber(number);
			pwyLog.setInvoiceNum(invoiceNumber);
			pwyLog.setInvoiceCode(invoiceCode);
		}
		return pwyLog;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		//把结果解析下载保存
		Map params = new HashMap();
		params.put("retInfo", this.getInvokeParam().getRevMsg());
		params.put("orgid", this.getInvokeParam().getOrgId());
		params.put("billid", this.getInvokeParam().getBillId());
		params.put("parserClass","com.dornemex.eas.tm.im.common.comm.msg.parser.CheckInvoiceParser");
		Map retValue = null;
		// IncomeInvoicePwyHelper.isPoolCheck decides the branch from the request parameters.
		if(IncomeInvoicePwyHelper.isPoolCheck(getInvokeParam().getParams())){
			DownloadInvoiceParams downloadParams = new DownloadInvoiceParams(DownloadInvoiceType.CHECK);
			downloadParams.setCompanyId(getInvokeParam().getOrgId());
			
			//解析查询下载结果
			IObjectValue value = PoolDownloadInvoiceHelper.parseCheckInvoice(getCtx(), getInvokeParam().getRevMsg(),downloadParams);
			// The pool branch stores only the parsed object, under "model". The params map built
			// above, with CheckInvoiceParser, is used only by the other branch.
			retValue = new HashMap();
			retValue.put("model",value);
			this.getInvokeParam().setInvokeActionMap(retValue);
		}else{
			IIncomeInvoice iIncomeInvoice = BizInterfaceFactory.getIncomeInvoice(getCtx());
			//解析查询下载结果
			retValue= iIncomeInvoice.downLoadInvoice(params);
			//更新发票信息
			IObjectCollection col = (IObjectCollection)retValue.get("invoiceColl");
			// Only the first invoice in "invoiceColl" is updated. An absent or empty collection
			// skips the update, but the returned map is still stored.
			if(col!=null&&col.size()!=0){
				IncomeInvoiceInfo info = (IncomeInvoiceInfo)col.getObject(0);
				iIncomeInvoice.update(new ObjectUuidPK(info.getId()), info);
			}
			this.getInvokeParam().setInvokeActionMap(retValue);
		}
	}
}
