/*
 * Converts a JSON reply of downloaded, authenticated invoices into an IncomeInvoiceCollection for
 * one company. parse reads the reply text and org id from the params map and accepts the reply
 * only when its errcode matches getSuccessCode. It then hands each element of the invoice array to
 * parseHead. parseHead fetches the invoice by code and number through the inherited
 * getIncomeInvoiceInfo and fills amounts, authentication, company, tax period and status. It
 * returns null for skipped types, which parse leaves out of the result.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;

import java.util.Map;

import org.apache.log4j.Logger;

@Deprecated
public class IncomeInvoiceDownloadAuthBillParser extends AbstractIncomeInvoiceParser {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadAuthBillParser");

	public IncomeInvoiceDownloadAuthBillParser() {

	}


	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params)
			throws BOSException, EASBizException, JSONException {
        // Both entries are needed: retInfo is parsed as JSON, and orgid is used as the company key
        // for every invoice.
        String orgid = (String) params.get("orgid");
        String retInfo = (String) params.get("retInfo");

        JSONObject dataJson = new JSONObject(retInfo);
        IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
        String errcode = getStringValue(dataJson, "errcode");
        // Any other errcode yields an empty collection rather than an error.
        if (this.getSuccessCode().equals(errcode)) {
            JSONArray jsonArray = getJSONArray(dataJson, "invoice");

            int size = jsonArray.length();
            for (int i = 0; i < size; ++i) {
                IncomeInvoiceInfo invoiceInfo = parseHead(ctx, orgid,
                        jsonArray.getJSONObject(i));

                // Null results from skipped invoice types are dropped, so the collection can hold
                // fewer entries than the array.
                if (invoiceInfo != null) {
                    invoiceColl.add(invoiceInfo);
                }

            }
        }
        return invoiceColl;
	}

	private IncomeInvoiceInfo parseHead(Context ctx, String orgid,
            JSONObject invoiceObject) throws BOSException, EASBizException {
        String invoiceType = getStringValue(invoiceObject, "invoice_type");

        // Only type 01 is processed, and its result is always typed as a paper VAT invoice below.
        if (!invoiceType.equals("01")) {
            return null;
        }

        String invoiceCode = getStringValue(invoiceObject, "invoice_code");
        String invoiceNumber = getStringValue(invoiceObject, "invoice_num");

        IncomeInvoiceInfo invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode,
                invoiceNumber);

        invoiceInfo.setNumber(invoiceCode + "_" + invoiceNumber);
        invoiceInfo.setInvoiceCode(invoiceCode);
        invoiceInfo.setInvoiceNumber(invoiceNumber);

        invoiceInfo.setBizDate(getDateValue(getStringValue(invoiceObject,
                "billdate")));
        invoiceInfo.setBillingCompany(getStringValue(invoiceObject,
                "sellername"));

        invoiceInfo.setAmount(getBigDecimalValue(getStringValue(invoiceObject,
                "moneyamount")));
        invoiceInfo.setTax(getBigDecimalValue(getStringValue(invoiceObject,
                "tax")));
        // The total is amount plus tax, so both fields must parse to values for the add to
        // succeed.
        invoiceInfo.setAmountTax(invoiceInfo.getAmount().add(
                invoiceInfo.getTax()));

        // checkdate becomes the authenticate date only when authentype is 1 or 2. Any other value
        // leaves date and way untouched, yet authenticate status is still set to PASSED below.
        String checkdate = getStringValue(invoiceObject, "checkdate");
        String authentype = getStringValue(invoiceObject, "authentype");

        // 认证方式只有两种
        // 1 – 手动 2 – 扫描
        if ("1".equals(authentype)) {
            invoiceInfo.setAuthenticateDate(getDateValue(checkdate));
            invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.MANUAL);
        } else if ("2".equals(authentype)) {
            invoiceInfo.setAuthenticateDate(getDateValue(checkdate));
            invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.SCAN);
        }

        // The company is loaded once per invoice from orgid and is also used for the tax period
        // lookup.
        CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory
                .getLocalInstance(ctx).getCompanyOrgUnitInfo(
                        new ObjectUuidPK(orgid));
        invoiceInfo.setCompany(companyInfo);

        String taxBelong = getStringValue(invoiceObject, "taxbelong");
        if (taxBelong != null) {
            // taxbelong is read as four year digits followed by two period digits, so it needs at
            // least six numeric characters. Positions 0 to 3 give the year, and positions 4 to 5
            // give the period, e.g. 05 becomes 5.
            int year = Integer.parseInt(taxBelong.substring(0, 4));
            int number = Integer.parseInt(taxBelong.substring(4, 6));
            PeriodInfo periodInfo = PeriodUtils.getPeriodInfo(ctx, year,
                    number, companyInfo);

            invoiceInfo.setBelongTaxPeriod(periodInfo);
        }

        // Codes 0 to 8 map to statuses as in the note below. An unknown code leaves the invoice's
        // existing status unchanged instead of dropping the invoice.
        String invoiceState = getStringValue(invoiceObject, "invoice_state");

        if ("0".equals(invoiceState)) // 0 – 正常 1 – 失控 2 – 作废 3 – 红冲 4 –
        // 异常凭证 5 – 不正常 6 – 红字确认单未确认 7 – 部分红冲
        // 8 – 全部红冲

        {
            invoiceInfo.setStatus(IncomeStatusEnum.NORMAL);
        } else if ("1".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.LOSECONTROL);
        } else if ("2".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.CANCEL);
        } else if ("3".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.CREDIT);
        } else if ("4".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.UNUSUAL);
        } else if ("5".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.UNNORMAL);
        } else if ("6".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.UNCONFIRMRED);
        } else if ("7".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.PARTLYRED);
        } else if ("8".equals(invoiceState)) {
            invoiceInfo.setStatus(IncomeStatusEnum.FULLRED);
        }

        // These four values are set on every invoice that reaches this point, whatever the
        // record's fields say.
        invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
        invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
        invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
        invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);

        return invoiceInfo;

    }

}
