/*
 * Gives the same order as FileComparator by reusing its static number, so a name that is not a
 * number before its extension throws on both screens.
 */
package com.welnoza.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * The numeric file order of FileComparator, for LatestActivity.
 */
class FileNameComparator implements Comparator<File> {
    final LatestActivity activity;

    FileNameComparator(LatestActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File o1, File o2) {
        return Integer.compare(FileComparator.number(o1), FileComparator.number(o2));
    }
}
