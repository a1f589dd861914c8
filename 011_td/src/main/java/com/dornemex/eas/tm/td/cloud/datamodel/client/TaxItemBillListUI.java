/*
 * Read-only list of tax item bills, loaded through the remote TaxItemBillFactory interface. The
 * add, edit and remove buttons are hidden, and view does nothing. The default query is limited by
 * the helper's filter of organisations the user has permission for, keyed on companyOrgUnit.
 * Before the table is filled, formulaValue numbers are rewritten as plain strings.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TaxItemBillFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;

import org.apache.log4j.Logger;

public class TaxItemBillListUI extends AbstractTaxItemBillListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxItemBillListUI.class);
    private ListUIHelper uiHelper = null;

    public TaxItemBillListUI() throws Exception
    {
        super();
        // The helper is given this list so it can build the permission filter used by
        // getDefaultFilterForQuery.
        this.uiHelper = new ListUIHelper(this);
    }
    public void onLoad() throws Exception
    {
        super.onLoad();
        this.initBtnStatus();
    }
    protected void initBtnStatus()
    {
        this.btnAddNew.setVisible(false);
        this.btnEdit.setVisible(false);
        this.btnRemove.setVisible(false);
    }
	protected String getEditUIName() {
		// No edit UI name is returned, which matches the hidden edit and add buttons.
		return null;
	}

    protected ICoreBase getBizInterface() throws Exception {
        return TaxItemBillFactory.getRemoteInstance();
    }
    
    protected boolean isIgnoreCUFilter() {
        return true;
    }
    public boolean isAutoIgnoreZero() {
    	return false;
    }
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    }
    protected OrgType getMainBizOrgType()
    {
        return OrgType.Company;
    }
    protected FilterInfo getDefaultFilterForQuery() {
        return this.uiHelper.getHasPermissionOrgFilterForQuery();
    }
    public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
        // Returns the same property for every organisation type.
        return "companyOrgUnit";
    }
    protected void getRowSetBeforeFillTable(IRowSet rowSet) {
        try {
            // Rewinds first so every row is visited, even if the cursor has already moved.
            rowSet.beforeFirst();
            while(rowSet.next()){
                BigDecimal temp = rowSet.getBigDecimal("formulaValue");
                // toPlainString prevents exponent notation, e.g. 1E+3 is shown as "1000"; null
                // values are left alone.
                if(temp!=null) rowSet.updateObject("formulaValue",temp.toPlainString());
            }
        } catch (Exception ex) {
            // Any row-set error goes to handUIException instead of propagating out of the fill.
            this.handUIException(ex);
        }
    }

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// The permission check uses the same remote interface as the list.
		return getBizInterface();
	}
	@Override
	public void initPermActions() throws BOSException, EASBizException {
	}
	@Override
	public void initPermMainOrgContext(String ouID) throws Exception {
		
	}
}
