// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CustomerParams.
package com.dornemex.eas.base.commonquery.client;

public class CustomerParams implements java.io.Serializable
{
    /** A query panel's own parameters, saved with the query scheme. */
    private java.util.HashMap hm = new java.util.HashMap();

    public java.util.HashMap getHm() { return hm; }
    public void setHm(java.util.HashMap hm) { this.hm = hm == null ? new java.util.HashMap() : hm; }
    public String getCustomerParam(String key) { Object v = hm.get(key); return v == null ? null : v.toString(); }
    public void addCustomerParam(String key, String value) { hm.put(key, value); }
}
