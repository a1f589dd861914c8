/*
 * Edit form for a VAT account configuration record in the tree variant. It matches the org-tree
 * form except that the permission flag is false. Loading fills the inherited fields, applies field
 * visibility, then loads related data. The selectors fetch the record with its accountType and
 * entry fields. The account type is fetched lazily from AccountTypeFactory and reused.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatAccountConfigTreeEditUI extends AbstractVatAccountConfigTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatAccountConfigTreeEditUI.class);
    
    //科目分类
    private AccountTypeInfo accountType = null;
   
    public VatAccountConfigTreeEditUI() throws Exception
    {
        super();
    }

    public void loadFields(){
    	super.loadFields();
    	
    	//设置字段控制
    	initFieldsVisible();
    	
    	//关联表数据加载
    	try {
    		// This runs last, and its checked exceptions are caught here because loadFields cannot
    		// throw them. Any error goes to handUIException while the already loaded fields stay
    		// in place.
    		loadRelationInfo();
		} catch (Exception e) {
			this.handUIException(e);
		}
    }
    
    
    public void storeFields()
    {
        super.storeFields();
    }

    public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("accountType.*"));
        sic.add(new SelectorItemInfo("entry.*"));
        return sic;
	}

    
    /**
     * 获取科目分类信息
     */
    protected AccountTypeInfo getAccountTypeInfo(){
    	// The field is set only on success. After a failure, the method returns null and the next
    	// call queries the factory again.
    	if(accountType == null){
    		try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
			} catch (Exception e) {
				return null;
			}
    	}
    	return accountType;
    }
    
    /**
     * Same permission call as the org-tree forms, but with the flag set to false.
     */
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "vat", false);
    }

}
