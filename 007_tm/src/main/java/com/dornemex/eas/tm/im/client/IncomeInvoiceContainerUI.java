package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.eas.base.uiframe.client.NewWinMainUI;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.base.uiframe.client.UINewTab;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Hosts one invoice list at a time and swaps it when the invoice-type tab changes.
 */
public class IncomeInvoiceContainerUI extends AbstractIncomeInvoiceContainerUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceContainerUI.class);

    /**
     * 当前显示的ListUI
     */
    private InvoiceTabListUI listUI = null;

    /**
     * 页签对应的展示查询UI
     */
    private Map<String, String> listUIMap = null;

    /**
     * 构造函数
     */
    public IncomeInvoiceContainerUI() throws Exception
    {
        super();
        // The map must be filled before onLoad, because refreshListUI looks up the list class by
        // the tab enum's value.
        registerTabInfo();
    }

    /**
     * 组装下面列表的对应关系
     */
    private void registerTabInfo()
    {
        listUIMap = new HashMap<String, String>();
        listUIMap.put("0", IncomeInvoiceListUI.class.getName());
        listUIMap.put("1", FullElecInvoiceListUI.class.getName());
    }

    /**
     * 加载页面时加载默认页签的列表页面
     * 
     * @throws Exception
     */
    @Override
    public void onLoad() throws Exception
    {
        super.onLoad();
        refreshListUI(InvoiceTypeTabEnum.INVOICE_SPECOM);
    }

    /**
     * 展示页面时刷新导航
     * 
     * @throws Exception
     */
    @Override
    public void onShow() throws Exception
    {
        super.onShow();
        refreshWindow();
    }

    /**
     * 刷新展示页面
     * 
     * @param type
     * @throws UIException
     */
    public void refreshListUI(InvoiceTypeTabEnum type) throws UIException
    {
        Map uiContext = getUIContext();
        // The list UI gets this container in its context under "containerUI".
        uiContext.put("containerUI", this);
        if (listUI != null)
        {
            // Destroy the previous list before building the next, so only one list is ever live.
            // It shares the container's window, which must stay open, so it is detached first.
            listUI.setUIWindow(null);
            listUI.destroyWindow();
        }

        listUI = (InvoiceTabListUI) UIFactoryHelper.initUIObject(listUIMap.get(type.getValue()), uiContext, null,
                getOprtState());
        // Clear the container first so the new list is its only child in the centre.
        this.removeAll();
        this.add(listUI, "Center");
        this.validate();
        refreshWindow();
    }

    /**
     * 渲染导航菜单
     * 
     * @throws UIException
     */
    public void refreshWindow() throws UIException
    {
        // There is nothing to adopt until a window is attached; onShow calls this again once it
        // is.
        if (uiWindow == null)
        {
            return;
        }

        // The list shares the container's window, and the container takes over the list's menu
        // bar, toolbar and status bar, so the frame shows the list's controls.
        listUI.setUIWindow(uiWindow);
        setUIMenuBar(listUI.getUIMenuBar());
        setUIToolBar(listUI.getUIToolBar());
        setStatusBar(listUI.getStatusBar());

        // 修改导航菜单
        if (uiWindow instanceof UINewTab)
        {
            NewWinMainUI mainUI = (NewWinMainUI) UIFactoryHelper.getMainUIObject(getUIContext());
            // Inside a new tab, the parent is taken to be the tabbed pane, and its selected index
            // picks the menu set.
            KDTabbedPane tabbedPane = (KDTabbedPane) this.getParent();

            mainUI.changeMenuToolBar(tabbedPane.getSelectedIndex());
        }
    }

    /**
     * 将容器和其展示列表的UI关闭
     */
    @Override
    public boolean destroyWindow()
    {
        // listUI is still null if onLoad never ran.
        if (listUI != null)
        {
            listUI.destroyWindow();
        }
        return super.destroyWindow();
    }
}
