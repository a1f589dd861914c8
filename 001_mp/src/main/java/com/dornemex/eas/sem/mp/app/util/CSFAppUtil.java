/*
 * Imports CSF records chosen in a parent organisation into the current company, together with the
 * BSC records they belong to. importDataFromParent first indexes the company's existing BSC
 * records by the id of the record they reference, by number and by name. It also makes sure a root
 * BSC with isRef set exists, copying the parent of a related BSC when none does. For each selected
 * CSF it reuses or copies that CSF's BSC. It then reuses an existing CSF of the company with the
 * same number or name, found through getCsfInfo with quote-escaped query text, or else clones the
 * CSF into the company. The remaining private helpers build BSC maps and collections keyed by
 * number and name.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCFactory;
import com.dornemex.eas.sem.mp.BSCInfo;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.IBSC;
import com.dornemex.eas.sem.mp.ICSF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * @title KPI相关处理类
 */
public class CSFAppUtil {

    private static final Logger logger = Logger.getLogger(CSFAppUtil.class);

    /**
     * 从父组织中引入数据到当前组织中
     * 
     * @param ctx
     *            程序上下文
     * @param selectedPKs
     *            导入数据集合
     * @param orgMap
     *            当前组织
     * @throws BOSException
     * @throws EASBizException
     */
    public static List importDataFromParent(Context ctx, IObjectPK[] selectedPKs, HashMap orgMap)
            throws BOSException, EASBizException {
        List list = new ArrayList();
        // 所在行政组织
        CompanyOrgUnitInfo currentAdminOrg = (CompanyOrgUnitInfo) orgMap.get("currentAdminOrg");

        // 组织中的所有BSC对象集合
        IBSC ibsc = BSCFactory.getLocalInstance(ctx);
        EntityViewInfo evi = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // orgMap must map the key "currentAdminOrg" to a company record. If that entry is absent,
        // reading its id here throws a NullPointerException.
        filter.getFilterItems().add(new FilterItemInfo("partfi.id", currentAdminOrg.getId()));
        evi.setFilter(filter);
        // Every BSC of the company is loaded here to build the lookup indexes below.
        BSCCollection bscColl = ibsc.getBSCCollection(evi);

        // 存放父BSCid的ID集合
        ArrayList bscIDList = new ArrayList();
        // 存放父BSCid------当前BSCInfo对应的MAP
        HashMap bscFIDMap = new HashMap();
        // 存放编码----组织中当前BSCInfo对应的MAP
        HashMap bscNumMap = new HashMap();
        // 存放名称----组织中当前BSCInfo对应的MAP
        HashMap bscNameMap = new HashMap();

        BSCInfo bsc = null;
        BSCInfo parentBSCInfo = null;
        BSCInfo parentBSC = null;
        SelectorItemCollection parentSelector = new SelectorItemCollection();
        parentSelector.add("refBSC.*");
        // Each existing BSC is read again with its refBSC loaded. When it references a source BSC,
        // that source id goes into bscIDList and maps to the local BSC in bscFIDMap. Every local
        // BSC is also indexed by number and by name.
        for (int i = 0, j = bscColl.size(); i < j; i++) {
            bsc = bscColl.get(i);
            // If several local records have isRef set, the last one met in this loop becomes
            // parentBSC.
            if (bsc.isIsRef()) {
                parentBSC = bsc;
            }
            parentBSCInfo = (ibsc.getBSCInfo(new ObjectUuidPK(bsc.getId()), parentSelector)).getRefBSC();
            if (parentBSCInfo != null) {
                bscIDList.add(parentBSCInfo.getId().toString());
                bscFIDMap.put(parentBSCInfo.getId().toString(), bsc);
            }

            // Duplicate numbers or names overwrite earlier entries, so a later record in the
            // collection wins.
            bscNumMap.put(bsc.getNumber(), bsc);
            bscNameMap.put(bsc.getName(), bsc);
        }

        // 存储当前关联BSC对象
        BSCInfo relatedBSCInfo = null;
        // 存储新创建的BSC对象
        BSCInfo newBSCInfo = null;
        // 存储新创建的BSC对象id
        IObjectPK bscID = null;
        // 存储导入的CSF对象
        CSFInfo csfInfo = null;
        // 存储新创建的CSF对象
        CSFInfo newcsf = null;
        // 用于存放KPIInfo是新建还是已经存在，true---新建；false---已经存在；父模型不做判断存在相同的KPI的处理。
        boolean isNew = false;

        // The CSF is loaded with all its own fields and its full BSC, because the BSC's id,
        // number, name and parent are all read below.
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("*");
        selector.add("BSC.*");
        ICSF icsf = CSFFactory.getLocalInstance(ctx);
        for (int k = 0, z = selectedPKs.length; k < z; k++) {
            csfInfo = icsf.getCSFInfo(selectedPKs[k], selector);
            relatedBSCInfo = csfInfo.getBSC();
            // Reset on each pass so that a BSC matched for an earlier CSF is not applied to this
            // one.
            newBSCInfo = null;
            // A root is created only while the company has none and the related BSC has a parent.
            // That parent is copied with the company set, isRef on and id cleared, then stored and
            // read back. Once set, parentBSC stays non-null, so this branch runs at most once per
            // call.
            if (parentBSC == null && relatedBSCInfo != null && relatedBSCInfo.getParent() != null) {
                // 复制关联BSC的父节点作为当前组织的根节点BSC
                parentBSC = ibsc.getBSCInfo(new ObjectUuidPK(relatedBSCInfo.getParent().getId()));
                parentBSC.setPartFI(currentAdminOrg);
                parentBSC.setIsRef(true);
                parentBSC.setId(null);
                parentBSC = ibsc.getBSCInfo(ibsc.addnew(parentBSC));
            }

            // A source BSC already in bscIDList is skipped here; its local copy is picked up from
            // bscFIDMap when the new CSF is built. For any other source BSC the match order is
            // number first, then name, then a new copy.
            if (relatedBSCInfo != null && !bscIDList.contains(relatedBSCInfo.getId().toString())) {
                // A BSC matched by number or name is used as is and is not added to bscIDList, so
                // a later CSF with the same source BSC runs this lookup again and gets the same
                // local record.
                if (bscNumMap.containsKey(relatedBSCInfo.getNumber()))
                    newBSCInfo = (BSCInfo) bscNumMap.get(relatedBSCInfo.getNumber());
                else if (bscNameMap.containsKey(relatedBSCInfo.getName()))
                    newBSCInfo = (BSCInfo) bscNameMap.get(relatedBSCInfo.getName());
                else {
                    // The copy is placed under the company's root and references the source BSC.
                    // Recording the source id in bscIDList and bscFIDMap lets later CSFs that
                    // share this BSC reuse the copy instead of creating another one.
                    newBSCInfo = (BSCInfo) relatedBSCInfo.clone();
                    newBSCInfo.setPartFI(currentAdminOrg);
                    newBSCInfo.setParent(parentBSC);
                    newBSCInfo.setRefBSC(relatedBSCInfo);
                    newBSCInfo.setId(null);
                    bscID = ibsc.addnew(newBSCInfo);
                    // The stored record is read back, so the CSF copy is linked to the persisted
                    // BSC.
                    newBSCInfo = ibsc.getBSCInfo(bscID);
                    bscIDList.add(relatedBSCInfo.getId().toString());
                    bscFIDMap.put(relatedBSCInfo.getId().toString(), newBSCInfo);
                }
            }

            // 判断当前是否存在相同编码以及相同名字的父组织KPIInfo。
            // 不存在：把父指标添加到本级中。
            // 已存在：直接使用已存在的对象，不再添加。
            CSFInfo tempCsfInfo = null;
            // The number match is tried before the name match. On either match the existing CSF's
            // id is returned and nothing new is stored for this CSF. Any BSC copy made above for
            // it is kept.
            String numberFilter = "select id where number='" + escapeQuote(csfInfo.getNumber()) + "' and partfi.id='"
                    + currentAdminOrg.getId().toString() + "'";
            // getCsfInfo returns the first row of the query, or null when there is none.
            tempCsfInfo = getCsfInfo(ctx, numberFilter);
            if (tempCsfInfo != null) {
                list.add(tempCsfInfo.getId());
                continue;
            }
            else {
                String nameFilter = "select id where name='" + escapeQuote(csfInfo.getName()) + "' and partfi.id='"
                        + currentAdminOrg.getId().toString() + "'";
                tempCsfInfo = getCsfInfo(ctx, nameFilter);
                if (tempCsfInfo != null) {
                    list.add(tempCsfInfo.getId());
                    continue;
                }
            }

            // The clone's parent is set to the source CSF, so the new record points back to the
            // parent organisation's record, and clearing the id makes addnew insert it.
            newcsf = (CSFInfo) csfInfo.clone();
            newcsf.setPartFi(currentAdminOrg);
            newcsf.setParent(csfInfo);
            newcsf.setId(null);

            // 把当前关联BSC对象的添加到新创建的KPIInfo中
            if (newBSCInfo != null)
                newcsf.setBSC(newBSCInfo);
            else if (relatedBSCInfo != null && bscIDList.contains(relatedBSCInfo.getId().toString()))
                newcsf.setBSC((BSCInfo) bscFIDMap.get(relatedBSCInfo.getId().toString()));

            // By this point the clone's BSC is the local match or copy held in newBSCInfo, the
            // local copy found in bscFIDMap, or null when the source CSF had no BSC.
            list.add(icsf.addnew(newcsf));
        }

        // One entry per selected key, in order. Reused CSFs contribute the value of getId(), while
        // new ones contribute the key returned by addnew.
        return list;
    }

    /**
     * 转义过滤条件中的单引号
     */
    private static String escapeQuote(String value) {
        // Each single quote is doubled so the value stays inside its quoted literal in the query
        // text; for example a'b becomes a''b. A null value passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    private static void importBSC() {

    }

    /**
     * 获得待引入的BSC的集合
     * 
     * @param curBscMap
     *            当前组织已存在的BSC集合
     * @param parentBscMap
     *            父组织要引入指标关联的BSC集合
     * @return
     */
    private static BSCCollection getNeedImportBscCols(Map curBscMap, Map parentBscMap) {
        // Returns null when the parent map is null or empty, every parent value when the current
        // map is null or empty, and otherwise only the unmatched parent values.
        BSCCollection bscCols = new BSCCollection();
        if (parentBscMap != null && parentBscMap.size() > 0) {
            if (curBscMap != null && curBscMap.size() > 0) {
                Set keySet = parentBscMap.keySet();
                Iterator ite = keySet.iterator();
                String key = null;
                BSCInfo bscInfo = null;
                // The parent map holds each BSC under both its number and its name, so the same
                // record can be reached through two keys.
                while (ite.hasNext()) {
                    key = ite.next().toString();
                    bscInfo = (BSCInfo) parentBscMap.get(key);
                    // A parent BSC is kept only when neither its number nor its name is a key of
                    // the current map. Because that map mixes numbers and names, a parent number
                    // equal to a current name also counts as a match.
                    if (!curBscMap.containsKey(bscInfo.getNumber()) && !curBscMap.containsKey(bscInfo.getName())) {
                        bscCols.add(bscInfo);
                    }
                }
                return bscCols;
            } else {
                Collection cols = parentBscMap.values();
                Iterator ite = cols.iterator();
                while (ite.hasNext()) {
                    bscCols.add((BSCInfo) ite.next());
                }
                return bscCols;
            }
        }
        return null;
    }

    /**
     * 获得父组织要引入的KPI所关联BSC的Map，用Code和name做key
     * 
     * @param ctx
     *            程序上下文
     * @param selectedPKs
     *            父组织所选择引入的KPI的PK
     * @return 父组织要引入的KPI所关联BSC的Map
     * @throws BOSException
     */
    private static Map getParentBscMap(Context ctx, IObjectPK[] selectedPKs) throws BOSException {
        // Stays null when no CSFs are found. Otherwise each related BSC is stored under its number
        // and its name, and later CSFs overwrite entries with the same key.
        Map bscMap = null;
        CSFCollection csfCols = getParentCsfCols(ctx, selectedPKs);
        if (csfCols != null) {
            int csfSize = csfCols.size();
            if (csfSize > 0) {
                bscMap = new HashMap(csfSize);
                Iterator ite = csfCols.iterator();
                while (ite.hasNext()) {
                    CSFInfo tempCsfInfo = (CSFInfo) ite.next();
                    BSCInfo tempBscInfo = tempCsfInfo.getBSC();
                    if (tempBscInfo != null) {
                        bscMap.put(tempBscInfo.getNumber(), tempBscInfo);
                        bscMap.put(tempBscInfo.getName(), tempBscInfo);
                    } else {
                        // A CSF without a BSC is only logged and contributes no entry.
                        logger.info("sem_mp: getParentBscMap error, csf hasn't bsc!");
                    }
                }
            }
        }
        return bscMap;
    }

    /**
     * 获得父组织要引入的KPI所关联BSC的集合
     * 
     * @param ctx
     *            程序上下文
     * @param selectedPKs
     *            父组织所选择引入的KPI的PK
     * @return 父组织要引入的KPI所关联BSC的集合
     * @throws BOSException
     */
    private static BSCCollection getParentBscCols(Context ctx, IObjectPK[] selectedPKs) throws BOSException {
        BSCCollection bscCols = null;
        CSFCollection csfCols = getParentCsfCols(ctx, selectedPKs);
        if (csfCols != null) {
            bscCols = new BSCCollection();
            Iterator ite = csfCols.iterator();
            while (ite.hasNext()) {
                CSFInfo tempCsfInfo = (CSFInfo) ite.next();
                BSCInfo tempBscInfo = tempCsfInfo.getBSC();
                // A CSF without a BSC adds a null element to the collection.
                bscCols.add(tempBscInfo);
            }
        }
        return bscCols;
    }

    /**
     * 获得父组织要引入的CSF集合
     * 
     * @param ctx
     *            程序上下文
     * @param selectedPKs
     *            父组织所选择引入的KPI的PK
     * @return 父组织要引入的CSF集合
     * @throws BOSException
     */
    private static CSFCollection getParentCsfCols(Context ctx, IObjectPK[] selectedPKs) throws BOSException {
        // Loads the CSF's own fields, its parent id, its full BSC and that BSC's reference id.
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("*");
        selector.add("parent.id");
        selector.add("BSC.*");
        selector.add("BSC.refBSC.id");
        ICSF icsf = CSFFactory.getLocalInstance(ctx);
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        int size = selectedPKs.length;
        for (int i = 0; i < size; i++) {
            // One id filter item is added per selected key. selectedPKs must not be null, and an
            // empty array leaves the filter with no items.
            filter.getFilterItems().add(new FilterItemInfo("id", selectedPKs[i].toString()));
        }
        ev.setSelector(selector);
        ev.setFilter(filter);

        return icsf.getCSFCollection(ev);
    }

    /**
     * 获得当前组织中所有BSC对象的Map，用Code和name做key
     * 
     * @param ctx
     *            程序上下文
     * @param currentCompanyOrg
     *            当前所属组织
     * @return 当前组织中已存在的所有BSCMap
     * @throws BOSException
     */
    private static Map getCurrentCompanyBscMap(Context ctx, CompanyOrgUnitInfo currentCompanyOrg) throws BOSException {
        // Stays null when the company has no BSC. Otherwise each record is keyed by number and by
        // name, and later duplicates overwrite earlier ones.
        Map bscMap = null;
        BSCCollection bscCols = getCurrentCompanyBscCols(ctx, currentCompanyOrg);
        if (bscCols != null) {
            int bscSize = bscCols.size();
            if (bscSize > 0) {
                bscMap = new HashMap(bscSize);
                Iterator ite = bscCols.iterator();
                while (ite.hasNext()) {
                    BSCInfo bscInfo = (BSCInfo) ite.next();
                    bscMap.put(bscInfo.getNumber(), bscInfo);
                    bscMap.put(bscInfo.getName(), bscInfo);
                }
            }
        }
        return bscMap;
    }

    /**
     * 获得当前组织中所有BSC对象的集合
     * 
     * @param ctx
     *            程序上下文
     * @param currentCompanyOrg
     *            当前所属组织
     * @return 当前组织中已存在的所有BSC集合
     * @throws BOSException
     */
    private static BSCCollection getCurrentCompanyBscCols(Context ctx, CompanyOrgUnitInfo currentCompanyOrg)
            throws BOSException {
        IBSC ibsc = BSCFactory.getLocalInstance(ctx);
        // Only id, name and number are loaded, which is all the key matching in
        // getCurrentCompanyBscMap reads.
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("id");
        selector.add("name");
        selector.add("number");
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("partfi.id", currentCompanyOrg.getId()));
        ev.setFilter(filter);
        ev.setSelector(selector);

        return ibsc.getBSCCollection(ev);
    }

    /**
     * 根据过滤条件，获得CSF集合中第一条数据
     * 
     * @param ctx
     *            程序上下文
     * @param filterSql
     *            过滤条件
     * @return
     * @throws BOSException
     */
    private static CSFInfo getCsfInfo(Context ctx, String filterSql) throws BOSException {
        CSFInfo csfInfo = null;
        // The filter text is passed straight to the collection query, and only the first row is
        // used.
        CSFCollection csfCols = CSFFactory.getLocalInstance(ctx).getCSFCollection(filterSql);
        if (csfCols != null && csfCols.size() > 0) {
            csfInfo = csfCols.get(0);
        }
        return csfInfo;
    }
}
