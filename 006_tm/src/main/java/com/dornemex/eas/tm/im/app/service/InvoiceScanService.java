/*
 * Backs a two-step invoice-scan flow for bills. checkBeforeInvoiceScan validates the selected
 * bills, starts one log per bill, checks permission, sets up the environment and returns
 * "printIds". getInvoiceScanData takes those printIds back, sums the bills' amounts, saves a QR
 * generation record and closes the logs. The type of the first id decides the entity queried, plus
 * the amount, log and permission codes, for the whole list. The remaining public methods are
 * write-back entry points: one updates a remote service row, one stores a QR key per tax number,
 * and one passes purchase-title data to the utility class.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.app.util.InvoiceScanUtil;
import com.dornemex.eas.tm.im.basedata.InvoiceScanException;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordFactory;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordInfo;
import com.dornemex.eas.tm.im.basedata.QrKeyRelationFactory;
import com.dornemex.eas.tm.im.basedata.QrKeyRelationInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.PrecisionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvoiceScanService {
	private static Logger logger = Logger.getLogger(InvoiceScanService.class.getName());
	
	/**
	 * 发票扫描准备工作
	 */
	public Map checkBeforeInvoiceScan(Context ctx, Map param) throws BOSException, EASBizException {
		// Both an empty and a missing id list are rejected here. getObjectCollection reads the
		// first id, so it needs at least one.
		List ids = (List) param.get("ids");
		if (ids == null || ids.size() == 0) {
			throw new InvoiceScanException(InvoiceScanException.EXP_PARAM_ERROR);
		}
		
		// 获取单据对象集合
		IObjectCollection bills = getObjectCollection(ctx, ids);
		if (bills.size() == 0) {
			throw new InvoiceScanException(InvoiceScanException.EXP_OBJECT_NOTFLOUD);
		}
		
		IObjectValue objectValue = null;
		CompanyOrgUnitInfo company = null;
		
		// The entity type is taken from the first id only, so all ids are treated as bills of that
		// type.
		String bosType = BOSUuid.read(ids.get(0).toString()).getType().toString();
		List printIds = new ArrayList();  // 单据id+日志id组成
		Set dimSet = new HashSet();  // 单据的所属公司与核算维度信息
		
		IObjectPK logPk = null;
		String printId = null;
		String billId = null;
		
		int size = bills.size();
		for (int i = 0; i < size; i++) {
			objectValue = bills.getObject(i);
			
			// 单据逻辑验证
			company = (CompanyOrgUnitInfo) objectValue.getObjectValue("company");
			if (company == null) {
				throw new InvoiceScanException(InvoiceScanException.EXP_COMANY_ISNULL);
			}
			
			billId = objectValue.get("id").toString();
			// 调用日志组件方法
			logPk = LogUtils.beginLog(ctx, "invoiceScan", BOSObjectType.create(bosType), new ObjectUuidPK(billId), objectValue.getString("number"), getLogItem(bosType), company.getId().toString());
			// Each print id has the form "billId_logId". When no log key is returned it becomes
			// "billId_", and getInvoiceScanData then sees only the bill id.
			printId = billId + "_" + (logPk != null ? logPk
					.toString() : "");
			printIds.add(printId);
			
			// Bills with equal company and head-property values produce one key, so more than one
			// key means the selection mixes those values.
			dimSet.add(InvoiceScanUtil.buildKey(objectValue, this.getHeadProp()));
		}
		
		if (dimSet.size() > 1) {
			throw new InvoiceScanException(InvoiceScanException.EXP_NOTSAME_COU_ACCT);
		}
		
		// company holds the last bill's company here. The single-key check above is what makes it
		// stand for the whole selection.
		if (StringUtils.isEmpty(company.getTaxNumber())) {
			throw new InvoiceScanException(InvoiceScanException.EXP_TAXNUMBER_ISNULL, new Object[] { company.getName() });
		}
		
		// 发票扫描权限验证
		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(company.getId().toString(), this.getPermItem(bosType));
		
		// 初始化环境
		initEnvironment(ctx, company, param);  // 环境初始化

		// The print ids are the only output. The caller is expected to pass them back to
		// getInvoiceScanData under "printIds".
		Map result = new HashMap();
		result.put("printIds", printIds);
		return result;
	}
	
	/**
	 * 获取单据集合
	 * 
	 * @param ctx
	 * @param ids
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected IObjectCollection getObjectCollection(Context ctx, List ids) throws BOSException, EASBizException {
		String bosType = BOSUuid.read(ids.get(0).toString()).getType().toString();
		ICoreBase iCoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
		
		// 构造视图
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// An INCLUDE (IN) filter over a HashSet collapses duplicate ids, and ids with no stored
		// bill are simply absent from the result.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE)); // In
		
		view.setFilter(filter);
		view.setSelector(this.getSelector(bosType));
		return iCoreBase.getCollection(view);
	}
	
	/**
	 * 获取查询语句
	 * 
	 * @param bosType
	 * @return
	 */
	protected SelectorItemCollection getSelector(String bosType) {
		// Only the fields the callers read are loaded: the id and number for logging, the company
		// fields for validation, the head properties for the grouping key, and the amount for the
		// total.
		SelectorItemCollection sic = new SelectorItemCollection();
		
		// 设置查询的字段
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("company.taxNumber"));
		
		// 核算维度字段
		int size = getHeadProp().size();
		for(int i = 0; i< size; i++) {
			sic.add(new SelectorItemInfo(getHeadProp().get(i)));
		}
		
		sic.add(new SelectorItemInfo(getAmountField(bosType)));
		return sic;
	}
	
	protected String getAmountField(String bosType) {
		// 获取金额字段
		String amountField = "priceIncludingTaxLocal";
		// This one BOS type totals a different amount field; every other type uses the local price
		// including tax.
		if ("FC910EF3".equals(bosType)) {
			amountField = "amountLocal";
		}
		
		return amountField;
	}
	
	protected String getLogItem(String bosType) {
		// 获取日志功能点编码
		String logItem = "im_makeInvoiceReq_invoiceScan";
		if ("FC910EF3".equals(bosType)) {
			logItem = "ar_otherbill_invoiceScan";
		}
		
		return logItem;
	}
	
	protected String getPermItem(String bosType) {
		// 获取权限项编码
		String permItem = "im_makeInvoiceReq_invoiceScan";
		if ("FC910EF3".equals(bosType)) {
			permItem = "fi_ar_ArOtherbill_invoiceScan";
		}
		
		return permItem;
	}
	
	/**
	 * 初始化环境
	 * 
	 * @param ctx
	 * @param company
	 * @param param
	 */
	protected void initEnvironment(Context ctx, CompanyOrgUnitInfo company, Map param) throws EASBizException, BOSException {
		InvoiceScanUtil.initCloud(ctx, company, param);  // 初始化
		InvoiceScanUtil.syncQrKey(ctx, company, param);  // 同步二维码
	}
	
	/**
	 * 核算维度字段
	 * 
	 * @return
	 */
	protected List<String> getHeadProp() {
		// A new list is built on each call, so callers cannot change it for later calls.
		List<String> headProp = new ArrayList<String>();
		headProp.add("company");
		headProp.add("asstActID");
		return headProp;
	}
	
	public Map getInvoiceScanData(Context ctx, Map param) throws BOSException,
			EASBizException {
		List printIds = (List) param.get("printIds");
		
		List<String> ids = new ArrayList<String>();  // 单据id
		List<String> logIds = new ArrayList<String>();  // 日志id
		
		String[] printIdValues = null;
		int size = printIds.size();
		for (int i = 0; i < size; i++) {
			// Index 0 is the bill id and index 1, when present, is the log id, as assembled in
			// checkBeforeInvoiceScan.
			printIdValues = printIds.get(i).toString().split("_");
			ids.add(printIdValues[0]);
			if (printIdValues.length > 1) {
				logIds.add(printIdValues[1]);
			}
		}
		
		if (ids.size() == 0) {
			throw new InvoiceScanException(InvoiceScanException.EXP_PARAM_ERROR);
		}
		
		// 获取单据对象集合
		IObjectCollection bills = getObjectCollection(ctx, ids);
		if (bills.size() == 0) {
			throw new InvoiceScanException(InvoiceScanException.EXP_OBJECT_NOTFLOUD);
		}
		
		String bosType = BOSUuid.read(ids.get(0).toString()).getType().toString();
		// All bills share one company once checkBeforeInvoiceScan has passed, so the first bill's
		// company stands for all of them.
		CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) bills.getObject(0).getObjectValue("company");  // 取第一个的公司
		
		String qrKey = InvoiceScanUtil.getQrKeyFromCache(ctx, company.getTaxNumber());
		
		// 求和
		BigDecimal totalAmount = BigDecimal.ZERO;
		
		IObjectValue objectValue = null;
		int size1 = bills.size();
		for (int i = 0; i < size1; i++) {
			objectValue = bills.getObject(i);
			
			// Null amounts count as zero. For example, 100.50, null and 20 sum to 120.50.
			totalAmount = totalAmount.add(IMUtils.isNullToZero(objectValue.getBigDecimal(getAmountField(bosType))));
		}
		
		QrGenerateRecordInfo recordInfo = new QrGenerateRecordInfo();
		recordInfo.setBillNo(CommUtil.nextId());
		// The record's number is set to the same generated value as its bill number.
		recordInfo.setNumber(recordInfo.getBillNo());
		recordInfo.setBillType(InvoiceScanUtil.getBillType(bosType));
		// The bill ids are stored as one ";"-joined string.
		recordInfo.setBillIDs(CollectionUtil.convertList2String(ids, ";", false));
		recordInfo.setTotalAmount(totalAmount);
		recordInfo.setCompany(company);
		recordInfo.setTaxNumber(company.getTaxNumber());
		recordInfo.setQrKey(qrKey);
		
		// The QR URL is generated before save, so whatever it sets on the record is persisted with
		// it.
		InvoiceScanUtil.generateQrUrl(ctx, recordInfo);
		QrGenerateRecordFactory.getLocalInstance(ctx).save(recordInfo);  // 保存记录

		IObjectPK logId = null;
		int size2 = logIds.size();
		// The logs started in checkBeforeInvoiceScan are closed only after the record has been
		// saved.
		for (int i = 0; i < size2; i++) {
			logId = new ObjectUuidPK(logIds.get(i));
			LogUtils.afterLog(ctx, logId);
		}
		
		Map result = new HashMap();
		result.put("recordInfo", recordInfo);
		// The total is formatted to 2 decimals and put into a localized message, while the record
		// keeps the unformatted amount.
		result.put(
						"totalAmount",
						IMUtils.getString("com.dornemex.eas.tm.im.basedata.InvoiceScanResource", "MSG_ReqAmount", ctx.getLocale(),
								new Object[] { PrecisionUtil.formatDecimal(recordInfo.getTotalAmount(), 2) }));
		return result;
	}
	
	/**
	 * 初始化
	 * 
	 * @param ctx
	 * @param param
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public Map initCloudReWrite(Context ctx, Map param) throws EASBizException, BOSException {
		String serviceNumber = (String)param.get("serviceNumber");
		String publicKey = (String)param.get("publicKey");
		
		StringBuilder sql = new StringBuilder();
		sql.append(" update T_TM_RemoteService set FState = ?, FPublicKey = ? where Fnumber = ?");
		// This updates the state and public key of the remote-service row whose number matches. If
		// no row matches, nothing changes.
		DbUtil.execute(ctx, sql.toString(), new Object[]{"2", publicKey, serviceNumber});
		
		return null;
	}
	
	/**
	 * 同步二维码
	 * 
	 * @param ctx
	 * @param param
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public Map syncQrKeyReWrite(Context ctx, Map param) throws EASBizException, BOSException {
		List qrList = (List)param.get("qrList");
		
		if (qrList != null && qrList.size() > 0) {
			// Only the first list entry is used. It must have the form "qrKey_taxNumber", since
			// index 1 is read unchecked.
			String[] qrValues = qrList.get(0).toString().split("_");
			
			QrKeyRelationInfo relationInfo = new QrKeyRelationInfo();
			relationInfo.setQrKey(qrValues[0]);
			relationInfo.setTaxNumber(qrValues[1]);
			
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("taxNumber", relationInfo.getTaxNumber(), CompareType.EQUALS));
			
			// A relation is added only if none exists for the tax number. An existing relation is
			// left unchanged even if the key differs.
			if (!QrKeyRelationFactory.getLocalInstance(ctx).exists(filter)) {
				QrKeyRelationFactory.getLocalInstance(ctx).addnew(relationInfo);
			}
		}
		
		return null;
	}
	
	/**
	 * 购货抬头回调
	 * 
	 * @param ctx
	 * @param dataJSON
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public String purchaseTitleCallBack(Context ctx, String dataJSON) throws EASBizException, BOSException {
		// The JSON is passed on unchanged, and the utility's string is returned as is.
		return InvoiceScanUtil.parsePurchaseTitle(ctx, dataJSON);
	}
}
