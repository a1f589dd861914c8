/*
 * Thrown for a forbidden character; as an Error, it passes through catch (Exception) blocks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.utils;

/**
 * A character a sum-item formula may not hold.
 */
public class TokenMgrError extends Error
{
    private static final long serialVersionUID = 1L;

    public TokenMgrError(String message)
    {
        super(message);
    }
}
