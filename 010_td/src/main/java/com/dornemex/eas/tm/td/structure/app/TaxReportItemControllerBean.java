/*
 * Server-side rules for tax report items layered over the generated base bean. Submitting runs a
 * number-duplicate check and then a name-duplicate check scoped to one report sheet and item
 * dimension before the inherited submit persists the record. Delete, cancel and cancel-cancel each
 * reload the stored record by key and validate it before calling the inherited delete or update,
 * so a failed check throws before anything is written.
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
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureExeception;

import org.apache.log4j.Logger;

public class TaxReportItemControllerBean extends AbstractTaxReportItemControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxReportItemControllerBean");
    /**
     * Both checks throw on a conflict, so a duplicate aborts the submit before super._submit is
     * reached.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException{
    	
    	this._checkNumberDup(ctx, (DataBaseInfo) model);
        this._checkNameDup(ctx, model);
    	return super._submit(ctx, model);
    }
    /**
     * Name uniqueness is scoped: a clash needs the same name, the same report sheet id and the
     * same item dimension value, so a name like "A" may occur once per sheet and dimension pair.
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        TaxReportItemInfo info = (TaxReportItemInfo)model;

        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem;

        filterItem = new FilterItemInfo("name", info.getName(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        
        filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", info.getReportSheet().getId().toString(),CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("itemDimension",info.getItemDimension().getValue() , CompareType.EQUALS));
        
        // An existing record is excluded from its own check; without this, re-saving an unchanged
        // item would match itself and always throw.
        if (info.getId() != null) {
            filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));
        if (super._exists(ctx, filter)) {
            // The message shows the name property's display alias followed by the rejected name.
            String name = _getPropertyAlias(ctx, info, "name") + " : " + info.getName();
            throw new TaxStructureExeception(TaxStructureExeception.CHECKNAMEDUP1, new Object[] { name });
        }
    }
	
	protected int getLongNumberLen(Context ctx, TreeBaseInfo info)
			throws EASBizException, BOSException {
		// The same limit is returned for every item, ignoring the context and info arguments.
		int maxLen = 1024;
		return maxLen;
	}
	
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException ,EASBizException{
		// The stored copy, not a caller's model, is what the delete checks inspect.
		TaxReportItemInfo info = TaxReportItemFactory.getLocalInstance(ctx).getTaxReportItemInfo(pk);
		this.checkBeforeDelete(ctx, info);
		
		super._delete(ctx, pk);
	}
	
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException 
	{
		// The incoming model is ignored; the state is checked and changed on the freshly loaded
		// record, which is then saved in full through _update.
		TaxReportItemInfo info = TaxReportItemFactory.getLocalInstance(ctx).getTaxReportItemInfo(pk);
		this.checkBeforeCancel(ctx, info);
		info.setState(StatusEnum.DisEnable);
		
		super._update(ctx, pk, info);
	}
	
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException,EASBizException 
	{
		TaxReportItemInfo info = TaxReportItemFactory.getLocalInstance(ctx).getTaxReportItemInfo(pk);
		this.checkBeforeCancelCancel(ctx, info);
		info.setState(StatusEnum.Enable);
		
		super._update(ctx, pk, info);
	}
	//删除前校验：状态须为1，且未被调用
	private void checkBeforeDelete(Context ctx,IObjectValue value) throws BOSException,EASBizException{
		
		TaxReportItemInfo info = (TaxReportItemInfo)value;
		
		// The literal comes first, so a null state value fails the check and throws the status
		// error rather than a NullPointerException.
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
		// The raw "state" property is compared with the String "2" using String.equals, so the
		// cancel passes only when that property holds an equal String.
		Object o = value.get("state");
		if(!state.equals(o)){
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	//取消取消前校验：状态为2时不允许取消取消
	private void checkBeforeCancelCancel(Context ctx,IObjectValue value) throws BOSException,EASBizException{
		
		String state = "2";
		Object o = value.get("state");
		// The inverse of checkBeforeCancel: the restore is refused exactly when the raw state
		// equals "2".
		if(state.equals(o)){
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
}
