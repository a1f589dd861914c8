/*
 * Copies BSC records chosen in a parent organisation into a company and hangs every copy under
 * that company's root BSC record. Both importDataFromParent overloads first resolve the root
 * through getRootBsc. getRootBsc looks for a BSC of the company with isRef set and, if it finds
 * none, creates one through initParentBsc. Each copy is a clone of a source record with its
 * company, parent and reference reset and its id cleared, so addnew stores it as a new record. The
 * returned list holds the new primary keys in input order.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCFactory;
import com.dornemex.eas.sem.mp.BSCInfo;
import com.dornemex.eas.sem.mp.IBSC;
import com.dornemex.eas.sem.mp.KPIException;
import com.dornemex.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @title BSC相关处理类
 */
public class BSCAppUtil {

    private static final Logger logger = CoreUIObject.getLogger(BSCAppUtil.class);

    /**
     * 从父组织中引入数据到当前组织中
     * 
     * @param ctx
     *            程序上下文
     * @param selectPKs
     *            导入数据集合
     * @param org
     *            当前组织
     * @throws BOSException
     * @throws EASBizException
     */
    public static List importDataFromParent(Context ctx, IObjectPK[] selectPKs, CompanyOrgUnitInfo org)
            throws BOSException, EASBizException {
        List list = new ArrayList();
        // The company is checked before the selection, so a call with both arguments null reports
        // the missing company.
        if (org == null) {
            throw new KPIException(KPIException.COMPANY_IS_NULL);
        }
        if (selectPKs == null) {
            throw new KPIException(KPIException.NEED_IMPORT_BSC_ISNULL);
        } else {
            BSCInfo rootBSC = null;
            BSCInfo parentInfo = null;
            // Resolving the root can insert a new root record as a side effect, so even an empty
            // selectPKs array can write one row and still return an empty list.
            rootBSC = getRootBsc(ctx, org);
            if (rootBSC == null) {
                throw new KPIException(KPIException.INIT_BSCROOT_ERROR);
            } else {
                IBSC ibsc = BSCFactory.getLocalInstance(ctx);
                BSCInfo newInfo = null;
                int num = selectPKs.length;
                for (int i = 0; i < num; i++) {
                    // Each selected key costs one read before the clone is made.
                    parentInfo = ibsc.getBSCInfo(selectPKs[i]);
                    newInfo = (BSCInfo) parentInfo.clone();
                    newInfo.setPartFI(org);
                    // Only a source with no reference of its own becomes the copy's reference. A
                    // source that is itself a copy keeps whatever reference the clone carried over
                    // from it.
                    if (parentInfo.getRefBSC() == null) {
                        newInfo.setRefBSC(parentInfo);
                    }
                    newInfo.setParent(rootBSC);
                    // Clearing the id makes addnew insert a new row instead of targeting the
                    // source record's key.
                    newInfo.setId(null);
                    // One key is added per selected record, in the same order as selectPKs.
                    list.add(ibsc.addnew(newInfo));
                }
                return list;
            }
        }
    }

    /**
     * 从父组织中引入数据到当前组织中
     * 
     * @param ctx
     *            程序上下文
     * @param bscCols
     *            数据集合
     * @param org
     *            当前组织
     * @throws BOSException
     * @throws EASBizException
     */
    public static List importDataFromParent(Context ctx, BSCCollection bscCols, CompanyOrgUnitInfo org)
            throws BOSException, EASBizException {
        List list = new ArrayList();
        if (org == null) {
            throw new KPIException(KPIException.COMPANY_IS_NULL);
        }
        // Works like the key-based overload but takes records that are already loaded, so there is
        // no read per item and the fields are cloned exactly as loaded.
        if (bscCols == null) {
            throw new KPIException(KPIException.NEED_IMPORT_BSC_ISNULL);
        } else {
            BSCInfo rootBSC = null;
            BSCInfo parentInfo = null;
            rootBSC = getRootBsc(ctx, org);
            if (rootBSC == null) {
                throw new KPIException(KPIException.INIT_BSCROOT_ERROR);
            } else {
                IBSC ibsc = BSCFactory.getLocalInstance(ctx);
                BSCInfo newInfo = null;
                // An empty collection still resolves or creates the root and then returns an empty
                // list.
                int num = bscCols.size();
                for (int i = 0; i < num; i++) {
                    parentInfo = bscCols.get(i);
                    newInfo = (BSCInfo) parentInfo.clone();
                    newInfo.setPartFI(org);
                    if (parentInfo.getRefBSC() == null) {
                        newInfo.setRefBSC(parentInfo);
                    }
                    newInfo.setParent(rootBSC);
                    newInfo.setId(null);
                    list.add(ibsc.addnew(newInfo));
                }
                return list;
            }
        }
    }

    /**
     * 获得当前组织的根节点BSCInfo，BSC初始化时调用
     * 
     * @param ctx
     *            程序上下文
     * @param companyOrgInfo
     *            所在组织
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static BSCInfo getRootBsc(Context ctx, CompanyOrgUnitInfo companyOrgInfo) throws EASBizException,
            BOSException {
        IBSC ibsc = BSCFactory.getLocalInstance(ctx);
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // companyOrgInfo must not be null, because its id is read directly. The filter asks for
        // this company's BSC records that have isRef set to true.
        filter.getFilterItems().add(new FilterItemInfo("partfi.id", companyOrgInfo.getId()));
        filter.getFilterItems().add(new FilterItemInfo("isRef", Boolean.TRUE));
        ev.setFilter(filter);
        BSCInfo rootBSC = null;
        BSCCollection bscColl = ibsc.getBSCCollection(ev);
        // If several records match, the first one returned is used. The view sets no ordering.
        if (bscColl.size() > 0) {
            rootBSC = bscColl.get(0);
        }
        if (rootBSC == null) {
            // The lookup falls back to creation, so callers get a root record whether or not one
            // existed before.
            rootBSC = initParentBsc(ctx, companyOrgInfo);
        }
        return rootBSC;
    }

    /**
     * 初始化BSC根节点信息
     * 
     * @param ctx
     *            程序上下文
     * @param companyOrgInfo
     *            所在组织
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static BSCInfo initParentBsc(Context ctx, CompanyOrgUnitInfo companyOrgInfo) throws EASBizException,
            BOSException {
        // 初始化BSC
        BSCInfo bscInfo = new BSCInfo();
        // The root always gets the fixed number and name "BSC", and the same name is set for three
        // locales.
        bscInfo.setNumber("BSC");
        bscInfo.setName("BSC", LocaleUtils.getLocale("L1"));
        bscInfo.setName("BSC", LocaleUtils.getLocale("L2"));
        bscInfo.setName("BSC", LocaleUtils.getLocale("L3"));
        // isRef set to true is the marker that getRootBsc searches for, so later calls find this
        // record instead of creating another.
        bscInfo.setIsRef(true);
        // A null parent places this record at the top of the company's BSC tree.
        bscInfo.setParent(null);
        bscInfo.setPartFI(companyOrgInfo);
        IBSC ibsc = BSCFactory.getLocalInstance(ctx);
        IObjectPK bscId = ibsc.addnew(bscInfo);
        // Copying the stored key back into the in-memory object lets callers use it at once as the
        // parent of copies, without reading it again.
        bscInfo.setId(BOSUuid.read(bscId.toString()));
        return bscInfo;
    }
}
