/*
 * Dialog for entering a deduction amount. On load it reads the quantity, the amount excluding tax
 * and the current deduction from the UI context. It sets up the deduction field as a non-negative
 * two-decimal number prefilled with that deduction, and enables the buttons. On OK it validates
 * the entry, stores it in retMap under "deductAmt", sets isOk and closes. The caller reads isOk
 * and getRetMap afterwards; Cancel closes with isOk still false.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DiffTaxUI extends AbstractDiffTaxUI
{
    private static final Logger logger = CoreUIObject.getLogger(DiffTaxUI.class);

    /**
     * Decimal places shown and accepted in the deduction field.
     */
    private static final int AMT_PRECISION = 2;

    /** 用户点击确定按钮 **/
    private boolean isOk = false;
    
    /** 数量 */
    private BigDecimal quantity = BigDecimal.ZERO;
    
    /** 不含税金额 */
    private BigDecimal noTaxAmt = BigDecimal.ZERO;
    
    /** 扣除额 */
    private BigDecimal deductAmt = BigDecimal.ZERO;
    
    /** 
     * 返回信息
     */
    private HashMap retMap = new HashMap();
    
    /**
     * @return the retMap
     */
    public HashMap getRetMap()
    {
        // Returns the live map, not a copy; it holds "deductAmt" only after a successful OK.
        return retMap;
    }

    /**
     * @return the isOk
     */
    public boolean isOk()
    {
        return isOk;
    }


    /**
     * @param isOk the isOk to set
     */
    public void setOk(boolean isOk)
    {
        this.isOk = isOk;
    }


    /**
     * 构造函数
     */
    public DiffTaxUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        
        this.initParams();
        
        this.initEditor();
    }

    /**
     * 初始化参数
     */
    private void initParams()
    {
        Map uiCtx = this.getUIContext();
        this.quantity = (BigDecimal)uiCtx.get("quantity");
        // noTaxAmt must be supplied by the opener, because checkBeforeOK compares the entered
        // deduction against it.
        this.noTaxAmt = (BigDecimal)uiCtx.get("noTaxAmt");
        this.deductAmt = (BigDecimal)uiCtx.get("deductAmt");
    }
    
    /**
     * 初始化控件
     */
    private void initEditor()
    {
        this.setBigDecimalEditor(txtDeductAmt, AMT_PRECISION);
        // Together with setNegatived(false) in setBigDecimalEditor, this keeps the entered
        // deduction at zero or above.
        this.txtDeductAmt.setMinimumValue(BigDecimal.ZERO);
        
        this.txtDeductAmt.setValue(this.deductAmt);
        
        this.btnOk.setEnabled(true);
        this.btnCancel.setEnabled(true);
    }
    
    private void setBigDecimalEditor(KDFormattedTextField formattedField, int Precision)
    {
        formattedField.setDataType(1);
        formattedField.setPrecision(Precision);
        formattedField.setNegatived(false);
        formattedField.setSupportedEmpty(false);
        formattedField.setRemoveingZeroInEdit(false);
        formattedField.setRemoveingZeroInDispaly(false);
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        // Must run first: on invalid input it shows a message and aborts, so nothing is stored and
        // isOk stays false.
        this.checkBeforeOK();
        
        BigDecimal deductAmt = (BigDecimal)this.txtDeductAmt.getValue();

        this.retMap.put("deductAmt", deductAmt);
        
        this.setOk(true);
        
        this.actionExitCurrent_actionPerformed(e);
    }
    
    /**
     * 校验
     */
    protected void checkBeforeOK()
    {
       if (this.txtDeductAmt.getValue() == null)
       {
           MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "pleaseInputDeductAmt",
                   IMUtils.getLocale()));
           SysUtil.abort();
       }
       
       BigDecimal diffAmt = (BigDecimal)this.txtDeductAmt.getValue();
       // Zero on either side passes; otherwise both signs must match. For example, noTaxAmt -100
       // and deduction 20 give signums -1 and 1 and are rejected; because the field allows no
       // negatives, any non-zero deduction against a negative amount is refused.
       if (BigDecimal.ZERO.compareTo(diffAmt) != 0 && BigDecimal.ZERO.compareTo(this.noTaxAmt) != 0
               && diffAmt.signum() != this.noTaxAmt.signum())
       {
           MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "deductAmt_signIsReverse",
                   IMUtils.getLocale()));
           SysUtil.abort();
       }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }

}
