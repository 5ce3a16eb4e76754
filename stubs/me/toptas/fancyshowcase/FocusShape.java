// Stand-in for FocusShape of me.toptas.fancyshowcase:fancyshowcaseview (not served): the shape of
// the highlighted area of a showcase.
package me.toptas.fancyshowcase;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
