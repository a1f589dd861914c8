/*
 * Exchanges an income invoice for one or more other invoices. onLoad embeds an invoice list in
 * find-view mode, filtered by buildBOTPFilter to candidate replacements, and keeps a reference to
 * it. The OK action then reads the selected rows from that list. Because of this, the popup must
 * be loaded before the action runs. The popup reads the original invoice's data from its UI
 * context under the keys billcompany, amount, companyId, invoiceCode, invoiceNumber and billId.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 描述：收票列表换票
 */
public class IncomeInvoiceExchangeUI extends AbstractIncomeInvoiceExchangeUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceExchangeUI.class);

    private IncomeInvoiceListUI listUI = null;

    public IncomeInvoiceExchangeUI() throws Exception
    {
        super();
    }

    /**
     * 初始化获取待换发票的收票列表
     * 
     * @throws Exception
     */
    @SuppressWarnings("restriction")
    @Override
    public void onLoad() throws Exception
    {
        super.onLoad();
        Map uiCtx = this.getUIContext();
        // The filter is put into the shared context before the list is created, so the list can
        // pick it up during initialization.
        uiCtx.put("ExchangeFilter", buildBOTPFilter());
        ListUI billListUI = (ListUI) UIFactoryHelper.initUIObject("com.dornemex.eas.tm.im.client.IncomeInvoiceListUI",
                uiCtx, null, "FINDVIEW");
        viewPanel.setLayout(new BorderLayout());
        // The content pane and main table get the same fixed size so the embedded list fills the
        // view panel consistently.
        billListUI.getUIContentPane().setSize(new Dimension(780, 527));
        KDTable kdTable = billListUI.getMainTable();
        kdTable.setBounds(new Rectangle(0, 0, 780, 527));
        billListUI.setVisible(true);
        viewPanel.add(billListUI, BorderLayout.CENTER);
        viewPanel.validate();

        txtInvoiceCode.setText((String) uiCtx.get("invoiceCode"));
        txtInvoiceNumber.setText((String) uiCtx.get("invoiceNumber"));

        // Kept so the OK action can query the selected rows; it stays null until onLoad runs.
        listUI = (IncomeInvoiceListUI) billListUI;
    }

    /**
     * 构建收票展示列表的查询条件，约束为本公司下、同一出票单位、未关联下游单据且金额正负一致的发票
     * 
     * @return
     */
    private EntityViewInfo buildBOTPFilter()
    {
        EntityViewInfo botpFilter = new EntityViewInfo();
        // Quotes are doubled because these values are spliced into quoted literals of the filter
        // string below.
        String billingCompany = escapeQuote((String) getUIContext().get("billcompany"));
        // The context value must be a decimal string, because new BigDecimal rejects null and
        // unparsable text with an exception.
        BigDecimal amount = new BigDecimal((String) getUIContext().get("amount"));
        String companyId = escapeQuote((String) getUIContext().get("companyId"));

        StringBuffer defaultFilter = new StringBuffer();
        defaultFilter.append(" billingCompany='" + billingCompany
                + "' and status = '0' and bizBIllTypeID is null and isAccept = 1  and company.id ='" + companyId + "'");
        // Excludes invoices that already appear as destination objects in the relation table for
        // that entity.
        defaultFilter
                .append(" and id not in (select FDESTOBJECTID from T_BOT_Relation where FDESTENTITYID ='1343913D')");
        // Candidates must match the original's sign. An amount of 100 adds amount>0, -50 adds
        // amount<0, and 0 adds no sign condition.
        if (amount.compareTo(BigDecimal.ZERO) > 0)
        {
            defaultFilter.append(" and amount>0");
        }
        else if (amount.compareTo(BigDecimal.ZERO) < 0)
        {
            defaultFilter.append(" and amount<0");
        }
        FilterInfo filterInfo = new FilterInfo();

        try
        {
            filterInfo = new FilterInfo(defaultFilter.toString());
            botpFilter.setFilter(filterInfo);
        }
        catch (ParserException e)
        {
            // On a parse failure the exception is reported and the view is returned without a
            // filter set.
            handUIException(e);
        }
        return botpFilter;
    }

    /**
     * 转义查询条件中的单引号
     */
    private static String escapeQuote(String value)
    {
        // For example, a value of O'Brien becomes O''Brien; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 确认对现有发票的换票操作
     * 
     * @param e
     * @throws Exception
     */
    @Override
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        listUI.checkSelected();
        Map uiCtx = this.getUIContext();
        BigDecimal amount = new BigDecimal((String) uiCtx.get("amount"));// 原发票的金额
        BigDecimal nmoney = BigDecimal.ZERO;
        // 以下为选中发票的价税合计
        String[] money = KDTableUtil.getSelectRowFieldValue(listUI.getDetailTable(), "entries.taxTotal");
        // This sums the tax-inclusive totals of the selected rows. If the original is 300 and the
        // selected rows hold 100 and 200, the check passes. compareTo ignores scale, so 300.00
        // also matches 300.
        for (int i = 0; i < money.length; i++)
        {
            nmoney = nmoney.add(new BigDecimal(money[i]));
        }
        if (amount.compareTo(nmoney) != 0)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "UnequalAmount",
                    IMUtils.getLocale()));
            return;
        }
        List desIdList = listUI.getSelectedIdValuesArrayList();// 获取选中行代表id的字段值
        // Codes and numbers are read per selected row, alongside the id list, and passed to the
        // facade together.
        String[] destCodes = KDTableUtil.getSelectRowFieldValue(listUI.getDetailTable(), "invoiceCode");// 选中的对应发票代码
        String[] destNums = KDTableUtil.getSelectRowFieldValue(listUI.getDetailTable(), "invoiceNumber");// 选中的对应发票号码

        String srcId = (String) getUIContext().get("billId");
        Map param = new HashMap();
        param.put("srcId", srcId);
        param.put("destIdList", desIdList);
        param.put("srcCode", txtInvoiceCode.getText());
        param.put("srcNum", txtInvoiceNumber.getText());
        param.put("destCodes", destCodes);
        param.put("destNums", destNums);
        param.put("companyId", (String) getUIContext().get("companyId"));
        Map result = IncomeInvoiceFacadeFactory.getRemoteInstance().exchangeInvoice(param);
        // Any other result shows the already-returned-or-exchanged message and leaves the popup
        // open so the user can choose again.
        if ("exchangeInvoiceSuccess".equals(result.get("result")))
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ExchangeSuccess",
                    IMUtils.getLocale()));
            this.getUIWindow().close();
        }
        else
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceHasReturnORExchange",
                    IMUtils.getLocale()));
        }
    }

    /**
     * 换票操作取消，关闭弹出界面
     * 
     * @param e
     * @throws Exception
     */
    @Override
    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
        this.getUIWindow().close();
    }

}
