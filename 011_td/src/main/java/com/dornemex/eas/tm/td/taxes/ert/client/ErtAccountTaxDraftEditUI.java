/*
 * Provides the edit screen for an account-type tax draft record of the "ert" tax, supplying the
 * hooks its abstract parent asks for. These hooks return the tax item type and account type loaded
 * by fixed keys, the selector set used to read the record, the report UI used for printing, the
 * permission item, record type Account and the owner menu entry. Both base-data objects are
 * fetched remotely on first request and kept in fields for later calls. On load, the inherited
 * field loading runs with listeners removed, and controls are initialised afterwards.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class ErtAccountTaxDraftEditUI extends AbstractErtAccountTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtAccountTaxDraftEditUI.class);

    /**
     * Filled by the first successful remote lookup and then reused; it stays null after a failed
     * lookup, so the next call tries again.
     */
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public ErtAccountTaxDraftEditUI() throws Exception
    {
        super();
    }

    /**
     * The inherited load runs between removeListener and addListener, so whatever those methods
     * detach is inactive while record values are written into the fields; initControl comes last
     * so it works on the loaded values.
     */
    @Override
    public void loadFields()
    {
        this.removeListener();
        super.loadFields();
        this.addListener();
        initControl();
    }
    
    /**
     * 报表打印界面
     */
    protected String getTaxDraftRptUI(){
    	// Names the report UI of this same account draft, the one the list screen also opens as
    	// its edit UI.
    	return ErtAccountTaxDraftRptUI.class.getName();
    }
    
    public SelectorItemCollection getSelectors()
    {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    
    
    @Override
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
    	if(accountType==null){
    		try
    		{
    			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("nJREYCMKQxixsNoL09ZUjT2YoPU="));
    		} catch(Exception e)
    		{
    			// The failure is swallowed and null is returned; the cache field stays null, so a
    			// later call repeats the remote fetch.
    			return null;
    		}
    	}
    	return accountType;
    }
    
    @Override
    protected String getPermissionItem(String actionType) {
    	// Uses the same "ert"/"taxaccount" pair as the matching list and report screens, so all
    	// three check one permission item for a given action.
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxaccount");
    }
    
    /**
     *获取本业务对应的税种 
     */
    @Override
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception
    {
    	if(taxType==null){
    		try
    		{
    			// Key fixed for this screen; the list screen and the draft item screens of this
    			// package use the same key.
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6oAnPgU0ETqMCc49uK96Y="));
    		} catch(Exception e)
    		{
    			return null;
    		}
    	}
    	return taxType;
    }
    
    /**
     * 获取本业务的台帐类型
     */
    @Override
    protected RecordTypeEnum getRecordType() {
    	return RecordTypeEnum.Account;
    }

	@Override
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.ErtAccountTaxDraft;
	}
    
    
}
