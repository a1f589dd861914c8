// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDDatePicker.
package com.dornemex.bos.ctrl.swing;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;

public class KDDatePicker extends javax.swing.JFormattedTextField
{
/** A date field: the value is a java.util.Date shown by the date pattern (yyyy-MM-dd). */
    private String datePattern = "yyyy-MM-dd";
    private boolean required, timeEnabled, supportedEmpty = true;

    public KDDatePicker()
    {
        super();
        setFocusLostBehavior(COMMIT_OR_REVERT);
        installFormatter();
        addPropertyChangeListener("value", e -> {
            DataChangeEvent ev = new DataChangeEvent(this, e.getNewValue(), e.getOldValue());
            for (DataChangeListener l : listenerList.getListeners(DataChangeListener.class)) l.dataChanged(ev);
        });
    }

    private void installFormatter()
    {
        setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.DefaultFormatter() {
            public Object stringToValue(String s) throws java.text.ParseException
            {
                return s == null || s.trim().length() == 0 ? null : new SimpleDateFormat(datePattern).parse(s.trim());
            }
            public String valueToString(Object v) { return v instanceof Date ? new SimpleDateFormat(datePattern).format((Date) v) : ""; }
        }));
    }

    public void setValue(Object v) { super.setValue(v instanceof Date || v == null ? v : null); }
    public Date getSqlDate() { Object v = getValue(); return v == null ? null : new java.sql.Date(((Date) v).getTime()); }
    public java.sql.Timestamp getTimestamp() { Object v = getValue(); return v == null ? null : new java.sql.Timestamp(((Date) v).getTime()); }
    public String getDatePattern() { return datePattern; }
    public void setDatePattern(String p) { Object v = getValue(); datePattern = p; installFormatter(); super.setValue(v); }
    public boolean isTimeEnabled() { return timeEnabled; }
    public void setTimeEnabled(boolean b) { timeEnabled = b; setDatePattern(b ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd"); }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public void setSupportedEmpty(boolean b) { supportedEmpty = b; }
    public void addDataChangeListener(DataChangeListener l) { listenerList.add(DataChangeListener.class, l); }
    public void removeDataChangeListener(DataChangeListener l) { listenerList.remove(DataChangeListener.class, l); }
}
