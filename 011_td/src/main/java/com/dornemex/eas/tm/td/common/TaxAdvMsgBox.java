/*
 * Builds a modal message dialog with two parts: an icon panel showing the message, and a bottom
 * strip of buttons chosen by a message type and an option code, with a hidden detail area that
 * expands on demand. A static factory picks the owner window, and the constructors store their
 * inputs through init, which calls jbInit to create the buttons and add only those the option and
 * type select. Each button writes the result field and disposes the dialog, so the result is set
 * once a modal show returns. Some layouts start a background thread that asks a remote question
 * service whether it has an answer for the message, and then reveal a tip beside the XiaoYun
 * label. A separate feedback form, built by initKsmFields, reuses the detail area, prefills user
 * data and validates the entries before submitting them.
 */
package com.dornemex.eas.tm.td.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextAreaCtrl;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.rpc.RPCException;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.eas.base.license.ILicenseSrv;
import com.dornemex.eas.base.license.LicenseBaseInfo;
import com.dornemex.eas.base.license.LicenseException;
import com.dornemex.eas.base.license.client.LicenseSrvAgentFactory;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.uiframe.EasCloud;
import com.dornemex.eas.base.uiframe.client.LoginHelper;
import com.dornemex.eas.base.uiframe.client.MainFrame;
import com.dornemex.eas.base.uiframe.client.SystemEntry;
import com.dornemex.eas.base.uiframe.client.util.XiaoYunUtil;
import com.dornemex.eas.base.xtsync.xtutil.StringUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkUtils;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.util.ExceptionUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.ClientUpdateChecker;
import com.dornemex.eas.util.client.ComponentUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExitSystemHelper;
import com.dornemex.eas.util.client.KsmUtil;
import com.dornemex.eas.util.client.MailUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.eas.util.client.ReloginHelper;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.jdesktop.jdic.browser.IWebBrowser;

public class TaxAdvMsgBox extends KDDialog {
	
	protected static final Logger logger = Logger.getLogger(TaxAdvMsgBox.class);

	/**
	 * True while the dialog is expanded to show the detail area. The advance button and Ctrl+E
	 * flip it together with the content pane height, so repeated toggles alternate.
	 */
	protected boolean isDetail = false;

	IWebBrowser browser = null;

	protected String msg;

	protected String detail;

	protected int messageType;

	/**
	 * Option code given by the caller. jbInit tests four option codes before messageType, so
	 * DETAIL_OK, REPORT_DETAIL_OK, REPORT_YES_NO_CANCEL_ADV and YES_NO pick their buttons whatever
	 * the message type is.
	 */
	protected int option;

	/**
	 * Optional custom button labels. Index 0 labels yes and index 1 labels no. Index 2 labels both
	 * the cancel and the reconnection buttons, so a non-null array needs at least three entries.
	 */
	protected String[] options;

	/**
	 * Only button listeners overwrite this, so closing the window without a button leaves
	 * CANCEL_OPTION.
	 */
	protected int result = CANCEL_OPTION; //default must be cancel

	/**
	 * Static icon cache shared by every instance, filled on first use by the getters below.
	 */
	protected static Image imgInfoCue;

	protected static Image imgInfoAsk;

	protected static Image imgInfoError;

	protected static Image imgInfoAdvise;

	protected static final String CUE = "imgInfo_cue";

	protected static final String ASK = "imgInfo_ask";

	protected static final String ERROR = "imgInfo_error";

	protected static final String ADVISE = "imgInfo_advise";

	protected static final Color bottomBgColor = new Color(0xe6,0xe6,0xe6);

	protected static final Color separatorColor = new Color(180,180,180);
	
	
	/**
	 * Feedback form fields, created only by initKsmFields; oneKeyKSM reads them, so that method
	 * must have run before a submit.
	 */
	protected KDTextField userName;
	protected KDLabelContainer contUserName;
	protected KDTextField email;
	protected KDLabelContainer contEmail;	
	protected KDTextField phone;
	protected KDLabelContainer contPhone;	
	protected KDTextField title;
	protected KDLabelContainer contTitle;	
	/**
	 * Detail text area inside the bottom panel. It is read-only for message detail, and
	 * initKsmFields makes it editable to hold the feedback description.
	 */
	protected KDTextAreaCtrl txtDetail;		
	
	protected JPanel bgPanel;
	protected KDButton btnFeedback;		
	protected KDButton btnCancel;
	protected KDButton btnRetry;
	protected KDButton btnReConnection;
	protected KDButton btnQuitSystem;
	
	protected JPanel pnlBottom;
	
	protected KDTextArea msgLabel;
	private String screenShot;
	
	/**
	 * Clickable icon that opens the question service; lblXiaoYunTip is the text shown beside it
	 * when the background check finds an answer.
	 */
	protected KDLabel lblXiaoYun;
	protected KDLabel lblXiaoYunTip;
	
	protected KDButton btnViewReport;
	// 保存createAdvMsgBox方法传过来的参数
	protected static Map thisParams =null;
	public static final int ERROR_MESSAGE = 0;

	public static final int INFORMATION_MESSAGE = 1;

	public static final int WARNING_MESSAGE = 2;

	public static final int QUESTION_MESSAGE = 3;

	/**
	 * Option codes form their own set apart from the message types, so YES_NO_CANCEL_OPTION may
	 * equal INFORMATION_MESSAGE numerically. The option codes must stay distinct from one another,
	 * because jbInit compares option by value.
	 */
	public static final int YES_NO_CANCEL_OPTION = 1;

	public static final int OK_CANCEL_OPTION = 2;
	
	public static final int NO_CANCEL_OPTION = 1234;

	public static final int OK_ONLY_OPTION = 3;

	public static final int OK_CANCEL_ADV_OPTION = 4;

	public static final int OK_ADV_OPTION = 5;

	public static final int DETAIL_OK_OPTION = 8188;
	
	public static final int YES_NO_OPTION = 8189;

	public static final int YES_NO_ADV_OPTION = 8190;

	public static final int OK_RETRY_OPTION = 6;

	public static final int YES_NO_CANCEL_ADV_OPTION = 7;
	
	public static final int REPORT_DETAIL_OK_OPTION = 9001;
	
	public static final int REPORT_YES_NO_CANCEL_ADV_OPTION = 9002;

	/**
	 * These reuse the JOptionPane constants, so OK_OPTION and YES_OPTION are both 0 and cannot be
	 * told apart by value.
	 */
	public static final int YES_OPTION = JOptionPane.YES_OPTION;

	public static final int NO_OPTION = JOptionPane.NO_OPTION;

	public static final int CANCEL_OPTION = JOptionPane.CANCEL_OPTION;

	public static final int OK_OPTION = JOptionPane.OK_OPTION;

	// The resource path name
	private static final String resName = "com.dornemex.eas.util.client.AdvMsgBox";

	public String getMsg() {
		return this.msg;
	}

	public String getDetail() {
		return this.detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * Loads the image on the first call and returns the cached object afterwards without another
	 * resource lookup.
	 */
	public static Image getImgInfoCue() {
		if (imgInfoCue == null)
			imgInfoCue = EASResource.getImage(CUE);
		return imgInfoCue;
	}

	public static Image getImgInfoAsk() {
		if (imgInfoAsk == null)
			imgInfoAsk = EASResource.getImage(ASK);
		return imgInfoAsk;
	}

	public static Image getImgInfoError() {
		if (imgInfoError == null)
			imgInfoError = EASResource.getImage(ERROR);
		return imgInfoError;
	}

	public static Image getImgInfoAdvise() {
		if (imgInfoAdvise == null)
			imgInfoAdvise = EASResource.getImage(ADVISE);
		return imgInfoAdvise;
	}

	/**
	 * Passes null params, which the overload stores in the shared static field.
	 */
	public static TaxAdvMsgBox createAdvMsgBox(Component owner, String title,
			String msg, String detail, int messageType, int option) {
		return createAdvMsgBox(owner,title,msg,detail,messageType,option,null);
	}
	
	/**
	 * Chooses the owner in this order: the enclosing Frame, then the enclosing Dialog, then the
	 * applet's frame under web start, otherwise no owner. The params map goes into a static field,
	 * so each call replaces what the previous call left there.
	 */
	public static TaxAdvMsgBox createAdvMsgBox(Component owner, String title,
			String msg, String detail, int messageType, int option, Map params) {
		Window ownerWindow = ComponentUtil.getOwnerWindow(owner);
		thisParams = params;
		if (ownerWindow instanceof Frame) {
			return new TaxAdvMsgBox((Frame) ownerWindow, title, msg, detail,
					messageType, option);
		} else if (ownerWindow instanceof Dialog) {
			return new TaxAdvMsgBox((Dialog) ownerWindow, title, msg, detail,
					messageType, option);
		} else if (SystemEntry.instance.isWebStart()) {
			Frame myOwner = JOptionPane.getFrameForComponent(SystemEntry.instance
					.getApplet());
			return new TaxAdvMsgBox(myOwner, title, msg, detail, messageType,
					option);
		} else {
			return new TaxAdvMsgBox((Frame) null, title, msg, detail,
					messageType, option);
		}
	}
	
	/**
	 * Defaults to ERROR_MESSAGE with OK_ADV_OPTION, which jbInit lays out as reconnection,
	 * feedback, quit and an ignore button plus the XiaoYun label.
	 */
	public TaxAdvMsgBox(Dialog owner, String title, String msg, String detail) {
		this(owner, title, msg, detail, ERROR_MESSAGE, OK_ADV_OPTION);
	}
	
	public TaxAdvMsgBox(Dialog owner, String title, String msg, String detail, int messageType, int option) {
		super(owner, title, true);
		init(msg, detail, messageType, option);
	}
	
	// two construction functions by Frame
	public TaxAdvMsgBox(Frame owner, String title, String msg, String detail) {
		this(owner, title, msg, detail, ERROR_MESSAGE, OK_ADV_OPTION);
	}

	public TaxAdvMsgBox(Frame owner, String title, String msg, String detail,
			int messageType, int option) {
		super(owner, title, true);
		init(msg, detail, messageType, option);
	}

	public TaxAdvMsgBox(Frame owner, String title, String msg, String detail, String[] options,
			int messageType, int option) {
		super(owner, title, true);
		init(msg, detail, options, messageType, option);
	}

	public TaxAdvMsgBox(Dialog owner, String title, String msg, String detail, String[] options,
			int messageType, int option) {
		super(owner, title, true);
		init(msg, detail, options, messageType, option);
	}	
	
	
	/**
	 * Builds no content; init or jbInit must be run afterwards to fill the dialog.
	 */
	public TaxAdvMsgBox(Frame owner, String title, boolean modal) {
		super(owner, title, true);
	}

	public TaxAdvMsgBox(Dialog owner, String title, boolean modal) {
		super(owner, title, true);
	}
	
	public int getResult() {
		return result;
	}

	/**
	 * Stores the inputs before jbInit because the layout code reads msg, detail, messageType and
	 * option from these fields.
	 */
	protected void init(String msg, String detail, int messageType, int option) {
		this.msg = msg;
		this.detail = detail;
		this.messageType = messageType;
		this.option = option;
		jbInit();
	}

	/**
	 * Also stores the custom labels, which must be set before jbInit creates the yes, no, cancel
	 * and reconnection buttons.
	 */
	protected void init(String msg, String detail, String[] options,
			int messageType, int option) {
		this.msg = msg;
		this.detail = detail;
		this.messageType = messageType;
		this.option = option;
		this.options = options;
		jbInit();
	}	
	
	protected void jbInit() {
		jbInit(null);
	}
	
	/**
	 * Shows text in the message area of the currently selected main UI object, and does nothing
	 * when that object is not a CoreUI.
	 */
	private void setStatusMessage(String text)
	{
		IUIObject o = SystemEntry.instance.getMainUIObject().getSelectedUIObject();
		if( o instanceof CoreUI)
		{
			CoreUI ui = (CoreUI)o;
			ui.setMessageText(text);
			ui.showMessage();
		}
	}

	/**
	 * Builds the dialog with absolute positioning. The top panel keeps its preferred size. Below
	 * it sits a bottom panel that is always 202 pixels tall, of which only the top 42 are visible
	 * until the dialog is expanded.
	 */
	protected void jbInit(JPanel panel) {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);

		final JPanel contentPane = (JPanel) getContentPane();
		contentPane.setLayout(null);

		// Without a custom panel, the message type picks the icon; ERROR_MESSAGE and any unknown
		// type get the error icon.
		if (panel == null) {
			if (this.messageType == INFORMATION_MESSAGE) {
				bgPanel = new BgPanel(getImgInfoCue(), msg);
			} else if (this.messageType == WARNING_MESSAGE ) {
				bgPanel = new BgPanel(getImgInfoAdvise(), msg);
			} else if (this.messageType == QUESTION_MESSAGE) {
				bgPanel = new BgPanel(getImgInfoAsk(), msg);
			} else {
				bgPanel = new BgPanel(getImgInfoError(), msg);
			}
		} else {
			bgPanel = panel;
		}
		
		final Dimension bgPanelDimension = bgPanel.getPreferredSize();
		// Example: for a top panel 300 high, the collapsed content pane is 342 high and the
		// expanded one 502. The expanded size reveals txtDetail, which spans y 43 to 193 inside
		// the bottom panel.
		final int normalBottomHeight = 42;
		final int advanceBottomHeight = 202;
		contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+normalBottomHeight));
		bgPanel.setBounds(0,0,bgPanelDimension.width,bgPanelDimension.height);
		contentPane.add(bgPanel);
		
		pnlBottom = new JPanel();		
		pnlBottom.setLayout(null);
		// The bottom panel already has its expanded height. Expanding only grows the content pane
		// and re-packs, so nothing inside the panel moves.
		pnlBottom.setBounds(0,bgPanelDimension.height,bgPanelDimension.width,advanceBottomHeight);
		contentPane.add(pnlBottom);
		pnlBottom.setBackground(bottomBgColor);

		KDSeparator sp = new KDSeparator();
		sp.setBounds(0, 0, bgPanelDimension.width, 2);
		pnlBottom.add(sp);
		
		// 发送邮件按钮
  	 	KDButton btnSendMail = new KDButton(EASResource.getString("sendMail"));
	 	btnSendMail.setMargin(new Insets(2, 1, 2, 1));
	 	// Closes the dialog before passing the message and detail to the mail helper.
	 	btnSendMail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				MailUtil.sendMailToKingdee(msg, detail);
			}	
		});

	 	btnRetry = new KDButton(EASResource.getString("relogin"));
	 	
	 	btnRetry.setMargin(new Insets(2, 1, 2, 1));
	 	// Disposes first. If the client is outdated, it warns and runs the exit sequence, and any
	 	// failure in that sequence ends the process with status -1.
	 	btnRetry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				
				// 需要更新客户端则退出系统
				if(needUpdateClient()){
					MsgBox.showWarning(EASResource.getString(resName+".needUpdateClient"));
					try {
						ExitSystemHelper.preparedExit();
						LoginHelper.logout();
						MainFrame.closeApplicationWhenSessionTimeOut();
					} catch (Throwable ee) {
						logger.error("close windows occur error!", ee);
						System.exit(-1);
					}
				}
				// Logs in again through the system entry and reports success in the status area. A
				// failure is logged with its linked stack trace and shown as a connection error.
				try {
					SystemEntry.instance.innerReLogin();	
					setStatusMessage(EASResource.getString("reconnectionSuccess"));
				} catch (Exception exc) {
					logger.error(ExceptionUtil.getExcLinkStackTrace(exc));
		       		MsgBox.showConnectionError();
				}
			}	
		});

		KDButton btnAdv = new KDButton(EASResource.getString("advance"));
		btnAdv.setMargin(new Insets(2, 1, 2, 1));
		// Switches the content pane between collapsed and expanded heights and re-packs the
		// dialog; isDetail records the current state.
		btnAdv.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JPanel contentPane = (JPanel) getContentPane();
				if (isDetail) {
					contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+normalBottomHeight));
					pack();
					isDetail = false;
				} else {
					contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+advanceBottomHeight));
					pack();
					isDetail = true;
				}
			}
		});
		
		KDButton btnOK = new KDButton(EASResource.getString("ok"));
		btnOK.setMargin(new Insets(2, 1, 2, 1));
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The result is set before dispose so it is already in place when the modal show
				// returns.
				TaxAdvMsgBox.this.result = OK_OPTION;
				dispose();
			}	
		});
		

		// With custom labels, the cancel button takes options[2].
		if (options == null) {
			btnCancel = new KDButton(EASResource.getString("cancel"));
		}else{
			btnCancel = new KDButton(options[2]);
		}
		btnCancel.setMargin(new Insets(2, 1, 2, 1));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaxAdvMsgBox.this.result = CANCEL_OPTION;
				dispose();
			}	
		});
		
		btnViewReport = new KDButton("查看检查报告");
		btnViewReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Uses 99, a value outside the JOptionPane results, so a caller can tell this
				// button apart from OK and cancel.
				TaxAdvMsgBox.this.result = 99;
				dispose();
			}	
		});

		btnFeedback = new KDButton(EASResource.getString("feedback"));
		btnFeedback.setMargin(new Insets(2, 1, 2, 1));
		btnFeedback.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		// A 32 by 32 icon label. A click runs action_lblXiaoYun_Clicked; an RPC error code of 500
		// is reported as a lost connection, and any other failure gets a generic warning.
		lblXiaoYun = new KDLabel();
		lblXiaoYun.setName("lblXiaoYun");
		lblXiaoYun.setBorder(BorderFactory.createEmptyBorder());
		lblXiaoYun.setPreferredSize(new Dimension(32, 32));
		lblXiaoYun.setIcon(EASResource.getIcon("image_xiaoyun32"));
		lblXiaoYun.setToolTipText("点击可询问小K");
		lblXiaoYun.setOpaque(false);
		lblXiaoYun.addMouseListener(new MouseAdapter() {
			public void mouseClicked (MouseEvent e) {
				try {
					action_lblXiaoYun_Clicked();
				} catch (Exception ex) {
					logger.error("Failed to open XiaoYun!", ex);
					if (RPCException.getErrorCode(ex) == 500) {
						MsgBox.showWarning("与系统的连接已中断，请重新登录系统");
					} else {
						MsgBox.showWarning("Failed to open XiaoYun,please check the logs");
					}
				}
			}
		});
		Thread t = null;
		try {
			// The thread is only created here. It runs in the layouts that call t.start(), and it
			// reads lblXiaoYunTip, which is assigned below before any start.
			t = new Thread(new Runnable() {
				public void run() {
					try {
						boolean flag = checkXiaoYunAnswer();
						if (flag) {
							// The tip is revealed only when it sits at (10,5), the position the
							// DETAIL_OK_OPTION layout gives it. Elsewhere the tip is at (0,0), so
							// a positive answer only changes the icon's tooltip.
							if (lblXiaoYunTip.getX() == 10 && lblXiaoYunTip.getY() == 5) {
								lblXiaoYunTip.setVisible(true);
								lblXiaoYunTip.revalidate();
								lblXiaoYun.revalidate();
								lblXiaoYun.repaint();
							} else {
								lblXiaoYun.setToolTipText("小K已为您找到解决方案,请点击我查看");
							}
						}
					} catch (Exception e) {
						logger.error("Failed to checkXiaoYunAnswer" + e);
					}
				}
			});
		} catch (Exception e) {
			logger.error("Failed to checkXiaoYunAnswer" + e);
		}
		lblXiaoYunTip = new KDLabel();
		lblXiaoYunTip.setText("小K已为您找到解决方案,请点击我查看");

		// Custom labels rename this button with options[2], the same entry used for cancel.
		if (options == null) {
			btnReConnection = new KDButton(EASResource.getString("reConnection"));
		}else{
			btnReConnection = new KDButton(options[2]);
		}
		btnReConnection.setMargin(new Insets(2, 1, 2, 1));
		// Unlike retry, this sets CANCEL_OPTION as the result and reconnects through the relogin
		// helper rather than the system entry.
		btnReConnection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaxAdvMsgBox.this.result = CANCEL_OPTION;
				dispose();
				
				// 需要更新客户端则退出系统
				if(needUpdateClient()){
					MsgBox.showWarning(EASResource.getString(resName+".needUpdateClient"));
					try {
						ExitSystemHelper.preparedExit();
						LoginHelper.logout();
						MainFrame.closeApplicationWhenSessionTimeOut();
					} catch (Throwable ee) {
						logger.error("close windows occur error!", ee);
						System.exit(-1);
					}
				}
				try {
					ReloginHelper.getInstance().relogin();
					setStatusMessage(EASResource.getString("reconnectionSuccess"));
				} catch (Exception e1) {
					logger.error("connection error:", e1);
		       		MsgBox.showConnectionError();
				}
			}
		});

		// Yes and no take options[0] and options[1] when custom labels are given.
		KDButton btnYes = null;
		if (options == null) {
			btnYes = new KDButton(EASResource.getString("yes"));
		}
		else{
			btnYes = new KDButton(options[0]);
		}
		btnYes.setMargin(new Insets(2, 1, 2, 1));
		btnYes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaxAdvMsgBox.this.result = YES_OPTION;
				dispose();
			}	
		});
		
		KDButton btnNo = null;
		if (options == null) {
			btnNo = new KDButton(EASResource.getString("no"));
		}else{
			btnNo = new KDButton(options[1]);
		}
		btnNo.setMargin(new Insets(2, 1, 2, 1));
		btnNo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TaxAdvMsgBox.this.result = NO_OPTION;
				dispose();
			}	
		});		

		btnQuitSystem = new KDButton(EASResource.getString("quitSystem"));
		btnQuitSystem.setMargin(new Insets(2, 1, 2, 1));
		// Runs the exit sequence without disposing the dialog; any failure in it ends the process
		// with status -1.
		btnQuitSystem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					ExitSystemHelper.preparedExit();
					LoginHelper.logout();
					MainFrame.closeApplicationWhenSessionTimeOut();
				} catch (Throwable ee) {
					logger.error("close windows occur error!", ee);
					System.exit(-1);
				}
			}
		});
		
		// Shared button geometry: 77 wide and 21 high, 11 pixels from the top of the bottom panel.
		// A button at x 342 ends at 419, the same right edge as txtDetail (10 + 409). Steps of 80
		// or 85 pixels place the other buttons to its left.
		final int top = 11;
		final int width = 77;
		final int height = 21;
		
		// The four option codes tested first win over any message type. Otherwise the message type
		// decides, and for the question and error types the option then picks the buttons.
		if(option == DETAIL_OK_OPTION){
			btnOK.setBounds(342,top,width,height);
			btnAdv.setBounds(262,top,width,height);
			lblXiaoYun.setBounds(225,5,32,32);
			lblXiaoYunTip.setBounds(10,5,210,32);
			pnlBottom.add(btnAdv);		
			pnlBottom.add(btnOK);
			pnlBottom.add(lblXiaoYun);
			pnlBottom.add(lblXiaoYunTip);
			lblXiaoYunTip.setVisible(false);
			// Starts the background answer check; since the tip was placed at (10,5), a positive
			// answer makes it visible.
			t.start();
			setDefaultFocus(btnOK);
		}else if(option == REPORT_DETAIL_OK_OPTION){
			
			btnOK.setBounds(342,top,width,height);
			btnViewReport.setBounds(132,top,120,height);
			btnAdv.setBounds(258,top,width,height);
		
			pnlBottom.add(btnAdv);		
			pnlBottom.add(btnOK);
			pnlBottom.add(btnViewReport);
			// The check also runs here, but the label is not added in this layout, so a positive
			// answer only sets the label's tooltip.
			t.start();
			setDefaultFocus(btnOK);
		}else if(option == REPORT_YES_NO_CANCEL_ADV_OPTION){
			btnYes.setBounds(260,top,width,height);
			btnNo.setBounds(345,top,width,height);
			btnAdv.setBounds(175,top,width,height);
			btnViewReport.setBounds(10,top,120,height);
			
			pnlBottom.add(btnYes);
			pnlBottom.add(btnNo);
			pnlBottom.add(btnViewReport);			
			pnlBottom.add(btnAdv);			
		}else if(option == YES_NO_OPTION){
			btnYes.setBounds(262,top,width,height);
			btnNo.setBounds(342,top,width,height);
			pnlBottom.add(btnYes);
			pnlBottom.add(btnNo);
			setDefaultFocus(btnYes);
		}	
		else if (messageType == INFORMATION_MESSAGE) {						
			btnOK.setBounds(342,top,width,height);
			pnlBottom.add(btnOK);
		} else if ( messageType == WARNING_MESSAGE) {												
			btnOK.setBounds(342,top,width,height);
			pnlBottom.add(btnOK);
		} else if ( messageType == QUESTION_MESSAGE) {
			if (option == OK_CANCEL_OPTION) {				
				btnOK.setBounds(257,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				pnlBottom.add(btnOK);
				pnlBottom.add(btnCancel);
			} else if (option == YES_NO_CANCEL_OPTION) {
				btnYes.setBounds(172,top,width,height);
				btnNo.setBounds(257,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				pnlBottom.add(btnYes);
				pnlBottom.add(btnNo);
				pnlBottom.add(btnCancel);
			}else if(option == NO_CANCEL_OPTION){				
				btnNo.setBounds(192,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				pnlBottom.add(btnNo);
				pnlBottom.add(btnCancel);			
			}			
			else if (option == YES_NO_ADV_OPTION) {
				btnYes.setBounds(257,top,width,height);
				btnNo.setBounds(342,top,width,height);				
				btnAdv.setBounds(10,top,width,height);								
				pnlBottom.add(btnYes);
				pnlBottom.add(btnNo);
				pnlBottom.add(btnAdv);
				setDefaultFocus(btnOK);
			} else if (option == OK_CANCEL_ADV_OPTION) {
				btnOK.setBounds(257,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				btnAdv.setBounds(10,top,width,height);				
				pnlBottom.add(btnOK);
				pnlBottom.add(btnCancel);
				pnlBottom.add(btnAdv);
				setDefaultFocus(btnOK);
			} else {
				btnYes.setBounds(172,top,width,height);
				btnNo.setBounds(257,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				btnAdv.setBounds(10,top,width,height);
				pnlBottom.add(btnYes);
				pnlBottom.add(btnNo);
				pnlBottom.add(btnCancel);
				pnlBottom.add(btnAdv);
			}
		} else if ( messageType == ERROR_MESSAGE) {		
			// Layout for a lost connection: reconnection, feedback, retry and quit, with retry
			// focused.
			if ( option == OK_RETRY_OPTION ) {
				btnReConnection.setBounds(172,top,width,height);
				btnFeedback.setBounds(10,top,width,height);
				btnRetry.setBounds(257,top,width,height);
				btnQuitSystem.setBounds(342,top,width,height);

				pnlBottom.add(btnRetry);
				pnlBottom.add(btnReConnection);
				pnlBottom.add(btnFeedback);
				pnlBottom.add(btnQuitSystem);
				setDefaultFocus(btnRetry);
				// 点×关闭窗口时确认后退出系统
				addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
	
						int cancel = MsgBox.showConfirm2(EASResource.getString("cnFailWillExit"));
						if(cancel==0){
							System.exit(0);
						}
						
					}
				});
			}
			else if(option == OK_ADV_OPTION){	
				// Only the label changes; the button still returns CANCEL_OPTION.
				btnCancel.setText(EASResource.getString("ignore"));
				// These key listeners let Ctrl+E toggle the detail area while the ignore or quit
				// button holds focus.
				btnCancel.addKeyListener(new KeyAdapter(){
					public void keyPressed(KeyEvent e) {
						respondToKeyPressing(e, bgPanelDimension, normalBottomHeight, advanceBottomHeight);
					}	
				});
				btnQuitSystem.addKeyListener(new KeyAdapter(){
					public void keyPressed(KeyEvent e) {
						respondToKeyPressing(e, bgPanelDimension, normalBottomHeight, advanceBottomHeight);
					}	
				});
				btnReConnection.setBounds(172,top,width,height);
				btnFeedback.setBounds(10,top,width,height);				
				btnQuitSystem.setBounds(257,top,width,height);
				btnCancel.setBounds(342,top,width,height);
				lblXiaoYun.setBounds(110,5,32,32);			
					// 后台检查小K是否有解决方案
					t.start();
					pnlBottom.add(btnReConnection);
					pnlBottom.add(btnFeedback);
					pnlBottom.add(btnQuitSystem);
					pnlBottom.add(btnCancel);
					pnlBottom.add(lblXiaoYun);			
				setDefaultFocus(btnCancel);
			}else{
				btnOK.setBounds(342,top,width,height);
				pnlBottom.add(btnOK);			
			}
		}

		// The detail area is read-only and its selection is collapsed to the start of the text.
		txtDetail = new KDTextAreaCtrl();
		txtDetail.getTextComponent().setEditable(false);
		txtDetail.setText(this.detail);
		txtDetail.setSelectionStart(0);
		txtDetail.setSelectionEnd(0);
		txtDetail.setBounds(10,43,409,150);
		// CTRL + E 切换详细信息的显示
		txtDetail.getTextComponent().addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				respondToKeyPressing(e, bgPanelDimension, normalBottomHeight, advanceBottomHeight);
			}	
		});
		pnlBottom.add(txtDetail);

		// pack sizes the dialog to the collapsed content pane. Centering relative to null places
		// the dialog on the screen rather than over its owner.
		pack();
		setLocationRelativeTo(null);
	}
	
	/**
	 * Ctrl+E performs the same collapse or expand as the advance button; any other key is ignored.
	 */
	protected void respondToKeyPressing(KeyEvent e, Dimension bgPanelDimension, int normalBottomHeight, int advanceBottomHeight){
		if(e.getKeyCode() == KeyEvent.VK_E && e.isControlDown()){
			JPanel contentPane = (JPanel) getContentPane();
			if (isDetail) {
				contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+normalBottomHeight));
				pack();
				isDetail = false;
			} else {
				contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+advanceBottomHeight));
				pack();
				isDetail = true;
			}	
		}
	}
	
	/**
	 * set the default focus of the dialog.
	 */
	protected void setDefaultFocus(final Component comp) {
		// Focus is requested only after the window opens. Each call adds another listener, so the
		// last one to run decides the focus.
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				comp.requestFocusInWindow();
			}
		});
	}

	public static void main(String[] args) throws Exception {
		String detail = "dkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdk";
		MsgBox.showError(null,"dkdkdkdkd",detail);
		System.exit(0);
	} 

	/**
	 * Falls back to the zh_CN locale when the system context cannot supply one, catching any
	 * Throwable.
	 */
	private static Locale getCurLocale() {
		try {
			return SysContext.getSysContext().getOriginLocale();
		} catch (Throwable e) {
			return LocaleUtils.locale_zh_CN;
		}
	}

	/**
	 * Looks up the key in the AdvMsgBox resource bundle for the current locale.
	 */
	public static String getResString(String key) {
		return ResourceBase.getString(resName, key, getCurLocale());
	}
	
	/**
	 * Checks the form in a fixed order and stops at the first failing rule with a message. The
	 * rules are: product number present, user name present, email matching the pattern, phone of
	 * exactly 11 digits, title of 1 to 30 characters, description of 30 to 200 characters. Only
	 * after all pass does it submit, together with the message detail and screenshot.
	 */
	private void oneKeyKSM(String screenShot) throws ServiceException, BOSException, IOException, LicenseException {
		String user = userName.getText();
    	String productno = LicenseSrvAgentFactory.getRemoteInstance().getProductNo();
    	
    	String email = this.email.getText();
    	String title = this.title.getText();
    	String desc = txtDetail.getText();
    	String phone = this.phone.getText();
    	if (StringUtils.isEmpty(productno)) {
    		showMsg(getResString("getProNoFail"));
    		return;
    	}			
 
		if (StringUtils.isEmpty(user)) {
			showMsg(getResString("userNameVal"));
			return;
		}
		
		String regEx1 = "^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$";
		
		if (StringUtils.isEmpty(email)
				|| !KsmUtil.matcheInfomation(email, regEx1)) {
			showMsg(getResString("mailVal"));
			return;
		}

		// Example: 12345678901 passes; a 10-digit number, or one with a leading plus sign, fails.
		String regEx2 = "^\\d{11}$";
		if (StringUtils.isEmpty(phone)
				|| !KsmUtil.matcheInfomation(phone, regEx2)) {
			showMsg(getResString("phoneNumVal"));
			return;
		}	

		if (StringUtils.isEmpty(title)) {
			showMsg(getResString("titleVal"));
			return;
		} else if (title.length() > 30) {
			showMsg(getResString("titleLengthVal"));
			return;
		}
		
		if (StringUtils.isEmpty(desc)) {
			showMsg(getResString("descVal"));
			return;
		} else if (desc.length() < 30) {
			showMsg(getResString("desc2Short"));
			return;
		} else if (desc.length() > 200) {
			showMsg(getResString("desc2Long"));
			return;
		}
    	String msg = KsmUtil.saveFeedBackWithFiles(productno, user, phone, email, title, desc, detail, screenShot);
    	// An empty reply shows nothing. A reply starting with failed! is shown without that
    	// prefix. Any other reply is shown after the success text.
    	if (!StringUtils.isEmpty(msg)) {
    		if (msg.startsWith("failed!")) {
    			msg = msg.substring("failed!".length());
    			showMsg(msg);
    		} else {
    			showMsg(getResString("submitSucc") + ":" + msg + "，" + getResString("userNameVal"));
    		}		
    	}
	
	}
	
	private String getScreenShot() {
		return null;
	}
	
	private void showMsg(String msg) {  
		MsgBox.showInfo(msg);
	}
	
	/**
	 * Turns the dialog into a feedback form. It adds four labelled fields at y 10, 38, 66 and 94,
	 * makes the detail area an editable description with placeholder text, expands the dialog,
	 * hides the message panel and the error buttons, and adds a submit button.
	 */
	private void initKsmFields() {
		screenShot = getScreenShot();
		contUserName = new KDLabelContainer();
        contUserName.setName("contUserName");
        contUserName.setBoundLabelText(getResString("applier"));
        contUserName.setBoundLabelLength(100);
        contUserName.setBoundLabelUnderline(true);
        contUserName.setBounds(new Rectangle(10, 10, 400, 18));
        userName = new KDTextField();
        userName.setCustomForegroundColor(Color.gray);
        userName.setName("txtUserName");
        userName.setMaxLength(100);
        userName.setCustomForegroundColor(Color.blue);
        contUserName.setBoundEditor(userName);
        add(contUserName ,null);		
		
        contEmail = new KDLabelContainer();
        contEmail.setName("contEmail");
        contEmail.setBoundLabelText(getResString("email"));
        contEmail.setBoundLabelLength(100);
        contEmail.setBoundLabelUnderline(true);
        contEmail.setBounds(new Rectangle(10, 38, 400, 18));
        email = new KDTextField();
        email.setCustomForegroundColor(Color.gray);
        email.setName("txtEmail");
        email.setMaxLength(100);       
		email.setCustomForegroundColor(Color.blue);
        contEmail.setBoundEditor(email);
        add(contEmail ,null);
		
        contPhone = new KDLabelContainer();
        contPhone.setName("contPhone");
        contPhone.setBoundLabelText(getResString("mobile"));
        contPhone.setBoundLabelLength(100);
        contPhone.setBoundLabelUnderline(true);
        contPhone.setBounds(new Rectangle(10, 66, 400, 18));
        phone = new KDTextField();
        phone.setCustomForegroundColor(Color.gray);
        phone.setName("txtPhone");
        phone.setMaxLength(100);
        phone.setCustomForegroundColor(Color.blue);
        contPhone.setBoundEditor(phone);
        add(contPhone ,null);
  
        contTitle = new KDLabelContainer();
        contTitle.setName("contTitle");
        contTitle.setBoundLabelText(getResString("title"));
        contTitle.setBoundLabelLength(100);
        contTitle.setBoundLabelUnderline(true);
        contTitle.setBounds(new Rectangle(10, 94, 400, 18));
        title = new KDTextField();
        title.setCustomForegroundColor(Color.gray);
        title.setName("txtPhone");
        title.setMaxLength(100);        
        title.setCustomForegroundColor(Color.blue);
        contTitle.setBoundEditor(title);
        add(contTitle ,null);		
		
		txtDetail.setEditable(true);
		final String detailDesc = getResString("descVal");
		txtDetail.setText(detailDesc);
		
		// Gaining focus clears the text only if it still equals the placeholder, and losing focus
		// with blank text restores the placeholder, so text the user typed is never erased.
		txtDetail.getTextComponent().addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				String text = txtDetail.getText();
				if (text == null || text.trim().isEmpty()) {
					txtDetail.setText(detailDesc);
				}				
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				if (detailDesc != null && detailDesc.equals(txtDetail.getText())) {
					txtDetail.setText("");
				}
			}
		});
		
		
		// Expands straight to the full 202-pixel bottom height so the description area is visible
		// at once.
		final Dimension bgPanelDimension = bgPanel.getPreferredSize();
		final int advanceBottomHeight = 202;
		final JPanel contentPane = (JPanel) getContentPane();
		contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,bgPanelDimension.height+advanceBottomHeight));
		pack();
		
		bgPanel.setVisible(false);		
		
		setTitle(getResString("windowTitle"));
		
		btnFeedback.setVisible(false);
		btnCancel.setVisible(false);
		btnRetry.setVisible(false);
		btnReConnection.setVisible(false);
		btnQuitSystem.setVisible(false);
		lblXiaoYun.setVisible(false);
		lblXiaoYunTip.setVisible(false);
		
		KDButton submitFeedback = new KDButton(getResString("windowTitle"));
		submitFeedback.setMargin(new Insets(2, 1, 2, 1));
		submitFeedback.setBounds(10,11,77,21);
		pnlBottom.add(submitFeedback);
		
		submitFeedback.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					oneKeyKSM(screenShot);
				} catch (Exception e1) {
					logger.error(e1);
					MsgBox.showWarning(getResString("submitFeedbackFail"));
				} 
			}	
		});
		
		msgLabel = new KDTextArea(getResString("submitInfo"));
		msgLabel.setBounds(new Rectangle(10, 125, 400, 30));
		msgLabel.setEditable(false);
		msgLabel.setLineWrap(true);
		EmptyBorder emptyBorder = (EmptyBorder) BorderFactory.createEmptyBorder();
		msgLabel.setBorder(emptyBorder);
		msgLabel.setCustomForegroundColor(Color.blue);
		add(msgLabel, null);
		msgLabel.setVisible(true);
		
        // Starts from the session user and reloads it with only the email, cell and name fields.
        // On a remote failure it logs the error and keeps the session object.
        UserInfo user = SysContext.getSysContext().getCurrentUserInfo();
        try {
        	SelectorItemCollection selectors = new SelectorItemCollection();
			selectors.add(new SelectorItemInfo("email"));
			selectors.add(new SelectorItemInfo("cell"));
			selectors.add(new SelectorItemInfo("name"));
			user = UserFactory.getRemoteInstance().getUserInfo(new ObjectUuidPK(user.getId()),selectors);
		} catch (BOSException e1) {
			logger.error(e1);
		} catch (EASBizException e) {
			logger.error(e);
		}
        
        // Prefills name, email and phone; the title field is left for the user.
        if(user!=null){
            String email;
            String phone;
            String name;
                email = user.getEmail();
                phone = user.getCell();
                name = user.getName();
        	userName .setText(name);
        	this.email .setText(email);
            this.phone .setText(phone);
        }
	}
	
	/**
	 * Opens the question service in the default browser. It needs a cloud user id and a product
	 * instance id and warns and stops if either is missing. It then trades them for an auth code
	 * with user-facing warnings enabled, and does nothing further when no code comes back.
	 */
	private void action_lblXiaoYun_Clicked() throws Exception {
		if (!XiaoYunUtil.checkUrlEasKsm()) return;
		ILicenseSrv agent = LicenseSrvAgentFactory.getRemoteInstance();
		LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
		
		UserInfo user = (UserInfo)SysContext.getSysContext().getCurrentUserInfo();
		UserInfo userInfo = UserFactory.getRemoteInstance().getUserInfo(new ObjectUuidPK(user.getId()));
		String uId = userInfo.getUid();
		if (uId == null) {
			MsgBox.showWarning("无金蝶云通行证，请联系系统管理员申请云通行证");
			return;
		}
		String productInstanceID = baseInfo.getProductInstanceID();

		if (productInstanceID == null) {
			MsgBox.showWarning("产品实例编码为空，请联系系统管理员");
			return;
		}
		String authCode = getAuthCode(uId, productInstanceID, true);// 此处为进入云社区操作需要，所以需要提示用户，取到员工id后，换取access_token，再换取auth_code。
		String source = "eas";
		String productNo = agent.getProductNo();
		String question = getXiaoYunQuestion();
		// The question, the message plus the detail, is cut to its first 1500 characters.
		if (!StringUtil.isEmpty(question) && question.length() > 1500) {
			question = question.substring(0, 1500);
		}
		// The question is URL-encoded into the callback address, and the whole callback is encoded
		// again as a single parameter of the login address.
		if (authCode!=null){
			StringBuffer bf = new StringBuffer();
			bf.append("http://club.dornemex.com/club/auth/login?auth_code=")
					.append(authCode)
					.append("&callback=")
					.append(URLEncoder.encode(new StringBuffer(
							"http://club.dornemex.com/club/services/imcc?productNo=")
							.append(productNo).append("&source=").append(source).append("&question=")
							.append(URLEncoder.encode(question,"utf-8")).append("&showq=1")
							.toString(), "utf-8"));

			logger.error("question:" + question);
			// The logged address has the auth code replaced by *** .
			logger.info("url:" + bf.toString().replace(authCode, "***"));
			FrameWorkUtils.openByDefaultBrowser(bf.toString());
		}
	}

	/**
	 * Silent counterpart of the click handler, run on the background thread: a missing id or auth
	 * code yields false without any message. It sends the same callback with checkAnswer=1 instead
	 * of showq=1 as a GET, then reads data.robotAnswer[0].ansCon from the reply.
	 */
	private boolean checkXiaoYunAnswer() throws Exception {
		if (!XiaoYunUtil.checkUrlEasKsmWithoutTip()) return false;
		ILicenseSrv agent = LicenseSrvAgentFactory.getRemoteInstance();
		LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
		
		UserInfo user = (UserInfo)SysContext.getSysContext().getCurrentUserInfo();
		UserInfo userInfo = UserFactory.getRemoteInstance().getUserInfo(new ObjectUuidPK(user.getId()));
		String uId = userInfo.getUid();
		String productInstanceID = baseInfo.getProductInstanceID();
		
		if (uId == null || productInstanceID == null) {
			return false;
		}
		String authCode = getAuthCode(uId, baseInfo.getProductInstanceID(), false);
		if (authCode == null) return false;
		
		String source = "eas";
		String productNo = agent.getProductNo();
		String question = getXiaoYunQuestion();
		if (!StringUtil.isEmpty(question) && question.length() > 1500) {
			question = question.substring(0, 1500);
		}

		String url = "http://club.dornemex.com/club/auth/login";
		
		StringBuffer bf = new StringBuffer();
		bf.append("auth_code=").append(authCode).append("&callback=")
			.append(URLEncoder.encode(new StringBuffer(
							"http://club.dornemex.com/club/services/imcc?productNo=")
							.append(productNo).append("&source=")
							.append(source).append("&question=")
							.append(URLEncoder.encode(question, "utf-8"))
							.append("&checkAnswer=1").toString(), "utf-8"));

		logger.info("question:" + question);
		logger.info(bf.toString().replace(authCode, "***"));
		JSONObject o = XiaoYunUtil.doGet(url, bf.toString());
		JSONArray robotAnswer = (JSONArray) ((JSONObject) JSONObject
				.parseObject(o.getString("data"))).get("robotAnswer");
		Object ansCon = ((Map) robotAnswer.get(0)).get("ansCon");

		// A reply equal to this fixed fallback text counts as no answer; any other value,
		// including null, counts as an answer.
		if ("您的问题太长或者没有任何问题，我理解不了，换种问法来问我吧..".equals(ansCon)) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Joins msg and detail with a newline, leaving out both the newline and the detail when detail
	 * is empty.
	 */
	private String getXiaoYunQuestion() {
		String question = msg;
		if (!StringUtil.isEmpty(detail)) {
			question += "\n" + detail;
		}
		
		logger.info("question:" + question);
		return question;
	}
	
	/**
	 * Two-step exchange: the user id and product instance code yield an access token, which yields
	 * an auth code. At each step errcode 0 means success. On failure, description_cn is preferred
	 * over description for the warning, which is shown only when isShowMsg is true, and null is
	 * returned.
	 */
	private String getAuthCode(String uId, String prod_inst_code,
			boolean isShowMsg) throws Exception {
		String authCode = null;

		JSONObject o = EasCloud.cloudErpAccessToken(uId, prod_inst_code);
		if (o.getInteger("errcode") == 0) {
			JSONObject data = JSONObject.parseObject(o.getString("data"));
			String access_token = data.getString("access_token");
			System.out.println("com.dornemex.eas.base.uiframe.EasCloud.getUserAuthCode(***)");
			JSONObject authCodeJson = EasCloud.getUserAuthCode(access_token);
			if (authCodeJson.getInteger("errcode") == 0) {
				JSONObject authCodeObject = JSONObject.parseObject(authCodeJson
						.getString("data"));
				authCode = authCodeObject.getString("auth_code");
			} else {
				if (isShowMsg) {
					String description = authCodeJson.getString("description_cn");
					if (StringUtil.isEmpty(description)) {
						description = authCodeJson.getString("description");
					}
					MsgBox.showWarning(description);
				}
				logger.error("Failed to get AuthCode. " + authCodeJson);
			}
		} else {
			if (isShowMsg) {
				String description = o.getString("description_cn");
				if (StringUtil.isEmpty(description)) {
					description = o.getString("description");
				}
				MsgBox.showWarning(description);
				logger.error("Failed to get AccessToken. " + o);
			}
		}
		return authCode;
	}
	
	/**
	 * Any error from the update check is logged as a warning and treated as no update needed, so
	 * the relogin proceeds.
	 */
	private boolean needUpdateClient()
	{
		try{
			return doCheckUpdate();
		}catch(Throwable e)
		{
			logger.warn(e);
		}
		return false;	
	}
	
	private boolean doCheckUpdate() throws IOException{
		boolean needUpdate= new ClientUpdateChecker().needUpdate();
	
		return needUpdate; 
	}
	
}
