/*
 * Supplies page data for a supplier F7 picker that can be limited to several companies. With
 * exactly one company ID the parent dialog's loading runs unchanged. Otherwise the parent's
 * private row set, table, query key and cache flag are read by reflection and the page is built
 * here: from a preloaded row set, from the cache on the first page, or from a fresh query trimmed
 * to rows whose supplierCount equals the number of company IDs. Any failure on that path falls
 * back to the parent's loading.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDCommonPromptDialog;
import com.dornemex.bos.ctrl.extendcontrols.util.BosHelper;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.cache.CacheService;
import com.dornemex.eas.framework.cache.EntityViewPK;
import com.dornemex.eas.framework.cache.QueryCacheObject;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.DynamicRowSet;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 物管设置供应商公共F7弹出列表界面,设置一组公司后:
 * 1.如果只设置了一个公司：按默认方式返回供应商
 * 2.否则只返回这些公司共有的供应商
 */
public class IMSupplierCommonPromptDialog extends KDCommonPromptDialog {
	private static final Logger logger = CoreUIObject.getLogger(IMSupplierCommonPromptDialog.class);
	
	/**
	 * Starts empty; the set-taking constructor and setCompanyIDs store the given set itself, so
	 * the removal in kdtTable_doRequestRowSet changes the caller's set.
	 */
	protected Set companyIDs = new HashSet();
	
	public IMSupplierCommonPromptDialog() {
		
	}
	
	/**
	 * 支持设置一组公司，
	 * @param companyIDs 公司ID的集合，
	 */
	public IMSupplierCommonPromptDialog(Set companyIDs) {
		this.companyIDs = companyIDs;
	}
	
    protected void kdtTable_doRequestRowSet(RequestRowSetEvent e) {
    	if(companyIDs != null) {
    		// Removed before any size check, so this ID never counts as a company, either for the
    		// single-company test or for the supplierCount match.
    		companyIDs.remove("111111111111111111111111111=");
    	}
    	if(companyIDs != null && companyIDs.size() ==1) {
    		super.kdtTable_doRequestRowSet(e);
    		return;
    	}
    	
    	try{
        // 通过反射读取父类的私有字段
        Field rowSetField=KDCommonPromptDialog.class.getDeclaredField("rowSet");
        Field tableField=KDCommonPromptDialog.class.getDeclaredField("table");
    	Field queryInfoField = KDCommonPromptDialog.class.getDeclaredField("queryInfo");
    	Field refreshCacheField = KDCommonPromptDialog.class.getDeclaredField("refreshCache");
		// Needed because these fields are private to KDCommonPromptDialog; a missing field lands
		// in the outer catch and the parent loads the page.
		rowSetField.setAccessible(true);
		tableField.setAccessible(true);
		queryInfoField.setAccessible(true);
		refreshCacheField.setAccessible(true);
		IRowSet rowSet= (IRowSet) rowSetField.get(this);
        KDTable table=(KDTable) tableField.get(this);
        MetaDataPK queryInfo = (MetaDataPK) queryInfoField.get(this); 
        boolean refreshCache = ((Boolean)refreshCacheField.get(this)).booleanValue();

        int start=((Integer)e.getParam1()).intValue();
        // Param2 is the last requested index, inclusive: rows 0 to 49 give start 0 and length 50.
        int length=((Integer)e.getParam2()).intValue() - start + 1;
        if(rowSet != null)
        {
            e.setRowSet(rowSet);
            if(getQueryExecutor() != null)
            {
                int rowcount = 0;
                try
                {
                    rowcount = getQueryExecutor().getRowCount();
                    table.setRowCount(rowcount);
                }
                catch(BOSException e1)
                {
                    logger.error(e1.getMessage(), e1);
                }
            }
            // Clearing both the local copy and the parent's field makes the next request go
            // through the cache or query instead of reusing this row set.
            rowSet = null;
            rowSetField.set(this, null);
        } else
        {
            IRowSet rowSetTemp = null;
            EntityViewInfo filter = this.getEntityViewInfo();
            //缓存处理：仅在第一页时使用缓存
            if(start == 0 && isUseCacheObject())
            {
                logger.debug("F7 UseCacheObject ");
                MetaDataPK metaDataPK = new MetaDataPK(queryInfo.getPackage(), queryInfo.getName());
                EntityViewPK entityViewPK = null;
                Object obj;
                // Without a view filter the cache key is the query alone; with one, an
                // EntityViewPK built from the filter joins the key.
                if(filter == null)
                {
                    obj = CacheService.getCacheObject(metaDataPK, refreshCache);
                } else
                {
                    entityViewPK = new EntityViewPK(filter);
                    obj = CacheService.getCacheObject(metaDataPK, entityViewPK, refreshCache);
                }
                if(obj != null)
                {
                    rowSetTemp = (IRowSet)obj;
                    e.setRowSet(rowSetTemp);
                    if(getQueryExecutor() != null)
                    {
                        int rowcount = 0;
                        try
                        {
                            rowcount = getQueryExecutor().getRowCount();
                            table.setRowCount(rowcount);
                        }
                        catch(BOSException e1)
                        {
                            logger.error(e1.getMessage(), e1);
                        }
                    }
                } else
                {
                    // On a miss a temporary cache object is registered and the cache read again;
                    // if that is still empty, rowSetTemp stays null and the query below runs.
                    QueryCacheObject qco = new QueryCacheObject(metaDataPK, entityViewPK);
                    CacheService.addTmpCacheObject(qco);
                    obj = CacheService.getCacheObject(metaDataPK, entityViewPK);
                    if(obj != null)
                    {
                        rowSetTemp = (IRowSet)obj;
                        e.setRowSet(rowSetTemp);
                        if(getQueryExecutor() != null)
                        {
                            int rowcount = 0;
                            try
                            {
                                rowcount = getQueryExecutor().getRowCount();
                                table.setRowCount(rowcount);
                            }
                            catch(BOSException e1)
                            {
                                logger.error(e1.getMessage(), e1);
                            }
                        }
                    }
                }
            }
            if(rowSetTemp == null)
            {
                try
                {
                    if(getQueryExecutor() == null)
                    {
                        MetaDataPK metaDataPK = new MetaDataPK(queryInfo.getPackage(), queryInfo.getName());
                        setQueryExecutor(BosHelper.createQueryExecutor(metaDataPK, getMainOrgContext()));
                    }
                    if(filter != null && filter.getSorter() != null && filter.getSorter().size() > 0)
                    {
                        getQueryExecutor().option().isIgnoreOrder = true;
                    }
                    getQueryExecutor().option().isAutoIgnoreZero = false;
                    // A non-empty inner filter is ANDed into filter itself, since searchFilter is
                    // the same object; otherwise filter is used as is.
                    EntityViewInfo searchFilter = null;
                        if(!"".equals(getInnerFilter().toString()))
                        {
                            searchFilter = filter;
                            searchFilter.getFilter().mergeFilter(innerFilter.getFilter(), "and");
                        }
                    if(searchFilter == null)
                        searchFilter = filter;
                    getQueryExecutor().setObjectView(searchFilter);
                    logger.debug("F7 filter in Common Dialog :" + (filter == null ? "" : filter.toString()));
                    DynamicRowSet rowSett = (DynamicRowSet) getQueryExecutor().executeQuery(start, length);
                    // 只保留所有选定公司共有的供应商
                    int rowCount = 0;
                    // Counts only the leading run of matching rows: the first mismatch stops the
                    // scan, so later matches are dropped. With 3 companies and counts 3, 3, 2, 3,
                    // two rows are kept.
                    while(rowSett.next()) {
                    	int supplierCount = rowSett.getInt("supplierCount");
                    	if(supplierCount != this.companyIDs.size()) {
                    		break;
                    	}
                    	rowCount ++;
                    }
                    // A trimmed page ends the shared rows; a full page keeps the executor's total
                    // so later pages are still requested.
                    rowSett = rowSett.subRowSet(0, rowCount);
                    e.setRowSet(rowSett);
                    // For start 50 and length 50 with 20 rows kept, the table gets 70 rows; with
                    // all 50 kept, the executor's total.
                    table.setRowCount(rowCount < length ? start + rowCount : getQueryExecutor().getRowCount());
                }
                catch(Exception ee)
                {
                    logger.error(ee.getMessage(), ee);
                    throw ee;
                }
            }
        }
    	}catch(Throwable ex) {
    		// Any failure above, including the rethrown query error, hands the same event to the
    		// parent's default loading.
    		super.kdtTable_doRequestRowSet(e);
    	}
    }

	public Set getCompanyIDs() {
		return this.companyIDs;
	}

	public void setCompanyIDs(Set companyIDs) {
		this.companyIDs = companyIDs;
	}

}
