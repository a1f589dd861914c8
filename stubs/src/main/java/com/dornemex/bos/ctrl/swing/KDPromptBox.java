// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDPromptBox.
package com.dornemex.bos.ctrl.swing;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.swing.event.*;

public class KDPromptBox extends javax.swing.JTextField
{
/** A text field holding a value (often a business object) chosen through a selector (double click or F7); it shows the value's display text. */
    private Object value;
    private Object userObject;
    private KDPromptSelector selector;
    private boolean required, historyRecordEnabled;
    private String displayFormat;
    private final List<SelectorListener> selectorListeners = new ArrayList<SelectorListener>();

    public KDPromptBox()
    {
        super();
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) { if (e.getClickCount() == 2 && isEnabled()) showSelector(); }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) { if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F7 && isEnabled()) showSelector(); }
        });
    }

    /** Shows the selector (the box's own, else its default one) and takes its choice. */
    public void showSelector()
    {
        SelectorEvent se = new SelectorEvent(this);
        for (SelectorListener l : new ArrayList<SelectorListener>(selectorListeners)) l.willShow(se);
        KDPromptSelector s = selector != null ? selector : getDefaultSelector();
        if (se.isCanceled() || s == null) return;
        s.show();
        if (!s.isCanceled()) setValue(s.getData());
    }
    /** The selector shown when the box has none of its own (none here). */
    public KDPromptSelector getDefaultSelector() { return null; }

    public Object getValue() { return value; }
    public void setValue(Object v)
    {
        Object old = value;
        PreChangeEvent pe = new PreChangeEvent(this, v, old);
        for (PreChangeListener l : listenerList.getListeners(PreChangeListener.class)) l.preChange(pe);
        if (pe.getResult() != PreChangeEvent.S_OK) return;
        value = pe.getData();
        setText(valueToString(value));
        if (old != value && (old == null || !old.equals(value))) {
            DataChangeEvent e = new DataChangeEvent(this, value, old);
            for (DataChangeListener l : listenerList.getListeners(DataChangeListener.class)) l.dataChanged(e);
        }
    }
    public Object getData() { return getValue(); }
    public void setData(Object v) { setValue(v); }
    protected void setData(Object v, boolean postEvent) { setData(v, postEvent, true); }
    /** Sets the value; with postEvent false no data change event is sent. */
    public void setData(Object v, boolean postEvent, boolean refreshText)
    {
        DataChangeListener[] ls = listenerList.getListeners(DataChangeListener.class);
        if (!postEvent) for (DataChangeListener l : ls) removeDataChangeListener(l);
        try { setValue(v); } finally { if (!postEvent) for (DataChangeListener l : ls) addDataChangeListener(l); }
    }

    /** The text shown for a value: the display format's $property$ fields, else the value's name, else its number, else toString. */
    protected String valueToString(Object v)
    {
        if (v == null) return "";
        if (v instanceof Object[]) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Object[]) v) { if (b.length() > 0) b.append(';'); b.append(valueToString(o)); }
            return b.toString();
        }
        if (v instanceof com.dornemex.bos.dao.IObjectValue) {
            if (displayFormat != null) return com.dornemex.bos.ctrl.extendcontrols.BizDataFormat.format(displayFormat, v);
            // a box without a format shows the object's name, else (a period has none) its number
            String name = com.dornemex.bos.ctrl.extendcontrols.BizDataFormat.format("$name$", v);
            return name.length() > 0 ? name : com.dornemex.bos.ctrl.extendcontrols.BizDataFormat.format("$number$", v);
        }
        return v.toString();
    }

    public String getDisplayFormat() { return displayFormat; }
    public void setDisplayFormat(String f) { displayFormat = f; setText(valueToString(value)); }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public KDPromptSelector getSelector() { return selector; }
    public void setSelector(KDPromptSelector s) { selector = s; }
    public void setSelector(Object s) { selector = s instanceof KDPromptSelector ? (KDPromptSelector) s : null; }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public boolean isHistoryRecordEnabled() { return historyRecordEnabled; }
    public void setHistoryRecordEnabled(boolean b) { historyRecordEnabled = b; }
    public void addDataChangeListener(DataChangeListener l) { listenerList.add(DataChangeListener.class, l); }
    public void removeDataChangeListener(DataChangeListener l) { listenerList.remove(DataChangeListener.class, l); }
    public void addPreChangeListener(PreChangeListener l) { listenerList.add(PreChangeListener.class, l); }
    public void removePreChangeListener(PreChangeListener l) { listenerList.remove(PreChangeListener.class, l); }
    public void addSelectorListener(SelectorListener l) { selectorListeners.add(l); }
    public void removeSelectorListener(SelectorListener l) { selectorListeners.remove(l); }
    public SelectorListener[] getSelectorListeners() { return selectorListeners.toArray(new SelectorListener[0]); }
    public void addChangeListener(javax.swing.event.ChangeListener l) { listenerList.add(javax.swing.event.ChangeListener.class, l); }
    public void removeChangeListener(javax.swing.event.ChangeListener l) { listenerList.remove(javax.swing.event.ChangeListener.class, l); }
}
