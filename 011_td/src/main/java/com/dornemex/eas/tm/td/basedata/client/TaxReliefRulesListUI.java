/*
 * List view of tax relief rule records that opens TaxReliefRulesEditUI for add and edit. onLoad
 * stores the current control unit id, and the add, edit and remove handlers pass it to
 * ListUIHelper permission checks before acting. Removal is a batch delete of the selected rows
 * followed by a refresh that keeps the cursor position. Import and export both use the
 * "taxReliefRules" data task solution; export also passes the list's current query filter.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesFactory;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class TaxReliefRulesListUI extends AbstractTaxReliefRulesListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReliefRulesListUI.class);
    private ListUIHelper uiHelper = null;
    private String currentCUID;
    /**
     * output class constructor
     */
    public TaxReliefRulesListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
		super.onLoad();
		initBtnStatus();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId()
				.toString();
	}
    
    protected void initBtnStatus(){
    }
    
    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	// Only after confirmation: a selection is required, the remove permission is checked for
    	// the selected ids, then the rows are deleted in one batch through the helper, keyed on
    	// getKeyFieldName(), and the list is refreshed.
    	if(confirmRemove()){
    		checkSelected();
    		uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
    		uiHelper.batchOperation("delete", tblMain, getKeyFieldName(), "number", "2C201E8D");
    		refreshList();
    	}
    }
    
    
    public void refreshList() throws Exception {
    	// The position is saved before the reload and restored after it, so the user stays near
    	// the same row.
    	saveCurrentLocation();
    	super.refreshList();
    	restoreCurrentLocation();
    }

    public String buildErrorMsg(ArrayList msg) {
		// Joins the messages, each followed by CRLF; ["a", "b"] gives "a\r\nb\r\n", and an empty
		// list gives "".
		StringBuffer retMsg = new StringBuffer();
		for (int i = 0; i < msg.size(); i++) {
			retMsg.append(msg.get(i)).append("\r\n");
		}
		return retMsg.toString();
	}
    
	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    	// The selection check comes first so the permission check receives a selected key.
    	checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		super.actionEdit_actionPerformed(e);
	}
	
    protected ArrayList getImportParam() {
		DatataskParameter param = new DatataskParameter();
		String solutionName = "taxReliefRules";
		param.solutionName = solutionName;

		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
    
    @Override
	public void actionImportData_actionPerformed(ActionEvent e)
			throws Exception {
    	super.actionImportData_actionPerformed(e);
    	// The inherited refresh runs after the import so imported rows appear in the list.
    	super.actionRefresh_actionPerformed(e);
	}
    
    @Override
	public void actionExportData_actionPerformed(ActionEvent e)
			throws Exception {
		ArrayList para = getExportParam();
		// A null or empty parameter list throws FrameWorkException instead of starting the data
		// task; otherwise the task runs in mode 1 with this list as parent and its main org
		// context.
		if ((para != null) && (para.size() > 0)) {
			DatataskCaller task = new DatataskCaller();
			task.setParentComponent(this);
			task.setMainOrgContext(getMainOrgContext());
			task.invoke(para, 1);
		} else {
			throw new FrameWorkException(
					FrameWorkException.EXPORTDATAPARANULL);
		}
	}
    
	protected ArrayList getExportParam() {
		DatataskParameter param = new DatataskParameter();
		param.solutionName = "taxReliefRules";
		param.datataskMode = 1;

		param.alias = EASResource.getString(
				"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
				"TAXRELIEFRULESEXCELNAME");
		param.varList = new ArrayList();

		Hashtable hashtable = new Hashtable();
		try {
			// If reading the filter throws, or the filter is null (Hashtable rejects null values),
			// the exception is caught and the context map has no filter key.
			hashtable.put("filter", mainQuery.getFilter());
		} catch (Exception e) {
		}
		param.setContextParam(hashtable);

		ArrayList paramList = new ArrayList();
		paramList.add(param);

		return paramList;
	}

	/**
     * output getEditUIName method
     */
    protected String getEditUIName()
    {
        return TaxReliefRulesEditUI.class.getName();
    }

	/**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return TaxReliefRulesFactory.getRemoteInstance();
    }

    /**
     * 忽略CU过滤
     */
    protected boolean isIgnoreCUFilter() {
		// True lists records without restricting them to the current control unit.
		return true;
	}
    
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(
			true, true);

	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// Set on every call, on the one shared instance.
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
	
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}
    
	@Override
	protected String getKeyFieldName() {
		// "id" is the key used for selected ids and for the batch delete.
		return "id";
	}
	
	public boolean isSupportedBatchActions() {
		return true;
	}

}
