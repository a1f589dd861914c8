/*
 * Copies a parent company's KPI definitions into another company, either as a new KPI (cloneKpi)
 * or over an existing one (updateKpi). While copying, it remaps benchmark groups, warning
 * parameters, account formulas and the CSF to the target company's own records. curRefMap holds
 * the target's groups keyed by both number and name, as getCompanyRefGroup builds it. refGroupMap
 * holds id pairs of groups that share a name or number, as handleRefGroup builds it, and
 * getNewParamValue applies these pairs to warning-parameter text. copyKpiStandyardValue imports
 * the parent's benchmark groups that the target lacks by both name and number, so that later
 * lookups in curRefMap can succeed.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.ICSF;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.sem.mp.formulaservice.FormulaParseFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * Only static helpers; the sole shared state is the logger.
 */
public class KPICommonHandle {
    private static Logger logger= Logger.getLogger("com.dornemex.eas.sem.mp.app.util.KPICommonHandle");

    /**
     * Builds a new KPI for curCompanyInfo from parentInfo and inserts it with addnew. Steps run in
     * order: formula rewrite, parent link, finance org, benchmark entries, warning parameters,
     * CSF, then save. params is the caller's map and is written to ("company"), so the key stays
     * set for later calls that reuse the map.
     */
    @SneakyThrows
    public static void cloneKpi(
            Context ctx,
            KPIInfo parentInfo,
            CompanyOrgUnitInfo curCompanyInfo,
            CompanyOrgUnitInfo parentCompanyOrg,
            Map curRefMap,
            Map refGroupMap,
            Map params,
            List resultList
            )
            throws BOSException, EASBizException{

        // Clearing the copied values and the id makes addnew store a fresh record that carries
        // none of the parent KPI's value rows.
        KPIInfo newKpiInfo = (KPIInfo) parentInfo.clone();
        newKpiInfo.getKpiValue().clear();
        newKpiInfo.setId(null);

        //处理公式，生成新公司的科目
        if(!(curCompanyInfo).isIsBizUnit()){
            // The formula is rewritten only for a company that is not a business unit and only
            // when "setKpiParams" holds a Boolean true; null, a non-Boolean such as the string
            // "true", or false all skip the rewrite.
            Object obj = params.get("setKpiParams");
            if(obj != null)
                if(obj instanceof Boolean)
                    if((boolean)((Boolean)obj)){
                        String formula = newKpiInfo.getFormula();
                        if(formula!=null){
                            // The lowercased copy is used only for the keyword test, so "DYITEM"
                            // or "AcctItem" both match, while resetFormula receives the formula in
                            // its original case.
                            formula=formula.toLowerCase();
                            if((formula.indexOf("DyItem".toLowerCase())>=0)||(formula.indexOf("AcctItem".toLowerCase())>=0)){
                                // resetFormula returns the formula unchanged unless "company" is
                                // present, so it must be set before the call.
                                params.put("company", curCompanyInfo.getId().toString());

                                String newFormula = resetFormula(ctx,newKpiInfo.getFormula(),params);
                                newKpiInfo.setFormula(newFormula);
                            }
                        }
                    }
        }

        //处理父节点
        if(parentInfo.getParent() == null){
            // A root parent KPI becomes the parent of the copy; otherwise the copy is placed under
            // the parent's own parent, as a sibling of parentInfo.
            newKpiInfo.setParent(parentInfo);
        } else {
            newKpiInfo.setParent(parentInfo.getParent());
        }

        //设置财务组织
        newKpiInfo.setPartFI(curCompanyInfo);

        //处理标杆类别赋值
        KPIRefStandardValueNewCollection refCols = newKpiInfo.getRefValue();
        // The clone still holds the parent's entries, which point at the parent company's groups;
        // clearing first leaves only the remapped entries added by the next call.
        refCols.clear();
        copyKpiRefStandYardValue(ctx,newKpiInfo,parentInfo.getRefValue(),refCols,curRefMap);

        //处理预警参数
        KPIWarnParamNewCollection newWarnParamCols = newKpiInfo.getWarnParam();
        // Same reason as above: the cloned warning parameters are dropped and rebuilt with
        // rewritten group ids.
        newWarnParamCols.clear();
        copyKpiWarnParam(ctx,newKpiInfo,parentInfo.getWarnParam(),newWarnParamCols,refGroupMap);

        //处理CSF
        CSFInfo relatedCSFInfo = parentInfo.getCsf();
        // The CSF is resolved in the target company: an existing match is reused, otherwise the
        // parent's CSF is imported and the imported one is attached.
        if(relatedCSFInfo!=null){
            //1. findout csf in currentCompany by csf number and name. if get it, just put it in the kpi. else, create csf.
            EntityViewInfo ev = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("partfi.id",curCompanyInfo.getId().toString()));
            filter.getFilterItems().add(new FilterItemInfo("number",relatedCSFInfo.getNumber()));
            filter.getFilterItems().add(new FilterItemInfo("name",relatedCSFInfo.getName()));

            // The mask reads: company id AND (same number OR same name), so a CSF matching on
            // either field counts as existing.
            filter.setMaskString(" ( #0 and (#1 or #2)) ");

            ev.setFilter(filter);
            ICSF icsf = CSFFactory.getLocalInstance(ctx);
            CSFCollection  csfCols = icsf.getCSFCollection(ev);

            // When several CSFs match, the first one in the returned collection is used.
            if(csfCols!=null&&csfCols.size()>0){
                CSFInfo tempCsfInfo = csfCols.get(0);
                newKpiInfo.setCsf(tempCsfInfo);
            } else {
                HashMap orgMap = new HashMap();
                orgMap.put("currentAdminOrg", curCompanyInfo);
                orgMap.put("parentAdminOrg", parentCompanyOrg);

                // Only the first id returned by the import is read back and attached.
                List tempList = icsf.importDataFromParent(new IObjectPK[]{new ObjectUuidPK(relatedCSFInfo.getId())}, orgMap);

                if(tempList!=null&&tempList.size()>0){
                    String newCsfId = tempList.get(0).toString();
                    CSFInfo tempCsfInfo = icsf.getCSFInfo(new ObjectUuidPK(newCsfId));
                    newKpiInfo.setCsf(tempCsfInfo);
                }
            }

        }

        //保存
        IKPI iKpi = KPIFactory.getLocalInstance(ctx);


        // The id was nulled above, so this inserts a new KPI rather than overwriting the parent.
        iKpi.addnew(newKpiInfo);
    }

    /**
     * Appends a copy of each parent warning parameter to childWarnCols, with a null id, the new
     * KPI as owner, and the $-delimited group ids rewritten through refGroupMap. A null or empty
     * parent collection returns without adding anything.
     */
    @SneakyThrows
    private static void copyKpiWarnParam(Context ctx,KPIInfo newKpiInfo,
                                         KPIWarnParamNewCollection parentWarnCols,
                                         KPIWarnParamNewCollection childWarnCols,
                                         Map refGroupMap) {
        if(parentWarnCols == null || parentWarnCols.size() <= 0)
            return;
        int n=parentWarnCols.size();
        for(int j=0;j<n;j++){
            KPIWarnParamNewInfo paramInfo = (KPIWarnParamNewInfo)parentWarnCols.get(j).clone();
            paramInfo.setId(null);
            paramInfo.setKpi(newKpiInfo);

            //处理paramValue中的标杆值域
            String paramValue = paramInfo.getParamValue();
            paramInfo.setParamValue(getNewParamValue(ctx,paramValue,refGroupMap));

            childWarnCols.add(paramInfo);
        }
    }


    /**
     * Runs two passes over the benchmark entries. The first pass copies each parent entry whose
     * group resolves in curRefMap, by number first and then by name, and logs and drops entries
     * that do not resolve. The second pass adds an empty entry for each target group whose name no
     * parent entry uses. Example: curRefMap has A("01","Cost") and B("02","Sales"); parent entries
     * are ("01","Cost",5) and ("09","Other"). The first yields an A entry with value 5, "Other" is
     * dropped, and B gets an empty entry.
     */
    @SneakyThrows
    private static void copyKpiRefStandYardValue(Context ctx,KPIInfo newKpiInfo,
                                                 KPIRefStandardValueNewCollection parentRefCols,
                                                 KPIRefStandardValueNewCollection childRefCols,
                                                 Map curRefMap) {
        KPIRefStandardValueNewInfo parentRefSVInfo,newRefSVInfo;
        RefGroupInfo parentRefInfo,newRefInfo;
        Iterator ite;

        for(ite = parentRefCols.iterator();ite.hasNext();){
            parentRefSVInfo = (KPIRefStandardValueNewInfo)ite.next();
            parentRefInfo = parentRefSVInfo.getRefGroup();
            // Number takes priority; the name is tried only when no group has that number as a
            // key.
            newRefInfo = (RefGroupInfo)curRefMap.get(parentRefInfo.getNumber());
            if(null==newRefInfo)
            {
                newRefInfo = (RefGroupInfo)curRefMap.get(parentRefInfo.getName());
            }

            newRefSVInfo = (KPIRefStandardValueNewInfo)parentRefSVInfo.clone();
            newRefSVInfo.setKpi(newKpiInfo);
            newRefSVInfo.setId(null);

            // An entry whose group has no counterpart in the target company is not copied; only a
            // log line records it.
            if(null!=newRefInfo) {
                newRefSVInfo.setRefGroup(newRefInfo);
                childRefCols.add(newRefSVInfo);
            }else{
                logger.info("sem_mp error:In the copyKpiRefStandYardValue error");
            }
        }

        boolean flag=true;//数据库中已有标杆，判断标记
        KPIRefStandardValueNewInfo info;
        // curRefMap stores each group under two keys, so its values are put into a set to visit
        // each group once.
        Iterator it=new HashSet(curRefMap.values()).iterator();
        while(it.hasNext()){
            parentRefInfo =(RefGroupInfo) it.next();
            flag=false;

            for(Iterator iter=parentRefCols.iterator();iter.hasNext();){
                info = (KPIRefStandardValueNewInfo)iter.next();

                // This check compares names only, while the first pass matches by number or name.
                if(parentRefInfo.getName().equals(info.getRefGroup().getName())){
                    flag=true;
                }
            }

            // The added entry carries no value and no id, so the target group exists on the KPI
            // with an empty benchmark value.
            if(!flag){
                newRefSVInfo=new KPIRefStandardValueNewInfo();
                newRefSVInfo.setKpi(newKpiInfo);
                newRefSVInfo.setRefGroup(parentRefInfo);
                childRefCols.add(newRefSVInfo);
                continue;
            }
            flag = !flag;
        }
    }




    /**
     * Finds the parent company's benchmark groups whose localized name and whose number both do
     * not appear in the current company, then imports them into the current company through
     * RefGroupAppUtil. The name column is chosen by the context locale, as fname_ plus the locale
     * string.
     */
    public static void copyKpiStandyardValue(Context ctx,CompanyOrgUnitInfo currentCompanyhOrg, CompanyOrgUnitInfo parentCompanyOrg) throws BOSException, EASBizException, SQLException {
        //处理标杆值
        String loc = LocaleUtils.getLocaleString(ctx.getLocale());
        StringBuffer sql = new StringBuffer();
        sql.append(" select  \"RefGroup\".fid as id,\"RefGroup\".fnumber as number,");
        sql.append(" \"RefGroup\".fname_").append(loc).append(" as name ");
        sql.append(" from T_MP_RefGroup as \"RefGroup\" ");
        sql.append(" where \"RefGroup\".fpartfi='").append(parentCompanyOrg.getId().toString()).append("'");
        // A group is imported only if both its name and its number are absent from the current
        // company; a match on either field excludes it.
        sql.append(" and ( \"RefGroup\".fname_").append(loc).append(" not in(");
        sql.append(" select distinct fname_").append(loc).append(" from T_MP_RefGroup");
        sql.append(" where FPartFI='").append(currentCompanyhOrg.getId().toString()).append("') ");
        sql.append(" and \"RefGroup\".fnumber not in( select distinct fnumber from T_MP_RefGroup");
        sql.append(" where FPartFI='").append(currentCompanyhOrg.getId().toString()).append("')) ");
        IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString());
        // The array is sized from the row count before iterating; with no rows, an empty array is
        // passed to the import.
        IObjectPK selectedPKs[] = new IObjectPK[rowSet.size()];
        int i=0;

        while (rowSet.next()) {
            selectedPKs[i++] = new ObjectUuidPK(rowSet.getString("id"));
        }

        RefGroupAppUtil.importDataFromParent(ctx, selectedPKs, currentCompanyhOrg);
    }


    /**
     * Returns a map from group id to group id for groups of the two orgs that share a localized
     * name or a number. The first bind value fills the subquery aliased "parent", so map keys are
     * ids from currentAdminOrg and values are ids from parentAdminOrg.
     */
    protected static Map handleRefGroup(Context ctx, OrgUnitInfo currentAdminOrg, OrgUnitInfo parentAdminOrg) throws BOSException, EASBizException, SQLException {
        //处理标杆分组
        // id-number 匹配
        StringBuffer sqlNumber = new StringBuffer();
        sqlNumber.append(" select \"parent\".fid as parentId,\"child\".fid as childId from ");
        sqlNumber.append(" (select fid ,fnumber from t_mp_refgroup where fpartfi= ?) as \"parent\" inner join ");
        sqlNumber.append(" (select fid ,fnumber from t_mp_refgroup where fpartfi= ?) as \"child\" ");
        sqlNumber.append(" on \"parent\".fnumber = \"child\".fnumber ");


        // id-name 匹配
        String loc = LocaleUtils.getLocaleString(ctx.getLocale());

        StringBuffer sqlName = new StringBuffer();
        sqlName.append(" select \"parent\".fid as parentId,\"child\".fid as childId from ");
        sqlName.append(" (select fid,fname_").append(loc).append(" from t_mp_refgroup where fpartfi= ?) as \"parent\" inner join ");
        sqlName.append(" (select fid,fname_").append(loc).append(" from t_mp_refgroup where fpartfi= ?) as \"child\" ");
        sqlName.append(" on \"parent\".fname_").append(loc).append(" = \"child\".fname_").append(loc);

        HashMap refGroupMap = new HashMap();

        // Name matches are loaded first.
        IRowSet rowSet = DbUtil.executeQuery(ctx, sqlName.toString(), new String[]{currentAdminOrg.getId().toString(),parentAdminOrg.getId().toString()});

        if(rowSet!=null)
            while (rowSet.next()) {
                refGroupMap.put(rowSet.getString("parentId"), rowSet.getString("childId"));
            }

        // Number matches are loaded second and overwrite name matches for the same key. Example:
        // group X has name "Cost" and number "01"; in the other org, Y is named "Cost" and Z is
        // numbered "01". The name pass stores X→Y, the number pass stores X→Z, and X→Z remains.
        rowSet = DbUtil.executeQuery(ctx, sqlNumber.toString(), new String[]{currentAdminOrg.getId().toString(),parentAdminOrg.getId().toString()});

        if(rowSet!=null)
            while (rowSet.next()) {
                refGroupMap.put(rowSet.getString("parentId"), rowSet.getString("childId"));
            }

        return refGroupMap;
    }

    /**
     * Runs a query string through getRefGroupCollection and returns the first group found. It
     * returns null both when nothing matches and when a BOSException occurs, since that exception
     * is logged and swallowed.
     */
    private static RefGroupInfo getChildRefGroup(Context ctx, String whereSql) {
        RefGroupInfo refInfo = null;
        // 后台
        IRefGroup iRefGroup;
        try {
            iRefGroup = RefGroupFactory.getLocalInstance(ctx);
            RefGroupCollection refCols = iRefGroup.getRefGroupCollection(whereSql);

            if (refCols != null && refCols.size() > 0) {
                refInfo = refCols.get(0);
            }
        } catch (BOSException e) {
            logger.error("assign kpi getChildRefGroup error!");
            e.printStackTrace();
        }
        return refInfo;
    }

    /**
     * Maps each of the company's groups by its id string. The filter passes the org object itself,
     * and the selector limits the loaded fields to id, number and name.
     */
    public static Map getCompanyRefGroupForID(Context ctx,CompanyOrgUnitInfo companyOrg) throws BOSException{
        //key-当前company refinfo id ;value-当前company refinfo
        HashMap refMap = new HashMap();

        RefGroupInfo refInfo = null;

        EntityViewInfo ev = new EntityViewInfo();

        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("partfi",companyOrg));
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("id");
        selector.add("number");
        selector.add("name");

        ev.setFilter(filter);
        ev.setSelector(selector);


        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        RefGroupCollection refCols = iRefGroup.getRefGroupCollection(ev);

        if(refCols != null){
            Iterator ite = refCols.iterator();
            while(ite.hasNext()){
                refInfo = (RefGroupInfo)ite.next();

                // The id is assumed non-null here; each key is unique per group.
                refMap.put(refInfo.getId().toString(),refInfo);
            }
        }

        return refMap;
    }

    /**
     * Maps each of the company's groups under both its name and its number, so a lookup by either
     * works; this is the shape curRefMap is expected to have.
     */
    public static Map getCompanyRefGroup(Context ctx,CompanyOrgUnitInfo companyOrg) throws BOSException{
        //key-当前company refinfo ;value-当前company refinfo
        HashMap refMap = new HashMap();

        RefGroupInfo refInfo = null;

        EntityViewInfo ev = new EntityViewInfo();

        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("partfi",companyOrg.getId().toString()));
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("id");
        selector.add("number");
        selector.add("name");

        ev.setFilter(filter);
        ev.setSelector(selector);

        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);

        RefGroupCollection refCols = iRefGroup.getRefGroupCollection(ev);

        if(refCols != null){
            Iterator ite = refCols.iterator();
            while(ite.hasNext()){
                refInfo = (RefGroupInfo)ite.next();
                // If one group's number equals another group's name, the later put replaces the
                // earlier one under that key, so the map can hold fewer entries than twice the
                // group count.
                refMap.put(refInfo.getName(), refInfo);
                refMap.put(refInfo.getNumber(),refInfo);

            }
        }

        return refMap;
    }

    // 将paramValue中以$分隔的标杆分组id替换为当前组织的分组id
    private static String getNewParamValue(Context ctx, String paramValue, Map refGroupMap) {
        // Null input returns null; otherwise every segment between $ pairs is treated as a group
        // id and replaced by its mapped value, or left as is when unmapped.
        if(paramValue==null)
            return null;

        String tempParamValue = paramValue;

        // StringTokenizer drops empty tokens, so a value starting with $ would lose its first
        // empty segment. The leading space keeps the first token outside $ and the odd/even
        // alternation aligned. The space is not in the returned text, which is built from
        // tempParamValue.
        String paramFormulaValue = " "+tempParamValue;

        StringTokenizer st = new StringTokenizer(paramFormulaValue, "$");

        StringBuffer formula = new StringBuffer();
        boolean flag = true;

        String refGroupId;
        String tempGroupId = "Error";

        while (st.hasMoreTokens()) {
            // Tokens alternate: even positions are text outside $ and odd positions are the ids
            // inside. Example: "a$X$b" becomes tokens " a", "X", "b".
            if (flag) {
                formula.append(st.nextToken());
            } else {
                refGroupId = st.nextToken();

                Object obj = refGroupMap.get(refGroupId);

                if(obj!=null)
                    tempGroupId = obj.toString();
                else
                    tempGroupId = refGroupId;

                // Every occurrence of the id text in the whole value is replaced, not just the one
                // inside this $ pair. Example: with X→Z, "a$X$b" becomes "a$Z$b".
                tempParamValue = StringUtil.replace(tempParamValue, refGroupId, tempGroupId);
            }

            flag = !flag;
        }

        return tempParamValue;
    }
    // 暂时无用
    private static void copyRefGroup(Context ctx, KPIValueInfo kpiValueInfo, String parentKpiValueId, OrgUnitInfo currentAdminOrg, OrgUnitInfo parentAdminOrg) throws BOSException, EASBizException, SQLException {
        // 后台
        IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
        // For every group of currentAdminOrg, this inserts one value row linking kpiValueInfo to
        // the group. The value comes from the group's parent group under parentKpiValueId, or null
        // when the group has no parent group or no stored row.
        RefGroupCollection refCols = iRefGroup.getRefGroupCollection(
                "select * " +
                        " where company.id='"
                        + currentAdminOrg.getId().toString() + "'");

        StringBuffer sql = new StringBuffer();

        //simple sql
        sql.append(" select t2.FRefValue as refvalue from t_mp_refgroup t1 ");
        sql.append("  inner join T_MP_KPIValueRefStandardValue t2 ");
        sql.append("  on t1.fid=t2.FRefGroupID ");
        sql.append("  and t1.fid=? and t2.FKPIValueID=? ");


        if (refCols != null) {
            IKPIValueRefStandardValue iKPIValueRef = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
            RefGroupInfo refInfo;
            KPIValueRefStandardValueInfo refStandardInfo;

            StringBuffer tempSql;
            IRowSet rowSet;

            int n = refCols.size();

            for (int i = 0; i < n; i++) {
                tempSql = new StringBuffer();
                tempSql.append(sql);
                refInfo = refCols.get(i);
                RefGroupInfo parentRefInfo = refInfo.getParent();
                refStandardInfo = new KPIValueRefStandardValueInfo();

                if (parentRefInfo != null) {
                    // Only the first row is read; a missing rowset or no rows gives a null value.
                    rowSet = DbUtil.executeQuery(ctx, sql.toString(), new String[]{parentRefInfo.getId().toString(), parentKpiValueId});

                    if (rowSet != null && rowSet.next())
                        refStandardInfo.setRefValue(rowSet.getBigDecimal("refvalue"));
                    else
                        refStandardInfo.setRefValue(null);
                } else{
                    refStandardInfo.setRefValue(null);
                }

                refStandardInfo.setKPIValue(kpiValueInfo);
                refStandardInfo.setRefGroup(refInfo);
                iKPIValueRef.addnew(refStandardInfo);
            }
        }
    }
    // 生成新的公式。用于指标分配生成新公式
    private static String resetFormula(Context ctx,String formula, Map params) {
        // Returns the input unchanged unless params holds non-null "company", "acctItemParam" and
        // "dyitemparam" (note the differing key cases). The formula is parsed,
        // FormulaParseFactory.resetFormula rewrites the expression using params, and its string
        // form is returned.
        String newFormula = formula;

        if(formula==null)
            return newFormula;

        String companyId =null;
        String acctItem=null;
        String  dyItem=null;
        String  area=null;
        // The keys are checked in the order company, acctItemParam, dyitemparam, and the first
        // missing one is logged before returning.
        Object obj =params.get("company");

        if(obj!=null){
            companyId = obj.toString();
            obj = params.get("acctItemParam");
            if(obj!=null){
                acctItem = obj.toString();
                obj = params.get("dyitemparam");
                if(obj!=null){
                    dyItem = obj.toString();
                }else{
                    logger.info("resetFormula: dyItem is null");
                    return newFormula;
                }

            }else{
                logger.info("resetFormula: acctItem is null");
                return newFormula;
            }

        }else{
            logger.info("resetFormula: company is null");
            return newFormula;
        }

        //解析公式
        Expression express = null;

        try {
            express = FormulaParseFactory.parseFormula(formula);

            FormulaParseFactory.resetFormula(ctx, express, params);

            return express.toString();
        } catch (Exception e) {
            // Any parse or rewrite failure falls back to the original formula, so callers always
            // receive a string to store.
            e.printStackTrace();
            return newFormula;
        }
    }


    /**
     * Overwrites the existing KPI oldKpiInfo with parentInfo's content for curCompanyInfo, keeping
     * the old id and saving with update. Unlike cloneKpi, the value rows copied from the parent
     * are not cleared, and the stored warning parameters are deleted before new ones are built.
     * params is mutated in the same way as in cloneKpi.
     */
    @SneakyThrows
    public static void updateKpi(
            Context ctx,
            KPIInfo parentInfo,
            KPIInfo oldKpiInfo,
            CompanyOrgUnitInfo curCompanyInfo,
            CompanyOrgUnitInfo parentCompanyOrg,
            Map curRefMap,
            Map refGroupMap,
            Map params,
            List resultList
    )
            throws BOSException, EASBizException {
        KPIInfo newKpiInfo = (KPIInfo)parentInfo.clone();
        // Reusing the old id makes the final update replace the stored KPI instead of inserting a
        // new one.
        newKpiInfo.setId(oldKpiInfo.getId());
        //处理公式，生成新公司的科目
        if(!(curCompanyInfo).isIsBizUnit()){
            Object obj = params.get("setKpiParams");
            if(obj != null)
                if(obj instanceof Boolean)
                    if((boolean)((Boolean)obj)){
                        String formula = newKpiInfo.getFormula();

                        if(formula!=null){
                            formula=formula.toLowerCase();
                            if((formula.indexOf("DyItem".toLowerCase())>=0)||(formula.indexOf("AcctItem".toLowerCase())>=0)){
                                params.put("company", curCompanyInfo.getId().toString());

                                String newFormula = resetFormula(ctx,newKpiInfo.getFormula(),params);
                                newKpiInfo.setFormula(newFormula);
                            }
                        }

                    }
        }
        //处理父节点
        if(parentInfo.getParent() == null){
            newKpiInfo.setParent(parentInfo);
        } else {
            newKpiInfo.setParent(parentInfo.getParent());
        }

        //设置财务组织
        newKpiInfo.setPartFI(curCompanyInfo);

        //处理标杆类别赋值
        newKpiInfo.getRefValue().addCollection(oldKpiInfo.getRefValue());
        // newKpiInfo's list now holds the parent entries followed by the old entries. The call
        // updates oldKpiInfo's entries from that combined list and adds missing groups to
        // oldKpiInfo's list.
        updateKpiRefStandYardValue(ctx,newKpiInfo,oldKpiInfo,curRefMap);

        // The final benchmark list is oldKpiInfo's updated list, so the old entries and their ids
        // are kept rather than the parent's.
        newKpiInfo.getRefValue().clear();
        newKpiInfo.getRefValue().addCollection(oldKpiInfo.getRefValue());


        // Stored warning parameters for this KPI are removed first so the rebuilt set below
        // replaces them instead of sitting beside them.
        deleteKpiWarnParam(ctx,oldKpiInfo.getId().toString());
        //处理预警参数
        KPIWarnParamNewCollection newWarnParamCols = newKpiInfo.getWarnParam();
        newWarnParamCols.clear();

        copyKpiWarnParam(ctx,newKpiInfo,parentInfo.getWarnParam(),newWarnParamCols,refGroupMap);

        //处理CSF
        CSFInfo relatedCSFInfo = parentInfo.getCsf();
        if(relatedCSFInfo!=null){
            //1. findout csf in currentCompany by csf number and name. if get it, just put it in the kpi. else, create csf.
            EntityViewInfo ev = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("partfi.id",curCompanyInfo.getId().toString()));
            filter.getFilterItems().add(new FilterItemInfo("number",relatedCSFInfo.getNumber()));
            filter.getFilterItems().add(new FilterItemInfo("name",relatedCSFInfo.getName()));

            filter.setMaskString(" ( #0 and (#1 or #2)) ");

            ev.setFilter(filter);
            ICSF icsf = CSFFactory.getLocalInstance(ctx);
            CSFCollection  csfCols = icsf.getCSFCollection(ev);

            if(csfCols!=null&&csfCols.size()>0){
                CSFInfo tempCsfInfo = csfCols.get(0);
                newKpiInfo.setCsf(tempCsfInfo);
            } else {
                HashMap orgMap = new HashMap();
                orgMap.put("currentAdminOrg", curCompanyInfo);
                orgMap.put("parentAdminOrg", parentCompanyOrg);

                List tempList = icsf.importDataFromParent(new IObjectPK[]{new ObjectUuidPK(relatedCSFInfo.getId())}, orgMap);

                if(tempList!=null&&tempList.size()>0){
                    String newCsfId = tempList.get(0).toString();
                    CSFInfo tempCsfInfo = icsf.getCSFInfo(new ObjectUuidPK(newCsfId));
                    newKpiInfo.setCsf(tempCsfInfo);
                }
            }

        }
        //保存
        IKPI iKpi = KPIFactory.getLocalInstance(ctx);
        // Saves under the old id; the CSF lookup above runs the same way as in cloneKpi.
        iKpi.update(new ObjectUuidPK(newKpiInfo.getId()), newKpiInfo);
    }

    /**
     * Works in three passes on oldKpiInfo's list. The first copies values from matching entries.
     * The second adds empty entries for target groups whose names are absent from newKpiInfo's
     * list. The third adds remapped copies of entries in newKpiInfo's list whose group name is
     * absent from oldKpiInfo's list, or logs when the group does not resolve in curRefMap.
     */
    @SneakyThrows
    private static void updateKpiRefStandYardValue(Context ctx,KPIInfo newKpiInfo,
                                                   KPIInfo oldKpiInfo,
                                                   Map curRefMap) {
        KPIRefStandardValueNewCollection parentRefCols = newKpiInfo.getRefValue();// 旧的refgroup
        KPIRefStandardValueNewCollection childRefCols = oldKpiInfo.getRefValue();// 当前的refgroup
        KPIRefStandardValueNewInfo parentRefValue = null;// 旧的refgroup
        KPIRefStandardValueNewInfo oldRefValue = null;// 当前的refgroup
        RefGroupInfo parentRefInfo = null;
        // 赋值
        Iterator ite, childIte, it1,iter;

        for (childIte = childRefCols.iterator(); childIte.hasNext();) {
            oldRefValue = (KPIRefStandardValueNewInfo) childIte.next();
            // The old group's number is the match key, falling back to its name when the number is
            // null. Example: an old group with no number and name "Cost" matches a parent group
            // numbered "01" named "Cost" through the name check.
            String number = oldRefValue.getRefGroup().getNumber();
            if(number ==null){
                number = oldRefValue.getRefGroup().getName();
            }

            for (ite = parentRefCols.iterator(); ite.hasNext();) {
                parentRefValue = (KPIRefStandardValueNewInfo) ite.next();
                parentRefInfo = parentRefValue.getRefGroup();

                // Every matching entry overwrites the value, so the last match wins. Because the
                // old entries sit after the parent entries in this list, an old entry matching
                // itself keeps the value already copied from the parent.
                if (parentRefInfo.getNumber().equals(number) || parentRefInfo.getName().equals(number)) {
                    oldRefValue.setRefValue(parentRefValue.getRefValue());
                }
            }
        }
        boolean flag=true;//数据库中已有标杆，判断标记
        KPIRefStandardValueNewInfo info;
        // A set removes the duplicate values caused by the number and name keys of curRefMap.
        Iterator it=new HashSet(curRefMap.values()).iterator();
        while(it.hasNext()){
            parentRefInfo =(RefGroupInfo) it.next();
            flag=false;

            for(Iterator iter1=parentRefCols.iterator();iter1.hasNext();){
                info = (KPIRefStandardValueNewInfo)iter1.next();

                if(parentRefInfo.getName().equals(info.getRefGroup().getName())){
                    flag=true;
                }
            }

            if(!flag){
                KPIRefStandardValueNewInfo newRefSVInfo=new KPIRefStandardValueNewInfo();
                newRefSVInfo.setKpi(newKpiInfo);
                newRefSVInfo.setRefGroup(parentRefInfo);
                childRefCols.add(newRefSVInfo);
                continue;
            }
            flag = !flag;
        }

        // 新增的
        flag=true;
        // Old entries present in newKpiInfo's list find themselves by name here, so only
        // parent-origin entries with a name absent from oldKpiInfo's list are added.
        for (iter = parentRefCols.iterator(); iter.hasNext();) {
            parentRefValue = (KPIRefStandardValueNewInfo) iter.next();
            flag=false;

            for(it1= childRefCols.iterator();it1.hasNext();){
                oldRefValue = (KPIRefStandardValueNewInfo)it1.next();
                if(oldRefValue.getRefGroup().getName().equals(parentRefValue.getRefGroup().getName())){
                    flag= true;
                }
            }

            if(!flag){
                parentRefInfo = parentRefValue.getRefGroup();
                // 在当前组找到相同名或者相同编号的分组
                RefGroupInfo newRefInfo = (RefGroupInfo) curRefMap.get(parentRefInfo.getNumber());
                if(null==newRefInfo)
                {
                    newRefInfo = (RefGroupInfo) curRefMap.get(parentRefInfo.getName());
                }

                KPIRefStandardValueNewInfo newRefSVInfo = (KPIRefStandardValueNewInfo) parentRefValue.clone();
                newRefSVInfo.setKpi(newKpiInfo);
                newRefSVInfo.setId(null);

                if (null!=newRefInfo) {
                    newRefSVInfo.setRefGroup(newRefInfo);
                    childRefCols.add(newRefSVInfo);
                } else {
                    logger.info("sem_mp error:In the copyKpiRefStandYardValue error");
                }
                continue;
            }
            flag = !flag;
        }
    }
    // 删除已有的预警参数
    private static void deleteKpiWarnParam(Context ctx, String kpiId) throws EASBizException, BOSException {
        // The delete is bound by KPI id and removes every warning-parameter row owned by that KPI.
        String sql = "delete from T_MP_KPIWarnParamNew where fkpiid=?";
        DbUtil.execute(ctx, sql, new String[] { kpiId });
    }
}
