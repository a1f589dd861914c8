/*
 * Edits the TeService record. Instead of a blank object, createNewData loads the first TeService
 * returned by an unfiltered query using the form's selectors, so a new form shows an existing
 * record. onLoad hides the navigation, print, add, save, copy, remove, cancel and edit buttons and
 * clears the submit-and-add-new option.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.directdeclare.TeServiceCollection;
import com.dornemex.eas.tm.td.directdeclare.TeServiceFactory;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;

import org.apache.log4j.Logger;

public class TeServiceEditUI extends AbstractTeServiceEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TeServiceEditUI.class);
    
    public TeServiceEditUI() throws Exception
    {
        super();
    }

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		initButtonStatus();
	}
	@Override
	public void loadFields() {
		super.loadFields();
	}
	
	private void initButtonStatus(){
		btnAddNew.setVisible(false);
		btnSave.setVisible(false);
		btnCopy.setVisible(false);
		btnRemove.setVisible(false);
		btnFirst.setVisible(false);
		btnNext.setVisible(false);
		btnLast.setVisible(false);
		btnPre.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		btnCancel.setVisible(false);
		btnCancelCancel.setVisible(false);
		btnEdit.setVisible(false);
		
		chkMenuItemSubmitAndAddNew.setSelected(false);
	}

	private TeServiceInfo getTeServiceInfo() {
        EntityViewInfo view =new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        TeServiceCollection coll = null;
        TeServiceInfo info = null;
        view.setSelector(getSelectors());
        // A failed query is passed to handleException and leaves coll null, so the method returns
        // null. An empty result also returns null.
        try {
            coll = TeServiceFactory.getRemoteInstance().getTeServiceCollection(view);
        }
        catch(Exception e) {
            handleException(e);
        }
        // When several records exist, only the first one is used.
        if(coll != null && coll.size() > 0){
        	info = coll.get(0);
        }
        return info;
    }
	
    protected IObjectValue createNewData() {
        return getTeServiceInfo();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TeServiceFactory.getRemoteInstance();
    }
}
