/*
 * Abstract server base for check entities that adds enable-state rules and link cleanup to the
 * generated controller. Delete, cancel (disable) and cancel-cancel (enable) each reload the stored
 * record through the subclass's getBizInterface. Each then checks the record's current state and
 * throws TDCloudException when the state forbids the action. After a delete it also removes the
 * matching check-view links for a CheckItemInfo or CheckIndexInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ICheckBase;

import org.apache.log4j.Logger;

public abstract class CheckBaseControllerBean extends AbstractCheckBaseControllerBean
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckBaseControllerBean");

  /**
   * The record is read before super._delete removes it, because both the state check and the
   * choice of link column need it afterwards.
   */
  protected void _delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException
  {
    CheckBaseInfo info = getBizInterface(ctx).getCheckBaseInfo(pk);
    checkBeforeDelete(ctx, info);
    super._delete(ctx, pk);

    FilterInfo filter = new FilterInfo();
    // The subtype decides which link column the cleanup filter matches: "item.id" for items and
    // "index.id" for indexes.
    if ((info instanceof CheckItemInfo))
    {
      filter.getFilterItems().add(new FilterItemInfo("item.id", pk.toString(), CompareType.EQUALS));
    } else {
      if ((info instanceof CheckIndexInfo)) {
        filter.getFilterItems().add(new FilterItemInfo("index.id", pk.toString(), CompareType.EQUALS));
      }
    }
    CheckViewFactory.getLocalInstance(ctx).delete(filter);
  }

  protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
    throws BOSException, EASBizException
  {
    CheckBaseInfo info = getBizInterface(ctx).getCheckBaseInfo(pk);
    checkBeforeCancel(ctx, info);
    // The passed model is ignored. The stored record is reloaded, switched to DISABLE, and written
    // back as a full update.
    info.setState(EnableStateEnum.DISABLE);
    super._update(ctx, pk, info);
  }

  protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
    throws BOSException, EASBizException
  {
    CheckBaseInfo info = getBizInterface(ctx).getCheckBaseInfo(pk);
    checkBeforeCancelCancel(ctx, info);
    info.setState(EnableStateEnum.ENABLE);
    super._update(ctx, pk, info);
  }

  /**
   * Subclasses return the typed business interface used to reload the record before each state
   * check.
   */
  protected abstract ICheckBase getBizInterface(Context ctx)
    throws BOSException, EASBizException;

  private void checkBeforeDelete(Context ctx, CheckBaseInfo info)
    throws BOSException, EASBizException
  {
    // Only a record that is not ENABLE can be deleted, so an enabled record must be cancelled
    // first.
    if (EnableStateEnum.ENABLE.equals(info.getState()))
      throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
  }

  private void checkBeforeCancel(Context ctx, CheckBaseInfo info)
    throws BOSException, EASBizException
  {
    // Cancel requires the record to be currently ENABLE. Any other state is rejected.
    if (!EnableStateEnum.ENABLE.equals(info.getState()))
      throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
  }

  private void checkBeforeCancelCancel(Context ctx, CheckBaseInfo info)
    throws BOSException, EASBizException
  {
    // Cancel-cancel rejects a record that is already ENABLE and accepts any other state.
    if (EnableStateEnum.ENABLE.equals(info.getState()))
      throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
  }
}
