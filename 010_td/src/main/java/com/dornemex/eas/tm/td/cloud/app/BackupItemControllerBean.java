/*
 * Gives BackupItem records batch disable, enable and delete. Each id in the set is made into a
 * UUID key and handled on its own. The failures are gathered into the returned list, which is
 * empty when all succeed or the set is empty.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Server side of BackupItem: the generic create, read, update and delete of its base; disable and
 * enable set the items' state.
 */
public class BackupItemControllerBean extends AbstractBackupItemControllerBean
{

    /** Sets the state of each record; records that no longer exist are reported. */
    private ArrayList setState(Context ctx, Set ids, Object state) throws BOSException, EASBizException
    {
        ArrayList errors = new ArrayList();
        for (Iterator it = ids.iterator(); it.hasNext();) {
            ObjectUuidPK pk = new ObjectUuidPK(it.next().toString());
            if (!_exists(ctx, pk)) {
                errors.add(pk.toString());
                continue;
            }
            // Unlike the setState of BackupDataTypeControllerBean, no null check guards the state,
            // so every existing record is read, given the state and written back.
            IObjectValue info = _getValue(ctx, pk);
            info.put("state", state);
            _update(ctx, pk, info);
        }
        return errors;
    }
    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        // Disable stores the value of EnableStateEnum.DISABLE; enable below stores the value of
        // ENABLE.
        return setState(ctx, ids, com.dornemex.eas.tm.td.cloud.EnableStateEnum.DISABLE.getValue());
    }
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        return setState(ctx, ids, com.dornemex.eas.tm.td.cloud.EnableStateEnum.ENABLE.getValue());
    }
    /** Deletes each record; the ids that could not be deleted come back with their reason. */
    protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        ArrayList errors = new ArrayList();
        for (Iterator it = ids.iterator(); it.hasNext();) {
            String id = it.next().toString();
            try {
                // A failed id becomes "id : message", pairing it with the EASBizException text; a
                // BOSException is not caught and ends the whole batch.
                _delete(ctx, new ObjectUuidPK(id));
            } catch (EASBizException e) {
                errors.add(id + " : " + e.getMessage());
            }
        }
        return errors;
    }
}
