/*
 * Accepts file names ending in ".xml" and rejects null names. Every kind runs the same test.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.spmotor;

import java.io.File;
import java.io.FilenameFilter;

public final class XmlFilenameFilter implements FilenameFilter {
    public final int kind;

    public XmlFilenameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        boolean result = false;
        switch (kind) {
            case 0: {
                // The check is case-sensitive, so "a.xml" passes and "A.XML" is rejected.
                return name != null && name.endsWith(".xml") ? true : result;
            }
            case 1: {
                return name != null && name.endsWith(".xml") ? true : result;
            }
            default: {
                int zero = spmotor.zero;
                return name != null && name.endsWith(".xml") ? true : result;
            }
        }
    }
}
