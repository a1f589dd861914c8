/*
 * Reads user objects one at a time from a string of records shaped "#type#length#content", moving
 * a character cursor forward with each record. The type code is resolved to a class through
 * TaxUserObjectTrans.TypeClassMapping. Simple types are built from the content, and lists and maps
 * are read by a nested iterator over the content. Any other class is created by reflection and
 * filled by its fromSerialString method.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.eas.fi.rpt.util.IObjectIterator;
import com.dornemex.eas.fi.rpt.util.NullUserObject;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 按"#类型#长度#内容"格式逐个读取序列化的用户对象
 */
public class TaxObjectIterator_20 implements IObjectIterator {

    String line = null;

    /**
     * Cursor into line; starting at 1 skips the leading '#'.
     */
    int i = 1;

    public TaxObjectIterator_20(String l) {
        line = l;
    }

    public boolean hasNext() {
        if (i > line.length()) {
            return false;
        }
        if (line == null || line.length() < 1) {
            return false;
        }

        return true;
    }

    public Object nextObject() throws Exception {
        if (i > line.length()) {
            return null;
        }

        if (line == null || line.length() < 1) {
            return null;
        }

       
        // A line with no leading '#' is returned whole as one plain string, and the cursor moves
        // past its end.
        if(line.charAt(0)!='#'){
        	i = line.length() + 1;
        	return line;
        }
        
        Class clazz = readClazz();
        String content = readContent();
        // Steps over the '#' that opens the next record. E.g. for "#T#3#abc" the type is "T", the
        // length 3 and the content "abc"; the cursor goes from 8 to 9, past the length, so hasNext
        // turns false.
        i++;

        if (clazz == String.class) {
            return content;
        }
        if (clazz == Integer.class) {
            return new Integer(content);
        }

        if (clazz == Boolean.class) {
            // Only "1" means true; any other content gives false.
            if ("1".equals(content)) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        if (clazz == BigDecimal.class) {
            return new BigDecimal(content);
        }
        if (clazz == ArrayList.class) {
            ArrayList list = new ArrayList();
            // Content that does not start with '#' gives an empty list. A null element, such as
            // one from a NullUserObject record, ends the list there.
            if (content.charAt(0) == '#') {
                TaxObjectIterator_20 oi = new TaxObjectIterator_20(content);
                while (oi.hasNext()) {
                    Object o = oi.nextObject();
                    if (o == null) {
                        return list;
                    }
                    list.add(o);
                }
                return list;
            }

            return list;

        }
        if (clazz == HashMap.class) {
            HashMap list = new HashMap();
            if (content.charAt(0) == '#') {
                TaxObjectIterator_20 oi = new TaxObjectIterator_20(content);
                while (oi.hasNext()) {
                    Object k = oi.nextObject();
                    // Records alternate key and value; a trailing key with no value, or a null
                    // value, ends the map.
                    if (!oi.hasNext()) {
                        return list;
                    }
                    Object v = oi.nextObject();
                    if (v == null) {
                        return list;
                    }
                    list.put(k, v);
                }
                return list;
            }
            return list;

        }

        if (clazz == NullUserObject.class) {
            return null;
        }

        // Any other mapped class needs a public no-argument constructor and a public
        // fromSerialString(String), as TaxItemFormula has.
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("fromSerialString",String.class);
        method.invoke(obj, new String[]{content});

        return obj;
    }

    String readContent() {
        int len = readLength();

        // The length counts characters of content, so the content may itself contain '#'.
        String substring = line.substring(i, i + len);
        i += len;

        return substring;
    }

    int readLength() {
        String l = readNext();
        return Integer.parseInt(l);
    }

    Class readClazz() {
        String type = readNext();
        // An unknown type code throws UnsupportedOperationException.
        Class clazz = (Class)TaxUserObjectTrans.TypeClassMapping.get(type);
        if (clazz == null) {
            UnsupportedOperationException u = new UnsupportedOperationException(
                    "Unsupported user object type " + type);

            throw u;
        }
        return clazz;
    }

    String readNext() {

        String r = "";
        while (true) {
            // Collects characters up to the next '#' and consumes it, leaving the cursor on the
            // next field.
            char c = line.charAt(i++);
            if (c == '#') {
                return r;
            }
            r += c;
        }
    }

}
