// Stands in for AndroidAutoSize (me.jessyan.autosize): the marker for activities and fragments that keep the
// system density. No screen adaptation runs in this build, so every screen keeps it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
