// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDFormattedTextField.
package com.dornemex.bos.ctrl.swing;

import java.math.BigDecimal;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;

public class KDFormattedTextField extends javax.swing.JFormattedTextField
{
/** A number (or text) field: the value is a BigDecimal (or Integer) rounded to the precision. */
    public static final int INTEGER_TYPE = 0, BIGDECIMAL_TYPE = 1, DOUBLE_TYPE = 2, STRING_TYPE = 5;
    private int dataType = BIGDECIMAL_TYPE, precision = 2;
    private boolean required, supportedEmpty = true, negatived = true;
    private BigDecimal maximumValue, minimumValue;

    public KDFormattedTextField()
    {
        super();
        setDocument(new CtrlPlainDocument());
        setHorizontalAlignment(RIGHT);
        addPropertyChangeListener("value", e -> {
            DataChangeEvent ev = new DataChangeEvent(this, e.getNewValue(), e.getOldValue());
            for (DataChangeListener l : listenerList.getListeners(DataChangeListener.class)) l.dataChanged(ev);
        });
        setFocusLostBehavior(COMMIT_OR_REVERT);
        setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.DefaultFormatter() {
            public Object stringToValue(String s) throws java.text.ParseException { return parse(s); }
            public String valueToString(Object v) { return v == null ? "" : v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString(); }
        }));
    }

    /** The text as the field's data type; empty text is null. */
    protected Object parse(String s) throws java.text.ParseException
    {
        s = s == null ? "" : s.trim().replace(",", "");
        if (s.length() == 0) return null;
        if (dataType == STRING_TYPE) return s;
        try {
            BigDecimal d = new BigDecimal(s);
            if (!negatived && d.signum() < 0) throw new java.text.ParseException(s, 0);
            if (maximumValue != null && d.compareTo(maximumValue) > 0) d = maximumValue;
            if (minimumValue != null && d.compareTo(minimumValue) < 0) d = minimumValue;
            if (dataType == INTEGER_TYPE) return Integer.valueOf(d.intValue());
            return precision >= 0 ? d.setScale(precision, java.math.RoundingMode.HALF_UP) : d;
        } catch (NumberFormatException e) {
            throw new java.text.ParseException(s, 0);
        }
    }

    public void setValue(Object v)
    {
        if (v instanceof Number && !(v instanceof BigDecimal) && dataType != INTEGER_TYPE) v = new BigDecimal(v.toString());
        if (v instanceof String) { try { v = parse((String) v); } catch (java.text.ParseException e) { v = null; } }
        super.setValue(v);
    }
    /** Sets the value; with notify false no data change event is sent. */
    public void setValue(Object v, boolean notify)
    {
        DataChangeListener[] ls = listenerList.getListeners(DataChangeListener.class);
        if (!notify) for (DataChangeListener l : ls) removeDataChangeListener(l);
        try { setValue(v); } finally { if (!notify) for (DataChangeListener l : ls) addDataChangeListener(l); }
    }
    public BigDecimal getBigDecimalValue() { Object v = getValue(); return v == null ? null : v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString()); }
    public Integer getIntegerValue() { BigDecimal d = getBigDecimalValue(); return d == null ? null : Integer.valueOf(d.intValue()); }
    public Number getNumberValue() { Object v = getValue(); return v == null || v instanceof Number ? (Number) v : getBigDecimalValue(); }
    public void setNumberValue(Object v) { setValue(v); }
    public int getDataType() { return dataType; }
    public void setDataType(int t) { dataType = t; }
    public int getPrecision() { return precision; }
    public void setPrecision(int p) { precision = p; }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public void setSupportedEmpty(boolean b) { supportedEmpty = b; }
    public void setNegatived(boolean b) { negatived = b; }
    public void setRemoveingZeroInDispaly(boolean b) { }
    public void setRemoveingZeroInEdit(boolean b) { }
    public void setDataVerifierType(int t) { }
    public void setDecimalSeparatorAlwaysShown(boolean b) { }
    public void setAllowsInvalid(boolean b) { }
    public void setMaximumValue(Object v) { maximumValue = v == null ? null : new BigDecimal(v.toString()); }
    public void setMinimumValue(Object v) { minimumValue = v == null ? null : new BigDecimal(v.toString()); }
    public void setCustomForegroundColor(java.awt.Color c) { setForeground(c); }
    public void addDataChangeListener(DataChangeListener l) { listenerList.add(DataChangeListener.class, l); }
    public void removeDataChangeListener(DataChangeListener l) { listenerList.remove(DataChangeListener.class, l); }
    /** The label text of the container this editor is bound in (its name when unbound). */
    public String getBoundLabelText() { return getParent() instanceof KDLabelContainer ? ((KDLabelContainer) getParent()).getBoundLabelText() : getName(); }
    /** The value converted to the class (BigDecimal, Integer, Long, Double, String), null when empty. */
    public Object getValue(Class c)
    {
        Object v = getValue();
        if (v == null || c == null || c.isInstance(v)) return v;
        String t = v.toString().trim();
        if (t.length() == 0) return null;
        if (c == java.math.BigDecimal.class) return new java.math.BigDecimal(t);
        if (c == Integer.class) return Integer.valueOf(new java.math.BigDecimal(t).intValue());
        if (c == Long.class) return Long.valueOf(new java.math.BigDecimal(t).longValue());
        if (c == Double.class) return Double.valueOf(t);
        if (c == String.class) return t;
        return v;
    }
}
