/*
 * Handles tax report template records on the server. Create, update, delete, _cancel (which sets
 * the state to DisEnable) and _cancelCancel (which sets it to Enable) are each wrapped in a
 * LogUtils.beginLog/afterLog pair, and checks run before each write. Save and submit both require
 * a number and a name, then reject a number that another record already uses. Delete refuses
 * records whose state is "2", records that are scheduled, and records referenced from
 * T_TD_TaxDraftRecord. getTemplateType turns the record type into the text used in each log key,
 * and _isHasItemData reports whether the template's book yields any item formulas.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureExeception;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxReportTemplateControllerBean extends AbstractTaxReportTemplateControllerBean {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxReportTemplateControllerBean");

	/**
	 * Ends each message that checkBeforeSave collects, so several missing-field messages land on
	 * separate lines of one error.
	 */
	private static final String NEXTLINE = ";\r\n";

	@Override
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// The supplied pk is not used; the record gets the new id that the single-argument
		// overload creates.
		_addnew(ctx, model);
	}

	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		TaxReportTemplateInfo info = (TaxReportTemplateInfo) model;
		// Replaces any id already on the model, so a new record always gets a fresh one; it must
		// be set here because beginLog reads it next.
		info.setId(BOSUuid.create("9B933163"));
		// The log opens before the insert and closes only after super._addnew returns, so a failed
		// insert leaves it without afterLog. The key is "td_" + template type + "_addnew"; for
		// example, DraftItem gives "td_draftitemtemplate_addnew". getCU() must not be null.
		IObjectPK logPk = LogUtils.beginLog(ctx, "addNew", BOSObjectType
				.create("9B933163"), new ObjectUuidPK(
				info.getId().toString()), info.getNumber(), "td_"
				+ getTemplateType(info.getRecordType()) + "_addnew", info
				.getCU().getId().toString());
		IObjectPK pk = super._addnew(ctx, model);
		LogUtils.afterLog(ctx, logPk);
		return pk;

	}
	

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxReportTemplateInfo info = (TaxReportTemplateInfo) model;
		// The logged id comes from the model's own id, not from pk, so the model must carry its id
		// and CU.
		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType
				.create("9B933163"), new ObjectUuidPK(
				info.getId().toString()), info.getNumber(), "td_"
				+ getTemplateType(info.getRecordType()) + "_update", info
				.getCU().getId().toString());
		super._update(ctx, pk, model);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * 保存时具体后台校验事项 校验重复编号
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// The missing-field checks run before the duplicate query, so an empty number is reported
		// as missing rather than compared with other records.
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		return super._save(ctx, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// Submit applies the same two checks as save, in the same order.
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		return super._submit(ctx, model);
	}
	
	protected void _checkNumberDup(Context ctx, IObjectValue model)
    throws BOSException, EASBizException
{
    TaxReportTemplateInfo dataBaseInfo = (TaxReportTemplateInfo)model;
    FilterInfo filter = new FilterInfo();
    FilterItemInfo filterItem = new FilterItemInfo("number", dataBaseInfo.getNumber(), CompareType.EQUALS);
    filter.getFilterItems().add(filterItem);
    // A record being saved again already has an id, and excluding it stops its own stored number
    // from counting as a duplicate. A new record has no id, so it is compared with every record.
    if(dataBaseInfo.getId() != null)
    {
        filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
        filter.getFilterItems().add(filterItem);
    }
    com.dornemex.bos.metadata.entity.EntityViewInfo view = new EntityViewInfo();
    view.setFilter(filter);
    SorterItemCollection sorter = new SorterItemCollection();
    sorter.add(new SorterItemInfo("id"));
    // Any match means another record holds this number. For number T01 the message argument is the
    // localized NUMBER label, then " : ", then T01.
    if(super._exists(ctx, filter))
    {
    	//重名 
    	String number = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource","NUMBER",ctx.getLocale())
    	+" : "+((TaxReportTemplateInfo)model).getNumber();
       throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[]{
        number
       });
         
    }
}



	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// Loads the stored record, because only pk is passed in; its state, isScheduled flag and
		// id drive the checks below.
		TaxReportTemplateInfo info = TaxReportTemplateFactory
				.getLocalInstance(ctx).getTaxReportTemplateInfo(pk);
		IObjectPK logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType
				.create("9B933163"), new ObjectUuidPK(
				info.getId().toString()), info.getNumber(), "td_"
				+ getTemplateType(info.getRecordType()) + "_delete", info
				.getCU().getId().toString());
		// Runs after beginLog, so a rejected delete leaves a log that was opened but never closed
		// with afterLog.
		checkBeforeDelete(ctx, info);
		
		super._delete(ctx, pk);
		LogUtils.afterLog(ctx, logPk);
	}
	
	
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// As in _delete, the state is judged from the stored record, not from the model argument,
		// which is not used.
		TaxReportTemplateInfo info = TaxReportTemplateFactory
				.getLocalInstance(ctx).getTaxReportTemplateInfo(pk);
		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType
				.create("9B933163"), new ObjectUuidPK(
				info.getId().toString()), info.getNumber(), "td_"
				+ getTemplateType(info.getRecordType()) + "_cancel", info
				.getCU().getId().toString());
		checkBeforeCancel(ctx, info);
		
		info.setState(StatusEnum.DisEnable);
		// Calls super._update directly, which skips this class's own _update and its "_update" log
		// entry; only the "_cancel" log is written.
		super._update(ctx, pk, info);
		LogUtils.afterLog(ctx, logPk);
	
	}

	
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxReportTemplateInfo info = TaxReportTemplateFactory
				.getLocalInstance(ctx).getTaxReportTemplateInfo(pk);
		IObjectPK logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType
				.create("9B933163"), new ObjectUuidPK(
				info.getId().toString()), info.getNumber(), "td_"
				+ getTemplateType(info.getRecordType()) + "_cancelCancel", info
				.getCU().getId().toString());
		checkBeforeCancelCancel(ctx, info);
		
		// Takes the same path as _cancel, with the opposite state and the opposite state check.
		info.setState(StatusEnum.Enable);
		super._update(ctx, pk, info);
		LogUtils.afterLog(ctx, logPk);
	
	}
	
	private void checkBeforeSave(Context ctx, IObjectValue value)
			throws BOSException, EASBizException {
		// Collects every missing field before throwing, so a single error reports all problems at
		// once.
		StringBuffer errorMsg = new StringBuffer();
		String NotNull = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource","NotNull",ctx.getLocale());

		if (StringUtils.isEmpty((String) value.get("number"))) {
			String number = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource","NUMBER",ctx.getLocale());
			errorMsg.append(number).append(NotNull).append(NEXTLINE);
		}
		if (StringUtils.isEmpty((String) value.get("name"))) {
			String name = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource","NAME",ctx.getLocale());

			// Prefixes the name error with the number when there is one: number T01 with no name
			// gives "T01:" + NAME label + NotNull label + ";\r\n".
			if (!StringUtils.isEmpty((String) value.get("number"))) {
				errorMsg.append((String) value.get("number")).append(":");
			}

			errorMsg.append(name).append(NotNull).append(NEXTLINE);
		}

		// Nothing is thrown when both fields are present.
		if (errorMsg.length() > 0) {
			throw new TDException(TDException.ERROR_MSG,
					new Object[] { errorMsg });
		}
	}

	private void checkBeforeDelete(Context ctx, IObjectValue value)
			throws BOSException, EASBizException {
		// The checks run in this order: state "2", then the isScheduled flag, then references, so
		// the first one that fails decides the error.
		if ("2".equals(value.get("state"))) {
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
		}
		if(value.getBoolean("isScheduled")){
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR2);
		}
		
		if(existReferences(ctx, value)){
			throw new TaxStructureExeception(TaxStructureExeception.TAXTEMPLATE_EXISTREFERENCES);
		}
		
	}

	/**
	 * Returns true as soon as one T_TD_TaxDraftRecord row has FTempletReport equal to this
	 * record's id string; with no such row it returns false.
	 */
	private boolean existReferences(Context ctx,IObjectValue value) throws BOSException{
		StringBuffer sql=new StringBuffer();
		sql.append("select 1 from T_TD_TaxDraftRecord where FTempletReport = ?");
		
		IRowSet rs = DbUtil
				.executeQuery(ctx,sql.toString(),new Object[]{value.get("id").toString()});
		try {
			if(rs.next()){
				return true;
			}else{
				return false;
			}
			
		} catch (SQLException e) {
			// Wraps SQLException in BOSException, the only checked exception this method declares.
			throw new BOSException(e);
		}	
	}
	
	private void checkBeforeCancel(Context ctx, IObjectValue value)
	throws BOSException, EASBizException {
		// Only a record whose state equals "2" can be cancelled; checkBeforeCancelCancel below
		// applies the exact opposite test.
		if (!"2".equals(value.get("state"))) {
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
}
	private void checkBeforeCancelCancel(Context ctx, IObjectValue value)
	throws BOSException, EASBizException {
		if ("2".equals(value.get("state"))) {
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
}

	/**
	 * 判断模版当前有没有数据项
	 * 
	 * @param ctx
	 * @param id
	 * @return
	 * @throws BOSException 
	 */
	@Override
	protected boolean _isHasItemData(Context ctx, String id) throws BOSException, EASBizException {
		TaxReportTemplateInfo info = TaxReportTemplateFactory
				.getLocalInstance(ctx).getTaxReportTemplateInfo(new ObjectUuidPK(id));
		Book book = null;
		// A failure while reading the book is logged and treated as having no book, so the method
		// returns false instead of throwing.
		try {
			book = info.getBook();
		} catch (Exception e) {
			logger.error(e);
		}
		Map itemData = null;
		if(book != null){
			itemData = StructureUtils.getItemformulaByBook(book);
			// Returns true only when the book yields at least one entry; no book, or an empty map,
			// gives false.
			if(itemData.size() > 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the middle part of each log key. Any other value, including null, falls back to
	 * "accounttemplate", the same text as for Account.
	 */
	protected String getTemplateType(RecordTypeEnum recordType) {
		if (RecordTypeEnum.Account == recordType) {
			return "accounttemplate";
		} else if (RecordTypeEnum.DraftItem == recordType) {
			return "draftitemtemplate";
		} else if (RecordTypeEnum.TaxDeclare == recordType) {
			return "taxdeclaretemplate";
		}
		return "accounttemplate";
	}
	

}
