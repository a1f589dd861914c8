/*
 * Static helpers with no instance state. getAccessToken builds a signed body through getSfrz,
 * StringToMD5 and bytesToHex, posts it to a token endpoint chosen via apiUrlMap and records the
 * exchange in a transfer log. checkEmptyFields and checkLengthFields split field names into bill
 * fields and entry-row fields. They look up aliases and column lengths through getEntity and its
 * shared entityCache, then collect every problem into one buffer before throwing a single
 * TMException. The remaining methods build SQL IN lists, resolve periods, companies and org units
 * through platform factories, compute query time bounds and send notice messages.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.data.ColumnInfo;
import com.dornemex.bos.metadata.data.DataTableInfo;
import com.dornemex.bos.metadata.data.SQLType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.core.util.StringUtil;
import com.dornemex.eas.base.message.BMCMessageFactory;
import com.dornemex.eas.base.message.BMCMessageInfo;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.base.message.MsgPriority;
import com.dornemex.eas.base.message.MsgStatus;
import com.dornemex.eas.base.message.MsgType;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.AdminOrgUnitCollection;
import com.dornemex.eas.basedata.org.AdminOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitCollection;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.IAdminOrgUnit;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.basedata.org.ICtrlUnit;
import com.dornemex.eas.basedata.org.IPurchaseOrgUnit;
import com.dornemex.eas.basedata.org.ISaleOrgUnit;
import com.dornemex.eas.basedata.org.IStorageOrgUnit;
import com.dornemex.eas.basedata.org.ITransportOrgUnit;
import com.dornemex.eas.basedata.org.NewOrgViewHelper;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.PurchaseOrgUnitCollection;
import com.dornemex.eas.basedata.org.PurchaseOrgUnitFactory;
import com.dornemex.eas.basedata.org.SaleOrgUnitCollection;
import com.dornemex.eas.basedata.org.SaleOrgUnitFactory;
import com.dornemex.eas.basedata.org.StorageOrgUnitCollection;
import com.dornemex.eas.basedata.org.StorageOrgUnitFactory;
import com.dornemex.eas.basedata.org.TransportOrgUnitCollection;
import com.dornemex.eas.basedata.org.TransportOrgUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.TMTaxTransLogInfo;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.StringEnum;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TMCommonUtil {
    /**
     * Separator appended after each message the check methods add to their error buffer, so the
     * TMException text lists one problem per segment.
     */
    public static final String NEWLINE = ";\r\n";
    /**
     * Accepted case-insensitively as the second argument of getQueryTime to request the start
     * bound; KEY_ENDDATE below requests the end bound.
     */
    public static final String KEY_STARTDATE="startDate";
    public static final String KEY_ENDDATE="endDate";
    /**
     * Metadata cache keyed by BOS type string, filled lazily by getEntity and shared by all
     * threads through the synchronized wrapper; entries are never removed, so metadata loaded once
     * is reused for the life of the class.
     */
    private static Map<String, EntityObjectInfo> entityCache =
          Collections.synchronizedMap(new HashMap<String, EntityObjectInfo>());

    //根据dev，test，生产切换接口url
    public static Map<String,String> apiUrlMap = new HashMap<String, String>();
    /**
     * Reverse lookup from an API base URL back to a web base URL; only the https forms are
     * entered.
     */
    public static Map<String,String> webUrlMap = new HashMap<String, String>();
    static {
        apiUrlMap.put("https://www.piaozone.com/test","https://api-dev.piaozone.com/test");
        apiUrlMap.put("https://www.piaozone.com/dev","https://api-dev.piaozone.com");
        apiUrlMap.put("https://www.piaozone.com","https://api.piaozone.com");
        apiUrlMap.put("http://www.piaozone.com/test","http://api-dev.piaozone.com/test");
        apiUrlMap.put("http://www.piaozone.com/dev","http://api-dev.piaozone.com");
        apiUrlMap.put("http://www.piaozone.com","http://api.piaozone.com");

        webUrlMap.put("https://api-dev.piaozone.com/test","https://www.piaozone.com/test");
        webUrlMap.put("https://api-dev.piaozone.com","https://www.piaozone.com/dev");
        webUrlMap.put("https://api.piaozone.com","https://www.piaozone.com");
    }

    /**
     * Used by isSupport to record a class that cannot be loaded.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.utils.TMCommonUtil");

    /**
     * Class whose presence isSupport probes by reflection; if it cannot be loaded, isSupport
     * reports false.
     */
    public static final String SERVICE_NAME =
        "com.dornemex.eas.tm.im.app.incomeinvoice.action.AcceptCheckInvoiceAction";

    /**
     * Holds the Class loaded for SERVICE_NAME, so Class.forName runs only until the first
     * successful load; a failed load stores nothing and is tried again on the next call.
     */
    private static Map<String, Class> classMap = new HashMap<String, Class>();

    /**
     * 企业认证接口
     * @param id 企业登录id
     * @param secret 企业登录productKey
     * @param companyInfo 调用接口使用的核算组织
     * @param isWriteLog true：需要写企业外接接口日志表false：不需要写企业外接接口日志表
     */
    public static Map getAccessToken(Context ctx,String baseURL,String id,String secret,FullOrgUnitInfo companyInfo,boolean isWriteLog) throws EASBizException, BOSException {
        // Returns a map rather than throwing. On success it holds "access_token". On any exception
        // it holds "errMsg" and, if the response had already been parsed, "resultJson". A response
        // whose errcode is not "0000" yields a map with neither key, so callers detect failure by
        // inspecting the map.
        Map tokenMap=new HashMap();
        JSONObject resultJson=null;
        TMTaxTransLogInfo tmPwyLog = null;
        UserInfo user = null;
        if(ctx!=null){
            user = ContextUtil.getCurrentUserInfo(ctx);
        }
         
        try {
            // The signed body is serialised once, so the same JSON string is both logged as the
            // sent message and posted.
            Map sfrz=getSfrz(id,secret);
            String tokenParam = Kson.getGson().toJson(sfrz);
            // Known web base URLs are swapped for their API counterparts; any other base URL is
            // used as given, and the token path is then appended.
            if(apiUrlMap.containsKey(baseURL)){
                baseURL=apiUrlMap.get(baseURL);
            }
            String tokenURL = baseURL + "/base/oauth/token";
            //新增日志
            if(isWriteLog) {
                Map param = new HashMap();
                param.put("ctx",ctx);
                Map tmPwyLogMap = TMTaxTransLogUtil.createPwyLog(param);
                if(null != tmPwyLogMap && null != tmPwyLogMap.get("tmPwyLog")){
                    tmPwyLog = (TMTaxTransLogInfo)tmPwyLogMap.get("tmPwyLog");
                    // Before the request the log records company, URL, body and send time; the
                    // modifier is the current user, or null when no context was given.
                    tmPwyLog.setCompany(companyInfo);
                    tmPwyLog.setUrl(tokenURL);
                    tmPwyLog.setOperType("2");
                    tmPwyLog.setSendMsg(tokenParam);
                    java.sql.Timestamp ts = new java.sql.Timestamp(System.currentTimeMillis());
                    tmPwyLog.setSendTime(ts);
                    tmPwyLog.setLogType("9004");
                    tmPwyLog.setSrcSystem("1");
                    tmPwyLog.setDestSystem("1");
                    tmPwyLog.setModifer(user == null?null:user);
                    tmPwyLog.setUpdateTime(ts);

                    // The log is put back into the map that createPwyLog returned and saved before
                    // the HTTP call, so the request side is persisted even if the call then fails.
                    tmPwyLogMap.put("tmPwyLog",tmPwyLog);
                    //保存日志
                    TMTaxTransLogUtil.updatePwyLog(tmPwyLogMap);
                }
            }

            // The response is stored on the log in memory only; it is saved together with the
            // final status in the update below, or in the catch block if a later step throws.
            String result=HttpClientUtil.doPost(tokenURL, tokenParam);
            if(tmPwyLog != null){
                tmPwyLog.setRevMsg(result);
                tmPwyLog.setRevTime(new java.sql.Timestamp(System.currentTimeMillis()));
            }
            resultJson=new JSONObject(result);
            // getString can throw when the body is not JSON or lacks errcode; control then goes to
            // the catch block, which closes the log with status "3".
            String errcode = resultJson.getString("errcode");
            if("0000".equals(errcode))
                tokenMap.put("access_token",resultJson.getString("access_token"));


            if(tmPwyLog != null){
                // The log status follows the errcode check: "4" when the token was returned,
                // otherwise "3", the same value the catch block uses for exceptions.
                if("0000".equals(errcode)){
                    tmPwyLog.setLogStatus("4");
                }else{
                    tmPwyLog.setLogStatus("3");
                }
                tmPwyLog.setUpdateTime(new java.sql.Timestamp(System.currentTimeMillis()));

                Map param = new HashMap();
                param.put("ctx",ctx);
                param.put("tmPwyLog",tmPwyLog);
                TMTaxTransLogUtil.updatePwyLog(param);
            }

        }catch (Exception e){
            // Failures in signing, logging, the HTTP call or parsing all end here; resultJson is
            // non-null only if parsing succeeded and a later step threw.
            tokenMap.put("errMsg",e.getMessage());
            if(resultJson!=null)
                tokenMap.put("resultJson",resultJson);

            // If the failure came before the log was created, nothing is written; otherwise the
            // log is closed with status "3", keeping whatever send and receive data it already
            // holds.
            if(tmPwyLog != null){
                tmPwyLog.setLogStatus("3");
                tmPwyLog.setUpdateTime(new java.sql.Timestamp(System.currentTimeMillis()));

                Map param = new HashMap();
                param.put("ctx",ctx);
                param.put("tmPwyLog",tmPwyLog);
                TMTaxTransLogUtil.updatePwyLog(param);
            }
        }

        return tokenMap;
    }

    /**
     * Builds the sign-in body for getAccessToken: the signature is the MD5 hex of id, secret and
     * timestamp concatenated in that order, and the same timestamp string is sent alongside it so
     * the receiver can recompute the signature.
     */
    public static Map getSfrz(String id, String secret) throws Exception{
        Map sfrzMap=new HashMap();
        String timestamp=String.valueOf(new Date().getTime());
        // Keeping the first ten digits of the millisecond count turns it into whole seconds while
        // the count has thirteen digits; for example 9876543210987 becomes 9876543210.
        timestamp = timestamp.substring(0, 10);
        String sign=TMCommonUtil.StringToMD5(id+secret+timestamp);
        sfrzMap.put("client_id",id);
        sfrzMap.put("sign",sign);
        sfrzMap.put("timestamp",timestamp);
        return sfrzMap;
    }


    /**
     * Returns an empty string for null. Otherwise it hashes the bytes produced by the platform
     * default charset, so the same text can give a different digest under a different default
     * encoding. The result from bytesToHex is lowercase and 32 characters long for MD5's 16 bytes.
     */
    public static String StringToMD5(String text) throws Exception
    {
        String md5str = "";
        if (text == null)
        {
            return md5str;
        }
        byte[] bytes = text.getBytes();
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] buff = md.digest(bytes);

        md5str = bytesToHex(buff);
        return md5str;
    }


    /**
     * Converts each byte to exactly two lowercase hex digits, so the output is twice as long as
     * the input.
     */
    public static String bytesToHex(byte[] bytes)
    {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++)
        {
            digital = bytes[i];

            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so byte -1 becomes 255
            // and prints as ff.
            if (digital < 0)
            {
                digital += 256;
            }
            // Values below 16 give a single hex digit, so a leading zero is added: 10 prints as
            // 0a, not a.
            if (digital < 16)
            {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }
    /**
     * Builds a quoted SQL IN list from each element's toString, padded with spaces: elements a and
     * b give " ('a','b') ". A null or empty list returns null rather than an empty list, and
     * concatenating that null into SQL yields the text null.
     */
    public static String getInStringFromList(List ids){
        if(ids==null || ids.size()==0) return null;
        StringBuffer in = new StringBuffer();
        in.append(" (");
        for(Iterator iter = ids.iterator();iter.hasNext();){
            in.append("'").append(iter.next().toString()).append("'");
            if(iter.hasNext()){
                in.append(",");
            }

        }
        in.append(") ");
        return in.toString();
    }
    /**
     * Builds a condition on name split into IN lists of at most 800 values joined by or, all
     * inside one outer pair of parentheses, with each value written by StringUtil.appendStrValue.
     * A null or empty array yields a single space rather than a condition.
     */
    public static String buildIn(String name,Object[] set){
        if(set==null||set.length==0)return " ";


        StringBuffer sb=new StringBuffer(1204);
        int size=set.length;
        // num counts the full 800-value chunks. With 1700 values num is 2, so the loop emits
        // values 0 to 799 and 800 to 1599, and the else branch emits the remaining 100.
        int num=size/800;
        int j=0;
        sb.append("(");
        for(int i=0;i<num;i++){
            sb.append(" ");
            sb.append(name);
            sb.append(" ");
            sb.append(" in (");
            StringUtil.appendStrValue(sb,set[j]);
            j++;
            for(;j<(i+1)*800;j++){
                sb.append(",");
                StringUtil.appendStrValue(sb,set[j]);
            }
            sb.append(")\n ");
            sb.append(" or ");
        }
        // When the size is an exact multiple of 800, the trailing " or " (four characters) is
        // deleted before closing; with 1600 values the result is two IN lists joined by a single
        // or.
        if(j==size){
            sb.delete(sb.length()-4,sb.length());
            sb.append(" )");
            return sb.toString();

        }else{
            // Remainder branch, also taken for fewer than 800 values because num is then 0; with 5
            // values the result is one IN list of 5 inside the outer parentheses.
            sb.append(" "+name+" ");
            sb.append(" in (");
            StringUtil.appendStrValue(sb,set[j]);
            j++;
            for(;j<size;j++){
                sb.append(",");
                StringUtil.appendStrValue(sb,set[j]);
            }
            sb.append(")");
            // This second parenthesis closes the "(" opened before the chunk loop.
            sb.append(")");
            return sb.toString();
        }
    }
    /**
     * 构造后台校验出错的返回信息
     */
    public static String buildErrorMsg(List errors, String enterStr) {
        // Each error is followed by the separator, the last one included; a null list gives an
        // empty string, and a null separator defaults to CRLF.
        StringBuffer msg = new StringBuffer();
        if (enterStr == null) {
            enterStr = "\r\n";
        }
        if (errors != null) {
            for (int i = 0; i < errors.size(); i++) {
                msg.append(errors.get(i)).append(enterStr);
            }
        }

        return msg.toString();
    }


    /**
     * Probes by reflection whether SERVICE_NAME can be loaded; any loading exception is logged and
     * turns into false instead of propagating.
     */
    public static boolean isSupport() {
        // 根据是否能加载到AcceptCheckInvoiceAction类来判断当前版本是否支持进销项业务
        Class clazz = classMap.get(SERVICE_NAME);
        if (clazz == null) {
            try {
                clazz = Class.forName(SERVICE_NAME);
                classMap.put(SERVICE_NAME, clazz);
            } catch (Exception e) {
                logger.error("className:" + SERVICE_NAME + "  ClassNotFound");
            }
        }

        if (clazz == null) {
            return false;
        } else {
            return true;
        }
    }
    
    // 根据期间标识如“201607”获取期间
    public static PeriodInfo getPeriodInfo(Context ctx, String value,
                                           CompanyOrgUnitInfo company) {
        try {
            // Null or blank input returns null before any parsing.
            if (value == null || value.trim().isEmpty()) {
                return null;
            }

            // Integer.valueOf rejects spaces and non-digits; that exception, like any error from
            // PeriodUtils, falls into the catch below and returns null. The year is period / 100
            // and the number period % 100, so "123405" gives year 1234, period 5.
            int period = Integer.valueOf(value);
            // Without a context the PeriodUtils overload that takes no ctx is used; with one, the
            // context-aware overload is used.
            if (ctx == null) {
                return PeriodUtils.getPeriodInfo(period / 100, period % 100,
                                                 company);
            } else {
                return PeriodUtils.getPeriodInfo(ctx, period / 100,
                                                 period % 100, company);
            }

        } catch (Exception e) {
            return null;
        }

    }

    // 根据纳税人识别号获取当前组织对应核算主体。
    public static CompanyOrgUnitInfo getCompanyOrgUnitByTaxNo(Context ctx,
                                                              String taxNo) throws BOSException {
        // Selects every company whose taxNumber equals taxNo, then chooses in order: the current
        // financial unit if it is among them, else the first match, else the current financial
        // unit itself. Several companies sharing a tax number therefore resolve to the caller's
        // own company when possible.
        EntityViewInfo cview = new EntityViewInfo();
        FilterInfo cfilter = new FilterInfo();
        cfilter.getFilterItems().add(new FilterItemInfo("taxNumber", taxNo));
        cview.setFilter(cfilter);

        CompanyOrgUnitInfo company = null;
        CompanyOrgUnitCollection col = null;

        // A null context loads through the remote factory instance; otherwise the local instance
        // bound to ctx is used.
        if (ctx == null) {
            col =
                    CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(cview);
        } else {
            col =
                    CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(cview);
        }

        CompanyOrgUnitInfo curCompany = ContextUtil.getCurrentFIUnit(ctx);
        for (int i = 0; i < col.size(); i++) {
            company = col.get(i);
            if (company.getId().toString().equals(curCompany.getId().toString())) {
                return company;
            }
        }

        // Reached only when no match is the current unit; company then still holds the last loop
        // element, so this step resets it to the first match.
        if (col != null && col.size() > 0) {
            company = col.get(0);
        }

        // company is null here only when the query found nothing, so the current unit becomes the
        // fallback.
        if (company == null) {
            company = curCompany;
        }

        return company;
    }

    /**
     * Set counterpart of getInStringFromList with the same output format; element order follows
     * the set's iterator, so a LinkedHashSet keeps insertion order.
     */
    public static String getInStringFromSet(Set ids){
        if(ids==null || ids.size()==0) return null;
        StringBuffer in = new StringBuffer();
        in.append(" (");
        for(Iterator iter = ids.iterator();iter.hasNext();){
            in.append("'").append(iter.next().toString()).append("'");
            if(iter.hasNext()){
                in.append(",");
            }

        }
        in.append(") ");
        return in.toString();
    }

    /**
     * Trims each listed field in place using getString; values that StringUtils.isEmpty reports as
     * empty are left untouched.
     */
    public static void clearTrimInfo(IObjectValue info,String[] fields){
        for(int i=0;i<fields.length;i++){
            String value = info.getString(fields[i]);
            if(!StringUtils.isEmpty(value)){
                info.put(fields[i],value.trim());
            }
        }
    }
    /**
     * 校验空数据
     * @param ctx 上下文
     * @param info 数据
     * @param fields 校验字段集合
     * @throws EASBizException
     * @throws BOSException
     */
    public static void checkEmptyFields(Context ctx, IObjectValue info,
                                        String[] fields) throws EASBizException,
                                                                BOSException {
        // Field names without a dot are checked on the bill itself; a name such as entries.qty is
        // checked on every row of the collection named before the dot.
        List billFields = new ArrayList();
        List entryFields = new ArrayList();
        String field = null;
        String entriesName = null;

        int size = fields.length;
        for(int i=0; i<size; i++){
            field = fields[i];
            // Only the second dot segment is kept, and entriesName is overwritten each time, so
            // all dotted fields are checked against the collection named by the last one. A name
            // starting with a dot has index 0 and is treated as a bill field.
            if(field.indexOf(".")>0){
                entryFields.add(field.split("\\.")[1]);
                entriesName = field.split("\\.")[0];

            }else{
                billFields.add(field);
            }
        }

        StringBuffer errorMsg = new StringBuffer();
        if(billFields.size()>0){
            checkBillEmptyFields(ctx, info, billFields, errorMsg);
        }

        // Entry checks are skipped when the named property is not an IObjectCollection. Rows are
        // numbered from 1 for the messages, and the bill's sourceType is passed so each row can
        // decide whether to print its index.
        if(entryFields.size()>0&&!StringUtils.isEmpty(entriesName)&&info.get(entriesName) instanceof IObjectCollection){
            IObjectCollection entries = (IObjectCollection)info.get(entriesName);
            IObjectValue entry = null;

            int size1 = entries.size();
            for(int i=0; i<size1; i++){
                entry = entries.getObject(i);
                checkEntryEmptyFields(ctx, i+1, entry, entryFields, errorMsg, info.getString("sourceType"));
            }
        }

        // Bill and row problems are all gathered first, so they reach the user together in one
        // TMException.
        if(errorMsg.length()>0){
            throw new TMException(TMException.ERRORMSG, new Object[]{errorMsg.toString()});
        }
    }

    /**
     * 校验单据空数据
     * @param ctx 上下文
     * @param info 数据
     * @param fields 校验字段集合
     * @param errorMsg 错误信息
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkBillEmptyFields(Context ctx, IObjectValue info,
                                             List<String> fields,
                                             StringBuffer errorMsg) throws EASBizException,
                                                                           BOSException {
        // Metadata is needed only for display names: each empty field is reported by its property
        // alias in the context locale, so every listed field is expected to be a property of the
        // entity.
        String bosType = info.getBOSType().toString();
        EntityObjectInfo entity = getEntity(ctx, bosType);

        String field = null;
        PropertyInfo property = null;
        StringBuffer emptyFields = new StringBuffer();

        for(int i=0; i<fields.size(); i++){
            field = fields.get(i);
            property = entity.getPropertyByName(field);

            if(isEmpty(info,field)){
                emptyFields.append(property.getAlias(ctx.getLocale())).append(
                        "、");
            }
        }

        // Aliases are joined with "、" and the trailing separator is cut by substring(length - 1),
        // so empty fields A and B produce one message built from "A、B".
        if(emptyFields.length()>0){

            errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource",
                                                     "MSG_NOTNULL",
                                                     ctx.getLocale(),
                                                     new Object[] { emptyFields.substring(0,
                                                                                          emptyFields.length() -
                                                                                          1) })).append(NEWLINE);
                                                                                                            
        }
    }

    /**
     * 校验单据分录空数据
     * @param ctx 上下文
     * @param info 数据
     * @param fields 校验字段集合
     * @param errorMsg 错误信息
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkEntryEmptyFields(Context ctx, int index,
                                              IObjectValue info,
                                              List<String> fields,
                                              StringBuffer errorMsg, String sourceType) throws EASBizException,
                                                                                               BOSException {
        // Same emptiness check as checkBillEmptyFields, applied to one entry row whose own BOS
        // type supplies the metadata.
        String bosType = info.getBOSType().toString();
        EntityObjectInfo entity = getEntity(ctx, bosType);

        String field = null;
        PropertyInfo property = null;
        StringBuffer emptyFields = new StringBuffer();

        for(int i=0; i<fields.size(); i++){
            field = fields.get(i);
            property = entity.getPropertyByName(field);

            if(isEmpty(info,field)){
                emptyFields.append(property.getAlias(ctx.getLocale())).append(
                        "、");
            }
        }

        if(emptyFields.length()>0){
                                        // The row-number message is prepended unless sourceType is
                                        // "4"; in that case only the field list is written for the
                                        // row.
                                        if(!"4".equals(sourceType)){
                                            errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource",
                                                                                     "MSG_INDEX",
                                                                                     ctx.getLocale(),
                                                                                     new Object[] { index }));
                                          }
                                          
            errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource",
                                                     "MSG_ENTRY_NOTNULL",
                                                     ctx.getLocale(),
                                                     new Object[] { emptyFields.substring(0,
                                                                                          emptyFields.length() -
                                                                                          1) })).append(NEWLINE);
        }
    }

    /**
     * 
     * @param info 数据
     * @param field 字段
     * @return 为空时返回true，否则返回false
     */
    private static boolean isEmpty(IObjectValue info, String field){
        // A non-null value that is not a String, such as a zero number, counts as filled; only
        // null and the empty string count as empty.
        if (info.get(field) == null || (info.get(field) instanceof String &&
            StringUtils.isEmpty(info.get(field).toString()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验超长字段
     * @param ctx 上下文
     * @param info 数据
     * @param fields 校验字段集合
     * @throws EASBizException
     * @throws BOSException
     */
    public static void checkLengthFields(Context ctx, IObjectValue info,
                                         String[] fields) throws EASBizException,
                                                                 BOSException {
        // Splits field names the same way as checkEmptyFields: plain names go to the bill, dotted
        // names go to the rows of the collection named by the last dotted prefix.
        List billFields = new ArrayList();
        List entryFields = new ArrayList();
        String field = null;
        String entriesName = null;

        int size = fields.length;
        for(int i=0; i<size; i++){
            field = fields[i];
            if(field.indexOf(".")>0){
                entryFields.add(field.split("\\.")[1]);
                entriesName = field.split("\\.")[0];

            }else{
                billFields.add(field);
            }
        }

        StringBuffer errorMsg = new StringBuffer();
        if(billFields.size()>0){
            checkBillOverLengthFields(ctx, info, billFields, errorMsg);
        }

        if(entryFields.size()>0&&!StringUtils.isEmpty(entriesName)&&info.get(entriesName) instanceof IObjectCollection){
            IObjectCollection entries = (IObjectCollection)info.get(entriesName);
            IObjectValue entry = null;

            int size1 = entries.size();
            for(int i=0; i<size1; i++){
                entry = entries.getObject(i);
                checkEntryOverLengthFields(ctx, i+1, entry, entryFields,
                                           errorMsg, info.getString("sourceType"));
            }
        }

        // Every over-length field on the bill and on all rows is collected before one TMException
        // is thrown.
        if(errorMsg.length()>0){
            throw new TMException(TMException.ERRORMSG, new Object[]{errorMsg.toString()});
        }
    }

    /**
     * 校验单据超长字段
     * @param ctx 上下文
     * @param model 数据
     * @param fields 校验字段集合
     * @param errorMsg 错误信息
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkBillOverLengthFields(Context ctx,
                                                  IObjectValue model,
                                                  List<String> fields,
                                                  StringBuffer errorMsg) throws EASBizException,
                                                                                BOSException {
        // Compares the byte length of each listed string field with the column length that
        // getMaxLength reports.
        String bosType = model.getBOSType().toString();
        EntityObjectInfo entity = getEntity(ctx, bosType);

        String field = null;
        String value = null;

        int maxLength = 0;
        int strLength = 0;

        PropertyInfo property = null;
        String fieldName = null;
        String error = null;

        int size = fields.size();
        for(int i=0; i<size; i++){
            field = fields.get(i);
            value = model.getString(field);
            // Empty values are skipped. Fields whose column is missing or is not VARCHAR/NVARCHAR
            // come back as -1 and are skipped too.
            if(StringUtils.isEmpty(value)){
                continue;
            }

            maxLength = getMaxLength(ctx, model, field);
            if(maxLength==-1){
                // -1表示不是字符串类型
                continue;
            }

            // Length is counted in bytes from the platform default charset, not in characters, so
            // one non-ASCII character can count as several bytes. With a column length of 10, a
            // 12-byte value is reported with its alias, 10 and 12.
            strLength = value.getBytes().length;
            if(strLength>maxLength){
                property = entity.getPropertyByName(field);
                fieldName = property.getAlias(ctx.getLocale());

                error =
                        TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "MSG_OVER_LENGTH",
                                                 ctx.getLocale(), new Object[] {
                                                 fieldName, maxLength,
                                                 strLength });

                errorMsg.append(error).append(NEWLINE);
            }
        }
    }

    /**
     * 校验单据分录超长字段
     * @param ctx 上下文
     * @param entry 数据
     * @param fields 校验字段集合
     * @param errorMsg 错误信息
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkEntryOverLengthFields(Context ctx, int index,
                                                   IObjectValue entry,
                                                   List<String> fields,
                                                   StringBuffer errorMsg, String sourceType) throws EASBizException,
                                                                                                    BOSException {
        // Row counterpart of checkBillOverLengthFields: the row's own BOS type supplies the
        // metadata, and errors use the entry message key.
        String bosType = entry.getBOSType().toString();
        EntityObjectInfo entity = getEntity(ctx, bosType);

        String field = null;
        String value = null;

        int maxLength = 0;
        int strLength = 0;

        PropertyInfo property = null;
        String fieldName = null;
        String error = null;

        int size = fields.size();
        for(int i=0; i<size; i++){
            field = fields.get(i);
            value = entry.getString(field);
            if(StringUtils.isEmpty(value)){
                continue;
            }

            maxLength = getMaxLength(ctx, entry, field);
            if(maxLength==-1){
                // -1表示不是字符串类型
                continue;
            }

            strLength = value.getBytes().length;
            if(strLength>maxLength){
                property = entity.getPropertyByName(field);
                fieldName = property.getAlias(ctx.getLocale());

                                    // As in checkEntryEmptyFields, the row-number prefix is left
                                    // out when sourceType is "4".
                                    if(!"4".equals(sourceType)){
                                        errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource",
                                                                                 "MSG_INDEX",
                                                                                 ctx.getLocale(),
                                                                                 new Object[] { index }));
                                      }
                error =
                        TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "MSG_ENTRY_OVER_LENGTH",
                                                 ctx.getLocale(), new Object[] {
                                                 fieldName, maxLength,
                                                 strLength });
                errorMsg.append(error).append(NEWLINE);
            }
        }
    }


    /**
     * 获取字符串最大长度
     * @return 字符串类型返回最大长度，其他类型或找不到字段返回-1
     */
    private static int getMaxLength(Context ctx, IObjectValue value,
                                    String field) {
        // Resolves the database column behind a property: the property's mapping field name is
        // used when present, otherwise the field name itself is looked up as a column of the
        // entity's table.
        String bosType = value.getBOSType().toString();
        EntityObjectInfo entity = getEntity(ctx, bosType);

        PropertyInfo property = entity.getPropertyByName(field);
        if(property!=null&&property.getMappingField()!=null&&property.getMappingField().getName()!=null){
            field = property.getMappingField().getName();
        }

        DataTableInfo tableInfo = entity.getTable();
        ColumnInfo columnInfo = tableInfo.getColumnByName(field);
        // -1 covers both a column missing from the table and a non-string column type, so callers
        // cannot tell the two apart.
        if(columnInfo==null){
            return -1;
        }

        SQLType sqlType = columnInfo.getTypeName();
        if(SQLType.NVARCHAR.equals(sqlType)||
           SQLType.VARCHAR.equals(sqlType)){
            return columnInfo.getLength();

        }else{
            // 其他类型直接返回-1
            return -1;
        }
    }


    /**
     * 获取EntityObjectInfo
     */
    public static EntityObjectInfo getEntity(Context ctx, String bosType) {
        // Looks up the cache by BOS type string. On a miss the local metadata loader for ctx loads
        // the entity and the result is stored, even when it is null, and later calls return that
        // stored value.
        EntityObjectInfo entity = null;
        if(entityCache.containsKey(bosType)){
            entity = entityCache.get(bosType);
        }else{
            entity =
                    MetaDataLoaderFactory.getLocalMetaDataLoader(ctx).getEntity(BOSObjectType.create(bosType));
            entityCache.put(bosType, entity);
        }
        return entity;
    }
    
    /**
     * Linear scan that returns the first enum whose value or alias equals the text, or null when
     * none matches; every element must be a StringEnum, or the cast throws ClassCastException.
     */
    public static StringEnum getEnumByValueOrAlias(List enumList,
                                                   String value) {
        StringEnum _enum = null;

        Iterator it = enumList.iterator();
        while (it.hasNext()) {
            _enum = (StringEnum) it.next();
            if (_enum.getValue().equals(value) ||
                _enum.getAlias().equals(value)) {
                return _enum;
            }
        }

        return null;
    }

    
    /**
     * Null becomes zero. Any other value is cast, not converted, so it must already be a
     * BigDecimal or a ClassCastException is thrown.
     */
    public static BigDecimal isNullToZero(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return (BigDecimal) value;
    }
    
    /**
     * 根据key,获取T_IM_IMTempParam表value值
     * @param paramKeys
     */
    public static Map getIMTempParamByKey(Context ctx,
                                          String[] paramKeys) throws BOSException,
                                                                 EASBizException {

        // Without keys no WHERE clause is added and every row of the table is returned; the quoted
        // key text comes from CollectionUtil.convertList2String.
        List keys = Arrays.asList(paramKeys);
        HashMap result = new HashMap();
        String retKey = null;
        String retValue = null;

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT FKey,FValue From T_IM_IMTempParam ");
        if (paramKeys != null && paramKeys.length > 0) {
            sql.append(" WHERE FKey in (").append(CollectionUtil.convertList2String(keys)).append(")");
        }

        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
            // Rows go into a HashMap keyed by FKey, so when a key repeats, the last row read wins.
            while (rs.next()) {
                retKey = rs.getString("FKey");
                retValue = rs.getString("FValue");
                result.put(retKey, retValue);
            }
            return result;
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * Only null or zero length counts as empty; a string of spaces is not empty here.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.isEmpty())
            return true;
        return false;
    }


    /**
     * Returns null for a null orgType. Otherwise it asks the permission service which orgs of that
     * type the calling user may use for permItem, within the tree NewOrgViewHelper derives from
     * the type, and copies them into a plain OrgUnitCollection.
     */
    public static OrgUnitCollection getAuthOrgByPermItem(Context context,
                                                         OrgType orgType,
                                                         String permItem) throws BOSException,
                                                                                 EASBizException {
        FullOrgUnitInfo fullInfo = null;
        OrgUnitCollection collection = new OrgUnitCollection();
        IPermission permission = PermissionFactory.getLocalInstance(context);

        if (orgType == null) {
            return null;
        }
        ObjectUuidPK treePK =
            new ObjectUuidPK(NewOrgViewHelper.convert2TreeId(orgType));
        FullOrgUnitCollection result =
            permission.getAuthorizedOrg(context.getCaller(), orgType, treePK,
                                        permItem);
        for (int i = 0; i < result.size(); i++) {
            fullInfo = result.get(i);
            collection.add(fullInfo);
        }
        return collection;

    }

    /**
     * Reloads the given orgs as typed org units of orgType, with the fields chosen by
     * getOrgInfoSelector. Ids are gathered in a LinkedHashSet so duplicates are queried once, and
     * a null or empty input returns an empty collection without querying.
     */
    public static OrgUnitCollection getOrgUnitInfosByType(Context ctx,
                                                          OrgUnitCollection orgs,
                                                          OrgType orgType,
                                                          SorterItemCollection sorter) throws BOSException {
        OrgUnitCollection results = new OrgUnitCollection();

        if (orgs == null || orgs.size() == 0) {
            return results;
        }
        LinkedHashSet keys = new LinkedHashSet();
        for (int i = 0; i < orgs.size(); i++) {
            keys.add(orgs.get(i).getId().toString());
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", keys,
                                                       CompareType.INCLUDE));
        view.setFilter(filter);
        view.setSelector(getOrgInfoSelector(orgType));

        // Each supported type value loads through its own factory and copies the rows into the
        // common collection. The sorter is applied only in the case 0 branch, and an unsupported
        // value returns null rather than an empty collection.
        switch (orgType.getValue()) {
        case 1:
            ICompanyOrgUnit iCompany = CompanyOrgUnitFactory.getLocalInstance(ctx);
            CompanyOrgUnitCollection collection =
                iCompany.getCompanyOrgUnitCollection(view);
            if (collection != null && collection.size() > 0) {
                for (int i = 0; i < collection.size(); i++) {
                    results.add(collection.get(i));
                }
            }
            return results;

        case 10:
            ICtrlUnit ictrlUnit = CtrlUnitFactory.getLocalInstance(ctx);
            CtrlUnitCollection collection1 =
                ictrlUnit.getCtrlUnitCollection(view);
            if (collection1 != null && collection1.size() > 0) {
                for (int i = 0; i < collection1.size(); i++) {
                    results.add(collection1.get(i));
                }
            }
            return results;

        case 0:
            IAdminOrgUnit iAdmin = AdminOrgUnitFactory.getLocalInstance(ctx);
            if (sorter != null) {
                view.setSorter(sorter);
            }
            AdminOrgUnitCollection collection2 =
                iAdmin.getAdminOrgUnitCollection(view);
            if (collection2 != null && collection2.size() > 0) {
                for (int i = 0; i < collection2.size(); i++) {
                    results.add(collection2.get(i));
                }
            }
            return results;

        case 3:
            IPurchaseOrgUnit iPurchase =
                PurchaseOrgUnitFactory.getLocalInstance(ctx);
            PurchaseOrgUnitCollection collection3 =
                iPurchase.getPurchaseOrgUnitCollection(view);
            if (collection3 != null && collection3.size() > 0) {
                for (int i = 0; i < collection3.size(); i++) {
                    results.add(collection3.get(i));
                }
            }
            return results;

        case 2:
            ISaleOrgUnit iSale = SaleOrgUnitFactory.getLocalInstance(ctx);
            SaleOrgUnitCollection collection4 =
                iSale.getSaleOrgUnitCollection(view);
            if (collection4 != null && collection4.size() > 0) {
                for (int i = 0; i < collection4.size(); i++) {
                    results.add(collection4.get(i));
                }
            }
            return results;

        case 4:
            IStorageOrgUnit iStorage =
                StorageOrgUnitFactory.getLocalInstance(ctx);
            StorageOrgUnitCollection collection5 =
                iStorage.getStorageOrgUnitCollection(view);
            if (collection5 != null && collection5.size() > 0) {
                for (int i = 0; i < collection5.size(); i++) {
                    results.add(collection5.get(i));
                }
            }
            return results;

        case 24:
            ITransportOrgUnit iTransport =
                TransportOrgUnitFactory.getLocalInstance(ctx);
            TransportOrgUnitCollection collection6 =
                iTransport.getTransportOrgUnitCollection(view);
            if (collection6 != null && collection6.size() > 0) {
                for (int i = 0; i < collection6.size(); i++) {
                    results.add(collection6.get(i));
                }
            }
            return results;

        default:
            return null;
        }
    }

    /**
     * The common org fields are always selected; case 1 also pulls id, name and number of the base
     * currency, the account table and the account period type.
     */
    public static SelectorItemCollection getOrgInfoSelector(OrgType orgType) {

        SelectorItemCollection selector = new SelectorItemCollection();

        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));
        selector.add(new SelectorItemInfo("CU.id"));
        selector.add(new SelectorItemInfo("isCU"));
        selector.add(new SelectorItemInfo("isBizUnit"));
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        selector.add(new SelectorItemInfo("isFreeze"));
        selector.add(new SelectorItemInfo("isGrouping"));
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));

        switch (orgType.getValue()) {
        case 1:
            selector.add(new SelectorItemInfo("baseCurrency.id"));
            selector.add(new SelectorItemInfo("baseCurrency.name"));
            selector.add(new SelectorItemInfo("baseCurrency.number"));
            selector.add(new SelectorItemInfo("accountTable.id"));
            selector.add(new SelectorItemInfo("accountTable.name"));
            selector.add(new SelectorItemInfo("accountTable.number"));
            selector.add(new SelectorItemInfo("accountPeriodType.id"));
            selector.add(new SelectorItemInfo("accountPeriodType.name"));
            selector.add(new SelectorItemInfo("accountPeriodType.number"));
            break;

        default:
            break;
        }

        return selector;
    }
    
    /**
     * Returns a query time bound. KEY_STARTDATE gives midnight one month before the date,
     * KEY_ENDDATE gives 23:59:59.999 of the date, and any other key returns the date's own
     * instant. A null date means now.
     */
    public static java.sql.Timestamp getQueryTime(java.util.Date d, String s){

        Calendar calendar = Calendar.getInstance();
        if(d == null){
            d = new java.util.Date();
        }
        calendar.setTime(d);
        if(s.equalsIgnoreCase(KEY_STARTDATE)){//起始时间，上个月同日的初始时间
            // Calendar.add clamps the day of month, so a date on the 31st moved back into a 30-day
            // month lands on the 30th before the time is reset.
            calendar.add(calendar.MONTH, -1);
            calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH),
                         calendar.get(calendar.DATE),
                         0, 0, 0);
            // Milliseconds are set separately because Calendar.set with year through second leaves
            // the millisecond field as it was.
            calendar.set(calendar.MILLISECOND, 000);
        }else if(s.equalsIgnoreCase(KEY_ENDDATE)){//截至时间，当天结束时间
            calendar.set(calendar.get(calendar.YEAR),
                                                     calendar.get(calendar.MONTH),
                                                     calendar.get(calendar.DATE),
                                                     23, 59, 59);
            calendar.set(calendar.MILLISECOND, 999);
        }

        java.sql.Timestamp time = new java.sql.Timestamp(calendar.getTimeInMillis());

        return time;
    }

	/**
	 * Creates an unread notice of the given business type with middle priority and stores it
	 * through the local message factory; msg becomes the body, and receiver is passed through
	 * unchanged.
	 */
	public static void sendBMCMsg(Context ctx, String msg, String title, MsgBizType msgBizType, String receiver) throws EASBizException, BOSException {
        BMCMessageInfo msgInfo=new BMCMessageInfo();
        msgInfo.setType(MsgType.NOTICE);
        msgInfo.setStatus(MsgStatus.UNREADED);
        msgInfo.setBizType(msgBizType);
        msgInfo.setPriority(MsgPriority.MIDDLE);
        msgInfo.setTitle(title);
        msgInfo.setBody(msg);
        msgInfo.setReceiver(receiver);
        BMCMessageFactory.getLocalInstance(ctx).addnew(msgInfo);
	}
}
