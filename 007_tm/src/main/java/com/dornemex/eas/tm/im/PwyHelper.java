/*
 * Builds the string-keyed request maps sent to an external invoicing service for issuing,
 * reversing, querying, printing, cancelling and mailing invoices from a MakeInvoiceInfo bill, plus
 * MD5-signed authentication maps and an HTTP token request. The issue builders share one path: a
 * request serial from PwyHelperExtend or an MD5 of the bill id, seller fields from a company org
 * unit, buyer fields and totals from the bill, then an "items" list with one map per entry.
 * Per-entry fields are blanked by the protected isXMSLEmpty, isGGXHEmpty, isXMDWEmpty and
 * isXMDJEmpty hooks for digital invoices with certain special services. Tax data per entry comes
 * from buildTaxCodeMap. The class holds no instance state; only the static logger is shared.
 */
package com.dornemex.eas.tm.im;

import com.alibaba.fastjson.JSON;
import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.app.util.SpecificServiceServerUtils;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.ICommunicationSet;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceFieldProperties;
import com.dornemex.eas.tm.im.imExtend.PwyHelperExtend;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Every builder returns a newly created HashMap, and no call depends on an earlier one, so one
 * instance can be reused for any number of bills.
 */
public class PwyHelper {
    /**
     * Used by buildTaxCodeMap for lookup failures and by the token request for tracing; the token
     * path logs at error level even when the request succeeds.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.PwyHelper");

    /**
     * Wraps the argument under the single key "ca"; a null argument is stored as null.
     */
    public Map getCASjd(String ca) {
        Map sjdMap = new HashMap();
        sjdMap.put("ca", ca);
        return sjdMap;
    }

    /**
     * Returns a new empty mutable map, so callers that send no payload still get a map they can
     * fill.
     */
    public Map getTaxCardSjd() {
        return new HashMap();
    }

    public Map getOpenDiskSjd() {
        return new HashMap();
    }

    public Map getCloseDiskSjd() {
        return new HashMap();
    }

    /**
     * Server-side issue request. Seller fields always come from info.getCompany(), unlike the
     * client builders, which first look up the invoicing organisation. Each entry's "lslbs",
     * "yhzcbs" and "zzstsgl" are first given defaults and then overwritten from buildTaxCodeMap.
     * The context may be null; it then chooses the remote tax code lookup and the SysContext user.
     */
    public Map getSjd4ServerEleInvoice(Context ctx, MakeInvoiceInfo info)
            throws BOSException
    {   CompanyOrgUnitInfo companyOrgInfo=info.getCompany();
        Map sjdMap = new HashMap();
        // A non-null serial from the extension wins; otherwise the 32-character MD5 hex of the
        // bill id is used, so the same bill always yields the same value.
        if (PwyHelperExtend.getFpqqlsh(info) != null)
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        else {
            sjdMap.put("fpqqlsh", md5(info.getId().toString()));
        }

        sjdMap.put("mdid", "");
        sjdMap.put("hsbz", "0");
        sjdMap.put("qdbz", "0");
        if (info.isIsList()) {
            sjdMap.put("qdbz", "1");
        }else{
            sjdMap.put("qdbz", "0");
        }

        sjdMap.put("ddh", info.getNumber());
        // kplx is "1" when isIsRedVoice() is true and "0" otherwise, while yfpdm and yfphm are
        // always empty in this builder.
        sjdMap.put("kplx", info.isIsRedVoice() ? "1" : "0");
        sjdMap.put("yfpdm", "");
        sjdMap.put("yfphm", "");
        // The tax number is trimmed only when StringUtils reports it non-empty; dealNullString
        // then turns null into "" and trims again.
        String taxNo = companyOrgInfo.getTaxNumber();
        if (!(StringUtils.isEmpty(taxNo))) {
            taxNo = taxNo.trim();
        }
        sjdMap.put("xhf_nsrsbh", dealNullString(taxNo));
        sjdMap.put("xhf_mc", dealNullString(companyOrgInfo.getRegisteredCode()));
        // Address and phone are joined with no separator, so "Road 1" and "8800" give "Road
        // 18800"; each part is trimmed first and null parts become "".
        sjdMap.put("xhf_dzdh", dealNullString(companyOrgInfo.getTaxAddress()) + dealNullString(companyOrgInfo.getContactPhone()));
        sjdMap.put("xhf_dz", "");
        sjdMap.put("xhf_dh", "");
        String bankNo = "";

        // The bank name is read only when a bank object is set, and it is joined directly to the
        // account number the same way as address and phone.
        if (companyOrgInfo.getBank() != null) {
            bankNo = companyOrgInfo.getBank().getName();
        }
        sjdMap.put("xhf_yhzh",  dealNullString(bankNo) + dealNullString(companyOrgInfo.getBankAccount()));

        sjdMap.put("ghf_nsrsbh", dealNullString(info.getTaxNumber()));
        sjdMap.put("ghf_mc", dealNullString(info.getReceiveCompany()));
        sjdMap.put("ghf_sj", dealNullString(info.getCellphone()));
        // The ternary covers the whole concatenation: a null address gives "", and an address "A"
        // with a null phone gives "A " with a trailing space.
        sjdMap.put("ghf_dzdh", info.getAddress() == null ? "" : info.getAddress()  + " " + (info.getTel() == null ? "" : info.getTel()));
        sjdMap.put("ghf_yhzh",  dealNullString(info.getBankAccount()));
        sjdMap.put("ghf_dh", "");
        sjdMap.put("czdm", "10");
        sjdMap.put("tschbz", "0");
        // The remark goes through mkRemarkformatterConver, so line breaks are sent as CRLF and a
        // null remark becomes "".
        sjdMap.put("bz", mkRemarkformatterConver(info.getRemark()));


        // Only the two digital electric invoice types with a special service other than Normal get
        // tdyslxDm and the special-service payload; a null service passes this check and is sent
        // as "".
        if (isaddSpecInfo(info)) {
            sjdMap.put("tdyslxDm", info.getSpecificService() != null ? info.getSpecificService().getValue() : "");
            addSpecInformationParams(info, sjdMap, ctx);
        }

        // Totals use the "0" form: null or any zero value, 0.00 included, becomes "0", while other
        // values keep their scale, so 12.50 stays "12.50".
        sjdMap.put("hjbhsje", bigDecimalToZeroString(info.getNoTaxAmtTotal()));
        sjdMap.put("jshjje", bigDecimalToZeroString(info.getPriceTaxTotal()));
        sjdMap.put("kphjse", bigDecimalToZeroString(info.getTaxAmtTotal()));

        // The user is fetched from the Context on the server side or from SysContext without one,
        // but its name is used only when getDrawertxt() is null.
        UserInfo user = null;
        if (ctx != null) {
            user = (UserInfo)ctx.get("UserInfo");
        }
        else {
            user = SysContext.getSysContext().getCurrentUserInfo();
        }
        sjdMap.put("kpy", info.getDrawertxt() == null ? user.getName() : info.getDrawertxt());
        sjdMap.put("sky", info.getPayeetxt() == null ? "" : info.getPayeetxt());
        sjdMap.put("fhr", info.getChecktxt() == null ? "" : info.getChecktxt());
        // The list is put into the map before it is filled, so the entry maps added below reach
        // sjdMap through the same reference.
        List items = new ArrayList();
        sjdMap.put("items", items);

        // spbm is the merge code of the entry name's tax classification code, or "" when either is
        // missing.
        for (int j = 0; j < info.getEntries().size(); ++j) {
            MakeInvoiceEntryInfo entryInfo = info.getEntries().get(j);
            Map entryMap = new HashMap();
            entryMap.put("byzd1", "");
            // For construction, estate operation and estate sale services on digital invoices,
            // specs are sent blank whatever the entry holds.
            if (isGGXHEmpty(info)) {
                entryMap.put("ggxh", "");
            }
            else {
                entryMap.put("ggxh", entryInfo.getSpecs() == null ? "" : entryInfo.getSpecs());
            }

            // Tax amount and rate use the "0" form, so a null or zero rate is sent as "0" rather
            // than "".
            entryMap.put("se", bigDecimalToZeroString(entryInfo.getTaxAmt()));
            entryMap.put("sl", bigDecimalToZeroString(entryInfo.getTaxRate()));
            // This empty lslbs is a placeholder; it is replaced after buildTaxCodeMap runs further
            // down.
            entryMap.put("lslbs", "");

            // 商品编码
            entryMap.put("spbm", entryInfo.getEntryName() != null && entryInfo.getEntryName().getTaxClassificationCode() != null ? entryInfo.getEntryName().getTaxClassificationCode().getMergeCode() : "");

            // The xmdj key exists only when the entry has a no-tax price; it is blank for
            // construction service, and a zero price becomes "" through bigDecimalToString.
            if (entryInfo.getNoTaxPrice() != null) {
                if (isXMDJEmpty(info)) {
                    entryMap.put("xmdj", "");
                } else {
                    entryMap.put("xmdj", bigDecimalToString(entryInfo.getNoTaxPrice()));
                }
            }
            // When the no-tax amount is null, the xmje key is left out of the map entirely rather
            // than sent empty.
            if (entryInfo.getNoTaxAmt() != null) {
                entryMap.put("xmje", bigDecimalToString(entryInfo.getNoTaxAmt()));
            }

            if (isXMDWEmpty(info)) {
                entryMap.put("xmdw", "");
            } else {
                entryMap.put("xmdw", getProductUnit(entryInfo));
            }

            // Row type value 1 sets xmlx to "2"; value 2 marks a discount row with xmlx "1"; any
            // other value, or null, keeps "0".
            boolean isDiscountRow = false;
            RowType rowType = entryInfo.getBillRowType();
            String xmlx = "0";
            if (rowType != null && 1 == (rowType.getValue())) {
                xmlx = "2";
            }
            if (rowType != null && 2 == (rowType.getValue())) {
                isDiscountRow = true;
                xmlx = "1";
            }
            entryMap.put("xmlx", xmlx);

            if (entryInfo.getEntryName() != null)
            {
                entryMap.put("xmmc", entryInfo.getEntryName().getName());
            }
            else {
                entryMap.put("xmmc", "");
            }

            // Quantity is blank only for construction service; otherwise a null or zero quantity
            // becomes "" through bigDecimalToString.
            if (isXMSLEmpty(info)) {
                entryMap.put("xmsl", "");
            } else {
                entryMap.put("xmsl", bigDecimalToString(entryInfo.getQuantity()));
            }

            // Runs after the normal quantity and price, so for discount rows it replaces them:
            // xmsl becomes "-1" and xmdj the absolute no-tax amount, for example -10.00 gives
            // "10.00". getNoTaxAmt() must be non-null here unless the price is blanked.
            if (isDiscountRow) {
                entryMap.put("xmsl", "-1");
                if (isXMDJEmpty(info)) {
                    entryMap.put("xmdj", "");
                }else{
                    entryMap.put("xmdj", bigDecimalToString(entryInfo.getNoTaxAmt().abs()));
                }
            }
            // 优惠政策标识
            entryMap.put("yhzcbs", "0");
            entryMap.put("zxbm", "");
            entryMap.put("zzstsgl", "");

            //构建商品税务信息
            Map<String, String> taxcodeMap = new HashMap<String, String>();
            // buildTaxCodeMap always returns a map, but its keys exist only when a tax code was
            // found; with no code, the three gets below store null values over the defaults.
            taxcodeMap = this.buildTaxCodeMap(entryInfo, ctx);
            entryMap.put("lslbs", taxcodeMap.get("lslbs"));
            // yhzcbs comes from the tax map's "ssyhzc" ("1" or "0") and zzstsgl from "ssyhzcnr",
            // the policy alias or "".
            entryMap.put("yhzcbs", taxcodeMap.get("ssyhzc"));
            entryMap.put("zzstsgl", taxcodeMap.get("ssyhzcnr"));


            items.add(entryMap);
        }
        return sjdMap;
    }
    /**
     * True only for the two digital electric invoice types combined with the construction special
     * service; the two estate checks below follow the same shape with their own service values.
     */
    private boolean isConstructionService(MakeInvoiceInfo info) {
        return (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType()) )&& SpecificServiceEnum.ConstructionService.equals(info.getSpecificService());
    }
    private boolean isEstateOperate(MakeInvoiceInfo info) {
        return  (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType()) ) && SpecificServiceEnum.EstateOperate.equals(info.getSpecificService());
    }
    private boolean isEstateSaleService(MakeInvoiceInfo info) {
        return  (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType()) ) && SpecificServiceEnum.EstateSaleService.equals(info.getSpecificService());
    }
    /**
     * These protected hooks decide which item fields are sent blank and can be overridden by a
     * subclass. Quantity and unit price are blanked only for construction service; specs and unit
     * are blanked for construction and both estate services.
     */
    protected boolean isXMSLEmpty(MakeInvoiceInfo info){
        return isConstructionService(info);
    }
    protected boolean isGGXHEmpty(MakeInvoiceInfo info){
        return isConstructionService(info) || isEstateOperate(info) || isEstateSaleService(info);
    }
    protected boolean isXMDWEmpty(MakeInvoiceInfo info){
        return isConstructionService(info) || isEstateOperate(info) || isEstateSaleService(info);
    }
    protected boolean isXMDJEmpty(MakeInvoiceInfo info){
        return isConstructionService(info);
    }

    /**
     * Because the check is a negated equals, a null special service counts as not Normal and
     * passes; addSpecInformationParams then returns early for null.
     */
    private boolean isaddSpecInfo(MakeInvoiceInfo info) {
        return ( PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType()) )&& !SpecificServiceEnum.Normal.equals(info.getSpecificService());
    }

    /**
     * Only identifies the invoice to reverse: four empty placeholder fields, fpqqlsh from the
     * extension or the bill's getInvoiceSn() rather than an MD5, and an empty new_fpqqlsh. The
     * context is not used.
     */
    public Map getSjd4ServerRedEleInvoice(Context ctx, MakeInvoiceInfo info)
            throws BOSException {
        Map sjdMap = new HashMap();
        sjdMap.put("byzd1", "");
        sjdMap.put("byzd2", "");
        sjdMap.put("byzd3", "");
        sjdMap.put("byzd4", "");

        if (PwyHelperExtend.getFpqqlsh(info) != null) {
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        }
        else {
            sjdMap.put("fpqqlsh", info.getInvoiceSn());
        }

        sjdMap.put("new_fpqqlsh", "");
        return sjdMap;
    }

    //回车换行统一转换为 \r\n
    private String  mkRemarkformatterConver(String remark) {
        // Example: "a\r\nb\nc" first becomes "a\nb\nc" and then "a\r\nb\r\nc"; both null and empty
        // input return "".
        if (!StringUtils.isEmpty(remark)) {
            // 这样必须先去除\r\n然后替换\n,否则\r\n中的\n再次被替换,\r会被移至\n后面
            remark = remark.replaceAll("\r\n", "\n");
            remark = remark.replaceAll("\n", "\r\n");
        }
        return remark == null ? "" : remark;
    }


    /**
     * Client-side issue request. Seller data comes from the organisation resolved through
     * TaxManageCustomerImpl, each item carries a nested "taxcode" map, and kpzl is set only for
     * invoice type values "2" to "5", so other types leave that key out.
     */
    public Map getSjd4ClientEleInvoice(MakeInvoiceInfo info, Context ctx)
            throws BOSException {
        Map sjdMap = new HashMap();
        sjdMap.put("byzd1", "");
        sjdMap.put("byzd2", "");
        sjdMap.put("byzd3", "");
        sjdMap.put("byzd4", "");
        // Fields needed only for red bills: hcyy from the reversal reason, and dylppz, where blue
        // type "0" maps to "2" and "2" maps to "51" while any other value leaves the key out.
        if (info.isIsRedVoice())
        {   if(info.getRushRedReason() != null) {
                sjdMap.put("hcyy", info.getRushRedReason().getValue());
            }
            if (info.getBlueInvoiceType() != null) {
                if ("0".equals(info.getBlueInvoiceType().getValue())) {
                    sjdMap.put("dylppz", "2");
                }
                else if ("2".equals(info.getBlueInvoiceType().getValue())) {
                    sjdMap.put("dylppz", "51");
                }
            }
            // The blue invoice date is sent in yyyyMMdd form through getDateFormatter.
            if (info.getBlueInvoiceDate() != null) {
                sjdMap.put("dylpkprq", getDateFormatter(info.getBlueInvoiceDate()));
            }
        }
        if (PwyHelperExtend.getFpqqlsh(info) != null) {
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        }
        else {
            sjdMap.put("fpqqlsh", md5(info.getId().toString()));
        }
        sjdMap.put("ddh", info.getNumber());
        sjdMap.put("hsbz", "0");
        // Invoice type value "2" maps to kpzl "51", "3" to "61", "4" to "26" and "5" to "27";
        // getInvoiceType() must be non-null.
        if ("2".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "51");
        }
        else if ("3".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "61");
        }
        else if ("4".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "26");
        }
        else if ("5".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "27");
        }
        // Red bills carry the original blue invoice's code and number in yfpdm and yfphm; blue
        // bills send both empty.
        if (info.isIsRedVoice()) {
            sjdMap.put("kplx", "1");
            sjdMap.put("yfpdm", info.getBlueVoiceCode());
            sjdMap.put("yfphm", info.getBlueVoiceNum());
        } else {
            sjdMap.put("kplx", "0");
            sjdMap.put("yfpdm", "");
            sjdMap.put("yfphm", "");
        }

        sjdMap.put("ylbz", "0");
        sjdMap.put("dkbz", "0");
        sjdMap.put("kpxm", "");
        sjdMap.put("tschbz", "0");
        sjdMap.put("czdm", "10");

        // List bills send qdbz "1" with an item name read from the IMResource bundle, in the
        // Context locale on the server or IMUtils.getLocale() without a Context.
        if ((info.isIsList())) {
            Locale locale = ctx == null ? IMUtils.getLocale() : ctx.getLocale();
            String SALES_LIST_FOR_DETAIL = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "SALES_LIST_FOR_DETAIL", locale);
            sjdMap.put("qdbz", "1");
            sjdMap.put("qdxmmc", SALES_LIST_FOR_DETAIL);
        } else {
            sjdMap.put("qdbz", "0");
            sjdMap.put("qdxmmc", "");
        }

        // Looks up the invoicing organisation by getMakeInvoiceOrgID(), or by the company id when
        // that is empty, and falls back to the bill's own company when the lookup returns null.
        CompanyOrgUnitInfo companyInfo = TaxManageCustomerImpl.getMakeInvoiceInfo(ctx, StringUtils.isEmpty(info.getMakeInvoiceOrgID()) ? info.getCompany().getId().toString() : info.getMakeInvoiceOrgID());
        if (companyInfo == null) {
            companyInfo = info.getCompany();
        }

        String taxNo = companyInfo.getTaxNumber();
        if (!(StringUtils.isEmpty(taxNo))) {
            taxNo = taxNo.trim();
        }
        sjdMap.put("xhf_nsrsbh", dealNullString(taxNo));
        sjdMap.put("xhf_mc", dealNullString(companyInfo.getRegisteredCode()));
        sjdMap.put("xhf_dzdh", dealNullString(companyInfo.getTaxAddress()) + dealNullString(companyInfo.getContactPhone()));

        String bankNo = "";
        if (companyInfo.getBank() != null) {
            bankNo = companyInfo.getBank().getName();
        }
        sjdMap.put("xhf_yhzh",  dealNullString(bankNo) + dealNullString(companyInfo.getBankAccount()));

        // The buyer email is always present, as the bill's address or "", so the key exists even
        // when no email is set.
        if (info.getRecBillEmail() != null){
            sjdMap.put("ghf_email", info.getRecBillEmail());
        }
        else {
            sjdMap.put("ghf_email", "");
        }
        sjdMap.put("ghf_nsrsbh", dealNullString(info.getTaxNumber()));
        sjdMap.put("ghf_mc", dealNullString(info.getReceiveCompany()));
        sjdMap.put("ghf_sj", dealNullString(info.getCellphone()));
        sjdMap.put("ghf_openid", "");
        sjdMap.put("ghf_dzdh", dealNullString(info.getAddress()));
        sjdMap.put("ghf_yhzh",  dealNullString(dealNullString(info.getBankAccount())));

        UserInfo user = null;
        if (ctx != null) {
            user = (UserInfo)ctx.get("UserInfo");
        }
        else {
            user = SysContext.getSysContext().getCurrentUserInfo();
        }
        sjdMap.put("kpy", info.getDrawertxt() == null ? user.getName() : info.getDrawertxt());
        sjdMap.put("sky", info.getPayeetxt() == null ? "" : info.getPayeetxt());
        sjdMap.put("fhr", info.getChecktxt() == null ? "" : info.getChecktxt());

        // Totals use the "0" form, as in the server builder.
        sjdMap.put("hjbhsje", bigDecimalToZeroString(info.getNoTaxAmtTotal()));
        sjdMap.put("kphjse", bigDecimalToZeroString(info.getTaxAmtTotal()));
        sjdMap.put("jshjje", bigDecimalToZeroString(info.getPriceTaxTotal()));
        String remark = mkRemarkformatterConver(info.getRemark());
        sjdMap.put("bz", dealNullString(remark));

        if (isaddSpecInfo(info)) {
            sjdMap.put("tdyslxDm", info.getSpecificService() != null ? info.getSpecificService().getValue() : "");
            addSpecInformationParams(info, sjdMap, ctx);
        }

        List items = new ArrayList();
        sjdMap.put("items", items);

        for (int j = 0; j < info.getEntries().size(); ++j) {
            Map entryMap = new HashMap();
            MakeInvoiceEntryInfo entryInfo = info.getEntries().get(j);

            // sm is the fixed value "20105" only when the entry name exists and has tax data;
            // otherwise it is "".
            if ((entryInfo.getEntryName() != null) && (entryInfo.getEntryName().getTaxData() != null))
                entryMap.put("sm", "20105");
            else {
                entryMap.put("sm", "");
            }
            // The item name prefers the entry's own product name, then the entry name's name, then
            // "".
            if (entryInfo.getProduceName() != null)
                entryMap.put("xmmc", entryInfo.getProduceName());
            else if (entryInfo.getEntryName() != null) {
                entryMap.put("xmmc", entryInfo.getEntryName().getName());
            } else {
                entryMap.put("xmmc", "");
            }
            boolean isDiscountRow = false;
            RowType rowType = entryInfo.getBillRowType();
            String xmlx = "0";
            if ((rowType != null) && (1 == rowType.getValue()))
                xmlx ="2";
            if ((rowType != null) && (2 == rowType.getValue())) {
                isDiscountRow = true;
                xmlx ="1";
            }
            entryMap.put("xmlx", xmlx);
            if(isXMDWEmpty(info)){
                entryMap.put("xmdw","");
            }else {
                entryMap.put("xmdw", getProductUnit(entryInfo));
            }

            if(isGGXHEmpty(info)){
                entryMap.put("ggxh","");
            }
            else  {
                entryMap.put("ggxh", entryInfo.getSpecs() == null ? "" : entryInfo.getSpecs());
            }
            if(isXMSLEmpty(info)){
                entryMap.put("xmsl","");
            }else{
                entryMap.put("xmsl",  bigDecimalToString(entryInfo.getQuantity()));
            }
            // xmdj and xmje start empty so both keys always exist. The unit price is sent as an
            // absolute value, so -5.00 becomes "5.00", and a zero price still ends up "".
            entryMap.put("xmdj", "");
            entryMap.put("xmje", "");
            if (entryInfo.getNoTaxPrice() != null ) {
            if(!isXMDJEmpty(info)){
                    entryMap.put("xmdj",  bigDecimalToString(entryInfo.getNoTaxPrice().abs()));
                }
            }
            if (entryInfo.getNoTaxAmt() != null ) {
                entryMap.put("xmje", bigDecimalToString(entryInfo.getNoTaxAmt()));
            }

            // For discount rows, quantity becomes "-1" and the price becomes the absolute no-tax
            // amount, replacing the values set above; getNoTaxAmt() must be non-null unless the
            // price is blanked.
            if (isDiscountRow) {
                entryMap.put("xmsl", "-1");
                if(!isXMDJEmpty(info)) {
                    entryMap.put("xmdj", bigDecimalToString(entryInfo.getNoTaxAmt().abs()));
                }


            }

            entryMap.put("se", bigDecimalToZeroString(entryInfo.getTaxAmt()));
            entryMap.put("sl", bigDecimalToZeroString(entryInfo.getTaxRate()));
            entryMap.put("byzd1", "");
            entryMap.put("byzd2", "");
            entryMap.put("byzd3", "");

            // Unlike the server builder, the whole tax map is nested under "taxcode" instead of
            // being copied into single fields.
            Map taxCodeMap = this.buildTaxCodeMap(entryInfo, ctx);


            // When no tax code was found and the product name contains the fixed marker text, all
            // seven tax keys are filled with "", so the nested map carries a full key set; any
            // other entry without a code sends an empty map.
            if(taxCodeMap.size() == 0 && !StringUtils.isEmpty(entryInfo.getProduceName()) && entryInfo.getProduceName().contains("详见对应正数发票及清单")) {
                taxCodeMap.put("ssflbm", "");
                taxCodeMap.put("lslbs", "");
                taxCodeMap.put("ssyhzc", "");
                taxCodeMap.put("bmbb", "");
                taxCodeMap.put("kce", "");
                taxCodeMap.put("ssyhzcnr", "");
                taxCodeMap.put("qyzbm", "");
            }
            entryMap.put("taxcode", taxCodeMap);
            items.add(entryMap);
        }

        return sjdMap;
    }

    /**
     * Takes the unit from the extension first, then from getMakeInvoiceUnit(); when StringUtils
     * reports both as empty, "" is returned.
     */
    public static String getProductUnit(MakeInvoiceEntryInfo entryInfo) {
        String productUnit = PwyHelperExtend.getProductUnit(entryInfo);
        if(StringUtils.isEmpty(productUnit)){
            productUnit = entryInfo.getMakeInvoiceUnit();
        }
        if(StringUtils.isEmpty(productUnit)){
            productUnit="";
        }
        return productUnit;
    }

    /**
     * Resolves the entry's tax classification code in two steps. First it queries on mergeCode
     * equal to the entry's own code, locally with a Context or remotely without one, and takes the
     * first match. Failing that, it uses the code attached to the entry name. A BOSException from
     * the query is logged and also skips the entry-name fallback, so the map comes back empty.
     */
    private Map<String, String> buildTaxCodeMap(MakeInvoiceEntryInfo entryInfo, Context ctx) {
        Map<String, String> taxCodeMap = new HashMap<String, String>();
        TaxClassificationCodeInfo taxCode = null;
        try {
            if(entryInfo.getTaxClassificationCode() != null){
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("mergeCode",entryInfo.getTaxClassificationCode()));
                view.setFilter(filter);
                CoreBaseCollection collection = null;
                if (ctx != null) {
                    collection = TaxClassificationCodeFactory.getLocalInstance(ctx).getCollection(view);
                } else {
                    collection = TaxClassificationCodeFactory.getRemoteInstance().getCollection(view);
                }
                if(collection.size() > 0){
                    taxCode = (TaxClassificationCodeInfo) collection.get(0);
                }
            }

            if(taxCode == null && entryInfo.getEntryName() != null) {

                taxCode = entryInfo.getEntryName().getTaxClassificationCode();
            }

        } catch (BOSException e) {
            logger.error("Get TCC : " + e.getMessage());
        }

        // Every key is derived from a found code; with none, the map is returned empty, which the
        // client builders detect with size() == 0.
        if (taxCode != null) {
            taxCodeMap.put("bmbb", taxCode.getCodeTableVersion());
            // A null deduction gives kce "", while a zero deduction gives "0".
            taxCodeMap.put("kce", entryInfo.getDeductAmt() == null ? "" : bigDecimalToZeroString(entryInfo.getDeductAmt()));

            // A non-zero rate gives lslbs "". A zero or null rate without a preferential policy
            // gives "3". With one, DutyFree gives "1", NoTaxation gives "2", and any other policy
            // leaves the key absent. Example: rate 0 and isHasPreferential() false gives "3".
            if (entryInfo.getTaxRate() != null && entryInfo.getTaxRate().compareTo(BigDecimal.ZERO) != 0) {
                taxCodeMap.put("lslbs", "");
            }else if (!(entryInfo.isHasPreferential())) {
                taxCodeMap.put("lslbs", "3");
            }  else {
                if (PreferentialPoliciesEnum.DutyFree.equals(entryInfo.getPreferentialPolicies())) {
                    taxCodeMap.put("lslbs", "1");
                }else if (PreferentialPoliciesEnum.NoTaxation.equals(entryInfo.getPreferentialPolicies())) {
                    taxCodeMap.put("lslbs", "2");
                }
            }

            // ssyhzc mirrors the preferential flag as "1" or "0", and ssyhzcnr is the policy's
            // alias or "" when no policy is set.
            taxCodeMap.put("ssyhzc", entryInfo.isHasPreferential() ? "1" : "0");
            taxCodeMap.put("ssyhzcnr", entryInfo.getPreferentialPolicies() == null ? "" : entryInfo.getPreferentialPolicies().getAlias());
            taxCodeMap.put("qyzbm", taxCode.getNumber().toString());
            taxCodeMap.put("ssflbm", taxCode.getMergeCode().toString());
        } else {
            logger.error("TCC Null ");
        }
        return taxCodeMap;
    }

    /**
     * Builds the same content as getSjd4ServerRedEleInvoice; the context is not used.
     */
    public Map getSjd4ClientRedEleInvoice(MakeInvoiceInfo info, Context ctx)
            throws BOSException {
        Map sjdMap = new HashMap();
        sjdMap.put("byzd1", "");
        sjdMap.put("byzd2", "");
        sjdMap.put("byzd3", "");
        sjdMap.put("byzd4", "");
        if (PwyHelperExtend.getFpqqlsh(info) != null) {
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        }
        else {
            sjdMap.put("fpqqlsh", info.getInvoiceSn());
        }

        sjdMap.put("new_fpqqlsh", "");
        return sjdMap;
    }

    /**
     * General client issue builder that also covers paper types. Its kpzl mapping adds "0" to "2"
     * and "1" to "0", and it sends the buyer email only for types "2" to "5". Quantity and price
     * use plain toString, so zero values are sent as numbers rather than "".
     */
    public Map getMakeInvoiceSjd(MakeInvoiceInfo info, Context ctx)
            throws BOSException {
        Map sjdMap = new HashMap();
        sjdMap.put("byzd1", "");
        sjdMap.put("byzd2", "");
        sjdMap.put("byzd3", "");
        sjdMap.put("byzd4", "");
        if (info.isIsRedVoice()) {
            if(info.getRushRedReason() != null) {
                sjdMap.put("hcyy", info.getRushRedReason().getValue());
            }

            if (info.getBlueInvoiceType() != null) {
                if ("0".equals(info.getBlueInvoiceType().getValue())) {
                    sjdMap.put("dylppz", "2");
                }
                else if ("2".equals(info.getBlueInvoiceType().getValue())) {
                    sjdMap.put("dylppz", "51");
                }
            }
            if (info.getBlueInvoiceDate() != null) {
                sjdMap.put("dylpkprq", getDateFormatter(info.getBlueInvoiceDate()));
            }
        }
        if (PwyHelperExtend.getFpqqlsh(info) != null) {
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        }
        else {
            sjdMap.put("fpqqlsh", md5(info.getId().toString()));
        }
        sjdMap.put("ddh", info.getNumber());
        sjdMap.put("hsbz", "0");
        // Type "0" maps to kpzl "2", "1" to "0", "2" to "51", "3" to "61", "4" to "26" and "5" to
        // "27"; other values leave kpzl absent.
        if ("0".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "2");
        }
        else if ("1".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "0");
        }
        else if ("2".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "51");
        }
        else if ("3".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "61");
        }
        else if ("4".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "26");
        }
        else if ("5".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("kpzl", "27");
        }
        if (info.isIsRedVoice()) {
            sjdMap.put("kplx", "1");
            sjdMap.put("yfpdm", info.getBlueVoiceCode());
            sjdMap.put("yfphm", info.getBlueVoiceNum());
        } else {
            sjdMap.put("kplx", "0");
            sjdMap.put("yfpdm", "");
            sjdMap.put("yfphm", "");
        }

        sjdMap.put("ylbz", "0");
        // Unlike getSjd4ClientEleInvoice, list bills here set only qdbz and send no qdxmmc.
        if (info.isIsList()) {
            sjdMap.put("qdbz", "1");
        }else{
            sjdMap.put("qdbz", "0");
        }

        CompanyOrgUnitInfo companyInfo = TaxManageCustomerImpl.getMakeInvoiceInfo(ctx, StringUtils.isEmpty(info.getMakeInvoiceOrgID()) ? info.getCompany().getId().toString() : info.getMakeInvoiceOrgID());
        if (companyInfo == null) {
            companyInfo = info.getCompany();
        }

        String taxNo = companyInfo.getTaxNumber();
        if (!(StringUtils.isEmpty(taxNo))) {
            taxNo = taxNo.trim();
        }
        sjdMap.put("xhf_nsrsbh", dealNullString(taxNo));
        sjdMap.put("xhf_mc", dealNullString(companyInfo.getRegisteredCode()));
        sjdMap.put("xhf_dzdh", dealNullString(companyInfo.getTaxAddress()) + dealNullString(companyInfo.getContactPhone()));
        String bankNo = "";
        if (companyInfo.getBank()!= null){
            bankNo = companyInfo.getBank().getName();
        }
        sjdMap.put("xhf_yhzh",  dealNullString(bankNo) + dealNullString(companyInfo.getBankAccount()));
        sjdMap.put("ghf_nsrsbh", dealNullString(info.getTaxNumber()));
        sjdMap.put("ghf_mc", dealNullString(info.getReceiveCompany()));
        sjdMap.put("ghf_sj", dealNullString(info.getCellphone()));
        // ghf_email is present only for invoice type values "2" to "5"; for other types the key is
        // absent rather than empty.
        if( "2".equals(info.getInvoiceType().getValue()) ||  "3".equals(info.getInvoiceType().getValue()) || "4".equals(info.getInvoiceType().getValue()) || "5".equals(info.getInvoiceType().getValue())) {
            sjdMap.put("ghf_email", dealNullString(info.getRecBillEmail()));
        }

        sjdMap.put("ghf_openid", "");
        sjdMap.put("ghf_dzdh", dealNullString(info.getAddress()));
        sjdMap.put("ghf_yhzh", dealNullString(info.getBankAccount()));
        UserInfo user = null;
        if (ctx != null) {
            user = (UserInfo)ctx.get("UserInfo");
        }
        else {
            user = SysContext.getSysContext().getCurrentUserInfo();
        }
        sjdMap.put("kpy", info.getDrawertxt() == null ? user.getName() : info.getDrawertxt());
        sjdMap.put("sky", info.getPayeetxt() == null ? "" : info.getPayeetxt());
        sjdMap.put("fhr", info.getChecktxt() == null ? "" : info.getChecktxt());

        sjdMap.put("hjbhsje", bigDecimalToZeroString(info.getNoTaxAmtTotal()));
        sjdMap.put("kphjse", bigDecimalToZeroString(info.getTaxAmtTotal()));
        sjdMap.put("jshjje", bigDecimalToZeroString(info.getPriceTaxTotal()));
        String remark = mkRemarkformatterConver(info.getRemark());
        sjdMap.put("bz", dealNullString(remark));

        if (isaddSpecInfo(info)) {
            sjdMap.put("tdyslxDm", info.getSpecificService() != null ? info.getSpecificService().getValue():"");
            addSpecInformationParams(info, sjdMap, ctx);
        }
        List items = new ArrayList();
        sjdMap.put("items", items);

        for (int j = 0; j < info.getEntries().size(); ++j) {
            Map entryMap = new HashMap();
            MakeInvoiceEntryInfo entryInfo = info.getEntries().get(j);

            if ((entryInfo.getEntryName() != null) && (entryInfo.getEntryName().getTaxData() != null))
                entryMap.put("sm", "20105");
            else {
                entryMap.put("sm", "");
            }
            if (entryInfo.getProduceName() != null)
                entryMap.put("xmmc", entryInfo.getProduceName());
            else if (entryInfo.getEntryName() != null) {
                entryMap.put("xmmc", entryInfo.getEntryName().getName());
            } else {
                entryMap.put("xmmc", "");
            }
            boolean isDiscountRow = false;
            RowType rowType = entryInfo.getBillRowType();
            String xmlx = "0";
            if ((rowType != null) && (1 == rowType.getValue()))
                xmlx = "2";
            if ((rowType != null) && (2 == rowType.getValue())) {
                isDiscountRow = true;
                xmlx = "1";
            }
            entryMap.put("xmlx", xmlx);
            if(isXMDWEmpty(info)){
                entryMap.put("xmdw","");
            } else {
                entryMap.put("xmdw", getProductUnit(entryInfo));
            }
            if(isGGXHEmpty(info)){
                entryMap.put("ggxh","");
            } else {
                entryMap.put("ggxh", entryInfo.getSpecs() == null ? "" : entryInfo.getSpecs());
            }
            // A null quantity is sent as "0"; a non-null one keeps its scale, so 2.000 is sent as
            // "2.000", unless construction service blanks it.
            if(entryInfo.getQuantity() != null){
                if(isXMSLEmpty(info)){
                    entryMap.put("xmsl","");
                }else{
                    entryMap.put("xmsl",  entryInfo.getQuantity().toString());
                }
            }else{
                entryMap.put("xmsl","0");
            }
            entryMap.put("xmdj", "");
            entryMap.put("xmje", "");
            // The price is the absolute value as plain toString, so a zero price is sent as "0"
            // here, whereas the discount branch below uses bigDecimalToString.
            if (entryInfo.getNoTaxPrice() != null  ) {
                if(!isXMDJEmpty(info)){
                    entryMap.put("xmdj",  entryInfo.getNoTaxPrice().abs().toString());
                }
            }
            if (entryInfo.getNoTaxAmt() != null ) {
                entryMap.put("xmje", entryInfo.getNoTaxAmt().toString());
            }

            // Discount rows get quantity "-1" and the absolute no-tax amount as price; a zero
            // amount becomes "" through bigDecimalToString.
            if (isDiscountRow) {
                entryMap.put("xmsl", "-1");
                if( !isXMDJEmpty(info)) {
                    entryMap.put("xmdj", bigDecimalToString(entryInfo.getNoTaxAmt().abs()));
                }
            }

            entryMap.put("se", bigDecimalToZeroString(entryInfo.getTaxAmt()));
            entryMap.put("sl", bigDecimalToZeroString(entryInfo.getTaxRate()));
            entryMap.put("byzd1", "");
            entryMap.put("byzd2", "");
            entryMap.put("byzd3", "");

            Map<String, String> taxCodeMap = new HashMap<String, String>();
            taxCodeMap = this.buildTaxCodeMap(entryInfo, ctx);

            // Same full-key fill as in getSjd4ClientEleInvoice, applied when no tax code was found
            // and the product name has the marker text.
            if(taxCodeMap.size() == 0 && !StringUtils.isEmpty(entryInfo.getProduceName()) && entryInfo.getProduceName().contains("详见对应正数发票及清单")) {
                taxCodeMap.put("ssflbm", "");
                taxCodeMap.put("lslbs", "");
                taxCodeMap.put("ssyhzc", "");
                taxCodeMap.put("bmbb", "");
                taxCodeMap.put("kce", "");
                taxCodeMap.put("ssyhzcnr", "");
                taxCodeMap.put("qyzbm", "");
            }
            entryMap.put("taxcode", taxCodeMap);
            items.add(entryMap);
        }
        return sjdMap;
    }

    /**
     * Copies invoiceNumber to fpdm and invoiceNo to fphm, then copies in all of params, so keys in
     * params override those two. reqmemo is put last, so it is always "2". Both values must be
     * Strings or the casts fail.
     */
    public Map getSaleRedInvoiceReqSjd(Map params) {
        String invoiceNumber = (String)params.get("invoiceNumber");
        String invoiceNo = (String)params.get("invoiceNo");
        Map sjdMap = new HashMap();
        sjdMap.put("fpdm", invoiceNumber);
        sjdMap.put("fphm", invoiceNo);
        sjdMap.putAll(params);
        sjdMap.put("reqmemo", "2");
        return sjdMap;
    }

    /**
     * Builds a fixed query: page 1 of size 10, empty date range, with the device number taken from
     * params. The tax number is trimmed only when non-empty and is not null-converted. The context
     * is not used.
     */
    public Map getRedInvoiceQuery(Context ctx, MakeInvoiceInfo info, Map params) {
        String kjfTaxCode = info.getCompany().getTaxNumber();
        if ( !(StringUtils.isEmpty(kjfTaxCode))) {
            kjfTaxCode = kjfTaxCode.trim();
        }
        String deviceNumber = (String)params.get("deviceNumber");
        Map sjdMap = new HashMap();
        sjdMap.put("kjf_jh", "0");
        sjdMap.put("kjf_nsrsbh", kjfTaxCode);
        sjdMap.put("kjf_sbbh", deviceNumber);
        sjdMap.put("qstkrq", "");
        sjdMap.put("jstkrq", "");
        sjdMap.put("xxbbh", "");
        sjdMap.put("xzfw", "0");
        sjdMap.put("yqzt", "N");
        sjdMap.put("pageno", "1");
        sjdMap.put("pagesize", "10");
        return sjdMap;
    }

    public Map getGoldTaxDiskInfoSid() {
        return new HashMap();
    }

    public Map getPrintInvoiceSjd(MakeInvoiceInfo info) {
        Map sjdMap = new HashMap();
        // fpdm comes from getInvoiceNumber() and fphm from getInvoiceNo(), the same pairing used
        // by the cancel and mail-order builders.
        sjdMap.put("fpdm", info.getInvoiceNumber());
        sjdMap.put("fphm", info.getInvoiceNo());
        sjdMap.put("kpzl", info.getInvoiceType().getValue() == "1" ? "0" : "2");
        sjdMap.put("ylbz", "0");
        return sjdMap;
    }

    /**
     * Builds the same four keys from the same sources as getPrintInvoiceSjd.
     */
    public Map getPrintInvoiceListSjd(MakeInvoiceInfo info) {
        Map sjdMap = new HashMap();
        sjdMap.put("fpdm", info.getInvoiceNumber());
        sjdMap.put("fphm", info.getInvoiceNo());
        sjdMap.put("kpzl", info.getInvoiceType().getValue() == "1" ? "0" : "2");
        sjdMap.put("ylbz", "0");
        return sjdMap;
    }

    public Map getCancelInvoiceSjd(MakeInvoiceInfo info) {
        Map sjdMap = new HashMap();
        // Only the invoice code, number and kpzl are sent; unlike the print builders, there is no
        // ylbz.
        sjdMap.put("fpdm", info.getInvoiceNumber());
        sjdMap.put("fphm", info.getInvoiceNo());
        sjdMap.put("kpzl", info.getInvoiceType().getValue() == "1" ? "0" : "2");
        return sjdMap;
    }

    public Map getQueryElecInvoiceSjd(MakeInvoiceInfo info) {
        Map sjdMap = new HashMap();
        // The serial comes from the extension when it is non-null, otherwise from getInvoiceSn(),
        // matching the red reversal builders rather than the MD5 default.
        if (PwyHelperExtend.getFpqqlsh(info) != null) {
            sjdMap.put("fpqqlsh", PwyHelperExtend.getFpqqlsh(info));
        }
        else {
            sjdMap.put("fpqqlsh", info.getInvoiceSn());
        }
        return sjdMap;
    }

    public Map getHead(String czlx, String authCode, String tid) {
        // Holds the operation code, authcode and tid for the request header, plus four empty
        // placeholder fields.
        Map jsonMap = new HashMap();
        jsonMap.put("czlx", czlx);
        jsonMap.put("authcode", authCode);
        if ((czlx == "110") || (czlx == "3") || (czlx == "100"))
            jsonMap.put("tidtype", "1");
        jsonMap.put("tid", tid);
        jsonMap.put("byzd1", "");
        jsonMap.put("byzd2", "");
        jsonMap.put("byzd3", "");
        jsonMap.put("byzd4", "");
        return jsonMap;
    }

    /**
     * The sign is the MD5 hex of client_id + client_secret + timestamp, in that order, and is sent
     * under the key "sign"; the timestamp is sent as a String.
     */
    public static Map getSfrz(PwySettingInfo setting) {
        Map sfrzMap = new HashMap();
        String client_id = setting.getClientId();
        String client_secret = setting.getClientSecret();

        //时间戳日期格式10位，默认精度是毫秒
        String timestamp = String.valueOf(new Date().getTime());

        // Cutting 13-digit epoch milliseconds to the first 10 digits drops the last three, which
        // gives whole seconds; this relies on the millisecond value having 13 digits.
        timestamp = timestamp.substring(0, 10);

        String sign = StringToMD5(client_id + client_secret + timestamp);
        sfrzMap.put("client_id", client_id);
        sfrzMap.put("sign", sign);
        sfrzMap.put("timestamp", timestamp);
        return sfrzMap;
    }

    /**
     * Uses a different order and key from getSfrz: the signature is the MD5 of client_id +
     * timestamp + client_secret and is sent as "signature", so the two cannot be swapped.
     */
    public Map getSfrzForMakeInvoice(PwySettingInfo setting) {
        Map sfrzMap = new HashMap();
        String client_id = setting.getClientId();
        String client_secret = setting.getClientSecret();
        String timestamp = String.valueOf(new Date().getTime());
        timestamp = timestamp.substring(0, 10);
        String signature = StringToMD5(client_id + timestamp + client_secret);

        sfrzMap.put("client_id", client_id);
        sfrzMap.put("timestamp", timestamp);
        sfrzMap.put("signature", signature);
        return sfrzMap;
    }

    /**
     * The timestamp here is full epoch milliseconds stored as a Long, not the 10-digit string used
     * by getSfrz; the sign order is client id, secret, then timestamp. The user id is URL-encoded
     * as UTF-8, and the single tax number is wrapped in a one-element list.
     */
    public Map getAuthcodeSjd(PwySettingInfo setting, String userID, String taxNo)
            throws BOSException {
        long timestamp = System.currentTimeMillis();
        String clientid = setting.getClientId();
        String clientSecret = setting.getClientSecret();
        String sign = StringToMD5(clientid + clientSecret + timestamp);
        String eid = "";
        try {
            eid = URLEncoder.encode(userID, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on every JVM, so this branch exists only to satisfy the
            // checked exception.
            throw new BOSException(e);
        }

        Map map = new HashMap();
        map.put("client_id", clientid);
        map.put("timestamp", Long.valueOf(timestamp));
        map.put("sign", sign);
        map.put("eid", eid);
        map.put("isAdmin", "0");
        List taxNos = new ArrayList();
        taxNos.add(taxNo);
        map.put("taxNo", taxNos);

        return map;
    }

    /**
     * Each byte becomes two lowercase hex digits: negative bytes are shifted into 0 to 255 (-1
     * becomes 255, "ff"), and values under 16 get a leading "0" (10 becomes "0a").
     */
    private static String bytesToHex(byte[] bytes)
    {
        StringBuffer md5str = new StringBuffer();

        int digital = 0;

        for (int i = 0; i < bytes.length; ++i) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * Null input returns "". The input bytes use the platform default charset. If the digest
     * cannot be created, the exception is printed and null is returned.
     */
    private static String StringToMD5(String input) {
        String md5str = null;

        if (input == null) {
            return "";
        }

        byte[] bytes = input.getBytes();
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] buff = md.digest(bytes);

            md5str = bytesToHex(buff);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }

    /**
     * Null becomes "", and anything else is trimmed, so "  A  " becomes "A".
     */
    private String dealNullString(String str) {
        return str == null ? "" : str.trim();
    }

    //获取sfrz
    public static Map getSfrz(String client_id, String client_secret) {
        // Same signing scheme as getSfrz(PwySettingInfo), but the credentials are passed in
        // directly; getAccessToken uses this form.
        Map sfrzMap = new HashMap();

        //时间戳日期格式10位，默认精度是毫秒
        String timestamp = String.valueOf(new Date().getTime());
        timestamp = timestamp.substring(0, 10);

        String sign = StringToMD5(client_id + client_secret + timestamp);
        sfrzMap.put("client_id", client_id);
        sfrzMap.put("sign", sign);
        sfrzMap.put("timestamp", timestamp);
        return sfrzMap;
    }

    /**
     * 获取piaozone访问令牌
     */
    public String getAccessToken(Context ctx, String clientId, String clientSecret) throws IMException{
        // Reads the first communication setting, locally with a Context or remotely without one,
        // to choose the base address; if reading fails, the exception is printed and the built-in
        // default stays in use.
        String baseUrl = "https://api.piaozone.com";
        try {
            ICommunicationSet comm = null;
            if(ctx == null)
                comm = CommunicationSetFactory.getRemoteInstance();
            else
                comm = CommunicationSetFactory.getLocalInstance(ctx);
            CommunicationSetInfo info = comm.getCommunicationSetCollection().get(0);
            if(info.isIsPwyDev())
                baseUrl = info.getPwyURL();
            else
                baseUrl = info.getPwyDevURL();
        } catch (BOSException e) {
            e.printStackTrace();
        }
        // The token path is appended to whichever base was chosen, and the request body is the
        // getSfrz signature map.
        String tokenURL = baseUrl + "/base/oauth/token";
        // 参数
        Map tokenParamMap = getSfrz(clientId, clientSecret);
        return this.getAccessToken(tokenURL, tokenParamMap);
    }

    /**
     * Posts the params as JSON. A transport failure becomes an IMException carrying the cause's
     * message. An errcode other than "0000" raises an IMException with the response's description.
     * A parse or missing-key failure is only logged and null is returned.
     */
    private String getAccessToken(String url, Map params) throws IMException {
        String accessToken = null, result = null;
        String tokenParam = Kson.getGson().toJson(params);
        JSONObject resultJson;
        try {
            logger.error("请求accessToken！ url : " + url + " tokenParam : " + tokenParam);
            result = HttpClientUtil.doPost(url, tokenParam);
            // 结果中含有access_token，不输出内容
            logger.error("accessToken结果！ result length : " + (result == null ? 0 : result.length()));
        } catch (Exception e) {
            logger.error("请求accessToken失败！ url : " + url + " tokenParam : " + tokenParam);
            throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
        }
        resultJson = null;
        try {

            resultJson = new JSONObject(result);

            String errcode = resultJson.getString("errcode");
            if (!("0000".equals(errcode))) {
                throw new IMException(IMException.ERRORMSG,new Object[]{resultJson.getString("description")});
            }

            accessToken = resultJson.getString("access_token");
        }
        catch (JSONException e) {
            if (resultJson != null) {
                logger.info("解析accessToken失败！ resultJson : " + resultJson.toString());
            }
            logger.error(e.getMessage(), e);
        }
        return accessToken;
    }

    /**
     * Builds the seller-side red request. invoiceType and kpzl are set together only for type
     * values "1", "3", "4" and "5", and other types leave both absent. kprq uses yyyy-MM-dd,
     * unlike the yyyyMMdd form of getDateFormatter.
     */
    public Map buildSalerRedParams(MakeInvoiceInfo info) {
        Map param = new HashMap();
        if ("1".equals(info.getInvoiceType().getValue())) {
            param.put("invoiceType", "0");
            param.put("kpzl", "0");
        }else if ("3".equals(info.getInvoiceType().getValue())){
            param.put("invoiceType", "61");
            param.put("kpzl", "61");
        }else if ("4".equals(info.getInvoiceType().getValue())) {
            param.put("invoiceType", "26");
            param.put("kpzl", "26");
        } else if ("5".equals(info.getInvoiceType().getValue())) {
            param.put("invoiceType", "27");
            param.put("kpzl", "27");
        }
        param.put("invoiceNumber", info.getBlueVoiceCode());
        param.put("invoiceNo", info.getBlueVoiceNum());
        param.put("ghf_mc", info.getReceiveCompany());
        param.put("ghf_nsrsbh", dealNullString(info.getTaxNumber()));
        param.put("hjbhsje", bigDecimalToZeroString(info.getNoTaxAmtTotal())); //reduce excluding tax amt
        param.put("hjse", bigDecimalToZeroString(info.getTaxAmtTotal()) );//总计税额
        param.put("hsbz", "0");
        // sqsm, szlb and hsbz are fixed values, and tkrq is always sent empty.
        param.put("sqsm", "2");
        param.put("szlb", "1");

        param.put("tkrq","");
        if (info.getBlueInvoiceDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String blueInvoiceDate = sdf.format(info.getBlueInvoiceDate());
            param.put("kprq", blueInvoiceDate);
        }
        if(info.getRushRedReason() != null) {
            param.put("hcyy", info.getRushRedReason().getValue());
        }
        param.put("xhf_mc", info.getCompany().getRegisteredCode());
        String taxNo = info.getCompany().getTaxNumber();
        if (!(StringUtils.isEmpty(taxNo))) {
            taxNo = taxNo.trim();
        }
        param.put("xhf_nsrsbh", taxNo);
        // xxblx uses the red message type only for vehicle bills that have one; all other bills
        // send "0".
        if(info.isIsVehicle() && info.getRedMsgType() != null){
            param.put("xxblx", info.getRedMsgType().getValue());
        }else{
            param.put("xxblx", "0");
        }


        List items = new ArrayList();
        for (int j = 0; j < info.getEntries().size(); ++j) {
            MakeInvoiceEntryInfo mkEntry = info.getEntries().get(j);
            Map entryMap = new HashMap();
            // The item unit comes from the measure unit's name rather than getProductUnit. Price,
            // amount and quantity become "" when null or zero, and xmmc may be null because
            // getProduceName() is stored directly.
            entryMap.put("ggxh", dealNullString(mkEntry.getSpecs()));
            entryMap.put("se", bigDecimalToZeroString(mkEntry.getTaxAmt()));
            entryMap.put("sl", bigDecimalToZeroString(mkEntry.getTaxRate()));
            entryMap.put("xmdj", bigDecimalToString(mkEntry.getNoTaxPrice()));
            if (mkEntry.getMeasureUnit() != null && mkEntry.getMeasureUnit().getName() != null) {
                entryMap.put("xmdw", mkEntry.getMeasureUnit().getName());
            } else {
                entryMap.put("xmdw", "");
            }
            entryMap.put("xmje", bigDecimalToString(mkEntry.getNoTaxAmt()));
            entryMap.put("xmmc", mkEntry.getProduceName());//商品名称
            entryMap.put("xmsl", bigDecimalToString(mkEntry.getQuantity()));

            //取商品税务信息
            Map taxCodeMap = this.buildTaxCodeMap(mkEntry, null);
            entryMap.put("taxcode", taxCodeMap);
            items.add(entryMap);
        }
        param.put("items", items);
        return param;
    }

    /**
     * Refreshes the static panel and field maps in SpecificServiceServerUtils, then handles the
     * service's panels. "kDPSpeInfo" adds one map parsed from the header's JSON, and
     * "kDPSpeInfoEntries" adds a list of maps parsed from each entry with non-empty JSON. Each is
     * stored under the trans type of the first configured field; other panel names are ignored.
     */
    private void addSpecInformationParams(MakeInvoiceInfo info, Map params, Context ctx) {
        // Nothing is added when no special service is set.
        if (info.getSpecificService() == null) {
            return;
        }
        String specServiceType = info.getSpecificService().getValue();

        // The refresh runs first so that the two static maps read on the next lines are populated
        // for this context.
        SpecificServiceServerUtils.refreshSpecServiceFieldMap(ctx);
        HashSet<String> panelSet = (HashSet) SpecificServiceServerUtils.specServicePanelMap.get(specServiceType);
        ArrayList<SpecificServiceFieldProperties> fields = (ArrayList) SpecificServiceServerUtils.specServiceFieldMap.get(specServiceType);

        if (panelSet != null) {
            for (String s : panelSet) {
                if ("kDPSpeInfo".equals(s)) {
                    if (fields.size() > 0 && info.getSpecificInformation() != null && !IMUtils.isEmpty(info.getSpecificInformation().getSpecInfoData())) {
                        Map<String, String> specMap = JSON.parseObject(info.getSpecificInformation().getSpecInfoData(), Map.class);
                        params.put(fields.get(0).getTransSpecType(), specMap);
                    }
                } else if ("kDPSpeInfoEntries".equals(s)) {
                    if (fields.size() > 0 && info.getSpecificInformation() != null) {
                        ArrayList specInfoItems = new ArrayList();
                        SpecificInformationEntryCollection coll = info.getSpecificInformation().getEntries();
                        int size = coll.size();
                        for (int i = 0; i < size; i++) {
                            // Entries with empty JSON are skipped, so the list can be shorter than
                            // the entry collection, and can be empty.
                            if (!IMUtils.isEmpty(coll.get(i).getSpecInfoData())) {
                                Map<String, String> specMap = JSON.parseObject(coll.get(i).getSpecInfoData(), Map.class);
                                specInfoItems.add(specMap);
                            }
                        }
                        params.put(fields.get(0).getTransSpecType(), specInfoItems);
                    }
                }
            }
        }
    }

    /**
     * Null or any zero value is sent as "", because compareTo treats 0.00 as equal to zero; other
     * values keep their scale, so 3.50 becomes "3.50".
     */
    private String bigDecimalToString(BigDecimal value) {
        if ((value == null) || (BigDecimal.ZERO.compareTo(value) == 0)) {
            return "";
        }
        return value.toString();
    }

    /**
     * Same as bigDecimalToString except that null or zero becomes "0", which is used for totals,
     * tax amounts and rates.
     */
    private String bigDecimalToZeroString(BigDecimal value) {
        if ((value == null) || (BigDecimal.ZERO.compareTo(value) == 0)) {
            return "0";
        }
        return value.toString();
    }
    // 解析发票类型
    public static void setInvoiceType(IncomeInvoiceInfo invoiceInfo, String type){
        // Null or empty input is ignored, and a non-numeric string throws NumberFormatException.
        // Codes 1 to 5 and 15 set both type fields; 3 and 5 share COMMONINVOICE and 1 and 15 share
        // ELECTRONICINVOICE, differing only in the TM type. Other numbers leave invoiceInfo
        // unchanged.
        if(type != null && !type.isEmpty()){
            int invoiceType = Integer.parseInt(type);

            switch (invoiceType) {
                case 1:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC);
                    break;
                case 2:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL);
                    break;
                case 3:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.COMMONINVOICE);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_COMMON_PAPER);
                    break;
                case 4:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
                    break;
                case 5:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.COMMONINVOICE);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_COMMON_PAPER_ROLL);
                    break;
                case 15:
                    invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
                    invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
                    break;
            }
        }
    }
    /**
     * mailingEntryInfo may arrive as a Gson LinkedTreeMap, whose telephone, companyName and
     * address are copied into a new CustomerMailingEntryInfo, or already as that type. It must be
     * present, since its fields are read below.
     */
    public Map getMailOrderSjd(Context ctx, MakeInvoiceInfo invoice, Map params) {
        CustomerMailingEntryInfo mailingEntryInfo = null;
        if(params.get("mailingEntryInfo") instanceof LinkedTreeMap){
            LinkedTreeMap map = (LinkedTreeMap)params.get("mailingEntryInfo");
            mailingEntryInfo = new CustomerMailingEntryInfo();
            mailingEntryInfo.setTelephone((String)map.get("telephone"));
            mailingEntryInfo.setCompanyName((String)map.get("companyName"));
            mailingEntryInfo.setAddress((String)map.get("address"));
        }else{
            mailingEntryInfo = (CustomerMailingEntryInfo)params.get("mailingEntryInfo");
        }

        List expdataList = new ArrayList();
        Map expdata = new HashMap();
        // ddh is the MD5 of the bill id, the same value the issue builders use as their default
        // fpqqlsh.
        expdata.put("ddh", md5(invoice.getId().toString()));

        List fpDataList = new ArrayList();
        Map fpData = new HashMap();
        fpData.put("fpdm",invoice.getInvoiceNumber());
        fpData.put("fphm",invoice.getInvoiceNo());
        fpDataList.add(fpData);
        expdata.put("fpdata", fpDataList);

        expdata.put("area", "");
        expdata.put("city", "");
        expdata.put("province", "");
        expdata.put("reccountry", "");
        // The recipient's mobile and telephone both use the bill's cellphone, and both address
        // fields use the bill's delivery address.
        expdata.put("recname", invoice.getDisInvoicer());
        expdata.put("reccompany", invoice.getRecBillComName());
        expdata.put("recmobile", invoice.getCellphone());
        expdata.put("rectel", invoice.getCellphone());
        expdata.put("recaddr", invoice.getRecBillAdress());
        expdata.put("recpectaddr", invoice.getRecBillAdress());
        expdata.put("sendname", invoice.getDrawertxt());
        // Sender address, phone and company come from the mailing entry, while the sender name is
        // the bill's drawer text.
        expdata.put("sendaddr", mailingEntryInfo.getAddress());
        expdata.put("sendmobile", mailingEntryInfo.getTelephone());
        expdata.put("sendtel", mailingEntryInfo.getTelephone());
        expdata.put("sendcompany", mailingEntryInfo.getCompanyName());

        expdataList.add(expdata);

        //处理发票数据
        Map mailOrderSjd = new HashMap();
        // The single express record is wrapped in a one-element list under "expdata".
        mailOrderSjd.put("expdata", expdataList);
        return mailOrderSjd;
    }
    /**
     * 对明文字符串进行MD5加密
     */
    public static String md5(String plainText) {
        // Returns 32 lowercase hex characters of the MD5 of the platform-default bytes of
        // plainText. BigInteger(1, ...) reads the digest as positive, and its toString(16) drops
        // leading zeros, so they are added back. A null argument throws NullPointerException.
        byte[] secretBytes = null;
        try {
            //生成一个MD5加密计算摘要
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
        //转换成16进制字符串，不足32位的前面补零

        String md5code = new BigInteger(1, secretBytes).toString(16);
        // If toString(16) yields 30 characters, padding is 2 and two zeros are prepended, so the
        // digest keeps a fixed width.
        int padding = 32 - md5code.length();
        for (int i = 0; i < padding; i++) {
            md5code = "0" + md5code;
        }
        return md5code;
    }
    /**
     * Null yields ""; otherwise the date is formatted as yyyyMMdd with a new SimpleDateFormat
     * created on each call.
     */
    public static String getDateFormatter(Date date) {
        DateFormat df1 = new SimpleDateFormat("yyyyMMdd");
        if(date == null){
            return "";
        }
        String elecInvoiceDate = df1.format(date);
        return elecInvoiceDate;
    }
}
