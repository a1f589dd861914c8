/*
 * Queries a tax control device for its identity and invoice stock, then rewrites the stock entries
 * of an invoice inventory record from the reply. A params flag read by isUpdateInvoiceInvMgr picks
 * the mode. In record mode, getValues loads the records named by the comma-separated bill id,
 * getBaseURL takes the first record's tax plate address, and handleSuccess checks the plate,
 * rebuilds entries through parseJson and saves. In setting mode, getPwySetting loads a setting by
 * pwyId, which supplies the address, and handleSuccess does nothing. The invoke param is the state
 * shared by all of these steps.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrException;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.inv.TaxCopyStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxCardSocketPwyService extends MakeInvoicePwyService {

	/**
	 * Logs the JSON and date parse errors that handleSuccess and parseJson catch and swallow.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.common.comm.service.makeinvoice.TaxCardSocketPwyService");
	
	public TaxCardSocketPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public TaxCardSocketPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	public void buildPwyParam(boolean isWriteLog) throws BOSException,
			EASBizException {
		// The base build runs first, and the log's URL is then copied from the URL set just above,
		// so these two lines must stay in this order.
		super.buildPwyParam(isWriteLog);
		this.getInvokeParam().setUrl(getPwyURL());
		this.getInvokeParam().getPwyLog().setUrl(getInvokeParam().getUrl());
	}
	/**
	 * Defaults to true when params is null or the key is absent; any other value goes through
	 * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
	 */
	protected boolean isUpdateInvoiceInvMgr(){
		boolean isUpdateInvoiceInvMgr=true;
		Map params = this.getInvokeParam().getParams();
		if(params!=null){
			Object value = params.get("isUpdateInvoiceInvMgr");
			isUpdateInvoiceInvMgr=(value==null)?true:Boolean.parseBoolean(value.toString());
		}
		return isUpdateInvoiceInvMgr;
	}
	/**
	 * The request body holds the sfrz map built by PwyHelper and the operation type from
	 * getPwyCzlx.
	 */
	protected Map getPwyData() throws EASBizException, BOSException {
		Map jsonMap = new HashMap();
		String client_id = "";
		String client_secret ="";
		Map sfrz = PwyHelper.getSfrz(client_id,client_secret);
		jsonMap.put("sfrz", sfrz);
		jsonMap.put("czlx", getPwyCzlx());
		return jsonMap;
	}

	public String getPwyCzlx() {
		// Sent as czlx in getPwyData; a subclass may override it to ask for another operation.
		return "7";
	}

	public String getSuccessCode() {
		// handleSuccess compares the reply's errcode against this string.
		return "0";
	}
	
	public String getBaseURL() throws EASBizException, BOSException {
		// In record mode this needs getValues to have returned at least one record, otherwise
		// get(0) fails; an empty plate address throws INVOICEINVMGRSYCHERROR1.
		if(isUpdateInvoiceInvMgr()){
			InvoiceInvMgrInfo info = (InvoiceInvMgrInfo) this.getInvokeParam().getValues().get(0);
			String httpAddress = info.getTaxPlate().getHttpAddress();
			if(StringUtils.isEmpty(httpAddress)){
				throw new InvoiceInvMgrException(InvoiceInvMgrException.INVOICEINVMGRSYCHERROR1);
			}
			return httpAddress;
		}else{
			return getInvokeParam().getSetting().getHttpAddress();
		}
	}

	@Override
	protected int getSendMode() {
		// Mode 2 is forced for a wss address or request mode 2; otherwise the message setting's
		// send mode is used, falling back to 1 when it or its mode is null.
		if(isWssUrl()||2==getRequestMode())
			return 2;
		else{
			if(this.getInvokeParam().getMsgSettingInfo()!=null&&this.getInvokeParam().getMsgSettingInfo().getSendMode()!=null)
				return this.getInvokeParam().getMsgSettingInfo().getSendMode().getValue();
			else
				return 1;
		}
	}

	protected boolean isWssUrl() {
		// Stays false when there are no values, no comm setting, or the first record has no tax
		// plate; otherwise CommUtil compares the plate address with the socket URL.
		boolean isWssUrl=false;
		List values = this.getInvokeParam().getValues();
		if(values!=null&&values.size()>0){
			InvoiceInvMgrInfo info = (InvoiceInvMgrInfo) this.getInvokeParam().getValues().get(0);
			if(this.getInvokeParam().getCommSettingInfo()!=null&&info.getTaxPlate()!=null){
				isWssUrl=CommUtil.isWssUrl(info.getTaxPlate().getHttpAddress(), this.getInvokeParam().getCommSettingInfo().getPwySocketURL());
			}
		}
		return isWssUrl;
	}
	@Override
	public List getValues() throws EASBizException, BOSException {
		// Setting mode has no records; a null or empty bill id also yields null.
		if(!isUpdateInvoiceInvMgr())return null;
		String billId = this.getInvokeParam().getBillId();
		Map params = this.getInvokeParam().getParams();
		if(params==null){
			// Creates the params map when missing so the number can be stored below.
			params = new HashMap();
			this.getInvokeParam().setParams(params);
		}
		List invMgrList=null;
		if(!StringUtils.isEmpty(billId)){
			String[] invoiceArr = billId.split(",");
			// The HashSet drops repeated ids, so "a,b,a" queries {a,b}; the parts are not trimmed.
			Set invoiceSet = new HashSet(Arrays.asList(invoiceArr));
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", invoiceSet, CompareType.INCLUDE));
			view.setFilter(filter);
			view.setSelector(InvoiceInvMgrInfo.getPlateInfoSelector());
			invMgrList = new ArrayList();
			InvoiceInvMgrCollection invoiceColl = BizInterfaceFactory.getInvoiceInvMgr(getCtx()).getInvoiceInvMgrCollection(view);
			InvoiceInvMgrInfo info = null;
			for (int i = 0; i < invoiceColl.size(); i++) {
				info = invoiceColl.get(i);
				invMgrList.add(info);
				// Overwritten on each pass, so "number" ends as the last record's number in
				// collection order.
				params.put("number", info.getNumber());
			}
		}
		return invMgrList;
	}
	
	@Override
	public PwySettingInfo getPwySetting() throws EASBizException, BOSException {
		PwySettingInfo setting=null;
		// Only setting mode loads a setting, and a missing pwyId leaves it null.
		if(!isUpdateInvoiceInvMgr()){
			String pwyid=(String) this.getInvokeParam().getParams().get("pwyId");
			if(pwyid!=null)
				setting=BizInterfaceFactory.getPwySetting(getCtx()).getPwySettingInfo(new ObjectUuidPK(pwyid));
		}
		return setting;
	}

	protected boolean isNeedReverse() {
		// Always reports true to the base class.
		return true;
	}
	// 表示正常情况的处理 解析返回Json字符串
	protected void handleSuccess() throws EASBizException, BOSException {
		// In setting mode nothing is parsed or saved; a non-success errcode also leaves the record
		// untouched.
		if(!isUpdateInvoiceInvMgr())return;
		String revMsg = this.getInvokeParam().getRevMsg(); 
		try {
			// getValues runs the database query again rather than reusing the invoke param's list,
			// and needs at least one result.
			InvoiceInvMgrInfo info=(InvoiceInvMgrInfo) getValues().get(0); 
			JSONObject dataJson = new JSONObject(revMsg);
			String errcode = dataJson.getString("errcode");
			
			if(getSuccessCode().equals(errcode)){
				JSONObject sjd = dataJson.getJSONObject("sjd");
				info.setEnterpriseName(sjd.getString("qymc"));
				info.setTaxNumber(sjd.getString("qynsrsbh"));
				info.setTaxCopy(TaxCopyStatus.getEnum(sjd.getString("csbz")));
				
				// Only the segment after the first dash is compared when a dash exists; "A-123-9"
				// and "B-123" both reduce to "123", while "123" without a dash is compared whole.
				String[] sjdParts = sjd.getString("jsph").split("-");
				String[] plateParts = info.getTaxPlate().getPlateNo().split("-");
				String jsph1 = sjdParts.length>1?sjdParts[1]:sjdParts[0];
				String jsph = plateParts.length>1?plateParts[1]:plateParts[0];
				String jspjh = sjd.getString("jspjh");
				// A mismatch in plate number or extension marks the log FAILURE, stores it and
				// throws before any entry is cleared.
				if(!(jsph1.equals(jsph)&&jspjh.equals(info.getTaxPlate().getExtensionNo()))){
					//此卡号与记录不符
					this.getInvokeParam().getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
					this.updatePwyLog();
					throw new InvoiceInvMgrException(InvoiceInvMgrException.INVOICEINVMGRSYCHERROR2);
				}
				
				//票种库存信息(数组)
				InvoiceInvMgrEntryCollection entries = info.getEntry();
				// Entries are rebuilt from this reply only, and an absent or empty array adds
				// nothing for its invoice type.
				entries.clear();
				if(sjd.has("elec_volumn")){//电子发票
					JSONArray elec_volumn = sjd.getJSONArray("elec_volumn");
					if(elec_volumn!=null&&elec_volumn.length()>0){
						for (int i = 0; i < elec_volumn.length(); i++) {
							InvoiceInvMgrEntryInfo entry = new InvoiceInvMgrEntryInfo();
							JSONObject typeInfo = (JSONObject)elec_volumn.get(i);
							entry.setInvoiceType(OutputInvoiceType.OUPPUT_ELECTRONIC);
							parseJson(entries,entry,typeInfo);
						}
					}
				}
				if(sjd.has("normal_papery_volumn")){//普通发票
					JSONArray normal_papery_volumn = sjd.getJSONArray("normal_papery_volumn");
					if(normal_papery_volumn!=null&&normal_papery_volumn.length()>0){
						for (int i = 0; i < normal_papery_volumn.length(); i++) {
							InvoiceInvMgrEntryInfo entry = new InvoiceInvMgrEntryInfo();
							JSONObject typeInfo = (JSONObject)normal_papery_volumn.get(i);
							entry.setInvoiceType(OutputInvoiceType.OUTPUT_COMMON);
							parseJson(entries,entry,typeInfo);
						}
					}
				}
				if(sjd.has("roll_volumn")){//卷票
					JSONArray roll_volumn = sjd.getJSONArray("roll_volumn");
					if(roll_volumn!=null&&roll_volumn.length()>0){
						for (int i = 0; i < roll_volumn.length(); i++) {
							InvoiceInvMgrEntryInfo entry = new InvoiceInvMgrEntryInfo();
							JSONObject typeInfo = (JSONObject)roll_volumn.get(i);
							entry.setInvoiceType(OutputInvoiceType.OUTPUT_COIL);
							parseJson(entries,entry,typeInfo);
						}
					}
				}
				if(sjd.has("special_papery_volumn")){//专用发票
					JSONArray special_papery_volumn = sjd.getJSONArray("special_papery_volumn");
					if(special_papery_volumn!=null&&special_papery_volumn.length()>0){
						for (int i = 0; i < special_papery_volumn.length(); i++) {
							InvoiceInvMgrEntryInfo entry = new InvoiceInvMgrEntryInfo();
							JSONObject typeInfo = (JSONObject)special_papery_volumn.get(i);
							entry.setInvoiceType(OutputInvoiceType.OUTPUT_SPECIAL);
							parseJson(entries,entry,typeInfo);
						}
					}
				}
				if(sjd.has("elec_special_volumn")){//纳入增值税电子（差额征收）专用发票
					JSONArray elec_special_volumn = sjd.getJSONArray("elec_special_volumn");
					if(elec_special_volumn!=null&&elec_special_volumn.length()>0){
						for (int i = 0; i < elec_special_volumn.length(); i++) {
							InvoiceInvMgrEntryInfo entry = new InvoiceInvMgrEntryInfo();
							JSONObject typeInfo = (JSONObject)elec_special_volumn.get(i);
							entry.setInvoiceType(OutputInvoiceType.OUTPUT_ELECTRONICSPECIAL);
							parseJson(entries,entry,typeInfo);
						}
					}
				}
				// Reached only after every array is parsed; a JSONException anywhere above skips
				// the save and is only logged.
				BizInterfaceFactory.getInvoiceInvMgr(getCtx()).save(info);
			}
		} catch (JSONException e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Derives the number range of one stock roll. With invoice_num "00000101", amount 50 and
	 * remainder 20, first is 101, last is 101+50-1=150, next is 150-20+1=131 and used is 30. A
	 * non-numeric invoice_num throws NumberFormatException, which is not caught here.
	 */
	private void parseJson(InvoiceInvMgrEntryCollection entries,InvoiceInvMgrEntryInfo entry, JSONObject typeInfo)
			throws JSONException {
		try {
			NumberFormat numberFormat = IMUtils.getInvoiceNumberFmt();
			entry.setInvoiceCode(typeInfo.getString("invoice_code"));
			String firstNumber = typeInfo.getString("invoice_num");
			int first = Integer.valueOf(firstNumber).intValue();
			int remainderQty = typeInfo.getInt("remainder");
			int qty = typeInfo.getInt("amount");
			int last = first+qty-1;
			int next = last-remainderQty+1;  
			entry.setQuantity(qty);
			//按发票号码格式输出，保留前导0
			entry.setFirstNumber(numberFormat.format(first));
			entry.setLastNumber(numberFormat.format(last));
			entry.setNextNumber(numberFormat.format(next));
			entry.setRemainderQty(remainderQty);
			entry.setUsedQty(qty-remainderQty);
			entry.setPurchasePerson(typeInfo.getString("purchase_person"));
			String date = typeInfo.getString("purchase_date");
			// Dates must be yyyy-MM-dd; an empty date leaves the purchase date unset but still
			// adds the entry.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if(!date.isEmpty()){
				entry.setPurchaseDate(sdf.parse(date));
			}
			// Runs last, so a ParseException drops the entry after logging it while the other
			// entries are kept.
			entries.add(entry);
		} catch (ParseException e) {
			logger.error(e.getMessage(), e);
		}
	}
}
