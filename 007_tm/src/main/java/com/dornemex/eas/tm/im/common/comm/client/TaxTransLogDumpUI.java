/*
 * Dialog that sets how many days of transmission logs to keep and runs the archive. onLoad shows
 * the stored dump policy, with negatives shown as 0, and takes the parent list UI from the
 * context. Confirm rejects more than 10000 days, otherwise it starts a DumpThread. The thread
 * disables the buttons and spins the progress bar, then opens an operation log entry, saves the
 * policy, archives and closes the entry. It then refreshes the list, and finally re-enables the
 * buttons and closes the dialog.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.log.common.Resource;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFacadeFactory;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class TaxTransLogDumpUI extends AbstractTaxTransLogDumpUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxTransLogDumpUI.class);
    /**
     * List UI passed in the context under "logUI". It is refreshed once the archive succeeds.
     */
    private TaxTransLogListUI logUI = null;
    
    /**
     * output class constructor
     */
    public TaxTransLogDumpUI() throws Exception
    {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
        // 获取当前的设置
        try{
           // If reading the policy fails, the error is shown and init still runs, so the buttons
           // are enabled anyway.
           int dumpUpLimit = TaxTransLogFacadeFactory.getRemoteInstance().getDumpPolicy();
           // 设置默认值
           if (dumpUpLimit < 0) {
                // A negative stored policy is displayed as 0 days.
                dumpUpLimit = 0;
           }          
           this.kDFormattedTextFieldDump.setColumns(4);
           this.kDFormattedTextFieldDump.setValue(new Integer(dumpUpLimit));
        } catch (Exception e) {
           this.handUIException(e);
        }
        init();
    }

    
    private void init() {
        this.logUI = (TaxTransLogListUI)this.getUIContext().get("logUI");
        // The progress text stays empty until a dump begins.
        this.progressBar.setStringPainted(true);
        this.progressBar.setString(""); 
        this.enableComponents();
    }
    
    /**
     * Disabling both buttons while the bar spins keeps a second confirm or a cancel from starting
     * while the archive runs. endProgress reverses this.
     */
    private void beginProgress(){
        this.disableComponents();
        this.progressBar.setIndeterminate(true);
    }

    private void endProgress(){
        this.enableComponents();
        this.progressBar.setIndeterminate(false);
    }
    private void disableComponents() {
        this.kDButtonConfirm.setEnabled(false);
        this.kDButtonCancel.setEnabled(false);
    }
    
    private void enableComponents() {
        this.kDButtonConfirm.setEnabled(true);
        this.kDButtonCancel.setEnabled(true);
    }
    
    /**
     * Runs the archive on its own thread, so the confirm handler returns as soon as the thread
     * starts.
     */
    class DumpThread extends Thread {
        private int days;
        
        public DumpThread(int days) {
            this.days = days;
        }
        
        public void run() {
            try {
                TaxTransLogDumpUI.this.beginProgress();
                TaxTransLogDumpUI.this.progressBar.setString(Resource.ON_DUMPING);
                // 记录归档操作日志
                CtrlUnitInfo cuInfo = SysContext.getSysContext().getCurrentCtrlUnit();
                // The operation log entry is opened before the server calls. afterLog runs only if
                // both calls succeed, because an exception jumps straight to the catch.
                IObjectPK logPk = LogUtils.beginLog(
                        null, "setDumpPolicy", BOSObjectType.create("34DD32C1"), null, null, 
                        "im_taxTransLog_dump", cuInfo.getId().toString());
                // The policy is saved before dump runs with the same number of days.
                TaxTransLogFacadeFactory.getRemoteInstance().setDumpPolicy(days);
                TaxTransLogFacadeFactory.getRemoteInstance().dump(days);
                LogUtils.afterLog(null, logPk);
                // 刷新
                TaxTransLogDumpUI.this.logUI.refreshList();
            } catch (Exception e) {
                TaxTransLogDumpUI.this.handUIException(e);
            } finally {
                // Runs whatever the outcome, so any error from the catch is shown before the
                // dialog closes.
                TaxTransLogDumpUI.this.endProgress();
                TaxTransLogDumpUI.this.getUIWindow().close();
            }
        }
    }

    /**
     * 点击"取消"按钮时触发
     */
    protected void kDButtonCancel_actionPerformed(ActionEvent e) throws Exception 
    {
        super.kDButtonCancel_actionPerformed(e);
        this.getUIWindow().close();
    }

    /**
     * 点击"确定"按钮时触发
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception 
    {
        super.actionConfirm_actionPerformed(e);
        // 先进行校验，天数超过10000，不允许提交
        BigDecimal days = (BigDecimal)this.kDFormattedTextFieldDump.getBigDecimalValue();
        // intValue drops any fraction, so 30.7 days becomes 30.
        int d = days.intValue();
        // A value of 10001 shows the reset message and leaves the dialog open, while 10000 is
        // accepted.
        if (d > 10000) {
            MsgBox.showInfo(this, Resource.RESET_DAYS);
        } else {
            // 另开一个线程进行归档
            new DumpThread(d).start();
        }
    }
    
    /**
     * 获取默认按钮(对话框的确定按钮)
     */
    protected JButton getDefaultButton() {
        // 确定按钮
        return this.kDButtonConfirm;
    }    
}
