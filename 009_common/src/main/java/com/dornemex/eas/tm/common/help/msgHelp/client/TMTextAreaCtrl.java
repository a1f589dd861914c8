/*
 * Scroll pane around a KDEditorPane that renders detail text as HTML. Lines containing a key of
 * the message-to-URL map get a help link, and most non-empty lines get a search link built from
 * their text. setText keeps the raw text in detail, converts a copy in handleDetailToHTML and
 * loads it as text/html; getText returns the raw text. Activated hyperlinks are opened in the
 * default browser only when they start with REQUESTHEAD. Most other public methods forward to the
 * inner pane, which exists only after init has run in a constructor.
 */
package com.dornemex.eas.tm.common.help.msgHelp.client;

import com.dornemex.bos.ctrl.swing.IKDComponent;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.plaf.KingdeeBorders;
import com.dornemex.eas.framework.FrameWorkUtils;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * 带超链接提示的细节信息文本框。<br>
 * */
public class TMTextAreaCtrl extends KDScrollPane implements IKDComponent {

	/**
	 * Search links append a line's last segment directly after this prefix. The prefix starts with
	 * REQUESTHEAD, so these links pass the check in openByDefaultBrowser.
	 */
	public static final String SEARCHURLHEAD = "https://support.example/search?productLineId=8&searchText=";
	public static final String REQUESTHEAD = "https://support.example";

	private static final long serialVersionUID = -3074674137433184026L;

	protected static final Insets MARGIN = new Insets(2, 5, 2, 5);
	/**
	 * 默认高度
	 */
	protected final static int DEFAULTHEIGHT = 82;

	/**
	 * 默认宽度
	 */
	protected final static int DEFAULTWIDTH = 170;

	/**
	 * Each axis's bits are tested in the order as-needed, never, always, so the first set bit
	 * wins; for example, style 3 gives a vertical as-needed policy.
	 */
	public final static int STYLE_VSCROLLBAR_AS_NEEDED = 1;
	public final static int STYLE_VSCROLLBAR_NEVER = 2;
	public final static int STYLE_VSCROLLBAR_ALWAYS = 4;
	public final static int STYLE_HSCROLLBAR_AS_NEEDED = 16;
	public final static int STYLE_HSCROLLBAR_NEVER = 32;
	public final static int STYLE_HSCROLLBAR_ALWAYS = 64;

	protected KDEditorPane detailMsgPane;
	/**
	 * The map constructor replaces this default with its argument, which may be null;
	 * handleDetailToHTML checks for null before using it.
	 */
	protected Map<String, String> msgURL = new HashMap<String, String>();
	/**
	 * Created during field initialisation, so it exists before init attaches it to both the pane
	 * and this scroll pane.
	 */
	protected TextAreaCtrlFocusHandler listener = new TextAreaCtrlFocusHandler(
			this);

	// 用于保存传进来的detail以及处理后的detail。
	protected String detail;
	/**
	 * Holds the working copy during conversion and the final HTML afterwards.
	 */
	protected String handledDetail;

	/**
	 * 备用属性
	 */
	protected Object userObject = null;

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/**
	 * Style 0, used by the no-argument and map constructors, sets no bits and falls through to
	 * as-needed.
	 */
	private int getVerticalScrollBarPolicy(int style) {
		if ((style & STYLE_VSCROLLBAR_AS_NEEDED) != 0)
			return VERTICAL_SCROLLBAR_AS_NEEDED;
		else if ((style & STYLE_VSCROLLBAR_NEVER) != 0)
			return VERTICAL_SCROLLBAR_NEVER;
		else if ((style & STYLE_VSCROLLBAR_ALWAYS) != 0)
			return VERTICAL_SCROLLBAR_ALWAYS;
		else
			return VERTICAL_SCROLLBAR_AS_NEEDED;
	}

	private int getHorizontalScrollBarPolicy(int style) {
		if ((style & STYLE_HSCROLLBAR_AS_NEEDED) != 0)
			return HORIZONTAL_SCROLLBAR_AS_NEEDED;
		else if ((style & STYLE_HSCROLLBAR_NEVER) != 0)
			return HORIZONTAL_SCROLLBAR_NEVER;
		else if ((style & STYLE_HSCROLLBAR_ALWAYS) != 0)
			return HORIZONTAL_SCROLLBAR_ALWAYS;
		else
			return HORIZONTAL_SCROLLBAR_AS_NEEDED;
	}

	/**
	 * 创建内部编辑框并按style设置滚动条策略。
	 * 
	 * @param style
	 *            STYLE_* 常量的组合
	 */
	protected void init(int style) {

		detailMsgPane = new KDEditorPane();
		detailMsgPane.setMargin(MARGIN);
		detailMsgPane.addFocusListener(listener);
		detailMsgPane.setForeground(new Color(0x77, 0x77, 0x77));

		detailMsgPane.setSelectedTextColor(Color.white);
		detailMsgPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
		detailMsgPane.setBackground(new Color(0xe7, 0xed, 0xf2));
		// Only ACTIVATED events with a non-empty URL are acted on; hover events are ignored.
		detailMsgPane.addHyperlinkListener(new HyperlinkListener() {

			@Override
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
					if (e.getURL() != null
							&& !StringUtils.isEmpty(e.getURL().toString())) {
						openByDefaultBrowser(e.getURL().toString());
					}
				}
			}
		});

		// The same handler sits on the scroll pane and the editor, so a focus change in either
		// repaints the whole control.
		this.addFocusListener(listener);
		this.setViewportView(detailMsgPane);

		this.setVerticalScrollBarPolicy(getVerticalScrollBarPolicy(style));
		this.setHorizontalScrollBarPolicy(getHorizontalScrollBarPolicy(style));

		this.setBorder(KingdeeBorders.createEditorBorder());
		// Making the scroll bars non-focusable keeps keyboard focus on the editor or the pane.
		JScrollBar scroll = getHorizontalScrollBar();
		if (null != scroll)
			scroll.setFocusable(false);// 滚动条不获取焦点
		scroll = getVerticalScrollBar();
		if (null != scroll)
			scroll.setFocusable(false);

	}

	/**
	 * @param msgURL
	 *            键为提示语句中的识别文字，值为对应的URL链接；键“function”为功能标识，
	 *            “识别文字;;功能标识”形式的键优先。
	 */
	public TMTextAreaCtrl(Map<String, String> msgURL) {
		// The map is stored, not copied, so later changes by the caller affect the next setText.
		this.msgURL = msgURL;
		init(0);
	}

	public TMTextAreaCtrl(int style) {
		init(style);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		JScrollBar scroll = getHorizontalScrollBar();
		if (null != scroll)
			scroll.setEnabled(enabled);
		scroll = getVerticalScrollBar();
		if (null != scroll)
			scroll.setEnabled(enabled);
		// The inner pane follows the enabled state too, since it is the part the user interacts
		// with.
		detailMsgPane.setEnabled(enabled);
	}

	/**
	 * @see java.awt.Component#hasFocus()
	 */
	public boolean hasFocus() {
		// Counts the control as focused when either the scroll pane or the inner editor has focus.
		boolean br = super.hasFocus();
		if (!br)
			br = detailMsgPane.hasFocus();
		return br;
	}

	public TMTextAreaCtrl() {
		init(0);
	}

	/**
	 * 固定的首选尺寸。
	 * */

	public Dimension getPreferredSize() {
		// Fixed at 170 by 82 whatever the content; the scroll bars handle any overflow.
		return new Dimension(DEFAULTWIDTH, DEFAULTHEIGHT);
	}

	public KDEditorPane getTextComponent() {
		return detailMsgPane;
	}

	public void setDocument(Document doc) {
		detailMsgPane.setDocument(doc);
	}

	public Document getDocument() {
		return detailMsgPane.getDocument();
	}

	public void replaceSelection(String a_strVal) {
		detailMsgPane.replaceSelection(a_strVal);
	}

	public String getText(int a_nStart, int a_nEnd)
			throws BadLocationException {
		return detailMsgPane.getText(a_nStart, a_nEnd);
	}

	public void cut() {
		detailMsgPane.cut();
	}

	public void copy() {
		detailMsgPane.copy();
	}

	public void paste() {
		detailMsgPane.paste();
	}

	public void moveCaretPosition(int a_nPos) {
		detailMsgPane.moveCaretPosition(a_nPos);
	}

	public void setCaretPosition(int a_nPos) {
		detailMsgPane.setCaretPosition(a_nPos);
	}

	public int getCaretPosition() {
		return detailMsgPane.getCaretPosition();
	}

	/**
	 * detailMsgPane显示要自己新扩展，使用超文本的显示。
	 */
	public void setText(String a_strVal) {
		detail = a_strVal;
		handledDetail = a_strVal;

		// Conversion must finish before the pane is switched to HTML and given handledDetail. An
		// empty input is passed to the pane unchanged.
		handleDetailToHTML();

		detailMsgPane.setContentType("text/html");
		detailMsgPane.setText(handledDetail);
	}

	protected void handleDetailToHTML() {

		if (StringUtils.isEmpty(handledDetail))
			return;

		/** 按行拆分，逐行生成 HTML */
		List<StringBuffer> htmlLineSB = new ArrayList<StringBuffer>();

		// Splits only on CRLF; a lone newline stays inside its line and becomes a br tag later.
		String[] detailArr = handledDetail.split("\r\n");

		boolean[] addHTML = new boolean[detailArr.length];
		for (int i = 0; i < addHTML.length; i++)
			addHTML[i] = false;

		Map<String, String> matchedMsgURL = new HashMap<String, String>();
		String msg = null;
		// A key counts as matched if it occurs anywhere in the whole text, not per line. For
		// example, with keys "timeout" to A, "timeout;;pay" to B and "function" to "pay", text
		// containing "timeout" maps "timeout" to B.
		if (msgURL != null && !msgURL.isEmpty()) {
			String function = msgURL.get("function");
			for (Iterator<String> itor = msgURL.keySet().iterator(); itor
					.hasNext();) {
				msg = itor.next();

				if (!StringUtils.isEmpty(msg)
						&& handledDetail.indexOf(msg) > -1) {
					matchedMsgURL.put(msg, msgURL.get(msg));
					if (!StringUtils.isEmpty(function)
							&& msgURL.containsKey(msg + ";;" + function)) {
						matchedMsgURL.put(msg, msgURL.get(msg + ";;" + function));
					}
				}
			}
		}

		// Every line gets a buffer, an empty one for empty lines, so buffer indices stay aligned
		// with detailArr.
		for (int i = 0, size = detailArr.length; i < size; i++) {
			StringBuffer htmlSB = new StringBuffer();
			if (!StringUtils.isEmpty(detailArr[i])) {

				// Escaping happens before link matching, so a key containing one of the escaped
				// characters will not be found in a line by the next loop.
				detailArr[i] = handleSpecailChar(detailArr[i]);
				// 行内的换行符转为 HTML 换行
				detailArr[i] = detailArr[i].replaceAll("\n", "<br/>");
				htmlSB
						.append("<a style = \"font-family:宋体;color:gray;font-size:10px;\">"
								+ detailArr[i] + "</a>");
			}
			htmlLineSB.add(htmlSB);

		}
		// addHTML gives each line at most one help link. When several keys match a line, the
		// HashMap iteration order decides which one wins. Lines ending in an ASCII or full-width
		// colon get none.
		for (Iterator<String> itor = matchedMsgURL.keySet().iterator(); itor
				.hasNext();) {
			msg = itor.next();
			for (int i = 0, size = detailArr.length; i < size; i++) {
				if (!StringUtils.isEmpty(detailArr[i])
						&& !detailArr[i].endsWith(":")
						&& !detailArr[i].endsWith("：") && !addHTML[i]) {
					if (detailArr[i].indexOf(msg) > -1) {
						addHTML[i] = true;
						htmlLineSB
								.get(i)
								.append(
										"<a style = \"text-decoration:none;font-family:宋体;font-size:10px;color:#1E73EB\";href=\"")
								.append(matchedMsgURL.get(msg)).append(
										"\">&nbsp;&nbsp提示详解</a>");
					}
				}
			}
		}

		// Trimming happens only now, after the help links were matched against the untrimmed
		// lines.
		for (int i = 0, size = detailArr.length; i < size; i++) {
			detailArr[i] = detailArr[i].trim();
			String msg1 = handleGetMoreString(detailArr[i]);

			// A line whose text ends with a br tag, meaning it ended with a lone newline, gets no
			// search link.
			if (!StringUtils.isEmpty(detailArr[i])
					&& !detailArr[i].endsWith(":")
					&& !detailArr[i].endsWith("：")
					&& !detailArr[i].endsWith("<br/>")) {

				htmlLineSB
						.get(i)
						.append(
								"<a style = \"text-decoration:none;font-family:宋体;font-size:10px;color:#1E73EB\";href=\"")
						.append(SEARCHURLHEAD).append(msg1).append(
								"\">&nbsp;&nbsp获取更多知识</a>");
			}

		}
		/**
		 * 合并
		 */
		StringBuffer newDetail = new StringBuffer();
		// Each line buffer is followed by a br tag, including empty lines, so blank lines keep
		// their vertical space.
		newDetail.append("<html><body>");
		for (int i = 0, size = detailArr.length; i < size; i++) {
			newDetail.append(htmlLineSB.get(i)).append("<br/>");
		}
		newDetail.append("</body></html>");

		handledDetail = newDetail.toString();

	}

	/**
	 * replaceAll takes a regex, but these three characters are not special in regex, so they are
	 * replaced literally.
	 */
	protected String handleSpecailChar(String str) {
		str = str.replaceAll("<", "&lt;");
		str = str.replaceAll(">", "&gt;");
		str = str.replaceAll("\"", "&quot;");

		return str;
	}

	protected String handleGetMoreString(String str) {
		if (StringUtils.isEmpty(str))
			return null;

		// Returns the segment after the last br tag; for example, "x<br/>y<br/>z" gives "z". split
		// drops trailing empty strings, so "a<br/>" has length 1 and is returned whole.
		String[] lineArr = str.split("<br/>");

		if (lineArr != null && lineArr.length != 1) {
			return lineArr[lineArr.length - 1];
		}

		return str;
	}

	/**
	 * Returns the raw text last given to setText, not the HTML; it is null before the first
	 * setText.
	 */
	public String getText() {
		return detail;
	}

	public String getSelectedText() {
		return detailMsgPane.getSelectedText();
	}

	public int getSelectionStart() {
		return detailMsgPane.getSelectionStart();
	}

	public void setSelectionStart(int a_nSelectionStart) {
		detailMsgPane.setSelectionStart(a_nSelectionStart);
	}

	public int getSelectionEnd() {
		return detailMsgPane.getSelectionEnd();
	}

	public void setSelectionEnd(int a_nSelectionEnd) {
		detailMsgPane.setSelectionEnd(a_nSelectionEnd);
	}

	public void select(int a_nStart, int a_nEnd) {
		detailMsgPane.select(a_nStart, a_nEnd);
	}

	public void selectAll() {
		detailMsgPane.selectAll();
	}

	/**
	 * Repaints on every focus change so the border reflects the current focus state.
	 */
	protected static class TextAreaCtrlFocusHandler implements FocusListener {

		protected TMTextAreaCtrl tac;

		public TextAreaCtrlFocusHandler(TMTextAreaCtrl comp) {
			tac = comp;
		}

		public void focusGained(FocusEvent e) {
			tac.repaint();
		}

		public void focusLost(FocusEvent e) {
			tac.repaint();
		}
	}

	public boolean isEditable() {
		return detailMsgPane.isEditable();
	}

	public void setEditable(boolean b) {
		detailMsgPane.setEditable(b);
	}

	/**
	 * 用默认浏览器打开链接，仅限帮助站点地址
	 */
	protected void openByDefaultBrowser(String url) {
		// URLs not starting with REQUESTHEAD, and empty ones, are silently ignored.
		if (!StringUtils.isEmpty(url) && url.startsWith(REQUESTHEAD)) {
			FrameWorkUtils.openByDefaultBrowser(url);
		}
	}
}
