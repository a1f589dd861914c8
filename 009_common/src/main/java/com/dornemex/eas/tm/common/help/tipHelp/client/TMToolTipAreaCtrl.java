/*
 * A scroll pane around a read-only editor pane that shows tooltip text as HTML with an optional
 * link, and opens an activated link in the default browser. init builds the editor and attaches
 * one focus handler to both the pane and the editor, so a focus change on either repaints the
 * whole control. init also turns a bit-flag style into scroll-bar policies. Most public methods
 * hand off directly to the editor in ta, which init creates during construction. setText builds
 * the HTML from plain text and a "title;address" string.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client;

import com.dornemex.bos.ctrl.swing.IKDComponent;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.plaf.KingdeeBorders;
import com.dornemex.eas.framework.FrameWorkUtils;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * 带超链接的只读提示文本区域
 */
public class TMToolTipAreaCtrl extends KDScrollPane implements IKDComponent {
	
	private static final long serialVersionUID = -3074674137433184026L;
	
	/**
	 * Margin set on the editor in init: 2 pixels at the top and bottom, 5 at the left and right.
	 */
	protected static final Insets MARGIN = new Insets(2, 5, 2, 5); 
	
	//文本区默认高度与宽度
	protected static final int DEFAULTHEIGHT = 82; 
    /**
     * getPreferredSize always reports 170 by 82, whatever the content; TMToolTip sets an explicit
     * size instead.
     */
    protected static final int DEFAULTWIDTH = 170;
    // Scrollbar display styles
    
    /**
    * Use this value if you want the vertical scrollbar as needed.
    */
    public static final int STYLE_VSCROLLBAR_AS_NEEDED  =  1;
    /**
    * Use this value if you never want the vertical scrollbar.
    */
    public static final int STYLE_VSCROLLBAR_NEVER        =  2;
    /**
    * Use this value if you always want the vertical scrollbar.
    */
    public static final int STYLE_VSCROLLBAR_ALWAYS       = 4;
    
    /**
    * Use this value if you want the horizontal scrollbar as needed.
    */
    public static final int STYLE_HSCROLLBAR_AS_NEEDED  =  16;
    /**
    * Use this value if you never want the horizontal scrollbar.
    */
    public static final int STYLE_HSCROLLBAR_NEVER        =  32;
    /**
    * Use this value if you always want the horizontal scrollbar.
    */
    public static final int STYLE_HSCROLLBAR_ALWAYS       = 64;
    
    /**
     * Created in init and used as the target of the delegating methods below.
     */
    protected KDEditorPane    ta;
    /**
     * One handler serves both the pane and the editor, and all it does is repaint this control.
     */
    protected TextAreaCtrlFocusHandler listener = new TextAreaCtrlFocusHandler(this);
    //提示信息
    protected String toolTipTxt;
    /**
	 * UserObject
	 */
	protected Object userObject = null;
	/**
	  * gets the userObject
	  * @return The user object of this control
	  */
	public Object getUserObject() {
		return userObject;
	}
	/**
	  * sets a UserObject
	  * @param userObject
	  */
	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}
    /**
     * Flags are tested in a fixed order, so the first vertical bit set wins: 5 gives as-needed and
     * 6 gives never. 0, or any style with no vertical bits, gives as-needed.
     */
    private int getVerticalScrollBarPolicy(int style) {
        if ((style & TMToolTipAreaCtrl.STYLE_VSCROLLBAR_AS_NEEDED) != 0) {
            return ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
        } else if ((style & TMToolTipAreaCtrl.STYLE_VSCROLLBAR_NEVER) != 0) {
            return ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
        } else if ((style & TMToolTipAreaCtrl.STYLE_VSCROLLBAR_ALWAYS) != 0) {
            return ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
        } else {
            return ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
        }
    }
    /**
     * The horizontal bits 16, 32 and 64 use the same order: 96 gives never, and a style with only
     * vertical bits falls back to as-needed.
     */
    private int getHorizontalScrollBarPolicy(int style) {
        if ((style & TMToolTipAreaCtrl.STYLE_HSCROLLBAR_AS_NEEDED) != 0) {
            return ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
        } else if ((style & TMToolTipAreaCtrl.STYLE_HSCROLLBAR_NEVER) != 0) {
            return ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
        } else if ((style & TMToolTipAreaCtrl.STYLE_HSCROLLBAR_ALWAYS) != 0) {
            return ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
        } else {
            return ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
        }
    }
    protected void init(int style) {
    	// ta must exist before the focus listener, the hyperlink listener and the viewport are
    	// attached below.
    	ta = new KDEditorPane();
    	ta.setMargin(MARGIN);    	
    	ta.addFocusListener(listener);    	
    	ta.setForeground(new Color(0x77,0x77,0x77));	
    	ta.setSelectedTextColor(Color.white);
    	ta.setBackground(new Color(0xFC,0xFB,0xDF));
    	ta.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    	
    	ta.addHyperlinkListener(new HyperlinkListener() {
    		public void hyperlinkUpdate(HyperlinkEvent e) {
    			// Only ACTIVATED events with a non-empty URL open the browser; ENTERED and EXITED
    			// events, sent when the pointer moves over or off the link, are ignored.
    			if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()) && e.getURL() != null && !StringUtils.isEmpty(e.getURL().toString()))
    				FrameWorkUtils.openByDefaultBrowser(e.getURL().toString());// 用默认浏览器打开
    		}
    	});
    	
    	// The pane also gets the handler, so focus on either the pane or the editor repaints the
    	// control.
    	addFocusListener(listener); 
    	
    	setViewportView(ta);
    	setVerticalScrollBarPolicy(getVerticalScrollBarPolicy(style));
    	setHorizontalScrollBarPolicy(getHorizontalScrollBarPolicy(style));
    	setBorder(KingdeeBorders.createEditorBorder());
    	// Both scroll bars are made non-focusable, so they cannot take keyboard focus from the
    	// editor.
    	JScrollBar bar = getHorizontalScrollBar();
    	if(bar!=null) bar.setFocusable(false);
    	bar = getVerticalScrollBar();
    	if(bar!=null) bar.setFocusable(false);
    }
    
    public TMToolTipAreaCtrl(int style) {
    	super();
    	init(style);
    }
	/**
	 * Enables or disables the pane, both scroll bars and the editor together; a null scroll bar is
	 * skipped.
	 */
	public void setEnabled(boolean enabled){
		super.setEnabled(enabled);
    	JScrollBar bar = getHorizontalScrollBar();
    	if(bar!=null) bar.setEnabled(enabled);
    	bar = getVerticalScrollBar();
    	if(bar!=null) bar.setEnabled(enabled);
    	ta.setEnabled(enabled);
    }

	/**
	 * Reports focus when either the pane or the editor inside it holds it.
	 */
	public boolean hasFocus(){
		boolean br = super.hasFocus();
		if(!br)
			br = ta.hasFocus();
		return br;
	}

    public TMToolTipAreaCtrl() {
        super();
        // Style 0 sets no flag bits, so both bars fall back to as-needed.
        init(0);
    }

    public Dimension getPreferredSize() {
        return new Dimension(DEFAULTWIDTH,DEFAULTHEIGHT);
    }

    public KDEditorPane getTextComponent() {
    	return ta;
    }
    
    public void setDocument(Document doc) {
    	ta.setDocument(doc);
	}

    public Document getDocument() {
    	return ta.getDocument();
    }
    
    
	public void replaceSelection(String content) {
		ta.replaceSelection(content);
	}
	
	public String getText(int offs, int len)
		throws BadLocationException {
		return ta.getText(offs,len);	
	}
    
	public void cut() {
		ta.cut();
	}
	
	public void copy() {
		ta.copy();
	}
	
	public void paste() {
		ta.paste();
	}
	
	public void moveCaretPosition(int pos) {
		ta.moveCaretPosition(pos);
	}
	/**
	 * 设置文本区域提示信息，url格式为“标题;地址”
	 */ 
	public void setText(String toolTipTxt,String url) {
		// When url is non-empty it must contain a semicolon: "Guide;page.html" adds a space and a
		// link labelled Guide whose href is page.html. toolTipTxt is inserted unchanged, so any
		// markup in it is read as HTML.
		StringBuffer newToolTip = new StringBuffer();
		newToolTip.append("<html><body>");				
		newToolTip.append("<font style = \"font-family:宋体;font-size:10px\">"+toolTipTxt);
		if (!TMCommonUtil.isEmpty(url)) {
			newToolTip.append(" ");
			String[] urls = url.split(";");
			newToolTip.append("<a style = \"font-family:宋体;font-size:10px;color:#1E73EB\";href=\""+urls[1]+"\">"+urls[0]+"</a>");
		}
		newToolTip.append("</body></html>");
		// The content type is switched before the text is set, so the string is parsed as HTML
		// rather than shown as markup.
		ta.setContentType("text/html");
		ta.setText(newToolTip.toString());
		// The editor is made read-only after loading, and the caret goes back to the start so the
		// view opens at the top.
		ta.setEditable(false);
		ta.setCaretPosition(0);
		
	}
	public void setCaretPosition(int position) {
		ta.setCaretPosition(position);
	}

	public int getCaretPosition() {
		return ta.getCaretPosition();
	}

	public String getSelectedText() {
		return ta.getSelectedText();
	}
	
    public int getSelectionStart() {
        return ta.getSelectionStart();
    }

    public void setSelectionStart(int selectionStart) {
        ta.setSelectionStart(selectionStart);
    }

    public int getSelectionEnd() {
        return ta.getSelectionEnd();
    }

	public void setSelectionEnd(int selectionEnd) {
		ta.setSelectionEnd(selectionEnd);
	}
	
	public void select(int selectionStart, int selectionEnd) {
		ta.select(selectionStart,selectionEnd);
	}
	
	public void selectAll() {
		ta.selectAll();
	}
	
	/**
	 * A static nested handler that keeps its control in a field; both focus events just repaint
	 * it.
	 */
	protected static class TextAreaCtrlFocusHandler implements FocusListener {
		protected TMToolTipAreaCtrl tac;
		public TextAreaCtrlFocusHandler(TMToolTipAreaCtrl comp) {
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
		return ta.isEditable();
	}
	
	/**
	 * Only the editor's editable flag changes; the scroll pane itself is untouched.
	 */
	public void setEditable(boolean b) {
		ta.setEditable(b);
	}
}
