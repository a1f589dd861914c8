// Stand-in for the platform's com.dornemex.eas.common.RefCheckerFactory.
package com.dornemex.eas.common;

/** Finds whether an object is referenced by others. */
public class RefCheckerFactory
{
    /** Answers whether an id is referenced; the stand-in keeps no reference index and answers false. */
    public static class RefChecker
    {
        public Boolean isReferenced(com.dornemex.bos.util.BOSUuid id) { return Boolean.FALSE; }
    }
    public static RefChecker getLocalInstance(com.dornemex.bos.Context ctx) { return new RefChecker(); }
}
