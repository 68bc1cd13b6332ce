/*
 * Compares jt values through jt.a when kind is 0, and compares files by the fixed-length start of
 * their names for any other kind.
 */
package app.dispatch;

import java.io.File;
import java.util.Comparator;

import storage.FileNaming;

import yads.jt;

public final class FileNameComparator implements Comparator {
    public final int kind;

    public FileNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return jt.a((jt) obj, (jt) obj2);
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                String name = file.getName();
                // Example: with a prefix length of 4, report_a and repo_b both reduce to repo and
                // compare as 0. A name shorter than the prefix makes substring throw.
                int prefixLength = FileNaming.prefixLength;
                // only the fixed-length name prefixes are compared
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
        }
    }
}
