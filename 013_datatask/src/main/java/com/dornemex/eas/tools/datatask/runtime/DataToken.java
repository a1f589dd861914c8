/*
 * Carries one named value with its type, description and status, and defines value equality so
 * tokens can be compared or used as map and set keys.
 */
package com.dornemex.eas.tools.datatask.runtime;

import java.io.Serializable;

/**
 * 实际存储到map中的对象
 * */

public class DataToken implements Serializable {

    public String name = null;

    public Object data = null;

    public String type = null;

    public String desc = null;

    public int status = 0;

    public DataToken() {
        // Sets name to the empty string, data to null and type to "1".
        this("", null, String.valueOf(1));
    }

    public DataToken(String name, Object data) {
        this(name, data, null);
    }

    public DataToken(String name, Object data, String type) {
        this.name = name;
        this.data = data;
        this.type = type;
    }

    public DataToken(String name, String desc, Object data, String type) {
        this.name = name;
        this.desc = desc;
        this.data = data;
        this.type = type;
    }

    public String toString() {
        // Returns null, not the text "null", when no data is held.
        if (data == null) {
            return null;
        }
        return data.toString();
    }

    /**
     * 比较name、desc、type和data是否都相同
     * @param o
     * @return
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DataToken)) {
            return false;
        }
        DataToken dt = (DataToken) o;
        // status is not compared, so tokens that differ only in status are equal.
        if (!(equals(dt.name, name) && equals(dt.desc, desc) && equals(dt.type, type) && equals(dt.data, data))) {
            return false;
        }
        return true;
    }

    /**
     * Two nulls match; a null first argument matches only another null.
     */
    private boolean equals(Object o1,Object o2){
        if(o1 == o2){
            return true;
        }
        if(o1 != null && o1.equals(o2)){
            return true; 
        }
        return false;
    }

    /**
     * Sums the hashes of the same four fields that equals compares, so equal tokens hash alike;
     * final, so subclasses cannot override it.
     */
    public final int hashCode() {
        return 7 + hash(this.name) + hash(this.data) + hash(this.type) + hash(this.desc);
    }

    private static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

}
