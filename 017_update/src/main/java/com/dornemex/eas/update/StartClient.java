/*
 * Starts an update client script in the directory named by the first argument: a batch file
 * through cmd.exe on Windows and a shell script elsewhere. The process is started without waiting
 * for it or reading its output, and an I/O failure is only printed.
 */
package com.dornemex.eas.update;

import java.io.File;
import java.io.IOException;

public class StartClient
{
    public static void main(String args[])
    {
        System.out.println(new StringBuffer("Execute update_client at [").append(args[0]).append("] ....").toString());
        try
        {
            Runtime.getRuntime().exec(getCommand(), null, new File(args[0]));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private static String[] getCommand()
    {
        // Windows is detected by a case-insensitive search for "windows" in the os.name property.
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1)
        {
            String cmd[] =
            { "cmd.exe", "/C", "updater_client.bat" };
            return cmd;
        }
        else
        {
            String cmd[] =
            { "/bin/sh", "-C", "updater_client.sh" };
            return cmd;
        }
    }
}
