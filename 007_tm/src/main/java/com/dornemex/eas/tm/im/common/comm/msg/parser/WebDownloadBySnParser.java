/*
 * Turns a downloaded invoice list into saved income invoices. Each element of the "data" array is
 * built by IncomeInvoiceParser and handled under a database mutex named by that parser. The
 * element is then filtered, given a company, optionally marked as received, and given a tax
 * period. Finally it is saved and added to the result. When the lock is refused, no invoice is
 * built, the element is filtered out, or any exception occurs, that element is skipped and the
 * loop goes on. The finally block releases every mutex that was obtained.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.utils.TMDBMutexHelper;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 通过sn下载获取的发票解析类
 */
public class WebDownloadBySnParser extends AbstractIncomeInvoiceParser {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.WebDownloadBySnParser");

	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params) throws BOSException, EASBizException, JSONException {
	    logger.error("exit method WebDownloadBySnParser parse.");
		CompanyOrgUnitInfo company = null;
		// The company is taken only when the value really is a CompanyOrgUnitInfo; otherwise it
		// stays null and later acts as the fallback.
		if (params.get("CompanyOrgUnitInfo") != null && params.get("CompanyOrgUnitInfo") instanceof CompanyOrgUnitInfo) {
			company = (CompanyOrgUnitInfo) params.get("CompanyOrgUnitInfo");
		}

		SupplierInfo supplier = null;
		if (params.get("currAcctSupplier") != null && params.get("currAcctSupplier") instanceof SupplierInfo) {
			supplier = (SupplierInfo) params.get("currAcctSupplier");
		}

		String operation = (String) params.get("operation");
		JSONObject dataJson = new JSONObject((String) params.get("retInfo"));
		String errcode = getStringValue(dataJson, "errcode");

		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		IncomeInvoiceInfo invoiceInfo = null;

		IncomeInvoiceParser parser = null;
		
		// mutex and lock are shared across iterations. The finally block resets lock, so an
		// exception thrown before requestDBMutex on a later element does not release a mutex that
		// was never taken.
		String mutex = null;
		boolean lock = false;
		if (getSuccessCode().equals(errcode)) {
			JSONArray jsonArray = getJSONArray(dataJson, "data");

			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				try {
					parser = new IncomeInvoiceParser(ctx, jsonArray.getJSONObject(i));
					
					//增加互斥
					mutex = parser.getMutex();
					// When the mutex is refused, the element is skipped and nothing is released.
					lock = TMDBMutexHelper.requestDBMutex(ctx, mutex);
					if(!lock) {
						continue;
					}
					
					invoiceInfo = parser.getIncomeInvoiceInfo();
					if (invoiceInfo == null) {
						continue;
					}

					// Filtered elements are skipped, but their mutex is still released in finally.
					if (filterInvoice(invoiceInfo , params)) {
						continue;
					}

					// A download operation uses the company and supplier from params. Every other
					// operation resolves the company from the buyer tax number.
					if(InvoiceHelperParam.OPR_DOWNLOAD.equals(operation)) {
						invoiceInfo.setCompany(company);
						invoiceInfo.setCurrAcctSupplier(supplier);
					} else {
						CompanyOrgUnitInfo org1 = getCompanyOrgUnit(ctx, invoiceInfo.getBuyerTaxNo());
						invoiceInfo.setCompany(org1);
					}

					// 下载发票成功后，进行收票操作
					if (IncomeInvoicePwyHelper.isCQPurCloudReceive(params)) {
						invoiceInfo.setIsPurchaseSyn(true);
						invoiceInfo.setIsAccept(true);

						UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
						invoiceInfo.setAcceptUser(userInfo);
						invoiceInfo.setAcceptInvoiceDate(new Date());

						if (params.get("supplierID") != null) {
							supplier = new SupplierInfo();
							supplier.setId(BOSUuid.read(params.get("supplierID").toString()));
							invoiceInfo.setCurrAcctSupplier(supplier);
						}
					}

					// Falls back to the company from params when no company was set.
					if (invoiceInfo.getCompany() == null) {
						invoiceInfo.setCompany(company);
					}

					// The tax period is resolved against the invoice's company, so this must come
					// after the company is assigned.
					if (invoiceInfo.getCheckAbs() != null && invoiceInfo.getCheckAbs().get("taxPeriodStr") != null) {
						invoiceInfo.getCheckAbs().setTaxPeriod(
								CheckAbsUtil.getPeriodInfo(ctx, (String) invoiceInfo.getCheckAbs().get("taxPeriodStr"),
										invoiceInfo.getCompany()));
					}
					invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
					
					// Saving happens while the element's mutex is held.
					IncomeInvoiceFactory.getLocalInstance(ctx).save(invoiceInfo);
					invoiceColl.add(invoiceInfo);
					
				} catch(Exception e) {
					// Any failure, including a failed save, is only logged, and the element is
					// left out of the result.
					logger.error(e);
				} finally {
					if(lock) {
						TMDBMutexHelper.releaseDBMutex(ctx, mutex);
						lock = false;
					}
				}
			}
		}
		return invoiceColl;

	}

	// 按税号获取核算主体，取不到时使用当前所在核算主体
	private CompanyOrgUnitInfo getCompanyOrgUnit(Context ctx, String taxNo) throws BOSException, EASBizException {
		// Prefers the current finance unit among companies whose trimmed tax number matches;
		// otherwise it takes the last row read. For rows A, B and C with current unit B, the loop
		// stops at B; with current unit D, it ends on C. When no rows match, id stays null and the
		// current unit is returned.
		CompanyOrgUnitInfo curCompany = ContextUtil.getCurrentFIUnit(ctx);
		CompanyOrgUnitInfo company = null;

		String sql = "select fid from T_ORG_Company where RTRIM(LTRIM(FtaxNumber)) = ?";
		IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { taxNo });
		String id = null;
		try {
			while (rs.next()) {
				id = rs.getString("fid");
				if (id.equals(curCompany.getId().toString())) {
					break;
				}
			}
		} catch (Exception e) {
			// Any read error is rethrown as BOSException, so parse's catch logs it and skips the
			// element.
			throw new BOSException(e);
		}

		if (!StringUtils.isEmpty(id)) {
			company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(id));
		}

		if (company == null) {
			company = curCompany;
		}
		return company;
	}

}
