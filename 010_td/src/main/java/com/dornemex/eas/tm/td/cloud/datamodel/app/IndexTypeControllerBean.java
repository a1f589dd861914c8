/*
 * Server-side rules for index type records, built on the inherited controller. Deletion is refused
 * while a record is ENABLE, and submission first requires a non-empty name and number. Cancel and
 * cancel-cancel switch the record's state between DISABLE and ENABLE. Number uniqueness is checked
 * by querying other records through the local IndexType instance. Each override runs its own check
 * first and calls the superclass method only if that check passes, so a thrown TDException stops
 * the superclass step from running.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeStateEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class IndexTypeControllerBean extends AbstractIndexTypeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.IndexTypeControllerBean");
    
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,EASBizException {
		// Only the key is passed in, so the stored record is loaded by pk to read its current
		// state.
		IndexTypeInfo info = this.getIndexTypeInfo(ctx, pk);
		if(info.getState().equals(IndexTypeStateEnum.ENABLE)){
			throw new TDException(TDException.ERROR_MSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.td.TDResource","EnableNotAllowRemove")});
		}
		super._delete(ctx, pk);
	}
	
    /**
     * Returns true when no other record has the same number. The id NOTEQUALS item keeps the
     * record being edited from matching itself: resaving IT01 under its own id passes, but a
     * second record numbered IT01 makes this false.
     */
    protected boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	boolean checkNumber = true;
        IndexTypeInfo info = (IndexTypeInfo)model;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS));
        view.setFilter(filter);
        IndexTypeCollection coll = IndexTypeFactory.getLocalInstance(ctx).getIndexTypeCollection(view);
        if (coll != null && coll.size()>0) checkNumber = false;
        return checkNumber;
    }

    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        // Validation runs before super._submit, so a missing name or number stops the submit
        // before the inherited code sees the model.
        IndexTypeControllerBean.this.checkBeforeSubmit(ctx, model);
        return super._submit(ctx, model);
    }
    
    private void checkBeforeSubmit(Context ctx, IObjectValue model)throws TDException {
		// Each missing field's label is appended with a trailing comma. With both fields empty, sb
		// holds the Name label, a comma, the Number label and a comma. The final comma is cut,
		// then the NOTNULL text is added to form one message.
		StringBuffer sb = new StringBuffer();
        IndexTypeInfo info = (IndexTypeInfo)model;
        if(StringUtils.isEmpty(info.getName())){
        	sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDCommonResource","Name")).append(",");
        }
        if(StringUtils.isEmpty(info.getNumber())){
        	sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDCommonResource","Number")).append(",");
        }
        if(sb.length() > 0){
        	String msg = sb.substring(0,sb.length() - 1);
        	throw new TDException(TDException.ERROR_MSG, new Object[]{msg + EASResource.getString("com.dornemex.eas.tm.td.TDResource","NOTNULL")});
        }
	}
    
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
    		throws BOSException, EASBizException {
    	IndexTypeInfo info = (IndexTypeInfo)model;
    	// A record that is already DISABLE is rejected with DISABLEAREADY instead of being
    	// cancelled again.
    	if(IndexTypeStateEnum.DISABLE.equals(info.getState())){
    		throw new TDException(TDException.DISABLEAREADY);
    	}
    	// The new state is set on the passed model before the inherited cancel runs, so
    	// super._cancel receives a model already marked DISABLE.
    	info.setState(IndexTypeStateEnum.DISABLE);
    	super._cancel(ctx, pk, model);
    }

    @Override
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
    		throws BOSException, EASBizException {
    	IndexTypeInfo info = (IndexTypeInfo)model;
    	// Mirror of _cancel: an ENABLE record is rejected, otherwise the model is marked ENABLE
    	// before super._cancelCancel runs.
    	if(IndexTypeStateEnum.ENABLE.equals(info.getState())){
    		throw new TDException(TDException.ENABLEALREADY);
    	}
    	info.setState(IndexTypeStateEnum.ENABLE);
    	super._cancelCancel(ctx, pk, model);
    }

}
