/*
 * Static, stateless helper that turns random UUIDs into identifier strings.
 */
package com.dornemex.eas.sem.mp.util;

import java.util.UUID;

/**
 * Temporary numbers for records created in bulk (KPI values, copied KPIs).
 */
public class CreateRandomString
{
    private CreateRandomString()
    {
    }

    /**
     * A new random string of 32 hexadecimal characters, distinct on every call.
     */
    public static String getRandomString()
    {
        // A UUID's 36-character text holds four hyphens, and removing them leaves the 32
        // characters returned.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
