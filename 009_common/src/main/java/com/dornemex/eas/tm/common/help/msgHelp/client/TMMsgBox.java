/*
 * Static helpers that show modal info, warning, error and confirm dialogs through TMAdvMsgBox,
 * many of them with a map of help links, and that route some UI exceptions to such a dialog. Each
 * method that builds a box first sends its text to MsgBoxStatisticsUtil. It then creates the box
 * with the resource title from getTitle, attaches a DlgShowListener and calls show; the confirm
 * variants then return getResult. The error and connection-error methods share the static
 * isExceptionOccured flag and build no box while it is set. The handUIException overloads search a
 * throwable's cause chain for an EASBizException. If one is found, they show its message with a
 * module or function help link and return false.
 */
package com.dornemex.eas.tm.common.help.msgHelp.client;

import com.dornemex.eas.base.uiframe.client.DlgShowListener;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBoxStatisticsUtil;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 带帮助链接的消息对话框工具类</br>
 * */
public class TMMsgBox {

	private static Logger logger = Logger.getLogger(TMMsgBox.class.getName());
	// 防止错误对话框重入的标志
	public static boolean isExceptionOccured = false;

	/**
	 * YES and OK share the value 0, so a result of 0 cannot tell the two apart; NO (1) and CANCEL
	 * (2) are distinct from both.
	 */
	public static final int YES = 0;
	public static final int NO = 1;
	public static final int OK = 0;
	public static final int CANCEL = 2;
	private static String personalizedTitle = null;

	private TMMsgBox() {
	}

	/**
	 * 记录自定义对话框标题，getTitle 当前不使用该值
	 * 
	 * @param title
	 */
	public static void setTitle(String title) {
		personalizedTitle = title;
	}

	/**
	 * 获取对话框标题
	 * 
	 * @return
	 */
	private static String getTitle() {
		// The resource is looked up on every call, so each dialog uses the value current when it
		// opens.
		return EASResource.getString("promotInfoBox");
	}

	/**
	 * 判断是否选择了“是”
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isYes(int value) {
		// Because YES equals OK, this also returns true for an OK result, and isOk returns true
		// for a YES result.
		if (value == YES) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断是否选择了“否”
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isNo(int value) {
		if (value == NO) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isCancel(int value) {
		if (value == CANCEL) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isOk(int value) {
		if (value == OK) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 显示提示消息
	 * 
	 * @param a_strMsg
	 */
	public static void showInfo(String a_strMsg) {
		// Passes a null parent to the two-argument overload.
		showInfo(null, a_strMsg);
	}

	/**
	 * 显示提示消息
	 * 
	 * @param a_strMsg
	 */
	public static void showInfo(String a_strMsg, Map<String, String> msgURL) {
		showInfo(null, a_strMsg, msgURL);
	}

	/**
	 * 显示提示消息
	 * 
	 * @param parent
	 * @param a_strMsg
	 */
	public static void showInfo(Component parent, String a_strMsg) {

		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, a_strMsg, 5);

		// The detail argument is null, so only the message is shown; the last null means no help
		// links, and that is the only difference from the map-taking overload.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(),
				a_strMsg, null, 1, 3, null);
		// The listener is attached before show, so it receives the window events of this dialog
		// from its opening.
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();

	}

	/**
	 * 显示提示消息
	 * 
	 * @param parent
	 * @param a_strMsg
	 */
	public static void showInfo(Component parent, String a_strMsg,
			Map<String, String> msgURL) {

		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, a_strMsg, 5);

		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(),
				a_strMsg, null, 1, 3, msgURL);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
	}

	/**
	 * 显示警告消息
	 * 
	 * @param f
	 *            调用的窗体
	 * @param s
	 *            要显示的警告信息
	 */
	public static void showWarning(Component f, String s) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(f, s, 5);

		// Differs from showInfo only in the fifth argument, 2 instead of 1.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(f, getTitle(), s, null,
				2, 3, null);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
	}

	/**
	 * 显示警告消息
	 * 
	 * @param s
	 *            要显示的警告信息
	 */
	public static void showWarning(String s) {
		showWarning(null, s);
	}

	public static void showError(String s, Map<String, String> msgURL) {
		// The cast is needed because a bare null would match both this overload and the (String,
		// String, Map) overload, which makes the call ambiguous.
		showError((Component) null, s, msgURL);
	}

	/**
	 * 显示错误消息
	 * 
	 * @param f
	 *            调用的窗体
	 * @param s
	 *            要显示的错误信息
	 */
	public static void showError(Component f, String s,
			Map<String, String> msgURL) {
		// isExceptionOccured 处理UI异常
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(f, s, 6);

		final Component f0 = f;
		final String s0 = s;
		try {
			// When the flag is already set no dialog is built, but the statistics call has still
			// been made.
			if (!isExceptionOccured) {
				isExceptionOccured = true;
				TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(f0, getTitle(), s0,
						null, 0, 3, msgURL);
				DlgShowListener listen = new DlgShowListener(box);
				box.addWindowListener(listen);
				box.show();
			}
		} catch (Exception e) {
			// Any exception while building or showing the box is logged and swallowed, so callers
			// never get one from this method.
			logger.error("error!", e);
		} finally {
			// Runs on every path, so the flag is false when this method returns.
			isExceptionOccured = false;
		}

	}

	public static void showError(String s, String detail,
			Map<String, String> msgURL) {
		showError((Component) null, s, detail, msgURL);
	}

	/**
	 * 显示错误消息
	 * 
	 * @param f
	 *            调用的窗体
	 * @param s
	 *            要显示的错误信息
	 */
	public static void showError(Component f, String s, String detail,
			Map<String, String> msgURL) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(f, detail, 6);

		// Unlike the three-argument overload, the statistics call records detail rather than s.
		// The flag check also sits outside the try, so when the flag is already set the finally
		// block does not run and the flag is left as it was.
		final Component f0 = f;
		final String s0 = s;
		final String s1 = detail;
		if (!isExceptionOccured) {
			try {
				isExceptionOccured = true;
				// Passes the detail text and 5, where the overload without detail passes null and
				// 3.
				TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(f0, getTitle(), s0,
						s1, 0, 5, msgURL);
				DlgShowListener listen = new DlgShowListener(box);
				box.addWindowListener(listen);
				box.show();
			} catch (Exception e) {
				logger.error("when open error dialog , eccor error!", e);
			} finally {
				isExceptionOccured = false;
			}
		}

	}

	/**
	 * msgType is passed both to the box and to the statistics category: a msgType of 3 is sent as
	 * 6, and any other value as 5. There is no re-entry guard here.
	 */
	public static void showDetailAndOK(Component parent, String msg,
			String detail, int msgType, Map<String, String> msgURL) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, detail, msgType == 3 ? 6 : 5);

		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), msg,
				detail, msgType, 8188, msgURL);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
	}

	/**
	 * 显示确认对话框，是|否|重复|取消 return YES|NO|CANCEL
	 * 
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm2(String strMsg) {
		return showConfirm2(null, strMsg);
	}

	/**
	 * 显示确认对话框，是|否|重复|取消 return YES|NO|CANCEL
	 * 
	 * @param parent
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm2(Component parent, String strMsg) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, strMsg, 5);

		// The choice is read from the box right after show; callers compare it with YES, NO and
		// CANCEL, or use isYes, isNo and isCancel.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				null, 3, 2, null);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示确认对话框，是|否|取消 return YES|NO|CANCEL
	 * 
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm2New(Component parent, String strMsg) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, strMsg, 5);
		// Differs from showConfirm2 only in the last-but-one argument, 8189 instead of 2, and
		// records strMsg in the statistics call.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				null, 3, 8189, null);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示确认对话框，是|否 return YES|NO
	 * 
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm3(String strMsg) {
		return showConfirm3(null, strMsg);
	}

	/**
	 * 显示确认对话框，是|否 return YES|NO
	 * 
	 * @param parent
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm3(Component parent, String strMsg) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, strMsg, 5);

		// Same as showConfirm2 except for the sixth argument, 1.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				null, 3, 1, null);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示确认对话框，是|否|详细，并排显示 return YES|NO
	 * 
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm3a(String strMsg, String detail,
			Map<String, String> msgURL) {
		return showConfirm3a(null, strMsg, detail, msgURL);
	}

	/**
	 * 显示确认对话框，是|否|详细，并排显示 return YES|NO
	 * 
	 * @param parent
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm3a(Component parent, String strMsg,
			String detail, Map<String, String> msgURL) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, detail, 5);

		// The statistics call records detail, not strMsg.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				detail, 3, 4, msgURL);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示确认对话框，是|否|取消|详细，并排显示 return YES|NO
	 * 
	 * @param parent
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm3(Component parent, String strMsg,
			String detail, Map<String, String> msgURL) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, detail, 5);
		// Shares the detail and links form of showConfirm3a and differs from it only in the sixth
		// argument, 8190.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				detail, 3, 8190, msgURL);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示确认对话框，是|否|详细 return YES|NO
	 * 
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm4a(String strMsg, String detail,
			Map<String, String> msgURL) {
		return showConfirm4a(null, strMsg, detail, msgURL);
	}

	/**
	 * 显示确认对话框，是|否|详细 return YES|NO
	 * 
	 * @param parent
	 * @param strMsg
	 *            要输出的提示信息
	 * @return 选项
	 */
	public static int showConfirm4a(Component parent, String strMsg,
			String detail, Map<String, String> msgURL) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(parent, strMsg, 5);

		// Unlike showConfirm3a, the statistics call records strMsg rather than detail.
		TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(parent, getTitle(), strMsg,
				detail, 3, 7, msgURL);
		DlgShowListener listen = new DlgShowListener(box);
		box.addWindowListener(listen);
		box.show();
		return box.getResult();
	}

	/**
	 * 显示连接错误消息对话框
	 */
	public static void showConnectionError() {
		// Both null, so the message falls back to the connectionError resource text.
		showConnectionError(null, null);
	}

	/**
	 * 显示连接错误消息对话框
	 * 
	 * @param msg
	 *            附加错误信息
	 */
	public static void showConnectionError(String msg) {
		showConnectionError(null, msg);
	}

	/**
	 * 显示连接错误消息对话框
	 * 
	 * @param ui
	 */
	public static void showConnectionError(Component ui) {
		showConnectionError(ui, null);
	}

	/**
	 * 显示连接错误消息对话框
	 * 
	 * @param ui
	 * @param msg
	 *            附加错误信息
	 */
	public static void showConnectionError(Component ui, String msg) {
		// 发送到数据统计队列
		MsgBoxStatisticsUtil.send(ui, msg, 6);

		// The fallback is applied after the statistics call, so statistics get the caller's value,
		// which may be null or empty.
		if (StringUtils.isEmpty(msg))
			msg = EASResource.getString("connectionError");
		final Component f0 = ui;
		final String s0 = msg;
		try {
			// Same re-entry guard as showError, with no detail and no help links.
			if (!isExceptionOccured) {
				isExceptionOccured = true;
				TMAdvMsgBox box = TMAdvMsgBox.createAdvMsgBox(f0, getTitle(), s0,
						null, 0, 6, null);
				DlgShowListener listen = new DlgShowListener(box);
				box.addWindowListener(listen);
				box.show();
			}

		} catch (Exception ex) {
			logger.error("exit!", ex);
		} catch (Throwable t) {
			logger.error("exit!", t);
		} finally {
			isExceptionOccured = false;
		}
	}

	/**
	 * TM异常过滤：异常链中含有 EASBizException 时，以带“提示详解”链接的提示框显示。
	 * 
	 * @param exc
	 *            UI层异常信息
	 * @return true为走系统统一异常处理，false为走TM过滤后的异常处理
	 */
	public static boolean handUIException(final Component ui, Throwable exc,
			final String module) {
		// exc.toString() is called directly, so exc must not be null. An empty string sends the
		// exception to system handling.
		if (StringUtils.isEmpty(exc.toString())) {
			return true;
		}

		// Throwable.toString begins with the class name by default, so this prefix test selects by
		// the outer exception's class.
		if (exc.toString().startsWith("com.dornemex.eas.tm.im")) {
			logger.info("EASBizException:" + exc);
			Throwable ex = exc;
			EASBizException temp = null;
			// Walks from the outer throwable inward and stops at the first EASBizException. For
			// example, a wrapper whose cause is an EASBizException yields that cause.
			while (ex != null) {
				if (ex instanceof EASBizException) {
					temp = (EASBizException) ex;
					break;
				} else {
					ex = ex.getCause();
				}
			}
			if (temp != null) {
				// Help links come from TMMsgURLUtil for the module; returning false tells the
				// caller the exception has already been shown.
				TMMsgBox.showInfo(ui, temp.getMessage(), TMMsgURLUtil.getMsgURL(module));
				return false;
			} else {
				return true;
			}

		} else {
			return true;
		}

	}

	/**
	 * TM异常过滤，按功能取“提示详解”链接；function 为空时按模块处理。
	 * 
	 * @param exc
	 * @param module
	 * @param function
	 * @return
	 */
	public static boolean handUIException(final CoreUI ui, Throwable exc,
			final String module, final String function) {
		// With no function, ui is handed to the module-only overload and handled by module links.
		if (StringUtils.isEmpty(function)) {
			return handUIException(ui, exc, module);
		}
		if (StringUtils.isEmpty(exc.toString())) {
			return true;
		}

		if (exc.toString().startsWith("com.dornemex.eas.tm.im")) {
			logger.info("EASBizException:" + exc);
			Throwable ex = exc;
			EASBizException temp = null;
			while (ex != null) {
				if (ex instanceof EASBizException) {
					temp = (EASBizException) ex;
					break;
				} else {
					ex = ex.getCause();
				}
			}
			if (temp != null) {				
				// Same search as the module overload, but the links are looked up by both module
				// and function.
				TMMsgBox.showInfo(ui, temp.getMessage(), TMMsgURLUtil.getMsgUrlWithFunction(module, function));
				return false;
			}
			// Like the module-only overload, this returns true when the chain holds no
			// EASBizException, so the system handling takes over.
			return true;
		} else {
			// 退出,交给系统处理
			return true;
		}
	}
}
