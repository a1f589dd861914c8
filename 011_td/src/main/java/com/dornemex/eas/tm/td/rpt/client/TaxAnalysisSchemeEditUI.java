/*
 * Edit form for an analysis scheme whose fetch type is fixed to QingAnalysis. It hides the
 * table-name field and adds fetchType to the queried fields. Before saving, it requires a number,
 * a name and at least one detail row.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import org.apache.log4j.Logger;

public class TaxAnalysisSchemeEditUI extends AbstractTaxAnalysisSchemeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisSchemeEditUI.class);
    
    public TaxAnalysisSchemeEditUI() throws Exception
    {
        super();
    }

	@Override
	protected void checkRequiredFields() {
		StringBuffer msg = new StringBuffer();
		// Each missing field adds "、" and its label; substring(1) later drops the leading
		// separator. With both fields empty, the warning reads "编码、名称不能为空" (number and name cannot
		// be empty).
		if (this.txtNumber.getText().isEmpty()) {
			msg.append("、编码");
		}
		if (this.txtName.getText().isEmpty()) {
			msg.append("、名称");
		}
		if (msg.length() > 0) {
			msg.append("不能为空");
			MsgBox.showWarning(msg.substring(1));
			// Stops the operation, so the detail-row check runs only when the number and name are
			// filled in.
			SysUtil.abort();
		}
		if (this.getDetailTable().getRowCount() < 1) {
			// The message means the entries cannot be empty.
			MsgBox.showInfo(this, "分录不能为空");
			SysUtil.abort();
		}
	}

    public void onLoad() throws Exception {
        super.onLoad();
        // The table-name container is hidden after the inherited onLoad has finished.
        this.contTblName.setVisible(false);
    }

    public void loadFields() 
    {
        super.loadFields();
        innerLoadFields();
    }
 
	@Override
	protected FetchTypeEnum getFetchType() {
		return FetchTypeEnum.QingAnalysis;
	}

	/** 
	 * 重写查询字段，加入取数类型字段。
	 */
	@Override
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic =  super.getSelectors();
		sic.add(new SelectorItemInfo("fetchType")); 
		return sic;
	}
	
}
