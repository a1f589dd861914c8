/*
 * Edit form for a VAT account configuration record, in the org-tree variant. Loading runs in a
 * fixed order: the inherited fields, then field visibility, then related data. getSelectors
 * fetches the record with all of its accountType and entry fields. The account type is looked up
 * once through AccountTypeFactory and kept in a field. Permission items use the "vat" key with the
 * true flag.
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

public class VatAccountConfigOrgTreeEditUI extends AbstractVatAccountConfigOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatAccountConfigOrgTreeEditUI.class);
    
    //科目分类
    private AccountTypeInfo accountType = null;
    
    public VatAccountConfigOrgTreeEditUI() throws Exception
    {
        super();
    }

    public void loadFields(){
    	super.loadFields();
    	
    	//设置字段控制
    	initFieldsVisible();
    	
    	//关联表数据加载
    	try {
    		// loadFields declares no checked exception, so a failure here goes to handUIException
    		// instead of being thrown, after the fields and visibility are already set.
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
    	// The first successful remote lookup is kept. A failure returns null and leaves the field
    	// null, so the next call tries again.
    	if(accountType == null){
    		try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
			} catch (Exception e) {
				return null;
			}
    	}
    	return accountType;
    }

    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "vat", true);
    }

}
