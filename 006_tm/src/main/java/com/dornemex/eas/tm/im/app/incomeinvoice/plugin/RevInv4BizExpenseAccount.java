/*
 * Fetches the invoices recorded against an expense bill from a remote service and stores them as
 * income invoices. Each invoice is then linked back to that bill with a push-down relation. revInv
 * sends a 9007 request and parses each returned invoice with parseHead, which fills entries
 * through parseEntry. It saves each invoice and checks hasBotpRelation before traceUpAndDown
 * writes a link, so a repeated run adds no second link. getSfrz builds a signed credential map
 * from the client id and secret with the MD5 helpers.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoiceExpenseService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.math.MathContext;
import java.security.MessageDigest;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Handles the expense-bill case of AbstractRevInv; lookups, saving and JSON reading come from
 * inherited helpers.
 */
public class RevInv4BizExpenseAccount extends AbstractRevInv {
	private static Logger logger = Logger.getLogger(RevInv4BizExpenseAccount.class.getName());

	/**
	 * Reads client_id and client_secret for the remote call, billNumber as the query key, and
	 * expense_num as the source bill ID for linking.
	 */
	@Override
	public void revInv(Context ctx, Map params) {
		String client_id = (String) params.get("client_id");
		String client_secret = (String) params.get("client_secret");
		String billId = (String) params.get("expense_num");
		String billNumber = (String) params.get("billNumber");
		// 9007请求数据的参数数据封装
		Map queryParamMap = new HashMap();
		queryParamMap.put("billNumber", billNumber);
		try {
			// The credentials, message type and billNumber query travel in one PwyInvokeParam, and
			// the same object carries the reply back through getInvokeParam().
			PwyInvokeParam invokeParam = new PwyInvokeParam();
			invokeParam.setClientId(client_id);
			invokeParam.setClientSecret(client_secret);
			invokeParam.setMsgType("9007");
			invokeParam.setOwnerSystem("2");
			invokeParam.setParams(queryParamMap);
			invokeParam.setInit(true);
			IncomeInvoiceExpenseService pwyService = ((IncomeInvoiceExpenseService) PwyServiceHelper.getPwyService(ctx,
					invokeParam));
			pwyService.invoke();
			// The reply is parsed before the success check, so a reply that is not JSON ends in
			// the outer catch even when the call failed.
			JSONObject queryResultJson = new JSONObject(pwyService.getInvokeParam().getRevMsg());
			if (pwyService.isSuccess()) {
				JSONArray invoiceArray = getJSONArray(queryResultJson, "data");
				// A missing or empty "data" array ends the run with nothing saved and nothing
				// logged.
				if ((invoiceArray != null) && (invoiceArray.length() > 0)) {
					int size = invoiceArray.length();
					// Invoices are handled one at a time, each parsed, saved and linked before the
					// next starts.
					for (int i = 0; i < size; i++) {
						IncomeInvoiceInfo invoiceInfo = parseHead(ctx, invoiceArray.getJSONObject(i));
						// An invoice that could not be saved (saveOrUpdate gives null) is not linked either.
						if (invoiceInfo != null && saveOrUpdate(ctx, invoiceInfo) != null) {
							// 下推  费用报销单->收票单 
							String srcBillID = billId;
							String srcBosType = "4A44F49F"; // 费用报销单 EntityID
							String destBillID = invoiceInfo.getId().toString();
							String desBosType = "1343913D"; // 收票单 EntityID
							// 单据关系检查
							if (srcBillID != null) {
								// The check uses the same operator and type values that
								// traceUpAndDown writes, so a second run over the same bill finds
								// the earlier link and skips it.
								if (!hasBotpRelation(ctx, srcBillID, destBillID, srcBosType, desBosType)) {
									// 单据下推
									traceUpAndDown(ctx, srcBillID, destBillID, srcBosType, desBosType);
								}
							}
						}
					}
				}
			} else {
				logger.error("[RevInv4BizExpenseAccount] 获取收票信息失败！");
			}
		} catch (Exception e) {
			// Any exception ends the whole loop, so invoices after the failing one are not handled
			// in that run.
			logger.error("[RevInv4BizExpenseAccount] 收票失败！");
		}
	}

	/**
	 * 检查业务关系是否存在
	 * 
	 * @param ctx
	 * @param srcID
	 *            源对象ID
	 * @param destID
	 *            目标对象ID
	 * @param srcEntityID
	 *            源对象类型
	 * @param destEntityID
	 *            目标对象类型
	 * @return
	 * @throws BOSException
	 */
	private boolean hasBotpRelation(Context ctx, String srcID, String destID, String srcEntityID, String destEntityID)
			throws BOSException {
		// Reports whether a row already links exactly this source and destination object and
		// entity pair.
		boolean hasRelation = false;
		// "unknown" and type 0 must stay equal to the values set in traceUpAndDown, or existing
		// links will not be found and duplicates will be added.
		String operateID = "unknown";
		int type = 0;
		String selectSQL = "";
		try {
			selectSQL = " SELECT FID FROM T_BOT_Relation WHERE FSRCENTITYID = ? and FDESTENTITYID = ? and FOPERATORID = ? and FTYPE = ? and FDESTOBJECTID = ? and FSRCOBJECTID = ?";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL,
					new Object[] { srcEntityID, destEntityID, operateID, Integer.valueOf(type), destID, srcID });
			// Only the presence of a first row matters; any match counts as an existing relation.
			if (rs.next()) {
				hasRelation = true;
			}
		} catch (SQLException e) {
			logger.error("[RevInv4BizExpenseAccount] sql : " + selectSQL);
			// The SQL error itself is not passed on; only the statement text is logged.
			throw new BOSException("excute sql error...");
		}
		return hasRelation;
	}

	/**
	 * 单据上下游关系下推：业务类单据下推收票单
	 * 
	 * @param ctx
	 * @param srcId
	 *            源单据ID
	 * @param desId
	 *            收票单ID
	 * @param srcBosType
	 *            源单据类型
	 * @param desBosType
	 *            收票单类型
	 * @throws BOSException
	 */
	private void traceUpAndDown(Context ctx, String srcId, String desId, String srcBosType, String desBosType)
			throws BOSException {
		// Writes one relation row with the expense bill as source and the income invoice as
		// destination.
		BOTRelationInfo info = new BOTRelationInfo();
		info.setSrcObjectID(srcId); // 费用报销单ID
		info.setSrcEntityID(srcBosType); // 费用报销单 EntityID
		info.setDestEntityID(desBosType); // 收票单 EntityID
		info.setDestObjectID(desId); // 收票单 ID
		info.setOperatorID("unknown"); // 操作代码
		info.setType(0); // 表示下推
		BOTRelationFactory.getLocalInstance(ctx).addnew(info);
	}

	/**
	 * Returns a map with exactly three keys: client_id, sign and timestamp.
	 */
	public Map getSfrz(String client_id, String client_secret) {
		Map sfrzMap = new HashMap();
		// The current time in milliseconds is 13 digits long, so the first 10 digits are whole
		// seconds, for example 1700000000123 becomes 1700000000.
		String timestamp = String.valueOf((new Date()).getTime());
		timestamp = timestamp.substring(0, 10);
		// The signature input joins the id, secret and seconds timestamp in that order with no
		// separator.
		String sign = StringToMD5(client_id + client_secret + timestamp);
		sfrzMap.put("client_id", client_id);
		sfrzMap.put("sign", sign);
		sfrzMap.put("timestamp", timestamp);
		return sfrzMap;
	}

	private String StringToMD5(String input) {
		String md5str = null;
		// A null input gives an empty string, while a digest failure leaves null, so callers can
		// get either value.
		if (input == null) {
			return "";
		}
		// getBytes uses the platform default charset, so the hash of non-ASCII text depends on the
		// server's settings.
		byte[] bytes = input.getBytes();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buff = md.digest(bytes);
			md5str = bytesToHex(buff);
		} catch (Exception e) {
			logger.error("[RevInv4BizExpenseAccount] " + e.getMessage());
		}
		return md5str;
	}

	/**
	 * Turns each byte into two lowercase hex digits, so a 16-byte MD5 digest becomes 32
	 * characters.
	 */
	private String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			// Java bytes are signed, so -1 is shifted to 255 and prints as "ff".
			digital = bytes[i];
			if (digital < 0) {
				digital += 256;
			}
			// Values below 16 get a leading zero, so 5 prints as "05" rather than "5".
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString();
	}

	/**
	 * Returns null when the buyer's company cannot be found or when any step throws; the caller
	 * then neither saves nor links the invoice.
	 */
	private IncomeInvoiceInfo parseHead(Context ctx, JSONObject invoiceObject) {
		IncomeInvoiceInfo invoiceInfo = null;
		try {
			String buyerTaxNo;
			CompanyOrgUnitInfo companyInfo;
			String state;
			String invoiceCode = getStringValue(invoiceObject, "invoiceCode");
			String invoiceNumber = getStringValue(invoiceObject, "invoiceNo");
			// The invoice object is obtained by code and number, and every field set below
			// overwrites what that object held.
			invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode, invoiceNumber);
			// 发票代码 invoiceCode
			invoiceInfo.setInvoiceCode(invoiceCode);
			// 发票号码 invoiceNo
			invoiceInfo.setInvoiceNumber(invoiceNumber);
			// 开票日期 invoiceDate
			invoiceInfo.setBizDate(getDateValue(getStringValue(invoiceObject, "invoiceDate")));
			// 销方税号 salerTaxNo
			invoiceInfo.setTaxNumber(getStringValue(invoiceObject, "salerTaxNo"));
			// 销方名称 salerName
			invoiceInfo.setBillingCompany(getStringValue(invoiceObject, "salerName"));
			// 销方地址电话 salerAddressPhone
			invoiceInfo.setContact(getStringValue(invoiceObject, "salerAddressPhone"));
			// 销方银行账号 salerAccount
			invoiceInfo.setBankInformation(getStringValue(invoiceObject, "salerAccount"));
			// 不含税金额 amount
			BigDecimal amount = getBigDecimalValue(getStringValue(invoiceObject, "amount"));
			invoiceInfo.setAmount(amount);
			// 税额 taxAmount
			BigDecimal tax = getBigDecimalValue(getStringValue(invoiceObject, "taxAmount"));
			// The tax-inclusive total is derived rather than read, for example 100.00 plus 13.00
			// gives 113.00.
			invoiceInfo.setTax(tax);
			// 含税金额
			invoiceInfo.setAmountTax(invoiceInfo.getAmount().add(invoiceInfo.getTax()));
			// 备注 remark
			invoiceInfo.setDescription(getStringValue(invoiceObject, "remark"));
			// 代开标志 proxyMark
			invoiceInfo.setIsIssue(getBooleanValue(getStringValue(invoiceObject, "proxyMark")));
			// 快照地址 snapshotUrl
			invoiceInfo.setPdfUrl(getStringValue(invoiceObject, "snapshotUrl"));
			/** 勾选标志 checkFlag：1-未勾选，2-已勾选 */
			String checkFlag = getStringValue(invoiceObject, "checkFlag");
			// Any checkFlag value other than "1" or "2" leaves the check fields unchanged.
			if ("1".equals(checkFlag)) {
				invoiceInfo.setIsCheck(false);
			} else if ("2".equals(checkFlag)) {
				invoiceInfo.setIsCheck(true);
				/** 勾选时间 checkTime */
				invoiceInfo.setCheckDate(getDateValue(getStringValue(invoiceObject, "checkTime")));
			}
			/** 认证标志 authenticateFlag：1-未认证，2-手工认证，3-扫描认证 */
			String authenticateFlag = getStringValue(invoiceObject, "authenticateFlag");
			// An unknown authenticateFlag leaves status, way and date as they were; flags "2" and
			// "3" both mark the invoice passed and differ only in the way.
			if ("1".equals(authenticateFlag)) {
				invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.UNAUTHORIZED);
			} else if ("2".equals(authenticateFlag)) {
				invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
				invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.MANUAL);
				/** 认证时间 authenticateTime */
				invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "authenticateTime")));
			} else if ("3".equals(authenticateFlag)) {
				invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.SCAN);
				invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
				/** 认证时间 authenticateTime */
				invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "authenticateTime")));
			}
			/** 公司 */
			buyerTaxNo = getStringValue(invoiceObject, "buyerTaxNo");
			// The company is matched by the buyer's tax number; if no match is found the method
			// returns null before status, type and entries are filled.
			companyInfo = getCompanyOrgUnitInfo(ctx, buyerTaxNo);
			invoiceInfo.setCompany(companyInfo);
			if (companyInfo == null) {
				logger.error("[RevInv4BizExpenseAccount] 获取公司失败！购方税号：" + buyerTaxNo);
				return null;
			}
			/** 票面状态 invoiceStatus */
			state = getStringValue(invoiceObject, "invoiceStatus");
			// Codes "0" to "8" each map to one status, and any other code keeps the previous
			// status.
			if ("0".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.NORMAL);
			} else if ("1".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.LOSECONTROL);
			} else if ("2".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.CANCEL);
			} else if ("3".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.CREDIT);
			} else if ("4".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.UNUSUAL);
			} else if ("5".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.UNNORMAL);
			} else if ("6".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.UNCONFIRMRED);
			} else if ("7".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.PARTLYRED);
			} else if ("8".equals(state)) {
				invoiceInfo.setStatus(IncomeStatusEnum.FULLRED);
			}
			PwyHelper.setInvoiceType(invoiceInfo, getStringValue(invoiceObject, "invoiceType"));
			/** 资源类型：下载 */
			invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
			invoiceInfo.setIsInTax(true);
			invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			// Entries are replaced only when the reply has items; with no items the invoice keeps
			// whatever entries it already had.
			JSONArray itemsJsonArray = getJSONArray(invoiceObject, "items");
			if (itemsJsonArray != null && itemsJsonArray.length() > 0) {
				invoiceInfo.getEntries().clear();
				int size = itemsJsonArray.length();
				for (int j = 0; j < size; j++) {
					IncomeInvoiceEntryInfo entryInfo = parseEntry(itemsJsonArray.getJSONObject(j));
					if (entryInfo != null) {
						invoiceInfo.getEntries().add(entryInfo);
					}
				}
			}
		} catch (Exception e) {
			// A failure after the invoice is loaded returns null, so the caller skips it.
			logger.error("[RevInv4BizExpenseAccount] 解析发票报错！");
			// Setting null here makes the failure look the same as a missing company to the
			// caller.
			invoiceInfo = null;
		}
		return invoiceInfo;
	}

	/**
	 * Builds one line item from a JSON item and returns null on any error, for example a missing
	 * quantity or amount.
	 */
	private IncomeInvoiceEntryInfo parseEntry(JSONObject entryObject) {
		IncomeInvoiceEntryInfo entryInfo = null;
		try {
			entryInfo = new IncomeInvoiceEntryInfo();
			entryInfo.setProductName(getStringValue(entryObject, "goodsName"));
			entryInfo.setUnitName(getStringValue(entryObject, "unit"));
			entryInfo.setSpecs(getStringValue(entryObject, "specModel"));
			entryInfo.setQuantity(getBigDecimalValue(getStringValue(entryObject, "num")));
			// A missing tax rate is stored as zero instead of null.
			String taxRate = getStringValue(entryObject, "taxRate");
			if (taxRate != null) {
				entryInfo.setTaxRate(getBigDecimalValue(taxRate));
			} else {
				entryInfo.setTaxRate(BigDecimal.ZERO);
			}
			entryInfo.setTaxExcluded(getBigDecimalValue(getStringValue(entryObject, "unitPrice")));
			entryInfo.setMoney(getBigDecimalValue(getStringValue(entryObject, "detailAmount")));
			entryInfo.setTaxAmt(getBigDecimalValue(getStringValue(entryObject, "taxAmount")));
			// The line total is amount plus tax, for example 100 plus 13 gives 113.
			entryInfo.setTaxTotal(entryInfo.getMoney().add(entryInfo.getTaxAmt()));
			// A zero quantity gives a tax-inclusive unit price of zero and avoids division by
			// zero; otherwise 113 over 3 gives 37.66666666666667 at 16 significant digits.
			if (entryInfo.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
				entryInfo.setTaxPrice(entryInfo.getTaxTotal().divide(entryInfo.getQuantity(), MathContext.DECIMAL64));
			} else {
				entryInfo.setTaxPrice(BigDecimal.ZERO);
			}
		} catch (Exception e) {
			// A failure returns null, and parseHead skips the entry.
			logger.error("[RevInv4BizExpenseAccount] 解析发票分录报错！");
			// A failed entry is dropped, and the invoice is still saved with its remaining
			// entries.
			entryInfo = null;
		}
		return entryInfo;
	}
}
