// Stand-in for the platform's com.dornemex.eas.base.commonquery.XMLBean.
package com.dornemex.eas.base.commonquery;

public class XMLBean
{
    /** A query panel's parameters as saved with the query scheme (a properties XML of their map), and back. */
    public static String transCommonCustParamsToStr(com.dornemex.eas.base.commonquery.client.CustomerParams params)
    {
        java.util.Properties props = new java.util.Properties();
        if (params != null) for (Object k : params.getHm().keySet()) { Object v = params.getHm().get(k); if (k != null && v != null) props.setProperty(k.toString(), v.toString()); }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try { props.storeToXML(out, null, "UTF-8"); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }
    public static CustomerParams transStrToCommonCustParams(String xml)
    {
        CustomerParams p = new CustomerParams();
        if (xml == null || xml.trim().length() == 0) return p;
        java.util.Properties props = new java.util.Properties();
        try { props.loadFromXML(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8))); } catch (java.io.IOException e) { return p; }
        for (String k : props.stringPropertyNames()) p.addCustomerParam(k, props.getProperty(k));
        return p;
    }
}
