/*
 * Handles archive URL records on the server: it guards delete, disable and enable by the record's
 * enable state and rejects duplicate numbers on submit. Single-record operations load the record
 * through the local factory and run a check that throws TDCloudException when the state is wrong.
 * They then delegate to the superclass delete or update. The set-based variants collect a
 * localized message for each record in the wrong state instead of throwing, act on the rest, and
 * return the messages. Enable and disable batches write FState with one direct SQL update.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class ArchiveUrlControllerBean extends AbstractArchiveUrlControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.ArchiveUrlControllerBean");

    /**
     * The stored record is loaded first so its state is checked before any row is removed; an
     * enabled record is refused.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        ArchiveUrlInfo info = ArchiveUrlFactory.getLocalInstance(ctx).getArchiveUrlInfo(pk);
        checkBeforeDelete(ctx, info);
        super._delete(ctx, pk);
    }

    /**
     * Disabling requires the record to be ENABLE; it is then set to DISABLE and the reloaded info
     * is saved through the superclass _update.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        ArchiveUrlInfo info = ArchiveUrlFactory.getLocalInstance(ctx).getArchiveUrlInfo(pk);
        checkBeforeCancel(ctx, info);
        info.setState(EnableStateEnum.DISABLE);
        super._update(ctx, pk, info);
    }

    /**
     * Enabling is refused when the record is already ENABLE; otherwise the record is set to ENABLE
     * and saved through the superclass _update.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        ArchiveUrlInfo info = ArchiveUrlFactory.getLocalInstance(ctx).getArchiveUrlInfo(pk);
        checkBeforeCancelCancel(ctx, info);
        info.setState(EnableStateEnum.ENABLE);
        super._update(ctx, pk, info);
    }

    // 删除检查
    private void checkBeforeDelete(Context ctx, ArchiveUrlInfo info) throws BOSException, EASBizException {
        // Only ENABLE blocks deletion; a null or any other state passes.
        if (EnableStateEnum.ENABLE.equals(info.getState())) {
            throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
        }
    }

    // 禁用检查
    private void checkBeforeCancel(Context ctx, ArchiveUrlInfo info) throws BOSException, EASBizException {
        // The test is inverted here: any state other than ENABLE, including null, is refused for
        // disabling.
        if (!EnableStateEnum.ENABLE.equals(info.getState())) {
            throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
        }
    }

    // 启用检查
    private void checkBeforeCancelCancel(Context ctx, ArchiveUrlInfo info) throws BOSException, EASBizException {
        // This is the same test as the delete check, so a DISABLE or null-state record may be
        // enabled.
        if (EnableStateEnum.ENABLE.equals(info.getState())) {
            throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
        }
    }

    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        // The duplicate-number check runs before the superclass save, so a check that throws stops
        // the submit.
        checkNumberDup(ctx, (DataBaseInfo) model);
        return super._submit(ctx, model);
    }

    @Override
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws EASBizException, BOSException {
        DataBaseInfo coreBillBaseInfo = (DataBaseInfo) model;
        // Builds a filter for records with the same number. For an existing record its own id is
        // excluded, so resaving it with an unchanged number is not a duplicate. Example: record A
        // with number 001, when resubmitted, matches only other rows numbered 001 whose id is not
        // A.
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"),
                CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null) {
            filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(),
                    CompareType.NOTEQUALS));
        }
        if (_exists(ctx, filter)) {
            throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] { coreBillBaseInfo.getString("number"), "" });
        }
    }

    /**
     * 批量删除
     */
    protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException {
        // Records are handled one at a time. An enabled record adds a message made of its number
        // and the localized Active_NotDelete text; any other record is deleted through
        // super.delete. One call can therefore delete some ids and report others.
        ArrayList errors = new ArrayList();
        for (Iterator idIter = ids.iterator(); idIter.hasNext();) {
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
            ArchiveUrlInfo info = getArchiveUrlInfo(ctx, pk);
            if (EnableStateEnum.ENABLE.equals(info.getState())) {
                errors.add(info.getNumber()
                        + "："
                        + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete",
                                ctx.getLocale()));
            } else {
                super.delete(ctx, pk);
            }
        }
        return errors;
    }

    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
        // idStr gathers the quoted ids of records that may be disabled, each followed by a comma.
        // Example: ids a and b give 'a','b' once the trailing comma is cut.
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Ids with no matching record do not appear in the collection, so they produce neither a
        // message nor an update.
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        ArchiveUrlCollection coll = ArchiveUrlFactory.getLocalInstance(ctx).getArchiveUrlCollection(view);
        ArchiveUrlInfo info = null;
        ArrayList errors = new ArrayList();
        for (int i = 0; i < coll.size(); i++) {
            info = coll.get(i);
            if (!EnableStateEnum.ENABLE.equals(info.getState())) {
                errors.add(info.getNumber()
                        + " : "
                        + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE",
                                ctx.getLocale()));
            } else {
                idStr += "'" + info.getId().toString() + "',";
            }
        }
        // With no eligible record, no SQL runs and only the messages are returned.
        if (!StringUtils.isEmpty(idStr)) {
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            // FState is set to 1 for all eligible ids in one statement, bypassing _update and the
            // single-record checks.
            sb.append("update T_TD_ArchiveUrl set FState = 1 where FID in (").append(idStr).append(")");
            DbUtil.execute(ctx, sb.toString());
        }
        return errors;
    }

    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException {
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        ArchiveUrlCollection coll = ArchiveUrlFactory.getLocalInstance(ctx).getArchiveUrlCollection(view);
        ArchiveUrlInfo info = null;
        ArrayList errors = new ArrayList();
        for (int i = 0; i < coll.size(); i++) {
            info = coll.get(i);
            // Enabling here requires exactly DISABLE, which is stricter than the single-record
            // check, where any state other than ENABLE is allowed.
            if (!EnableStateEnum.DISABLE.equals(info.getState())) {
                errors.add(info.getNumber()
                        + " : "
                        + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE",
                                ctx.getLocale()));
            } else {
                idStr += "'" + info.getId().toString() + "',";
            }
        }
        if (!StringUtils.isEmpty(idStr)) {
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            // Writes FState 0 for the collected ids, the opposite value to the disable batch.
            sb.append("update T_TD_ArchiveUrl set FState = 0 where FID in (").append(idStr).append(")");
            DbUtil.execute(ctx, sb.toString());
        }
        return errors;
    }
}
