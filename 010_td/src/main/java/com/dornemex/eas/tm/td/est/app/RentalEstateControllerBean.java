/*
 * Runs the server-side operations on rental estate records: add, save, submit, update, delete, and
 * switching records between the USING and FORBIDDEN states one at a time or in batches. Save and
 * submit both run checkBefore, which first rejects a duplicate number and then reports every
 * missing required field in one message. Add, update, delete and the batch state changes open a
 * LogUtils entry before the change and close it with afterLog once the change has gone through.
 * Delete refuses USING records and referenced records. The batch state changes write FState with
 * one SQL UPDATE and return a list of per-record error texts.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.RentalEstateCollection;
import com.dornemex.eas.tm.td.est.RentalEstateFactory;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class RentalEstateControllerBean extends AbstractRentalEstateControllerBean {

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.est.app.RentalEstateControllerBean");

    /**
     * 新增
     * @param ctx
     * @param model
     * @return
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        RentalEstateInfo info = (RentalEstateInfo) model;
        // The id is created before the log entry because beginLog needs it; the company must
        // already be set, since its id is read for the same call.
        info.setId(BOSUuid.create("AD4C3F13"));
        IObjectPK logPk = LogUtils.beginLog(ctx, "addNew", BOSObjectType.create("AD4C3F13"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_rentalEstate_new", info.getCompany().getId().toString());
        IObjectPK pk = super._addnew(ctx, model);
        // Reached only when the inherited insert returns without throwing.
        LogUtils.afterLog(ctx, logPk);
        return pk;
    }

    /**
     * 保存
     * @param ctx
     * @param model
     * @return
     */
    protected IObjectPK _save(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        // Validation runs before anything is written, so a duplicate number or a missing field
        // stops the save.
        checkBefore(ctx, model);
        return super._save(ctx, model);
    }

    /**
     * 保存检查
     * @param ctx
     * @param model
     * @throws EASBizException
     * @throws BOSException
     */
    private void checkBefore(Context ctx, IObjectValue model) throws EASBizException, BOSException
    {
        // The duplicate-number check runs first, so a duplicate is reported even when required
        // fields are also missing.
        _checkNumberDup(ctx, model);
        RentalEstateInfo info = (RentalEstateInfo)model;
        // Collects the resource label of each missing field in order; with company and name both
        // missing it holds the Company label then the Name label, and the NOTNULL text is appended
        // after them.
        StringBuffer sb = new StringBuffer();
        if(info.getCompany() == null)sb.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","Company"));
        if(info.getNumber() == null || info.getNumber().isEmpty())sb.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","Number"));
        if(info.getRealEstate() == null)sb.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","RealEstate"));
        if(info.getName() == null || info.getName().isEmpty())sb.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","Name"));
        if(sb.length() > 0){
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","NOTNULL"));
            // The first character of the joined text is dropped before the text becomes the
            // exception's message argument.
            throw new TDException(TDException.ERROR_MSG, new Object[]{sb.toString().substring(1)});
        }
    }

    /**
     * Looks up a key in the ESTResource bundle for the caller's locale; the overload below also
     * passes params for placeholders in the text.
     */
    private String getResource(String proper,Context ctx)
    {
        return ResourceBase.getString("com.dornemex.eas.tm.td.est.ESTResource", proper, ctx.getLocale());
    }

    private String getResource(String proper,Context ctx, Object[] params)
    {
        return ResourceBase.getString("com.dornemex.eas.tm.td.est.ESTResource", proper, ctx.getLocale(), params);
    }

    /**
     * 提交
     * @param ctx
     * @param model
     * @throws EASBizException
     * @throws BOSException
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        // Submit applies the same duplicate and required-field checks as save.
        checkBefore(ctx, model);
        return super._submit(ctx, model);
    }

    protected void _update (Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException
    {
        // With no model passed, the stored record is loaded so the log entry still gets its id,
        // number and company.
        if (model == null) {
            model = getRentalEstateInfo(ctx, pk);
        }
        RentalEstateInfo info = (RentalEstateInfo) model;
        IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("AD4C3F13"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_rentalEstate_edit", info.getCompany().getId().toString());
        super._update(ctx, pk, model);
        LogUtils.afterLog(ctx, logPk);
    }

    /**
     * Matches records with the same number; when the record already has an id, that id is
     * excluded, so re-saving an existing record under its own number passes while a new record
     * reusing that number fails.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        RentalEstateInfo info = (RentalEstateInfo)model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if(info.getId() != null) {
            filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        // The check goes through the inherited exists call on the filter, and the exception
        // carries the clashing number.
        if (super._exists(ctx, filter)){
            throw new TDCloudException(TDCloudException.NUMBER_EXIST_ERROR, new Object[]{info.getNumber()});
        }
    }

    /**
     * 批量删除
     *
     * @param ctx
     * @param ids
     * @return 删除失败的编码及原因
     */
    protected ArrayList _batchDelete(Context ctx, Set ids)
            throws BOSException, EASBizException {
        // Holds one "number:message" text per id whose delete threw; ids deleted without error add
        // nothing, and an empty id set returns an empty list.
        ArrayList errors = new ArrayList();
        Iterator idIter = ids.iterator();
        while (idIter.hasNext()) {
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
            // The record is loaded before the delete so its number is still available for the
            // error text. The load sits outside the try, so a failed load ends the whole batch.
            RentalEstateInfo info = getRentalEstateInfo(ctx, pk);
            try {
                // Each id is deleted separately inside its own try, so one failure does not stop
                // the remaining ids.
                RentalEstateFactory.getLocalInstance(ctx).delete(pk);
            } catch (Exception e) {
                errors.add(info.getNumber() + ":" + e.getMessage());
            }
        }
        return errors;
    }

    /**
     * Batch cancel: loads every record whose id is in the set, and includes only those in USING
     * state in the update. Every other record gets an Error_Cancel entry in the returned list, and
     * ids with no matching record add nothing.
     */
    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems()
                .add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        RentalEstateCollection coll = RentalEstateFactory.getLocalInstance(ctx)
                .getRentalEstateCollection(view);
        RentalEstateInfo info = null;
        ArrayList errors = new ArrayList();
        IObjectPK logPk = null;
        ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
        for(int i = 0; i < coll.size(); i++){
            info = coll.get(i);
            // A log entry is opened for every loaded record, before its state is checked.
            logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType.create("AD4C3F13"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_rentalEstate_cancel", info.getCompany().getId().toString());
            if(!EstStateEnum.USING.equals(info.getState())){
                errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_Cancel", ctx.getLocale()));
                continue;
            }
            // Builds a quoted, comma-separated id list; two records give 'a','b', and the trailing
            // comma is cut before the SQL is built.
            idStr = idStr+"'"+info.getId().toString()+"',";
            logPkList.add(logPk);
        }
        // When no record qualified, the list is empty and no SQL runs.
        if(!StringUtils.isEmpty(idStr)){
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            sb.append("update T_TD_RentalEstate set FState = '0' where FID in (")
                    .append(idStr)
                    .append(")");
            // One UPDATE writes FState directly to the table for all qualifying records instead of
            // going through the inherited update.
            DbUtil.execute(ctx, sb.toString());
        }
        // Log entries are closed only for the records included in the update, and only after it
        // has run.
        int j = logPkList.size();
        for(int i=0; i < j; i++){
            LogUtils.afterLog(ctx, logPkList.get(i));
        }
        return errors;
    }

    /**
     * Batch counterpart of cancel: only FORBIDDEN records qualify, others get an
     * Error_Cancelcancel entry, and the UPDATE writes FState '1' instead of '0'.
     */
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException {
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems()
                .add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        RentalEstateCollection coll = RentalEstateFactory.getLocalInstance(ctx)
                .getRentalEstateCollection(view);
        RentalEstateInfo info = null;
        ArrayList errors = new ArrayList();
        IObjectPK logPk = null;
        ArrayList<IObjectPK> logPkList = new ArrayList<IObjectPK>();
        for(int i = 0; i < coll.size(); i++){
            info = coll.get(i);
            logPk = LogUtils.beginLog(ctx, "cancelcancel", BOSObjectType.create("AD4C3F13"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_rentalEstate_cancelcancel", info.getCompany().getId().toString());
            if(!EstStateEnum.FORBIDDEN.equals(info.getState())){
                errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_Cancelcancel", ctx.getLocale()));
                continue;
            }
            idStr = idStr+"'"+info.getId().toString()+"',";
            logPkList.add(logPk);
        }
        if(!StringUtils.isEmpty(idStr)){
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            sb.append("update T_TD_RentalEstate set FState = '1' where FID in (")
                    .append(idStr)
                    .append(")");
            DbUtil.execute(ctx, sb.toString());
        }
        int j = logPkList.size();
        for(int i=0; i < j; i++){
            LogUtils.afterLog(ctx, logPkList.get(i));
        }
        return errors;
    }

    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        // The load sits outside the try, so its exceptions pass through unchanged. Any exception
        // inside the try, including the check failures, is rethrown as a TDException that carries
        // only the original message.
        RentalEstateInfo info = RentalEstateFactory.getLocalInstance(ctx).getRentalEstateInfo(pk);
        try {
            IObjectPK logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("AD4C3F13"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "estateData_rentalEstate_delete", info.getCompany().getId().toString());
            // The checks run after the log entry opens and before the row is removed, so a
            // rejected delete leaves nothing removed.
            checkBeforeDelete(ctx, info);
            super._delete(ctx, pk);
            LogUtils.afterLog(ctx, logPk);
        } catch (Exception e) {
            throw new TDException(TDException.ERROR_MSG, new Object[]{e.getMessage()});
        }
    }

    /**
     * Single cancel reloads the record by pk and leaves the passed model unused. It requires
     * USING, sets FORBIDDEN and writes through the inherited update, so the logging in this
     * class's _update does not run.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        RentalEstateInfo info = RentalEstateFactory.getLocalInstance(ctx).getRentalEstateInfo(pk);
        checkBeforeCancel(ctx, info);
        info.setState(EstStateEnum.FORBIDDEN);
        super._update(ctx, pk, info);
    }

    /**
     * Single restore reloads the record by pk. It rejects only a USING record, so a record in any
     * other state is set to USING, again through the inherited update without logging.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        RentalEstateInfo info = RentalEstateFactory.getLocalInstance(ctx).getRentalEstateInfo(pk);
        checkBeforeCancelCancel(ctx, info);
        info.setState(EstStateEnum.USING);
        super._update(ctx, pk, info);
    }

    /**
     * 删除检查
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    private void checkBeforeDelete(Context ctx, RentalEstateInfo info) throws BOSException, EASBizException
    {
        // A record in USING state cannot be deleted until it has been cancelled.
        if(EstStateEnum.USING.equals(info.getState())){
            throw new TDException(TDException.ERROR_MSG,
                    new Object[]{TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGDelete", ctx.getLocale())});
        }
        // The reference lookup uses the record's id; any reference found blocks the delete with
        // the Error_RefDelete text.
        Boolean isReference = RefCheckerFactory.getLocalInstance(ctx).isReferenced(BOSUuid.read(info.getId().toString()));
        if(isReference){
            throw new TDException(TDException.ERROR_MSG,
                    new Object[]{TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_RefDelete", ctx.getLocale())});
        }
    }

    private void checkBeforeCancel(Context ctx, RentalEstateInfo info) throws BOSException, EASBizException
    {
        // Only a USING record may be cancelled; any other state throws CANCEL_STATUS_ERROR.
        if(!EstStateEnum.USING.equals(info.getState())){
            throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
        }
    }

    private void checkBeforeCancelCancel(Context ctx, RentalEstateInfo info) throws BOSException, EASBizException
    {
        if(EstStateEnum.USING.equals(info.getState())){
            throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
        }
    }

}
