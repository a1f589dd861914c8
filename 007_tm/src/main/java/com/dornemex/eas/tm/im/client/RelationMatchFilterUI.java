/*
 * Collects the relation-match report's filter settings from the panel's controls into one
 * RptParams. getCustomCondition is the only method here that reads the controls. It stores the
 * chosen company ids, the invoice and transaction dates, the invoice-item range, the invoice
 * number, the customer range and the outbound bill number under fixed keys. onInit and
 * setCustomCondition are empty, so a passed-in condition is never written back into the controls.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class RelationMatchFilterUI extends AbstractRelationMatchFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(RelationMatchFilterUI.class);
    
    public RelationMatchFilterUI() throws Exception
    {
        super();
    }

    

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
    }

	private void initUI() {
	
	}
    
	
    /**
     * output onInit method
     */
    public void onInit(RptParams initParams) throws Exception {
        // init parameters
    }
    
    /**
     * Builds a fresh RptParams on each call. Text controls are stored as their text and the
     * customer prompts as their raw value objects, so readers must use getObject for the customer
     * keys.
     */
    public RptParams getCustomCondition() 
   {
        RptParams param = new RptParams();        
       //开票方
        Object[] companyOrg = (Object[]) prmtCompany.getValue();  
        ArrayList ids = new ArrayList();
        // The null check sits in the loop condition, so an empty company prompt skips the loop and
        // leaves the id list empty.
        for(int i=0;companyOrg != null && i<companyOrg.length;i++) {
        	CompanyOrgUnitInfo org = (CompanyOrgUnitInfo)companyOrg[i];
        	String id = org.getId().toString();
        	ids.add(id);
        }       
        // The id list is stored as its ArrayList.toString() text. Two companies with ids A and B
        // give "[A, B]", and no selection gives "[]".
        param.setString("orgIds", ids.toString());
        //开票日期
        param.setString("invoiceDate", dpInvoiceDate.getText());  
        //开票项目从
        param.setString("invoiceameFrom", txtInvoiceNameFrom.getText());
        //开票项目到
        param.setString("invoiceNameTo", txtInvoiceNameTo.getText());
        //发票号码
        param.setString("invoiceNo", txtInvoiceNo.getText());
        //交易日期
        param.setString("bizDate", dpBizDate.getText());
        //客户从
        param.setObject("customerFrom",prmtCustomerFrom.getValue());
        //客户到
        param.setObject("customerTo", prmtCustomerTo.getValue());
        
        //销售出库单号
        param.setString("billNumber", txtBillNumber.getText());
        
        return param;
    }
       


    public void setCustomCondition(RptParams params) {   	
       
    }
   

    

}
