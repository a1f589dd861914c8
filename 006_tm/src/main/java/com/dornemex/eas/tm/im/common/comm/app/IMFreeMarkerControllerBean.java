/*
 * Adds rules around saving and deleting FreeMarker template records. Before the inherited submit
 * runs, _submit requires that number, name and context are filled, that number, name and
 * description pass the length checks, and that the number is not a duplicate. _delete loads the
 * record by key and refuses it when it is flagged as scheduled, raising PRESET_NOT_DELETE before
 * the inherited delete is reached.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerFactory;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;

import org.apache.log4j.Logger;

public class IMFreeMarkerControllerBean extends AbstractIMFreeMarkerControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.IMFreeMarkerControllerBean");
    
    /**
     * submit方法，提交前先做检查
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        // Validation comes before super._submit, so an invalid record never reaches the inherited
        // save path.
        checkBeforeSubmit(ctx, model);
        return super._submit(ctx, model);
    }
    
    /**
     * 提交前检查必填字段、字段长度及编码重复
     */
    protected void checkBeforeSubmit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        String[] emptyFields = new String[] {"number", "name", "context"};
        
        IMServerUtil.checkEmptyFields(ctx, model, emptyFields, null);
        
        String [] lengthFields = new String[] {"number", "name", "description"};
        
        IMServerUtil.checkLengthFields(ctx, model, lengthFields);
        
        // The duplicate-number check uses the inherited helper with the same context and model
        // that the field checks received.
        super._checkNumberDup(ctx, model);        
    }
    
    /**
     * 不按默认CU过滤，直接返回null
     */
    protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model){
        return null;
    }

    /**
     * 删除前先做检查
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        // The record is read first because the scheduled flag belongs to the stored data, not to
        // the key alone.
        IMFreeMarkerInfo info = IMFreeMarkerFactory.getLocalInstance(ctx).getIMFreeMarkerInfo(pk);
        
        beforeDelete(ctx, info);
        
        super._delete(ctx, pk);
    }
    
    /**
     * 删除之前的检查
     */
    private void beforeDelete(Context ctx, IMFreeMarkerInfo info) throws IMCommException {
        // A record flagged as scheduled is refused here, and any other record goes on to the
        // inherited delete.
        if( info.isIsScheduled()){
            throw new IMCommException(IMCommException.PRESET_NOT_DELETE);
        }
    }
}
