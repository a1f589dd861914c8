/*
 * Declares what an edit UI exposes for invoicing details: the tab pane, the name of the outer
 * container for the specific service type, the invoice type, and that service type.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.ctrl.swing.KDTabbedPane;

public interface ISpecInfoEditUI {
    /**
     * 
     * 描述： 获取开票信息的页签
     */
    public KDTabbedPane getBillSpecPanel();
    
    /**
     * 
     * 描述：获取特有服务类型变量外层容器的名字
     */
    public String getSpecFieldName();
    
    /**
     * 
     * 描述：获取发票类型
     */
    public String getInvoiceType();
    
    
    /**
     * 
     * 描述： 获取特有服务类型
     */
    public String getSpecificServiceType(); 
}
