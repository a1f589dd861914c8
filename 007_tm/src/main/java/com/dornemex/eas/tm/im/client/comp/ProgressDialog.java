/*
 * Shows a fixed-size progress dialog with a task label, a progress bar, a sub-step label, an
 * optional elapsed-time label and a button that sends the work to the background. run() sets up
 * the button and timer, centres the dialog and passes it and its inner monitor to
 * ProgressDialogHelper, which runs the task on another thread. The task reports through the
 * monitor, which updates the widgets; its done() disposes the dialog on the event thread. The
 * helper reads result, isLoading and owner to decide whether to hide the owning UI and wait in the
 * background. When an IShowWindow is set, the parent is shown and hidden through it instead of
 * through owner.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

public class ProgressDialog extends KDDialog
{

	private static final long serialVersionUID = -624291349009136334L;
	private static final Logger logger = CoreUIObject.getLogger(ProgressDialog.class);

    private final static String COMMAND_BACKRUN = "BACKRUN";

    /**
     * Outcome codes for result: it starts at WAIT_RUNNING and becomes BACK_RUNNING only when the
     * back-run button is pressed, which goBackRunning() reports.
     */
    private static int BACK_RUNNING = 1;

    private static int WAIT_RUNNING = 2;

    private int result = WAIT_RUNNING;

    private KDButton btnGoBackRunning;

    private KDLabel labelTaskName;

    private KDLabel labelIcon;

    private KDProgressBar progressBar;

    private KDLabel subTaskName;

    private KDLabel labelTimer;

    /**
     * Replaced by each startTimer() call and stopped by reSetTime(), by the monitor's done() and
     * when the window closes.
     */
    private javax.swing.Timer timer;

    private IProgressMonitor monitor;
     
    /**
     * 用于标识当前数据加载是否完成
     * <br>拥有该界面的UI设置为true表示正在加载数据,设置为false表示加载数据完成
     */
    protected boolean isLoading = false;
    
    /**
     * 当数据加载从后台运行变为该界面要显示时需要对该 owner进行操作
     */
	protected CoreUI owner = null;
	
	/**
	 * 最大化时窗口提示标题
	 */
	private String uiTitle;
	/**
	 * 该标题用于标识是哪个窗口加载慢
	 */
	private String windowMsgTitle;
	/**
	 * 最大化时提示信息
	 */
	private String msg;
	
	/**
	 * When non-null, it takes over showing and hiding the parent, and ProgressDialogHelper.run
	 * picks runBack4New instead of runBack.
	 */
	private IShowWindow showparent;
	
	/**
	 * Queued onto the event thread after the back-run animation, and only in special-show mode.
	 */
	private Runnable run;

    protected ProgressDialog()
    {
        super();
    }

    protected ProgressDialog(java.awt.Frame owner, boolean modal)
    {
        super(owner, modal);
    }

    protected ProgressDialog(java.awt.Dialog owner, boolean modal)
    {
        super(owner, modal);
    }
    /**
     * 特殊处理，父窗口为Model
     * @throws Exception
     */
    protected void showParentWindow() throws Exception{
    	// The IShowWindow delegate wins; with neither the delegate nor owner set, nothing is
    	// shown.
    	if (showparent == null) {
            if (owner != null)
            	owner.onShow();
        } else
            showparent.onShow();
    }
    
    /**
     * Expects the timer to have been started already. Restarting creates a new listener with a
     * fresh start time, so the elapsed display counts from zero again.
     */
    public void reSetTime(){
    	timer.stop();
    	startTimer();
    }
    
    /**
     * 特殊处理，父窗口为Model
     */
    protected void hideParentWindow(){
    	if (showparent == null) {
            if (owner != null)
            	owner.getUIWindow().hide();
        } else
            showparent.hide();
    }
    
    public void setSpecialShowParentWindowModal(IShowWindow show) {
        this.showparent = show;
    }
    public boolean isSpecialShow() {
        return showparent != null;
    }
    /**
     * True unless a special-show delegate says otherwise.
     */
    public boolean isShowWindow() {
        if (isSpecialShow()) {
            return showparent.isShowWindow();
        }
        return true;
    }
    protected void dialogInit()
    {
        super.dialogInit();
        // The window close button does nothing. The dialog ends only
        // through done() or the back-run button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The layout is null, so every child below is placed with explicit bounds inside this
        // fixed 350x163 window.
        this.setBounds(new Rectangle(10, 10, 350, 163));
        setResizable(false);
        this.getContentPane().setLayout(null);

        labelIcon = new KDLabel();
        labelIcon.setIcon(EASResource.getIcon("imgTbtn_help"));
        labelIcon.setBounds(new Rectangle(10, 8, 20, 20));
        this.getContentPane().add(labelIcon, null);

        labelTaskName = new KDLabel();
        labelTaskName.setName("calculating");
        labelTaskName.setBounds(new Rectangle(30, 10, 250, 19));
        this.getContentPane().add(labelTaskName, null);

        progressBar = new KDProgressBar();
        progressBar.setName("calcProgress");
        progressBar.setBounds(new Rectangle(10, 35, 329, 19));
        this.getContentPane().add(progressBar, null);

        subTaskName = new KDLabel();
        subTaskName.setBounds(new Rectangle(10, 62, 329, 19));
        this.getContentPane().add(subTaskName, null);
        
        labelTimer = new KDLabel();
        labelTimer.setBounds(new Rectangle(10, 85, 329, 19));
        this.getContentPane().add(labelTimer, null);

        btnGoBackRunning = new KDButton();
        btnGoBackRunning.setEnabled(true);
        btnGoBackRunning.setBounds(new Rectangle(248, 109, 90, 19));
        btnGoBackRunning.setActionCommand(COMMAND_BACKRUN);
        btnGoBackRunning.setText(EASResource
                .getString("com.dornemex.eas.fi.newrpt.RptMenuTextResource.41BackRunning"));
        this.getContentPane().add(btnGoBackRunning, null);
        
        btnGoBackRunning.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Result is set before the dialog is disposed, so when the helper's blocking
                // show() returns it already sees the back-run choice.
                result = BACK_RUNNING;
                // In special-show mode the shrinking animation sleeps between steps, so it runs on
                // its own thread instead of blocking the event thread.
                if(ProgressDialog.this.isSpecialShow()){
	                Thread t = new Thread(new Runnable() {
	                	public void run(){
	                	    moveDialog();
	                	    processOtherEvent();
	                		dispose();
	                	}
	                });
	                t.start();
                }else{
                	dispose();
                }
            }
        });
        
    	// Stops the elapsed-time timer however the dialog gets closed.
    	addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
    	        super.windowClosed(e);
                if (timer != null)
                	timer.stop();
            }
        });
        // The monitor exists from dialog set-up onwards; run() hands it to the helper, and the
        // task reports progress through it.
        monitor = new ProgressMonitor();
    }  
    
    private void processOtherEvent(){
        //后退执行，处理其他事件
    	if(run!=null){
    		SwingUtilities.invokeLater(run);
    	}
    }
    
    private void moveDialog(){
	    // The target is the bottom-right corner of the owner UI, so owner must be set before this
	    // runs.
	    int ownerX = owner.getX()+owner.getWidth();
	    int ownerY = owner.getY()+owner.getHeight();
	    int myX = this.getX();
	    int myY = this.getY();
	    // Ratio of horizontal to vertical distance, so each 50 px step down moves 40*px to the
	    // right. Example: corner (1000,800) and dialog at (400,300) give px = 600/500 = 1.2, so
	    // each step moves 48 px right and 50 px down.
	    double px = (double)(ownerX-myX)/(double)(ownerY-myY);
	    int count = 0;
	    while(true){
	    	int x = this.getLocation().x;
	    	int y = this.getLocation().y;
	    	int width = this.getWidth();
	    	int height = this.getHeight();
	    	// Keeps stepping while the dialog's bottom-right edge, with 10 px of slack, is still
	    	// short of the owner's corner. Each step also shrinks the dialog by 30 px in width and
	    	// 10 px in height, with a 50 ms pause between steps.
	    	if(ownerX-this.getWidth()+10>x&&ownerY-this.getHeight()+10>y){
	        	int moveY = y+50;
	        	int moveX = x+(int)(40*px);
	            this.setLocation(moveX,moveY);
	            this.setSize(new Dimension(width-30,height-10));
	            count+=1;
	            try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    	}else{
	    		break;
	    	}
	    }
	    this.dispose();
    }
    
	public void addBtnGoBackActionListener(ActionListener l)
    {
		if(l!=null){
			btnGoBackRunning.addActionListener(l);
		}
    }
    
	public void addOtherHandleEvent(Runnable r){
		this.run = r;
	}
	
    public void setBackgroundRunButtonEnabled(boolean b)
    {
        btnGoBackRunning.setEnabled(b);
    }

    public boolean goBackRunning()
    {
        return result == BACK_RUNNING;
    }

    public void setIcon(Icon icon)
    {
        labelIcon.setIcon(icon);
    }
    
    /**
     * canBackRun both shows and enables the button. Set-up happens before the helper call because,
     * without back-running, the helper calls dialog.show(), which can block while the dialog is
     * open.
     */
    public void run(boolean canBackRun,boolean enableTimer,IRunnableWithProgress runable){
        btnGoBackRunning.setVisible(canBackRun);
        btnGoBackRunning.setEnabled(canBackRun);
        if(enableTimer){        	
	        labelTimer.setVisible(true);  
	        startTimer();
        }else{
        	labelTimer.setVisible(false); 
        }
        ProgressDialogHelper.setToScreenCenter(this);
        ProgressDialogHelper.run(runable, this, monitor, canBackRun);
        if (canBackRun) {
            logger.info(uiTitle + " back running");
        }
    }
    
    
    private void startTimer(){    	
        labelTimer.setText(EASResource
                .getString("com.dornemex.eas.fi.newrpt.RptMenuTextResource.passTime"));    	
    	// The listener records its start time when it is created and fires every second, showing
    	// the elapsed time as h:m:s.
    	timer = new Timer(1000,new ActionListener(){
    		long start = System.currentTimeMillis();
            public void actionPerformed(ActionEvent e)
            {
            	long end = System.currentTimeMillis();
            	labelTimer.setText(EASResource
                        .getString("com.dornemex.eas.fi.newrpt.RptMenuTextResource.passTimeing")
                        +ProgressDialogHelper.formatTime(end-start)); 
            }
        }); 
    	timer.setRepeats(true);
    	timer.start();
    }
    
    /**
     * beginTask() and done() post their UI work to the event thread. setTaskName(), nextStep() and
     * worked() change the widgets directly on the caller's thread.
     */
    class ProgressMonitor implements IProgressMonitor
    {
    	private boolean isCancel = false;
    	
    	private int totalWork;
    	
    	private boolean isEnd = false;

        public void beginTask(final String name, final int totalWork)
        {
        	// Stored right away so that worked() and done() see it; a negative total means the
        	// amount of work is unknown.
        	this.totalWork = totalWork;
            SwingUtilities.invokeLater(new Runnable() {
            	public void run()
                {
                    ProgressDialog.this.setTitle(name);
                    labelTaskName.setText(name);
                    // A negative total switches the bar to indeterminate mode, and setMaximum is
                    // still called with that negative value.
                    if (totalWork < 0) {
                        progressBar.setIndeterminate(true);
                    }
                    progressBar.setMaximum(totalWork);
                    progressBar.setMinimum(0);
                }
            });
        }

        public void done()
        {
        	SwingUtilities.invokeLater(new Runnable(){
        		public void run(){
        			if (totalWork < 0) {
                        progressBar.setIndeterminate(false);
                    }
        			if (timer != null)
        			timer.stop();
                	dispose();
                	// Set only after dispose on the event thread; the helper checks it so it does
                	// not show a dialog for a task that has already ended.
                	isEnd = true;
        		}
        	});
        }

        public boolean isCanceled()
        {
            return isCancel;
        }

        public void setCanceled(boolean value)
        {
        	// Only stores the flag; the running task has to poll isCanceled() to stop.
        	isCancel = value;
        }

        public void setTaskName(String name)
        {
            labelTaskName.setText(name);
        }

        public void nextStep(String name)
        {
        	subTaskName.setText(name);
        }

        public void worked(int work)
        {
        	// Steps are ignored in indeterminate mode. Otherwise they add up: beginTask("x", 100)
        	// followed by worked(30) twice leaves the bar at 60.
        	if(totalWork >= 0){
        		progressBar.setValue(progressBar.getValue() + work);
        	}
        }
        
        public boolean isEnd(){
        	return isEnd;
        }
    }

	public String getUiTitle() {
		return uiTitle;
	}

	public String getWindowMsgTitle() {
		return windowMsgTitle;
	}
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUiTitle(String uiTitle) {
		this.uiTitle = uiTitle;
	}

	public void setWindowMsgTitle(String windowMsgTitle) {
		this.windowMsgTitle = windowMsgTitle;
	}
    
    
}
