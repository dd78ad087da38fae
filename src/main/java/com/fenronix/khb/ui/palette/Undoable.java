/*
 * Marker type with no methods for entries on PaletteView's undo stack.
 */
package com.fenronix.khb.ui.palette;

public interface Undoable {

}
