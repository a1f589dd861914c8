// Stand-in for the platform's com.dornemex.eas.scm.common.client.BillOptionsHelper.
package com.dornemex.eas.scm.common.client;

public class BillOptionsHelper
{
/**
 * The user's options of a bill list (precisions, zero display…), kept per screen class for the
 * session, by key.
 */
    private static final java.util.Map<String, java.util.Map<String, String>> OPTIONS = new java.util.concurrent.ConcurrentHashMap<String, java.util.Map<String, String>>();
    private static java.util.Map<String, String> of(Object ui) { return OPTIONS.computeIfAbsent(ui.getClass().getName(), k -> new java.util.concurrent.ConcurrentHashMap<String, String>()); }
    /** The screen's saved options. */
    public static java.util.Map takeConfigType(Object ui) { return new java.util.HashMap<String, String>(of(ui)); }
    public static String takeConfigTypeByUI(java.util.Map options, Object ui, String key) { Object v = options == null ? null : options.get(key); return v == null ? null : v.toString(); }
    public static boolean takeConfigType(java.util.Map options, Object ui, String key, boolean defaultValue)
    {
        String v = takeConfigTypeByUI(options, ui, key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }
    public static void putConfigTypeByUI(Object ui, String key, String value) { if (value == null) of(ui).remove(key); else of(ui).put(key, value); }
    public static void putConfigTypeByUI(Object ui, String key, boolean value) { putConfigTypeByUI(ui, key, String.valueOf(value)); }
}
