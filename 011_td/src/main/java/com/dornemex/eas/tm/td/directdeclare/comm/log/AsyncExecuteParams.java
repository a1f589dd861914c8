/*
 * Bundles a Context, a type string and a data object so they travel as one value; all three are
 * fixed once constructed.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.log;

import com.dornemex.bos.Context;

/**
 * A piece of work for the asynchronous log writer: the context to run in, its kind and its data.
 */
public class AsyncExecuteParams
{
    private final Context ctx;
    private final String type;
    /**
     * Untyped, so a reader must cast it according to type; null is accepted for every field.
     */
    private final Object data;

    public AsyncExecuteParams(Context ctx, String type, Object data)
    {
        this.ctx = ctx;
        this.type = type;
        this.data = data;
    }

    public Context getCtx()
    {
        return ctx;
    }
    public String getType()
    {
        return type;
    }
    public Object getData()
    {
        return data;
    }
}
