/*
 * Server-side rules for tax report sheets layered over the generated base bean. Submit runs number
 * and name duplicate checks before the inherited submit. Delete refuses sheets that fail the state
 * or scheduled-flag checks and sheets still referenced by any tax report item, then deletes.
 * Cancel and cancel-cancel reload the sheet, check its raw state against "2", set the status enum
 * and save; cancel-cancel also calls StructureDynamicTableManager with the sheet id before saving.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureExeception;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;

import org.apache.log4j.Logger;

public class TaxReportSheetControllerBean extends AbstractTaxReportSheetControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxReportSheetControllerBean");
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException{
    	
    	// Each check throws on a clash, so super._submit runs only when both pass.
    	this._checkNumberDup(ctx, (DataBaseInfo) model);
        this._checkNameDup(ctx, model);
    	return super._submit(ctx, model);
    }
    
    /**
     * A clash requires the same name, the same tax type id and the same record type value; equal
     * names under a different tax type or record type are allowed.
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        TaxReportSheetInfo info = (TaxReportSheetInfo)model;

        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem;

        filterItem = new FilterItemInfo("name", info.getName(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        
        filter.getFilterItems().add(new FilterItemInfo("taxType.id", info.getTaxType().getId().toString(),CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("recordType",info.getRecordType().getValue() , CompareType.EQUALS));
        
        // Leaving out this exclusion would make an edited sheet collide with its own stored row.
        if (info.getId() != null) {
            filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));
        if (super._exists(ctx, filter)) {
            // The message pairs the name property's display alias with the rejected value.
            String name = _getPropertyAlias(ctx, info, "name") + " : " + info.getName();
            throw new TaxStructureExeception(TaxStructureExeception.CHECKNAMEDUP0, new Object[] { name });
        }
    }
    
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException ,EASBizException{
		// Checks run against the stored sheet loaded by key.
		TaxReportSheetInfo info = TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetInfo(pk);
		this.checkBeforeDelete(ctx, info);
		//表样是否被报表项目引用
		FilterInfo filter = new FilterInfo();
		// Any tax report item whose reportSheet id equals this sheet's id blocks the delete, so
		// items must be removed before their sheet.
		filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", info.getId(),CompareType.EQUALS));
		if(TaxReportItemFactory.getLocalInstance(ctx).exists(filter)){
			throw new TaxStructureExeception(TaxStructureExeception.REPORTSHEETDELETEERORR);
		}
		super._delete(ctx, pk);
	}
    
    @Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException 
	{
		// The passed model is ignored; the reloaded sheet must pass the state check before its
		// state becomes DisEnable and the whole record is written back.
		TaxReportSheetInfo info = TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetInfo(pk);
		this.checkBeforeCancel(ctx, info);
		info.setState(StatusEnum.DisEnable);
		
		super._update(ctx, pk, info);
	}
	
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException,EASBizException 
	{
		TaxReportSheetInfo info = TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetInfo(pk);
		this.checkBeforeCancelCancel(ctx, info);
		info.setState(StatusEnum.Enable);
		// The return value is discarded, so only the call's side effects count; if it throws,
		// _update is never reached and the Enable state is not saved.
		StructureDynamicTableManager.getPhysicalTblNameWithCreate(ctx,info.getId().toString());
		super._update(ctx, pk, info);
	}
	//删除前校验：状态须为1，且未被调用
	private void checkBeforeDelete(Context ctx,IObjectValue value) throws BOSException,EASBizException{
		
		TaxReportSheetInfo info = (TaxReportSheetInfo)value;
		
		// Putting the literal first means a null state value fails this check instead of raising
		// NullPointerException.
		if(!"1".equals(info.getState().getValue())){
			throw new TaxStructureExeception(TaxStructureExeception.BASEDATA_DELETE_STATUSERROR);
		}
		
		if(info.isIsScheduled()){//被调用
			throw new TaxStructureExeception(TaxStructureExeception.BASEDATA_DELETE_SCHEDULEDERROR);
		}
	}
	//取消前校验：状态须为2才允许取消
	private void checkBeforeCancel(Context ctx,IObjectValue value) throws BOSException,EASBizException{
		
		String state = "2";
		// get("state") is compared to the String "2" with String.equals, so only an equal String
		// value lets the cancel proceed.
		Object o = value.get("state");
		if(!state.equals(o)){
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	//取消取消前校验：状态为2时不允许取消取消
	private void checkBeforeCancelCancel(Context ctx,IObjectValue value) throws BOSException,EASBizException{
		
		String state = "2";
		Object o = value.get("state");
		// Mirror of checkBeforeCancel: the restore is refused exactly when that raw state equals
		// "2".
		if(state.equals(o)){
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
	
}
