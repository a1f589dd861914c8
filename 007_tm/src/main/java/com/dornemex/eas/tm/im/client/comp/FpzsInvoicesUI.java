/*
 * Shows the Fpzs invoice web page in an embedded browser and runs a polling thread while the
 * window is open. onLoad reads url, pwyInvoiceHelper and helperParam from the UI context and
 * starts polling through the helper. onShow loads the url into the browser built in
 * initUIContentLayout, and disposeUIWindow stops the polling. Closing asks the user to confirm
 * unless isAutoClose has been set, in which case no prompt appears.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ctrl.kds.model.struct.embed.browser.jfx.KDWebViewPanel;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.BorderLayout;

import org.apache.log4j.Logger;

public class FpzsInvoicesUI extends AbstractFpzsInvoicesUI
{
    private static final Logger logger = CoreUIObject.getLogger(FpzsInvoicesUI.class);
    private KDWebViewPanel browser = null;

    private String url = null;
    private PwyInvoiceHelper pwyInvoiceHelper = null;
    private InvoiceHelperParam helperParam = null;

    private boolean isAutoClose = false;

    public FpzsInvoicesUI() throws Exception
    {
        super();
    }

    public void initUIContentLayout()
    {
        this.browser = new KDWebViewPanel("",false);
        this.setLayout(new BorderLayout());
        // Replaces the parent's null layout with BorderLayout and fills the window with the
        // browser component. The browser must exist before onShow calls load on it.
        this.add(browser.getMainComponent());
    }

    public void onLoad() throws Exception {
        super.onLoad();
        this.afterLoad();
    }

    protected void afterLoad() throws Exception
    {
        // initUIContext must run first, because it fills pwyInvoiceHelper and helperParam for
        // initPollingThread. If the context has no pwyInvoiceHelper entry, the field stays null
        // and the next call throws NullPointerException.
        this.initUIContext();
        this.initPollingThread(helperParam);
    }

    protected void initUIContext()
    {
        this.url = (String)this.getUIContext().get("url");
        this.pwyInvoiceHelper = (PwyInvoiceHelper)this.getUIContext().get("pwyInvoiceHelper");
        this.helperParam = (InvoiceHelperParam)this.getUIContext().get("helperParam");
    }

    /**
     * 初始化轮询线程
     */
    protected void initPollingThread(InvoiceHelperParam helperParam) {
        this.pwyInvoiceHelper.createPollingThread(helperParam);
    }

    public void onShow() throws Exception {
        super.onShow();

        logger.error("【FpzsInvoicesUI url】:"+this.url);
        this.browser.load(url);

    }

    protected boolean checkBeforeWindowClosing() {
        boolean result = super.checkBeforeWindowClosing();
        // A refusal from the parent check always wins. Only when the parent allows closing does
        // the auto-close flag decide whether to prompt.
        if(result == false) {
            return false;
        }
        else {
            if(isAutoClose == false) {
                // The prompt text comes from key MSG_FPZS_INVOICES_UI_CLOSE_TIP in the
                // IncomeInvoiceResource bundle. Any answer other than yes keeps the window open.
                if(MsgBox.isYes(MsgBox.showConfirm2(this,this.getResource("MSG_FPZS_INVOICES_UI_CLOSE_TIP")))) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else {
                /*
                 * 自动关闭，返回true，表示可直接关闭窗体。
                 */
                return true;
            }
        }
    }

    protected void disposeUIWindow() {
        super.disposeUIWindow();
        // Polling stops once the window is disposed, tying the helper's thread to the window's
        // lifetime.
        this.pwyInvoiceHelper.shutdownPollingThread();
    }

    public boolean isAutoClose() {
        return isAutoClose;
    }

    public void setAutoClose(boolean isAutoClose) {
        this.isAutoClose = isAutoClose;
    }


    private String getResource(String key)
    {
        return EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key);
    }

    @Override
    public void handUIException(Throwable exc) {
        // The parent handler runs only when TMMsgBox.handUIException, called with "IMS", returns
        // true.
        if(TMMsgBox.handUIException(this,exc,"IMS"))
            super.handUIException(exc);
    }
}
