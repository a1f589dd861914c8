/*
 * Server-side handling for vehicle base data: saving, deleting and switching status between in-use
 * and forbidden. Both _save overloads first reject a number already held by another record. They
 * then submit when a record with the same id already exists and save it as new otherwise; only the
 * existing-record path also refuses a record whose status is USING. _delete, _active and _inActive
 * each load the stored record by key and check its status (and, for deletion, whether anything
 * references it) before handing off to the parent or to _update. Every rejection throws
 * IMException carrying a message from a resource bundle, in the caller's locale where one is
 * passed.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.basedata.VehicleManageFactory;
import com.dornemex.eas.tm.im.basedata.VehicleManageInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;

import org.apache.log4j.Logger;

public class VehicleManageControllerBean extends AbstractVehicleManageControllerBean {
    private static Logger logger = org.apache.log4j.Logger
    .getLogger("com.dornemex.eas.tm.im.basedata.app.VehicleManageControllerBean");

    /**
     * 已存在则提交，否则保存
     * 
     * @see com.dornemex.eas.tm.im.basedata.app.AbstractVehicleManageControllerBean#_save(com.dornemex.bos.Context,
     *      com.dornemex.bos.dao.IObjectValue)
     */
    protected IObjectPK _save(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        VehicleManageInfo info = (VehicleManageInfo) model;
        FilterInfo idFilterInfo = new FilterInfo();
        idFilterInfo.getFilterItems().add(
                new FilterItemInfo("id", info.getId()));
        // Looks the record up by id to choose between the submit path for a known record and the
        // save path for a new one.
        boolean exists = VehicleManageFactory.getLocalInstance(ctx).exists(
                idFilterInfo);
        String number = info.getNumber();
        // The duplicate-number check runs on both branches and before the status check, so a
        // clashing number is reported even for an in-use record.
        checkNumber(ctx, number, info);
        if (exists) {
            // 在用状态不允许修改
            checkState(ctx, info);
            return super._submit(ctx, info);
        } else {
            return super._save(ctx, info);
        }
    }

    /**
     * 已存在则提交，否则保存
     * 
     * @see com.dornemex.eas.tm.im.basedata.app.AbstractVehicleManageControllerBean#_save(com.dornemex.bos.Context,
     *      com.dornemex.bos.dao.IObjectPK, com.dornemex.bos.dao.IObjectValue)
     */
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        // Same flow as the overload above, but the caller supplies the key and nothing is
        // returned.
        VehicleManageInfo info = (VehicleManageInfo) model;
        FilterInfo idFilterInfo = new FilterInfo();
        idFilterInfo.getFilterItems().add(
                new FilterItemInfo("id", info.getId()));
        boolean exists = VehicleManageFactory.getLocalInstance(ctx).exists(
                idFilterInfo);
        String number = info.getNumber();
        checkNumber(ctx, number, info);
        if (exists) {
            // 在用状态不允许修改
            checkState(ctx, info);
            super._submit(ctx, pk, info);
        } else {
            super._save(ctx, pk, info);
        }
    }

    /**
     * Tests the status carried by the incoming object, not the stored one; USING makes the edit
     * fail with the CANNOTEDIT message from the vehicle resource bundle.
     */
    private void checkState(Context ctx, VehicleManageInfo info)
            throws IMException {
        if (info.getStatus().equals(BaseDataStatusEnum.USING)) {
            String str = ResourceBase.getString(
                    "com.dornemex.eas.tm.im.basedata.VehicleManageResource",
                    "CANNOTEDIT", ctx
                            .getOriginLocale());
            throw new IMException(IMException.ERRORMSG, new Object[] { str });
        }

    }

    
	/**
	 * 检查重复数据
	 * 
	 * @param Context ctx
	 * @param String number
	 * @param VehicleManageInfo info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkNumber(Context ctx, String number,
			VehicleManageInfo info) throws BOSException, EASBizException {
		// A null, empty or whitespace-only number skips the duplicate check, so several records
		// may be saved without a number.
		if(number == null || "".equals(number.trim())){
			return ;	
		}else{
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("number",number));
			// For a record that has an id, that id is excluded so re-saving it with its own number
			// is not a clash; e.g. record A with number V01 fails only if a record with another id
			// also holds V01.
			if(info.getId()!=null){
				filterInfo.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(),CompareType.NOTEQUALS));
			}
			boolean exists = VehicleManageFactory.getLocalInstance(ctx).exists(
					filterInfo);
			if(exists){
			String str = ResourceBase.getString(
					"com.dornemex.eas.tm.im.basedata.VehicleManageResource",
					"EXIST_SAME_NUMBER",ctx.getOriginLocale());
		    throw new IMException(IMException.ERRORMSG,new Object[]{str});
			}
		}
	}
    
    /**
     * 删除控制
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
            EASBizException {
        // Reads the stored record, so both checks below use persisted status and id rather than
        // anything the client sent.
        VehicleManageInfo info = getVehicleManageInfo(ctx, pk);
        if(info.getStatus()==BaseDataStatusEnum.USING) {
    	    String str = ResourceBase.getString(
                    "com.dornemex.eas.tm.im.basedata.VehicleManageResource",
                    "CANNOTREMOVE",
                    ctx.getOriginLocale());
    	    throw new IMException(IMException.ERRORMSG,new Object[]{str});
        }
        // 判断是否被引用
        Boolean isReference = RefCheckerFactory.getLocalInstance(
                 ctx).isReferenced(info.getId());
        // Even a record that is not in use cannot be deleted while the reference checker finds its
        // id referenced; the message names the record number.
        if (isReference.booleanValue()) {
            // 已被引用，无法删除
            String str = IMUtils.getIMResource(ctx, "CANNOTDELETE_USED", info
                     .getNumber());
            throw new IMException(IMException.ERRORMSG, new Object[]{str});
        }
        // Deletion proceeds only after both checks pass.
        super._delete(ctx, pk);
    }

	protected void _active(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		VehicleManageInfo info = getVehicleManageInfo(ctx, pk);
		// Only FORBIDDEN records can be activated; USING or any other status is rejected, so
		// activating twice fails on the second call.
		if(!BaseDataStatusEnum.FORBIDDEN.equals(info.getStatus())) {
			String str=IMUtils.getIMResource(ctx,"CANNOT_ACTIVE")+"!";
			throw new IMException(IMException.ERRORMSG, new Object[]{str});
		}
		info.setStatus(BaseDataStatusEnum.USING);
		// Writes the loaded record back with the new status.
		_update(ctx, pk, info);
	}
	
	protected void _inActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		VehicleManageInfo info = getVehicleManageInfo(ctx, pk);
		// The mirror of _active: only a USING record may move to FORBIDDEN, so a second
		// deactivation is rejected.
		if(!BaseDataStatusEnum.USING.equals(info.getStatus())) {
			String str=IMUtils.getIMResource(ctx,"CANNOT_INACTIVE")+"!";
			throw new IMException(IMException.ERRORMSG, new Object[]{str});
		}
		info.setStatus(BaseDataStatusEnum.FORBIDDEN);
		_update(ctx, pk, info);
	}

}
