// Stand-in for the platform's com.dornemex.shr.base.syssetting.app.io.Constants: the import/export constants.
package com.dornemex.shr.base.syssetting.app.io;

import java.io.File;
import java.util.UUID;

public class Constants
{
    /** The server's temporary directory for generated files (ends with a separator); setting shr.tempDir. */
    public static final String TEMP_DIR = tempDir();
    private static String tempDir()
    {
        File d = new File(System.getProperty("shr.tempDir", System.getProperty("java.io.tmpdir") + File.separator + "shrtemp"));
        d.mkdirs();
        return d.getPath() + File.separator;
    }
    public static String getUUID() { return UUID.randomUUID().toString().replace("-", ""); }
}
