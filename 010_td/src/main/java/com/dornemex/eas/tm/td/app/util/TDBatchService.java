/*
 * Looks up one public method by name and parameter types on the runtime class of the wrapped
 * controller, then calls it once for each entry, using that entry's values as arguments. Each
 * failure is stored at the entry's own index. The type field is only held and handed back by
 * getType.
 */
package com.dornemex.eas.tm.td.app.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.util.BOSObjectType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs one method of a business object once per parameter entry (e.g. audit for each selected id),
 * each call on its own, and reports the failure of each entry by its position.
 */
public class TDBatchService
{
    private final BOSObjectType type;
    private final IBizCtrl bizCtrl;

    public TDBatchService(BOSObjectType type, IBizCtrl bizCtrl)
    {
        this.type = type;
        this.bizCtrl = bizCtrl;
    }

    public BOSObjectType getType()
    {
        return type;
    }

    /** exceptions[i] is the failure of entries[i], or null; no batch result is built. */
    public BatchExecuteResult batchExecute(Context ctx, String methodName, Class[] paramTypes, BatchExecuteParamsEntry[] entries)
    {
        Throwable[] exceptions = new Throwable[entries.length];
        Method method;
        try {
            // getMethod finds public methods, inherited ones included, whose parameter types equal
            // paramTypes exactly; passing a supertype where the method declares a subtype does not
            // match.
            method = bizCtrl.getClass().getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            // If the method is missing, no entry is called and every slot gets the same exception;
            // for three entries the array holds that one exception three times.
            for (int i = 0; i < entries.length; i++) {
                exceptions[i] = e;
            }
            return new BatchExecuteResult(null, exceptions);
        }
        for (int i = 0; i < entries.length; i++) {
            // The first paramTypes.length values of the entry are taken in order as the arguments.
            Object[] args = new Object[paramTypes.length];
            for (int k = 0; k < args.length; k++) {
                args[k] = entries[i].get(k);
            }
            try {
                method.invoke(bizCtrl, args);
            } catch (InvocationTargetException e) {
                // The cause thrown by the called method is unwrapped, so callers see the business
                // exception rather than the reflection wrapper. Other reflection errors, such as a
                // wrong argument type, are stored as they are. A failing entry does not stop the
                // later ones: if the second of three throws, exceptions ends as {null, cause,
                // null}.
                exceptions[i] = e.getTargetException();
            } catch (Exception e) {
                exceptions[i] = e;
            }
        }
        return new BatchExecuteResult(null, exceptions);
    }
}
