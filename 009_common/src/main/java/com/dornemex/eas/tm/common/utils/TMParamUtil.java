/*
 * Looks up a named setting: a JVM system property is tried first, then eas.properties, which is
 * read once from the class path root and cached in a static field.
 */
package com.dornemex.eas.tm.common.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the tax-management parts: a system property of the same name wins, otherwise the
 * value in eas.properties on the class path; null when neither has it.
 */
public class TMParamUtil {

    /**
     * Filled lazily by load(); after the first call it is never null, only empty when the file is
     * missing or unreadable.
     */
    private static Properties props;

    public static String getValue(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        return load().getProperty(key);
    }

    /**
     * Synchronized so that concurrent first callers read the file once; changes to the file after
     * that first read are never picked up.
     */
    private static synchronized Properties load() {
        if (props == null) {
            props = new Properties();
            try (InputStream in = TMParamUtil.class.getResourceAsStream("/eas.properties")) {
                if (in != null) {
                    props.load(in);
                }
            } catch (Exception e) {
                // no settings file: only system properties apply
            }
        }
        return props;
    }
}
