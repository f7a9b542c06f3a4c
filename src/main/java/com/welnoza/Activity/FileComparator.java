/*
 * Comparator that sorts files by the number in their names. number is static, so
 * FileNameComparator shares the same parsing.
 */
package com.welnoza.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by their numeric name, the extension left out: 2.jpg before 10.jpg.
 */
class FileComparator implements Comparator<File> {
    final Ownalbum_activity activity;

    FileComparator(Ownalbum_activity activity) {
        this.activity = activity;
    }

    static int number(File file) {
        // Drops the last dot and everything after it, then parses. 10.jpg gives 10, a name without
        // a dot is parsed whole, and cover.jpg throws NumberFormatException.
        return Integer.parseInt(file.getName().replaceFirst("[.][^.]+$", ""));
    }

    @Override
    public int compare(File o1, File o2) {
        // Integer.compare cannot overflow the way subtracting two large numbers could.
        return Integer.compare(number(o1), number(o2));
    }
}
