/*
 * Builds and runs a message dialog: a top panel with an icon picked by message type and the
 * message text, above a grey bottom strip whose buttons depend on the message type and option
 * code. Constructors store the inputs through init, which must run before jbInit because jbInit
 * reads them to choose the icon, labels and layout. OK, Yes, No and Cancel set result and dispose,
 * so getResult is read after the dialog closes; other buttons relogin, quit or mail. The advance
 * button or Ctrl+E resizes the window to show the detail text already placed lower in the strip.
 * Feedback turns the same dialog into a form that is checked and sent through KsmUtil, while
 * private helpers build an auth-coded query to a remote service.
 */
package com.dornemex.eas.tm.common.help.msgHelp.client;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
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

/**
 * Content pane and bottom strip use null layouts, so every child is placed with fixed pixel bounds
 * sized from the icon panel's preferred size.
 */
public class TMAdvMsgBox extends KDDialog {
	protected static final Logger logger = Logger.getLogger(TMAdvMsgBox.class);

	/**
	 * True while the window is expanded to show the detail area; btnAdv and respondToKeyPressing
	 * flip it each time they resize.
	 */
	protected boolean isDetail = false;
	IWebBrowser browser = null;//void not be used
	protected String msg;
	protected String detail;
	protected Map<String, String> msgURL;
	protected int messageType;
	protected int option;
	protected String[] options;
	/**
	 * 2 equals CANCEL_OPTION; OK and Yes store 0 (OK_OPTION, YES_OPTION) and No stores 1
	 * (NO_OPTION), so a close through the frame leaves this value.
	 */
	protected int result = 2;// default is cancel;
	/**
	 * Shared by all instances and filled on first use by the matching getter, so the image is
	 * fetched from EASResource once per class load.
	 */
	protected static Image imgInfoCue;
	protected static Image imgInfoAsk;
	protected static Image imgInfoError;
	protected static Image imgInfoAdvise;
	protected static final String CUE = "imgInfo_cue";
	protected static final String ASK = "imgInfo_ask";
	protected static final String ERROR = "imgInfo_error";
	protected static final String ADVISE = "imgInfo_advise";
	protected static final Color bottomBgColor = new Color(230, 230, 230);
	protected static final Color separatorColor = new Color(180, 180, 180);

	protected KDTextField userName;
	protected KDLabelContainer contUserName;
	protected KDTextField email;
	protected KDLabelContainer contEmail;
	protected KDTextField phone;
	protected KDLabelContainer contPhone;
	protected KDTextField title;
	protected KDLabelContainer contTitle;
	/**
	 * Holds the read-only detail text under the strip; initKsmFields reuses it as the editable
	 * description that oneKeyKSM checks and sends.
	 */
	protected TMTextAreaCtrl txtDetail;
	protected BgPanel bgPanel;

	protected KDButton btnFeedback;
	protected KDButton btnCancel;
	protected KDButton btnRetry;
	protected KDButton btnReConnection;
	protected KDButton btnQuitSystem;

	protected JPanel pnlBottom;

	protected KDTextArea msgLabel;
	private String screenShot;

	public static final int ERROR_MESSAGE = JOptionPane.ERROR_MESSAGE;
	public static final int INFORMATION_MESSAGE = JOptionPane.INFORMATION_MESSAGE;
	public static final int WARNING_MESSAGE = JOptionPane.WARNING_MESSAGE;
	public static final int QUESTION_MESSAGE = JOptionPane.QUESTION_MESSAGE;
	/**
	 * Option codes are only compared in jbInit; YES_NO_CANCEL_OPTION, OK_CANCEL_OPTION,
	 * OK_CANCEL_ADV_OPTION, OK_ADV_OPTION and OK_RETRY_OPTION are matched there as the literals 1,
	 * 2, 4, 5 and 6.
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
	public static final int YES_OPTION = JOptionPane.YES_OPTION;
	public static final int NO_OPTION = JOptionPane.NO_OPTION;
	public static final int CANCEL_OPTION = JOptionPane.CANCEL_OPTION;
	public static final int OK_OPTION = JOptionPane.OK_OPTION;
	/**
	 * Bundle name that getResString reads; keys such as mailVal and submitSucc come from it, while
	 * button labels come from EASResource.getString.
	 */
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
	 * Loads the image on the first call and caches it in the static field; later calls return the
	 * cached image. The other three getters follow the same pattern.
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
	 * Resolves a parent window from any component: a Frame or Dialog ancestor is used directly,
	 * under web start the applet's frame is used, and otherwise the dialog is created with no
	 * owner.
	 */
	public static TMAdvMsgBox createAdvMsgBox(Component owner, String title,
			String msg, String detail, int messageType, int option,
			Map<String, String> msgURL) {
		Window ownerWindow = ComponentUtil.getOwnerWindow(owner);
		if (ownerWindow instanceof Frame) {
			return new TMAdvMsgBox((Frame) ownerWindow, title, msg, detail,
					messageType, option, msgURL);
		}

		if (ownerWindow instanceof Dialog) {
			return new TMAdvMsgBox((Dialog) ownerWindow, title, msg, detail,
					messageType, option, msgURL);
		}

		if (SystemEntry.instance.isWebStart()) {
			Frame myOwner = JOptionPane.getFrameForComponent(SystemEntry.instance
							.getApplet());
			return new TMAdvMsgBox(myOwner, title, msg, detail, messageType,
					option, msgURL);
		}

		return new TMAdvMsgBox((Frame) null, title, msg, detail, messageType,
				option, msgURL);
	}

	/**
	 * Shortcut that shows an error icon with the OK_ADV_OPTION layout; in jbInit that pair ends in
	 * the error branch as Reconnection, Quit and Ignore.
	 */
	public TMAdvMsgBox(Dialog owner, String title, String msg, String detail,
			Map<String, String> msgURL) {
		this(owner, title, msg, detail, ERROR_MESSAGE, OK_ADV_OPTION, msgURL);
	}

	public TMAdvMsgBox(Dialog owner, String title, String msg, String detail,
			int messageType, int option, Map<String, String> msgURL) {
		super(owner, title, true);
		init(msg, detail, messageType, option, msgURL);
	}

	public TMAdvMsgBox(Frame owner, String title, String msg, String detail,
			Map<String, String> msgURL) {
		this(owner, title, msg, detail, ERROR_MESSAGE, OK_ADV_OPTION, msgURL);
	}

	public TMAdvMsgBox(Frame owner, String title, String msg, String detail,
			int messageType, int option, Map<String, String> msgURL) {
		super(owner, title, true);
		init(msg, detail, messageType, option, msgURL);
	}

	public TMAdvMsgBox(Frame owner, String title, String msg, String detail,
			String[] options, int messageType, int option,
			Map<String, String> msgURL) {
		super(owner, title, true);
		init(msg, detail, options, messageType, option, msgURL);
	}

	public TMAdvMsgBox(Dialog owner, String title, String msg, String detail,
			String[] options, int messageType, int option,
			Map<String, String> msgURL) {
		super(owner, title, true);
		init(msg, detail, options, messageType, option, msgURL);
	}

	/**
	 * Creates the dialog without calling init, so msg, bgPanel and all buttons stay null until
	 * init or jbInit is called.
	 */
	public TMAdvMsgBox(Frame owner, String title, boolean modal) {
		super(owner, title, true);
	}

	public TMAdvMsgBox(Dialog owner, String title, boolean modal) {
		super(owner, title, true);
	}

	public int getResult() {
		return this.result;
	}

	/**
	 * Fields are assigned first because jbInit builds the whole layout from them in one pass.
	 */
	protected void init(String msg, String detail, int messageType, int option,
			Map<String, String> msgURL) {
		this.msg = msg;
		this.detail = detail;
		this.messageType = messageType;
		this.option = option;
		this.msgURL = msgURL;
		jbInit();
	}

	/**
	 * When options is not null, jbInit labels Yes with options[0], No with options[1] and both
	 * Cancel and Reconnection with options[2], so the array needs at least three entries.
	 */
	protected void init(String msg, String detail, String[] options,
			int messageType, int option, Map<String, String> msgURL) {
		this.msg = msg;
		this.detail = detail;
		this.messageType = messageType;
		this.option = option;
		this.options = options;
		this.msgURL = msgURL;
		jbInit();
	}

	protected void jbInit() {
		jbInit(null);
	}

	/**
	 * Shows text in the status area of the selected main-frame view, but only when that view is a
	 * CoreUI; for other view types nothing is shown.
	 */
	private void setStatusMessage(String text) {
		IUIObject o = SystemEntry.instance.getMainUIObject()
				.getSelectedUIObject();
		if ((o instanceof CoreUI)) {
			CoreUI ui = (CoreUI) o;
			ui.setMessageText(text);
			ui.showMessage();
		}
	}

	/**
	 * A non-null argument skips the icon panel choice, so bgPanel must already be set before the
	 * call because its preferred size drives every later bound.
	 */
	protected void jbInit(JPanel bgPanel1) {
		// 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing from the title bar disposes the dialog
		// and leaves result at its default.
		setDefaultCloseOperation(2);
		setResizable(false);

		JPanel contentPane = (JPanel) getContentPane();
		contentPane.setLayout(null);
		// Information gets the cue icon, warning the advise icon, question the ask icon, and any
		// other type falls through to the error icon.
		if (bgPanel1 == null) {
			if (this.messageType == INFORMATION_MESSAGE) {
				this.bgPanel = new BgPanel(getImgInfoCue(), this.msg,
						this.msgURL, this.option);
			} else if (this.messageType == WARNING_MESSAGE) {
				this.bgPanel = new BgPanel(getImgInfoAdvise(), this.msg,
						this.msgURL, this.option);
			} else if (this.messageType == QUESTION_MESSAGE) {
				this.bgPanel = new BgPanel(getImgInfoAsk(), this.msg,
						this.msgURL, this.option);
			} else
				this.bgPanel = new BgPanel(getImgInfoError(), this.msg,
						this.msgURL, this.option);
		}
		Dimension bgPanelDimension = this.bgPanel.getPreferredSize();

		// The window shows 42 pixels of the strip normally and 202 when expanded; both values are
		// also passed as literals to respondToKeyPressing.
		int normalBottomHeight = 42;
		int advanceBottomHeight = 202;
		contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,
				bgPanelDimension.height + normalBottomHeight));
		this.bgPanel.setBounds(0, 0, bgPanelDimension.width,
				bgPanelDimension.height);
		contentPane.add(this.bgPanel);
		//底部的灰色区域
		this.pnlBottom = new JPanel();
		this.pnlBottom.setLayout(null);
		// The strip is always 202 pixels tall, but the content pane preferred size only reveals
		// its top 42 until the window is expanded.
		this.pnlBottom.setBounds(0, bgPanelDimension.height,
				bgPanelDimension.width, advanceBottomHeight);
		contentPane.add(this.pnlBottom);
		this.pnlBottom.setBackground(bottomBgColor);

		//底部灰色区域上的分隔线
		KDSeparator sp = new KDSeparator();
		sp.setBounds(0, 0, bgPanelDimension.width, 2);
		this.pnlBottom.add(sp);

		//底部按钮
		KDButton btnSendMail = new KDButton(EASResource
				.getString("sendMail"));
		btnSendMail.setMargin(new Insets(2, 1, 2, 1));
		btnSendMail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.dispose();
				MailUtil.sendMailToKingdee(TMAdvMsgBox.this.msg,
						TMAdvMsgBox.this.detail);
			}
		});
		// Disposes, then checks for a newer client; if one is needed it warns and starts the
		// shutdown sequence, exiting with -1 if any step throws. It then calls innerReLogin and
		// shows a status message on success or the connection-error box on failure.
		this.btnRetry = new KDButton(EASResource.getString("relogin"));
		this.btnRetry.setMargin(new Insets(2, 1, 2, 1));
		this.btnRetry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.dispose();
				if (TMAdvMsgBox.this.needUpdateClient()) {
					MsgBox.showWarning(EASResource
							.getString("com.dornemex.eas.util.client.AdvMsgBox.needUpdateClient"));
					try {
						ExitSystemHelper.preparedExit();
						LoginHelper.logout();
						MainFrame.closeApplicationWhenSessionTimeOut();
					} catch (Throwable ee) {
						TMAdvMsgBox.logger.error("close windows occur error!",
								ee);
						System.exit(-1);
					}
				}
				try {
					SystemEntry.instance.innerReLogin();
					TMAdvMsgBox.this
							.setStatusMessage(EASResource.getString(
									"reconnectionSuccess"));
				} catch (Exception exc) {
					TMAdvMsgBox.logger.error(ExceptionUtil
							.getExcLinkStackTrace(exc));
					MsgBox.showConnectionError();
				}
			}
		});
		// Toggles between the 42 and 202 pixel strip heights by resetting the content pane
		// preferred size and calling pack, which reveals or hides txtDetail.
		KDButton btnAdv = new KDButton(EASResource.getString("advance"));
		btnAdv.setMargin(new Insets(2, 1, 2, 1));
		btnAdv.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JPanel contentPane = (JPanel) TMAdvMsgBox.this.getContentPane();
				if (TMAdvMsgBox.this.isDetail) {
					contentPane.setPreferredSize(new Dimension(
							bgPanelDimension.width, bgPanelDimension.height
									+ normalBottomHeight));
					TMAdvMsgBox.this.pack();
					TMAdvMsgBox.this.isDetail = false;
				} else {
					contentPane.setPreferredSize(new Dimension(
							bgPanelDimension.width, bgPanelDimension.height
									+ advanceBottomHeight));
					TMAdvMsgBox.this.pack();
					TMAdvMsgBox.this.isDetail = true;
				}
			}
		});
		// 0 matches OK_OPTION.
		KDButton btnOK = new KDButton(EASResource.getString("ok"));
		btnOK.setMargin(new Insets(2, 1, 2, 1));
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.result = 0;
				TMAdvMsgBox.this.dispose();
			}
		});
		// Without custom labels the text comes from the cancel resource key; with them, options[2]
		// is used.
		if (this.options == null)
			this.btnCancel = new KDButton(EASResource.getString("cancel"));
		else
			this.btnCancel = new KDButton(this.options[2]);
		this.btnCancel.setMargin(new Insets(2, 1, 2, 1));
		this.btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.result = 2;
				TMAdvMsgBox.this.dispose();
			}
		});
		// Does not close the dialog; initKsmFields rebuilds the same window as a feedback form.
		this.btnFeedback = new KDButton(EASResource.getString("feedback"));
		this.btnFeedback.setMargin(new Insets(2, 1, 2, 1));
		this.btnFeedback.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.initKsmFields();
			}
		});

		// Shares options[2] with Cancel when custom labels are given.
		if (this.options == null)
			this.btnReConnection = new KDButton(EASResource.getString(
					"reConnection"));
		else
			this.btnReConnection = new KDButton(this.options[2]);
		this.btnReConnection.setMargin(new Insets(2, 1, 2, 1));
		// Same update check as btnRetry, but it stores result 2 first and reconnects through
		// ReloginHelper instead of innerReLogin.
		this.btnReConnection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.result = 2;
				TMAdvMsgBox.this.dispose();
				if (TMAdvMsgBox.this.needUpdateClient()) {
					MsgBox.showWarning(EASResource
							.getString("com.dornemex.eas.util.client.AdvMsgBox.needUpdateClient"));
					try {
						ExitSystemHelper.preparedExit();
						LoginHelper.logout();
						MainFrame.closeApplicationWhenSessionTimeOut();
					} catch (Throwable ee) {
						TMAdvMsgBox.logger.error("close windows occur error!",
								ee);
						System.exit(-1);
					}
				}
				try {
					ReloginHelper.getInstance().relogin();
					TMAdvMsgBox.this
							.setStatusMessage(EASResource.getString(
									"reconnectionSuccess"));
				} catch (Exception e1) {
					TMAdvMsgBox.logger.error("connection error:", e1);
					MsgBox.showConnectionError();
				}
			}
		});
		// Label is options[0] when custom labels are given; a press stores 0, the YES_OPTION
		// value.
		KDButton btnYes = null;
		if (this.options == null)
			btnYes = new KDButton(EASResource.getString("yes"));
		else
			btnYes = new KDButton(this.options[0]);
		btnYes.setMargin(new Insets(2, 1, 2, 1));
		btnYes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.result = 0;
				TMAdvMsgBox.this.dispose();
			}
		});
		// Label is options[1] when custom labels are given; a press stores 1, the NO_OPTION value.
		KDButton btnNo = null;
		if (this.options == null)
			btnNo = new KDButton(
					EASResource.getString("no"));
		else
			btnNo = new KDButton(this.options[1]);
		btnNo.setMargin(new Insets(2, 1, 2, 1));
		btnNo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TMAdvMsgBox.this.result = 1;
				TMAdvMsgBox.this.dispose();
			}
		});

		// Runs the shutdown sequence without disposing first; if any step throws, the error is
		// logged and the JVM exits with -1.
		this.btnQuitSystem = new KDButton(EASResource.getString("quitSystem"));
		this.btnQuitSystem.setMargin(new Insets(2, 1, 2, 1));
		this.btnQuitSystem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					ExitSystemHelper.preparedExit();
					LoginHelper.logout();
					MainFrame.closeApplicationWhenSessionTimeOut();
				} catch (Throwable ee) {
					TMAdvMsgBox.logger.error("close windows occur error!", ee);
					System.exit(-1);
				}
			}
		});

		// DETAIL_OK_OPTION and YES_NO_OPTION are tested before the message type, so they pick
		// their layout for any type. Buttons are 77 wide and sit at x 172, 257 and 342, leaving 8
		// pixel gaps (172 + 77 = 249, then 257).
		if (this.option == DETAIL_OK_OPTION) {
			btnOK.setBounds(342, 11, 77, 21);

			btnAdv.setBounds(262, 11, 77, 21);
			this.pnlBottom.add(btnAdv);

			this.pnlBottom.add(btnOK);

			setDefaultFocus(btnOK);
		} else if (this.option == YES_NO_OPTION) {
			btnYes.setBounds(262, 11, 77, 21);
			btnNo.setBounds(342, 11, 77, 21);
			this.pnlBottom.add(btnYes);
			this.pnlBottom.add(btnNo);

			setDefaultFocus(btnYes);
		} else if (this.messageType == INFORMATION_MESSAGE) {
			btnOK.setBounds(342, 11, 77, 21);
			this.pnlBottom.add(btnOK);
		} else if (this.messageType == WARNING_MESSAGE) {
			btnOK.setBounds(342, 11, 77, 21);
			this.pnlBottom.add(btnOK);
		} else if (this.messageType == QUESTION_MESSAGE) {
			// Question layouts: option 2 gives OK and Cancel, 1 gives Yes, No and Cancel,
			// NO_CANCEL_OPTION gives No and Cancel, and the advanced variants add the advance
			// button at x 10.
			if (this.option == 2) {
				btnOK.setBounds(257, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(btnOK);
				this.pnlBottom.add(this.btnCancel);
			} else if (this.option == 1) {
				btnYes.setBounds(172, 11, 77, 21);
				btnNo.setBounds(257, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(btnYes);
				this.pnlBottom.add(btnNo);
				this.pnlBottom.add(this.btnCancel);
			} else if (this.option == NO_CANCEL_OPTION) {
				btnNo.setBounds(192, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(btnNo);
				this.pnlBottom.add(this.btnCancel);
			} else if (this.option == YES_NO_ADV_OPTION) {
				btnYes.setBounds(257, 11, 77, 21);
				btnNo.setBounds(342, 11, 77, 21);
				btnAdv.setBounds(10, 11, 77, 21);
				this.pnlBottom.add(btnYes);
				this.pnlBottom.add(btnNo);
				this.pnlBottom.add(btnAdv);

				setDefaultFocus(btnOK);
			} else if (this.option == 4) {
				btnOK.setBounds(257, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				btnAdv.setBounds(10, 11, 77, 21);
				this.pnlBottom.add(btnOK);
				this.pnlBottom.add(this.btnCancel);
				this.pnlBottom.add(btnAdv);

				setDefaultFocus(btnOK);
			} else {
				btnYes.setBounds(172, 11, 77, 21);
				btnNo.setBounds(257, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				btnAdv.setBounds(10, 11, 77, 21);
				this.pnlBottom.add(btnYes);
				this.pnlBottom.add(btnNo);
				this.pnlBottom.add(this.btnCancel);
				this.pnlBottom.add(btnAdv);
			}
		} else if (this.messageType == ERROR_MESSAGE) {
			// Option 6 shows Reconnection, Relogin and Quit, and puts initial focus on Relogin.
			if (this.option == 6) {
				this.btnReConnection.setBounds(172, 11, 77, 21);
				this.btnRetry.setBounds(257, 11, 77, 21);
				this.btnQuitSystem.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(this.btnRetry);
				this.pnlBottom.add(this.btnReConnection);
				this.pnlBottom.add(this.btnQuitSystem);
				setDefaultFocus(this.btnRetry);
				addWindowListener(new WindowAdapter() {
					// Confirming (return value 0) ends the JVM with status 0; declining returns
					// and the dispose close operation still closes the dialog.
					public void windowClosing(WindowEvent we) {
						if (MsgBox.showConfirm2(EASResource.getString(
								"cnFailWillExit")) == 0)
							System.exit(0);
					}
				});
			} else if (this.option == 5) {
				// Option 5 relabels Cancel as ignore; key listeners on Cancel and Quit let Ctrl+E
				// expand or collapse while either button has focus.
				this.btnCancel.setText(EASResource.getString("ignore"));
				this.btnCancel.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						TMAdvMsgBox.this.respondToKeyPressing(
								e,
								bgPanelDimension,
								42,
								202);
					}
				});
				this.btnQuitSystem.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						TMAdvMsgBox.this.respondToKeyPressing(
								e,
								bgPanelDimension,
								42,
								202);
					}
				});
				this.btnReConnection.setBounds(172, 11, 77, 21);
				this.btnQuitSystem.setBounds(257, 11, 77, 21);
				this.btnCancel.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(this.btnReConnection);
				this.pnlBottom.add(this.btnQuitSystem);
				this.pnlBottom.add(this.btnCancel);
				setDefaultFocus(this.btnCancel);
			} else {
				btnOK.setBounds(342, 11, 77, 21);
				this.pnlBottom.add(btnOK);
			}
		}

		// Placed at y 43 with height 150 inside the 202 pixel strip (43 + 150 = 193), so it sits
		// just below the 42 pixel button row and is seen only when expanded.
		this.txtDetail = new TMTextAreaCtrl(msgURL);
		this.txtDetail.getTextComponent().setEditable(false);
		this.txtDetail.setText(this.detail);
		// Zero-length selection at 0 keeps the caret at the start so long details open scrolled to
		// the top.
		this.txtDetail.setSelectionStart(0);
		this.txtDetail.setSelectionEnd(0);
		this.txtDetail.setBounds(10, 43, 409, 150);
		// Lets Ctrl+E toggle the expanded view while the detail text has focus.
		this.txtDetail.getTextComponent().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				TMAdvMsgBox.this.respondToKeyPressing(e, bgPanelDimension, 42,
						202);
			}
		});
		this.pnlBottom.add(this.txtDetail);

		// pack applies the collapsed preferred size; setLocationRelativeTo(null) then centres the
		// dialog on the screen.
		pack();

		setLocationRelativeTo(null);
	}

	/**
	 * Acts only on Ctrl+E (key code 69 is KeyEvent.VK_E) and otherwise returns at once. It uses
	 * the same resize toggle as btnAdv, so both share and flip isDetail.
	 */
	protected void respondToKeyPressing(KeyEvent e, Dimension bgPanelDimension,
			int normalBottomHeight, int advanceBottomHeight) {
		if ((e.getKeyCode() != 69) || (!e.isControlDown()))
			return;
		JPanel contentPane = (JPanel) getContentPane();
		if (this.isDetail) {
			contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,
					bgPanelDimension.height + normalBottomHeight));
			pack();
			this.isDetail = false;
		} else {
			contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,
					bgPanelDimension.height + advanceBottomHeight));
			pack();
			this.isDetail = true;
		}
	}

	/**
	 * Focus is requested from windowOpened because a component can only take window focus once the
	 * window is showing; each call adds another listener.
	 */
	protected void setDefaultFocus(final Component comp) {
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				comp.requestFocusInWindow();
			}
		});
	}

	/**
	 * Shows a sample error box with a long detail string through MsgBox and then exits.
	 */
	public static void main(String[] args) throws Exception {
		String detail = "dkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdkdkdkdkdkdkdkddkdkdkdk";
		MsgBox.showError(null, "dkdkdkdkd", detail);
		System.exit(0);
	}

	/**
	 * Falls back to zh_CN when the system context or its locale cannot be read, for example
	 * outside a logged-in client.
	 */
	private static Locale getCurLocale() {
		try {
			return SysContext.getSysContext().getOriginLocale();
		} catch (Throwable e) {
		}
		return LocaleUtils.locale_zh_CN;
	}

	/**
	 * Looks up key in the resName bundle for the current locale.
	 */
	public static String getResString(String key) {
		return ResourceBase.getString(resName, key, getCurLocale());
	}

	// 校验反馈信息并提交
	private void oneKeyKSM(String screenShot) throws ServiceException,
			BOSException, IOException, LicenseException {
		String user = this.userName.getText();
		String productno = LicenseSrvAgentFactory.getRemoteInstance()
				.getProductNo();
		String email = this.email.getText();
		String title = this.title.getText();
		String desc = this.txtDetail.getText();
		String phone = this.phone.getText();

		if (StringUtils.isEmpty(productno)) {
			showMsg(getResString("getProNoFail"));
			return;
		}
		if (StringUtils.isEmpty(user)) {
			showMsg(getResString("userNameVal"));
			return;
		}

		if ((StringUtils.isEmpty(email))
				|| (!KsmUtil
						.matcheInfomation(email,
								"^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$"))) {
			showMsg(getResString("mailVal"));
			return;
		}

		if ((StringUtils.isEmpty(phone))
				|| (!KsmUtil.matcheInfomation(phone, "^\\d{11}$"))) {
			showMsg(getResString("phoneNumVal"));
			return;
		}

		if (StringUtils.isEmpty(title)) {
			showMsg(getResString("titleVal"));
			return;
		}

		if (title.length() > 30) {
			showMsg(getResString("titleLengthVal"));
			return;
		}

		if (StringUtils.isEmpty(desc)) {
			showMsg(getResString("descVal"));
			return;
		}

		if (desc.length() < 30) {
			showMsg(getResString("desc2Short"));
			return;
		}

		if (desc.length() > 200) {
			showMsg(getResString("desc2Long"));
			return;
		}

		// A reply starting with "failed!" has that prefix stripped and the rest shown as the
		// error; any other non-empty reply is shown as a success message, and an empty reply shows
		// nothing.
		String msg = KsmUtil.saveFeedBackWithFiles(productno, user, phone,
				email, title, desc, this.detail, screenShot);
		if (!StringUtils.isEmpty(msg)) {
			if (msg.startsWith("failed!")) {
				msg = msg.substring("failed!".length());
				showMsg(msg);
			}else{
				showMsg(getResString("submitSucc") + ":" + msg + "，" + getResString("userNameVal"));			
			}
		}
	}

	private String getScreenShot() {
		return null;
	}

	/**
	 * All validation and result messages go through this info box.
	 */
	private void showMsg(String msg) {
		MsgBox.showInfo(msg);
	}

	/**
	 * Reuses the open dialog instead of opening a new one: adds labelled fields at the top of the
	 * content pane, hides the icon panel and the action buttons, expands to the 202 pixel strip
	 * and adds a submit button.
	 */
	private void initKsmFields() {
		this.screenShot = getScreenShot();
		this.contUserName = new KDLabelContainer();
		this.contUserName.setName("contUserName");
		this.contUserName.setBoundLabelText(getResString("applier"));
		this.contUserName.setBoundLabelLength(100);
		this.contUserName.setBoundLabelUnderline(true);
		this.contUserName.setBounds(new Rectangle(10, 10, 400, 18));
		this.userName = new KDTextField();
		this.userName.setCustomForegroundColor(Color.gray);
		this.userName.setName("txtUserName");
		this.userName.setMaxLength(100);
		this.userName.setCustomForegroundColor(Color.blue);
		this.contUserName.setBoundEditor(this.userName);

		// JDialog.add forwards to the content pane, whose null layout keeps the fields at the
		// given bounds where the hidden icon panel was.
		add(this.contUserName, null);

		this.contEmail = new KDLabelContainer();
		this.contEmail.setName("contEmail");
		this.contEmail.setBoundLabelText(getResString("email"));
		this.contEmail.setBoundLabelLength(100);
		this.contEmail.setBoundLabelUnderline(true);
		this.contEmail.setBounds(new Rectangle(10, 38, 400, 18));
		this.email = new KDTextField();
		this.email.setCustomForegroundColor(Color.gray);
		this.email.setName("txtEmail");
		this.email.setMaxLength(100);
		this.email.setCustomForegroundColor(Color.blue);
		this.contEmail.setBoundEditor(this.email);

		add(this.contEmail, null);

		this.contPhone = new KDLabelContainer();
		this.contPhone.setName("contPhone");
		this.contPhone.setBoundLabelText(getResString("mobile"));
		this.contPhone.setBoundLabelLength(100);
		this.contPhone.setBoundLabelUnderline(true);
		this.contPhone.setBounds(new Rectangle(10, 66, 400, 18));
		this.phone = new KDTextField();
		this.phone.setCustomForegroundColor(Color.gray);
		this.phone.setName("txtPhone");
		this.phone.setMaxLength(100);
		this.phone.setCustomForegroundColor(Color.blue);
		this.contPhone.setBoundEditor(this.phone);

		add(this.contPhone, null);

		this.contTitle = new KDLabelContainer();
		this.contTitle.setName("contTitle");
		this.contTitle.setBoundLabelText(getResString("title"));
		this.contTitle.setBoundLabelLength(100);
		this.contTitle.setBoundLabelUnderline(true);
		this.contTitle.setBounds(new Rectangle(10, 94, 400, 18));
		this.title = new KDTextField();
		this.title.setCustomForegroundColor(Color.gray);
		this.title.setName("txtPhone");
		this.title.setMaxLength(100);
		this.title.setCustomForegroundColor(Color.blue);
		this.contTitle.setBoundEditor(this.title);

		add(this.contTitle, null);

		// The description area becomes editable and starts filled with a prompt text.
		this.txtDetail.setEditable(true);
		final String detailDesc = getResString("descVal");
		this.txtDetail.setText(detailDesc);
		// Placeholder behaviour: gaining focus clears the text only while it still equals the
		// prompt, and losing focus with blank text puts the prompt back.
		this.txtDetail.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				String text = TMAdvMsgBox.this.txtDetail.getText();
				if (text == null || text.trim().isEmpty()) {
					TMAdvMsgBox.this.txtDetail.setText(detailDesc);
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				if (detailDesc != null
						&& detailDesc.equals(TMAdvMsgBox.this.txtDetail
								.getText())) {
					TMAdvMsgBox.this.txtDetail.setText("");
				}
			}

		});

		// Same expanded height as btnAdv so the description area below the button row is visible.
		Dimension bgPanelDimension = this.bgPanel.getPreferredSize();

		JPanel contentPane = (JPanel) getContentPane();
		int advanceBottomHeight = 202;
		contentPane.setPreferredSize(new Dimension(bgPanelDimension.width,
				bgPanelDimension.height + advanceBottomHeight));
		pack();

		this.bgPanel.setVisible(false);

		setTitle(getResString("windowTitle"));

		this.btnFeedback.setVisible(false);
		this.btnCancel.setVisible(false);
		this.btnRetry.setVisible(false);
		this.btnReConnection.setVisible(false);
		this.btnQuitSystem.setVisible(false);

		KDButton submitFeedback = new KDButton(getResString("windowTitle"));
		submitFeedback.setMargin(new Insets(2, 1, 2, 1));
		submitFeedback.setBounds(10, 11, 77, 21);
		this.pnlBottom.add(submitFeedback);

		// Any exception from validation or sending is logged and reported with a generic failure
		// warning.
		submitFeedback.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					oneKeyKSM(TMAdvMsgBox.this.screenShot);
				} catch (Exception e1) {
					TMAdvMsgBox.logger.error(e1);
					MsgBox.showWarning(getResString("submitFeedbackFail"));
				}
			}
		});
		// Read-only, borderless, wrapped note placed under the four fields at y 125.
		this.msgLabel = new KDTextArea(getResString("submitInfo"));
		this.msgLabel.setBounds(new Rectangle(10, 125, 400, 30));

		this.msgLabel.setEditable(false);
		this.msgLabel.setLineWrap(true);
		EmptyBorder emptyBorder = (EmptyBorder) BorderFactory
				.createEmptyBorder();
		this.msgLabel.setBorder(emptyBorder);
		this.msgLabel.setCustomForegroundColor(Color.blue);

		add(this.msgLabel, null);
		msgLabel.setVisible(true);

		// Prefills name, email and phone by reloading the current user with only those three
		// fields selected; if the remote load throws, the context's user info is used instead.
		UserInfo user = SysContext.getSysContext().getCurrentUserInfo();
		try {
			SelectorItemCollection selectors = new SelectorItemCollection();
			selectors.add(new SelectorItemInfo("email"));
			selectors.add(new SelectorItemInfo("cell"));
			selectors.add(new SelectorItemInfo("name"));
			user = UserFactory.getRemoteInstance().getUserInfo(
					new ObjectUuidPK(user.getId()), selectors);
		} catch (BOSException e1) {
			logger.error(e1);
		} catch (EASBizException e) {
			logger.error(e);
		}
		if (user != null) {
			String email = user.getEmail();
			String phone = user.getCell();
			String name = user.getName();
			this.userName.setText(name);
			this.email.setText(email);
			this.phone.setText(phone);
		}
	}

	/**
	 * Opens the default browser on a login link carrying an auth code and a callback that embeds
	 * the product number, source and question. It stops early with a warning when the user id or
	 * product instance id is missing, and opens nothing when no auth code is returned.
	 */
	private void action_lblXiaoYun_Clicked() throws Exception {
		if (!XiaoYunUtil.checkUrlEasKsm()) {
			return;
		}

		ILicenseSrv agent = null;
		agent = LicenseSrvAgentFactory.getRemoteInstance();
		LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
		UserInfo user = SysContext.getSysContext().getCurrentUserInfo();
		UserInfo userInfo = UserFactory.getRemoteInstance().getUserInfo(
				new ObjectUuidPK(user.getId()));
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
		// true lets getAuthCode show the service's own error text to the user.
		String authCode = getAuthCode(uId, productInstanceID, true);
		String source = "eas";
		String productNo = agent.getProductNo();
		String question = getXiaoYunQuestion();
		// question长度不能超过1500
		if (!StringUtil.isEmpty(question) && question.length() > 1500) {
			question = question.substring(0, 1500);
		}
		// The question is URL-encoded once inside the callback, and the whole callback is encoded
		// again as a parameter of the outer link.
		StringBuffer bf = null;
		if (authCode != null) {
			bf = new StringBuffer();
			bf
					.append("https://club.dornemex.com/club/auth/login?auth_code=")
					.append(authCode)
					.append("&callback=")
					.append(URLEncoder
							.encode(
									new StringBuffer(
											"http://club.dornemex.com/club/services/imcc?productNo=")
											.append(productNo).append("&source=")
											.append(source).append("&question=")
											.append(URLEncoder.encode(question,
													"utf-8")).append("&showq=1")
											.toString(), "utf-8"));
			logger.error("question:" + question);
			// The auth code is replaced by asterisks before the link is logged.
			logger.info("url:" + bf.toString().replace(authCode, "***"));
			FrameWorkUtils.openByDefaultBrowser(bf.toString());
		}
	}

	/**
	 * Sends the same auth-coded query with a check flag instead of opening a browser, and returns
	 * false when setup data or the auth code is missing or the first robotAnswer entry's ansCon
	 * equals a fixed reply text; otherwise true. It passes false so no warnings are shown.
	 */
	private boolean checkXiaoYunAnswer() throws Exception {
		if (!XiaoYunUtil.checkUrlEasKsmWithoutTip()) {
			return false;
		}

		ILicenseSrv agent = LicenseSrvAgentFactory.getRemoteInstance();
		LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
		UserInfo user = SysContext.getSysContext().getCurrentUserInfo();
		UserInfo userInfo = UserFactory.getRemoteInstance().getUserInfo(
				new ObjectUuidPK(user.getId()));
		String uId = userInfo.getUid();
		String productInstanceID = baseInfo.getProductInstanceID();
		if (uId == null || productInstanceID == null) {
			return false;
		}
		String authCode = getAuthCode(uId, baseInfo.getProductInstanceID(),
				false);
		if (authCode == null) {
			return false;
		}

		String source = "eas";
		String productNo = agent.getProductNo();
		String question = getXiaoYunQuestion();
		// question长度不能超过1500
		if (!StringUtil.isEmpty(question) && question.length() > 1500) {
			question = question.substring(0, 1500);
		}
		StringBuffer bf = null;
		String url = "https://club.dornemex.com/club/auth/login";

		bf = new StringBuffer();
		bf.append("auth_code=")
				.append(authCode)
				.append("&callback=")
				.append(URLEncoder
						.encode(new StringBuffer(
								"http://club.dornemex.com/club/services/imcc?productNo=")
								.append(productNo).append("&source=")
								.append(source).append("&question=")
								.append(URLEncoder.encode(question, "utf-8"))
								.append("&checkAnswer=1").toString(), "utf-8"));
		logger.info("question:" + question);
		logger.info(bf.toString().replace(authCode, "***"));
		com.alibaba.fastjson.JSONObject o = XiaoYunUtil.doGet(url,
				bf.toString());
		JSONArray robotAnswer = (JSONArray) JSONObject.parseObject(
				o.getString("data")).get("robotAnswer");
		// Assumes data contains a non-empty robotAnswer array whose first element is a map.
		Object ansCon = ((Map) robotAnswer.get(0)).get("ansCon");
		if ("您的问题太长或者没有任何问题，我理解不了，换种问法来问我吧..".equals(ansCon)) {
			return false;
		}
		return true;
	}

	/**
	 * The question is the message, plus a newline and the detail when the detail is not empty.
	 */
	private String getXiaoYunQuestion() {
		String question = msg;
		if (!StringUtil.isEmpty(detail)) {
			question = question + "\n" + detail;
		}
		logger.info("question:" + question);
		return question;
	}

	/**
	 * Two remote steps: an access token from the user id and product instance code, then an auth
	 * code from that token, each read from the data JSON when errcode is 0. Any failure returns
	 * null; when isShowMsg is true the description_cn text, or else description, is shown.
	 */
	private String getAuthCode(String uId, String prod_inst_code,
			boolean isShowMsg) throws Exception {
		String authCode = null;
		com.alibaba.fastjson.JSONObject o = EasCloud.cloudErpAccessToken(uId,
				prod_inst_code);
		if (o.getInteger("errcode") == 0) {
			JSONObject data = JSONObject.parseObject(o.getString("data"));
			String access_token = data.getString("access_token");
			System.out.println("com.dornemex.eas.base.uiframe.EasCloud."
					+ "getUserAuthCode(***)");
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
	 * Any Throwable from the update check is logged as a warning and treated as no update needed,
	 * so relogin proceeds.
	 */
	private boolean needUpdateClient() {
		try {
			return doCheckUpdate();
		} catch (Throwable e) {
			logger.warn(e);
			return false;
		}
	}

	private boolean doCheckUpdate() throws IOException {
		boolean needUpdate = new ClientUpdateChecker().needUpdate();
		return needUpdate;
	}
}
