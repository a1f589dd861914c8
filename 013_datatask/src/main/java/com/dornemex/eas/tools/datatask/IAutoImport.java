/*
 * Data-access contract for AutoImport entries. Single entries are fetched by primary key,
 * optionally limited by a selector, or by OQL; collections are fetched whole, by EntityViewInfo or
 * by OQL. It also enables, disables and reschedules tasks by task id, reports whether adding or
 * updating is allowed, and gives the maximum idle time in minutes.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAutoImport extends IDataBase
{
    public AutoImportInfo getAutoImportInfo(IObjectPK pk) throws BOSException, EASBizException;
    public AutoImportInfo getAutoImportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AutoImportInfo getAutoImportInfo(String oql) throws BOSException, EASBizException;
    public AutoImportCollection getAutoImportCollection() throws BOSException;
    public AutoImportCollection getAutoImportCollection(EntityViewInfo view) throws BOSException;
    public AutoImportCollection getAutoImportCollection(String oql) throws BOSException;
    public boolean canAddOrUpdate() throws BOSException;
    public void disableTask(String taskId) throws BOSException;
    public void enableTask(String taskId) throws BOSException;
    public long getMaxIdleTimeInMinutes() throws BOSException;
    public void updateSchedule(String taskId) throws BOSException;
}
