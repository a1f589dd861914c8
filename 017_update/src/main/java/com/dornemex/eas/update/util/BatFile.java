/*
 * Reads and edits the SET lines of a Windows batch file as named parameters. Reads parse the file
 * once into a cached Properties object. updateParameter and removeParameter rewrite the whole file
 * line by line, then patch that cache if it was already loaded, so later reads stay in step
 * without reparsing. Every failure, including a missing file, is rethrown as an UpdateException
 * carrying the original message.
 */
package com.dornemex.eas.update.util;

import com.dornemex.eas.update.UpdateException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatFile implements ShellFile {
    private File batFile;

    private Properties props;

    public BatFile(String filePath) {
        this.batFile = new File(filePath);
    }

    public void updateParameter(String name, String value)
            throws UpdateException {
        try {
            name = name.trim();
            StringBuffer strBuffer = new StringBuffer();
            FileInputStream stream = new FileInputStream(this.batFile);
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader buffReader = new BufferedReader(reader);
            String oldLine = "";
            String newLine = "";
            // Matches a SET line for this name regardless of case; group 1 starts after the equals
            // sign and its surrounding spaces. For example, "  set JAVA_HOME = C:\old" keeps "
            // set JAVA_HOME = " and gets the new value appended.
            String pattern = new StringBuffer("^\\s*SET\\s*").append(name).append(
                    "\\s*=\\s*(.*)$").toString();
            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m;
            boolean hasFound = false;
            while ((oldLine = buffReader.readLine()) != null) {
                newLine = oldLine;
                if (oldLine.trim().length() != 0) {
                    m = p.matcher(oldLine);
                    // Every matching line is rewritten, not just the first one.
                    if (m.find()) {
                        hasFound = true;
                        // keep everything before the old value
                        int length = m.start(1);
                        String start = oldLine.substring(0, length);
                        newLine = new StringBuffer(start).append(value)
                                .toString();
                        oldLine = newLine;
                    }
                }
                // Each line is written back with CRLF, whatever line ending the file used before.
                oldLine += "\r\n";
                strBuffer.append(oldLine);
            }
            // A parameter that does not exist yet is appended at the end as a new SET line.
            if (!hasFound) {
                strBuffer.append(new StringBuffer("SET ").append(name).append(
                        "=").append(value).append("\r\n").toString());
            }
            FileOutputStream out = new FileOutputStream(this.batFile);
            OutputStreamWriter writer = new OutputStreamWriter(out);
            BufferedWriter buffWriter = new BufferedWriter(writer);
            buffWriter.write(strBuffer.toString());
            buffWriter.flush();
            buffWriter.close();
            // Keeps the cache in step with the file; when nothing has been loaded yet, the next
            // read parses the rewritten file instead.
            if (props != null) {
                props.setProperty(name, value);
            }
        } catch (Exception e) {
            throw new UpdateException(new StringBuffer(
                    "Write shell parameters error: ").append(e.getMessage())
                    .toString());
        }
    }

    public String getParameter(String name) throws UpdateException {
        Properties p = getParameters();
        // Lookup uses the name exactly as spelled in the file, since Properties keys are
        // case-sensitive.
        return p.getProperty(name);
    }

    public File getFile() {
        return this.batFile;
    }

    public Properties getParameters() throws UpdateException {
        if (props == null)
            loadProperties();
        return props;
    }

    private void loadProperties() throws UpdateException {
        try {

            Properties temp = new Properties();
            FileInputStream stream = new FileInputStream(this.batFile);
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader buffReader = new BufferedReader(reader);
            String oldLine = "";
            List nameList = new ArrayList();

            // Accepts an optional leading @, a name without spaces or '=', and a value that is a
            // single token without whitespace; lines whose value contains spaces are not loaded at
            // all.
            String pattern = "^\\s*@?set\\s+([\\S&&[^=]]+)\\s*=\\s*(\\S+)\\s*$";
            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m;
            while ((oldLine = buffReader.readLine()) != null) {
                if (oldLine.trim().length() == 0)
                    continue;
                m = p.matcher(oldLine);
                if (m.find()) {
                    // Normalises the value: backslashes become '/', doubled slashes collapse, a
                    // doubled quote becomes one literal quote and all other quotes are dropped, so
                    // "C:\app" in quotes is stored as C:/app.
                    String value = m.group(2).replace('\\', '/').replaceAll(
                            "//", "/");
                    value = value.replaceAll("\"\"",
                            "%Double_Quotation_Marks%");
                    value = value.replaceAll("\"", "");
                    value = value.replaceAll("%Double_Quotation_Marks%", "\"");
                    temp.setProperty(m.group(1), value);
                    nameList.add(m.group(1));
                }
            }
            // resolve %name% references to earlier parameters
            for (int i = 0; i < nameList.size(); i++) {
                String name = (String) nameList.get(i);
                String value = temp.getProperty(name);
                // Each parameter is substituted into every later one in file order. With A=/x and
                // B=%A%/lib, B becomes /x/lib, and a later C=%B% becomes /x/lib too; references to
                // parameters defined further down stay unresolved.
                for (int k = i + 1; k < nameList.size(); k++) {
                    String pName = (String) nameList.get(k);
                    String pValue = temp.getProperty(pName);
                    pValue = pValue.replaceAll(new StringBuffer("%").append(
                            name).append("%").toString(), value);
                    temp.setProperty(pName, pValue);
                }

            }
            stream.close();
            // The cache is replaced only after the whole file has parsed, so a failure leaves the
            // previous cache as it was.
            this.props = temp;
        } catch (Exception e) {
            throw new UpdateException(new StringBuffer(
                    "Load parameters from shell file error: ").append(
                    e.getMessage()).toString());
        }
    }

    public void removeParameter(String name) throws UpdateException {
        try {
            name = name.trim();
            StringBuffer strBuffer = new StringBuffer();
            FileInputStream stream = new FileInputStream(this.batFile);
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader buffReader = new BufferedReader(reader);
            String oldLine = "";
            String newLine = "";
            String pattern = new StringBuffer("^\\s*SET\\s*").append(name).append(
                    "\\s*=\\s*(.*)$").toString();
            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m;
            while ((oldLine = buffReader.readLine()) != null) {
                newLine = oldLine;
                if (oldLine.trim().length() != 0) {
                    m = p.matcher(oldLine);
                    if (m.find()) {
                        // Matching lines are commented out with @REM rather than deleted;
                        // loadProperties skips them because its pattern needs SET right after an
                        // optional @.
                        oldLine = new StringBuffer("@REM ").append(oldLine)
                                .toString();
                    }
                }
                oldLine += "\r\n";
                strBuffer.append(oldLine);
            }
            FileOutputStream out = new FileOutputStream(this.batFile);
            OutputStreamWriter writer = new OutputStreamWriter(out);
            BufferedWriter buffWriter = new BufferedWriter(writer);
            buffWriter.write(strBuffer.toString());
            buffWriter.flush();
            buffWriter.close();
            if (props != null) {
                props.remove(name);
            }
        } catch (Exception e) {
            throw new UpdateException(new StringBuffer(
                    "Write shell parameters error: ").append(e.getMessage())
                    .toString());
        }
    }
}
